/*
 * Colours the status bar and switches its icons to dark for a light bar.
 */
package team.opay.offline.acquirer.base.internal

import android.app.Activity
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

object StatusBarUtil {

    /**
     * alpha (0..255) darkens the colour towards black; 0 keeps it as it is.
     */
    @Suppress("DEPRECATION")
    fun setColor(activity: Activity, color: Int, alpha: Int) {
        activity.window.statusBarColor = ColorUtils.blendARGB(color, 0xFF000000.toInt(), alpha / 255f)
    }

    fun setLightMode(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = true
    }
}
