/*
 * Drives the payment-link share screen from the order request. The loading view shows only during
 * LOADING. On success it stores the link's share text and URL on the fragment, fills the link and
 * expiry labels, then calls finishWithResult. On error it shows the message as a toast and backs
 * out.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.cashier.module.paymentLink.PaymentLinkShareFragment

internal class PaymentLinkInfoObserver(
    private val fragment: PaymentLinkShareFragment
) : (Resource<CashierOrder>?) -> Unit {

    override fun invoke(resource: Resource<CashierOrder>?) {
        with(fragment.binding) {
            httpViewGroup.showIf(resource?.status == Status.LOADING)
            when (resource?.status) {
                Status.SUCCESS -> {
                    // A null order skips the field updates yet still reaches finishWithResult.
                    resource.data?.let {
                        fragment.paymentLinkShareDesc = it.paymentLink?.paymentLinkShareDesc ?: ""
                        fragment.paymentLinkUrl = it.paymentLink?.url ?: ""
                        shareLinkText.text = fragment.paymentLinkUrl
                        expireTipsText.text = fragment.getString(
                            R.string.cashier_payment_link_expired,
                            it.paymentLink?.expireTime ?: 0L
                        )
                    }
                    fragment.finishWithResult()
                }
                Status.ERROR -> {
                    fragment.appContext.showToast(resource.error?.message)
                    fragment.onBackPressed()
                }
                else -> doNothing
            }
        }
    }
}
