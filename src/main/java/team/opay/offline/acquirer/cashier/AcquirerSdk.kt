/*
 * Sets up the SDK. init prepares ConfigStorage with the debug flag, then copies the private key,
 * public key and map API key from the app's manifest meta-data into HttpSecret.
 */
package team.opay.offline.acquirer.cashier

import android.app.Application

import androidx.annotation.Keep

import team.opay.offline.acquirer.base.http.interceptor.HttpSecret
import team.opay.offline.acquirer.base.internal.ConfigStorage
import team.opay.offline.acquirer.base.internal.Logger

@Keep
object AcquirerSdk {

    fun init(application: Application, debug: Boolean = false) {
        // ConfigStorage is set up first because setInfoData reads the meta-data through it.
        ConfigStorage.get().init(application, debug)
        setInfoData(application)
    }

    private fun setInfoData(context: Application) {
        val privateKey = ConfigStorage.get()
            .getMetaDataString(context, "privateKey", "") as? String
        val publicKey = ConfigStorage.get()
            .getMetaDataString(context, "publicKey", "") as? String
        val mapKey=ConfigStorage.get()
            .getMetaDataString(context, "com.google.android.geo.API_KEY", "") as? String
        // The private key value is masked so it never reaches the log
        Logger.e("AcquirerSdk privateKey=${if (privateKey.isNullOrEmpty()) privateKey else "***"}\npublicKey=$publicKey")
        // A missing or non-String meta-data value becomes an empty string, so HttpSecret never
        // receives null.
        HttpSecret.setPrivateKey(privateKey ?: "")
        HttpSecret.setPublicKey(publicKey ?: "")
        HttpSecret.setMapKey(mapKey ?: "")
    }
}
