/*
 * Network action that polls an order's payment status once.
 */
package team.opay.offline.acquirer.cashier

class FetchPayResultAction(request: OrderPollRequest) :
    ResponseDataAction<OrderPollResponse>({ getApiService().orderPoll(request) })
