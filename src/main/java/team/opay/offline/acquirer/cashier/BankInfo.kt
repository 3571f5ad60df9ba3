/*
 * One bank of a USSD payment and the code its customers dial.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

data class BankInfo(
    @SerializedName("bankName")
    val bankName: String? = null,
    @SerializedName("ussd")
    val ussd: String? = null,
)
