/*
 * Shows the record-payment screen and wires each payment-option view and the confirm view to a
 * listener object built with this fragment. The companion's selectPaymentOption extension makes
 * the options behave as a single choice. It clears the activated state and text color of all five
 * option views, activates the given button and copies that button's text into noteEdit. Because
 * binding is public, any code that holds this fragment can reach these views.
 */
package team.opay.offline.acquirer.cashier.module.recordPayment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.hi.dhl.binding.viewbind.FragmentViewBinding

import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.cashier.CertificateClickListener
import team.opay.offline.acquirer.cashier.CheckClickListener
import team.opay.offline.acquirer.cashier.GiftCardClickListener
import team.opay.offline.acquirer.cashier.OtherClickListener
import team.opay.offline.acquirer.cashier.R
import team.opay.offline.acquirer.cashier.RecordPaymentBinding
import team.opay.offline.acquirer.cashier.RecordPaymentRequestLambda
import team.opay.offline.acquirer.cashier.SellCreditClickListener
import team.opay.offline.acquirer.cashier.module.BaseCashierFragment

class RecordPaymentFragment : BaseCashierFragment(R.layout.fragment_record_payment) {
    /**
     * Public, so the companion extension and any holder of this fragment can reach the views.
     */
    val binding: RecordPaymentBinding by FragmentViewBinding(RecordPaymentBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached after super.onViewCreated, so binding refers to the newly created
        // view. Each listener object receives this fragment as its only argument.
        binding.tvCheck.setBlockingOnClickListener(CheckClickListener(this))
        binding.tvGiftCard.setBlockingOnClickListener(GiftCardClickListener(this))
        binding.tvCertificate.setBlockingOnClickListener(CertificateClickListener(this))
        binding.tvOther.setBlockingOnClickListener(OtherClickListener(this))
        binding.tvSellCredit.setBlockingOnClickListener(SellCreditClickListener(this))
        binding.confirmButton.setBlockingOnClickListener(RecordPaymentRequestLambda(this))
    }

    companion object {
        // Highlights the chosen payment option and copies its label into the note field
        fun RecordPaymentFragment.selectPaymentOption(button: Button) {
            // Every option is reset first, so at most one of the five stays activated. If button
            // is one of them, it is reset here and then reactivated below.
            binding.tvCheck.isActivated = false
            binding.tvCheck.setTextColor(Color.parseColor("#65000000"))

            binding.tvGiftCard.isActivated = false
            binding.tvGiftCard.setTextColor(Color.parseColor("#65000000"))

            binding.tvCertificate.isActivated = false
            binding.tvCertificate.setTextColor(Color.parseColor("#65000000"))

            binding.tvOther.isActivated = false
            binding.tvOther.setTextColor(Color.parseColor("#65000000"))

            binding.tvSellCredit.isActivated = false
            binding.tvSellCredit.setTextColor(Color.parseColor("#65000000"))

            // The button is activated after the reset so that this state wins. A button outside
            // the five is still highlighted, and all five options stay off.
            button.isActivated = true
            button.setTextColor(Color.parseColor("#1dcf9f"))

            // This overwrites any note text already entered. For example, tapping the gift card
            // option replaces the note with that view's label.
            binding.noteEdit.setText(button.text)
        }
    }
}
