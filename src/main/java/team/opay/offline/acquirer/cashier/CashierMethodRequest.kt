/*
 * Serializable request that carries one payment-method code, sent under the JSON name code.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashierMethodRequest(
  @SerializedName("code")
  private val code: String) : Serializable
