/*
 * The loading overlay of a screen: a spinner over the content, hidden until a request or a poll
 * runs. It takes no taps, so the content under it stays usable.
 */
package team.opay.offline.acquirer.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import team.opay.offline.acquirer.base.internal.showIf

class HttpViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = GONE
    }

    fun showLoading(loading: Boolean) = showIf(loading)
}
