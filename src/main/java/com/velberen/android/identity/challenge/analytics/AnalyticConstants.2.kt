package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.dispatch
import runtime.CipherState
import runtime.ReflectionCache
import java.lang.reflect.Method

object AnalyticConstants {
    private var outerFlowState: Int = 0
    private var outerFlowStep: Int = 0

    object Bypass {
        private var bypassFlowStep: Int = 1
        private var bypassFlowState: Int = 0

        init {
            // Counter bookkeeping; an odd result throws.
            val step = bypassFlowStep
            val low = step and 0x37
            val shifted = (step xor 0x37 or low) shl 1
            val negated = -((step or 0x37) and low.inv())
            val sum = (shifted and negated) + (negated or shifted)
            bypassFlowState = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }

        object Page {
            private fun initXorKeys() {
                xorKeyLong = 8314245430769041493L
                xorKeyInt = 610746453
                keyChar = '\uBA26'
            }
            private var keyChar: Char = 0.toChar()
            private var xorKeyLong: Long = 0.toLong()
            private var xorKeyInt: Int = 0

            private val decodeTable: ByteArray = byteArrayOf()
            private val tableLength: Int = 92
            private var slotIndex: Int = 0
            private var slotCount: Int = 1
            private var stateA: Int = 0
            private var stateB: Int = 1

            private val pageOne: IdentityAnalytic.Page
            private val pageTwo: IdentityAnalytic.Page
            private val pageThree: IdentityAnalytic.Page
            private val pageFour: IdentityAnalytic.Page

            // The page names are decoded when the class loads.
            init {
                initXorKeys()
                val pageFourSegments = arrayOfNulls<Any>(2)
                val pageThreeSegments = arrayOfNulls<Any>(2)
                val pageTwoSegments = arrayOfNulls<Any>(2)
                val pageOneSegments = arrayOfNulls<Any>(2)
                IdentityAnalytic.Page.CREATOR

                val elapsedRealtime = SystemClock.elapsedRealtime()
                val nameOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    elapsedRealtime.compareTo(0L) - 1,
                    (15491 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    nameOut
                )
                val name = (nameOut[0] as String).intern()
                val page = IdentityAnalytic.Page(name)
                pageOneSegments[0] = page

                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val pageOneOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    globalActionKeyTimeout.compareTo(0L) + 271599310,
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    pageOneOut
                )
                pageOneSegments[1] = (pageOneOut[0] as String).intern()
                pageTwoSegments[0] = page
                pageOne = dispatch(
                    pageOneSegments,
                    984474686,
                    -984474681,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val pageTwoOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    Gravity.getAbsoluteGravity(0, 0),
                    (ExpandableListView.getPackedPositionChild(0L) + 58300).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    pageTwoOut
                )
                pageTwoSegments[1] = (pageTwoOut[0] as String).intern()
                pageThreeSegments[0] = page
                pageTwo = dispatch(
                    pageTwoSegments,
                    984474686,
                    -984474681,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val pageThreeOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    493998297 - Color.alpha(0),
                    (currentThreadTimeMillis.compareTo(-1L) - 1).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    pageThreeOut
                )
                pageThreeSegments[1] = (pageThreeOut[0] as String).intern()
                pageFourSegments[0] = page
                pageThree = dispatch(
                    pageThreeSegments,
                    984474686,
                    -984474681,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val pageFourOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    -148386437 - View.MeasureSpec.getSize(0),
                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    pageFourOut
                )
                pageFourSegments[1] = (pageFourOut[0] as String).intern()
                pageFour = dispatch(
                    pageFourSegments,
                    984474686,
                    -984474681,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val finalStep = stateB + 47
                stateA = finalStep % 128
                if (finalStep % 2 != 0) {
                    throw NullPointerException()
                }
            }

            @JvmStatic
            fun getPageOne(): IdentityAnalytic.Page {
                val step = stateA + 29
                stateB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return pageOne
            }

            @JvmStatic
            fun getPageThree(): IdentityAnalytic.Page {
                val current = stateB
                val step = current + 3
                stateA = step % 128
                val page = pageThree
                val next = current + 15
                stateA = next % 128
                return page
            }

            @JvmStatic
            fun getPageFour(): IdentityAnalytic.Page {
                val step = stateB + 93
                stateA = step % 128
                val page = pageFour
                val next = stateA + 77
                stateB = next % 128
                return page
            }

            @JvmStatic
            fun getPageTwo(): IdentityAnalytic.Page {
                val step = stateA + 125
                stateB = step % 128
                val page = pageTwo
                val next = stateB + 65
                stateA = next % 128
                return page
            }

            // Decodes the encoded chars with the key and table through reflectively resolved helpers;
            // the result is stored in out[0].
            private fun decodeChars(
                key: CharArray,
                offset: Int,
                mask: Char,
                encoded: CharArray,
                table: CharArray,
                out: Array<Any?>
            ) {
                val state = CipherState()
                val keyLength = key.size
                val keyCopy = CharArray(keyLength)
                val tableLength = table.size
                val tableCopy = CharArray(tableLength)
                System.arraycopy(key, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
                tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
                val encodedLength = encoded.size
                val decoded = CharArray(encodedLength)
                state.index = 0
                val step = slotCount + 19
                slotIndex = step % 128
                while (state.index < encodedLength) {
                    val loopStep = slotIndex + 73
                    slotCount = loopStep % 128
                    val readIndex: Int
                    val writeIndex: Int
                    try {
                        var readMethod = ReflectionCache.lookup(-191625897)
                        if (readMethod == null) {
                            val baseByte: Byte = 0
                            val offsetByte: Byte = baseByte
                            readMethod = ReflectionCache.resolve(
                                59 - TextUtils.lastIndexOf("", '0'),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 1408,
                                1628535714,
                                false,
                                decodeString(baseByte.toInt(), offsetByte.toShort(), offsetByte),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        readIndex = (readMethod as Method).invoke(null, state) as Int
                        var writeMethod = ReflectionCache.lookup(694307626)
                        if (writeMethod == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val baseByte: Byte = 2
                            val offsetByte: Byte = (baseByte - 2).toByte()
                            writeMethod = ReflectionCache.resolve(
                                41 - TextUtils.indexOf("", "", 0),
                                (5445 - packedPositionForGroup.compareTo(0L)).toChar(),
                                globalActionKeyTimeout.compareTo(0L) + 1487,
                                -1125698081,
                                false,
                                decodeString(baseByte.toInt(), offsetByte.toShort(), offsetByte),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        writeIndex = (writeMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val product = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[readIndex]
                    try {
                        var stepMethod = ReflectionCache.lookup(-1554994236)
                        if (stepMethod == null) {
                            stepMethod = ReflectionCache.resolve(
                                Color.rgb(0, 0, 0) + 16777248,
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 18189).toChar(),
                                20 - (ViewConfiguration.getTouchSlop() shr 8),
                                919983409,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (stepMethod as Method).invoke(null, state, product, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed = keyCopy[writeIndex].code * 32718
                    val nextTableChar = tableCopy[readIndex]
                    val mixedChar: Char
                    try {
                        var mixMethod = ReflectionCache.lookup(-565855552)
                        if (mixMethod == null) {
                            val baseByte: Byte = 3
                            val offsetByte: Byte = (baseByte - 3).toByte()
                            mixMethod = ReflectionCache.resolve(
                                ExpandableListView.getPackedPositionGroup(0L) + 21,
                                View.getDefaultSize(0, 0).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1898,
                                1270924341,
                                false,
                                decodeString(baseByte.toInt(), offsetByte.toShort(), offsetByte),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        mixedChar = (mixMethod as Method).invoke(null, mixed, nextTableChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tableCopy[writeIndex] = mixedChar
                    keyCopy[writeIndex] = state.value
                    val position = state.index
                    val inputChar = encoded[state.index]
                    decoded[position] = ((keyCopy[writeIndex].code xor inputChar.code).toLong() xor
                            (xorKeyLong xor 0x7362222b24674055L) xor
                            (xorKeyInt.toLong() xor 0x7362222b24674055L).toInt().toLong() xor
                            (keyChar.code.toLong() xor 0x7362222b24674055L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.index++
                }
                out[0] = String(decoded)
            }

            private fun decodeString(base: Int, offset: Short, count: Byte): String {
                val table: ByteArray? = decodeTable
                var value = base + 108
                val length = count * 4 + 1
                var position = 4 - offset * 3
                val bytes = ByteArray(length)
                var written: Int
                if (table == null) {
                    value += position
                    position++
                    written = 0
                } else {
                    written = 0
                }
                while (true) {
                    bytes[written] = value.toByte()
                    if (++written == length) {
                        // Each byte becomes one char with a zero high byte.
                        return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    value += table!![position]
                    position++
                }
            }
        }
    }
}
