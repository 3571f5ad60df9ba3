/*
 * The bank-transfer block of a CashierOrder: the account to pay into, the remark code the payer
 * adds (shown only when showRemarkCode), the remark and expiry texts (HTML) and how to poll for
 * the transfer.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

data class BankTransferInfo(
    @SerializedName("accountNumber")
    val accountNumber: String? = null,
    @SerializedName("remarkCode")
    val remarkCode: String? = null,
    @SerializedName("remark")
    val remark: String? = null,
    @SerializedName("showRemarkCode")
    val showRemarkCode: Boolean = false,
    @SerializedName("expireText")
    val expireText: String? = null,
    @SerializedName("pollingCount")
    val pollingCount: Int? = null,
    @SerializedName("pollingTimeInterval")
    val pollingTimeInterval: Long? = null,
)
