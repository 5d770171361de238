package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedHashMap
import runtime.DecodeState
import runtime.MethodCache

class CreditwiseMobile {
    class AbTesting: OneTagCatalogMultiValueParam() {
        private var valueMap: Map<String, Any>? = null

        override val values: Map<String, Any>
            get() = Collections.unmodifiableMap(valueMap)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AbTesting) return false
            return valueMap == other.values
        }

        override fun hashCode(): Int {
            return valueMap!!.hashCode()
        }
    }

    abstract class CreditwiseMobileTag: OneTagCatalogEvent()

    class UiFeatures: OneTagCatalogMultiValueParam() {
        private val valueMap: MutableMap<String, Any> = LinkedHashMap()

        override val values: Map<String, Any>
            get() = Collections.unmodifiableMap(valueMap)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiFeatures) return false
            return valueMap == other.values
        }

        override fun hashCode(): Int {
            return valueMap.hashCode()
        }
    }

    class Notification: OneTagCatalogMultiValueParam() {
        private val valueMap: MutableMap<String, Any> = LinkedHashMap()

        override val values: Map<String, Any>
            get() = Collections.unmodifiableMap(valueMap)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Notification) return false
            return valueMap == other.values
        }

        override fun hashCode(): Int {
            return valueMap.hashCode()
        }
    }

    class RemotePushNotificationEnhancedReceived(
        private val pushNotificationDescription: String,
        private val messagehubMessageTypeCode: String,
        private val messagehubAlertTrackingId: String
    ): CreditwiseMobileTag() {
        @JvmField var abTests: List<AbTesting> = emptyList()
        @JvmField var uiFeatures: List<UiFeatures> = emptyList()
        @JvmField var notifications: List<Notification> = emptyList()

        companion object {
            private val nameTable = byteArrayOf()
            private val nameSeed = 176
            private var decodeCounter = 0
            private var decodeCounterMod = 1
            private var objectCounter = 0
            private var objectCounterMod = 1
            private var decodeKey = -635466483479656251L
            private var decodeSalt = -412632416
            private var decodeChar = '\ubaa0'

            // Decodes an obfuscated string from the given key material and stores it in out[0]
            private fun decode(seed: Int, data: CharArray, key: Char, keyA: CharArray, keyB: CharArray, out: Array<Any?>) {
                val parity = 2 % 2
                val state = DecodeState()
                val length = keyB.size
                val mixB = CharArray(length)
                val lengthA = keyA.size
                val mixA = CharArray(lengthA)
                System.arraycopy(keyB, 0, mixB, 0, length)
                System.arraycopy(keyA, 0, mixA, 0, lengthA)
                mixB[0] = (mixB[0].code xor key.code).toChar()
                mixA[2] = (mixA[2].code + seed.toChar().code).toChar()
                val dataLength = data.size
                val result = CharArray(dataLength)
                state.index = 0
                while (state.index < dataLength) {
                    val step = decodeCounter + 39
                    decodeCounterMod = step % 128
                    val stepParity = step % 2
                    val first: Int
                    val second: Int
                    try {
                        var firstMethod = MethodCache.find(-753666793)
                        if (firstMethod == null) {
                            val argA = 16 - TextUtils.getOffsetAfter("", 0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            firstMethod = MethodCache.load(argA,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2247,
                                    (59293 - TextUtils.indexOf("", "", 0)).toChar(), 937076039, false, "",
                                    arrayOf<Class<*>>(Any::class.java))
                        }
                        first = (firstMethod as Method).invoke(null, state) as Int
                        var secondMethod = MethodCache.find(-1634654498)
                        if (secondMethod == null) {
                            val argA = 14 - MotionEvent.axisFromString("")
                            val argB = 596 - TextUtils.indexOf("", '0', 0, 0)
                            val argC = (54782 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            secondMethod = MethodCache.load(argA, argB, argC, 2052617870, false,
                                    decodeName(b.toInt(), b1, (b1 - 1).toByte().toShort()), arrayOf<Class<*>>(Any::class.java))
                        }
                        second = (secondMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed = mixB[state.index % 4].code * 32718
                    val keyChar = mixA[first]
                    try {
                        var method = MethodCache.find(2027879510)
                        if (method == null) {
                            val argA = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
                            val argB = (android.os.Process.myTid() shr 22) + 801
                            val argC = View.resolveSizeAndState(0, 0, 0).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodCache.load(argA, argB, argC, -1676170234, false,
                                    decodeName(b.toInt(), b1, (-b1).toByte().toShort()),
                                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, state, mixed, keyChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixedSecond = mixB[second].code * 32718
                    val keyCharSecond = mixA[first]
                    val decoded: Char
                    try {
                        var method = MethodCache.find(-1971348590)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val argA = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 42
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val argB = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1258
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val argC = ((if (packedPositionForChild < 0L) -1
                                    else if (packedPositionForChild == 0L) 0 else 1) + 16856).toChar()
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            method = MethodCache.load(argA, argB, argC, 1857473474, false,
                                    decodeName(b.toInt(), b1, (b1 - 3).toByte().toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        decoded = (method as Method).invoke(null, mixedSecond, keyCharSecond.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixA[second] = decoded
                    mixB[second] = state.current
                    val position = state.index
                    val dataChar = data[state.index]
                    result[position] = ((mixB[second].code xor dataChar.code).toLong() xor
                            (decodeKey xor 0xe14dfb12e767baa0uL.toLong()) xor
                            (decodeSalt.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong() xor
                            (decodeChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong())
                            .toInt().toChar()
                    state.index++
                    val nextStep = decodeCounter + 89
                    decodeCounterMod = nextStep % 128
                    val nextParity = nextStep % 2
                }
                val text = String(result)
                val endStep = decodeCounterMod + 81
                decodeCounter = endStep % 128
                val endParity = endStep % 2
                out[0] = text
            }

            // Builds a reflective method name from nameTable
            private fun decodeName(count: Int, start: Byte, offset: Short): String {
                var current = start + 67
                var index = offset + 4
                val table = nameTable
                val last = count * 3
                val bytes = ByteArray(last + 1)
                var position: Int
                if (table == null) {
                    position = 0
                    current += last
                } else {
                    position = 0
                }
                while (true) {
                    bytes[position] = current.toByte()
                    index++
                    if (position == last) {
                        return java.lang.String(bytes, 0).toString()
                    }
                    position++
                    current += table[index]
                }
            }
        }

        init {
            attributes["catalogEventName"] = "remote_push_notification_enhanced_received"
            attributes["catalogName"] = "creditwise_mobile"
            attributes["schemaName"] = "/schemas/udo_catalog_schema"
            val pushMap = attributes
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val pushSeed = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1019399673
            val pushOut = arrayOfNulls<Any>(1)
            decode(pushSeed, charArrayOf(), View.MeasureSpec.getMode(0).toChar(), charArrayOf(), charArrayOf(), pushOut)
            pushMap[(pushOut[0] as String).intern()] = "push_notification"
            val lobMap = attributes
            val lobSeed = TextUtils.indexOf("", '0', 0, 0) + 1
            val lobOut = arrayOfNulls<Any>(1)
            decode(lobSeed, charArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), charArrayOf(), charArrayOf(), lobOut)
            lobMap["lobIdentifier"] = (lobOut[0] as String).intern()
            val cardMap = attributes
            val cardOut = arrayOfNulls<Any>(1)
            decode(Color.argb(0, 0, 0, 0),
                    charArrayOf(),
                    (20614 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                    charArrayOf(),
                    charArrayOf(), cardOut)
            cardMap[(cardOut[0] as String).intern()] = "card"
            attributes["featureNameGroup"] = "Alerts and Notifications"
            val featureMap = attributes
            val featureSeed = ExpandableListView.getPackedPositionChild(0L) + 592859081
            val featureOut = arrayOfNulls<Any>(1)
            decode(featureSeed, charArrayOf(), (android.os.Process.myPid() shr 22).toChar(), charArrayOf(), charArrayOf(), featureOut)
            featureMap[(featureOut[0] as String).intern()] = "Remote Notifications"
            attributes["featureState"] = "interim"
            val categoryMap = attributes
            val categorySeed = -1 - ImageFormat.getBitsPerPixel(0)
            val categoryOut = arrayOfNulls<Any>(1)
            decode(categorySeed, charArrayOf(), (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), charArrayOf(), charArrayOf(), categoryOut)
            categoryMap["pushNotificationCategory"] = (categoryOut[0] as String).intern()
            attributes["pushNotificationInteractionType"] = "received"
            attributes["pushNotificationSystem"] = "messagehub"
            attributes["pushNotificationDescription"] = pushNotificationDescription
            attributes["messagehubMessageTypeCode"] = messagehubMessageTypeCode
            attributes["messagehubAlertTrackingId"] = messagehubAlertTrackingId
            attributes["udoVersion"] = "1.14.0"
            attributes["tagCatalogVersion"] = "1.1.0"
        }

        override fun equals(other: Any?): Boolean {
            val parity = 2 % 2
            if (this === other) {
                val step = objectCounter + 93
                objectCounterMod = step % 128
                val stepParity = step % 2
                return true
            }
            if (other is RemotePushNotificationEnhancedReceived) {
                val same = attributes == other.attributes
                val step = objectCounter + 123
                objectCounterMod = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return same
            }
            val step = objectCounter + 105
            objectCounterMod = step % 128
            val stepParity = step % 2
            return false
        }

        override fun hashCode(): Int {
            val parity = 2 % 2
            val step = objectCounter + 75
            objectCounterMod = step % 128
            val stepParity = step % 2
            val map = attributes
            if (stepParity == 0) {
                map.hashCode()
                throw NullPointerException()
            }
            val hashCode = map.hashCode()
            val nextStep = objectCounterMod + 103
            objectCounter = nextStep % 128
            val nextParity = nextStep % 2
            return hashCode
        }
    }

}
