/*
 * The merchant's keys, copied from the host app's manifest meta-data by AcquirerSdk.init.
 */
package team.opay.offline.acquirer.base.http.interceptor

object HttpSecret {
    @JvmField
    var privateKey = ""

    @JvmField
    var publicKey = ""

    @JvmField
    var mapKey = ""

    fun setPrivateKey(key: String) {
        privateKey = key
    }

    fun setPublicKey(key: String) {
        publicKey = key
    }

    fun setMapKey(key: String) {
        mapKey = key
    }
}
