/*
 * Callback that forwards each loading flag to the cashier fragment's onPollingChanged.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.cashier.module.BaseCashierFragment

class CashierLoadingLambda(val fragment: BaseCashierFragment) : (Boolean) -> Unit {

	override fun invoke(isLoading: Boolean) {
	  fragment.onPollingChanged(isLoading)
	}
}
