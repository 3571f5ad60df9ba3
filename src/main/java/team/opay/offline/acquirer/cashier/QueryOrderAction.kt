/*
 * Network action that queries an order's status and codes.
 */
package team.opay.offline.acquirer.cashier

class QueryOrderAction(request: QueryOrderRequest) :
    ResponseDataAction<QueryOrderResponse>({ getApiService().queryOrderAndCode(request) })
