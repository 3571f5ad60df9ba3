/*
 * Spaces the rows of the bank list apart: every row but the first gets a gap of 8 dp above it.
 */
package team.opay.offline.acquirer.cashier

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import team.opay.offline.acquirer.base.base.dp2px

class BankListItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = if (parent.getChildAdapterPosition(view) > 0) dp2px(8) else 0
    }
}
