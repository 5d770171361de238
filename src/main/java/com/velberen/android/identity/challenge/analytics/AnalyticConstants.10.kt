package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.dispatchAnalytic

import java.lang.reflect.Method
import java.nio.charset.Charset

import runtime.CipherState
import runtime.MethodCache

object AnalyticConstants {
    private var branchSeed: Int = 0
    private var branchState: Int = 0

    // Named analytics pages of the challenge flow.
    object Eligibility {
        private var branchSeed: Int = 1
        private var branchState: Int = 0

        init {
            val i = branchSeed
            val i1 = i and 0x35
            val i2 = -(-((i xor 0x35) or i1))
            val i3 = (i1 xor i2) + ((i2 and i1) shl 1)
            branchState = i3 % 128
            val i4 = i3 % 2
        }

        object Page {
            private var keyLong: Long = 0
            private var keyChar: Char = '\u0000'
            private var keyInt: Int = 0
            private val encodedBytes: ByteArray = byteArrayOf()
            private val encodedLength: Int = 112
            private var loopSeed: Int = 0
            private var loopState: Int = 1
            private var branchState: Int = 0
            private var branchSeed: Int = 1
            private val primaryPage: IdentityAnalytic.Page
            private val secondaryPage: IdentityAnalytic.Page
            private val tertiaryPage: IdentityAnalytic.Page

            init {
                initKeys()
                val creator: Any = IdentityAnalytic.Page.CREATOR
                val cs = charArrayOf()
                val i = 867314341 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val c = (TextUtils.indexOf("", '0') + 1).toChar()
                val cs1 = charArrayOf()
                val cs2 = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                decrypt(cs, i, c, cs1, cs2, os)
                val s = (os[0] as String).intern()
                primaryPage = IdentityAnalytic.Page(s)
                val cs3 = charArrayOf()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val i1 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 481598905
                val c1 = (Color.rgb(0, 0, 0) + 16780162).toChar()
                val cs4 = charArrayOf()
                val cs5 = charArrayOf()
                val os2 = arrayOfNulls<Any>(2)
                val os3 = arrayOfNulls<Any>(1)
                decrypt(cs3, i1, c1, cs4, cs5, os3)
                val s1 = (os3[0] as String).intern()
                os2[0] = primaryPage
                os2[1] = s1
                secondaryPage = dispatchAnalytic(os2, 984474686, -984474681,
                    System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
                val cs6 = charArrayOf()
                val i2 = ViewConfiguration.getEdgeSlop() shr 16
                val c2 = (Color.alpha(0) + 52930).toChar()
                val cs7 = charArrayOf()
                val cs8 = charArrayOf()
                val os5 = arrayOfNulls<Any>(2)
                val os6 = arrayOfNulls<Any>(1)
                decrypt(cs6, i2, c2, cs7, cs8, os6)
                val s2 = (os6[0] as String).intern()
                os5[0] = primaryPage
                os5[1] = s2
                tertiaryPage = dispatchAnalytic(os5, 984474686, -984474681,
                    System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
                val i3 = branchSeed + 51
                branchState = i3 % 128
                val i4 = i3 % 2
            }

            @JvmStatic
            fun getPrimaryPage(): IdentityAnalytic.Page {
                val i = 2 % 2
                val i1 = branchSeed
                val i2 = i1 + 7
                branchState = i2 % 128
                val i3 = i2 % 2
                val page = primaryPage
                val i4 = i1 + 1
                branchState = i4 % 128
                if (i4 % 2 != 0) {
                    throw NullPointerException()
                }
                return page
            }

            @JvmStatic
            fun getSecondaryPage(): IdentityAnalytic.Page {
                val i = 2 % 2
                var i1 = branchSeed
                val i2 = i1 + 83
                branchState = i2 % 128
                if (i2 % 2 != 0) {
                    throw NullPointerException()
                }
                val page = secondaryPage
                i1 += 47
                branchState = i1 % 128
                val i3 = i1 % 2
                return page
            }

            @JvmStatic
            fun getTertiaryPage(): IdentityAnalytic.Page {
                val i = 2 % 2
                val i1 = branchState + 95
                var i2 = i1 % 128
                branchSeed = i2
                val page: IdentityAnalytic.Page
                if (i1 % 2 == 0) {
                    page = tertiaryPage
                    val i3 = 84 / 0
                } else {
                    page = tertiaryPage
                }
                i2 += 31
                branchState = i2 % 128
                val i3 = i2 % 2
                return page
            }

            // Decodes an obfuscated string into out[0] using reflectively resolved helpers.
            private fun decrypt(input: CharArray, offset: Int, mask: Char, data: CharArray, keyChars: CharArray, out: Array<Any?>) {
                val i1 = 2 % 2
                val state = CipherState()
                val length = input.size
                val cs3 = CharArray(length)
                val length1 = keyChars.size
                val cs4 = CharArray(length1)
                System.arraycopy(input, 0, cs3, 0, length)
                System.arraycopy(keyChars, 0, cs4, 0, length1)
                cs3[0] = (cs3[0].code xor mask.code).toChar()
                cs4[2] = (cs4[2].code + offset).toChar()
                val length2 = data.size
                val cs5 = CharArray(length2)
                state.index = 0
                while (state.index < length2) {
                    val i2 = loopSeed + 49
                    loopState = i2 % 128
                    val i3 = i2 % 2
                    val intValue: Int
                    val intValue1: Int
                    try {
                        val os1 = arrayOf<Any?>(state)
                        var o1 = MethodCache.cachedMethod(-191625897)
                        if (o1 == null) {
                            val i4 = (ViewConfiguration.getWindowTouchSlop() shr 8) + 60
                            val c1 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val i5 = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1407
                            val b1: Byte = 0
                            val b2 = (b1 + 3).toByte()
                            o1 = MethodCache.resolveMethod(i4, c1, i5, 1628535714, false,
                                decodeName(b1, b2.toInt(), (b2 - 3).toByte()), arrayOf<Class<*>?>(Any::class.java))
                        }
                        intValue = (o1 as Method).invoke(null, *os1) as Int
                        val os2 = arrayOf<Any?>(state)
                        var o2 = MethodCache.cachedMethod(694307626)
                        if (o2 == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val i4 = 42 - (if (currentThreadTimeMillis < -1L) -1
                                else if (currentThreadTimeMillis == -1L) 0 else 1)
                            val c1 = (5445 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                            val i5 = 1487 - ImageFormat.getBitsPerPixel(0)
                            val b1: Byte = 0
                            val b2 = (b1 + 1).toByte()
                            o2 = MethodCache.resolveMethod(i4, c1, i5, -1125698081, false,
                                decodeName(b1, b2.toInt(), (b2 - 1).toByte()), arrayOf<Class<*>?>(Any::class.java))
                        }
                        intValue1 = (o2 as Method).invoke(null, *os2) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i4 = cs3[state.index % 4].code * 32718
                    val c1 = cs4[intValue]
                    try {
                        val os1 = arrayOfNulls<Any>(3)
                        os1[2] = c1.code
                        os1[1] = i4
                        os1[0] = state
                        var o1 = MethodCache.cachedMethod(-1554994236)
                        if (o1 == null) {
                            o1 = MethodCache.resolveMethod(32 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (18189 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                19 - TextUtils.indexOf("", '0', 0), 919983409, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (o1 as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i5 = cs3[intValue1].code * 32718
                    val c2 = cs4[intValue]
                    val charValue: Char
                    try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = c2.code
                        os1[0] = i5
                        var o1 = MethodCache.cachedMethod(-565855552)
                        if (o1 == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val i6 = 21 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val c3 = (-1 - (if (packedPositionForChild < 0L) -1
                                else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                            val i7 = 1898 - Color.red(0)
                            val b1: Byte = 0
                            val b2: Byte = b1
                            o1 = MethodCache.resolveMethod(i6, c3, i7, 1270924341, false,
                                decodeName(b1, b2.toInt(), b2),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        charValue = (o1 as Method).invoke(null, *os1) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cs4[intValue1] = charValue
                    cs3[intValue1] = state.currentChar
                    val i6 = state.index
                    val c3 = data[state.index]
                    cs5[i6] = ((cs3[intValue1].code xor c3.code).toLong()
                            xor (keyLong xor 0x7362222b24674055L)
                            xor (keyInt.toLong() xor 0x7362222b24674055L).toInt().toLong()
                            xor (keyChar.code.toLong() xor 0x7362222b24674055L).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                    val i7 = loopSeed + 89
                    loopState = i7 % 128
                    val i8 = i7 % 2
                }
                out[0] = String(cs5)
            }

            internal fun initKeys() {
                keyLong = 8314245430769041493L
                keyInt = -986893141
                keyChar = '\u4055'
            }

            // Builds a reflective method name from the encoded bytes.
            private fun decodeName(b1: Byte, i: Int, b2: Byte): String {
                val i1 = b1 * 4
                var i2 = 111 - i
                val bs: ByteArray? = encodedBytes
                var i3 = 4 - b2 * 3
                val bArr = ByteArray(i1 + 1)
                var i4: Int
                if (bs == null) {
                    i4 = 0
                    i2 += -i1
                    i3++
                } else {
                    i4 = 0
                }
                while (true) {
                    bArr[i4] = i2.toByte()
                    if (i4 == i1) {
                        return String(bArr, Charset.forName("ISO-8859-1"))
                    }
                    i4++
                    i2 += -bs!![i3]
                    i3++
                }
            }
        }
    }

    object EnterPhoneNumber {
        private var stateSeed: Int = 0
        private var cachedState: Int = 1

        init {
            val i = stateSeed
            val i1 = i and 0x11
            val i2 = (((i xor 0x11) or i1) shl 1) - (-((i or 0x11) and i1.inv())).inv() - 1
            cachedState = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
