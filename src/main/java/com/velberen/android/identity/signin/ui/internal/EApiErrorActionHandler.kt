/*
 * Turns an EApiErrorAction into a response for the user: help URLs and telephone numbers become
 * Intents started on the host FragmentActivity, while Unknown actions are reported to the
 * ErrorHandler and produce no Intent. handle is the public entry; it calls buildIntent, then
 * startIntent only when an Intent came back. Each action string and each log or report message is
 * built at run time by decodeValue, which writes its result into a one-element array. The
 * companion's cursors, counters, seeds and tables are shared by all instances and are advanced
 * modulo 128 as calls proceed.
 */
package com.velberen.android.identity.signin.ui.internal

import com.velberen.android.identity.logging.extensions.classLogger
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.net.Uri
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.fragment.app.FragmentActivity

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.networking.internal.EApiErrorAction

import java.lang.reflect.Method

import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * The activity launches the Intents and the ErrorHandler receives reports; the logger is used only
 * to derive a ClassLogger tagged with this class.
 */
internal class EApiErrorActionHandler(
    private val activity: FragmentActivity,
    logger: IdentityLogger,
    private val errorHandler: ErrorHandler
) {
    private val classLogger: ClassLogger = logger.classLogger(EApiErrorActionHandler::class)

    /**
     * The when has no else branch, so the compiler requires it to cover every subtype, and adding
     * a subtype means adding a branch here. Null is returned only for Unknown.
     */
    private fun buildIntent(action: EApiErrorAction): Intent? {
        // Only shared companion state changes here: with cursorB at its initial 1, check is 68,
        // cursorA becomes 68 and the parity test passes.
        val check = cursorB + 67
        cursorA = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return when (action) {
            is EApiErrorAction.HelpUrl -> {
                // The URI is reparsed from the string form of urlTypeUri; Uri.parse does not
                // validate, so a malformed value still yields an Intent.
                val uri = Uri.parse(action.urlTypeUri.toString())
                val out = arrayOfNulls<Any>(1)
                // decodeValue stores the Intent action in out[0]; its arguments come from platform
                // calls, for example TextUtils.lastIndexOf on an empty string gives -1, so the
                // last argument is -79.
                decodeValue(
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 51).toByte(),
                    -2136705870 + (android.os.Process.myTid() shr 22),
                    (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toShort(),
                    1170167296 - (ViewConfiguration.getEdgeSlop() shr 16),
                    TextUtils.lastIndexOf("", '0') - 78,
                    out
                )
                // The cast relies on decodeValue always storing a String, which its final line
                // does; intern returns the pooled instance of that string.
                val intent = Intent((out[0] as String).intern(), uri)
                val next = cursorB + 47
                cursorA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                intent
            }
            is EApiErrorAction.Telephone -> {
                // Same shape as the HelpUrl branch: the number's string form becomes the Intent
                // data, with the action decoded separately.
                val uri = Uri.parse(action.PhoneNumberUri.toString())
                val out = arrayOfNulls<Any>(1)
                decodeValue(
                    (KeyEvent.getDeadChar(0, 0) + 126).toByte(),
                    TextUtils.indexOf("", "") - 2136705845,
                    (-1 - android.os.Process.getGidForName("")).toShort(),
                    1170167296 - Color.blue(0),
                    KeyEvent.getModifierMetaStateMask().toByte() - 78,
                    out
                )
                Intent((out[0] as String).intern(), uri)
            }
            is EApiErrorAction.Unknown -> {
                // The exception carried by Unknown is forwarded with a decoded message, and
                // returning null tells handle there is nothing to start.
                val exception = action.exception
                val out = arrayOfNulls<Any>(1)
                decodeValue(
                    (SystemClock.uptimeMillis().compareTo(0L) - 101).toByte(),
                    Gravity.getAbsoluteGravity(0, 0) - 2136705820,
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toShort(),
                    1170167269 - SystemClock.elapsedRealtime().compareTo(0L),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 82,
                    out
                )
                errorHandler.report((out[0] as String).intern(), e = exception)
                null
            }
        }
    }

    /**
     * ActivityNotFoundException is caught, logged and reported here, so a device with no matching
     * app never throws to the caller. The early return skips the trailing cursorB update.
     */
    private fun startIntent(intent: Intent) {
        val check = cursorB + 33
        cursorA = check % 128
        try {
            activity.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // These values only fold into decodeValue arguments as -1, 0 or 1: complexToFloat(0)
            // is 0.0, so the offset stays -2136705798.
            val complexToFloat = TypedValue.complexToFloat(0)
            val maxVolume = AudioTrack.getMaxVolume()
            val messageOut = arrayOfNulls<Any>(1)
            decodeValue(
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) - 53).toByte(),
                -2136705798 + (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                (48 - AndroidCharacter.getMirror('0').code).toShort(),
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1170167267,
                KeyEvent.normalizeMetaState(0) - 51,
                messageOut
            )
            // The exception is passed first so its stack trace is logged with the decoded message.
            classLogger.error(exception, (messageOut[0] as String).intern())
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val reportOut = arrayOfNulls<Any>(1)
            decodeValue(
                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 54).toByte(),
                TextUtils.indexOf("", '0') - 2136705797,
                (-1 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
                Color.blue(0) + 1170167268,
                -51 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                reportOut
            )
            // The report uses its own decoded message, separate from the log text above.
            errorHandler.report((reportOut[0] as String).intern(), e = exception)
            return
        }
        val next = cursorA + 13
        cursorB = next % 128
    }

    /**
     * Does nothing when buildIntent returns null, which is how Unknown actions end after being
     * reported.
     */
    fun handle(action: EApiErrorAction) {
        val intent = buildIntent(action)
        if (intent != null) {
            val check = cursorB + 103
            cursorA = check % 128
            val odd = check % 2
            startIntent(intent)
            if (odd != 0) {
                throw NullPointerException()
            }
            val next = cursorB + 99
            cursorA = next % 128
        }
    }

  /**
   * Everything here is static, so every handler instance reads and mutates the same seeds, tables
   * and counters.
   */
  private companion object {
    /**
     * Mask XORed with seeds and table entries before use; only the low bits survive the narrowing
     * to Int, Byte or Short.
     */
    const val KEY = 0x386a4e3d0bf406c7
    var seedA = 1957662089
    var cursorA = 0
    var cursorB = 1
    /**
     * Non-null by default, so decodeValue takes the byte branches and shortTable is read only when
     * this is null.
     */
    private var bytesTable: ByteArray? = byteArrayOf()
    var seedB = 200541870
    var seedC = -1313559386
    val encodedBytes: ByteArray? = byteArrayOf()
    private const val tableSize = 160
    var counterA = 0
    var counterB = 1
    private var shortTable: ShortArray? = null

    // Builds the name handed to the MediaBrowserCompat method lookups from encodedBytes.
    private fun decodeText(
        firstInt: Int,
        secondInt: Int,
        thirdInt: Int
    ): String {
        // With firstInt 0 the result holds one byte and last is 0, so the loop stores thirdInt +
        // 108 once and returns before reading any source byte.
        var cursor = thirdInt + 108
        val scaled = firstInt * 4
        var counter = 4 - secondInt * 3
        val source = encodedBytes
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index = 0
        // A null source only shifts the starting counter.
        if (source == null) {
            var next = counter
            next++
            cursor = counter + -last
            counter = next
        }
        while (true) {
            result[index] = cursor.toByte()
            if (index == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            index++
            val previous: Byte = source!![counter]
            counter++
            cursor += -previous
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private fun decodeValue(
        key: Byte,
        offset: Int,
        shift: Short,
        start: Int,
        encodedLength: Int,
        out: Array<Any?>
    ) {
        // parcel carries the loop state between the reflective calls: the read position, the loop
        // index and the previous character.
        val parcel = ICustomTabsCallback_Parcel()
        val builder = StringBuilder()
        val lengthSeed = seedB
        // length comes from a reflective Method call; when the single-argument lookup returns
        // null, the longer lookup with its parameter types is used instead.
        var length: Int = try {
            var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
            if (lookup == null) {
                lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                    41 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1217,
                    (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                    1993533228,
                    false,
                    decodeText(0, 0, 0),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
            }
            (lookup as Method).invoke(null, encodedLength, lengthSeed) as Int
        } catch (e: Throwable) {
            // Reflection wraps thrown exceptions in InvocationTargetException; rethrowing the
            // cause surfaces the original exception.
            throw e.cause ?: e
        }
        var found = 0
        // found stays 0 unless length is -1 and the counter parity comes out even, which switches
        // length to the table-derived value below.
        if (length == -1) {
            val check = counterB + 35
            counterA = check % 128
            found = if (check % 2 == 0) 1 else 0
        }
        if (found != 0) {
            var table: ByteArray? = bytesTable
            if (table != null) {
                val size = table.size
                val converted = ByteArray(size)
                for (index in 0 until size) {
                    val value = table[index]
                    converted[index] = try {
                        var lookup = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                        if (lookup == null) {
                            lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                33 - TextUtils.indexOf("", '0', 0),
                                (android.os.Process.myPid() shr 22) + 1983,
                                (View.getDefaultSize(0, 0) + 8567).toChar(),
                                -734731147,
                                false,
                                decodeText(0, 0, 1),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (lookup as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = converted
            }
            if (table != null) {
                val source = bytesTable
                val indexSeed = seedA
                val tableIndex = try {
                    var lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (lookup == null) {
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 41,
                            1218 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            1993533228,
                            false,
                            decodeText(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (lookup as Method).invoke(null, offset, indexSeed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both terms are XORed with KEY and the sum is narrowed to a byte, so length lands
                // in -128..127.
                length = ((source!![tableIndex].toLong() xor KEY).toInt().toByte() +
                    (seedB.toLong() xor KEY).toInt()).toByte().toInt()
            } else {
                // Same derivation from shortTable, narrowed to a short, so length lands in
                // -32768..32767.
                length = ((shortTable!![offset + (seedA.toLong() xor KEY).toInt()].toLong() xor KEY)
                    .toInt().toShort() + (seedB.toLong() xor KEY).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less leaves builder empty, so out[0] becomes an empty string.
        if (length > 0) {
            val check = counterB + 15
            counterA = check % 128
            // The read position starts near the end of the entries and moves backward through the
            // post-decrement in the loop; found xor 1 xor 1 equals found.
            parcel.ArtificialStackFrames =
                offset + length - 2 + (seedA.toLong() xor KEY).toInt() + (found xor 1 xor 1)
            val startSeed = seedC
            // The first character is appended from parcel after this call and kept in parcel.a as
            // the previous character for the loop.
            val first = try {
                var lookup = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                if (lookup == null) {
                    lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        21 - (ViewConfiguration.getTapTimeout() shr 16),
                        2043 - TextUtils.indexOf("", "", 0, 0),
                        (ImageFormat.getBitsPerPixel(0) + 12291).toChar(),
                        -1074284560,
                        false,
                        decodeText(0, 0, 3),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                    )
                }
                (lookup as Method).invoke(null, parcel, start, startSeed, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (first as StringBuilder).append(parcel.ICustomTabsCallbackStub)
            parcel.a = parcel.ICustomTabsCallbackStub
            // Below, only whether table is null matters; the loop reads bytesTable itself.
            var table: ByteArray? = bytesTable
            if (table != null) {
                val size = table.size
                val converted = ByteArray(size)
                val next = counterA + 35
                counterB = next % 128
                for (index in 0 until size) {
                    converted[index] = (table[index].toLong() xor KEY).toInt().toByte()
                }
                table = converted
            }
            val useBytes: Int
            if (table != null) {
                val next = counterA + 15
                counterB = next % 128
                useBytes = 1
            } else {
                useBytes = 0
            }
            // The index starts at 1 because the first character is already appended; with length
            // 3, iterations 1 and 2 add the remaining two.
            parcel.ICustomTabsCallback = 1
            while (parcel.ICustomTabsCallback < length) {
                val next = counterA + 19
                counterB = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                if (useBytes != 0) {
                    // Each character is the previous one's code plus the masked entry adjusted by
                    // shift and XORed with key, so changing one entry shifts every later
                    // character.
                    val value = (bytesTable!![parcel.ArtificialStackFrames--].toLong() xor KEY).toInt().toByte()
                    parcel.ICustomTabsCallbackStub =
                        (parcel.a.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                } else {
                    val value = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor KEY).toInt().toShort()
                    parcel.ICustomTabsCallbackStub =
                        (parcel.a.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                }
                builder.append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub
                parcel.ICustomTabsCallback++
            }
        }
        // out[0] is always written, even on the empty path, which the casts in the callers rely
        // on.
        out[0] = builder.toString()
    }
  }
}
