/*
 * Reacts to the USSD cash-out pre-request result for a CashFragment. On success it opens
 * CashResultFragment with the amounts, phone and order number, and on error it shows a toast.
 */
package team.opay.offline.acquirer.cashier

import android.os.Bundle

import java.math.BigDecimal

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.replaceFragment
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.cashier.module.cash.CashFragment
import team.opay.offline.acquirer.cashier.module.cash.CashResultFragment

internal class CashResultObserver(private val fragment: CashFragment) : (Resource<BankUssdPreResponse>?) -> Unit {

    override fun invoke(resource: Resource<BankUssdPreResponse>?) {
        when (resource?.status) {
            Status.SUCCESS -> {
                // Amount left after taking paymentAmount off the entered amount. For example, an
                // input of 1000 and a paymentAmount of 50 give "950".
                val reduceAmount = fragment.inputAmount.subtract(BigDecimal(fragment.viewModel.paymentAmount)).toString()
                val amount = fragment.inputAmount.toString()
                val phone = fragment.binding.customerPhone.inputText
                val orderNo = fragment.viewModel.orderNo


                CashResultFragment().apply {
                    arguments = Bundle().apply {
                        putString("reduceAmount", reduceAmount)
                        putString("amount", amount)
                        putString("phone", phone)
                        putString("orderNo", orderNo)
                    }
                    // Swaps the result screen into fragment_container, then records a RESULT_OK
                    // activity result through finishWithResult, while the activity itself stays
                    // open.
                    replaceFragment(fragment.fragmentActivity, R.id.fragment_container, this)
                    fragment.finishWithResult()
                }


            }
            // Loading and a null resource fall through to doNothing.
            Status.ERROR -> showToast(fragment.appContext, resource.error?.message)
            else -> doNothing
        }

    }
}
