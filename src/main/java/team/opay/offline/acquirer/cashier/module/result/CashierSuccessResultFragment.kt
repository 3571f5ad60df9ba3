/*
 * Shows the successful-transaction screen, where both the OK button and a back press finish the
 * whole hosting activity instead of returning to earlier fragments.
 */
package team.opay.offline.acquirer.cashier.module.result

import android.os.Bundle
import android.view.View
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.show
import team.opay.offline.acquirer.cashier.R

internal class CashierSuccessResultFragment : BaseCashierResultFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.statusText.text = getString(R.string.transaction_successful)
        binding.iconImage.setImageResource(R.drawable.icon_success)

        with(binding.successOkButton) {
            show()
            setBlockingOnClickListener {
                fragmentActivity.finish()
            }
        }

    }

    override fun onBackPressed(): Boolean {
        // Returning true after finish marks the back press as handled.
        fragmentActivity.finish()
        return true
    }
}
