/*
 * Wraps a Placeable so that a layout's placement step can call placeNavPanel with that Placeable
 * and the placement scope.
 */
package com.velberen.credittracker.navigation.ui

import androidx.compose.ui.layout.Placeable

class NavPanelComponentLambda0(private val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        placeNavPanel(placeable, scope)
    }
}
