/*
 * Lists the banks of a USSD payment, each row with the bank's name and the code to dial. The owner
 * sets items and then asks for a refresh.
 */
package team.opay.offline.acquirer.cashier

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hi.dhl.binding.viewbind.ViewHolderViewBinding

import team.opay.offline.acquirer.base.internal.inflate

class BankUssdAdapter : RecyclerView.Adapter<BankUssdAdapter.BankUssdViewHolder>() {

    var items: List<BankInfo> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankUssdViewHolder {
        return BankUssdViewHolder(parent.inflate(R.layout.cashier_item_bank_ussd))
    }

    override fun onBindViewHolder(holder: BankUssdViewHolder, position: Int) {
        val item = items[position]
        holder.itemBinding.bankName.text = item.bankName.orEmpty()
        holder.itemBinding.ussd.text = item.ussd.orEmpty()
    }

    inner class BankUssdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemBinding: BankUssdItemBinding by ViewHolderViewBinding(BankUssdItemBinding::class.java)
    }
}
