/*
 * Gson and Serializable model of one payment method. The JSON code maps to code, which
 * defaults to CASH. selected is mutable and has no SerializedName, so Gson matches it by its field
 * name.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashierMethod(
  @SerializedName("code")
  val code: String = "CASH",
  @SerializedName("icon")
  val icon: String? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("desc")
  val desc: String? = null,
  @SerializedName("cornerUrl")
  val cornerUrl: String? = null,
  var selected: Boolean = false
) : Serializable
