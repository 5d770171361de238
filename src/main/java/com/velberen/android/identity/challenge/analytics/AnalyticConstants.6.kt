package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

import java.lang.reflect.Method

import runtime.DecodeState
import runtime.MethodCache

object AnalyticConstants {

    private var constantsTick = 0

    private var constantsTock = 0

    class CheckNumberFail {

        companion object {

            private var failTick = 0
        }

        object Page {

            private var encodedChars: CharArray? = null

            private val decodeTable = byteArrayOf()

            private val decodeSeed = 153

            private var decodeTick = 0

            private var decodeTock = 1

            private var pageTick = 0

            private var pageTock = 1

            private val cachedPage: IdentityAnalytic.Page

            init {
                loadEncodedChars()
                val out = arrayOfNulls<Any>(1)
                decode(true, byteArrayOf(), intArrayOf(), out)
                val name = (out[0] as String).intern()
                cachedPage = IdentityAnalytic.Page(name)
                val next = pageTick + 121
                pageTock = next % 128
            }

            @JvmStatic
            fun page(): IdentityAnalytic.Page {
                val first = pageTock + 51
                pageTick = first % 128
                val page = cachedPage
                val second = pageTick + 101
                pageTock = second % 128
                return page
            }

            // Rebuilds a string from the encoded characters: each character goes through a
            // reflectively loaded transform, then the result is sliced, rotated, optionally
            // reversed and shifted as described by the layout values.
            private fun decode(reverse: Boolean, mask: ByteArray?, layout: IntArray, out: Array<Any?>) {
                val state = DecodeState()
                val offset = layout[0]
                val length = layout[1]
                val shift = layout[2]
                val rotation = layout[3]
                var chars = encodedChars
                if (chars != null) {
                    val count = chars.size
                    val translated = CharArray(count)
                    var index = 0
                    while (index < count) {
                        val step = decodeTock + 17
                        decodeTick = step % 128
                        if (step % 2 != 0) {
                            val current = chars[index]
                            val value = try {
                                val args = arrayOf<Any?>(current.code)
                                var method = MethodCache.lookup(-1091839083)
                                if (method == null) {
                                    method = MethodCache.load(
                                        15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                        553 - (ViewConfiguration.getScrollBarSize() shr 8),
                                        728671584, false, methodName(-1, 0, 0),
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            translated[index] = value
                            continue
                        }
                        val current = chars[index]
                        val value = try {
                            val args = arrayOf<Any?>(current.code)
                            var method = MethodCache.lookup(-1091839083)
                            if (method == null) {
                                method = MethodCache.load(
                                    14 - ExpandableListView.getPackedPositionChild(0L),
                                    (MotionEvent.axisFromString("") + 1).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 553,
                                    728671584, false, methodName(-1, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        translated[index] = value
                        index++
                    }
                    chars = translated
                }
                var result = CharArray(length)
                System.arraycopy(chars, offset, result, 0, length)
                if (mask != null) {
                    val step = decodeTock + 41
                    decodeTick = step % 128
                    val mixed: CharArray
                    var previous: Char
                    if (step % 2 != 0) {
                        mixed = CharArray(length)
                        state.index = 1
                        previous = '\u0001'
                    } else {
                        mixed = CharArray(length)
                        state.index = 0
                        previous = '\u0000'
                    }
                    while (state.index < length) {
                        if (mask[state.index].toInt() == 1) {
                            val position = state.index
                            val current = result[state.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodCache.lookup(1173149903)
                                if (method == null) {
                                    method = MethodCache.load(
                                        TextUtils.getTrimmedLength("") + 24,
                                        (49294 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                        Color.alpha(0) + 693,
                                        -798382534, false, methodName(-1, 0, decodeTable.size.toByte().toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = value
                        } else {
                            val position = state.index
                            val current = result[state.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodCache.lookup(-748522295)
                                if (method == null) {
                                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    method = MethodCache.load(
                                        19 - (android.os.Process.myPid() shr 22),
                                        ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 61755).toChar(),
                                        AndroidCharacter.getMirror('0').code + 626,
                                        1189546556, false, methodName(-1, 0, 2),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = value
                        }
                        previous = mixed[state.index]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.lookup(-164207039)
                            if (method == null) {
                                method = MethodCache.load(
                                    60 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1408,
                                    1672681652, false, methodName(-1, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result = mixed
                }
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
                if (reverse) {
                    val step = decodeTick + 5
                    decodeTock = step % 128
                    val reversed = CharArray(length)
                    var next = 0
                    while (true) {
                        state.index = next
                        if (state.index >= length) {
                            break
                        }
                        val spin = decodeTock + 27
                        decodeTick = spin % 128
                        reversed[state.index] = result[length - state.index - 1]
                        next = state.index + 1
                    }
                    result = reversed
                }
                if (shift > 0) {
                    var next = 0
                    while (true) {
                        state.index = next
                        if (state.index >= length) {
                            break
                        }
                        result[state.index] = (result[state.index].code - layout[2]).toChar()
                        next = state.index + 1
                    }
                }
                val text = String(result)
                val step = decodeTick + 3
                decodeTock = step % 128
                out[0] = text
            }

            internal fun loadEncodedChars() {
                encodedChars = charArrayOf()
            }

            // Builds the name of a reflectively loaded method from the decode table.
            private fun methodName(offset: Int, halfLength: Short, seed: Short): String {
                val last = halfLength * 2
                var position = offset + 4
                val table = decodeTable
                var value = seed + 101
                val out = ByteArray(last + 1)
                var index: Int
                if (table == null) {
                    index = 0
                    value = -position + value
                } else {
                    index = 0
                }
                while (true) {
                    out[index] = value.toByte()
                    if (index == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    position++
                    val delta = table[position]
                    index++
                    value = -delta + value
                }
            }
        }
    }

    open class ContactPoints(parent: IdentityAnalytic.Page) {

        private val page = ContactPointsPage(parent)

        private val action = ContactPointsAction(page)

        fun page(): ContactPointsPage {
            return dispatch(arrayOf(this), 1347470790, -1347470790, System.identityHashCode(this)) as ContactPointsPage
        }

        fun action(): ContactPointsAction {
            return dispatch(arrayOf(this), -157920894, 157920895, System.identityHashCode(this)) as ContactPointsAction
        }

        companion object {

            private var pointsTick = 0

            private var pointsTock = 1

            private fun actionOf(args: Array<Any?>): Any? {
                val points = args[0] as ContactPoints
                val step = pointsTock + 9
                pointsTick = step % 128
                val parity = step % 2
                val action = points.action
                if (parity != 0) {
                    throw NullPointerException()
                }
                return action
            }

            // Picks the page or the action accessor from the given selector values.
            @JvmStatic
            fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
                val inverted = second.inv()
                return if (first * -167 + second * -167 + ((first.inv() or inverted).inv() or (inverted or third).inv()) * 336 +
                    ((second or first).inv() or (first or third).inv()) * -168 +
                    ((first or third.inv()).inv() or inverted) * 168 != 1
                ) pageOf(args) else actionOf(args)
            }

            private fun pageOf(args: Array<Any?>): Any? {
                val points = args[0] as ContactPoints
                val base = pointsTock
                val step = base + 11
                pointsTick = step % 128
                val page = points.page
                val next = base + 87
                pointsTick = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return page
            }
        }

        class ContactPointsAction(pcpPage: ContactPointsPage) {

            private lateinit var cancelAction: IdentityAnalytic.Action

            private lateinit var helpAction: IdentityAnalytic.Action

            private lateinit var overviewAction: IdentityAnalytic.Action

            private lateinit var settingsAction: IdentityAnalytic.Action

            private lateinit var doneAction: IdentityAnalytic.Action

            private lateinit var editAction: IdentityAnalytic.Action

            private lateinit var resendAction: IdentityAnalytic.Action

            private lateinit var retryAction: IdentityAnalytic.Action

            private lateinit var nextAction: IdentityAnalytic.Action

            private lateinit var startAction: IdentityAnalytic.Action

            private lateinit var backAction: IdentityAnalytic.Action

            companion object {

                private val decodeTable = byteArrayOf()

                private val decodeSeed = 20

                private var decodeTick = 0

                private var decodeTock = 1

                private var actionTick = 0

                private var actionTock = 1

                private var decodeKey = 937157152
            }
        }
    }
}
