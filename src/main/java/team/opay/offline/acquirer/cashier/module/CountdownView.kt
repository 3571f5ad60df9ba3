/*
 * Shows a remaining time as two-digit hour, minute and second fields and runs a CountdownTickTimer
 * for it. setCountdownTime turns a count of seconds into countdownMillis and then starts the
 * lazily built timer, so the value must be set before the timer is first touched. cancelCountdown
 * and detaching from the window both cancel that same timer.
 */
package team.opay.offline.acquirer.cashier.module

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.hi.dhl.binding.viewbind.ViewGroupViewBinding
import team.opay.offline.acquirer.base.internal.hide
import team.opay.offline.acquirer.cashier.CountdownBinding
import team.opay.offline.acquirer.cashier.CountdownTickTimer

class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding by ViewGroupViewBinding(CountdownBinding::class.java, LayoutInflater.from(context))

    var countdownMillis = 0L

    // Created on first start, so it uses the countdown time set at that moment
    private val countDownTimer: CountdownTickTimer by lazy {
        CountdownTickTimer(this, countdownMillis)
    }

    var finishCallback: (() -> Unit)? = null

    /**
     * Reading a view through binding makes the delegate inflate the layout as soon as the view is
     * constructed.
     */
    init {
        binding.run {
            hour1
        }
    }

    companion object {
        /**
         * Splits ms into clock fields and drops whole days. For example, 3,725,000 ms gives hours
         * 1, minutes 2 and seconds 5, shown as 01:02:05. Zero hours hides both hour digits and the
         * separator.
         */
        fun CountdownView.updateDisplay(ms: Long) = binding.run {
            val hours = (ms % DateUtils.DAY_IN_MILLIS / DateUtils.HOUR_IN_MILLIS).toInt()
            val minutes = (ms % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS).toInt()
            val seconds = (ms % DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS).toInt()
            if (hours == 0) {
                hour1.hide()
                hour2.hide()
                hourSeg.hide()
            } else if (hours >= 10) {
                hour1.text = (hours / 10).toString()
                hour2.text = (hours % 10).toString()
            } else {
                hour1.text = "0"
                hour2.text = (hours % 10).toString()
            }
            if (minutes >= 10) {
                minu1.text = (minutes / 10).toString()
                minu2.text = (minutes % 10).toString()
            } else {
                minu1.text = "0"
                minu2.text = (minutes % 10).toString()
            }
            if (seconds >= 10) {
                seconds1.text = (seconds / 10).toString()
                seconds2.text = (seconds % 10).toString()
            } else {
                seconds1.text = "0"
                seconds2.text = (seconds % 10).toString()
            }
        }
    }

    fun setCountdownTime(time: Long) {
        // The input is in seconds, so 90 becomes 90,000 ms. It is assigned before start because
        // the timer copies countdownMillis when it is built.
        countdownMillis = time * DateUtils.SECOND_IN_MILLIS
        countDownTimer.start()
    }

    fun cancelCountdown() = countDownTimer.cancel()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops ticks from updating a view that has left the window.
        countDownTimer.cancel()
    }

}
