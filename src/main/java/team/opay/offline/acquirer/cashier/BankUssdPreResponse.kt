/*
 * Gson response for the bank USSD pre-step; orderNo stays null when the field is absent.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

data class BankUssdPreResponse(
  @SerializedName("orderNo")
  val orderNo: String? = null
)
