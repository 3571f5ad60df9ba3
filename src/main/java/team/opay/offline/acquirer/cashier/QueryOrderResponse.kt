/*
 * Result of queryOrderAndCode as filled by Gson. It holds bank list, business name, code and its
 * expiry, order status, payment link, method, polling settings, QR tips, timeout and amount. Every
 * field is private and only orderStatus has a getter, so the rest are seen only through toString,
 * equals and hashCode.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

import team.opay.offline.acquirer.base.base.amount.MoneyAmount

class QueryOrderResponse {
    @SerializedName("bankList")
    private var bankList: List<BankInfo>? = null

    @SerializedName("businessName")
    private var businessName: String? = null

    @SerializedName("code")
    private var code: String? = null

    @SerializedName("codeExpire")
    private var codeExpire: String? = null

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("orderStatus")
    private var orderStatus: String? = null

    fun getOrderStatus(): String? {
        return orderStatus
    }

    @SerializedName("payLinkUrl")
    private var payLinkUrl: String? = null

    @SerializedName("payMethod")
    private var payMethod: String? = null

    /**
     * The Int and Long fields stay 0 when the JSON omits them, while the nullable fields stay
     * null.
     */
    @SerializedName("pollingCount")
    private var pollingCount = 0

    @SerializedName("pollingTimeInterval")
    private var pollingTimeInterval: Long = 0

    @SerializedName("qrTips")
    private var qrTips: String? = null

    @SerializedName("timeOut")
    private var timeOut = 0

    /**
     * The serialized name keeps the spelling waitPayAmout, and Gson fills this field only under
     * that exact key.
     */
    @SerializedName("waitPayAmout")
    private var waitPayAmount: MoneyAmount? = null

    override fun toString(): String {

        // The output labels timeOut as expireTime and waitPayAmount as payAmount, and it prints
        // the whole bank list.
        return "QueryOrderResp(bankList=" + bankList + ", businessName=" + businessName + ", code=" + code + ", codeExpire=" + codeExpire + ", message=" + message + ", orderStatus=" + orderStatus + ", payLinkUrl=" + payLinkUrl + ", payMethod=" + payMethod + ", pollingCount=" + pollingCount + ", pollingTimeInterval=" + pollingTimeInterval + ", qrTips=" + qrTips + ", expireTime=" +
                timeOut + ", payAmount=" + waitPayAmount + ')'
    }

    /**
     * Folds the fields in declaration order as result*31 + field hash, with null counting as 0.
     * For example, if every field is null or zero except pollingCount = 2, the result is 2, then
     * multiplied by 31 four more times, giving 1847042. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + (bankList?.hashCode() ?: 0)
        result = result * 31 + (businessName?.hashCode() ?: 0)
        result = result * 31 + (code?.hashCode() ?: 0)
        result = result * 31 + (codeExpire?.hashCode() ?: 0)
        result = result * 31 + (message?.hashCode() ?: 0)
        result = result * 31 + (orderStatus?.hashCode() ?: 0)
        result = result * 31 + (payLinkUrl?.hashCode() ?: 0)
        result = result * 31 + (payMethod?.hashCode() ?: 0)
        result = result * 31 + pollingCount
        result = result * 31 + pollingTimeInterval.hashCode()
        result = result * 31 + (qrTips?.hashCode() ?: 0)
        result = result * 31 + timeOut
        result = result * 31 + (waitPayAmount?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same thirteen fields that hashCode uses, so equal objects hash alike. bankList
     * is compared element by element, and waitPayAmount uses MoneyAmount's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryOrderResponse) return false
        if (bankList != other.bankList) return false
        if (businessName != other.businessName) return false
        if (code != other.code) return false
        if (codeExpire != other.codeExpire) return false
        if (message != other.message) return false
        if (orderStatus != other.orderStatus) return false
        if (payLinkUrl != other.payLinkUrl) return false
        if (payMethod != other.payMethod) return false
        // Chains the last five checks, and the result comes from the waitPayAmount comparison once
        // all the others match.
        return if (pollingCount != other.pollingCount) false else if (pollingTimeInterval != other.pollingTimeInterval) false else if (qrTips != other.qrTips) false else if (timeOut != other.timeOut) false else waitPayAmount == other.waitPayAmount
    }
}
