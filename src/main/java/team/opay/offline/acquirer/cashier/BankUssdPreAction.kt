/*
 * Wraps the USSD cash-out pre-request for a BankUssdPreRequest as a NetworkBoundAction whose
 * result is the returned BankUssdPreResponse.
 */
package team.opay.offline.acquirer.cashier

import androidx.lifecycle.LiveData

import team.opay.offline.acquirer.base.http.arch.NetworkBoundAction
import team.opay.offline.acquirer.base.http.liveQuery

class BankUssdPreAction(private val request: BankUssdPreRequest) : NetworkBoundAction<BankUssdPreResponse, BankUssdPreResponse>() {

    override fun createCall(): LiveData<*> {
        return getApiService().ussdCashOutPre(request).liveQuery(
            mapper = ResponseDataExtractor.DATA_EXTRACTOR
        )
    }

    /**
     * No mapping is done here, because the fetched type and the delivered type are the same.
     */
    override fun handleSuccessResponse(response: BankUssdPreResponse): BankUssdPreResponse {
        return response
    }
}
