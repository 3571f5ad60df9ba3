/*
 * Network action that posts a CloseOrderRequest through the shared CashierApi, unwraps the data
 * with ResponseDataMapper and returns it unchanged as the success result.
 */
package team.opay.offline.acquirer.cashier

import androidx.lifecycle.LiveData

import team.opay.offline.acquirer.base.http.liveQuery
import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction

class CloseOrderAction(private val closeOrderRequest: CloseOrderRequest) :
    NetworkBoundAction<CloseOrderResp, CloseOrderResp>() {

    override fun createCall() =
        getApiService().closeOrder(closeOrderRequest).liveQuery(mapper = ResponseDataMapper)

    override fun handleSuccessResponse(response: CloseOrderResp): CloseOrderResp {
        return response
    }
}
