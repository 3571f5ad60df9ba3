/*
 * Base of the request bodies sent to the cashier API.
 */
package team.opay.offline.acquirer.base.base

open class BaseRequest
