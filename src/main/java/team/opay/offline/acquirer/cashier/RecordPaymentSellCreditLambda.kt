/*
 * When run, marks the fragment's sell-credit view as the chosen payment option by passing it to
 * selectPaymentOption.
 */
package team.opay.offline.acquirer.cashier

import kotlin.jvm.internal.Lambda
import team.opay.offline.acquirer.cashier.module.recordPayment.RecordPaymentFragment
import team.opay.offline.acquirer.cashier.module.recordPayment.RecordPaymentFragment.Companion.selectPaymentOption

class RecordPaymentSellCreditLambda(val fragment: RecordPaymentFragment) : Lambda<Unit>(0), () -> Unit {

	override fun invoke() {
	  fragment.selectPaymentOption(fragment.binding.tvSellCredit)
	}
}
