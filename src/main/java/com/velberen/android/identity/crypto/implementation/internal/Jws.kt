/*
 * Pairs a JWSBundle with a label and gives the pair value equality, hashing and a labelled
 * toString. Its companion decode handles a char stream that CharCipher.prepare builds from a seed,
 * the input data and a length. Every char from index 4 onward is XORed with one of the first four
 * chars, then passed with its output offset and the seed to a reflectively loaded method. A second
 * reflected call receives the cipher state between chars. decodeName builds the reflected method
 * names from keyBytes.
 */
package com.velberen.android.identity.crypto.implementation.internal

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import guard.CharCipher
import guard.MethodLoader
import java.lang.reflect.Method

/**
 * bundle is mutable and visible to Java; label is fixed at construction and read through label().
 */
class Jws(@JvmField var bundle: JWSBundle, private val label: String) {
    fun label(): String {
        val before = counterB + 7
        val updated = before % 128
        counterA = updated
        val label = this.label
        val after = updated + 7
        counterB = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return label
    }

    /**
     * Renders prefix + bundle + separator + label + ')', with the bundle shown through its own
     * toString.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decode(View.getDefaultSize(0, 0), charArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(this.bundle)
        val separator = arrayOfNulls<Any>(1)
        decode(TextUtils.indexOf("", "", 0, 0), charArrayOf(), separator)
        val text = builder.append((separator[0] as String).intern()).append(this.label).append(')').toString()
        val counter = counterB + 31
        counterA = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }

    /**
     * On the odd-counter branch the result is bundleHash*31 + labelHash, so bundle 10 and label 5
     * give 315.
     */
    override fun hashCode(): Int {
        val before = counterA + 79
        counterB = before % 128
        val result: Int
        if (before % 2 == 0) {
            val bundleHash = this.bundle.hashCode()
            result = this.label.hashCode() % (bundleHash shr 107)
        } else {
            val bundleHash = this.bundle.hashCode()
            result = this.label.hashCode() + bundleHash * 31
        }
        val after = counterA + 91
        counterB = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * After the identity check, a type, bundle or label mismatch returns false; the bundle
     * comparison delegates to JWSBundle.equals.
     */
    override fun equals(other: Any?): Boolean {
        var counter = (counterA + 91) % 128
        counterB = counter
        if (this === other) {
            counter += 97
            counterA = counter % 128
            return counter % 2 == 0
        }
        if (other !is Jws) {
            return false
        }
        if (this.bundle != other.bundle) {
            return false
        }
        if (this.label != other.label) {
            return false
        }
        return true
    }

    companion object {
        // Byte table used to rebuild reflective method names.
        private val keyBytes: ByteArray = byteArrayOf()
        /**
         * Masked with 5 to get decodeName arguments: 187 has bit 0 set and bit 2 clear, so
         * nameByte is 1 and nameOffset is 0.
         */
        private val nameSeed: Int = 187
        private var cipherCounterA: Int = 0
        private var cipherCounterB: Int = 1

        // Opaque control-flow counters.
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * XORed with a constant before prepare, but passed unchanged to every per-char reflected
         * call.
         */
        private var cipherSeed: Long = -844809221463608036L

        // Decrypts an encoded string character by character; the first four characters seed the cipher.
        private fun decode(length: Int, data: CharArray, out: Array<Any?>) {
            val cipher = CharCipher()
            // The prepared array begins with four seed chars that drive the XOR; the final string
            // strips them.
            val chars = CharCipher.prepare(cipherSeed xor 0xfd7ea5f3076c89feUL.toLong(), data, length)
            cipher.position = 4
            val step = cipherCounterB + 11
            cipherCounterA = step % 128
            while (cipher.position < chars.size) {
                val loopStep = cipherCounterA + 41
                cipherCounterB = loopStep % 128
                // offset is the zero-based output position, four less than the index into the
                // prepared array.
                cipher.offset = cipher.position - 4
                val target = cipher.position
                // position % 4 cycles through the four leading chars, e.g. position 6 is XORed
                // with chars[2].
                val mixed = (chars[cipher.position].code xor chars[cipher.position % 4].code).toLong()
                val offset = cipher.offset.toLong()
                val seed = cipherSeed
                val decoded: Char
                try {
                    var method: Any? = MethodLoader.cached(-2017583314)
                    if (method == null) {
                        val first = 25 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val second = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1834
                        val third = (38002 - KeyEvent.getDeadChar(0, 0)).toChar()
                        val nameByte: Byte = 0
                        method = MethodLoader.load(
                            first, second, third, 1668763518, false,
                            decodeName(nameByte.toInt(), nameByte, nameByte.toInt()),
                            arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!)
                        )
                    }
                    decoded = (method as Method).invoke(null, mixed, offset, seed) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so the invoked method's own exception
                    // propagates.
                    throw e.cause ?: e
                }
                // The char is overwritten in place, so later passes read decoded text at earlier
                // indices.
                chars[target] = decoded
                try {
                    var method: Any? = MethodLoader.cached(1673083216)
                    if (method == null) {
                        val first = 31 - Color.green(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val second = 437 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val third = (View.MeasureSpec.getMode(0) + 31774).toChar()
                        val nameByte = (nameSeed and 5).toByte()
                        val nameOffset = (nameByte - 1).toByte()
                        method = MethodLoader.load(
                            first, second, third, -2022676224, false,
                            decodeName(nameByte.toInt(), nameOffset, nameOffset.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four leading seed chars and keeps the remainder as the decoded text.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Produces 1 - 2*span bytes, starting at 120 - 2*base and adding keyBytes entries from
         * offset*3 + 4. span must be zero or negative, e.g. span -1 gives three bytes and stops
         * when index reaches 2.
         */
        private fun decodeName(base: Int, offset: Byte, span: Int): String {
            val table = keyBytes
            var value = 120 - base * 2
            var position = offset * 3 + 4
            val doubled = span * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (table == null) {
                position++
                value = last + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table[position]
                position++
                value += delta
                index = next
            }
        }
    }
}
