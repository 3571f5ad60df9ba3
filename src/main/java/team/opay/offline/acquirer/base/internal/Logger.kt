/*
 * The module's log, written only when the SDK was set up with debug on.
 */
package team.opay.offline.acquirer.base.internal

import android.util.Log

object Logger {
    private const val TAG = "Acquirer"

    fun e(message: String) {
        if (ConfigStorage.get().debug) {
            Log.e(TAG, message)
        }
    }
}
