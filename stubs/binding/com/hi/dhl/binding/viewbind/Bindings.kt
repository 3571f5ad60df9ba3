/*
 * Stand-in for part of the com.hi-dhl "binding" library, which no reachable registry serves:
 * calls a generated view-binding class's static bind(View) or inflate(LayoutInflater).
 */
package com.hi.dhl.binding.viewbind

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
internal fun <T : ViewBinding> Class<T>.bind(view: View): T =
    getMethod("bind", View::class.java).invoke(null, view) as T

@Suppress("UNCHECKED_CAST")
internal fun <T : ViewBinding> Class<T>.inflate(inflater: LayoutInflater): T =
    getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as T
