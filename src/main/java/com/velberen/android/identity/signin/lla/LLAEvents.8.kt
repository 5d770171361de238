package com.velberen.android.identity.signin.lla

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import java.lang.reflect.Method
import support.DecodeCursor
import support.KeyStreamState
import support.MethodCache

class LLAEvents {
    class LLAKeyPair {
        object Expiries {
            private var expiryCount = 0
            private var expiryIndex = 1

            init {
                val value = expiryCount
                val flipped = value and 0x47.inv() or (value.inv() and 0x47)
                val carry = (value and 0x47) shl 1
                val sum = (flipped xor carry) + ((carry and flipped) shl 1)
                expiryIndex = sum % 128
                val parity = sum % 2
            }

            object Failure {
                private var charTable: CharArray? = null
                private val encodedBytes: ByteArray = byteArrayOf()
                private val decodeLength: Int
                private var counterA: Int
                private var counterB: Int
                private var flowState: Int
                private var flowToken: Int

                init {
                    decodeLength = 255
                    counterA = 0
                    counterB = 1
                    flowState = 0
                    flowToken = 1
                    initCharTable()
                    val step = flowToken + 121
                    flowState = step % 128
                    val stepParity = step % 2
                }

                @JvmStatic
                fun event(): Event {
                    val zero = 2 % 2
                    val step = flowState + 1
                    flowToken = step % 128
                    val decoded: Any?
                    if (step % 2 == 0) {
                        val mask = byteArrayOf()
                        val params = intArrayOf()
                        val result = arrayOfNulls<Any>(1)
                        decodeChars(false, mask, params, result)
                        decoded = result[0]
                    } else {
                        val mask = byteArrayOf()
                        val params = intArrayOf()
                        val result = arrayOfNulls<Any>(1)
                        decodeChars(true, mask, params, result)
                        decoded = result[0]
                    }
                    return LLAEvents.eventFor((decoded as String).intern())
                }

                // Rebuilds a string from the char table: optional per-char mask transform,
                // rotation, reversal and subtraction of a fixed delta.
                private fun decodeChars(reverse: Boolean, mask: ByteArray?, params: IntArray, result: Array<Any?>) {
                    try {
                        val zero = 2 % 2
                        val cursor = DecodeCursor()
                        val start = params[0]
                        val count = params[1]
                        val delta = params[2]
                        val rotation = params[3]
                        var table = charTable
                        if (table != null) {
                            val length = table.size
                            val converted = CharArray(length)
                            for (index in 0 until length) {
                                val ch = table[index]
                                val charValue: Char
                                try {
                                    val args = arrayOf<Any?>(ch.code)
                                    // Methods are looked up by id and resolved reflectively on first use.
                                    var method = MethodCache.lookup(-1091839083)
                                    if (method == null) {
                                        val pointLength = PointF.length(0.0f, 0.0f)
                                        val lookupSize = 15 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                                        val lookupKey = View.getDefaultSize(0, 0).toChar()
                                        val lookupOffset = 553 - (android.os.Process.myPid() shr 22)
                                        val b: Byte = 0
                                        val base = b
                                        method = MethodCache.resolve(lookupSize, lookupKey, lookupOffset, 728671584, false, decryptString(b.toShort(), base.toShort(), base.toShort()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                                    }
                                    charValue = (method as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                converted[index] = charValue
                            }
                            val step = counterA + 103
                            counterB = step % 128
                            val stepParity = step % 2
                            table = converted
                        }
                        var chars = CharArray(count)
                        System.arraycopy(table, start, chars, 0, count)
                        if (mask != null) {
                            val masked = CharArray(count)
                            cursor.index = 0
                            var previous = '\u0000'
                            while (cursor.index < count) {
                                val step = counterA + 91
                                counterB = step % 128
                                if (if (step % 2 == 0) mask[cursor.index].toInt() == 0 else mask[cursor.index].toInt() == 1) {
                                    val position = cursor.index
                                    val current = chars[cursor.index]
                                    val charValue: Char
                                    try {
                                        val args = arrayOfNulls<Any>(2)
                                        args[1] = previous.code
                                        args[0] = current.code
                                        var method = MethodCache.lookup(1173149903)
                                        if (method == null) {
                                            val lookupSize = 24 - Color.green(0)
                                            val lookupKey = (49294 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                            val lookupOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 693
                                            val b: Byte = 0
                                            method = MethodCache.resolve(lookupSize, lookupKey, lookupOffset, -798382534, false, decryptString(b.toShort(), b.toShort(), encodedBytes.size.toByte().toShort()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                                        }
                                        charValue = (method as Method).invoke(null, *args) as Char
                                    } catch (e: Throwable) {
                                        val cause = e.cause
                                        if (cause != null) {
                                            throw cause
                                        }
                                        throw e
                                    }
                                    masked[position] = charValue
                                } else {
                                    val position = cursor.index
                                    val current = chars[cursor.index]
                                    val charValue: Char
                                    try {
                                        val args = arrayOfNulls<Any>(2)
                                        args[1] = previous.code
                                        args[0] = current.code
                                        var method = MethodCache.lookup(-748522295)
                                        if (method == null) {
                                            val lookupSize = (ViewConfiguration.getEdgeSlop() shr 16) + 19
                                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                            val lookupKey = (61757 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                                            val lookupOffset = -16776542 - Color.rgb(0, 0, 0)
                                            val b: Byte = 0
                                            val base = b
                                            method = MethodCache.resolve(lookupSize, lookupKey, lookupOffset, 1189546556, false, decryptString(b.toShort(), base.toShort(), (base + 2).toByte().toShort()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                                        }
                                        charValue = (method as Method).invoke(null, *args) as Char
                                    } catch (e: Throwable) {
                                        val cause = e.cause
                                        if (cause != null) {
                                            throw cause
                                        }
                                        throw e
                                    }
                                    masked[position] = charValue
                                    val nextStep = counterA + 5
                                    counterB = nextStep % 128
                                    val nextParity = nextStep % 2
                                }
                                previous = masked[cursor.index]
                                try {
                                    val args = arrayOf<Any?>(cursor, cursor)
                                    var method = MethodCache.lookup(-164207039)
                                    if (method == null) {
                                        val lookupSize = 60 - Color.blue(0)
                                        val scrollFriction = ViewConfiguration.getScrollFriction()
                                        val lookupKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                                        val lookupOffset = 1408 - Color.argb(0, 0, 0, 0)
                                        val b: Byte = 0
                                        val base = b
                                        method = MethodCache.resolve(lookupSize, lookupKey, lookupOffset, 1672681652, false, decryptString(b.toShort(), base.toShort(), (base + 1).toByte().toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                            }
                            chars = masked
                        }
                        var next: Int
                        if (rotation > 0) {
                            val step = counterA + 99
                            counterB = step % 128
                            if (step % 2 == 0) {
                                val copy = CharArray(count)
                                next = 0
                                System.arraycopy(chars, 1, copy, 0, count)
                                System.arraycopy(copy, 0, chars, count shl rotation, rotation)
                                System.arraycopy(copy, rotation, chars, 0, count + rotation)
                            } else {
                                next = 0
                                val copy = CharArray(count)
                                System.arraycopy(chars, 0, copy, 0, count)
                                val split = count - rotation
                                System.arraycopy(copy, 0, chars, split, rotation)
                                System.arraycopy(copy, rotation, chars, 0, split)
                            }
                        } else {
                            next = 0
                        }
                        if (reverse) {
                            val reversed = CharArray(count)
                            while (true) {
                                cursor.index = next
                                if (cursor.index >= count) {
                                    break
                                }
                                reversed[cursor.index] = chars[count - cursor.index - 1]
                                next = cursor.index + 1
                            }
                            chars = reversed
                        }
                        if (delta > 0) {
                            var position = 0
                            while (true) {
                                cursor.index = position
                                if (cursor.index >= count) {
                                    break
                                }
                                chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                                position = cursor.index + 1
                            }
                        }
                        result[0] = String(chars)
                    } catch (th: Throwable) {
                        throw rethrow<Throwable>(th)
                    }
                }

                @JvmStatic
                internal fun initCharTable() {
                    charTable = charArrayOf()
                }

                // Builds a reflective member name from the seed bytes.
                private fun decryptString(indexSeed: Short, lengthSeed: Short, valueSeed: Short): String {
                    var value = valueSeed + 101
                    var index = 4 - indexSeed * 2
                    val last = lengthSeed * 3
                    val source: ByteArray? = encodedBytes
                    val out = ByteArray(last + 1)
                    var position = -1
                    if (source == null) {
                        var nextIndex = index
                        nextIndex++
                        position = -1
                        value = index + value
                        index = nextIndex
                    }
                    while (true) {
                        position++
                        out[position] = value.toByte()
                        if (position == last) {
                            return java.lang.String(out, 0).toString()
                        }
                        val step = source!![index]
                        index++
                        value = step + value
                    }
                }

                private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                    throw thrown
                }
            }

            object Success {
                private var counterValue: Long = 0L
                private val encodedBytes: ByteArray = byteArrayOf()
                private val decodeLength: Int
                private var counterA: Int
                private var counterB: Int
                private var flowState: Int
                private var flowToken: Int

                init {
                    decodeLength = 133
                    counterA = 0
                    counterB = 1
                    flowState = 0
                    flowToken = 1
                    initCounterValue()
                    val step = flowState + 37
                    flowToken = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                }

                @JvmStatic
                fun event(): Event {
                    val zero = 2 % 2
                    val step = flowState + 83
                    flowToken = step % 128
                    val decoded: Any?
                    if (step % 2 == 0) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val length = 1 shl (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val chars = charArrayOf()
                        val result = arrayOfNulls<Any>(1)
                        decodeBytes(length, chars, result)
                        decoded = result[0]
                    } else {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1
                        val chars = charArrayOf()
                        val result = arrayOfNulls<Any>(1)
                        decodeBytes(length, chars, result)
                        decoded = result[0]
                    }
                    val event = LLAEvents.eventFor((decoded as String).intern())
                    val nextStep = flowToken + 71
                    flowState = nextStep % 128
                    if (nextStep % 2 != 0) {
                        (null as Any?)!!.hashCode()
                        throw NullPointerException()
                    }
                    return event
                }

                // Decodes a string from a key stream seeded with counterValue; the first four chars are the key.
                private fun decodeBytes(length: Int, chars: CharArray, result: Array<Any?>) {
                    try {
                        val zero = 2 % 2
                        val receiver = KeyStreamState()
                        val stream = KeyStreamState.prepare(counterValue xor 0x2d7ad3d184ac39ceL, chars, length)
                        receiver.index = 4
                        while (receiver.index < stream.size) {
                            val step = counterB + 39
                            counterA = step % 128
                            val stepParity = step % 2
                            receiver.offset = receiver.index - 4
                            val position = receiver.index
                            val mixed = (stream[receiver.index].code xor stream[receiver.index % 4].code).toLong()
                            val offset = receiver.offset.toLong()
                            val key = counterValue
                            val charValue: Char
                            try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = key
                                args[1] = offset
                                args[0] = mixed
                                var method = MethodCache.lookup(533475008)
                                if (method == null) {
                                    val lookupSize = (android.os.Process.myTid() shr 22) + 22
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val lookupKey = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val lookupOffset = 1953 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                    val b: Byte = 0
                                    val base = b
                                    method = MethodCache.resolve(lookupSize, lookupKey, lookupOffset, -1974906827, false, decryptString(b.toShort(), base.toInt(), base.toShort()), arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!))
                                }
                                charValue = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            stream[position] = charValue
                            try {
                                val args = arrayOf<Any?>(receiver, receiver)
                                var method = MethodCache.lookup(1815059025)
                                if (method == null) {
                                    val lookupSize = Color.blue(0) + 29
                                    val lookupKey = Drawable.resolveOpacity(0, 0).toChar()
                                    val lookupOffset = 1529 - View.getDefaultSize(0, 0)
                                    val b: Byte = 0
                                    val base = (b + 1).toByte()
                                    method = MethodCache.resolve(lookupSize, lookupKey, lookupOffset, -106240860, false, decryptString(b.toShort(), base.toInt(), (base - 1).toByte().toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        val s = String(stream, 4, stream.size - 4)
                        val step = counterA + 67
                        counterB = step % 128
                        val stepParity = step % 2
                        result[0] = s
                    } catch (th: Throwable) {
                        throw rethrow<Throwable>(th)
                    }
                }

                @JvmStatic
                internal fun initCounterValue() {
                    counterValue = 6230599735021537551L
                }

                // Builds a reflective member name from the seed bytes.
                private fun decryptString(indexSeed: Short, valueSeed: Int, lengthSeed: Short): String {
                    var index = 3 - indexSeed * 2
                    val source: ByteArray? = encodedBytes
                    val size = lengthSeed * 2 + 1
                    var value = 106 - valueSeed * 2
                    val out = ByteArray(size)
                    var position: Int
                    if (source == null) {
                        position = 0
                        value = index + value
                    } else {
                        position = 0
                    }
                    while (true) {
                        val next = position + 1
                        index++
                        out[position] = value.toByte()
                        if (next == size) {
                            return java.lang.String(out, 0).toString()
                        }
                        val step = source!![index]
                        position = next
                        value = step + value
                    }
                }

                private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                    throw thrown
                }
            }
        }

        companion object {
            private var keyStub = 1
            private var keyCount = 0
        }
    }

    object LLAStatus {
        private var statusCount = 0
        private var statusIndex = 1

        init {
            val value = statusCount
            val mixed = (((value xor 0x47) or (value and 0x47)) shl 1) - ((value.inv() and 0x47) or (value and 0x47.inv()))
            statusIndex = mixed % 128
            if (mixed % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    private val baseEvent: Event
    lateinit var coroutineEvent: Event
    lateinit var callbackEvent: Event
    lateinit var artificialEvent: Event
    lateinit var latestEvent: Event

    companion object {
        private var charTable: CharArray? = null
        private val encodedBytes: ByteArray = byteArrayOf()
        private val decodeLength: Int
        private var counterA: Int = 0
        private var counterB: Int = 0
    }
}
