/*
 * Draws the error dialog as a fixed 320 by 316 dp coloured box followed by a column holding the
 * message and an action tied to the given content callback. Callers reach it through invoke, which
 * hands composer and changed straight to the stored composable. Unlike the other wrappers here, it
 * keeps the caller's changed value.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class WentWrongDialogContent(
    private val content: () -> Unit
) : Function2<Composer, Int, Unit> {

    // A composable lambda compiles to a (Composer, Int) function, so it is run through that form here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (renderDialog as (Composer, Int) -> Unit)(composer, changed)

    /**
     * Box and Column are emitted as siblings with no parent of their own, so how the column sits
     * against the box depends on the caller's layout.
     */
    private val renderDialog: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(320.dp, 316.dp)
                .background(Color.ICustomTabsService())
        )
        Column {
            wentWrongMessage()
            wentWrongAction(content)
        }
    }
}
