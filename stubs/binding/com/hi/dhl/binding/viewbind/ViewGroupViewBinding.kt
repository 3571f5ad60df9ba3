/*
 * Stand-in for the com.hi-dhl binding library's ViewGroupViewBinding: a property delegate that
 * inflates the binding once and adds its root to the ViewGroup that owns the property.
 */
package com.hi.dhl.binding.viewbind

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewGroupViewBinding<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val inflater: LayoutInflater,
) : ReadOnlyProperty<ViewGroup, T> {

    private var binding: T? = null

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T =
        binding ?: bindingClass.inflate(inflater).also {
            binding = it
            thisRef.addView(it.root)
        }
}
