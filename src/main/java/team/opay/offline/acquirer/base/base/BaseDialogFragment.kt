/*
 * Base of the module's dialogs, with the application context and a main-thread handler.
 */
package team.opay.offline.acquirer.base.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {

    val mHandler = Handler(Looper.getMainLooper())

    val appContext: Context
        get() = requireContext().applicationContext
}
