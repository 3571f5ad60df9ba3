/*
 * Base for the cashier result screens. It reads a CashierStatus from its arguments, fills the
 * shared amount and date fields, and immediately sets the activity result to OK with a JSON
 * PayResult. createFragment picks the subclass from orderStatus and stores the status under
 * KEY_STATUS. onCreate reads it back, and onViewCreated then calls bindStatus, which subclasses
 * override and chain to super, followed by returnResult. The activity-scoped CashierViewModel
 * supplies paymentAmount and cashierMethod, so those must already be set when the view is
 * created.
 */
package team.opay.offline.acquirer.cashier.module.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.hi.dhl.binding.viewbind.FragmentViewBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import team.opay.offline.acquirer.base.base.BaseFragment
import team.opay.offline.acquirer.cashier.CashierResultBinding
import team.opay.offline.acquirer.cashier.CashierStatus
import team.opay.offline.acquirer.cashier.CashierViewModel
import team.opay.offline.acquirer.cashier.PayResult
import team.opay.offline.acquirer.cashier.R

open class BaseCashierResultFragment :
    BaseFragment(R.layout.fragment_cashier_result) {

    val binding: CashierResultBinding by FragmentViewBinding(CashierResultBinding::class.java, this)
    /**
     * Shared with the activity, so values written earlier in the cashier flow are visible here.
     */
    val viewModel: CashierViewModel by activityViewModels()

    var status: CashierStatus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null when the argument is missing or of another type. Later code reads status
        // only through null-safe calls.
        status = arguments?.getSerializable(KEY_STATUS) as? CashierStatus
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindStatus runs before returnResult. The result is set again each time the view is
        // created, so it reflects the current cashierMethod.
        bindStatus(status)

        returnResult(status?.orderStatus, status?.code, status?.message)
    }

    open fun bindStatus(status: CashierStatus?) {
        binding.posAmountText.text = viewModel.paymentAmount
        // Shows the time the view was bound, not a time taken from the status, formatted as
        // day/month/year with 24-hour time.
        binding.dateText.text =
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(Date())
    }

    fun returnResult(status: String?, code: String?, message: String?) {
        // This only records the result. The caller receives it once the activity finishes, as the
        // subclasses do on their buttons and on Back.
        fragmentActivity.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(
                    "data",
                    PayResult(status, code, message, viewModel.cashierMethod).toJsonString()
                )
            }
        )
    }

    companion object {
        private const val KEY_STATUS = "status"

        fun createFragment(status: CashierStatus): BaseCashierResultFragment {
            val fragment: BaseCashierResultFragment
            // The match is on exact uppercase strings. Any other value, such as lowercase
            // "success", throws, so a new status needs its own branch and subclass.
            when (status.orderStatus) {
                "SUCCESS" -> {
                    fragment = CashierSuccessResultFragment()
                }
                "PENDING" -> {
                    fragment = CashierPendingResultFragment()
                }
                "FAIL" -> {
                    fragment = CashierFailResultFragment()
                }
                "CLOSE" -> {
                    fragment = CashierCloseResultFragment()
                }
                else -> {
                    throw Exception("Abnormal order status")
                }
            }
            // Storing the status in arguments lets onCreate read it back when the fragment is
            // recreated.
            fragment.arguments = Bundle().apply {
                putSerializable(KEY_STATUS, status)
            }
            return fragment
        }
    }
}
