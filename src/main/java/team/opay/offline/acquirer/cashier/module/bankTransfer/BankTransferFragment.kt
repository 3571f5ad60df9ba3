/*
 * Shows the details for a bank transfer payment: the amount, a transfer code and an optional
 * remark code. It has buttons to copy or share these codes and one to force an order check. When
 * the activity is created, it starts a RECEIVE_MONEY checkout for the view model's order and hands
 * the one-shot result to BankTransferStatusObserver. Order poll responses reach onCashierResponse,
 * which either keeps polling or shows a result screen. The back press and the toolbar navigation
 * both close the order instead of leaving directly.
 */
package team.opay.offline.acquirer.cashier.module.bankTransfer

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.copyToClipboard
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.base.internal.withMinor
import team.opay.offline.acquirer.cashier.BankTransferBinding
import team.opay.offline.acquirer.cashier.BankTransferStatusObserver
import team.opay.offline.acquirer.cashier.OrderPollResponse
import team.opay.offline.acquirer.cashier.R
import team.opay.offline.acquirer.cashier.module.BaseCashierFragment

class BankTransferFragment : BaseCashierFragment(R.layout.fragment_bank_transfer) {

    val binding by FragmentViewBinding(BankTransferBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            btnCopyTransferCode.setBlockingOnClickListener {
                copyToClipboard(
                    appContext, getString(R.string.transfer_code_copy), transferCode.text.toString()
                )
                appContext.showToast(getString(R.string.transfer_code_copied))
            }

            btnShare.setBlockingOnClickListener {
                // The remark code is added only while its view is visible, giving for example
                // "<transfer label> 123, <remark label> 456".
                val shareText = remarkCode.isVisible.let {
                    if (it) {
                        getString(R.string.transfer_code_copy) + " " + transferCode.text + ", " +
                                getString(R.string.remark_code_copy) + " " + remarkCode.text
                    } else {
                        getString(R.string.transfer_code_copy) + " " + transferCode.text
                    }
                }
                val context = appContext
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, shareText)
                    // NEW_TASK is needed because the share activity is started from appContext
                    // rather than from an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } catch (e: Exception) {
                    context.showToast(context.getString(R.string.feature_not_supported))
                    e.printStackTrace()
                }
            }

            btnCopyRemarkCode.setBlockingOnClickListener {
                copyToClipboard(
                    appContext, getString(R.string.remark_code_copy), remarkCode.text.toString()
                )
                appContext.showToast(getString(R.string.transfer_code_copied))
            }

            actionCheck.setBlockingOnClickListener {
                forcePolling()
            }

            // Toolbar navigation behaves like back. It closes the order so the user leaves
            // through a result instead of just closing the screen.
            actionBar.setNavigationOnClickListener {
                closeOrder()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Cleared so that copy and share act on empty text until a code is set.
        binding.transferCode.text = ""
        binding.amount.text = getString(
            R.string.amount_currency_no_blank,
            viewModel.paymentAmount.withMinor()
        )

        // The observer is one-shot and tied to viewLifecycleOwner, so the checkout result is
        // delivered once for this view.
        viewModel.requestCheckoutOrder(
            BaseCheckoutPayRequest(viewModel.orderNo, "RECEIVE_MONEY")
        ).addOneShotResourceObserver(viewLifecycleOwner, BankTransferStatusObserver(this))
    }

    override fun onBackPressed(): Boolean {
        closeOrder()
        // Returning true consumes the back press. Leaving happens only through closeOrder.
        return true
    }

    override fun onCashierResponse(response: OrderPollResponse) {
        super.onCashierResponse(response)
        // Statuses not listed here are ignored. PENDING continues the polling, and a null error
        // message or code becomes an empty string.
        when (response.orderStatus) {
            "SUCCESS" -> {
                showResult("SUCCESS")
            }
            "PENDING" -> {
                checkPolling()
            }
            "FAIL" -> {
                showResult(
                    "FAIL",
                    message = response.errorMsg ?: "",
                    code = response.errorCode ?: ""
                )
            }
            "CLOSE" -> {
                // A CLOSE status is shown as closed only when unpaidOrderStatus is also CLOSE.
                // Otherwise it is shown as a FAIL with the close-checkout message.
                if (response.unpaidOrderStatus == "CLOSE") {
                    showResult("CLOSE")
                } else {
                    val closeMessage = getString(R.string.cashier_close_checkout_message)
                    showResult("FAIL", closeMessage)
                }
            }
            else -> doNothing
        }
    }

    override fun onPollingChanged(isPolling: Boolean) {
        // Polling and loading both drive the same overlay, so whichever call comes last sets its
        // visibility.
        binding.httpViewGroup showIf isPolling
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.httpViewGroup showIf isLoading
    }
}
