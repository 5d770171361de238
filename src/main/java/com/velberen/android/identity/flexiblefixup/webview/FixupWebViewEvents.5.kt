package com.velberen.android.identity.flexiblefixup.webview

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.events.Event

import java.lang.reflect.Method

import runtime.DecodeCursor
import runtime.KeyedCursor
import runtime.MethodResolver

class FixupWebViewEvents {
    private var counter: Int = 0
    private var seedInt: Int = 0
    private var lastIndex: Int = 0
    private val decodeTable: ByteArray = byteArrayOf()
    private var label: String? = null
    private val token: String

    object WebView {
        private var stepBase: Int = 1
        private var stepState: Int = 0

        init {
            val step = stepBase + 36
            val mixed = step.inv() + (step shl 1)
            stepState = mixed % 128
            if (mixed % 2 != 0) {
                val fault = 89 / 0
            }
        }

        object Initialized {
            private var charSeed: CharArray? = null
            private var intSeed: Int = 0
            private var flagA: Boolean = false
            private var flagB: Boolean = false
            private val encodedBytes: ByteArray = byteArrayOf()
            private val cycleLength: Int = 218
            private var stateA: Int = 0
            private var stateB: Int = 1
            private var phaseIndex: Int = 0
            private var phaseNext: Int = 1

            init {
                initSeed()
                val step = phaseIndex + 29
                phaseNext = step % 128
                val parity = step % 2
            }

            @JvmStatic
            fun initializedEvent(): Event {
                val unused = 2 % 2
                val step = phaseNext + 9
                phaseIndex = step % 128
                val parity = step % 2
                val text = if (parity != 0) {
                    decodeChars(
                        115 shr TextUtils.getCapsMode("", 1, 1),
                        ByteArray(0),
                        null,
                        null
                    )
                } else {
                    decodeChars(
                        TextUtils.getCapsMode("", 0, 0) + 127,
                        ByteArray(0),
                        null,
                        null
                    )
                }
                val event = Companion.create(text.intern())
                val next = phaseNext + 99
                phaseIndex = next % 128
                if (next % 2 != 0) {
                    val fault = 25 / 0
                }
                return event
            }

            // Decodes a protected string; reflected helpers unmask the seed chars and the key and advance the cursor.
            private fun decodeChars(index: Int, bytes: ByteArray, ints: IntArray?, chars: CharArray?): String {
                val unused = 2 % 2
                val parcel = DecodeCursor()
                val seed = charSeed
                val decoded = if (seed != null) {
                    CharArray(seed.size).also { out ->
                        for (i in 0 until out.size) {
                            val step = stateA + 11
                            stateB = step % 128
                            val parity = step % 2
                            val c = seed[i]
                            out[i] = try {
                                ((MethodResolver.cached(1692488487)
                                    ?: MethodResolver.resolve(
                                        Color.red(0) + 17,
                                        (64253 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                        1974 - View.MeasureSpec.getMode(0),
                                        -245092910,
                                        false,
                                        decodeString(0, 0, 0),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )) as Method).invoke(null, c.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                } else null
                val keySeed = intSeed
                val key = try {
                    ((MethodResolver.cached(822141630)
                        ?: MethodResolver.resolve(
                            34 - TextUtils.getTrimmedLength(""),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            1837 - TextUtils.lastIndexOf("", '0', 0),
                            -1534747573,
                            false,
                            decodeString(0, 0, (0 + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )) as Method).invoke(null, keySeed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (flagB) {
                    return String(CharArray(bytes.size).also { out ->
                        parcel.length = out.size
                        parcel.index = 0
                        while (parcel.index < parcel.length) {
                            out[parcel.index] =
                                (decoded!![bytes[parcel.length - 1 - parcel.index] + index].code - key).toChar()
                            try {
                                ((MethodResolver.cached(26935733)
                                    ?: MethodResolver.resolve(
                                        42 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                                        Color.alpha(0).toChar(),
                                        157 - SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 },
                                        -1809940672,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(
                                            Any::class.java,
                                            Any::class.java
                                        )
                                    )) as Method).invoke(null, parcel, parcel)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    })
                } else if (flagA) {
                    val step = stateA + 19
                    stateB = step % 128
                    val out: CharArray
                    if (step % 2 == 0) {
                        parcel.length = chars!!.size
                        out = CharArray(parcel.length)
                        parcel.index = 1
                    } else {
                        parcel.length = chars!!.size
                        out = CharArray(parcel.length)
                        parcel.index = 0
                    }
                    while (parcel.index < parcel.length) {
                        out[parcel.index] =
                            (decoded!![chars!![parcel.length - 1 - parcel.index].code - index].code - key).toChar()
                        try {
                            ((MethodResolver.cached(26935733)
                                ?: MethodResolver.resolve(
                                    42 - (android.os.Process.myPid() shr 22),
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    156 - Color.alpha(0),
                                    -1809940672,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )) as Method).invoke(null, parcel, parcel)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val next = stateA + 31
                        stateB = next % 128
                        if (next % 2 == 0) {
                            val padding = 2 % 4
                        }
                    }
                    return String(out)
                } else {
                    return String(CharArray(ints!!.size).also { out ->
                        parcel.length = out.size
                        parcel.index = 0
                        val step = stateA + 123
                        stateB = step % 128
                        val parity = step % 2
                        while (parcel.index < parcel.length) {
                            out[parcel.index] =
                                (decoded!![ints[parcel.length - 1 - parcel.index] - index].code - key).toChar()
                            parcel.index++
                        }
                    })
                }
            }

            @JvmStatic
            internal fun initSeed() {
                charSeed = CharArray(0)
                intSeed = 2080594319
                flagA = true
                flagB = true
            }

            private fun decodeString(lengthBase: Short, offset: Int, base: Byte): String {
                var value = base * 4 + 112
                val span = lengthBase * 2
                val bytes = encodedBytes
                var position = offset * 3 + 4
                val result = ByteArray(1 - span)
                val last = 0 - span
                var writeIndex = -1
                if (bytes == null) {
                    value = position - value
                    position++
                }
                while (true) {
                    writeIndex++
                    result[writeIndex] = value.toByte()
                    if (writeIndex == last) {
                        // Each byte becomes the char with the same low 8 bits.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += -bytes[position]
                    position++
                }
            }
        }

        object BackNavigation {
            private var seedLong: Long = 0L
            private val encodedBytes: ByteArray = byteArrayOf()
            private val cycleLength: Int = 215
            private var stateA: Int = 0
            private var stateB: Int = 1
            private var phaseIndex: Int = 0
            private var phaseNext: Int = 1

            init {
                initSeed()
                val step = phaseIndex + 29
                phaseNext = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }

            @JvmStatic
            fun navigationEvent(): Event {
                val unused = 2 % 2
                val step = phaseIndex + 63
                phaseNext = step % 128
                val parity = step % 2
                val args = arrayOfNulls<Any>(1)
                prettyPrinted(
                    26501 - TextUtils.indexOf("", "", 0, 0),
                    charArrayOf(),
                    args
                )
                val event = Companion.create((args[0] as String).intern())
                val next = phaseIndex + 37
                phaseNext = next % 128
                val nextParity = next % 2
                return event
            }

            // Decodes a protected string into args[0]; reflected helpers unmask each char and advance the cursor.
            private fun prettyPrinted(
                index: Int,
                chars: CharArray,
                args: Array<Any?>
            ) {
                val unused = 2 % 2
                val lastTextAndClear = KeyedCursor()
                lastTextAndClear.key = index
                val length = chars.size
                val result = LongArray(length)
                lastTextAndClear.index = 0
                val step = stateA + 93
                stateB = step % 128
                val parity = step % 2
                while (true) {
                    if (lastTextAndClear.index >= chars.size) {
                        val out = CharArray(length)
                        lastTextAndClear.index = 0
                        while (lastTextAndClear.index < chars.size) {
                            val outStep = stateB + 35
                            stateA = outStep % 128
                            val outParity = outStep % 2
                            out[lastTextAndClear.index] = result[lastTextAndClear.index].toInt().toChar()
                            try {
                                ((MethodResolver.cached(-1318404086)
                                    ?: MethodResolver.resolve(
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 34,
                                        TextUtils.indexOf("", "", 0).toChar(),
                                        92 - Color.red(0),
                                        619691775,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(
                                            Any::class.java,
                                            Any::class.java
                                        )
                                    )) as Method).invoke(null, lastTextAndClear, lastTextAndClear)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        args[0] = String(out)
                        return
                    }
                    val charStep = stateA + 31
                    stateB = charStep % 128
                    val writeIndex = lastTextAndClear.index
                    val c = chars[lastTextAndClear.index]
                    if (charStep % 2 == 0) {
                        val value = try {
                            ((MethodResolver.cached(2141442286)
                                ?: MethodResolver.resolve(
                                    19 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let {
                                        if (it > 0.0) 1 else if (it == 0.0) 0 else -1
                                    },
                                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 61756).toChar(),
                                    722 - AndroidCharacter.getMirror('0').code,
                                    -366563813,
                                    false,
                                    decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Int::class.javaPrimitiveType!!,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )) as Method).invoke(null, c.code, lastTextAndClear, lastTextAndClear) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[writeIndex] = value xor (seedLong + -4924009305973202997L)
                        try {
                            ((MethodResolver.cached(-1318404086)
                                ?: MethodResolver.resolve(
                                    34 - TextUtils.indexOf("", ""),
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    91 - TextUtils.indexOf("", '0', 0, 0),
                                    619691775,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )) as Method).invoke(null, lastTextAndClear, lastTextAndClear)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val value = try {
                            ((MethodResolver.cached(2141442286)
                                ?: MethodResolver.resolve(
                                    19 - ExpandableListView.getPackedPositionForGroup(0).let {
                                        if (it < 0L) -1 else if (it == 0L) 0 else 1
                                    },
                                    (-16715460 - Color.rgb(0, 0, 0)).toChar(),
                                    TextUtils.indexOf("", '0', 0) + 675,
                                    -366563813,
                                    false,
                                    decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Int::class.javaPrimitiveType!!,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )) as Method).invoke(null, c.code, lastTextAndClear, lastTextAndClear) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // 0xbbaa679feebfdfcb as a signed long
                        result[writeIndex] = value xor (seedLong xor -0x4455986011402035L)
                        try {
                            ((MethodResolver.cached(-1318404086)
                                ?: MethodResolver.resolve(
                                    33 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    ExpandableListView.getPackedPositionForGroup(0).let {
                                        if (it < 0L) -1 else if (it == 0L) 0 else 1
                                    }.toChar(),
                                    93 - SystemClock.elapsedRealtimeNanos().let {
                                        if (it < 0L) -1 else if (it == 0L) 0 else 1
                                    },
                                    619691775,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )) as Method).invoke(null, lastTextAndClear, lastTextAndClear)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }

            @JvmStatic
            internal fun initSeed() {
                seedLong = -7136853446981272719L
            }

            private fun decodeString(base: Short, count: Int, offset: Int): String {
                var value = base * 4 + 117
                val length = count * 3 + 1
                val bytes = encodedBytes
                var position = 4 - offset * 2
                val result = ByteArray(length)
                var writeIndex = 0
                if (bytes == null) {
                    value = length + -position
                    position++
                }
                while (true) {
                    val nextIndex = writeIndex + 1
                    result[writeIndex] = value.toByte()
                    if (nextIndex == length) {
                        // Each byte becomes the char with the same low 8 bits.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += -bytes[position]
                    position++
                    writeIndex = nextIndex
                }
            }
        }
    }
}
