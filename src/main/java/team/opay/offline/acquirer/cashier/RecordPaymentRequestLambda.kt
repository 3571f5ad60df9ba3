/*
 * When run, builds a checkout request from the view model's order number, with the RECORD_PAYMENT
 * method and the text typed into the record-payment field. It sends the request through the view
 * model and passes the result to a RecordPaymentResultObserver.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.base.RecordPayment
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.cashier.module.recordPayment.RecordPaymentFragment

class RecordPaymentRequestLambda(val fragment: RecordPaymentFragment) : () -> Unit {

	override fun invoke() {

		val request = BaseCheckoutPayRequest().apply {
		  orderNo = fragment.viewModel.orderNo
		  cashierMethod = "RECORD_PAYMENT"
		  recordPayment = RecordPayment(fragment.binding.noteEdit.text.toString())
		}

		// Observation is bound to viewLifecycleOwner, the fragment's view lifecycle, rather than
		// to the fragment itself.
		fragment.viewModel.requestCheckoutOrder(request).addOneShotResourceObserver(
		  fragment.viewLifecycleOwner, RecordPaymentResultObserver(fragment)
		)
	}
}
