/*
 * Shows the available payment methods and opens the screen for the one the user confirms. A
 * one-shot request fills the list through CashierMethodsObserver, and the adapter's item clicks go
 * to SelectedMethodHandler; both helpers are built with this fragment. On confirm, the selected
 * method's code picks a BaseFragment, which is added to the activity container while the
 * root fragment is hidden beneath it. An optional order expiry time drives a countdown that
 * finishes the activity when it runs out.
 */
package team.opay.offline.acquirer.cashier.module

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.base.base.addHideFragment
import team.opay.offline.acquirer.base.base.getRootFragment
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.arch.addOneShotResourceObserver
import team.opay.offline.acquirer.base.internal.OpayInfoManager
import team.opay.offline.acquirer.base.internal.hide
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.show
import team.opay.offline.acquirer.cashier.CashierBinding
import team.opay.offline.acquirer.cashier.CashierMethod
import team.opay.offline.acquirer.cashier.CashierMethodRequest
import team.opay.offline.acquirer.cashier.CashierMethodsObserver
import team.opay.offline.acquirer.cashier.CashierViewModel
import team.opay.offline.acquirer.cashier.MethodRequestAction
import team.opay.offline.acquirer.cashier.PaymentLinkData
import team.opay.offline.acquirer.cashier.PaymentModeAdapter
import team.opay.offline.acquirer.cashier.R
import team.opay.offline.acquirer.cashier.SelectedMethodHandler
import team.opay.offline.acquirer.cashier.module.bankTransfer.BankTransferFragment
import team.opay.offline.acquirer.cashier.module.bankUssd.BankUssdAmountFragment
import team.opay.offline.acquirer.cashier.module.bankUssd.BankUssdFragment
import team.opay.offline.acquirer.cashier.module.cash.CashFragment
import team.opay.offline.acquirer.cashier.module.miniPos.MposFragment
import team.opay.offline.acquirer.cashier.module.paymentLink.PaymentLinkShareFragment
import team.opay.offline.acquirer.cashier.module.recordPayment.RecordPaymentFragment
import team.opay.offline.acquirer.cashier.module.scanPaymentQr.ScanPaymentQrFragment

class CashierFragment : BaseFragment(R.layout.fragment_cashier) {

  val binding by FragmentViewBinding(CashierBinding::class.java, this)
  val viewModel by activityViewModels<CashierViewModel>()
  val paymentMethods: MutableList<CashierMethod> = mutableListOf()
  var selectedMethod: CashierMethod? = null
  /**
   * Lazy, so the adapter and its click handler are created once on first use and then reused if
   * the view is created again.
   */
  val adapter by lazy {
    PaymentModeAdapter().apply {
      itemClickListener = SelectedMethodHandler(this@CashierFragment)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.paymentModeList.run {
      adapter = this@CashierFragment.adapter
    }


    // confirm button logic
    binding.confirmButton.setBlockingOnClickListener {
      // When no method has been selected, the elvis branch at the end shows a toast instead of
      // navigating.
      selectedMethod?.let {
        // The chosen method's code and name are stored in the activity-scoped view model, where
        // they outlive this fragment's view.
        viewModel.cashierMethod = it.code
        viewModel.methodName = it.name ?: ""
        // A visible countdown is hidden and cancelled before navigating, so its finish callback
        // cannot close the activity while the chosen payment screen is open.
        with(binding.countdownView) {
          if (isShown) {
            hide()
            cancelCountdown()
          }
        }
        // Each known code maps to one screen. For example, PAYMENT_LINK passes viewModel.orderNo
        // and viewModel.paymentAmount in a PaymentLinkData, and any unrecognised code only shows a
        // not-supported toast.
        when (it.code) {
          "RECORD_PAYMENT" -> addChildFragment(RecordPaymentFragment().apply {
            arguments = Bundle()
          })

          "MINI_POS" -> addChildFragment(MposFragment())

          "CASH" -> addChildFragment(CashFragment())

          "RECEIVE_MONEY" -> addChildFragment(BankTransferFragment())

          "NO_CARD_CASH" -> addChildFragment(BankUssdFragment())

          "QR_CODE" -> addChildFragment(ScanPaymentQrFragment())

          "USSD" -> addChildFragment(BankUssdAmountFragment())

          "PAYMENT_LINK" -> {
            addChildFragment(PaymentLinkShareFragment().apply {
              paymentLinkData = PaymentLinkData(this@CashierFragment.viewModel.orderNo, this@CashierFragment.viewModel.paymentAmount)
            })
          }

          else -> showToast(appContext, R.string.feature_not_supported)
        }
      } ?: showToast(appContext, "请选择支付方式")
    }

    // countdown logic
    OpayInfoManager.opayInfo?.orderExpireTime?.let {
      binding.countdownView.apply {
        show()
        this.setCountdownTime(it.toLong())
        this.finishCallback = { fragmentActivity.finish() }
      }
    }

    // request the available payment methods
    val req = CashierMethodRequest("")
    // Observed with viewLifecycleOwner, so delivery stops once this view is destroyed.
    MethodRequestAction(req).asLiveData().addOneShotResourceObserver(
      viewLifecycleOwner,
      CashierMethodsObserver(this)
    )
  }

  /**
   * Records the current root fragment as the child's preFragment, then adds the child to the
   * activity's container while hiding that root, which stays underneath rather than being
   * replaced.
   */
  private fun addChildFragment(fragment: BaseFragment) {
    val preFragment = getRootFragment()
    fragment.preFragment = preFragment
    fragmentActivity.addHideFragment(
      R.id.fragment_container,
      fragment,
      preFragment
    )
  }
}
