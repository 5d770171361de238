package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import java.lang.reflect.Method
import java.util.Collections
import runtime.IndexCursor
import runtime.MethodCache

class CreditwiseMobile {
    abstract class CreditwiseMobileTag : OneTagCatalogEvent()

    enum class OptimizelyVisitorIdSource(val paramValue: String) {
        COAF_DEALER_ID("coaf_dealer_id"),
        GA_CLIENT_ID("ga_client_id"),
        ONETAG_CLIENT_ID("onetag_client_id"),
        PROFILE_REFERENCE_ID("profile_reference_id"),
        SSOID("ssoid")
    }

    class AbTesting : OneTagCatalogMultiValueParam() {
        private var abTestValues: Map<String, Any>? = null

        override fun getAttributes(): Map<String, Any> {
            return Collections.unmodifiableMap(abTestValues)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AbTesting) return false
            val attributesEqual = abTestValues == other.getAttributes()
            return attributesEqual
        }

        override fun hashCode(): Int {
            val result = abTestValues!!.hashCode()
            return result
        }
    }

    class Notification : OneTagCatalogMultiValueParam() {
        private val attributeMap: MutableMap<String, Any> = mutableMapOf()
        override fun getAttributes(): Map<String, Any> {
            return Collections.unmodifiableMap(attributeMap)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Notification) return false
            return attributeMap == other.getAttributes()
        }

        override fun hashCode(): Int {
            return attributeMap.hashCode()
        }
    }

    class UiFeatures : OneTagCatalogMultiValueParam() {
        private val attributeMap: MutableMap<String, Any> = mutableMapOf()

        override fun getAttributes(): Map<String, Any> {
            return Collections.unmodifiableMap(attributeMap)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiFeatures) return false
            return attributeMap == other.getAttributes()
        }

        override fun hashCode(): Int {
            return attributeMap.hashCode()
        }
    }

    class CreditwisePageView(private val pageTitle: String ) : CreditwiseMobileTag() {
        companion object {
            private val nameBytes: ByteArray? = byteArrayOf()
            private const val NAME_SEED = 29
            private var decodeCounter = 0
            private var decodeState = 1
            private var compareCounter = 0
            private var compareState = 1
            private val encodedChars: CharArray? = charArrayOf()

            // Rebuilds a string from encodedChars; the per-character transforms are resolved reflectively.
            private fun decodeString(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
                val cursor = IndexCursor()
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = encodedChars
                if (chars != null) {
                    val size = chars.size
                    val mapped = CharArray(size)
                    for (i in 0 until size) {
                        decodeState = (decodeCounter + 101) % 128
                        val current = chars[i]
                        mapped[i] = try {
                            var method = MethodCache.find(1596916003)
                            if (method == null) {
                                val first = 40 - Color.blue(0)
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val complex = TypedValue.complexToFloat(0)
                                method = MethodCache.load(
                                    first,
                                    (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 117,
                                    (31112 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)).toChar(),
                                    -1142533773, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = mapped
                }
                var result = CharArray(length)
                System.arraycopy(chars, offset, result, 0, length)
                if (mask != null) {
                    val step = decodeCounter + 33
                    decodeState = step % 128
                    val masked: CharArray
                    var previous: Char
                    if (step % 2 == 0) {
                        masked = CharArray(length)
                        cursor.index = 1
                        previous = '\u0001'
                    } else {
                        masked = CharArray(length)
                        cursor.index = 0
                        previous = '\u0000'
                    }
                    while (cursor.index < length) {
                        decodeCounter = (decodeState + 97) % 128
                        if (mask[cursor.index].toInt() == 1) {
                            val position = cursor.index
                            val current = result[cursor.index]
                            masked[position] = try {
                                var method = MethodCache.find(-1572799673)
                                if (method == null) {
                                    val first = 35 - TextUtils.lastIndexOf("", '0')
                                    val second = Color.argb(0, 0, 0, 0) + 532
                                    val third = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                    method = MethodCache.load(
                                        first, second, third, 1183427351, false,
                                        buildName(0, 0, 0),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            val position = cursor.index
                            val current = result[cursor.index]
                            masked[position] = try {
                                var method = MethodCache.find(953205604)
                                if (method == null) {
                                    val friction = ViewConfiguration.getScrollFriction()
                                    val first = 25 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                                    val second = 345 - (ViewConfiguration.getTapTimeout() shr 16)
                                    val friction1 = ViewConfiguration.getScrollFriction()
                                    val third = ((if (friction1 > 0.0f) 1 else if (friction1 == 0.0f) 0 else -1) + 3704).toChar()
                                    val nameStart = (NAME_SEED and 3).toByte()
                                    val nameCount = (nameStart - 1).toByte()
                                    method = MethodCache.load(
                                        first, second, third, -602303692, false,
                                        buildName(nameStart.toShort(), nameCount.toInt(), nameCount.toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        previous = masked[cursor.index]
                        // Advances the cursor.
                        try {
                            var method = MethodCache.find(-898039892)
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                val first = 31 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                                val second = 253 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = MethodCache.load(
                                    first, second,
                                    (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar(),
                                    783396860, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result = masked
                }
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
                if (reverse) {
                    decodeCounter = (decodeState + 13) % 128
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        reversed[cursor.index] = result[length - cursor.index - 1]
                        cursor.index++
                    }
                    result = reversed
                }
                if (shift > 0) {
                    cursor.index = 0
                    while (cursor.index < length) {
                        decodeCounter = (decodeState + 89) % 128
                        result[cursor.index] = result[cursor.index] - params[2]
                        cursor.index++
                    }
                }
                out[0] = String(result)
            }

            // Builds a method name from nameBytes, one byte per step.
            private fun buildName(start: Short, count: Int, step: Short): String {
                val size = count * 4 + 1
                val source = nameBytes
                var position = 4 - step * 3
                var value = 106 - start
                val bytes = ByteArray(size)
                var index = 0
                if (source == null) {
                    val previous = position
                    position++
                    value = previous + -size
                }
                while (true) {
                    val next = index + 1
                    bytes[index] = value.toByte()
                    if (next == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val delta = source!![position]
                    position++
                    value += -delta
                    index = next
                }
            }
        }

        var notifications: List<Notification> = listOf()

        var uiFeatures: List<UiFeatures> = listOf()

        var abTests: List<AbTesting> = listOf()

        init {
            getAttributes().put("catalogEventName", "creditwise_page_view")
            getAttributes().put("catalogName", "creditwise_mobile")
            getAttributes().put("schemaName", "/schemas/udo_catalog_schema")
            val attributeMap = getAttributes()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), false, intArrayOf(), decoded)
            attributeMap.put((decoded[0] as String).intern(), "page_view")
            getAttributes().put("pageTitle", pageTitle)
            getAttributes().put("udoVersion", "1.14.0")
            getAttributes().put("tagCatalogVersion", "1.1.0")
        }
        override fun equals(other: Any?): Boolean {
            val step = (compareCounter + 9) % 128
            compareState = step
            if (this === other) {
                compareCounter = (step + 109) % 128
                return true
            }
            if (other !is CreditwisePageView) {
                compareCounter = (step + 121) % 128
                return false
            }
            return getAttributes() == other.getAttributes()
        }

        override fun hashCode(): Int {
            compareCounter = (compareState + 55) % 128
            val hashCode = getAttributes().hashCode()
            compareState = (compareCounter + 85) % 128
            return hashCode
        }
    }

}
