/*
 * Shows a confirmation prompt in a full-height modal bottom sheet. The prompt has a header with
 * back and close icons, a title, body text with a two-item bullet list and an inline link, and two
 * full-width buttons. The outer entry composable owns the coroutine scope and sheet state. It
 * wraps the close icon and both buttons in hideAndThen, so the sheet animates shut before the
 * caller's callback runs. The two-parameter overload draws only the body and can be placed inside
 * any container.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.R
import com.velberen.credittracker.shared.ui.UIConstant
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.IconPosition
import com.velberen.gravity.compose.theme.GravityTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry point, and every callback defaults to a no-op. onConfirm and onCancel go to the primary
 * and secondary buttons, onAction goes to the close icon, and onDismiss goes to the sheet's own
 * dismiss request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancellationITPOnlyConfirmationBottomSheetComposable(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    onAction: () -> Unit = {},
) {
    // This scope is tied to this composition. Coroutines launched through hideAndThen are
    // cancelled if the sheet leaves the composition before they finish.
    val scope = rememberCoroutineScope()
    // With the partially expanded state skipped, the sheet opens fully and a hide goes straight to
    // hidden, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isBottomSheetOpen by remember { mutableStateOf(true) }

    if (isBottomSheetOpen) {
        // Overrides the colour scheme with white surfaces and black content. The sheet and its
        // default text and icon colours then stay the same whatever theme surrounds it.
        MaterialTheme(
            colorScheme = lightColorScheme(
                background = Color.White,
                onBackground = Color.Black,
                surface = Color.White,
                onSurface = Color.Black,
                surfaceVariant = Color.White,
            )
        ) {
            // The sheet calls onDismissRequest itself on a swipe-down or a tap outside. That is
            // why onDismiss is passed as is, without the hideAndThen wrapper used for the buttons.
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = sheetState,
                containerColor = Color.White,
            ) {
                // Only the close icon is wired here: it hides the sheet, then calls onAction. The
                // back icon keeps BottomSheetHeader's no-op default.
                BottomSheetHeader(onCloseClick = { hideAndThen(scope, sheetState, onAction) })
                BottomSheetTitle()
                // Kotlin prefers the overload that needs no default arguments. Passing exactly
                // onConfirm and onCancel therefore selects the two-parameter body overload, not
                // this function again.
                CancellationITPOnlyConfirmationBottomSheetComposable(
                    onConfirm = { hideAndThen(scope, sheetState, onConfirm) },
                    onCancel = { hideAndThen(scope, sheetState, onCancel) },
                )
            }
        }
    }
}

@Composable
fun BottomSheetHeader(
    onBackClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
) {
    // The fixed height reserves one header row, and both icons are aligned inside it.
    Box(
        modifier = Modifier
            .padding(top = GravityTheme.spacing.spacingMd.dp)
            .height(GravityTheme.spacing.spacingMega.dp)
            .fillMaxWidth()
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.padding().align(Alignment.TopStart),
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // The close icon sits top-end, inset by the small spacing step.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .padding(end = GravityTheme.spacing.spacingSm.dp)
                .align(Alignment.TopEnd),
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

@Composable
fun BottomSheetTitle() {
    Text(
        text = stringResource(R.string.MenuPopupWindow),
        modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingMd.dp),
        style = GravityTheme.typography.textStyles.headingSmall,
    )
}

@Composable
fun CancellationITPOnlyConfirmationBottomSheetComposable(
    onConfirm: () -> Unit,
    onCancel: () -> Unit = {},
) {
    // Both strings are resolved during composition, so the list follows the current locale and
    // configuration.
    val bullets = listOf(
        stringResource(R.string.setDividerDrawable),
        stringResource(R.string.setVerticalGravity),
    )
    Column {
        Text(
            text = stringResource(R.string.setMeasureWithLargestChildEnabled),
            modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingMd.dp),
            style = GravityTheme.typography.textStyles.bodyMedium,
        )
        Text(
            text = buildAnnotatedString {
                // Each withBulletListItem becomes its own bulleted paragraph, one per entry in
                // bullets, so two items here.
                withBulletList {
                    bullets.forEach { bullet ->
                        withBulletListItem { append(bullet) }
                    }
                }
            },
            modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingMd.dp),
            style = GravityTheme.typography.textStyles.bodyMedium,
        )
        // Builds one paragraph from three resources: lead-in text, an underlined span in
        // UIConstant.Color.linkText, and trailing text.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.DrawableUtilsApi29Impl))
                // The link has no interaction listener. Tapping the span therefore opens the URL
                // held in R.string.setSelector through the platform URI handler.
                withLink(
                    LinkAnnotation.Url(
                        url = stringResource(R.string.setSelector),
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = UIConstant.Color.linkText,
                                textDecoration = TextDecoration.Underline,
                            )
                        ),
                    )
                ) {
                    append(stringResource(R.string.DropDownListViewApi30Impl))
                }
                append(stringResource(R.string.DropDownListViewApi33Impl))
            },
            modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingLg.dp),
            style = GravityTheme.typography.textStyles.bodyMedium,
        )
        // Confirm is drawn above cancel, and each button adds small bottom padding through its
        // Row.
        PrimaryActionButton(onClick = onConfirm)
        SecondaryActionButton(onClick = onCancel)
    }
}

@Composable
private fun PrimaryActionButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingSm.dp)
    ) {
        // Only this button has a fixed 40 dp height. Its test tag comes from a string resource, so
        // UI tests must look up the same resource to find it.
        StandardButton(
            onClick = onClick,
            text = stringResource(R.string.setShowDividers),
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .testTag(stringResource(R.string.setAttachListener)),
            buttonType = ButtonType.PRIMARY,
            buttonColor = ButtonColor.DANGER,
            iconPosition = IconPosition.LEADING,
        )
    }
}

@Composable
private fun SecondaryActionButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingSm.dp)
    ) {
        // Unlike the primary button, this one has no fixed height and takes its height from the
        // tertiary button style.
        StandardButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(stringResource(R.string.ContentFrameLayout)),
            text = stringResource(R.string.LinearLayoutCompatLayoutParams),
            buttonType = ButtonType.TERTIARY,
            buttonColor = ButtonColor.DEFAULT,
        )
    }
}

// Hides the sheet, then runs the callback.
@OptIn(ExperimentalMaterial3Api::class)
internal fun hideAndThen(scope: CoroutineScope, sheetState: SheetState, callback: () -> Unit) {
    // hide() suspends until the closing animation ends, so the callback always sees a hidden
    // sheet. If the scope is cancelled first, hide() stops and the callback never runs.
    scope.launch {
        sheetState.hide()
        callback()
    }
}
