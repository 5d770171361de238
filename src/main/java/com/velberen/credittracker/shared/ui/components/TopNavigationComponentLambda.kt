/*
 * Takes a NavigationTitleScope receiver yet never calls into it; the body only runs
 * TextUtils.indexOf and Color.blue on constant arguments.
 */
package com.velberen.credittracker.shared.ui.components

import android.graphics.Color
import android.text.TextUtils
import androidx.compose.runtime.Composable
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope

// Composable lambda from TopNavigationComponent.kt; an empty title
internal val `TopNavigationComponentLambda`: @Composable NavigationTitleScope.() -> Unit =
    @Composable {
        TextUtils.indexOf("", '0')
        Color.blue(0)
    }
