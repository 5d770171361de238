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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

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
        scope.launch {
            state.hide()
            action()
        }
    }

    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val sequenceState by remember { mutableStateOf(true) }
    if (sequenceState) {
        MaterialTheme(
            colorScheme = lightColorScheme(
                surface = Color.White,
                onSurface = Color.Black,
                surfaceVariant = Color.White,
                background = Color.White,
                onBackground = Color.Black
            )
        ) {
            ModalBottomSheet(
                onDismissRequest = { hideAndThen(scope, state, onDismiss) },
                sheetState = state
            ) {
                closeButton(onClose = { hideAndThen(scope, state, onClose) })
                sheetTitle(showSecondary = showSecondary)
                sheetBody(
                    onConfirm = onConfirm,
                    onSecondaryAction = onSecondaryAction,
                    onTertiaryAction = onTertiaryAction,
                    enabled = enabled,
                    showSecondary = showSecondary
                )
            }
        }
    }
}

@Composable
fun closeButton(onClose: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .padding(top = GravityTheme.spacing.headerTopSpacing)
            .height(GravityTheme.spacing.headerHeight)
            .fillMaxWidth()
    ) {
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .padding(end = GravityTheme.spacing.iconEndSpacing)
                .align(Alignment.TopEnd)
                .testTag(stringResource(R.string.FitWindowsFrameLayout))
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

@Composable
fun sheetTitle(showSecondary: Boolean) {
    Text(
        modifier = Modifier.padding(bottom = GravityTheme.spacing.paragraphSpacing),
        text = if (showSecondary) {
            stringResource(R.string.setHorizontalGravity)
        } else {
            stringResource(R.string.MenuPopupWindow)
        },
        style = GravityTheme.typography.textStyles.title
    )
}

@Composable
fun sheetBody(
    onConfirm: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit = {},
    enabled: Boolean,
    showSecondary: Boolean
) {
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
            modifier = Modifier.padding(bottom = GravityTheme.spacing.paragraphSpacing),
            style = GravityTheme.typography.textStyles.body,
            text = if (showSecondary) {
                stringResource(R.string.ButtonBarLayout)
            } else {
                stringResource(R.string.setMeasureWithLargestChildEnabled)
            }
        )
        Text(
            modifier = Modifier.padding(bottom = GravityTheme.spacing.paragraphSpacing),
            style = GravityTheme.typography.textStyles.body,
            text = buildAnnotatedString {
                withBulletList {
                    if (showSecondary) {
                        longReasons.forEach { reason -> withBulletListItem { append(reason) } }
                    } else if (enabled) {
                        shortReasons.forEach { reason -> withBulletListItem { append(reason) } }
                    } else {
                        longReasons.forEach { reason -> withBulletListItem { append(reason) } }
                    }
                }
            }
        )
        Text(
            modifier = Modifier.padding(bottom = GravityTheme.spacing.sectionSpacing),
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
            style = GravityTheme.typography.textStyles.body
        )
        secondaryButtons(onClick = onConfirm, enabled = enabled, showSecondary = showSecondary)
        if (enabled && showSecondary) {
            actionRowEntry(onClick = onSecondaryAction)
        }
        confirmationSheetContent(onClick = onTertiaryAction, enabled = enabled, showSecondary = showSecondary)
    }
}

@Composable
private fun secondaryButtons(
    onClick: () -> Unit,
    enabled: Boolean, showSecondary: Boolean
) {
    Row(
        modifier = Modifier.padding(bottom = GravityTheme.spacing.buttonSpacing)
    ) {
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

@Composable
private fun actionRowEntry(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(bottom = GravityTheme.spacing.buttonSpacing)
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

@Composable
private fun confirmationSheetContent(
    onClick: () -> Unit,
    enabled: Boolean,
    showSecondary: Boolean
) {
    Row(
        modifier = Modifier.padding(bottom = GravityTheme.spacing.buttonSpacing)
    ) {
        StandardButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(stringResource(R.string.ContentFrameLayout))
                .padding(bottom = GravityTheme.spacing.sectionSpacing),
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

/**
 * Each composable singleton is created once in this initializer, so keep every step in the order
 * shown: later counter values are worked out from earlier ones.
 */
@Suppress("UNCHECKED_CAST")
object CancellationConfirmationSingletons {
    private var counterA: Int = 1
    private var counterB: Int = 0
    private var confirmationContent: Function2<Composer, Int, Unit>

    init {
        // Counter bookkeeping; the parity of each step decides the path taken.
        val seed = counterB
        // This equals seed + 0x39. With seed 0, step is 57, which is odd, so the else branch
        // builds confirmationContent with the tracking flag false.
        val mixed = (seed and 0x39.inv()) or (seed.inv() and 0x39)
        val carry = -(-((seed and 0x39) shl 1))
        val step = (mixed and carry) + (carry or mixed)
        counterA = step % 128
        confirmationContent = if (step % 2 == 0) {
            composableLambdaInstance(
                1748048495,
                true,
                `ComposableSingletons$CancellationConfirmationBottomSheetComposableKt$lambda$1748048495$1`.INSTANCE,
            ) as Function2<Composer, Int, Unit>
        } else {
            composableLambdaInstance(
                1748048495,
                false,
                `ComposableSingletons$CancellationConfirmationBottomSheetComposableKt$lambda$1748048495$1`.INSTANCE,
            ) as Function2<Composer, Int, Unit>
        }
        // counterA is 57 here, so counterB becomes 66.
        val secondStep = counterA + 9
        counterB = secondStep % 128
        composableLambdaInstance(
            1070560489,
            false,
            `ComposableSingletons$CancellationConfirmationBottomSheetComposableKt$lambda$1070560489$1`.INSTANCE,
        )
        val thirdSeed = counterB
        // This equals thirdSeed + 0x55, so 66 + 85 = 151, and 151 % 128 gives 23.
        val thirdStep = ((thirdSeed or 0x55) shl 1) - (thirdSeed xor 0x55)
        counterA = thirdStep % 128
        composableLambdaInstance(
            240790346,
            false,
            `ComposableSingletons$CancellationConfirmationBottomSheetComposableKt$lambda$240790346$1`.INSTANCE,
        )
        val fourthSeed = counterB
        val low = fourthSeed and 0x31
        val high = fourthSeed or 0x31
        // This equals fourthSeed + 0x31, so 66 + 49 = 115.
        val fourthStep = (low and high) + (high or low)
        counterA = fourthStep % 128
        composableLambdaInstance(
            -300463351,
            false,
            `ComposableSingletons$CancellationConfirmationBottomSheetComposableKt$1`.INSTANCE,
        )
        val fifthSeed = counterA
        val shared = fifthSeed and 0x2d
        // This equals fifthSeed + 0x2d, so 115 + 45 = 160, and 160 % 128 gives 32 for counterB.
        val fifthStep = shared + ((fifthSeed xor 0x2d) or shared)
        counterB = fifthStep % 128
        composableLambdaInstance(
            1612432520,
            false,
            `ComposableSingletons$CancellationConfirmationBottomSheetComposableKt$lambda$1612432520$1`.INSTANCE,
        )
        val last = counterB
        val lowBits = last and 0xf
        val doubled = ((last xor 0xf) or lowBits) shl 1
        val negated = -(lowBits.inv() and (last or 0xf))
        // With last at 32, doubled is 94 and negated is -47, so sixthStep is 47. That is odd, so
        // the throw below is not reached.
        val sixthStep = (doubled and negated) + (doubled or negated)
        counterA = sixthStep % 128
        if (sixthStep % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // (32 and 6) + (32 or 6) is 38, and -2 - (38).inv() gives 37. counterA leaves init at 37.
        val finalStep = -2 - ((last and 6) + (last or 6)).inv()
        counterA = finalStep % 128
    }

    /**
     * position, size and key are ignored; only packedArgs goes on to body.
     */
    @JvmStatic
    fun dispatch(packedArgs: Array<Any?>, position: Int, size: Int, key: Int): Any? = body(packedArgs)

    private fun body(packedArgs: Array<Any?>): Any? {
        val dummy = 2 % 2
        val current = counterA
        val shared = current and 0x25
        val mixed = (current xor 0x25) or shared
        // This equals current + 0x25. counterA leaves init odd at 37, so step is even (74 on the
        // first call) and the throw is skipped.
        val step = ((shared or mixed) shl 1) - (mixed xor shared)
        val reduced = step % 128
        counterB = reduced
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val content = confirmationContent
        // This equals reduced + 0x75. Taking an even reduced to an odd counterA keeps the next
        // call's step even.
        val next = ((reduced and 0x75.inv()) or (reduced.inv() and 0x75)) + ((reduced and 0x75) shl 1)
        counterA = next % 128
        return content
    }

    @JvmStatic
    val confirmationLambda: Function2<Composer, Int, Unit>
        get() = dispatch(arrayOf(), -1793106506, 1793106506, System.currentTimeMillis().toInt()) as Function2<Composer, Int, Unit>
}
