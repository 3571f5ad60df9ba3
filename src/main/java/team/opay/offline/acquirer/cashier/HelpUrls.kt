package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.http.interceptor.HttpHost

/**
 * The help URL is built from PAYBILL_HOST on first access and then cached.
 */
object HelpUrls {
    val helpUrl by lazy { HttpHost.PAYBILL_HOST + "/help/cardless-cash-withdrawal" }
}
