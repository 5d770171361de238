/*
 * Resolves the localized disclaimer title string and hands it to Title, which is reached through
 * the NavigationTitleScope receiver.
 */
package com.velberen.credittracker.shared.ui.components

import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velberen.credittracker.R
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope

// Composable lambda from SpanishOfferDisclaimer.kt: the navigation bar title
internal val `SpanishOfferDisclaimerLambda123184961`: @Composable NavigationTitleScope.() -> Unit =
    @Composable {
        ViewConfiguration.getPressedStateDuration()
        val textViewAppearance: String = stringResource(R.string.spanish_offer_disclaimer_title)
        // Title is only reachable inside NavigationTitleScope, so this lambda must run where that
        // scope is the receiver.
        Title(textViewAppearance)
    }
