/*
 * Body of createCheckOutPayOrder: the order, the chosen payment method and, for RECORD_PAYMENT,
 * the note the merchant recorded.
 */
package team.opay.offline.acquirer.base.base

import com.google.gson.annotations.SerializedName

class BaseCheckoutPayRequest(
    @SerializedName("orderNo")
    var orderNo: String = "",
    @SerializedName("cashierMethod")
    var cashierMethod: String = "",
    @SerializedName("recordPayment")
    var recordPayment: RecordPayment? = null,
) : BaseRequest()
