/*
 * The order a payment link is made for: its number, its amount and the merchant's tenant.
 */
package team.opay.offline.acquirer.cashier

data class PaymentLinkData(
    val orderNo: String,
    val amount: String,
    val tenantId: String? = null,
)
