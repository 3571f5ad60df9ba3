/*
 * Body of generatePaylink: the address to email and the payment link to send there.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName
import team.opay.offline.acquirer.base.base.BaseRequest

data class SendEmailRequest(
    @SerializedName("toAddr")
    val toAddr: String,
    @SerializedName("shareLink")
    val shareLink: String,
) : BaseRequest()
