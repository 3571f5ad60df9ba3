/*
 * Creates a PAYMENT_LINK order for paymentLinkData and shows its link, amount and expiry through
 * PaymentLinkInfoObserver, which also keeps the share text and the link here. Copy puts the link
 * on the clipboard; share opens the share screen through ShareIntentAction, and when that screen
 * comes back with EMAIL chosen, PaymentLinkShareEmailFragment opens for the link.
 */
package team.opay.offline.acquirer.cashier.module.paymentLink

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.copyToClipboard
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.withMinor
import team.opay.offline.acquirer.cashier.PaymentLinkData
import team.opay.offline.acquirer.cashier.PaymentLinkInfoObserver
import team.opay.offline.acquirer.cashier.PaymentLinkShareBinding
import team.opay.offline.acquirer.cashier.R
import team.opay.offline.acquirer.cashier.module.BaseCashierFragment
import team.opay.offline.acquirer.share.ShareItem

/**
 * paymentLinkData must be set before the view is created, since onViewCreated reads it once; when
 * it is null, the amount comes from an empty string and the order number falls back to
 * viewModel.orderNo.
 */
class PaymentLinkShareFragment : BaseCashierFragment(R.layout.fragment_payment_link_share) {
    val binding: PaymentLinkShareBinding by FragmentViewBinding(PaymentLinkShareBinding::class.java, this)

    var paymentLinkData: PaymentLinkData? = null
    /**
     * Both start empty and are filled only after the order returns, so until then copy puts an
     * empty string on the clipboard and the email sheet gets an empty link.
     */
    var paymentLinkShareDesc = ""
    var paymentLinkUrl = ""

    /**
     * Registering as a property initializer runs during construction, which meets the activity
     * result API's rule that registration happens before the fragment is started.
     */
    val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled share screen or any channel other than EMAIL does nothing here; the enum
        // extra compares equal after deserialization because enums keep one instance per constant.
        if (it.resultCode == Activity.RESULT_OK && it.data?.getSerializableExtra("ShareItem") == ShareItem.EMAIL) {
            PaymentLinkShareEmailFragment().apply {
                // paymentLinkUrl is read when the result arrives, not at registration, so the
                // sheet gets the link the observer stored.
                arguments = Bundle().apply { putString("key_share_link", paymentLinkUrl) }
            }.show(childFragmentManager, PaymentLinkShareEmailFragment::class.java.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.requestAmountText.text = getString(
            R.string.amount_currency_no_blank,
            paymentLinkData?.amount.orEmpty().withMinor()
        )
        binding.copyLinkButton.setBlockingOnClickListener {
            copyToClipboard(appContext, getString(R.string.cashier_payment_link), paymentLinkUrl)
            appContext.showToast(getString(R.string.cashier_payment_link_copied))
        }
        binding.shareLinkButton.setBlockingOnClickListener(ShareIntentAction(this))

        // The PAYMENT_LINK order is requested on each onViewCreated, so a recreated view sends the
        // request again and fills the link anew.
        viewModel.requestCheckoutOrder(
            BaseCheckoutPayRequest(paymentLinkData?.orderNo ?: viewModel.orderNo, "PAYMENT_LINK")
        ).addOneShotResourceObserver(viewLifecycleOwner, PaymentLinkInfoObserver(this))
    }
}
