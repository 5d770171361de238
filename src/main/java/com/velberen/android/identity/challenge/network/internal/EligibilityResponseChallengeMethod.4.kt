package com.velberen.android.identity.challenge.network.internal

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Sealed-class representation of a single challenge method exposed by the eligibility response.
 *
 * @param label  Identifier of the challenge target.
 * @param endpointType  Endpoint type this method belongs to.
 */
sealed class EligibilityResponseChallengeMethod (private val label: String, private val endpointType: ChallengeEndpointType) {

    /** Returns the identifier of the challenge target. */
    open fun getIdentifier(): String = label

    /** Returns the endpoint type of this method. */
    open fun getEndpointType(): ChallengeEndpointType = endpointType

    private companion object {
        private var stateIndex = 0
        private var stateCounter = 0
    }

    /**
     * An OTP challenge method returned by eligibility.
     *
     * @param identifier   The challenge target.
     * @param type         Endpoint type of this method, [ChallengeEndpointType.Legacy] by default.
     */
    class Otp (
        private val identifier: String = run {
            val key = (ViewConfiguration.getPressedStateDuration() shr 16) + 43853
            val data = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeString(key, data, out)
            (out[0] as String).intern()
        },
        private val type: ChallengeEndpointType = run {
            val step = lastState + 71
            stackDepth = step % 128
            val parity = step % 2
            val defaultType = ChallengeEndpointType.Legacy
            val nextStep = lastState + 65
            stackDepth = nextStep % 128
            if (nextStep % 2 == 0) {
                val zero = 2 % 2
            }
            defaultType
        }
    ) : EligibilityResponseChallengeMethod(identifier, type) {


        /** Returns the endpoint type of this method. */
        override fun getEndpointType(): ChallengeEndpointType {
            val zero = 2 % 2
            val step = stackDepth + 121
            lastState = step % 128
            val state = lastState
            val parity = step % 2
            val challengeEndpointType = this.type
            val nextStep = state + 105
            stackDepth = nextStep % 128
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
            return challengeEndpointType
        }


        /** Returns the challenge target identifier. */
        override fun getIdentifier(): String {
            val zero = 2 % 2
            val step = stackDepth + 19
            lastState = step % 128
            val state = lastState
            val parity = step % 2
            val str = this.identifier
            val nextStep = state + 93
            stackDepth = nextStep % 128
            val nextParity = nextStep % 2
            return str
        }


        /** Returns a description of this OTP method including its identifier and type. */
        override fun toString(): String {
            val zero = 2 % 2
            val prefixKey = 4441 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val prefixData = charArrayOf()
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixKey, prefixData, prefixOut)
            val prefix = (prefixOut[0] as String).intern()
            val builder = StringBuilder(prefix).append(this.identifier)
            val separatorKey = TextUtils.lastIndexOf("", '0', 0) + 14930
            val separatorData = charArrayOf()
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorKey, separatorData, separatorOut)
            val description = builder.append((separatorOut[0] as String).intern()).append(this.type).append(')')
                .toString()
            val step = stackDepth + 121
            lastState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return description
        }


        /** Hash on both fields — consistent with [equals]'s field-set. */
        override fun hashCode(): Int {
            val zero = 2 % 2
            val step = stackDepth + 85
            lastState = step % 128
            val result: Int
            if (step % 2 == 0) {
                val identifierHash = this.identifier.hashCode()
                result = this.type.hashCode() * (identifierHash + 117)
            } else {
                val identifierHash = this.identifier.hashCode()
                result = this.type.hashCode() + identifierHash * 31
            }
            val nextStep = lastState + 47
            stackDepth = nextStep % 128
            val parity = nextStep % 2
            return result
        }

        override fun equals(annotation: Any?): Boolean {
            val zero = 2 % 2
            val matches = true
            if (this === annotation) {
                val step = lastState + 101
                stackDepth = step % 128
                val parity = step % 2
                return true
            }
            if (annotation is Otp) {
                if (this.identifier != annotation.identifier) {
                    return false
                }
                if (this.type != annotation.type) {
                    val state = lastState
                    val step = state + 89
                    stackDepth = step % 128
                    val parity = step % 2
                    val nextStep = state + 47
                    stackDepth = nextStep % 128
                    val nextParity = nextStep % 2
                    return false
                }
                return true
            }
            val step = stackDepth + 75
            lastState = step % 128
            return if (step % 2 != 0) false else matches
        }

        companion object {
            private val decodeTable = byteArrayOf()
            private val decodeSeed = 249
            private var decodeCounter = 0
            private var decodeState = 1
            private var stackDepth = 0
            private var lastState = 1
            private var decodeKey = 4824117166711977385L

            /** Decodes an obfuscated string and stores the result in out[0]. */
            private fun decodeString(key: Int, data: CharArray, out: Array<Any?>) {
                val zero = 2 % 2
                val parcelizer = RemoteActionCompatParcelizer()
                parcelizer.ArtificialStackFrames = key
                val length = data.size
                val decoded = LongArray(length)
                parcelizer.a = 0
                while (parcelizer.a < data.size) {
                    val index = parcelizer.a
                    val ch = data[parcelizer.a]
                    val value = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = parcelizer
                        args[1] = parcelizer
                        args[0] = ch.code
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(37 - View.getDefaultSize(0, 0),
                                283 - TextUtils.indexOf("", "", 0, 0),
                                Gravity.getAbsoluteGravity(0, 0).toChar(), 871061962, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[index] = value xor (decodeKey xor 0x63ac783c8156cb00L)
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val first = 20 - MotionEvent.axisFromString("")
                            val second = 660 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            val third = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 23601).toChar()
                            val offsetByte: Byte = -1
                            val countByte = (offsetByte + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                decodeName(offsetByte.toShort(), countByte, countByte),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val step = decodeCounter + 123
                    decodeState = step % 128
                    val parity = step % 2
                }
                val chars = CharArray(length)
                parcelizer.a = 0
                while (true) {
                    if (parcelizer.a >= data.size) {
                        out[0] = String(chars)
                        return
                    }
                    val step = decodeCounter + 71
                    decodeState = step % 128
                    if (step % 2 == 0) {
                        chars[parcelizer.a] = decoded[parcelizer.a].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(parcelizer, parcelizer)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                            if (method == null) {
                                val first = 21 - (ViewConfiguration.getTouchSlop() shr 8)
                                val second = View.resolveSizeAndState(0, 0, 0) + 660
                                val third = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 23601).toChar()
                                val offsetByte: Byte = -1
                                val countByte = (offsetByte + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                    decodeName(offsetByte.toShort(), countByte, countByte),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        throw NullPointerException()
                    }
                    chars[parcelizer.a] = decoded[parcelizer.a].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val first = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 20
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val second = 660 -
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                            val third = (23600 - ImageFormat.getBitsPerPixel(0)).toChar()
                            val offsetByte: Byte = -1
                            val countByte = (offsetByte + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                decodeName(offsetByte.toShort(), countByte, countByte),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
            }

            /** Decodes an obfuscated method name from [decodeTable]. */
            private fun decodeName(offset: Short, start: Byte, count: Byte): String {
                val table = decodeTable
                var value = 100 - start * 2
                val last = count * 4
                var index = offset + 4
                val result = ByteArray(last + 1)
                var pos: Int
                if (table == null) {
                    pos = 0
                    value = -index + value
                } else {
                    pos = 0
                }
                while (true) {
                    result[pos] = value.toByte()
                    index++
                    val nextPos = pos + 1
                    if (pos == last) {
                        return java.lang.String(result, 0).toString()
                    }
                    val current = table[index]
                    pos = nextPos
                    value = -current + value
                }
            }
        }
    }
}
