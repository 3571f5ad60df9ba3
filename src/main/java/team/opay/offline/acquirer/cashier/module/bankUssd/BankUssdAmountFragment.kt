/*
 * Collects an amount for a USSD bank payment. When the user confirms the input with the keyboard's
 * done action, the amount is checked against the limits held by a Service. Only a valid amount is
 * sent as a pre-request through the activity-scoped CashierViewModel. An AmountResultObserver
 * observes the result once on the view lifecycle and is also given the request that was sent.
 */
package team.opay.offline.acquirer.cashier.module.bankUssd

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.base.Service
import team.opay.offline.acquirer.base.base.amount.MoneyAmount
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.cashier.AmountResultObserver
import team.opay.offline.acquirer.cashier.BankUssdAmountBinding
import team.opay.offline.acquirer.cashier.BankUssdPreRequest
import team.opay.offline.acquirer.cashier.CashierViewModel
import team.opay.offline.acquirer.cashier.R

internal class BankUssdAmountFragment : BaseFragment(R.layout.fragment_bank_ussd_amount) {
    val binding: BankUssdAmountBinding by FragmentViewBinding(BankUssdAmountBinding::class.java, this)
    /**
     * Obtained from the hosting activity rather than owned by this fragment, so its state outlives
     * this fragment's view.
     */
    val viewModel by activityViewModels<CashierViewModel>()

    /**
     * Holds the limits used by validateAmount, which asks it whether an amount is invalid and for
     * the limit text to show as the error.
     */
    private var service = Service.default(
        "2",
        "1000000",
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.inputAmount.actionDone {
            // An invalid amount stops here, so no request is sent and only the error shown by
            // validateAmount changes.
            if (validateAmount()) {
                val request = BankUssdPreRequest(
                    clientSource = "USSD",
                    orderAmount = MoneyAmount(binding.inputAmount.inputText),
                )
                viewModel.requestBankUssdPre(request)
                    .addOneShotResourceObserver(viewLifecycleOwner, AmountResultObserver(this, request))
            }
        }
    }

    private fun validateAmount(): Boolean {
        val invalid = service.isMoneyInvalid(MoneyAmount(binding.inputAmount.inputText))
        // Marks the field activated while the amount is invalid and clears the error text once it
        // is valid, so correcting the amount removes an earlier error.
        binding.inputAmount.isActivated = invalid
        binding.inputAmount.setErrorText(if (invalid) service.getServiceLimit(appContext) else "")
        return !invalid
    }
}
