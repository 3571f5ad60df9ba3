/*
 * Network action whose result is the response's data as the server sent it; call makes the
 * Retrofit call on the shared CashierApi.
 */
package team.opay.offline.acquirer.cashier

import retrofit2.Call
import team.opay.offline.acquirer.base.http.HttpResponse
import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

abstract class ResponseDataAction<T : Any>(private val call: () -> Call<HttpResponse<T>>) : NetworkBoundAction<T, T>() {

    override fun createCall() = call().liveQuery(mapper = ResponseDataExtractor.DATA_EXTRACTOR)

    override fun handleSuccessResponse(response: T) = response
}
