/*
 * Network action that creates the checkout order for the chosen payment method and returns the
 * CashierOrder with that method's block.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest

class CreateOrderAction(request: BaseCheckoutPayRequest) :
    ResponseDataAction<CashierOrder>({ getApiService().createCheckOutPayOrder(request) })
