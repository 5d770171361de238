package com.velberen.android.identity.signin.lla

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.events.Event

import java.lang.reflect.Method
import runtime.BlockCipherState
import runtime.CharDecodeState
import runtime.MethodCache

class LLAEvents {

    private val callbackEvent: Event
    lateinit var coroutineEvent: Event
    lateinit var stubEvent: Event
    lateinit var artificialEvent: Event
    lateinit var statusEvent: Event

    companion object {
        private val encodedBytes = byteArrayOf()
        private val decodeLength: Int

        private var counterA = 0
        private var counterB = 0
        private var apiCounter = 0
    }

    object EncryptedLlc {

        private var flagA: Int = 0
        private var flagB: Int = 0

        object Save {
            private var artificialFrames = 1
            private var saveCounter = 0

            init {
                val step = artificialFrames + 1
                saveCounter = step % 128
                val parity = step % 2
            }

            object Failure {
                private var decodeKey = 0L
                private val encodedBytes = byteArrayOf()
                private val decodeLength = 120
                private var failureA = 0
                private var failureB = 1
                private var artificialFrames = 0
                private var artificialB = 1

                init {
                    initArrayLength()
                    val step = artificialFrames + 117
                    artificialB = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                }

                @JvmStatic
                fun createFailure(): Event {
                    val x = 2 % 2
                    val step = artificialFrames + 23
                    artificialB = step % 128
                    val y = step % 2
                    var myPid = android.os.Process.myPid()
                    val result = arrayOfNulls<Any>(1)
                    if (y == 0) {
                        myPid += 12
                        decrypt(myPid * 18499, charArrayOf(), result)
                    } else {
                        decrypt((myPid shr 22) + 21397, charArrayOf(), result)
                    }
                    return LLAEvents.create((result[0] as String).intern())
                }

                private fun decrypt(
                    previousIndex: Int,
                    encryptedArray: CharArray,
                    decryptedResult: Array<Any?>,
                ) {
                    val x = 2 % 2

                    val state = CharDecodeState()
                    state.seed = previousIndex
                    val length = encryptedArray.size
                    val decoded = LongArray(length)
                    state.index = 0
                    while (state.index < encryptedArray.size) {
                        val step = failureA + 119
                        failureB = step % 128
                        val stepParity = step % 2
                        val position = state.index
                        val encryptedChar = encryptedArray[state.index]
                        // Reflective targets are cached and only resolved on first use
                        val value = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = state
                            args[1] = state
                            args[0] = encryptedChar.code
                            var method = MethodCache.getCached(2141442286)
                            if (method == null) {
                                val methodOffset = AndroidCharacter.getMirror('0').code - 29
                                val methodKey = (61756 - KeyEvent.normalizeMetaState(0)).toChar()
                                val methodLength = 674 - (ViewConfiguration.getTouchSlop() shr 8)
                                val nameByte = encodedBytes[1]
                                val nameSeed = nameByte
                                method = MethodCache.resolve(
                                    methodOffset,
                                    methodKey,
                                    methodLength,
                                    -366563813,
                                    false,
                                    decryption4(nameByte.toInt(), nameSeed.toShort(), nameSeed.toInt()),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        decoded[position] = value xor (decodeKey xor -0x4455986011402035L)
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.getCached(-1318404086)
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                method = MethodCache.resolve(
                                    (if (currentThreadTimeMillis < -1L) -1
                                    else if (currentThreadTimeMillis == -1L) 0 else 1) + 33,
                                    (-1 - MotionEvent.axisFromString("")).toChar(),
                                    TextUtils.getCapsMode("", 0, 0) + 92,
                                    619691775,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(
                                        Any::class.java,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        val next = failureA + 55
                        failureB = next % 128
                        val nextParity = next % 2
                    }
                    val decodedChars = CharArray(length)
                    state.index = 0
                    while (state.index < encryptedArray.size) {
                        decodedChars[state.index] = decoded[state.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.getCached(-1318404086)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = MethodCache.resolve(
                                    34 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                            - 1).toChar(),
                                    Color.rgb(0, 0, 0) + 16777308,
                                    619691775,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        val step = failureA + 25
                        failureB = step % 128
                        if (step % 2 == 0) {
                            val quotient = 3 / 2
                        }
                    }
                    decryptedResult[0] = String(decodedChars)
                }

                private fun initArrayLength() {
                    decodeKey = -5002388527042196606L
                }

                private fun decryption4(offset: Int, count: Short, seed: Int): String {
                    val scaledCount = count * 3
                    var current = 117 - seed * 4
                    var position = 3 - offset * 3
                    val source = encodedBytes
                    val output = ByteArray(1 - scaledCount)
                    val last = 0 - scaledCount
                    var index: Int
                    if (source == null) {
                        index = 0
                        current = -position + last
                    } else {
                        index = 0
                    }
                    while (true) {
                        output[index] = current.toByte()
                        if (index == last) {
                            return String(output, Charsets.ISO_8859_1)
                        }
                        position++
                        val delta = source[position]
                        index++
                        current = -delta + current
                    }
                }
            }

            object Success {

                private var intTable: IntArray? = null
                private val encodedBytes = byteArrayOf()
                private val decodeLength = 161

                private var counterA = 0
                private var counterB = 1
                private var artificialFrames = 0

                private var x = 1

                init {
                    initTable()
                    val step = artificialFrames + 59
                    x = step % 128
                    val parity = step % 2
                }

                fun initTable() {
                    intTable = intArrayOf()
                }

                @JvmStatic
                fun loadEvent(string: String): Event {
                    val n = 2 % 2
                    val length = ExpandableListView.getPackedPositionType(0L) + 21
                    val result = arrayOfNulls<Any>(1)
                    decrypt(length, intArrayOf(), result)
                    val prefix = (result[0] as String).intern()
                    val event = LLAEvents.create(StringBuilder(prefix).append(string).toString())
                    val step = artificialFrames + 121
                    x = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    return event
                }

                private fun decrypt(
                    intArray: Int,
                    encodedIntArray: IntArray,
                    decrypted: Array<Any?>,
                ) {
                    val w = 2 % 2
                    val cipher = BlockCipherState()

                    val block = CharArray(4)
                    val charArray = CharArray(encodedIntArray.size * 2)
                    var table = intTable
                    if (table != null) {
                        val step = counterA + 19
                        counterB = step % 128
                        val size: Int
                        val unscrambled: IntArray
                        if (step % 2 == 0) {
                            size = table.size
                            unscrambled = IntArray(size)
                        } else {
                            size = table.size
                            unscrambled = IntArray(size)
                        }
                        for (position in 0 until size) {
                            val element = table[position]
                            val value = try {
                                val args = arrayOf<Any?>(element)
                                var method = MethodCache.getCached(428034377)
                                if (method == null) {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    method = MethodCache.resolve(
                                        (if (packedPositionForChild < 0L) -1
                                        else if (packedPositionForChild == 0L) 0 else 1) + 25,
                                        (6427 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                        246 - AndroidCharacter.getMirror('0').code,
                                        -1945749572,
                                        false,
                                        "",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                            unscrambled[position] = value
                        }
                        table = unscrambled
                    }
                    val decodedIntArrayLength = table!!.size
                    val decodedInts = IntArray(decodedIntArrayLength)
                    var keys = intTable
                    if (keys != null) {
                        val size = keys.size
                        val unscrambled = IntArray(size)
                        for (position in 0 until size) {
                            val element = keys[position]
                            val value = try {
                                val args = arrayOf<Any?>(element)
                                var method = MethodCache.getCached(428034377)
                                if (method == null) {
                                    val methodOffset = 24 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                    val methodKey =
                                        (6427 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    method = MethodCache.resolve(
                                        methodOffset,
                                        methodKey,
                                        199 - (if (zoomControlsTimeout < 0L) -1
                                        else if (zoomControlsTimeout == 0L) 0 else 1),
                                        -1945749572,
                                        false,
                                        "",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                            unscrambled[position] = value
                        }
                        keys = unscrambled
                    }
                    System.arraycopy(
                        keys,
                        0,
                        decodedInts,
                        0,
                        decodedIntArrayLength,
                    )
                    cipher.index = 0
                    while (cipher.index < encodedIntArray.size) {
                        block[0] = (encodedIntArray[cipher.index] shr 16).toChar()
                        block[1] = encodedIntArray[cipher.index].toChar()
                        block[2] = (encodedIntArray[cipher.index + 1] shr 16)
                            .toChar()
                        block[3] = encodedIntArray[cipher.index + 1].toChar()
                        cipher.left = ((block[0].code shl 16) + block[1].code)
                        cipher.right = (((block[2].code shl 16) + block[3].code))
                        BlockCipherState.prepareKeys(decodedInts)
                        val intArraySize = counterB + 57
                        counterA = intArraySize % 128
                        val sizeParity = intArraySize % 2
                        // 16 Feistel rounds over the two halves of the block
                        var round = 0
                        while (round < 16) {
                            cipher.left = cipher.left xor decodedInts[round]
                            val mixed = BlockCipherState.feistel(cipher.left)
                            val decryptedInt = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = cipher
                                args[2] = cipher
                                args[1] = mixed
                                args[0] = cipher
                                var method = MethodCache.getCached(-1342132339)
                                if (method == null) {
                                    val methodOffset = 26 - TextUtils.getOffsetAfter("", 0)
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val methodKey = (1 - (if (elapsedRealtime < 0L) -1
                                    else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                    val methodLength = 470 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                    val nameByte = (decodeLength and 7).toByte()
                                    val nameSeed = (nameByte - 1).toByte()
                                    method = MethodCache.resolve(
                                        methodOffset,
                                        methodKey,
                                        methodLength,
                                        629526904,
                                        false,
                                        decodeName(nameByte.toShort(), nameSeed.toShort(), nameSeed.toShort()),
                                        arrayOf<Class<*>?>(
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java,
                                            Any::class.java,
                                        ),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }

                            cipher.left = cipher.right
                            cipher.right = decryptedInt
                            round++
                            val step = counterB + 115
                            counterA = step % 128
                            val stepParity = step % 2
                        }
                        val swapped = cipher.left
                        cipher.left = cipher.right
                        cipher.right = swapped

                        cipher.right = cipher.right xor decodedInts[16]
                        cipher.left = cipher.left xor decodedInts[17]
                        val decryptedIntValue1 = cipher.left
                        val decryptedIntValue2 = cipher.right

                        block[0] = (decryptedIntValue1 ushr 16).toChar()
                        block[1] = decryptedIntValue1.toChar()
                        block[2] = (decryptedIntValue2 ushr 16).toChar()
                        block[3] = decryptedIntValue2.toChar()

                        BlockCipherState.prepareKeys(decodedInts)

                        charArray[cipher.index * 2] = block[0]
                        charArray[cipher.index * 2 + 1] = block[1]
                        charArray[cipher.index * 2 + 2] = block[2]
                        charArray[cipher.index * 2 + 3] = block[3]
                        try {
                            val args = arrayOf<Any?>(cipher, cipher)
                            var method = MethodCache.getCached(-225483324)
                            if (method == null) {
                                val methodOffset = TextUtils.lastIndexOf("", '0') + 27
                                val methodKey = (TextUtils.getTrimmedLength("") + 10525).toChar()
                                val methodLength = 1872 - Color.red(0)
                                val nameByte: Short = 0
                                method = MethodCache.resolve(
                                    methodOffset,
                                    methodKey,
                                    methodLength,
                                    1728715569,
                                    false,
                                    decodeName(nameByte, nameByte, nameByte),
                                    arrayOf<Class<*>?>(
                                        Any::class.java,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                    decrypted[0] = String(charArray, 0, intArray)
                }

                private fun decodeName(start: Short, count: Short, offset: Short): String {
                    var current = start + 66
                    val source = encodedBytes
                    var position = 4 - offset * 3
                    val size = count * 2 + 1
                    val output = ByteArray(size)
                    var index: Int
                    if (source == null) {
                        current = -current + position
                        position++
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        val next = index + 1
                        output[index] = current.toByte()
                        if (next == size) {
                            return String(output, Charsets.ISO_8859_1)
                        }
                        current = -source[position] + current
                        position++
                        index = next
                    }
                }
            }
        }
    }

    object LLAKeyPair {

        private var pairState = 1
        private var pairFlag = 0

        init {
            val step = pairState + 73
            pairFlag = step % 128
            val parity = step % 2
        }

        object Delete {
            private var deleteRetries = 0
            private var deleteState = 1

            init {
                val current = deleteRetries
                // Equivalent to current + 0x29
                val sum = ((current or 0x29) shl 1) - (current xor 0x29)
                deleteState = sum % 128
                val parity = sum % 2
            }
        }
    }
}
