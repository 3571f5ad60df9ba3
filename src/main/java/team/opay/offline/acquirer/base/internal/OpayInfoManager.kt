/*
 * Keeps the order the host app passed to the cashier as infoJson.
 */
package team.opay.offline.acquirer.base.internal

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

data class OpayInfo(
    @SerializedName("orderNo")
    val orderNo: String? = null,
    @SerializedName("paymentAmount")
    val paymentAmount: String? = null,
    /**
     * Seconds until the order expires.
     */
    @SerializedName("orderExpireTime")
    val orderExpireTime: Long? = null,
    @SerializedName("userName")
    val userName: String? = null,
)

object OpayInfoManager {

    var opayInfo: OpayInfo? = null
        private set

    /**
     * Parses and keeps the info; missing or unparsable JSON keeps null.
     */
    fun jsonToInfo(json: String?): OpayInfo? {
        opayInfo = try {
            Gson().fromJson(json, OpayInfo::class.java)
        } catch (e: JsonParseException) {
            null
        }
        return opayInfo
    }
}
