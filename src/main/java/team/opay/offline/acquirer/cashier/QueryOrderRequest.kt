/*
 * Request body naming one order by its number for queryOrderAndCode. Equality and hash depend only
 * on orderNo, so two requests for the same order are equal.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

import team.opay.offline.acquirer.base.base.BaseRequest

class QueryOrderRequest(
    @SerializedName("orderNo") private val orderNo: String
) : BaseRequest() {
    override fun toString(): String {
        return "QueryOrderReq(orderNo=$orderNo)"
    }

    override fun hashCode(): Int = orderNo.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryOrderRequest) return false
        if (orderNo != other.orderNo) return false
        return true
    }
}
