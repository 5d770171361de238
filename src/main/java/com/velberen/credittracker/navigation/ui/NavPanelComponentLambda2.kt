/*
 * Captures a decorator, a content lambda and an index so that invoking this composable function
 * renders them through showNavPanel.
 */
package com.velberen.credittracker.navigation.ui

import androidx.compose.runtime.Composer

class NavPanelComponentLambda2(
    private val decorator: NavPanelDecorator,
    private val content: Function2<Composer, Int, Unit>,
    private val index: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed flags received here are not forwarded, so showNavPanel gets only the
        // captured values and the composer.
        showNavPanel(decorator, content, index, composer)
    }
}
