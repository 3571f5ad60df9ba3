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

    /**
     * name tells which business the client serves; callers keep the client they get.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getOkHttpClient(name: String): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    fun <T> getApiService(client: OkHttpClient, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(HttpHost.API_HOST)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
