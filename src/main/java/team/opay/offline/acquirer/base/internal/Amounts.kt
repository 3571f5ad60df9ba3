/*
 * Formats an amount for display with thousands separators and two decimals: "1000" becomes
 * "1,000.00". Text that is not a number is returned as it is.
 */
package team.opay.offline.acquirer.base.internal

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun String.withMinor(): String {
    val amount = toBigDecimalOrNull() ?: return this
    return DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US)).format(amount)
}
