/*
 * Holds a payment-link response parsed by Gson, with defaults for fields the JSON leaves out. As a
 * plain class it has no data-class equals or copy, and expireTime can still be changed after
 * parsing.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

class PaymentLinkResponse(
    @SerializedName("amount") val amount: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("hint") val hint: String = "",
    @SerializedName("paymentLinkShareDesc") val paymentLinkShareDesc: String = "",
    @SerializedName("pollingCount") val pollingCount: Int = 100,
    @SerializedName("pollingTimeInterval") val pollingTimeInterval: Long? = 1000,
    @SerializedName("expireTime") var expireTime: Long = 0,
)
