/*
 * Hands a cashier order to a separate mini-POS payment screen and then follows the order until it
 * reaches a final state. onViewCreated builds a deep-link intent and starts it through
 * posPayLauncher. onPosPayResult reads the returned JSON, applies its polling settings and forces
 * a poll. The base class then passes each poll answer to onCashierResponse. While a poll runs,
 * onPollingChanged shows the loading group, and onBackPressed refuses to leave for as long as that
 * group is visible.
 */
package team.opay.offline.acquirer.cashier.module.miniPos

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.PosPayResponse
import team.opay.offline.acquirer.base.base.showFragment
import team.opay.offline.acquirer.base.internal.ActionScheme
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.cashier.CashierMPosBinding
import team.opay.offline.acquirer.cashier.OrderPollResponse
import team.opay.offline.acquirer.cashier.R
import team.opay.offline.acquirer.cashier.module.BaseCashierFragment

class MposFragment : BaseCashierFragment(R.layout.cashier_fragment_m_pos) {
    private val binding: CashierMPosBinding by FragmentViewBinding(CashierMPosBinding::class.java, this)

    // mPos launcher
    private val posPayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPosPayResult(result)
    }

    /**
     * Runs when the launched payment screen returns. Any result other than RESULT_OK steps back
     * once. A RESULT_OK with no intent data goes straight to finishWithResult. When there is data,
     * the PosPayResponse extra must be present as a JSON string; if it is missing, the early
     * return leaves the whole method, so finishWithResult is skipped as well.
     */
    private fun onPosPayResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                // 没有支付结果时直接结束，不返回宿主APP
                val posPayResponseJson = data.getSerializableExtra("PosPayResponse") as String? ?: return
                // A new Gson instance parses the string, and malformed JSON throws here before any
                // polling has been configured.
                val posPayResponse: PosPayResponse = Gson().fromJson(
                    posPayResponseJson,
                    PosPayResponse::class.java
                )
                // The polling count and interval come from the payment screen's answer, so they
                // must be set before forcePolling sends the first request.
                setPollingConfig(posPayResponse.pollingCount, posPayResponse.pollingTimeInterval)
                forcePolling()
                // 返回线上收银台
                preFragment?.let {
                    // When preFragment is null this step is skipped, and finishWithResult still
                    // runs afterwards.
                    fragmentActivity.showFragment(it)
                }
            }
            // 返回至宿主APP
            finishWithResult()
        } else {
            super.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // invoke mPos
        val uri = ActionScheme.getIntent(
            this,
            String.format(
                "opay://acquirer/miniPos/payment?orderNo=%s&amount=%s&source=%s&cashierMethod=%s&title=%s",
                viewModel.orderNo,
                viewModel.paymentAmount,
                "2",
                "MINI_POS",
                Uri.encode(viewModel.methodName),
            ),
        )
        // posPayLauncher was registered when the fragment was constructed, which is what makes
        // launching from here allowed; the payment screen is launched again each time the view is
        // recreated.
        posPayLauncher.launch(uri)
    }

    // 监听轮询响应
    override fun onCashierResponse(response: OrderPollResponse) {
        super.onCashierResponse(response)
        // A status string that matches no branch is ignored. PENDING leaves it to checkPolling to
        // decide whether to poll again, and INITIAL steps back the same way as a cancelled payment
        // result.
        when (response.orderStatus) {
            "SUCCESS" -> showResult("SUCCESS")

            // 失败
            "FAIL" -> {
                // Null error fields become empty strings, so showResult always receives non-null
                // text.
                showResult(
                    "FAIL",
                    message = response.errorMsg ?: "",
                    code = response.errorCode ?: "",
                )
            }
            "PENDING" -> {
                checkPolling()
            }
            // 订单关闭 分为主动关闭和支付超时
            "CLOSE" -> {
                // 用户主动关闭收银台，展示关闭收台页面
                if (response.unpaidOrderStatus == "CLOSE") {
                    showResult("CLOSE")
                }
                // 超时关单，使用 cashier_close_checkout_message 作为失败详情
                else {
                    // In this branch the server's errorMsg and errorCode are not passed on, only
                    // the fixed localized text.
                    showResult("FAIL", getString(R.string.cashier_close_checkout_message))
                }
            }
            "INITIAL" -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * Every status change hides the loading group first and then steps back; the error message
     * and code are never checked.
     */
    override fun onStatusChanged(errorMessage: String?, errorCode: String?) {
        binding.httpViewGroup.showIf(false)
        // back to cashier
        super.onBackPressed()
    }

    override fun onPollingChanged(polling: Boolean) {
        binding.httpViewGroup.showIf(polling)
    }

    /**
     * Returning true while the loading group is visible swallows the back press, so the user
     * cannot leave during a poll until onPollingChanged(false) hides the group.
     */
    override fun onBackPressed(): Boolean {
        if (binding.httpViewGroup.isShown) {
            return true
        }
        return super.onBackPressed()
    }
}
