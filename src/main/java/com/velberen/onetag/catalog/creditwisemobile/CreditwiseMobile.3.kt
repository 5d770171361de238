package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import java.lang.reflect.Method
import java.util.Collections
import o.IntBox
import o.MediaBrowserCompat

/**
 * Tags of the "creditwise_mobile" catalog.
 */
class CreditwiseMobile {
    abstract class CreditwiseMobileTag : OneTagCatalogEvent()

    /**
     * Remote Push Notification Basic Action Button Clicked
     *
     * @property description Describe Push Notification
     * @property actionButtonName Button Name
     * @property actionButtonAction Button Action
     * @property messageTypeCode Messagehub Message Type Code
     * @property alertTrackingId Messagehub alert tracking ID
     * @property abTests Object to tag all tests
     * @property uiFeatures Object to tag all UI Features
     * @property notifications Object to tag all notifications
     */
    class RemotePushNotificationBasicActionButtonClicked(
        private val description: String,
        private val actionButtonName: String,
        private val actionButtonAction: String,
        private val messageTypeCode: String,
        private val alertTrackingId: String,
    ) : CreditwiseMobileTag() {

        @JvmField
        var abTests: List<AbTesting> = listOf()

        @JvmField
        var uiFeatures: List<UiFeatures> = listOf()

        @JvmField
        var notifications: List<Notification> = listOf()

        init {
            attributes["catalogEventName"] = "remote_push_notification_basic_action_button_clicked"
            attributes["catalogName"] = "creditwise_mobile"
            attributes["schemaName"] = "/schemas/udo_catalog_schema"
            val keyForPushNotification = arrayOfNulls<Any>(1)
            decode(
                TextUtils.indexOf("", "", 0, 0).toChar(),
                57 - AndroidCharacter.getMirror('0').code,
                ViewConfiguration.getMaximumFlingVelocity() shr 16,
                keyForPushNotification
            )
            attributes[(keyForPushNotification[0] as String).intern()] = "push_notification"
            val lobIdentifier = arrayOfNulls<Any>(1)
            decode(
                Color.alpha(0).toChar(),
                10 - KeyEvent.normalizeMetaState(0),
                (ViewConfiguration.getTouchSlop() shr 8) + 9,
                lobIdentifier
            )
            attributes["lobIdentifier"] = (lobIdentifier[0] as String).intern()
            val keyForCard = arrayOfNulls<Any>(1)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            decode(
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                (ViewConfiguration.getTapTimeout() shr 16) + 14,
                20 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                keyForCard
            )
            attributes[(keyForCard[0] as String).intern()] = "card"
            attributes["featureNameGroup"] = "Alerts and Notifications"
            val keyForRemoteNotifications = arrayOfNulls<Any>(1)
            val maxVolume = AudioTrack.getMaxVolume()
            decode(
                (6127 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                11 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 33,
                keyForRemoteNotifications
            )
            attributes[(keyForRemoteNotifications[0] as String).intern()] = "Remote Notifications"
            attributes["featureState"] = "interim"
            val pushNotificationCategory = arrayOfNulls<Any>(1)
            decode(
                (TextUtils.lastIndexOf("", '0', 0, 0) + 10451).toChar(),
                KeyEvent.getModifierMetaStateMask().toByte() + 6,
                TextUtils.indexOf("", '0') + 45,
                pushNotificationCategory
            )
            attributes["pushNotificationCategory"] = (pushNotificationCategory[0] as String).intern()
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
            if (this === other) {
                val step = checkCalls + 43
                checkTurn = step % 128
                return true
            }
            if (other !is RemotePushNotificationBasicActionButtonClicked) {
                val step = checkCalls + 103
                checkTurn = step % 128
                return false
            }
            return attributes == other.attributes
        }

        override fun hashCode(): Int {
            val step = checkTurn + 57
            checkCalls = step % 128
            val parity = step % 2
            val hashCode = attributes.hashCode()
            if (parity != 0) {
                throw ArithmeticException("/ by zero")
            }
            val nextStep = checkTurn + 91
            checkCalls = nextStep % 128
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
            return hashCode
        }

        companion object {
            private val nameBytes: ByteArray = byteArrayOf()
            private val nameSeed: Int = 122

            // Counters stepped by decode, equals and hashCode
            private var decodeCalls: Int = 0
            private var decodeTurn: Int = 1
            private var checkCalls: Int = 0
            private var checkTurn: Int = 1

            private var encodedChars: CharArray = charArrayOf()
            private var decodeKey: Long = 7391566461701743857L

            /**
             * Decodes [length] chars of [encodedChars] from [offset] with [key] and stores the string in out[0].
             */
            @JvmStatic
            private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
                val box = IntBox()
                val decoded = LongArray(length)
                box.value = 0
                while (box.value < length) {
                    val index = box.value
                    val encoded = encodedChars[offset + index]
                    val mixed = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - View.MeasureSpec.getMode(0),
                                771 - KeyEvent.normalizeMetaState(0),
                                (ExpandableListView.getPackedPositionChild(0L) + 38419).toChar(),
                                -1012313643,
                                false,
                                methodName(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val result = try {
                        val args = arrayOf<Any?>(mixed, index.toLong(), decodeKey, key.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Color.blue(0) + 32,
                                TextUtils.indexOf("", "", 0, 0) + 192,
                                (65160 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                1658801404,
                                false,
                                "",
                                arrayOf<Class<*>>(
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = result
                    try {
                        val args = arrayOf<Any?>(box, box)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val one: Byte = 1
                            val minusOne = (-one).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 17,
                                View.resolveSize(0, 0) + 2183,
                                (32849 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                1853807807,
                                false,
                                methodName(one.toInt(), minusOne.toInt(), (minusOne + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = decodeCalls + 11
                    decodeTurn = step % 128
                }
                val chars = CharArray(length)
                box.value = 0
                while (box.value < length) {
                    val step = decodeTurn + 3
                    decodeCalls = step % 128
                    chars[box.value] = decoded[box.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(box, box)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val one: Byte = 1
                            val minusOne = (-one).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                17 - Gravity.getAbsoluteGravity(0, 0),
                                2182 - TextUtils.indexOf("", '0', 0),
                                (32849 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                                1853807807,
                                false,
                                methodName(one.toInt(), minusOne.toInt(), (minusOne + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val text = String(chars)
                val step = decodeTurn + 119
                decodeCalls = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                out[0] = text
            }

            /**
             * Builds the name of a reflectively looked-up method from [nameBytes].
             */
            @JvmStatic
            private fun methodName(first: Int, second: Int, third: Byte): String {
                var position = second + 4
                val source = nameBytes
                val last = third * 4
                var current = 117 - first * 52
                val result = ByteArray(last + 1)
                var index = 0
                if (source == null) {
                    current += position
                }
                while (true) {
                    result[index] = current.toByte()
                    if (index == last) {
                        return java.lang.String(result, 0).toString()
                    }
                    position++
                    index++
                    current += source[position]
                }
            }
        }
    }

    /**
     * AB Test Multi Value Parameter
     *
     */
    class AbTesting : OneTagCatalogMultiValueParam() {
        private val tests: MutableMap<String, Any> = mutableMapOf()

        override val attributes: Map<String, Any>
            get() = Collections.unmodifiableMap(tests)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AbTesting) return false
            return tests == other.attributes
        }

        override fun hashCode(): Int {
            return tests.hashCode()
        }
    }

    /**
     *  UI Features Multi Value Param
     *
     */
    class UiFeatures : OneTagCatalogMultiValueParam() {
        private val values: MutableMap<String, Any> = mutableMapOf()

        override val attributes: Map<String, Any>
            get() = Collections.unmodifiableMap(values)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiFeatures) return false
            return values == other.attributes
        }

        override fun hashCode(): Int {
            return values.hashCode()
        }
    }

    /**
     *  Object to Tag All Notifications
     *
     */
    class Notification : OneTagCatalogMultiValueParam() {
        private val values: MutableMap<String, Any> = mutableMapOf()

        override val attributes: Map<String, Any>
            get() = Collections.unmodifiableMap(values)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Notification) return false
            return values == other.attributes
        }

        override fun hashCode(): Int {
            return values.hashCode()
        }
    }

}
