/*
 * Checks the result pages reached from the bank transfer: success, fail, close and pending. It
 * covers the PayResult each page leaves and where each button or back leads. pageAfterPaying sets
 * the server status with Host.pay after the transfer opens, then waits until the transfer screen
 * is replaced. pendingTransfer cuts the server's pollingCount to 1, so the polls run out and the
 * pending page shows. The close page is reached by sending the close request straight from the
 * test.
 */
package team.opay.offline.acquirer.cashier

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import team.opay.offline.acquirer.cashier.module.CashierFragment
import team.opay.offline.acquirer.cashier.module.bankTransfer.BankTransferFragment
import team.opay.offline.acquirer.cashier.module.result.CashierCloseResultFragment
import team.opay.offline.acquirer.cashier.module.result.CashierFailResultFragment
import team.opay.offline.acquirer.cashier.module.result.CashierPendingResultFragment
import team.opay.offline.acquirer.cashier.module.result.CashierSuccessResultFragment
import team.opay.offline.acquirer.host.Host

class ResultPagesTest : CashierTest() {

    /**
     * A bank transfer whose polls run out, leaving the pending page.
     */
    private fun pendingTransfer(): Pair<CashierFlow, CashierPendingResultFragment> {
        // With a single poll, an unpaid order lands on the pending page after one answer;
        // CashierTest restores 5 afterwards.
        server.pollingCount = 1
        val flow = CashierFlow()
        flow.choose("RECEIVE_MONEY")
        flow.idleUntil { flow.top() is CashierPendingResultFragment }
        return flow to flow.top() as CashierPendingResultFragment
    }

    private fun pageAfterPaying(result: String, errorCode: String = "", errorMsg: String = ""): CashierFlow {
        val flow = CashierFlow()
        flow.choose("RECEIVE_MONEY")
        Host.pay(flow.orderNo, result, errorCode, errorMsg)
        // The wait is for the transfer screen to leave, not for a page type, so each caller checks
        // which page came.
        flow.idleUntil { flow.top() !is BankTransferFragment }
        return flow
    }

    @Test
    fun theSuccessPageReturnsTheResultAndFinishesOnOkOrBack() {
        val flow = pageAfterPaying("SUCCESS")
        val page = flow.top() as CashierSuccessResultFragment
        assertEquals(flow.activity.getString(R.string.transaction_successful), page.binding.statusText.text.toString())
        // The success page shows the amount string as given, here 1000.
        assertEquals(flow.amount, page.binding.posAmountText.text.toString())
        assertEquals(Activity.RESULT_OK, shadowOf(flow.activity).resultCode)
        val result = flow.result()
        // For a success, the error code and message come back as empty strings.
        assertEquals(listOf("SUCCESS", "", "", "RECEIVE_MONEY"), listOf("orderStatus", "errorCode", "errorMsg", "cashierMethod").map { result.getString(it) })
        page.binding.successOkButton.performClick()
        assertTrue(flow.activity.isFinishing)

        val back = pageAfterPaying("SUCCESS")
        back.pressBack()
        assertTrue(back.activity.isFinishing)
    }

    @Test
    fun theFailPageShowsTheMessageAndRepayBringsTheMethodsBack() {
        val flow = pageAfterPaying("FAIL", "E91", "Issuer unavailable")
        val page = flow.top() as CashierFailResultFragment
        assertEquals(flow.activity.getString(R.string.transaction_failed), page.binding.statusText.text.toString())
        assertEquals("Issuer unavailable", page.binding.message.text.toString())
        val result = flow.result()
        // The server's error code and message pass through unchanged into the PayResult.
        assertEquals(listOf("FAIL", "E91", "Issuer unavailable"), listOf("orderStatus", "errorCode", "errorMsg").map { result.getString(it) })

        page.binding.failRepayButton.performClick()
        flow.idleUntil { flow.top() is CashierFragment }
        // Repay clears every page above the cashier, leaving it as the only fragment.
        assertEquals(listOf(flow.cashier), flow.activity.supportFragmentManager.fragments)

        // The fail page's cancel button and back must each finish the activity; each gets its own
        // fresh flow.
        for (leave in listOf<(CashierFlow) -> Unit>({ (it.top() as CashierFailResultFragment).binding.failCancelButton.performClick() }, { it.pressBack() })) {
            val other = pageAfterPaying("FAIL", "E91", "Issuer unavailable")
            leave(other)
            assertTrue(other.activity.isFinishing)
        }
    }

    @Test
    fun theClosePageShowsTheFixedMessageAndFinishes() {
        val flow = CashierFlow()
        flow.choose("RECEIVE_MONEY")
        // The close request is sent from the test and kept observed, so it runs while the transfer
        // screen is open; the close page is expected to follow.
        CloseOrderAction(CloseOrderRequest(flow.orderNo)).asLiveData().observeForever {}
        flow.idleUntil { flow.top() is CashierCloseResultFragment }
        val page = flow.top() as CashierCloseResultFragment
        assertEquals(flow.activity.getString(R.string.cashier_close_order_message), page.binding.message.text.toString())
        // A closed order reports CLOSE as orderStatus.
        assertEquals("CLOSE", flow.result().getString("orderStatus"))
        page.binding.successOkButton.performClick()
        assertTrue(flow.activity.isFinishing)

        val back = CashierFlow()
        back.choose("RECEIVE_MONEY")
        CloseOrderAction(CloseOrderRequest(back.orderNo)).asLiveData().observeForever {}
        back.idleUntil { back.top() is CashierCloseResultFragment }
        back.pressBack()
        assertTrue(back.activity.isFinishing)
    }

    @Test
    fun thePendingPageRefreshesToTheAnswerAndItsBackButtonReturnsToThePayment() {
        val (flow, pending) = pendingTransfer()
        assertEquals(flow.activity.getString(R.string.transaction_pending), pending.binding.statusText.text.toString())
        // The back-to-payment button shows here because the method is the bank transfer; the last
        // test checks its absence for QR.
        assertTrue(pending.binding.pendingBackPaymentButton.isShown)

        pending.binding.pendingBackPaymentButton.performClick()
        // That button brings the transfer screen back.
        flow.idleUntil { flow.top() is BankTransferFragment }

        val (again, page) = pendingTransfer()
        // The order is failed at the server after pending shows, so the refresh's answer opens the
        // fail page with Declined.
        Host.pay(again.orderNo, "FAIL", "E05", "Declined")
        page.binding.pendingCheckButton.performClick()
        assertEquals("Declined", again.failMessage())
    }

    @Test
    fun aRefreshStillPendingPollsOnUntilThePollsRunOut() {
        val (flow, pending) = pendingTransfer()
        pending.binding.pendingCheckButton.performClick()
        // Waits for the loading view to hide and the polls to finish; a still-pending answer keeps
        // this page on top.
        flow.idleUntil { !pending.binding.httpViewGroup.isShown && pending.polling.pollingFinished() }
        assertEquals(pending, flow.top())
        assertEquals(flow.activity.getString(R.string.transaction_pending), pending.binding.statusText.text.toString())
    }

    @Test
    fun backOnThePendingPagePollsOnceAndFinishesWithTheAnswer() {
        val (flow, _) = pendingTransfer()
        Host.pay(flow.orderNo, "SUCCESS")
        // Back on the pending page makes one poll and finishes with its answer, here SUCCESS.
        flow.pressBack()
        flow.idleUntil { flow.activity.isFinishing }
        assertEquals("SUCCESS", flow.result().getString("orderStatus"))
    }

    @Test
    fun thePendingPageHasNoBackButtonForOtherMethods() {
        val flow = CashierFlow()
        flow.choose("QR_CODE")
        val started = shadowOf(flow.activity).nextStartedActivityForResult
        // An empty QR response reaches the pending page from a method other than the transfer.
        shadowOf(flow.activity).receiveResult(started.intent, Activity.RESULT_OK, android.content.Intent().putExtra("PosPayResponse", "{}"))
        flow.idleUntil { flow.top() is CashierPendingResultFragment }
        assertFalse((flow.top() as CashierPendingResultFragment).binding.pendingBackPaymentButton.isShown)
    }
}
