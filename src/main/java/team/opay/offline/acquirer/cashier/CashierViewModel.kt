/*
 * Holds the cashier screen's order number and amount and the chosen method's code and name, and
 * exposes order creation and result polling as LiveData streams.
 */
package team.opay.offline.acquirer.cashier

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.http.arch.Resource

class CashierViewModel : ViewModel() {
    val repository: CashierRepository by lazy { CashierRepository() }

    var orderNo = ""
    var paymentAmount: String = ""
    var cashierMethod: String? = null
    var methodName: String = ""

    /**
     * Each call builds a new action, so every request returns a fresh LiveData.
     */
    fun requestCheckoutOrder(req: BaseCheckoutPayRequest): LiveData<Resource<CashierOrder>> {
        return CreateOrderAction(req).asLiveData()
    }

    fun requestPayResult(request: OrderPollRequest): LiveData<Resource<OrderPollResponse>> {
        return FetchPayResultAction(request).asLiveData()
    }

    fun requestBankUssdPre(request: BankUssdPreRequest): LiveData<Resource<BankUssdPreResponse>> {
        return BankUssdPreAction(request).asLiveData()
    }

}
