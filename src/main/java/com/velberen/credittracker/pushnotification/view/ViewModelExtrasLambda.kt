/*
 * Supplies creation extras for a view model: the producer's result when a producer was given,
 * otherwise the activity's default extras.
 */
package com.velberen.credittracker.pushnotification.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasLambda(
    private val activity: ComponentActivity,
    private val extrasProducer: (() -> CreationExtras)? = null,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
