/*
 * Captures two Modifier-taking slots, a modifier, two flags, a click callback and two flag ints.
 * It replays them into TableRowGraphic once a composer is supplied.
 */
package com.velberen.gravity.compose.tablerow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Forwards the captured arguments, together with the composer, to TableRowGraphic.
class TableRowKtExternalSyntheticLambda4(
    private val firstSlot: @Composable (Modifier) -> Unit,
    private val modifier: Modifier,
    private val secondSlot: @Composable (Modifier) -> Unit,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The two slots have the same type, so the compiler cannot catch them being passed in the
        // wrong order.
        TableRowGraphic(firstSlot, modifier, secondSlot, firstFlag, secondFlag, onClick, changedFlags, defaultFlags, composer)
    }
}
