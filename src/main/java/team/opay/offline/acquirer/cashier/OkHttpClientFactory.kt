/*
 * Supplies the lazy okHttpClient with the client that HttpFactory returns for the string
 * "business".
 */
package team.opay.offline.acquirer.cashier

import okhttp3.OkHttpClient

import team.opay.offline.acquirer.base.http.HttpFactory

object OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return HttpFactory.getOkHttpClient("business")
    }
}
