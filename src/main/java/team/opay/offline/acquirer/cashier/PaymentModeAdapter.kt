/*
 * Shows the cashier payment methods in a RecyclerView and reports taps back to the owner. The
 * owner sets items and itemClickListener. Each bind fills the icon, corner badge, name,
 * description and selected state from one CashierMethod. It then wires a click that passes that
 * same item to the listener.
 */
package team.opay.offline.acquirer.cashier

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hi.dhl.binding.viewbind.ViewHolderViewBinding

import team.opay.offline.acquirer.base.internal.inflate
import team.opay.offline.acquirer.base.internal.loadImage
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.base.internal.showIf

class PaymentModeAdapter : RecyclerView.Adapter<PaymentModeAdapter.PaymentModeViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter by itself, so the owner must request a
     * refresh after each assignment.
     */
    var items: List<CashierMethod> = emptyList()
    var itemClickListener: ((CashierMethod) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentModeViewHolder {
        return PaymentModeViewHolder(parent.inflate(R.layout.item_cashier_payment_mode))
    }

    override fun onBindViewHolder(holder: PaymentModeViewHolder, position: Int) {
        // getOrNull returns null when position is past the end of items, so binding stops and the
        // holder keeps its old content.
        val item = items.getOrNull(position) ?: return
        with(holder.itemBinding) {

            modeIcon.loadImage(item.icon, R.drawable.icon_cash)

            modeRecommend.showIf(!item.cornerUrl.isNullOrBlank())
            modeRecommend.loadImage(item.cornerUrl, R.drawable.cashier_hot_icon)

            modeName.text = item.name ?: ""

            modeDesc.text = item.desc ?: ""
            modeDesc.showIf(!item.desc.isNullOrBlank())

            // The selected state comes only from the item, and the adapter never changes it on
            // click.
            modeContainer.isSelected = item.selected

            // The listener is read when the click happens, so a listener assigned after binding
            // still receives the tapped item.
            holder.itemView.setBlockingOnClickListener {
                itemClickListener?.invoke(item)
            }
        }
    }

    inner class PaymentModeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemBinding: ItemCashierPaymentModeBinding by ViewHolderViewBinding(ItemCashierPaymentModeBinding::class.java)
    }
}
