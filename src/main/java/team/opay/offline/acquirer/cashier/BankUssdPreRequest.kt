/*
 * Gson request body for a bank USSD pre-step, made of a client source and an order amount.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName
import team.opay.offline.acquirer.base.base.BaseRequest
import team.opay.offline.acquirer.base.base.amount.MoneyAmount

data class BankUssdPreRequest(
  @SerializedName("clientSource")
  private val clientSource: String,
  @SerializedName("orderAmount")
  val orderAmount: MoneyAmount) : BaseRequest()
