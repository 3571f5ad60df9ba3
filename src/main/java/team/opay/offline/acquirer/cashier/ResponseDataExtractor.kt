/*
 * Holds one shared function that returns the data field of an HTTP response.
 */
package team.opay.offline.acquirer.cashier

import team.opay.offline.acquirer.base.http.HttpResponse

object ResponseDataExtractor {
    val DATA_EXTRACTOR: (HttpResponse<Any>) -> Any? = { it.data }
}
