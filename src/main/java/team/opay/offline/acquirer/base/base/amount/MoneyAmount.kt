/*
 * An amount of money as the user typed it or the server sent it, in major units ("1000.50").
 */
package team.opay.offline.acquirer.base.base.amount

import com.google.gson.annotations.SerializedName

data class MoneyAmount(
    @SerializedName("amount")
    val amount: String,
)
