/*
 * Builds a modal bottom sheet that asks the user to confirm a cancellation, using white surfaces,
 * a reason list, a linked paragraph and up to three stacked buttons. Two flags choose the variant:
 * showSecondary switches titles, texts and reason lists, and enabled further changes the list and
 * button labels. Closing the sheet by swipe or scrim first animates it hidden and only then calls
 * the caller's dismiss callback. sheetBody lays out the texts and buttons top to bottom, and the
 * middle button exists only when both flags are true.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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
 * All callbacks default to no-ops, so callers pass only the ones they handle, but enabled and
 * showSecondary have no defaults and must always be given.
 */
@Composable
fun CancellationConfirmationBottomSheetComposable(
    onDismiss: () -> Unit = {},
    onClose: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onTertiaryAction: () -> Unit = {},
    enabled: Boolean,
    showSecondary: Boolean
) {
    // Hides the sheet first and runs the action once the animation is done
    fun hideAndThen(scope: CoroutineScope, state: SheetState, action: () -> Unit) {
        // hide() is a suspend function, so it needs a coroutine; because the scope comes from
        // rememberCoroutineScope, leaving composition cancels it, and an action still waiting on
        // the animation is then never run.
        scope.launch {
            state.hide()
            action()
        }
    }

    // With partial expansion skipped, the sheet opens straight to fully expanded and hides
    // straight to hidden, with no half-open stop in between.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The remembered flag starts true and is only read here; the sheet is composed while it holds
    // true.
    val sequenceState by remember { mutableStateOf(true) }
    if (sequenceState) {
        // The local light scheme makes the sheet container and its Material3 text white and black,
        // whatever colors the surrounding app theme uses.
        MaterialTheme(
            colorScheme = lightColorScheme(
                surface = Color.White,
                onSurface = Color.Black,
                surfaceVariant = Color.White,
                background = Color.White,
                onBackground = Color.Black
            )
        ) {
            // onDismissRequest fires when the user swipes the sheet down or taps outside it;
            // routing it through hideAndThen makes onDismiss run after the sheet is hidden.
            ModalBottomSheet(
                onDismissRequest = { hideAndThen(scope, state, onDismiss) },
                sheetState = state
            ) {
                // The body receives the same scope and sheet state as the sheet itself, and is
                // invoked with the sheet content's ColumnScope as its receiver.
                CancellationSheetBodyLambda(
                    scope, state, onClose, showSecondary, onConfirm, onSecondaryAction, onTertiaryAction, enabled
                ).invoke(this)
            }
        }
    }
}

/**
 * Draws a full-width strip of fixed height with the close icon pinned top-right; onClose is called
 * directly, without hiding the sheet first.
 */
@Composable
fun closeButton(onClose: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .padding(top = GravityTheme.spacing.spacingMd.dp)
            .height(GravityTheme.spacing.spacingMega.dp)
            .fillMaxWidth()
    ) {
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .padding(end = GravityTheme.spacing.spacingSm.dp)
                .align(Alignment.TopEnd)
                .testTag(stringResource(R.string.FitWindowsFrameLayout))
        ) {
            // A null contentDescription leaves the close icon without a spoken label for
            // accessibility services.
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * Shows one of two title strings, chosen only by showSecondary; enabled has no effect on the
 * title.
 */
@Composable
fun sheetTitle(showSecondary: Boolean) {
    Text(
        modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingMd.dp),
        text = if (showSecondary) {
            stringResource(R.string.setHorizontalGravity)
        } else {
            stringResource(R.string.MenuPopupWindow)
        },
        style = GravityTheme.typography.textStyles.titleMedium
    )
}

/**
 * Stacks, in order, an intro text, a bulleted reason list, a paragraph with an inline link and
 * then the buttons, each text padded below to space them out.
 */
@Composable
fun sheetBody(
    onConfirm: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit = {},
    enabled: Boolean,
    showSecondary: Boolean
) {
    // Two short reasons and three long reasons are read from resources on every recomposition;
    // which list is shown depends on the flags below.
    val shortReasons = listOf(
        stringResource(R.string.setDividerDrawable),
        stringResource(R.string.setVerticalGravity)
    )
    val longReasons = listOf(
        stringResource(R.string.ListPopupWindowListSelectorHider),
        stringResource(R.string.ListPopupWindowPopupScrollListener),
        stringResource(R.string.ListPopupWindowApi24Impl)
    )
    Column(modifier = Modifier) {
        Text(
            modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingMd.dp),
            style = GravityTheme.typography.textStyles.bodyMedium,
            text = if (showSecondary) {
                stringResource(R.string.ButtonBarLayout)
            } else {
                stringResource(R.string.setMeasureWithLargestChildEnabled)
            }
        )
        Text(
            modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingMd.dp),
            style = GravityTheme.typography.textStyles.bodyMedium,
            text = buildAnnotatedString {
                // Each reason becomes one bullet item in the same annotated string, so the whole
                // list renders as a single Text.
                withBulletList {
                    // The list is chosen in three cases: showSecondary gives the three long
                    // reasons; otherwise enabled gives the two short ones; otherwise the three
                    // long ones again. For example, showSecondary false with enabled true shows 2
                    // bullets, and both false shows 3.
                    if (showSecondary) {
                        longReasons.forEach { reason ->
                            withBulletListItem(CancellationConfirmationBottomSheetComposableKtExternalSyntheticLambda4(reason))
                        }
                    } else if (enabled) {
                        shortReasons.forEach { reason ->
                            withBulletListItem(CancellationConfirmationBottomSheetComposableKtExternalSyntheticLambda5(reason))
                        }
                    } else {
                        longReasons.forEach { reason ->
                            withBulletListItem(CancellationConfirmationBottomSheetComposableKtExternalSyntheticLambda6(reason))
                        }
                    }
                }
            }
        )
        // The paragraph is plain text, a linked span, then plain text; tapping the span opens the
        // resource URL through the default URI handler, and only that span gets the link color and
        // underline.
        Text(
            modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingLg.dp),
            text = buildAnnotatedString {
                append(stringResource(R.string.DrawableUtilsApi29Impl))
                withLink(
                    LinkAnnotation.Url(
                        url = stringResource(R.string.setSelector),
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = UIConstant.Color.linkColor,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    )
                ) {
                    append(stringResource(R.string.DropDownListViewApi30Impl))
                }
                append(stringResource(R.string.DropDownListViewApi33Impl))
            },
            style = GravityTheme.typography.textStyles.bodyMedium
        )
        // The confirm button always appears first and the tertiary button always last; only the
        // middle button is conditional.
        secondaryButtons(onClick = onConfirm, enabled = enabled, showSecondary = showSecondary)
        // The middle button appears only when both enabled and showSecondary are true, so three
        // buttons show in that case and two otherwise.
        if (enabled && showSecondary) {
            actionRowEntry(onClick = onSecondaryAction)
        }
        confirmationSheetContent(onClick = onTertiaryAction, enabled = enabled, showSecondary = showSecondary)
    }
}

/**
 * Holds the danger-colored primary button with a fixed 40 dp height.
 */
@Composable
private fun secondaryButtons(
    onClick: () -> Unit,
    enabled: Boolean, showSecondary: Boolean
) {
    Row(
        modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingSm.dp)
    ) {
        // The label has three outcomes: showSecondary and enabled pick one string, showSecondary
        // alone picks another, and without showSecondary enabled is ignored and a third string is
        // used.
        val text = if (showSecondary) {
            if (enabled) {
                stringResource(R.string.setSubmitButtonEnabled)
            } else {
                stringResource(R.string.ListPopupWindowApi29Impl)
            }
        } else {
            stringResource(R.string.setShowDividers)
        }
        StandardButton(
            onClick = onClick,
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .testTag(stringResource(R.string.setAttachListener)),
            text = text,
            iconPosition = IconPosition.LEADING,
            buttonColor = ButtonColor.DANGER,
            buttonType = ButtonType.PRIMARY
        )
    }
}

/**
 * Holds a full-width secondary-style button with a fixed 40 dp height, used only in the state
 * where both flags are true.
 */
@Composable
private fun actionRowEntry(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingSm.dp)
    ) {
        StandardButton(
            onClick = onClick,
            text = stringResource(R.string.AppCompatTextViewAutoSizeHelperImpl29),
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .testTag(stringResource(R.string.setDecorPadding)),
            iconPosition = IconPosition.LEADING,
            buttonColor = ButtonColor.DEFAULT,
            buttonType = ButtonType.SECONDARY
        )
    }
}

/**
 * Holds the tertiary-style button, which has no fixed height, unlike the two buttons above it.
 */
@Composable
private fun confirmationSheetContent(
    onClick: () -> Unit,
    enabled: Boolean,
    showSecondary: Boolean
) {
    Row(
        modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingSm.dp)
    ) {
        StandardButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(stringResource(R.string.ContentFrameLayout))
                .padding(bottom = GravityTheme.spacing.spacingLg.dp),
            text = if (enabled && showSecondary) {
                stringResource(R.string.setSupportCheckMarkTintList)
            } else {
                stringResource(R.string.LinearLayoutCompatLayoutParams)
            },
            buttonColor = ButtonColor.DEFAULT,
            buttonType = ButtonType.TERTIARY
        )
    }
}

