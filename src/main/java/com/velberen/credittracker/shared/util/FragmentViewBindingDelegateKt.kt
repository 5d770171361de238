/*
 * Lets a fragment obtain its view binding through a property delegate by passing only the inflate
 * function.
 */
package com.velberen.credittracker.shared.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> T
): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, viewBindingFactory)
