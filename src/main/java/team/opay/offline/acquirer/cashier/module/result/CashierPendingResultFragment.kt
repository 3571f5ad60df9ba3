/*
 * Shows the pending-transaction screen, with a refresh button that starts a fixed-interval status
 * poll and, for two scenes, a back button. polling is built lazily from pollMaxCount and
 * pollIntervalMillis, so those two fields must be set before polling is first read.
 * showResultFragment cancels polling and swaps in a new result fragment for the given status,
 * carrying over the root fragment's preFragment. A back press sends one order-status query, and
 * PendingResultObserver receives its answer. onDestroy cancels any polling still running.
 */
package team.opay.offline.acquirer.cashier.module.result

import android.os.Bundle
import android.view.View
import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.base.addRemoveFragment
import team.opay.offline.acquirer.base.base.getRootFragment
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.FixedIntervalPolling
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.show
import team.opay.offline.acquirer.cashier.CashierPendingLoadingLambda
import team.opay.offline.acquirer.cashier.CashierPendingResultLambda
import team.opay.offline.acquirer.cashier.CashierStatus
import team.opay.offline.acquirer.cashier.OrderPollRequest
import team.opay.offline.acquirer.cashier.PendingResultObserver
import team.opay.offline.acquirer.cashier.R

class CashierPendingResultFragment : BaseCashierResultFragment() {

    //轮询间隔与次数
    internal var pollMaxCount = 3
    /**
     * 2L * 1000 gives 2000 ms between polls, and the Long arithmetic keeps the value a Long.
     */
    internal var pollIntervalMillis = 2L * 1000

    /**
     * Because it is lazy, changes to pollMaxCount or pollIntervalMillis after the first read of
     * polling have no effect.
     */
    internal val polling by lazy {
        FixedIntervalPolling(
            maxCount = pollMaxCount,
            intervalMillis = pollIntervalMillis,
            loadingLambda = CashierPendingLoadingLambda(this),
            pendingLambda = CashierPendingResultLambda(this)
        )
    }

    companion object {
        @JvmField
        var pollCount = 0
    }

    internal fun showResultFragment(status: String, message: String = "", code: String = "") {
        // Polling is cancelled before the swap, because this fragment is about to be replaced.
        polling.cancelAll()

        val fragment =
            BaseCashierResultFragment.createFragment(CashierStatus(status, message, code))
        val rootFragment = getRootFragment()
        // The new fragment inherits the root's preFragment, which is null when the root is not a
        // BaseFragment.
        fragment.preFragment = (rootFragment as? BaseFragment)?.preFragment
        fragmentActivity.addRemoveFragment(R.id.fragment_container, fragment, rootFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.statusText.text = getString(R.string.transaction_pending)
        binding.iconImage.setImageResource(R.drawable.icon_pending)

        with(binding.pendingCheckButton) {
            show()
            setBlockingOnClickListener {
                // Each manual refresh passes takeoverIfTimeout = true.
                polling.pollTransactionStatus(takeoverIfTimeout = true)
            }
        }

        // The back button is shown only for these two chosen methods and is otherwise left as the
        // layout sets it.
        if (viewModel.cashierMethod == "RECEIVE_MONEY" || viewModel.cashierMethod == "NO_CARD_CASH") {
            with(binding.pendingBackPaymentButton) {
                show()
                setBlockingOnClickListener {
                    // Calling super.onBackPressed skips this class's override, which would poll
                    // order status instead.
                    super.onBackPressed()
                }
            }

        }

    }

    override fun onBackPressed(): Boolean {
        viewModel.requestPayResult(OrderPollRequest(viewModel.orderNo)).addOneShotResourceObserver(
            this, PendingResultObserver(this)
        )
        // Returning true reports the back press as handled, so the base back handling does not run
        // here.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        polling.cancelAll()
    }
}
