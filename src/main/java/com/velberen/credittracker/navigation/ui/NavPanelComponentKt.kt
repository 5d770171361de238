/*
 * Draws a Compose bottom navigation bar from an `NavPanelDecorator` and reports tab clicks to a
 * caller-supplied callback. `setNavPanelContent` installs `showNavPanel` into a `ComposeView`.
 * `showNavPanel` lays out one `NavPanelItemComponent` per visible tab, and each item can carry a
 * badge. When an item has a badge, it is tagged with a string built by `decodeString`, which in
 * turn uses `methodName` and reflective calls. `tumbleHorizontally` loosens the width limit on
 * badges and labels so they can extend past their slot.
 */
package com.velberen.credittracker.navigation.ui

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.navigation.viewmodel.NavPanelBadgeEnum
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

// Character table used by decodeString
private var encryptedChars: CharArray? = charArrayOf()

// Byte table used by methodName
private val nameBytes: ByteArray? = byteArrayOf()

/**
 * Calling this again replaces the whole composition of the view with a fresh nav panel bound to
 * the new decorator and callback.
 */
fun setNavPanelContent(
    view: ComposeView,
    decorator: NavPanelDecorator,
    function: (NavPanelTabEnum, String) -> Unit,
) = view.setContent { showNavPanel(decorator, function) }

@Composable
fun showNavPanel(
    decorator: NavPanelDecorator, function: (NavPanelTabEnum, String) -> Unit,
) {
    // The bar colour comes from the colour resource id held in `decorator.index`.
    BottomNavigation(
        backgroundColor = colorResource(decorator.index),
        elevation = 10.dp // The shadow
    ) {
        // Home is always present, while the other four tabs appear only when their `isVisible`
        // flag is set, in the fixed order shown.
        NavPanelItemComponent(decorator.home, function)
        if (decorator.simulator.isVisible) {
            NavPanelItemComponent(decorator.simulator, function)
        }
        if (decorator.activity.isVisible) {
            NavPanelItemComponent(decorator.activity, function)
        }
        if (decorator.alerts.isVisible) {
            NavPanelItemComponent(decorator.alerts, function)
        }
        if (decorator.forYou.isVisible) {
            NavPanelItemComponent(decorator.forYou, function)
        }
    }
}

@Composable
fun RowScope.NavPanelItemComponent(
    decorator: NavPanelItemDecorator, function: (NavPanelTabEnum, String) -> Unit,
) {
    // Unbadged items get the plain `Modifier`. Badged items get a test tag whose text comes from
    // `decodeString` through the single-element `out` array, and the tag is interned before use.
    val modifier = when (decorator.badge) {
        NavPanelBadgeEnum.NO_BADGE -> Modifier
        else -> {
            val out = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), false, intArrayOf(), out)
            Modifier.testTag((out[0] as String).intern())
        }
    }

    // Selection state is taken from the decorator on every recomposition, so the bar only reflects
    // it after the decorator changes and the UI recomposes.
    val enabled = decorator.isSelected()
    val selectedColor = colorResource(decorator.selectedColour)
    val unselectedColor = colorResource(decorator.link)
    BottomNavigationItem(
        selected = enabled,
        onClick = { notifyTabSelected(function, decorator) },
        icon = {
            BadgedBox(
                badge = {
                    val badge = decorator.badge
                    if (badge != NavPanelBadgeEnum.NO_BADGE) {
                        // The badge takes its colours from the badge enum's resource ids and
                        // widens its width limit by `xOffset` on each side, so it can extend
                        // beyond the icon slot.
                        Badge(
                            backgroundColor = colorResource(badge.containerColour),
                            contentColor = colorResource(badge.contentColour),
                            modifier = Modifier.tumbleHorizontally(badge.xOffset)
                        ) {
                            // With a null `altLabel`, the badge is drawn with no text content.
                            if (badge.altLabel != null) {
                                Text(text = badge.altLabel!!)
                            }
                        }
                    }
                }
            ) {
                // The icon has a null content description, so it is not announced separately from
                // the label.
                Icon(painter = painterResource(decorator.icon), contentDescription = null)
            }
        },
        modifier = modifier,
        label = {
            Text(
                text = decorator.label,
                modifier = Modifier.tumbleHorizontally(10.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        alwaysShowLabel = true,
        selectedContentColor = selectedColor,
        unselectedContentColor = unselectedColor
    )
}

/**
 * The callback receives the tab first and the analytics id second.
 */
private fun notifyTabSelected(
    function: (NavPanelTabEnum, String) -> Unit, decorator: NavPanelItemDecorator,
) {
    function(decorator.tab, decorator.analyticsId)
}

// Widens the allowed maximum width by the offset on each side, placing the content at the origin
fun Modifier.tumbleHorizontally(offset: Dp) = this.layout { measurable, constraints ->
    val offsetXPx = offset.roundToPx()
    // For example, an offset that rounds to 20 px raises a `maxWidth` of 100 px to 140 px, while
    // the minimum and height bounds stay unchanged.
    val placeable = measurable.measure(
        constraints.copy(maxWidth = constraints.maxWidth + offsetXPx * 2)
    )
    // The layout reports the child's measured size and places it at the origin with no shift, so
    // any extra width extends to the right.
    layout(placeable.width, placeable.height) {
        placeable.place(0, 0)
    }
}

// Rebuilds an obfuscated string from the character table and stores it in out[0]
private fun decodeString(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
    // The cursor's `ArtificialStackFrames` field serves as the shared loop index for the mask,
    // reverse and shift passes, and it is reset before each one.
    val cursor = IconCompatParcelizer()
    val start = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var table = encryptedChars
    // Each character of the table is replaced by the `Char` returned from a reflective static
    // method called with that character's code.
    if (table != null) {
        val size = table.size
        val mapped = CharArray(size)
        for (index in 0 until size) {
            val c = table[index]
            mapped[index] = try {
                val args = arrayOf<Any?>(c.code)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                // When the one-argument lookup returns null, the longer overload is called to
                // obtain the `Method` instead.
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        39 - TextUtils.indexOf("", '0'),
                        (Process.myTid() shr 22) + 118,
                        (KeyEvent.keyCodeFromString("") + 31112).toChar(),
                        -1142533773, false, "",
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // This unwraps the reflection wrapper so the caller sees the invoked method's own
                // exception.
                throw e.cause ?: e
            }
        }
        table = mapped
    }
    // A window of `length` characters is taken from the table starting at `start`.
    var result = CharArray(length)
    System.arraycopy(table, start, result, 0, length)
    if (mask != null) {
        val decoded = CharArray(length)
        cursor.ArtificialStackFrames = 0
        var previous = '\u0000'
        while (cursor.ArtificialStackFrames < length) {
            if (mask[cursor.ArtificialStackFrames].toInt() == 1) {
                val position = cursor.ArtificialStackFrames
                val current = result[cursor.ArtificialStackFrames]
                decoded[position] = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = previous.code
                    args[0] = current.code
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36
                        val second = (ViewConfiguration.getEdgeSlop() shr 16) + 532
                        val third = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        val seed: Byte = 0
                        val key: Byte = seed
                        // The `methodName` call here uses a length key of 0, so the name it
                        // returns is a single character.
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, 1183427351, false,
                            methodName(seed, key.toShort(), key.toShort()),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val position = cursor.ArtificialStackFrames
                val current = result[cursor.ArtificialStackFrames]
                decoded[position] = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = previous.code
                    args[0] = current.code
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                    if (method == null) {
                        val first = -16777192 - Color.rgb(0, 0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val second = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 344
                        val third = (3705 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                        val seed: Byte = 1
                        val key = (seed - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -602303692, false,
                            methodName(seed, key.toShort(), key.toShort()),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Storing the decoded character chains it into the next position's transform.
            previous = decoded[cursor.ArtificialStackFrames]
            // The loop has no local increment, so it advances only if this reflective call, which
            // receives the cursor twice, moves `ArtificialStackFrames` forward.
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        KeyEvent.getDeadChar(0, 0) + 30,
                        TextUtils.indexOf("", "", 0, 0) + 253,
                        Color.green(0).toChar(),
                        783396860, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result = decoded
    }
    // This rotates left by `rotation`. For example, "abcde" with a rotation of 2 gives a split of
    // 3, copy[0..1] lands at result[3..4], copy[2..4] lands at result[0..2], and the result is
    // "cdeab".
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, result, split, rotation)
        System.arraycopy(copy, rotation, result, 0, split)
    }
    // This mirrors the characters, so "abc" becomes "cba".
    if (reverse) {
        val reversed = CharArray(length)
        cursor.ArtificialStackFrames = 0
        while (cursor.ArtificialStackFrames < length) {
            reversed[cursor.ArtificialStackFrames] = result[length - cursor.ArtificialStackFrames - 1]
            cursor.ArtificialStackFrames++
        }
        result = reversed
    }
    // Every character code is lowered by `params[2]`, the same value as `shift`. For example, 'd'
    // (100) with a shift of 3 becomes 'a' (97).
    if (shift > 0) {
        cursor.ArtificialStackFrames = 0
        while (cursor.ArtificialStackFrames < length) {
            result[cursor.ArtificialStackFrames] = (result[cursor.ArtificialStackFrames].code - params[2]).toChar()
            cursor.ArtificialStackFrames++
        }
    }
    // The string is returned through `out[0]` rather than as a return value.
    out[0] = String(result)
}

// Builds a reflective method name from the byte table
private fun methodName(seed: Byte, lengthKey: Short, offsetKey: Short): String {
    // The output is `1 - 4*lengthKey` bytes long and ends at position `-4*lengthKey`. With a
    // `lengthKey` of 0, it is a single byte and the table is never read.
    val last = lengthKey * 4
    var index = 3 - offsetKey * 3
    var value = 106 - seed
    val table = nameBytes
    val result = ByteArray(1 - last)
    val end = 0 - last
    var position = -1
    // Without a table, the starting value becomes `end - index` instead of `106 - seed`.
    if (table == null) {
        value = end + -index
        position = -1
    }
    // Each pass advances both `position` and `index` first, so the first table read uses index `4
    // - 3*offsetKey`.
    while (true) {
        position++
        index++
        result[position] = value.toByte()
        // Each byte is masked to 0..255 and widened to a `Char`, so the bytes map one-to-one onto
        // characters.
        if (position == end) {
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        // Each following byte equals the previous value minus the next table entry.
        value += -table!![index]
    }
}
