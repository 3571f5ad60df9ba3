/*
 * Polls a payment's status at most maxCount times, intervalMillis apart, on the main thread.
 * pendingLambda sends one poll; its answer decides whether to poll again. loadingLambda hears true
 * while polling runs, and false once it is cancelled or its answer finds the polls run out.
 */
package team.opay.offline.acquirer.base.internal

import android.os.Handler
import android.os.Looper

class FixedIntervalPolling(
    private val maxCount: Int,
    private val intervalMillis: Long,
    private val loadingLambda: (Boolean) -> Unit,
    private val pendingLambda: () -> Unit,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var count = 0
    private val poll = Runnable {
        count++
        pendingLambda()
    }

    /**
     * Asked when a poll's answer comes: true once all polls have been sent, which ends polling.
     */
    fun pollingFinished() = (count >= maxCount).also { if (it) loadingLambda(false) }

    /**
     * Schedules the next poll one interval from now. With takeoverIfTimeout the poll is sent at
     * once instead, and polls that have run out start counting again.
     */
    fun pollTransactionStatus(takeoverIfTimeout: Boolean = false) {
        handler.removeCallbacks(poll)
        loadingLambda(true)
        if (takeoverIfTimeout) {
            if (pollingFinished()) {
                count = 0
            }
            handler.post(poll)
        } else {
            handler.postDelayed(poll, intervalMillis)
        }
    }

    fun cancelAll() {
        handler.removeCallbacks(poll)
        loadingLambda(false)
    }
}
