package com.velberen.android.identity.challenge.analytics

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

import java.lang.reflect.Method

import runtime.DecodeCursor
import runtime.MethodCache

public object AnalyticConstants {
    private var state = 0
    private var step = 0

    public object ChallengeSelection {
        private var state = 0
        private var step = 0

        public object Page {
            private val nameBytes: ByteArray? = byteArrayOf()
            private val nameKey = 111
            private var decodeTick = 0
            private var decodeTock = 1
            private var state = 0
            private var step = 1
            private var charTable: CharArray? = null
            private var charOffset = 0
            private var useCharIndices = false
            private var useByteIndices = false

            private val defaultPage: IdentityAnalytic.Page
            private val bindCardFailPage: IdentityAnalytic.Page
            private val mfaPage: IdentityAnalytic.Page
            private val accountVerifierPage: IdentityAnalytic.Page
            private val address: IdentityAnalytic.Page
            private val accountVerifierNoIdv: IdentityAnalytic.Page
            private val verifyPage: IdentityAnalytic.Page

            init {
                initState()
                val creator = IdentityAnalytic.Page.CREATOR
                val pos0 = ExpandableListView.getPackedPositionForChild(0, 0)
                val cp0 = pos0.compareTo(0L)
                val code0 = 126 - cp0
                val bytes0 = byteArrayOf()
                val out0t = arrayOfNulls<Any>(1)
                decodeString(code0, bytes0, null, null, out0t)
                val page0 = (out0t[0] as String).intern()
                defaultPage = IdentityAnalytic.Page(page0)

                val scroll1 = ViewConfiguration.getScrollDefaultDelay()
                val code1 = 127 - (scroll1 shr 16)
                val bytes1 = byteArrayOf()
                val out1t = arrayOfNulls<Any>(1)
                decodeString(code1, bytes1, null, null, out1t)
                val page1 = (out1t[0] as String).intern()
                bindCardFailPage = IdentityAnalytic.Page(page1)

                val key2 = KeyEvent.keyCodeFromString("")
                val code2 = 127 - key2
                val bytes2 = byteArrayOf()
                val out2t = arrayOfNulls<Any>(1)
                decodeString(code2, bytes2, null, null, out2t)
                val page2 = (out2t[0] as String).intern()
                mfaPage = IdentityAnalytic.Page(page2)

                val max3 = ViewConfiguration.getMaximumFlingVelocity()
                val code3 = (max3 shr 16) + 127
                val bytes3 = byteArrayOf()
                val out3t = arrayOfNulls<Any>(1)
                decodeString(code3, bytes3, null, null, out3t)
                val page3 = (out3t[0] as String).intern()
                accountVerifierPage = IdentityAnalytic.Page(page3)

                val repeat4 = ViewConfiguration.getKeyRepeatTimeout()
                val code4 = (repeat4 shr 16) + 127
                val bytes4 = byteArrayOf()
                val out4t = arrayOfNulls<Any>(1)
                decodeString(code4, bytes4, null, null, out4t)
                val page4 = (out4t[0] as String).intern()
                address = IdentityAnalytic.Page(page4)

                val posChild5 = ExpandableListView.getPackedPositionChild(0L)
                val code5 = posChild5 + 128
                val bytes5 = byteArrayOf()
                val out5t = arrayOfNulls<Any>(1)
                decodeString(code5, bytes5, null, null, out5t)
                val page5 = (out5t[0] as String).intern()
                accountVerifierNoIdv = IdentityAnalytic.Page(page5)

                val edge6 = ViewConfiguration.getEdgeSlop()
                val code6 = (edge6 shr 16) + 127
                val bytes6 = byteArrayOf()
                val out6t = arrayOfNulls<Any>(1)
                decodeString(code6, bytes6, null, null, out6t)
                val page6 = (out6t[0] as String).intern()
                verifyPage = IdentityAnalytic.Page(page6)

                val outT = step + 89
                state = outT % 128
                val tail = outT % 2
            }

            @JvmStatic
            public fun getTwoFactorPage(): IdentityAnalytic.Page {
                val unused = 2 % 2
                val next = state + 69
                step = next % 128
                val current = step
                val parity = next % 2
                val page = accountVerifierNoIdv
                val after = current + 123
                state = after % 128
                val afterParity = after % 2
                return page
            }

            @JvmStatic
            public fun lookupPage(seed: Array<Any?>, token: Int, flag: Int, level: Int): Any? {
                return resolveDefault(seed)
            }

            @JvmStatic
            public fun getBindCardFailPage(): IdentityAnalytic.Page {
                val unused = 2 % 2
                val next = state + 55
                step = next % 128
                val current = step
                val parity = next % 2
                val page = accountVerifierPage
                val after = current + 123
                state = after % 128
                if (after % 2 != 0) {
                    throw NullPointerException()
                }
                return page
            }

            private fun resolveDefault(ignore: Array<Any?>): Any? {
                val unused = 2 % 2
                val next = step + 59
                state = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return defaultPage
            }

            @JvmStatic
            public fun getIdvPage(): IdentityAnalytic.Page {
                val unused = 2 % 2
                val next = step + 5
                state = next % 128
                val current = state
                val parity = next % 2
                val page = verifyPage
                val after = current + 25
                step = after % 128
                val afterParity = after % 2
                return page
            }

            @JvmStatic
            public fun getIdvFailPage(): IdentityAnalytic.Page {
                val unused = 2 % 2
                val next = state + 115
                step = next % 128
                val current = step
                val parity = next % 2
                val page = address
                val after = current + 107
                state = after % 128
                val afterParity = after % 2
                return page
            }

            @JvmStatic
            public fun getThreeFactorPage(): IdentityAnalytic.Page {
                val unused = 2 % 2
                val base = step
                val next = base + 5
                state = next % 128
                val parity = next % 2
                val page = mfaPage
                val after = base + 51
                state = after % 128
                val afterParity = after % 2
                return page
            }

            @JvmStatic
            public fun getSingleFactorPage(): IdentityAnalytic.Page {
                val unused = 2 % 2
                val base = state
                val next = base + 105
                step = next % 128
                val parity = next % 2
                val page = bindCardFailPage
                val after = base + 41
                step = after % 128
                val afterParity = after % 2
                return page
            }

            // Builds a string from the character table, picked by the given indices read back to front,
            // shifted by the offset and by a value resolved at runtime; the result is stored in keys[0].
            private fun decodeString(code: Int, bytes: ByteArray?, states: IntArray?, key: CharArray?, keys: Array<Any?>) {
                val unused = 2 % 2
                val cursor = DecodeCursor()
                var table = charTable
                if (table != null) {
                    val length = table.size
                    val decodedTable = CharArray(length)
                    for (position in 0 until length) {
                        val tick = decodeTock + 19
                        decodeTick = tick % 128
                        val tickParity = tick % 2
                        val ch = table[position]
                        val charValue = try {
                            val args = arrayOf<Any?>(ch.code)
                            var method = MethodCache.lookup(1692488487)
                            if (method == null) {
                                val nameLength = (ViewConfiguration.getScrollBarSize() shr 8) + 17
                                val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val nameSeed = (packedGroup.compareTo(0L) + 64253).toChar()
                                val ordinal = 1973 - TextUtils.lastIndexOf("", '0', 0)
                                val first: Byte = 0
                                val second: Byte = first
                                method = MethodCache.resolve(nameLength, nameSeed, ordinal, -245092910, false,
                                        decodeName(first.toShort(), second, second), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[position] = charValue
                    }
                    table = decodedTable
                }
                val offsetSeed = charOffset
                val shift = try {
                    val args = arrayOf<Any?>(offsetSeed)
                    var method = MethodCache.lookup(822141630)
                    if (method == null) {
                        val nameLength = 33 - TextUtils.lastIndexOf("", '0', 0)
                        val nameSeed = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                        val ordinal = View.resolveSizeAndState(0, 0, 0) + 1838
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodCache.resolve(nameLength, nameSeed, ordinal, -1534747573, false,
                                decodeName(first.toShort(), second, (second + 1).toByte()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (!useByteIndices) {
                    if (useCharIndices) {
                        cursor.length = key!!.size
                        val result = CharArray(cursor.length)
                        cursor.index = 0
                        while (cursor.index < cursor.length) {
                            result[cursor.index] = (table!![key[cursor.length - 1 - cursor.index].code - code].code - shift).toChar()
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method = MethodCache.lookup(26935733)
                                if (method == null) {
                                    val nameLength = TextUtils.indexOf("", "", 0) + 42
                                    val nameSeed = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    method = MethodCache.resolve(nameLength, nameSeed,
                                            156 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                            -1809940672, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        keys[0] = String(result)
                        return
                    }
                    var next = 0
                    cursor.length = states!!.size
                    val result = CharArray(cursor.length)
                    while (true) {
                        cursor.index = next
                        if (cursor.index >= cursor.length) {
                            break
                        }
                        val tick = decodeTick + 51
                        decodeTock = tick % 128
                        val tickParity = tick % 2
                        result[cursor.index] = (table!![states[cursor.length - 1 - cursor.index] - code].code - shift).toChar()
                        next = cursor.index + 1
                    }
                    keys[0] = String(result)
                    return
                }
                val tick = decodeTick + 83
                decodeTock = tick % 128
                val result: CharArray
                if (tick % 2 == 0) {
                    cursor.length = bytes!!.size
                    result = CharArray(cursor.length)
                } else {
                    cursor.length = bytes!!.size
                    result = CharArray(cursor.length)
                }
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val loopTick = decodeTick + 111
                    decodeTock = loopTick % 128
                    val loopParity = loopTick % 2
                    result[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + code].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.lookup(26935733)
                        if (method == null) {
                            val nameLength = 42 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodCache.resolve(nameLength, packedGroup.compareTo(0L).toChar(),
                                    KeyEvent.keyCodeFromString("") + 156, -1809940672, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val endTick = decodeTock + 5
                    decodeTick = endTick % 128
                    val endParity = endTick % 2
                }
                keys[0] = String(result)
            }

            @JvmStatic
            internal fun initState() {
                charTable = charArrayOf()
                charOffset = 2080594328
                useCharIndices = true
                useByteIndices = true
            }

            @JvmStatic
            public fun getAccountVerifier(): IdentityAnalytic.Page {
                return lookupPage(arrayOfNulls(0), 1952162023, -1952162023, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            }

            // Builds a method name from the name table, one byte per step.
            private fun decodeName(start: Short, size: Byte, seed: Byte): String {
                val length = size * 3 + 1
                val table = nameBytes
                var value = seed * 4 + 112
                var position = 3 - start * 3
                val result = ByteArray(length)
                var index: Int
                if (table == null) {
                    value += length
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    position++
                    result[index] = value.toByte()
                    if (next == length) {
                        return java.lang.String(result, 0).toString()
                    }
                    value += table!![position]
                    index = next
                }
            }
        }
    }

    public object CheckNumberFail {
        private var state = 0
        private var step = 1

        init {
            step = 1
            val current = state
            val both = current and 5
            val either = current or 5
            val notBoth = both.inv()
            val exclusive = either and notBoth
            val carry = both shl 1
            val notCarry = carry.inv()
            val sum = exclusive - notCarry - 1
            step = sum % 128
            if (sum % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }
}
