/*
 * Adds extension functions on IdentityLogger that create label and class loggers and send
 * formatted messages to the logger's own three-argument log. Each message is formatted only when
 * arguments are given, then prefixed with the request id and a separator. The separator comes from
 * decodeString, which maps a shared character table through helpers looked up at run time, derives
 * a shift from intKey, and reads an index array back to front. buildName supplies a member name
 * for one of those lookups, and the file-level fields hold the table, key and branch flags that
 * every decodeString call reads.
 */
@file:JvmName("LoggingExtensions")

package com.velberen.android.identity.logging.extensions

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.logging.IdentityLogger

import java.lang.reflect.Method

import kotlin.reflect.KClass

import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

/**
 * Uses no request id and level 3 by default.
 */
fun IdentityLogger.labelLogger(label: String): LabelLogger =
    labelLogger(label, null, 3)

fun IdentityLogger.labelLogger(label: String, requestId: String?, level: Int): LabelLogger =
    LabelLogger(label, requestId, level, this)

/**
 * Labels the logger with the class's simple name rather than its qualified name.
 */
fun IdentityLogger.labelLogger(label: KClass<*>, requestId: String? = null, level: Int = 3): LabelLogger =
    LabelLogger(label.java.simpleName, requestId, level, this)

fun IdentityLogger.classLogger(label: String): ClassLogger =
    ClassLogger(label, this)

fun IdentityLogger.classLogger(label: KClass<*>): ClassLogger =
    ClassLogger(label.java.simpleName, this)

fun IdentityLogger.log(message: String, requestId: String?, throwable: Throwable?, level: Int, vararg params: Any?) {
    // Passes no child label, so only the request id and message reach the output.
    logWithArgs(message, requestId, null, throwable, level, *params)
}

private fun IdentityLogger.logWithArgs(
    message: String,
    requestId: String?,
    childLabel: String?,
    throwable: Throwable?,
    level: Int,
    vararg params: Any?
) {
    // Formats only when params exist, so a message such as "50%" logged without arguments is not
    // treated as a format string.
    val fullMessage = if (params.isNotEmpty()) message.format(*params) else message
    val maxVolume = AudioTrack.getMaxVolume()
    // Subtracts the sign of the maximum volume from 128: a positive volume such as 1.0f gives 127,
    // and zero gives 128.
    val offset = 128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
    val separator = decodeString(offset, null, byteArrayOf(), null).intern()
    // A null requestId is written as the text "null" by the string template.
    this.log("$requestId$separator$fullMessage", throwable, level)
}

/**
 * Source bytes that buildName subtracts one by one from its running value.
 */
private val nameBytes: ByteArray = byteArrayOf()
/**
 * Character table that decodeString maps and then indexes.
 */
private var encodedChars: CharArray? = charArrayOf()
/**
 * Passed to a looked-up helper, whose result becomes the shift taken off every decoded character.
 */
private var intKey: Int = 1089839116
/**
 * Checked only after useByteIndexDecode, so it applies only when that flag is false.
 */
private var useSubtractDecode: Boolean = true
private var useByteIndexDecode: Boolean = true

/** Rebuilds an encoded string from the shared character table, read back to front. */
private fun decodeString(offset: Int, intIndices: IntArray?, byteIndices: ByteArray?, charIndices: CharArray?): String {
    // Holds the loop position, which the helpers receive through reflection.
    val cursor = ICustomTabsServiceStubProxy()
    var table = encodedChars
    if (table != null) {
        // Maps every table character through a helper looked up at run time
        val mapped = CharArray(table.size)
        for (index in table.indices) {
            mapped[index] = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        25 - ImageFormat.getBitsPerPixel(0),
                        2200 - View.combineMeasuredStates(0, 0),
                        ((KeyEvent.getMaxKeyCode() shr 16) + 55234).toChar(),
                        350973864, false, "", arrayOf<Class<*>>(Int::class.java)
                    )
                (method as Method).invoke(null, table[index].code) as Char
            } catch (e: Throwable) {
                // Unwraps the reflective call's wrapper exception so the caller sees the helper's
                // own failure.
                throw e.cause ?: e
            }
        }
        // Only the local copy is replaced, so encodedChars stays unmapped and is mapped again on
        // every call.
        table = mapped
    }
    val key = intKey
    val shift = try {
        val method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                40 - View.getDefaultSize(0, 0),
                118 - (Process.myTid() shr 22),
                (TextUtils.indexOf("", "", 0) + 31112).toChar(),
                -1142432620, false, "", arrayOf<Class<*>>(Int::class.java)
            )
        (method as Method).invoke(null, key) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // With both flags at their initial true values, this byte-index branch is the one taken.
    if (useByteIndexDecode) {
        cursor.a = byteIndices!!.size
        val result = CharArray(cursor.a)
        cursor.ICustomTabsCallback = 0
        while (cursor.ICustomTabsCallback < cursor.a) {
            result[cursor.ICustomTabsCallback] =
                (table!![byteIndices[cursor.a - 1 - cursor.ICustomTabsCallback] + offset].code - shift).toChar()
            try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        34 - (Process.myTid() shr 22),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1983,
                        (Color.green(0) + 8567).toChar(),
                        433909899, false, buildName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                // The helper advances the cursor position
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(result)
    }
    if (useSubtractDecode) {
        cursor.a = charIndices!!.size
        val result = CharArray(cursor.a)
        cursor.ICustomTabsCallback = 0
        while (cursor.ICustomTabsCallback < cursor.a) {
            result[cursor.ICustomTabsCallback] =
                (table!![charIndices[cursor.a - 1 - cursor.ICustomTabsCallback].code - offset].code - shift).toChar()
            try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        34 - ExpandableListView.getPackedPositionType(0L),
                        1983 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (8566 - Process.getGidForName("")).toChar(),
                        433909899, false, buildName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                // The helper advances the cursor position
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(result)
    }
    cursor.a = intIndices!!.size
    val result = CharArray(cursor.a)
    cursor.ICustomTabsCallback = 0
    while (cursor.ICustomTabsCallback < cursor.a) {
        result[cursor.ICustomTabsCallback] =
            (table!![intIndices[cursor.a - 1 - cursor.ICustomTabsCallback] - offset].code - shift).toChar()
        // Advances the position directly here, unlike the two branches above.
        cursor.ICustomTabsCallback++
    }
    return String(result)
}

/** Builds a member name from [nameBytes], one byte per character. */
private fun buildName(start: Int, step: Int, length: Byte): String {
    // Each step value of 1 moves the starting read position back by four bytes.
    var index = 4 - step * 4
    val last = length * 2
    var value = start * 3 + 104
    val source = nameBytes
    // Holds length*2+1 bytes, so a length of 0 writes one byte and returns before source is read.
    val out = ByteArray(last + 1)
    var position = 0
    while (true) {
        out[position] = value.toByte()
        if (position == last) {
            // Masks each byte to 0..255 so negative bytes become characters in that range rather
            // than sign-extended codes.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        val next = source[index]
        position++
        value += -next
        index++
    }
}

/** The class logger for [label]: the name most of the SDK's classes get theirs under. */
fun IdentityLogger.log(label: KClass<*>): ClassLogger = classLogger(label)

/** The class logger for [T]. */
inline fun <reified T : Any> IdentityLogger.log(): ClassLogger = classLogger(T::class)
