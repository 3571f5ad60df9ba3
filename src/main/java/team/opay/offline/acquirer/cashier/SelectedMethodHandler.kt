/*
 * Records a tapped payment method as the fragment's selection and redraws the whole list.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.cashier.module.CashierFragment

internal class SelectedMethodHandler(private val fragment: CashierFragment) :
        Function1<CashierMethod, Unit> {
    override fun invoke(method: CashierMethod) {
        fragment.selectedMethod = method
        fragment.paymentMethods.forEach {
            // Matching is by name, so every entry sharing the chosen name ends up selected.
            it.selected = it.name == method.name
        }
        fragment.adapter.notifyDataSetChanged()
    }
}
