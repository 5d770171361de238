/*
 * Takes a NavigationTitleScope receiver but uses none of it; the body runs three static platform
 * calls on constant zero arguments and emits no composable content.
 */
package com.velberen.credittracker.shared.ui.components

import android.graphics.Color
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composable
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope

// Composable lambda from TopNavigationComponent.kt; an empty title
internal val `TopNavigationComponentLambda1392821919`: @Composable NavigationTitleScope.() -> Unit =
    @Composable {
        ExpandableListView.getPackedPositionForChild(0, 0)
        ViewConfiguration.getPressedStateDuration()
        Color.green(0)
    }
