/*
 * When run, marks the fragment's gift-card view as the chosen payment option by passing it to
 * selectPaymentOption.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.cashier.module.recordPayment.RecordPaymentFragment
import team.opay.offline.acquirer.cashier.module.recordPayment.RecordPaymentFragment.Companion.selectPaymentOption

class GiftCardClickListener(val fragment: RecordPaymentFragment) : () -> Unit {

	override fun invoke() {
	  fragment.selectPaymentOption(fragment.binding.tvGiftCard)
	}
}
