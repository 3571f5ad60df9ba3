/*
 * When run, polls the order status for the view model's order number and passes the result to a
 * CashierResultObserver, observed on the base cashier fragment's lifecycle.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.cashier.module.BaseCashierFragment

class CashierResultObserverLambda(val fragment: BaseCashierFragment) : () -> Unit {

	override fun invoke() {
	  fragment.viewModel.requestPayResult(
		OrderPollRequest(fragment.viewModel.orderNo)
	  ).addOneShotResourceObserver(
		fragment, CashierResultObserver(fragment)
	  )
	}
}
