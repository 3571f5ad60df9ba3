/*
 * Gson-mapped reply to creating a checkout order: an order number, one optional detail object per
 * payment channel and a close status. Every field is mutable and defaults to null, so callers read
 * whichever channel block the server filled and must null-check the rest.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so equality is by identity.
 */
class CashierOrder(
        @SerializedName("orderNo")
        var orderNo: String? = null,
        @SerializedName("bankCard")
        var bankCard: BankCardInfo? = null,
        @SerializedName("bankTransfer")
        var bankTransfer: BankTransferInfo? = null,
        @SerializedName("bankUssdData")
        var bankUssdData: BankUssdInfo? = null,
        @SerializedName("cash")
        var cash: CashPollingConfig? = null,
        @SerializedName("opayAccountOtp")
        var opayAccountOtp: AccountOtpResponse? = null,
        @SerializedName("opayCode")
        var opayCode: OpaycodeResponse? = null,
        @SerializedName("opayQrCard")
        var opayQrCard: OpayQrCardInfo? = null,
        @SerializedName("opayUssd")
        var opayUssd: OpayUssdInfo? = null,
        @SerializedName("paymentLink")
        var paymentLink: PaymentLinkResponse? = null,
        @SerializedName("paymentQr")
        var paymentQr: CashierPaymentInfo? = null,
        @SerializedName("recordPayment")
        var recordPayment: RecordPaymentInfo? = null,
        @SerializedName("closeOrderStatus")
        var closeOrderStatus: String? = null
)
