/*
 * Reacts to the RECORD_PAYMENT order that RecordPaymentFragment creates: success opens the
 * SUCCESS result page, an error only shows a toast.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.cashier.module.recordPayment.RecordPaymentFragment

class RecordPaymentResultObserver(private val fragment: RecordPaymentFragment) : (Resource<CashierOrder>?) -> Unit {

    override fun invoke(resource: Resource<CashierOrder>?) {
        when (resource?.status) {
            Status.SUCCESS -> fragment.showResult("SUCCESS")
            Status.ERROR -> showToast(fragment.appContext, resource.error?.message)
            else -> doNothing
        }
    }
}
