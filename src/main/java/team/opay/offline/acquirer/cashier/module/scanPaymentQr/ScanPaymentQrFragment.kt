/*
 * Hands a QR-code payment to another activity opened through an opay scheme, then shows the
 * outcome. The fragment has no UI of its own: onCreateView returns an empty View, and
 * onViewCreated builds the scheme from the order number and amount and launches it. The returned
 * JSON is parsed into a PosPayResponse and passed to showResult.
 */
package team.opay.offline.acquirer.cashier.module.scanPaymentQr

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import team.opay.offline.acquirer.base.base.PosPayResponse
import team.opay.offline.acquirer.base.internal.ActionScheme
import team.opay.offline.acquirer.cashier.module.BaseCashierFragment

internal class ScanPaymentQrFragment : BaseCashierFragment(0) {

    //跳转托管pos页面
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data ?: return@registerForActivityResult

            // The extra holds a JSON string, and if it is missing the callback ends without
            // showing any result.
            val posPayResponseJson = data.getSerializableExtra("PosPayResponse") as String? ?: return@registerForActivityResult
            val posPayResponse = Gson().fromJson(posPayResponseJson, PosPayResponse::class.java)

            // A missing status becomes PENDING, and a missing message becomes an empty string.
            val status = posPayResponse.status ?: "PENDING"
            val message = posPayResponse.message ?: ""

            showResult(status, message)

            // Only an explicit true calls finishWithResult, while false or null leaves the result
            // screen in place.
            if (posPayResponse.createOrderStatus == true) {
                finishWithResult()
            }

        } else {
            // Any result code other than RESULT_OK, such as a cancel, closes the activity.
            fragmentActivity.finish()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return View(fragmentActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val schemeStr = String.format(
            "opay://acquirer/qrcode?orderNo=%s&amount=%s&cashierMethod=%s",
            viewModel.orderNo,
            viewModel.paymentAmount,
            "QR_CODE"
        )
        val intent = ActionScheme.getIntent(this, schemeStr)
        resultLauncher.launch(intent)

    }


}
