/*
 * Renders a full-screen error state in Jetpack Compose: an optional top bar, a title, a divider, a
 * subtitle, a message and a reload button. The button and the bar's navigation icon both call the
 * same onReload callback. The test tags and the message's prefix and suffix are not literals. Each
 * is produced during composition by one of three private decoders, which write a String into slot
 * 0 of a one-element array that the caller then reads and interns. The decoders hand per-item
 * arithmetic and index stepping to methods fetched from MethodCache by numeric id, loading them
 * with a name from buildName or buildIconName when the lookup returns null.
 */
package com.velberen.credittracker.shared.ui.components

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velberen.credittracker.R
import core.BlockState
import core.CharCursor
import core.IndexCursor
import core.MethodCache
import java.lang.reflect.Method

/**
 * Step values that buildName adds up, one per generated byte, to form method names.
 */
private val nameBytes = byteArrayOf()
/**
 * Second argument passed with each offset char to the per-char method in decodeRotated.
 */
private const val CHAR_KEY = 1474948587
/**
 * Words mapped through a runtime method into the round schedule of decodeBlocks. The rounds read
 * schedule[0] to schedule[17], so the schedule needs at least 18 entries.
 */
private val blockKey = intArrayOf()

/**
 * Step values that buildIconName subtracts from its running total.
 */
private val iconNameBytes = byteArrayOf()
/**
 * decodeIndexed subtracts 4 from this to get the start, count and seed it passes to buildIconName.
 */
private const val ICON_NAME_BASE = 4
/**
 * Source chars that decodeIndexed reads at offset + position.
 */
private val iconChars = charArrayOf()
/**
 * Third argument of the mixing method in decodeIndexed.
 */
private const val ICON_KEY = -3897258027073429747L

/**
 * Main UI component for displaying error states
 */
@Composable
fun ExperienceErrorScreenWithResult(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.ViewPropertyAnimatorCompatSet),
    subtitle: String = stringResource(id = R.string.SupportMenuInflaterInflatedOnMenuItemClickListener),
    message: String = run {
        // Kotlin evaluates default arguments on each call that omits them, so this message is
        // rebuilt on every such composition: a decoded prefix, then the localized text, then a
        // decoded suffix.
        val text = stringResource(id = R.string.setOverlayMode)
        // The nested if below turns minVolume into a sign: 1 for positive, 0 for zero and -1
        // otherwise, NaN included. That sign feeds the length argument.
        val minVolume = AudioTrack.getMinVolume()
        val prefix = arrayOfNulls<Any>(1)
        // decodeRotated assigns out[0] as its last step, so after a normal return prefix[0] holds
        // a String and the cast below succeeds.
        decodeRotated(
            1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            charArrayOf('\u0000'),
            1 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1),
            true,
            SystemClock.elapsedRealtime().compareTo(0L) + 203,
            prefix
        )
        // intern returns the pooled instance of the decoded prefix, and the localized text is
        // appended after it.
        val builder = StringBuilder((prefix[0] as String).intern()).append(text)
        val suffix = arrayOfNulls<Any>(1)
        decodeRotated(
            1 - ((Process.getThreadPriority(0) + 20) shr 6),
            charArrayOf('\u0000'),
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            true,
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 205,
            suffix
        )
        // The suffix is appended after the localized text, so the parameter value is prefix, then
        // text, then suffix.
        builder.append((suffix[0] as String).intern()).toString()
    },
    buttonLabel: String = stringResource(id = R.string.setSupportCheckMarkTintList),
    showTopBar: Boolean = false,
    onReload: () -> Unit
) {
    // Root test tag, decoded into rootTag[0] on every composition before the Column is emitted.
    val rootTag = arrayOfNulls<Any>(1)
    decodeBlocks(20 - KeyEvent.getModifierMetaStateMask().toByte(), intArrayOf(), rootTag)

    Column(
        modifier = modifier.fillMaxSize().testTag((rootTag[0] as String).intern()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The bar's tag is decoded inside this branch, so no decoding is done for it when
        // showTopBar is false.
        if (showTopBar) {
            val barTag = arrayOfNulls<Any>(1)
            decodeBlocks(TextUtils.indexOf("", "", 0, 0) + 6, intArrayOf(), barTag)
            // The bar gets the same onReload as the button below, so tapping its icon and pressing
            // the button trigger the same action.
            ErrorActionBar(
                modifier = Modifier.fillMaxWidth().testTag((barTag[0] as String).intern()),
                onReload = onReload
            )
        }

        // Fixed 150 dp gap between the top, or the bar when shown, and the title.
        Spacer(
            modifier = Modifier
                .height(150.dp)
        )

        // Title
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.ICustomTabsCallbackStub)),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                lineHeight = 30.sp,
                color = colorResource(id = R.color.ICustomTabsService)
            )
        )

        // The divider is inset 40 dp on each side, with 20 dp above and below, and separates the
        // title from the subtitle.
        Divider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp, vertical = 20.dp),
            color = colorResource(id = R.color.MediaBrowserCompatMediaItem)
        )

        // Subtitle
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.ICustomTabsCallbackStub)),
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.ICustomTabsService)
            )
        )

        // Message
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 44.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.ICustomTabsCallbackStub)),
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp,
                lineHeight = 18.sp,
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.ICustomTabsService_Parcel)
            )
        )

        // Button test tag. reverse is false here, so only the shift step can reorder the decoded
        // chars.
        val buttonTag = arrayOfNulls<Any>(1)
        // Same sign-of-minVolume pattern as in the message default, here added to 10 to form the
        // length.
        val minVolume = AudioTrack.getMinVolume()
        decodeRotated(
            3 - View.resolveSizeAndState(0, 0, 0),
            charArrayOf(),
            (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 10,
            false,
            MotionEvent.axisFromString("") + 267,
            buttonTag
        )

        // onClick is onReload itself. The button has no disabled state, so every tap calls it.
        Button(
            modifier = Modifier.testTag((buttonTag[0] as String).intern()),
            onClick = onReload,
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.ICustomTabsCallbackStub),
                contentColor = colorResource(id = R.color.MediaBrowserCompat)
            )
        ) {
            // The label uses the same color resource as the button's contentColor.
            Text(
                text = buttonLabel,
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.ICustomTabsCallbackStub)),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.MediaBrowserCompat)
                )
            )
        }
    }
}

/**
 * Top app bar whose navigation icon triggers [onReload]
 */
@Composable
private fun ErrorActionBar(
    modifier: Modifier = Modifier,
    onReload: () -> Unit
) {
    // Both colors are resolved before TopAppBar so they can be passed as its background and
    // content colors.
    val navigationColor = colorResource(id = R.color.ICustomTabsCallbackStub)
    val navigationIconColor = colorResource(id = R.color.MediaBrowserCompat)

    // The title slot is empty; only the navigation icon has content. Its content description
    // reuses the button-label resource, so it keeps the default text even when a caller passes
    // another buttonLabel. The icon's tag comes from decodeIndexed, and the Image calls onReload
    // on click, padded 12 dp from the start edge.
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = {
            val painter = painterResource(id = R.drawable.PlaybackStateCompat1)
            val description = stringResource(id = R.string.setSupportCheckMarkTintList)
            val iconTag = arrayOfNulls<Any>(1)
            decodeIndexed(
                (Process.myPid() shr 22).toChar(),
                KeyEvent.keyCodeFromString("") + 10,
                (ViewConfiguration.getTouchSlop() shr 8) + 175,
                iconTag
            )
            Image(
                painter = painter,
                contentDescription = description,
                modifier = Modifier
                    .testTag((iconTag[0] as String).intern())
                    .padding(start = 12.dp)
                    .clickable(onClick = onReload),
                contentScale = ContentScale.Inside
            )
        },
        backgroundColor = navigationColor,
        contentColor = navigationIconColor
    )
}

/**
 * Decodes [length] chars: each is shifted by [offset] and transformed with [CHAR_KEY] by a method
 * resolved at runtime; the result is then rotated by [shift] and optionally reversed.
 */
private fun decodeRotated(shift: Int, chars: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
    // cursor.index is the loop counter, and the runtime call at the end of each pass is what
    // advances it. If that call leaves the index unchanged, the loop never ends. chars must hold
    // at least length entries.
    val cursor = CharCursor()
    // Declared var because the reverse step swaps in a new array.
    var result = CharArray(length)
    cursor.index = 0
    while (cursor.index < length) {
        cursor.current = chars[cursor.index]
        // First stage adds offset to each char code. toChar keeps the low 16 bits, so the sum
        // wraps modulo 65536.
        result[cursor.index] = (offset + cursor.current.code).toChar()
        // position fixes the slot to write before the stepping call below changes cursor.index.
        val position = cursor.index
        // Second stage passes the offset char's code and CHAR_KEY to the method cached under
        // 492690937, and its Char result replaces the slot.
        result[position] = try {
            var method = MethodCache.lookup(492690937)
            // On a cache miss the method is loaded with a buildName name and an (Int, Int)
            // signature, which matches the invoke arguments below.
            if (method == null) {
                // nameBytes.size narrowed to Byte becomes buildName's seed, and that value minus 4
                // becomes its count.
                val nameLength = nameBytes.size.toByte()
                method = MethodCache.load(
                    67 - ExpandableListView.getPackedPositionChild(0L),
                    1149 - TextUtils.indexOf("", '0', 0),
                    (41096 - TextUtils.getOffsetAfter("", 0)).toChar(),
                    -107704919,
                    false,
                    buildName(-1, nameLength.toInt(), (nameLength - 4).toByte()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, result[position].code, CHAR_KEY) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Rethrowing the cause surfaces the original error, and e itself is thrown when it has
            // no cause, as with a cast failure.
            throw e.cause ?: e
        }
        // Advances cursor.index
        try {
            // The stepping method takes the cursor twice as (Any, Any). Its effect on cursor.index
            // is what moves the loop forward.
            var method = MethodCache.lookup(491453738)
            if (method == null) {
                method = MethodCache.load(
                    TextUtils.indexOf("", "", 0, 0) + 33,
                    Color.argb(0, 0, 0, 0) + 2064,
                    (20751 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                    -108810886,
                    false,
                    buildName(-1, 2, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by shift, and only when shift is positive. Example with length 5 and shift 2:
    // abcde is copied, ab lands in slots 3 and 4, cde in slots 0 to 2, giving cdeab. A shift
    // larger than length makes arraycopy throw.
    if (shift > 0) {
        cursor.shift = shift
        val copy = CharArray(length)
        // The two moves overlap within result, so both read from the untouched copy; otherwise the
        // second move would see chars the first had already overwritten.
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
        System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
    }
    // Reversal runs after rotation, so cdeab from the example becomes baedc.
    if (reverse) {
        val reversed = CharArray(length)
        // The reset to 0 is needed because the first loop left the cursor at or past length.
        cursor.index = 0
        while (cursor.index < length) {
            // Reads result from the end: for length 5, index 0 takes slot 4 and index 4 takes slot
            // 0.
            reversed[cursor.index] = result[length - cursor.index - 1]
            // Advances cursor.index
            try {
                // Uses the same id and signature as the stepping call in the first loop.
                var method = MethodCache.lookup(491453738)
                if (method == null) {
                    method = MethodCache.load(
                        Drawable.resolveOpacity(0, 0) + 33,
                        SystemClock.elapsedRealtime().compareTo(0L) + 2063,
                        (20751 - Color.argb(0, 0, 0, 0)).toChar(),
                        -108810886,
                        false,
                        buildName(-1, 2, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result = reversed
    }
    // The String is the only output; callers read it from out[0].
    out[0] = String(result)
}

/**
 * Decodes [data] as blocks of two ints with a 16-round Feistel scheme keyed by [blockKey],
 * keeping the first [length] chars.
 */
private fun decodeBlocks(length: Int, data: IntArray, out: Array<Any?>) {
    // state carries left, right and index across rounds and across the stepping call. block is
    // scratch space for splitting each pair of ints into four 16-bit chars.
    val state = BlockState()
    val block = CharArray(4)
    // Each int yields two chars, so n ints give at most 2n chars. length must not exceed that, or
    // the String constructor at the end throws.
    val result = CharArray(data.size * 2)

    // The first pass maps each blockKey word through the single-Int method cached under
    // -1091570964 into transformed.
    val source = blockKey
    val transformed = IntArray(source.size)
    var index = 0
    while (index < source.size) {
        transformed[index] = try {
            var method = MethodCache.lookup(-1091570964)
            if (method == null) {
                method = MethodCache.load(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 15,
                    TextUtils.getOffsetAfter("", 0) + 597,
                    (54782 - Color.blue(0)).toChar(),
                    1512481468,
                    false,
                    buildName(-1, -1 and 6, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, source[index]) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        index++
    }

    // schedule takes its size from transformed. Its contents come from a second pass over blockKey
    // with the same method id, copied in by arraycopy.
    val schedule = IntArray(transformed.size)
    val keyWords = blockKey
    val expanded = IntArray(keyWords.size)
    index = 0
    while (index < keyWords.size) {
        expanded[index] = try {
            var method = MethodCache.lookup(-1091570964)
            if (method == null) {
                method = MethodCache.load(
                    Color.rgb(0, 0, 0) + 16777231,
                    TextUtils.lastIndexOf("", '0') + 598,
                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 54782).toChar(),
                    1512481468,
                    false,
                    buildName(-1, -1 and 6, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, keyWords[index]) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        index++
    }
    System.arraycopy(expanded, 0, schedule, 0, transformed.size)

    state.index = 0
    // Each pass consumes data[index] and data[index + 1] and fills result[2*index] through
    // result[2*index + 3]. Those ranges tile result without gaps only if the stepping call moves
    // index by two, and data must have an even size.
    while (state.index < data.size) {
        // Each int is split into its high and low 16 bits. Example: 0x00010002 gives the chars 1
        // and 2, and left is rebuilt as (1 shl 16) + 2 = 0x00010002.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // reverseKey is applied to schedule before the rounds and again after the block, so the
        // calls come in pairs for every block.
        BlockState.reverseKey(schedule)
        // Each round XORs left with the round key and mixes it with BlockState.mix. The runtime
        // method combines that result with the state into the new right, while the old right
        // becomes left.
        for (round in 0 until 16) {
            state.left = state.left xor schedule[round]
            val mixed = BlockState.mix(state.left)
            // The method receives the state three times plus mixed, matching the (Any, Int, Any,
            // Any) signature it is loaded with.
            val next = try {
                var method = MethodCache.lookup(-359089511)
                if (method == null) {
                    method = MethodCache.load(
                        TextUtils.lastIndexOf("", '0', 0) + 30,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1754,
                        KeyEvent.keyCodeFromString("").toChar(),
                        240249545,
                        false,
                        buildName(-1, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = next
        }
        // Undoes the swap made by the final round before the last two key words are applied.
        val swap = state.left
        state.left = state.right
        state.right = swap
        // After the rounds, right is XORed with schedule[16] and left with schedule[17].
        state.right = state.right xor schedule[16]
        state.left = state.left xor schedule[17]
        // ushr and shr give the same char here, because toChar drops the upper bits where the two
        // differ.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockState.reverseKey(schedule)
        // The four chars are stored in the order left-high, left-low, right-high, right-low.
        result[state.index * 2] = block[0]
        result[state.index * 2 + 1] = block[1]
        result[state.index * 2 + 2] = block[2]
        result[state.index * 2 + 3] = block[3]
        // Advances state.index
        try {
            var method = MethodCache.lookup(-2047896294)
            if (method == null) {
                method = MethodCache.load(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 24,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 914,
                    (51742 - Color.blue(0)).toChar(),
                    1629930826,
                    false,
                    buildName(-1, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars become the String; any chars past that are dropped.
    out[0] = String(result, 0, length)
}

/**
 * Decodes [length] chars of [iconChars] starting at [offset], mixing each with its position,
 * [ICON_KEY] and [seed] by methods resolved at runtime.
 */
private fun decodeIndexed(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
    // Two loops: the first fills values with one Long per char, and the second narrows them to
    // chars. Both rely on the stepping method to advance cursor.index. iconChars must cover offset
    // through offset + length - 1.
    val cursor = IndexCursor()
    val values = LongArray(length)
    cursor.index = 0
    while (cursor.index < length) {
        // position is captured before the stepping call, so the read, the mix and the store all
        // use the same slot.
        val position = cursor.index
        val encoded = iconChars[offset + position]
        // base comes from ICON_NAME_BASE and supplies all three buildIconName arguments; only the
        // seed differs between the two calls.
        val base = (ICON_NAME_BASE - 4).toByte()
        // Widens the char code to a Long through the single-Int method cached under 660603269.
        val expanded = try {
            var method = MethodCache.lookup(660603269)
            if (method == null) {
                // The sign of scrollFriction, as 1, 0 or -1, adjusts the char argument of load.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                method = MethodCache.load(
                    30 - (ViewConfiguration.getScrollBarSize() shr 8),
                    TextUtils.getOffsetBefore("", 0) + 771,
                    (38419 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)).toChar(),
                    -1012313643,
                    false,
                    buildIconName(base.toShort(), base.toInt(), (base + 1).toByte()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Mixes the widened value with its position, ICON_KEY and the seed's code. The (Long,
        // Long, Long, Int) signature matches this invoke.
        val mixed = try {
            var method = MethodCache.lookup(-2045371220)
            if (method == null) {
                method = MethodCache.load(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 32,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 192,
                    (65160 - Color.alpha(0)).toChar(),
                    1658801404,
                    false,
                    "",
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, expanded, position.toLong(), ICON_KEY, seed.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        values[position] = mixed
        // Advances cursor.index
        try {
            var method = MethodCache.lookup(-1967682321)
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                method = MethodCache.load(
                    TextUtils.indexOf("", '0', 0) + 18,
                    2183 - View.MeasureSpec.getSize(0),
                    (32850 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)).toChar(),
                    1853807807,
                    false,
                    buildIconName(base.toShort(), base.toInt(), base),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val chars = CharArray(length)
    // The reset is needed because the first loop left index at length.
    cursor.index = 0
    while (cursor.index < length) {
        // toInt then toChar keeps the low 16 bits of each Long; for example, 0x12345 becomes the
        // char 0x2345.
        chars[cursor.index] = values[cursor.index].toInt().toChar()
        // Advances cursor.index
        try {
            var method = MethodCache.lookup(-1967682321)
            if (method == null) {
                val base = (ICON_NAME_BASE - 4).toByte()
                method = MethodCache.load(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17,
                    2183 - (KeyEvent.getMaxKeyCode() shr 16),
                    (32849 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                    1853807807,
                    false,
                    buildIconName(base.toShort(), base.toInt(), base),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The resulting String is handed back through out[0].
    out[0] = String(chars)
}

/**
 * Builds a method name from [nameBytes] as a running sum starting at 116 - [seed].
 */
private fun buildName(start: Int, seed: Int, count: Byte): String {
    // The result holds count * 3 + 1 bytes: the starting value, then one running sum per later
    // byte. Example: count 1 gives 4 bytes and reads source[start + 5] through source[start + 7],
    // which is indexes 4 to 6 when start is -1.
    val last = count * 3
    val source = nameBytes
    var position = start + 4
    var value = 116 - seed
    val bytes = ByteArray(last + 1)
    var index = 0
    while (true) {
        // position advances before the write, and the value at that position is added after it, so
        // the final pass reads nothing.
        position++
        bytes[index] = value.toByte()
        // Returns once the byte at index last is written. Each byte is the running sum cut to 8
        // bits, and ISO-8859-1 maps each byte to one char from 0 to 255.
        if (index == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        index++
        value += source[position]
    }
}

/**
 * Builds a method name from [iconNameBytes] as a running difference starting at [seed] * 52 + 65.
 */
private fun buildIconName(start: Short, count: Int, seed: Byte): String {
    // With count 0, size is 1, so the loop writes only the starting value and returns a one-char
    // string without reading source.
    val size = count * 3 + 1
    var value = seed * 52 + 65
    // position starts at 3 - start * 3 and advances before each read, so with start 0 the reads
    // begin at source[4].
    var position = 3 - start * 3
    val source = iconNameBytes
    val bytes = ByteArray(size)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        // index counts the bytes written, so the pre-increment check fires right after the last
        // one.
        if (++index == size) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        // Each later byte subtracts the next source value from the running total, and toByte at
        // the write keeps the low 8 bits.
        position++
        value += -source[position]
    }
}
