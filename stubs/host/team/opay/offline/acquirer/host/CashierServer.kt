/*
 * Stand-in for the cashier API server, which can't be had here: an HTTP server on this machine
 * that keeps orders in memory and computes every answer from the requests, in the envelope the
 * module reads ({"code":"00000","data":...}, or another code with a message). It serves only the
 * endpoints of CashierApi that the cashier's jobs call, plus two for the parties outside the
 * module: the merchant's backend registers an order, the payer's side moves it on.
 * The merchant's settings (enabled methods, banks) come from merchant.json beside this file.
 */
package team.opay.offline.acquirer.host

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class CashierServer(merchantFile: File = File("stubs/host/merchant.json")) {

    class Order(val orderNo: String, val amount: BigDecimal, val expiresAt: Long) {
        var status = "INITIAL"
        var method: String? = null
        var errorCode: String? = null
        var errorMsg: String? = null
        var unpaidOrderStatus: String? = null
        var paymentUnderWay = false
        var note: String? = null
    }

    data class Mail(val toAddr: String, val shareLink: String)

    private class ApiError(val code: String, message: String) : Exception(message)

    private val merchant = JsonParser.parseString(merchantFile.readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val orderCount = AtomicInteger()
    val orders = ConcurrentHashMap<String, Order>()
    val outbox = CopyOnWriteArrayList<Mail>()

    // The merchant's settings, as its backend would hold them.
    var merchantEnabled = true
    var payWays = merchant.getAsJsonArray("payWays").map { it.asJsonObject }
    var showRemarkCode = true
    var linkShareText = true
    var pollingCount = 5
    var pollingTimeInterval = 1000L

    val url: String
        get() = "http://${server.address.hostString}:${server.address.port}/"

    fun start() = apply {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val body = exchange.requestBody.reader().readText()
        val request = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
        val reply = JsonObject()
        try {
            reply.addProperty("code", "00000")
            reply.addProperty("message", "success")
            reply.add("data", route(exchange.requestURI.path, request))
        } catch (e: ApiError) {
            reply.addProperty("code", e.code)
            reply.addProperty("message", e.message)
        }
        val bytes = reply.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(path: String, request: JsonObject): JsonElement? = when (path) {
        "/newConfig/getOpenMerchantPayWay" -> payWays()
        "/api/third/checkout/createCheckOutPayOrder" -> createOrder(request)
        "/api/third/checkout/orderPoll", "/api/third/checkout/appQueryOrderAndCode" -> status(order(request))
        "/api/third/checkout/closeOrder" -> close(order(request))
        "/api/third/checkout/generatePaylink" -> sendLink(request)
        "/api/ussd/order/refactorBankUssdCashOutPre" -> preOrder(request)
        "/stub/merchant/registerOrder" -> status(register(request.string("orderNo"), amountOf(request.string("amount"))))
        "/stub/payer/pay" -> pay(order(request), request)
        else -> throw ApiError("40400", "No such endpoint: $path")
    }

    /**
     * A disabled merchant gets its methods, new orders and emails refused.
     */
    private fun checkMerchant() {
        if (!merchantEnabled) throw ApiError("40100", "This merchant account is disabled")
    }

    private fun payWays(): JsonElement {
        checkMerchant()
        return json("payList" to payWays)
    }

    private fun createOrder(request: JsonObject): JsonElement {
        checkMerchant()
        val order = order(request)
        if (order.status != "INITIAL" && order.status != "PENDING") {
            throw ApiError("40900", "Order ${order.orderNo} is already ${order.status}")
        }
        val method = request.string("cashierMethod")
        val block = when (method) {
            "RECEIVE_MONEY" -> "bankTransfer" to bankTransfer(order)
            "NO_CARD_CASH" -> "bankUssdData" to bankUssd(order)
            "PAYMENT_LINK" -> "paymentLink" to paymentLink(order)
            "RECORD_PAYMENT" -> {
                order.note = request.getAsJsonObject("recordPayment")?.string("text")
                "recordPayment" to JsonObject()
            }
            else -> throw ApiError("40001", "Unsupported payment method: $method")
        }
        order.method = method
        order.status = if (method == "RECORD_PAYMENT") "SUCCESS" else "PENDING"
        return json("orderNo" to order.orderNo, block)
    }

    private fun minutesLeft(order: Order) = maxOf(0, (order.expiresAt - System.currentTimeMillis()) / 60_000)

    private fun reference(order: Order) = "%08d".format(Math.floorMod(order.orderNo.hashCode(), 100_000_000))

    private fun bankTransfer(order: Order): JsonElement {
        val remarkCode = reference(order).takeLast(6)
        return json(
            "accountNumber" to "99" + reference(order),
            "remarkCode" to remarkCode,
            "showRemarkCode" to showRemarkCode,
            "remark" to if (showRemarkCode) "Add <b>$remarkCode</b> to the transfer's remark." else "Transfer the exact amount.",
            "expireText" to "This account expires in <b>${minutesLeft(order)}</b> minutes.",
            "pollingCount" to pollingCount,
            "pollingTimeInterval" to pollingTimeInterval,
        )
    }

    private fun bankUssd(order: Order): JsonElement {
        val amount = order.amount.toPlainString()
        val banks = merchant.getAsJsonArray("banks").map {
            val bank = it.asJsonObject
            json("bankName" to bank.string("bankName"), "ussd" to bank.string("ussd").format(amount, reference(order)))
        }
        return json(
            "bankList" to banks,
            "amount" to amount,
            "time" to "Valid for ${minutesLeft(order)} minutes",
            "pollingCount" to pollingCount,
            "pollingTimeInterval" to pollingTimeInterval,
        )
    }

    private fun paymentLink(order: Order): JsonElement {
        val link = "${url}pay/${order.orderNo}"
        return json(
            "amount" to order.amount.toPlainString(),
            "url" to link,
            "paymentLinkShareDesc" to if (linkShareText) "Pay ₦${order.amount.toPlainString()} with this link: $link" else "",
            "expireTime" to minutesLeft(order),
            "pollingCount" to pollingCount,
            "pollingTimeInterval" to pollingTimeInterval,
        )
    }

    private fun status(order: Order) = json(
        "orderStatus" to order.status,
        "errorCode" to order.errorCode,
        "errorMsg" to order.errorMsg,
        "unpaidOrderStatus" to order.unpaidOrderStatus,
        "amount" to order.amount.toPlainString(),
    )

    /**
     * An unpaid order closes; a paid, failed or closed one, or one whose payment is under way,
     * stays as it is.
     */
    private fun close(order: Order): JsonElement {
        val unpaid = order.status == "INITIAL" || (order.status == "PENDING" && !order.paymentUnderWay)
        if (unpaid) {
            order.status = "CLOSE"
            order.unpaidOrderStatus = "CLOSE"
        }
        return json("isClosed" to unpaid, "orderStatus" to order.status)
    }

    private fun sendLink(request: JsonObject): JsonElement? {
        checkMerchant()
        val toAddr = request.string("toAddr")
        if (!EMAIL.matches(toAddr)) throw ApiError("40002", "Invalid email address: $toAddr")
        val shareLink = request.string("shareLink")
        if (shareLink.isBlank()) throw ApiError("40003", "There is no link to send")
        outbox.add(Mail(toAddr, shareLink))
        return null
    }

    private fun preOrder(request: JsonObject): JsonElement {
        checkMerchant()
        val amount = amountOf(request.getAsJsonObject("orderAmount")?.string("amount"))
        val order = register("${request.string("clientSource")}${System.currentTimeMillis()}${orderCount.incrementAndGet()}", amount)
        return json("orderNo" to order.orderNo)
    }

    private fun register(orderNo: String, amount: BigDecimal): Order {
        if (orderNo.isBlank()) throw ApiError("40004", "An order needs a number")
        return Order(orderNo, amount, System.currentTimeMillis() + 30 * 60_000).also { orders[orderNo] = it }
    }

    /**
     * The payer's side: SUCCESS or FAIL (with its code and message) ends the payment, PENDING marks
     * it under way, EXPIRE closes the unpaid order by timeout.
     */
    private fun pay(order: Order, request: JsonObject): JsonElement {
        when (val result = request.string("result")) {
            "SUCCESS" -> order.status = "SUCCESS"
            "FAIL" -> {
                order.status = "FAIL"
                order.errorCode = request.string("errorCode")
                order.errorMsg = request.string("errorMsg")
            }
            "PENDING" -> {
                order.status = "PENDING"
                order.paymentUnderWay = true
            }
            "EXPIRE" -> {
                order.status = "CLOSE"
                order.unpaidOrderStatus = "TIMEOUT"
            }
            else -> throw ApiError("40005", "Unknown payment result: $result")
        }
        return status(order)
    }

    private fun order(request: JsonObject): Order {
        val orderNo = request.string("orderNo")
        return orders[orderNo] ?: throw ApiError("40401", "Order not found: $orderNo")
    }

    private fun amountOf(text: String?): BigDecimal {
        val amount = text?.toBigDecimalOrNull()
        if (amount == null || amount.signum() <= 0) throw ApiError("40006", "Invalid amount: $text")
        return amount
    }

    private fun JsonObject.string(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    private fun json(vararg fields: Pair<String, Any?>): JsonObject = gson.toJsonTree(mapOf(*fields)).asJsonObject

    private companion object {
        val gson = Gson()
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
