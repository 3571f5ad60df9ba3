/*
 * Hosts the cashier flow for every incoming intent, both when the activity is first created and
 * when it is reused through onNewIntent. The infoJson extra is parsed into the shared
 * CashierViewModel. The activity then checks the configured keys and whether the intent is the
 * cashier deep link. CashierFragment goes into fragment_container only for that link, and the
 * activity finishes otherwise.
 */
package team.opay.offline.acquirer.cashier.module

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import team.opay.offline.acquirer.base.base.BaseActivity
import team.opay.offline.acquirer.base.base.replaceFragment
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.interceptor.HttpSecret
import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.base.internal.OpayInfoManager
import team.opay.offline.acquirer.base.internal.StatusBarUtil
import team.opay.offline.acquirer.base.internal.getUrl
import team.opay.offline.acquirer.cashier.CashierViewModel
import team.opay.offline.acquirer.cashier.R

class CashierActivity : BaseActivity(R.layout.cashier_activity_container) {

  /**
   * Activity-scoped, so CashierFragment, which uses activityViewModels, reads the same orderNo and
   * paymentAmount set here.
   */
  private val viewModel by viewModels<CashierViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    StatusBarUtil.setColor(this, Color.WHITE, 0)
    StatusBarUtil.setLightMode(this)
    handleIntent(intent)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // Without this, an intent delivered to an existing instance would leave the view model holding
    // the previous order's values.
    handleIntent(intent)
  }

  private fun handleIntent(intent: Intent?){
    val infoJson = intent?.getStringExtra("infoJson")
    val opayInfo = OpayInfoManager.jsonToInfo(infoJson)
    // A missing extra, unparsable JSON or absent field falls back to an empty string, so these
    // view model fields are never null.
    viewModel.paymentAmount = opayInfo?.paymentAmount ?: ""
    viewModel.orderNo = opayInfo?.orderNo ?: ""
    Logger.e("opayInfo=$opayInfo")
    if (HttpSecret.privateKey.isBlank() || HttpSecret.publicKey.isBlank()) {
      showToast(this, R.string.set_up_your_keys)
      finish()
      return
    }
    if (intent?.data?.getUrl() == "opay://acquirer/cashier") {
      replaceFragment(this, R.id.fragment_container, CashierFragment())
    } else {
      finish()
    }
  }
}
