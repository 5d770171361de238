/*
 * Two-argument function that renders ProtectAction with a stored action and index.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer

class ProtectLambda15(
    private val action: () -> Unit,
    private val index: Int,
) : Function2<Composer?, Int?, Unit> {
    /**
     * The changed flags are ignored, and only the composer is forwarded.
     */
    override fun invoke(composer: Composer?, changed: Int?) {
        ProtectAction(action, index, composer)
    }
}
