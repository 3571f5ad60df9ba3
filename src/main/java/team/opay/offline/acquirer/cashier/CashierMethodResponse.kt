/*
 * Holds payment methods as two Gson-mapped lists; each starts empty but is nullable, so an
 * explicit JSON null replaces it.
 */
package team.opay.offline.acquirer.cashier

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashierMethodResponse(
        @SerializedName("payList")
        val payList: ArrayList<CashierMethod>? = arrayListOf(),
        @SerializedName("secondList")
        val secondList: ArrayList<CashierMethod>? = arrayListOf()
) : Serializable
