/*
 * Tests the mini POS and QR methods, which leave the cashier by starting another activity for
 * result through a deep link. launch picks the method and reads the link Robolectric recorded.
 * answer takes that started intent off the queue and feeds back a result code, with an optional
 * PosPayResponse JSON; the cashier then polls or opens a result page. pos runs both steps with a
 * response asking for up to 5 polls, and Host.pay sets beforehand the status the server answers
 * with.
 */
package team.opay.offline.acquirer.cashier

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import team.opay.offline.acquirer.cashier.module.CashierFragment
import team.opay.offline.acquirer.cashier.module.miniPos.MposFragment
import team.opay.offline.acquirer.cashier.module.result.CashierCloseResultFragment
import team.opay.offline.acquirer.cashier.module.result.CashierPendingResultFragment
import team.opay.offline.acquirer.cashier.module.result.CashierSuccessResultFragment
import team.opay.offline.acquirer.host.Host

class MiniPosAndQrTest : CashierTest() {

    /**
     * Chooses the method and returns the link it launched.
     */
    private fun launch(flow: CashierFlow, code: String): Uri {
        flow.choose(code)
        // peek leaves the started activity queued, so answer can still take it later.
        return shadowOf(flow.activity).peekNextStartedActivityForResult().intent.data!!
    }

    private fun assertLaunched(link: Uri, target: String, vararg query: Pair<String, String>) {
        // Compares the link before its query string, then each given query parameter by name.
        assertEquals(target, link.toString().substringBefore('?'))
        query.forEach { (name, value) -> assertEquals(value, link.getQueryParameter(name)) }
    }

    private fun answer(flow: CashierFlow, resultCode: Int, posPayResponse: String?) {
        val started = shadowOf(flow.activity).nextStartedActivityForResult
        // A null response sends the result with no data intent at all.
        val data = posPayResponse?.let { Intent().putExtra("PosPayResponse", it) }
        shadowOf(flow.activity).receiveResult(started.intent, resultCode, data)
        flow.idleUntil { true }
    }

    private fun pos(flow: CashierFlow): Uri {
        val link = launch(flow, "MINI_POS")
        answer(flow, Activity.RESULT_OK, """{"pollingCount":5,"pollingTimeInterval":500}""")
        return link
    }

    @Test
    fun thePosPaymentIsLaunchedAndPolledToTheSuccessPage() {
        val flow = CashierFlow("1200")
        val link = launch(flow, "MINI_POS")
        // The link carries the order number, amount, source, method code and display title as
        // query parameters.
        assertLaunched(
            link, "opay://acquirer/miniPos/payment", "orderNo" to flow.orderNo, "amount" to "1200", "source" to "2",
            "cashierMethod" to "MINI_POS", "title" to "Card on mini POS",
        )

        Host.pay(flow.orderNo, "SUCCESS")
        answer(flow, Activity.RESULT_OK, """{"pollingCount":5,"pollingTimeInterval":500}""")
        flow.idleUntil { flow.top() is CashierSuccessResultFragment }
    }

    @Test
    fun aPosFailureShowsItsMessageAndAnExpiryTheCloseCheckoutMessage() {
        for ((result, message) in listOf("FAIL" to "Card declined", "EXPIRE" to null)) {
            val flow = CashierFlow()
            // The server status is set before the POS answers, so the first poll already finds
            // FAIL or EXPIRE; EXPIRE shows the fixed close-checkout text instead of the server
            // message.
            Host.pay(flow.orderNo, result, "05", "Card declined")
            pos(flow)
            assertEquals(message ?: flow.activity.getString(R.string.cashier_close_checkout_message), flow.failMessage())
        }
    }

    @Test
    fun aPosPaymentStillInitialStepsBackToTheMethods() {
        // With no Host.pay, the order keeps its starting status, and the cashier steps back to the
        // method list.
        val flow = CashierFlow()
        pos(flow)
        flow.idleUntil { flow.top() is CashierFragment }
    }

    @Test
    fun backIsRefusedWhileThePollShows() {
        val flow = CashierFlow()
        Host.pay(flow.orderNo, "PENDING")
        pos(flow)
        val mpos = flow.top() as MposFragment
        // While the poll runs, the mpos screen shows its loading view, and back is ignored: the
        // activity keeps running and mpos stays the last fragment.
        assertTrue(mpos.requireView().findViewById<android.view.View>(R.id.httpViewGroup).isShown)
        flow.pressBack()
        assertFalse(flow.activity.isFinishing)
        assertEquals(mpos, flow.activity.supportFragmentManager.fragments.last())
    }

    @Test
    fun okWithoutDataOnlyRecordsTheResultAndACancelStepsBack() {
        val flow = CashierFlow()
        launch(flow, "MINI_POS")
        // OK with no data records the method in the result but starts no poll, so the mpos screen
        // stays on top.
        answer(flow, Activity.RESULT_OK, null)
        assertEquals("MINI_POS", flow.result().getString("cashierMethod"))
        assertTrue(flow.top() is MposFragment)

        val again = CashierFlow()
        launch(again, "MINI_POS")
        // A cancel from the POS returns to the method list instead.
        answer(again, Activity.RESULT_CANCELED, null)
        assertTrue(again.top() is CashierFragment)
    }

    @Test
    fun theQrPaymentShowsThePageForItsStatus() {
        val flow = CashierFlow("800")
        val link = launch(flow, "QR_CODE")
        assertLaunched(link, "opay://acquirer/qrcode", "orderNo" to flow.orderNo, "amount" to "800", "cashierMethod" to "QR_CODE")

        // A QR response carrying its own status and message opens the fail page directly with that
        // message.
        answer(flow, Activity.RESULT_OK, """{"status":"FAIL","message":"QR expired","createOrderStatus":true}""")
        assertEquals("QR expired", flow.failMessage())
        assertEquals("FAIL", flow.result().getString("orderStatus"))
    }

    @Test
    fun aQrAnswerWithoutStatusIsPendingAndACancelFinishes() {
        val flow = CashierFlow()
        launch(flow, "QR_CODE")
        // An empty JSON has no status, so it ends on the pending page.
        answer(flow, Activity.RESULT_OK, "{}")
        assertTrue(flow.top() is CashierPendingResultFragment)

        val again = CashierFlow()
        launch(again, "QR_CODE")
        // Cancelling the QR screen finishes the whole cashier, unlike the POS cancel, which steps
        // back.
        answer(again, Activity.RESULT_CANCELED, null)
        assertTrue(again.activity.isFinishing)
    }
}
