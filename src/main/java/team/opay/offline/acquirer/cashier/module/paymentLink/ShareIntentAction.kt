/*
 * Opens a translucent share screen for a payment link, reading and updating the state of
 * PaymentLinkShareFragment. If the fragment has no share text yet, one is built from a localized
 * template with the user's name and the link, then stored on the fragment so later calls reuse it.
 * The text, a title and the tenant id are sent with four share channels in an intent started
 * through the fragment's shareLauncher.
 */
package team.opay.offline.acquirer.cashier.module.paymentLink

import team.opay.offline.acquirer.base.internal.ActionScheme
import team.opay.offline.acquirer.base.internal.OpayInfoManager
import team.opay.offline.acquirer.base.internal.launch
import team.opay.offline.acquirer.cashier.R
import team.opay.offline.acquirer.share.ShareInfo
import team.opay.offline.acquirer.share.ShareItem

internal class ShareIntentAction(private val fragment: PaymentLinkShareFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            val shareItems = arrayListOf(
                ShareItem.SMS,
                ShareItem.EMAIL,
                ShareItem.WHATSAPP,
                ShareItem.MORE,
            )
            // A missing user name becomes an empty string, so the template is still filled.
            if (paymentLinkShareDesc.isEmpty()) {
                paymentLinkShareDesc = String.format(
                    getString(R.string.cashier_payment_link_share_sms_content),
                    OpayInfoManager.opayInfo?.userName.orEmpty(),
                    paymentLinkUrl,
                )
            }
            val shareInfo = ShareInfo(
                shareContent = paymentLinkShareDesc,
                articleTitle = getString(R.string.share_receipt),
                tenantId = paymentLinkData?.tenantId ?: "",
            )
            launch(
                shareLauncher,
                ActionScheme.getIntent(appContext, "opay://acquirer/translucent").apply {
                    putExtra("shareInfo", shareInfo)
                    putExtra("ShareItems", shareItems)
                },
            )
        }
    }
}
