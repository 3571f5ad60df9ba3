/*
 * Carries a payment outcome as four optional strings, read by Gson and also writable as a JSON
 * object by hand.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

data class PayResult(
        @SerializedName("orderStatus")
        val orderStatus: String? = null,
        @SerializedName("errorCode")
        val errorCode: String? = null,
        @SerializedName("errorMsg")
        val errorMsg: String? = null,
        @SerializedName("cashierMethod")
        val cashierMethod: String? = null
) {
    /**
     * Each value goes in through %s inside quotes, so a null field is written as the string "null"
     * rather than JSON null.
     */
    fun toJsonString() = String.format(
            "{\"orderStatus\": \"%s\"," +
                    "\"errorCode\": \"%s\"," +
                    "\"errorMsg\": \"%s\"," +
                    "\"cashierMethod\": \"%s\"}",
            orderStatus, errorCode, errorMsg, cashierMethod)
}
