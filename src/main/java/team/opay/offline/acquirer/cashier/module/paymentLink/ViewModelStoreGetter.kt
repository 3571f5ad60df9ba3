/*
 * createViewModelLazy calls this on the first property access, where requireActivity throws if the
 * fragment is not attached yet.
 */
package team.opay.offline.acquirer.cashier.module.paymentLink

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 提供所属 Activity 的 ViewModelStore
 */
internal class ViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
