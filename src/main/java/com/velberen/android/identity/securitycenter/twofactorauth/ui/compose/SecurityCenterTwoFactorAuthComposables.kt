package com.velberen.android.identity.securitycenter.twofactorauth.ui.compose

import androidx.compose.runtime.Composable

import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope

/**
 * Passes an empty text to Title, so this navigation title shows no text.
 */
val SecurityCenterTwoFactorAuthComposableLambda: @Composable NavigationTitleScope.() -> Unit = {
    Title("")
}
