package com.velberen.android.identity.challenge.network.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

sealed class EligibilityResponseChallengeMethod(
    open val identifier: String,
    open val endpointType: ChallengeEndpointType,
) {

    class OnDemandSms(
        identifier: String = defaultIdentifier(),
        endpointType: ChallengeEndpointType = ChallengeEndpointType.Legacy,
    ) : EligibilityResponseChallengeMethod(identifier, endpointType) {

        private val identifierValue: String = identifier
        private val endpointTypeValue: ChallengeEndpointType = endpointType

        override val endpointType: ChallengeEndpointType
            get() {
                val next = flowCounterB + 19
                flowCounterA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return endpointTypeValue
            }

        override val identifier: String
            get() {
                val current = flowCounterA
                val next = current + 79
                flowCounterB = next % 128
                val value = identifierValue
                val after = current + 71
                flowCounterB = after % 128
                return value
            }

        override fun toString(): String {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val prefixMask = (122 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toByte()
            val prefixIndex = (ViewConfiguration.getTouchSlop() shr 8) - 628325701
            val maxVolume = AudioTrack.getMaxVolume()
            val prefixAddend = (3 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort()
            val prefixSeed = 56034633 + TextUtils.indexOf("", '0')
            val prefixCount = MotionEvent.axisFromString("") - 96
            val prefixResult = arrayOfNulls<Any>(1)
            decode(prefixMask, prefixIndex, prefixAddend, prefixSeed, prefixCount, prefixResult)
            val prefix = (prefixResult[0] as String).intern()
            val builder = StringBuilder(prefix).append(identifierValue)
            val separatorMask = (View.MeasureSpec.getSize(0) + 101).toByte()
            val separatorIndex = -628325686 + (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val separatorAddend = (View.MeasureSpec.getSize(0) + 47).toShort()
            val separatorSeed = 56034597 - Color.blue(0)
            val separatorCount = -90 - ExpandableListView.getPackedPositionChild(0L)
            val separatorResult = arrayOfNulls<Any>(1)
            decode(separatorMask, separatorIndex, separatorAddend, separatorSeed, separatorCount, separatorResult)
            val text = builder.append((separatorResult[0] as String).intern())
                .append(endpointTypeValue)
                .append(')')
                .toString()
            val next = flowCounterA + 39
            flowCounterB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return text
        }

        override fun hashCode(): Int {
            val next = flowCounterB + 23
            flowCounterA = next % 128
            val result: Int
            if (next % 2 != 0) {
                val hash = identifierValue.hashCode()
                result = endpointTypeValue.hashCode() ushr (hash - 100)
            } else {
                val hash = identifierValue.hashCode()
                result = endpointTypeValue.hashCode() + hash * 31
            }
            val after = flowCounterB + 35
            flowCounterA = after % 128
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val next = flowCounterB + 35
                flowCounterA = next % 128
                return next % 2 == 0
            }
            if (other !is OnDemandSms) {
                return false
            }
            if (identifierValue != other.identifierValue) {
                return false
            }
            if (endpointTypeValue != other.endpointTypeValue) {
                return false
            }
            val next = flowCounterA + 91
            flowCounterB = next % 128
            return true
        }

        companion object {
            private var shortTable: ShortArray? = null
            private val nameTable: ByteArray = byteArrayOf()
            private val nameSeed: Int = 15
            private var decodeCounterA = 0
            private var decodeCounterB = 1
            private var flowCounterA = 0
            private var flowCounterB = 1
            private var indexKey = 780630912
            private var lengthKey = 200541878
            private var charKey = -144900672
            private var byteTable: ByteArray? = byteArrayOf()

            private fun defaultIdentifier(): String {
                val next = flowCounterA + 119
                flowCounterB = next % 128
                val mask = (84 - TextUtils.indexOf("", '0', 0)).toByte()
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val index = -628325703 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                val addend = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) - 10).toShort()
                val seed = 56034632 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val countKey = -111 - Process.getGidForName("")
                val result = arrayOfNulls<Any>(1)
                decode(mask, index, addend, seed, countKey, result)
                val identifier = (result[0] as String).intern()
                val after = flowCounterB + 47
                flowCounterA = after % 128
                return identifier
            }

            /** Rebuilds an obfuscated string from the lookup tables and stores it in result[0]. */
            private fun decode(mask: Byte, index: Int, addend: Short, seed: Int, countKey: Int, result: Array<Any?>) {
                val state = ICustomTabsCallback_Parcel()
                val builder = StringBuilder()
                val lengthKeyValue = lengthKey
                var count: Int = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                        val offset = TextUtils.getOffsetAfter("", 0) + 41
                        val nameIndex = View.MeasureSpec.getSize(0) + 1218
                        val marker = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            offset, nameIndex, marker, 1993533228, false,
                            decodeName(first.toInt(), second, (second + 1).toByte().toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, countKey, lengthKeyValue) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val fromTable: Int
                if (count == -1) {
                    val next = decodeCounterA + 27
                    decodeCounterB = next % 128
                    fromTable = 1
                } else {
                    fromTable = 0
                }
                if (fromTable != 0) {
                    var table = byteTable
                    if (table != null) {
                        val next = decodeCounterA + 71
                        decodeCounterB = next % 128
                        val length = table.size
                        val decoded = ByteArray(length)
                        var position = if (next % 2 == 0) 1 else 0
                        while (position < length) {
                            val step = decodeCounterB + 87
                            decodeCounterA = step % 128
                            if (step % 2 != 0) {
                                val value = table[position]
                                val decodedByte = try {
                                    var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                    if (method == null) {
                                        val offset = 34 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                        val complexToFloat = TypedValue.complexToFloat(0)
                                        val nameIndex = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1983
                                        val marker = (8566 - MotionEvent.axisFromString("")).toChar()
                                        val first = (nameSeed and 1).toByte()
                                        val second = (-first).toByte()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            offset, nameIndex, marker, -734731147, false,
                                            decodeName(first.toInt(), second, (second + 1).toByte().toShort()),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (method as Method).invoke(null, value.toInt()) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[position] = decodedByte
                                position %= 0
                                continue
                            }
                            val value = table[position]
                            val decodedByte = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                if (method == null) {
                                    val offset = (ViewConfiguration.getLongPressTimeout() shr 16) + 34
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val nameIndex = 1984 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                    val marker = (View.MeasureSpec.getMode(0) + 8567).toChar()
                                    val first = (nameSeed and 1).toByte()
                                    val second = (-first).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        offset, nameIndex, marker, -734731147, false,
                                        decodeName(first.toInt(), second, (second + 1).toByte().toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = decodedByte
                            position++
                        }
                        table = decoded
                    }
                    if (table != null) {
                        val step = decodeCounterB + 123
                        decodeCounterA = step % 128
                        val lengthValue: Int
                        if (step % 2 != 0) {
                            val source = byteTable
                            val indexKeyValue = indexKey
                            val tableIndex = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                                if (method == null) {
                                    val offset = 40 - TextUtils.lastIndexOf("", '0', 0)
                                    val nameIndex = 1217 - TextUtils.indexOf("", '0', 0)
                                    val marker = View.combineMeasuredStates(0, 0).toChar()
                                    val first: Byte = 0
                                    val second = (first - 1).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        offset, nameIndex, marker, 1993533228, false,
                                        decodeName(first.toInt(), second, (second + 1).toByte().toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, index, indexKeyValue) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            lengthValue = (source!![tableIndex] * 4065147637755807431L).toInt().toByte() -
                                (lengthKey / 4065147637755807431L).toInt()
                        } else {
                            val source = byteTable
                            val indexKeyValue = indexKey
                            val tableIndex = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                                if (method == null) {
                                    val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 41
                                    val nameIndex = 1218 - TextUtils.indexOf("", "", 0)
                                    val marker = View.MeasureSpec.getSize(0).toChar()
                                    val first: Byte = 0
                                    val second = (first - 1).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        offset, nameIndex, marker, 1993533228, false,
                                        decodeName(first.toInt(), second, (second + 1).toByte().toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, index, indexKeyValue) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            lengthValue = (source!![tableIndex].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                                (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                        }
                        count = lengthValue.toByte().toInt()
                    } else {
                        count = ((shortTable!![index + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                    }
                }
                if (count > 0) {
                    val start = index + count - 2 + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                    val extra: Int
                    if (fromTable != 0) {
                        val next = decodeCounterA + 101
                        decodeCounterB = next % 128
                        extra = 1
                    } else {
                        extra = 0
                    }
                    state.ArtificialStackFrames = start + extra
                    val charKeyValue = charKey
                    val appended = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        if (method == null) {
                            val offset = 21 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val nameIndex = 2043 - View.MeasureSpec.getSize(0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val marker = (12291 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            val first = (nameSeed ushr 2).toByte()
                            val second = (first - 4).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                offset, nameIndex, marker, -1074284560, false,
                                decodeName(first.toInt(), second, (second + 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, seed, charKeyValue, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (appended as StringBuilder).append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    var table = byteTable
                    if (table != null) {
                        val length = table.size
                        val decoded = ByteArray(length)
                        for (position in 0 until length) {
                            val next = decodeCounterA + 101
                            decodeCounterB = next % 128
                            decoded[position] = (table[position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        }
                        table = decoded
                    }
                    val useBytes = if (table != null) 1 else 0
                    state.ICustomTabsCallback = 1
                    while (state.ICustomTabsCallback < count) {
                        val step = decodeCounterA + 53
                        decodeCounterB = step % 128
                        if (step % 2 == 0) {
                            51 / 0
                            if (useBytes != 1) {
                                val shortValue = (shortTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                                state.ICustomTabsCallbackStub = (state.a.code + ((shortValue + addend).toShort().toInt() xor mask.toInt())).toChar()
                            } else {
                                val byteValue = (byteTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                                state.ICustomTabsCallbackStub = (state.a.code + ((byteValue + addend).toByte().toInt() xor mask.toInt())).toChar()
                            }
                        } else if (useBytes == 0) {
                            val shortValue = (shortTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            state.ICustomTabsCallbackStub = (state.a.code + ((shortValue + addend).toShort().toInt() xor mask.toInt())).toChar()
                        } else {
                            val byteValue = (byteTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            state.ICustomTabsCallbackStub = (state.a.code + ((byteValue + addend).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.ICustomTabsCallbackStub)
                        state.a = state.ICustomTabsCallbackStub
                        state.ICustomTabsCallback++
                        val next = decodeCounterA + 61
                        decodeCounterB = next % 128
                    }
                }
                result[0] = builder.toString()
            }

            /** Builds the name of a reflectively looked-up method from the name table. */
            private fun decodeName(start: Int, offset: Byte, size: Short): String {
                val doubled = size * 2
                val source = nameTable
                var value = start + 108
                var position = offset + 4
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                var written = -1
                if (source == null) {
                    value += position
                    written = -1
                }
                while (true) {
                    written++
                    bytes[written] = value.toByte()
                    position++
                    if (written == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += source[position]
                }
            }
        }
    }

    companion object {
        private var methodCounterA = 0
        private var methodCounterB = 0
    }
}
