/*
 * Reacts to the bank USSD order request for BankUssdFragment. While loading, it shows the loading
 * view. On an error, it shows a toast and re-checks the order status. On success, it lists the
 * banks with their USSD codes, fills the overlay's amount and time, applies the server's polling
 * settings and starts polling.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.base.internal.withMinor
import team.opay.offline.acquirer.cashier.module.bankUssd.BankUssdFragment

internal class BankUssdStatusObserver(
    private val fragment: BankUssdFragment,
) : (Resource<CashierOrder>?) -> Unit {

    override fun invoke(resource: Resource<CashierOrder>?) {
        val binding = fragment.binding
        binding.httpViewGroup.showIf(resource?.status == Status.LOADING)

        when (resource?.status) {
            Status.ERROR -> {
                fragment.appContext.showToast(resource.error?.message)
                fragment.checkOrderStatus()
            }
            Status.SUCCESS -> {
                val ussdData = resource.data?.bankUssdData
                if (ussdData != null) {
                    fragment.adapter.apply {
                        items = ussdData.bankList.orEmpty()
                        notifyDataSetChanged()
                    }
                    binding.bankUssdOverlay.ussdCodeAmount.text = fragment.getString(
                        R.string.amount_currency_no_blank,
                        ussdData.amount.orEmpty().withMinor()
                    )
                    binding.bankUssdOverlay.ussdTime.text = ussdData.time
                    fragment.setPollingConfig(ussdData.pollingCount, ussdData.pollingTimeInterval)
                    fragment.forcePolling()
                }
                fragment.finishWithResult()
            }
            else -> doNothing
        }
    }
}
