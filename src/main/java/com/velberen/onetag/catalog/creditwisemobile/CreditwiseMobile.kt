/*
 * Defines the tag events of one analytics catalog, plus three multi-value parameter types that the
 * events expose as lists. Each event class extends CreditwiseMobileTag and fills the inherited
 * rawAttributes map in its init block: first the catalog identifiers, then keys and values
 * interleaved with literals, then the constructor arguments, then the two version strings. Some
 * keys and values are not literals; a private companion routine rebuilds them at construction
 * time. That routine looks up helper methods by integer id, resolves them when the lookup returns
 * null, calls them through reflection and rethrows the wrapped cause when a helper fails. Equality
 * and hashing use the inherited attribute maps, and the companion counters are static state shared
 * by all instances and updated without synchronization.
 */
package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import guard.CipherCursor
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.Collections
import java.util.LinkedHashMap
import o.ICustomTabsCallback_Parcel
import o.ICustomTabsService_Parcel
import o.IconCompatParcelizer
import o.IntBox
import o.MediaBrowserCompat
import runtime.CipherState
import runtime.DecodeState
import runtime.DecoderState
import runtime.DecryptState
import runtime.IndexCursor
import runtime.MethodLoader
import runtime.MethodRegistry
import runtime.MethodResolver

/**
 * Namespace object that groups the parameter and event classes; it has no fields or methods of its
 * own, so all mutable state lives in the nested companions.
 */
object CreditwiseMobile {

  /**
   * Multi-value parameter backed by a private map. buildAttributes returns a read-only view of
   * that map, so callers cannot change it through the view, but the view reflects any later change
   * made to the backing map.
   */
  class Notification: OneTagCatalogMultiValueParam() {
      /**
       * LinkedHashMap keeps insertion order, so iterating the built attributes follows the order
       * in which entries were put.
       */
      private val attributeMap: MutableMap<String, Any> = LinkedHashMap()

      override fun buildAttributes(): Map<String, Any> =
          Collections.unmodifiableMap(attributeMap)

      /**
       * Checks identity, then type, then compares maps. The left side is this object's private map
       * and the right side is the other object's inherited attributes property, so both must
       * expose the same entries to compare equal.
       */
      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          // Rejects null as well as every other type, since `null !is Notification` is true.
          if (other !is Notification) return false

          return attributeMap == other.attributes
      }

      /**
       * Map.hashCode is the sum of its entry hashes, so the result does not depend on insertion
       * order, matching Map equality, which also ignores order.
       */
      override fun hashCode(): Int {
          return attributeMap.hashCode()
      }
  }

  /**
   * Each constant carries the exact string that CreditwiseButtonClick stores in the visitor id
   * source attribute, so renaming a constant does not change the tag value but editing its
   * paramValue does.
   */
  enum class OptimizelyVisitorIdSource(val paramValue: String) {
      COAF_DEALER_ID("coaf_dealer_id"),
      GA_CLIENT_ID("ga_client_id"),
      ONETAG_CLIENT_ID("onetag_client_id"),
      PROFILE_REFERENCE_ID("profile_reference_id"),
      SSOID("ssoid");
  }

  /**
   * Common base of every event class in this object; it adds nothing to OneTagCatalogEvent, so
   * rawAttributes, attributes and the rest of the tag behaviour come from that superclass.
   */
  abstract class CreditwiseMobileTag: OneTagCatalogEvent()

  /**
   * Same shape as Notification. Equality is limited to UiFeatures instances, so a UiFeatures and a
   * Notification with equal maps are still not equal.
   */
  class UiFeatures: OneTagCatalogMultiValueParam() {
      private val attributeMap: MutableMap<String, Any> = LinkedHashMap()

      /**
       * Hands out a read-only view of the private map, not a copy.
       */
      override fun buildAttributes(): Map<String, Any> =
          Collections.unmodifiableMap(attributeMap)

      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          // A Notification or AbTesting with the same entries is rejected here, because the type
          // check comes before the map comparison.
          if (other !is UiFeatures) return false

          return attributeMap == other.attributes
      }

      /**
       * Order-independent hash of the private map.
       */
      override fun hashCode(): Int {
          return attributeMap.hashCode()
      }
  }

  /**
   * Multi-value parameter for A/B test data with the same equality shape as the other two
   * parameter types.
   */
  class AbTesting: OneTagCatalogMultiValueParam() {
      private var attributeMap: MutableMap<String, Any>? = null

      /**
       * Wraps the backing map in a read-only view through Collections.unmodifiableMap.
       */
      override fun buildAttributes(): Map<String, Any> =
          Collections.unmodifiableMap(attributeMap)

      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          // Type check before comparison, so only AbTesting instances can be equal.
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

        /**
         * The init block runs after the primary-constructor properties are assigned, so
         * buttonName, optimizelyEventIds and visitorIdSource can be read here. Keys are written in
         * the order shown.
         */
        init {
            rawAttributes.put("catalogEventName", "creditwise_button_click")
            rawAttributes.put("catalogName", "creditwise_mobile")
            rawAttributes.put("schemaName", "/schemas/udo_catalog_schema")
            // Keeps a reference to the map because the next key has to be decoded before it can be
            // put.
            val map = rawAttributes
            // The decoder arguments come from platform calls, so they are computed at run time.
            // decrypt adds offset to one key char and xors seed into one work char before
            // decoding.
            val offset = TextUtils.indexOf("", "", 0) - 1668347153
            val input = charArrayOf()
            val seed = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val keyA = charArrayOf()
            val keyB = charArrayOf()
            // decrypt reports its result through a one-slot array instead of a return value, so
            // the caller casts out[0] back to String.
            val out = arrayOfNulls<Any>(1)
            decrypt(offset, input, seed, keyA, keyB, out)
            // The decoded string becomes a map key and is interned first. Map lookups still
            // compare keys with equals, so interning only affects which String instance is stored.
            map.put((out[0] as String).intern(), "button_click")
            rawAttributes.put("uiInteractionAction", "click")
            rawAttributes.put("uiInteractionElementType", "button")
            // Stores the caller's button name as given, with no trimming or validation.
            rawAttributes.put("uiInteractionElementName", buttonName)
            // Stores a read-only view of the caller's list rather than a copy, so later changes to
            // the original list show through in the attribute value.
            rawAttributes.put("optimizelyEventId", Collections.unmodifiableList(optimizelyEventIds))
            // Stores the enum's paramValue, not its name: GA_CLIENT_ID is stored as
            // "ga_client_id".
            rawAttributes.put("optimizelyVisitorIdSource", visitorIdSource.paramValue)
            rawAttributes.put("udoVersion", "1.14.0")
            rawAttributes.put("tagCatalogVersion", "1.1.0")
        }

        /**
         * Updates the shared branch counters as a side effect. For a different instance of this
         * class, the result is attribute equality.
         */
        override fun equals(other: Any?): Boolean {
            val unusedModulo = 2 % 2
            val fallback = false
            if (this === other) {
                // Worked step: with branchCounterA at 0, step is 125, so branchCounterB becomes
                // 125 % 128 = 125 and the parity test sees an odd number.
                val step = branchCounterA + 125
                var next = step % 128
                branchCounterB = next
                val result = if (step % 2 != 0) true else fallback
                next += 105
                // Feeds the second counter back so the next call starts from a new value: from
                // next 125, adding 105 gives 230, stored as 230 % 128 = 102.
                branchCounterA = next % 128
                val parity = next % 2
                return result
            }
            // Any other type, null included, returns false after only advancing branchCounterA.
            if (other !is CreditwiseButtonClick) {
                val step = branchCounterB + 19
                branchCounterA = step % 128
                val parity = step % 2
                return false
            }
            // Two clicks whose inherited attribute maps hold the same entries are equal,
            // regardless of object identity.
            return attributes == other.attributes
        }

        /**
         * Steps the counters, then hashes rawAttributes directly rather than the attributes
         * property that equals compares.
         */
        override fun hashCode(): Int {
            val unusedModulo = 2 % 2
            val step = branchCounterA + 61
            // The % 128 reduction keeps every counter in 0..127, because the counters start
            // non-negative and only grow by positive amounts before each reduction.
            branchCounterB = step % 128
            val parity = step % 2
            val map = rawAttributes
            if (parity == 0) {
                map.hashCode()
                throw NullPointerException()
            }
            return map.hashCode()
        }

        /**
         * Static state shared by every CreditwiseButtonClick. decrypt, equals and hashCode rewrite
         * the counters without locking, so concurrent construction or comparison interleaves their
         * updates.
         */
        companion object {
            /**
             * Byte table that decodeString reads to build helper method names; it is a val and is
             * never reassigned.
             */
            private val stringTable = byteArrayOf()
            private val stringTableSeed = 128
            private var counterA = 0
            private var counterB = 1
            private var branchCounterA = 0
            private var branchCounterB = 1
            /**
             * mixKey, mixA and mixB are each combined with the same 64-bit constant and mixed into
             * every output char. Nothing in this class reassigns them, so their terms are the same
             * on every call.
             */
            private var mixKey = -2211835783358727520L
            private var mixA = -1313297855
            private var mixB = '\ubaa0'

            // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
            private fun decrypt(offset: Int, input: CharArray, seed: Char, keyA: CharArray, keyB: CharArray, out: Array<Any?>) {
                val unusedModulo = 2 % 2
                // The state object is passed to each reflective helper. After the helpers run,
                // this method reads state.value as the new work char and advances state.position
                // itself.
                val state = CipherState()
                val workLength = keyB.size
                // Works on copies of keyB and keyA, so the caller's arrays stay unchanged and the
                // same constants can be passed again on the next call.
                val work = CharArray(workLength)
                val keyLength = keyA.size
                val key = CharArray(keyLength)
                System.arraycopy(keyB, 0, work, 0, workLength)
                System.arraycopy(keyA, 0, key, 0, keyLength)
                // Per-call tweak before the loop: seed is xored into the first work char and
                // offset is added to key[2]. For example, a key[2] of 65 with offset 3 becomes 68.
                // work therefore needs at least one entry and key at least three.
                work[0] = (work[0].code xor seed.code).toChar()
                key[2] = (key[2].code + offset).toChar()
                val inputLength = input.size
                // One output char per input char, so the decoded string has the same length as
                // input.
                val result = CharArray(inputLength)
                state.position = 0
                // Counter step run once before the loop; it changes only companion state, not the
                // decoded text.
                val startStep = counterA + 49
                counterB = startStep % 128
                val startParity = startStep % 2
                // Walks the input positions. Unlike several other decoders in this file, this loop
                // increments state.position itself at the end of each pass.
                while (state.position < inputLength) {
                    val loopStep = counterB + 65
                    counterA = loopStep % 128
                    val loopParity = loopStep % 2

                    val keyIndex: Int
                    val slot: Int
                    try {
                        // Looks up the helper by id. resolve runs only when the lookup returns
                        // null, so the platform calls that build its arguments run only in that
                        // case.
                        var method = MethodResolver.cached(-753666793)
                        if (method == null) {
                            val nameOffset = KeyEvent.normalizeMetaState(0) + 16
                            val nameLength = 2247 - Color.argb(0, 0, 0, 0)
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodResolver.resolve(nameOffset, nameLength,
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 59293).toChar(), 937076039,
                                false, "", arrayOf<Class<*>>(Any::class.java))
                        }
                        // The first helper maps the current state to keyIndex, which is used below
                        // to index key.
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
                        // The second helper yields slot, which indexes both work and key below, so
                        // both arrays must be longer than any slot it returns.
                        slot = (slotMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause gives callers the helper's own exception, and the
                        // wrapper itself is thrown only when it has no cause.
                        throw e.cause ?: e
                    }
                    // Uses position modulo 4, so work must hold at least four chars; position 6,
                    // for example, reads work[2]. The product is an Int and can exceed the Char
                    // range, which is why it is passed as an Int.
                    val mixedWork = work[state.position % 4].code * 32718
                    val keyChar = key[keyIndex]
                    try {
                        // The mix helper receives the state, the weighted work char and the key
                        // char. Its return value is discarded.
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
                    // Weights the work char at slot the same way, as input to the char helper.
                    val mixedSlot = work[slot].code * 32718
                    // Reads key[keyIndex], not key[slot]; the char helper combines it with the
                    // weighted slot value.
                    val slotKeyChar = key[keyIndex]
                    val nextChar: Char
                    try {
                        // The char-producing helper takes two ints and returns a Char; it is
                        // looked up in the same cache, under its own id.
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
                        // The helper's result becomes the new key char at slot, through the
                        // assignment below.
                        nextChar = (method as Method).invoke(null, mixedSlot, slotKeyChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // key and work are updated in place, so the output at each position depends on
                    // every earlier position through these two arrays.
                    key[slot] = nextChar
                    // The work char at slot is replaced with the value the helpers left on the
                    // state; the output below reads this new char, not the old one.
                    work[slot] = state.value
                    val outIndex = state.position
                    val inputChar = input[state.position]
                    // Output char: the new work char xor the input char xor three terms derived
                    // from constants, then cut to 16 bits. The Int and Char casts inside keep only
                    // the low 32 and 16 bits of their terms.
                    result[outIndex] = ((work[slot].code xor inputChar.code).toLong() xor
                            (mixKey xor 0xe14dfb12e767baa0uL.toLong()) xor
                            (mixA.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong() xor
                            (mixB.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    // Moves to the next input char only after key and work have been updated for
                    // this one.
                    state.position++
                }
                // Builds the string from every output char; an empty input yields an empty string.
                val decoded = String(result)
                val endStep = counterB + 13
                counterA = endStep % 128
                if (endStep % 2 != 0) {
                    throw NullPointerException()
                }
                // The single-slot array is how the result reaches the caller.
                out[0] = decoded
            }

            // Builds a method name from stringTable, one char per byte.
            private fun decodeString(lengthSeed: Byte, startSeed: Byte, base: Short): String {
                // span scales lengthSeed by 3. The output holds 1 - span bytes and the loop stops
                // when i reaches -span, so with lengthSeed 0 exactly one byte is written and the
                // table is never read.
                val span = lengthSeed * 3
                // The first byte starts from 69 minus base, and each further byte adds the next
                // table entry to the running value.
                var current = 69 - base
                val table = stringTable
                // The table index starts at 3 - startSeed*3 and is incremented before each read,
                // so the first entry read is at 4 - startSeed*3.
                var tableIndex = 3 - startSeed * 3
                val arr = ByteArray(1 - span)
                val lastIndex = 0 - span
                var i: Int
                // This branch would shift the starting value by the table index when the table is
                // null. stringTable is initialised to a non-null array, so the else path is the
                // one that runs.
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
                        // Masks each byte to 0..255, so bytes above 127 become chars 128..255
                        // instead of sign-extended codes.
                        return String(CharArray(arr.size) { (arr[it].toInt() and 0xff).toChar() })
                    }
                    // The running sum means byte i equals the start value plus every table entry
                    // read so far, truncated to a byte when stored.
                    i++
                    current = table[tableIndex] + current
                }
            }
        }
    }


    /**
     * Page-view event: one attribute key is decoded at construction, and the other entries are
     * literals or the page title.
     */
    class CreditwisePageView(private val pageTitle: String ) : CreditwiseMobileTag() {
        companion object {
            /**
             * Byte table that buildName reads when building helper names.
             */
            private val nameBytes: ByteArray? = byteArrayOf()
            private const val NAME_SEED = 29
            /**
             * Counters stepped by decodeString, equals and hashCode; they are static and shared by
             * all page-view instances.
             */
            private var decodeCounter = 0
            private var decodeState = 1
            private var compareCounter = 0
            private var compareState = 1
            /**
             * Source chars that decodeString maps through a helper before taking its slice; the
             * array itself is never modified.
             */
            private val encodedChars: CharArray? = charArrayOf()

            // Rebuilds a string from encodedChars; the per-character transforms are resolved reflectively.
            private fun decodeString(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
                // The cursor carries the loop index so the advance helper can move it during the
                // mask pass. The reverse and shift loops increment it directly instead.
                val cursor = IndexCursor()
                // params must hold at least four ints, read in this order: offset, length, shift
                // and rotation.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = encodedChars
                // First pass: every char of encodedChars goes through a one-argument helper into a
                // new array, which replaces chars for the slicing step.
                if (chars != null) {
                    val size = chars.size
                    val mapped = CharArray(size)
                    for (i in 0 until size) {
                        decodeState = (decodeCounter + 101) % 128
                        val current = chars[i]
                        mapped[i] = try {
                            // Helper lookup by id, with resolution on a miss; the platform calls
                            // below run only when the cache returns null.
                            var method = runtime.MethodCache.find(1596916003)
                            if (method == null) {
                                val first = 40 - Color.blue(0)
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val complex = TypedValue.complexToFloat(0)
                                method = runtime.MethodCache.load(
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
                    // From here on, chars refers to the mapped copy, not the companion array.
                    chars = mapped
                }
                // The working buffer holds exactly length chars; every later step keeps that size.
                var result = CharArray(length)
                // Copies length chars starting at offset. offset + length must not exceed the
                // table size, or arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(chars, offset, result, 0, length)
                // Optional mask pass. A mask value of 1 picks one two-argument helper and any
                // other value picks the other. Both get the current char and the previously
                // produced char, so each output char depends on the one before it.
                if (mask != null) {
                    val step = decodeCounter + 33
                    decodeState = step % 128
                    val masked: CharArray
                    var previous: Char
                    // The counter's parity picks the start: index 1 with previous char 1, or index
                    // 0 with previous char 0.
                    if (step % 2 == 0) {
                        masked = CharArray(length)
                        cursor.index = 1
                        previous = '\u0001'
                    } else {
                        masked = CharArray(length)
                        cursor.index = 0
                        previous = '\u0000'
                    }
                    // mask is read at every index below length, so it must be at least length
                    // long. This loop never increments cursor.index itself; the advance helper at
                    // the end of each pass moves it.
                    while (cursor.index < length) {
                        decodeCounter = (decodeState + 97) % 128
                        // Compares the mask byte with 1 after widening it to Int, so only the
                        // exact value 1 selects this branch.
                        if (mask[cursor.index].toInt() == 1) {
                            val position = cursor.index
                            val current = result[cursor.index]
                            masked[position] = try {
                                var method = runtime.MethodCache.find(-1572799673)
                                if (method == null) {
                                    val first = 35 - TextUtils.lastIndexOf("", '0')
                                    val second = Color.argb(0, 0, 0, 0) + 532
                                    val third = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                    method = runtime.MethodCache.load(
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
                            // Any mask value other than 1 routes the char through the second
                            // helper.
                            val position = cursor.index
                            val current = result[cursor.index]
                            masked[position] = try {
                                var method = runtime.MethodCache.find(953205604)
                                if (method == null) {
                                    val friction = ViewConfiguration.getScrollFriction()
                                    val first = 25 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                                    val second = 345 - (ViewConfiguration.getTapTimeout() shr 16)
                                    val friction1 = ViewConfiguration.getScrollFriction()
                                    val third = ((if (friction1 > 0.0f) 1 else if (friction1 == 0.0f) 0 else -1) + 3704).toChar()
                                    val nameStart = (NAME_SEED and 3).toByte()
                                    val nameCount = (nameStart - 1).toByte()
                                    method = runtime.MethodCache.load(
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
                        // Chains the char just produced into the next position's helper call.
                        previous = masked[cursor.index]
                        // Advances the cursor.
                        try {
                            var method = runtime.MethodCache.find(-898039892)
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                val first = 31 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                                val second = 253 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = runtime.MethodCache.load(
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
                // Rotation moves the first rotation chars to the end: with length 5 and rotation
                // 2, split is 3 and "abcde" becomes "cdeab". rotation must not exceed length.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    // A full copy is taken first because the two arraycopy calls write into
                    // result, and reading from it directly would overwrite chars before they are
                    // moved.
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
                // Reversal writes into a fresh array, so reads and writes never overlap.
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
                // Subtracts params[2], the same value as shift, from every char code: shift 3
                // turns 'd' into 'a'. A shift of zero or less is skipped.
                if (shift > 0) {
                    cursor.index = 0
                    while (cursor.index < length) {
                        decodeCounter = (decodeState + 89) % 128
                        result[cursor.index] = result[cursor.index] - params[2]
                        cursor.index++
                    }
                }
                // The one-slot array is how the decoded string reaches the caller.
                out[0] = String(result)
            }

            // Builds a method name from nameBytes, one byte per step.
            private fun buildName(start: Short, count: Int, step: Short): String {
                // The output has count*4 + 1 bytes. The loop writes the start value first, then
                // subtracts the next table byte for each further position.
                val size = count * 4 + 1
                val source = nameBytes
                // Table reading starts at 4 - step*3 and advances by one after each read.
                var position = 4 - step * 3
                // The first output byte is 106 - start before any table byte is applied.
                var value = 106 - start
                val bytes = ByteArray(size)
                var index = 0
                // This branch adjusts the start value and position when nameBytes is null.
                // nameBytes is initialised to a non-null array, so it is skipped.
                if (source == null) {
                    val previous = position
                    position++
                    value = previous + -size
                }
                while (true) {
                    val next = index + 1
                    bytes[index] = value.toByte()
                    // Stops once size bytes are written; with count 0, only the start byte is
                    // produced and the table is not read.
                    if (next == size) {
                        // ISO-8859-1 maps each byte to the char with the same unsigned value.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    // The !! assertion holds because nameBytes is initialised non-null.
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

        /**
         * Writes the catalog identifiers, the decoded key, the page title and the two version
         * strings, in that order.
         */
        init {
            rawAttributes.put("catalogEventName", "creditwise_page_view")
            rawAttributes.put("catalogName", "creditwise_mobile")
            rawAttributes.put("schemaName", "/schemas/udo_catalog_schema")
            val attributeMap = rawAttributes
            val decoded = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), false, intArrayOf(), decoded)
            // The decoded, interned string is the key under which "page_view" is stored.
            attributeMap.put((decoded[0] as String).intern(), "page_view")
            // The page title is stored unchanged under the literal key.
            rawAttributes.put("pageTitle", pageTitle)
            rawAttributes.put("udoVersion", "1.14.0")
            rawAttributes.put("tagCatalogVersion", "1.1.0")
        }
        /**
         * The counter updates are side effects only. The result comes from identity, then type,
         * then attribute equality.
         */
        override fun equals(other: Any?): Boolean {
            // Worked step: from compareCounter 0, step is 9 and is stored in compareState. The
            // identity path then sets compareCounter to (9 + 109) % 128 = 118.
            val step = (compareCounter + 9) % 128
            compareState = step
            if (this === other) {
                compareCounter = (step + 109) % 128
                return true
            }
            // Non-matching types, null included, step the counter once more and return false.
            if (other !is CreditwisePageView) {
                compareCounter = (step + 121) % 128
                return false
            }
            // Two page views whose attribute maps hold the same entries are equal.
            return attributes == other.attributes
        }

        /**
         * Hashes attributes, the same map equals compares, so equal page views hash equally. The
         * counter updates around it do not affect the value.
         */
        override fun hashCode(): Int {
            compareCounter = (compareState + 55) % 128
            val hashCode = attributes.hashCode()
            compareState = (compareCounter + 85) % 128
            return hashCode
        }
    }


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

        /**
         * Builds the map in a fixed order: catalog identifiers, then decoded keys and values
         * interleaved with literal ones, then the five constructor strings, then the version
         * strings.
         */
        init {
            rawAttributes["catalogEventName"] = "remote_push_notification_basic_action_button_clicked"
            rawAttributes["catalogName"] = "creditwise_mobile"
            rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"
            // Each decode call fills a one-slot array. The arguments are the key char, the number
            // of chars and the offset into encodedChars.
            val keyForPushNotification = arrayOfNulls<Any>(1)
            decode(
                TextUtils.indexOf("", "", 0, 0).toChar(),
                57 - AndroidCharacter.getMirror('0').code,
                ViewConfiguration.getMaximumFlingVelocity() shr 16,
                keyForPushNotification
            )
            // Decoded strings serve both as keys with literal values, like this one, and as values
            // under literal keys such as lobIdentifier below.
            rawAttributes[(keyForPushNotification[0] as String).intern()] = "push_notification"
            val lobIdentifier = arrayOfNulls<Any>(1)
            decode(
                Color.alpha(0).toChar(),
                10 - KeyEvent.normalizeMetaState(0),
                (ViewConfiguration.getTouchSlop() shr 8) + 9,
                lobIdentifier
            )
            // Here the decoded string is the value and the key is the literal "lobIdentifier".
            rawAttributes["lobIdentifier"] = (lobIdentifier[0] as String).intern()
            val keyForCard = arrayOfNulls<Any>(1)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            decode(
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                (ViewConfiguration.getTapTimeout() shr 16) + 14,
                20 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                keyForCard
            )
            rawAttributes[(keyForCard[0] as String).intern()] = "card"
            // Literal feature group, shared with the other push notification events in this
            // object.
            rawAttributes["featureNameGroup"] = "Alerts and Notifications"
            val keyForRemoteNotifications = arrayOfNulls<Any>(1)
            val maxVolume = AudioTrack.getMaxVolume()
            decode(
                (6127 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                11 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 33,
                keyForRemoteNotifications
            )
            rawAttributes[(keyForRemoteNotifications[0] as String).intern()] = "Remote Notifications"
            // Literal feature state, the same in every push notification event here.
            rawAttributes["featureState"] = "interim"
            val pushNotificationCategory = arrayOfNulls<Any>(1)
            decode(
                (TextUtils.lastIndexOf("", '0', 0, 0) + 10451).toChar(),
                KeyEvent.getModifierMetaStateMask().toByte() + 6,
                TextUtils.indexOf("", '0') + 45,
                pushNotificationCategory
            )
            // The category value is decoded; the no-category events store the literal "no
            // category" instead.
            rawAttributes["pushNotificationCategory"] = (pushNotificationCategory[0] as String).intern()
            rawAttributes["pushNotificationInteractionType"] = "action_button_click"
            rawAttributes["pushNotificationSystem"] = "messagehub"
            // The five constructor strings are copied into the map unchanged.
            rawAttributes["pushNotificationDescription"] = description
            rawAttributes["pushNotificationActionButtonName"] = actionButtonName
            rawAttributes["pushNotificationActionButtonAction"] = actionButtonAction
            rawAttributes["messagehubMessageTypeCode"] = messageTypeCode
            rawAttributes["messagehubAlertTrackingId"] = alertTrackingId
            rawAttributes["udoVersion"] = "1.14.0"
            rawAttributes["tagCatalogVersion"] = "1.1.0"
        }

        /**
         * Apart from the counter side effects, this is an identity, type and attribute comparison.
         */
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
            // Same class: equal exactly when the attribute maps hold the same entries.
            return attributes == other.attributes
        }

        /**
         * Steps the shared counters around the hash computation.
         */
        override fun hashCode(): Int {
            val step = checkTurn + 57
            checkCalls = step % 128
            val parity = step % 2
            // Hashes attributes, the same map that equals compares.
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

        /**
         * Tables and counters shared by every instance of this event. decodeKey is passed
         * unchanged to the second helper for each char.
         */
        companion object {
            private val nameBytes: ByteArray = byteArrayOf()
            private val nameSeed: Int = 122

            // Counters stepped by decode, equals and hashCode
            private var decodeCalls: Int = 0
            /**
             * decodeTurn and decodeCalls feed each other: each step reads one counter and writes
             * the other, reduced modulo 128.
             */
            private var decodeTurn: Int = 1
            private var checkCalls: Int = 0
            private var checkTurn: Int = 1

            /**
             * Encoded source chars, read at offset + index by decode.
             */
            private var encodedChars: CharArray = charArrayOf()
            /**
             * Passed as-is to the combining helper; nothing in this class reassigns it.
             */
            private var decodeKey: Long = 7391566461701743857L

            /**
             * Decodes [length] chars of [encodedChars] from [offset] with [key] and stores the string in out[0].
             */
            @JvmStatic
            private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
                // IntBox holds the loop index so the advance helper can move it. Neither loop in
                // decode increments box.value directly.
                val box = IntBox()
                // Intermediate results are kept as Longs and narrowed to chars only in the second
                // pass.
                val decoded = LongArray(length)
                box.value = 0
                while (box.value < length) {
                    val index = box.value
                    // Reads encodedChars[offset + index], so offset + length must not exceed the
                    // table size.
                    val encoded = encodedChars[offset + index]
                    val mixed = try {
                        val args = arrayOf<Any?>(encoded.code)
                        // The one-argument form looks up a cached helper by id; the seven-argument
                        // form below resolves one when that lookup returns null.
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
                        // Unwraps the reflective wrapper so the helper's own exception propagates.
                        throw e.cause ?: e
                    }
                    val result = try {
                        // The second helper receives the first result, the position as a Long,
                        // decodeKey and the key char code. Its parameter types are long, long,
                        // long and int, in that order.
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
                    // Stored at the original position, so the output order matches the input
                    // order.
                    decoded[index] = result
                    // The advance helper receives the box twice; it is the only code that moves
                    // box.value in this loop.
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
                    // Counter step with no effect on the decoded values.
                    val step = decodeCalls + 11
                    decodeTurn = step % 128
                }
                // Second pass: each Long is narrowed to its low 16 bits, so 0x10041 becomes 'A'
                // (0x41).
                val chars = CharArray(length)
                // The index is reset so the advance helper walks the buffer again from 0.
                box.value = 0
                // This loop also relies on the advance helper to move box.value.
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
                // The String holds exactly length chars; a length of zero gives an empty string.
                val text = String(chars)
                val step = decodeTurn + 119
                decodeCalls = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                // Handed back through the one-slot array.
                out[0] = text
            }

            /**
             * Builds the name of a reflectively looked-up method from [nameBytes].
             */
            @JvmStatic
            private fun methodName(first: Int, second: Int, third: Byte): String {
                // Table position starts at second + 4 and is incremented before each read, so the
                // first read is at second + 5.
                var position = second + 4
                val source = nameBytes
                // The output has third*4 + 1 bytes. The loop stops at index third*4, so third 0
                // writes only the start byte.
                val last = third * 4
                // The first byte is 117 - first*52; each later byte adds the next table entry.
                var current = 117 - first * 52
                val result = ByteArray(last + 1)
                var index = 0
                // nameBytes is initialised non-null, so this adjustment is not applied.
                if (source == null) {
                    current += position
                }
                while (true) {
                    result[index] = current.toByte()
                    if (index == last) {
                        // java.lang.String(bytes, hibyte) with hibyte 0 gives each char the
                        // unsigned byte value, the same result as decoding with ISO-8859-1.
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
     * Event for an expanded basic push notification; the constructor strings become properties and
     * are read by init below.
     */
    class RemotePushNotificationBasicExpanded
    /**
     * @param description The human readable description of the tag.
     * @param messageTypeCode Categorization code for the push notification.
     * @param alertTrackingId Tracking ID of the message hub alert.
     */
    constructor(
        private val description: String,
        private val messageTypeCode: String,
        private val alertTrackingId: String
    ) : CreditwiseMobileTag() {

        // Public fields through @JvmField; not read by this class.
        @JvmField
        var abTestings: List<AbTesting> = emptyList()

        @JvmField
        var uiFeatures: List<UiFeatures> = emptyList()

        @JvmField
        var notifications: List<Notification> = emptyList()

        // Same key layout as the other push events: decoded keys and values interleaved with
        // literals, then the constructor strings and versions.
        init {
            rawAttributes["catalogEventName"] = "remote_push_notification_basic_expanded"
            rawAttributes["catalogName"] = "creditwise_mobile"
            rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"
            val firstKey = arrayOfNulls<Any>(1)
            // The first argument is a seed stored on the decoder state for the helpers; the second
            // is the encoded chars.
            decrypt(28052 - SystemClock.elapsedRealtime().compareTo(0L), charArrayOf(), firstKey)
            rawAttributes[(firstKey[0] as String).intern()] = "push_notification"
            val lobIdentifier = arrayOfNulls<Any>(1)
            decrypt(24316 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), lobIdentifier)
            // The decoded string is the value, stored under the literal key.
            rawAttributes["lobIdentifier"] = (lobIdentifier[0] as String).intern()
            val secondKey = arrayOfNulls<Any>(1)
            decrypt(33403 - (android.os.Process.myPid() shr 22), charArrayOf(), secondKey)
            rawAttributes[(secondKey[0] as String).intern()] = "card"
            rawAttributes["featureNameGroup"] = "Alerts and Notifications"
            val thirdKey = arrayOfNulls<Any>(1)
            decrypt(15859 - Color.blue(0), charArrayOf(), thirdKey)
            rawAttributes[(thirdKey[0] as String).intern()] = "Remote Notifications"
            rawAttributes["featureState"] = "interim"
            val category = arrayOfNulls<Any>(1)
            decrypt(20849 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf(), category)
            rawAttributes["pushNotificationCategory"] = (category[0] as String).intern()
            // The interaction type literal is what tells this event apart from the received, shown
            // and clicked variants.
            rawAttributes["pushNotificationInteractionType"] = "expanded"
            rawAttributes["pushNotificationSystem"] = "messagehub"
            rawAttributes["pushNotificationDescription"] = description
            rawAttributes["messagehubMessageTypeCode"] = messageTypeCode
            rawAttributes["messagehubAlertTrackingId"] = alertTrackingId
            rawAttributes["udoVersion"] = "1.14.0"
            rawAttributes["tagCatalogVersion"] = "1.1.0"
        }

        // Identity and type checks come first, and the attribute comparison result is computed
        // before the counter step that follows it.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val next = hashCounter + 45
                hashToggle = next % 128
                return true
            }
            // Returns false for other types with no counter step.
            if (other !is RemotePushNotificationBasicExpanded) {
                return false
            }
            // Computed before the counter update, so the comparison itself does not depend on the
            // counters.
            val equal = attributes == other.attributes
            val next = hashToggle + 99
            hashCounter = next % 128
            if (next % 2 != 0) {
                97 / 0
            }
            return equal
        }

        // Hashes attributes between two counter updates; the value matches what equals compares.
        override fun hashCode(): Int {
            val first = hashToggle + 107
            hashCounter = first % 128
            val hashCode = attributes.hashCode()
            val second = hashToggle + 123
            hashCounter = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return hashCode
        }

        // Counters and tables shared by every instance of this event.
        companion object {
            private val nameBytes = byteArrayOf()
            private var decryptCounter = 0
            private var decryptToggle = 1
            private var hashCounter = 0
            private var hashToggle = 1
            /**
             * Xored with a fixed constant to form the mask applied to each helper result; nothing
             * in this class reassigns it.
             */
            private var decryptKey = -3149537369780024791L

            // Decodes an encrypted string through reflectively resolved helpers and stores it in result[0].
            private fun decrypt(seed: Int, encrypted: CharArray, result: Array<Any?>) {
                // DecryptState carries the seed and the loop index. The helpers receive it twice,
                // and this method never increments index itself; the advance helper does.
                val state = DecryptState()
                state.seed = seed
                val length = encrypted.size
                // Holds one Long per encoded char until the second pass narrows them.
                val values = LongArray(length)
                state.index = 0
                while (state.index < encrypted.size) {
                    decryptToggle = (decryptCounter + 41) % 128
                    val index = state.index
                    val c = encrypted[state.index]
                    val longValue: Long
                    try {
                        var method = runtime.MethodCache.find(-685635174)
                        if (method == null) {
                            method = runtime.MethodCache.resolve(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                                282 - TextUtils.indexOf("", '0', 0),
                                ExpandableListView.getPackedPositionType(0L).toChar(), 871061962, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        // The first helper maps the char code plus the state to a Long.
                        longValue = (method as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both operands of the inner xor are fixed, so every char gets the same mask.
                    values[index] = longValue xor (decryptKey xor 0x63ac783c8156cb00L)
                    try {
                        var method = runtime.MethodCache.find(742444722)
                        if (method == null) {
                            method = runtime.MethodCache.resolve(
                                21 - KeyEvent.keyCodeFromString(""),
                                ExpandableListView.getPackedPositionGroup(0L) + 660,
                                (TextUtils.indexOf("", '0', 0, 0) + 23602).toChar(), -930504990, false,
                                methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The output buffer is sized to the encoded length, so the decoded string has one
                // char per encoded char.
                val chars = CharArray(length)
                state.index = 0
                decryptToggle = (decryptCounter + 101) % 128
                while (state.index < encrypted.size) {
                    val next = decryptToggle + 1
                    decryptCounter = next % 128
                    if (next % 2 != 0) {
                        chars[state.index] = values[state.index].toInt().toChar()
                        try {
                            var method = runtime.MethodCache.find(742444722)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = runtime.MethodCache.resolve(
                                    21 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 660,
                                    (23602 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                    -930504990, false,
                                    methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        18 / 0
                        continue
                    }
                    // Narrows each masked Long to its low 16 bits before the advance helper moves
                    // to the next index.
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method = runtime.MethodCache.find(742444722)
                        if (method == null) {
                            method = runtime.MethodCache.resolve(
                                21 - Color.green(0),
                                660 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (23601 - Color.green(0)).toChar(), -930504990, false,
                                methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The decoded string is returned through the one-slot result array.
                result[0] = String(chars)
            }

            // Builds a helper method name from the name bytes; each byte becomes one char (high byte 0).
            private fun methodName(offset: Short, seed: Byte, length: Short): String {
                // Reading starts at 4 - offset*2, and each later byte subtracts the next table
                // entry from the running value.
                var pos = 4 - offset * 2
                val source = nameBytes
                // The first byte is 100 - seed*4.
                var value = 100 - seed * 4
                // The output has length*3 + 1 bytes.
                val size = length * 3 + 1
                val out = ByteArray(size)
                var written = 0
                out[written++] = value.toByte()
                // With length 0 the size is 1, so only the start byte is written and the table is
                // not read.
                if (written != size) {
                    var step = source[pos].toInt()
                    while (true) {
                        pos++
                        value += -step
                        out[written++] = value.toByte()
                        if (written == size) {
                            break
                        }
                        step = source[pos].toInt()
                    }
                }
                return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
            }
        }
    }


    /**
     * Essential data attributes required for remote push notification basic received tagging.
     * @property udoVersion Catalog UDO JSON schema version required for remote push notification basic received tagging.
     * @property tagCatalogVersion Credit Wise Mobile Catalog tags and UDO JSON schema version released for new updates.
     * @property catalogEventName Unique value for a event tag.
     * @property catalogName Catalog name value for which the event tag belongs to.
     * @property schemaName UDO JSON schema name for which Credit Wise Mobile Catalog is built.
     * @property lobIdentifier Indicates the LOB information for the measurement data.
     * @property featureNameGroup Type of the product features.
     * @property featureState Indicates facility availability status.
     */
    class RemotePushNotificationBasicReceived internal constructor(
        private val description: String,
        private val messageTypeCode: String,
        private val alertTrackingId: String,
    ) : CreditwiseMobileTag() {

        /**
         * decode returns the string directly here instead of through an out array.
         */
        init {
            rawAttributes["catalogEventName"] = "remote_push_notification_basic_received"
            rawAttributes["catalogName"] = "creditwise_mobile"
            rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"
            // The first argument is how many decoded chars to keep; the encoded array must hold at
            // least that many.
            rawAttributes[decode(Gravity.getAbsoluteGravity(0, 0) + 9, charArrayOf()).intern()] = "push_notification"
            rawAttributes["lobIdentifier"] = decode(10 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern()
            rawAttributes[decode(14 - View.MeasureSpec.getSize(0), charArrayOf()).intern()] = "card"
            rawAttributes["featureNameGroup"] = "Alerts and Notifications"
            rawAttributes[decode(11 - (Process.myTid() shr 22), charArrayOf()).intern()] = "Remote Notifications"
            rawAttributes["featureState"] = "interim"
            // The category value is decoded, unlike the literal category used by the no-category
            // events.
            rawAttributes["pushNotificationCategory"] = decode(5 - View.MeasureSpec.getMode(0), charArrayOf()).intern()
            rawAttributes["pushNotificationInteractionType"] = "received"
            rawAttributes["pushNotificationSystem"] = "messagehub"
            rawAttributes["pushNotificationDescription"] = description
            rawAttributes["messagehubMessageTypeCode"] = messageTypeCode
            rawAttributes["messagehubAlertTrackingId"] = alertTrackingId
            rawAttributes["udoVersion"] = "1.14.0"
            rawAttributes["tagCatalogVersion"] = "1.1.0"
        }
        /**
         * Declared after init, and Kotlin runs initialisers in declaration order, so these are set
         * after the map is filled. init does not read them, so the order has no visible effect.
         */
        var abTests: List<AbTesting> = emptyList()

        var notifications: List<Notification> = emptyList()

        var uiFeatures: List<UiFeatures> = emptyList()

        /**
         * Plain identity, type and attribute comparison with no counter side effects.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemotePushNotificationBasicReceived) return false
            return attributes == other.attributes
        }

        /**
         * Consistent with equals, since both use attributes.
         */
        override fun hashCode(): Int = attributes.hashCode()

        /**
         * A private companion, so decode and its constants are visible only inside this class.
         */
        private companion object {
            private val methodNameTable = byteArrayOf()
            // The mix keys are combined with KEY_MASK, and narrowing through Int and Char keeps
            // only the low 16 bits of each result.
            private const val FIRST_MIX_KEY = '\u3a5a'
            // FIRST_ROUND_KEY and SECOND_ROUND_KEY are passed unchanged to the round helper, one
            // for each half-round.
            private const val FIRST_ROUND_KEY = '\u2a8d'
            private const val SECOND_MIX_KEY = '\u8ebf'
            private const val SECOND_ROUND_KEY = '\u8efe'
            private const val KEY_MASK = 0x234a556318e91bf6L

            /**
             * Rebuilds a stored string two characters at a time; the round function and the
             * cursor step are methods looked up reflectively through [MethodRegistry].
             */
            private fun decode(length: Int, encoded: CharArray): String {
                // The cursor position moves by blocks. This method never changes it; the advance
                // helper does.
                val cursor = runtime.DecodeCursor()
                // Sized to the full encoded array; the final String keeps only the first length
                // chars.
                val decoded = CharArray(encoded.size)
                cursor.position = 0
                // Two-char working block: block[0] is the left half and block[1] the right half.
                val block = CharArray(2)
                // Reads encoded[position + 1], so the encoded array must have an even length.
                while (cursor.position < encoded.size) {
                    block[0] = encoded[cursor.position]
                    block[1] = encoded[cursor.position + 1]
                    // The round value starts at 58224 and drops by 40503 after each of the 16
                    // rounds, ending at 58224 - 16*40503 = -589824.
                    var sum = 58224
                    repeat(16) {
                        val right = block[1]
                        val left = block[0]
                        // Mix for the right-half update: (left + sum) xor ((left shl 4) + the
                        // masked key char). The shift value, left ushr 5, goes to the helper
                        // separately.
                        val leftMix = (left.code + sum) xor ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val leftShift = left.code ushr 5
                        // The helper combines the old right half with the mix, the shift and the
                        // round key, and returns the new right half.
                        val newRight = try {
                            var method = MethodRegistry.getCachedMethod(-20413153)
                            if (method == null) {
                                method = MethodRegistry.loadMethod(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 35,
                                    ExpandableListView.getPackedPositionChild(0L) + 696,
                                    (Color.green(0) + 10528).toChar(),
                                    436327759,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, right.code, leftMix, leftShift, FIRST_ROUND_KEY.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The new right half must be stored before the left half is updated,
                        // because the second half-round reads it.
                        block[1] = newRight
                        val oldLeft = block[0]
                        // The second half-round uses the new right half to update the left half,
                        // so the two updates must stay in this order.
                        val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val rightShift = newRight.code ushr 5
                        block[0] = try {
                            var method = MethodRegistry.getCachedMethod(-20413153)
                            if (method == null) {
                                method = MethodRegistry.loadMethod(
                                    35 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 696,
                                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 10528).toChar(),
                                    436327759,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, oldLeft.code, rightMix, rightShift, SECOND_ROUND_KEY.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Lowers the round value for the next round, so each round uses a
                        // different sum.
                        sum -= 40503
                    }
                    // Writes the finished block back at the two positions it was read from.
                    decoded[cursor.position] = block[0]
                    decoded[cursor.position + 1] = block[1]
                    try {
                        // The advance helper moves the cursor to the next block.
                        var method = MethodRegistry.getCachedMethod(180711233)
                        if (method == null) {
                            method = MethodRegistry.loadMethod(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 25,
                                ((Process.getThreadPriority(0) + 20) shr 6) + 1809,
                                Color.red(0).toChar(),
                                -301187311,
                                false,
                                methodName(0, 1, 0),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Keeps only the first length chars and drops any chars past that point.
                return String(decoded, 0, length)
            }

            /** Builds the name of a reflectively loaded method from [methodNameTable]. */
            private fun methodName(count: Short, seed: Int, offset: Int): String {
                // Writes count*4 + 1 bytes. The start value is seed + 98, and each later byte
                // subtracts the next table entry.
                val last = count * 4
                val table = methodNameTable
                var value = seed + 98
                // Table reading starts at 4 - offset*2 and advances one entry per byte after the
                // first.
                var position = 4 - offset * 2
                val bytes = ByteArray(last + 1)
                var index = -1
                while (true) {
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        // Each byte becomes the char with the same unsigned value
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    // Read only after the stop check, so the last byte written consumes no table
                    // entry.
                    val step = table[position]
                    position++
                    value += -step
                }
            }
        }
    }


    /**
     * Tracked upon a bespoke action click on a MessageHub push notification
     */
    class RemotePushNotificationBespokeButtonClicked(private val description: String,
                                                     private val actionButtonName: String,
                                                     private val actionButtonAction: String,
                                                     private val messageTypeCode: String,
                                                     private val alertTrackingId: String) : CreditwiseMobileTag() {

        @JvmField var notifications : List<Notification> = listOf()
        @JvmField var abTests : List<AbTesting> = listOf()
        @JvmField var uiFeatures : List<UiFeatures> = listOf()

        /**
         * Decoded keys and values again alternate with literals before the constructor strings and
         * versions are added.
         */
        init {
            rawAttributes["catalogEventName"] = "remote_push_notification_bespoke_button_clicked"
            rawAttributes["catalogName"] = "creditwise_mobile"
            rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"
            val firstKey = arrayOfNulls<Any>(1)
            // The flags array picks, for each position, which of two helpers decodes the char. The
            // boolean reverses the result when true.
            decode(byteArrayOf(0, 0, 0, 1, 1, 1, 0, 0, 1), false, intArrayOf(), firstKey)
            rawAttributes[(firstKey[0] as String).intern()] = "push_notification"
            val lobIdentifierValue = arrayOfNulls<Any>(1)
            decode(byteArrayOf(0, 1, 1, 1, 1, 0, 0, 0, 0, 1), true, intArrayOf(), lobIdentifierValue)
            rawAttributes["lobIdentifier"] = (lobIdentifierValue[0] as String).intern()
            val secondKey = arrayOfNulls<Any>(1)
            decode(byteArrayOf(), false, intArrayOf(), secondKey)
            rawAttributes[(secondKey[0] as String).intern()] = "card"
            rawAttributes["featureNameGroup"] = "Alerts and Notifications"
            val thirdKey = arrayOfNulls<Any>(1)
            // A null flags array skips the per-position helper pass entirely.
            decode(null, true, intArrayOf(), thirdKey)
            rawAttributes[(thirdKey[0] as String).intern()] = "Remote Notifications"
            rawAttributes["featureState"] = "interim"
            val pushNotificationCategoryValue = arrayOfNulls<Any>(1)
            decode(null, true, intArrayOf(), pushNotificationCategoryValue)
            rawAttributes["pushNotificationCategory"] = (pushNotificationCategoryValue[0] as String).intern()
            // The interaction type matches the basic action button event; the two classes differ
            // in catalogEventName.
            rawAttributes["pushNotificationInteractionType"] = "action_button_click"
            rawAttributes["pushNotificationSystem"] = "messagehub"
            rawAttributes["pushNotificationDescription"] = description
            rawAttributes["pushNotificationActionButtonName"] = actionButtonName
            rawAttributes["pushNotificationActionButtonAction"] = actionButtonAction
            rawAttributes["messagehubMessageTypeCode"] = messageTypeCode
            rawAttributes["messagehubAlertTrackingId"] = alertTrackingId
            rawAttributes["udoVersion"] = "1.14.0"
            rawAttributes["tagCatalogVersion"] = "1.1.0"
        }

        override fun equals(other: Any?): Boolean {
            // The counters keep opposite parities, so the throwing branches are never taken.
            var counter = callCounter
            val step = counter + 21
            resultCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            if (this === other) {
                counter += 83
                resultCounter = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                return true
            }
            // Same type: the result is attribute equality, with no further counter step.
            if (other is RemotePushNotificationBespokeButtonClicked) {
                return attributes == other.attributes
            }
            counter += 121
            resultCounter = counter % 128
            return false
        }

        /**
         * Updates both counters around the hash; the value returned is attributes.hashCode().
         */
        override fun hashCode(): Int {
            callCounter = (resultCounter + 105) % 128
            val hashCode = attributes.hashCode()
            resultCounter = (callCounter + 13) % 128
            return hashCode
        }

        /**
         * Shared companion state for every instance of this event.
         */
        companion object {
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 210
            private var decodeCounter = 0
            private var decodeStep = 1
            private var resultCounter = 0
            private var callCounter = 1
            /**
             * The source table is mapped through a helper on each decode call; the array itself is
             * left unchanged.
             */
            private var cipherKey: CharArray? = charArrayOf()

            // Rebuilds an obfuscated string from the key table and stores it in out[0].
            private fun decode(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
                val state = DecodeState()
                // params supplies offset, length, shift and rotation at indices 0 to 3.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source = cipherKey
                // Maps every table char through a one-argument helper into a new array, which
                // replaces source.
                if (source != null) {
                    val size = source.size
                    val mapped = CharArray(size)
                    for (i in 0 until size) {
                        val c = source[i]
                        val mappedChar = try {
                            var method = runtime.MethodCache.find(1596916003)
                            if (method == null) {
                                method = runtime.MethodCache.load(Color.blue(0) + 40,
                                        ExpandableListView.getPackedPositionGroup(0L) + 118,
                                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 31112).toChar(),
                                        -1142533773, false, "", arrayOf(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[i] = mappedChar
                    }
                    source = mapped
                }
                var chars = CharArray(length)
                // Copies the slice from offset, length chars long, to work on.
                System.arraycopy(source, offset, chars, 0, length)
                // Per-position pass: a flag of 1 and any other flag value select different
                // helpers. Each gets the current char and the char produced just before it.
                if (flags != null) {
                    val step = decodeCounter + 57
                    decodeStep = step % 128
                    val decoded: CharArray
                    var previous: Char
                    if (step % 2 == 0) {
                        decoded = CharArray(length)
                        state.index = 1
                        previous = '\u0001'
                    } else {
                        decoded = CharArray(length)
                        state.index = 0
                        previous = '\u0000'
                    }
                    // The advance helper moves state.index; this loop does not increment it
                    // directly.
                    while (state.index < length) {
                        val loopStep = decodeStep + 67
                        decodeCounter = loopStep % 128
                        if (flags[state.index].toInt() == 1) {
                            val innerStep = decodeStep + 19
                            decodeCounter = innerStep % 128
                            if (innerStep % 2 != 0) {
                                val position = state.index
                                val current = chars[state.index]
                                val value = try {
                                    var method = runtime.MethodCache.find(-1572799673)
                                    if (method == null) {
                                        val first = Drawable.resolveOpacity(0, 0) + 36
                                        val second = 531 - MotionEvent.axisFromString("")
                                        val nanos = SystemClock.elapsedRealtimeNanos()
                                        val third = (1 - nanos.compareTo(0L)).toChar()
                                        val zero: Byte = 0
                                        val same: Byte = zero
                                        method = runtime.MethodCache.load(first, second, third, 1183427351, false,
                                                methodName(zero.toInt(), same.toShort(), same.toInt()),
                                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                    }
                                    (method as Method).invoke(null, current.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[position] = value
                                throw NullPointerException()
                            }
                            // Handles flag 1 on the other counter parity, using the same helper id
                            // as the branch above.
                            val position = state.index
                            val current = chars[state.index]
                            val value = try {
                                var method = runtime.MethodCache.find(-1572799673)
                                if (method == null) {
                                    val first = 35 - ImageFormat.getBitsPerPixel(0)
                                    val uptime = SystemClock.uptimeMillis()
                                    val second = 533 - uptime.compareTo(0L)
                                    val third = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                    val zero: Byte = 0
                                    val same: Byte = zero
                                    method = runtime.MethodCache.load(first, second, third, 1183427351, false,
                                            methodName(zero.toInt(), same.toShort(), same.toInt()),
                                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = value
                        } else {
                            val position = state.index
                            val current = chars[state.index]
                            val value = try {
                                var method = runtime.MethodCache.find(953205604)
                                if (method == null) {
                                    val first = 24 - Color.blue(0)
                                    val second = 345 - View.resolveSize(0, 0)
                                    val third = (TextUtils.getTrimmedLength("") + 3705).toChar()
                                    val zero: Byte = 0
                                    val one = (zero + 1).toByte()
                                    method = runtime.MethodCache.load(first, second, third, -602303692, false,
                                            methodName(zero.toInt(), one.toShort(), one - 1),
                                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = value
                        }
                        // The char just produced becomes the previous char for the next position.
                        previous = decoded[state.index]
                        try {
                            var method = runtime.MethodCache.find(-898039892)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val first = minVolume.compareTo(0.0f) + 30
                                val second = 253 - View.resolveSize(0, 0)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = runtime.MethodCache.load(first, second, degrees.compareTo(0.0).toChar(),
                                        783396860, false, "", arrayOf(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The helper-produced array replaces the slice for the remaining steps.
                    chars = decoded
                }
                // Left rotation by rotation places: with length 4 and rotation 1, split is 3 and
                // "wxyz" becomes "xyzw".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reverses into a new buffer, then swaps it in.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        state.index++
                    }
                    chars = reversed
                }
                // Each char code drops by params[2]; shift 2 turns 'c' into 'a'.
                if (shift > 0) {
                    state.index = 0
                    while (state.index < length) {
                        chars[state.index] = chars[state.index] - params[2]
                        state.index++
                    }
                }
                out[0] = String(chars)
            }

            // Builds the name of a reflectively loaded method from the name byte table.
            private fun methodName(position: Int, seed: Short, size: Int): String {
                val source = nameBytes
                // Reading starts at 3 - position*4 and the index is incremented before each read,
                // so the first table read is at 4 - position*4.
                var sourceIndex = 3 - position * 4
                // The output has size*4 + 1 bytes; size 0 writes only the start byte.
                val length = size * 4 + 1
                var value = 106 - seed
                val result = ByteArray(length)
                var written: Int
                // nameBytes is non-null, so this value adjustment is skipped.
                if (source == null) {
                    value = length + value
                    written = 0
                } else {
                    written = 0
                }
                while (true) {
                    val next = written + 1
                    result[written] = value.toByte()
                    sourceIndex++
                    if (next == length) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    // Each further byte adds a table entry to the running value.
                    value += source[sourceIndex]
                    written = next
                }
            }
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

        /**
         * Same layout as the other push events, with the two action button strings added after the
         * description.
         */
        init {
            rawAttributes["catalogEventName"] = "remote_push_notification_bespoke_clicked"
            rawAttributes["catalogName"] = "creditwise_mobile"
            rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"
            val firstKey = arrayOfNulls<Any>(1)
            // The arguments are the key char, the char count and the offset into charMask.
            decodeString((ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                8 - KeyEvent.getModifierMetaStateMask().toByte(),
                android.os.Process.getElapsedCpuTime().compareTo(0L) - 1, firstKey)
            rawAttributes[(firstKey[0] as String).intern()] = "push_notification"
            val lobIdentifier = arrayOfNulls<Any>(1)
            decodeString((43913 - View.resolveSize(0, 0)).toChar(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 10,
                9 - View.resolveSize(0, 0), lobIdentifier)
            rawAttributes["lobIdentifier"] = (lobIdentifier[0] as String).intern()
            val secondKey = arrayOfNulls<Any>(1)
            decodeString((48 - AndroidCharacter.getMirror('0').code).toChar(),
                PointF.length(0.0f, 0.0f).compareTo(0.0f) + 14,
                18 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), secondKey)
            rawAttributes[(secondKey[0] as String).intern()] = "card"
            rawAttributes["featureNameGroup"] = "Alerts and Notifications"
            val thirdKey = arrayOfNulls<Any>(1)
            decodeString((TextUtils.lastIndexOf("", '0', 0) + 17959).toChar(),
                10 - ExpandableListView.getPackedPositionChild(0L),
                SystemClock.uptimeMillis().compareTo(0L) + 32, thirdKey)
            rawAttributes[(thirdKey[0] as String).intern()] = "Remote Notifications"
            rawAttributes["featureState"] = "interim"
            val category = arrayOfNulls<Any>(1)
            decodeString((SystemClock.uptimeMillis().compareTo(0L) + 51400).toChar(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 7,
                44 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), category)
            rawAttributes["pushNotificationCategory"] = (category[0] as String).intern()
            rawAttributes["pushNotificationInteractionType"] = "clicked"
            rawAttributes["pushNotificationSystem"] = "messagehub"
            rawAttributes["pushNotificationDescription"] = description
            rawAttributes["pushNotificationActionButtonName"] = actionButtonName
            rawAttributes["pushNotificationActionButtonAction"] = actionButtonAction
            rawAttributes["messagehubMessageTypeCode"] = messagehubMessageTypeCode
            rawAttributes["messagehubAlertTrackingId"] = messagehubAlertTrackingId
            rawAttributes["udoVersion"] = "1.14.0"
            rawAttributes["tagCatalogVersion"] = "1.1.0"
        }

        /**
         * Steps the shared counters on each path before returning.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val step = stateA + 87
                stateB = step % 128
                return true
            }
            // Returns false for other types after one counter step.
            if (other !is RemotePushNotificationBespokeClicked) {
                val step = stateB + 61
                stateA = step % 128
                return false
            }
            // Attribute equality decides the result for two instances of this class.
            val same = attributes == other.attributes
            val step = stateB + 89
            stateA = step % 128
            if (step % 2 != 0) {
                // Generated trap: fails with an arithmetic error on odd counter values
                val trap = 91 / 0
            }
            return same
        }

        /**
         * Hashes rawAttributes directly, while equals compares the attributes property.
         */
        override fun hashCode(): Int {
            val step = stateB + 55
            stateA = step % 128
            val parity = step % 2
            val map = rawAttributes
            if (parity != 0) {
                map.hashCode()
                throw NullPointerException()
            }
            return map.hashCode()
        }

        companion object {
            // Counters advanced by the generated code on each call
            private var seqA = 0

            /**
             * Passed as-is to the second helper for each char; not reassigned in this class.
             */
            private var longKey = -3460291615905838664L

            private val seed = 160

            private var seqB = 1

            /**
             * Byte table that unpackString reads to build helper names.
             */
            private val decodeTable = byteArrayOf()

            /**
             * Encoded chars read at offset + index by decodeString.
             */
            private var charMask = charArrayOf()

            private var stateB = 1

            private var stateA = 0

            /**
             * Builds a helper name. The output has 1 - lengthStep*4 bytes; the first is 117 -
             * 52*valueStep and each later one adds the next table byte. With lengthStep 0, one
             * byte is written and the table is not read.
             */
            @JvmStatic
            private fun unpackString(valueStep: Int, offsetStep: Short, lengthStep: Short): String {
                val array = decodeTable
                val length = lengthStep * 4
                // The index starts at 3 - offsetStep*3 and is incremented before the first read.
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
                        // Charset.forName throws if the given name is not a supported charset.
                        return String(result, Charset.forName("\u0069s\u006f\u002d\u0038\u0038\u0035\u0039\u002d1"))
                    }
                    value += array[index]
                }
            }

            // Rebuilds a string from the encoded character table; each step runs through helper
            // methods that are resolved reflectively and cached.
            @JvmStatic
            private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
                // IntBox index shared with the advance helper; neither loop here increments it
                // directly.
                val counter = IntBox()
                val decoded = LongArray(length)
                counter.value = 0
                val entry = seqB + 7
                seqA = entry % 128
                while (counter.value < length) {
                    val round = seqA + 37
                    seqB = round % 128
                    val index = counter.value
                    // offset + length must stay within charMask.
                    val encodedChar = charMask[offset + index]
                    val mixed = try {
                        val args = arrayOf<Any?>(encodedChar.code)
                        var method = runtime.MethodCache.cachedMethod(660603269)
                        if (method == null) {
                            val first: Byte = 0
                            val second = first
                            method = runtime.MethodCache.lookupMethod(View.resolveSize(0, 0) + 30,
                                771 - TextUtils.getTrimmedLength(""),
                                (ExpandableListView.getPackedPositionChild(0L) + 38419).toChar(),
                                -1012313643, false,
                                unpackString(first.toInt(), second.toShort(), second.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // The same unwrapping as elsewhere, written out: rethrow the cause when
                        // there is one, otherwise the wrapper.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val position = index.toLong()
                    val mask = longKey
                    val value = try {
                        // The arguments are filled from last to first. In order they are the first
                        // result, the position, the mask and the key code, matching the parameter
                        // types long, long, long and int.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = mask
                        args[1] = position
                        args[0] = mixed
                        var method = runtime.MethodCache.cachedMethod(-2045371220)
                        if (method == null) {
                            method = runtime.MethodCache.lookupMethod((ViewConfiguration.getLongPressTimeout() shr 16) + 32,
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
                    // Kept as a Long until the second pass narrows it.
                    decoded[index] = value
                    try {
                        val args = arrayOf<Any?>(counter, counter)
                        var method = runtime.MethodCache.cachedMethod(-1967682321)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            method = runtime.MethodCache.lookupMethod(18 - elapsedRealtimeNanos.compareTo(0L),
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
                // The second pass walks the same indices, again with the index moved by the
                // advance helper.
                while (counter.value < length) {
                    val round = seqB + 59
                    seqA = round % 128
                    // The low 16 bits of each Long become the output char.
                    chars[counter.value] = decoded[counter.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(counter, counter)
                        var method = runtime.MethodCache.cachedMethod(-1967682321)
                        if (method == null) {
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            method = runtime.MethodCache.lookupMethod(TextUtils.getCapsMode("", 0, 0) + 17,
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
                // Handed back through the one-slot array.
                out[0] = String(chars)
            }
        }
    }




    /**
     * The constructor parameters are plain parameters, not properties, and are copied into private
     * vals before init runs, since property initialisers and init blocks run in declaration order.
     */
    class RemotePushNotificationBespokeExpanded(pushDescription: String, messageTypeCode: String, alertTrackingId: String) : CreditwiseMobileTag() {
        private val pushDescription: String = pushDescription
        private val messageTypeCode: String = messageTypeCode
        private val alertTrackingId: String = alertTrackingId

        /**
         * Plain properties with getters and setters; init does not read them.
         */
        var abTestings: List<AbTesting> = emptyList()
        var uiFeatures: List<UiFeatures> = emptyList()
        var notifications: List<Notification> = emptyList()

        /**
         * Writes the catalog identifiers, decoded entries, literals, constructor strings and
         * versions.
         */
        init {
            rawAttributes["catalogEventName"] = "remote_push_notification_bespoke_expanded"
            rawAttributes["catalogName"] = "creditwise_mobile"
            rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"

            val pushNotificationKey = arrayOfNulls<Any>(1)
            // The seed argument is stored on the cipher state for the helpers; the encoded chars
            // are the second argument.
            decode(AndroidCharacter.getMirror('0').code + 2345, charArrayOf(), pushNotificationKey)
            rawAttributes[(pushNotificationKey[0] as String).intern()] = "push_notification"

            val lobIdentifierValue = arrayOfNulls<Any>(1)
            decode(KeyEvent.keyCodeFromString("") + 18731, charArrayOf(), lobIdentifierValue)
            rawAttributes["lobIdentifier"] = (lobIdentifierValue[0] as String).intern()

            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val cardKey = arrayOfNulls<Any>(1)
            decode(
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 36642,
                charArrayOf(),
                cardKey
            )
            rawAttributes[(cardKey[0] as String).intern()] = "card"

            rawAttributes["featureNameGroup"] = "Alerts and Notifications"

            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val remoteNotificationsKey = arrayOfNulls<Any>(1)
            decode(
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 60373,
                charArrayOf(),
                remoteNotificationsKey
            )
            rawAttributes[(remoteNotificationsKey[0] as String).intern()] = "Remote Notifications"

            rawAttributes["featureState"] = "interim"

            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val categoryValue = arrayOfNulls<Any>(1)
            decode(
                56003 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                charArrayOf(),
                categoryValue
            )
            rawAttributes["pushNotificationCategory"] = (categoryValue[0] as String).intern()

            rawAttributes["pushNotificationInteractionType"] = "expanded"
            rawAttributes["pushNotificationSystem"] = "messagehub"
            rawAttributes["pushNotificationDescription"] = pushDescription
            rawAttributes["messagehubMessageTypeCode"] = messageTypeCode
            rawAttributes["messagehubAlertTrackingId"] = alertTrackingId
            rawAttributes["udoVersion"] = "1.14.0"
            rawAttributes["tagCatalogVersion"] = "1.1.0"
        }

        /**
         * Plain identity, type and attribute comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemotePushNotificationBespokeExpanded) return false

            return attributes == other.attributes
        }

        /**
         * Consistent with equals, since both use attributes.
         */
        override fun hashCode(): Int = attributes.hashCode()

        companion object {
            private val NAME_BYTES = byteArrayOf()
            // Xored with a fixed constant to form the mask applied to every helper result.
            private val DECODE_KEY = 1171308546845889863L

            // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0]
            private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
                // CipherState here carries the seed and the index. The helpers receive it, and
                // this method never increments index itself.
                val state = CipherState()
                state.seed = seed
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val position = state.index
                    val c = chars[state.index]
                    val mixed = try {
                        // The arguments are set from the last slot to the first: char code, state,
                        // state.
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = c.code
                        var method = runtime.MethodCache.find(-685635174)
                        if (method == null) {
                            method = runtime.MethodCache.load(
                                36 - TextUtils.indexOf("", '0', 0, 0),
                                View.resolveSize(0, 0) + 283,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                871061962,
                                false,
                                "",
                                arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Every char gets the same mask.
                    values[position] = mixed xor (DECODE_KEY xor 0x63ac783c8156cb00L)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = runtime.MethodCache.find(742444722)
                        if (method == null) {
                            val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 21
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val second = 660 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            val marker = ((KeyEvent.getMaxKeyCode() shr 16) + 23601).toChar()
                            val zero: Byte = 0
                            method = runtime.MethodCache.load(
                                first,
                                second,
                                marker,
                                -930504990,
                                false,
                                buildLookupName(zero, zero, zero),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // A second buffer receives the narrowed chars, while values keeps the Longs.
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    // Narrows each masked Long to a char.
                    decoded[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = runtime.MethodCache.find(742444722)
                        if (method == null) {
                            val first = -16777195 - Color.rgb(0, 0, 0)
                            val second = 660 - Color.argb(0, 0, 0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val marker = (23602 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                            val zero: Byte = 0
                            method = runtime.MethodCache.load(
                                first,
                                second,
                                marker,
                                -930504990,
                                false,
                                buildLookupName(zero, zero, zero),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // An empty input gives an empty string.
                out[0] = String(decoded)
            }

            // Builds the name used to look up a helper method
            private fun buildLookupName(first: Byte, second: Byte, third: Byte): String {
                val source = NAME_BYTES
                // The output has 1 - second*3 bytes and the stop index is -second*3, so second 0
                // gives one byte.
                val span = second * 3
                // The first byte is 100 - third*3.
                var value = 100 - third * 3
                // Table reading starts at first*3 + 4.
                var position = first * 3 + 4
                val out = ByteArray(1 - span)
                val last = 0 - span
                // The labelled run block lets the one-byte case leave early with return@build
                // before any table read.
                run build@{
                    var step: Int
                    var written: Int
                    // NAME_BYTES is non-null, so the else branch writes the first byte.
                    if (source == null) {
                        step = value
                        written = 0
                        value = position
                    } else {
                        val index = 0
                        out[index] = value.toByte()
                        written = index + 1
                        if (index == last) return@build
                        step = source[position].toInt()
                    }
                    while (true) {
                        // Each further byte subtracts the next table entry from the running value.
                        position++
                        value += -step
                        val index = written
                        out[index] = value.toByte()
                        written = index + 1
                        if (index == last) break
                        step = source[position].toInt()
                    }
                }
                return String(out, Charsets.ISO_8859_1)
            }
        }
    }


    /**
     * Creates a TagEvent catalog instance using the required service(s).
     *
     * @param description Remote push notification description.
     * @param messageTypeCode Message Hub message type code.
     * @param alertTrackingId Message Hub alert tracking ID.
     */
    class RemotePushNotificationBespokeReceived(
        description: String,
        messageTypeCode: String,
        alertTrackingId: String,
    ) : CreditwiseMobileTag() {
        /**
         * One Tag Catalog Event Param - Remote push notification description.
         */
        private val description: String

        /**
         * One Tag Catalog Event Param - Message Hub message type code.
         */
        private val messageTypeCode: String

        /**
         * One Tag Catalog Event Param - Message Hub alert tracking ID.
         */
        private val alertTrackingId: String

        /**
         * One Tag Catalog Event Param - AB Testing.
         */
        @JvmField
        var abTests: List<AbTesting> = listOf()

        /**
         * One Tag Catalog Event Param - Features for a particular process/flow/page.
         */
        @JvmField
        var uiFeatures: List<UiFeatures> = listOf()

        /**
         * One Tag Catalog Event Param - Notifications related events.
         */
        @JvmField
        var notifications: List<Notification> = listOf()

        /**
         * Uses the same map as equals, so equal events hash equally.
         */
        override fun hashCode(): Int = attributes.hashCode()

        /**
         * A when-based identity, type and attribute comparison with no counter side effects.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is RemotePushNotificationBespokeReceived -> false
            else -> attributes == other.attributes
        }

        /**
         * This init block assigns the three vals declared without initialisers above. Kotlin
         * requires each to be assigned exactly once before it is read.
         */
        init {
            this.description = description
            this.messageTypeCode = messageTypeCode
            this.alertTrackingId = alertTrackingId

            rawAttributes["catalogEventName"] = "remote_push_notification_bespoke_received"
            rawAttributes["catalogName"] = "creditwise_mobile"

            // Set schema name.
            rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"

            // decodeString returns the string. Its first argument is a seed for unpack and its
            // second the encoded chars.
            rawAttributes[decodeString(ViewConfiguration.getLongPressTimeout() shr 16, charArrayOf()).intern()] = "push_notification"
            rawAttributes["lobIdentifier"] = decodeString(-1 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern()
            rawAttributes[decodeString(Color.blue(0), charArrayOf()).intern()] = "card"
            rawAttributes["featureNameGroup"] = "Alerts and Notifications"
            rawAttributes[decodeString(48 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern()] = "Remote Notifications"
            rawAttributes["featureState"] = "interim"
            rawAttributes["pushNotificationCategory"] = decodeString(-16777216 - Color.rgb(0, 0, 0), charArrayOf()).intern()
            rawAttributes["pushNotificationInteractionType"] = "received"
            rawAttributes["pushNotificationSystem"] = "messagehub"
            rawAttributes["pushNotificationDescription"] = this.description
            rawAttributes["messagehubMessageTypeCode"] = this.messageTypeCode
            rawAttributes["messagehubAlertTrackingId"] = this.alertTrackingId

            rawAttributes["udoVersion"] = "1.14.0"
            rawAttributes["tagCatalogVersion"] = "1.1.0"
        }

        /**
         * Shared by all instances of this event.
         */
        companion object {
            private val nameBytes = byteArrayOf()
            /**
             * passCount and loopCount are stepped by decodeString only.
             */
            private var passCount = 0
            private var loopCount = 1
            /**
             * Used twice: xored with a constant for unpack, and passed unchanged to the char
             * helper.
             */
            private val decodeKey = -528416109270907602L

            /**
             * Decodes an encoded string one character at a time through reflectively loaded helpers.
             */
            private fun decodeString(seed: Int, encoded: CharArray): String {
                val cursor = runtime.DecodeCursor()
                // unpack turns the key, the encoded chars and the seed into a working char array
                // whose first four chars act as a repeating key for the rest.
                val chars = runtime.DecodeCursor.unpack(decodeKey xor 0xfd7ea5f3076c89feUL.toLong(), encoded, seed)
                // Starts at index 4, so the four key chars are not decoded themselves.
                cursor.index = 4
                while (cursor.index < chars.size) {
                    // offset counts from zero for the first data char, so index 4 gives offset 0.
                    cursor.offset = cursor.index - 4
                    val position = cursor.index
                    // Xors each data char with key char index % 4; index 6 uses chars[2]. Only
                    // indices from 4 on are overwritten, so those first four chars stay fixed
                    // through the loop.
                    val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                    val offset = cursor.offset.toLong()
                    val key = decodeKey
                    // Looks up (or loads and caches) the helper that decodes a single character.
                    val decoded = try {
                        var decodeMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                        if (decodeMethod == null) {
                            val sign: Byte = -1
                            val unit = (-sign).toByte()
                            decodeMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.getOffsetAfter("", 0) + 25,
                                1834 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 38002).toChar(),
                                1668763518,
                                false,
                                decodeName(sign, unit, (unit - 1).toByte()),
                                arrayOf(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                            )
                        }
                        (decodeMethod as Method).invoke(null, mixed, offset, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The decoded char replaces the data char in place.
                    chars[position] = decoded
                    // Looks up (or loads and caches) the helper that advances the cursor.
                    try {
                        var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                        if (advanceMethod == null) {
                            val sign: Byte = -1
                            val zero = (sign + 1).toByte()
                            advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                31 - TextUtils.getOffsetBefore("", 0),
                                View.resolveSize(0, 0) + 436,
                                (31774 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                -2022676224,
                                false,
                                decodeName(sign, zero, zero),
                                arrayOf(Any::class.java, Any::class.java),
                            )
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Counter update with no effect on the decoded chars.
                    loopCount = (passCount + 61) % 128
                }
                // Drops the four key chars, so a ten-char working array yields a six-char string.
                val result = String(chars, 4, chars.size - 4)
                val check = loopCount + 69
                passCount = check % 128
                if (check % 2 != 0) {
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val failure = 85 / 0
                }
                return result
            }

            /**
             * Builds a helper method name from the stored name bytes.
             */
            private fun decodeName(first: Byte, second: Byte, third: Byte): String {
                // The first byte is second*2 + 118, and each later byte adds the next table entry.
                var value = second * 2 + 118
                // The output has 1 - third*3 bytes and the loop stops at index -third*3, so third
                // 0 writes a single byte.
                val lastIndex = -(third * 3)
                // source starts at first + 4 and is incremented before each read, so the first
                // table read is at first + 5.
                var source = first + 4
                val result = ByteArray(1 + lastIndex)
                var index = 0
                while (true) {
                    result[index] = value.toByte()
                    source++
                    if (index == lastIndex) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += nameBytes[source]
                    index++
                }
            }
        }
    }


  /**
   * Event for a shown bespoke push notification.
   */
  class RemotePushNotificationBespokeShown
  constructor(
    private val description: String,
    private val messageTypeCode: String,
    private val alertTrackingId: String
  ) : CreditwiseMobileTag() {

    // Same key layout as the other push events.
    init {
      rawAttributes["catalogEventName"] = "remote_push_notification_bespoke_shown"
      rawAttributes["catalogName"] = "creditwise_mobile"
      rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"

      val map = rawAttributes
      val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val len = 9 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
      val out = arrayOfNulls<Any>(1)
      // decodeStringInto takes the number of chars to keep, the packed input words and the out
      // array.
      decodeStringInto(len, intArrayOf(), out)
      map[(out[0] as String).intern()] = "push_notification"

      val map1 = rawAttributes
      val len1 = 9 - android.os.Process.getGidForName("")
      val out1 = arrayOfNulls<Any>(1)
      decodeStringInto(len1, intArrayOf(), out1)
      map1["lobIdentifier"] = (out1[0] as String).intern()

      val map2 = rawAttributes
      val len2 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 14
      val out2 = arrayOfNulls<Any>(1)
      decodeStringInto(len2, intArrayOf(), out2)
      map2[(out2[0] as String).intern()] = "card"

      rawAttributes["featureNameGroup"] = "Alerts and Notifications"

      val map3 = rawAttributes
      val len3 = TextUtils.getOffsetBefore("", 0) + 11
      val out3 = arrayOfNulls<Any>(1)
      decodeStringInto(len3, intArrayOf(), out3)
      map3[(out3[0] as String).intern()] = "Remote Notifications"

      rawAttributes["featureState"] = "interim"

      val map4 = rawAttributes
      val len4 = Color.alpha(0) + 7
      val out4 = arrayOfNulls<Any>(1)
      decodeStringInto(len4, intArrayOf(), out4)
      map4["pushNotificationCategory"] = (out4[0] as String).intern()

      rawAttributes["pushNotificationInteractionType"] = "shown"
      rawAttributes["pushNotificationSystem"] = "messagehub"
      rawAttributes["pushNotificationDescription"] = description
      rawAttributes["messagehubMessageTypeCode"] = messageTypeCode
      rawAttributes["messagehubAlertTrackingId"] = alertTrackingId

      rawAttributes["udoVersion"] = "1.14.0"
      rawAttributes["tagCatalogVersion"] = "1.1.0"
    }

    // Declared after init; init does not read them, so the order does not matter.
    @JvmField
    var uiFeatures: List<UiFeatures> = emptyList()
    @JvmField
    var notifications: List<Notification> = emptyList()
    @JvmField
    var abTestings: List<AbTesting> = emptyList()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RemotePushNotificationBespokeShown) return false
      return attributes == other.attributes
    }

    // Consistent with equals, since both use attributes.
    override fun hashCode(): Int = attributes.hashCode()

    companion object {
      private var stateA: Int = 0
      private var stateB: Int = 1
      // Key words mapped through a helper before use; the companion array itself is not changed.
      private var keyWords: IntArray? = intArrayOf()
      private val decodeKey = 135
      private val decodeData = byteArrayOf()

      // Decodes the encoded words in [indices] and stores the first [len] characters in arr[0];
      // the cipher's steps are resolved reflectively through runtime.MethodCache.
      @JvmStatic
      private fun decodeStringInto(
        len: Int,
        indices: IntArray,
        arr: Array<Any?>
      ) {
        // CipherState holds the two 32-bit halves and the block index.
        val state = CipherState()
        // Four-char scratch buffer holding one block as 16-bit pieces.
        val result = CharArray(4)
        // Two output chars per input int, so each pair of ints yields four chars.
        val c = CharArray(indices.size * 2)
        var x: IntArray? = keyWords
        // Maps each key word through a helper into a new array; the size of that array is the key
        // count used below.
        if (x != null) {
          val size = x.size
          val y = IntArray(size)
          var idx = 0
          while (idx < size) {
            val word = x[idx]
            val converted = try {
              var method: Any? = runtime.MethodCache.cached(-1091570964)
              if (method == null) {
                val b: Byte = 0
                val b1: Byte = b
                method = runtime.MethodCache.load(
                  (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 15,
                  597 - TextUtils.getTrimmedLength(""),
                  (54782 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                  1512481468,
                  false,
                  decodeName(b.toInt(), b1.toInt(), b1.toInt()),
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
              }
              (method as Method).invoke(null, word) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            y[idx] = converted
            idx++
            val next = stateB + 45
            stateA = next % 128
          }
          x = y
        }
        // Only the size of this first mapped array is used. keys is filled from a second, separate
        // mapping of keyWords.
        val length = x!!.size
        val keys = IntArray(length)
        var source: IntArray? = keyWords
        if (source != null) {
          val size = source.size
          val y = IntArray(size)
          for (idx in 0 until size) {
            val word = source[idx]
            val converted = try {
              var method: Any? = runtime.MethodCache.cached(-1091570964)
              if (method == null) {
                val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                val b: Byte = 0
                val b1: Byte = b
                method = runtime.MethodCache.load(
                  (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 15,
                  (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 597,
                  (54782 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar(),
                  1512481468,
                  false,
                  decodeName(b.toInt(), b1.toInt(), b1.toInt()),
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
              }
              (method as Method).invoke(null, word) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            y[idx] = converted
          }
          source = y
        }
        // The rounds read keys up to index 17, so keyWords needs at least 18 entries.
        System.arraycopy(source, 0, keys, 0, length)
        state.index = 0
        // Reads indices[index + 1], so indices must hold an even number of ints. The advance
        // helper at the end of each block moves state.index.
        while (state.index < indices.size) {
          val next = stateA + 63
          stateB = next % 128
          // Splits two ints into four 16-bit chars, then joins them back into the left and right
          // 32-bit halves.
          result[0] = (indices[state.index] shr 16).toChar()
          result[1] = indices[state.index].toChar()
          result[2] = (indices[state.index + 1] shr 16).toChar()
          result[3] = indices[state.index + 1].toChar()

          state.left = (result[0].code shl 16) + result[1].code
          state.right = (result[2].code shl 16) + result[3].code

          // transformKeys is called with keys before the rounds and again after the output chars
          // are produced.
          CipherState.transformKeys(keys)
          var round = 0
          while (round < 16) {
            val counter = stateB + 81
            stateA = counter % 128
            if (counter % 2 != 0) {
              state.left = state.left xor keys[round]
              val mixed = CipherState.roundFunction(state.left)
              val output = try {
                var method: Any? = runtime.MethodCache.cached(-359089511)
                if (method == null) {
                  val threadTime = SystemClock.currentThreadTimeMillis()
                  val b: Byte = 0
                  val b1: Byte = (b + 5).toByte()
                  method = runtime.MethodCache.load(
                    29 - (android.os.Process.myPid() shr 22),
                    1754 - View.resolveSize(0, 0),
                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                    240249545,
                    false,
                    decodeName(b.toInt(), b1.toInt(), (b1 - 5).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                  )
                }
                (method as Method).invoke(null, state, mixed, state, state) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              state.left = state.right
              state.right = output
              round += 124
              continue
            }
            // Normal round: xor the round key into left, pass it through roundFunction, let the
            // helper combine the result with the state, then move right into left and the output
            // into right.
            state.left = state.left xor keys[round]
            val mixed = CipherState.roundFunction(state.left)
            val output = try {
              var method: Any? = runtime.MethodCache.cached(-359089511)
              if (method == null) {
                val b: Byte = 0
                val b1: Byte = (b + 5).toByte()
                method = runtime.MethodCache.load(
                  29 - Color.argb(0, 0, 0, 0),
                  1753 - TextUtils.lastIndexOf("", '0', 0, 0),
                  (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                  240249545,
                  false,
                  decodeName(b.toInt(), b1.toInt(), (b1 - 5).toByte().toInt()),
                  arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            state.left = state.right
            state.right = output
            // One round per key index from 0 to 15.
            round++
          }
          // Undoes the last swap, then xors keys[16] into right and keys[17] into left.
          val temp: Int = state.left
          state.left = state.right
          state.right = temp
          state.right = state.right xor keys[16]
          state.left = state.left xor keys[17]

          // ushr splits each half back into two unsigned 16-bit chars.
          result[0] = (state.left ushr 16).toChar()
          result[1] = state.left.toChar()
          result[2] = (state.right ushr 16).toChar()
          result[3] = state.right.toChar()
          CipherState.transformKeys(keys)
          // Writes four chars at index*2, so an int index step of 2 becomes a char step of 4.
          c[state.index * 2] = result[0]
          c[state.index * 2 + 1] = result[1]
          c[state.index * 2 + 2] = result[2]
          c[state.index * 2 + 3] = result[3]
          try {
            var method: Any? = runtime.MethodCache.cached(-2047896294)
            if (method == null) {
              val b: Byte = 0
              method = runtime.MethodCache.load(
                View.resolveSize(0, 0) + 24,
                Drawable.resolveOpacity(0, 0) + 914,
                (51742 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                1629930826,
                false,
                decodeName(b.toInt(), (b.toInt() or 6).toByte().toInt(), b.toInt()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Keeps only the first len chars; len must not exceed indices.size * 2.
        arr[0] = String(c, 0, len)
      }

      // Builds a member name for the reflective lookups from decodeData.
      @JvmStatic
      private fun decodeName(offset: Int, seed: Int, units: Int): String {
        // The output has units*3 + 1 bytes.
        val last = units * 3
        val data: ByteArray? = decodeData
        // The first byte is seed + 110, and each later byte adds the next table entry.
        var value = seed + 110
        // position starts at 3 - offset*2 and is incremented before each read.
        var position = 3 - offset * 2
        val bytes = ByteArray(last + 1)
        var written = -1
        if (data == null) {
          value = last + value
        }
        while (true) {
          written++
          bytes[written] = value.toByte()
          position++
          if (written == last) {
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
          }
          value += data!![position]
        }
      }
    }
  }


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

        /**
         * Decoded keys and values interleaved with literals, then the five constructor strings and
         * the versions.
         */
        init {
            this.rawAttributes["catalogEventName"] = "remote_push_notification_enhanced_button_clicked"
            this.rawAttributes["catalogName"] = "creditwise_mobile"
            this.rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"
            val pushNotificationKeyOut = arrayOfNulls<Any>(1)
            // Six arguments: shift, input chars, seed char, table, key and the out array. The
            // decoder works on copies of table and key.
            decodeString(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 416937277,
                charArrayOf(),
                (TextUtils.indexOf("", '0') + 1).toChar(),
                charArrayOf(),
                charArrayOf(),
                pushNotificationKeyOut
            )
            this.rawAttributes[(pushNotificationKeyOut[0] as String).intern()] = "push_notification"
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
            this.rawAttributes["lobIdentifier"] = (lobIdentifierOut[0] as String).intern()
            val cardKeyOut = arrayOfNulls<Any>(1)
            decodeString(
                -1 - TextUtils.indexOf("", '0', 0),
                charArrayOf(),
                (43812 - View.MeasureSpec.getSize(0)).toChar(),
                charArrayOf(),
                charArrayOf(),
                cardKeyOut
            )
            this.rawAttributes[(cardKeyOut[0] as String).intern()] = "card"
            this.rawAttributes["featureNameGroup"] = "Alerts and Notifications"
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
            this.rawAttributes[(remoteNotificationsKeyOut[0] as String).intern()] = "Remote Notifications"
            this.rawAttributes["featureState"] = "interim"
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
            this.rawAttributes["pushNotificationCategory"] = (categoryOut[0] as String).intern()
            this.rawAttributes["pushNotificationInteractionType"] = "action_button_click"
            this.rawAttributes["pushNotificationSystem"] = "messagehub"
            this.rawAttributes["pushNotificationDescription"] = pushNotificationDescription
            this.rawAttributes["pushNotificationActionButtonName"] = pushNotificationActionButtonName
            this.rawAttributes["pushNotificationActionButtonAction"] = pushNotificationActionButtonAction
            this.rawAttributes["messagehubMessageTypeCode"] = messagehubMessageTypeCode
            this.rawAttributes["messagehubAlertTrackingId"] = messagehubAlertTrackingId
            this.rawAttributes["udoVersion"] = "1.14.0"
            this.rawAttributes["tagCatalogVersion"] = "1.1.0"
        }

        /**
         * Steps the counters; for a distinct instance of the same class, the result is attribute
         * equality.
         */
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
            // Returns false for other types after one more counter step.
            if (other !is RemotePushNotificationEnhancedButtonClicked) {
                seed += 45
                checkState = seed % 128
                val seedParity = seed % 2
                return false
            }
            return attributes == other.attributes
        }

        /**
         * Hashes rawAttributes directly, while equals compares attributes.
         */
        override fun hashCode(): Int {
            val parity = 2 % 2
            val step = checkSeed + 63
            checkState = step % 128
            val stepParity = step % 2
            val map = rawAttributes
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
            /**
             * cipherLong, cipherInt and cipherChar are combined with a fixed constant into each
             * output char; none is reassigned in this class.
             */
            private var cipherLong = -2211835783358727520L
            private var cipherInt = -412632416
            private var cipherChar = '\ufb27'

            /**
             * Decodes an obfuscated string and stores it in [out] at index 0.
             */
            @JvmStatic
            private fun decodeString(shift: Int, input: CharArray, seed: Char, table: CharArray, key: CharArray, out: Array<Any?>) {
                val parity = 2 % 2
                // position on the state is both the loop index and an input to the index helpers.
                val state = CipherState()
                val keyLength = key.size
                val keyCopy = CharArray(keyLength)
                val tableLength = table.size
                val tableCopy = CharArray(tableLength)
                // Copies both arrays, so the caller's arrays are not modified.
                System.arraycopy(key, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                // Xors seed into keyCopy[0] and adds shift to tableCopy[2]. keyCopy needs at least
                // four entries because of position % 4 below, and tableCopy at least three.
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
                        var firstMethod: Any? = runtime.MethodCache.cached(-753666793)
                        if (firstMethod == null) {
                            val distance = PointF.length(0.0f, 0.0f)
                            firstMethod = runtime.MethodCache.load(
                                (KeyEvent.getMaxKeyCode() shr 16) + 16,
                                View.combineMeasuredStates(0, 0) + 2247,
                                (59293 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar(),
                                937076039, false, "", arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        // The first helper yields the table index used twice below.
                        first = (firstMethod as Method).invoke(null, state) as Int
                        var secondMethod: Any? = runtime.MethodCache.cached(-1634654498)
                        if (secondMethod == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val nameSeed: Byte = 0
                            secondMethod = runtime.MethodCache.load(
                                15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (ViewConfiguration.getTapTimeout() shr 16) + 597,
                                ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 54782).toChar(),
                                2052617870, false, decodeName(nameSeed.toInt(), nameSeed.toInt(), nameSeed),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        // The second helper yields the index where both copies are updated.
                        second = (secondMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key char at position % 4 is weighted; position 5 reads keyCopy[1].
                    val mixed = keyCopy[state.position % 4].code * 32718
                    val tableChar = tableCopy[first]
                    try {
                        var mixMethod: Any? = runtime.MethodCache.cached(2027879510)
                        if (mixMethod == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val nameSeed: Byte = 0
                            mixMethod = runtime.MethodCache.load(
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
                        var charMethod: Any? = runtime.MethodCache.cached(-1971348590)
                        if (charMethod == null) {
                            val nameSeed: Byte = 0
                            charMethod = runtime.MethodCache.load(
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
                    // Both arrays are updated at second, so later positions see the changed
                    // entries.
                    tableCopy[second] = decodedChar
                    keyCopy[second] = state.current
                    // The output char is the key char xor the input char xor three fixed terms,
                    // cut to 16 bits.
                    output[state.position] = (keyCopy[second].code.toLong() xor input[state.position].code.toLong()
                            xor (cipherLong xor -0x1eb204ed18984560L)
                            xor (cipherInt.toLong() xor -0x1eb204ed18984560L).toInt().toLong()
                            xor (cipherChar.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong()).toInt().toChar()
                    // Increments position only after every helper has run for this char.
                    state.position++
                    val exit = decodeCounter + 27
                    decodeToggle = exit % 128
                    val exitParity = exit % 2
                }
                // The one-slot array carries the result back.
                out[0] = String(output)
            }

            /**
             * Builds a method name from [nameBytes] for the reflective lookups in [decodeString].
             */
            @JvmStatic
            private fun decodeName(offset: Int, start: Int, seed: Byte): String {
                // The output has 1 - offset*4 bytes and stops at index -offset*4, so offset 0
                // gives one byte.
                val span = offset * 4
                val bytes = nameBytes
                // The first byte is seed + 67, and each later byte adds the next table entry, read
                // from 4 - start*2 onward.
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


    /**
     * This message is generated by MessageHub, Onetag will be fired after an action was performed.
     */
    class RemotePushNotificationEnhancedClicked : CreditwiseMobileTag {
        /**
         * The lateinit lists are assigned in the constructor before any other code runs. Reading
         * one before assignment would throw UninitializedPropertyAccessException.
         */
        lateinit var abTests: List<AbTesting>
        lateinit var uiFeatures: List<UiFeatures>
        lateinit var notifications: List<Notification>
        private val description: String
        private val actionButtonName: String
        private val actionButtonAction: String
        private val messageTypeCode: String
        private val alertTrackingId: String

        /**
         * The constructor assigns every val and list first, then fills rawAttributes in the same
         * order as the other push events.
         */
        constructor(
            description: String,
            actionButtonName: String,
            actionButtonAction: String,
            messageTypeCode: String,
            alertTrackingId: String,
        ) : super() {
            this.description = description
            this.actionButtonName = actionButtonName
            this.actionButtonAction = actionButtonAction
            this.messageTypeCode = messageTypeCode
            this.alertTrackingId = alertTrackingId
            this.abTests = listOf()
            this.uiFeatures = listOf()
            this.notifications = listOf()
            rawAttributes.put("catalogEventName", "remote_push_notification_enhanced_clicked")
            rawAttributes.put("catalogName", "creditwise_mobile")
            rawAttributes.put("schemaName", "/schemas/udo_catalog_schema")
            // target points at rawAttributes for each decoded key; reassigning it to the same map
            // has no other effect.
            var target = rawAttributes
            val minVolume = AudioTrack.getMinVolume()
            var decoded = arrayOfNulls<Any>(1)
            // The arguments are the shift, encoded chars, mask char, table, key and out array; the
            // decoder copies the table and key before changing them.
            decode(-535851952 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), charArrayOf(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), charArrayOf(), charArrayOf(), decoded)
            target.put((decoded[0] as String).intern(), "push_notification")
            target = rawAttributes
            decoded = arrayOfNulls<Any>(1)
            decode(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf(),
                (Color.rgb(0, 0, 0) + 16777216).toChar(), charArrayOf(), charArrayOf(), decoded)
            target.put("lobIdentifier", (decoded[0] as String).intern())
            target = rawAttributes
            decoded = arrayOfNulls<Any>(1)
            decode(-1 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(),
                (TextUtils.lastIndexOf("", '0', 0) + 8936).toChar(), charArrayOf(), charArrayOf(), decoded)
            target.put((decoded[0] as String).intern(), "card")
            rawAttributes.put("featureNameGroup", "Alerts and Notifications")
            target = rawAttributes
            decoded = arrayOfNulls<Any>(1)
            decode(1931897318 - View.getDefaultSize(0, 0), charArrayOf(),
                (48 - AndroidCharacter.getMirror('0').code).toChar(), charArrayOf(), charArrayOf(), decoded)
            target.put((decoded[0] as String).intern(), "Remote Notifications")
            rawAttributes.put("featureState", "interim")
            target = rawAttributes
            val length = PointF.length(0.0f, 0.0f)
            decoded = arrayOfNulls<Any>(1)
            decode(if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1, charArrayOf(),
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(), charArrayOf(), charArrayOf(), decoded)
            target.put("pushNotificationCategory", (decoded[0] as String).intern())
            rawAttributes.put("pushNotificationInteractionType", "clicked")
            rawAttributes.put("pushNotificationSystem", "messagehub")
            rawAttributes.put("pushNotificationDescription", description)
            rawAttributes.put("pushNotificationActionButtonName", actionButtonName)
            rawAttributes.put("pushNotificationActionButtonAction", actionButtonAction)
            rawAttributes.put("messagehubMessageTypeCode", messageTypeCode)
            rawAttributes.put("messagehubAlertTrackingId", alertTrackingId)
            rawAttributes.put("udoVersion", "1.14.0")
            rawAttributes.put("tagCatalogVersion", "1.1.0")
        }

        /**
         * Steps both counters around the hash; the let block returns the hash unchanged.
         */
        override fun hashCode(): Int {
            var y: Int = 2 % 2
            y = (callCount + 113) % 128
            callCountPeer = y
            val result = y % 2
            return attributes.hashCode()            .let {
                y = (callCountPeer + 21) % 128
                callCount = y
                y % 2
                it
            }

        }

        override fun equals(other: Any?): Boolean {
            var p1: Int = 2 % 2
            val step = callCount + 89
            p1 = step % 128
            callCountPeer = p1
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            when {
                this === other -> {
                    p1 += 79
                    callCount = p1 % 128
                    if (p1 % 2 != 0) {
                        83 / 0
                    }
                    return true
                }
                // Other types return false without a counter step.
                other !is RemotePushNotificationEnhancedClicked -> return false
                else -> {
                    // Attribute equality decides the result for two instances of this class.
                    val same = attributes == other.attributes
                    p1 = callCount + 3
                    callCountPeer = p1 % 128
                    p1 % 2
                    return same
                }
            }
        }

        companion object {
            private val nameBytes: ByteArray = byteArrayOf()
            private const val nameSeed = 111
            private var decodeCount = 0
            private var decodeCountPeer = 1
            private var callCount = 0
            private var callCountPeer = 1
            /**
             * xorKeyLong, xorKeyInt and xorKeyChar are fixed terms mixed into every output char;
             * none is reassigned in this class.
             */
            private var xorKeyLong = -2211835783358727520L
            private var xorKeyInt = -412632416
            private var xorKeyChar = '\u1fca'

            // Rebuilds a string from its encoded characters; the cipher steps are methods looked up
            // reflectively. -0x1eb204ed18984560L is 0xe14dfb12e767baa0 read as a signed long.
            private fun decode(offset: Int, encoded: CharArray, mask: Char, tableSeed: CharArray, keySeed: CharArray, result: Array<Any?>) {
                2 % 2
                // CipherCursor carries index and current. The helpers get it, and this method
                // reads current after they run.
                val state = CipherCursor()
                val keyLength = keySeed.size
                val keys = CharArray(keyLength)
                val tableLength = tableSeed.size
                val table = CharArray(tableLength)
                // Copies both seeds, so the caller's arrays stay untouched.
                System.arraycopy(keySeed, 0, keys, 0, keyLength)
                System.arraycopy(tableSeed, 0, table, 0, tableLength)
                keys[0] = (keys[0].code xor mask.code).toChar()
                // offset is narrowed to a char first, so only its low 16 bits are added; 65539
                // adds 3.
                table[2] = (table[2].code + offset.toChar().code).toChar()
                val length = encoded.size
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = decodeCountPeer + 47
                    decodeCount = step % 128
                    step % 2
                    val first: Int
                    val second: Int
                    try {
                        var indexMethod = guard.MethodCache.lookup(-753666793)
                        if (indexMethod == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            indexMethod = guard.MethodCache.resolve(
                                17 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                2247 - Color.green(0), (59292 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                937076039, false, "", arrayOf<Class<*>>(Any::class.java))
                        }
                        // The first helper returns the table index for this position.
                        first = (indexMethod as Method).invoke(null, state) as Int
                        var secondMethod = guard.MethodCache.lookup(-1634654498)
                        if (secondMethod == null) {
                            val size = 15 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val start = 597 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val key = (Color.green(0) + 54782).toChar()
                            val base: Byte = 0
                            val skip = base
                            secondMethod = guard.MethodCache.resolve(size, start, key, 2052617870, false,
                                decodeName(base.toShort(), skip.toShort(), skip.toInt()), arrayOf<Class<*>>(Any::class.java))
                        }
                        second = (secondMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Weights the key char at index % 4, so keys needs at least four entries.
                    val weight = keys[state.index % 4].code * 32718
                    val tableChar = table[first]
                    try {
                        var mixMethod = guard.MethodCache.lookup(2027879510)
                        if (mixMethod == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val size = 20 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val start = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 801
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val key = ((if (packedPositionForChild < 0L) -1
                                    else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                            val base = (nameSeed and 1).toByte()
                            val skip = (base - 1).toByte()
                            mixMethod = guard.MethodCache.resolve(size, start, key, -1676170234, false,
                                decodeName(base.toShort(), skip.toShort(), skip.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                        }
                        (mixMethod as Method).invoke(null, state, weight, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val keyWeight = keys[second].code * 32718
                    val swapChar = table[first]
                    val mixed: Char
                    try {
                        var charMethod = guard.MethodCache.lookup(-1971348590)
                        if (charMethod == null) {
                            val size = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 43
                            val start = 1259 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val key = ((if (globalActionKeyTimeout < 0L) -1
                                    else if (globalActionKeyTimeout == 0L) 0 else 1) + 16854).toChar()
                            val base = (nameSeed and 2).toByte()
                            val skip = (base - 2).toByte()
                            charMethod = guard.MethodCache.resolve(size, start, key, 1857473474, false,
                                decodeName(base.toShort(), skip.toShort(), skip.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        mixed = (charMethod as Method).invoke(null, keyWeight, swapChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both arrays change at second, so later positions see the new values.
                    table[second] = mixed
                    keys[second] = state.current
                    val position = state.index
                    val symbol = encoded[state.index]
                    // The output is the updated key char xor the encoded char xor three fixed
                    // terms, cut to 16 bits.
                    decoded[position] = ((keys[second].code xor symbol.code).toLong() xor
                            (xorKeyLong xor -0x1eb204ed18984560L) xor
                            (xorKeyInt.toLong() xor -0x1eb204ed18984560L).toInt().toLong() xor
                            (xorKeyChar.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong()).toInt().toChar()
                    // This method advances the index itself after each char.
                    state.index++
                }
                val text = String(decoded)
                val finish = decodeCount + 107
                decodeCountPeer = finish % 128
                finish % 2
                result[0] = text
            }

            // Builds the name of a reflectively resolved method from nameBytes.
            private fun decodeName(base: Short, skip: Short, count: Int): String {
                // The first byte is base + 67, and each later byte adds the next table entry.
                var value = base + 67
                val source = nameBytes
                // The output has count*4 + 1 bytes.
                val last = count * 4
                // position starts at 3 - skip*3 and is incremented before each read, so the first
                // read is at 4 - skip*3.
                var position = 3 - skip * 3
                val out = ByteArray(last + 1)
                var index = -1
                if (source == null) {
                    value = last + value
                }
                while (true) {
                    position++
                    index++
                    out[index] = value.toByte()
                    if (index == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    value += source[position]
                }
            }
        }
    }


    class RemotePushNotificationEnhancedExpanded(
        private val description: String,
        private val messageTypeCode: String,
        private val alertTrackingId: String
    ) : CreditwiseMobileTag() {

        /**
         * Plain properties with getters and setters; init does not read them.
         */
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
            // Alphabet mapped through a helper on each decode call; the companion array is not
            // modified.
            private var alphabet: CharArray? = charArrayOf()
            // Passed through a helper once per decode call to derive the key subtracted from each
            // char.
            private var alphabetKey: Int = 1089839118
            // useCharInput and useByteInput select the input path in decode: bytes when
            // useByteInput is set, otherwise chars when useCharInput is set, otherwise ints. Both
            // start true and are not reassigned in this class, so the byte path is the one used.
            private var useCharInput: Boolean = true
            private var useByteInput: Boolean = true

            // Decodes an obfuscated string from the given code arrays into out[0].
            private fun decode(shift: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
                val state = DecoderState()
                var table = alphabet
                // Maps the alphabet through a helper into a new table on each call.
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
                // Derives the numeric key from alphabetKey through a one-argument helper.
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
                // Byte input path. The advance helper moves state.index, and the loop does not
                // increment it directly.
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
                            // Each output char is the table entry at the input byte plus shift,
                            // minus key. Input is read from the end, so the output reverses the
                            // input order.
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
                    // Returns right after the byte path, so the char and int paths are not
                    // reached.
                    out[0] = String(decoded)
                    return
                }
                // Char input path: the same formula, with chars[i] - shift as the table index and
                // the input read from the end.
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
                // The int path also reads in reverse, but this loop increments state.index itself
                // instead of calling the advance helper.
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
                // The first byte is 104 - seed*4.
                var value = 104 - seed * 4
                val source = nameTable
                // The output has 1 - size*4 bytes and stops at index -size*4.
                val count = size * 4
                // Table reading starts at 4 - offset*4.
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
                    // Each further byte subtracts the next table entry from the running value.
                    value = -source!![position] + value
                    position++
                    index = next
                }
            }

        }

        /**
         * Runs after the property initialisers and the companion declared above, so the lists are
         * set before the map is filled.
         */
        init {

            rawAttributes.put("catalogEventName", "remote_push_notification_enhanced_expanded")
            rawAttributes.put("catalogName", "creditwise_mobile")
            rawAttributes.put("schemaName", "/schemas/udo_catalog_schema")
            val keyOut = arrayOfNulls<Any>(1)
            // Passes null ints and chars together with a byte array. Only the byte path reads its
            // input, which matches the flag values.
            decode(TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, byteArrayOf(), null, keyOut)
            rawAttributes.put((keyOut[0] as String).intern(), "push_notification")
            val lobOut = arrayOfNulls<Any>(1)
            decode(127 - Gravity.getAbsoluteGravity(0, 0), null, byteArrayOf(), null, lobOut)
            rawAttributes.put("lobIdentifier", (lobOut[0] as String).intern())
            val cardKeyOut = arrayOfNulls<Any>(1)
            decode(View.getDefaultSize(0, 0) + 127, null, byteArrayOf(), null, cardKeyOut)
            rawAttributes.put((cardKeyOut[0] as String).intern(), "card")
            rawAttributes.put("featureNameGroup", "Alerts and Notifications")
            val featureKeyOut = arrayOfNulls<Any>(1)
            decode(android.os.Process.getGidForName("") + 128, null, byteArrayOf(), null, featureKeyOut)
            rawAttributes.put((featureKeyOut[0] as String).intern(), "Remote Notifications")
            rawAttributes.put("featureState", "interim")
            val categoryOut = arrayOfNulls<Any>(1)
            decode((ViewConfiguration.getKeyRepeatDelay() shr 16) + 127, null, byteArrayOf(), null, categoryOut)
            rawAttributes.put("pushNotificationCategory", (categoryOut[0] as String).intern())
            rawAttributes.put("pushNotificationInteractionType", "expanded")
            rawAttributes.put("pushNotificationSystem", "messagehub")
            // A template of a single String yields an equal string, so the stored value equals the
            // constructor argument.
            rawAttributes.put("pushNotificationDescription", "${description}")
            rawAttributes.put("messagehubMessageTypeCode", "${messageTypeCode}")
            rawAttributes.put("messagehubAlertTrackingId", "${alertTrackingId}")
            rawAttributes.put("udoVersion", "1.14.0")
            // The concatenation produces the same "1.1.0" that the other classes store.
            rawAttributes.put("tagCatalogVersion", "1.1" + ".0")
        }

        /**
         * Identity, type, then attribute equality; the counter updates are side effects.
         */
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

        /**
         * Hashes attributes between two counter writes.
         */
        override fun hashCode(): Int {
            eventCounter = (eventCounterNext + 27) % 128
            val hash = attributes.hashCode()
            eventCounter = (eventCounterNext + 71) % 128
            return hash
        }
    }


    class RemotePushNotificationEnhancedReceived(
        private val pushNotificationDescription: String,
        private val messagehubMessageTypeCode: String,
        private val messagehubAlertTrackingId: String
    ): CreditwiseMobileTag() {
        @JvmField var abTests: List<AbTesting> = emptyList()
        @JvmField var uiFeatures: List<UiFeatures> = emptyList()
        @JvmField var notifications: List<Notification> = emptyList()

        companion object {
            private val nameTable = byteArrayOf()
            private val nameSeed = 176
            private var decodeCounter = 0
            private var decodeCounterMod = 1
            private var objectCounter = 0
            private var objectCounterMod = 1
            private var decodeKey = -635466483479656251L
            private var decodeSalt = -412632416
            // decodeKey, decodeSalt and decodeChar are fixed terms mixed into every output char;
            // none is reassigned in this class.
            private var decodeChar = '\ubaa0'

            // Decodes an obfuscated string from the given key material and stores it in out[0]
            private fun decode(seed: Int, data: CharArray, key: Char, keyA: CharArray, keyB: CharArray, out: Array<Any?>) {
                val parity = 2 % 2
                // DecodeState carries index and current for the helpers; this method increments
                // index itself.
                val state = DecodeState()
                val length = keyB.size
                val mixB = CharArray(length)
                val lengthA = keyA.size
                val mixA = CharArray(lengthA)
                System.arraycopy(keyB, 0, mixB, 0, length)
                System.arraycopy(keyA, 0, mixA, 0, lengthA)
                // Xors key into mixB[0] and adds seed, narrowed to a char, to mixA[2].
                mixB[0] = (mixB[0].code xor key.code).toChar()
                mixA[2] = (mixA[2].code + seed.toChar().code).toChar()
                val dataLength = data.size
                val result = CharArray(dataLength)
                state.index = 0
                while (state.index < dataLength) {
                    val step = decodeCounter + 39
                    decodeCounterMod = step % 128
                    val stepParity = step % 2
                    val first: Int
                    val second: Int
                    try {
                        var firstMethod = runtime.MethodCache.find(-753666793)
                        if (firstMethod == null) {
                            val argA = 16 - TextUtils.getOffsetAfter("", 0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            firstMethod = runtime.MethodCache.load(argA,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2247,
                                    (59293 - TextUtils.indexOf("", "", 0)).toChar(), 937076039, false, "",
                                    arrayOf<Class<*>>(Any::class.java))
                        }
                        // The first helper returns an index into mixA.
                        first = (firstMethod as Method).invoke(null, state) as Int
                        var secondMethod = runtime.MethodCache.find(-1634654498)
                        if (secondMethod == null) {
                            val argA = 14 - MotionEvent.axisFromString("")
                            val argB = 596 - TextUtils.indexOf("", '0', 0, 0)
                            val argC = (54782 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            secondMethod = runtime.MethodCache.load(argA, argB, argC, 2052617870, false,
                                    decodeName(b.toInt(), b1, (b1 - 1).toByte().toShort()), arrayOf<Class<*>>(Any::class.java))
                        }
                        second = (secondMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // position % 4 selects the weighted mixB char, so mixB needs at least four
                    // entries.
                    val mixed = mixB[state.index % 4].code * 32718
                    val keyChar = mixA[first]
                    try {
                        var method = runtime.MethodCache.find(2027879510)
                        if (method == null) {
                            val argA = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
                            val argB = (android.os.Process.myTid() shr 22) + 801
                            val argC = View.resolveSizeAndState(0, 0, 0).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = runtime.MethodCache.load(argA, argB, argC, -1676170234, false,
                                    decodeName(b.toInt(), b1, (-b1).toByte().toShort()),
                                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, state, mixed, keyChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixedSecond = mixB[second].code * 32718
                    val keyCharSecond = mixA[first]
                    val decoded: Char
                    try {
                        var method = runtime.MethodCache.find(-1971348590)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val argA = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 42
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val argB = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1258
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val argC = ((if (packedPositionForChild < 0L) -1
                                    else if (packedPositionForChild == 0L) 0 else 1) + 16856).toChar()
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            method = runtime.MethodCache.load(argA, argB, argC, 1857473474, false,
                                    decodeName(b.toInt(), b1, (b1 - 3).toByte().toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        decoded = (method as Method).invoke(null, mixedSecond, keyCharSecond.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both arrays change at second, feeding later positions.
                    mixA[second] = decoded
                    mixB[second] = state.current
                    val position = state.index
                    val dataChar = data[state.index]
                    // The output char is the updated mixB char xor the data char xor three fixed
                    // terms, cut to 16 bits.
                    result[position] = ((mixB[second].code xor dataChar.code).toLong() xor
                            (decodeKey xor 0xe14dfb12e767baa0uL.toLong()) xor
                            (decodeSalt.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong() xor
                            (decodeChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong())
                            .toInt().toChar()
                    state.index++
                    val nextStep = decodeCounter + 89
                    decodeCounterMod = nextStep % 128
                    val nextParity = nextStep % 2
                }
                val text = String(result)
                val endStep = decodeCounterMod + 81
                decodeCounter = endStep % 128
                val endParity = endStep % 2
                out[0] = text
            }

            // Builds a reflective method name from nameTable
            private fun decodeName(count: Int, start: Byte, offset: Short): String {
                // The first byte is start + 67, and each later byte adds the next table entry.
                var current = start + 67
                // index starts at offset + 4 and is incremented before each read.
                var index = offset + 4
                val table = nameTable
                // The output has count*3 + 1 bytes.
                val last = count * 3
                val bytes = ByteArray(last + 1)
                var position: Int
                if (table == null) {
                    position = 0
                    current += last
                } else {
                    position = 0
                }
                while (true) {
                    bytes[position] = current.toByte()
                    index++
                    if (position == last) {
                        // A hibyte of 0 gives each char the unsigned byte value.
                        return java.lang.String(bytes, 0).toString()
                    }
                    position++
                    current += table[index]
                }
            }
        }

        /**
         * Decoded entries interleaved with literals, then the constructor strings and versions.
         */
        init {
            rawAttributes["catalogEventName"] = "remote_push_notification_enhanced_received"
            rawAttributes["catalogName"] = "creditwise_mobile"
            rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"
            val pushMap = rawAttributes
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val pushSeed = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1019399673
            val pushOut = arrayOfNulls<Any>(1)
            // Six arguments: seed, data, key char, the two key arrays and the out array.
            decode(pushSeed, charArrayOf(), View.MeasureSpec.getMode(0).toChar(), charArrayOf(), charArrayOf(), pushOut)
            pushMap[(pushOut[0] as String).intern()] = "push_notification"
            val lobMap = rawAttributes
            val lobSeed = TextUtils.indexOf("", '0', 0, 0) + 1
            val lobOut = arrayOfNulls<Any>(1)
            decode(lobSeed, charArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), charArrayOf(), charArrayOf(), lobOut)
            lobMap["lobIdentifier"] = (lobOut[0] as String).intern()
            val cardMap = rawAttributes
            val cardOut = arrayOfNulls<Any>(1)
            decode(Color.argb(0, 0, 0, 0),
                    charArrayOf(),
                    (20614 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                    charArrayOf(),
                    charArrayOf(), cardOut)
            cardMap[(cardOut[0] as String).intern()] = "card"
            rawAttributes["featureNameGroup"] = "Alerts and Notifications"
            val featureMap = rawAttributes
            val featureSeed = ExpandableListView.getPackedPositionChild(0L) + 592859081
            val featureOut = arrayOfNulls<Any>(1)
            decode(featureSeed, charArrayOf(), (android.os.Process.myPid() shr 22).toChar(), charArrayOf(), charArrayOf(), featureOut)
            featureMap[(featureOut[0] as String).intern()] = "Remote Notifications"
            rawAttributes["featureState"] = "interim"
            val categoryMap = rawAttributes
            val categorySeed = -1 - ImageFormat.getBitsPerPixel(0)
            val categoryOut = arrayOfNulls<Any>(1)
            decode(categorySeed, charArrayOf(), (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), charArrayOf(), charArrayOf(), categoryOut)
            categoryMap["pushNotificationCategory"] = (categoryOut[0] as String).intern()
            rawAttributes["pushNotificationInteractionType"] = "received"
            rawAttributes["pushNotificationSystem"] = "messagehub"
            rawAttributes["pushNotificationDescription"] = pushNotificationDescription
            rawAttributes["messagehubMessageTypeCode"] = messagehubMessageTypeCode
            rawAttributes["messagehubAlertTrackingId"] = messagehubAlertTrackingId
            rawAttributes["udoVersion"] = "1.14.0"
            rawAttributes["tagCatalogVersion"] = "1.1.0"
        }

        /**
         * Counter updates on each path; for the same class, the result is attribute equality.
         */
        override fun equals(other: Any?): Boolean {
            val parity = 2 % 2
            if (this === other) {
                val step = objectCounter + 93
                objectCounterMod = step % 128
                val stepParity = step % 2
                return true
            }
            if (other is RemotePushNotificationEnhancedReceived) {
                val same = attributes == other.attributes
                val step = objectCounter + 123
                objectCounterMod = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return same
            }
            val step = objectCounter + 105
            objectCounterMod = step % 128
            val stepParity = step % 2
            return false
        }

        /**
         * Hashes rawAttributes, while equals compares attributes.
         */
        override fun hashCode(): Int {
            val parity = 2 % 2
            val step = objectCounter + 75
            objectCounterMod = step % 128
            val stepParity = step % 2
            val map = rawAttributes
            if (stepParity == 0) {
                map.hashCode()
                throw NullPointerException()
            }
            val hashCode = map.hashCode()
            val nextStep = objectCounterMod + 103
            objectCounter = nextStep % 128
            val nextParity = nextStep % 2
            return hashCode
        }
    }


    class RemotePushNotificationNoCategoryButtonClicked(
        private val pushNotificationDescription: String,
        private val pushNotificationActionButtonName: String,
        private val pushNotificationActionButtonAction: String,
        private val messagehubMessageTypeCode: String,
        private val messagehubAlertTrackingId: String
    ) : CreditwiseMobileTag() {
        /**
         * Plain properties with getters and setters; init does not read them.
         */
        var abTesting: List<AbTesting> = emptyList()
        var uiFeatures: List<UiFeatures> = emptyList()
        var notifications: List<Notification> = emptyList()

        /**
         * Four decoded entries, then literals, constructor strings and versions.
         */
        init {
            rawAttributes["catalogEventName"] = "remote_push_notification_no_category_button_clicked"
            rawAttributes["catalogName"] = "creditwise_mobile"
            rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"

            val firstTarget = rawAttributes
            val firstLength = (KeyEvent.getMaxKeyCode() shr 16) + 9
            val firstEncoded = charArrayOf()
            val firstOut = arrayOfNulls<Any>(1)
            // decode takes the number of chars to keep, the encoded chars and the out array.
            decode(firstLength, firstEncoded, firstOut)
            firstTarget[(firstOut[0] as String).intern()] = "push_notification"

            val secondTarget = rawAttributes
            val secondLength = 10 - Color.green(0)
            val secondEncoded = charArrayOf()
            val secondOut = arrayOfNulls<Any>(1)
            decode(secondLength, secondEncoded, secondOut)
            secondTarget["lobIdentifier"] = (secondOut[0] as String).intern()

            val thirdTarget = rawAttributes
            val thirdLength = (android.os.Process.myPid() shr 22) + 14
            val thirdEncoded = charArrayOf()
            val thirdOut = arrayOfNulls<Any>(1)
            decode(thirdLength, thirdEncoded, thirdOut)
            thirdTarget[(thirdOut[0] as String).intern()] = "card"

            rawAttributes["featureNameGroup"] = "Alerts and Notifications"

            val fourthTarget = rawAttributes
            val fourthLength = 10 - TextUtils.lastIndexOf("", '0', 0)
            val fourthEncoded = charArrayOf()
            val fourthOut = arrayOfNulls<Any>(1)
            decode(fourthLength, fourthEncoded, fourthOut)
            fourthTarget[(fourthOut[0] as String).intern()] = "Remote Notifications"

            rawAttributes["featureState"] = "interim"
            // This class stores the literal "no category" as the category instead of decoding it.
            rawAttributes["pushNotificationCategory"] = "no category"
            rawAttributes["pushNotificationInteractionType"] = "action_button_click"
            rawAttributes["pushNotificationSystem"] = "messagehub"
            rawAttributes["pushNotificationDescription"] = pushNotificationDescription
            rawAttributes["pushNotificationActionButtonName"] = pushNotificationActionButtonName
            rawAttributes["pushNotificationActionButtonAction"] = pushNotificationActionButtonAction
            rawAttributes["messagehubMessageTypeCode"] = messagehubMessageTypeCode
            rawAttributes["messagehubAlertTrackingId"] = messagehubAlertTrackingId
            rawAttributes["udoVersion"] = "1.14.0"
            rawAttributes["tagCatalogVersion"] = "1.1.0"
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
            // Other types return false with no further counter step.
            if (other !is RemotePushNotificationNoCategoryButtonClicked) return false

            // For two instances of this class, the result is attribute equality.
            return attributes == other.attributes
        }

        /**
         * Hashes attributes between two counter updates.
         */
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
            /**
             * Round keys: cipherKey1 and cipherKey3 go into the mix terms, while cipherKey2 and
             * cipherKey4 are passed to the helper.
             */
            private var cipherKey3 = '\ua9bd'
            private var cipherKey4 = '\u4210'
            private var cipherKey1 = '\u8739'
            private var cipherKey2 = '\ue6ef'

            // Decodes an obfuscated string in blocks of two chars; the cipher rounds run through reflectively loaded methods.
            private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
                val parityBase = 2 % 2
                // The cursor index moves by blocks; only the advance helper changes it.
                val cursor = support.DecodeCursor()
                val decoded = CharArray(encoded.size)
                cursor.index = 0
                val block = CharArray(2)
                val step = decodeSeed + 5
                decodeParity = step % 128
                val stepParity = step % 2
                // Works on two-char blocks, so encoded must have an even length.
                while (cursor.index < encoded.size) {
                    block[0] = encoded[cursor.index]
                    block[1] = encoded[cursor.index + 1]
                    // The same round schedule as the basic received event: 16 rounds starting at
                    // 58224, lowered by 40503 after each round.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val roundStep = decodeSeed + 75
                        decodeParity = roundStep % 128
                        val roundParity = roundStep % 2
                        val right = block[1]
                        val left = block[0]
                        // Mix for the right-half update, built from the left half, the round value
                        // and the masked cipherKey1.
                        val leftMix = (left.code + sum) xor ((left.code shl 4) +
                                (cipherKey1.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                        val leftShift = left.code ushr 5
                        val leftKey = cipherKey2
                        val newRight = try {
                            // The arguments are filled from last to first; in order they are the
                            // right half, the mix, the shift and the key.
                            val args = arrayOfNulls<Any>(4)
                            args[3] = leftKey.code
                            args[2] = leftShift
                            args[1] = leftMix
                            args[0] = right.code
                            var method = support.MethodCache.cached(-20413153)
                            if (method == null) {
                                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val nameOffset = 36 - keyTimeout.compareTo(0L)
                                val uptime = SystemClock.elapsedRealtime()
                                val nameLength = 696 - uptime.compareTo(0L)
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val nameKey = (packedPosition.compareTo(0L) + 10529).toChar()
                                val nameByte: Byte = 0
                                val nameRest: Byte = nameByte
                                method = support.MethodCache.load(nameOffset, nameLength, nameKey, 436327759, false,
                                        buildName(nameByte, nameRest, nameRest),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The right half must be updated before the left-half mix reads it.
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
                            var method = support.MethodCache.cached(-20413153)
                            if (method == null) {
                                val nameOffset = KeyEvent.keyCodeFromString("") + 35
                                val nameLength = 694 - ImageFormat.getBitsPerPixel(0)
                                val nameKey = (Color.green(0) + 10528).toChar()
                                val nameByte: Byte = 0
                                val nameRest: Byte = nameByte
                                method = support.MethodCache.load(nameOffset, nameLength, nameKey, 436327759, false,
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
                    // Stores the block back at the two positions it came from.
                    decoded[cursor.index] = block[0]
                    decoded[cursor.index + 1] = block[1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = support.MethodCache.cached(180711233)
                        if (method == null) {
                            val nameOffset = TextUtils.lastIndexOf("", '0') + 26
                            val nameLength = (ViewConfiguration.getScrollBarSize() shr 8) + 1809
                            val nameKey = ExpandableListView.getPackedPositionType(0L).toChar()
                            val nameByte: Byte = 1
                            val nameRest = (nameByte - 1).toByte()
                            method = support.MethodCache.load(nameOffset, nameLength, nameKey, -301187311, false,
                                    buildName(nameByte, nameRest, nameRest),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars form the result.
                out[0] = String(decoded, 0, length)
            }

            // Builds a reflective method name from the name byte table.
            private fun buildName(start: Byte, size: Byte, offset: Byte): String {
                // The first byte is start + 98, and each later byte adds the next table entry.
                var value = start + 98
                val source = nameBytes
                // The output has size*3 + 1 bytes.
                val length = size * 3 + 1
                // Table reading starts at offset*2 + 4.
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

        /**
         * Three decoded entries, then literal category, interaction type, constructor strings and
         * versions.
         */
        init {
            rawAttributes["catalogEventName"] = "remote_push_notification_no_category_clicked"
            rawAttributes["catalogName"] = "creditwise_mobile"
            rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"
            val pushMap = rawAttributes
            val pushMask = Color.red(0).toByte()
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val pushStart = 1995263699 + (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val pushDelta = ((if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 1).toShort()
            val pushStep = KeyEvent.keyCodeFromString("") - 1965515736
            val pointLength = PointF.length(0.0f, 0.0f)
            val pushCount = -124 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
            val pushOut = arrayOfNulls<Any>(1)
            // Five numeric inputs: mask, start index, delta, step and count. A helper derives the
            // length from count and lengthKey.
            decodeString(pushMask, pushStart, pushDelta, pushStep, pushCount, pushOut)
            pushMap[(pushOut[0] as String).intern()] = "push_notification"
            val lobMap = rawAttributes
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
            val cardMap = rawAttributes
            val cardMask = View.resolveSizeAndState(0, 0, 0).toByte()
            val cardStart = 1995263719 - View.combineMeasuredStates(0, 0)
            val cardDelta = (ViewConfiguration.getScrollBarSize() shr 8).toShort()
            val cardStep = -1965515729 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val cardCount = TextUtils.indexOf("", "", 0) - 124
            val cardOut = arrayOfNulls<Any>(1)
            decodeString(cardMask, cardStart, cardDelta, cardStep, cardCount, cardOut)
            cardMap[(cardOut[0] as String).intern()] = "card"
            rawAttributes["featureNameGroup"] = "Alerts and Notifications"
            val featureMap = rawAttributes
            val featureMask = View.resolveSize(0, 0).toByte()
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val featureStart = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 1995263732
            val featureDelta = (android.os.Process.getGidForName("") + 1).toShort()
            val featureStep = (android.os.Process.myTid() shr 22) - 1965515735
            val featureCount = -124 - KeyEvent.getDeadChar(0, 0)
            val featureOut = arrayOfNulls<Any>(1)
            decodeString(featureMask, featureStart, featureDelta, featureStep, featureCount, featureOut)
            featureMap[(featureOut[0] as String).intern()] = "Remote Notifications"
            rawAttributes["featureState"] = "interim"
            // The category is the literal "no category", as in the other no-category events.
            rawAttributes["pushNotificationCategory"] = "no category"
            rawAttributes["pushNotificationInteractionType"] = "clicked"
            rawAttributes["pushNotificationSystem"] = "messagehub"
            rawAttributes["pushNotificationDescription"] = description
            rawAttributes["pushNotificationActionButtonName"] = actionButtonName
            rawAttributes["pushNotificationActionButtonAction"] = actionButtonAction
            rawAttributes["messagehubMessageTypeCode"] = messagehubMessageTypeCode
            rawAttributes["messagehubAlertTrackingId"] = messagehubAlertTrackingId
            rawAttributes["udoVersion"] = "1.14.0"
            rawAttributes["tagCatalogVersion"] = "1.1.0"
        }

        /**
         * Counter updates on the identity path; other types return false and the same class
         * compares attributes.
         */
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

        /**
         * Hashes attributes between two counter updates.
         */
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
            /**
             * The keys and table entries are stored xored with MASK, and the code xors them with
             * MASK again at each read.
             */
            private const val MASK = 0x386a4e3d0bf406c7L

            /**
             * Read only when the byte table is null; lengths and values then come from this short
             * table.
             */
            private var encodedShorts: ShortArray? = null
            private val nameBytes: ByteArray? = byteArrayOf()

            // Counters mixed into the control flow checks.
            private var flowState: Int = 0
            private var flowSeed: Int = 1
            private var checkState: Int = 0
            private var checkSeed: Int = 1

            /**
             * indexKey, lengthKey and stepKey are each combined with MASK or passed to helpers;
             * none is reassigned in this class.
             */
            private var indexKey: Int = -2098808853
            private var lengthKey: Int = 200541884
            private var stepKey: Int = 2127782650
            private var encodedBytes: ByteArray? = byteArrayOf()

            // Rebuilds a string from the encoded tables and writes it to out[0];
            // helper methods are resolved by id through MediaBrowserCompat.
            private fun decodeString(mask: Byte, start: Int, delta: Short, step: Int, count: Int, out: Array<Any?>) {
                // The parcel holds the running decode state in its fields: a table position that
                // counts down, a loop counter and the last char produced.
                val parcel = ICustomTabsCallback_Parcel()
                val builder = StringBuilder()
                val countKey = lengthKey
                // The labelled run block evaluates to a Throwable only on failure. Each catch
                // hands its exception out through return@block, while success returns from the
                // function inside the block, so the code after the block only rethrows.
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
                    // A helper result of -1 means the length is read from the tables instead.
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
                            // Length from the byte table: the entry at the helper-given position
                            // and lengthKey, each unmasked, are summed and cut to a byte.
                            length = ((bytes!![position].toLong() xor MASK).toInt().toByte()
                                    + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                        } else {
                            // Short-table fallback: the same computation with the entry at start
                            // plus the unmasked index key, cut to a short.
                            length = ((encodedShorts!![start + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                                .toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                        }
                    }
                    // A zero or negative length skips decoding, leaving an empty string.
                    if (length > 0) {
                        // Reading starts at start + length - 2 plus the unmasked index key, and
                        // then walks backwards.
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
                        // The step helper receives the parcel, the step, the step key and the
                        // builder. The code then appends the parcel's current char to the returned
                        // builder and records it as the previous char.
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
                        // Builds an unmasked copy of the byte table, but the loop below reads
                        // encodedBytes directly and unmasks each entry itself.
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
                        // The counter starts at 1 because one char is already appended, so the
                        // builder ends up with length chars.
                        parcel.ICustomTabsCallback = 1
                        while (parcel.ICustomTabsCallback < length) {
                            if (useBytes != 0) {
                                // Next char = previous char + ((table value + delta) xor mask).
                                // For previous 'a' (97), value 2, delta 1 and mask 0, the sum is
                                // 3, giving 'd' (100).
                                val value = (encodedBytes!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toByte()
                                parcel.ICustomTabsCallbackStub =
                                    (parcel.a.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                            } else {
                                // The short-table variant of the same running-sum step.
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
                // Only failures reach this point; the reflective wrapper's cause is rethrown when
                // present.
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }

            // Builds the name of a helper method from the name table.
            private fun decodeName(offset: Byte, base: Short, count: Int): String {
                val source = nameBytes
                // The first byte is 111 - base, and each later byte adds the next table entry.
                var value = 111 - base
                // index starts at 3 - offset*2 and is incremented before each read.
                var index = 3 - offset * 2
                // The output has count*2 + 1 bytes.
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

        /**
         * Four decoded entries, then literals, constructor strings and versions.
         */
        init {
            rawAttributes["catalogEventName"] = "remote_push_notification_no_category_expanded"
            rawAttributes["catalogName"] = "creditwise_mobile"
            rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"

            val firstMap = rawAttributes
            val firstShift = -1237292773 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val firstInput = charArrayOf()
            val maxVolume = AudioTrack.getMaxVolume()
            val firstMask = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val firstTable = charArrayOf()
            val firstState = charArrayOf()
            val firstResult = arrayOfNulls<Any>(1)
            // Each call passes shift, input, mask, table and state arrays; the decoder copies
            // table and state before changing them.
            decryptString(firstShift, firstInput, firstMask, firstTable, firstState, firstResult)
            firstMap[(firstResult[0] as String).intern()] = "push_notification"

            val secondMap = rawAttributes
            val secondShift = TextUtils.lastIndexOf("", '0', 0, 0) + 1
            val secondInput = charArrayOf()
            val secondMask = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val secondTable = charArrayOf()
            val secondState = charArrayOf()
            val secondResult = arrayOfNulls<Any>(1)
            decryptString(secondShift, secondInput, secondMask, secondTable, secondState, secondResult)
            secondMap["lobIdentifier"] = (secondResult[0] as String).intern()

            val thirdMap = rawAttributes
            val thirdShift = KeyEvent.getDeadChar(0, 0)
            val thirdInput = charArrayOf()
            val thirdMask = (ImageFormat.getBitsPerPixel(0) + 4755).toChar()
            val thirdTable = charArrayOf()
            val thirdState = charArrayOf()
            val thirdResult = arrayOfNulls<Any>(1)
            decryptString(thirdShift, thirdInput, thirdMask, thirdTable, thirdState, thirdResult)
            thirdMap[(thirdResult[0] as String).intern()] = "card"

            rawAttributes["featureNameGroup"] = "Alerts and Notifications"

            val fourthMap = rawAttributes
            val fourthShift = View.resolveSizeAndState(0, 0, 0) + 1360920282
            val fourthInput = charArrayOf()
            val fourthMask = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val fourthTable = charArrayOf()
            val fourthState = charArrayOf()
            val fourthResult = arrayOfNulls<Any>(1)
            decryptString(fourthShift, fourthInput, fourthMask, fourthTable, fourthState, fourthResult)
            fourthMap[(fourthResult[0] as String).intern()] = "Remote Notifications"

            rawAttributes["featureState"] = "interim"
            rawAttributes["pushNotificationCategory"] = "no category"
            rawAttributes["pushNotificationInteractionType"] = "expanded"
            rawAttributes["pushNotificationSystem"] = "messagehub"
            rawAttributes["pushNotificationDescription"] = description
            rawAttributes["messagehubMessageTypeCode"] = messagetypeCode
            rawAttributes["messagehubAlertTrackingId"] = alertTrackingId
            rawAttributes["udoVersion"] = "1.14.0"
            rawAttributes["tagCatalogVersion"] = "1.1.0"
        }

        /**
         * Steps the counters; a different instance of the same class is compared by attributes.
         */
        public override fun equals(other: Any?): Boolean {
            val zero = 2 % 2
            val step = stateA + 89
            var next = step % 128
            stateB = next
            val parity = step % 2
            if (this === other) {
                return true
            }

            // Other types return false after one more counter step.
            if (other !is RemotePushNotificationNoCategoryExpanded) {
                next += 5
                stateA = next % 128
                val falseParity = next % 2
                return false
            }

            return attributes == other.attributes
        }

        /**
         * Hashes rawAttributes, while equals compares attributes.
         */
        public override fun hashCode(): Int {
            val zero = 2 % 2
            val step = stateB + 81
            stateA = step % 128
            val parity = step % 2
            val map = rawAttributes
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

            /**
             * seedLong, seedInt and seedChar are fixed terms mixed into each output char; none is
             * reassigned in this class.
             */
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
                // The parcel carries the position and a helper-produced char; this method
                // increments the position itself.
                val parcel = ICustomTabsService_Parcel()
                val stateLength = state.size
                val stateCopy = CharArray(stateLength)
                val tableLength = table.size
                val tableCopy = CharArray(tableLength)
                // Copies the inputs, so the caller's arrays stay unchanged.
                System.arraycopy(state, 0, stateCopy, 0, stateLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                // mask is xored into stateCopy[0], and shift, narrowed to a char, is added to
                // tableCopy[2].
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
                        // The first lookup returns the table index for this position.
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
                        // The second lookup returns the index where both copies are updated.
                        secondIndex = (secondLookup as Method).invoke(null, parcel) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // position % 4 picks the weighted state char, so stateCopy needs at least four
                    // entries.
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

                    // Updates both arrays at secondIndex, with the helper char and the parcel's
                    // char.
                    tableCopy[secondIndex] = mixedChar
                    stateCopy[secondIndex] = parcel.ArtificialStackFrames
                    val position = parcel.CoroutineDebuggingKt
                    val inputChar = input[parcel.CoroutineDebuggingKt]
                    // The output is the updated state char xor the input char xor three fixed
                    // terms, cut to 16 bits.
                    output[position] = (stateCopy[secondIndex].code.toLong()
                            xor inputChar.code.toLong()
                            xor (seedLong xor 0xE14DFB12E767BAA0uL.toLong())
                            xor (seedInt.toLong() xor 0xE14DFB12E767BAA0uL.toLong()).toInt().toLong()
                            xor (seedChar.code.toLong() xor 0xE14DFB12E767BAA0uL.toLong()).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    // Advances after every helper has run for this char.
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
                // The output has count*3 + 1 bytes.
                val length = count * 3 + 1
                // The first byte is 69 - offset, and each later byte adds the next table entry.
                var value = 69 - offset
                // Table reading starts at start*2 + 4.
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

        /**
         * Plain public properties with getters and setters; init does not read them.
         */
        public var abTestings: List<AbTesting> = listOf()

        public var uiFeatures: List<UiFeatures> = listOf()

        public var notifications: List<Notification> = listOf()

        /**
         * Four decoded entries, then literals, constructor strings and versions.
         */
        init {
            this.rawAttributes["catalogEventName"] = "remote_push_notification_no_category_received"
            this.rawAttributes["catalogName"] = "creditwise_mobile"
            this.rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"
            val firstKey = arrayOfNulls<Any>(1)
            // The first argument is the per-position flags, the second whether to reverse, and the
            // third the offset, length, shift and rotation params.
            decryptString(byteArrayOf(), true, intArrayOf(), firstKey)
            this.rawAttributes[(firstKey[0] as String).intern()] = "push_notification"
            val lobValue = arrayOfNulls<Any>(1)
            decryptString(byteArrayOf(1, 0, 0, 0, 0, 1, 1, 1, 1, 1), false, intArrayOf(), lobValue)
            this.rawAttributes["lobIdentifier"] = (lobValue[0] as String).intern()
            val secondKey = arrayOfNulls<Any>(1)
            decryptString(byteArrayOf(), true, intArrayOf(), secondKey)
            this.rawAttributes[(secondKey[0] as String).intern()] = "card"
            this.rawAttributes["featureNameGroup"] = "Alerts and Notifications"
            val thirdKey = arrayOfNulls<Any>(1)
            decryptString(byteArrayOf(0, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0), false, intArrayOf(), thirdKey)
            this.rawAttributes[(thirdKey[0] as String).intern()] = "Remote Notifications"
            this.rawAttributes["featureState"] = "interim"
            this.rawAttributes["pushNotificationCategory"] = "no category"
            this.rawAttributes["pushNotificationInteractionType"] = "received"
            this.rawAttributes["pushNotificationSystem"] = "messagehub"
            this.rawAttributes["pushNotificationDescription"] = pushNotificationDescription
            this.rawAttributes["messagehubMessageTypeCode"] = messagehubMessageTypeCode
            this.rawAttributes["messagehubAlertTrackingId"] = messagehubAlertTrackingId
            this.rawAttributes["udoVersion"] = "1.14.0"
            this.rawAttributes["tagCatalogVersion"] = "1.1.0"
        }

        /**
         * Counter steps on the identity and type paths; the same class compares attributes.
         */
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

        /**
         * Hashes attributes around a counter update.
         */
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

        /**
         * A private companion, so its decoder is visible only inside this class.
         */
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
                // IconCompatParcelizer serves as the index holder; its ArtificialStackFrames field
                // is the loop index shared with the advance helper.
                val state = IconCompatParcelizer()
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source = encodedChars
                // Maps each table char through a helper into a new array.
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
                // Copies the slice from offset, length chars long; offset + length must fit in the
                // table.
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
                    // The loop ends when the index reaches length. The advance helper moves it, so
                    // mixed replaces result only after every position is handled.
                    while (true) {
                        if (state.ArtificialStackFrames >= length) {
                            result = mixed
                            break
                        }
                        // A flag of 1 picks the first helper; other values pick the second. Both
                        // receive the previous output char.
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
                        // The char just produced feeds the next position as the previous char.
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
                        // Left rotation: with length 6 and rotation 2, "abcdef" becomes "cdefab".
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, result, split, rotation)
                        System.arraycopy(copy, rotation, result, 0, split)
                    }
                }
                // Reverses into a new buffer.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.ArtificialStackFrames = 0
                    while (state.ArtificialStackFrames < length) {
                        reversed[state.ArtificialStackFrames] = result[length - state.ArtificialStackFrames - 1]
                        state.ArtificialStackFrames++
                    }
                    result = reversed
                }
                // Subtracts params[2] from each char, starting from the chosen start index.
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
                // The output has 1 - count*2 bytes and stops at index -count*2.
                val doubled = count * 2
                // The first byte is 106 - base, and each further byte adds the next table entry.
                var value = 106 - base
                // Table reading starts at 4 - start*2.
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
                        // A hibyte of 0 gives each char the unsigned byte value.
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


    /**
     * Tag for a remote push notification without a category that was shown.
     *
     * @param description Push notification description
     * @param messageTypeCode Message hub message type code
     * @param alertTrackingId Message hub alert tracking id
     */
    class RemotePushNotificationNoCategoryShown(
        private val description: String,
        private val messageTypeCode: String,
        private val alertTrackingId: String
    ) : CreditwiseMobileTag() {

        @JvmField
        var abTests: List<AbTesting> = emptyList()

        @JvmField
        var uiFeatures: List<UiFeatures> = emptyList()

        @JvmField
        var notifications: List<Notification> = emptyList()

        /**
         * Four decoded entries, then literals, constructor strings and versions.
         */
        init {
            this.rawAttributes["catalogEventName"] = "remote_push_notification_no_category_shown"
            this.rawAttributes["catalogName"] = "creditwise_mobile"
            this.rawAttributes["schemaName"] = "/schemas/udo_catalog_schema"
            val pushKey = arrayOfNulls<Any>(1)
            // decodeString gets the key stored on the cursor and the encoded chars.
            decodeString(KeyEvent.keyCodeFromString("") + 54851, charArrayOf(), pushKey)
            rawAttributes[(pushKey[0] as String).intern()] = "push_notification"
            val lobIdentifier = arrayOfNulls<Any>(1)
            decodeString(19889 - TextUtils.getOffsetAfter("", 0), charArrayOf(), lobIdentifier)
            rawAttributes["lobIdentifier"] = (lobIdentifier[0] as String).intern()
            val cardKey = arrayOfNulls<Any>(1)
            decodeString(52769 - KeyEvent.keyCodeFromString(""), charArrayOf(), cardKey)
            rawAttributes[(cardKey[0] as String).intern()] = "card"
            this.rawAttributes["featureNameGroup"] = "Alerts and Notifications"
            val featureKey = arrayOfNulls<Any>(1)
            decodeString(13669 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), featureKey)
            rawAttributes[(featureKey[0] as String).intern()] = "Remote Notifications"
            this.rawAttributes["featureState"] = "interim"
            this.rawAttributes["pushNotificationCategory"] = "no category"
            this.rawAttributes["pushNotificationInteractionType"] = "shown"
            this.rawAttributes["pushNotificationSystem"] = "messagehub"
            this.rawAttributes["pushNotificationDescription"] = description
            this.rawAttributes["messagehubMessageTypeCode"] = messageTypeCode
            this.rawAttributes["messagehubAlertTrackingId"] = alertTrackingId
            this.rawAttributes["udoVersion"] = "1.14.0"
            this.rawAttributes["tagCatalogVersion"] = "1.1.0"
        }

        /**
         * Plain identity, type and attribute comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemotePushNotificationNoCategoryShown) return false
            return this.attributes == other.attributes
        }

        /**
         * Consistent with equals, since both use attributes.
         */
        override fun hashCode(): Int {
            return this.attributes.hashCode()
        }

        companion object {

            private val nameTable = byteArrayOf()
            private const val nameBase = 171
            private var decodeStateA = 0
            private var decodeStateB = 1
            /**
             * Combined into each helper code; not reassigned in this class.
             */
            private var decodeKey = 2582171608452971300L

            /**
             * Decodes [chars] with [key] through reflectively resolved helpers and stores the
             * resulting string in the first slot of [result].
             */
            @JvmStatic
            private fun decodeString(key: Int, chars: CharArray, result: Array<Any?>) {
                // The whole body sits in one try, so every failure, reflective or not, goes
                // through the same cause unwrapping.
                try {
                    val cursor = runtime.DecodeCursor()
                    cursor.key = key
                    val length = chars.size
                    val codes = LongArray(length)
                    cursor.index = 0
                    // First pass: map every character to a numeric code.
                    while (cursor.index < chars.size) {
                        // The counter's parity picks how the helper code is reduced: modulo a
                        // value derived from decodeKey, or xor with a masked decodeKey.
                        val step = decodeStateB + 39
                        decodeStateA = step % 128
                        val index = cursor.index
                        val character = chars[cursor.index]
                        if (step % 2 != 0) {
                            var encode = runtime.MethodCache.cached(-685635174)
                            if (encode == null) {
                                encode = runtime.MethodCache.resolve(
                                    37 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 283,
                                    TextUtils.indexOf("", "").toChar(), 871061962, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            val code = (encode as Method).invoke(null, character.code, cursor, cursor) as Long
                            codes[index] = code % (decodeKey % 7182247707012418304L)
                            var advance = runtime.MethodCache.cached(742444722)
                            if (advance == null) {
                                advance = runtime.MethodCache.resolve(
                                    21 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    660 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (23602 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                                    -930504990, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        } else {
                            var encode = runtime.MethodCache.cached(-685635174)
                            if (encode == null) {
                                encode = runtime.MethodCache.resolve(
                                    37 - TextUtils.indexOf("", "", 0),
                                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 283,
                                    (TextUtils.indexOf("", '0') + 1).toChar(), 871061962, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            val code = (encode as Method).invoke(null, character.code, cursor, cursor) as Long
                            codes[index] = code xor (decodeKey xor 0x63ac783c8156cb00L)
                            var advance = runtime.MethodCache.cached(742444722)
                            if (advance == null) {
                                advance = runtime.MethodCache.resolve(
                                    20 - TextUtils.lastIndexOf("", '0'),
                                    661 - SystemClock.elapsedRealtime().compareTo(0L),
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 23601).toChar(),
                                    -930504990, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        }
                    }
                    // Second pass: turn the codes back into characters.
                    val decoded = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < chars.size) {
                        val step = decodeStateA + 93
                        decodeStateB = step % 128
                        // The low 16 bits of each code become the char.
                        decoded[cursor.index] = codes[cursor.index].toInt().toChar()
                        if (step % 2 == 0) {
                            var advance = runtime.MethodCache.cached(742444722)
                            if (advance == null) {
                                advance = runtime.MethodCache.resolve(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 21,
                                    KeyEvent.getDeadChar(0, 0) + 660,
                                    (23601 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                    -930504990, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                            throw NullPointerException()
                        }
                        var advance = runtime.MethodCache.cached(742444722)
                        if (advance == null) {
                            advance = runtime.MethodCache.resolve(
                                22 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                661 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                (23601 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                -930504990, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    }
                    // Stored in the first slot of the result array.
                    result[0] = String(decoded)
                } catch (failure: Throwable) {
                    // Reflective calls wrap the real failure; rethrow the underlying cause.
                    throw failure.cause ?: failure
                }
            }

            /**
             * Builds the name of a reflectively resolved helper from [nameTable].
             */
            @JvmStatic
            private fun decodeName(tableOffset: Int, halfLength: Byte, firstValue: Byte): String {
                val table = nameTable
                // Table reading starts at tableOffset*4 + 4.
                var tableIndex = tableOffset * 4 + 4
                // The first byte is firstValue*3 + 100, and each further byte subtracts the next
                // table entry.
                var value = firstValue * 3 + 100
                // The output has halfLength*2 + 1 bytes.
                val lastIndex = halfLength * 2
                val bytes = ByteArray(lastIndex + 1)
                var position = 0
                if (table == null) {
                    value = tableIndex + -lastIndex
                    tableIndex++
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == lastIndex) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    position++
                    value += -table[tableIndex]
                    tableIndex++
                }
            }
        }
    }
}
