/*
 * Reacts to each order-poll resource on the pending-result screen: the loading overlay shows only
 * while the status is LOADING. A successful poll returns the order status and error fields through
 * the fragment and closes its activity, and an error only shows a toast.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.cashier.module.result.CashierPendingResultFragment

internal class PendingResultObserver(private val fragment: CashierPendingResultFragment) :
        Function1<Resource<OrderPollResponse>?, Unit> {

    override fun invoke(resource: Resource<OrderPollResponse>?) {
        fragment.binding.httpViewGroup.showIf(resource?.status == Status.LOADING)
        when (resource?.status) {
            Status.SUCCESS -> {
                // A SUCCESS with null data neither returns a result nor finishes the activity.
                resource.data?.let {
                    fragment.returnResult(it.orderStatus, it.errorCode, it.errorMsg)
                    fragment.fragmentActivity.finish()
                }
            }
            Status.ERROR -> showToast(fragment.appContext, resource.error?.message)
            else -> doNothing
        }
    }
}
