/*
 * Supplies the activity's default ViewModel factory to createViewModelLazy, so the view model is
 * built the same way the activity would build it.
 */
package team.opay.offline.acquirer.cashier.module.paymentLink

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
