/*
 * A request to poll one order by its number, built on BaseRequest.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

import team.opay.offline.acquirer.base.base.BaseRequest

data class OrderPollRequest(
    @SerializedName("orderNo") val orderNo: String,
) : BaseRequest()
