/*
 * Where the module's requests go: API_HOST for the cashier API, PAYBILL_HOST for the help pages.
 * The host app sets both before it opens the cashier.
 */
package team.opay.offline.acquirer.base.http.interceptor

object HttpHost {
    var API_HOST = "http://localhost:8080/"
    var PAYBILL_HOST = "http://localhost:8080"
}
