/*
 * Routes an order-poll resource to a BaseCashierFragment: successful data goes to
 * onCashierResponse, while an error both shows a toast and passes the error message and API code
 * to onStatusChanged. Loading, null and data-less success resources are ignored.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.cashier.module.BaseCashierFragment

class CashierResultObserver(private val fragment: BaseCashierFragment) : (Resource<OrderPollResponse>?) -> Unit {

    override fun invoke(resource: Resource<OrderPollResponse>?) {
        when (resource?.status) {
            Status.SUCCESS -> resource.data?.let { fragment.onCashierResponse(it) }
            Status.ERROR -> {
                showToast(fragment.appContext, resource.error?.message)
                fragment.onStatusChanged(resource.error?.message, resource.error?.apiCode)
            }
            else -> doNothing
        }
    }
}
