/*
 * Defines the Intention messages for BiometricEnrollmentManager, whose only shown subtype,
 * SendOsUiInteractionAnalytic, wraps a BiometricEnrollmentResult. Its getResult, hashCode and
 * equals step two counters shared in its companion and throw when a step lands on the wrong
 * parity. toString builds its prefix with decodeString, which walks a char array in pairs and runs
 * each pair through 16 rounds of mixing; each half-round calls a reflected Method fetched from
 * MediaBrowserCompat.CoroutineDebuggingKt. decodeName supplies a name string to that lookup, and
 * rethrow passes failures on unchanged.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import android.content.Context
import android.graphics.ImageFormat
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.signin.BiometricEnrollmentResult
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

class BiometricEnrollmentManager : CoroutineScope {

    /**
     * Nullable and starts as null, so any reader has to handle the case where no delegate has been
     * set.
     */
    private var analyticDelegate: BiometricAnalyticDelegate? = null
    private val context: Context
    private val analyticDelegateFactory: BiometricAnalyticDelegateFactory
    private val lazyDependency: Lazy<*>
    /**
     * Carries Intention values out of the manager; SendOsUiInteractionAnalytic is the only subtype
     * declared here.
     */
    private val intentions: SendChannel<Intention>

    private companion object {
        private val nameBytes = byteArrayOf()
    }

    /**
     * Sealed, so every Intention subtype has to be declared inside this class.
     */
    sealed class Intention {

        class SendOsUiInteractionAnalytic(private val result: BiometricEnrollmentResult) : Intention() {

            fun getResult(): BiometricEnrollmentResult {
                val ignored = 2 % 2
                // With callToggle at its starting value of 1, the step is 28, callCounter becomes
                // 28, and the even step returns the result without throwing.
                val step = callToggle + 27
                callCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

            override fun toString(): String {
                val ignored = 2 % 2
                val elapsed = SystemClock.elapsedRealtime()
                // Folds the sign of the uptime into -1, 0 or 1 before adding 53, so any positive
                // uptime gives a length of 54.
                val length = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 53
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeString(length, encoded, out)
                // Interning the decoded prefix makes repeated toString calls share one String
                // instance for it.
                val prefix = (out[0] as String).intern()
                // The final text is the decoded prefix, then the result's own toString, then a
                // closing parenthesis.
                val text = StringBuilder(prefix).append(result).append(')').toString()
                val step = callCounter + 15
                callToggle = step % 128
                val parity = step % 2
                return text
            }

            override fun hashCode(): Int {
                val ignored = 2 % 2
                // From a fresh state, callCounter 0 gives a step of 111 and callToggle 111. The
                // next step is 111 + 63 = 174, so callCounter becomes 46, and because 174 is even
                // the hash is returned.
                val step = callCounter + 111
                callToggle = step % 128
                val parity = step % 2
                // Delegates to the wrapped result, so two intentions that wrap equal results get
                // the same hash, which agrees with equals.
                val hash = result.hashCode()
                val nextStep = callToggle + 63
                callCounter = nextStep % 128
                if (nextStep % 2 != 0) {
                    throw NullPointerException()
                }
                return hash
            }

            override fun equals(other: Any?): Boolean {
                val ignored = 2 % 2
                var counter = callCounter
                // With callCounter at 0 the step is 37, which is odd, so the method goes on to the
                // identity check. An even step throws ArithmeticException before any comparison is
                // made.
                val step = counter + 37
                callToggle = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                } else if (this === other) {
                    return true
                }
                if (other !is SendOsUiInteractionAnalytic) {
                    // Adds 91 to the callCounter value read at entry, not to the step computed
                    // above.
                    counter += 91
                    callToggle = counter % 128
                    val parity = counter % 2
                    return false
                }
                // Equality depends only on the wrapped result.
                return result == other.result
            }

            private companion object {
                private val nameBytes = byteArrayOf()
                private val codeSeed: Int = 210
                private var decodeCounter = 0
                private var decodeToggle = 1
                /**
                 * callCounter and callToggle are shared by every instance, so each call on any
                 * instance changes whether the next call throws.
                 */
                private var callCounter = 0
                private var callToggle = 1
                /**
                 * key2 and key0 are masked to 16 bits inside the shift mixes, while key3 and key1
                 * are passed straight to the reflected round method.
                 */
                private var key0 = '\ud342'
                private var key1 = '\u1b07'
                private var key2 = '\u8536'
                private var key3 = '\ue973'

                // Decodes the char array two chars at a time in 16 rounds each; the text goes to out[0].
                private fun decodeString(length: Int, input: CharArray, out: Array<Any?>) {
                    try {
                        val ignored = 2 % 2
                        // The field a of this object is the read and write index into the input
                        // and output arrays.
                        val cursor = ICustomTabsCallbackStubProxy()
                        val decoded = CharArray(input.size)
                        cursor.a = 0
                        val block = CharArray(2)
                        val step = decodeToggle + 41
                        decodeCounter = step % 128
                        val stepParity = step % 2
                        // Reads the input two chars at a time, so the input must have an even
                        // length or the read of input[cursor.a + 1] goes out of bounds.
                        while (cursor.a < input.size) {
                            block[0] = input[cursor.a]
                            block[1] = input[cursor.a + 1]
                            // Each pair starts its rounds from the same sum, which drops by 40503
                            // after every round.
                            var sum = 58224
                            var round = 0
                            while (round < 16) {
                                val roundStep = decodeCounter + 93
                                decodeToggle = roundStep % 128
                                val roundParity = roundStep % 2
                                val second = block[1]
                                val first = block[0]
                                // Mixes the first char with the current sum and with its own value
                                // shifted left by four plus the low 16 bits of key2 XORed with a
                                // fixed long.
                                val firstMix = (first.code + sum) xor ((first.code shl 4) +
                                        (key2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                                val firstShift = first.code ushr 5
                                val newSecond = try {
                                    val args = arrayOfNulls<Any>(4)
                                    args[3] = key3.code
                                    args[2] = firstShift
                                    args[1] = firstMix
                                    args[0] = second.code
                                    // Tries a cached lookup by id first, and builds the Method
                                    // only when that returns null.
                                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                                    if (method == null) {
                                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                        // Each platform value is reduced to its sign before an
                                        // offset is added, so the lookup arguments come from fixed
                                        // expressions rather than from live device state.
                                        val lookupA = (if (packedPosition < 0L) -1
                                                else if (packedPosition == 0L) 0 else 1) + 36
                                        val threadTime = SystemClock.currentThreadTimeMillis()
                                        val lookupB = (if (threadTime < -1L) -1
                                                else if (threadTime == -1L) 0 else 1) + 694
                                        val lookupChar = (View.combineMeasuredStates(0, 0) + 10528).toChar()
                                        val zero: Byte = 0
                                        val zeroCopy: Byte = zero
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar,
                                                436327759, false,
                                                decodeName(zero.toShort(), zeroCopy, zeroCopy.toInt()),
                                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    // Rethrows the cause when there is one, so an exception thrown
                                    // inside the reflected method surfaces as itself instead of as
                                    // its reflection wrapper.
                                    throw e.cause ?: e
                                }
                                // The updated second char is stored before the other half-round,
                                // because the mix for the first char is computed from this new
                                // value.
                                block[1] = newSecond
                                val firstAgain = block[0]
                                val secondMix = (newSecond.code + sum) xor ((newSecond.code shl 4) +
                                        (key0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                                val secondShift = newSecond.code ushr 5
                                val keyArg = key1
                                val newFirst = try {
                                    val args = arrayOfNulls<Any>(4)
                                    args[3] = keyArg.code
                                    args[2] = secondShift
                                    args[1] = secondMix
                                    args[0] = firstAgain.code
                                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                                    if (method == null) {
                                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                        val lookupA = (if (actionTimeout < 0L) -1
                                                else if (actionTimeout == 0L) 0 else 1) + 34
                                        val lookupB = KeyEvent.keyCodeFromString("") + 695
                                        val lookupChar = (10528 - View.resolveSize(0, 0)).toChar()
                                        val zero: Byte = 0
                                        val zeroCopy: Byte = zero
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar,
                                                436327759, false,
                                                decodeName(zero.toShort(), zeroCopy, zeroCopy.toInt()),
                                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                block[0] = newFirst
                                // Integer arithmetic, so the sum simply wraps if it goes below the
                                // Int range over many rounds.
                                sum -= 40503
                                round++
                            }
                            // Writes the mixed pair back at the same positions it was read from.
                            decoded[cursor.a] = block[0]
                            decoded[cursor.a + 1] = block[1]
                            try {
                                // Passes the cursor object as both arguments. Nothing else in the
                                // loop advances cursor.a, so the loop can only end through this
                                // call.
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                                if (method == null) {
                                    val lookupA = ImageFormat.getBitsPerPixel(0) + 26
                                    val complexValue = TypedValue.complexToFloat(0)
                                    val lookupB = 1809 - (if (complexValue > 0.0f) 1
                                            else if (complexValue == 0.0f) 0 else -1)
                                    val lookupChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                    val zero: Byte = 0
                                    val zeroCopy: Byte = zero
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar,
                                            -301187311, false,
                                            decodeName(zero.toShort(), zeroCopy, (zeroCopy + 1).toByte().toInt()),
                                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // Keeps only the first length chars of the decoded array as the result
                        // string.
                        out[0] = String(decoded, 0, length)
                    } catch (undeclared: Throwable) {
                        // rethrow never returns, so this throw exists only to satisfy the
                        // compiler's control flow.
                        throw rethrow(undeclared)
                    }
                }

                private fun decodeName(s: Short, b: Byte, i: Int): String {
                    val source = nameBytes
                    var value = i + 98
                    // With b equal to 0 the size is 1, so the loop writes the single byte i + 98
                    // and returns before source is ever indexed.
                    val size = 1 - b * 3
                    var index = 3 - s * 4
                    val bytes = ByteArray(size)
                    var position: Int
                    if (source == null) {
                        position = 0
                        value = index + size
                    } else {
                        position = 0
                    }
                    while (true) {
                        val next = position + 1
                        bytes[position] = value.toByte()
                        if (next == size) {
                            // ISO-8859-1 maps each byte to exactly one char, so the string has
                            // size chars.
                            return String(bytes, Charsets.ISO_8859_1)
                        }
                        index++
                        val current = source[index]
                        position = next
                        value = current + value
                    }
                }

                /**
                 * Declared to return RuntimeException but always throws its argument as it is,
                 * which lets any Throwable propagate without being wrapped.
                 */
                private fun rethrow(thrown: Throwable): RuntimeException {
                    throw thrown
                }
            }
        }
    }
}
