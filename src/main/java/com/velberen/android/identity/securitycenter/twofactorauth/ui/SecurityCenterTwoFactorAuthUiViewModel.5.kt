package com.velberen.android.identity.securitycenter.twofactorauth.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffects

import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import runtime.DecodeCursor
import runtime.MethodCache

class SecurityCenterTwoFactorAuthUiViewModel : StateFlowViewModelWithSideEffects {

    private lateinit var sideEffects: Flow<SideEffect>
    private lateinit var stateFlow: StateFlow<State>

    sealed class Intention {

        object TurnOffSuccessPageView : Intention() {

            private val decodeTable: ByteArray? = byteArrayOf()
            private val decodeOffset: Int = 151

            private var pageIndex: Int = 0
            private var pageCounter: Int = 1
            private var slotIndex: Int = 0
            private var slotNext: Int = 1

            private var isNull: Boolean = false
            private var char2Boolean: Boolean = false
            private var isPublic: Int = 0
            private var toCharArray: CharArray? = null

            init {
                initState()
                val step = slotNext + 47
                slotIndex = step % 128
                val parity = step % 2
            }

            // Decodes an encoded string and stores it in result[0].
            private fun buildString(
                key: Int,
                bytes: ByteArray,
                ints: IntArray?,
                chars: CharArray?,
                result: Array<Any?>
            ) {
                val zero = 2 % 2
                val cursor = DecodeCursor()
                var table: CharArray? = toCharArray
                if (table != null) {
                    val step = pageIndex + 7
                    pageCounter = step % 128
                    val parity = step % 2
                    val length = table.size
                    val decoded = CharArray(length)
                    for (index in 0 until length) {
                        val c = table[index]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(c.code)
                            var method: Any? = MethodCache.lookup(1692488487)
                            if (method == null) {
                                val first = 17 - Drawable.resolveOpacity(0, 0)
                                val marker = (64253 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                val third = TextUtils.indexOf("", "") + 1974
                                val base: Byte = -1
                                val start = (-base).toByte()
                                method = MethodCache.resolve(
                                    first, marker, third, -245092910, false,
                                    decodeText(base.toShort(), start.toInt(), (start - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    }
                    table = decoded
                }
                val keyValue = isPublic
                val intValue: Int
                try {
                    val args = arrayOf<Any?>(keyValue)
                    var method: Any? = MethodCache.lookup(822141630)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val first = 34 - when {
                            packedPositionForGroup < 0L -> -1
                            packedPositionForGroup == 0L -> 0
                            else -> 1
                        }
                        val minVolume = AudioTrack.getMinVolume()
                        val marker = (when {
                            minVolume > 0.0f -> 1
                            minVolume == 0.0f -> 0
                            else -> -1
                        }).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val third = when {
                            packedPositionForChild < 0L -> -1
                            packedPositionForChild == 0L -> 0
                            else -> 1
                        } + 1839
                        val base: Byte = -1
                        val start = (base + 1).toByte()
                        method = MethodCache.resolve(
                            first, marker, third, -1534747573, false,
                            decodeText(base.toShort(), start.toInt(), start.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    intValue = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (char2Boolean) {
                    val step = pageCounter + 113
                    pageIndex = step % 128
                    val decoded: CharArray
                    if (step % 2 != 0) {
                        cursor.length = bytes.size
                        decoded = CharArray(cursor.length)
                    } else {
                        cursor.length = bytes.size
                        decoded = CharArray(cursor.length)
                    }
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] =
                            (table!![bytes[cursor.length - 1 - cursor.index] + key].code - intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MethodCache.lookup(26935733)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = MethodCache.resolve(
                                    when {
                                        uptimeMillis < 0L -> -1
                                        uptimeMillis == 0L -> 0
                                        else -> 1
                                    } + 41,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                    156 - Color.argb(0, 0, 0, 0), -1809940672, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result[0] = String(decoded)
                    return
                }
                if (isNull) {
                    cursor.length = chars!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - key].code - intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MethodCache.lookup(26935733)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    Color.alpha(0) + 42,
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    156 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), -1809940672,
                                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val step = pageIndex + 13
                        pageCounter = step % 128
                        val parity = step % 2
                    }
                    result[0] = String(decoded)
                    return
                }
                var next = 0
                cursor.length = ints!!.size
                val decoded = CharArray(cursor.length)
                while (true) {
                    cursor.index = next
                    if (cursor.index >= cursor.length) {
                        break
                    }
                    decoded[cursor.index] =
                        (table!![ints[cursor.length - 1 - cursor.index] - key].code - intValue).toChar()
                    next = cursor.index + 1
                }
                result[0] = String(decoded)
            }

            internal fun initState() {
                toCharArray = charArrayOf()
                isPublic = 2080594340
                isNull = true
                char2Boolean = true
            }

            override fun toString(): String {
                val zero = 2 % 2
                val step = slotIndex + 15
                slotNext = step % 128
                val decoded: Any?
                if (step % 2 == 0) {
                    val key = View.MeasureSpec.makeMeasureSpec(1, 1) + 55
                    val bytes = byteArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    buildString(key, bytes, null, null, result)
                    decoded = result[0]
                } else {
                    val key = 127 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val bytes = byteArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    buildString(key, bytes, null, null, result)
                    decoded = result[0]
                }
                return (decoded as String).intern()
            }

            override fun hashCode(): Int {
                val zero = 2 % 2
                val current = slotIndex
                val first = current + 35
                slotNext = first % 128
                val parity = first % 2
                val second = current + 91
                slotNext = second % 128
                if (second % 2 == 0) {
                    throw NullPointerException()
                }
                return 411472367
            }

            override fun equals(other: Any?): Boolean {
                val zero = 2 % 2
                val no = false
                if (this === other) {
                    val step = slotNext + 81
                    var next = step % 128
                    slotIndex = next
                    val same = if (step % 2 == 0) true else no
                    next += 55
                    slotNext = next % 128
                    val parity = next % 2
                    return same
                }
                if (other !is TurnOffSuccessPageView) {
                    val step = slotNext + 25
                    slotIndex = step % 128
                    val parity = step % 2
                    return false
                }
                return true
            }

            // Builds a lookup name from the decode table.
            private fun decodeText(base: Short, start: Int, count: Int): String {
                val last = count * 4
                val table = decodeTable
                var value = 116 - start * 4
                var position = base + 4
                val out = ByteArray(last + 1)
                var index = -1
                if (table == null) {
                    value = position + -value
                }
                while (true) {
                    index++
                    out[index] = value.toByte()
                    if (index == last) {
                        return String(CharArray(out.size) { i -> (out[i].toInt() and 0xFF).toChar() })
                    }
                    position++
                    value += -table!![position]
                }
            }
        }
    }

    companion object {
        private var instanceCounter = 0
        private var debugCounter = 1
    }
}
