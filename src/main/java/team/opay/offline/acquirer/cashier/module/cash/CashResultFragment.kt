/*
 * Result of a cash payment: the amount received and the change to give back, from the arguments
 * CashResultObserver sets. Confirm finishes the activity, which hands back the result already set.
 */
package team.opay.offline.acquirer.cashier.module.cash

import android.os.Bundle
import android.view.View
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.withMinor
import team.opay.offline.acquirer.cashier.CashResultBinding
import team.opay.offline.acquirer.cashier.R

internal class CashResultFragment : BaseFragment(R.layout.fragment_cash_result) {
    private val binding: CashResultBinding by FragmentViewBinding(CashResultBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val amount = arguments?.getString("amount").orEmpty()
        val change = arguments?.getString("reduceAmount").orEmpty()
        binding.amountText.text = getString(R.string.amount_currency_no_blank, amount.withMinor())
        binding.amountReduceText.text = getString(R.string.cash_change, change.withMinor())
        binding.confirmButton.setBlockingOnClickListener {
            fragmentActivity.finish()
        }
    }
}
