/*
 * Returns the host activity's ViewModelStore, so ViewModels stored through it are scoped to the
 * activity, not the fragment.
 */
package com.velberen.credittracker.shared.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreFallbackProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
