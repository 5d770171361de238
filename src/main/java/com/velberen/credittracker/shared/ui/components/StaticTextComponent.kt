/*
 * Renders a static text component as a Compose Box hosting an Android view, with merged
 * accessibility semantics and an alignment chosen from the content's alignment string.
 * renderStaticText builds the description text and asks StaticTextHelper for the view. It then
 * routes both the semantics setup and the alignment lookup through dispatch, which picks
 * textDispatch or templateDispatch from the sum of its two key arguments. The strings those paths
 * compare against or assign are produced at runtime by decodeText and dispatchString. Both call
 * helpers found through MethodCache by reflection, and some of those helpers are named by
 * methodName.
 */
package com.velberen.credittracker.shared.ui.components

import android.content.Context
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.viewinterop.AndroidView

import com.velberen.credittracker.api.model.page.StaticText
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.velberen.credittracker.shared.util.StaticTextHelper
import com.velberen.credittracker.shared.util.computeOrGet

import java.lang.reflect.Method

import kotlin.jvm.internal.Ref

import protection.CharCursor
import protection.CipherState
import protection.MethodCache

/**
 * Byte table stepped through by methodName; every call in this file passes a count of zero, so the
 * one-character result is returned before this table is read.
 */
private val methodNameBytes = byteArrayOf()
/**
 * Passed as the second argument to the reflective character transform that decodeText applies to
 * every character.
 */
private const val SHIFT_KEY = 1474948421
/**
 * These three keys are each XORed with the same 64-bit mask and then folded into every character
 * that dispatchString outputs.
 */
private const val STREAM_KEY = 4610460509458338733L
private const val MIX_KEY = -412632416
private const val CHAR_KEY = '\ubaa0'

@Composable
fun renderStaticText(
    modifier: Modifier = Modifier,
    data: ComponentData,
) {
    // The cast throws ClassCastException when the component is not a StaticText, so callers must
    // route only StaticText data here.
    val staticTextComponent = data.component as StaticText
    // Held in a Ref so the semantics lambda and textDispatch read the final text, after any trait
    // suffix has been appended.
    val accessibilityContentDescription = Ref.ObjectRef<String>()
    // When there is no label, the lambda handed to computeOrGet yields the content template, or an
    // empty string when content or template is null.
    accessibilityContentDescription.element = staticTextComponent.accessibility?.accessibilityLabel.computeOrGet { contentTemplate(staticTextComponent) }
    // Runs only when a trait name exists; the description then becomes the base text, a decoded
    // separator and the trait name, in that order.
    staticTextComponent.accessibility?.accessibilityTrait?.name?.also {
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The separator is decoded at runtime from a two-character array, with seed and offset
        // assembled from platform calls; intern() returns the pooled instance.
        val separator = dispatchString(
            charArrayOf('\uec0d', '\u217c'),
            ((if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 44543).toChar(),
            charArrayOf(),
            ViewConfiguration.getTapTimeout() shr 16,
            charArrayOf()
        ).intern()
        accessibilityContentDescription.element = accessibilityContentDescription.element + separator + it
    }

    val staticTextHelper = StaticTextHelper()
    val content = staticTextComponent.content
    val context = LocalContext.current

    val textViewComposable = staticTextHelper.createStyledView(
        content,
        context,
        null,
        staticTextComponent.gravityTextConfig
    )
    // When createStyledView returns null, nothing is emitted, not even the Box.
    if (textViewComposable != null) {
        Box(
            modifier = modifier
                .clearAndSetSemantics {
                    // The keys sum to 1 (1773435677 + -1773435676), so dispatch calls
                    // textDispatch, which sets testTag and contentDescription here;
                    // clearAndSetSemantics also hides the hosted view's own semantics.
                    dispatch(arrayOf(accessibilityContentDescription, this), 1773435677, -1773435676, System.currentTimeMillis().toInt())
                }
                .autoScrollFocus(data.autoScrollFocus),
            contentAlignment = dispatch(arrayOf(staticTextComponent.content?.alignment.orEmpty()), 182326783, -182326783, System.currentTimeMillis().toInt()) as Alignment) {
            // The factory returns the view already built during composition rather than using ctx,
            // setting includeFontPadding from the component when it runs.
            AndroidView(factory = { ctx: Context ->
                textViewComposable.apply {
                    includeFontPadding = staticTextComponent.includeFontPadding
                }
            })
        }
    }
}

/**
 * Supplies the fallback text for the description when no accessibility label is set.
 */
private fun contentTemplate(staticText: StaticText): String {
    return staticText.content?.template ?: ""
}

/**
 * Reached only through textDispatch; it puts a decoded test tag and the given description on the
 * receiver.
 */
private fun applyContentDescription(receiver: SemanticsPropertyReceiver, contentDescription: String) {
    val scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay() shr 16
    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    // Reverse is true, so the decoded characters come back mirrored after any rotation.
    val tag = decodeText(
        scrollDefaultDelay + 7,
        charArrayOf(),
        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 11,
        true,
        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 89
    )
    receiver.testTag = tag.intern()
    receiver.contentDescription = contentDescription
}

// Decodes a shifted character table through the reflective transforms, optionally rotated and reversed.
private fun decodeText(
    shift: Int,
    encoded: CharArray,
    length: Int,
    reverse: Boolean,
    offset: Int,
): String {
    // The cursor's index is shared with the reflective helpers; the loop never increments it
    // itself and relies on the helper cached under 491453738 to advance it.
    val cursor = CharCursor()
    var chars = CharArray(length)
    cursor.index = 0
    while (cursor.index < length) {
        cursor.current = encoded[cursor.index]
        // Each character starts as offset plus the encoded code; for example, offset 89 and code
        // 10 give code 99 before the transform.
        chars[cursor.index] = (offset + cursor.current.code).toChar()
        val position = cursor.index
        val value = chars[position]
        // The helper under id 492690937 takes the char code and SHIFT_KEY and returns the
        // replacement char; on a cache miss it is resolved with a name built by methodName.
        val transformed = try {
            var method = MethodCache.lookup(492690937)
            if (method == null) {
                val b: Byte = -1
                val b1 = (b + 3).toByte()
                method = MethodCache.resolve(
                    TextUtils.indexOf("", "") + 68,
                    1150 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (AndroidCharacter.getMirror('0').code + 41048).toChar(),
                    -107704919,
                    false,
                    methodName(b.toInt(), b1.toShort(), (b1 - 2).toByte().toInt()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, value.code, SHIFT_KEY) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps callee failures in InvocationTargetException; rethrowing the
            // cause surfaces the helper's own exception, and other throwables pass through
            // unchanged.
            throw e.cause ?: e
        }
        chars[position] = transformed
        try {
            var method = MethodCache.lookup(491453738)
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val b: Byte = -1
                val b1 = (b + 1).toByte()
                method = MethodCache.resolve(
                    34 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    2063 - TextUtils.indexOf("", '0', 0, 0),
                    (MotionEvent.axisFromString("") + 20752).toChar(),
                    -108810886,
                    false,
                    methodName(b.toInt(), b1.toShort(), b1.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by shift, moving the first shift characters to the end: with length 5 and shift
    // 2, "abcde" becomes "cdeab".
    if (shift > 0) {
        cursor.shift = shift
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
        System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
    }
    // Reversal runs after rotation, with reversed[i] taken from chars[length - 1 - i]; for
    // example, "cdeab" becomes "baedc".
    if (reverse) {
        val reversed = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            reversed[cursor.index] = chars[length - cursor.index - 1]
            try {
                // Uses the same cursor-advancing helper as the first loop; without it, this loop
                // would also never end.
                var method = MethodCache.lookup(491453738)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val complexFloat = TypedValue.complexToFloat(0)
                    val b: Byte = -1
                    val b1 = (b + 1).toByte()
                    method = MethodCache.resolve(
                        32 - TextUtils.lastIndexOf("", '0', 0, 0),
                        2064 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                        ((if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1) + 20751).toChar(),
                        -108810886,
                        false,
                        methodName(b.toInt(), b1.toShort(), b1.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = reversed
    }
    return String(chars)
}

// Decodes characters by mixing them with a rolling key table and the file's fixed keys.
private fun dispatchString(
    encoded: CharArray,
    seed: Char,
    table: CharArray,
    offset: Int,
    keys: CharArray,
): String {
    // The state carries the index and key shared with the helpers; working on copies leaves the
    // caller's keys and table arrays unchanged.
    val state = CipherState()
    val keyChars = CharArray(keys.size)
    val tableChars = CharArray(table.size)
    System.arraycopy(keys, 0, keyChars, 0, keys.size)
    System.arraycopy(table, 0, tableChars, 0, table.size)
    // Before the loop, the seed is folded into the first key char and the offset is added to the
    // third table char.
    keyChars[0] = (keyChars[0].code xor seed.code).toChar()
    tableChars[2] = tableChars[2] + offset.toChar().code
    val decoded = CharArray(encoded.size)
    state.index = 0
    while (state.index < encoded.size) {
        // The table index for this round is read from the state by the helper under -753666793.
        val tableIndex = try {
            var method = MethodCache.lookup(-753666793)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                method = MethodCache.resolve(
                    16 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2247,
                    (59293 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                    937076039,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The key index is read from the state by the helper under -1634654498 and selects both
        // the key char and the table slot rewritten below.
        val keyIndex = try {
            var method = MethodCache.lookup(-1634654498)
            if (method == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val b: Byte = -1
                method = MethodCache.resolve(
                    15 - ExpandableListView.getPackedPositionGroup(0L),
                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 596,
                    ((if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 54782).toChar(),
                    2052617870,
                    false,
                    methodName(b.toInt(), (b.toInt() and 0x2f).toByte().toShort(), 0),
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // index % 4 cycles through the first four key chars; the chosen code is scaled by 32718
        // and passed with the table char to a helper whose result is ignored.
        val mixed = keyChars[state.index % 4].code * 32718
        val tableChar = tableChars[tableIndex]
        try {
            var method = MethodCache.lookup(2027879510)
            if (method == null) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val b: Byte = -1
                method = MethodCache.resolve(
                    20 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 800,
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    -1676170234,
                    false,
                    methodName(b.toInt(), (b.toInt() and 0x2e).toByte().toShort(), 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, state, mixed, tableChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val mixed2 = keyChars[keyIndex].code * 32718
        val tableChar2 = tableChars[tableIndex]
        // The replacement char goes into tableChars[keyIndex] and keyChars[keyIndex] takes
        // state.key, so later rounds see the updated table and keys.
        val replacement = try {
            var method = MethodCache.lookup(-1971348590)
            if (method == null) {
                val b: Byte = -1
                method = MethodCache.resolve(
                    43 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    TextUtils.getOffsetBefore("", 0) + 1259,
                    (TextUtils.indexOf("", "", 0) + 16855).toChar(),
                    1857473474,
                    false,
                    methodName(b.toInt(), (b.toInt() and 0x2d).toByte().toShort(), 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, mixed2, tableChar2.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        tableChars[keyIndex] = replacement
        keyChars[keyIndex] = state.key
        val index = state.index
        val encodedChar = encoded[state.index]
        // The output XORs the updated key char, the encoded char and the three masked file keys;
        // toChar keeps only the low 16 bits.
        decoded[index] = (keyChars[keyIndex].code.toLong() xor encodedChar.code.toLong()
            xor (STREAM_KEY xor 0xe14dfb12e767baa0uL.toLong())
            xor (MIX_KEY.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong()
            xor (CHAR_KEY.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
        // Unlike decodeText, this loop advances its own index.
        state.index++
    }
    return String(decoded)
}

// Builds a reflective method name from the byte table.
private fun methodName(offset: Int, seed: Short, count: Int): String {
    val bytes = methodNameBytes
    // The output length is 1 - 2 * count: a count of 0 gives 1 character and -1 gives 3.
    val length = 1 - count * 2
    // The first value is 114 - seed; each later character adds the next table byte to the previous
    // value.
    var value = 114 - seed
    var position = offset + 4
    val result = ByteArray(length)
    var index = 0
    while (true) {
        position++
        val next = index + 1
        // toByte keeps only the low 8 bits of the running value.
        result[index] = value.toByte()
        if (next == length) {
            // Masking with 0xff reads each byte as unsigned, so codes 128 to 255 stay as those
            // char codes instead of turning negative.
            return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
        }
        val step = bytes[position]
        index = next
        value += step
    }
}

private fun templateDispatch(args: Array<Any?>): Any? {
    // The caller passes the alignment string first; it is compared for exact equality with two
    // decoded strings.
    val string = args[0] as String
    return when {
        // A match with the first decoded string gives Center, a match with the second gives
        // CenterEnd, and any other string gives CenterStart.
        string == decodeText(4 - (Process.myPid() shr 22), charArrayOf(), 6 - KeyEvent.keyCodeFromString(""), true, TextUtils.lastIndexOf("", '0') + 85).intern() -> Alignment.Center
        string == dispatchString(charArrayOf(), (19813 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(), charArrayOf(), 938923411 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern() -> Alignment.CenterEnd
        else -> Alignment.CenterStart
    }
}

@Suppress("UNCHECKED_CAST")
private fun textDispatch(args: Array<Any?>): Any? {
    // renderStaticText places the Ref at index 0 and the receiver at index 1.
    val makeNullable = args[0] as Ref.ObjectRef<String>
    val makeNullable2 = args[1] as SemanticsPropertyReceiver
    return applyContentDescription(makeNullable2, makeNullable.element as String)
}

// Routes to the alignment lookup or the semantics setup depending on the key pair.
fun dispatch(args: Array<Any?>, key: Int, key2: Int, salt: Int): Any? {
    val notSalt = salt.inv()
    val mixed = notSalt or key
    val notKey2 = key2.inv()
    val notKey = key.inv()
    // This expression reduces to key + key2 in wrapping Int arithmetic for every salt, so
    // textDispatch runs only when the keys sum to 1; any other pair goes to templateDispatch.
    return if (key * -51 + key2 * 53 + (mixed or key2).inv() * 52
        + (mixed.inv() or ((notKey2 or key).inv() or (notKey2 or notSalt).inv())) * -52
        + ((notKey or key2).inv() or (notSalt or notKey).inv()) * 52 != 1) {
        templateDispatch(args)
    } else {
        textDispatch(args)
    }
}
