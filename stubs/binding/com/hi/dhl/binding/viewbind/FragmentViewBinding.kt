/*
 * Stand-in for the com.hi-dhl binding library's FragmentViewBinding: a property delegate that binds
 * the fragment's view, or inflates the binding when the fragment has no view yet (so that
 * onCreateView can return binding.root). The binding is kept until the fragment has a new view.
 */
package com.hi.dhl.binding.viewbind

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBinding<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val fragment: Fragment,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = fragment.view
        binding?.let { if (view == null || it.root === view) return it }
        return (if (view != null) bindingClass.bind(view) else bindingClass.inflate(fragment.layoutInflater))
            .also { binding = it }
    }
}
