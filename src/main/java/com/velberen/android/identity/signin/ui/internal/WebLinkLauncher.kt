/*
 * Opens a URL in another activity through an Intent whose action string is built at run time by
 * decodeString, and logs the URL at verbose level when that fails. decodeString turns prepared
 * cipher text into a string by calling two helper methods found by reflection for each character.
 * decodeMethodName supplies the helper name used when a lookup by id returns null. The companion
 * counters are shared by every instance and change on every openLink call and every decode step.
 */
package com.velberen.android.identity.signin.ui.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import cipher.CipherState
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.lang.reflect.Method
import o.MediaBrowserCompat

internal class WebLinkLauncher(
    identityLogger: IdentityLogger,
    private val activity: Activity
)  {
    private val logger: ClassLogger = identityLogger.classLogger(WebLinkLauncher::class)

    /**
     * Exceptions thrown inside the runCatching block, from parsing, decoding or starting the
     * activity, come back as a failed Result instead of propagating.
     */
    fun openLink(url: String): Result<Unit> {
        val result = kotlin.runCatching {
            val uri = Uri.parse(url)
            val action = arrayOfNulls<Any>(1)
            // decodeString writes its result into element 0 of the one-slot array, which is cast
            // back to String and interned before it is used as the Intent action.
            decodeString(1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), action)
            activity.startActivity(
                Intent(
                    (action[0] as String).intern(),
                    uri
                )
            )
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val prefix = arrayOfNulls<Any>(1)
            decodeString(1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), prefix)
            logger.verbose(error, (prefix[0] as String).intern() + url)
            val step = flowCounterA + 37
            flowCounterB = step % 128
        }

        // flowCounterA stays even and flowCounterB odd: B starts at 1 and is only ever set to (A +
        // 37) % 128 with A even, so step = B + 37 is always even and this throw is not reached;
        // for example A = 38 after a failure gives B = 75 and step = 112.
        val step = flowCounterB + 37
        flowCounterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    private companion object {
        private val methodNameData = byteArrayOf()
        private const val METHOD_NAME_SEED = 159
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1
        /**
         * XORed with a fixed constant before prepare, and passed unchanged as the third argument
         * of the per-character helper.
         */
        private val cipherKey = -3935361014369980457L

        // Decodes an encrypted string into out[0]; the first four chars of the result are the key block.
        private fun decodeString(length: Int, data: CharArray, out: Array<Any?>) {
            // Decoding starts at position 4 because chars 0 to 3 form the key block, which later
            // chars are XORed with through position % 4; for example position 9 pairs with
            // chars[1].
            val state = CipherState()
            val chars = CipherState.prepare(cipherKey xor -0x2815a0cf8937602L, data, length)
            state.position = 4
            // Nothing in this loop body advances state.position, so the loop ends only through the
            // second reflective helper, which receives the state object.
            while (state.position < chars.size) {
                val step = decodeCounterB + 77
                decodeCounterA = step % 128
                state.offset = state.position - 4
                val index = state.position
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = cipherKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    // The helper is first requested by a numeric id; if that gives null, it is
                    // requested again with a name from decodeMethodName and parameter types long,
                    // long, long.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val sign = if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            sign + 24,
                            Gravity.getAbsoluteGravity(0, 0) + 1834,
                            (38002 - View.combineMeasuredStates(0, 0)).toChar(),
                            1668763518,
                            false,
                            decodeMethodName(zero, zero.toShort(), zero.toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                chars[index] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - KeyEvent.getModifierMetaStateMask().toByte(),
                            436 - View.getDefaultSize(0, 0),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 31774).toChar(),
                            -2022676224,
                            false,
                            decodeMethodName(zero, one.toShort(), (one - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = decodeCounterA + 19
                decodeCounterB = next % 128
            }
            // Drops the four key chars; the rest, already rewritten in place, becomes the result.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflectively looked-up helper method.
        private fun decodeMethodName(start: Byte, seed: Short, count: Int): String {
            val last = count * 4
            var value = 120 - seed * 2
            val data: ByteArray? = methodNameData
            var position = 4 - start * 2
            val bytes = ByteArray(last + 1)
            var index = -1
            if (data == null) {
                val previous = position
                position++
                value = previous + -last
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val delta = -data!![position]
                position++
                value += delta
            }
        }
    }

}
