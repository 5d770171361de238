/*
 * Checks whether recognised text holds a machine-readable zone by testing it against two regular
 * expressions whose sources are rebuilt at runtime by encodedString instead of being written as
 * literals. encodedString walks its input one character at a time. For each step it gets
 * reflective Methods from MediaBrowserCompat.CoroutineDebuggingKt that pick table and state
 * indexes and produce a next table character, then XORs the result with the file-level key values.
 * Those key values are set by initMrz, which runs while xorKey is initialised. decodeString
 * supplies the name arguments for the fallback Method lookups.
 */
package com.velberen.android.identity.govid.ui.camera.document.ocr

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.data.model.TextReadResult
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Each of the three key terms in encodedString's final XOR is XORed with this constant before it
 * is combined.
 */
private const val KEY_MASK: Long = -0x1eb204ed18984560L

/**
 * Holds 0 until initMrz runs. encodedString reads it, together with keyInt and keyChar, for every
 * output character.
 */
private var xorMask: Long = 0

private var keyInt: Int = 0

private var keyChar: Char = '\u0000'

private val encodedBytes: ByteArray = byteArrayOf()

/**
 * The initialiser calls initMrz as a side effect. Top-level initialisers run in declaration order,
 * so this must stay below xorMask, keyInt and keyChar; otherwise their zero initialisers would
 * overwrite what initMrz set.
 */
private val xorKey: Int = 103.also { initMrz() }

private fun initMrz() {
    xorMask = -2211835783358727520L
    keyInt = -412632416
    keyChar = '\ue353'
}

internal fun classifyMrz(text: String): TextReadResult {
    // Uptime since boot is positive, so its sign is 1 and the seed passed below is 1 - 1 = 0.
    val uptimeMillis = SystemClock.uptimeMillis()
    val firstOut = arrayOfNulls<Any>(1)
    encodedString(
            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1,
            charArrayOf(),
            (AndroidCharacter.getMirror('0').code - 48).toChar(),
            charArrayOf(),
            charArrayOf(),
            firstOut
    )
    // encodedString always leaves a String in out[0], so this cast holds. intern returns the
    // canonical copy of the decoded pattern text.
    val regexLineOne: Pattern = Pattern.compile((firstOut[0] as String).intern())
    val lineOne: Matcher = regexLineOne.matcher(text)
    val scrollFriction = ViewConfiguration.getScrollFriction()
    val secondOut = arrayOfNulls<Any>(1)
    encodedString(
            ViewConfiguration.getScrollBarFadeDuration() shr 16,
            charArrayOf(),
            (12543 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
            charArrayOf(),
            charArrayOf(),
            secondOut
    )
    val regexLineThree: Pattern = Pattern.compile((secondOut[0] as String).intern())
    val lineThree: Matcher = regexLineThree.matcher(text)
    // Success needs both patterns to match somewhere in the text. The second matcher is searched
    // only after the first one finds a match.
    return if (lineOne.find()) {
        if (lineThree.find()) {
            TextReadResult.Success()
        } else {
            TextReadResult.NotFound()
        }
    } else {
        TextReadResult.NotFound()
    }
}

/**
 * Decrypts [data] with the given keys and stores the resulting string in `out[0]`.
 */
private fun encodedString(
        seed: Int,
        data: CharArray,
        mask: Char,
        keyTable: CharArray,
        keyState: CharArray,
        out: Array<Any?>
) {
    val parcel = ICustomTabsService_Parcel()
    // The key arrays are copied so the XOR and index writes below never change the caller's
    // arrays.
    val state = CharArray(keyState.size)
    val table = CharArray(keyTable.size)
    System.arraycopy(keyState, 0, state, 0, keyState.size)
    System.arraycopy(keyTable, 0, table, 0, keyTable.size)
    // With a mask of 0 and a seed of 0, as classifyMrz derives them, both of these adjustments
    // leave the copies unchanged.
    state[0] = (state[0].code xor mask.code).toChar()
    table[2] = (table[2].code + seed).toChar()
    val length = data.size
    val result = CharArray(length)
    // The loop index lives on parcel rather than in a local, because parcel is handed to the
    // reflective helpers.
    parcel.CoroutineDebuggingKt = 0
    while (parcel.CoroutineDebuggingKt < length) {
        val tableIndex = try {
            // A Method is looked up by number. If that yields null, the overload that takes
            // offsets, a key char and parameter types is called instead. Both results are then
            // invoked statically.
            var helper: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
            if (helper == null) {
                helper = MediaBrowserCompat.CoroutineDebuggingKt(
                        16 - (android.os.Process.myPid() shr 22),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2247,
                        (Color.red(0) + 59293).toChar(),
                        937076039,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                )
            }
            (helper as Method).invoke(null, parcel) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown
            // to surface the helper's own exception.
            throw e.cause ?: e
        }
        val stateIndex = try {
            var helper: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
            if (helper == null) {
                val groupOffset = 15 - ExpandableListView.getPackedPositionGroup(0L)
                val fadeOffset = 597 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val helperKey = (54782 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                val zero: Byte = 0
                val nameOffset: Byte = zero
                helper = MediaBrowserCompat.CoroutineDebuggingKt(
                        groupOffset,
                        fadeOffset,
                        helperKey,
                        2052617870,
                        false,
                        decodeString(zero, nameOffset.toShort(), nameOffset),
                        arrayOf<Class<*>>(Any::class.java)
                )
            }
            (helper as Method).invoke(null, parcel) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Indexing with the loop index modulo 4 cycles through state entries 0 to 3. This requires
        // state to have at least four entries.
        val mixed = state[parcel.CoroutineDebuggingKt % 4].code * 32718
        val tableChar = table[tableIndex]
        try {
            var helper: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
            if (helper == null) {
                val indexOffset = TextUtils.lastIndexOf("", '0') + 20
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val positionOffset =
                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 801
                val helperKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val zero: Byte = 0
                val nameOffset: Byte = (zero + 1).toByte()
                helper = MediaBrowserCompat.CoroutineDebuggingKt(
                        indexOffset,
                        positionOffset,
                        helperKey,
                        -1676170234,
                        false,
                        decodeString(zero, nameOffset.toShort(), (nameOffset - 1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                )
            }
            (helper as Method).invoke(null, parcel, mixed, tableChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val mixedNext = state[stateIndex].code * 32718
        val tableCharNext = table[tableIndex]
        val nextChar = try {
            var helper: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
            if (helper == null) {
                val tapOffset = 43 - (ViewConfiguration.getTapTimeout() shr 16)
                val trimOffset = TextUtils.getTrimmedLength("") + 1259
                val helperKey = (16855 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                val zero: Byte = 0
                val nameOffset: Byte = (zero + 2).toByte()
                helper = MediaBrowserCompat.CoroutineDebuggingKt(
                        tapOffset,
                        trimOffset,
                        helperKey,
                        1857473474,
                        false,
                        decodeString(zero, nameOffset.toShort(), (nameOffset - 2).toByte()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
            }
            (helper as Method).invoke(null, mixedNext, tableCharNext.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The character produced by the last helper replaces the table entry at stateIndex. State
        // at that index takes its value from parcel.ArtificialStackFrames, and that state value
        // feeds the output character below.
        table[stateIndex] = nextChar
        state[stateIndex] = parcel.ArtificialStackFrames
        val position = parcel.CoroutineDebuggingKt
        val encoded = data[parcel.CoroutineDebuggingKt]
        // The output char is the XOR of the state char, the encoded char and the three unmasked
        // keys. keyInt is cut to 32 bits and keyChar to 16 bits before mixing, and the sum is
        // truncated to a char.
        result[position] = (state[stateIndex].code.toLong() xor encoded.code.toLong() xor
                (xorMask xor KEY_MASK) xor
                (keyInt.toLong() xor KEY_MASK).toInt().toLong() xor
                (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
        parcel.CoroutineDebuggingKt++
    }
    out[0] = String(result)
}

/**
 * Builds a short name from [encodedBytes], starting at the given offsets.
 */
private fun decodeString(
        start: Byte,
        seed: Short,
        offset: Byte
): String {
    // With start 0, the result has length 1 and last is 0. The loop therefore stores seed + 67 as
    // one byte and returns before buffer is ever read: seed 1 gives the byte 68. A start of 0 or
    // below is required, since a positive start makes the array size negative.
    val buffer = encodedBytes
    var index = offset * 4 + 4
    var value = seed + 67
    val startIndex = start * 4
    val result = ByteArray(1 - startIndex)
    val last = 0 - startIndex
    var position = 0
    while (true) {
        result[position] = value.toByte()
        val next = position + 1
        if (position == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        val delta = buffer[index]
        index++
        value += delta
        position = next
    }
}
