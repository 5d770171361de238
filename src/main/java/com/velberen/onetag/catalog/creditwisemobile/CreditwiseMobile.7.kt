package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.PointF
import android.graphics.drawable.Drawable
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
import java.nio.charset.Charset
import java.util.Collections
import java.util.LinkedHashMap
import o.IntBox
import runtime.MethodCache

class CreditwiseMobile {

    class AbTesting : OneTagCatalogMultiValueParam() {
        private var values: Map<String, Any>? = null

        override val params: Map<String, Any>
            get() = Collections.unmodifiableMap(values)

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AbTesting) {
                return false
            }
            return values == other.params
        }

        override fun hashCode(): Int {
            return values!!.hashCode()
        }
    }

    abstract class CreditwiseMobileTag : OneTagCatalogEvent()

    class Notification : OneTagCatalogMultiValueParam() {
        private val values: MutableMap<String, Any> = LinkedHashMap()

        override val params: Map<String, Any>
            get() = Collections.unmodifiableMap(values)

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Notification) {
                return false
            }
            return values == other.params
        }

        override fun hashCode(): Int {
            return values.hashCode()
        }
    }

    class UiFeatures : OneTagCatalogMultiValueParam() {
        private val values: MutableMap<String, Any> = LinkedHashMap()

        override val params: Map<String, Any>
            get() = Collections.unmodifiableMap(values)

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UiFeatures) {
                return false
            }
            return values == other.params
        }

        override fun hashCode(): Int {
            return values.hashCode()
        }
    }

    class RemotePushNotificationBespokeClicked(
        private val description: String,
        private val actionButtonName: String,
        private val actionButtonAction: String,
        private val messagehubMessageTypeCode: String,
        private val messagehubAlertTrackingId: String) : CreditwiseMobileTag() {

        @JvmField
        var abTestings: List<AbTesting> = emptyList()
        @JvmField
        var uiFeatures: List<UiFeatures> = emptyList()
        @JvmField
        var notifications: List<Notification> = emptyList()

        init {
            attributes["catalogEventName"] = "remote_push_notification_bespoke_clicked"
            attributes["catalogName"] = "creditwise_mobile"
            attributes["schemaName"] = "/schemas/udo_catalog_schema"
            val firstKey = arrayOfNulls<Any>(1)
            decodeString((ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                8 - KeyEvent.getModifierMetaStateMask().toByte(),
                android.os.Process.getElapsedCpuTime().compareTo(0L) - 1, firstKey)
            attributes[(firstKey[0] as String).intern()] = "push_notification"
            val lobIdentifier = arrayOfNulls<Any>(1)
            decodeString((43913 - View.resolveSize(0, 0)).toChar(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 10,
                9 - View.resolveSize(0, 0), lobIdentifier)
            attributes["lobIdentifier"] = (lobIdentifier[0] as String).intern()
            val secondKey = arrayOfNulls<Any>(1)
            decodeString((48 - AndroidCharacter.getMirror('0').code).toChar(),
                PointF.length(0.0f, 0.0f).compareTo(0.0f) + 14,
                18 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), secondKey)
            attributes[(secondKey[0] as String).intern()] = "card"
            attributes["featureNameGroup"] = "Alerts and Notifications"
            val thirdKey = arrayOfNulls<Any>(1)
            decodeString((TextUtils.lastIndexOf("", '0', 0) + 17959).toChar(),
                10 - ExpandableListView.getPackedPositionChild(0L),
                SystemClock.uptimeMillis().compareTo(0L) + 32, thirdKey)
            attributes[(thirdKey[0] as String).intern()] = "Remote Notifications"
            attributes["featureState"] = "interim"
            val category = arrayOfNulls<Any>(1)
            decodeString((SystemClock.uptimeMillis().compareTo(0L) + 51400).toChar(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 7,
                44 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), category)
            attributes["pushNotificationCategory"] = (category[0] as String).intern()
            attributes["pushNotificationInteractionType"] = "clicked"
            attributes["pushNotificationSystem"] = "messagehub"
            attributes["pushNotificationDescription"] = description
            attributes["pushNotificationActionButtonName"] = actionButtonName
            attributes["pushNotificationActionButtonAction"] = actionButtonAction
            attributes["messagehubMessageTypeCode"] = messagehubMessageTypeCode
            attributes["messagehubAlertTrackingId"] = messagehubAlertTrackingId
            attributes["udoVersion"] = "1.14.0"
            attributes["tagCatalogVersion"] = "1.1.0"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val step = stateA + 87
                stateB = step % 128
                return true
            }
            if (other !is RemotePushNotificationBespokeClicked) {
                val step = stateB + 61
                stateA = step % 128
                return false
            }
            val same = attributes == other.attributes
            val step = stateB + 89
            stateA = step % 128
            if (step % 2 != 0) {
                // Generated trap: fails with an arithmetic error on odd counter values
                val trap = 91 / 0
            }
            return same
        }

        override fun hashCode(): Int {
            val step = stateB + 55
            stateA = step % 128
            val parity = step % 2
            val map = attributes
            if (parity != 0) {
                map.hashCode()
                throw NullPointerException()
            }
            return map.hashCode()
        }

        companion object {
            // Counters advanced by the generated code on each call
            private var seqA = 0

            private var longKey = -3460291615905838664L

            private val seed = 160

            private var seqB = 1

            private val decodeTable = byteArrayOf()

            private var charMask = charArrayOf()

            private var stateB = 1

            private var stateA = 0

            @JvmStatic
            private fun unpackString(valueStep: Int, offsetStep: Short, lengthStep: Short): String {
                val array = decodeTable
                val length = lengthStep * 4
                var index = 3 - offsetStep * 3
                var value = 117 - valueStep * 52
                val result = ByteArray(1 - length)
                val last = 0 - length
                var position = -1

                if (array == null) {
                    value += index
                    position = -1
                }

                while (true) {
                    position++
                    index++
                    result[position] = value.toByte()
                    if (position == last) {
                        return String(result, Charset.forName("\u0069s\u006f\u002d\u0038\u0038\u0035\u0039\u002d1"))
                    }
                    value += array[index]
                }
            }

            // Rebuilds a string from the encoded character table; each step runs through helper
            // methods that are resolved reflectively and cached.
            @JvmStatic
            private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
                val counter = IntBox()
                val decoded = LongArray(length)
                counter.value = 0
                val entry = seqB + 7
                seqA = entry % 128
                while (counter.value < length) {
                    val round = seqA + 37
                    seqB = round % 128
                    val index = counter.value
                    val encodedChar = charMask[offset + index]
                    val mixed = try {
                        val args = arrayOf<Any?>(encodedChar.code)
                        var method = MethodCache.cachedMethod(660603269)
                        if (method == null) {
                            val first: Byte = 0
                            val second = first
                            method = MethodCache.lookupMethod(View.resolveSize(0, 0) + 30,
                                771 - TextUtils.getTrimmedLength(""),
                                (ExpandableListView.getPackedPositionChild(0L) + 38419).toChar(),
                                -1012313643, false,
                                unpackString(first.toInt(), second.toShort(), second.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val position = index.toLong()
                    val mask = longKey
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = mask
                        args[1] = position
                        args[0] = mixed
                        var method = MethodCache.cachedMethod(-2045371220)
                        if (method == null) {
                            method = MethodCache.lookupMethod((ViewConfiguration.getLongPressTimeout() shr 16) + 32,
                                KeyEvent.keyCodeFromString("") + 192,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 65161).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!, Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[index] = value
                    try {
                        val args = arrayOf<Any?>(counter, counter)
                        var method = MethodCache.cachedMethod(-1967682321)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            method = MethodCache.lookupMethod(18 - elapsedRealtimeNanos.compareTo(0L),
                                2183 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (32849 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                1853807807, false,
                                unpackString(first.toInt(), second.toShort(), second.toShort()),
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
                val chars = CharArray(length)
                counter.value = 0
                while (counter.value < length) {
                    val round = seqB + 59
                    seqA = round % 128
                    chars[counter.value] = decoded[counter.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(counter, counter)
                        var method = MethodCache.cachedMethod(-1967682321)
                        if (method == null) {
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            method = MethodCache.lookupMethod(TextUtils.getCapsMode("", 0, 0) + 17,
                                2183 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (32849 - Drawable.resolveOpacity(0, 0)).toChar(),
                                1853807807, false,
                                unpackString(first.toInt(), second.toShort(), second.toShort()),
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
                out[0] = String(chars)
            }
        }
    }
}
