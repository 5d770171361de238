package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam

import java.lang.reflect.Method
import java.util.Collections

import runtime.CipherState
import runtime.MethodCache

class CreditwiseMobile {

    /**
     * Creates a RemotePushNotificationEnhancedButtonClicked.
     *
     * @param pushNotificationDescription Contains a dynamic description of push notification message
     * @param pushNotificationActionButtonName Contains the name of the action button
     * @param pushNotificationActionButtonAction Contains the action or link executed by the action button
     * @param messagehubMessageTypeCode Contains the Message Type Code
     * @param messagehubAlertTrackingId Contains the Alert Tracking ID
     */
    class RemotePushNotificationEnhancedButtonClicked(
        private val pushNotificationDescription: String,
        private val pushNotificationActionButtonName: String,
        private val pushNotificationActionButtonAction: String,
        private val messagehubMessageTypeCode: String,
        private val messagehubAlertTrackingId: String
    ) : CreditwiseMobileTag() {

        /**
         * Denotes if an experiment is being run on the current page
         */
        @JvmField
        var abTests: List<AbTesting> = listOf()

        /**
         * Denotes the presence of a UI feature on the current page
         */
        @JvmField
        var uiFeatures: List<UiFeatures> = listOf()

        /**
         * Denotes the interaction with a notification on the current page
         */
        @JvmField
        var notifications: List<Notification> = listOf()

        init {
            this.attributes["catalogEventName"] = "remote_push_notification_enhanced_button_clicked"
            this.attributes["catalogName"] = "creditwise_mobile"
            this.attributes["schemaName"] = "/schemas/udo_catalog_schema"
            val pushNotificationKeyOut = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 416937277,
                charArrayOf(),
                (TextUtils.indexOf("", '0') + 1).toChar(),
                charArrayOf(),
                charArrayOf(),
                pushNotificationKeyOut
            )
            this.attributes[(pushNotificationKeyOut[0] as String).intern()] = "push_notification"
            val threadTime = SystemClock.currentThreadTimeMillis()
            val lobIdentifierOut = arrayOfNulls<Any>(1)
            decodeString(
                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1,
                charArrayOf(),
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                charArrayOf(),
                charArrayOf(),
                lobIdentifierOut
            )
            this.attributes["lobIdentifier"] = (lobIdentifierOut[0] as String).intern()
            val cardKeyOut = arrayOfNulls<Any>(1)
            decodeString(
                -1 - TextUtils.indexOf("", '0', 0),
                charArrayOf(),
                (43812 - View.MeasureSpec.getSize(0)).toChar(),
                charArrayOf(),
                charArrayOf(),
                cardKeyOut
            )
            this.attributes[(cardKeyOut[0] as String).intern()] = "card"
            this.attributes["featureNameGroup"] = "Alerts and Notifications"
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val remoteNotificationsKeyOut = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.lastIndexOf("", '0', 0, 0) - 1105730165,
                charArrayOf(),
                (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                charArrayOf(),
                charArrayOf(),
                remoteNotificationsKeyOut
            )
            this.attributes[(remoteNotificationsKeyOut[0] as String).intern()] = "Remote Notifications"
            this.attributes["featureState"] = "interim"
            val maxVolume = AudioTrack.getMaxVolume()
            val categoryOut = arrayOfNulls<Any>(1)
            decodeString(
                -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                charArrayOf(),
                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                charArrayOf(),
                charArrayOf(),
                categoryOut
            )
            this.attributes["pushNotificationCategory"] = (categoryOut[0] as String).intern()
            this.attributes["pushNotificationInteractionType"] = "action_button_click"
            this.attributes["pushNotificationSystem"] = "messagehub"
            this.attributes["pushNotificationDescription"] = pushNotificationDescription
            this.attributes["pushNotificationActionButtonName"] = pushNotificationActionButtonName
            this.attributes["pushNotificationActionButtonAction"] = pushNotificationActionButtonAction
            this.attributes["messagehubMessageTypeCode"] = messagehubMessageTypeCode
            this.attributes["messagehubAlertTrackingId"] = messagehubAlertTrackingId
            this.attributes["udoVersion"] = "1.14.0"
            this.attributes["tagCatalogVersion"] = "1.1.0"
        }

        override fun equals(other: Any?): Boolean {
            val parity = 2 % 2
            var seed = checkSeed
            val step = seed + 71
            checkState = step % 128
            if (step % 2 == 0) {
                val trap = 86 / 0
                if (this === other) {
                    return true
                }
            } else if (this === other) {
                return true
            }
            if (other !is RemotePushNotificationEnhancedButtonClicked) {
                seed += 45
                checkState = seed % 128
                val seedParity = seed % 2
                return false
            }
            return attributes == other.attributes
        }

        override fun hashCode(): Int {
            val parity = 2 % 2
            val step = checkSeed + 63
            checkState = step % 128
            val stepParity = step % 2
            val map = attributes
            if (stepParity == 0) {
                map.hashCode()
                throw null!!
            }
            return map.hashCode()
        }

        companion object {
            private val nameBytes = byteArrayOf()
            private val nameBase = 177
            private var decodeCounter = 0
            private var decodeToggle = 1
            private var checkSeed = 0
            private var checkState = 1
            private var cipherLong = -2211835783358727520L
            private var cipherInt = -412632416
            private var cipherChar = '\ufb27'

            /**
             * Decodes an obfuscated string and stores it in [out] at index 0.
             */
            @JvmStatic
            private fun decodeString(shift: Int, input: CharArray, seed: Char, table: CharArray, key: CharArray, out: Array<Any?>) {
                val parity = 2 % 2
                val state = CipherState()
                val keyLength = key.size
                val keyCopy = CharArray(keyLength)
                val tableLength = table.size
                val tableCopy = CharArray(tableLength)
                System.arraycopy(key, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
                tableCopy[2] = (tableCopy[2].code + shift).toChar()
                val length = input.size
                val output = CharArray(length)
                state.position = 0
                while (state.position < length) {
                    val entry = decodeToggle + 67
                    decodeCounter = entry % 128
                    val entryParity = entry % 2
                    val first: Int
                    val second: Int
                    try {
                        var firstMethod: Any? = MethodCache.cached(-753666793)
                        if (firstMethod == null) {
                            val distance = PointF.length(0.0f, 0.0f)
                            firstMethod = MethodCache.load(
                                (KeyEvent.getMaxKeyCode() shr 16) + 16,
                                View.combineMeasuredStates(0, 0) + 2247,
                                (59293 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar(),
                                937076039, false, "", arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        first = (firstMethod as Method).invoke(null, state) as Int
                        var secondMethod: Any? = MethodCache.cached(-1634654498)
                        if (secondMethod == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val nameSeed: Byte = 0
                            secondMethod = MethodCache.load(
                                15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (ViewConfiguration.getTapTimeout() shr 16) + 597,
                                ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 54782).toChar(),
                                2052617870, false, decodeName(nameSeed.toInt(), nameSeed.toInt(), nameSeed),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        second = (secondMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed = keyCopy[state.position % 4].code * 32718
                    val tableChar = tableCopy[first]
                    try {
                        var mixMethod: Any? = MethodCache.cached(2027879510)
                        if (mixMethod == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val nameSeed: Byte = 0
                            mixMethod = MethodCache.load(
                                Color.green(0) + 19,
                                Drawable.resolveOpacity(0, 0) + 801,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                -1676170234, false, decodeName(nameSeed.toInt(), nameSeed.toInt(), (nameSeed + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (mixMethod as Method).invoke(null, state, mixed, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val nextMixed = keyCopy[second].code * 32718
                    val nextTableChar = tableCopy[first]
                    val decodedChar: Char
                    try {
                        var charMethod: Any? = MethodCache.cached(-1971348590)
                        if (charMethod == null) {
                            val nameSeed: Byte = 0
                            charMethod = MethodCache.load(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 43,
                                MotionEvent.axisFromString("") + 1260,
                                (TextUtils.indexOf("", '0', 0, 0) + 16856).toChar(),
                                1857473474, false, decodeName(nameSeed.toInt(), nameSeed.toInt(), (nameSeed + 2).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        decodedChar = (charMethod as Method).invoke(null, nextMixed, nextTableChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tableCopy[second] = decodedChar
                    keyCopy[second] = state.current
                    output[state.position] = (keyCopy[second].code.toLong() xor input[state.position].code.toLong()
                            xor (cipherLong xor -0x1eb204ed18984560L)
                            xor (cipherInt.toLong() xor -0x1eb204ed18984560L).toInt().toLong()
                            xor (cipherChar.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong()).toInt().toChar()
                    state.position++
                    val exit = decodeCounter + 27
                    decodeToggle = exit % 128
                    val exitParity = exit % 2
                }
                out[0] = String(output)
            }

            /**
             * Builds a method name from [nameBytes] for the reflective lookups in [decodeString].
             */
            @JvmStatic
            private fun decodeName(offset: Int, start: Int, seed: Byte): String {
                val span = offset * 4
                val bytes = nameBytes
                var value = seed + 67
                var pos = 4 - start * 2
                val result = ByteArray(1 - span)
                val end = 0 - span
                var index = -1
                if (bytes == null) {
                    value = pos++ + end
                }
                while (true) {
                    index++
                    result[index] = value.toByte()
                    if (index == end) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    val delta = bytes[pos]
                    pos++
                    value += delta
                }
            }
        }
    }

    abstract class CreditwiseMobileTag : OneTagCatalogEvent()

    // -----------------------------
    // oneTag Multi Value Parameters
    // -----------------------------

    class AbTesting : OneTagCatalogMultiValueParam() {
        override fun getAttributes(): Map<String?, Any?>? {
            return Collections.unmodifiableMap(values)
        }

        private var values: MutableMap<String?, Any?>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AbTesting) {
                return false
            }

            val abTesting: AbTesting = other
            return values == abTesting.attributes
        }

        override fun hashCode(): Int {
            throw null!!
        }
    }

    class Notification : OneTagCatalogMultiValueParam() {
        override fun getAttributes(): MutableMap<String?, Any?>? {
            return Collections.unmodifiableMap(values)
        }

        private val values: MutableMap<String?, Any?> = LinkedHashMap()

        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }

            if (obj !is Notification) {
                return false
            }

            val other: Notification = obj
            return values == other.attributes
        }

        override fun hashCode(): Int {
            return values.hashCode()
        }
    }

    class UiFeatures : OneTagCatalogMultiValueParam() {
        override fun getAttributes(): MutableMap<String?, Any?>? {
            return Collections.unmodifiableMap(values)
        }

        private val values: MutableMap<String?, Any?> = LinkedHashMap()

        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }

            if (obj !is UiFeatures) {
                return false
            }

            val other: UiFeatures = obj
            return values == other.attributes
        }

        override fun hashCode(): Int {
            return values.hashCode()
        }
    }
}
