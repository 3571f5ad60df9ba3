/*
 * One request to the cashier API. asLiveData emits LOADING, then SUCCESS with handleSuccessResponse
 * applied to the data (null data stays null), or the ERROR that createCall delivered.
 */
package team.opay.offline.acquirer.base.http.arch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

abstract class NetworkBoundAction<Result, Request> {

    /**
     * The call's outcome as a LiveData of Resource<Request>, as liveQuery gives it.
     */
    abstract fun createCall(): LiveData<*>

    abstract fun handleSuccessResponse(response: Request): Result

    fun asLiveData(): LiveData<Resource<Result>> {
        val result = MediatorLiveData<Resource<Result>>()
        result.value = Resource.loading()
        @Suppress("UNCHECKED_CAST")
        result.addSource(createCall() as LiveData<Resource<Request>>) { response ->
            result.value = when (response.status) {
                Status.SUCCESS -> Resource.success(response.data?.let { handleSuccessResponse(it) })
                else -> Resource(response.status, error = response.error)
            }
        }
        return result
    }
}
