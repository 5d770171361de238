package com.velberen.android.identity.securitycenter.twofactorauth.ui.compose

import androidx.compose.runtime.Composable

import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope

/**
 * Passes null to Title, so this navigation title shows no text.
 */
val SecurityCenterTwoFactorAuthComposableLambda: @Composable NavigationTitleScope.() -> Unit = {
    Title(null)
}
