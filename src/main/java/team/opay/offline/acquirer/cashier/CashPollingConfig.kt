/*
 * Gson model of polling settings, with a count of 100 and an interval of 1000 when those fields
 * are absent.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

data class CashPollingConfig(
  @SerializedName("pollingCount")
  private val pollingCount: Int = 100,
  @SerializedName("pollingTimeInterval")
  private val pollingTimeInterval: Long? = 1000L,
)
