/*
 * Two-argument function that passes the stored text and index, plus the composer, to
 * ProtectStatusText.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer

class ProtectLambda17(
    private val text: String,
    private val index: Int,
) : Function2<Composer?, Int?, Unit> {
    /**
     * Ignores changed, so every call passes the same text and index.
     */
    override fun invoke(composer: Composer?, changed: Int?) {
        ProtectStatusText(text, index, composer)
    }
}
