/*
 * Holds the payment-code response parsed by Gson. Each field keeps its default value when the JSON
 * leaves that field out.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

data class OpaycodeResponse(
    @SerializedName("amount") val amount: String = "",
    @SerializedName("code") val code: String = "",
    @SerializedName("expireTime") val expireTime: Int? = null,
    @SerializedName("pollingCount") val pollingCount: Int = 100,
    @SerializedName("pollingTimeInterval") val pollingTimeInterval: Long? = 1000,
)
