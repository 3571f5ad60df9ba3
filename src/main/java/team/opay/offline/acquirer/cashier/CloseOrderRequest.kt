/*
 * Request body carrying the number of the order to close, serialized as orderNo on top of
 * BaseRequest.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName
import team.opay.offline.acquirer.base.base.BaseRequest

data class CloseOrderRequest(
        @SerializedName("orderNo")
        val orderNo: String
) : BaseRequest()
