/*
 * Shows the USSD bank payment screen. It sets up a recycler view with a BankUssdAdapter and
 * requests the checkout order for the view model's order number with method NO_CARD_CASH. It then
 * reacts to order status responses delivered through onCashierResponse, either showing a result or
 * continuing to poll. The back press and the toolbar's navigation button both close the order
 * instead of leaving directly. An overlay fades in as the content scrolls, and the loading view is
 * shown while polling or loading.
 */
package team.opay.offline.acquirer.cashier.module.bankUssd

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.base.dp2px
import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.ActionScheme
import team.opay.offline.acquirer.base.internal.hide
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.show
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.cashier.BankListItemDecoration
import team.opay.offline.acquirer.cashier.BankUssdAdapter
import team.opay.offline.acquirer.cashier.BankUssdBinding
import team.opay.offline.acquirer.cashier.HelpUrls
import team.opay.offline.acquirer.cashier.OrderPollResponse
import team.opay.offline.acquirer.cashier.BankUssdStatusObserver
import team.opay.offline.acquirer.cashier.R
import team.opay.offline.acquirer.cashier.module.BaseCashierFragment

internal class BankUssdFragment : BaseCashierFragment(R.layout.fragment_bank_ussd) {
    val binding: BankUssdBinding by FragmentViewBinding(BankUssdBinding::class.java, this)

    /**
     * Scroll distance of 68 dp, converted to pixels, at which the overlay reaches full opacity.
     */
    private val overlayThresholdPx = dp2px(68)
    /**
     * Built on first access, which happens when onActivityCreated attaches it to the recycler
     * view.
     */
    val adapter by lazy { BankUssdAdapter() }

    // Fades the overlay in while the content scrolls up to the threshold.
    private fun onScrollChanged(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // A scroll position at or above the top hides the overlay entirely rather than leaving it
        // at zero alpha.
        if (scrollY <= 0) {
            binding.bankUssdOverlay.root.hide()
        } else if (scrollY >= overlayThresholdPx) {
            binding.bankUssdOverlay.root.show()
            binding.bankUssdOverlay.root.alpha = 1.0f
        } else {
            binding.bankUssdOverlay.root.show()
            // Alpha rises linearly between the bounds. For example, with a 136 px threshold (68 dp
            // at density 2), a scrollY of 34 gives an alpha of 0.25.
            binding.bankUssdOverlay.root.alpha = scrollY / overlayThresholdPx.toFloat()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nestedScrollView.setOnScrollChangeListener(::onScrollChanged)

        binding.actionBar.setNavigationOnClickListener {
            closeOrder()
        }
        binding.checkPaymentStatus.setBlockingOnClickListener {
            forcePolling()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.actionBar.setActionButton(R.drawable.ic_question) {
            ActionScheme.open(appContext, HelpUrls.helpUrl)
        }

        binding.bankRecyclerView.let { rcv ->
            rcv.adapter = adapter
            rcv.layoutManager = LinearLayoutManager(appContext)
            rcv.addItemDecoration(BankListItemDecoration())
        }

        // The observer is added once on the view lifecycle, and BankUssdStatusObserver handles the
        // checkout result.
        viewModel.requestCheckoutOrder(BaseCheckoutPayRequest().also {
            it.orderNo = viewModel.orderNo
            it.cashierMethod = "NO_CARD_CASH"
        }).addOneShotResourceObserver(viewLifecycleOwner, BankUssdStatusObserver(this))
    }

    override fun onCashierResponse(response: OrderPollResponse) {
        super.onCashierResponse(response)

        // Status strings are matched exactly, so any other status is ignored and nothing changes
        // on screen.
        when (response.orderStatus) {
            "SUCCESS" -> {
                showResult("SUCCESS")
            }
            "PENDING" -> {
                checkPolling()
            }
            "FAIL" -> {
                // A missing message or code becomes an empty string before being passed to
                // showResult.
                val errorMsg = response.errorMsg.orEmpty()
                val errorCode = response.errorCode.orEmpty()
                showResult("FAIL", errorMsg, errorCode)
            }
            "CLOSE" -> {
                // A CLOSE order is reported as closed only when unpaidOrderStatus is also CLOSE.
                // Otherwise it is shown as a failure with the close-checkout message.
                if (response.unpaidOrderStatus == "CLOSE") {
                    showResult("CLOSE")
                } else {
                    showResult("FAIL", getString(R.string.cashier_close_checkout_message))
                }
            }
            else -> doNothing
        }
    }

    /**
     * Back presses go through the same order close as the toolbar's navigation button.
     */
    override fun onBackPressed(): Boolean {
        closeOrder()
        return true
    }

    override fun onPollingChanged(polling: Boolean) {
        // Polling and loading toggle the same httpViewGroup, so whichever callback fires last
        // decides its visibility. For example, loading turning false while polling is still true
        // hides it.
        binding.httpViewGroup.showIf(polling)
    }

    override fun onLoadingChanged(loading: Boolean) {
        binding.httpViewGroup.showIf(loading)
    }
}
