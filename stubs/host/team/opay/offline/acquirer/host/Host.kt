/*
 * Stand-in for the host app that loads the cashier, run under Robolectric: it starts the cashier
 * API stand-in on this machine, points HttpHost at it, puts the merchant's keys in the manifest
 * meta-data, calls AcquirerSdk.init and opens CashierActivity with the cashier link and infoJson.
 * It also speaks for the merchant's backend and the payer (registerOrder, pay), and idles the main
 * looper until the screen shows what is awaited.
 */
package team.opay.offline.acquirer.host

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import team.opay.offline.acquirer.base.http.interceptor.HttpHost
import team.opay.offline.acquirer.cashier.AcquirerSdk
import team.opay.offline.acquirer.cashier.module.CashierActivity

object Host {

    const val CASHIER_LINK = "opay://acquirer/cashier"

    val server: CashierServer by lazy {
        CashierServer().start().also {
            HttpHost.API_HOST = it.url
            HttpHost.PAYBILL_HOST = it.url.trimEnd('/')
        }
    }

    private val client = OkHttpClient()

    /**
     * The merchant's backend registers the order the cashier will take.
     */
    fun registerOrder(orderNo: String, amount: String) = post("/stub/merchant/registerOrder", "orderNo" to orderNo, "amount" to amount)

    /**
     * The payer's side moves the order on: SUCCESS, FAIL (with errorCode and errorMsg), PENDING or
     * EXPIRE.
     */
    fun pay(orderNo: String, result: String, errorCode: String = "", errorMsg: String = "") =
        post("/stub/payer/pay", "orderNo" to orderNo, "result" to result, "errorCode" to errorCode, "errorMsg" to errorMsg)

    private fun post(path: String, vararg fields: Pair<String, String>): String {
        val body = JSONObject(mapOf(*fields)).toString().toRequestBody("application/json".toMediaType())
        client.newCall(Request.Builder().url(server.url + path.trimStart('/')).post(body).build()).execute().use {
            return it.body!!.string()
        }
    }

    /**
     * The host app's part: the keys as manifest meta-data (left out when keys is false),
     * AcquirerSdk.init, then CashierActivity opened with the link and infoJson.
     */
    fun openCashier(infoJson: String?, link: String = CASHIER_LINK, keys: Boolean = true): ActivityController<CashierActivity> {
        server
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData = Bundle().apply {
            if (keys) {
                putString("privateKey", "merchant-private-key")
                putString("publicKey", "merchant-public-key")
            }
        }
        AcquirerSdk.init(app, debug = true)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, CashierActivity::class.java)
            .putExtra("infoJson", infoJson)
        return Robolectric.buildActivity(CashierActivity::class.java, intent).setup()
    }

    fun infoJson(orderNo: String, amount: String, userName: String = "Ada", expireSeconds: Long? = null) =
        JSONObject(mapOf("orderNo" to orderNo, "paymentAmount" to amount, "userName" to userName, "orderExpireTime" to expireSeconds)).toString()

    /**
     * Runs the main looper, moving its clock on 100 ms at a time while the network answers, until
     * done holds; fails after 10 s of real time.
     */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "The screen never showed what was awaited" }
            Thread.sleep(10)
        }
    }
}
