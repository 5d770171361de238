package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import java.lang.reflect.Method
import java.util.Collections
import o.MediaBrowserCompat
import runtime.DecodeCursor

/**
 * Creates One Tag catalog objects with implementation-specific defaulting.
 */
class CreditwiseMobile {

    /**
     * One Tag Catalog User Defined Object that defines an associative array value in a One Tag event...
        to check behaviors for a specific feature/process.
     */
    class UiFeatures : OneTagCatalogMultiValueParam() {
        private val entries: MutableMap<String, Any> = mutableMapOf()

        @JvmSynthetic internal override val attributes: Map<String, Any> get() = Collections.unmodifiableMap(entries)

        override fun hashCode(): Int = attributes.hashCode()

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is UiFeatures -> false
            else -> attributes == other.attributes
        }
    }

    /**
     * One Tag Catalog User Defined Object that defines notification behavior/use related events.
     */
    class Notification : OneTagCatalogMultiValueParam() {
        private val entries: MutableMap<String, Any> = mutableMapOf()

        @JvmSynthetic internal override val attributes: Map<String, Any> get() = Collections.unmodifiableMap(entries)

        override fun hashCode(): Int = attributes.hashCode()

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Notification -> false
            else -> attributes == other.attributes
        }
    }

    /**
     * One Tag Catalog User Defined Object that defines an associative array value in a One Tag event...
        to check AB Testing for a specific feature/process.
     */
    class AbTesting : OneTagCatalogMultiValueParam() {
        private var abTestValues: Map<String, Any>? = null

        @JvmSynthetic internal override val attributes: Map<String, Any>
            get() = Collections.unmodifiableMap(abTestValues)

        override fun hashCode(): Int = attributes.hashCode()

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is AbTesting -> false
            else -> attributes == other.attributes
        }
    }

    /**
     * Base class of the Creditwise Mobile catalog events.
     */
    sealed class CreditwiseMobileTag : OneTagCatalogEvent()

    /**
     * Creates a TagEvent catalog instance using the required service(s).
     *
     * @param description Remote push notification description.
     * @param messageTypeCode Message Hub message type code.
     * @param alertTrackingId Message Hub alert tracking ID.
     */
    class RemotePushNotificationBespokeReceived(
        description: String,
        messageTypeCode: String,
        alertTrackingId: String,
    ) : CreditwiseMobileTag() {
        /**
         * One Tag Catalog Event Param - Remote push notification description.
         */
        private val description: String

        /**
         * One Tag Catalog Event Param - Message Hub message type code.
         */
        private val messageTypeCode: String

        /**
         * One Tag Catalog Event Param - Message Hub alert tracking ID.
         */
        private val alertTrackingId: String

        /**
         * One Tag Catalog Event Param - AB Testing.
         */
        @JvmField
        var abTests: List<AbTesting> = listOf()

        /**
         * One Tag Catalog Event Param - Features for a particular process/flow/page.
         */
        @JvmField
        var uiFeatures: List<UiFeatures> = listOf()

        /**
         * One Tag Catalog Event Param - Notifications related events.
         */
        @JvmField
        var notifications: List<Notification> = listOf()

        override fun hashCode(): Int = attributes.hashCode()

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is RemotePushNotificationBespokeReceived -> false
            else -> attributes == other.attributes
        }

        init {
            this.description = description
            this.messageTypeCode = messageTypeCode
            this.alertTrackingId = alertTrackingId

            attributes["catalogEventName"] = "remote_push_notification_bespoke_received"
            attributes["catalogName"] = "creditwise_mobile"

            // Set schema name.
            attributes["schemaName"] = "/schemas/udo_catalog_schema"

            attributes[decodeString(ViewConfiguration.getLongPressTimeout() shr 16, charArrayOf()).intern()] = "push_notification"
            attributes["lobIdentifier"] = decodeString(-1 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern()
            attributes[decodeString(Color.blue(0), charArrayOf()).intern()] = "card"
            attributes["featureNameGroup"] = "Alerts and Notifications"
            attributes[decodeString(48 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern()] = "Remote Notifications"
            attributes["featureState"] = "interim"
            attributes["pushNotificationCategory"] = decodeString(-16777216 - Color.rgb(0, 0, 0), charArrayOf()).intern()
            attributes["pushNotificationInteractionType"] = "received"
            attributes["pushNotificationSystem"] = "messagehub"
            attributes["pushNotificationDescription"] = this.description
            attributes["messagehubMessageTypeCode"] = this.messageTypeCode
            attributes["messagehubAlertTrackingId"] = this.alertTrackingId

            attributes["udoVersion"] = "1.14.0"
            attributes["tagCatalogVersion"] = "1.1.0"
        }

        companion object {
            private val nameBytes = byteArrayOf()
            private var passCount = 0
            private var loopCount = 1
            private val decodeKey = -528416109270907602L

            /**
             * Decodes an encoded string one character at a time through reflectively loaded helpers.
             */
            private fun decodeString(seed: Int, encoded: CharArray): String {
                val cursor = DecodeCursor()
                val chars = DecodeCursor.unpack(decodeKey xor 0xfd7ea5f3076c89feUL.toLong(), encoded, seed)
                cursor.index = 4
                while (cursor.index < chars.size) {
                    cursor.offset = cursor.index - 4
                    val position = cursor.index
                    val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                    val offset = cursor.offset.toLong()
                    val key = decodeKey
                    // Looks up (or loads and caches) the helper that decodes a single character.
                    val decoded = try {
                        var decodeMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                        if (decodeMethod == null) {
                            val sign: Byte = -1
                            val unit = (-sign).toByte()
                            decodeMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.getOffsetAfter("", 0) + 25,
                                1834 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 38002).toChar(),
                                1668763518,
                                false,
                                decodeName(sign, unit, (unit - 1).toByte()),
                                arrayOf(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                            )
                        }
                        (decodeMethod as Method).invoke(null, mixed, offset, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    // Looks up (or loads and caches) the helper that advances the cursor.
                    try {
                        var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                        if (advanceMethod == null) {
                            val sign: Byte = -1
                            val zero = (sign + 1).toByte()
                            advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                31 - TextUtils.getOffsetBefore("", 0),
                                View.resolveSize(0, 0) + 436,
                                (31774 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                -2022676224,
                                false,
                                decodeName(sign, zero, zero),
                                arrayOf(Any::class.java, Any::class.java),
                            )
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    loopCount = (passCount + 61) % 128
                }
                val result = String(chars, 4, chars.size - 4)
                val check = loopCount + 69
                passCount = check % 128
                if (check % 2 != 0) {
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val failure = 85 / 0
                }
                return result
            }

            /**
             * Builds a helper method name from the stored name bytes.
             */
            private fun decodeName(first: Byte, second: Byte, third: Byte): String {
                var value = second * 2 + 118
                val lastIndex = -(third * 3)
                var source = first + 4
                val result = ByteArray(1 + lastIndex)
                var index = 0
                while (true) {
                    result[index] = value.toByte()
                    source++
                    if (index == lastIndex) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += nameBytes[source]
                    index++
                }
            }
        }
    }
}
