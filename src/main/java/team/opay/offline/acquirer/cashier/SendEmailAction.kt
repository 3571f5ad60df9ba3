/*
 * Network action that emails a payment link through generatePaylink on the shared
 * CashierApiHolder service. It keeps only the response's data field and returns that value
 * unchanged on success.
 */
package team.opay.offline.acquirer.cashier

class SendEmailAction(request: SendEmailRequest) :
    ResponseDataAction<Any>({ getApiService().generatePayLink(request) })
