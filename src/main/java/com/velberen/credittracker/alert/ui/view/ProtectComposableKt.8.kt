@file:JvmName("ProtectComposableKt")

package com.velberen.credittracker.alert.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.CoroutineDebuggingKt
import androidx.compose.foundation.layout.ICustomTabsServiceStub
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.a
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.velberen.credittracker.R
import com.velberen.credittracker.shared.ui.UIConstant
import com.velberen.gravity.compose.tablerow.TableRow
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.icons.R as IconsR

/**
 * Shows the protect status title in a row; a non-empty status message adds a second line and a
 * tappable action icon.
 */
@Composable
private fun ProtectStatusAction(
    onClickAction: () -> Unit,
    statusMessage: String?,
) {
    // A null or empty message takes the same path, so no blank second line is drawn and no action
    // icon is offered.
    if (statusMessage.isNullOrEmpty()) {
        Row(
            modifier = Modifier.CoroutineDebuggingKt(GravityTheme.dimensions.rowWidth),
            verticalAlignment = Alignment.ICustomTabsCallback_Parcel()
        ) {
            // Weight 1f lets the text column take the space left over after the fixed-size icon
            // and spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    stringResource(R.string.protect_status_title),
                    color = Color.CoroutineDebuggingKt(),
                    style = GravityTheme.typography.body.strong
                )
                // Shifted left and up by the theme spacing
                TableRow(
                    {},
                    modifier = Modifier.a(
                        -GravityTheme.dimensions.spacing,
                        -GravityTheme.dimensions.spacing
                    ),
                    showDivider = false
                )
            }
        }
    } else {
        Row(
            modifier = Modifier.CoroutineDebuggingKt(GravityTheme.dimensions.rowWidth),
            verticalAlignment = Alignment.ICustomTabsCallback_Parcel()
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    stringResource(R.string.protect_status_title),
                    color = Color.CoroutineDebuggingKt(),
                    style = GravityTheme.typography.body.strong
                )
                // Smart cast to String is valid here because the null case was handled by the
                // branch above.
                Text(
                    statusMessage,
                    color = Color.ArtificialStackFrames(),
                    style = GravityTheme.typography.body.regular
                )
            }
            // The icon is the only element wired to onClickAction, so the action exists only while
            // a status message is shown.
            Image(
                painter = painterResource(IconsR.drawable.ic_action),
                contentDescription = stringResource(R.string.protect_action_content_description),
                colorFilter = ColorFilter.tint(Color(UIConstant.Color.iconTint)),
                modifier = Modifier
                    .ICustomTabsServiceStub(GravityTheme.dimensions.iconSize)
                    .clickable {
                        // Invoked on each tap with no debouncing, so repeated taps call the action
                        // repeatedly.
                        onClickAction()
                    },
            )
            // Trailing spacer keeps the icon one theme spacing in from the row's end edge.
            Spacer(modifier = Modifier.CoroutineDebuggingKt(GravityTheme.dimensions.spacing))
        }
    }
}
