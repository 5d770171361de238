package com.velberen.android.identity.signin.lla

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.createEvent
import com.velberen.android.identity.events.extensions.finishEvent
import com.velberen.android.identity.events.extensions.putValue

import java.lang.reflect.Method

import reflection.DecodeState
import reflection.MethodCache

class LLAEvents {
    private val callbackEvent: Event
    lateinit var coroutineEvent: Event
    lateinit var stubEvent: Event
    lateinit var statusEvent: Event

    companion object {
        private var readFlag = false
        private val eventBytes = byteArrayOf()
        private val encodedBytes = byteArrayOf()
        private val seedValue : Int
        private var rotationA : Int
        private var rotationB : Int
        private var indexA : Int
        private var indexB : Int
        private var charA : Char
        private var charB : Char
        private var keyC : Char
        private var charD : Char

        // Builds the event for the given name and attaches two decoded key/value pairs to it.
        private fun buildEvent(s: String): Event {
            val entryParity = 2 % 2
            val entryCounter = indexA + 21
            indexB = entryCounter % 128
            val counterParity = entryCounter % 2
            val event = createEvent(arrayOf<Any?>(createEvent(arrayOf<Any?>(s),
                    -223259674, 223259675, System.currentTimeMillis().toInt()) as MutableEvent), -127034793, 127034793,
                    System.currentTimeMillis().toInt()) as MutableEvent
            val keyLength = TextUtils.indexOf("", "", 0) + 4
            val keyChars = charArrayOf()
            val keyResult = arrayOfNulls<Any>(1)
            decryptString(keyLength, keyChars, keyResult)
            val key = (keyResult[0] as String).intern()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val valueLength = elapsedRealtime.compareTo(0L) + 3
            val valueChars = charArrayOf()
            val valueResult = arrayOfNulls<Any>(1)
            decryptString(valueLength, valueChars, valueResult)
            putValue(event, key, (valueResult[0] as String).intern())
            val secondKeyLength = 7 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val secondKeyChars = charArrayOf()
            val secondKeyResult = arrayOfNulls<Any>(1)
            decryptString(secondKeyLength, secondKeyChars, secondKeyResult)
            val secondKey = (secondKeyResult[0] as String).intern()
            val secondValueLength = 3 - Color.blue(0)
            val secondValueChars = charArrayOf()
            val secondValueResult = arrayOfNulls<Any>(1)
            decryptString(secondValueLength, secondValueChars, secondValueResult)
            putValue(event, secondKey, (secondValueResult[0] as String).intern())
            val finished = event.finishEvent()
            val exitCounter = indexB + 53
            indexA = exitCounter % 128
            val exitParity = exitCounter % 2
            return finished
        }

        fun create(s: String): Event {
            val entryParity = 2 % 2
            val entryCounter = indexB + 5
            indexA = entryCounter % 128
            val counterParity = entryCounter % 2
            val event = buildEvent(s)
            val exitCounter = indexA + 85
            indexB = exitCounter % 128
            if (exitCounter % 2 == 0) {
                throw NullPointerException()
            }
            return event
        }

        // Decodes the characters two at a time in 16 rounds each and stores the first `length` characters as a string.
        private fun decryptString(length: Int, cyphertext: CharArray, plaintext: Array<Any?>) {
            try {
                val entryParity = 2 % 2
                val state = DecodeState()
                val decoded = CharArray(cyphertext.size)
                state.cursor = 0
                val pair = CharArray(2)
                while (state.cursor < cyphertext.size) {
                    val pairCounter = rotationB + 51
                    rotationA = pairCounter % 128
                    var round: Int
                    if (pairCounter % 2 != 0) {
                        pair[1] = cyphertext[state.cursor]
                        pair[0] = cyphertext[state.cursor / 0]
                        round = 1
                    } else {
                        pair[0] = cyphertext[state.cursor]
                        pair[1] = cyphertext[state.cursor + 1]
                        round = 0
                    }
                    var sum = 58224
                    while (round < 16) {
                        val roundCounter = rotationA + 7
                        rotationB = roundCounter % 128
                        val roundParity = roundCounter % 2
                        val right = pair[1]
                        val left = pair[0]
                        val mixed = (left.code + sum) xor
                                ((left.code shl 4) + (keyC.code.toLong() xor 0xea21819997490931UL.toLong()).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        val roundKey = charD
                        val newRight = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = roundKey.code
                            args[2] = shifted
                            args[1] = mixed
                            args[0] = right.code
                            var method = MethodCache.lookup(-1948964367)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val offset = elapsedCpuTime.compareTo(0L) + 28
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val keyChar = (26731
                                        - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                                val nameLength = TextUtils.indexOf("", '0') + 310
                                val nameSeed = (encodedBytes[3] - 1).toByte()
                                val nameOffset = nameSeed
                                method = MethodCache.resolve(offset, keyChar, nameLength, 508581636, false,
                                        decodeString(nameSeed, nameOffset, nameOffset),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[1] = newRight
                        val nextLeft = pair[0]
                        val nextMixed = (newRight.code + sum) xor
                                ((newRight.code shl 4) + (charB.code.toLong() xor 0xea21819997490931UL.toLong()).toInt().toChar().code)
                        val nextShifted = newRight.code ushr 5
                        val nextKey = charA
                        val newLeft = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = nextKey.code
                            args[2] = nextShifted
                            args[1] = nextMixed
                            args[0] = nextLeft.code
                            var method = MethodCache.lookup(-1948964367)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val offset = 29 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                val keyChar = (TextUtils.lastIndexOf("", '0', 0, 0) + 26732).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val nameLength = 310 - uptimeMillis.compareTo(0L)
                                val nameSeed = (encodedBytes[3] - 1).toByte()
                                val nameOffset = nameSeed
                                method = MethodCache.resolve(offset, keyChar, nameLength, 508581636, false,
                                        decodeString(nameSeed, nameOffset, nameOffset),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    decoded[state.cursor] = pair[0]
                    decoded[state.cursor + 1] = pair[1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.lookup(874229177)
                        if (method == null) {
                            val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 42
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodCache.resolve(offset,
                                    (globalActionKeyTimeout.compareTo(0L) - 1).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 157, -1583426740, false,
                                    "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val advanceCounter = rotationA + 37
                    rotationB = advanceCounter % 128
                    val advanceParity = advanceCounter % 2
                }
                plaintext[0] = String(decoded, 0, length)
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        // Builds a method name from the encoded byte table.
        private fun decodeString(first: Byte, second: Byte, third: Byte): String {
            var index = 4 - first * 3
            val scaled = second * 4
            val source = encodedBytes
            var current = 121 - third * 2
            val output = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (source == null) {
                var next = index
                next++
                position = -1
                current = index + current
                index = next
            }
            while (true) {
                position++
                output[position] = current.toByte()
                if (position == last) {
                    return java.lang.String(output, 0).toString()
                }
                val value = source[index]
                index++
                current = value + current
            }
        }

        private fun rethrow(
            th: Throwable
        ): RuntimeException {
            throw th
        }

        init {
            seedValue = 196
            rotationA = 0
            rotationB = 1
            indexA = 0
            indexB = 1
            charB = '\ue8eb'
            charA = '\ue4f0'
            keyC = '\u8d2b'
            charD = '\u60dd'
        }
    }

    object EncryptedLlc {
        private var llcSeed: Int = 0
        private var llcState: Int = 1

        init {
            val base = llcSeed
            val flipped = (base and 0x75.inv()) or (base.inv() and 0x75)
            val carried = (base and 0x75) shl 1
            val sum = ((flipped or carried) shl 1) - (carried xor flipped)
            llcState = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }

        object Read {
            private var readSeed: Int = 0
            private var readState: Int = 1

            init {
                val base = readSeed
                val sum = ((base and 0x1b.inv()) or (base.inv() and 0x1b)) - ((base and 0x1b) shl 1).inv() - 1
                readState = sum % 128
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }
}
