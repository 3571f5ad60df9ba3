/*
 * When run, polls the order status for the view model's order number and passes the result to a
 * PendingResultResourceHandler. Observation is bound to the fragment's own lifecycle, not to its
 * view's.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.cashier.module.result.CashierPendingResultFragment

class CashierPendingResultLambda(val fragment: CashierPendingResultFragment) : () -> Unit {

	override fun invoke() {
        fragment.viewModel.requestPayResult(
          OrderPollRequest(fragment.viewModel.orderNo)
        ).addOneShotResourceObserver(fragment, PendingResultResourceHandler(fragment = fragment))
	}
}
