/*
 * When run, marks the fragment's sell-credit view as the chosen payment option by passing it to
 * selectPaymentOption.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.cashier.module.recordPayment.RecordPaymentFragment
import team.opay.offline.acquirer.cashier.module.recordPayment.RecordPaymentFragment.Companion.selectPaymentOption

class SellCreditClickListener(val fragment: RecordPaymentFragment) : () -> Unit {

	override fun invoke() {
	  fragment.selectPaymentOption(fragment.binding.tvSellCredit)
	}
}
