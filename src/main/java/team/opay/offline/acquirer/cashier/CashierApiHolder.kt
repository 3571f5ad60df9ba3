/*
 * Lazily builds the shared HTTP client and cashier API once for the whole process.
 */
package team.opay.offline.acquirer.cashier

private val apiService by lazy(ApiServiceFactory)

@JvmName("cashierApiService")
internal fun getApiService() = apiService

internal val okHttpClient by lazy(OkHttpClientFactory)
