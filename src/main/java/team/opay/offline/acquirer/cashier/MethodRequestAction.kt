/*
 * Network action that fetches the payment methods the merchant has enabled.
 */
package team.opay.offline.acquirer.cashier

class MethodRequestAction(request: CashierMethodRequest) :
    ResponseDataAction<CashierMethodResponse>({ getApiService().getOpenMerchantPayWay(request) })
