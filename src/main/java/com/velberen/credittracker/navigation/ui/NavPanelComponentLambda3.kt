/*
 * Binds a content lambda and an item decorator into a no-argument callback that passes both to
 * notifyTabSelected each time it is invoked.
 */
package com.velberen.credittracker.navigation.ui

import androidx.compose.runtime.Composer

class NavPanelComponentLambda3(
    private val content: Function2<Composer, Int, Unit>,
    private val decorator: NavPanelItemDecorator
) : Function0<Unit> {
    override fun invoke() {
        notifyTabSelected(content, decorator)
    }
}
