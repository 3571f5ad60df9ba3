/*
 * Result screen for a closed order. It reuses the failed title and icon and shows a fixed
 * close-order message. Both the OK button and Back finish the activity, which delivers the result
 * the base set earlier.
 */
package team.opay.offline.acquirer.cashier.module.result

import android.os.Bundle
import android.view.View

import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.show
import team.opay.offline.acquirer.cashier.CashierStatus
import team.opay.offline.acquirer.cashier.R

class CashierCloseResultFragment : BaseCashierResultFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.statusText.text = getString(R.string.transaction_failed)
        binding.iconImage.setImageResource(R.drawable.icon_failed)

        binding.successOkButton.show()
        binding.successOkButton.setBlockingOnClickListener {
            fragmentActivity.finish()
        }
    }

    override fun bindStatus(status: CashierStatus?) {
        super.bindStatus(status)

        // status.message is ignored here, and the text is always the fixed close-order resource.
        binding.message.show()
        binding.message.text = getString(R.string.cashier_close_order_message)
    }

    override fun onBackPressed(): Boolean {
        fragmentActivity.finish()
        return true
    }
}
