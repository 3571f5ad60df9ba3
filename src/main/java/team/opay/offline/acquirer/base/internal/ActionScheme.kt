/*
 * Opens other screens by link: the mini POS, the QR payment, the share screen and web pages are
 * reached through an ACTION_VIEW intent for their link.
 */
package team.opay.offline.acquirer.base.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

object ActionScheme {

    @Suppress("UNUSED_PARAMETER")
    fun getIntent(context: Context, link: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(link))

    fun getIntent(fragment: Fragment, link: String) = getIntent(fragment.requireContext(), link)

    /**
     * Opens the link from any context, in a new task; a link nothing can open is only logged.
     */
    fun open(context: Context, url: String) {
        try {
            context.startActivity(getIntent(context, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Logger.e("No screen opens $url")
        }
    }
}

/**
 * Launches the intent through the launcher; a link nothing can open is only logged.
 */
fun launch(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
    try {
        launcher.launch(intent)
    } catch (e: ActivityNotFoundException) {
        Logger.e("No screen opens ${intent.data}")
    }
}

/**
 * The link without its query: scheme://host/path.
 */
fun Uri.getUrl() = "$scheme://$host${path.orEmpty()}"
