/*
 * Lays out the top of a screen column in order: a top spacer, a horizontally centred header image,
 * a spacer, the title and subtitle, and another spacer. It then passes the description, button
 * colour, both click callbacks and the primary label to the shared dispatcher to draw the rest.
 * Callers must invoke it with a ColumnScope, because the image's alignment modifier comes from
 * that scope.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Every value is a val set at construction, so showing different text or callbacks takes a new
 * instance.
 */
internal class ShowScreenContent(
    private val imageRes: Int,
    private val title: String,
    private val subtitle: String,
    private val description: String,
    private val buttonColor: ButtonColor,
    private val onPrimaryClick: () -> Unit,
    private val primaryLabel: String,
    private val onSecondaryClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            val composables = SecurityCenterTwoFactorAuthComposables
            Spacer(modifier = Modifier.height(GravityTheme.spacing.topSpacing))
            // Modifier.align with a horizontal alignment exists only on ColumnScope, so this line
            // must stay inside the with(scope) block.
            composables.HeaderImage(imageRes, Modifier.align(Alignment.CenterHorizontally))
            Spacer(modifier = Modifier.height(GravityTheme.spacing.imageSpacing))
            composables.HeaderText(title, subtitle)

            Spacer(modifier = Modifier.height(GravityTheme.spacing.contentSpacing))
            // The remaining content is drawn through the dispatcher, which takes the composer and change flags directly.
            SecurityCenterTwoFactorAuthComposables.dispatch(
                arrayOf<Any?>(
                    composables,
                    description,
                    buttonColor,
                    onPrimaryClick,
                    primaryLabel,
                    onSecondaryClick,
                    currentComposer,
                    196608,
                    0
                ),
                -1831362794, 1831362795, 196608
            )
        }
    }
}
