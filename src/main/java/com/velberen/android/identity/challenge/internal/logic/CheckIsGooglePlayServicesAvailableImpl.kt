/*
 * Reports whether Google Play services can be used: it calls the injected availability function
 * and treats result code 0 as success, while any other code is logged as a warning with a readable
 * form of that code before false is returned. invoke goes through dispatchCheck and runCheck to
 * isAvailable, which uses isSuccess and, on failure, lookupString and decryptKey. decryptKey
 * rebuilds text from packed int blocks with a 16-round split-and-swap loop whose key and round
 * steps come from methods resolved by reflection. The companion's counters are shared mutable
 * state that several methods rewrite and that isSuccess, lookupString and isAvailable branch on.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.lang.reflect.Method
import obfuscation.BlockCipher
import obfuscation.MethodResolver

/**
 * Callable as a plain () -> Boolean. The code-producing function is injected, so the caller
 * decides how the availability code is obtained.
 */
internal class CheckIsGooglePlayServicesAvailableImpl(
    private val context: Context,
    logger: IdentityLogger,
    private val checkGooglePlayServicesAvailability: () -> Int
) : () -> Boolean {

    private val classLogger: ClassLogger

    init {
        val tag = arrayOfNulls<Any>(1)
        // The text length is 32 minus the thread id shifted right by 22; for any thread id below
        // 2^22 the shift is 0 and the length is 32.
        decryptKey(32 - (Process.myTid() shr 22), intArrayOf(), tag)
        // The decoded tag is interned before it becomes the logger's class tag.
        classLogger = logger.classLogger((tag[0] as String).intern())
    }

    override operator fun invoke(): Boolean {
        counterD = (counterC + 3) % 128
        // The last three arguments are ignored by dispatchCheck; only the array holding this
        // instance matters.
        val available = dispatchCheck(arrayOf<Any?>(this), -1059734880, 1059734880, System.identityHashCode(this)) as Boolean
        counterD = (counterC + 95) % 128
        return available
    }

    companion object {
        /**
         * Byte table that decodeString subtracts from when it builds more than one byte.
         */
        private val emptyBytes = byteArrayOf()
        /**
         * Masked with small constants to form decodeString's first argument for two of the helper
         * lookups.
         */
        private val keyMask = 143
        private var counterB = 1
        private var counterA = 0
        private var counterC = 0
        private var counterD = 1
        /**
         * Packed key entries that both passes in decryptKey transform through the same reflective
         * helper.
         */
        private var encodedKeys: IntArray? = intArrayOf()

        @JvmStatic
        fun dispatchCheck(args: Array<Any?>, p1: Int, p2: Int, p3: Int): Any {
            return runCheck(args)
        }

        private fun runCheck(args: Array<Any?>): Any {
            // args[0] must be an instance of this class, or the cast throws ClassCastException.
            val impl = args[0] as CheckIsGooglePlayServicesAvailableImpl
            counterC = (counterD + 51) % 128
            val available = impl.isAvailable()
            counterD = (counterC + 43) % 128
            return available
        }

        // Decrypts the given blocks and stores the first [length] chars in out[0].
        private fun decryptKey(length: Int, encoded: IntArray, out: Array<Any?>) {
            val literalMixer = BlockCipher()
            val keyBlocks = CharArray(4)
            val decrypted = CharArray(encoded.size * 2)
            // First pass over encodedKeys; only the size of its transformed copy is used later, as
            // keyLength.
            var seedKey = encodedKeys
            if (seedKey != null) {
                counterB = (counterA + 113) % 128
                val decoded = IntArray(seedKey.size)
                for (idx in seedKey.indices) {
                    counterB = (counterA + 51) % 128
                    val entry = seedKey[idx]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(entry)
                        // The cached Method is looked up by id, and findMethod runs only when that
                        // lookup returns null.
                        var method: Any? = MethodResolver.cachedMethod(-1091570964)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val seed = 0.toByte()
                            method = MethodResolver.findMethod(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 15,
                                597 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 54782).toChar(),
                                1512481468,
                                false,
                                decodeString(seed.toShort(), seed.toInt(), seed.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        // A null receiver means the resolved method is static; its Int result
                        // replaces the entry.
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // the cause is rethrown to surface the helper's own exception.
                        throw e.cause ?: e
                    }
                    decoded[idx] = value
                }
                seedKey = decoded
            }
            // If encodedKeys is null, seedKey is null here and the non-null assertion throws.
            val keyLength = seedKey!!.size
            val instructionSet = IntArray(keyLength)
            // Second pass over the same encodedKeys; this copy is the key material copied into
            // instructionSet.
            var sourceKeys = encodedKeys
            if (sourceKeys != null) {
                val decoded = IntArray(sourceKeys.size)
                for (idx in sourceKeys.indices) {
                    counterA = (counterB + 83) % 128
                    val entry = sourceKeys[idx]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(entry)
                        var method: Any? = MethodResolver.cachedMethod(-1091570964)
                        if (method == null) {
                            val seed = 0.toByte()
                            method = MethodResolver.findMethod(
                                15 - View.getDefaultSize(0, 0),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 598,
                                (54782 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                1512481468,
                                false,
                                decodeString(seed.toShort(), seed.toInt(), seed.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[idx] = value
                }
                sourceKeys = decoded
            }
            System.arraycopy(sourceKeys, 0, instructionSet, 0, keyLength)
            literalMixer.index = 0
            // Nothing in this loop body changes index directly, so the loop ends only if the
            // reflective call at the end of each block advances it. Each block reads
            // encoded[index] and encoded[index + 1].
            while (literalMixer.index < encoded.size) {
                keyBlocks[0] = (encoded[literalMixer.index] shr 16).toChar()
                keyBlocks[1] = encoded[literalMixer.index].toChar()
                keyBlocks[2] = (encoded[literalMixer.index + 1] shr 16).toChar()
                keyBlocks[3] = encoded[literalMixer.index + 1].toChar()
                literalMixer.left = (keyBlocks[0].code shl 16) + keyBlocks[1].code
                literalMixer.keyC = (keyBlocks[2].code shl 16) + keyBlocks[3].code
                BlockCipher.expandKey(instructionSet)
                // Sixteen rounds: left is XORed with the next key entry and mixed, the reflective
                // round helper turns the mixed value into a new value, and then the halves rotate,
                // with keyC moving to left and the new value taking keyC.
                for (i in 0 until 16) {
                    literalMixer.left = literalMixer.left xor instructionSet[i]
                    val mixedValue = BlockCipher.mix(literalMixer.left)
                    val roundValue: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = literalMixer
                        args[2] = literalMixer
                        args[1] = mixedValue
                        args[0] = literalMixer
                        var method: Any? = MethodResolver.cachedMethod(-359089511)
                        if (method == null) {
                            val first = (keyMask and 0x15).toByte()
                            val second = (first - 5).toByte()
                            method = MethodResolver.findMethod(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 29,
                                1754 - Color.argb(0, 0, 0, 0),
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                240249545,
                                false,
                                decodeString(first.toShort(), second.toInt(), second.toInt()),
                                arrayOf<Class<*>?>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        roundValue = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    literalMixer.left = literalMixer.keyC
                    literalMixer.keyC = roundValue
                }
                // Swapping the halves back undoes the last round's rotation before entries 16 and
                // 17 are XORed in, so instructionSet needs at least 18 entries.
                val left = literalMixer.left
                literalMixer.left = literalMixer.keyC
                literalMixer.keyC = left
                literalMixer.keyC = literalMixer.keyC xor instructionSet[16]
                literalMixer.left = literalMixer.left xor instructionSet[17]
                val leftPart = literalMixer.left
                val rightPart = literalMixer.keyC
                keyBlocks[0] = (literalMixer.left ushr 16).toChar()
                keyBlocks[1] = literalMixer.left.toChar()
                keyBlocks[2] = (literalMixer.keyC ushr 16).toChar()
                keyBlocks[3] = literalMixer.keyC.toChar()
                BlockCipher.expandKey(instructionSet)
                decrypted.apply {
                    // Each block of two ints writes four chars starting at index * 2, which is why
                    // decrypted holds encoded.size * 2 chars.
                    val baseIndex = literalMixer.index * 2
                    decrypted[baseIndex] = keyBlocks[0]
                    decrypted[baseIndex + 1] = keyBlocks[1]
                    decrypted[baseIndex + 2] = keyBlocks[2]
                    decrypted[baseIndex + 3] = keyBlocks[3]
                }
                try {
                    val args = arrayOf<Any?>(literalMixer, literalMixer)
                    var method: Any? = MethodResolver.cachedMethod(-2047896294)
                    if (method == null) {
                        val first = (keyMask and 0x16).toByte()
                        val second = 0.toByte()
                        method = MethodResolver.findMethod(
                            View.getDefaultSize(0, 0) + 24,
                            914 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (Process.getGidForName("") + 51743).toChar(),
                            1629930826,
                            false,
                            decodeString(first.toShort(), second.toInt(), second.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed decrypted.size, or the String constructor throws.
            out[0] = String(decrypted, 0, length)
        }

        private fun lookupString(p0: Int): String {
            val counter = counterC + 113
            counterD = counter % 128
            if (counter % 2 == 0) {
                (GooglePlayServices.resultCodeStrings
                        as Map<Int, String>)[p0]
                throw NullPointerException()
            }
            // Result codes found in the shared map come back as their stored text.
            var result = (GooglePlayServices.resultCodeStrings
                    as Map<Int, String>)[p0]
            if (result == null) {
                val prefix = arrayOfNulls<Any>(1)
                decryptKey(43 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), intArrayOf(), prefix)
                // When no text is stored, the code is appended to a decoded prefix and followed by
                // a backtick; for code 9 the result is the prefix followed by "9`".
                result = StringBuilder((prefix[0] as String).intern()).append(p0).append('`').toString()
                counterD = (counterC + 119) % 128
            }
            return result
        }

        private fun isSuccess(code: Int): Boolean {
            val counter = counterD + 101
            var next = counter % 128
            counterC = next
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            // 0 means Google Play services are available
            if (code == 0) {
                next += 65
                counterD = next % 128
                return true
            }
            return false
        }

        /**
         * Builds count * 3 + 1 bytes. The first byte is first + 110, and each later byte subtracts
         * the next table entry, starting at index 4 - offset * 3. With count 0 the table is never
         * read and a single byte results.
         */
        private fun decodeString(first: Short, offset: Int, count: Int): String {
            var value = first + 110
            val table = emptyBytes
            var index = 4 - offset * 3
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    break
                }
                position++
                value -= table[index]
                index++
            }
            // The hibyte constructor with 0 turns each byte into the char with the same low 8
            // bits, so every char falls in 0 to 255.
            return java.lang.String(bytes, 0).toString()
        }
    }

    private fun isAvailable(): Boolean {
        counterC = (counterD + 17) % 128
        // The injected function supplies the raw result code; it is called once per check.
        val availabilityCode = checkGooglePlayServicesAvailability()
        if (isSuccess(availabilityCode)) {
            val next = counterC + 63
            counterD = next % 128
            // isSuccess returns true only on its path where counterC was left even, so counterC +
            // 63 is odd and this line returns true.
            return next % 2 != 0
        }
        val loggerArgs = arrayOfNulls<Any>(3)
        loggerArgs[0] = classLogger
        val loggerContext = classLogger
        // The readable form of the failing code is passed as the single format argument of the
        // warning.
        val formatArgs = arrayOf<Any?>(lookupString(availabilityCode))
        val message = arrayOfNulls<Any>(1)
        decryptKey(61 - TextUtils.indexOf("", '0', 0), intArrayOf(), message)
        loggerArgs[1] = (message[0] as String).intern()
        loggerArgs[2] = formatArgs
        // The decoded message is used as the format text for the warning, followed by the readable
        // code.
        classLogger.warn(loggerArgs[1], *formatArgs)
        return false
    }

    private fun checkAvailable(): Boolean {
        // Follows the same dispatchCheck route as invoke but does not update counterD before or
        // after.
        return dispatchCheck(arrayOf<Any?>(this), -1059734880, 1059734880, System.identityHashCode(this)) as Boolean
    }
}
