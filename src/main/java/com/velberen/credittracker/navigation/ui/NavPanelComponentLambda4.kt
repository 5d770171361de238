/*
 * Captures a row scope, an item decorator, a content lambda and an index. Invoking it with a
 * composer lays out one nav panel item through layoutNavPanelItem.
 */
package com.velberen.credittracker.navigation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class NavPanelComponentLambda4(
    private val scope: RowScope,
    private val decorator: NavPanelItemDecorator,
    private val content: Function2<Composer, Int, Unit>,
    private val index: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // As in the other wrappers, the changed flags are not passed on to layoutNavPanelItem.
        layoutNavPanelItem(scope, decorator, content, index, composer)
    }
}
