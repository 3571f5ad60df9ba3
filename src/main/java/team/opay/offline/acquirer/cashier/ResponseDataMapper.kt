/*
 * Unwraps a close-order HTTP response to its data payload, which may be null.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.http.HttpResponse

object ResponseDataMapper : (HttpResponse<CloseOrderResp>) -> CloseOrderResp? {
    override fun invoke(response: HttpResponse<CloseOrderResp>): CloseOrderResp? {
        return response.data
    }
}
