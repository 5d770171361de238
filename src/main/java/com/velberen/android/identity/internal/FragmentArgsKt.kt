@file:JvmName("FragmentArgsKt")

package com.velberen.android.identity.internal

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * If the fragment manager already has a fragment tagged with [FragmentArgs.tag], does nothing.
 * Otherwise constructs one with [FragmentArgs.createFragment] and shows it.
 */
fun FragmentArgs.show(fragmentManager: FragmentManager) {
    fragmentManager.findFragmentByTag(tag) ?: (createFragment() as DialogFragment).show(fragmentManager, tag)
}
