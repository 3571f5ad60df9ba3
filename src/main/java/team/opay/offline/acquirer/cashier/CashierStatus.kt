/*
 * What a result page shows: the order's status, a message and the error code, passed to the page
 * in its arguments.
 */
package team.opay.offline.acquirer.cashier

import java.io.Serializable

data class CashierStatus(
    val orderStatus: String,
    val message: String = "",
    val code: String = "",
) : Serializable
