/*
 * Robolectric tests of the USSD cash-out. A flow with an amount goes straight to the bank list,
 * whose rows and overlay must show the codes and the formatted amount. Choosing USSD without an
 * amount opens the amount screen instead; there, values outside the limits are refused without a
 * request, and a valid amount pre-orders and moves on. Further tests cover the failure messages,
 * the overlay's fade with scrolling, the help link and a pre-order error.
 */
package team.opay.offline.acquirer.cashier

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import team.opay.offline.acquirer.base.base.dp2px
import team.opay.offline.acquirer.cashier.module.bankUssd.BankUssdAmountFragment
import team.opay.offline.acquirer.cashier.module.bankUssd.BankUssdFragment
import team.opay.offline.acquirer.cashier.module.result.CashierSuccessResultFragment
import team.opay.offline.acquirer.host.Host

class BankUssdTest : CashierTest() {

    @Test
    fun theBanksShowTheirCodesAndThePaymentEndsOnTheSuccessPage() {
        val flow = CashierFlow("1000")
        val ussd = flow.chooseUssd()
        assertEquals("NO_CARD_CASH", flow.order.method)
        val rows = ussd.binding.bankRecyclerView
        // Row view holders exist only after the list is laid out, so the test waits for position 0
        // before reading it.
        flow.idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val first = (rows.findViewHolderForAdapterPosition(0) as BankUssdAdapter.BankUssdViewHolder).itemBinding
        assertEquals("Access Bank", first.bankName.text.toString())
        assertTrue(first.ussd.text.matches(Regex("\\*901\\*000\\*1000\\*\\d{8}#")))
        assertEquals("₦1,000.00", ussd.binding.bankUssdOverlay.ussdCodeAmount.text.toString())
        assertTrue(ussd.binding.bankUssdOverlay.ussdTime.text.startsWith("Valid for"))

        Host.pay(flow.orderNo, "SUCCESS")
        // Paying alone is not awaited here; the click on check-payment-status leads on to the
        // success page.
        ussd.binding.checkPaymentStatus.performClick()
        flow.idleUntil { flow.top() is CashierSuccessResultFragment }
    }

    @Test
    fun aUssdFailureShowsItsMessageAndAnExpiryTheCloseCheckoutMessage() {
        // FAIL expects the server's message, while EXPIRE expects the close-checkout string, even
        // though both calls pass the same message.
        for ((result, message) in listOf("FAIL" to "Wrong PIN", "EXPIRE" to null)) {
            val flow = CashierFlow()
            flow.chooseUssd()
            Host.pay(flow.orderNo, result, "55", "Wrong PIN")
            assertEquals(message ?: flow.activity.getString(R.string.cashier_close_checkout_message), flow.failMessage())
        }
    }

    @Test
    fun theOverlayFadesInWithScrollingAndHelpOpensTheHelpPage() {
        val flow = CashierFlow()
        val ussd = flow.chooseUssd()
        val overlay = ussd.binding.bankUssdOverlay.root
        // onScrollChanged is protected, so reflection with isAccessible calls it directly, with no
        // scrollable content laid out.
        val onScrollChanged = NestedScrollView::class.java.getDeclaredMethod(
            "onScrollChanged", Int::class.java, Int::class.java, Int::class.java, Int::class.java
        ).apply { isAccessible = true }
        onScrollChanged.invoke(ussd.binding.nestedScrollView, 0, dp2px(68) / 2, 0, 0)
        assertTrue(overlay.isShown)
        // Alpha is the scroll offset over 68dp; at a density of 1 that is 34 / 68f = 0.5.
        assertEquals(dp2px(68) / 2 / dp2px(68).toFloat(), overlay.alpha)
        onScrollChanged.invoke(ussd.binding.nestedScrollView, 0, dp2px(68) * 2, 0, 0)
        // Beyond 68dp the alpha stays capped at 1, and back at offset 0 the overlay hides.
        assertEquals(1f, overlay.alpha)
        onScrollChanged.invoke(ussd.binding.nestedScrollView, 0, 0, 0, 0)
        assertFalse(overlay.isShown)

        val menu = ussd.binding.actionBar.menu
        // The first menu item must open the help page, whose URL is the server's base URL plus the
        // cardless-withdrawal path.
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        assertEquals(
            HelpUrls.helpUrl,
            shadowOf(flow.activity.application).nextStartedActivity.dataString
        )
        assertEquals(Host.server.url + "help/cardless-cash-withdrawal", HelpUrls.helpUrl)
    }

    /**
     * Types the amount, then sends IME_ACTION_DONE to the inner EditText, which submits the amount
     * the way the keyboard's done key would.
     */
    private fun enterAmount(amountScreen: BankUssdAmountFragment, amount: String) {
        val input = amountScreen.binding.inputAmount
        input.type(amount)
        (input.getChildAt(0) as EditText).onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun anAmountOutsideTheLimitsIsRefusedAndSendsNothing() {
        val flow = CashierFlow()
        val amountScreen = flow.choose("USSD") as BankUssdAmountFragment
        val orders = server.orders.size
        // An empty field, one minor unit below ₦2.00 and one above ₦1,000,000.00 must each leave
        // the field activated with the same range message.
        for (amount in listOf("", "1.99", "1000000.01")) {
            enterAmount(amountScreen, amount)
            flow.idleUntil { true }
            assertTrue(amountScreen.binding.inputAmount.isActivated)
            assertEquals("Enter an amount from ₦2.00 to ₦1,000,000.00.", amountScreen.binding.inputAmount.errorLine.text.toString())
        }
        // An unchanged order count proves no rejected amount sent a request, and the amount screen
        // stays on top.
        assertEquals(orders, server.orders.size)
        assertEquals(amountScreen, flow.top())
    }

    @Test
    fun aValidAmountPreOrdersAndOpensTheUssdScreenForThatOrder() {
        val flow = CashierFlow()
        val amountScreen = flow.choose("USSD") as BankUssdAmountFragment
        enterAmount(amountScreen, "2500")
        flow.idleUntil { flow.top() is BankUssdFragment }
        assertFalse(amountScreen.binding.inputAmount.isActivated)
        // After a valid amount the view model holds the new order, numbered with a USSD prefix,
        // and the typed amount, which the overlay then shows as ₦2,500.00.
        val ussdOrder = amountScreen.viewModel.orderNo
        assertTrue(ussdOrder.startsWith("USSD"))
        assertEquals("2500", amountScreen.viewModel.paymentAmount)
        val ussd = flow.top() as BankUssdFragment
        flow.idleUntil { ussd.adapter.itemCount > 0 }
        assertEquals("NO_CARD_CASH", server.orders.getValue(ussdOrder).method)
        assertEquals("₦2,500.00", ussd.binding.bankUssdOverlay.ussdCodeAmount.text.toString())
    }

    @Test
    fun aPreOrderErrorToasts() {
        val flow = CashierFlow()
        val amountScreen = flow.choose("USSD") as BankUssdAmountFragment
        // The merchant is disabled only after the flow exists, so only the pre-order fails; its
        // message must arrive as a toast and the amount screen must stay on top.
        server.merchantEnabled = false
        enterAmount(amountScreen, "100")
        flow.idleUntil { flow.toast() == "This merchant account is disabled" }
        assertEquals(amountScreen, flow.top())
    }
}
