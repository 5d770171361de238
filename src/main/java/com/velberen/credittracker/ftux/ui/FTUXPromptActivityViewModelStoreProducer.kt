package com.velberen.credittracker.ftux.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Class to define how ViewModelStore is obtained for [FTUXPromptActivity].
 *
 * @param activity the activity that uses a ViewModel.
 */
internal class FTUXPromptActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * Read on each call, so use after onCreate; this store survives configuration changes, keeping
     * ViewModels alive.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
