/*
 * Runs a cashier API call off the main thread and delivers its outcome as a Resource: SUCCESS with
 * the mapped response when the envelope's code is the success code, ERROR with the server's
 * message and code otherwise, or with the failure's message when the call itself fails.
 */
package team.opay.offline.acquirer.base.http

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.ResourceError

fun <T, R> Call<HttpResponse<T>>.liveQuery(mapper: (HttpResponse<T>) -> R?): LiveData<Resource<R>> {
    val result = MutableLiveData<Resource<R>>()
    enqueue(object : Callback<HttpResponse<T>> {
        override fun onResponse(call: Call<HttpResponse<T>>, response: Response<HttpResponse<T>>) {
            val body = response.body()
            result.postValue(
                if (body?.isSuccess == true) {
                    Resource.success(mapper(body))
                } else {
                    Resource.error(ResourceError(body?.message ?: response.message(), body?.code ?: response.code().toString()))
                }
            )
        }

        override fun onFailure(call: Call<HttpResponse<T>>, t: Throwable) {
            result.postValue(Resource.error(ResourceError(t.message, null)))
        }
    })
    return result
}
