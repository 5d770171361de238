package com.velberen.android.identity.challenge

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import guard.DecodeIndex
import guard.MethodRegistry
import java.lang.reflect.Method
import java.nio.charset.Charset

/**
 * Represents a 2-factor authentication challenge method.
 */
abstract class ChallengeMethod private constructor(
    val name: String,
    val isPhoneAllowed: Boolean = false
) {

    object OtpSmsStable : ChallengeMethod(
        decodeSmsStableName()
    ) {
        init {
            val check = smsInitCounterB + 11
            smsInitCounterA = check % 128
        }
    }

    object OtpEmailUnstable : ChallengeMethod(
        decodeEmailUnstableName()
    ) {
        init {
            val check = emailInitCounterA + 27
            emailInitCounterB = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    companion object {
        @JvmStatic
        private val defaultMethods by lazy { defaultMethodList() }

        private val knownMethods by lazy(LazyThreadSafetyMode.PUBLICATION) { knownMethodList() }
    }
}

private var emailCharA: Char = '\uf299'
private var emailCharB: Char = '\u8a4f'
private var emailCharC: Char = '\ude9d'
private var emailCharD: Char = '\ube04'

private val emailEncoded = byteArrayOf()

private var emailCounterA = 0
private var emailCounterB = 1

private var emailInitCounterA = 0
private var emailInitCounterB = 1

private fun decodeEmailUnstableName(): String {
    val minVolume = AudioTrack.getMinVolume()
    val id = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 30
    val chars: CharArray = "".toCharArray()
    val result = arrayOfNulls<Any>(1)
    decodeEmailUnstableChars(id, chars, result)
    return (result[0] as String).intern()
}

private fun decodeEmailUnstableChars(id: Int, encoded: CharArray, result: Array<Any?>) {
    val position = DecodeIndex()
    val decoded = CharArray(encoded.size)
    position.value = 0
    val chars = CharArray(2)

    while (position.value < encoded.size) {

        chars[0] = encoded[position.value]
        chars[1] = encoded[position.value + 1]
        emailCounterB = (emailCounterA + 47) % 128
        var round = 58224

        // Sixteen mixing rounds per character pair.
        for (step in 0..15) {
            emailCounterA = (emailCounterB + 63) % 128
            val high = chars[1]
            val low = chars[0]
            val mixed = (low.code + round) xor
                    ((low.code shl 4) + (emailCharA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shifted = low.code ushr 5
            val key = emailCharC
            val cryp = try {
                var method = MethodRegistry.find(-20413153)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val first = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 34
                    val second = 695 - Color.red(0)
                    val third = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10528).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodRegistry.load(
                        first, second, third, 436327759, false,
                        decodeEmailUnstableString(b.toInt(), b1, b1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, high.code, mixed, shifted, key.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            chars[1] = cryp
            val other = chars[0]
            val mixedNext = (cryp.code + round) xor
                    ((cryp.code shl 4) + (emailCharB.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shiftedNext = cryp.code ushr 5
            val keyNext = emailCharD
            val crypNext = try {
                var method = MethodRegistry.find(-20413153)
                if (method == null) {
                    val first = KeyEvent.keyCodeFromString("") + 35
                    val length = PointF.length(0.0f, 0.0f)
                    val second = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 695
                    val third = (10528 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodRegistry.load(
                        first, second, third, 436327759, false,
                        decodeEmailUnstableString(b.toInt(), b1, b1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, other.code, mixedNext, shiftedNext, keyNext.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            chars[0] = crypNext
            round -= 40503
        }

        decoded[position.value] = chars[0]
        decoded[position.value + 1] = chars[1]
        try {
            var method = MethodRegistry.find(180711233)
            if (method == null) {
                val length = PointF.length(0.0f, 0.0f)
                val first = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 25
                val second = 1808 - TextUtils.indexOf("", '0', 0)
                val third = ExpandableListView.getPackedPositionType(0L).toChar()
                val b: Byte = 0
                val b1 = (b + 1).toByte()
                method = MethodRegistry.load(
                    first, second, third, -301187311, false,
                    decodeEmailUnstableString(b.toInt(), b1, (b1 - 1).toByte()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, position, position)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        emailCounterB = (emailCounterA + 51) % 128
    }
    result[0] = String(decoded, 0, id)
}

private fun decodeEmailUnstableString(count: Int, start: Byte, offset: Byte): String {
    var index = 4 - offset * 4
    val source = emailEncoded
    val doubled = count * 2
    var value = start + 98
    val byteArray = ByteArray(1 - doubled)
    val last = 0 - doubled
    var i = -1
    if (source == null) {
        value += -last
        index++
    }

    while (true) {
        i++
        byteArray[i] = value.toByte()
        if (i == last) {
            return String(byteArray, Charset.forName("ISO-8859-1"))
        }
        value += -source[index]
        index++
    }
}

private var smsCharA: Char = '\ua6dd'
private var smsCharB: Char = '\u93e4'
private var smsCharC: Char = '\u8458'
private var smsCharD: Char = '\u4987'

private val smsEncoded = byteArrayOf()

private val smsKeyBase = 3

private var smsCounterA = 0
private var smsCounterB = 1

private var smsInitCounterA = 0
private var smsInitCounterB = 1

private fun decodeSmsStableName(): String {
    val id = (Drawable.resolveOpacity(0, 0) + 26).toInt()
    val chars: CharArray = "".toCharArray()
    val result = arrayOfNulls<Any>(1)
    decodeSmsStableChars(id, chars, result)
    return (result[0] as String).intern()
}

private fun decodeSmsStableChars(id: Int, encoded: CharArray, result: Array<Any?>) {
    val position = DecodeIndex()
    val decoded = CharArray(encoded.size)
    position.value = 0
    val chars = CharArray(2)

    while (position.value < encoded.size) {

        chars[0] = encoded[position.value]
        chars[1] = encoded[position.value + 1]
        smsCounterA = (smsCounterB + 23) % 128
        var round = 58224

        // Sixteen mixing rounds per character pair.
        for (step in 0..15) {
            smsCounterA = (smsCounterB + 27) % 128
            val high = chars[1]
            val low = chars[0]
            val mixed = (low.code + round) xor
                    ((low.code shl 4) + (smsCharC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shifted = low.code ushr 5
            val key = smsCharD
            val cryp = try {
                var method = MethodRegistry.find(-20413153)
                if (method == null) {
                    val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 35
                    val second = 695 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val third = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 10527).toChar()
                    val b = (smsKeyBase - 3).toByte()
                    val b1: Byte = b
                    method = MethodRegistry.load(
                        first, second, third, 436327759, false,
                        decodeSmsStableString(b.toInt(), b1.toInt(), (b1 + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, high.code, mixed, shifted, key.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            chars[1] = cryp
            val other = chars[0]
            val mixedNext = (cryp.code + round) xor
                    ((cryp.code shl 4) + (smsCharA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shiftedNext = cryp.code ushr 5
            val keyNext = smsCharB
            val crypNext = try {
                var method = MethodRegistry.find(-20413153)
                if (method == null) {
                    val first = View.MeasureSpec.getMode(0) + 35
                    val second = 695 - ExpandableListView.getPackedPositionGroup(0L)
                    val third = (10528 - TextUtils.indexOf("", "", 0, 0)).toChar()
                    val b = (smsKeyBase - 3).toByte()
                    val b1: Byte = b
                    method = MethodRegistry.load(
                        first, second, third, 436327759, false,
                        decodeSmsStableString(b.toInt(), b1.toInt(), (b1 + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, other.code, mixedNext, shiftedNext, keyNext.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            chars[0] = crypNext
            round -= 40503
        }

        decoded[position.value] = chars[0]
        decoded[position.value + 1] = chars[1]
        try {
            var method = MethodRegistry.find(180711233)
            if (method == null) {
                val first = 25 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val second = Color.blue(0) + 1809
                val third = TextUtils.getCapsMode("", 0, 0).toChar()
                val b = (smsKeyBase - 3).toByte()
                val b1: Byte = b
                method = MethodRegistry.load(
                    first, second, third, -301187311, false,
                    decodeSmsStableString(b.toInt(), b1.toInt(), b1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, position, position)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val text = String(decoded, 0, id)
    val check = smsCounterB + 13
    smsCounterA = check % 128
    if (check % 2 != 0) {
        throw NullPointerException()
    }
    result[0] = text
}

private fun decodeSmsStableString(start: Int, count: Int, offset: Byte): String {
    var value = 99 - offset
    val doubled = count * 2
    var index = 3 - start * 2
    val source = smsEncoded
    val byteArray = ByteArray(1 - doubled)
    val last = 0 - doubled
    var i: Int
    if (source == null) {
        i = 0
        value = index + value
    } else {
        i = 0
    }

    while (true) {
        byteArray[i] = value.toByte()
        val next = i + 1
        index++
        if (i == last) {
            return String(byteArray, Charset.forName("ISO-8859-1"))
        }
        val b = source[index]
        i = next
        value = b + value
    }
}
