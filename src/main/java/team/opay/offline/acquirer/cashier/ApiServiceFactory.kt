/*
 * Builds the CashierApi from HttpFactory, which forces the shared okHttpClient to initialise on
 * first use.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.http.HttpFactory

internal object ApiServiceFactory : () -> CashierApi {
    override fun invoke(): CashierApi {
        return HttpFactory.getApiService(okHttpClient, CashierApi::class.java)
    }
}
