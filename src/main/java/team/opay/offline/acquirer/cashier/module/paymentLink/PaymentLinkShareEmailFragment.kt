/*
 * Dialog that collects an email address and sends a payment link to it through the repository. The
 * link is read from the fragment arguments under key_share_link. Every text edit re-runs
 * validateEmail, which sets the error text and also enables or disables the confirm button.
 * Confirm validates once more, sends the request, and hands the response to EmailSendObserver.
 * Cancel hides the keyboard and closes the dialog, and onResume puts focus on the field.
 */
package team.opay.offline.acquirer.cashier.module.paymentLink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseDialogFragment
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.Verify
import team.opay.offline.acquirer.base.internal.hideKeyboard
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.showKeyboard
import team.opay.offline.acquirer.base.views.TextInputView
import team.opay.offline.acquirer.cashier.SendEmailRequest
import team.opay.offline.acquirer.cashier.CashierViewModel
import team.opay.offline.acquirer.cashier.EmailSendObserver
import team.opay.offline.acquirer.cashier.PaymentLinkShareEmailBinding
import team.opay.offline.acquirer.cashier.R

class PaymentLinkShareEmailFragment : BaseDialogFragment() {

    /**
     * The view model is built from the activity's store, creation extras and factory through the
     * three getter classes, so this dialog uses the activity-held CashierViewModel rather than one
     * of its own.
     */
    private val viewModel: CashierViewModel by createViewModelLazy(
        CashierViewModel::class,
        ViewModelStoreGetter(this),
        CreationExtrasGetter(this),
        ViewModelFactoryGetter(this),
    )
    val binding: PaymentLinkShareEmailBinding by FragmentViewBinding(PaymentLinkShareEmailBinding::class.java, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // inflater and container go unused; the root view comes from the binding delegate.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument and an empty string are treated the same way because of orEmpty.
        val shareLink = arguments?.getString("key_share_link").orEmpty()
        if (shareLink.isEmpty()) {
            appContext.showToast(getString(R.string.cashier_payment_link_is_empty))
            dismiss()
        }
        binding.tvInputEmail.doAfterTextChanged {
            validateEmail()
        }
        // The keyboard's done action runs the same listener as tapping confirm, so validation
        // still applies.
        binding.tvInputEmail.actionDone {
            binding.actionConfirm.callOnClick()
        }
        binding.actionConfirm.setBlockingOnClickListener {
            // Validated again here because the done action can reach this listener before any edit
            // has run validateEmail.
            if (validateEmail()) {
                val params = SendEmailRequest(
                    toAddr = binding.tvInputEmail.inputText,
                    shareLink = shareLink,
                )
                // The result is observed with viewLifecycleOwner, so it stops arriving once the
                // dialog's view is destroyed.
                viewModel.repository.sendEmail(params)
                    .asLiveData()
                    .addOneShotResourceObserver(
                        viewLifecycleOwner,
                        EmailSendObserver(this),
                    )
            }
        }
        binding.cancelButton.setBlockingOnClickListener {
            // The keyboard is hidden before dismiss, while the input is still attached.
            binding.tvInputEmail.hideKeyboard()
            dismiss()
        }
    }

    /**
     * 页面恢复时延迟聚焦邮箱输入框并弹出软键盘
     */
    override fun onResume() {
        super.onResume()
        val emailInput = binding.tvInputEmail
        mHandler.postDelayed({ emailInput.focusAndShowKeyboard() }, 200)
    }

    /**
     * Returns whether the current text passes Verify.verifyEmail. On success an empty error text
     * clears any earlier message. The result also sets the confirm button's enabled state, so an
     * invalid address disables confirm until a later edit is valid.
     */
    private fun validateEmail(): Boolean {
        return if (Verify.verifyEmail(binding.tvInputEmail.inputText)) {
            binding.tvInputEmail.setErrorText("")
            true
        } else {
            binding.tvInputEmail.setErrorText(getString(R.string.cashier_payment_link_email_address_error))
            false
        }.also {
            binding.actionConfirm.isEnabled = it
        }
    }

    /**
     * Focus is requested before showKeyboard so that the keyboard opens for this input.
     */
    private fun TextInputView.focusAndShowKeyboard() {
        this.requestFocus()
        this.showKeyboard()
    }
}
