/*
 * Reacts to each state of the bank-transfer order request for BankTransferFragment, and can be
 * passed wherever such a callback is taken. While loading, it shows the progress group. On an
 * error, it shows a toast and re-checks the order status. On success, it fills the account, remark
 * and expiry text, applies the server's polling settings, and restarts polling.
 */
package team.opay.offline.acquirer.cashier

import androidx.core.text.HtmlCompat

import team.opay.offline.acquirer.base.base.doNothing
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.internal.show
import team.opay.offline.acquirer.base.internal.showIf
import team.opay.offline.acquirer.cashier.module.bankTransfer.BankTransferFragment

class BankTransferStatusObserver(
    private val fragment: BankTransferFragment,
) : (Resource<CashierOrder>?) -> Unit {

    override fun invoke(resource: Resource<CashierOrder>?) {
        val binding = fragment.binding
        // A null resource has no status, so the progress group is hidden and the when falls
        // through to the else branch.
        binding.httpViewGroup.showIf(resource?.status == Status.LOADING)

        when (resource?.status) {
            Status.ERROR -> {
                fragment.appContext.showToast(resource?.error?.message)
                fragment.checkOrderStatus()
            }
            Status.SUCCESS -> {
                val transferData = resource?.data?.bankTransfer
                if (transferData != null) {
                    binding.transferCode.text = transferData.accountNumber
                    // The polling count and interval are set before forcePolling, so the restarted
                    // polling uses the values from the server.
                    fragment.setPollingConfig(transferData.pollingCount, transferData.pollingTimeInterval)
                    fragment.forcePolling()

                    binding.groupRemarkCode.showIf(transferData.showRemarkCode)
                    binding.remarkCode.text = transferData.remarkCode
                    binding.remarkTips.text = HtmlCompat.fromHtml(transferData.remark ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

                    binding.expireText.showIf(!transferData.expireText.isNullOrBlank())
                    binding.expireText.text = HtmlCompat.fromHtml(transferData.expireText ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                // This step and finishWithResult run on every success, even when bankTransfer is
                // null.
                binding.actionCheck.show()
                fragment.finishWithResult()
            }
            else -> doNothing
        }
    }
}
