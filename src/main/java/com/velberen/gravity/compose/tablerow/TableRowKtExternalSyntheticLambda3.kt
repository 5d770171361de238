/*
 * Holds twelve values captured at construction, among them two Modifier-taking slots, a content
 * slot and a click callback. It exposes them as a (Composer, Int) -> Unit so TableRowBaseWrapper
 * can be called later with a supplied composer.
 */
package com.velberen.gravity.compose.tablerow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Forwards the captured arguments, together with the composer, to TableRowBaseWrapper.
class TableRowKtExternalSyntheticLambda3(
    private val firstSlot: @Composable (Modifier) -> Unit,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val thirdFlag: Boolean,
    private val modifier: Modifier,
    private val spacing: Float,
    private val content: @Composable () -> Unit,
    private val secondSlot: @Composable (Modifier) -> Unit,
    private val fourthFlag: Boolean,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The order here must follow TableRowBaseWrapper's parameter order; both slots share the
        // Modifier signature, so swapping them would still compile.
        TableRowBaseWrapper(
            firstSlot, firstFlag, secondFlag, thirdFlag, modifier, spacing, content, secondSlot,
            fourthFlag, onClick, changedFlags, defaultFlags, composer
        )
    }
}
