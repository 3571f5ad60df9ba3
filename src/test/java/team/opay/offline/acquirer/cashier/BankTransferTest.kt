/*
 * Robolectric tests of the bank-transfer checkout. Each test builds a CashierFlow, picks the
 * transfer method, then sets the order's outcome through Host.pay or closes the order, and checks
 * the screen or the result page that comes up. Server settings such as showRemarkCode or
 * pollingCount are changed before the flow is built, so the order it creates already uses them.
 * flow.result() reads the bundle the result page carries, with keys such as orderStatus and
 * errorCode.
 */
package team.opay.offline.acquirer.cashier

import android.content.ClipboardManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import team.opay.offline.acquirer.cashier.module.bankTransfer.BankTransferFragment
import team.opay.offline.acquirer.cashier.module.result.CashierCloseResultFragment
import team.opay.offline.acquirer.cashier.module.result.CashierPendingResultFragment
import team.opay.offline.acquirer.cashier.module.result.CashierSuccessResultFragment
import team.opay.offline.acquirer.host.Host

class BankTransferTest : CashierTest() {

    @Test
    fun theTransferShowsTheOrdersAccountAndPaysToTheSuccessPage() {
        val flow = CashierFlow()
        val transfer = flow.chooseTransfer()
        val screen = transfer.binding
        // The flow built without an amount must show its amount grouped with two minor digits, as
        // ₦1,000.00.
        assertEquals("₦1,000.00", screen.amount.text.toString())
        assertEquals("RECEIVE_MONEY", flow.order.method)
        assertTrue(screen.transferCode.text.matches(Regex("99\\d{8}")))
        assertTrue(screen.remarkCode.isShown)
        // The remark code must equal the last six characters of the transfer code, so a
        // ten-character code yields its characters seven to ten.
        assertEquals(screen.transferCode.text.takeLast(6), screen.remarkCode.text.toString())
        assertTrue(screen.remarkTips.text.contains(screen.remarkCode.text))
        assertTrue(screen.expireText.text.startsWith("This account expires in"))

        // Paying SUCCESS on the server side alone must bring up the success page once polling sees
        // it, without any click.
        Host.pay(flow.orderNo, "SUCCESS")
        flow.idleUntil { flow.top() is CashierSuccessResultFragment }
        assertEquals("SUCCESS", flow.result().getString("orderStatus"))
    }

    @Test
    fun copyAndShareTakeTheCodesShown() {
        val flow = CashierFlow()
        val transfer = flow.chooseTransfer()
        val screen = transfer.binding
        val clipboard = flow.activity.getSystemService(ClipboardManager::class.java)
        screen.btnCopyTransferCode.performClick()
        // The primary clip must hold exactly the transfer code as displayed.
        assertEquals(screen.transferCode.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", flow.toast())
        screen.btnCopyRemarkCode.performClick()
        assertEquals(screen.remarkCode.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        screen.btnShare.performClick()
        // nextStartedActivity returns the intent the share button started, so its text can be
        // compared.
        val share = shadowOf(flow.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(
            "Account number ${screen.transferCode.text}, Remark code ${screen.remarkCode.text}",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun withoutARemarkCodeTheGroupHidesAndShareLeavesItOut() {
        // With no remark code the remark group hides and the share text keeps only the account
        // part.
        server.showRemarkCode = false
        val flow = CashierFlow()
        val transfer = flow.chooseTransfer()
        assertFalse(transfer.binding.remarkCode.isShown)
        transfer.binding.btnShare.performClick()
        assertEquals(
            "Account number ${transfer.binding.transferCode.text}",
            shadowOf(flow.activity.application).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun checkForcesAPollAndAFailureShowsTheServersMessage() {
        val flow = CashierFlow()
        val transfer = flow.chooseTransfer()
        Host.pay(flow.orderNo, "FAIL", "E51", "Insufficient funds")
        // The FAIL outcome is set first; clicking check then makes the page show the server's
        // message, and the result carries the server's code E51.
        transfer.binding.actionCheck.performClick()
        assertEquals("Insufficient funds", flow.failMessage())
        assertEquals("E51", flow.result().getString("errorCode"))
    }

    @Test
    fun anExpiredOrderFailsWithTheCloseCheckoutMessage() {
        val flow = CashierFlow()
        flow.chooseTransfer()
        // For EXPIRE the page shows the app's close-checkout string, not a server message.
        Host.pay(flow.orderNo, "EXPIRE")
        assertEquals(flow.activity.getString(R.string.cashier_close_checkout_message), flow.failMessage())
    }

    @Test
    fun anOrderTheCashierClosedShowsTheClosePage() {
        val flow = CashierFlow()
        flow.chooseTransfer()
        // The empty observeForever keeps the returned LiveData active, so the close request runs
        // without a lifecycle owner.
        CloseOrderAction(CloseOrderRequest(flow.orderNo)).asLiveData().observeForever {}
        flow.idleUntil { flow.top() is CashierCloseResultFragment }
        val page = flow.top() as CashierCloseResultFragment
        assertEquals(flow.activity.getString(R.string.cashier_close_order_message), page.binding.message.text.toString())
    }

    @Test
    fun whenThePollsRunOutThePendingPageShows() {
        // Two polls with no payment are allowed to run out, and the order is expected to stay
        // PENDING when the pending page shows.
        server.pollingCount = 2
        val flow = CashierFlow()
        flow.chooseTransfer()
        flow.idleUntil { flow.top() is CashierPendingResultFragment }
        assertEquals("PENDING", flow.order.status)
    }

    @Test
    fun anErrorCreatingTheOrderToastsAndChecksTheOrdersStatus() {
        val flow = CashierFlow()
        // Expiring the order before choosing the method makes the order request fail; the server's
        // error becomes the toast and the close page follows.
        Host.pay(flow.orderNo, "EXPIRE")
        flow.choose("RECEIVE_MONEY")
        flow.idleUntil { flow.top() is CashierCloseResultFragment }
        assertEquals("Order ${flow.orderNo} is already CLOSE", flow.toast())
    }
}
