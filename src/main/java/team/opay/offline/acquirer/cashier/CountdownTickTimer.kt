/*
 * Drives a CountdownView once per second, updating its display each tick and invoking its finish
 * callback at the end.
 */
package team.opay.offline.acquirer.cashier

import android.os.CountDownTimer
import android.text.format.DateUtils
import team.opay.offline.acquirer.cashier.module.CountdownView
import team.opay.offline.acquirer.cashier.module.CountdownView.Companion.updateDisplay

internal class CountdownTickTimer(private val view: CountdownView, timeInMillis: Long) :
        CountDownTimer(timeInMillis, DateUtils.SECOND_IN_MILLIS) {
    override fun onFinish() {
        view.finishCallback?.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        // A tick reporting zero or less also fires the callback, before onFinish does.
        if (millisUntilFinished <= 0) {
            view.finishCallback?.invoke()
        } else {
            view.updateDisplay(millisUntilFinished)
        }
    }
}
