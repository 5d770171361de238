/*
 * Builds an outlined secondary button from Material 3's Button, choosing container, content and
 * border colors from a ButtonColor and the current pressed and enabled state. A small set of
 * private lookup functions maps color, press state and size variant to theme tokens, shapes and
 * sizes. The main composable keeps a local loading flag that follows loadingType.isLoading and can
 * also be set by a click. That flag blocks further clicks and switches the button content.
 * Resolved colors, the button type and a content description are written into semantics, and while
 * loading the description gets a suffix that decodeString rebuilds at runtime through methods
 * looked up via ReflectionCache.
 */
package com.velberen.gravity.compose.button.standardbuttons

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.button.R
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.ButtonVariant
import com.velberen.gravity.compose.button.utils.IconPosition
import com.velberen.gravity.compose.button.utils.LoadingButtonContent
import com.velberen.gravity.compose.button.utils.LoadingButtonType
import com.velberen.gravity.compose.button.utils.ripple.standardButtonRippleConfiguration
import com.velberen.gravity.compose.primitives.composables.border.GravityBorder
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.compose.utils.extensions.setBackgroundColor
import com.velberen.gravity.compose.utils.extensions.setBorderColor
import com.velberen.gravity.compose.utils.extensions.setButtonType
import com.velberen.gravity.compose.utils.extensions.setContentColor
import o.IntBox
import decoding.ReflectionCache
import java.lang.reflect.Method

/**
 * Gravity Standard Secondary Button displays an outlined button with a border.
 * Can be used with an icon and text or either.
 * Button can be used in loading state.
 *
 * @param onClick Lambda invoked when the button is clicked.
 * @param modifier Modifier to be applied to the button.
 * @param text text content.
 * @param icon nullable icon content.
 * @param iconPosition where the icon is displayed, [LEADING][IconPosition.LEADING] by default.
 * @param contentDescription the content description that represents the button's action.
 * @param enabled Controls the enabled state of the button. When `false`, this component will not respond to user input,
 * and it will appear visually disabled and disabled to accessibility services.
 * @param color color of the button content, border and container.
 * @param loadingType Controls the loading state of the button.
 * @param interactionSource Used to emit [Interaction]s for this Button. You can create and pass in your
 * own remembered [MutableInteractionSource] if you want to observe Interactions and customize the appearance /
 * behavior of this Button in different states.
 * @param variant size variant of the button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun GravitySecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    icon: ImageVector? = null,
    iconPosition: IconPosition = IconPosition.LEADING,
    contentDescription: String? = null,
    enabled: Boolean = true,
    color: ButtonColor = ButtonColor.DEFAULT,
    loadingType: LoadingButtonType = LoadingButtonType(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    variant: ButtonVariant = ButtonVariant.STANDARD
) {
    // Loading state is local so a click can set it; the LaunchedEffect keyed on isLoading
    // overwrites it only when the caller's flag changes, so a click-set true stays until the
    // caller's value changes.
    var loading by remember { mutableStateOf(false) }
    LaunchedEffect(loadingType.isLoading) {
        loading = loadingType.isLoading
    }
    // Read during composition because stringResource is composable and cannot be called inside the
    // non-composable semantics block below.
    val loadingModifierContentDescription = stringResource(R.string.res35)
    // Reading the pressed state here makes the button recompose on press and release, which lets
    // the border, content and container lookups react to touches.
    val pressed = interactionSource.collectIsPressedAsState().value
    // The disabled border ignores the pressed state, while the content and container colors below
    // are resolved both ways and Button picks between them by enabled.
    val borderColor = if (enabled) {
        borderColorFor(color, pressed)
    } else {
        disabledBorderFor(color)
    }
    val contentColor = contentColorFor(color, pressed)
    val disabledContentColor = disabledContentFor(color)
    val containerColor = containerColorFor(color, pressed)
    val disabledContainerColor = disabledColorFor(color)

    // The ripple configuration is provided only around this Button, keyed by the color and the
    // SECONDARY type, so sibling composables keep their own ripple.
    CompositionLocalProvider(
        LocalRippleConfiguration provides standardButtonRippleConfiguration(color, ButtonType.SECONDARY)
    ) {
        // Vertical content padding is zero, and height comes from buttonHeight(variant), so the
        // variant alone sets the button's vertical size.
        Button(
            shape = buttonShape(variant),
            colors = ButtonDefaults.buttonColors(
                containerColor,
                contentColor,
                disabledContainerColor,
                disabledContentColor,
            ),
            contentPadding = PaddingValues(GravityTheme.spacing.spacingMd.dp, 0.dp),
            border = GravityBorder.border(borderColor),
            modifier = modifier
                .testTag("grv_standard_secondary_button")
                .semantics {
                    // These semantics entries expose the same enabled or disabled colors that
                    // Button renders, since pickColor uses the same enabled flag and color pairs.
                    setBorderColor(borderColor)
                    setBackgroundColor(pickColor(enabled, containerColor, disabledContainerColor))
                    setContentColor(pickColor(enabled, contentColor, disabledContentColor))
                    setButtonType("grv_standard_secondary_button")
                    // While loading, the description is the loading label, then contentDescription
                    // or text, then a decoded suffix; for example, with label "Loading" and text
                    // "Save" it starts "Loading, Save".
                    if (loading) {
                        this.contentDescription =
                            "$loadingModifierContentDescription, ${contentDescription ?: text}" +
                                decodeString(
                                    (Gravity.getAbsoluteGravity(0, 0) + 63598).toChar(),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 1,
                                    TextUtils.indexOf("", "", 0, 0)
                                ).intern()
                        // A polite live region lets accessibility services announce the loading
                        // description without interrupting current speech.
                        liveRegion = LiveRegionMode.Polite
                    } else {
                        // When contentDescription is null the visible text is used, and with the
                        // default empty text the description is empty.
                        this.contentDescription = contentDescription ?: text
                    }
                    role = Role.Button
                }
                .height(buttonHeight(variant))
                .defaultMinSize(minWidth = iconSizeFor(variant)),
            onClick = {
                if (!loading) {
                    // Clicks while loading are dropped entirely; with loadOnClick the flag is set
                    // before onClick runs, so a second tap cannot reach onClick before the caller
                    // reacts.
                    if (loadingType.loadOnClick) {
                        loading = true
                    }
                    onClick.invoke()
                }
            },
            enabled = enabled,
            interactionSource = interactionSource,
        ) {
            // The content color is already resolved for enabled here, and the loading flag lets
            // LoadingButtonContent switch between the label and its loading display.
            LoadingButtonContent(
                if (enabled) contentColor else disabledContentColor,
                color,
                ButtonType.SECONDARY,
                text,
                icon,
                iconPosition,
                loading,
                variant = variant,
            )
        }
    }
}

/**
 * Only TINTED depends on isPressed, switching between the pressed and selected background tokens;
 * every other color ignores the press.
 */
@Composable
private fun containerColorFor(color: ButtonColor, isPressed: Boolean): Color = when (color) {
    ButtonColor.DANGER -> Color(GravityTheme.colors.background.backgroundDefault)
    ButtonColor.NEUTRAL -> Color(GravityTheme.colors.background.backgroundDefault)
    ButtonColor.ON_IMAGE -> Color(GravityTheme.colors.background.backgroundOverlay)
    ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.background.backgroundOverlay)
    ButtonColor.INVERSE -> Color(GravityTheme.colors.background.backgroundInverse)
    ButtonColor.TINTED -> if (isPressed) {
        Color(GravityTheme.colors.background.backgroundPressed)
    } else {
        Color(GravityTheme.colors.background.backgroundSelected)
    }
    else -> Color(GravityTheme.colors.background.backgroundDefault)
}

/**
 * The disabled container matches the enabled one for every color except TINTED, which switches to
 * the disabled background token.
 */
@Composable
private fun disabledColorFor(color: ButtonColor): Color = when (color) {
    ButtonColor.DANGER -> Color(GravityTheme.colors.background.backgroundDefault)
    ButtonColor.NEUTRAL -> Color(GravityTheme.colors.background.backgroundDefault)
    ButtonColor.ON_IMAGE -> Color(GravityTheme.colors.background.backgroundOverlay)
    ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.background.backgroundOverlay)
    ButtonColor.INVERSE -> Color(GravityTheme.colors.background.backgroundInverse)
    ButtonColor.TINTED -> Color(GravityTheme.colors.background.backgroundDisabled)
    else -> Color(GravityTheme.colors.background.backgroundDefault)
}

/**
 * Every branch returns the same disabled text-and-icon token.
 */
@Composable
private fun disabledContentFor(color: ButtonColor): Color = when (color) {
    ButtonColor.ON_IMAGE, ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.textAndIcon.textAndIconDisabled)
    ButtonColor.INVERSE -> Color(GravityTheme.colors.textAndIcon.textAndIconDisabled)
    else -> Color(GravityTheme.colors.textAndIcon.textAndIconDisabled)
}

/**
 * The result is used as the button's minimum width: STANDARD gets smallWidth, every other variant
 * gets iconSize.
 */
@Composable
private fun iconSizeFor(variant: ButtonVariant) = if (variant == ButtonVariant.STANDARD) {
    Constants.smallWidth
} else {
    Constants.iconSize
}

/**
 * The pressed and unpressed tables differ only in the fallback branch, which uses the strong token
 * when pressed and the default token otherwise.
 */
@Composable
private fun contentColorFor(color: ButtonColor, isPressed: Boolean): Color =
    if (isPressed) {
        when (color) {
            ButtonColor.DANGER -> Color(GravityTheme.colors.background.backgroundError)
            ButtonColor.NEUTRAL -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
            ButtonColor.ON_IMAGE, ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
            ButtonColor.INVERSE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
            else -> Color(GravityTheme.colors.textAndIcon.textAndIconStrong)
        }
    } else {
        when (color) {
            ButtonColor.DANGER -> Color(GravityTheme.colors.background.backgroundError)
            ButtonColor.NEUTRAL -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
            ButtonColor.ON_IMAGE, ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
            ButtonColor.INVERSE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
            else -> Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
        }
    }

/**
 * Pressing changes the border only for NEUTRAL and the fallback branch; DANGER, the image colors,
 * INVERSE and TINTED keep the same token either way.
 */
@Composable
private fun borderColorFor(color: ButtonColor, isPressed: Boolean): Color =
    if (isPressed) {
        when (color) {
            ButtonColor.DANGER -> Color(GravityTheme.colors.background.backgroundError)
            ButtonColor.NEUTRAL -> Color(GravityTheme.colors.borderColors.borderPressed)
            ButtonColor.ON_IMAGE, ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.borderColors.borderInverse)
            ButtonColor.INVERSE -> Color(GravityTheme.colors.borderColors.borderInverse)
            ButtonColor.TINTED -> Color(GravityTheme.colors.background.backgroundOverlay)
            else -> Color(GravityTheme.colors.borderColors.borderPressed)
        }
    } else {
        when (color) {
            ButtonColor.DANGER -> Color(GravityTheme.colors.background.backgroundError)
            ButtonColor.NEUTRAL -> Color(GravityTheme.colors.borderColors.borderStrong)
            ButtonColor.ON_IMAGE, ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.borderColors.borderInverse)
            ButtonColor.INVERSE -> Color(GravityTheme.colors.borderColors.borderInverse)
            ButtonColor.TINTED -> Color(GravityTheme.colors.background.backgroundOverlay)
            else -> Color(GravityTheme.colors.borderColors.borderDefault)
        }
    }

/**
 * TINTED keeps its overlay border when disabled, and every other color uses the disabled border
 * token.
 */
@Composable
private fun disabledBorderFor(color: ButtonColor): Color = when (color) {
    ButtonColor.ON_IMAGE, ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.borderColors.borderDisabled)
    ButtonColor.INVERSE -> Color(GravityTheme.colors.borderColors.borderDisabled)
    ButtonColor.TINTED -> Color(GravityTheme.colors.background.backgroundOverlay)
    else -> Color(GravityTheme.colors.borderColors.borderDisabled)
}

/**
 * STANDARD gets the medium shape and every other variant the small one.
 */
@Composable
private fun buttonShape(variant: ButtonVariant) =
    if (variant == ButtonVariant.STANDARD) {
        GravityTheme.shapes.shapeMedium
    } else {
        GravityTheme.shapes.shapeSmall
    }

/**
 * STANDARD gets mediumHeight and every other variant largeHeight.
 */
@Composable
private fun buttonHeight(variant: ButtonVariant) =
    if (variant == ButtonVariant.STANDARD) {
        Constants.mediumHeight
    } else {
        Constants.largeHeight
    }

/**
 * Picks the enabled or the disabled color.
 */
private fun pickColor(enabled: Boolean, contentColor: Color, borderColor: Color) =
    if (enabled) {
        // The second argument is returned when enabled and the third otherwise; callers pass the
        // enabled color second and the disabled color third.
        contentColor
    } else {
        borderColor
    }

/**
 * decodeString reads encodedChars[offset + index], so offset plus the requested length must not
 * exceed this array's size of one.
 */
private val encodedChars = charArrayOf('\ucb3c')
/**
 * Passed unchanged as the third long argument of the mixing method for every character.
 */
private const val DECODE_KEY = -6221488349978920962L
/**
 * methodName reads this table only after writing its first byte, so calls with count 0 never index
 * it.
 */
private val nameOffsets = byteArrayOf()
/**
 * Only the low three bits are used, since the seed is masked with 7 before use.
 */
private const val NAME_SEED = 25

// Builds the name of a reflective helper from a seed and the offset table.
private fun methodName(first: Int, second: Int, count: Int): String {
    // The first byte is first * 52 + 65; each later byte is the previous value minus the next
    // table entry, starting at index 4 - second * 4. The result has count * 3 + 1 bytes.
    var offsetIndex = 4 - second * 4
    val offsets = nameOffsets
    var value = first * 52 + 65
    val last = count * 3
    val bytes = ByteArray(last + 1)
    var position = 0
    while (true) {
        // Only the low eight bits of the running value are stored, so overflow past a byte wraps.
        bytes[position] = value.toByte()
        // The check comes after the write, so with count 0 last is 0 and exactly one byte is
        // produced.
        if (position == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // The running value is kept as an Int and truncated only when stored, so each step
        // subtracts from the untruncated previous value.
        position++
        value = -offsets[offsetIndex] + value
        offsetIndex++
    }
}

// Rebuilds an encoded string one character at a time through reflective helpers.
private fun decodeString(key: Char, length: Int, offset: Int): String {
    // The counter is passed by reference to the reflected increment method, which is how the loop
    // index moves.
    val counter = IntBox()
    // Holds one long per output character, filled in the first pass and narrowed to chars in the
    // second.
    val expanded = LongArray(length)
    counter.value = 0
    // Nothing in the loop body changes counter.value except the reflected call, so the loop ends
    // only if that call advances it.
    while (counter.value < length) {
        val index = counter.value
        val encoded = encodedChars[offset + index]
        try {
            // Each reflected method is first requested from the cache by a fixed id; only when
            // that gives null is it loaded with the arguments and name built here.
            var toLong = ReflectionCache.cached(660603269)
            if (toLong == null) {
                // With NAME_SEED 25, seed is 25 and 7 = 1 and next is 0, so methodName gets count
                // 0 and returns a one-character name.
                val seed = (NAME_SEED and 7).toByte()
                val next = (seed - 1).toByte()
                toLong = ReflectionCache.load(
                    30 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    770 - TextUtils.indexOf("", '0'),
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 38418).toChar(),
                    -1012313643,
                    false,
                    methodName(seed.toInt(), next.toInt(), next.toInt()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            // The first method takes the character's code as an Int and returns a Long, which
            // becomes the input to the mixing step.
            val value = (toLong as Method).invoke(null, encoded.code) as Long
            var mix = ReflectionCache.cached(-2045371220)
            if (mix == null) {
                mix = ReflectionCache.load(
                    32 - View.MeasureSpec.getSize(0),
                    191 - TextUtils.lastIndexOf("", '0', 0, 0),
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 65160).toChar(),
                    1658801404,
                    false,
                    "",
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            }
            // The stored value depends on the converted char, its position, DECODE_KEY and the key
            // char, so the same encoded char can give different results at different positions.
            expanded[index] = (mix as Method).invoke(null, value, index.toLong(), DECODE_KEY, key.code) as Long
            var increment = ReflectionCache.cached(-1967682321)
            if (increment == null) {
                // Only the signs of the elapsed time and the converted degrees feed the load
                // arguments, each mapped to -1, 0 or 1 before being added to a constant.
                val nanos = SystemClock.elapsedRealtimeNanos()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                increment = ReflectionCache.load(
                    (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 16,
                    2183 - View.MeasureSpec.getSize(0),
                    (32849 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                    1853807807,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (increment as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so the cause is rethrown to surface the original error;
            // other throwables are rethrown unchanged.
            throw e.cause ?: e
        }
    }
    // The second pass reuses the same counter, reset to zero, and again relies on the reflected
    // call to advance it.
    val chars = CharArray(length)
    counter.value = 0
    while (counter.value < length) {
        // Converting through Int to Char keeps only the low 16 bits of each long.
        chars[counter.value] = expanded[counter.value].toInt().toChar()
        try {
            // Uses the same cache id as the first pass, so after the first loop this lookup
            // normally hits the cache and the load below is a fallback.
            var increment = ReflectionCache.cached(-1967682321)
            if (increment == null) {
                increment = ReflectionCache.load(
                    17 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    2182 - TextUtils.indexOf("", '0', 0),
                    (32848 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    1853807807,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (increment as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The result has exactly length characters, one per processed position.
    return String(chars)
}
