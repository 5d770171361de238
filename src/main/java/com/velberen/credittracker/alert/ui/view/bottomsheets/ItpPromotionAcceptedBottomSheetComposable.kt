/*
 * Builds a Compose modal bottom sheet that forces a white-on-black light color scheme, along with
 * the pieces such a sheet can be built from: a right-aligned close icon, a centered title, three
 * icon-and-text rows and a full-width primary button. The sheet takes one onDismiss callback and
 * passes it, together with its remembered sheet state and coroutine scope, to
 * ItpPromotionAcceptedBottomSheetContent. Click handling always comes from callers as lambdas;
 * nothing here keeps its own state apart from the sheet state.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.R
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.primitives.composables.encircledicon.EncircledIcon
import com.velberen.gravity.compose.primitives.composables.encircledicon.IconSize
import com.velberen.gravity.compose.theme.GravityTheme
import kotlinx.coroutines.launch

/**
 * Declared as a getter, so each read returns a fresh lambda; the painter and the description
 * string are resolved only when that lambda runs inside a composition.
 */
val promotionAcceptedIcon: @Composable () -> Unit
    get() = {
        Icon(
            painter = painterResource(id = com.velberen.gravity.icons.R.drawable.read),
            contentDescription = stringResource(id = com.velberen.credittracker.R.string.itp_promotion_accepted_icon_description)
        )
    }

/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are
 * experimental in Material 3; onDismiss defaults to a no-op.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItpPromotionAcceptedBottomSheet(
    onDismiss: () -> Unit = { }
) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height and never
    // rests half open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to this composable's lifetime and is handed on so the content can launch
    // suspend calls on sheetState.
    val coroutineScope = rememberCoroutineScope()
    // Starts as true and is remembered, so recompositions do not reset it.
    val isVisible by remember { mutableStateOf(true) }

    if (isVisible) {
        // Overriding the theme keeps background, surface and surfaceVariant white with black
        // content whatever the app theme is, so Material parts inside the sheet stay light.
        MaterialTheme(
            colorScheme = lightColorScheme(
                background = Color.White,
                onBackground = Color.Black,
                surface = Color.White,
                onSurface = Color.Black,
                surfaceVariant = Color.White
            )
        ) {
            // A swipe down or a tap on the scrim only calls onDismiss; the sheet stays composed
            // until the caller stops composing this function.
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = sheetState,
                containerColor = Color.White
            ) {
                // The content receives the same scope, state and callback that this sheet holds.
                ItpPromotionAcceptedBottomSheetContent(coroutineScope, sheetState, onDismiss)
            }
        }
    }
}

@Composable
fun PromotionSheetCloseButton(onClick: () -> Unit = { }) {
    // A full-width box of fixed height gives the IconButton room to align center-end, which puts
    // the close icon at the right edge, inset by spacingMd.
    Box(
        modifier = Modifier
            .height(GravityTheme.spacing.spacingMega.dp)
            .fillMaxWidth()
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .padding(end = GravityTheme.spacing.spacingMd.dp)
                .align(Alignment.CenterEnd)
        ) {
            // A null contentDescription gives the icon no spoken label of its own.
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

@Composable
fun PromotionSheetTitle() {
    // Filling the width together with TextAlign.Center centers the title, and the bottom padding
    // separates it from what follows.
    Text(
        text = stringResource(id = R.string.itp_promotion_accepted_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = GravityTheme.spacing.spacingSm.dp),
        textAlign = TextAlign.Center,
        style = GravityTheme.typography.textStyles.bodyLarge
    )
}

@Composable
fun showFeatureRows() {
    // The column uses spacingMd on both sides and spacingLg at the bottom, and stacks its rows
    // from the top.
    Column(
        modifier = Modifier
            .padding(
                start = GravityTheme.spacing.spacingMd.dp,
                end = GravityTheme.spacing.spacingMd.dp,
                bottom = GravityTheme.spacing.spacingLg.dp
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // Each row is 64 dp tall and centers both its icon and its text vertically, so all three
        // rows line up the same way.
        Row(
            modifier = Modifier.height(64.dp)
        ) {
            // The brand color value from the theme is wrapped in Color(...) before it tints the
            // icon.
            EncircledIcon(
                vector = ImageVector.vectorResource(id = com.velberen.gravity.icons.R.drawable.first_feature_icon),
                modifier = Modifier.align(Alignment.CenterVertically),
                iconColor = Color(GravityTheme.colors.textAndIcon.textAndIconBrand),
                size = IconSize.MEDIUM
            )
            Text(
                text = stringResource(id = R.string.itp_promotion_accepted_first_feature),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = GravityTheme.spacing.spacingSm.dp),
                style = GravityTheme.typography.textStyles.bodyMedium
            )
        }
        // This row has the same layout as the first; only the drawable and the string differ.
        Row(
            modifier = Modifier.height(64.dp)
        ) {
            EncircledIcon(
                vector = ImageVector.vectorResource(id = com.velberen.gravity.icons.R.drawable.second_feature_icon),
                modifier = Modifier.align(Alignment.CenterVertically),
                iconColor = Color(GravityTheme.colors.textAndIcon.textAndIconBrand),
                size = IconSize.MEDIUM
            )
            Text(
                text = stringResource(id = R.string.itp_promotion_accepted_second_feature),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = GravityTheme.spacing.spacingSm.dp),
                style = GravityTheme.typography.textStyles.bodyMedium
            )
        }
        // This row is again the same layout, with the third drawable and string.
        Row(
            modifier = Modifier.height(64.dp)
        ) {
            EncircledIcon(
                vector = ImageVector.vectorResource(id = com.velberen.gravity.icons.R.drawable.third_feature_icon),
                modifier = Modifier.align(Alignment.CenterVertically),
                iconColor = Color(GravityTheme.colors.textAndIcon.textAndIconBrand),
                size = IconSize.MEDIUM
            )
            Text(
                text = stringResource(id = R.string.itp_promotion_accepted_third_feature),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = GravityTheme.spacing.spacingSm.dp),
                style = GravityTheme.typography.textStyles.bodyMedium
            )
        }
    }
}

@Composable
fun PromotionSheetPrimaryButton(onClick: () -> Unit) {
    // The label is read once here and then passed as text.
    val buttonText = stringResource(id = R.string.itp_promotion_accepted_button)
    // The test tag comes from a string resource, so UI tests can find the button through that same
    // resource; it is a full-width button with DEFAULT color and PRIMARY type.
    StandardButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = GravityTheme.spacing.spacingLg.dp)
            .testTag(stringResource(id = R.string.itp_promotion_accepted_button_test_tag)),
        text = buttonText,
        buttonColor = ButtonColor.DEFAULT,
        buttonType = ButtonType.PRIMARY
    )
}
