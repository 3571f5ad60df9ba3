/*
 * The screens' toolbar: the title from the layout, a back arrow once a navigation listener is set,
 * and at most one action icon on the right.
 */
package team.opay.offline.acquirer.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar

class CorpActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Toolbar(context, attrs) {

    override fun setNavigationOnClickListener(listener: OnClickListener?) {
        setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        super.setNavigationOnClickListener(listener)
    }

    fun setActionButton(@DrawableRes icon: Int, onClick: () -> Unit) {
        menu.clear()
        menu.add("").setIcon(icon).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener {
                onClick()
                true
            }
    }
}
