/*
 * Reacts to the USSD pre-order sent from BankUssdAmountFragment. The loading overlay shows while
 * it runs. On success the returned order number and the amount sent become the view model's order
 * and amount, and BankUssdFragment opens for that order over the amount screen. An error only
 * shows a toast.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.base.addHideFragment
import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.cashier.module.bankUssd.BankUssdAmountFragment
import team.opay.offline.acquirer.cashier.module.bankUssd.BankUssdFragment

internal class AmountResultObserver(
    private val fragment: BankUssdAmountFragment,
    private val request: BankUssdPreRequest,
) : (Resource<BankUssdPreResponse>?) -> Unit {

    override fun invoke(resource: Resource<BankUssdPreResponse>?) {
        fragment.binding.httpViewGroup.showIf(resource?.status == Status.LOADING)
        when (resource?.status) {
            Status.SUCCESS -> {
                fragment.viewModel.orderNo = resource.data?.orderNo.orEmpty()
                fragment.viewModel.paymentAmount = request.orderAmount.amount
                val ussdFragment = BankUssdFragment().apply { preFragment = fragment }
                fragment.fragmentActivity.addHideFragment(R.id.fragment_container, ussdFragment, fragment)
            }
            Status.ERROR -> showToast(fragment.appContext, resource.error?.message)
            else -> doNothing
        }
    }
}
