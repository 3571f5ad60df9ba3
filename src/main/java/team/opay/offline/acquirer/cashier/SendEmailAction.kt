/*
 * Network action that emails a payment link through generatePaylink on the shared
 * CashierApiHolder service. It keeps only the response's data field and returns that value
 * unchanged on success.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

class SendEmailAction(
  val request: SendEmailRequest
) : NetworkBoundAction<Any, Any>() {

    override fun handleSuccessResponse(response: Any): Any {
        return response
    }

    override fun createCall() =
      getApiService().generatePayLink(request).liveQuery(mapper = ResponseDataExtractor.DATA_EXTRACTOR)
}
