package com.velberen.credittracker.ftux.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Class to define how CreationExtras is created for [FTUXPromptActivity].
 *
 * @param activity the activity that uses a ViewModel.
 */
internal class FTUXPromptActivityCreationExtrasProducer(
    private val activity: ComponentActivity
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * Falls back to the activity defaults when no extras are produced; these supply intent extras
     * to SavedStateHandle-backed ViewModels.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
