/*
 * The cashier requests that outlive one screen; sendEmail emails a payment link.
 */
package team.opay.offline.acquirer.cashier

class CashierRepository {
    fun sendEmail(params: SendEmailRequest) = SendEmailAction(params)
}
