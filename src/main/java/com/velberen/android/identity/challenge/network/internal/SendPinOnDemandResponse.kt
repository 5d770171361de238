/*
 * Models the result of asking the server to send a one-time PIN on demand, as a sealed hierarchy
 * with one data-carrying Success case and six data-free singleton failure cases. Callers can
 * branch exhaustively on the subtype. Success holds the PIN destination, an optional reference and
 * a mutable PIN type, and compares by value over all three. Its toString joins those values with
 * labels that a companion helper builds at runtime through reflectively resolved methods sharing
 * one state object.
 */
package com.velberen.android.identity.challenge.network.internal

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

sealed class SendPinOnDemandResponse private constructor() {

    /**
     * Used by every subtype that does not override it, so each failure object prints only its
     * simple class name, for example "AccountLocked".
     */
    override fun toString(): String {
        return this.javaClass.simpleName
    }

    companion object

    class Success : SendPinOnDemandResponse {
        
        /**
         * Read from outside only through pinDestination.
         */
        private val firstValue: String
        
        private val reference: String?
        @JvmField
        var pinType: OneTimePinType
        
        constructor(
            firstValue: String,
            reference: String? = null,
            pinType: OneTimePinType = OneTimePinType.NORMAL
        ) : super() {
            
            this.firstValue = firstValue
            this.reference = reference
            this.pinType = pinType
        }
        
        val pinDestination: String
            get() {
                return this.firstValue
            }
        
        fun getReference(): String? {
            return this.reference
        }
        
        /**
         * Output has the form label, destination, label, reference, label, pinType, then ')'. A
         * null reference appends the text "null".
         */
        override fun toString(): String {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val prefix = arrayOfNulls<Any>(1)
            // The key is offset only slightly by device values: signum yields -1, 0 or 1, and the
            // shifted values are 0 unless the input reaches 2^16 or 2^22.
            decodeString(10194 - java.lang.Long.signum(globalActionKeyTimeout), charArrayOf(), prefix)
            // intern() returns the pooled instance of each label, so repeated calls share one
            // String per distinct label.
            val builder = StringBuilder((prefix[0] as String).intern()).append(this.firstValue)
            val referenceLabel = arrayOfNulls<Any>(1)
            decodeString(5501 - (Process.myTid() shr 22), charArrayOf(), referenceLabel)
            builder.append((referenceLabel[0] as String).intern()).append(this.reference)
            val pinTypeLabel = arrayOfNulls<Any>(1)
            decodeString(46183 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), pinTypeLabel)
            return builder.append((pinTypeLabel[0] as String).intern()).append(this.pinType).append(')')
                .toString()
        }
        
        override fun hashCode(): Int {
            
            // Uses the usual 31-multiplier fold. A null reference adds 0, which agrees with equals
            // treating two null references as equal.
            var result = firstValue.hashCode()
            result = result * 31 + (if ((reference == null)) 0 else reference.hashCode())
            result = result * 31 + pinType.hashCode()
            return result
        }
        
        override fun equals(other: Any?): Boolean {
            
            if (this === other) {
                return true
            }
            if ((other is Success).not()) {
                return false
            }
            
            // The earlier `is` check smart-casts other to Success, so its private fields can be
            // read here.
            if ((firstValue == other.firstValue).not()) {
                return false
            }
            if ((reference == other.reference).not()) {
                return false
            }
            if ((pinType == other.pinType).not()) {
                return false
            }
            return true
        }

        companion object {

            private val nameBytes = byteArrayOf()

            /**
             * Never used on its own; it is XORed with a second constant to give the mask applied
             * to every computed value.
             */
            private const val STRING_KEY = -776324451088620848L

            // Decodes an obfuscated string through reflectively resolved helper methods.
            private fun decodeString(key: Int, chars: CharArray, out: Array<Any?>) {
                // Shared cursor and context: ArtificialStackFrames holds the key, and a holds the
                // current index read by both loops.
                val state = RemoteActionCompatParcelizer()
                state.ArtificialStackFrames = key
                val length = chars.size
                val values = LongArray(length)
                state.a = 0
                while (state.a < chars.size) {
                    val index = state.a
                    val current = chars[state.a]
                    val mixed = try {
                        // Tries the cached lookup by id first. Only on a miss does it resolve the
                        // method from a full descriptor with parameter types (int, Object,
                        // Object).
                        var mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (mixMethod == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                38 - java.lang.Long.signum(elapsedRealtimeNanos),
                                283 - TextUtils.indexOf("", "", 0, 0),
                                View.resolveSize(0, 0).toChar(),
                                871061962,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (mixMethod as Method).invoke(null, current.code, state, state) as Long
                    } catch (e: Throwable) {
                        // Rethrows the underlying cause, so callers see the real error instead of
                        // the reflection wrapper.
                        throw e.cause ?: e
                    }
                    values[index] = mixed xor (STRING_KEY xor 0x63ac783c8156cb00L)
                    try {
                        var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (advanceMethod == null) {
                            advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 21,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 660,
                                (23601 - View.resolveSize(0, 0)).toChar(),
                                -930504990,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val decoded = CharArray(length)
                // Resets the cursor left at the end by the first pass.
                state.a = 0
                while (state.a < chars.size) {
                    // toInt().toChar() keeps only the low 16 bits of each computed Long.
                    decoded[state.a] = values[state.a].toInt().toChar()
                    try {
                        var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (advanceMethod == null) {
                            advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                21 - View.MeasureSpec.getMode(0),
                                (Process.myPid() shr 22) + 660,
                                (23601 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                -930504990,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
            }

            // Builds the name of a reflectively resolved helper method.
            private fun decodeName(first: Byte, second: Short, third: Byte): String {
                var value = 100 - third * 3
                val source = nameBytes
                var position = 4 - first * 4
                val doubled = second * 2
                val result = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index = -1
                if (source == null) {
                    value = last + value
                    position++
                }
                while (true) {
                    index++
                    result[index] = value.toByte()
                    if (index == last) {
                        // ISO_8859_1 maps each byte to exactly one char, so the string has the
                        // same length as the array.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += source[position]
                    position++
                }
            }
        }
    }
    
    /**
     * The failure outcomes are singletons with no payload, so callers can compare them by
     * identity.
     */
    object HitASnag : SendPinOnDemandResponse()
    
    object VerificationLimitReached : SendPinOnDemandResponse()
    
    object ExpiredPolicyProcessIdError : SendPinOnDemandResponse()
    
    object DeviceConfidenceRateLimitError : SendPinOnDemandResponse()
    
    object AccountLocked : SendPinOnDemandResponse()
    
    object NumberCheckDenied : SendPinOnDemandResponse()
}
