/*
 * Gson data holder for a cashier payment, covering amount, URL, business name, expiry and polling
 * settings, with Kotlin defaults such as 100 polls 1000 ms apart.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName

class CashierPaymentInfo(
    @SerializedName("amount") private val amount: String = "",
    @SerializedName("url") private val url: String = "",
    @SerializedName("businessName") private val businessName: String? = "",
    @SerializedName("expireTime") private val expireTime: Int? = null,
    @SerializedName("pollingCount") private val pollingCount: Int = 100,
    @SerializedName("pollingTimeInterval") private val pollingTimeInterval: Long? = 1000L
)
