package com.velberen.android.identity.challenge

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.MethodRegistry
import runtime.PositionHolder

class Division private constructor(@JvmField var value: String) {

    override fun toString(): String {
        var i = 2 % 2
        var i1 = flagA + 19
        flagB = i1 % 128
        i = i1 % 2
        val str = value
        var i2 = 57 / i
        i1 = flagB + 59
        flagA = i1 % 128
        i = i1 % 2
        return str
    }

    override fun hashCode(): Int {
        var i = 2 % 2
        var i1 = flagA + 113
        flagB = i1 % 128
        i = i1 % 2
        val result = value.hashCode()
        i1 = flagB + 103
        flagA = i1 % 128
        i = i1 % 2
        if (i != 0) {
            val i2 = 96 / 0
        }
        return result
    }

    override operator fun equals(other: Any?): Boolean {
        var i = 2 % 2
        val i1 = flagA + 99
        var i2 = i1 % 128
        flagB = i2
        i = i1 % 2
        if (this === other) {
            i2 += 35
            val i4 = i2 % 128
            flagA = i4
            i = i2 % 2
            val i6 = i4 + 19
            flagB = i6 % 128
            i = i6 % 2
            return true
        } else if (other is Division) {
            return value == other.value
        } else {
            i2 += 55
            flagA = i2 % 128
            i = i2 % 2
            return false
        }
    }

    companion object {
        private val encodedBytes: ByteArray = ByteArray(0)
        private val seedConstant: Int = 80
        private var rotorIndex: Int = 0
        private var rotorStep: Int = 1
        private var flagA: Int = 0
        private var flagB: Int = 1
        private var keyHead: Char = '\u0000'
        private var keyMid: Char = '\u0000'
        private var keyEnd: Char = '\u0000'
        private var keyTail: Char = '\u0000'

        init {
            initKeys()
        }

        @JvmField
        val instance: Division = Division(
            decodeChars(8 - TextUtils.lastIndexOf("", '0', 0, 0), CharArray(0)).intern()
        )

        init {
            val i1 = flagA + 101
            flagB = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Each pair of chars runs through up to 16 rounds of a reflectively loaded round function.
        private fun decodeChars(i: Int, cArr: CharArray): String {
            var i3 = 2 % 2
            val cursor = PositionHolder()
            val result = CharArray(cArr.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < cArr.size) {
                val i1 = rotorIndex + 117
                rotorStep = i1 % 128
                i3 = i1 % 2
                var numConst: Int = 58224
                var i4: Int
                if (i3 == 0) {
                    block[1] = cArr[cursor.position]
                    block[1] = cArr[cursor.position]
                    i4 = 1
                } else {
                    block[0] = cArr[cursor.position]
                    block[1] = cArr[cursor.position + 1]
                    i4 = 0
                }
                while (true) {
                    if (i4 < 16) {
                        val i5 = rotorStep + 97
                        rotorIndex = i5 % 128
                        i3 = i5 % 2
                        val c = block[1]
                        val c1 = block[0]
                        val i8 = (c1.code + numConst) xor
                            ((c1.code shl 4) + (keyHead.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                        val i9 = c1.code ushr 5
                        val c2 = keyEnd
                        val charValue = try {
                            val args = arrayOf<Any>(c.code, i8, i9, c2.code)
                            var method: Any? = MethodRegistry.lookup(-20413153)
                            if (method == null) {
                                val i10 = 34 - TextUtils.indexOf("", '0', 0)
                                val i11 = 695 - ExpandableListView.getPackedPositionGroup(0L)
                                val c3 = (Process.getGidForName("") + 10529).toChar()
                                val b = encodedBytes[0]
                                method = MethodRegistry.resolve(
                                    i10, i11, c3, 436327759, false,
                                    decodeString(b, b.toShort(), b),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw unwrapCause(e)
                        }
                        block[1] = charValue
                        val c3 = block[0]
                        val i10 = (charValue.code + numConst) xor
                            ((charValue.code shl 4) + (keyTail.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                        val i11 = charValue.code ushr 5
                        val c4 = keyMid
                        val charValue1 = try {
                            val args = arrayOf<Any>(c3.code, i10, i11, c4.code)
                            var method: Any? = MethodRegistry.lookup(-20413153)
                            if (method == null) {
                                val i12 = 35 - TextUtils.getTrimmedLength("")
                                val i13 = KeyEvent.getModifierMetaStateMask().toByte() + 696
                                val c5 = (10528 - TextUtils.getOffsetAfter("", 0)).toChar()
                                val b = encodedBytes[0]
                                method = MethodRegistry.resolve(
                                    i12, i13, c5, 436327759, false,
                                    decodeString(b, b.toShort(), b),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw unwrapCause(e)
                        }
                        block[0] = charValue1
                        numConst -= 40503
                        i4++
                        val i12 = rotorIndex + 21
                        rotorStep = i12 % 128
                        i3 = i12 % 2
                    } else {
                        result[cursor.position] = block[0]
                        result[cursor.position + 1] = block[1]
                        try {
                            val args = arrayOf<Any>(cursor, cursor)
                            var method: Any? = MethodRegistry.lookup(180711233)
                            if (method == null) {
                                val i6 = 25 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val i7 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1809
                                val c = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                val b = encodedBytes[0]
                                val b1 = b
                                method = MethodRegistry.resolve(
                                    i6, i7, c, -301187311, false,
                                    decodeString(b1, (b1 + 1).toByte().toShort(), b),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw unwrapCause(e)
                        }
                        break
                    }
                }
            }
            return String(result, 0, i)
        }

        private fun initKeys() {
            keyTail = '\u5693'
            keyMid = '\u90a4'
            keyHead = '\u61e3'
            keyEnd = '\u1a7f'
        }

        private fun decodeString(b: Byte, s: Short, b2: Byte): String {
            var i2 = s + 98
            val bytes: ByteArray? = encodedBytes
            val i1 = b2 * 3
            var i3 = 4 - b * 4
            val bArr = ByteArray(1 - i1)
            val last = 0 - i1
            var i = -1
            if (bytes == null) {
                i2 = last + i2
            }
            while (true) {
                i++
                bArr[i] = i2.toByte()
                if (i == last) {
                    return String(bArr, Charsets.ISO_8859_1)
                }
                i3++
                i2 += bytes!![i3]
            }
        }

        private fun unwrapCause(exc: Throwable): Throwable {
            return exc.cause ?: exc
        }
    }
}
