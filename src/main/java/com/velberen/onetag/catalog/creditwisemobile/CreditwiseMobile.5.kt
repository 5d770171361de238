package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.os.Process
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam

import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedHashMap

import runtime.DecodeCursor
import runtime.MethodRegistry

object CreditwiseMobile {
    class AbTesting internal constructor (
    ) : OneTagCatalogMultiValueParam() {
        private val attributeMap = LinkedHashMap<String, Any>()

        override fun getAttributes(): MutableMap<String, Any> = Collections.unmodifiableMap(attributeMap)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AbTesting) return false
            return attributeMap == other.getAttributes()
        }

        override fun hashCode(): Int = attributeMap.hashCode()
    }    class Notification internal constructor (
    ) : OneTagCatalogMultiValueParam() {
        private val attributeMap = LinkedHashMap<String, Any>()

        override fun getAttributes(): MutableMap<String, Any> = Collections.unmodifiableMap(attributeMap)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Notification) return false
            return attributeMap == other.getAttributes()
        }

        override fun hashCode(): Int = attributeMap.hashCode()
    }    sealed class CreditwiseMobileTag : OneTagCatalogEvent()

    /**
     * Essential data attributes required for remote push notification basic received tagging.
     * @property udoVersion Catalog UDO JSON schema version required for remote push notification basic received tagging.
     * @property tagCatalogVersion Credit Wise Mobile Catalog tags and UDO JSON schema version released for new updates.
     * @property catalogEventName Unique value for a event tag.
     * @property catalogName Catalog name value for which the event tag belongs to.
     * @property schemaName UDO JSON schema name for which Credit Wise Mobile Catalog is built.
     * @property lobIdentifier Indicates the LOB information for the measurement data.
     * @property featureNameGroup Type of the product features.
     * @property featureState Indicates facility availability status.
     */
    class RemotePushNotificationBasicReceived internal constructor(
        private val description: String,
        private val messageTypeCode: String,
        private val alertTrackingId: String,
    ) : CreditwiseMobileTag() {

        init {
            attributes["catalogEventName"] = "remote_push_notification_basic_received"
            attributes["catalogName"] = "creditwise_mobile"
            attributes["schemaName"] = "/schemas/udo_catalog_schema"
            attributes[decode(Gravity.getAbsoluteGravity(0, 0) + 9, charArrayOf()).intern()] = "push_notification"
            attributes["lobIdentifier"] = decode(10 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern()
            attributes[decode(14 - View.MeasureSpec.getSize(0), charArrayOf()).intern()] = "card"
            attributes["featureNameGroup"] = "Alerts and Notifications"
            attributes[decode(11 - (Process.myTid() shr 22), charArrayOf()).intern()] = "Remote Notifications"
            attributes["featureState"] = "interim"
            attributes["pushNotificationCategory"] = decode(5 - View.MeasureSpec.getMode(0), charArrayOf()).intern()
            attributes["pushNotificationInteractionType"] = "received"
            attributes["pushNotificationSystem"] = "messagehub"
            attributes["pushNotificationDescription"] = description
            attributes["messagehubMessageTypeCode"] = messageTypeCode
            attributes["messagehubAlertTrackingId"] = alertTrackingId
            attributes["udoVersion"] = "1.14.0"
            attributes["tagCatalogVersion"] = "1.1.0"
        }
        var abTests: List<AbTesting> = emptyList()

        var notifications: List<Notification> = emptyList()

        var uiFeatures: List<UiFeatures> = emptyList()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemotePushNotificationBasicReceived) return false
            return attributes == other.attributes
        }

        override fun hashCode(): Int = attributes.hashCode()

        private companion object {
            private val methodNameTable = byteArrayOf()
            private const val FIRST_MIX_KEY = '\u3a5a'
            private const val FIRST_ROUND_KEY = '\u2a8d'
            private const val SECOND_MIX_KEY = '\u8ebf'
            private const val SECOND_ROUND_KEY = '\u8efe'
            private const val KEY_MASK = 0x234a556318e91bf6L

            /**
             * Rebuilds a stored string two characters at a time; the round function and the
             * cursor step are methods looked up reflectively through [MethodRegistry].
             */
            private fun decode(length: Int, encoded: CharArray): String {
                val cursor = DecodeCursor()
                val decoded = CharArray(encoded.size)
                cursor.position = 0
                val block = CharArray(2)
                while (cursor.position < encoded.size) {
                    block[0] = encoded[cursor.position]
                    block[1] = encoded[cursor.position + 1]
                    var sum = 58224
                    repeat(16) {
                        val right = block[1]
                        val left = block[0]
                        val leftMix = (left.code + sum) xor ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val leftShift = left.code ushr 5
                        val newRight = try {
                            var method = MethodRegistry.getCachedMethod(-20413153)
                            if (method == null) {
                                method = MethodRegistry.loadMethod(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 35,
                                    ExpandableListView.getPackedPositionChild(0L) + 696,
                                    (Color.green(0) + 10528).toChar(),
                                    436327759,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, right.code, leftMix, leftShift, FIRST_ROUND_KEY.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[1] = newRight
                        val oldLeft = block[0]
                        val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val rightShift = newRight.code ushr 5
                        block[0] = try {
                            var method = MethodRegistry.getCachedMethod(-20413153)
                            if (method == null) {
                                method = MethodRegistry.loadMethod(
                                    35 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 696,
                                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 10528).toChar(),
                                    436327759,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, oldLeft.code, rightMix, rightShift, SECOND_ROUND_KEY.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        sum -= 40503
                    }
                    decoded[cursor.position] = block[0]
                    decoded[cursor.position + 1] = block[1]
                    try {
                        var method = MethodRegistry.getCachedMethod(180711233)
                        if (method == null) {
                            method = MethodRegistry.loadMethod(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 25,
                                ((Process.getThreadPriority(0) + 20) shr 6) + 1809,
                                Color.red(0).toChar(),
                                -301187311,
                                false,
                                methodName(0, 1, 0),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded, 0, length)
            }

            /** Builds the name of a reflectively loaded method from [methodNameTable]. */
            private fun methodName(count: Short, seed: Int, offset: Int): String {
                val last = count * 4
                val table = methodNameTable
                var value = seed + 98
                var position = 4 - offset * 2
                val bytes = ByteArray(last + 1)
                var index = -1
                while (true) {
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        // Each byte becomes the char with the same unsigned value
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val step = table[position]
                    position++
                    value += -step
                }
            }
        }
    }    class UiFeatures internal constructor (
    ) : OneTagCatalogMultiValueParam() {
        private val attributeMap = LinkedHashMap<String, Any>()

        override fun getAttributes(): MutableMap<String, Any> = Collections.unmodifiableMap(attributeMap)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiFeatures) return false
            return attributeMap == other.getAttributes()
        }

        override fun hashCode(): Int = attributeMap.hashCode()
    }}
