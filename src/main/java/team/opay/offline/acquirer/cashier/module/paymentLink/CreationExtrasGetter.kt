/*
 * Supplies the activity's default creation extras to createViewModelLazy; requireActivity throws
 * if the fragment is detached when invoked.
 */
package team.opay.offline.acquirer.cashier.module.paymentLink

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasGetter(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
