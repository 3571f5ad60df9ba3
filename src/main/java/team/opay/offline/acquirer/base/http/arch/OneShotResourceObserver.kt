/*
 * Observes a request's resources until its outcome: the observer is removed after it has received
 * SUCCESS or ERROR.
 */
package team.opay.offline.acquirer.base.http.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<Resource<T>>.addOneShotResourceObserver(
    owner: LifecycleOwner,
    observer: (Resource<T>?) -> Unit,
) {
    observe(owner, object : Observer<Resource<T>> {
        override fun onChanged(value: Resource<T>) {
            if (value.status != Status.LOADING) {
                removeObserver(this)
            }
            observer(value)
        }
    })
}
