package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import java.lang.reflect.Method
import java.util.Collections
import runtime.DecryptState
import runtime.MethodCache

class CreditwiseMobile private constructor() {

    abstract class CreditwiseMobileTag : OneTagCatalogEvent()

    class AbTesting @JvmOverloads constructor() : OneTagCatalogMultiValueParam() {

        override val attributes: Map<String, Any>
            get() = Collections.unmodifiableMap(attributes_)

        private var attributes_: Map<String, Any>? = null

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is AbTesting -> false
                else -> attributes_ == other.attributes
            }

        override fun hashCode(): Int {
            throw NullPointerException()
        }
    }

    class Notification @JvmOverloads constructor() : OneTagCatalogMultiValueParam() {

        override val attributes: Map<String, Any>
            get() = Collections.unmodifiableMap(attributes_)

        private val attributes_ = mutableMapOf<String, Any>()

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is Notification -> false
                else -> attributes_ == other.attributes
            }

        override fun hashCode(): Int {
            return attributes_.hashCode()
        }
    }

    class UiFeatures @JvmOverloads constructor() : OneTagCatalogMultiValueParam() {

        override val attributes: Map<String, Any>
            get() = Collections.unmodifiableMap(attributes_)

        private val attributes_ = mutableMapOf<String, Any>()

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is UiFeatures -> false
                else -> attributes_ == other.attributes
            }

        override fun hashCode(): Int {
            return attributes_.hashCode()
        }
    }

    class RemotePushNotificationBasicExpanded
    /**
     * @param description The human readable description of the tag.
     * @param messageTypeCode Categorization code for the push notification.
     * @param alertTrackingId Tracking ID of the message hub alert.
     */
    constructor(
        private val description: String,
        private val messageTypeCode: String,
        private val alertTrackingId: String
    ) : CreditwiseMobileTag() {

        @JvmField
        var abTestings: List<AbTesting> = emptyList()

        @JvmField
        var uiFeatures: List<UiFeatures> = emptyList()

        @JvmField
        var notifications: List<Notification> = emptyList()

        init {
            attributes["catalogEventName"] = "remote_push_notification_basic_expanded"
            attributes["catalogName"] = "creditwise_mobile"
            attributes["schemaName"] = "/schemas/udo_catalog_schema"
            val firstKey = arrayOfNulls<Any>(1)
            decrypt(28052 - SystemClock.elapsedRealtime().compareTo(0L), charArrayOf(), firstKey)
            attributes[(firstKey[0] as String).intern()] = "push_notification"
            val lobIdentifier = arrayOfNulls<Any>(1)
            decrypt(24316 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), lobIdentifier)
            attributes["lobIdentifier"] = (lobIdentifier[0] as String).intern()
            val secondKey = arrayOfNulls<Any>(1)
            decrypt(33403 - (android.os.Process.myPid() shr 22), charArrayOf(), secondKey)
            attributes[(secondKey[0] as String).intern()] = "card"
            attributes["featureNameGroup"] = "Alerts and Notifications"
            val thirdKey = arrayOfNulls<Any>(1)
            decrypt(15859 - Color.blue(0), charArrayOf(), thirdKey)
            attributes[(thirdKey[0] as String).intern()] = "Remote Notifications"
            attributes["featureState"] = "interim"
            val category = arrayOfNulls<Any>(1)
            decrypt(20849 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf(), category)
            attributes["pushNotificationCategory"] = (category[0] as String).intern()
            attributes["pushNotificationInteractionType"] = "expanded"
            attributes["pushNotificationSystem"] = "messagehub"
            attributes["pushNotificationDescription"] = description
            attributes["messagehubMessageTypeCode"] = messageTypeCode
            attributes["messagehubAlertTrackingId"] = alertTrackingId
            attributes["udoVersion"] = "1.14.0"
            attributes["tagCatalogVersion"] = "1.1.0"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val next = hashCounter + 45
                hashToggle = next % 128
                return true
            }
            if (other !is RemotePushNotificationBasicExpanded) {
                return false
            }
            val equal = attributes == other.attributes
            val next = hashToggle + 99
            hashCounter = next % 128
            if (next % 2 != 0) {
                97 / 0
            }
            return equal
        }

        override fun hashCode(): Int {
            val first = hashToggle + 107
            hashCounter = first % 128
            val hashCode = attributes.hashCode()
            val second = hashToggle + 123
            hashCounter = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return hashCode
        }

        companion object {
            private val nameBytes = byteArrayOf()
            private var decryptCounter = 0
            private var decryptToggle = 1
            private var hashCounter = 0
            private var hashToggle = 1
            private var decryptKey = -3149537369780024791L

            // Decodes an encrypted string through reflectively resolved helpers and stores it in result[0].
            private fun decrypt(seed: Int, encrypted: CharArray, result: Array<Any?>) {
                val state = DecryptState()
                state.seed = seed
                val length = encrypted.size
                val values = LongArray(length)
                state.index = 0
                while (state.index < encrypted.size) {
                    decryptToggle = (decryptCounter + 41) % 128
                    val index = state.index
                    val c = encrypted[state.index]
                    val longValue: Long
                    try {
                        var method = MethodCache.find(-685635174)
                        if (method == null) {
                            method = MethodCache.resolve(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                                282 - TextUtils.indexOf("", '0', 0),
                                ExpandableListView.getPackedPositionType(0L).toChar(), 871061962, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        longValue = (method as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = longValue xor (decryptKey xor 0x63ac783c8156cb00L)
                    try {
                        var method = MethodCache.find(742444722)
                        if (method == null) {
                            method = MethodCache.resolve(
                                21 - KeyEvent.keyCodeFromString(""),
                                ExpandableListView.getPackedPositionGroup(0L) + 660,
                                (TextUtils.indexOf("", '0', 0, 0) + 23602).toChar(), -930504990, false,
                                methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val chars = CharArray(length)
                state.index = 0
                decryptToggle = (decryptCounter + 101) % 128
                while (state.index < encrypted.size) {
                    val next = decryptToggle + 1
                    decryptCounter = next % 128
                    if (next % 2 != 0) {
                        chars[state.index] = values[state.index].toInt().toChar()
                        try {
                            var method = MethodCache.find(742444722)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodCache.resolve(
                                    21 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 660,
                                    (23602 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                    -930504990, false,
                                    methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        18 / 0
                        continue
                    }
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method = MethodCache.find(742444722)
                        if (method == null) {
                            method = MethodCache.resolve(
                                21 - Color.green(0),
                                660 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (23601 - Color.green(0)).toChar(), -930504990, false,
                                methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(chars)
            }

            // Builds a helper method name from the name bytes; each byte becomes one char (high byte 0).
            private fun methodName(offset: Short, seed: Byte, length: Short): String {
                var pos = 4 - offset * 2
                val source = nameBytes
                var value = 100 - seed * 4
                val size = length * 3 + 1
                val out = ByteArray(size)
                var written = 0
                out[written++] = value.toByte()
                if (written != size) {
                    var step = source[pos].toInt()
                    while (true) {
                        pos++
                        value += -step
                        out[written++] = value.toByte()
                        if (written == size) {
                            break
                        }
                        step = source[pos].toInt()
                    }
                }
                return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
            }
        }
    }
}
