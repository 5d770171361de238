package com.velberen.onetag.catalog.creditwisemobile

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import java.lang.reflect.Method
import java.util.Collections
import runtime.DecodeCursor
import runtime.MethodCache

object CreditwiseMobile {

    class AbTesting : OneTagCatalogMultiValueParam() {

        override val attributes: Map<String, Any?>
            get() = Collections.unmodifiableMap(abTests)

        private lateinit var abTests: Map<String, Any?>

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AbTesting) return false
            return abTests == other.attributes
        }

        override fun hashCode(): Int {
            return abTests.hashCode()
        }
    }

    /**
     * Different flavors of UDO CreditwiseMobile tags
     */
    abstract class CreditwiseMobileTag : OneTagCatalogEvent()

    class Notification : OneTagCatalogMultiValueParam() {

        override val attributes: Map<String, Any?>
            get() = Collections.unmodifiableMap(values)

        private val values: MutableMap<String, Any?> = LinkedHashMap()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Notification) return false
            return values == other.attributes
        }

        override fun hashCode(): Int {
            return values.hashCode()
        }
    }

    /**
     * Tag for a remote push notification without a category that was shown.
     *
     * @param description Push notification description
     * @param messageTypeCode Message hub message type code
     * @param alertTrackingId Message hub alert tracking id
     */
    class RemotePushNotificationNoCategoryShown(
        private val description: String,
        private val messageTypeCode: String,
        private val alertTrackingId: String
    ) : CreditwiseMobileTag() {

        @JvmField
        var abTests: List<AbTesting> = emptyList()

        @JvmField
        var uiFeatures: List<UiFeatures> = emptyList()

        @JvmField
        var notifications: List<Notification> = emptyList()

        init {
            this.attributes["catalogEventName"] = "remote_push_notification_no_category_shown"
            this.attributes["catalogName"] = "creditwise_mobile"
            this.attributes["schemaName"] = "/schemas/udo_catalog_schema"
            val pushKey = arrayOfNulls<Any>(1)
            decodeString(KeyEvent.keyCodeFromString("") + 54851, charArrayOf(), pushKey)
            attributes[(pushKey[0] as String).intern()] = "push_notification"
            val lobIdentifier = arrayOfNulls<Any>(1)
            decodeString(19889 - TextUtils.getOffsetAfter("", 0), charArrayOf(), lobIdentifier)
            attributes["lobIdentifier"] = (lobIdentifier[0] as String).intern()
            val cardKey = arrayOfNulls<Any>(1)
            decodeString(52769 - KeyEvent.keyCodeFromString(""), charArrayOf(), cardKey)
            attributes[(cardKey[0] as String).intern()] = "card"
            this.attributes["featureNameGroup"] = "Alerts and Notifications"
            val featureKey = arrayOfNulls<Any>(1)
            decodeString(13669 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), featureKey)
            attributes[(featureKey[0] as String).intern()] = "Remote Notifications"
            this.attributes["featureState"] = "interim"
            this.attributes["pushNotificationCategory"] = "no category"
            this.attributes["pushNotificationInteractionType"] = "shown"
            this.attributes["pushNotificationSystem"] = "messagehub"
            this.attributes["pushNotificationDescription"] = description
            this.attributes["messagehubMessageTypeCode"] = messageTypeCode
            this.attributes["messagehubAlertTrackingId"] = alertTrackingId
            this.attributes["udoVersion"] = "1.14.0"
            this.attributes["tagCatalogVersion"] = "1.1.0"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemotePushNotificationNoCategoryShown) return false
            return this.attributes == other.attributes
        }

        override fun hashCode(): Int {
            return this.attributes.hashCode()
        }

        companion object {

            private val nameTable = byteArrayOf()
            private const val nameBase = 171
            private var decodeStateA = 0
            private var decodeStateB = 1
            private var decodeKey = 2582171608452971300L

            /**
             * Decodes [chars] with [key] through reflectively resolved helpers and stores the
             * resulting string in the first slot of [result].
             */
            @JvmStatic
            private fun decodeString(key: Int, chars: CharArray, result: Array<Any?>) {
                try {
                    val cursor = DecodeCursor()
                    cursor.key = key
                    val length = chars.size
                    val codes = LongArray(length)
                    cursor.index = 0
                    // First pass: map every character to a numeric code.
                    while (cursor.index < chars.size) {
                        val step = decodeStateB + 39
                        decodeStateA = step % 128
                        val index = cursor.index
                        val character = chars[cursor.index]
                        if (step % 2 != 0) {
                            var encode = MethodCache.cached(-685635174)
                            if (encode == null) {
                                encode = MethodCache.resolve(
                                    37 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 283,
                                    TextUtils.indexOf("", "").toChar(), 871061962, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            val code = (encode as Method).invoke(null, character.code, cursor, cursor) as Long
                            codes[index] = code % (decodeKey % 7182247707012418304L)
                            var advance = MethodCache.cached(742444722)
                            if (advance == null) {
                                advance = MethodCache.resolve(
                                    21 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    660 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (23602 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                                    -930504990, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        } else {
                            var encode = MethodCache.cached(-685635174)
                            if (encode == null) {
                                encode = MethodCache.resolve(
                                    37 - TextUtils.indexOf("", "", 0),
                                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 283,
                                    (TextUtils.indexOf("", '0') + 1).toChar(), 871061962, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            val code = (encode as Method).invoke(null, character.code, cursor, cursor) as Long
                            codes[index] = code xor (decodeKey xor 0x63ac783c8156cb00L)
                            var advance = MethodCache.cached(742444722)
                            if (advance == null) {
                                advance = MethodCache.resolve(
                                    20 - TextUtils.lastIndexOf("", '0'),
                                    661 - SystemClock.elapsedRealtime().compareTo(0L),
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 23601).toChar(),
                                    -930504990, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        }
                    }
                    // Second pass: turn the codes back into characters.
                    val decoded = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < chars.size) {
                        val step = decodeStateA + 93
                        decodeStateB = step % 128
                        decoded[cursor.index] = codes[cursor.index].toInt().toChar()
                        if (step % 2 == 0) {
                            var advance = MethodCache.cached(742444722)
                            if (advance == null) {
                                advance = MethodCache.resolve(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 21,
                                    KeyEvent.getDeadChar(0, 0) + 660,
                                    (23601 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                    -930504990, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                            throw NullPointerException()
                        }
                        var advance = MethodCache.cached(742444722)
                        if (advance == null) {
                            advance = MethodCache.resolve(
                                22 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                661 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                (23601 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                -930504990, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    }
                    result[0] = String(decoded)
                } catch (failure: Throwable) {
                    // Reflective calls wrap the real failure; rethrow the underlying cause.
                    throw failure.cause ?: failure
                }
            }

            /**
             * Builds the name of a reflectively resolved helper from [nameTable].
             */
            @JvmStatic
            private fun decodeName(tableOffset: Int, halfLength: Byte, firstValue: Byte): String {
                val table = nameTable
                var tableIndex = tableOffset * 4 + 4
                var value = firstValue * 3 + 100
                val lastIndex = halfLength * 2
                val bytes = ByteArray(lastIndex + 1)
                var position = 0
                if (table == null) {
                    value = tableIndex + -lastIndex
                    tableIndex++
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == lastIndex) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    position++
                    value += -table[tableIndex]
                    tableIndex++
                }
            }
        }
    }

    class UiFeatures : OneTagCatalogMultiValueParam() {

        override val attributes: Map<String, Any?>
            get() = Collections.unmodifiableMap(features)

        private val features: MutableMap<String, Any?> = LinkedHashMap()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiFeatures) return false
            return features == other.attributes
        }

        override fun hashCode(): Int {
            return features.hashCode()
        }
    }
}
