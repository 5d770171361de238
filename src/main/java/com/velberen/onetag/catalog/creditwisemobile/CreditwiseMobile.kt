package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import java.lang.reflect.Method
import java.util.Collections
import runtime.CipherState
import runtime.MethodResolver

object CreditwiseMobile {

  class Notification: OneTagCatalogMultiValueParam() {
      private val attributeMap: MutableMap<String, Any> = LinkedHashMap()

      override val attributes: MutableMap<String, Any>
          get() = Collections.unmodifiableMap(attributeMap)

      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Notification) return false

          return attributeMap == other.attributes
      }

      override fun hashCode(): Int {
          return attributeMap.hashCode()
      }
  }

  enum class OptimizelyVisitorIdSource(val paramValue: String) {
      COAF_DEALER_ID("coaf_dealer_id"),
      GA_CLIENT_ID("ga_client_id"),
      ONETAG_CLIENT_ID("onetag_client_id"),
      PROFILE_REFERENCE_ID("profile_reference_id"),
      SSOID("ssoid");
  }

  abstract class CreditwiseMobileTag: OneTagCatalogEvent()

  class UiFeatures: OneTagCatalogMultiValueParam() {
      private val attributeMap: MutableMap<String, Any> = LinkedHashMap()

      override val attributes: MutableMap<String, Any>
          get() = Collections.unmodifiableMap(attributeMap)

      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is UiFeatures) return false

          return attributeMap == other.attributes
      }

      override fun hashCode(): Int {
          return attributeMap.hashCode()
      }
  }

  class AbTesting: OneTagCatalogMultiValueParam() {
      private var attributeMap: MutableMap<String, Any>? = null

      override val attributes: MutableMap<String, Any>
          get() = Collections.unmodifiableMap(attributeMap)

      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is AbTesting) return false

          return attributeMap == other.attributes
      }

      override fun hashCode(): Int {
          throw NullPointerException()
      }
  }

    // Builds the `creditwise_button_click` tag attributes map.
    class CreditwiseButtonClick(
        private val buttonName: String,
        private val optimizelyEventIds: List<String>,
        private val visitorIdSource: OptimizelyVisitorIdSource
    ) : CreditwiseMobileTag() {
        @JvmField
        var abTests: List<AbTesting> = emptyList()
        @JvmField
        var uiFeatures: List<UiFeatures> = emptyList()
        @JvmField
        var notifications: List<Notification> = emptyList()

        init {
            attributes.put("catalogEventName", "creditwise_button_click")
            attributes.put("catalogName", "creditwise_mobile")
            attributes.put("schemaName", "/schemas/udo_catalog_schema")
            val map = attributes
            val offset = TextUtils.indexOf("", "", 0) - 1668347153
            val input = charArrayOf()
            val seed = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val keyA = charArrayOf()
            val keyB = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decrypt(offset, input, seed, keyA, keyB, out)
            map.put((out[0] as String).intern(), "button_click")
            attributes.put("uiInteractionAction", "click")
            attributes.put("uiInteractionElementType", "button")
            attributes.put("uiInteractionElementName", buttonName)
            attributes.put("optimizelyEventId", Collections.unmodifiableList(optimizelyEventIds))
            attributes.put("optimizelyVisitorIdSource", visitorIdSource.paramValue)
            attributes.put("udoVersion", "1.14.0")
            attributes.put("tagCatalogVersion", "1.1.0")
        }

        override fun equals(other: Any?): Boolean {
            val unusedModulo = 2 % 2
            val fallback = false
            if (this === other) {
                val step = branchCounterA + 125
                var next = step % 128
                branchCounterB = next
                val result = if (step % 2 != 0) true else fallback
                next += 105
                branchCounterA = next % 128
                val parity = next % 2
                return result
            }
            if (other !is CreditwiseButtonClick) {
                val step = branchCounterB + 19
                branchCounterA = step % 128
                val parity = step % 2
                return false
            }
            return attributes == other.attributes
        }

        override fun hashCode(): Int {
            val unusedModulo = 2 % 2
            val step = branchCounterA + 61
            branchCounterB = step % 128
            val parity = step % 2
            val map = attributes
            if (parity == 0) {
                map.hashCode()
                throw NullPointerException()
            }
            return map.hashCode()
        }

        companion object {
            private val stringTable = byteArrayOf()
            private val stringTableSeed = 128
            private var counterA = 0
            private var counterB = 1
            private var branchCounterA = 0
            private var branchCounterB = 1
            private var mixKey = -2211835783358727520L
            private var mixA = -1313297855
            private var mixB = '\ubaa0'

            // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
            private fun decrypt(offset: Int, input: CharArray, seed: Char, keyA: CharArray, keyB: CharArray, out: Array<Any?>) {
                val unusedModulo = 2 % 2
                val state = CipherState()
                val workLength = keyB.size
                val work = CharArray(workLength)
                val keyLength = keyA.size
                val key = CharArray(keyLength)
                System.arraycopy(keyB, 0, work, 0, workLength)
                System.arraycopy(keyA, 0, key, 0, keyLength)
                work[0] = (work[0].code xor seed.code).toChar()
                key[2] = (key[2].code + offset).toChar()
                val inputLength = input.size
                val result = CharArray(inputLength)
                state.position = 0
                val startStep = counterA + 49
                counterB = startStep % 128
                val startParity = startStep % 2
                while (state.position < inputLength) {
                    val loopStep = counterB + 65
                    counterA = loopStep % 128
                    val loopParity = loopStep % 2

                    val keyIndex: Int
                    val slot: Int
                    try {
                        var method = MethodResolver.cached(-753666793)
                        if (method == null) {
                            val nameOffset = KeyEvent.normalizeMetaState(0) + 16
                            val nameLength = 2247 - Color.argb(0, 0, 0, 0)
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodResolver.resolve(nameOffset, nameLength,
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 59293).toChar(), 937076039,
                                false, "", arrayOf<Class<*>>(Any::class.java))
                        }
                        keyIndex = (method as Method).invoke(null, state) as Int
                        var slotMethod = MethodResolver.cached(-1634654498)
                        if (slotMethod == null) {
                            val nameOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 15
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val nameLength = 597 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val nameKey = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 54782).toChar()
                            val lengthSeed: Byte = 0
                            val startSeed: Byte = lengthSeed
                            slotMethod = MethodResolver.resolve(nameOffset, nameLength, nameKey, 2052617870, false,
                                decodeString(lengthSeed, startSeed, (startSeed + 2).toByte().toShort()), arrayOf<Class<*>>(Any::class.java))
                        }
                        slot = (slotMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixedWork = work[state.position % 4].code * 32718
                    val keyChar = key[keyIndex]
                    try {
                        var method = MethodResolver.cached(2027879510)
                        if (method == null) {
                            val nameOffset = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val nameLength = 801 - TextUtils.getCapsMode("", 0, 0)
                            val nameKey = (Color.rgb(0, 0, 0) + 16777216).toChar()
                            val lengthSeed: Byte = 0
                            val startSeed: Byte = lengthSeed
                            method = MethodResolver.resolve(nameOffset, nameLength, nameKey, -1676170234, false,
                                decodeString(lengthSeed, startSeed, (startSeed + 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, state, mixedWork, keyChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixedSlot = work[slot].code * 32718
                    val slotKeyChar = key[keyIndex]
                    val nextChar: Char
                    try {
                        var method = MethodResolver.cached(-1971348590)
                        if (method == null) {
                            val nameOffset = (ViewConfiguration.getTouchSlop() shr 8) + 43
                            val minVolume = AudioTrack.getMinVolume()
                            val nameLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1259
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val nameKey = (16856
                                - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                            val lengthSeed: Byte = 0
                            val startSeed: Byte = lengthSeed
                            method = MethodResolver.resolve(nameOffset, nameLength, nameKey, 1857473474, false,
                                decodeString(lengthSeed, startSeed, startSeed.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        nextChar = (method as Method).invoke(null, mixedSlot, slotKeyChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    key[slot] = nextChar
                    work[slot] = state.value
                    val outIndex = state.position
                    val inputChar = input[state.position]
                    result[outIndex] = ((work[slot].code xor inputChar.code).toLong() xor
                            (mixKey xor 0xe14dfb12e767baa0uL.toLong()) xor
                            (mixA.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong() xor
                            (mixB.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.position++
                }
                val decoded = String(result)
                val endStep = counterB + 13
                counterA = endStep % 128
                if (endStep % 2 != 0) {
                    throw NullPointerException()
                }
                out[0] = decoded
            }

            // Builds a method name from stringTable, one char per byte.
            private fun decodeString(lengthSeed: Byte, startSeed: Byte, base: Short): String {
                val span = lengthSeed * 3
                var current = 69 - base
                val table = stringTable
                var tableIndex = 3 - startSeed * 3
                val arr = ByteArray(1 - span)
                val lastIndex = 0 - span
                var i: Int
                if (table == null) {
                    i = 0
                    current = tableIndex + current
                } else {
                    i = 0
                }
                while (true) {
                    tableIndex++
                    arr[i] = current.toByte()
                    if (i == lastIndex) {
                        return String(CharArray(arr.size) { (arr[it].toInt() and 0xff).toChar() })
                    }
                    i++
                    current = table[tableIndex] + current
                }
            }
        }
    }
}
