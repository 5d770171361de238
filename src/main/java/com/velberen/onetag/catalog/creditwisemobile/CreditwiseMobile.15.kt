package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedHashMap
import support.DecodeCursor
import support.MethodCache

class CreditwiseMobile {

    class AbTesting : OneTagCatalogMultiValueParam() {
        private val values: MutableMap<String, Any>? = null

        override val attributes: Map<String, Any>
            get() = Collections.unmodifiableMap(values)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AbTesting) return false

            return values == other.attributes
        }

        override fun hashCode(): Int {
            return values!!.hashCode()
        }
    }

    abstract class CreditwiseMobileTag : OneTagCatalogEvent()

    class Notification : OneTagCatalogMultiValueParam() {
        private val values: MutableMap<String, Any> = LinkedHashMap()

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

    class UiFeatures : OneTagCatalogMultiValueParam() {
        private val values: MutableMap<String, Any> = LinkedHashMap()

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

    class RemotePushNotificationNoCategoryButtonClicked(
        private val pushNotificationDescription: String,
        private val pushNotificationActionButtonName: String,
        private val pushNotificationActionButtonAction: String,
        private val messagehubMessageTypeCode: String,
        private val messagehubAlertTrackingId: String
    ) : CreditwiseMobileTag() {
        var abTesting: List<AbTesting> = emptyList()
        var uiFeatures: List<UiFeatures> = emptyList()
        var notifications: List<Notification> = emptyList()

        init {
            attributes["catalogEventName"] = "remote_push_notification_no_category_button_clicked"
            attributes["catalogName"] = "creditwise_mobile"
            attributes["schemaName"] = "/schemas/udo_catalog_schema"

            val firstTarget = attributes
            val firstLength = (KeyEvent.getMaxKeyCode() shr 16) + 9
            val firstEncoded = charArrayOf()
            val firstOut = arrayOfNulls<Any>(1)
            decode(firstLength, firstEncoded, firstOut)
            firstTarget[(firstOut[0] as String).intern()] = "push_notification"

            val secondTarget = attributes
            val secondLength = 10 - Color.green(0)
            val secondEncoded = charArrayOf()
            val secondOut = arrayOfNulls<Any>(1)
            decode(secondLength, secondEncoded, secondOut)
            secondTarget["lobIdentifier"] = (secondOut[0] as String).intern()

            val thirdTarget = attributes
            val thirdLength = (android.os.Process.myPid() shr 22) + 14
            val thirdEncoded = charArrayOf()
            val thirdOut = arrayOfNulls<Any>(1)
            decode(thirdLength, thirdEncoded, thirdOut)
            thirdTarget[(thirdOut[0] as String).intern()] = "card"

            attributes["featureNameGroup"] = "Alerts and Notifications"

            val fourthTarget = attributes
            val fourthLength = 10 - TextUtils.lastIndexOf("", '0', 0)
            val fourthEncoded = charArrayOf()
            val fourthOut = arrayOfNulls<Any>(1)
            decode(fourthLength, fourthEncoded, fourthOut)
            fourthTarget[(fourthOut[0] as String).intern()] = "Remote Notifications"

            attributes["featureState"] = "interim"
            attributes["pushNotificationCategory"] = "no category"
            attributes["pushNotificationInteractionType"] = "action_button_click"
            attributes["pushNotificationSystem"] = "messagehub"
            attributes["pushNotificationDescription"] = pushNotificationDescription
            attributes["pushNotificationActionButtonName"] = pushNotificationActionButtonName
            attributes["pushNotificationActionButtonAction"] = pushNotificationActionButtonAction
            attributes["messagehubMessageTypeCode"] = messagehubMessageTypeCode
            attributes["messagehubAlertTrackingId"] = messagehubAlertTrackingId
            attributes["udoVersion"] = "1.14.0"
            attributes["tagCatalogVersion"] = "1.1.0"
        }

        override fun equals(other: Any?): Boolean {
            val parityBase = 2 % 2
            // obfuscation counters, they do not affect the comparison below
            var seed = flowSeed
            val step = seed + 71
            flowParity = step % 128
            val stepParity = step % 2
            if (this === other) {
                seed += 105
                flowParity = seed % 128
                if (seed % 2 != 0) {
                    val trap = 74 / 0
                }
                return true
            }
            if (other !is RemotePushNotificationNoCategoryButtonClicked) return false

            return attributes == other.attributes
        }

        override fun hashCode(): Int {
            val parityBase = 2 % 2
            val step = flowParity + 23
            flowSeed = step % 128
            val stepParity = step % 2
            val hash = attributes.hashCode()
            val tail = flowParity + 21
            flowSeed = tail % 128
            if (tail % 2 == 0) {
                throw NullPointerException()
            }
            return hash
        }

        companion object {
            private val nameBytes = byteArrayOf()
            private const val nameSeed = 90
            private var decodeParity = 0
            private var decodeSeed = 1
            private var flowParity = 0
            private var flowSeed = 1
            private var cipherKey3 = '\ua9bd'
            private var cipherKey4 = '\u4210'
            private var cipherKey1 = '\u8739'
            private var cipherKey2 = '\ue6ef'

            // Decodes an obfuscated string in blocks of two chars; the cipher rounds run through reflectively loaded methods.
            private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
                val parityBase = 2 % 2
                val cursor = DecodeCursor()
                val decoded = CharArray(encoded.size)
                cursor.index = 0
                val block = CharArray(2)
                val step = decodeSeed + 5
                decodeParity = step % 128
                val stepParity = step % 2
                while (cursor.index < encoded.size) {
                    block[0] = encoded[cursor.index]
                    block[1] = encoded[cursor.index + 1]
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val roundStep = decodeSeed + 75
                        decodeParity = roundStep % 128
                        val roundParity = roundStep % 2
                        val right = block[1]
                        val left = block[0]
                        val leftMix = (left.code + sum) xor ((left.code shl 4) +
                                (cipherKey1.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                        val leftShift = left.code ushr 5
                        val leftKey = cipherKey2
                        val newRight = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = leftKey.code
                            args[2] = leftShift
                            args[1] = leftMix
                            args[0] = right.code
                            var method = MethodCache.cached(-20413153)
                            if (method == null) {
                                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val nameOffset = 36 - keyTimeout.compareTo(0L)
                                val uptime = SystemClock.elapsedRealtime()
                                val nameLength = 696 - uptime.compareTo(0L)
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val nameKey = (packedPosition.compareTo(0L) + 10529).toChar()
                                val nameByte: Byte = 0
                                val nameRest: Byte = nameByte
                                method = MethodCache.load(nameOffset, nameLength, nameKey, 436327759, false,
                                        buildName(nameByte, nameRest, nameRest),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[1] = newRight
                        val currentLeft = block[0]
                        val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) +
                                (cipherKey3.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                        val rightShift = newRight.code ushr 5
                        val rightKey = cipherKey4
                        val newLeft = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = rightKey.code
                            args[2] = rightShift
                            args[1] = rightMix
                            args[0] = currentLeft.code
                            var method = MethodCache.cached(-20413153)
                            if (method == null) {
                                val nameOffset = KeyEvent.keyCodeFromString("") + 35
                                val nameLength = 694 - ImageFormat.getBitsPerPixel(0)
                                val nameKey = (Color.green(0) + 10528).toChar()
                                val nameByte: Byte = 0
                                val nameRest: Byte = nameByte
                                method = MethodCache.load(nameOffset, nameLength, nameKey, 436327759, false,
                                        buildName(nameByte, nameRest, nameRest),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    decoded[cursor.index] = block[0]
                    decoded[cursor.index + 1] = block[1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.cached(180711233)
                        if (method == null) {
                            val nameOffset = TextUtils.lastIndexOf("", '0') + 26
                            val nameLength = (ViewConfiguration.getScrollBarSize() shr 8) + 1809
                            val nameKey = ExpandableListView.getPackedPositionType(0L).toChar()
                            val nameByte: Byte = 1
                            val nameRest = (nameByte - 1).toByte()
                            method = MethodCache.load(nameOffset, nameLength, nameKey, -301187311, false,
                                    buildName(nameByte, nameRest, nameRest),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded, 0, length)
            }

            // Builds a reflective method name from the name byte table.
            private fun buildName(start: Byte, size: Byte, offset: Byte): String {
                var value = start + 98
                val source = nameBytes
                val length = size * 3 + 1
                var position = offset * 2 + 4
                val result = ByteArray(length)
                var index: Int
                if (source == null) {
                    value += length
                    position++
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    result[index] = value.toByte()
                    if (next == length) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += source[position]
                    position++
                    index = next
                }
            }
        }
    }
}
