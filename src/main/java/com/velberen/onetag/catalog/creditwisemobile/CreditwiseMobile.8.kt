package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import java.lang.reflect.Method
import java.util.Collections
import runtime.CipherState
import runtime.MethodCache

@Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate", "PrivatePropertyName")
class CreditwiseMobile {
    abstract class CreditwiseMobileTag : OneTagCatalogEvent()

    class AbTesting : OneTagCatalogMultiValueParam() {
        // Never given a map, so reading the attributes or the hash code fails
        private var attributeMap: Map<String, Any>? = null

        override val attributes: Map<String, Any>
            get() = Collections.unmodifiableMap(attributeMap)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AbTesting) return false

            return attributeMap == other.attributes
        }

        override fun hashCode(): Int = attributeMap!!.hashCode()
    }

    class UiFeatures : OneTagCatalogMultiValueParam() {
        override val attributes: Map<String, Any> = mutableMapOf()
            get() = Collections.unmodifiableMap(field)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiFeatures) return false

            return attributes == other.attributes
        }

        override fun hashCode(): Int = attributes.hashCode()
    }

    class Notification : OneTagCatalogMultiValueParam() {
        override val attributes: Map<String, Any> = mutableMapOf()
            get() = Collections.unmodifiableMap(field)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Notification) return false

            return attributes == other.attributes
        }

        override fun hashCode(): Int = attributes.hashCode()
    }



    class RemotePushNotificationBespokeExpanded(pushDescription: String, messageTypeCode: String, alertTrackingId: String) : CreditwiseMobileTag() {
        private val pushDescription: String = pushDescription
        private val messageTypeCode: String = messageTypeCode
        private val alertTrackingId: String = alertTrackingId

        var abTestings: List<AbTesting> = emptyList()
        var uiFeatures: List<UiFeatures> = emptyList()
        var notifications: List<Notification> = emptyList()

        init {
            attributes["catalogEventName"] = "remote_push_notification_bespoke_expanded"
            attributes["catalogName"] = "creditwise_mobile"
            attributes["schemaName"] = "/schemas/udo_catalog_schema"

            val pushNotificationKey = arrayOfNulls<Any>(1)
            decode(AndroidCharacter.getMirror('0').code + 2345, charArrayOf(), pushNotificationKey)
            attributes[(pushNotificationKey[0] as String).intern()] = "push_notification"

            val lobIdentifierValue = arrayOfNulls<Any>(1)
            decode(KeyEvent.keyCodeFromString("") + 18731, charArrayOf(), lobIdentifierValue)
            attributes["lobIdentifier"] = (lobIdentifierValue[0] as String).intern()

            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val cardKey = arrayOfNulls<Any>(1)
            decode(
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 36642,
                charArrayOf(),
                cardKey
            )
            attributes[(cardKey[0] as String).intern()] = "card"

            attributes["featureNameGroup"] = "Alerts and Notifications"

            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val remoteNotificationsKey = arrayOfNulls<Any>(1)
            decode(
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 60373,
                charArrayOf(),
                remoteNotificationsKey
            )
            attributes[(remoteNotificationsKey[0] as String).intern()] = "Remote Notifications"

            attributes["featureState"] = "interim"

            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val categoryValue = arrayOfNulls<Any>(1)
            decode(
                56003 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                charArrayOf(),
                categoryValue
            )
            attributes["pushNotificationCategory"] = (categoryValue[0] as String).intern()

            attributes["pushNotificationInteractionType"] = "expanded"
            attributes["pushNotificationSystem"] = "messagehub"
            attributes["pushNotificationDescription"] = pushDescription
            attributes["messagehubMessageTypeCode"] = messageTypeCode
            attributes["messagehubAlertTrackingId"] = alertTrackingId
            attributes["udoVersion"] = "1.14.0"
            attributes["tagCatalogVersion"] = "1.1.0"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemotePushNotificationBespokeExpanded) return false

            return attributes == other.attributes
        }

        override fun hashCode(): Int = attributes.hashCode()

        companion object {
            private val NAME_BYTES = byteArrayOf()
            private val DECODE_KEY = 1171308546845889863L

            // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0]
            private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
                val state = CipherState()
                state.seed = seed
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val position = state.index
                    val c = chars[state.index]
                    val mixed = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = c.code
                        var method = MethodCache.find(-685635174)
                        if (method == null) {
                            method = MethodCache.load(
                                36 - TextUtils.indexOf("", '0', 0, 0),
                                View.resolveSize(0, 0) + 283,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                871061962,
                                false,
                                "",
                                arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = mixed xor (DECODE_KEY xor 0x63ac783c8156cb00L)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.find(742444722)
                        if (method == null) {
                            val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 21
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val second = 660 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            val marker = ((KeyEvent.getMaxKeyCode() shr 16) + 23601).toChar()
                            val zero: Byte = 0
                            method = MethodCache.load(
                                first,
                                second,
                                marker,
                                -930504990,
                                false,
                                buildLookupName(zero, zero, zero),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    decoded[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.find(742444722)
                        if (method == null) {
                            val first = -16777195 - Color.rgb(0, 0, 0)
                            val second = 660 - Color.argb(0, 0, 0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val marker = (23602 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                            val zero: Byte = 0
                            method = MethodCache.load(
                                first,
                                second,
                                marker,
                                -930504990,
                                false,
                                buildLookupName(zero, zero, zero),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
            }

            // Builds the name used to look up a helper method
            private fun buildLookupName(first: Byte, second: Byte, third: Byte): String {
                val source = NAME_BYTES
                val span = second * 3
                var value = 100 - third * 3
                var position = first * 3 + 4
                val out = ByteArray(1 - span)
                val last = 0 - span
                run build@{
                    var step: Int
                    var written: Int
                    if (source == null) {
                        step = value
                        written = 0
                        value = position
                    } else {
                        val index = 0
                        out[index] = value.toByte()
                        written = index + 1
                        if (index == last) return@build
                        step = source[position].toInt()
                    }
                    while (true) {
                        position++
                        value += -step
                        val index = written
                        out[index] = value.toByte()
                        written = index + 1
                        if (index == last) break
                        step = source[position].toInt()
                    }
                }
                return String(out, Charsets.ISO_8859_1)
            }
        }
    }
}
