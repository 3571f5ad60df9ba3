/*
 * Holds the SDK's setup, the debug flag, and reads the host app's manifest meta-data.
 */
package team.opay.offline.acquirer.base.internal

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

class ConfigStorage private constructor() {

    var debug = false
        private set

    @Suppress("UNUSED_PARAMETER")
    fun init(application: Application, debug: Boolean) {
        this.debug = debug
    }

    /**
     * The meta-data value under key, of whatever type the manifest gives it, or defaultValue when
     * there is none.
     */
    @Suppress("DEPRECATION")
    fun getMetaDataString(context: Context, key: String, defaultValue: Any?): Any? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key) ?: defaultValue
    }

    companion object {
        private val instance = ConfigStorage()

        fun get() = instance
    }
}
