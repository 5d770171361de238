/*
 * A two-argument suspend lambda that turns a Boolean into a ToggleEvent for its EnterCodeHost,
 * plus a routine that rebuilds a message string from tables. invoke builds a fresh instance
 * through create, which stores the Boolean, and runs it once with a successful Unit result. Label
 * 0 forwards the event and returns Unit, and any other label throws IllegalStateException with a
 * message from decodeText. decodeText gets its length, start index and first character from
 * methods looked up through MediaBrowserCompat and invoked by reflection. It then appends
 * characters from the companion tables, each derived from the one before.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "DEPRECATION",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNCHECKED_CAST"
)

package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeHost.Event.ToggleEvent
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class EnterCodeEmitter(

    private val handler: EnterCodeHost,

    completion: Continuation<Any?>?

) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?>
{
private var value = false
/**
 * Stays 0 for every instance built by create, so invoke always takes the event branch.
 */
private var label = 0

public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (label) {
        0 -> {
            // Rethrows a failed resume result before any event is sent, so the host only gets
            // events for successful resumes.
            result.getOrThrow()

            handler.onEvent(ToggleEvent(value))
            return Unit
        }

        else -> {
            // These platform calls build the decodeText arguments, and the decoded text is
            // interned before it becomes the exception message.
            val key = (115 - Gravity.getAbsoluteGravity(0, 0)).toByte()
            val start = Color.green(0) - 1717980264
            val shift = (71 - TextUtils.getOffsetBefore("", 0)).toShort()
            val seed = -1143794306 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val lengthSeed = Color.alpha(0) + 8
            throw IllegalStateException(
                (decodeText(key, start, shift, seed, lengthSeed) as java.lang.String).intern()
            )
        }
    }
}

override fun create(
    value: Any?,
    completion: Continuation<*>

): Continuation<Unit> {
    val func =
        EnterCodeEmitter(handler, completion as Continuation<Any?>)
    // The !! makes a null argument fail with NullPointerException, and a non-Boolean argument
    // fails the cast with ClassCastException.
    func.value = (value as Boolean?)!!
    return func as Continuation<Unit>
}

override operator fun invoke(
    p0: Any?,
    p1: Any?
): Any? {
    // Each call runs on a new instance, so value is never shared between calls, and the Unit
    // success passes getOrThrow unchanged.
    return (create(p0, p1 as Continuation<*>) as EnterCodeEmitter).invokeSuspend(
        Result.success(Unit)
    )
}

companion object {
    /**
     * Applied as x.toLong() xor XOR_MASK and then truncated, so only its low 32 bits matter for
     * Int results and its low 8 bits for Byte results.
     */
    private const val XOR_MASK = 0x386a4e3d0bf406c7L

    private val byteTable = byteArrayOf()

    // Builds a lookup name from the byte table.
    private fun buildKey(count: Int, node: Byte, shift: Byte): String {
        var key = shift + 108
        val len = count * 3 + 1
        val table: ByteArray? = byteTable
        var byteTablePtr = 3 - node * 3
        val byteArr = ByteArray(len)
        if (table == null) {
            key += byteTablePtr
        }
        var ptr = 0
        // The key is written before the length check, so with count 0 the length is 1 and the
        // string returns after one byte, before the table is ever read.
        while (true) {
            byteArr[ptr++] = key.toByte()
            if (ptr == len) {
                // The hibyte constructor with 0 gives each byte a char with a zero high byte, so
                // negative bytes map to U+0080..U+00FF.
                return java.lang.String(byteArr, 0).toString()
            }
            byteTablePtr++
            key += table!![byteTablePtr]
        }
    }

    private var shortTable: ShortArray? = null
    /**
     * These are stored masked; decodeText xors keyOffset and xorKey with XOR_MASK before using
     * them as offsets.
     */
    private var keyOffset = 1838303919
    private var xorKey = 200541920
    private var byteValues: ByteArray? = byteArrayOf()
    private var wideKey = 1339616290
}

// Rebuilds a string from the encoded tables, using reflectively resolved helpers.
private fun decodeText(key: Byte, start: Int, shift: Short, seed: Int, lengthSeed: Int): String {
    val state = ICustomTabsCallback_Parcel()
    val builder = StringBuilder()
    val lengthKey = xorKey

    // When the id-based lookup gives null, a second overload is called with a buildKey name and
    // the parameter types. The result is then invoked as a static method (null receiver) with
    // lengthSeed and lengthKey.
    var length: Int = try {
        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
        if (method == null) {
            val first = 40 - TextUtils.lastIndexOf("", '0', 0, 0)
            val pointLength = PointF.length(0.0f, 0.0f)
            val second = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1218
            val third = (Process.myPid() shr 22).toChar()
            method = MediaBrowserCompat.CoroutineDebuggingKt(
                first, second, third, 1993533228, false,
                buildKey(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
        }
        (method as Method).invoke(null, lengthSeed, lengthKey) as Int
    } catch (e: Throwable) {
        // Method.invoke wraps the target's exceptions in InvocationTargetException, so rethrowing
        // the cause raises the original exception, or e itself when there is no cause.
        throw e.cause ?: e
    }

    // A length of -1 switches to reading the length from a table, and extra = 1 shifts the later
    // start index up by one.
    val extra = if (length == -1) 1 else 0
    if (extra != 0) {
        var bytes = byteValues
        if (bytes != null) {
            val size = bytes.size
            val decoded = ByteArray(size)
            var i = 0
            while (i < size) {
                val current = bytes[i]
                // Each byte goes through a reflectively found single-int method, and the Byte it
                // returns takes that byte's place in decoded.
                val decodedByte: Byte = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val first = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 34
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val second = 1982 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                        val third = (8567 - (Process.myPid() shr 22)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -734731147, false,
                            buildKey(0, 0, 1), arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[i] = decodedByte
                i++
            }
            bytes = decoded
        }
        if (bytes != null) {
            val table = byteValues
            val offsetKey = keyOffset
            val offset: Int = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val first = TextUtils.getTrimmedLength("") + 41
                    val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1218
                    val third = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        first, second, third, 1993533228, false,
                        buildKey(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, start, offsetKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The table entry and xorKey are unmasked, added and cut back to a Byte, so this
            // length lies in -128..127, while the short-table branch gives -32768..32767.
            length = ((table!![offset].toLong() xor XOR_MASK).toInt().toByte()
                    + (xorKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
        } else {
            length = ((shortTable!![start + (keyOffset.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                .toInt().toShort() + (xorKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
        }
    }

    // A length of zero or less skips decoding, and an empty string is returned.
    if (length > 0) {
        // Index of the last entry to read; the loop reads downward from here by post-decrement.
        // For start 10, length 3, an unmasked keyOffset of 0 and extra 0, it reads indexes 11 and
        // then 10.
        state.ArtificialStackFrames = start + length - 2 + (keyOffset.toLong() xor XOR_MASK).toInt() + extra
        val stepKey = wideKey
        // The four-argument method receives state, seed, wideKey and builder, and its result is
        // cast to StringBuilder; the first character is then read from
        // state.ICustomTabsCallbackStub.
        val target: Any? = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
            if (method == null) {
                val first = 21 - (KeyEvent.getMaxKeyCode() shr 16)
                val second = (ViewConfiguration.getWindowTouchSlop() shr 8) + 2043
                val third = (ImageFormat.getBitsPerPixel(0) + 12291).toChar()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    first, second, third, -1074284560, false,
                    buildKey(0, 0, 3),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, seed, stepKey, builder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (target as StringBuilder).append(state.ICustomTabsCallbackStub)
        // state.a holds the previous character, and each step below adds its code to the next
        // decoded offset.
        state.a = state.ICustomTabsCallbackStub

        var bytes = byteValues
        if (bytes != null) {
            val size = bytes.size
            val decoded = ByteArray(size)
            for (i in 0 until size) {
                decoded[i] = (bytes[i].toLong() xor XOR_MASK).toInt().toByte()
            }
            bytes = decoded
        }
        // Only whether bytes is null is used from here on, and that choice fixes which table the
        // whole loop reads.
        val useBytes = if (bytes != null) 1 else 0

        state.ICustomTabsCallback = 1
        // The counter starts at 1 because one character is already appended, so the builder ends
        // with length characters. For length 3, counter values 1 and 2 add the other two.
        while (state.ICustomTabsCallback < length) {
            if (useBytes == 0) {
                val entry = (shortTable!![state.ArtificialStackFrames--].toLong() xor XOR_MASK).toInt().toShort()
                // Each character is the previous one plus ((entry + shift) cut to Short, xor the
                // sign-extended key), and the Char conversion wraps the sum modulo 65536.
                state.ICustomTabsCallbackStub =
                    (state.a.code + ((entry + shift).toShort().toInt() xor key.toInt())).toChar()
            } else {
                val entry = (byteValues!![state.ArtificialStackFrames--].toLong() xor XOR_MASK).toInt().toByte()
                state.ICustomTabsCallbackStub =
                    (state.a.code + ((entry + shift).toByte().toInt() xor key.toInt())).toChar()
            }
            builder.append(state.ICustomTabsCallbackStub)
            state.a = state.ICustomTabsCallbackStub
            state.ICustomTabsCallback++
        }
    }
    return builder.toString()
}
}
