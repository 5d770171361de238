package com.velberen.android.identity.credentialcapture.analytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.IntBox
import o.MediaBrowserCompat

private var cipherKey: Long = 0
private lateinit var encodedChars: CharArray
private val nameBytes = byteArrayOf()
private const val NAME_BASE = 64
private var decodeCounterA = 0
private var decodeCounterB = 1
private var initCounterA = 0
private var initCounterB = 1

private val constantValue: String = run {
    initKeys()
    val maxVolume = AudioTrack.getMaxVolume()
    val key = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
    val length = 4 - TextUtils.getOffsetBefore("", 0)
    val offset = Process.myPid() shr 22
    val result = arrayOfNulls<Any>(1)
    decode(key, length, offset, result)
    val decoded = (result[0] as String).intern()
    val next = initCounterA + 115
    initCounterB = next % 128
    val parity = next % 2
    decoded
}

// Decodes `length` characters of encodedChars, starting at `offset`, through reflectively looked-up helpers.
private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
    val unusedParity = 2 % 2
    val position = IntBox()
    val values = LongArray(length)
    position.value = 0
    while (true) {
        if (position.value >= length) {
            val chars = CharArray(length)
            position.value = 0
            val step = decodeCounterB + 109
            decodeCounterA = step % 128
            val stepParity = step % 2
            while (position.value < length) {
                val next = decodeCounterA + 27
                decodeCounterB = next % 128
                if (next % 2 == 0) {
                    chars[position.value] = values[position.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(position, position)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val first = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 16
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val second = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 2184
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val third = (32850 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                            val one = 1.toByte()
                            val zero = (one - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                decodeName(one.toInt(), zero, zero.toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                chars[position.value] = values[position.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(position, position)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val first = 16 - Process.getGidForName("")
                        val second = TextUtils.indexOf("", "", 0) + 2183
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val third = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 32849).toChar()
                        val one = 1.toByte()
                        val zero = (one - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                            decodeName(one.toInt(), zero, zero.toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
            return
        }
        val step = decodeCounterA + 39
        decodeCounterB = step % 128
        if (step % 2 != 0) {
            val index = position.value
            val encoded = encodedChars[offset + index]
            val mixed = try {
                val args = arrayOf<Any?>(encoded.code)
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                if (method == null) {
                    val first = 29 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val second = Color.alpha(0) + 771
                    val third = (38417 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                    val zero = 0.toByte()
                    val sameZero = zero
                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1012313643, false,
                        decodeName(zero.toInt(), sameZero, sameZero.toShort()), arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val indexValue = index.toLong()
            val currentKey = cipherKey
            val decoded = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = key.code
                args[2] = currentKey
                args[1] = indexValue
                args[0] = mixed
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 32,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 192,
                        (65160 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                        1658801404, false, "",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[index] = decoded
            try {
                val args = arrayOf<Any?>(position, position)
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val first = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 16
                    val second = 2183 - TextUtils.getOffsetAfter("", 0)
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val third = (32849 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                    val one = 1.toByte()
                    val zero = (one - 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                        decodeName(one.toInt(), zero, zero.toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            continue
        }
        val index = position.value
        val encoded = encodedChars[offset ushr index]
        val mixed = try {
            val args = arrayOf<Any?>(encoded.code)
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
            if (method == null) {
                val first = 30 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val length0 = PointF.length(0.0f, 0.0f)
                val second = (if (length0 > 0.0f) 1 else if (length0 == 0.0f) 0 else -1) + 771
                val third = (((Process.getThreadPriority(0) + 20) shr 6) + 38418).toChar()
                val zero = 0.toByte()
                val sameZero = zero
                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1012313643, false,
                    decodeName(zero.toInt(), sameZero, sameZero.toShort()), arrayOf<Class<*>>(Integer.TYPE))
            }
            (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val indexValue = index.toLong()
        val currentKey = cipherKey
        val decoded = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = key.code
            args[2] = currentKey
            args[1] = indexValue
            args[0] = mixed
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
            if (method == null) {
                val first = 32 - (ViewConfiguration.getTapTimeout() shr 16)
                val second = TextUtils.indexOf("", "") + 192
                val scrollFriction = ViewConfiguration.getScrollFriction()
                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 65159).toChar(),
                    1658801404, false, "",
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
            }
            (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        values[index] = decoded
        try {
            val args = arrayOf<Any?>(position, position)
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (method == null) {
                val first = ImageFormat.getBitsPerPixel(0) + 18
                val second = 2182 - TextUtils.lastIndexOf("", '0')
                val third = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 32849).toChar()
                val one = 1.toByte()
                val zero = (one - 1).toByte()
                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                    decodeName(one.toInt(), zero, zero.toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}

internal fun initKeys() {
    encodedChars = charArrayOf()
    cipherKey = 7597476785306324255L
}

private fun decodeName(seed: Int, step: Byte, count: Short): String {
    var current = 117 - seed * 52
    val source = nameBytes
    val last = count * 4
    var sourceIndex = 3 - step * 4
    val result = ByteArray(last + 1)
    var index: Int
    if (source == null) {
        current += sourceIndex
        index = 0
    } else {
        index = 0
    }
    while (true) {
        result[index] = current.toByte()
        sourceIndex++
        if (index == last) {
            return java.lang.String(result, 0).toString()
        }
        val delta = source[sourceIndex]
        index++
        current += delta
    }
}
