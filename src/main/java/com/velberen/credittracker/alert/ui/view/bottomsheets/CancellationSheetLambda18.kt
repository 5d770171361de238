/*
 * Stores five callbacks, two Boolean flags and two Int values, then on each invoke forwards all
 * nine unchanged, followed by the Composer, to confirmationSheetFull.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

// Restart lambda that re-invokes the full bottom sheet composable with the captured arguments
class CancellationSheetLambda18(
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onTertiary: () -> Unit,
    private val showClose: Boolean,
    private val showBack: Boolean,
    private val flags: Int,
    private val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, realIndex: Int) {
        // The arguments are positional, the five callbacks share one type and flags and
        // defaultBits are both Int, so a swap would still compile and silently change behaviour.
        return confirmationSheetFull(
            onDismiss,
            onCancel,
            onConfirm,
            onSecondary,
            onTertiary,
            showClose,
            showBack,
            flags,
            defaultBits,
            composer,
        )
    }
}
