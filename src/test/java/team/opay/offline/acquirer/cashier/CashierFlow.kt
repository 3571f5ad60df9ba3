package team.opay.offline.acquirer.cashier

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.json.JSONObject
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import team.opay.offline.acquirer.base.views.TextInputView
import team.opay.offline.acquirer.cashier.module.BaseCashierFragment
import team.opay.offline.acquirer.cashier.module.CashierFragment
import team.opay.offline.acquirer.cashier.module.bankTransfer.BankTransferFragment
import team.opay.offline.acquirer.cashier.module.bankUssd.BankUssdFragment
import team.opay.offline.acquirer.cashier.module.result.CashierFailResultFragment
import team.opay.offline.acquirer.host.Host
import java.util.concurrent.atomic.AtomicInteger

/**
 * Types into a TextInputView's field.
 */
fun TextInputView.type(text: String) = (getChildAt(0) as EditText).setText(text)

/**
 * The error line under a TextInputView's field.
 */
val TextInputView.errorLine get() = getChildAt(1) as TextView

/**
 * Base of the cashier tests: what a test changes in the merchant's settings ends with it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class CashierTest {
    val server = Host.server
    private val payWays = server.payWays

    @After
    fun restoreMerchant() {
        server.merchantEnabled = true
        server.payWays = payWays
        server.showRemarkCode = true
        server.linkShareText = true
        server.pollingCount = 5
    }
}

/**
 * A cashier the host opened for a newly registered order, with its method list loaded.
 */
class CashierFlow(val amount: String = "1000", userName: String = "Ada", expireSeconds: Long? = null) {
    val orderNo = "T${System.nanoTime()}-${count.incrementAndGet()}"
    val activity = run {
        Host.registerOrder(orderNo, amount)
        Host.openCashier(Host.infoJson(orderNo, amount, userName, expireSeconds)).get()
    }
    val cashier = activity.supportFragmentManager.findFragmentByTag("CashierFragment") as CashierFragment

    init {
        idleUntil { !cashier.binding.httpViewGroup.isShown }
    }

    val server get() = Host.server

    val order get() = server.orders.getValue(orderNo)

    /**
     * Taps the method's row, then confirm, and returns the screen that opened.
     */
    fun choose(code: String): Fragment {
        val position = cashier.paymentMethods.indexOfFirst { it.code == code }
        cashier.binding.paymentModeList.scrollToPosition(position)
        idleUntil { cashier.binding.paymentModeList.findViewHolderForAdapterPosition(position) != null }
        cashier.binding.paymentModeList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        cashier.binding.confirmButton.performClick()
        idleUntil { true }
        return top()
    }

    /**
     * Chooses the bank transfer and waits for its account.
     */
    fun chooseTransfer(): BankTransferFragment {
        val transfer = choose("RECEIVE_MONEY") as BankTransferFragment
        idleUntil { transfer.binding.transferCode.text.isNotEmpty() }
        return transfer
    }

    /**
     * Chooses the bank USSD and waits for its banks.
     */
    internal fun chooseUssd(): BankUssdFragment {
        val ussd = choose("NO_CARD_CASH") as BankUssdFragment
        idleUntil { ussd.adapter.itemCount > 0 }
        return ussd
    }

    /**
     * Waits for the screen's first poll to answer PENDING, then cancels the next one, so that no
     * poll is under way or left to come.
     */
    fun stopPolling(screen: BaseCashierFragment) {
        idleUntil { result().getString("orderStatus") == "PENDING" }
        screen.polling.cancelAll()
    }

    /**
     * Waits for the fail page and returns its message.
     */
    fun failMessage(): String {
        idleUntil { top() is CashierFailResultFragment }
        return (top() as CashierFailResultFragment).binding.message.text.toString()
    }

    /**
     * The visible fragment added last: the screen the user sees.
     */
    fun top(): Fragment = activity.supportFragmentManager.fragments.last { it.isVisible }

    fun idleUntil(done: () -> Boolean) = Host.idleUntil(done)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun pressBack() {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        idleUntil { true }
    }

    /**
     * The PayResult JSON the caller receives.
     */
    fun result() = JSONObject(shadowOf(activity).resultIntent.getStringExtra("data")!!)

    companion object {
        private val count = AtomicInteger()
    }
}
