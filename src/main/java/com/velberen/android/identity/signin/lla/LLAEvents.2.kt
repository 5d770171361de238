package com.velberen.android.identity.signin.lla

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.events.Event

import java.lang.reflect.Method
import cipher.CipherState
import cipher.MethodCache

class LLAEvents {
    private val encodedBytes = byteArrayOf()

    private val callbackEvent: Event

    lateinit var debugEvent: Event

    lateinit var statusEvent: Event

    lateinit var stubEvent: Event

    class Aes {
        companion object {
            private var counter = 1
        }

        class Generate {
            companion object {
                private var counter = 1
            }

            object Failure {
                private var keyTable: IntArray? = null
                private val encodedData = byteArrayOf()
                private val stateSeed = 178
                private var nextIndex = 0
                private var index = 1
                private var stepCount = 0
                private var cursor = 1

                init {
                    initKeyTable()
                    val i = stepCount + 77
                    cursor = i % 128
                }

                @JvmStatic
                val event: Event
                    get() {
                        val i1 = cursor + 63
                        stepCount = i1 % 128
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val i2 = 33 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val input = intArrayOf()
                        val out = arrayOfNulls<Any>(1)
                        decrypt(i2, input, out)
                        val event = LLAEvents.create((out[0] as String).intern())

                        val i3 = stepCount + 9
                        cursor = i3 % 128
                        return event
                    }

                @JvmStatic
                private fun decrypt(
                    length: Int,
                    input: IntArray,
                    out: Array<Any?>
                ) {
                    val tea = CipherState()
                    val resultChars = CharArray(4)
                    val outBuf = CharArray(input.size * 2)
                    var table = keyTable
                    if (table != null) {
                        val tableLength = table.size
                        val converted = IntArray(tableLength)
                        var i = 0
                        while (i < tableLength) {
                            val step = index + 125
                            nextIndex = step % 128
                            if (step % 2 != 0) {
                                val value = table[i]
                                val result = try {
                                    val args = arrayOf<Any?>(value)
                                    var method = MethodCache.getCached(428034377)
                                    if (method == null) {
                                        method = MethodCache.resolve(
                                            24 - TextUtils.getOffsetBefore("", 0),
                                            ((android.os.Process.myTid() shr 22) + 6427).toChar(),
                                            Color.blue(0) + 198, -1945749572, false, "",
                                            arrayOf<Class<*>>(Integer.TYPE)
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                converted[i] = result
                                continue
                            }
                            val value = table[i]
                            val result = try {
                                val args = arrayOf<Any?>(value)
                                var method = MethodCache.getCached(428034377)
                                if (method == null) {
                                    method = MethodCache.resolve(
                                        View.resolveSizeAndState(0, 0, 0) + 24,
                                        (6427 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                        197 - TextUtils.lastIndexOf("", '0', 0), -1945749572, false, "",
                                        arrayOf<Class<*>>(Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            converted[i] = result
                            i++
                        }
                        table = converted
                    }
                    val keyLength = table!!.size
                    val keys = IntArray(keyLength)
                    var source = keyTable
                    if (source != null) {
                        val sourceLength = source.size
                        val converted = IntArray(sourceLength)
                        for (i in 0 until sourceLength) {
                            val value = source[i]
                            val result = try {
                                val args = arrayOf<Any?>(value)
                                var method = MethodCache.getCached(428034377)
                                if (method == null) {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    method = MethodCache.resolve(
                                        (if (zoomControlsTimeout < 0L) -1
                                        else if (zoomControlsTimeout == 0L) 0 else 1) + 23,
                                        ((android.os.Process.getThreadPriority(0) + 20 shr 6) + 6427).toChar(),
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 198, -1945749572,
                                        false, "", arrayOf<Class<*>>(Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            converted[i] = result
                        }
                        source = converted
                    }
                    System.arraycopy(source, 0, keys, 0, keyLength)
                    tea.index = 0
                    while (tea.index < input.size) {
                        val step = index + 7
                        nextIndex = step % 128
                        resultChars[0] = (input[tea.index] shr 16).toChar()
                        resultChars[1] = input[tea.index].toChar()
                        resultChars[2] = (input[tea.index + 1] shr 16).toChar()
                        resultChars[3] = input[tea.index + 1].toChar()
                        tea.left = (resultChars[0].code shl 16) + resultChars[1].code
                        tea.right = (resultChars[2].code shl 16) + resultChars[3].code
                        CipherState.reverseKeys(keys)
                        // 16 Feistel rounds, then a final swap and whitening with keys 16 and 17
                        for (j in 0 until 16) {
                            tea.left = tea.left xor keys[j]
                            val mixed = CipherState.roundFunction(tea.left)
                            val result = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = tea
                                args[2] = tea
                                args[1] = mixed
                                args[0] = tea
                                var method = MethodCache.getCached(-1342132339)
                                if (method == null) {
                                    val argLength = Gravity.getAbsoluteGravity(0, 0) + 26
                                    val argKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                    val argOffset = (ViewConfiguration.getTapTimeout() shr 16) + 470
                                    val shift: Byte = 0
                                    val size: Byte = shift
                                    method = MethodCache.resolve(
                                        argLength, argKey, argOffset, 629526904, false,
                                        buildName(shift, size, size),
                                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            tea.left = tea.right
                            tea.right = result
                        }
                        val other = tea.left
                        tea.left = tea.right
                        tea.right = other
                        tea.right = tea.right xor keys[16]
                        tea.left = tea.left xor keys[17]
                        resultChars[0] = (tea.left ushr 16).toChar()
                        resultChars[1] = tea.left.toChar()
                        resultChars[2] = (tea.right ushr 16).toChar()
                        resultChars[3] = tea.right.toChar()
                        CipherState.reverseKeys(keys)
                        outBuf[tea.index * 2] = resultChars[0]
                        outBuf[tea.index * 2 + 1] = resultChars[1]
                        outBuf[tea.index * 2 + 2] = resultChars[2]
                        outBuf[tea.index * 2 + 3] = resultChars[3]
                        try {
                            val args = arrayOf<Any?>(tea, tea)
                            var method = MethodCache.getCached(-225483324)
                            if (method == null) {
                                val argLength = Color.blue(0) + 26
                                val maxVolume = AudioTrack.getMaxVolume()
                                val argKey = (10526 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                val argOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1872
                                val shift: Byte = 1
                                val size = (shift - 1).toByte()
                                method = MethodCache.resolve(
                                    argLength, argKey, argOffset, 1728715569, false,
                                    buildName(shift, size, size),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(outBuf, 0, length)
                }

                @JvmStatic
                internal fun initKeyTable() {
                    keyTable = intArrayOf()
                }

                @JvmStatic
                private fun buildName(shift: Byte, size: Byte, start: Byte): String {
                    val bs = encodedData
                    var value = 67 - shift
                    val count = size * 3
                    var position = start * 2 + 4
                    val result = ByteArray(1 - count)
                    val last = 0 - count
                    var i = -1
                    if (bs == null) {
                        var next = position
                        next++
                        value = last + -position
                        position = next
                        i = -1
                    }
                    while (true) {
                        i++
                        result[i] = value.toByte()
                        if (i == last) {
                            return java.lang.String(result, 0).toString()
                        }
                        val b = bs[position]
                        position++
                        value += -b
                    }
                }
            }

        }
    }
}
