package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam

import java.lang.reflect.Method
import java.util.Collections

import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

class CreditwiseMobile {

    class AbTesting : OneTagCatalogMultiValueParam() {
        private var values: MutableMap<String, Any?>? = null
        override fun getAttributes(): Map<String, Any?> {
            return Collections.unmodifiableMap(values)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AbTesting) return false
            return values == other.attributes
        }

        override fun hashCode(): Int {
            // The map is never set, so hashing always fails.
            throw NullPointerException()
        }
    }

    class Notification : OneTagCatalogMultiValueParam() {
        private val values = mutableMapOf<String, Any?>()
        override fun getAttributes(): Map<String, Any?> {
            return Collections.unmodifiableMap(values)
        }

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
        private val values = mutableMapOf<String, Any?>()
        override fun getAttributes(): Map<String, Any?> {
            return Collections.unmodifiableMap(values)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiFeatures) return false
            return values == other.attributes
        }

        override fun hashCode(): Int {
            return values.hashCode()
        }
    }

    abstract class CreditwiseMobileTag : OneTagCatalogEvent() {

    }

    class RemotePushNotificationNoCategoryClicked(
        private val description: String,
        private val actionButtonName: String,
        private val actionButtonAction: String,
        private val messagehubMessageTypeCode: String,
        private val messagehubAlertTrackingId: String
    ) : CreditwiseMobileTag() {
        @JvmField
        var abTestings: List<AbTesting> = listOf()
        @JvmField
        var uiFeatures: List<UiFeatures> = listOf()
        @JvmField
        var notifications: List<Notification> = listOf()

        init {
            attributes["catalogEventName"] = "remote_push_notification_no_category_clicked"
            attributes["catalogName"] = "creditwise_mobile"
            attributes["schemaName"] = "/schemas/udo_catalog_schema"
            val pushMap = attributes
            val pushMask = Color.red(0).toByte()
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val pushStart = 1995263699 + (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val pushDelta = ((if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 1).toShort()
            val pushStep = KeyEvent.keyCodeFromString("") - 1965515736
            val pointLength = PointF.length(0.0f, 0.0f)
            val pushCount = -124 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
            val pushOut = arrayOfNulls<Any>(1)
            decodeString(pushMask, pushStart, pushDelta, pushStep, pushCount, pushOut)
            pushMap[(pushOut[0] as String).intern()] = "push_notification"
            val lobMap = attributes
            val lobOut = arrayOfNulls<Any>(1)
            decodeString(
                ExpandableListView.getPackedPositionGroup(0L).toByte(),
                1995263708 - MotionEvent.axisFromString(""),
                (ViewConfiguration.getTapTimeout() shr 16).toShort(),
                -1965515738 - TextUtils.getOffsetBefore("", 0),
                -125 - TextUtils.indexOf("", '0'),
                lobOut
            )
            lobMap["lobIdentifier"] = (lobOut[0] as String).intern()
            val cardMap = attributes
            val cardMask = View.resolveSizeAndState(0, 0, 0).toByte()
            val cardStart = 1995263719 - View.combineMeasuredStates(0, 0)
            val cardDelta = (ViewConfiguration.getScrollBarSize() shr 8).toShort()
            val cardStep = -1965515729 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val cardCount = TextUtils.indexOf("", "", 0) - 124
            val cardOut = arrayOfNulls<Any>(1)
            decodeString(cardMask, cardStart, cardDelta, cardStep, cardCount, cardOut)
            cardMap[(cardOut[0] as String).intern()] = "card"
            attributes["featureNameGroup"] = "Alerts and Notifications"
            val featureMap = attributes
            val featureMask = View.resolveSize(0, 0).toByte()
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val featureStart = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 1995263732
            val featureDelta = (android.os.Process.getGidForName("") + 1).toShort()
            val featureStep = (android.os.Process.myTid() shr 22) - 1965515735
            val featureCount = -124 - KeyEvent.getDeadChar(0, 0)
            val featureOut = arrayOfNulls<Any>(1)
            decodeString(featureMask, featureStart, featureDelta, featureStep, featureCount, featureOut)
            featureMap[(featureOut[0] as String).intern()] = "Remote Notifications"
            attributes["featureState"] = "interim"
            attributes["pushNotificationCategory"] = "no category"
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
                val first = checkSeed + 51
                checkState = first % 128
                val second = checkState + 97
                checkSeed = second % 128
                if (second % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return true
            }
            if (other !is RemotePushNotificationNoCategoryClicked) return false
            return attributes == other.attributes
        }

        override fun hashCode(): Int {
            val first = checkState + 37
            checkSeed = first % 128
            val hashCode = attributes.hashCode()
            val second = checkState + 69
            checkSeed = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return hashCode
        }
        
        companion object {
            private const val MASK = 0x386a4e3d0bf406c7L

            private var encodedShorts: ShortArray? = null
            private val nameBytes: ByteArray? = byteArrayOf()

            // Counters mixed into the control flow checks.
            private var flowState: Int = 0
            private var flowSeed: Int = 1
            private var checkState: Int = 0
            private var checkSeed: Int = 1

            private var indexKey: Int = -2098808853
            private var lengthKey: Int = 200541884
            private var stepKey: Int = 2127782650
            private var encodedBytes: ByteArray? = byteArrayOf()

            // Rebuilds a string from the encoded tables and writes it to out[0];
            // helper methods are resolved by id through MediaBrowserCompat.
            private fun decodeString(mask: Byte, start: Int, delta: Short, step: Int, count: Int, out: Array<Any?>) {
                val parcel = ICustomTabsCallback_Parcel()
                val builder = StringBuilder()
                val countKey = lengthKey
                val error: Throwable = run block@{
                    var length: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = countKey
                        args[0] = count
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val nameLength = 41 - TextUtils.getOffsetBefore("", 0)
                            val nameOffset = (android.os.Process.myTid() shr 22) + 1218
                            val nameChar = View.resolveSize(0, 0).toChar()
                            val nameStart: Byte = 0
                            val nameEnd = (nameStart + 3).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, nameOffset, nameChar, 1993533228, false,
                                decodeName(nameStart, nameEnd.toShort(), (nameEnd - 3).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        return@block e
                    }
                    val fromTable: Int
                    if (length == -1) {
                        fromTable = 1
                    } else {
                        fromTable = 0
                    }
                    if (fromTable != 0) {
                        val guard = flowSeed + 47
                        flowState = guard % 128
                        if (guard % 2 != 0) {
                            throw NullPointerException()
                        }
                        var table = encodedBytes
                        if (table != null) {
                            val size = table.size
                            val decoded = ByteArray(size)
                            var index = 0
                            while (index < size) {
                                val check = flowSeed + 23
                                flowState = check % 128
                                if (check % 2 != 0) {
                                    val raw = table[index]
                                    val value: Byte = try {
                                        val args = arrayOf<Any?>(raw.toInt())
                                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                        if (method == null) {
                                            val nameLength = View.MeasureSpec.getMode(0) + 34
                                            val nameOffset = Color.alpha(0) + 1983
                                            val nameChar = (TextUtils.lastIndexOf("", '0', 0) + 8568).toChar()
                                            val nameStart: Byte = 0
                                            val nameEnd = (nameStart + 2).toByte()
                                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                                nameLength, nameOffset, nameChar, -734731147, false,
                                                decodeName(nameStart, nameEnd.toShort(), (nameEnd - 2).toByte().toInt()),
                                                arrayOf<Class<*>>(Int::class.java)
                                            )
                                        }
                                        (method as Method).invoke(null, *args) as Byte
                                    } catch (e: Throwable) {
                                        return@block e
                                    }
                                    decoded[index] = value
                                    index = index shr 1
                                    continue
                                }
                                val raw = table[index]
                                val value: Byte = try {
                                    val args = arrayOf<Any?>(raw.toInt())
                                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                    if (method == null) {
                                        val nameLength = 33 - TextUtils.indexOf("", '0', 0)
                                        val offsetFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val nameOffset = (if (offsetFraction > 0.0f) 1 else if (offsetFraction == 0.0f) 0 else -1) + 1983
                                        val charFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val nameChar = (8567 - (if (charFraction > 0.0f) 1 else if (charFraction == 0.0f) 0 else -1)).toChar()
                                        val nameStart: Byte = 0
                                        val nameEnd = (nameStart + 2).toByte()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            nameLength, nameOffset, nameChar, -734731147, false,
                                            decodeName(nameStart, nameEnd.toShort(), (nameEnd - 2).toByte().toInt()),
                                            arrayOf<Class<*>>(Int::class.java)
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Byte
                                } catch (e: Throwable) {
                                    return@block e
                                }
                                decoded[index] = value
                                index++
                            }
                            table = decoded
                        }
                        if (table != null) {
                            val bytes = encodedBytes
                            val indexMask = indexKey
                            val position: Int = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = indexMask
                                args[0] = start
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                                if (method == null) {
                                    val nameLength = (KeyEvent.getMaxKeyCode() shr 16) + 41
                                    val minVolume = AudioTrack.getMinVolume()
                                    val nameOffset = 1218 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                    val nameChar = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                    val nameStart: Byte = 0
                                    val nameEnd = (nameStart + 3).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        nameLength, nameOffset, nameChar, 1993533228, false,
                                        decodeName(nameStart, nameEnd.toShort(), (nameEnd - 3).toByte().toInt()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                return@block e
                            }
                            length = ((bytes!![position].toLong() xor MASK).toInt().toByte()
                                    + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                        } else {
                            length = ((encodedShorts!![start + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                                .toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                        }
                    }
                    if (length > 0) {
                        val first = start + length - 2 + (indexKey.toLong() xor MASK).toInt()
                        val extra: Int
                        if (fromTable != 0) {
                            val check = flowState + 113
                            flowSeed = check % 128
                            if (check % 2 != 0) {
                                extra = 1
                            } else {
                                extra = 0
                            }
                        } else {
                            extra = 0
                        }
                        parcel.ArtificialStackFrames = first + extra
                        val stepMask = stepKey
                        val result: Any? = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = builder
                            args[2] = stepMask
                            args[1] = step
                            args[0] = parcel
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val nameLength = 21 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                val nameOffset = 2043 - Drawable.resolveOpacity(0, 0)
                                val nameChar = ((ViewConfiguration.getScrollBarSize() shr 8) + 12290).toChar()
                                val nameStart: Byte = 0
                                val nameEnd: Byte = nameStart
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameLength, nameOffset, nameChar, -1074284560, false,
                                    decodeName(nameStart, nameEnd.toShort(), nameEnd.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        (result as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                        parcel.a = parcel.ICustomTabsCallbackStub
                        var table = encodedBytes
                        if (table != null) {
                            val size = table.size
                            val decoded = ByteArray(size)
                            for (index in 0 until size) {
                                decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                            }
                            table = decoded
                        }
                        val useBytes: Int
                        if (table != null) {
                            val check = flowSeed + 95
                            flowState = check % 128
                            useBytes = 1
                        } else {
                            useBytes = 0
                        }
                        parcel.ICustomTabsCallback = 1
                        while (parcel.ICustomTabsCallback < length) {
                            if (useBytes != 0) {
                                val value = (encodedBytes!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toByte()
                                parcel.ICustomTabsCallbackStub =
                                    (parcel.a.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                            } else {
                                val value = (encodedShorts!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toShort()
                                parcel.ICustomTabsCallbackStub =
                                    (parcel.a.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                            }
                            builder.append(parcel.ICustomTabsCallbackStub)
                            parcel.a = parcel.ICustomTabsCallbackStub
                            parcel.ICustomTabsCallback++
                        }
                    }
                    out[0] = builder.toString()
                    return
                }
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }

            // Builds the name of a helper method from the name table.
            private fun decodeName(offset: Byte, base: Short, count: Int): String {
                val source = nameBytes
                var value = 111 - base
                var index = 3 - offset * 2
                val size = count * 2 + 1
                val result = ByteArray(size)
                var position: Int
                if (source == null) {
                    position = 0
                    value = index + size
                } else {
                    position = 0
                }
                while (true) {
                    val next = position + 1
                    index++
                    result[position] = value.toByte()
                    if (next == size) {
                        // Each byte becomes the char with the same low byte and a zero high byte.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    val step = source!![index]
                    position = next
                    value = step + value
                }
            }
        }

    }

}
