/*
 * A request's state with its data on success, or its error: the message to show and the API's
 * error code, null when the call never reached the server.
 */
package team.opay.offline.acquirer.base.http.arch

data class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val error: ResourceError? = null,
) {
    companion object {
        fun <T> loading(): Resource<T> = Resource(Status.LOADING)

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> error(error: ResourceError): Resource<T> = Resource(Status.ERROR, error = error)
    }
}

data class ResourceError(
    val message: String?,
    val apiCode: String?,
)
