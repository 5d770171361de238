package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.actionOf
import com.velberen.android.identity.analytics.internal.pageOf
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.ui.internal.obfuscate.EntryChecks
import com.velberen.android.identity.challenge.ui.internal.obfuscate.Navigation

import java.lang.reflect.Method

import guard.CipherState
import guard.MethodCache

object AnalyticConstants {

    object ContactPointsPhone : ContactPoints(Navigation.Destination.PhoneDestination.create().toAnalytic())

    /** Maps the contact point type to its analytic contact point. */
    @JvmStatic
    fun resolveContactPoints(contPoint: PhoneOrEmail): ContactPoints = when (contPoint) {
        PhoneOrEmail.Phone -> ContactPointsPhone
        PhoneOrEmail.Email -> ContactPointsEmail
    }

    /** Builds the funnel page named after the given analytic. */
    @JvmStatic
    fun funnelPage(analytic: IdentityAnalytic): IdentityAnalytic =
        pageOf(Funnel.Page.root(), analytic.name)

    object BackPress {
        private var keyWidth = '\u0000'
        private var keyTable: CharArray? = null
        private val nameBytes = byteArrayOf()
        private const val SEED = 165
        private var decodeCount = 0
        private var pairCount = 1

        init {
            loadKey()
        }

        @JvmStatic
        fun createAction(intentResolverTarget: Navigation.Destination?, backPress: List<Navigation.Entry>): IdentityAnalytic.Action {
            val name: String
            if (EntryChecks.hasEntries(backPress)) {
                val factor = (35 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
                val length = PointF.length(0.0f, 0.0f)
                val size = 4 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                val result = arrayOfNulls<Any>(1)
                decode(factor, size, charArrayOf(), result)
                name = (result[0] as String).intern()
            } else {
                val factor = (16 - Color.red(0)).toByte()
                val size = 4 - (ViewConfiguration.getTouchSlop() shr 8)
                val result = arrayOfNulls<Any>(1)
                decode(factor, size, charArrayOf(), result)
                name = (result[0] as String).intern()
            }
            return actionOf(intentResolverTarget.toAnalytic(), name)
        }

        /**
         * Decodes [length] characters of [input] pair by pair against the key table
         * and stores the resulting string in out[0].
         */
        private fun decode(factor: Byte, length: Int, input: CharArray, out: Array<Any?>) {
            val state = CipherState()
            var table = keyTable
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val symbol = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(symbol.code)
                        var method = MethodCache.lookup(-1303040152)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val seed = 41 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            val asFloat = TypedValue.complexToFloat(0)
                            val key = (60273 - (if (asFloat > 0.0f) 1 else if (asFloat == 0.0f) 0 else -1)).toChar()
                            val offset = TextUtils.getCapsMode("", 0, 0) + 961
                            val countByte: Byte = 0
                            val startByte = (countByte - 1).toByte()
                            method = MethodCache.load(seed, key, offset, 667963805, false,
                                methodName(countByte, startByte.toShort(), (startByte + 1).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                table = decoded
            }

            val widthKey = keyWidth
            val columns = try {
                val args = arrayOf<Any?>(widthKey.code)
                var method = MethodCache.lookup(-1303040152)
                if (method == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val seed = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 40
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val key = (60274 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                    val offset = 961 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val countByte: Byte = 0
                    val startByte = (countByte - 1).toByte()
                    method = MethodCache.load(seed, key, offset, 667963805, false,
                        methodName(countByte, startByte.toShort(), (startByte + 1).toByte()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val output = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                val step = pairCount + 5
                decodeCount = step % 128
                if (step % 2 != 0) {
                    pairEnd = length + 52
                    output[pairEnd] = (input[pairEnd].code * factor).toChar()
                } else {
                    pairEnd = length - 1
                    output[pairEnd] = (input[pairEnd].code - factor).toChar()
                }
            } else {
                pairEnd = length
            }

            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    pairCount = (decodeCount + 107) % 128
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - factor).toChar()
                        output[state.index + 1] = (state.second.code - factor).toChar()
                    } else {
                        val column = try {
                            val args = arrayOf<Any?>(state, state, columns.code, state, state, columns.code,
                                state, state, columns.code, state, state, columns.code, state)
                            var method = MethodCache.lookup(1318008602)
                            if (method == null) {
                                val seed = 28 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                val key = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                                val offset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 933
                                val countByte: Byte = 0
                                val startByte = (countByte - 1).toByte()
                                method = MethodCache.load(seed, key, offset, -620082705, false,
                                    methodName(countByte, startByte.toShort(), (startByte.toInt() and 5).toByte()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            val position = try {
                                val args = arrayOf<Any?>(state, state, columns.code, columns.code, state, state,
                                    columns.code, columns.code, state, columns.code, state)
                                var method = MethodCache.lookup(-1161230839)
                                if (method == null) {
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    val seed = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 30
                                    val key = ((android.os.Process.myPid() shr 22) + 58468).toChar()
                                    val offset = 567 - TextUtils.lastIndexOf("", '0', 0, 0)
                                    val countByte: Byte = 0
                                    method = MethodCache.load(seed, key, offset, 793540860, false,
                                        methodName(countByte, (countByte - 1).toByte().toShort(), nameBytes.size.toByte()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * columns.code + state.secondColumn
                            output[state.index] = table!![position]
                            output[state.index + 1] = table[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            decodeCount = (pairCount + 33) % 128
                            state.firstColumn = (state.firstColumn + columns.code - 1) % columns.code
                            state.secondColumn = (state.secondColumn + columns.code - 1) % columns.code
                            val firstPosition = state.firstRow * columns.code + state.firstColumn
                            val secondPosition = state.secondRow * columns.code + state.secondColumn
                            output[state.index] = table!![firstPosition]
                            output[state.index + 1] = table[secondPosition]
                            decodeCount = (pairCount + 15) % 128
                        } else {
                            val firstPosition = state.firstRow * columns.code + state.secondColumn
                            val secondPosition = state.secondRow * columns.code + state.firstColumn
                            output[state.index] = table!![firstPosition]
                            output[state.index + 1] = table[secondPosition]
                        }
                    }
                    state.index += 2
                }
            }

            for (position in 0 until length) {
                output[position] = (output[position].code xor 0x359a).toChar()
            }
            out[0] = String(output)
        }

        private fun loadKey() {
            keyTable = charArrayOf()
            keyWidth = '\u26f8'
        }

        /** Builds the name of a reflectively loaded method from [nameBytes]. */
        private fun methodName(count: Byte, start: Short, seed: Byte): String {
            var position = start + 4
            val source = nameBytes
            var value = seed + 109
            val size = count * 2 + 1
            val result = ByteArray(size)
            var written: Int
            if (source == null) {
                value += -size
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    return java.lang.String(result, 0).toString()
                }
                position++
                value += -source[position]
                written = next
            }
        }
    }
}
