/*
 * Response body with a pre-order tip, countdown text and polling settings; fields the JSON omits
 * keep their defaults, for example 100 polls 1000 ms apart.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

data class AccountOtpResponse(
        @SerializedName("preOrderSuccessTip") val preOrderSuccessTip:String = "",
        @SerializedName("countdown") val countdown:String ="",
        @SerializedName("pollingCount") val  pollingCount:Int = 100,
        @SerializedName("pollingTimeInterval")val pollingTimeInterval:Long? = 1000

)
