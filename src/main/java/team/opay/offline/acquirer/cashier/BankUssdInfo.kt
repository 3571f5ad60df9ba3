/*
 * The bank USSD block of a CashierOrder: the banks with the code to dial at each, the amount and
 * how long the codes stay valid, and how to poll for the payment.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

data class BankUssdInfo(
    @SerializedName("bankList")
    val bankList: List<BankInfo>? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("pollingCount")
    val pollingCount: Int? = null,
    @SerializedName("pollingTimeInterval")
    val pollingTimeInterval: Long? = null,
)
