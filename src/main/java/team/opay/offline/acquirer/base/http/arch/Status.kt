/*
 * The state of a request delivered through a Resource.
 */
package team.opay.offline.acquirer.base.http.arch

enum class Status {
    LOADING,
    SUCCESS,
    ERROR,
}
