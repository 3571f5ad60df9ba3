/*
 * Base of the module's activities: sets the given layout as content. Back goes first to the top
 * visible BaseFragment's onBackPressed; the activity's own back handling runs only when that
 * fragment does not consume it, or when there is none.
 */
package team.opay.offline.acquirer.base.base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val top = supportFragmentManager.fragments.lastOrNull { it.isVisible } as? BaseFragment
        if (top?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
