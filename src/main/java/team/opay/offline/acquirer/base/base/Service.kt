/*
 * The amount limits of a service: an amount is invalid when it is not a number or lies outside
 * min..max, both included.
 */
package team.opay.offline.acquirer.base.base

import android.content.Context
import team.opay.offline.acquirer.base.base.amount.MoneyAmount
import team.opay.offline.acquirer.base.internal.withMinor
import team.opay.offline.acquirer.cashier.R

class Service private constructor(private val min: String, private val max: String) {

    fun isMoneyInvalid(money: MoneyAmount): Boolean {
        val amount = money.amount.toBigDecimalOrNull() ?: return true
        return amount < min.toBigDecimal() || amount > max.toBigDecimal()
    }

    fun getServiceLimit(context: Context): String =
        context.getString(R.string.amount_limit, min.withMinor(), max.withMinor())

    companion object {
        fun default(min: String, max: String) = Service(min, max)
    }
}
