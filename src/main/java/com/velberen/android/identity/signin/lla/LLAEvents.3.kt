package com.velberen.android.identity.signin.lla

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import decoding.DecodeCursor
import decoding.ReflectionCache
import java.lang.reflect.Method

class LLAEvents {
    @JvmField
    var firstEvent: Event? = null

    @JvmField
    var secondEvent: Event? = null

    companion object {
        private var encodedChars: CharArray? = null
        private val stringSeed = byteArrayOf()
    }

    class Aes {
        companion object {
            private var counter = 1
        }

        class Generate {
            object Success {
                private var constantBytes: CharArray? = null
                private val seedBytes = byteArrayOf()
                private val magicNumberIndex = 125
                private var magicNumber: Int = 0
                private var unusedMagicNumberIndex: Int = 1
                private var unusedMagicNumber: Int = 0
                private var magicNumberConst: Int = 1

                init {
                    initChars()
                    val step = magicNumberConst + 105
                    unusedMagicNumber = step % 128
                    val parity = step % 2
                }

                @JvmStatic
                fun createEvent(): Event {
                    val zero = 2 % 2
                    val step = magicNumberConst + 87
                    unusedMagicNumber = step % 128
                    val decoded: Any?
                    if (step % 2 != 0) {
                        val encodedBytes = byteArrayOf(
                            1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0,
                            0, 0, 0, 0, 1, 0, 1, 1, 1
                        )
                        val offsets = intArrayOf()
                        val result = arrayOfNulls<Any>(1)
                        decode(false, encodedBytes, offsets, result)
                        decoded = result[0]
                    } else {
                        val encodedBytes = byteArrayOf(
                            1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0,
                            0, 0, 0, 0, 1, 0, 1, 1, 1
                        )
                        val offsets = intArrayOf()
                        val result = arrayOfNulls<Any>(1)
                        decode(true, encodedBytes, offsets, result)
                        decoded = result[0]
                    }
                    val event = LLAEvents.create((decoded as String).intern())
                    val nextStep = magicNumberConst + 51
                    unusedMagicNumber = nextStep % 128
                    val nextParity = nextStep % 2
                    return event
                }

                // Rebuilds a string from the stored character table, using the mask and the
                // offset, length, shift and rotation values, and stores it in nowLength[0].
                private fun decode(
                    dontInline: Boolean,
                    byteArray: ByteArray?,
                    nowStartOffset: IntArray,
                    nowLength: Array<Any?>
                ) {
                    val zero = 2 % 2
                    val cursor = DecodeCursor()
                    val startOffset1 = nowStartOffset[0]
                    val length1 = nowStartOffset[1]
                    val length2 = nowStartOffset[2]
                    val rotation = nowStartOffset[3]
                    var tempStates = constantBytes

                    if (tempStates != null) {
                        val length = tempStates.size
                        val returnVal1 = CharArray(length)
                        val step = unusedMagicNumberIndex + 95
                        magicNumber = step % 128
                        val parity = step % 2
                        var index = 0
                        while (index < length) {
                            val loopStep = unusedMagicNumberIndex + 69
                            magicNumber = loopStep % 128
                            if (loopStep % 2 != 0) {
                                val current = tempStates[index]
                                val charValue: Char = try {
                                    val args = arrayOf<Any?>(current.code)
                                    var cached: Any? = ReflectionCache.get(-1091839083)
                                    if (cached == null) {
                                        val lengthArg = 14 - ImageFormat.getBitsPerPixel(0)
                                        val charArg = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                        val offsetArg = 553 - (android.os.Process.myPid() shr 22)
                                        val b: Byte = 0
                                        cached = ReflectionCache.resolve(
                                            lengthArg, charArg, offsetArg, 728671584, false,
                                            decodeString(b.toShort(), b.toInt(), seedBytes.size.toByte()),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (cached as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                returnVal1[index] = charValue
                                continue
                            }
                            val current = tempStates[index]
                            val charValue: Char = try {
                                val args = arrayOf<Any?>(current.code)
                                var cached: Any? = ReflectionCache.get(-1091839083)
                                if (cached == null) {
                                    val lengthArg = View.resolveSize(0, 0) + 15
                                    val charArg = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                    val offsetArg = 553 - TextUtils.indexOf("", "", 0, 0)
                                    val b: Byte = 0
                                    cached = ReflectionCache.resolve(
                                        lengthArg, charArg, offsetArg, 728671584, false,
                                        decodeString(b.toShort(), b.toInt(), seedBytes.size.toByte()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                    )
                                }
                                (cached as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            returnVal1[index] = charValue
                            index++
                        }

                        tempStates = returnVal1
                    }

                    val copyTempStates = CharArray(length1)
                    var lastChar = '\u0000'

                    System.arraycopy(
                        tempStates,
                        startOffset1,
                        copyTempStates,
                        0,
                        length1
                    )

                    var copyCopyTempStates = copyTempStates

                    if (byteArray != null) {
                        val step = magicNumber + 71
                        unusedMagicNumberIndex = step % 128
                        val returnVal2: CharArray
                        if (step % 2 == 0) {
                            returnVal2 = CharArray(length1)
                            cursor.index = 0
                        } else {
                            returnVal2 = CharArray(length1)
                            cursor.index = 0
                            lastChar = '\u0000'
                        }
                        while (cursor.index < length1) {
                            if (byteArray[cursor.index].toInt() == 1) {
                                val position = cursor.index
                                val current = copyCopyTempStates[cursor.index]
                                val charValue: Char = try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = lastChar.code
                                    args[0] = current.code
                                    var cached: Any? = ReflectionCache.get(1173149903)
                                    if (cached == null) {
                                        val lengthArg = TextUtils.lastIndexOf("", '0') + 25
                                        val charArg = (ExpandableListView.getPackedPositionChild(0L) + 49295).toChar()
                                        val offsetArg = TextUtils.indexOf("", "") + 693
                                        val b: Byte = 0
                                        val b1: Byte = b
                                        cached = ReflectionCache.resolve(
                                            lengthArg, charArg, offsetArg, -798382534, false,
                                            decodeString(b.toShort(), b1.toInt(), b1),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (cached as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                returnVal2[position] = charValue
                            } else {
                                val position = cursor.index
                                val current = copyCopyTempStates[cursor.index]
                                val charValue: Char = try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = lastChar.code
                                    args[0] = current.code
                                    var cached: Any? = ReflectionCache.get(-748522295)
                                    if (cached == null) {
                                        val lengthArg = 19 - Color.alpha(0)
                                        val charArg = (ExpandableListView.getPackedPositionGroup(0L) + 61756).toChar()
                                        val offsetArg = 673 - TextUtils.indexOf("", '0', 0)
                                        val b: Byte = 0
                                        val b1: Byte = b
                                        cached = ReflectionCache.resolve(
                                            lengthArg, charArg, offsetArg, 1189546556, false,
                                            decodeString(b.toShort(), b1.toInt(), (b1 + 2).toByte()),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (cached as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                returnVal2[position] = charValue
                            }
                            lastChar = returnVal2[cursor.index]
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var cached: Any? = ReflectionCache.get(-164207039)
                                if (cached == null) {
                                    val lengthArg = Color.blue(0) + 60
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val charArg = (1 - elapsedCpuTime.compareTo(0L)).toChar()
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val offsetArg = uptimeMillis.compareTo(0L) + 1407
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    cached = ReflectionCache.resolve(
                                        lengthArg, charArg, offsetArg, 1672681652, false,
                                        decodeString(b.toShort(), b1.toInt(), (b1 + 3).toByte()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                    )
                                }
                                (cached as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        copyCopyTempStates = returnVal2
                    }

                    if (rotation > 0) {
                        val step = magicNumber + 7
                        unusedMagicNumberIndex = step % 128
                        if (step % 2 == 0) {
                            val chars = CharArray(length1)
                            System.arraycopy(copyCopyTempStates, 1, chars, 1, length1)
                            System.arraycopy(chars, 1, copyCopyTempStates, length1 + rotation, rotation)
                            System.arraycopy(chars, rotation, copyCopyTempStates, 0, length1 * rotation)
                        } else {
                            val arr1 = CharArray(length1)
                            System.arraycopy(copyCopyTempStates, 0, arr1, 0, length1)
                            val split = length1 - rotation
                            System.arraycopy(arr1, 0, copyCopyTempStates, split, rotation)
                            System.arraycopy(arr1, rotation, copyCopyTempStates, 0, split)
                        }
                    }

                    // Reverses the characters.
                    if (dontInline) {
                        val step = unusedMagicNumberIndex + 83
                        magicNumber = step % 128
                        val tmpCopyTempStates: CharArray
                        var next: Int
                        if (step % 2 != 0) {
                            tmpCopyTempStates = CharArray(length1)
                            next = 0
                        } else {
                            next = 0
                            tmpCopyTempStates = CharArray(length1)
                        }
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= length1) {
                                break
                            }
                            tmpCopyTempStates[cursor.index] = copyCopyTempStates[length1 - cursor.index - 1]
                            next = cursor.index + 1
                        }
                        copyCopyTempStates = tmpCopyTempStates
                    }

                    if (length2 > 0) {
                        var next = 0
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= length1) {
                                break
                            }
                            copyCopyTempStates[cursor.index] = copyCopyTempStates[cursor.index] - nowStartOffset[2]
                            next = cursor.index + 1
                        }
                    }
                    nowLength[0] = String(copyCopyTempStates)
                }

                internal fun initChars() {
                    constantBytes = charArrayOf()
                }

                // Builds a string from the seed bytes.
                private fun decodeString(count: Short, offset: Int, length: Byte): String {
                    var index = 4 - offset * 2
                    var value = 105 - length
                    val scaled = count * 3
                    val source = seedBytes
                    val result = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var position: Int
                    if (source == null) {
                        var next = index
                        next++
                        position = 0
                        value = index + last
                        index = next
                    } else {
                        position = 0
                    }
                    while (true) {
                        result[position] = value.toByte()
                        if (position == last) {
                            return java.lang.String(result, 0).toString()
                        }
                        val current = source[index]
                        position++
                        index++
                        value = current + value
                    }
                }
            }
        }
    }
}
