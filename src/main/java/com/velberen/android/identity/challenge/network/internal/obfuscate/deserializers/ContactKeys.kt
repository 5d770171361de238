/*
 * Holds five string keys that the companion's static initializer produces once, by running
 * character arrays through decodeString and interning the results into one shared ContactKeys.
 * Callers reach that instance through getInstance, which passes through dispatch and instance to
 * currentInstance, and read the keys through the property getters or dispatchIdKey. Every
 * accessor, and the decode loop, steps shared mod-128 counters, and several accessors throw
 * NullPointerException when the sum they compute is even. Because of this, whether a call succeeds
 * depends on the calls made before it. The initializer sets decodeKey before any decoding, which
 * decodeString needs.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.MediaBrowserCompat
import decoder.DecodeCursor

/**
 * The constructor is private, so the only instance is the one the companion initializer builds,
 * and its five fields are read-only.
 */
class ContactKeys private constructor(
    private val idKey: String,
    private val typeKeyValue: String,
    private val contactPointKeyValue: String,
    private val maskedContactKeyValue: String,
    private val isContactPointStableValue: String) {
    fun dispatchIdKey(): String {
        // dispatchIdKeyLookup reads neither the two codes nor the identity hash, so the result
        // comes from idKeyOf reading idKey from the array holding this.
        return dispatchIdKeyLookup(arrayOf<Any?>(this), 1598563022, -1598563022, System.identityHashCode(this)) as String
    }

    val typeKey: String
        get() {
            // If accessCounter is still 28, as the initializer leaves it, next is 121, which is
            // odd, so accessState becomes 121 and the value is returned; an even sum throws
            // instead.
            val next = accessCounter + 93
            accessState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return typeKeyValue
        }

    val maskedContactKey: String
        get() {
            // This getter has no throwing branch, and the second write to accessState replaces the
            // first.
            val counter = accessCounter
            accessState = (counter + 47) % 128
            val value = maskedContactKeyValue
            accessState = (counter + 43) % 128
            return value
        }

    val isContactPointStable: String
        get() {
            // From accessCounter 28 it stores 77 in accessState and then (77 + 57) % 128 = 6 in
            // accessCounter; no branch throws.
            val state = (accessCounter + 49) % 128
            accessState = state
            val value = isContactPointStableValue
            accessCounter = (state + 57) % 128
            return value
        }

    val contactPointKey: String
        get() {
            // Two parity checks apply here: with accessState 1, next is 28, which is even and
            // passes, so accessCounter becomes 28; then state becomes 151, which is odd, so
            // accessState becomes 23 and the value is returned.
            val next = accessState + 27
            var state = next % 128
            accessCounter = state
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            val value = contactPointKeyValue
            state += 123
            accessState = state % 128
            if (state % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    companion object {
        private val encodedData: ByteArray = byteArrayOf()
        private val encodedDataLength: Int = 219

        // Parity state; depending on its value some accessors take a throwing branch
        private var decodeLoopCounter: Int = 0
        private var decodeLoopState: Int = 1
        private var accessCounter: Int = 0
        private var accessState: Int = 1
        /**
         * Only instance uses this pair: it reads holderCounter and writes holderState.
         */
        private var holderCounter: Int = 0
        private var holderState: Int = 1

        /**
         * decodeKey starts at zero, and decodeString reads it twice, once for prepare and once as
         * the third argument to the mixer.
         */
        private var decodeKey: Long = 0
        private val sharedInstance: ContactKeys

        init {
            // This call must come first because every decodeString call below reads decodeKey.
            setDecodeKey()
            val idKeyOut = arrayOfNulls<Any>(1)
            // Color.blue(0) is 0, so this count is 1; TextUtils.indexOf on an empty string gives
            // -1, so the negated counts passed on the typeKey and isContactPointStable lines are
            // also 1.
            decodeString(1 - Color.blue(0), charArrayOf(), idKeyOut)
            val idKey = (idKeyOut[0] as String).intern()
            val typeKeyOut = arrayOfNulls<Any>(1)
            decodeString(-TextUtils.indexOf("", '0'), charArrayOf(), typeKeyOut)
            val typeKey = (typeKeyOut[0] as String).intern()
            val uptimeMillis = SystemClock.uptimeMillis()
            // uptimeSign is 1 for any positive uptime, so this count matches the others.
            val uptimeSign = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
            val contactPointKeyOut = arrayOfNulls<Any>(1)
            decodeString(uptimeSign, charArrayOf(), contactPointKeyOut)
            val contactPointKey = (contactPointKeyOut[0] as String).intern()
            val maskedContactKeyOut = arrayOfNulls<Any>(1)
            decodeString(1 - TextUtils.getCapsMode("", 0, 0), charArrayOf(), maskedContactKeyOut)
            val maskedContactKey = (maskedContactKeyOut[0] as String).intern()
            val isContactPointStableOut = arrayOfNulls<Any>(1)
            decodeString(-TextUtils.indexOf("", '0'), charArrayOf(), isContactPointStableOut)
            sharedInstance = ContactKeys(idKey, typeKey, contactPointKey, maskedContactKey,
                (isContactPointStableOut[0] as String).intern())
            // With accessState still at its initial 1, this leaves accessCounter at 28, which is
            // the start value the getter examples use.
            accessCounter = (accessState + 27) % 128
        }

        private fun setDecodeKey() {
            decodeKey = 9103744832098750855
        }

        fun currentInstance(): ContactKeys {
            // With accessState 1, next is 32, which is even, so accessCounter becomes 32 and
            // sharedInstance is returned; an odd sum throws.
            val next = accessState + 31
            accessCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return sharedInstance
        }

        private fun idKeyOf(args: Array<Any?>): Any? {
            val keys = args[0] as ContactKeys
            // From accessCounter 28, next is 45, which is odd, so accessState becomes 45 and idKey
            // is returned; idKey is read before the check, but the check still decides whether it
            // is returned.
            val next = accessCounter + 17
            accessState = next % 128
            val parity = next % 2
            val value = keys.idKey
            if (parity == 0) {
                throw NullPointerException()
            }
            return value
        }

        fun dispatchIdKeyLookup(args: Array<Any?>, code: Int, inverse: Int, seed: Int): Any? {
            return idKeyOf(args)
        }

        private fun instance(args: Array<Any?>): Any? {
            val counter = holderCounter
            // (counter and 8) + (counter or 8) equals counter + 8, so next is counter + 7; with
            // holderCounter at 0 that is 7, which is odd, so currentInstance's result is returned.
            val next = (counter and 8) + (counter or 8) - 1
            holderState = next % 128
            if (next % 2 == 0) {
                currentInstance()
                throw NullPointerException()
            }
            return currentInstance()
        }

        /**
         * Only args reaches instance; the code, inverse and seed are not read.
         */
        fun dispatch(args: Array<Any?>, code: Int, inverse: Int, seed: Int): Any? {
            return instance(args)
        }

        fun getInstance(): ContactKeys {
            // The empty array and the truncated time go unread, so the result is always whatever
            // currentInstance yields.
            return dispatch(arrayOf<Any?>(), -2062018599, 2062018599, System.currentTimeMillis().toInt()) as ContactKeys
        }

        /**
         * Builds 1 - 2 * count bytes as a running sum, where each byte after the first adds one
         * source byte, and reads them as ISO-8859-1. With count 0, as both calls below pass, the
         * array holds one byte and the loop returns after writing it, reading no source bytes.
         */
        private fun decodeBytes(count: Short, offset: Int, seed: Short): String {
            val source = encodedData
            val scaledCount = count * 2
            var value = seed * 2 + 118
            var sourceIndex = offset * 2 + 4
            val result = ByteArray(1 - scaledCount)
            val lastIndex = 0 - scaledCount
            var position: Int
            if (source == null) {
                value = lastIndex + value
                sourceIndex++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == lastIndex) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source[sourceIndex]
                sourceIndex++
                position = next
            }
        }

        // Decodes an obfuscated string and stores it in out[0]
        private fun decodeString(count: Int, encoded: CharArray, out: Array<Any?>) {
            val cursor = DecodeCursor()
            // The first four chars of the prepared array act as a repeating key, and the text
            // starts at index 4, so the loop starts at 4 and the output skips four chars.
            val chars = DecodeCursor.prepare(decodeKey xor 0xfd7ea5f3076c89feuL.toLong(), encoded, count)
            cursor.position = 4
            // The loop body never changes cursor.position itself; the loop ends only because the
            // advance method moves the cursor.
            while (cursor.position < chars.size) {
                decodeLoopCounter = (decodeLoopState + 111) % 128
                cursor.offset = cursor.position - 4
                val target = cursor.position
                // Each char is xored with chars[position % 4], for example position 9 uses
                // chars[1], and the offset counts from 0 at the first text char.
                val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = decodeKey
                try {
                    // The mixing routines are looked up by id and registered on first use
                    var mixer: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (mixer == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val packedSign = if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1
                        val countByte: Byte = 0
                        val offsetByte: Byte = countByte
                        mixer = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 25,
                            Color.argb(0, 0, 0, 0) + 1834,
                            (packedSign + 38002).toChar(),
                            1668763518,
                            false,
                            decodeBytes(countByte.toShort(), offsetByte.toInt(), (offsetByte + 1).toByte().toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                    }
                    // The mixer is invoked with a null receiver and three longs matching its
                    // declared parameter types, and its result replaces the char in place.
                    chars[target] = (mixer as Method).invoke(null, *arrayOf<Any?>(mixed, offset, key)) as Char

                    // The advance method is declared with two Object parameters and receives the
                    // same cursor as both arguments.
                    var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (advance == null) {
                        val countByte: Byte = 0
                        val offsetByte: Byte = countByte
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", "", 0, 0) + 31,
                            KeyEvent.getModifierMetaStateMask().toByte() + 437,
                            (AndroidCharacter.getMirror('0').code + 31726).toChar(),
                            -2022676224,
                            false,
                            decodeBytes(countByte.toShort(), offsetByte.toInt(), offsetByte.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, *arrayOf<Any?>(cursor, cursor))
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown inside the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // error; a throwable with no cause is rethrown as is.
                    throw e.cause ?: e
                }
                decodeLoopState = (decodeLoopCounter + 99) % 128
            }
            // If prepare returns exactly four chars, the loop is skipped and the stored string is
            // empty.
            out[0] = String(chars, 4, chars.size - 4)
        }
    }
}
