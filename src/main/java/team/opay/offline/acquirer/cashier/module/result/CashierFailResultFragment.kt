/*
 * Result screen for a failed payment. It shows the failed title and icon, the status message when
 * one is present, and a cancel and repay button pair. Cancel and Back finish the activity, which
 * hands back the result the base already set. Repay searches the activity's fragment manager for a
 * fragment tagged with CashierFragment's simple name and puts it back into fragment_container. If
 * no such fragment is found, the tap does nothing.
 */
package team.opay.offline.acquirer.cashier.module.result

import android.os.Bundle
import android.view.View

import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.show
import team.opay.offline.acquirer.cashier.CashierStatus
import team.opay.offline.acquirer.cashier.R
import team.opay.offline.acquirer.cashier.module.CashierFragment

class CashierFailResultFragment : BaseCashierResultFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.statusText.text = getString(R.string.transaction_failed)
        binding.iconImage.setImageResource(R.drawable.icon_failed)

        binding.failedButtonGroup.show()
        binding.failCancelButton.setBlockingOnClickListener {
            fragmentActivity.finish()
        }

        binding.failRepayButton.setBlockingOnClickListener {
            // Go back to the first cashier fragment still held by the activity
            val tag = CashierFragment::class.java.simpleName
            // This finds the fragment only if it was added with its simple class name as its tag,
            // and the first match is used.
            for (fragment in fragmentActivity.supportFragmentManager.fragments) {
                if (fragment.tag == tag) {
                    fragmentActivity.supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .show(fragment)
                        .commitAllowingStateLoss()
                    break
                }
            }
        }
    }

    override fun bindStatus(status: CashierStatus?) {
        super.bindStatus(status)

        // A null or empty message leaves the message view in the state the layout gives it.
        if (!status?.message.isNullOrEmpty()) {
            binding.message.show()
            binding.message.text = status?.message
        }
    }

    override fun onBackPressed(): Boolean {
        fragmentActivity.finish()
        return true
    }
}
