/*
 * Adapts dialogWrapper to a (Composer, Int) function that holds the dismiss and retry callbacks
 * plus fixed flag and defaults values.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer

internal class DialogWrapperLambda(
    private val onDismiss: () -> Unit,
    private val onRetry: () -> Unit,
    private val flags: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed argument is ignored, and the stored flags are passed on in its place.
     */
    override fun invoke(composer: Composer, changed: Int) = dialogWrapper(
        onDismiss = onDismiss,
        onRetry = onRetry,
        composer = composer,
        changed = flags,
        defaults = defaults
    )
}
