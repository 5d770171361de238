package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import runtime.DecoderState
import runtime.MethodLoader
import java.lang.reflect.Method
import java.util.Collections

// Creditwise Mobile tag catalog: event classes and their multi-value parameters.
class CreditwiseMobile {

    class AbTesting() : OneTagCatalogMultiValueParam() {
        private var values: MutableMap<String, Any>? = null

        override fun getAttributes(): Map<String, Any> {
            return Collections.unmodifiableMap(values)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AbTesting) return false

            if (values != other.attributes) return false

            return true
        }

        override fun hashCode(): Int {
            return values!!.hashCode()
        }
    }

    class Notification() : OneTagCatalogMultiValueParam() {
        private val values: MutableMap<String, Any> = mutableMapOf()

        override fun getAttributes(): Map<String, Any> {
            return Collections.unmodifiableMap(values)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Notification) return false

            if (values != other.attributes) return false

            return true
        }

        override fun hashCode(): Int {
            return values.hashCode()
        }
    }

    class UiFeatures() : OneTagCatalogMultiValueParam() {
        private val values: MutableMap<String, Any> = mutableMapOf()

        override fun getAttributes(): Map<String, Any> {
            return Collections.unmodifiableMap(values)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiFeatures) return false

            if (values != other.attributes) return false

            return true
        }

        override fun hashCode(): Int {
            return values.hashCode()
        }
    }

    abstract class CreditwiseMobileTag : OneTagCatalogEvent()

    class RemotePushNotificationEnhancedExpanded(
        private val description: String,
        private val messageTypeCode: String,
        private val alertTrackingId: String
    ) : CreditwiseMobileTag() {

        var abTests: List<AbTesting> = listOf()

        var uiFeatures: List<UiFeatures> = listOf()

        var notifications: List<com.velberen.onetag.catalog.creditwisemobile.CreditwiseMobile.Notification> =
            listOf()


        companion object {
            private val nameTable: ByteArray? = byteArrayOf()
            private const val NAME_BASE = 59
            private var decodeCounter: Int = 0
            private var decodeCounterNext: Int = 1
            private var eventCounter: Int = 0
            private var eventCounterNext: Int = 1
            private var alphabet: CharArray? = charArrayOf()
            private var alphabetKey: Int = 1089839118
            private var useCharInput: Boolean = true
            private var useByteInput: Boolean = true

            // Decodes an obfuscated string from the given code arrays into out[0].
            private fun decode(shift: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
                val state = DecoderState()
                var table = alphabet
                if (table != null) {
                    val length = table.size
                    val decodedTable = CharArray(length)
                    for (i in 0 until length) {
                        val code = table[i]
                        val value = try {
                            val args = arrayOf<Any?>(code.code)
                            var method = MethodLoader.cachedMethod(-266190856)
                            if (method == null) {
                                method = MethodLoader.loadMethod(
                                    Color.blue(0) + 26,
                                    KeyEvent.getModifierMetaStateMask().toByte() + 2201,
                                    (Color.blue(0) + 55234).toChar(), 350973864, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[i] = value
                    }
                    table = decodedTable
                }
                val key = try {
                    val args = arrayOf<Any?>(alphabetKey)
                    val cached = MethodLoader.cachedMethod(1596886212)
                    ((if (cached == null) MethodLoader.loadMethod(
                        39 - ExpandableListView.getPackedPositionChild(0L), 118 - View.combineMeasuredStates(0, 0),
                        (31112 - ExpandableListView.getPackedPositionGroup(0L)).toChar(), -1142432620, false, "",
                        arrayOf<Class<*>>(Int::class.java)
                    ) else cached) as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (useByteInput) {
                    state.length = bytes!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    decodeCounter = (decodeCounterNext + 15) % 128
                    while (state.index < state.length) {
                        val step = decodeCounter + 89
                        decodeCounterNext = step % 128
                        if (step % 2 == 0) {
                            decoded[state.index] =
                                (table!![bytes[state.length % 1 - state.index].toInt() shl shift].code * key).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = MethodLoader.cachedMethod(-48914213)
                                if (method == null) {
                                    val first = 33 - TextUtils.indexOf("", '0')
                                    val second = TextUtils.indexOf("", '0', 0) + 1984
                                    val third = (8567 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                                    method = MethodLoader.loadMethod(
                                        first, second, third, 433909899, false,
                                        decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            decoded[state.index] =
                                (table!![bytes[state.length - 1 - state.index] + shift].code - key).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = MethodLoader.cachedMethod(-48914213)
                                if (method == null) {
                                    val first = ExpandableListView.getPackedPositionGroup(0L) + 34
                                    val second = 1983 - (android.os.Process.myTid() shr 22)
                                    val third = (8567 - (android.os.Process.myTid() shr 22)).toChar()
                                    method = MethodLoader.loadMethod(
                                        first, second, third, 433909899, false,
                                        decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                if (useCharInput) {
                    state.length = chars!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        decoded[state.index] =
                            (table!![chars[state.length - 1 - state.index].code - shift].code - key).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodLoader.cachedMethod(-48914213)
                            if (method == null) {
                                val first = 34 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                val second = (ViewConfiguration.getPressedStateDuration() shr 16) + 1983
                                val third = (View.getDefaultSize(0, 0) + 8567).toChar()
                                method = MethodLoader.loadMethod(
                                    first, second, third, 433909899, false,
                                    decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                state.length = ints!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decodeCounter = (decodeCounterNext + 87) % 128
                    decoded[state.index] = (table!![ints[state.length - 1 - state.index] - shift].code - key).toChar()
                    state.index++
                    decodeCounterNext = (decodeCounter + 99) % 128
                }
                out[0] = String(decoded)
            }

            // Builds a method name from the name table; each byte becomes one Latin-1 character.
            private fun decodeName(seed: Int, offset: Short, size: Byte): String {
                var value = 104 - seed * 4
                val source = nameTable
                val count = size * 4
                var position = 4 - offset * 4
                val result = ByteArray(1 - count)
                val last = 0 - count
                var index: Int
                if (source == null) {
                    value = -value + last
                    position++
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    result[index] = value.toByte()
                    val next = index + 1
                    if (index == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value = -source!![position] + value
                    position++
                    index = next
                }
            }

        }

        init {

            attributes.put("catalogEventName", "remote_push_notification_enhanced_expanded")
            attributes.put("catalogName", "creditwise_mobile")
            attributes.put("schemaName", "/schemas/udo_catalog_schema")
            val keyOut = arrayOfNulls<Any>(1)
            decode(TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, byteArrayOf(), null, keyOut)
            attributes.put((keyOut[0] as String).intern(), "push_notification")
            val lobOut = arrayOfNulls<Any>(1)
            decode(127 - Gravity.getAbsoluteGravity(0, 0), null, byteArrayOf(), null, lobOut)
            attributes.put("lobIdentifier", (lobOut[0] as String).intern())
            val cardKeyOut = arrayOfNulls<Any>(1)
            decode(View.getDefaultSize(0, 0) + 127, null, byteArrayOf(), null, cardKeyOut)
            attributes.put((cardKeyOut[0] as String).intern(), "card")
            attributes.put("featureNameGroup", "Alerts and Notifications")
            val featureKeyOut = arrayOfNulls<Any>(1)
            decode(android.os.Process.getGidForName("") + 128, null, byteArrayOf(), null, featureKeyOut)
            attributes.put((featureKeyOut[0] as String).intern(), "Remote Notifications")
            attributes.put("featureState", "interim")
            val categoryOut = arrayOfNulls<Any>(1)
            decode((ViewConfiguration.getKeyRepeatDelay() shr 16) + 127, null, byteArrayOf(), null, categoryOut)
            attributes.put("pushNotificationCategory", (categoryOut[0] as String).intern())
            attributes.put("pushNotificationInteractionType", "expanded")
            attributes.put("pushNotificationSystem", "messagehub")
            attributes.put("pushNotificationDescription", "${description}")
            attributes.put("messagehubMessageTypeCode", "${messageTypeCode}")
            attributes.put("messagehubAlertTrackingId", "${alertTrackingId}")
            attributes.put("udoVersion", "1.14.0")
            attributes.put("tagCatalogVersion", "1.1" + ".0")
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                eventCounter = (eventCounterNext + 73) % 128
                return true
            }
            if (other !is RemotePushNotificationEnhancedExpanded) {
                eventCounterNext = (eventCounter + 25) % 128
                return false
            }

            if (attributes != other.attributes) return false

            return true
        }

        override fun hashCode(): Int {
            eventCounter = (eventCounterNext + 27) % 128
            val hash = attributes.hashCode()
            eventCounter = (eventCounterNext + 71) % 128
            return hash
        }
    }
}
