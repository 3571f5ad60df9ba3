/*
 * Drives the cash and record-payment screens through CashierFlow and the shared test server,
 * checking what each screen shows, what it sends and the PayResult left for the caller. Each test
 * opens a fresh flow, picks a method with choose, taps through the screen and waits with
 * idleUntil, because the screens answer only after their requests complete. Server errors are
 * forced by clearing merchantEnabled after the method list has loaded, and CashierTest restores it
 * after every test.
 */
package team.opay.offline.acquirer.cashier

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import team.opay.offline.acquirer.cashier.module.cash.CashFragment
import team.opay.offline.acquirer.cashier.module.cash.CashResultFragment
import team.opay.offline.acquirer.cashier.module.recordPayment.RecordPaymentFragment
import team.opay.offline.acquirer.cashier.module.result.CashierSuccessResultFragment
import team.opay.offline.acquirer.host.Host

class CashAndRecordPaymentTest : CashierTest() {

    @Test
    fun cashShowsTheChangeAndReturnsTheResult() {
        val flow = CashierFlow("1000")
        val cash = flow.choose("CASH") as CashFragment
        // The due amount 1000 is shown in naira with digit grouping and two decimals.
        assertEquals("₦1,000.00", cash.binding.receiveAmount.text.toString())
        cash.binding.actualAmount.type("1500")
        cash.binding.customerPhone.type("08012345678")
        cash.binding.actionConfirm.performClick()
        flow.idleUntil { flow.top() is CashResultFragment }
        val page = flow.top().requireView()
        // Receiving 1500 against 1000 due leaves 500, which the result page shows as the change.
        assertEquals("₦1,500.00", page.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals("Change: ₦500.00", page.findViewById<TextView>(R.id.tv_amount_reduce).text.toString())
        // The PayResult is already RESULT_OK with the CASH method before the page's confirm button
        // is tapped; that tap only finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(flow.activity).resultCode)
        assertEquals("CASH", flow.result().getString("cashierMethod"))

        page.findViewById<TextView>(R.id.confirm_button).performClick()
        assertTrue(flow.activity.isFinishing)
    }

    @Test
    fun cashWithoutAnAmountShowsAnErrorAndSendsNothing() {
        val flow = CashierFlow()
        val cash = flow.choose("CASH") as CashFragment
        // The order count is read before the tap, so the later check proves an empty amount sent
        // no request.
        val orders = server.orders.size
        cash.binding.actionConfirm.performClick()
        flow.idleUntil { true }
        val error = cash.binding.actualAmount.errorLine
        assertEquals(flow.activity.getString(R.string.cashier_enter_amount_received), error.text.toString())
        assertTrue(error.isShown)
        assertEquals(orders, server.orders.size)
        assertEquals(cash, flow.top())
    }

    @Test
    fun aCashServerErrorToasts() {
        val flow = CashierFlow()
        val cash = flow.choose("CASH") as CashFragment
        // Disabling the merchant after the list loaded makes only the cash request fail, not the
        // method list.
        server.merchantEnabled = false
        cash.binding.actualAmount.type("1000")
        cash.binding.actionConfirm.performClick()
        flow.idleUntil { flow.toast() == "This merchant account is disabled" }
        // After the error the user stays on the cash screen.
        assertEquals(cash, flow.top())
    }

    @Test
    fun eachOptionHighlightsItselfAloneAndFillsTheNote() {
        val flow = CashierFlow()
        val record = flow.choose("RECORD_PAYMENT") as RecordPaymentFragment
        // The five payment options, in the order the loop taps them.
        val options = with(record.binding) { listOf(tvCheck, tvGiftCard, tvCertificate, tvOther, tvSellCredit) }
        for (option in options) {
            option.performClick()
            // Only the tapped option may be activated, so each tap must clear the option activated
            // before it.
            assertEquals(listOf(option), options.filter { it.isActivated })
            // The active option also takes this fixed highlight text color.
            assertEquals(Color.parseColor("#1dcf9f"), option.currentTextColor)
            // The option's own label is copied into the note field.
            assertEquals(option.text.toString(), record.binding.noteEdit.text.toString())
        }
    }

    @Test
    fun recordingAPaymentKeepsTheNoteAndShowsTheSuccessPage() {
        val flow = CashierFlow()
        val record = flow.choose("RECORD_PAYMENT") as RecordPaymentFragment
        record.binding.tvGiftCard.performClick()
        record.binding.confirmButton.performClick()
        flow.idleUntil { flow.top() is CashierSuccessResultFragment }
        // The note stored on the server's order is the tapped option's label, here Gift card.
        assertEquals("Gift card", flow.order.note)
        assertEquals("SUCCESS", flow.order.status)
        assertEquals("RECORD_PAYMENT", flow.result().getString("cashierMethod"))
    }

    @Test
    fun aRecordPaymentServerErrorToasts() {
        val flow = CashierFlow()
        val record = flow.choose("RECORD_PAYMENT") as RecordPaymentFragment
        server.merchantEnabled = false
        record.binding.confirmButton.performClick()
        flow.idleUntil { flow.toast() == "This merchant account is disabled" }
        assertEquals(record, flow.top())
        // The failed request must leave the order short of SUCCESS.
        assertFalse(flow.order.status == "SUCCESS")
    }
}
