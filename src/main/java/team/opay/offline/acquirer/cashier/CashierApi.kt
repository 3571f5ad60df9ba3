/*
 * Declares the cashier endpoints for Retrofit. Every call is a POST that sends its request object
 * as the body and returns a Call of HttpResponse for the caller to execute. Each method carries
 * fixed custom headers: all of them send a business header, and every endpoint except
 * getOpenMerchantPayWay also sends http-secret:encrypt.
 */
package team.opay.offline.acquirer.cashier

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.http.HttpResponse

internal interface CashierApi {

    /**
     * 获取商户开启的付款方式
     */
    @Headers("business:oms")
    @POST("/newConfig/getOpenMerchantPayWay")
    fun getOpenMerchantPayWay(@Body request: CashierMethodRequest): Call<HttpResponse<CashierMethodResponse>>

    /**
     * A Retrofit Call runs only once, so repeating a poll needs a new call or a clone for each
     * attempt.
     */
    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/third/checkout/orderPoll")
    fun orderPoll(@Body request: OrderPollRequest): Call<HttpResponse<OrderPollResponse>>

    /**
     * Posts a UssdCashOutConfirmRequest to the USSD cash-out confirm path and returns
     * BankUssdInfo.
     */
    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/ussd/order/refactorBankUssdCashOutConfirm")
    fun ussdCashOutConfirm(@Body request: UssdCashOutConfirmRequest): Call<HttpResponse<BankUssdInfo>>

    /**
     * 合单预下单
     */
    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/third/checkout/createCheckOutPayOrder")
    fun createCheckOutPayOrder(@Body request: BaseCheckoutPayRequest): Call<HttpResponse<CashierOrder>>

    /**
     * The response data is typed as Any, so callers must cast it or ignore it.
     */
    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/third/checkout/generatePaylink")
    fun generatePayLink(@Body request: SendEmailRequest): Call<HttpResponse<Any>>

    /**
     * 生成USSD预下单
     */
    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/ussd/order/refactorBankUssdCashOutPre")
    fun ussdCashOutPre(@Body request: BankUssdPreRequest): Call<HttpResponse<BankUssdPreResponse>>
    /**
     * 手动关闭收银台
     */
    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/third/checkout/closeOrder")
    fun closeOrder(@Body request: CloseOrderRequest): Call<HttpResponse<CloseOrderResp>>


    /**
     * Returns QueryOrderResponse, whose orderStatus is the only field it exposes through a getter.
     */
    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/third/checkout/appQueryOrderAndCode")
    fun queryOrderAndCode(@Body request: QueryOrderRequest): Call<HttpResponse<QueryOrderResponse>>
}
