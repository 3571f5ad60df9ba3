package team.opay.offline.acquirer.cashier

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import team.opay.offline.acquirer.cashier.module.CashierFragment
import team.opay.offline.acquirer.cashier.module.miniPos.MposFragment
import team.opay.offline.acquirer.cashier.module.result.CashierCloseResultFragment
import team.opay.offline.acquirer.cashier.module.result.CashierFailResultFragment
import team.opay.offline.acquirer.cashier.module.result.CashierPendingResultFragment
import team.opay.offline.acquirer.cashier.module.result.CashierSuccessResultFragment
import team.opay.offline.acquirer.host.Host

@RunWith(RobolectricTestRunner::class)
class MiniPosAndQrTest {

    /**
     * Chooses the method and returns the link it launched.
     */
    private fun launch(flow: CashierFlow, code: String): Uri {
        flow.choose(code)
        return shadowOf(flow.activity).peekNextStartedActivityForResult().intent.data!!
    }

    private fun answer(flow: CashierFlow, resultCode: Int, posPayResponse: String?) {
        val started = shadowOf(flow.activity).nextStartedActivityForResult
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
        assertEquals("opay://acquirer/miniPos/payment", link.toString().substringBefore('?'))
        assertEquals(flow.orderNo, link.getQueryParameter("orderNo"))
        assertEquals("1200", link.getQueryParameter("amount"))
        assertEquals("2", link.getQueryParameter("source"))
        assertEquals("MINI_POS", link.getQueryParameter("cashierMethod"))
        assertEquals("Card on mini POS", link.getQueryParameter("title"))

        Host.pay(flow.orderNo, "SUCCESS")
        answer(flow, Activity.RESULT_OK, """{"pollingCount":5,"pollingTimeInterval":500}""")
        flow.idleUntil { flow.top() is CashierSuccessResultFragment }
    }

    @Test
    fun aPosFailureShowsItsMessageAndAnExpiryTheCloseCheckoutMessage() {
        for ((result, message) in listOf("FAIL" to "Card declined", "EXPIRE" to null)) {
            val flow = CashierFlow()
            Host.pay(flow.orderNo, result, "05", "Card declined")
            pos(flow)
            flow.idleUntil { flow.top() is CashierFailResultFragment }
            val expected = message ?: flow.activity.getString(R.string.cashier_close_checkout_message)
            assertEquals(expected, (flow.top() as CashierFailResultFragment).binding.message.text.toString())
        }
    }

    @Test
    fun aPosPaymentStillInitialStepsBackToTheMethods() {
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
        assertTrue(mpos.requireView().findViewById<android.view.View>(R.id.httpViewGroup).isShown)
        flow.pressBack()
        assertFalse(flow.activity.isFinishing)
        assertEquals(mpos, flow.activity.supportFragmentManager.fragments.last())
    }

    @Test
    fun okWithoutDataOnlyRecordsTheResultAndACancelStepsBack() {
        val flow = CashierFlow()
        launch(flow, "MINI_POS")
        answer(flow, Activity.RESULT_OK, null)
        assertEquals("MINI_POS", flow.result().getString("cashierMethod"))
        assertTrue(flow.top() is MposFragment)

        val again = CashierFlow()
        launch(again, "MINI_POS")
        answer(again, Activity.RESULT_CANCELED, null)
        assertTrue(again.top() is CashierFragment)
    }

    @Test
    fun theQrPaymentShowsThePageForItsStatus() {
        val flow = CashierFlow("800")
        val link = launch(flow, "QR_CODE")
        assertEquals("opay://acquirer/qrcode", link.toString().substringBefore('?'))
        assertEquals(flow.orderNo, link.getQueryParameter("orderNo"))
        assertEquals("800", link.getQueryParameter("amount"))
        assertEquals("QR_CODE", link.getQueryParameter("cashierMethod"))

        answer(flow, Activity.RESULT_OK, """{"status":"FAIL","message":"QR expired","createOrderStatus":true}""")
        val page = flow.top() as CashierFailResultFragment
        assertEquals("QR expired", page.binding.message.text.toString())
        assertEquals("FAIL", flow.result().getString("orderStatus"))
    }

    @Test
    fun aQrAnswerWithoutStatusIsPendingAndACancelFinishes() {
        val flow = CashierFlow()
        launch(flow, "QR_CODE")
        answer(flow, Activity.RESULT_OK, "{}")
        assertTrue(flow.top() is CashierPendingResultFragment)

        val again = CashierFlow()
        launch(again, "QR_CODE")
        answer(again, Activity.RESULT_CANCELED, null)
        assertTrue(again.activity.isFinishing)
    }
}
