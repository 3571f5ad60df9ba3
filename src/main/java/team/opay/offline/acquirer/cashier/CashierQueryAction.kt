/*
 * Network action that queries cashier data for the given api value through the shared
 * CashierApiHolder service. It keeps only the response's data field and returns that value
 * unchanged on success.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

class CashierQueryAction(
  val api: CashierService
) : NetworkBoundAction<Any, Any>() {

    override fun handleSuccessResponse(response: Any): Any {
        return response
    }

    override fun createCall() =
      getApiService().generatePayLink(api).liveQuery(mapper = ResponseDataExtractor.DATA_EXTRACTOR)
}
