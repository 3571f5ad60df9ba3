/*
 * Covers leaving a payment screen, by back or by the toolbar button, which asks the server to
 * close the order, and the expiry countdown on the cashier screen. What follows depends on the
 * order's state at the server. An unpaid order closes and the methods come back, a pending or paid
 * one opens its result page, and a missing one toasts and stays. stopPolling runs first, so a
 * status poll cannot switch pages while the test works. Host.pay sets the server-side status that
 * the close request then meets.
 */
package team.opay.offline.acquirer.cashier

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import team.opay.offline.acquirer.cashier.module.CashierFragment
import team.opay.offline.acquirer.cashier.module.CountdownView
import team.opay.offline.acquirer.cashier.module.bankTransfer.BankTransferFragment
import team.opay.offline.acquirer.cashier.module.bankUssd.BankUssdFragment
import team.opay.offline.acquirer.cashier.module.result.CashierPendingResultFragment
import team.opay.offline.acquirer.cashier.module.result.CashierSuccessResultFragment
import team.opay.offline.acquirer.host.Host

class LeavingAndCountdownTest : CashierTest() {

    @Test
    fun leavingAnUnpaidOrderClosesItAndReturnsToTheMethods() {
        val flow = CashierFlow()
        // Polling is stopped so that the close request, not a poll, decides the next page.
        flow.stopPolling(flow.chooseTransfer())
        flow.pressBack()
        flow.idleUntil { flow.top() is CashierFragment }
        assertEquals("CLOSE", flow.order.status)
        // Leaving an unpaid order reports RESULT_CANCELED to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flow.activity).resultCode)

        val ussdFlow = CashierFlow()
        val ussd = ussdFlow.chooseUssd()
        ussdFlow.stopPolling(ussd)
        // The USSD screen is left through the action bar's image button instead of system back.
        ussd.binding.actionBar.children.first { it is android.widget.ImageButton }.performClick()
        ussdFlow.idleUntil { ussdFlow.top() is CashierFragment }
        assertEquals("CLOSE", ussdFlow.order.status)
    }

    @Test
    fun leavingAPaymentUnderWayTellsItCantCloseAndShowsThePendingPage() {
        val flow = CashierFlow()
        flow.chooseTransfer()
        // The order is set PENDING before back, so the close is refused and the pending page
        // follows.
        Host.pay(flow.orderNo, "PENDING")
        flow.pressBack()
        flow.idleUntil { flow.top() is CashierPendingResultFragment }
        assertEquals(flow.activity.getString(R.string.cashier_order_close_fail_tip), flow.toast())
        assertEquals("PENDING", flow.order.status)
    }

    @Test
    fun leavingAPaidOrderShowsItsPageAndAnErrorToasts() {
        val flow = CashierFlow()
        flow.stopPolling(flow.chooseTransfer())
        Host.pay(flow.orderNo, "SUCCESS")
        flow.pressBack()
        flow.idleUntil { flow.top() is CashierSuccessResultFragment }

        val lost = CashierFlow()
        val lostTransfer = lost.chooseTransfer()
        lost.stopPolling(lostTransfer)
        // Removing the order from the server makes the close request fail with the not-found
        // message.
        server.orders.remove(lost.orderNo)
        lost.pressBack()
        lost.idleUntil { lost.toast() == "Order not found: ${lost.orderNo}" }
        // After that error the transfer screen stays on top.
        assertEquals(lostTransfer, lost.top())
    }

    /**
     * Joins the texts of the visible children of the countdown's first child, skipping the first
     * visible one.
     */
    private fun CountdownView.shown() = (getChildAt(0) as android.view.ViewGroup).children
        .filter { it.visibility == View.VISIBLE }.drop(1).joinToString("") { (it as TextView).text }

    @Test
    fun theCountdownShowsTheTimeLeftAndFinishesTheCashierAtZero() {
        val flow = CashierFlow(expireSeconds = 3725)
        val countdown = flow.cashier.binding.countdownView
        assertTrue(countdown.isShown)
        // 3725 seconds is 1 h 2 min 5 s; the test expects one second to have passed already, so
        // the display reads 01:02:04.
        assertEquals("01:02:04", countdown.shown())

        val short = CashierFlow(expireSeconds = 65)
        val shortCountdown = short.cashier.binding.countdownView
        // 65 seconds is under an hour, so only minutes and seconds show: 01:04.
        assertEquals("01:04", shortCountdown.shown())
        // Waiting until the activity finishes shows that a countdown reaching zero closes the
        // cashier.
        short.idleUntil { short.activity.isFinishing }
    }

    @Test
    fun choosingAMethodCancelsTheCountdown() {
        val flow = CashierFlow(expireSeconds = 3)
        flow.choose("CASH")
        assertFalse(flow.cashier.binding.countdownView.isShown)
        // Fifty idle passes give the 3-second countdown its chance to fire; once a method is
        // chosen, it must not finish the activity.
        repeat(50) { flow.idleUntil { true } }
        assertFalse(flow.activity.isFinishing)
    }
}
