/*
 * Holds the result of polling an order's status, parsed by Gson. It is Serializable, which also
 * requires any objects placed in bannerList to be serializable.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderPollResponse(
    @SerializedName("orderStatus") val orderStatus: String? = null,
    @SerializedName("errorCode") val errorCode: String? = null,
    @SerializedName("errorMsg") val errorMsg: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("fee") val fee: String? = "0",
    @SerializedName("commission") val commission: String? = "0",
    @SerializedName("tradeDate") val tradeDate: String? = null,
    @SerializedName("projectedCommissionMsg") val projectedCommissionMsg: String? = null,
    @SerializedName("projectedCommissionJumpUrl") val projectedCommissionJumpUrl: String? = null,
    @SerializedName("bannerList") val bannerList: ArrayList<*>? = arrayListOf<Any>(),
    @SerializedName("unpaidOrderStatus") val unpaidOrderStatus: String?=null,
): Serializable
