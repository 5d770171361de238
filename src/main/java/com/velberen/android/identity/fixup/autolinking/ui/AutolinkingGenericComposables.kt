/*
 * Shared Compose helpers: one looks up a localized string by resource id, and the other announces
 * a non-null text for accessibility.
 */
package com.velberen.android.identity.fixup.autolinking.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.velberen.android.identity.fixup.autolinking.ui.accessibility.announceForAccessibility

/**
 * Generic Composables of use to any screen.
 */
object AutolinkingGenericComposables {

    @JvmStatic
    @Composable
    fun localizedString(@StringRes id: Int): String = stringResource(id = id)

    @Composable
    fun AnnounceForAccessibility(announcement: String?) {
        val context = LocalContext.current
        // Keyed on the text, so recomposing with the same value does not repeat the announcement;
        // a changed value relaunches it, and null announces nothing.
        LaunchedEffect(announcement) {
            announcement?.let { context.announceForAccessibility(it) }
        }
    }
}
