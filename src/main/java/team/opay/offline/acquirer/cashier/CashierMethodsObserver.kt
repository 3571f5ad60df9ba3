/*
 * Fills the payment-method screen from the method-list resource, with the loading overlay tracking
 * LOADING. On success the title and confirm button take the view model's paymentAmount, the
 * payList entries go to the fragment's list and adapter, and the first entry becomes the default
 * selection. Errors only show a toast.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.base.internal.withMinor
import team.opay.offline.acquirer.cashier.module.CashierFragment

class CashierMethodsObserver(private val fragment: CashierFragment) :
        Function1<Resource<CashierMethodResponse>?, Unit> {

    override fun invoke(resource: Resource<CashierMethodResponse>?) {
        fragment.binding.httpViewGroup.showIf(resource?.status == Status.LOADING)
        when (resource?.status) {
            Status.SUCCESS -> {
                // Only payList is used; a null response or list yields an empty screen and no
                // selection.
                val list = resource.data?.payList ?: listOf<CashierMethod>()
                fragment.binding.cashierAmountText.text = fragment.viewModel.paymentAmount
                fragment.binding.confirmButton.text = fragment.getString(
                        R.string.cashier_confirm,
                        fragment.viewModel.paymentAmount.withMinor()
                )
                // Entries are appended, not replacing earlier ones; SelectedMethodHandler later
                // walks this list to toggle flags.
                fragment.paymentMethods.addAll(list)
                list.getOrNull(0)?.apply {
                    selected = true
                    fragment.selectedMethod = this
                }
                fragment.adapter.apply {
                    items = list
                    notifyDataSetChanged()
                }
            }
            Status.ERROR -> showToast(fragment.appContext, resource.error?.message)
            else -> doNothing
        }
    }
}
