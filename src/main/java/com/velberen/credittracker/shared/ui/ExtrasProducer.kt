package com.velberen.credittracker.shared.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lets a caller override the extras while keeping the activity's defaults otherwise.
 */
class ExtrasProducer(
    private val fragment: Fragment,
    private val extrasProducer: (() -> CreationExtras)? = null
) : () -> CreationExtras {

    // Falls back to the activity's default extras when no producer is given.
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
