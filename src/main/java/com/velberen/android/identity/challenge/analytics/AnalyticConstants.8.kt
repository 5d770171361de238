/*
 * Groups analytics page values for email and phone contact points: a page holder whose getters
 * return stored IdentityAnalytic.Page values, and two singletons that pass a dispatched
 * ChallengeTypes.Contact.PointType through pagesFor to the ContactPoints base. The holder's
 * companion keeps shared counters (cursor, mask, pageIndex, pageCounter) that getters and string
 * routines step modulo 128, and the parity of those sums selects between code paths. Its private
 * routines build strings from char or byte input by calling methods fetched from MethodCache by
 * integer key, resolved reflectively only on a miss, with those calls also advancing a shared
 * state object's index. Results come back through slot 0 of a caller-supplied array rather than as
 * return values.
 */
package com.velberen.android.identity.challenge.analytics

import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeTypes
import java.lang.reflect.Method
import runtime.CharDecodeState
import runtime.KeyDecodeState
import runtime.MethodCache

class AnalyticConstants {
    companion object {
        private var cacheIndex = 0
        private var cacheMask = 0
    }

    open class ContactPoints {
        companion object {
            private var cacheIndex = 0
            private var version = 1
        }

        /**
         * Holds six pages: secondPage and readPage return stored fields directly, while pageOne
         * and defaultPage obtain theirs from dispatch.
         */
        class ContactPointsPage {
            private val firstEntry: IdentityAnalytic.Page
            private val secondEntry: IdentityAnalytic.Page
            private val thirdEntry: IdentityAnalytic.Page
            private val fourthEntry: IdentityAnalytic.Page
            private val readEntry: IdentityAnalytic.Page
            private val lastEntry: IdentityAnalytic.Page

            val secondPage: IdentityAnalytic.Page
                get() {
                    // Each read moves pageCounter to (pageIndex + 35) % 128 and then pageIndex to
                    // (pageCounter + 81) % 128, so from pageIndex 0 the counters end at 35 and
                    // 116; the returned page is secondEntry whatever the counters hold.
                    val p = 2 % 2
                    val step = pageIndex + 35
                    pageCounter = step % 128
                    val counter = pageCounter
                    val p2 = step % 2
                    val page = secondEntry
                    val next = counter + 81
                    pageIndex = next % 128
                    val p3 = next % 2
                    return page
                }

            val readPage: IdentityAnalytic.Page
                get() {
                    // Both counter writes derive from start, a single read of pageIndex, and
                    // pageIndex itself is left unchanged by this getter.
                    val p = 2 % 2
                    val start = pageIndex
                    val step = start + 31
                    pageCounter = step % 128
                    val p2 = step % 2
                    val page = readEntry
                    // This write replaces the earlier one, so pageCounter ends as (start + 97) %
                    // 128; from start 0 it briefly holds 31 and then 97.
                    val next = start + 97
                    pageCounter = next % 128
                    if (next % 2 == 0) {
                        val p3 = 51 / 0
                    }
                    return page
                }

            val pageOne: IdentityAnalytic.Page
                get() {
                    // Hands this object, a fixed key pair and its identity hash to dispatch and
                    // casts whatever comes back to IdentityAnalytic.Page, so a result of another
                    // type fails with ClassCastException here.
                    return dispatch(arrayOf<Any?>(this), 1819056594, -1819056594,
                        System.identityHashCode(this)) as IdentityAnalytic.Page
                }

            val defaultPage: IdentityAnalytic.Page
                get() {
                    // Same call shape as pageOne; only the integer key pair passed to dispatch
                    // differs.
                    return dispatch(arrayOf<Any?>(this), 1630086651, -1630086650,
                        System.identityHashCode(this)) as IdentityAnalytic.Page
                }

            companion object {
                private val encodedStrings: ByteArray? = byteArrayOf()

                // Control-flow state counters
                private var cursor = 0
                /**
                 * mask receives the latest step % 128 from the string routines, while cursor is
                 * only read there except in the forward branch of decodeChars, which writes it
                 * from mask.
                 */
                private var mask = 0
                private var pageIndex = 0
                private var pageCounter = 0

                /**
                 * decodedChars is the key table decodeChars indexes into; when it is null no
                 * per-char mapping happens and the local keys stays null, so the keys!! lookups
                 * throw NullPointerException as soon as a branch has an element to write.
                 */
                private var decodedChars: CharArray? = null
                /**
                 * decodeChars passes keyOffset through a cached method and uses that method's Int
                 * result, not keyOffset itself, as shiftCount.
                 */
                private var keyOffset: Int = 0
                /**
                 * forwardMode is checked before reverseMode, so with both true the offsets path
                 * runs; with both false decodeChars falls back to the salts path.
                 */
                private var reverseMode = false
                private var forwardMode = false
                /**
                 * seedLong is folded into every first-pass value in decryptChars, through division
                 * and OR in one branch and through XOR in the other.
                 */
                private var seedLong: Long = 0L

                // Transforms each input char through reflectively resolved methods and stores the result in results[0]
                private fun decryptChars(seed: Int, input: CharArray, results: Array<Any?>) {
                    val p = 2 % 2
                    // The same CharDecodeState, carrying the seed as offset plus the current
                    // index, is passed to every cached method below, so those methods see and can
                    // update this position.
                    val state = CharDecodeState()
                    state.offset = seed
                    val length = input.size
                    // secondsArray holds one Long per input char from the first pass; only its low
                    // 16 bits survive, because the second pass narrows each entry with
                    // toInt().toChar().
                    val secondsArray = LongArray(length)
                    state.index = 0
                    // Nothing in this loop increments state.index directly; the loop relies on the
                    // method cached under -1318404086, which receives the state object, to advance
                    // it, and would not end if that method left the index unchanged.
                    while (state.index < input.size) {
                        val step = cursor + 43
                        mask = step % 128
                        // cursor is read but never written inside decryptChars, so step keeps one
                        // parity for the whole call; from cursor 0, step is 43, which is odd, so
                        // every char takes the XOR branch.
                        if (step % 2 == 0) {
                            val position = state.index
                            val elem = input[state.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = state
                                args[1] = state
                                args[0] = elem.code
                                // MethodCache.cached is tried first by key; the platform calls and
                                // decodeName that build the resolve arguments run only when it
                                // returns null.
                                var method = MethodCache.cached(2141442286)
                                if (method == null) {
                                    val count = ExpandableListView.getPackedPositionChild(0L) + 20
                                    val key = (61756 - View.combineMeasuredStates(0, 0)).toChar()
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val start = (if (complexToFloat > 0.0f) 1
                                        else if (complexToFloat == 0.0f) 0 else -1) + 674
                                    val b1: Byte = 0
                                    val b2 = b1
                                    method = MethodCache.resolve(count, key, start, -366563813, false,
                                        decodeName(b1.toInt(), b2.toShort(), b2.toShort()),
                                        arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (t: Throwable) {
                                // Method.invoke wraps a target's exception in
                                // InvocationTargetException; rethrowing the cause when present
                                // surfaces the invoked method's own exception, and a failure with
                                // no cause, such as a bad cast, is rethrown as is.
                                throw (t.cause ?: t)
                            }
                            // Even-step path: the Long from the first cached method is combined by
                            // bitwise OR with seedLong divided by a fixed negative constant.
                            secondsArray[position] = value or (seedLong / -4924009305973202997L)
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = MethodCache.cached(-1318404086)
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    method = MethodCache.resolve(34 - (if (degrees > 0.0) 1
                                            else if (degrees == 0.0) 0 else -1),
                                        (android.os.Process.myTid() shr 22).toChar(),
                                        KeyEvent.keyCodeFromString("") + 92, 619691775, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (t: Throwable) {
                                throw (t.cause ?: t)
                            }
                        } else {
                            // Odd-step path: same two cached methods as the even path, with
                            // resolve arguments drawn from different platform calls, but the seed
                            // is mixed in by XOR.
                            val position = state.index
                            val elem = input[state.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = state
                                args[1] = state
                                args[0] = elem.code
                                var method = MethodCache.cached(2141442286)
                                if (method == null) {
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val count = 20 - (if (threadTime < -1L) -1
                                        else if (threadTime == -1L) 0 else 1)
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    val key = (61756 - (if (packed < 0L) -1
                                        else if (packed == 0L) 0 else 1)).toChar()
                                    val start = 674 - View.getDefaultSize(0, 0)
                                    val b1: Byte = 0
                                    val b2 = b1
                                    method = MethodCache.resolve(count, key, start, -366563813, false,
                                        decodeName(b1.toInt(), b2.toShort(), b2.toShort()),
                                        arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (t: Throwable) {
                                throw (t.cause ?: t)
                            }
                            // The unsigned literal is reinterpreted with toLong(), keeping its bit
                            // pattern as a negative Long, before being XORed with seedLong and the
                            // method result.
                            secondsArray[position] = value xor (seedLong xor 0xbbaa679feebfdfcbUL.toLong())
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = MethodCache.cached(-1318404086)
                                if (method == null) {
                                    method = MethodCache.resolve((ViewConfiguration.getScrollDefaultDelay()
                                            shr 16) + 34, Gravity.getAbsoluteGravity(0, 0).toChar(),
                                        92 - Gravity.getAbsoluteGravity(0, 0), 619691775, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (t: Throwable) {
                                throw (t.cause ?: t)
                            }
                        }
                    }
                    // The second pass reuses the same state object after resetting its index, and
                    // again depends on the -1318404086 method to step state.index forward.
                    val chars = CharArray(length)
                    state.index = 0
                    while (state.index < input.size) {
                        val step = cursor + 69
                        mask = step % 128
                        val p2 = step % 2
                        // For example, a first-pass value of 0x10041L keeps only 0x0041 after
                        // toInt().toChar(), giving 'A'.
                        chars[state.index] = secondsArray[state.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.cached(-1318404086)
                            if (method == null) {
                                val count = TextUtils.getOffsetAfter("", 0) + 34
                                val key = TextUtils.indexOf("", "", 0).toChar()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                method = MethodCache.resolve(count, key,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 92,
                                    619691775, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (t: Throwable) {
                            throw (t.cause ?: t)
                        }
                    }
                    // Any earlier content of results[0] is overwritten, and an empty input array
                    // yields an empty string without any cached method being called.
                    results[0] = String(chars)
                }

                // Maps indices from offsets, input or salts through the key table and stores the string in results[0]
                private fun decodeChars(seed: Int, offsets: ByteArray,
                                        salts: IntArray, input: CharArray,
                                        results: Array<Any?>) {
                    val p = 2 % 2
                    val result = KeyDecodeState()

                    // keys starts as the shared decodedChars; the mapped copy built below replaces
                    // only this local reference, so decodedChars itself stays the same between
                    // calls.
                    var keys = decodedChars

                    if (keys != null) {
                        val length = keys.size
                        val keyedChars = CharArray(length)
                        var i = 0
                        // Each key char's code goes through the method cached under 1692488487,
                        // and its Char result fills the same position in a fresh array of equal
                        // length.
                        while (i < length) {
                            val c = keys[i]
                            val charValue = try {
                                val args = arrayOf<Any?>(c.code)
                                var method = MethodCache.cached(1692488487)
                                if (method == null) {
                                    val count = 17 - View.resolveSize(0, 0)
                                    val key = (64253 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                                    val start = (android.os.Process.myPid() shr 22) + 1974
                                    val b1: Byte = 0
                                    val b2 = (b1 + 5).toByte()
                                    method = MethodCache.resolve(count, key, start, -245092910, false,
                                        decodeName(b1.toInt(), b2.toShort(), (b2 - 5).toByte().toShort()),
                                        arrayOf<Class<*>>(Integer.TYPE))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (t: Throwable) {
                                throw (t.cause ?: t)
                            }
                            keyedChars[i] = charValue
                            i++
                        }
                        keys = keyedChars
                    }

                    // shiftCount is computed once per call, before any branch is chosen, even when
                    // that branch turns out to have no elements.
                    val shiftSource = keyOffset
                    val shiftCount = try {
                        val args = arrayOf<Any?>(shiftSource)
                        var method = MethodCache.cached(822141630)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val count = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 33
                            val key = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                            val start = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1838
                            val b1: Byte = 0
                            val b2 = (b1 + 1).toByte()
                            method = MethodCache.resolve(count, key, start, -1534747573, false,
                                decodeName(b1.toInt(), b2.toShort(), (b2 - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        throw (t.cause ?: t)
                    }

                    // Forward mode sets cursor to (mask + 3) % 128, which changes the parity that
                    // later calls of decryptChars and decodeChars see; either arm sizes the output
                    // to offsets.
                    if (forwardMode) {
                        val step = mask + 3
                        cursor = step % 128

                        val keycodes: CharArray
                        if (step % 2 != 0) {
                            result.size = offsets.size
                            keycodes = CharArray(result.size)
                        } else {
                            result.size = offsets.size
                            keycodes = CharArray(result.size)
                        }

                        result.index = 0
                        while (result.index < result.size) {
                            // offsets is read back to front and each signed byte is added to seed
                            // to give the key index; offsets [2, 5] with seed 1 read keys[6] first
                            // and then keys[3], and a byte of -3 with seed 10 reads keys[7].
                            val offset = offsets[result.size - 1 - result.index] + seed
                            // Char minus Int yields a Char, so shiftCount lowers the key's code;
                            // an index outside keys throws ArrayIndexOutOfBoundsException, and
                            // result.index is advanced only by the method cached under 26935733,
                            // which receives the KeyDecodeState.
                            keycodes[result.index] = keys!![offset] - shiftCount
                            try {
                                val args = arrayOf<Any?>(result, result)
                                var method = MethodCache.cached(26935733)
                                if (method == null) {
                                    method = MethodCache.resolve(TextUtils.getOffsetAfter("", 0) + 42,
                                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 156, -1809940672,
                                        false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (t: Throwable) {
                                throw (t.cause ?: t)
                            }
                        }
                        results[0] = String(keycodes)
                    } else if (reverseMode) {
                        // Reverse mode steps mask from cursor + 43 and sizes the output to input
                        // rather than offsets.
                        val step = cursor + 43
                        mask = step % 128
                        val p2 = step % 2

                        result.size = input.size
                        val reversedChars = CharArray(result.size)

                        result.index = 0
                        while (result.index < result.size) {
                            // input is read back to front and seed is subtracted from each char
                            // code to find the key index; for input "AB" and seed 60, the first
                            // output char uses keys[6] ('B' is 66) and the second keys[5].
                            val keyIndex = input[result.size - 1 - result.index].code - seed
                            reversedChars[result.index] = keys!![keyIndex] - shiftCount
                            try {
                                val args = arrayOf<Any?>(result, result)
                                var method = MethodCache.cached(26935733)
                                if (method == null) {
                                    method = MethodCache.resolve(View.combineMeasuredStates(0, 0) + 42,
                                        View.getDefaultSize(0, 0).toChar(),
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 156, -1809940672, false,
                                        "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (t: Throwable) {
                                throw (t.cause ?: t)
                            }
                        }
                        results[0] = String(reversedChars)
                    } else {
                        // The output length follows salts, and unlike the other branches this loop
                        // advances result.index itself instead of through a cached method.
                        result.size = salts.size
                        val saltedChars = CharArray(result.size)

                        result.index = 0
                        val step = cursor + 75
                        mask = step % 128
                        val p2 = step % 2

                        while (result.index < result.size) {
                            // cursor does not change inside this loop, so next keeps one parity
                            // for the whole call; from cursor 0, next is 89, which is odd, so
                            // every element takes the reversed-salts arm.
                            val next = cursor + 89
                            mask = next % 128
                            val nextIndex: Int
                            if (next % 2 == 0) {
                                saltedChars[result.index] = (keys!![salts[result.size shr result.index] - seed].code
                                        shr shiftCount).toChar()
                                nextIndex = result.index
                            } else {
                                // Reads salts back to front, subtracts seed to index keys and then
                                // subtracts shiftCount; salts [70, 71] with seed 60 and shiftCount
                                // 0 give keys[11] and then keys[10].
                                saltedChars[result.index] = keys!![salts[result.size - 1 - result.index] - seed] -
                                        shiftCount
                                nextIndex = result.index + 1
                            }
                            result.index = nextIndex
                        }
                        // An empty salts array yields an empty string without evaluating keys!!,
                        // so this case returns even when decodedChars is null.
                        results[0] = String(saltedChars)
                    }
                }

                // Builds a lookup name from the encoded byte table
                private fun decodeName(base: Int, shift: Short, count: Short): String {
                    // The method writes count * 3 + 1 bytes: the first is 117 - shift, and each
                    // later one adds the table byte at the next position to the running value,
                    // with table reads starting at position 4 - base * 2.
                    val table = encodedStrings
                    val end = count * 3
                    var value = 117 - shift
                    var position = 3 - base * 2
                    val es = ByteArray(end + 1)
                    var i2 = -1
                    // With a null table the starting position is added once to value; since the
                    // table is read only after the first byte is written, count 0 still returns
                    // without touching it.
                    if (table == null) {
                        i2 = -1
                        value = position + value
                    }
                    while (true) {
                        i2++
                        position++
                        es[i2] = value.toByte()
                        // Every call in this file passes 0 as count, so end is 0 and the method
                        // returns a one-byte string before reading encodedStrings.
                        if (i2 == end) {
                            // java.lang.String(bytes, hibyte) makes one char per byte with the
                            // given high byte, here 0, so each char is the byte's unsigned value
                            // from 0 to 255 and no charset is involved.
                            return java.lang.String(es, 0).toString()
                        }
                        // Table bytes are signed, so entries above 0x7F lower the running value,
                        // and value.toByte() keeps only the low 8 bits of the sum.
                        value = table!![position] + value
                    }
                }
            }
        }
    }

    /**
     * The superclass argument comes from handing a fixed key pair and the current time truncated
     * to Int to PointType.dispatch, casting the result to PointType and passing it to pagesFor;
     * ContactPointsPhone differs only in the key pair.
     */
    object ContactPointsEmail : ContactPoints(
        pagesFor(
            ChallengeTypes.Contact.PointType.dispatch(
                arrayOfNulls<Any>(0), -24015668, 24015668, System.currentTimeMillis().toInt()
            ) as ChallengeTypes.Contact.PointType
        )
    ) {
        private var countEmail = 1
        private var emailMask = 0

        init {
            val count = countEmail
            // Kotlin's infix xor, or and shl share one precedence and group left to right, so
            // doubled is (count or 0x77) shl 1 and negated is -(count xor 0x77); with countEmail 1
            // these are 238 and -118.
            val doubled = (count xor 0x77 or (count and 0x77)) shl 1
            val negated = -((count.inv() and 0x77) or (count and 0x77.inv()))
            // (a xor b) + ((a and b) shl 1) equals a + b, so sum is 238 - 118 = 120 and emailMask
            // becomes 120.
            val sum = (doubled xor negated) + ((negated and doubled) shl 1)
            emailMask = sum % 128
            val parity = sum % 2
        }
    }

    object ContactPointsPhone : ContactPoints(
        pagesFor(
            ChallengeTypes.Contact.PointType.dispatch(
                arrayOfNulls<Any>(0), 1657519057, -1657519055, System.currentTimeMillis().toInt()
            ) as ChallengeTypes.Contact.PointType
        )
    ) {
        private var countPhone = 1
        private var phoneMask = 0

        init {
            val count = countPhone
            // (a and b) + (a or b) equals a + b, so with countPhone 1 the sum is 1 + 3 = 4 and
            // phoneMask becomes 4.
            val sum = (count and 3) + (count or 3)
            phoneMask = sum % 128
            val parity = sum % 2
        }
    }
}
