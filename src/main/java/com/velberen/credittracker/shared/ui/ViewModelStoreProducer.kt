/*
 * Yields the activity's ViewModelStore per call; requireActivity throws IllegalStateException when
 * the fragment has no activity.
 */
package com.velberen.credittracker.shared.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
