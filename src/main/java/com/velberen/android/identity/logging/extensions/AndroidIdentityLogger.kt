/*
 * Writes messages to Android's Log at the level the caller gives, adding the throwable's stack
 * trace when there is one. The public constructor gets its tag from defaultLogTag, which has
 * decodeBytes fill a one-slot array and then interns the string. decodeBytes rewrites a char array
 * from DecoderState.unpack by calling methods found through reflection, and buildString supplies
 * their names from encodedBytes.
 */
package com.velberen.android.identity.logging.extensions

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.velberen.android.identity.logging.IdentityLogger

import java.lang.reflect.Method

import decoder.DecoderState
import o.MediaBrowserCompat

/**
 * The tag is fixed at construction, and every later call to log uses it.
 */
class AndroidIdentityLogger private constructor(private val logTag: String) : IdentityLogger {

    constructor() : this(defaultLogTag())

    /**
     * The level goes straight to Log.println, so it should be one of Log's priority constants,
     * such as Log.DEBUG.
     */
    override fun log(message: String, error: Throwable?, level: Int) {
        val formattedMessage = if (error != null) {
            message + "\n" + Log.getStackTraceString(error)
        } else {
            message
        }

        Log.println(level, logTag, formattedMessage)
    }

    companion object {
        private val encodedBytes: ByteArray = ByteArray(0)
        private const val decodeKey: Long = -238914293642813246L

        private fun defaultLogTag(): String {
            // The length of the zero vector is 0, so seed takes the middle branch and becomes 0.
            val length = PointF.length(0.0f, 0.0f)
            val seed = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
            val result = arrayOfNulls<Any>(1)
            decodeBytes(seed, CharArray(0), result)
            // decodeBytes stores its output in result[0]; if it throws first, the exception leaves
            // the constructor.
            return (result[0] as String).intern()
        }

        // Builds a reflective method name from the bytes in encodedBytes.
        private fun buildString(offsetMod: Byte, stepMod: Byte, seedMod: Short): String {
            // The loop appends step + 1 characters and breaks after the last one, so it reads
            // exactly step bytes from encodedBytes; with stepMod 0 it appends one character and
            // reads none.
            var offset: Int = 4 - (offsetMod * 3)
            val step: Int = ((1 * stepMod) * 2)
            var seed: Int = 120 - (seedMod * 2)

            val sb = StringBuilder(1 + step)
            var i = 0
            while (i <= step) {
                sb.append((seed and 0xff).toChar())
                if (i == step) break
                // The byte is added with its sign, but only the low 8 bits of seed are used for
                // each character.
                seed += encodedBytes[offset]
                offset++
                i++
            }
            return sb.toString()
        }

        // Decodes an encrypted string literal; the decoded text is stored in result[0].
        private fun decodeBytes(seed: Int, encoded: CharArray, result: Array<Any?>) {
            val state = DecoderState()
            // The first four chars are a header: decoding starts at position 4, and each later
            // char is XORed with header char position % 4, so position 6 uses chars[2].
            val chars = DecoderState.unpack(decodeKey xor 0xfd7ea5f3076c89feuL.toLong(), encoded, seed)
            state.position = 4
            while (state.position < chars.size) {
                state.outputIndex = state.position - 4
                val index = state.position
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.outputIndex.toLong()
                val key = decodeKey
                val decoded = try {
                    // A lookup by number is tried first, and the longer lookup runs only when it
                    // returns null.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            25 - (KeyEvent.getMaxKeyCode() shr 16),
                            1835 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 38001).toChar(),
                            1668763518,
                            false,
                            buildString(0, 0, 0),
                            arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Throwing the cause passes on the invoked method's own exception instead of
                    // the reflection wrapper around it.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        // The loop body never advances state.position itself, so the loop makes
                        // progress only if this call changes it.
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (Process.myTid() shr 22) + 436,
                            (31774 - TextUtils.getTrimmedLength("")).toChar(),
                            -2022676224,
                            false,
                            buildString(0, 0, 1),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars and keeps only the decoded text.
            result[0] = String(chars, 4, chars.size - 4)
        }
    }
}
