/*
 * Takes a cash payment: shows the amount due, and the user types the amount received and the
 * customer's phone. Confirm sends the pre-request with method CASH and the amount received, and
 * CashResultObserver opens the result with the change. An empty amount only shows an error on its
 * field.
 */
package team.opay.offline.acquirer.cashier.module.cash

import android.os.Bundle
import android.view.View
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import java.math.BigDecimal
import team.opay.offline.acquirer.base.base.amount.MoneyAmount
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.withMinor
import team.opay.offline.acquirer.cashier.BankUssdPreRequest
import team.opay.offline.acquirer.cashier.CashResultObserver
import team.opay.offline.acquirer.cashier.CashierCashBinding
import team.opay.offline.acquirer.cashier.R
import team.opay.offline.acquirer.cashier.module.BaseCashierFragment

internal class CashFragment : BaseCashierFragment(R.layout.cashier_fragment_cash) {
    val binding: CashierCashBinding by FragmentViewBinding(CashierCashBinding::class.java, this)

    /**
     * The amount received as typed; zero while the field holds no number.
     */
    val inputAmount: BigDecimal
        get() = binding.actualAmount.inputText.toBigDecimalOrNull() ?: BigDecimal.ZERO

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.receiveAmount.text = getString(R.string.amount_currency_no_blank, viewModel.paymentAmount.withMinor())
        binding.actionConfirm.setBlockingOnClickListener {
            val amount = binding.actualAmount.inputText
            if (amount.isEmpty()) {
                binding.actualAmount.setErrorText(getString(R.string.cashier_enter_amount_received))
            } else {
                binding.actualAmount.setErrorText("")
                viewModel.requestBankUssdPre(BankUssdPreRequest("CASH", MoneyAmount(amount)))
                    .addOneShotResourceObserver(viewLifecycleOwner, CashResultObserver(this))
            }
        }
    }
}
