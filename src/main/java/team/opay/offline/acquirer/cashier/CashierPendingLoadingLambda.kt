/*
 * Callback that shows or hides the pending-result fragment's loading view to match the loading
 * flag it receives.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.cashier.module.result.CashierPendingResultFragment

class CashierPendingLoadingLambda(val fragment: CashierPendingResultFragment) : (Boolean) -> Unit {

	override fun invoke(isLoading: Boolean) {
	  fragment.binding.httpViewGroup.showLoading(isLoading)
	}
}
