/*
 * Base of the module's screens, inflated from the given layout. preFragment is the screen this one
 * was opened over: the default back shows it again and removes this one, or finishes the activity
 * when there is none.
 */
package team.opay.offline.acquirer.base.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    var preFragment: Fragment? = null

    val appContext: Context
        get() = requireContext().applicationContext

    val fragmentActivity: FragmentActivity
        get() = requireActivity()

    /**
     * Returns true when the back press is consumed.
     */
    open fun onBackPressed(): Boolean {
        val previous = preFragment
        if (previous == null) {
            fragmentActivity.finish()
        } else {
            fragmentActivity.showRemoveFragment(previous, this)
        }
        return true
    }
}
