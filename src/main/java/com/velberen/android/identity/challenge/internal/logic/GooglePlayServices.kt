/*
 * Asks Google Play Services whether it is available through GoogleApiAvailability, and wraps that
 * query in a Boolean-returning check object that also receives a logger. It also holds a map from
 * integer keys (-1 through 20, with no entry for 12) to strings that are rebuilt when the object
 * initializes. createCheck passes a lambda that calls playServicesResult into buildCheck, so the
 * query runs only when the check calls that lambda. Each map entry calls decodeBytes or
 * decodeChars with arguments built from platform calls on zero or empty input plus constants, then
 * interns the string left in slot zero. Both decoders get java.lang.reflect.Method objects by
 * number from MediaBrowserCompat.CoroutineDebuggingKt; on a miss they build the Method with a name
 * from decodeName. When a reflective call fails, the decoders rethrow its cause if it has one.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.logging.IdentityLogger
import com.google.android.gms.common.GoogleApiAvailability

import java.lang.reflect.Method

import kotlin.math.sign

import o.ICustomTabsCallback_Parcel
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * The object has no mutable fields of its own: each decoder keeps its working values in a fresh
 * state object created per call, so the only shared data are the read-only tables and keys
 * declared below.
 */
internal object GooglePlayServices {

    /**
     * Masked with 0x3d, 0x3b, 0x38 or 3 to give the seed for decodeName: 142 and 0x3d is 12, 142
     * and 0x3b is 10, 142 and 0x38 is 8, and 142 and 3 is 2.
     */
    private const val NAME_SEED = 142
    /**
     * Source of the differences walked by decodeName; on each reflective lookup miss, its element
     * at index 1 minus one also becomes the offset and count passed to decodeName.
     */
    private val nameBytes = byteArrayOf()

    /**
     * Used two ways: as the second argument of the two-int reflective method to turn an index into
     * a table position, and, after XOR with 0x386a4e3d0bf406c7L and truncation to Int, as a signed
     * adjustment added to positions.
     */
    private val cipherIndexKey = -886128039
    /**
     * Passed with probe to the two-int reflective method to get the length, and, after the same
     * XOR, added to a length read from a table.
     */
    private val cipherOffset = 200541942
    /**
     * Handed unchanged to the four-argument reflective method that produces the first character in
     * decodeBytes.
     */
    private val cipherStepKey = -920973526
    /**
     * Read only through copies or single elements, so the decoders never change it; decodeBytes
     * prefers it over shortTable whenever it is non-null, and each element is XORed with
     * 0x386a4e3d0bf406c7L and truncated to a byte before use.
     */
    private val byteTable: ByteArray? = byteArrayOf()
    /**
     * Read by decodeChars as a square grid stored row by row, so a cell sits at row times width
     * plus column and the table needs width times width entries.
     */
    private val charTable: CharArray? = charArrayOf()
    /**
     * Used by decodeBytes only when byteTable is null; its elements go through the same XOR but
     * are truncated to Short.
     */
    private val shortTable: ShortArray? = null
    /**
     * Not the grid width itself: its code passes through the single-int reflective method in
     * decodeChars, and the resulting Char's code is the width.
     */
    private val gridWidth = '\ucfcf'

    // Decoded strings keyed by result code.
    @JvmStatic
    val resultCodeStrings: Map<Int, String> = mapOf(
        -1 to run {
            // Neither decoder returns a value; each writes its result into slot 0 of this one-slot
            // array on every path that does not throw, so the cast to String holds, and intern
            // makes equal decoded strings share one instance.
            val out = arrayOfNulls<Any>(1)
            // Arguments are mask, index, shift, salt and probe. Platform calls on zero input fold
            // into the constants at run time; View.resolveSizeAndState(0, 0, 0) returns 0 for an
            // unspecified measure spec, so salt here is 1024521832.
            decodeBytes(
                Gravity.getAbsoluteGravity(0, 0).toByte(),
                AndroidCharacter.getMirror('0').code + 1059404594,
                (TextUtils.indexOf("", "", 0, 0) - 41).toShort(),
                1024521832 + View.resolveSizeAndState(0, 0, 0),
                TextUtils.indexOf("", "", 0) - 50,
                out
            )
            (out[0] as String).intern()
        },
        0 to run {
            val out = arrayOfNulls<Any>(1)
            // Arguments are length, shift and source. AudioTrack.getMinVolume() returns 0.0f, so
            // the sign expression is 0 and the length is 7; an odd length like this leaves one
            // unpaired last character in decodeChars.
            decodeChars(
                AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 7,
                (119 - TypedValue.complexToFloat(0).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toByte(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        },
        1 to run {
            val out = arrayOfNulls<Any>(1)
            // Shifting right by 8 turns any scrollbar size below 256 into 0, giving length 15, and
            // complexToFraction of a zero complex value is 0, giving shift 35.
            decodeChars(
                15 - (ViewConfiguration.getScrollBarSize() shr 8),
                (TypedValue.complexToFraction(0, 0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 35).toByte(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        },
        2 to run {
            val out = arrayOfNulls<Any>(1)
            // Process IDs below 2^22 shift to 0, so in that case the mask byte is 0.
            decodeBytes(
                (android.os.Process.myPid() shr 22).toByte(),
                1059404649 - KeyEvent.keyCodeFromString(""),
                (-75 - View.resolveSizeAndState(0, 0, 0)).toShort(),
                1024521830 - View.MeasureSpec.getMode(0),
                -50 - View.getDefaultSize(0, 0),
                out
            )
            (out[0] as String).intern()
        },
        3 to run {
            val out = arrayOfNulls<Any>(1)
            decodeBytes(
                (TextUtils.indexOf("", '0', 0, 0) + 1).toByte(),
                ExpandableListView.getPackedPositionForChild(0, 0).sign + 1059404681,
                (KeyEvent.keyCodeFromString("") - 50).toShort(),
                1024521829 - TextUtils.indexOf("", '0', 0),
                -50 - View.resolveSizeAndState(0, 0, 0),
                out
            )
            (out[0] as String).intern()
        },
        4 to run {
            val out = arrayOfNulls<Any>(1)
            // View.getDefaultSize(0, 0) returns size 0 for an unspecified spec, so the length is
            // 16, an even count that decodeChars handles entirely as pairs.
            decodeChars(
                View.getDefaultSize(0, 0) + 16,
                (63 - TextUtils.getOffsetAfter("", 0)).toByte(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        },
        5 to run {
            val out = arrayOfNulls<Any>(1)
            decodeBytes(
                (AudioTrack.getMaxVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } - 1).toByte(),
                1059404744 - AndroidCharacter.getMirror('0').code,
                (45 - View.MeasureSpec.getSize(0)).toShort(),
                KeyEvent.normalizeMetaState(0) + 1024521820,
                -50 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                out
            )
            (out[0] as String).intern()
        },
        6 to run {
            val out = arrayOfNulls<Any>(1)
            decodeBytes(
                TextUtils.getOffsetAfter("", 0).toByte(),
                View.getDefaultSize(0, 0) + 1059404711,
                (android.os.Process.getGidForName("") + 42).toShort(),
                TextUtils.indexOf("", "", 0) + 1024521829,
                -50 - (ViewConfiguration.getLongPressTimeout() shr 16),
                out
            )
            (out[0] as String).intern()
        },
        7 to run {
            val out = arrayOfNulls<Any>(1)
            decodeBytes(
                View.MeasureSpec.getSize(0).toByte(),
                SystemClock.elapsedRealtimeNanos().sign + 1059404729,
                (-78 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toShort(),
                (ViewConfiguration.getTouchSlop() shr 8) + 1024521825,
                Color.blue(0) - 50,
                out
            )
            (out[0] as String).intern()
        },
        8 to run {
            val out = arrayOfNulls<Any>(1)
            // ImageFormat.getBitsPerPixel(0) returns -1 for an unknown format, so the probe is -51
            // - (-1) = -50, the same value entry 7 gets from Color.blue(0) - 50.
            decodeBytes(
                (ViewConfiguration.getLongPressTimeout() shr 16).toByte(),
                1059404791 - AndroidCharacter.getMirror('0').code,
                (40 - ExpandableListView.getPackedPositionForGroup(0).sign).toShort(),
                TextUtils.indexOf("", "") + 1024521820,
                -51 - ImageFormat.getBitsPerPixel(0),
                out
            )
            (out[0] as String).intern()
        },
        9 to run {
            val out = arrayOfNulls<Any>(1)
            decodeChars(
                ViewConfiguration.getGlobalActionKeyTimeout().sign + 14,
                (ViewConfiguration.getScrollFriction().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 11).toByte(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        },
        10 to run {
            val out = arrayOfNulls<Any>(1)
            decodeChars(
                TextUtils.lastIndexOf("", '0') + 16,
                (66 - ViewConfiguration.getZoomControlsTimeout().sign).toByte(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        },
        11 to run {
            val out = arrayOfNulls<Any>(1)
            decodeChars(
                TypedValue.complexToFloat(0).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 20,
                ((android.os.Process.myPid() shr 22) + 3).toByte(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        },
        13 to run {
            val out = arrayOfNulls<Any>(1)
            // PointF.length(0f, 0f) is 0, so the sign expression and the mask byte are both 0.
            decodeBytes(
                PointF.length(0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }.toByte(),
                View.combineMeasuredStates(0, 0) + 1059404757,
                (127 - (ViewConfiguration.getTapTimeout() shr 16)).toShort(),
                1024521813 - TextUtils.lastIndexOf("", '0', 0, 0),
                (ViewConfiguration.getPressedStateDuration() shr 16) - 50,
                out
            )
            (out[0] as String).intern()
        },
        14 to run {
            val out = arrayOfNulls<Any>(1)
            decodeBytes(
                (TextUtils.indexOf("", '0', 0) + 1).toByte(),
                1059404765 - TextUtils.getOffsetBefore("", 0),
                (99 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toShort(),
                (android.os.Process.myPid() shr 22) + 1024521831,
                ExpandableListView.getPackedPositionType(0L) - 50,
                out
            )
            (out[0] as String).intern()
        },
        15 to run {
            val out = arrayOfNulls<Any>(1)
            // KeyEvent.getDeadChar(0, 0) returns 0 when the pair forms no combined character,
            // giving length 11.
            decodeChars(
                11 - KeyEvent.getDeadChar(0, 0),
                (ViewConfiguration.getZoomControlsTimeout().sign + 31).toByte(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        },
        16 to run {
            val out = arrayOfNulls<Any>(1)
            decodeBytes(
                (android.os.Process.myTid() shr 22).toByte(),
                1059404773 - SystemClock.elapsedRealtimeNanos().sign,
                (55 - Color.red(0)).toShort(),
                1024521812 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                KeyEvent.getModifierMetaStateMask().toByte() - 49,
                out
            )
            (out[0] as String).intern()
        },
        17 to run {
            val out = arrayOfNulls<Any>(1)
            decodeChars(
                14 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                (87 - SystemClock.elapsedRealtime().sign).toByte(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        },
        18 to run {
            val out = arrayOfNulls<Any>(1)
            // Color.rgb(0, 0, 0) is 0xFF000000, which as an Int is -16777216, so the probe is
            // -16777216 + 16777166 = -50.
            decodeBytes(
                (MotionEvent.axisFromString("") + 1).toByte(),
                TextUtils.indexOf("", "", 0) + 1059404787,
                (-109 - TypedValue.complexToFraction(0, 0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toShort(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 1024521830,
                Color.rgb(0, 0, 0) + 16777166,
                out
            )
            (out[0] as String).intern()
        },
        19 to run {
            val out = arrayOfNulls<Any>(1)
            decodeBytes(
                View.MeasureSpec.getSize(0).toByte(),
                1059404803 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (-15 - AndroidCharacter.getMirror('0').code).toShort(),
                ExpandableListView.getPackedPositionForChild(0, 0).sign + 1024521831,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 50,
                out
            )
            (out[0] as String).intern()
        },
        20 to run {
            val out = arrayOfNulls<Any>(1)
            // getMaximumDrawingCacheSize() shifted right by 24 is 0 for sizes below 2^24, giving
            // length 18.
            decodeChars(
                18 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                (KeyEvent.keyCodeFromString("") + 47).toByte(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        },
    )

    /**
     * GoogleApiAvailability returns a ConnectionResult status code, where 0 means SUCCESS; nothing
     * is cached here, so each call queries again.
     */
    private fun queryPlayServices(context: Context): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

    /**
     * JvmStatic lets Java callers reach this as a static method; it only forwards to
     * queryPlayServices.
     */
    @JvmStatic
    fun playServicesResult(context: Context): Int = queryPlayServices(context)

    /**
     * Hands the context, logger and result supplier to CheckIsGooglePlayServicesAvailableImpl and
     * exposes it only as Function0<Boolean>, so callers just invoke it to get a Boolean.
     */
    private fun buildCheck(
        context: Context,
        logger: IdentityLogger,
        getPlayServicesResult: () -> Int
    ): Function0<Boolean> =
        CheckIsGooglePlayServicesAvailableImpl(context, logger, getPlayServicesResult)

    @JvmStatic
    fun createCheck(context: Context, logger: IdentityLogger): Function0<Boolean> =
        buildCheck(context, logger) {
            // The lambda holds no result of its own, so createCheck runs no query itself; a fresh
            // result is fetched each time the check calls the supplier.
            playServicesResult(context)
        }

    // Rebuilds a string from the byte or short table, walking it backwards from the computed start.
    private fun decodeBytes(mask: Byte, index: Int, shift: Short, salt: Int, probe: Int, out: Array<Any?>) {
        // One state object carries the read position, the current and previous characters and the
        // loop counter, and it is also passed to the four-argument reflective method that supplies
        // the first character.
        val state = ICustomTabsCallback_Parcel()
        val builder = StringBuilder()
        // The lookup returns a cached Method for the number, or null; on null, a Method taking two
        // ints is built with a name from decodeName. Its result for probe and cipherOffset is the
        // length, and the catch rethrows the cause so callers see the exception raised inside the
        // method rather than its reflective wrapper.
        var length = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
            if (method == null) {
                val offset = (nameBytes[1] - 1).toByte()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    89 - AndroidCharacter.getMirror('0').code,
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1218,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    1993533228,
                    false,
                    decodeName(13, offset.toInt(), offset.toShort()),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, probe, cipherOffset) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A length of -1 means the real length is stored in a table and must be read from there.
        val fromTable = length == -1
        if (fromTable) {
            // Each byte passes through the single-int reflective method into a new array, leaving
            // byteTable unchanged; the copy only decides which branch below runs, and it is null
            // exactly when byteTable is null.
            var decoded = byteTable
            if (decoded != null) {
                val size = decoded.size
                val copy = ByteArray(size)
                for (position in 0 until size) {
                    copy[position] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                        if (method == null) {
                            val offset = (nameBytes[1] - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35 - android.os.Process.getElapsedCpuTime().sign,
                                SystemClock.elapsedRealtime().sign + 1982,
                                (8567 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                -734731147,
                                false,
                                decodeName((NAME_SEED and 0x3d).toByte().toInt(), offset.toInt(), offset.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, decoded[position].toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = copy
            }
            length = if (decoded != null) {
                // The index is mapped to a position through the two-int method with
                // cipherIndexKey. The length is the byte there, XORed and truncated, plus the
                // XORed cipherOffset, wrapped back to a byte, so a sum above 127 comes out
                // negative.
                val position = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                        val offset = (nameBytes[1] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            40 - ExpandableListView.getPackedPositionChild(0L),
                            1218 - TextUtils.indexOf("", "", 0),
                            (ExpandableListView.getPackedPositionForChild(0, 0).sign + 1).toChar(),
                            1993533228,
                            false,
                            decodeName(13, offset.toInt(), offset.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, index, cipherIndexKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ((byteTable!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                    (cipherOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
            } else {
                ((shortTable!![index + (cipherIndexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                    xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                    (cipherOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less skips all of this, so out receives an empty string.
        if (length > 0) {
            // The read position starts at the end of the entry and moves downward, with one extra
            // step when the length came from a table. For index 10, length 4 and an adjustment of
            // 0 from a direct probe, reads start at 12 and go 12, 11, 10.
            state.ArtificialStackFrames = index + length - 2 +
                (cipherIndexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + (if (fromTable) 1 else 0)
            // The four-argument method receives state, salt, cipherStepKey and the builder, and
            // returns the builder; the first character appended is whatever that call left in
            // state.ICustomTabsCallbackStub.
            val target = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                if (method == null) {
                    val offset = (nameBytes[1] - 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        20 - android.os.Process.getGidForName(""),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 2043,
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 12290).toChar(),
                        -1074284560,
                        false,
                        decodeName((NAME_SEED and 0x3b).toByte().toInt(), offset.toInt(), offset.toShort()),
                        arrayOf<Class<*>?>(
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                    )
                }
                (method as Method).invoke(null, state, salt, cipherStepKey, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (target as StringBuilder).append(state.ICustomTabsCallbackStub)
            // The shown code stores the character just appended in field a, so each next character
            // is built as a difference from it.
            state.a = state.ICustomTabsCallbackStub
            // This XORed copy is only tested for null, to choose between bytes and shorts; the
            // loop below XORs each element again as it reads it.
            var table = byteTable
            if (table != null) {
                val size = table.size
                val copy = ByteArray(size)
                for (position in 0 until size) {
                    copy[position] = (table[position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                }
                table = copy
            }
            val fromBytes = table != null
            // The counter starts at 1 because the first character is already in the builder, so
            // length minus one more characters are added.
            state.ICustomTabsCallback = 1
            while (state.ICustomTabsCallback < length) {
                if (fromBytes) {
                    val value = (byteTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                        .toInt().toByte()
                    // The next character is the previous code plus (value + shift), wrapped to a
                    // byte and then XORed with mask. With previous 'A' (65), value 3, shift 2 and
                    // mask 0, the sum is 5 and the next character is 'F' (70); a sum of 130 would
                    // wrap to -126 and subtract instead.
                    state.ICustomTabsCallbackStub =
                        (state.a.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (shortTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                        .toInt().toShort()
                    // This is the same step as the byte branch, but the sum wraps at 16 bits, so
                    // 40000 would become -25536.
                    state.ICustomTabsCallbackStub =
                        (state.a.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.ICustomTabsCallbackStub)
                state.a = state.ICustomTabsCallbackStub
                state.ICustomTabsCallback++
            }
        }
        // Reached on every path that does not throw, including the empty case.
        out[0] = builder.toString()
    }

    // Rebuilds a string from pairs of characters looked up in a square character table.
    private fun decodeChars(length: Int, shift: Byte, source: CharArray, out: Array<Any?>) {
        // ICustomTabsCallbackStub is the pair index, and CoroutineDebuggingKt and
        // ICustomTabsCallback hold the pair's two source characters. After the reflective calls
        // receive the state, the fields a, ArtificialStackFrames, ICustomTabsService and
        // ICustomTabsCallbackStubProxy are read as two rows and two columns.
        val state = ICustomTabsService()
        // Each grid entry passes through the single-int reflective method into a copy, so
        // charTable stays as declared and every lookup below uses the copy.
        var table = charTable
        if (table != null) {
            val size = table.size
            val copy = CharArray(size)
            for (position in 0 until size) {
                copy[position] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val offset = (nameBytes[1] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            41 - View.MeasureSpec.getSize(0),
                            1218 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            1453215924,
                            false,
                            decodeName((NAME_SEED and 0x38).toByte().toInt(), offset.toInt(), offset.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, table[position].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = copy
        }
        // The width comes from the same single-int method as the grid entries, applied to
        // gridWidth's code.
        val width = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
            if (method == null) {
                val offset = (nameBytes[1] - 1).toByte()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 41,
                    1217 - ExpandableListView.getPackedPositionChild(0L),
                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                    1453215924,
                    false,
                    decodeName((NAME_SEED and 0x38).toByte().toInt(), offset.toInt(), offset.toShort()),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, gridWidth.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }.code
        val result = CharArray(length)
        val pairedLength: Int
        // An odd length leaves the last character unpaired, and it is just the source character
        // minus shift. For length 7, the pairs cover positions 0 to 5 and position 6 is shifted
        // alone.
        if (length % 2 != 0) {
            pairedLength = length - 1
            result[pairedLength] = (source[pairedLength].code - shift).toChar()
        } else {
            pairedLength = length
        }
        // Stepping by 2 over an even pairedLength keeps the second read, at the pair index plus 1,
        // below pairedLength.
        if (pairedLength > 1) {
            state.ICustomTabsCallbackStub = 0
            while (state.ICustomTabsCallbackStub < pairedLength) {
                state.CoroutineDebuggingKt = source[state.ICustomTabsCallbackStub]
                state.ICustomTabsCallback = source[state.ICustomTabsCallbackStub + 1]
                // A pair of two equal characters skips the grid; both are shifted alone in the
                // else branch.
                if (state.CoroutineDebuggingKt != state.ICustomTabsCallback) {
                    // The state and width are passed in a fixed repeating pattern, and the Int
                    // returned is compared with the column in state.ICustomTabsService to choose
                    // the branch.
                    val column = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                        if (method == null) {
                            val seed = (NAME_SEED and 3).toByte()
                            val offset = (seed - 2).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (KeyEvent.getMaxKeyCode() shr 16) + 23,
                                1926 - View.MeasureSpec.getMode(0),
                                (SystemClock.elapsedRealtime().sign + 4344).toChar(),
                                -1009003530,
                                false,
                                decodeName(seed.toInt(), offset.toInt(), offset.toShort()),
                                arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null, state, state, width, state, state, width, state, state, width, state, state,
                            width, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (column == state.ICustomTabsService) {
                        val first = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                            if (method == null) {
                                val offset = (nameBytes[1] - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    68 - KeyEvent.normalizeMetaState(0),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 1150,
                                    (KeyEvent.getDeadChar(0, 0) + 41096).toChar(),
                                    -423821741,
                                    false,
                                    decodeName(offset.toInt(), offset.toInt(), offset.toShort()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, width, width, state, state, width, width, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this branch the second character keeps column ICustomTabsService and
                        // is read from the row in ArtificialStackFrames, while the first comes
                        // from a second reflective result.
                        val second = state.ArtificialStackFrames * width + state.ICustomTabsService
                        result[state.ICustomTabsCallbackStub] = table!![first]
                        result[state.ICustomTabsCallbackStub + 1] = table[second]
                    } else if (state.a == state.ArtificialStackFrames) {
                        // When both rows match, both columns move one step left with wraparound;
                        // adding width - 1 before the modulo keeps the result non-negative, so
                        // with width 5 column 0 becomes 4 and column 3 becomes 2.
                        state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width - 1) % width
                        state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width
                        val first = state.a * width + state.ICustomTabsCallbackStubProxy
                        val second = state.ArtificialStackFrames * width + state.ICustomTabsService
                        result[state.ICustomTabsCallbackStub] = table!![first]
                        result[state.ICustomTabsCallbackStub + 1] = table[second]
                    } else {
                        // Otherwise the columns are crossed: the row in a is read at column
                        // ICustomTabsService, and the row in ArtificialStackFrames at column
                        // ICustomTabsCallbackStubProxy.
                        val first = state.a * width + state.ICustomTabsService
                        val second = state.ArtificialStackFrames * width + state.ICustomTabsCallbackStubProxy
                        result[state.ICustomTabsCallbackStub] = table!![first]
                        result[state.ICustomTabsCallbackStub + 1] = table[second]
                    }
                } else {
                    // Equal characters are each shifted down by the shift byte, as the odd tail
                    // is.
                    result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
                    result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - shift).toChar()
                }
                state.ICustomTabsCallbackStub += 2
            }
        }
        // Every position, whether from the grid or shifted, is finally XORed with 0x359a, so for
        // example a code of 0x359b becomes 1.
        for (position in 0 until length) {
            result[position] = (result[position].code xor 0x359a).toChar()
        }
        out[0] = String(result)
    }

    // Builds a lookup name from the running differences stored in nameBytes.
    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun decodeName(seed: Int, offset: Int, count: Short): String {
        val source: ByteArray? = nameBytes
        val last = count * 3
        var position = 3 - offset * 2
        var value = 121 - seed
        val decoded = ByteArray(last + 1)
        var index = 0
        if (source == null) {
            value = -value + last
        }
        while (true) {
            // Position advances before each write, so the first element read is at 4 - offset * 2.
            position++
            decoded[index] = value.toByte()
            // Returning only when index reaches last means exactly last + 1 bytes are written, and
            // no read follows the final write.
            if (index == last) {
                // The deprecated constructor with high byte 0 turns each byte into the char of its
                // unsigned value, so a byte of -1 becomes U+00FF; this use is why DEPRECATION is
                // suppressed.
                return java.lang.String(decoded, 0).toString()
            }
            // The subtraction is done in Int and only truncated when stored at the next write, so
            // any overflow past a byte wraps there.
            index++
            value = -source!![position] + value
        }
    }
}
