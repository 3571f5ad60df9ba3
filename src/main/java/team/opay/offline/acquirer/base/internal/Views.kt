/*
 * View helpers shared by the screens.
 */
package team.opay.offline.acquirer.base.internal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import java.net.URL
import kotlin.concurrent.thread

/**
 * Taps closer together than this on one view count as one.
 */
private const val CLICK_INTERVAL_MS = 500L

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

infix fun View.showIf(condition: Boolean) = if (condition) show() else hide()

fun View.hideKeyboard() {
    context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun ViewGroup.inflate(@LayoutRes layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)

/**
 * Shows the placeholder, then the image at url once it has been downloaded, unless the view has
 * been given another url meanwhile.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int) {
    tag = url
    setImageResource(placeholder)
    if (url.isNullOrBlank()) return
    thread {
        val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
        post {
            if (bitmap != null && tag == url) setImageBitmap(bitmap)
        }
    }
}

/**
 * Runs onClick for a tap, dropping a second tap that comes too soon after the first.
 */
fun View.setBlockingOnClickListener(onClick: () -> Unit) {
    var lastClick = -CLICK_INTERVAL_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            onClick()
        }
    }
}

fun copyToClipboard(context: Context, label: String, text: String) {
    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(label, text))
}
