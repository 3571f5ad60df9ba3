/*
 * The note of a recorded payment, such as the payment kind the merchant chose.
 */
package team.opay.offline.acquirer.base.base

import com.google.gson.annotations.SerializedName

data class RecordPayment(
    @SerializedName("text")
    val text: String,
)
