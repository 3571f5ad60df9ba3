/*
 * Reacts to each state of the payment-link email send. The loading view is visible only while the
 * status is LOADING. Success shows a toast, hides the keyboard and dismisses the fragment. An
 * error shows its message as a toast.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.hideKeyboard
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.cashier.module.paymentLink.PaymentLinkShareEmailFragment

internal class EmailSendObserver(
    private val fragment: PaymentLinkShareEmailFragment
) : (Resource<*>?) -> Unit {
    override fun invoke(resource: Resource<*>?) {
        with(fragment.binding) {
            // A null resource has no status, so it hides the loading view and falls through to
            // doNothing.
            httpViewGroup.showIf(resource?.status == Status.LOADING)
            when (resource?.status) {
                Status.SUCCESS -> {
                    fragment.appContext.showToast(fragment.getString(R.string.cashier_payment_link_email_sent_success))
                    // The keyboard is hidden before dismiss, while the email input view is
                    // still attached.
                    fragment.binding.tvInputEmail.hideKeyboard()
                    fragment.dismiss()
                }
                Status.ERROR -> {
                    fragment.appContext.showToast(resource?.error?.message)
                }
                else -> doNothing
            }
        }
    }
}
