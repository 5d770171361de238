package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import java.lang.reflect.Method
import java.util.Collections
import runtime.DecodeState
import runtime.MethodCache

object CreditwiseMobile {

    abstract class CreditwiseMobileTag : OneTagCatalogEvent()

    class Notification : OneTagCatalogMultiValueParam() {
        private val attributeMap = mutableMapOf<String, Any>()

        override val attributes: Map<String, Any>
            get() = Collections.unmodifiableMap(attributeMap)

        override fun equals(other: Any?): Boolean = this === other || other is Notification && attributeMap == other.attributes

        override fun hashCode(): Int = attributeMap.hashCode()
    }

    class UiFeatures : OneTagCatalogMultiValueParam() {
        private val attributeMap = mutableMapOf<String, Any>()

        override val attributes: Map<String, Any>
            get() = Collections.unmodifiableMap(attributeMap)

        override fun equals(other: Any?): Boolean = this === other || other is UiFeatures && attributeMap == other.attributes

        override fun hashCode(): Int = attributeMap.hashCode()
    }

    class AbTesting : OneTagCatalogMultiValueParam() {

        // Never assigned, so reading the attributes or the hash code fails with a NullPointerException.
        private var abTestMap: Map<String, Any>? = null

        override val attributes: Map<String, Any>
            get() = Collections.unmodifiableMap(abTestMap)

        override fun equals(other: Any?): Boolean = this === other || other is AbTesting && abTestMap == other.attributes

        override fun hashCode(): Int = abTestMap!!.hashCode()

    }

    /**
     * Tracked upon a bespoke action click on a MessageHub push notification
     */
    class RemotePushNotificationBespokeButtonClicked(private val description: String,
                                                     private val actionButtonName: String,
                                                     private val actionButtonAction: String,
                                                     private val messageTypeCode: String,
                                                     private val alertTrackingId: String) : CreditwiseMobileTag() {

        @JvmField var notifications : List<Notification> = listOf()
        @JvmField var abTests : List<AbTesting> = listOf()
        @JvmField var uiFeatures : List<UiFeatures> = listOf()

        init {
            attributes["catalogEventName"] = "remote_push_notification_bespoke_button_clicked"
            attributes["catalogName"] = "creditwise_mobile"
            attributes["schemaName"] = "/schemas/udo_catalog_schema"
            val firstKey = arrayOfNulls<Any>(1)
            decode(byteArrayOf(0, 0, 0, 1, 1, 1, 0, 0, 1), false, intArrayOf(), firstKey)
            attributes[(firstKey[0] as String).intern()] = "push_notification"
            val lobIdentifierValue = arrayOfNulls<Any>(1)
            decode(byteArrayOf(0, 1, 1, 1, 1, 0, 0, 0, 0, 1), true, intArrayOf(), lobIdentifierValue)
            attributes["lobIdentifier"] = (lobIdentifierValue[0] as String).intern()
            val secondKey = arrayOfNulls<Any>(1)
            decode(byteArrayOf(), false, intArrayOf(), secondKey)
            attributes[(secondKey[0] as String).intern()] = "card"
            attributes["featureNameGroup"] = "Alerts and Notifications"
            val thirdKey = arrayOfNulls<Any>(1)
            decode(null, true, intArrayOf(), thirdKey)
            attributes[(thirdKey[0] as String).intern()] = "Remote Notifications"
            attributes["featureState"] = "interim"
            val pushNotificationCategoryValue = arrayOfNulls<Any>(1)
            decode(null, true, intArrayOf(), pushNotificationCategoryValue)
            attributes["pushNotificationCategory"] = (pushNotificationCategoryValue[0] as String).intern()
            attributes["pushNotificationInteractionType"] = "action_button_click"
            attributes["pushNotificationSystem"] = "messagehub"
            attributes["pushNotificationDescription"] = description
            attributes["pushNotificationActionButtonName"] = actionButtonName
            attributes["pushNotificationActionButtonAction"] = actionButtonAction
            attributes["messagehubMessageTypeCode"] = messageTypeCode
            attributes["messagehubAlertTrackingId"] = alertTrackingId
            attributes["udoVersion"] = "1.14.0"
            attributes["tagCatalogVersion"] = "1.1.0"
        }

        override fun equals(other: Any?): Boolean {
            // The counters keep opposite parities, so the throwing branches are never taken.
            var counter = callCounter
            val step = counter + 21
            resultCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            if (this === other) {
                counter += 83
                resultCounter = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                return true
            }
            if (other is RemotePushNotificationBespokeButtonClicked) {
                return attributes == other.attributes
            }
            counter += 121
            resultCounter = counter % 128
            return false
        }

        override fun hashCode(): Int {
            callCounter = (resultCounter + 105) % 128
            val hashCode = attributes.hashCode()
            resultCounter = (callCounter + 13) % 128
            return hashCode
        }

        companion object {
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 210
            private var decodeCounter = 0
            private var decodeStep = 1
            private var resultCounter = 0
            private var callCounter = 1
            private var cipherKey: CharArray? = charArrayOf()

            // Rebuilds an obfuscated string from the key table and stores it in out[0].
            private fun decode(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
                val state = DecodeState()
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source = cipherKey
                if (source != null) {
                    val size = source.size
                    val mapped = CharArray(size)
                    for (i in 0 until size) {
                        val c = source[i]
                        val mappedChar = try {
                            var method = MethodCache.find(1596916003)
                            if (method == null) {
                                method = MethodCache.load(Color.blue(0) + 40,
                                        ExpandableListView.getPackedPositionGroup(0L) + 118,
                                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 31112).toChar(),
                                        -1142533773, false, "", arrayOf(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[i] = mappedChar
                    }
                    source = mapped
                }
                var chars = CharArray(length)
                System.arraycopy(source, offset, chars, 0, length)
                if (flags != null) {
                    val step = decodeCounter + 57
                    decodeStep = step % 128
                    val decoded: CharArray
                    var previous: Char
                    if (step % 2 == 0) {
                        decoded = CharArray(length)
                        state.index = 1
                        previous = '\u0001'
                    } else {
                        decoded = CharArray(length)
                        state.index = 0
                        previous = '\u0000'
                    }
                    while (state.index < length) {
                        val loopStep = decodeStep + 67
                        decodeCounter = loopStep % 128
                        if (flags[state.index].toInt() == 1) {
                            val innerStep = decodeStep + 19
                            decodeCounter = innerStep % 128
                            if (innerStep % 2 != 0) {
                                val position = state.index
                                val current = chars[state.index]
                                val value = try {
                                    var method = MethodCache.find(-1572799673)
                                    if (method == null) {
                                        val first = Drawable.resolveOpacity(0, 0) + 36
                                        val second = 531 - MotionEvent.axisFromString("")
                                        val nanos = SystemClock.elapsedRealtimeNanos()
                                        val third = (1 - nanos.compareTo(0L)).toChar()
                                        val zero: Byte = 0
                                        val same: Byte = zero
                                        method = MethodCache.load(first, second, third, 1183427351, false,
                                                methodName(zero.toInt(), same.toShort(), same.toInt()),
                                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                    }
                                    (method as Method).invoke(null, current.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[position] = value
                                throw NullPointerException()
                            }
                            val position = state.index
                            val current = chars[state.index]
                            val value = try {
                                var method = MethodCache.find(-1572799673)
                                if (method == null) {
                                    val first = 35 - ImageFormat.getBitsPerPixel(0)
                                    val uptime = SystemClock.uptimeMillis()
                                    val second = 533 - uptime.compareTo(0L)
                                    val third = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                    val zero: Byte = 0
                                    val same: Byte = zero
                                    method = MethodCache.load(first, second, third, 1183427351, false,
                                            methodName(zero.toInt(), same.toShort(), same.toInt()),
                                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = value
                        } else {
                            val position = state.index
                            val current = chars[state.index]
                            val value = try {
                                var method = MethodCache.find(953205604)
                                if (method == null) {
                                    val first = 24 - Color.blue(0)
                                    val second = 345 - View.resolveSize(0, 0)
                                    val third = (TextUtils.getTrimmedLength("") + 3705).toChar()
                                    val zero: Byte = 0
                                    val one = (zero + 1).toByte()
                                    method = MethodCache.load(first, second, third, -602303692, false,
                                            methodName(zero.toInt(), one.toShort(), one - 1),
                                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = value
                        }
                        previous = decoded[state.index]
                        try {
                            var method = MethodCache.find(-898039892)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val first = minVolume.compareTo(0.0f) + 30
                                val second = 253 - View.resolveSize(0, 0)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = MethodCache.load(first, second, degrees.compareTo(0.0).toChar(),
                                        783396860, false, "", arrayOf(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = decoded
                }
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        state.index++
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    state.index = 0
                    while (state.index < length) {
                        chars[state.index] = chars[state.index] - params[2]
                        state.index++
                    }
                }
                out[0] = String(chars)
            }

            // Builds the name of a reflectively loaded method from the name byte table.
            private fun methodName(position: Int, seed: Short, size: Int): String {
                val source = nameBytes
                var sourceIndex = 3 - position * 4
                val length = size * 4 + 1
                var value = 106 - seed
                val result = ByteArray(length)
                var written: Int
                if (source == null) {
                    value = length + value
                    written = 0
                } else {
                    written = 0
                }
                while (true) {
                    val next = written + 1
                    result[written] = value.toByte()
                    sourceIndex++
                    if (next == length) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += source[sourceIndex]
                    written = next
                }
            }
        }
    }

}
