package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import java.lang.reflect.Method
import java.util.Collections
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

public class CreditwiseMobile {
    public class AbTesting : OneTagCatalogMultiValueParam() {
        // Never assigned here, so reading the attributes fails with a NullPointerException.
        private var attributeMap: Map<String, Any>? = null

        public override fun getAttributes(): Map<String, Any> = Collections.unmodifiableMap(attributeMap)

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is AbTesting) {
                return false
            }

            return attributeMap == other.getAttributes()
        }

        public override fun hashCode(): Int = throw NullPointerException()
    }

    public abstract class CreditwiseMobileTag : OneTagCatalogEvent()

    public class Notification : OneTagCatalogMultiValueParam() {
        private val attributeMap: Map<String, Any> = LinkedHashMap()

        public override fun getAttributes(): Map<String, Any> = Collections.unmodifiableMap(attributeMap)

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Notification) {
                return false
            }

            return attributeMap == other.getAttributes()
        }

        public override fun hashCode(): Int = attributeMap.hashCode()
    }

    public class UiFeatures : OneTagCatalogMultiValueParam() {
        private val attributeMap: Map<String, Any> = LinkedHashMap()

        public override fun getAttributes(): Map<String, Any> = Collections.unmodifiableMap(attributeMap)

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is UiFeatures) {
                return false
            }

            return attributeMap == other.getAttributes()
        }

        public override fun hashCode(): Int = attributeMap.hashCode()
    }

    public class RemotePushNotificationNoCategoryExpanded(
        private val description: String,
        private val messagetypeCode: String,
        private val alertTrackingId: String
    ) : CreditwiseMobileTag() {
        @JvmField
        public var abTests: List<CreditwiseMobile.AbTesting> = emptyList()

        @JvmField
        public var uiFeatures: List<CreditwiseMobile.UiFeatures> = emptyList()

        @JvmField
        public var notifications: List<CreditwiseMobile.Notification> = emptyList()

        init {
            attributes["catalogEventName"] = "remote_push_notification_no_category_expanded"
            attributes["catalogName"] = "creditwise_mobile"
            attributes["schemaName"] = "/schemas/udo_catalog_schema"

            val firstMap = attributes
            val firstShift = -1237292773 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val firstInput = charArrayOf()
            val maxVolume = AudioTrack.getMaxVolume()
            val firstMask = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val firstTable = charArrayOf()
            val firstState = charArrayOf()
            val firstResult = arrayOfNulls<Any>(1)
            decryptString(firstShift, firstInput, firstMask, firstTable, firstState, firstResult)
            firstMap[(firstResult[0] as String).intern()] = "push_notification"

            val secondMap = attributes
            val secondShift = TextUtils.lastIndexOf("", '0', 0, 0) + 1
            val secondInput = charArrayOf()
            val secondMask = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val secondTable = charArrayOf()
            val secondState = charArrayOf()
            val secondResult = arrayOfNulls<Any>(1)
            decryptString(secondShift, secondInput, secondMask, secondTable, secondState, secondResult)
            secondMap["lobIdentifier"] = (secondResult[0] as String).intern()

            val thirdMap = attributes
            val thirdShift = KeyEvent.getDeadChar(0, 0)
            val thirdInput = charArrayOf()
            val thirdMask = (ImageFormat.getBitsPerPixel(0) + 4755).toChar()
            val thirdTable = charArrayOf()
            val thirdState = charArrayOf()
            val thirdResult = arrayOfNulls<Any>(1)
            decryptString(thirdShift, thirdInput, thirdMask, thirdTable, thirdState, thirdResult)
            thirdMap[(thirdResult[0] as String).intern()] = "card"

            attributes["featureNameGroup"] = "Alerts and Notifications"

            val fourthMap = attributes
            val fourthShift = View.resolveSizeAndState(0, 0, 0) + 1360920282
            val fourthInput = charArrayOf()
            val fourthMask = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val fourthTable = charArrayOf()
            val fourthState = charArrayOf()
            val fourthResult = arrayOfNulls<Any>(1)
            decryptString(fourthShift, fourthInput, fourthMask, fourthTable, fourthState, fourthResult)
            fourthMap[(fourthResult[0] as String).intern()] = "Remote Notifications"

            attributes["featureState"] = "interim"
            attributes["pushNotificationCategory"] = "no category"
            attributes["pushNotificationInteractionType"] = "expanded"
            attributes["pushNotificationSystem"] = "messagehub"
            attributes["pushNotificationDescription"] = description
            attributes["messagehubMessageTypeCode"] = messagetypeCode
            attributes["messagehubAlertTrackingId"] = alertTrackingId
            attributes["udoVersion"] = "1.14.0"
            attributes["tagCatalogVersion"] = "1.1.0"
        }

        public override fun equals(other: Any?): Boolean {
            val zero = 2 % 2
            val step = stateA + 89
            var next = step % 128
            stateB = next
            val parity = step % 2
            if (this === other) {
                return true
            }

            if (other !is RemotePushNotificationNoCategoryExpanded) {
                next += 5
                stateA = next % 128
                val falseParity = next % 2
                return false
            }

            return attributes == other.attributes
        }

        public override fun hashCode(): Int {
            val zero = 2 % 2
            val step = stateB + 81
            stateA = step % 128
            val parity = step % 2
            val map = attributes
            if (parity != 0) {
                map.hashCode()
                throw NullPointerException()
            }
            return map.hashCode()
        }

        public companion object {
            private val encodedBytes = byteArrayOf()

            private val seedValue = 143

            private var cursor: Int = 0

            private var cursorNext: Int = 1

            private var stateA: Int = 0

            private var stateB: Int = 1

            private var seedLong: Long = -2211835783358727520L

            private var seedInt: Int = -412632416

            private var seedChar: Char = '\ubaec'

            // Decodes input into a string stored in result[0]; the per-character steps run through
            // helper methods that are looked up reflectively.
            private fun decryptString(
                shift: Int,
                input: CharArray,
                mask: Char,
                table: CharArray,
                state: CharArray,
                result: Array<Any?>
            ) {
                val zero = 2 % 2
                val parcel = ICustomTabsService_Parcel()
                val stateLength = state.size
                val stateCopy = CharArray(stateLength)
                val tableLength = table.size
                val tableCopy = CharArray(tableLength)
                System.arraycopy(state, 0, stateCopy, 0, stateLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                stateCopy[0] = (stateCopy[0].code xor mask.code).toChar()
                tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
                val inputLength = input.size
                val output = CharArray(inputLength)
                parcel.CoroutineDebuggingKt = 0
                while (parcel.CoroutineDebuggingKt < inputLength) {
                    val step = cursorNext + 125
                    cursor = step % 128
                    val parity = step % 2

                    val firstIndex: Int
                    val secondIndex: Int
                    try {
                        var firstLookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                        if (firstLookup == null) {
                            firstLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                Color.argb(0, 0, 0, 0) + 16,
                                2247 - Color.red(0),
                                (59292 - MotionEvent.axisFromString("")).toChar(),
                                937076039,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        firstIndex = (firstLookup as Method).invoke(null, parcel) as Int

                        var secondLookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                        if (secondLookup == null) {
                            val lookupA = (ViewConfiguration.getJumpTapTimeout() shr 16) + 15
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val lookupB = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 596
                            val lookupC = (54782 - TextUtils.getOffsetAfter("", 0)).toChar()
                            val count: Byte = 0
                            val start: Byte = count
                            secondLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupA,
                                lookupB,
                                lookupC,
                                2052617870,
                                false,
                                lookupName(count, start.toShort(), (start + 2).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        secondIndex = (secondLookup as Method).invoke(null, parcel) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    val firstProduct = stateCopy[parcel.CoroutineDebuggingKt % 4].code * 32718
                    val firstChar = tableCopy[firstIndex]
                    try {
                        var thirdLookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                        if (thirdLookup == null) {
                            val lookupA = TextUtils.getTrimmedLength("") + 19
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val lookupB = 801 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            val lookupC = TextUtils.indexOf("", "", 0, 0).toChar()
                            val count: Byte = 0
                            val start: Byte = count
                            thirdLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupA,
                                lookupB,
                                lookupC,
                                -1676170234,
                                false,
                                lookupName(count, start.toShort(), (start + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (thirdLookup as Method).invoke(null, parcel, firstProduct, firstChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    val secondProduct = stateCopy[secondIndex].code * 32718
                    val secondChar = tableCopy[firstIndex]
                    val mixedChar: Char
                    try {
                        var fourthLookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                        if (fourthLookup == null) {
                            val lookupA = 43 - TextUtils.getOffsetAfter("", 0)
                            val lookupB = (ViewConfiguration.getTapTimeout() shr 16) + 1259
                            val lookupC = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 16855).toChar()
                            val count: Byte = 0
                            val start: Byte = count
                            fourthLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupA,
                                lookupB,
                                lookupC,
                                1857473474,
                                false,
                                lookupName(count, start.toShort(), start.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        mixedChar = (fourthLookup as Method).invoke(null, secondProduct, secondChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    tableCopy[secondIndex] = mixedChar
                    stateCopy[secondIndex] = parcel.ArtificialStackFrames
                    val position = parcel.CoroutineDebuggingKt
                    val inputChar = input[parcel.CoroutineDebuggingKt]
                    output[position] = (stateCopy[secondIndex].code.toLong()
                            xor inputChar.code.toLong()
                            xor (seedLong xor 0xE14DFB12E767BAA0uL.toLong())
                            xor (seedInt.toLong() xor 0xE14DFB12E767BAA0uL.toLong()).toInt().toLong()
                            xor (seedChar.code.toLong() xor 0xE14DFB12E767BAA0uL.toLong()).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    parcel.CoroutineDebuggingKt++
                    val endStep = cursorNext + 35
                    cursor = endStep % 128
                    val endParity = endStep % 2
                }
                result[0] = String(output)
            }

            // Builds a short name from encodedBytes for the reflective lookups.
            private fun lookupName(count: Byte, start: Short, offset: Int): String {
                val source = encodedBytes
                val length = count * 3 + 1
                var value = 69 - offset
                var index = start * 2 + 4
                val bytes = ByteArray(length)
                var position: Int
                if (source == null) {
                    value += length
                    index++
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val next = position + 1
                    bytes[position] = value.toByte()
                    if (next == length) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += source[index]
                    index++
                    position = next
                }
            }
        }
    }
}
