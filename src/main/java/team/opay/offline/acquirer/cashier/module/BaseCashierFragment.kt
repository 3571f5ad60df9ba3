/*
 * Base for cashier screens that share the activity's CashierViewModel and drive the order status:
 * it polls the transaction at a fixed interval, closes or re-checks the order, and moves to a
 * result page that hides the root fragment. Each network call uses a one-shot observer that
 * reports loading through onLoadingChanged and branches on the order status string. Subclasses
 * hook in through the open callbacks. setPollingConfig must run before polling is first used,
 * because the poller reads the config only once.
 */
package team.opay.offline.acquirer.cashier.module

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels

import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.base.addHideFragment
import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.getRootFragment
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.FixedIntervalPolling
import team.opay.offline.acquirer.cashier.CashierLoadingLambda
import team.opay.offline.acquirer.cashier.CashierResultObserverLambda
import team.opay.offline.acquirer.cashier.CashierStatus
import team.opay.offline.acquirer.cashier.CashierViewModel
import team.opay.offline.acquirer.cashier.CloseOrderAction
import team.opay.offline.acquirer.cashier.CloseOrderRequest
import team.opay.offline.acquirer.cashier.OrderPollResponse
import team.opay.offline.acquirer.cashier.PayResult
import team.opay.offline.acquirer.cashier.QueryOrderAction
import team.opay.offline.acquirer.cashier.QueryOrderRequest
import team.opay.offline.acquirer.cashier.R
import team.opay.offline.acquirer.cashier.module.result.BaseCashierResultFragment

abstract class BaseCashierFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    /**
     * Scoped to the activity, so orderNo and cashierMethod are the same across all cashier
     * fragments in it.
     */
    val viewModel by activityViewModels<CashierViewModel>()

    /**
     * 轮询结束时是否直接展示 PENDING 状态的结果页，默认展示。
     */
    var autoFinishOnPending: Boolean = true
    private var maxPollingCount = 10
    private var pollingIntervalMs = 2000L

    // 固定间隔轮询交易状态
    val polling by lazy {
        // Built on first access with the current maxPollingCount and pollingIntervalMs, so later
        // setPollingConfig calls no longer change it.
        FixedIntervalPolling(
            maxPollingCount,
            pollingIntervalMs,
            CashierLoadingLambda(this),
            CashierResultObserverLambda(this)
        )
    }

    /**
     * One Toast is kept and reused, so a new error replaces the shown text instead of queuing
     * another toast; showResult cancels it.
     */
    private val toast by lazy {
        Toast.makeText(appContext, "", Toast.LENGTH_SHORT)
    }

    /**
     * Cashier接入方可以通过配置轮询次数，以及轮询间隔来设置支付结果轮询。
     */
    open fun setPollingConfig(maxPollingCount: Int?, intervalMs: Long?) {
        // A null value falls back to the default of 10 polls 2000 ms apart.
        this.maxPollingCount = maxPollingCount ?: 10
        this.pollingIntervalMs = intervalMs ?: 2000L
    }

    open fun onStatusChanged(errorMessage: String?, errorCode: String?) {
    }

    open fun onLoadingChanged(isLoading: Boolean) {
    }

    open fun onPollingChanged(isPolling: Boolean) {
    }

    /**
     * Sends a close-order request for the current orderNo and routes by the outcome.
     */
    fun closeOrder() {
        val request = CloseOrderRequest(viewModel.orderNo)
        CloseOrderAction(request).asLiveData().addOneShotResourceObserver(this) { resp ->
            onLoadingChanged(resp?.status == Status.LOADING)
            when (resp?.status) {
                Status.SUCCESS -> {
                    val data = resp.data
                    if (data != null) {
                        if (data.isClosed) {
                            // A closed order cancels with RESULT_CANCELED. Calling
                            // super.onBackPressed skips any subclass override, which the INITIAL
                            // branch still goes through.
                            fragmentActivity.setResult(Activity.RESULT_CANCELED)
                            super.onBackPressed()
                        } else {
                            when (data.orderStatus) {
                                "INITIAL" -> onBackPressed()
                                "SUCCESS" -> showResult(data.orderStatus)
                                "FAIL" -> showResult(data.orderStatus)
                                "PENDING" -> {
                                    // A PENDING order shows the close-failure tip, then the
                                    // pending result page.
                                    showToast(appContext, R.string.cashier_order_close_fail_tip)
                                    showResult(data.orderStatus)
                                }
                                "CLOSE" -> showResult(data.orderStatus)
                                else -> doNothing
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    toast.apply {
                        setText(resp.error?.message)
                        show()
                    }
                }
                else -> doNothing
            }
        }
    }


    /**
     * Only a PENDING status sets RESULT_OK with a PayResult carrying that status and the
     * chosen method. Other statuses leave the activity result unchanged.
     */
    open fun onCashierResponse(response: OrderPollResponse) {
        val orderStatus = response.orderStatus
        if (orderStatus == "PENDING") {
            val result = Intent().apply {
                putExtra(
                    "data",
                    PayResult(response.orderStatus, cashierMethod = viewModel.cashierMethod)
                        .toJsonString()
                )
            }
            fragmentActivity.setResult(Activity.RESULT_OK, result)

        }
    }

    /**
     * Records RESULT_OK with a PayResult holding only the chosen method, and does not close
     * the activity.
     */
    fun finishWithResult() {
        val result = Intent().apply {
            putExtra(
                "data",
                PayResult(cashierMethod = viewModel.cashierMethod).toJsonString()
            )
        }
        fragmentActivity.setResult(Activity.RESULT_OK, result)

    }

    /**
     * Queries the current order. An error, PENDING or INITIAL goes back, while CLOSE, FAIL and
     * SUCCESS open the result page.
     */
    fun checkOrderStatus() {
        val request = QueryOrderRequest(viewModel.orderNo)
        QueryOrderAction(request).asLiveData().addOneShotResourceObserver(this) { resp ->
            onLoadingChanged(resp?.status == Status.LOADING)
            when (resp?.status) {
                Status.ERROR -> onBackPressed()
                Status.SUCCESS -> {
                    when (resp.data?.getOrderStatus()) {
                        "PENDING",
                        "INITIAL" -> onBackPressed()
                        "CLOSE",
                        "FAIL",
                        // 订单已经成功了，则需要直接展示结果页面
                        "SUCCESS" -> {
                            showResult(resp.data?.getOrderStatus() ?: "")
                        }
                        else -> doNothing
                    }
                }
                else -> doNothing
            }
        }
    }

    /**
     * Keeps polling until the poller reports it is finished. After that, a PENDING result page is
     * shown unless autoFinishOnPending is false, in which case nothing happens.
     */
    fun checkPolling() {
        if (polling.pollingFinished()) {
            if (autoFinishOnPending) {
                // 轮询结束，以处理中状态展示结果页
                showResult("PENDING")
            }
        } else {
            polling.pollTransactionStatus()
        }
    }

    fun forcePolling() {
        // Skips the finished check and passes true to the poller, unlike checkPolling.
        polling.pollTransactionStatus(true)
    }

    fun showResult(
        status: String,
        message: String = "",
        code: String = "",
    ) {
        // Dismisses any error toast and cancels all polling before the result page appears.
        toast.cancel()
        polling.cancelAll()
        val result = BaseCashierResultFragment.createFragment(
            CashierStatus(status, message, code)
        )
        // The result page is added over the root fragment, which is hidden rather than removed,
        // and it is handed that root as its preFragment.
        val rootFragment = getRootFragment()
        result.preFragment = rootFragment
        fragmentActivity.addHideFragment(R.id.fragment_container, result, rootFragment)
    }

}
