/*
 * Fragment moves in the activity's fragment manager. Each commits allowing state loss, so a move
 * made after the state is saved is kept rather than thrown.
 */
package team.opay.offline.acquirer.base.base

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

private fun FragmentActivity.commit(block: FragmentTransaction.() -> Unit) {
    supportFragmentManager.beginTransaction().apply(block).commitAllowingStateLoss()
}

/**
 * Replaces everything in the container, tagging the fragment with its simple class name so that it
 * can be found again by that name.
 */
fun replaceFragment(activity: FragmentActivity, @IdRes containerId: Int, fragment: Fragment) =
    activity.commit { replace(containerId, fragment, fragment.javaClass.simpleName) }

fun FragmentActivity.addHideFragment(@IdRes containerId: Int, add: Fragment, hide: Fragment) =
    commit { add(containerId, add).hide(hide) }

fun FragmentActivity.addRemoveFragment(@IdRes containerId: Int, add: Fragment, remove: Fragment) =
    commit { add(containerId, add).remove(remove) }

fun FragmentActivity.showFragment(fragment: Fragment) = commit { show(fragment) }

internal fun FragmentActivity.showRemoveFragment(show: Fragment, remove: Fragment) =
    commit { show(show).remove(remove) }

/**
 * The fragment that sits in the activity's container: this one, or the outermost parent.
 */
fun Fragment.getRootFragment(): Fragment = parentFragment?.getRootFragment() ?: this
