/*
 * Exercises the payment-link method: creating the link, showing and copying it, sharing it through
 * the translucent share screen, and emailing it from a dialog. openLink waits until the fragment
 * holds a non-empty URL, and share taps the button and takes the started share intent. openEmail
 * answers that share screen with EMAIL, after which the link fragment adds the email dialog as its
 * only child. The server flags linkShareText and merchantEnabled choose which text is shared and
 * whether requests fail; CashierTest resets them.
 */
package team.opay.offline.acquirer.cashier

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import team.opay.offline.acquirer.cashier.module.CashierFragment
import team.opay.offline.acquirer.cashier.module.paymentLink.PaymentLinkShareEmailFragment
import team.opay.offline.acquirer.cashier.module.paymentLink.PaymentLinkShareFragment
import team.opay.offline.acquirer.host.CashierServer
import team.opay.offline.acquirer.host.Host
import team.opay.offline.acquirer.share.ShareInfo
import team.opay.offline.acquirer.share.ShareItem

class PaymentLinkTest : CashierTest() {

    private fun openLink(flow: CashierFlow): PaymentLinkShareFragment {
        val link = flow.choose("PAYMENT_LINK") as PaymentLinkShareFragment
        // The URL arrives only after the create request answers, so the test waits before reading
        // any view.
        flow.idleUntil { link.paymentLinkUrl.isNotEmpty() }
        return link
    }

    /**
     * Taps share and returns the share screen's intent.
     */
    private fun share(flow: CashierFlow, link: PaymentLinkShareFragment): Intent {
        link.binding.shareLinkButton.performClick()
        return shadowOf(flow.activity).nextStartedActivityForResult.intent
    }

    /**
     * Opens the link, shares it and answers for the share screen with EMAIL chosen.
     */
    private fun openEmail(flow: CashierFlow): Pair<PaymentLinkShareFragment, PaymentLinkShareEmailFragment> {
        val link = openLink(flow)
        val shareScreen = share(flow, link)
        // Answering with ShareItem.EMAIL makes the link screen open its email dialog.
        shadowOf(flow.activity).receiveResult(shareScreen, Activity.RESULT_OK, Intent().putExtra("ShareItem", ShareItem.EMAIL))
        flow.idleUntil { link.childFragmentManager.fragments.isNotEmpty() }
        // single fails the test unless exactly one child fragment, the email dialog, was added.
        return link to link.childFragmentManager.fragments.single() as PaymentLinkShareEmailFragment
    }

    @Test
    fun theLinkShowsWithItsAmountAndExpiryAndCopies() {
        val flow = CashierFlow("4200")
        val link = openLink(flow)
        // Creating the link records PAYMENT_LINK as the order's method at the server.
        assertEquals("PAYMENT_LINK", flow.order.method)
        // The shared URL is the server's base URL, then pay/ and the order number.
        assertEquals("${server.url}pay/${flow.orderNo}", link.binding.shareLinkText.text.toString())
        assertEquals("₦4,200.00", link.binding.requestAmountText.text.toString())
        // Both 29 and 30 are accepted, since time passes between creating the link and reading the
        // text.
        assertTrue(link.binding.expireTipsText.text.matches(Regex("The link expires in (29|30) minutes\\.")))
        assertEquals("PAYMENT_LINK", flow.result().getString("cashierMethod"))

        link.binding.copyLinkButton.performClick()
        val clip = flow.activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        // Copying places the URL as the first clip item and then toasts.
        assertEquals(link.paymentLinkUrl, clip.getItemAt(0).text.toString())
        assertEquals(flow.activity.getString(R.string.cashier_payment_link_copied), flow.toast())
    }

    @Test
    fun anErrorCreatingTheLinkToastsAndStepsBack() {
        val flow = CashierFlow()
        // Disabling the merchant after the list loads makes only the link creation fail.
        server.merchantEnabled = false
        flow.choose("PAYMENT_LINK")
        flow.idleUntil { flow.top() is CashierFragment }
        assertEquals("This merchant account is disabled", flow.toast())
    }

    @Test
    fun shareSendsTheServersTextOrTheSmsTemplate() {
        val flow = CashierFlow("300", userName = "Ada")
        val link = openLink(flow)
        val intent = share(flow, link)
        // Sharing opens the translucent deep link with the share text, the title and four share
        // items in a fixed order.
        assertEquals("opay://acquirer/translucent", intent.dataString)
        val info = intent.getSerializableExtra("shareInfo") as ShareInfo
        // With linkShareText on, the server's text is sent, here with the amount 300 shown without
        // decimals.
        assertEquals("Pay ₦300 with this link: ${link.paymentLinkUrl}", info.shareContent)
        assertEquals(flow.activity.getString(R.string.share_receipt), info.articleTitle)
        assertEquals(listOf(ShareItem.SMS, ShareItem.EMAIL, ShareItem.WHATSAPP, ShareItem.MORE), intent.getSerializableExtra("ShareItems"))

        server.linkShareText = false
        val plain = CashierFlow(userName = "Bola")
        val plainLink = openLink(plain)
        val text = (share(plain, plainLink).getSerializableExtra("shareInfo") as ShareInfo).shareContent
        // With it off, the SMS template builds the text from the user name, here Bola.
        assertEquals("Bola asks you to pay with this link: ${plainLink.paymentLinkUrl}", text)
    }

    @Test
    fun emailingTheLinkChecksTheAddressAndSendsIt() {
        val flow = CashierFlow()
        val (link, email) = openEmail(flow)
        // An invalid address shows the error line and disables confirm as soon as it is typed,
        // without any tap.
        email.binding.tvInputEmail.type("not-an-address")
        assertEquals(flow.activity.getString(R.string.cashier_payment_link_email_address_error), email.binding.tvInputEmail.errorLine.text.toString())
        assertFalse(email.binding.actionConfirm.isEnabled)
        email.binding.tvInputEmail.type("payer@example.com")
        // A valid address clears the error line to empty.
        assertEquals("", email.binding.tvInputEmail.errorLine.text.toString())
        assertTrue(email.binding.actionConfirm.isEnabled)

        email.binding.actionConfirm.performClick()
        // The wait ends once the dialog is being removed or is already gone.
        flow.idleUntil { email.isRemoving || !email.isAdded }
        // The last mail in the server's outbox holds the typed address and the link.
        assertEquals(CashierServer.Mail("payer@example.com", link.paymentLinkUrl), server.outbox.last())
        assertEquals(flow.activity.getString(R.string.cashier_payment_link_email_sent_success), flow.toast())
    }

    @Test
    fun anEmailServerErrorToastsAndCancelDismisses() {
        val flow = CashierFlow()
        val (_, email) = openEmail(flow)
        email.binding.tvInputEmail.type("payer@example.com")
        server.merchantEnabled = false
        email.binding.actionConfirm.performClick()
        flow.idleUntil { flow.toast() == "This merchant account is disabled" }
        // A failed send keeps the dialog open, so cancel can still dismiss it.
        assertTrue(email.isAdded)

        email.binding.cancelButton.performClick()
        flow.idleUntil { !email.isAdded }
    }

    @Test
    fun anEmptyLinkToastsAndDismisses() {
        val flow = CashierFlow()
        // Shown directly, with no link set, the dialog toasts and dismisses itself.
        val email = PaymentLinkShareEmailFragment()
        email.show(flow.activity.supportFragmentManager, null)
        flow.idleUntil { !email.isAdded }
        assertEquals(flow.activity.getString(R.string.cashier_payment_link_is_empty), flow.toast())
    }
}
