/*
 * Builds the HTTP client and the Retrofit services, which talk JSON (Gson) to HttpHost.API_HOST.
 */
package team.opay.offline.acquirer.base.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import team.opay.offline.acquirer.base.http.interceptor.HttpHost

object HttpFactory {

    private val clients = mutableMapOf<String, OkHttpClient>()

    /**
     * One client per business name, made on first use.
     */
    @Synchronized
    fun getOkHttpClient(name: String): OkHttpClient = clients.getOrPut(name) {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    fun <T> getApiService(client: OkHttpClient, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(HttpHost.API_HOST)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
