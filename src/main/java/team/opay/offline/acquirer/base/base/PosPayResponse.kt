/*
 * The answer a POS or QR payment screen returns as JSON: the payment's status and message, whether
 * it created the order, and how to poll for the result.
 */
package team.opay.offline.acquirer.base.base

import com.google.gson.annotations.SerializedName

data class PosPayResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("createOrderStatus")
    val createOrderStatus: Boolean? = null,
    @SerializedName("pollingCount")
    val pollingCount: Int? = null,
    @SerializedName("pollingTimeInterval")
    val pollingTimeInterval: Long? = null,
)
