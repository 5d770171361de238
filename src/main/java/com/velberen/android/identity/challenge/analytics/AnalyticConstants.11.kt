/*
 * Builds the analytics page values for the enter-phone-number screen and exposes them through
 * getters. On first use of Page, its initializer fills the key table with initPageChars and then
 * runs decodeString five times to produce page names. The first name becomes basePage and the
 * second becomes secondPage directly, while the third to fifth are passed to derivePage together
 * with basePage. decodeString looks up helper methods by reflection through MethodCache and shares
 * the serviceIndex counters, while the getters share the frameIndex counters and rewrite them on
 * every read. EnterYourCode holds a set of IdentityAnalytic.Action fields.
 */
package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.derivePage
import runtime.MethodCache
import runtime.PairCipherState
import java.lang.reflect.Method

/**
 * Outer namespace for the page and action values, which live in nested objects. The JVM
 * initializes each nested object on its first access, so reading one object's value does not run
 * another object's initializer.
 */
object AnalyticConstants {

    private var actionState = 0
    private var actionIndex = 0

    /** Holds the enter-phone-number constants. **/
    object EnterPhoneNumber {

        private var callbackState = 0
        private var mediaState = 0

        /** Holds page info constants. **/
        object Page {
            /**
             * Key table for the pair stage of decodeString. It stays null until initPageChars
             * runs. When it is non-null, each decodeString call maps a copy of its characters
             * through a reflected helper before using that copy as a grid.
             */
            private var pageKeyChars: CharArray? = null
            /**
             * Seed character that decodeString passes through the same reflected helper to get the
             * grid width. That width drives every row * width + column index.
             */
            private var pageKeyChar: Char = '\u0000'
            /**
             * Byte table that decodeEncodedString walks to build method names. Every call site
             * here passes a count of 0, so the walk returns before it reads this table.
             */
            private val pageBytes: ByteArray = byteArrayOf()
            private val pageSeed: Int = 105
            /**
             * Rolling counters kept in 0..127 by % 128. decodeString updates them at several
             * steps, so each decode call changes the values the next call starts from.
             */
            private var serviceIndex = 0
            private var serviceIndexStep = 1
            /**
             * Second pair of rolling counters, shared by the init block and by each getter,
             * including callbackPageVal through lookupPage. Every read of a page getter rewrites
             * them.
             */
            private var frameIndex = 0
            private var frameIndexStep = 1
            /**
             * basePage is built straight from the first decoded name. It is also slot 0 of
             * derivePage's argument array for the third, fourth and fifth pages.
             */
            private val basePage: IdentityAnalytic.Page
            private val secondPage: IdentityAnalytic.Page
            private val thirdPage: IdentityAnalytic.Page
            private val fourthPage: IdentityAnalytic.Page
            private val fifthPage: IdentityAnalytic.Page

            /**
             * Order matters here. initPageChars must run before the first decodeString, because
             * decodeString reads pageKeyChars and pageKeyChar and later indexes the key table with
             * !!.
             */
            init {
                initPageChars()

                // Each name comes from decodeString. It takes a shift byte and a length computed
                // from platform calls, an input char array, and a one-slot array that receives the
                // resulting String.
                val baseShift = (TextUtils.getTrimmedLength("") + 21).toByte()
                val baseSize = 33 - Color.red(0)
                val baseChars = charArrayOf()
                val baseResult = arrayOfNulls<Any>(1)
                decodeString(baseShift, baseSize, baseChars, baseResult)
                // The result slot is cast to String and interned, so equal names share one
                // canonical instance in the JVM string pool.
                val baseName = (baseResult[0] as String).intern()
                basePage = IdentityAnalytic.Page(baseName)

                val secondShift = (Color.red(0) + 116).toByte()
                val secondSize = 19 - TextUtils.indexOf("", '0')
                val secondChars = charArrayOf()
                val secondResult = arrayOfNulls<Any>(1)
                decodeString(secondShift, secondSize, secondChars, secondResult)
                val secondName = (secondResult[0] as String).intern()
                secondPage = IdentityAnalytic.Page(secondName)

                val thirdShift = ((Process.getThreadPriority(0) + 20 shr 6) + 15).toByte()
                val thirdSize = View.getDefaultSize(0, 0) + 10
                val thirdChars = charArrayOf()
                val thirdArgs = arrayOfNulls<Any>(2)
                val thirdResult = arrayOfNulls<Any>(1)
                decodeString(thirdShift, thirdSize, thirdChars, thirdResult)
                val thirdName = (thirdResult[0] as String).intern()
                // Argument layout for derivePage: slot 0 holds basePage and slot 1 holds the
                // decoded name. The last Int argument is the current time in milliseconds
                // truncated to Int. The return value is cast to IdentityAnalytic.Page, which
                // throws ClassCastException if it is any other type.
                thirdArgs[0] = basePage
                thirdArgs[1] = thirdName
                thirdPage = derivePage(
                    thirdArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val fourthShift = (TextUtils.getOffsetAfter("", 0) + 60).toByte()
                val fourthSize = 10 - View.resolveSize(0, 0)
                val fourthChars = charArrayOf()
                val fourthArgs = arrayOfNulls<Any>(2)
                val fourthResult = arrayOfNulls<Any>(1)
                decodeString(fourthShift, fourthSize, fourthChars, fourthResult)
                val fourthName = (fourthResult[0] as String).intern()
                // Same pattern as thirdPage; only the decoded name differs.
                fourthArgs[0] = basePage
                fourthArgs[1] = fourthName
                fourthPage = derivePage(
                    fourthArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val fifthShift = (View.resolveSizeAndState(0, 0, 0) + 43).toByte()
                val fifthSize = 9 - View.MeasureSpec.getMode(0)
                val fifthChars = charArrayOf()
                val fifthArgs = arrayOfNulls<Any>(2)
                val fifthResult = arrayOfNulls<Any>(1)
                decodeString(fifthShift, fifthSize, fifthChars, fifthResult)
                val fifthName = (fifthResult[0] as String).intern()
                // Same pattern as thirdPage and fourthPage, with the fifth decoded name.
                fifthArgs[0] = basePage
                fifthArgs[1] = fifthName
                fifthPage = derivePage(
                    fifthArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                // Advances the frame counters.
                val step = frameIndexStep + 55
                // With frameIndexStep still at its initial 1, step is 56, so frameIndex becomes 56
                // and parity is 0.
                frameIndex = step % 128
                val parity = step % 2
            }

            /**
             * Returns secondPage. Both counter writes start from the same frameIndexStep, so only
             * the second survives: with frameIndexStep 1, frameIndex is first set to 102 and then
             * to 120.
             */
            val secondPageVal: IdentityAnalytic.Page
                get() {
                    val zero = 2 % 2
                    val index = frameIndexStep
                    val step = index + 101
                    frameIndex = step % 128
                    val parity = step % 2
                    val page = secondPage
                    val nextStep = index + 119
                    frameIndex = nextStep % 128
                    if (nextStep % 2 != 0) {
                        throw NullPointerException()
                    }
                    return page
                }

            /**
             * Returns fourthPage. This getter writes frameIndex first and then frameIndexStep, so
             * it changes the input the other getters read. With frameIndexStep 1, frameIndex
             * becomes 126 and frameIndexStep becomes (126 + 119) % 128 = 117.
             */
            val fourthPageVal: IdentityAnalytic.Page
                get() {
                    val zero = 2 % 2
                    val step = frameIndexStep + 125
                    frameIndex = step % 128
                    val index = frameIndex
                    val parity = step % 2
                    val page = fourthPage
                    val nextStep = index + 119
                    frameIndexStep = nextStep % 128
                    if (nextStep % 2 == 0) {
                        val trap = 72 / 0
                    }
                    return page
                }

            /**
             * Returns fifthPage after two chained updates. With frameIndex 56, frameIndexStep
             * becomes 61, and frameIndex becomes (61 + 87) % 128 = 20.
             */
            val fifthPageVal: IdentityAnalytic.Page
                get() {
                    val zero = 2 % 2
                    val step = frameIndex + 5
                    var index = step % 128
                    frameIndexStep = index
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    val page = fifthPage
                    index += 87
                    frameIndex = index % 128
                    if (index % 2 != 0) {
                        val trap = 94 / 0
                    }
                    return page
                }

            /**
             * Returns basePage and sets frameIndexStep to (frameIndex + 23) % 128. For example,
             * frameIndex 56 gives 79.
             */
            val basePageVal: IdentityAnalytic.Page
                get() {
                    val zero = 2 % 2
                    val step = frameIndex + 23
                    frameIndexStep = step % 128
                    val parity = step % 2
                    val page = basePage
                    if (parity == 0) {
                        val trap = 28 / 0
                    }
                    return page
                }

            /**
             * Yields thirdPage. resolvePage ignores its three Int arguments and forwards to
             * lookupPage, which ignores the empty argument array and returns the stored thirdPage.
             */
            val callbackPageVal: IdentityAnalytic.Page
                get() = resolvePage(
                    arrayOfNulls<Any>(0), 1025861072, -1025861072, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

            /**
             * The id, mask and stamp parameters are never read. The result is typed Any, so
             * callers cast it, as callbackPageVal does.
             */
            fun resolvePage(args: Array<Any?>, id: Int, mask: Int, stamp: Int): Any = lookupPage(args)

            /**
             * Writes frameIndexStep twice from the same frameIndex, so only (frameIndex + 9) % 128
             * remains. For example, frameIndex 56 leaves 65.
             */
            private fun lookupPage(args: Array<Any?>): Any {
                val zero = 2 % 2
                val index = frameIndex
                val step = index + 19
                frameIndexStep = step % 128
                val parity = step % 2
                val page = thirdPage
                val nextStep = index + 9
                frameIndexStep = nextStep % 128
                if (nextStep % 2 == 0) {
                    val trap = 67 / 0
                }
                return page
            }

            /**
             * Decodes one name in three stages. First it maps the key table and width seed through
             * a reflected helper. Then it rebuilds the text pair by pair from charArray against
             * that table, viewed as a grid width columns wide. Finally it XORs each char with a
             * fixed mask. size, not charArray.size, sets the output length, and the String is
             * delivered through result[0] rather than as a return value.
             */
            private fun decodeString(shift: Byte, size: Int, charArray: CharArray, result: Array<Any?>) {
                val zero = 2 % 2
                // PairCipherState carries the current pair's index, chars, rows and columns. The
                // reflected helpers receive this same object in several argument slots, so the row
                // and column fields read after a call are whatever those calls left there.
                val state = PairCipherState()
                var localKeys = pageKeyChars

                /** Decode the key table. **/
                if (localKeys != null) {
                    // The starting key index depends on the parity of step. The loop maps the
                    // remaining key chars through the helper and swaps localKeys for the decoded
                    // copy, leaving pageKeyChars itself unchanged.
                    var counter = serviceIndexStep
                    val step = counter + 7
                    serviceIndex = step % 128
                    val length: Int
                    val decodedKeys: CharArray
                    var keyIndex: Int
                    if (step % 2 != 0) {
                        length = localKeys.size
                        decodedKeys = CharArray(length)
                        keyIndex = 1
                    } else {
                        length = localKeys.size
                        decodedKeys = CharArray(length)
                        keyIndex = 0
                    }
                    counter += 59
                    serviceIndex = counter % 128
                    val parity = counter % 2
                    while (keyIndex < length) {
                        val keyChar = localKeys[keyIndex]
                        val decodedChar: Char = try {
                            val callArgs = arrayOf<Any?>(keyChar.code)
                            // Helper lookup: MethodCache.find by a numeric key, and on a miss
                            // MethodCache.load with computed numbers, a name from
                            // decodeEncodedString and one int parameter type. Method.invoke with a
                            // null receiver calls the helper as a static method.
                            var method: Any? = MethodCache.find(-1303040152)
                            if (method == null) {
                                val first = 41 - (Process.myPid() shr 22)
                                val second = (60273 - View.getDefaultSize(0, 0)).toChar()
                                val third = 961 - (Process.myPid() shr 22)
                                val count: Byte = 0
                                val offset: Byte = count
                                method = MethodCache.load(
                                    first, second, third, 667963805, false,
                                    decodeEncodedString(count, offset.toInt(), (offset + 5).toByte().toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *callArgs) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps a helper's exception in InvocationTargetException.
                            // Rethrowing the cause surfaces the helper's own exception, and falls
                            // back to the caught one when there is no cause.
                            throw e.cause ?: e
                        }
                        decodedKeys[keyIndex] = decodedChar
                        keyIndex++
                    }
                    localKeys = decodedKeys
                }

                val keyChar = pageKeyChar
                // The width comes from pageKeyChar through the same helper key as the table chars.
                // Its char code is the column count used in every index below.
                val width: Char = try {
                    val callArgs = arrayOf<Any?>(keyChar.code)
                    var method: Any? = MethodCache.find(-1303040152)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        // The sign of elapsedRealtimeNanos picks 43, 42 or 41 for the first load
                        // argument. Time since boot is non-negative, so this is 41 once the clock
                        // is positive.
                        val first = 42 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                        val second = (Gravity.getAbsoluteGravity(0, 0) + 60273).toChar()
                        val third = Process.getGidForName("") + 962
                        val count: Byte = 0
                        val offset: Byte = count
                        method = MethodCache.load(
                            first, second, third, 667963805, false,
                            decodeEncodedString(count, offset.toInt(), (offset + 5).toByte().toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *callArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The output is sized by size. An odd size leaves the last char without a partner,
                // so it is only shifted back. For example, size 9 gives pairedSize 8: index 8 is
                // handled here, and indices 0..7 go through the pair loop.
                val newCharArray = CharArray(size)
                val pairedSize: Int
                if (size % 2 != 0) {
                    pairedSize = size - 1
                    newCharArray[pairedSize] = charArray[pairedSize] - shift.toInt()
                } else {
                    pairedSize = size
                }

                /** Loop substitution decode. **/
                if (pairedSize > 1) {
                    val step = serviceIndexStep + 65
                    serviceIndex = step % 128
                    val parity = step % 2
                    // Pairs are read as index and index + 1, and index advances by 2. Because
                    // pairedSize is even, index + 1 always stays below it.
                    state.index = 0
                    while (state.index < pairedSize) {
                        state.firstChar = charArray[state.index]
                        state.secondChar = charArray[state.index + 1]
                        // Two equal chars skip the grid entirely, and each is shifted back by
                        // shift.
                        if (state.firstChar == state.secondChar) {
                            newCharArray[state.index] = state.firstChar - shift.toInt()
                            newCharArray[state.index + 1] = state.secondChar - shift.toInt()
                        } else {
                            val column: Int = try {
                                // The helper gets state and the width code in thirteen slots, in
                                // the order its parameter types declare. Its Int result is
                                // compared with state.secondColumn to choose the branch.
                                val callArgs = arrayOfNulls<Any>(13)
                                callArgs[12] = state
                                callArgs[11] = width.code
                                callArgs[10] = state
                                callArgs[9] = state
                                callArgs[8] = width.code
                                callArgs[7] = state
                                callArgs[6] = state
                                callArgs[5] = width.code
                                callArgs[4] = state
                                callArgs[3] = state
                                callArgs[2] = width.code
                                callArgs[1] = state
                                callArgs[0] = state
                                var method: Any? = MethodCache.find(1318008602)
                                if (method == null) {
                                    val first = 28 - (ViewConfiguration.getTouchSlop() shr 8)
                                    val second = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                                    val third = 933 - Color.red(0)
                                    val count: Byte = 0
                                    val offset: Byte = count
                                    method = MethodCache.load(
                                        first, second, third, -620082705, false,
                                        decodeEncodedString(count, offset.toInt(), offset.toShort()),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *callArgs) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // When the returned value equals secondColumn, a second reflected
                            // helper supplies the first output char's table index. The second
                            // index is computed directly.
                            if (column == state.secondColumn) {
                                val firstIndex: Int = try {
                                    val callArgs = arrayOfNulls<Any>(11)
                                    callArgs[10] = state
                                    callArgs[9] = width.code
                                    callArgs[8] = state
                                    callArgs[7] = width.code
                                    callArgs[6] = width.code
                                    callArgs[5] = state
                                    callArgs[4] = state
                                    callArgs[3] = width.code
                                    callArgs[2] = width.code
                                    callArgs[1] = state
                                    callArgs[0] = state
                                    var method: Any? = MethodCache.find(-1161230839)
                                    if (method == null) {
                                        val first = 29 - TextUtils.indexOf("", '0', 0, 0)
                                        val second = (58467 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                        val third = (Process.getThreadPriority(0) + 20 shr 6) + 568
                                        val count: Byte = 0
                                        val offset: Byte = count
                                        method = MethodCache.load(
                                            first, second, third, 793540860, false,
                                            decodeEncodedString(count, offset.toInt(), (offset + 1).toByte().toShort()),
                                            arrayOf<Class<*>?>(
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *callArgs) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // For example, with width 5, secondRow 2 and secondColumn 3,
                                // secondIndex is 2 * 5 + 3 = 13.
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                // localKeys!! relies on initPageChars having set pageKeyChars. A
                                // null table would fail only when a pair reaches one of the grid
                                // branches.
                                newCharArray[state.index] = localKeys!![firstIndex]
                                newCharArray[state.index + 1] = localKeys[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: both columns step one to the left with wrap-around.
                                // Adding width - 1 before % keeps the result non-negative, so with
                                // width 5, column 0 becomes 4 and column 3 becomes 2. The new
                                // columns are written back into state.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                newCharArray[state.index] = localKeys!![firstIndex]
                                newCharArray[state.index + 1] = localKeys[secondIndex]
                            } else {
                                // Otherwise each char keeps its own row and takes the other char's
                                // column. For example, width 5, rows 1 and 3 and columns 0 and 4
                                // give indices 1 * 5 + 4 = 9 and 3 * 5 + 0 = 15.
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                newCharArray[state.index] = localKeys!![firstIndex]
                                newCharArray[state.index + 1] = localKeys[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }

                /** Loop XOR decode. **/
                var i = 0
                // The XOR stage runs after both earlier stages and covers all size chars,
                // including an odd trailing one.
                while (i < size) {
                    newCharArray[i] = (newCharArray[i].code xor 0x359a).toChar()
                    i += 1
                }

                val decoded = String(newCharArray)
                // serviceIndexStep is set from serviceIndex after decoding, which carries this
                // call's counter state into the next call's key-table step.
                val step = serviceIndex + 21
                serviceIndexStep = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }

                /** Store the result string in result[0]. **/
                result[0] = decoded
            }

            /**
             * Sets the key table and width seed. The Page initializer calls this first, and any
             * later call replaces the values that subsequent decodeString calls read.
             */
            internal fun initPageChars() {
                pageKeyChars = charArrayOf()
                pageKeyChar = '\u26fe'
            }

            /**
             * Builds a string one byte per position. It starts from 114 - seed and, for each later
             * position, subtracts the next table byte, reading the table from offset * 4 + 4
             * onward. count * 2 is the last position, so the result has count * 2 + 1 chars. With
             * count 0 it returns one char without touching the table.
             */
            private fun decodeEncodedString(count: Byte, offset: Int, seed: Short): String {
                var index = offset * 4 + 4
                var value = 114 - seed
                val table = pageBytes
                val last = count * 2
                val bytes = ByteArray(last + 1)
                val position: Int
                if (table == null) {
                    position = 0
                    value += -last
                    index++
                } else {
                    position = 0
                }
                var pos = position
                while (true) {
                    bytes[pos] = value.toByte()
                    if (pos == last) {
                        // java.lang.String(bytes, 0) is the high-byte constructor. Each char gets
                        // 0 in its high 8 bits and the byte's unsigned value in its low 8 bits.
                        return java.lang.String(bytes, 0).toString()
                    }
                    pos++
                    value += -table[index]
                    index++
                }
            }
        }
    }

    /** Holds action constants. **/
    object EnterYourCode {

        private var actionState2 = 1
        private var actionIndex2 = 0

        init {
            val current = actionState2
            // (c or 0x27) counts shared bits once, and (c xor 0x27) counts them not at all, so the
            // expression equals c + 0x27. With actionState2 1 this is 78 - 38 = 40, so
            // actionIndex2 becomes 40.
            val next = ((current or 0x27) shl 1) - (current xor 0x27)
            actionIndex2 = next % 128
            val parity = next % 2
        }

        /** Holds action info constants. **/
        object Action {
            private var actionKeyChars: CharArray? = null
            private var lastActionTime: Long = 0
            private var keyCharA: Char = '\u0000'
            private var keyCharB: Char = '\u0000'
            private var keyCharC: Char = '\u0000'
            private var keyCharD: Char = '\u0000'
            private val actionBytes: ByteArray = byteArrayOf()
            private val actionSeed: Int
            private var actionStateA = 0
            private var actionStateB = 0
            private var actionIndex = 0
            private var actionIndexStep = 0
            /**
             * Thirteen private IdentityAnalytic.Action values, each a read-only val.
             */
            private val iconAction: IdentityAnalytic.Action
            private val stubAction: IdentityAnalytic.Action
            private val writeAction: IdentityAnalytic.Action
            private val proxyAction: IdentityAnalytic.Action
            private val readAction: IdentityAnalytic.Action
            private val frameAction: IdentityAnalytic.Action
            private val parcelAction: IdentityAnalytic.Action
            private val remoteAction: IdentityAnalytic.Action
            private val stubProxyAction: IdentityAnalytic.Action
            private val debugAction: IdentityAnalytic.Action
            private val serviceAction: IdentityAnalytic.Action
            private val callbackAction: IdentityAnalytic.Action
            private val callbackStubAction: IdentityAnalytic.Action
        }

    }

}
