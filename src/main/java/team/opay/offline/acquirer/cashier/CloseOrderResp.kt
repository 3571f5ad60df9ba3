/*
 * Gson-mapped reply to a close-order call: whether the order closed and its resulting status.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

data class CloseOrderResp(
        @SerializedName("isClosed")
        var isClosed: Boolean,
        @SerializedName("orderStatus")
        val orderStatus: String?
)
