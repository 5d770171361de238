/*
 * Holds a product's vendor, label and code as fixed strings and gives them value semantics: equals
 * compares all three, hashCode combines their hashes, and toString joins them between text pieces
 * that decryptInto builds at run time. Each getter and override also moves the companion counters
 * cursor and cursorNext by a fixed step modulo 128, so all Product instances share and change this
 * state, and the parity of the sums picks branches. equals runs through dispatch into equalsImpl.
 * decryptInto maps keyChars through a method resolved by MethodCache, then reads input values
 * through that mapped table, shifting each by magicValue and by a salt taken from a second
 * resolved method.
 */
package com.velberen.android.identity.fixup.autolinking.internal.model

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import reflection.DecodeCursor
import reflection.MethodCache

/**
 * The constructor values are kept in private backing fields, so the public properties can run
 * counter steps in their getters and still return the stored strings.
 */
class Product(
    vendor: String,
    label: String,
    code: String
) {

    private val vendorValue: String = vendor
    private val labelValue: String = label
    private val codeValue: String = code

    val vendor: String
        get() {
            // Sets cursorNext to (cursor + 101) % 128; for example cursor 30 gives step 131 and
            // cursorNext 3.
            val step = cursor + 101
            val current = step % 128
            cursorNext = current
            val value = vendorValue
            // cursor then becomes (cursorNext + 69) % 128, so with cursorNext 3 it ends at 72.
            val next = current + 69
            cursor = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    val label: String
        get() {
            // Both writes to cursor use the same base, so the second one wins: cursorNext 10
            // leaves cursor at 39, and cursorNext itself is not changed.
            val base = cursorNext
            cursor = (base + 69) % 128
            val value = labelValue
            cursor = (base + 29) % 128
            return value
        }

    val code: String
        get() {
            // Only cursor changes here, to (cursorNext + 49) % 128; cursorNext keeps its value.
            val step = cursorNext + 49
            cursor = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return codeValue
        }

    override fun toString(): String {
        // Each text piece needs a String in slot 0 of its one-element array after decryptInto
        // returns; otherwise the cast throws. The first call's magicValue is 128 plus the sign of
        // a platform value, so it is 127, 128 or 129.
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val prefix = arrayOfNulls<Any>(1)
        decryptInto(packedPositionForChild.sign + 128, byteArrayOf(), null, null, prefix)
        // intern returns the canonical String instance for the decoded text before the vendor is
        // appended.
        val builder = StringBuilder((prefix[0] as String).intern()).append(vendorValue)
        val labelPart = arrayOfNulls<Any>(1)
        // MeasureSpec.getSize(0) is 0, so this piece is decoded with magicValue 127.
        decryptInto(View.MeasureSpec.getSize(0) + 127, byteArrayOf(), null, null, labelPart)
        builder.append((labelPart[0] as String).intern()).append(labelValue)
        // The sign of this fraction, as -1, 0 or 1, is subtracted from 127 to form the third
        // magicValue.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val codePart = arrayOfNulls<Any>(1)
        decryptInto(
            127 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            byteArrayOf(),
            null,
            null,
            codePart
        )
        // The output ends with a closing parenthesis after the code value.
        val result = builder.append((codePart[0] as String).intern()).append(codeValue).append(')').toString()
        // cursorNext becomes (cursor + 21) % 128 after the string is built.
        val step = cursor + 21
        cursorNext = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun hashCode(): Int {
        val step = cursorNext + 73
        cursor = step % 128
        val vendorHash = vendorValue.hashCode()
        val labelHash = labelValue.hashCode()
        // Combines the hashes as (vendor * 31 + label) * 31 + code; hashes 1, 2 and 3 give (31 +
        // 2) * 31 + 3 = 1026. Equal products therefore hash alike, matching equals.
        val result = codeValue.hashCode() + (labelHash + vendorHash * 31) * 31
        // cursorNext is unchanged since the step above, so this write replaces the earlier cursor
        // value; cursorNext 5 leaves cursor at 60.
        val next = cursorNext + 55
        cursor = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Wraps this and other in an array; dispatch ignores the two numbers and the identity hash
        // and returns the Boolean from equalsImpl.
        return dispatch(arrayOf(this, other), 930536632, -930536632, System.identityHashCode(this)) as Boolean
    }

    companion object {

        /**
         * Byte table read by decodeLiteral, where each step adds the next byte to a running value.
         */
        private val encodedBytes = byteArrayOf()
        private val seedConstant = 82

        // Shared counters; the parity of their sums selects branches.
        private var stepCounterA = 0
        private var stepCounterB = 1
        /**
         * cursor and cursorNext are companion fields, so every Product instance reads and writes
         * the same pair.
         */
        private var cursor = 0
        private var cursorNext = 1
        /**
         * Character table that decryptInto maps and then indexes with each shifted input value.
         */
        private var keyChars = charArrayOf()
        /**
         * Passed to a resolved method; its Int result is subtracted from every character
         * decryptInto produces.
         */
        private var hashSalt = 2080594295
        /**
         * flagB selects the tokenArray path in decryptInto; if it is false, flagA selects
         * tokenArray1, and if both are false cursorArray is used. Neither flag is reassigned in
         * this class.
         */
        private var flagA = true
        private var flagB = true

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, negatedCode: Int, identityHash: Int): Any? {
            return equalsImpl(args)
        }

        private fun equalsImpl(args: Array<Any?>): Any {
            // args[0] must be a Product or the cast throws ClassCastException.
            val product = args[0] as Product
            val other = args[1]
            // cursorNext becomes (cursor + 97) % 128, and this value is kept in current for later
            // steps.
            val step = cursor + 97
            var current = step % 128
            cursorNext = current
            if (step % 2 == 0) {
                72 / 0
                if (product === other) {
                    return true
                }
            } else if (product === other) {
                return true
            }
            if (other !is Product) {
                // Any non-Product, null included, returns false after cursor becomes (cursorNext +
                // 125) % 128.
                current += 125
                cursor = current % 128
                return false
            }
            // Fields are compared in the order vendor, label, code with String equality, and the
            // first mismatch returns false.
            if (product.vendorValue != other.vendorValue) {
                val next = cursorNext + 79
                cursor = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return false
            }
            // A label mismatch returns false without touching the counters.
            if (product.labelValue != other.labelValue) {
                return false
            }
            if (product.codeValue != other.codeValue) {
                val next = cursorNext + 123
                cursor = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return false
            }
            return true
        }

        /**
         * Builds a string from the key table and the given token array and stores it in
         * destinationArray[0].
         */
        @Suppress("ForbiddenMethodCall",
            "UNCHECKED_CAST",
            "LongParameterList",
            "LongMethod",
            "ComplexMethod"
        )
        private fun decryptInto(
            magicValue: Int,
            tokenArray: ByteArray?,
            cursorArray: IntArray?,
            tokenArray1: CharArray?,
            destinationArray: Array<Any?>
        ) {
            // Holds the length and index used by the loops below; the first two paths let a
            // resolved method advance index, and the last path increments it directly.
            val position = DecodeCursor()

            var cached: CharArray? = keyChars

            // Each key character is mapped through a method resolved at run time.
            if (cached != null) {
                // Builds a mapped copy the same size as keyChars, leaving keyChars itself
                // unchanged; each character's code goes through the resolved method, and the Char
                // it returns is stored.
                val backupLen = cached.size
                val clone = CharArray(backupLen)
                for (backupIterator in 0 until backupLen) {
                    // Updated on every character but not read within this loop.
                    stepCounterB = (stepCounterA + 59) % 128
                    val c = cached[backupIterator]
                    val charValue = try {
                        // Looks up a cached method by id and loads it only on a miss, then invokes
                        // it statically with a null receiver.
                        var method = MethodCache.lookup(1692488487)
                        if (method == null) {
                            val nameSeed: Byte = 1
                            val nameOffset = (nameSeed - 1).toByte()
                            method = MethodCache.load(
                                TextUtils.getOffsetAfter("", 0) + 17,
                                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 64253).toChar(),
                                1974 - TextUtils.getOffsetAfter("", 0),
                                -245092910,
                                false,
                                decodeLiteral(nameSeed.toShort(), nameOffset, nameOffset),
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the invoked method in
                        // InvocationTargetException, so rethrowing the cause raises the method's
                        // own exception.
                        throw e.cause ?: e
                    }
                    clone[backupIterator] = charValue
                }

                // From here on, table lookups use the mapped copy rather than keyChars.
                cached = clone
            }

            val saltValue = hashSalt
            // The salt is mapped once per call, and its Int result is reused for every output
            // character.
            val cached1 = try {
                var method = MethodCache.lookup(822141630)
                if (method == null) {
                    val nameSeed: Byte = 0
                    method = MethodCache.load(
                        33 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (1 - android.os.Process.getElapsedCpuTime().sign).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 1838,
                        -1534747573,
                        false,
                        decodeLiteral(nameSeed.toShort(), nameSeed, nameSeed),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, saltValue) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (flagB) {
                // tokenArray must be non-null on this path, or the !! throws NullPointerException.
                position.length = tokenArray!!.size
                val gapFiller = CharArray(position.length)
                position.index = 0
                while (position.index < position.length) {
                    // stepCounterA does not change in this loop, so every pass takes the same
                    // branch; stepCounterA 0 gives 117, which is odd, so the reverse-reading
                    // branch runs.
                    stepCounterB = (stepCounterA + 117) % 128
                    if (stepCounterB % 2 == 0) run {
                        val idx = position.length * position.index
                        gapFiller[position.index] = (cached!![tokenArray[idx].toInt() * magicValue].code - cached1).toChar()
                        try {
                            var method = MethodCache.lookup(26935733)
                            if (method == null) {
                                method = MethodCache.load(
                                    41 - MotionEvent.axisFromString(""),
                                    View.MeasureSpec.getSize(0).toChar(),
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 156,
                                    -1809940672,
                                    false,
                                    "",
                                    arrayOf(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, position, position)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else run {
                        // Reads the input from the end, so output i comes from token length - 1 -
                        // i; with length 3, index 0 reads token 2, and that value plus magicValue
                        // indexes the mapped table.
                        val idx = position.length - 1 - position.index
                        gapFiller[position.index] = (cached!![tokenArray[idx].toInt() + magicValue].code - cached1).toChar()
                        try {
                            var method = MethodCache.lookup(26935733)
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodCache.load(
                                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 41,
                                    (uptimeMillis.sign - 1).toChar(),
                                    156 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    -1809940672,
                                    false,
                                    "",
                                    arrayOf(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, position, position)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                // The result is stored and the method returns, so the later paths do not run.
                destinationArray[0] = String(gapFiller)

                return
            }

            if (flagA) {
                // tokenArray1 must be non-null here; each char code minus magicValue gives the
                // table index, again read in reverse order.
                position.length = tokenArray1!!.size
                val gapFiller = CharArray(position.length)
                position.index = 0
                while (position.index < position.length) {
                    // Updated on every pass but not used to pick a branch.
                    stepCounterA = (stepCounterB + 5) % 128
                    val idx = position.length - 1 - position.index
                    gapFiller[position.index] = (cached!![tokenArray1[idx].code - magicValue].code - cached1).toChar()
                    try {
                        var method = MethodCache.lookup(26935733)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodCache.load(
                                43 - uptimeMillis.sign,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 157,
                                -1809940672,
                                false,
                                "",
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, position, position)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                destinationArray[0] = String(gapFiller)

                return
            }

            // Each int minus magicValue indexes the table; with magicValue 127, an entry of 130
            // reads position 3.
            position.length = cursorArray!!.size
            val gapFiller = CharArray(position.length)
            position.index = 0
            while (position.index < position.length) {
                stepCounterA = (stepCounterB + 71) % 128
                val idx = position.length - 1 - position.index
                gapFiller[position.index] = (cached!![cursorArray[idx] - magicValue].code - cached1).toChar()
                // Unlike the other paths, this loop advances the index itself.
                position.index = position.index + 1
            }

            destinationArray[0] = String(gapFiller)

            return
        }

        /** Builds a short name from encodedBytes, starting at a value derived from the arguments. */
        @Suppress("MagicNumber")
        private fun decodeLiteral(
            subA: Short,
            subB: Byte,
            subC: Byte
        ): String {
            // With subC 0, which both callers pass, the buffer holds one byte and the loop returns
            // right after writing it, so encodedBytes is not read.
            val shift = subC * 3
            var sourceIndex = 3 - subB * 4
            var current = 116 - subA * 4
            val source = encodedBytes
            val buffer = ByteArray(1 - shift)
            val lastIndex = 0 - shift
            var index = 0
            while (true) {
                // Only the low 8 bits of the running value are kept, and ISO_8859_1 maps each byte
                // to the char with the same code, 0 to 255.
                buffer[index] = current.toByte()
                sourceIndex++
                if (index == lastIndex) {
                    return String(
                        buffer,
                        Charsets.ISO_8859_1
                    )
                }
                index++
                current += source[sourceIndex]
            }
        }
    }
}
