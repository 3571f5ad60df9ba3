/*
 * Callback that does nothing, for places that require a () -> Unit action.
 */
package team.opay.offline.acquirer.cashier.module.paymentLink

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
