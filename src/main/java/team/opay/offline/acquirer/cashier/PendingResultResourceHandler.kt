/*
 * Handles the result of one order-status poll on the pending-result screen. An error shows a
 * toast. A success branches on the order status: it shows success, shows a failure with its code
 * and message, polls again while the order is pending, or reports a closed order. Any other
 * status, and a null resource, do nothing.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.cashier.module.result.CashierPendingResultFragment

class PendingResultResourceHandler(val fragment: CashierPendingResultFragment) :
  (Resource<OrderPollResponse>?) -> Unit {

    override fun invoke(resource: Resource<OrderPollResponse>?) {
        // A null resource falls through to the outer else branch.
        when (resource?.status) {
            Status.ERROR -> fragment.appContext.showToast(resource.error?.message)
            Status.SUCCESS -> {
                // A success that carries no data returns without acting.
                val response = resource.data ?: return

                when (response.orderStatus) {
                    "SUCCESS" -> {
                        fragment.showResultFragment("SUCCESS")
                    }

                    "FAIL" -> {
                        fragment.showResultFragment("FAIL", response.errorMsg ?: "", response.errorCode ?: "")
                    }

                    "PENDING" -> {
                        // Stop at the polling limit, otherwise poll again
                        if (fragment.polling.pollingFinished()) {
                            // Once polling has reached its limit, the fragment redraws from its
                            // current status instead of polling again.
                            fragment.bindStatus(fragment.status)
                        } else {
                            fragment.polling.pollTransactionStatus()
                        }
                    }

                    "CLOSE" -> {
                        // A closed order is shown as closed only if unpaidOrderStatus is also
                        // CLOSE; otherwise it is shown as a failure with the close-checkout
                        // message.
                        if (response.unpaidOrderStatus == "CLOSE") {
                            fragment.showResultFragment("CLOSE")
                        } else {
                            fragment.showResultFragment(
                              "FAIL",
                              fragment.getString(R.string.cashier_close_checkout_message)
                            )
                        }
                    }

                    else -> doNothing
                }
            }

            else -> doNothing
        }
    }
}
