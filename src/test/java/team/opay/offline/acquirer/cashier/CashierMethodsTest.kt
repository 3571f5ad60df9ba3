/*
 * Checks the payment-method list on the cashier screen. Its order and default selection follow the
 * server's payWays, and a tap moves the single selection. Confirm is checked against a method the
 * module does not handle, an empty list and a failed load. Each CashierFlow has loaded the list
 * before the test body runs.
 */
package team.opay.offline.acquirer.cashier

import org.junit.Assert.assertEquals
import org.junit.Test
import team.opay.offline.acquirer.host.Host

class CashierMethodsTest : CashierTest() {

    @Test
    fun methodsShowInTheServersOrderWithTheFirstSelected() {
        val flow = CashierFlow("1500")
        assertEquals(server.payWays.map { it["code"].asString }, flow.cashier.paymentMethods.map { it.code })
        // Only the first method starts selected; for example, three pay ways give true, false,
        // false.
        assertEquals(listOf(true) + List(server.payWays.size - 1) { false }, flow.cashier.paymentMethods.map { it.selected })
        // The confirm button carries the amount, here 1500 formatted in naira.
        assertEquals("Pay ₦1,500.00", flow.cashier.binding.confirmButton.text.toString())
    }

    @Test
    fun tappingAnotherMethodSelectsItAlone() {
        val flow = CashierFlow()
        val list = flow.cashier.binding.paymentModeList
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        flow.idleUntil { true }
        assertEquals("NO_CARD_CASH", flow.cashier.selectedMethod?.code)
        assertEquals(listOf(1), flow.cashier.paymentMethods.indices.filter { flow.cashier.paymentMethods[it].selected })
        // The row views mirror the model, so only position 1 is drawn as selected.
        assertEquals(listOf(false, true), (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.isSelected })
    }

    @Test
    fun confirmingAMethodTheModuleDoesNotHandleShowsNotSupported() {
        val flow = CashierFlow()
        // OPAY_CODE is listed, but confirming it opens no screen and only toasts.
        flow.choose("OPAY_CODE")
        assertEquals(flow.activity.getString(R.string.feature_not_supported), flow.toast())
    }

    @Test
    fun confirmingWithNoMethodAsksToChooseOne() {
        // The empty payWays is set before the flow opens, so the list loads with no rows;
        // CashierTest restores the list afterwards.
        server.payWays = emptyList()
        val flow = CashierFlow()
        flow.cashier.binding.confirmButton.performClick()
        assertEquals("请选择支付方式", flow.toast())
    }

    @Test
    fun aServerErrorShowsItsMessage() {
        server.merchantEnabled = false
        val flow = CashierFlow()
        assertEquals("This merchant account is disabled", flow.toast())
        // A failed load leaves the adapter with no rows.
        assertEquals(0, flow.cashier.adapter.itemCount)
    }
}
