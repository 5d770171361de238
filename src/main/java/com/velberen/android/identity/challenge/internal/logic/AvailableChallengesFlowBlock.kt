package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.extensions.LabelLogger
import java.lang.reflect.Method
import o.IntBox
import o.MediaBrowserCompat

class AvailableChallengesFlowBlock(private val logger: LabelLogger) : suspend (String) -> Unit {
    override suspend fun invoke(text: String) {
        // Opaque counters: their odd/even checks guard the real path
        var step = invokeSeed + 11
        invokeMix = step % 128
        step = invokeSeed + 87
        invokeMix = step % 128
        step = invokeSeed + 43
        invokeMix = step % 128
        step = invokeMix + 25
        invokeSeed = step % 128
        if (step % 2 != 0) {
            78 / 0
        }
        val output = arrayOfNulls<Any>(1)
        decodeString(
            (5518 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
            TextUtils.getTrimmedLength("") + 13,
            TextUtils.getOffsetAfter("", 0),
            output
        )
        val decoded = output[0] as String
        LabelLogger.dispatch(
            arrayOf<Any>(arrayOf<Any>()),
            1830446150,
            -1830446150,
            System.currentTimeMillis().toInt()
        )
        step = invokeMix + 21
        invokeSeed = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        step = invokeSeed + 123
        invokeMix = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        step = invokeSeed + 29
        invokeMix = step % 128
    }

    companion object {
        private val encodedBytes: ByteArray? = byteArrayOf()

        private val encodedLength: Int = 22

        private var decodeSeed = 0

        private var decodeMix = 1

        private var invokeSeed = 0

        private var invokeMix = 1

        private val encodedChars: CharArray = charArrayOf()

        private val decodeKey: Long = 8204540834397156531L

        // Builds the name of a reflectively looked-up member from encodedBytes
        private fun decodeMemberName(b: Byte, i: Int, i1: Int): String {
            val bytes = encodedBytes
            var index = 4 - b * 2
            val last = i * 4
            var value = i1 * 52 + 65
            val out = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                value -= index
                index++
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(out, 0).toString()
                }
                val delta = bytes!![index]
                index++
                position++
                value -= delta
            }
        }

        // Decodes i chars of encodedChars starting at offset into output[0]
        private fun decodeString(c: Char, i: Int, offset: Int, output: Array<Any?>) {
            val counter = IntBox()
            val mixed = LongArray(i)
            counter.value = 0
            var step = decodeSeed + 99
            decodeMix = step % 128
            while (counter.value < i) {
                step = decodeMix + 119
                decodeSeed = step % 128
                val index = counter.value
                val ch = encodedChars[offset + index]
                val first = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 772,
                            (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 38417).toChar(),
                            -1012313643,
                            false,
                            decodeMemberName(b, b1.toInt(), b1 + 1),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, ch.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.red(0) + 32,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 192,
                            (65160 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                Integer.TYPE
                            )
                        )
                    }
                    (method as Method).invoke(null, first, index.toLong(), decodeKey, c.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mixed[index] = second
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.green(0) + 17,
                            2183 - TextUtils.getOffsetBefore("", 0),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 32849).toChar(),
                            1853807807,
                            false,
                            decodeMemberName(b, b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(i)
            counter.value = 0
            while (counter.value < i) {
                step = decodeSeed + 103
                decodeMix = step % 128
                chars[counter.value] = mixed[counter.value].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionChild(0L) + 18,
                            TextUtils.indexOf("", "", 0, 0) + 2183,
                            (32850 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                            1853807807,
                            false,
                            decodeMemberName(b, b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            output[0] = String(chars)
        }
    }
}
