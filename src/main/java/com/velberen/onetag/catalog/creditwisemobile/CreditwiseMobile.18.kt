package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import java.lang.reflect.Method
import java.util.Collections

public class CreditwiseMobile {

    public class AbTesting : OneTagCatalogMultiValueParam() {

        private var values: Map<String, Any>? = null

        override fun getAttributes(): Map<String, Any> {
            return Collections.unmodifiableMap(values)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AbTesting) return false
            return values == other.attributes
        }

        override fun hashCode(): Int {
            return values!!.hashCode()
        }
    }

    public class Notification : OneTagCatalogMultiValueParam() {

        private val values: MutableMap<String, Any> = mutableMapOf()

        override fun getAttributes(): Map<String, Any> {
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

    public class UiFeatures : OneTagCatalogMultiValueParam() {

        private val values: MutableMap<String, Any> = mutableMapOf()

        override fun getAttributes(): Map<String, Any> {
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

    public abstract class CreditwiseMobileTag : OneTagCatalogEvent()

    /**
    * INTERIM INTERACTION TAG.
    * Tracks a received remote push notification that has no category.
    *
    *
    * @property pushNotificationDescription Creditwise push notification's description.
    * @property messagehubMessageTypeCode Messagehub message type code of the push notification.
    * @property messagehubAlertTrackingId Creditwise push notification Messagehub's alert tracking Id.
    *
    */
    public class RemotePushNotificationNoCategoryReceived (
        private val pushNotificationDescription: String,
        private val messagehubMessageTypeCode: String,
        private val messagehubAlertTrackingId: String
    ): CreditwiseMobileTag() {

        public var abTestings: List<AbTesting> = listOf()

        public var uiFeatures: List<UiFeatures> = listOf()

        public var notifications: List<Notification> = listOf()

        init {
            this.attributes["catalogEventName"] = "remote_push_notification_no_category_received"
            this.attributes["catalogName"] = "creditwise_mobile"
            this.attributes["schemaName"] = "/schemas/udo_catalog_schema"
            val firstKey = arrayOfNulls<Any>(1)
            decryptString(byteArrayOf(), true, intArrayOf(), firstKey)
            this.attributes[(firstKey[0] as String).intern()] = "push_notification"
            val lobValue = arrayOfNulls<Any>(1)
            decryptString(byteArrayOf(1, 0, 0, 0, 0, 1, 1, 1, 1, 1), false, intArrayOf(), lobValue)
            this.attributes["lobIdentifier"] = (lobValue[0] as String).intern()
            val secondKey = arrayOfNulls<Any>(1)
            decryptString(byteArrayOf(), true, intArrayOf(), secondKey)
            this.attributes[(secondKey[0] as String).intern()] = "card"
            this.attributes["featureNameGroup"] = "Alerts and Notifications"
            val thirdKey = arrayOfNulls<Any>(1)
            decryptString(byteArrayOf(0, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0), false, intArrayOf(), thirdKey)
            this.attributes[(thirdKey[0] as String).intern()] = "Remote Notifications"
            this.attributes["featureState"] = "interim"
            this.attributes["pushNotificationCategory"] = "no category"
            this.attributes["pushNotificationInteractionType"] = "received"
            this.attributes["pushNotificationSystem"] = "messagehub"
            this.attributes["pushNotificationDescription"] = pushNotificationDescription
            this.attributes["messagehubMessageTypeCode"] = messagehubMessageTypeCode
            this.attributes["messagehubAlertTrackingId"] = messagehubAlertTrackingId
            this.attributes["udoVersion"] = "1.14.0"
            this.attributes["tagCatalogVersion"] = "1.1.0"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val round = equalityCounter + 99
                hashCounter = round % 128
                return true
            }
            if (other !is RemotePushNotificationNoCategoryReceived) {
                val round = equalityCounter + 57
                hashCounter = round % 128
                return false
            }
            return this.attributes == other.attributes
        }

        override fun hashCode(): Int {
            val round = hashCounter + 95
            equalityCounter = round % 128
            val parity = round % 2
            val hashCode = this.attributes.hashCode()
            if (parity != 0) {
                val failed = 15 / 0
            }
            return hashCode
        }

        private companion object {
            private val nameBytes: ByteArray? = byteArrayOf()
            private const val NAME_SEED = 152
            private var decodeCounter = 0
            private var decodeCursor = 1
            private var equalityCounter = 0
            private var hashCounter = 1
            private val encodedChars: CharArray? = charArrayOf()

            // Rebuilds an obfuscated string from the shared character table; the result is stored in output[0].
            private fun decryptString(flags: ByteArray?, reverse: Boolean, params: IntArray, output: Array<Any?>) {
                val state = IconCompatParcelizer()
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source = encodedChars
                if (source != null) {
                    val size = source.size
                    val mapped = CharArray(size)
                    for (index in 0 until size) {
                        val encoded = source[index]
                        val decoded: Char = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                            if (method == null) {
                                val nameOffset = 39 - TextUtils.indexOf("", '0', 0)
                                val distance = PointF.length(0.0f, 0.0f)
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset,
                                    (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 118,
                                    (View.getDefaultSize(0, 0) + 31112).toChar(), -1142533773, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = decoded
                    }
                    source = mapped
                }
                var result = CharArray(length)
                System.arraycopy(source, offset, result, 0, length)
                if (flags != null) {
                    val round = decodeCursor + 41
                    decodeCounter = round % 128
                    val mixed: CharArray
                    var previous: Char
                    if (round % 2 != 0) {
                        mixed = CharArray(length)
                        state.ArtificialStackFrames = 1
                        previous = '\u0001'
                    } else {
                        mixed = CharArray(length)
                        state.ArtificialStackFrames = 0
                        previous = '\u0000'
                    }
                    while (true) {
                        if (state.ArtificialStackFrames >= length) {
                            result = mixed
                            break
                        }
                        if (flags[state.ArtificialStackFrames].toInt() == 1) {
                            val step = decodeCounter + 63
                            decodeCursor = step % 128
                            val position = state.ArtificialStackFrames
                            val current = result[state.ArtificialStackFrames]
                            mixed[position] = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                if (method == null) {
                                    val nameOffset = 36 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                    val cpuTime = android.os.Process.getElapsedCpuTime()
                                    val nameLength = 533 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    val key = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
                                    val seed: Byte = 0
                                    val count: Byte = seed
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, key,
                                        1183427351, false, decodeName(seed.toInt(), count.toShort(), count.toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            val position = state.ArtificialStackFrames
                            val current = result[state.ArtificialStackFrames]
                            mixed[position] = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                                if (method == null) {
                                    val nameOffset = 23 - KeyEvent.getModifierMetaStateMask().toByte()
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val nameLength = 345 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                    val key = (3705 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                                    val seed: Byte = 1
                                    val count = (seed - 1).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, key,
                                        -602303692, false, decodeName(seed.toInt(), count.toShort(), count.toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        previous = mixed[state.ArtificialStackFrames]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    30 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 253,
                                    TextUtils.getTrimmedLength("").toChar(), 783396860, false, "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                if (rotation > 0) {
                    val round = decodeCounter + 65
                    decodeCursor = round % 128
                    if (round % 2 == 0) {
                        val copy = CharArray(length)
                        System.arraycopy(result, 1, copy, 1, length)
                        System.arraycopy(copy, 1, result, length shr rotation, rotation)
                        System.arraycopy(copy, rotation, result, 0, length shl rotation)
                    } else {
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, result, split, rotation)
                        System.arraycopy(copy, rotation, result, 0, split)
                    }
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    state.ArtificialStackFrames = 0
                    while (state.ArtificialStackFrames < length) {
                        reversed[state.ArtificialStackFrames] = result[length - state.ArtificialStackFrames - 1]
                        state.ArtificialStackFrames++
                    }
                    result = reversed
                }
                if (shift > 0) {
                    val round = decodeCounter + 67
                    decodeCursor = round % 128
                    if (round % 2 == 0) {
                        state.ArtificialStackFrames = 1
                    } else {
                        state.ArtificialStackFrames = 0
                    }
                    val next = decodeCounter + 3
                    decodeCursor = next % 128
                    while (state.ArtificialStackFrames < length) {
                        val step = decodeCursor + 107
                        decodeCounter = step % 128
                        val index: Int
                        if (step % 2 != 0) {
                            result[state.ArtificialStackFrames] = result[state.ArtificialStackFrames] - params[2]
                            index = state.ArtificialStackFrames
                        } else {
                            result[state.ArtificialStackFrames] = result[state.ArtificialStackFrames] - params[2]
                            index = state.ArtificialStackFrames + 1
                        }
                        state.ArtificialStackFrames = index
                    }
                }
                output[0] = String(result)
            }

            // Builds a reflective member name from the byte table.
            private fun decodeName(base: Int, start: Short, count: Short): String {
                val doubled = count * 2
                var value = 106 - base
                var index = 4 - start * 2
                val bytes = nameBytes
                val output = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position: Int
                if (bytes == null) {
                    val previous = index
                    position = 0
                    index++
                    value = last + previous
                } else {
                    position = 0
                }
                while (true) {
                    output[position] = value.toByte()
                    if (position == last) {
                        return java.lang.String(output, 0).toString()
                    }
                    val step = bytes!![index]
                    position++
                    index++
                    value += step
                }
            }
        }
    }
}
