/*
 * Small helpers shared by the screens: toasts, a no-op for when branches and dp conversion.
 */
package team.opay.offline.acquirer.base.base

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * The value of a when branch that has nothing to do.
 */
val doNothing = Unit

fun showToast(context: Context, text: CharSequence?) {
    Toast.makeText(context, text ?: "", Toast.LENGTH_SHORT).show()
}

fun showToast(context: Context, @StringRes text: Int) = showToast(context, context.getString(text))

@JvmName("showToastOn")
fun Context.showToast(text: CharSequence?) = showToast(this, text)

/**
 * Converts dp to whole pixels with the system display density.
 */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
