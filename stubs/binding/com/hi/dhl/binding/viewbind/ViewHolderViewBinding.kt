/*
 * Stand-in for the com.hi-dhl binding library's ViewHolderViewBinding: a property delegate that
 * binds the view holder's itemView once.
 */
package com.hi.dhl.binding.viewbind

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewHolderViewBinding<T : ViewBinding>(
    private val bindingClass: Class<T>,
) : ReadOnlyProperty<RecyclerView.ViewHolder, T> {

    private var binding: T? = null

    override fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): T =
        binding ?: bindingClass.bind(thisRef.itemView).also { binding = it }
}
