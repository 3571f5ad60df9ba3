/*
 * The start: runs the cashier under Robolectric, its host here. It starts the cashier API
 * stand-in, registers the order as the merchant's backend would, does the host app's part through
 * Host.openCashier, and prints what the cashier screen shows. The infoJson system property gives
 * the order; without it a default one is used:
 *   mvn -q test -Dtest=CashierStart -DinfoJson='{"orderNo":"A1","paymentAmount":"1500","orderExpireTime":900}'
 */
package team.opay.offline.acquirer.host

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import team.opay.offline.acquirer.cashier.module.CashierFragment

@RunWith(RobolectricTestRunner::class)
class CashierStart {

    @Test
    fun start() {
        val infoJson = System.getProperty("infoJson")
            ?: Host.infoJson("START-${System.currentTimeMillis()}", "1500", expireSeconds = 900)
        val info = JSONObject(infoJson)
        Host.registerOrder(info.optString("orderNo"), info.optString("paymentAmount"))
        val activity = Host.openCashier(infoJson).get()
        val cashier = activity.supportFragmentManager.findFragmentByTag(CashierFragment::class.java.simpleName) as? CashierFragment
        if (activity.isFinishing || cashier == null) {
            println("The cashier closed at once.")
            return
        }
        Host.idleUntil { cashier.adapter.itemCount > 0 || !cashier.binding.httpViewGroup.isShown }
        val screen = cashier.binding
        println("Amount: ${screen.cashierAmountText.text}")
        println("Methods:")
        cashier.paymentMethods.forEach {
            println("  ${if (it.selected) "(x)" else "( )"} ${it.name} [${it.code}]")
        }
        val countdown = (screen.countdownView.getChildAt(0) as? ViewGroup)?.children
            ?.filter { it.visibility == View.VISIBLE }
            ?.map { (it as TextView).text }
            ?.joinToString("")
            ?.replaceFirst(Regex("(\\D)(\\d)"), "$1 $2")
        println("Countdown: ${if (screen.countdownView.isShown) countdown else "none"}")
        println("Confirm button: ${screen.confirmButton.text}")
    }
}
