/*
 * Builds analytics Event objects for profile deletion outcomes, a skipped or failed step, a
 * missing active profile, collapsed profiles and rejected JS bridge messages. Each nested object's
 * createEvent decodes its own event name and hands it to Companion.newEvent, which decodes a
 * shared prefix, joins it to the name and has dispatch build a MutableEvent from the result.
 * Companion.createEvent then copies an event into a MutableEvent, adds one decoded attribute pair
 * and freezes it. An instance builds five of these events once, at construction, while the static
 * factories build a fresh event on each call and add one caller-supplied attribute. Every decode
 * helper is a static method resolved through MethodCache by an integer id and run by reflection,
 * and the companion and each nested object keep their own key values and small counters that the
 * calls update.
 */
package com.velberen.android.identity.fixup.cic.analytics

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.dispatch as dispatchMutableEvent
import com.velberen.android.identity.events.extensions.setStringAttribute
import com.velberen.android.identity.events.extensions.toImmutableEvent
import java.lang.reflect.Method
import kotlin.jvm.internal.Intrinsics
import support.BlockCipherState
import support.CharChainState
import support.IndexState
import support.KeyedCharState
import support.LengthIndexState
import support.MethodCache
import support.SeededIndexState

// Float comparison as the bytecode does it: 1, 0 or -1 (NaN gives -1)
private fun compareFloat(value: Float, other: Float): Int =
  if (value > other) 1 else if (value == other) 0 else -1

/**
 * Property initialisers run in declaration order when an instance is constructed, so five events
 * are built up front. Reading a property returns the stored event; skippedStateEvent also returns
 * a stored value, reached through invokeIndexed.
 */
class CicEvents {
  /**
   * Takes the event from State.SuccessActiveProfileDeleted and passes it through the companion's
   * createEvent, which adds the shared attribute pair. The first use of that nested object runs
   * its init, so its key is set before its decode runs.
   */
  val activeProfileDeletedEvent: Event = createEvent(State.SuccessActiveProfileDeleted.createEvent())
    get() {
      2 % 2
      // Both counter updates start from the same snapshot of counterA, and the second overwrites
      // the first. counterB therefore ends as (counterA + 75) % 128; for example, a counterA of 60
      // gives 135 % 128 = 7.
      val start = counterA
      val first = start + 27
      counterB = first % 128
      first % 2
      val event = field
      val second = start + 75
      counterB = second % 128
      if (second % 2 == 0) {
        throw NullPointerException()
      }
      return event
    }

  /**
   * Built the same way from State.SuccessOtherProfilesDeleted, whose name comes from that object's
   * 16-round block decode.
   */
  val otherProfilesEvent: Event = createEvent(State.SuccessOtherProfilesDeleted.createEvent())
    get() {
      2 % 2
      // counterB becomes (counterA + 37) % 128, which stays in 0..127 because the counters start
      // non-negative and only have positive constants added.
      val next = counterA + 37
      counterB = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return field
    }

  /**
   * Private, so outside code reaches it only through skippedStateEvent, which routes the read
   * through invokeIndexed and skippedEventOf.
   */
  private val skippedEvent: Event = createEvent(State.Skipped.createEvent())

  /**
   * Built from State.Failed. Unlike the other getters, which write only counterB, this getter also
   * writes counterA.
   */
  val failedEvent: Event = createEvent(State.Failed.createEvent())
    get() {
      2 % 2
      val next = counterA + 115
      var reduced = next % 128
      counterB = reduced
      val parity = next % 2
      val event = field
      if (parity == 0) {
        1 / 0
      }
      // reduced is the value just stored in counterB, so counterA becomes (counterB + 115) % 128.
      // With counterA at 10, counterB = 125 and counterA = 240 % 128 = 112.
      reduced += 115
      counterA = reduced % 128
      if (reduced % 2 != 0) {
        3 / 0
      }
      return event
    }

  /**
   * Built from Error.ActiveProfileMissing, whose decode reads characters from its keyChars table
   * starting at an offset.
   */
  val missingEvent: Event = createEvent(Error.ActiveProfileMissing.createEvent())
    get() {
      2 % 2
      val next = counterA + 43
      counterB = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return field
    }

  /**
   * This property has no backing field, so each read calls invokeIndexed with this instance.
   * invokeIndexed ignores its three integer arguments, so a read that returns gives this
   * instance's skippedEvent.
   */
  val skippedStateEvent: Event
    get() = invokeIndexed(arrayOf<Any?>(this), 1469194311, -1469194311, System.identityHashCode(this)) as Event

  /**
   * State here is shared by all instances and by every factory call. It holds the key seed used by
   * decode, the tables and masked constants used by decodePrefix, and the counters that each entry
   * point advances modulo 128.
   */
  companion object {
    /**
     * Set by initKey during companion init. decode XORs it with a fixed 64-bit mask for
     * KeyedCharState.prepare and also passes the unmasked value to the per-character helper.
     */
    private var keyStreamSeed: Long = 0
    /**
     * Read only by methodName. With the arguments passed in this file, methodName builds a
     * one-byte name and never indexes into this array.
     */
    private val nameBytes = byteArrayOf()
    /**
     * decode uses only its low two bits: 61 and 3 gives 1, the first argument to methodName for
     * the advance helper.
     */
    private val nameSeed: Int = 61
    /**
     * loopA and loopB take turns: each step stores (the other + a constant) % 128, so both stay in
     * 0..127.
     */
    private var loopA = 0
    private var loopB = 1
    /**
     * Advanced by the instance getters and by most companion entry points. Each update reduces
     * modulo 128, and later branches use only the parity of these sums.
     */
    private var counterA = 0
    private var counterB = 1

    /**
     * decodePrefix reads this short table only on the paths where cipherBytes is null; there each
     * entry is unmasked with the shared 64-bit constant and truncated to a short.
     */
    private var cipherShorts: ShortArray? = null
    /**
     * decodePrefix negates element 3 to form the first argument for prefixMethodName, so a helper
     * load needs this array to hold at least four bytes.
     */
    private val prefixNameBytes = byteArrayOf()
    private val prefixNameSeed: Int = 85
    /**
     * Prefix-side counters, used by buildEvent, newEvent and decodePrefix in the same modulo-128
     * way as the companion counters above.
     */
    private var prefixLoopA = 0
    private var prefixLoopB = 1
    private var prefixCounterA = 0
    private var prefixCounterB = 1
    /**
     * cipherOffset, cipherBase and cipherStep are stored masked. Each direct use XORs with the
     * 64-bit constant 0x386a4e3d0bf406c7 and truncates to Int, while some calls hand the raw value
     * to a reflected helper.
     */
    private val cipherOffset = -613703216
    private val cipherBase = 200541835
    private val cipherStep = -1809215337
    /**
     * The primary table for decodePrefix. When it is non-null, each entry is XORed with the same
     * 64-bit constant and truncated to a byte before use.
     */
    private val cipherBytes: ByteArray? = byteArrayOf()

    /**
     * initKey runs first, so keyStreamSeed holds its value before any decode. The companion
     * initialises with the outer class, so this runs before the instance property initialisers
     * call createEvent.
     */
    init {
      initKey()
      View.resolveSize(0, 0)
      AndroidCharacter.getMirror('0')
      // Leaves counterA at (counterB + 25) % 128, which is 26 when counterB still holds its
      // initial 1.
      val next = counterB + 25
      counterA = next % 128
      next % 2
    }

    @JvmStatic
    fun profilesCollapsed(count: Int): Event {
      2 % 2
      val next = counterA + 73
      counterB = next % 128
      // With this id pair, dispatch receives the Event in args[0], and its result is cast to
      // MutableEvent. The last argument is the wall-clock time in milliseconds truncated to Int.
      val builder = dispatchMutableEvent(arrayOf<Any?>(CicEvents.Action.ProfilesCollapsed.createEvent()),
          -1242765862, 1242765862, System.currentTimeMillis().toInt()) as MutableEvent
      val key = arrayOfNulls<Any>(1)
      // decode returns the attribute key in key[0]; intern() makes equal names share one String
      // instance.
      decode(KeyEvent.keyCodeFromString(""), charArrayOf(), key)
      builder.setStringAttribute((key[0] as String).intern(), count.toString())
      // The event frozen here is only an intermediate, because createEvent turns it back into a
      // MutableEvent to add the shared pair.
      val event = createEvent(builder.toImmutableEvent())
      if (next % 2 == 0) {
        1 / 0
      }
      return event
    }

    @JvmStatic
    fun invalidJsBridgeMessage(message: String): Event {
      2 % 2
      val next = counterB + 59
      counterA = next % 128
      // Throws before any event work if a Java caller passes null, since the Kotlin type alone
      // cannot stop that.
      Intrinsics.checkNotNullParameter(message, "")
      val builder = dispatchMutableEvent(arrayOf<Any?>(CicEvents.Error.InvalidJsBridgeMessage.createEvent()),
          -1242765862, 1242765862, System.currentTimeMillis().toInt()) as MutableEvent
      // AudioTrack.getMaxVolume() reports 1.0. The odd branch then yields -1 - 0 = -1 and the even
      // branch 1 - 1 = 0, so the decoded key depends on whether counterB + 59 is odd.
      val maxVolume = AudioTrack.getMaxVolume()
      val seed = if (next % 2 != 0) {
        -1 - compareFloat(maxVolume, 1.0f)
      } else {
        compareFloat(maxVolume, 0.0f) - 1
      }
      val key = arrayOfNulls<Any>(1)
      decode(seed, charArrayOf(), key)
      builder.setStringAttribute((key[0] as String).intern(), message)
      return createEvent(builder.toImmutableEvent())
    }

    @JvmStatic
    fun companionInstance(): Companion {
      2 % 2
      val next = counterB + 3
      counterA = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
      return this
    }

    // Adds the common key pair to the given event
    private fun createEvent(event: Event): Event {
      2 % 2
      val next = counterA + 61
      counterB = next % 128
      // dispatch, called with the same id pair as in the factories, turns the incoming Event into
      // a MutableEvent. The attribute is set on that object, and its frozen form from
      // toImmutableEvent is returned.
      val builder = dispatchMutableEvent(arrayOf<Any?>(event), -1242765862, 1242765862,
          System.currentTimeMillis().toInt()) as MutableEvent
      // MeasureSpec.getSize keeps the low 30 bits, so it returns its 1 or 0 argument unchanged.
      // The key seed is 1 when counterA + 61 is even and 0 when it is odd; a counterA of 3 gives
      // 64, which is even, so the seed is 1.
      val keySeed = View.MeasureSpec.getSize(if (next % 2 == 0) 1 else 0)
      val keyOut = arrayOfNulls<Any>(1)
      decode(keySeed, charArrayOf(), keyOut)
      val key = (keyOut[0] as String).intern()
      // The value seed is the sign of the packed position for group 0, taken from Long.compareTo
      // as -1, 0 or 1.
      val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
      val valueOut = arrayOfNulls<Any>(1)
      decode(groupPosition.compareTo(0L), charArrayOf(), valueOut)
      // Both key and value are interned, so every event built here shares the same two String
      // instances.
      builder.setStringAttribute(key, (valueOut[0] as String).intern())
      return builder.toImmutableEvent()
    }

    @JvmStatic
    fun invokeIndexed(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
      return skippedEventOf(args)
    }

    /**
     * Reads the private skippedEvent of the instance in args[0]. counterA ends at (counterB + 85)
     * % 128 because the second assignment overwrites the first.
     */
    private fun skippedEventOf(args: Array<Any?>): Any? {
      val events = args[0] as CicEvents
      2 % 2
      val start = counterB
      val first = start + 117
      counterA = first % 128
      first % 2
      val event = events.skippedEvent
      val second = start + 85
      counterA = second % 128
      if (second % 2 != 0) {
        throw NullPointerException()
      }
      return event
    }

    // Decodes an obfuscated string into out[0]
    private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
      2 % 2
      // The loop index and output offset live in state rather than in locals because the reflected
      // helpers receive state.
      val state = KeyedCharState()
      // prepare returns the working char buffer. Its first four chars act as a repeating mask, and
      // the decoded text starts at index 4.
      val buffer = KeyedCharState.prepare(keyStreamSeed xor 0xfd7ea5f3076c89feUL.toLong(), chars, seed)
      state.index = 4
      // state.index is never incremented in this loop. The loop ends only once the second
      // reflected call, which receives state, has moved it to buffer.size or beyond.
      while (state.index < buffer.size) {
        val step = loopA + 71
        loopB = step % 128
        step % 2
        // offset is the position in the output text, so buffer index 4 is output position 0 and
        // index 9 is position 5.
        state.offset = state.index - 4
        val position = state.index
        // Each encoded char is XORed with buffer[index % 4]; for index 9, that is buffer[1].
        val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
        val offset = state.offset.toLong()
        val key = keyStreamSeed
        val decoded = try {
          // lookup returns the helper Method stored under this id, or null. On null, the helper is
          // loaded from the values computed below and used for this call.
          var method = MethodCache.lookup(-2017583314)
          if (method == null) {
            // View.resolveSizeAndState(0, 0, 0) returns 0, so the length argument is 25.
            // complexToFraction of 0 is 0.0, giving an offset of 1834. A positive elapsedRealtime
            // gives the key char 38002.
            val nameLength = 25 - View.resolveSizeAndState(0, 0, 0)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val nameOffset = 1834 - compareFloat(fraction, 0.0f)
            val elapsed = SystemClock.elapsedRealtime()
            val nameKey = (38003 - elapsed.compareTo(0L)).toChar()
            val first: Byte = 0
            val second: Byte = first
            // The Class array must match the three Long arguments passed to invoke, or reflection
            // fails to find or call the method.
            method = MethodCache.load(nameLength, nameOffset, nameKey, 1668763518, false,
                methodName(first, second, second.toInt()),
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
          }
          (method as Method).invoke(null, mixed, offset, key) as Char
        } catch (e: Throwable) {
          // Reflection wraps exceptions thrown by the helper in InvocationTargetException, so the
          // cause is rethrown when present and the caller sees the helper's own exception.
          throw e.cause ?: e
        }
        // Writing in place never touches indices 0..3 because the loop starts at 4, so the mask
        // chars read for later positions stay unchanged.
        buffer[position] = decoded
        try {
          var method = MethodCache.lookup(1673083216)
          if (method == null) {
            val nameLength = TextUtils.indexOf("", '0', 0, 0) + 32
            val nameOffset = 436 - Color.green(0)
            val nameKey = (31774 - TextUtils.indexOf("", "", 0, 0)).toChar()
            // 3 and nameSeed (61) is 1, and second becomes 0, which keeps the generated name one
            // byte long.
            val first = (3 and nameSeed).toByte()
            val second = (first - 1).toByte()
            method = MethodCache.load(nameLength, nameOffset, nameKey, -2022676224, false,
                methodName(first, second, second.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Drops the four mask chars, so a 10-char buffer yields a 6-char string.
      val result = String(buffer, 4, buffer.size - 4)
      val step = loopB + 27
      loopA = step % 128
      step % 2
      out[0] = result
    }

    internal fun initKey() {
      keyStreamSeed = -1832697358350510460L
    }

    /**
     * Builds a Latin-1 string of 1 - 4 * second bytes. It starts from 120 - 2 * first and
     * subtracts successive nameBytes entries read after position 3 - 2 * third. With second 0, as
     * every caller here passes, the loop returns after writing one byte and never indexes the
     * array.
     */
    private fun methodName(first: Byte, second: Byte, third: Int): String {
      var value = 120 - first * 2
      val bytes = nameBytes
      var position = 3 - third * 2
      val last = second * 4
      val result = ByteArray(1 - last)
      val end = 0 - last
      var index: Int
      if (bytes == null) {
        value = -value + end
        index = 0
      } else {
        index = 0
      }
      while (true) {
        position++
        result[index] = value.toByte()
        if (index == end) {
          return String(result, Charsets.ISO_8859_1)
        }
        index++
        value = -bytes[position] + value
      }
    }

    /**
     * Prefixes name with the decoded common prefix and has dispatch, using a second id pair, build
     * a MutableEvent from the joined text.
     */
    private fun buildEvent(name: String): Event {
      2 % 2
      val args = arrayOfNulls<Any>(1)
      // For any window touch slop below 256, shr 8 yields 0, so mask is -6. decodePrefix XORs each
      // char delta with this mask.
      val mask = (-6 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte()
      // getMirror('0') returns '0' unchanged because digits have no mirror form, so start is
      // 794843417 - 48 = 794843369.
      val start = 794843417 - AndroidCharacter.getMirror('0').code
      val length = PointF.length(0.0f, 0.0f)
      // PointF.length(0, 0) is 0, so shift is 0 and adds nothing to each stored delta.
      val shift = compareFloat(length, 0.0f).toShort()
      // resolveOpacity returns its shared value when both arguments are equal, so salt is 0 +
      // 1612868115.
      val salt = Drawable.resolveOpacity(0, 0) + 1612868115
      val elapsedCpuTime = Process.getElapsedCpuTime()
      // lengthSeed is -77 once the process has used any CPU time, and -78 if the reported time is
      // 0.
      val lengthSeed = elapsedCpuTime.compareTo(0L) - 78
      val prefixOut = arrayOfNulls<Any>(1)
      decodePrefix(mask, start, shift, salt, lengthSeed, prefixOut)
      val prefix = (prefixOut[0] as String).intern()
      // The full event name is the prefix immediately followed by name, with no separator.
      args[0] = StringBuilder(prefix).append(name).toString()
      // This id pair differs from the one used in the factories: here args[0] is a String, and the
      // result is still cast to MutableEvent and returned as an Event.
      val event = dispatchMutableEvent(args, 735653486, -735653485,
          System.currentTimeMillis().toInt()) as MutableEvent
      val next = prefixCounterA + 115
      prefixCounterB = next % 128
      next % 2
      return event
    }

    @JvmStatic
    fun newEvent(name: String): Event {
      2 % 2
      val next = prefixCounterB + 7
      prefixCounterA = next % 128
      next % 2
      val event = buildEvent(name)
      val after = prefixCounterA + 9
      prefixCounterB = after % 128
      if (after % 2 == 0) {
        throw NullPointerException()
      }
      return event
    }

    // Decodes the common event name prefix into out[0]
    private fun decodePrefix(mask: Byte, start: Int, shift: Short, salt: Int, lengthSeed: Int, out: Array<Any?>) {
      2 % 2
      // The position, count and the previous and current chars live in state because the reflected
      // append helper receives it.
      val state = CharChainState()
      val builder = StringBuilder()
      val base = cipherBase
      // The first helper maps lengthSeed and the raw cipherBase to the string length. A result of
      // -1 means the length must be read from a table instead.
      var length = try {
        var method = MethodCache.lookup(-1843677316)
        if (method == null) {
          val nameLength = 41 - (ViewConfiguration.getEdgeSlop() shr 16)
          val nameOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1218
          val nameKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
          val first = (-prefixNameBytes[3]).toByte()
          val second = (first + 4).toByte()
          method = MethodCache.load(nameLength, nameOffset, nameKey, 1993533228, false,
              prefixMethodName(first, second.toInt(), (second - 3).toByte().toInt()),
              arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
        }
        (method as Method).invoke(null, lengthSeed, base) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // fromTable is 1 when the length comes from a table. It is also added to the start position
      // below, moving every read one entry further along.
      val fromTable = if (length == -1) 1 else 0
      if (fromTable != 0) {
        // Each table byte is passed through a reflected byte helper into a new array. Only whether
        // bytes ends up null affects which branch reads the length.
        var bytes = cipherBytes
        if (bytes != null) {
          val table = bytes
          val step = prefixLoopA + 37
          prefixLoopB = step % 128
          step % 2
          val size = table.size
          val copy = ByteArray(size)
          for (index in 0 until size) {
            val value = table[index]
            val decoded = try {
              var method = MethodCache.lookup(821933093)
              if (method == null) {
                val nameLength = KeyEvent.normalizeMetaState(0) + 34
                val nameOffset = 1983 - TextUtils.getCapsMode("", 0, 0)
                val nameKey = (AndroidCharacter.getMirror('0').code + 8519).toChar()
                val first = (-prefixNameBytes[3]).toByte()
                val second = (first + 3).toByte()
                method = MethodCache.load(nameLength, nameOffset, nameKey, -734731147, false,
                    prefixMethodName(first, second.toInt(), (second - 2).toByte().toInt()),
                    arrayOf<Class<*>>(Integer.TYPE))
              }
              (method as Method).invoke(null, value.toInt()) as Byte
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            copy[index] = decoded
          }
          bytes = copy
        }
        if (bytes != null) {
          val table = cipherBytes
          val offset = cipherOffset
          // A helper combines start with the raw cipherOffset to give the table index where the
          // length is stored.
          val index = try {
            var method = MethodCache.lookup(-1843677316)
            if (method == null) {
              val nameLength = Drawable.resolveOpacity(0, 0) + 41
              val nameOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1218
              val nameKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
              val first = (-prefixNameBytes[3]).toByte()
              val second = (first + 4).toByte()
              method = MethodCache.load(nameLength, nameOffset, nameKey, 1993533228, false,
                  prefixMethodName(first, second.toInt(), (second - 3).toByte().toInt()),
                  arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
            }
            (method as Method).invoke(null, start, offset) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The table byte and the base are both unmasked with the shared constant, and their sum
          // is truncated to a byte. A sum above 127 therefore wraps negative, and the method
          // returns an empty String.
          length = ((table!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
              (cipherBase.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
        } else {
          // The same derivation from the short table, with the index computed inline as start plus
          // the unmasked offset. Truncating to a short allows lengths up to 32767.
          length = ((cipherShorts!![start + (cipherOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor
              0x386a4e3d0bf406c7L).toInt().toShort() +
              (cipherBase.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
        }
      }
      // A length of zero or less skips all reading, so out[0] gets the empty builder's text.
      if (length > 0) {
        // Later chars are read backwards from this position. With start plus the unmasked offset
        // at 100, a length of 5 and fromTable 0, position is 103, and entries 103 down to 100
        // supply chars 2 to 5.
        state.position = start + length - 2 + (cipherOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt() + fromTable
        val step = cipherStep
        // The helper receives state, salt, the raw cipherStep and builder, and returns a
        // StringBuilder. The first char appended is whatever state.current holds after that call.
        val appended = try {
          var method = MethodCache.lookup(1530849184)
          if (method == null) {
            val nameLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 21
            val elapsed = SystemClock.elapsedRealtime()
            val nameOffset = elapsed.compareTo(0L) + 2042
            val nameKey = (12290 - TextUtils.getTrimmedLength("")).toChar()
            val first = (-prefixNameBytes[3]).toByte()
            val second = (first + 1).toByte()
            method = MethodCache.load(nameLength, nameOffset, nameKey, -1074284560, false,
                prefixMethodName(first, second.toInt(), second.toInt()),
                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java))
          }
          (method as Method).invoke(null, state, salt, step, builder)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        (appended as StringBuilder).append(state.current)
        // Each later char is built from previous, so previous has to be updated after every
        // append.
        state.previous = state.current
        // The masked copy built here only decides fromBytes. The loop below reads cipherBytes or
        // cipherShorts directly and unmasks each entry itself.
        var bytes = cipherBytes
        if (bytes != null) {
          val table = bytes
          val next = prefixLoopB + 113
          prefixLoopA = next % 128
          val size = table.size
          val copy = ByteArray(size)
          var index = if (next % 2 != 0) 1 else 0
          while (index < size) {
            val inner = prefixLoopA + 119
            prefixLoopB = inner % 128
            inner % 2
            copy[index] = (table[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
            index++
          }
          bytes = copy
        }
        // fromBytes is 1 when bytes is non-null and 0 otherwise, choosing between the byte table
        // and the short table.
        val fromBytes = (if (bytes != null) 0 else 1) xor 1
        state.count = 1
        // count starts at 1 because the first char is already appended, so a length of 5 runs this
        // loop for counts 1 to 4.
        while (state.count < length) {
          var next = prefixLoopB
          val inner = next + 109
          prefixLoopA = inner % 128
          inner % 2
          if (fromBytes != 0) {
            next += 99
            prefixLoopA = next % 128
            next % 2
            val value = (cipherBytes!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
            // Each char is the previous char plus the delta (value + shift), truncated to a byte
            // and XORed with mask. For example, previous 65, a delta of 3 and mask -6 give 3 xor
            // -6 = -7, so the next char code is 58.
            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
          } else {
            val value = (cipherShorts!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
            // Same chaining for the short table, with the delta truncated to 16 bits instead of 8
            // before the XOR.
            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
          }
          builder.append(state.current)
          state.previous = state.current
          state.count++
        }
      }
      out[0] = builder.toString()
    }

    /**
     * Builds a Latin-1 helper name of 1 - 2 * third bytes. It starts from 111 - second and
     * subtracts successive prefixNameBytes entries read after position first + 4; the call sites
     * derive all three arguments from element 3 of that array.
     */
    private fun prefixMethodName(first: Byte, second: Int, third: Int): String {
      val bytes = prefixNameBytes
      var value = 111 - second
      val length = 1 - third * 2
      var position = first + 4
      val result = ByteArray(length)
      var index: Int
      if (bytes == null) {
        index = 0
        value = position + -length
      } else {
        index = 0
      }
      while (true) {
        position++
        val nextIndex = index + 1
        result[index] = value.toByte()
        if (nextIndex == length) {
          return String(result, Charsets.ISO_8859_1)
        }
        val step = bytes[position]
        index = nextIndex
        value += -step
      }
    }
  }

  /**
   * Groups the action events. Its counters only take part in its own init arithmetic.
   */
  object Action {
    private var counterA = 0
    private var counterB = 1

    init {
      val start = counterA
      val low = start and 0x1f
      // low + ((start xor 0x1f) or low) equals (start and 0x1f) + (start or 0x1f), which is start
      // + 31. With counterA 0, counterB becomes 31.
      val sum = low + ((start xor 0x1f) or low)
      counterB = sum % 128
      sum % 2
    }

    object ProfilesCollapsed {
      /**
       * Set by initKey in init. decode combines each helper result with this key, either by XOR or
       * by multiplication.
       */
      private var key: Long = 0
      private val nameBytes = byteArrayOf()
      private val nameSeed: Int = 26
      private var loopA = 0
      private var loopB = 1
      private var counterA = 0
      private var counterB = 1

      init {
        initKey()
        val next = counterB + 77
        counterA = next % 128
        next % 2
      }

      @JvmStatic
      fun createEvent(): Event {
        2 % 2
        val next = counterA + 41
        counterB = next % 128
        next % 2
        val companion = CicEvents.companionInstance()
        // Any jump-tap timeout below 65536 ms shifts down to 0, so the seed is 56417.
        val seed = 56417 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val name = arrayOfNulls<Any>(1)
        decode(seed, charArrayOf(), name)
        val event = companion.newEvent((name[0] as String).intern())
        val after = counterA + 19
        counterB = after % 128
        if (after % 2 == 0) {
          75 / 0
        }
        return event
      }

      // Decodes an obfuscated string into out[0]
      private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
        2 % 2
        // SeededIndexState carries the seed and the loop index, which the reflected helpers
        // receive.
        val state = SeededIndexState()
        state.seed = seed
        val length = chars.size
        // The first pass stores one Long per input char, and the second pass narrows them to
        // chars, so the output has exactly chars.size characters.
        val values = LongArray(length)
        state.index = 0
        val start = loopA + 21
        loopB = start % 128
        start % 2
        // state.index moves only through the reflected advance call that receives state; both
        // branches call it before looping again.
        while (state.index < chars.size) {
          val step = loopA + 9
          loopB = step % 128
          val position = state.index
          val symbol = chars[state.index]
          // The parity of loopA + 9 chooses how the helper result is combined with key: on odd, it
          // is XORed with key xor a fixed mask; on even, it is multiplied by key plus a constant,
          // wrapping modulo 2^64.
          if (step % 2 != 0) {
            val decoded = try {
              var method = MethodCache.lookup(-685635174)
              if (method == null) {
                val nameLength = 37 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                method = MethodCache.load(nameLength, 282 - childPosition.compareTo(0L),
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(), 871061962, false, "",
                    arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, symbol.code, state, state) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            values[position] = decoded xor (key xor 0x63ac783c8156cb00L)
            try {
              var method = MethodCache.lookup(742444722)
              if (method == null) {
                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                val nameLength = 21 - groupPosition.compareTo(0L)
                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                val nameOffset = 661 - elapsedNanos.compareTo(0L)
                val maxVolume = AudioTrack.getMaxVolume()
                val nameKey = (23602 - compareFloat(maxVolume, 0.0f)).toChar()
                val first: Byte = 0
                val second: Byte = first
                method = MethodCache.load(nameLength, nameOffset, nameKey, -930504990, false,
                    methodName(first, second, second), arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            continue
          }
          val decoded = try {
            var method = MethodCache.lookup(-685635174)
            if (method == null) {
              val nameLength = 37 - (ViewConfiguration.getWindowTouchSlop() shr 8)
              val nameOffset = -16776933 - Color.rgb(0, 0, 0)
              val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
              method = MethodCache.load(nameLength, nameOffset, (zoomTimeout.compareTo(0L) - 1).toChar(),
                  871061962, false, "", arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, symbol.code, state, state) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Long multiplication overflows silently, so only the low bits of the product survive,
          // and those are the bits the second pass keeps.
          values[position] = decoded * (key + 7182247707012418304L)
          try {
            var method = MethodCache.lookup(742444722)
            if (method == null) {
              val nameLength = 21 - KeyEvent.normalizeMetaState(0)
              val nameOffset = 659 - MotionEvent.axisFromString("")
              val nameKey = (TextUtils.getCapsMode("", 0, 0) + 23601).toChar()
              val first: Byte = 0
              val second: Byte = first
              method = MethodCache.load(nameLength, nameOffset, nameKey, -930504990, false,
                  methodName(first, second, second), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        val result = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
          val step = loopA + 23
          loopB = step % 128
          if (step % 2 == 0) {
            // Only the low 16 bits of each Long survive the toInt and toChar narrowing; 0x10041
            // becomes char 0x41.
            result[state.index] = values[state.index].toInt().toChar()
            try {
              var method = MethodCache.lookup(742444722)
              if (method == null) {
                val nameLength = TextUtils.indexOf("", '0') + 22
                val nameOffset = 660 - TextUtils.indexOf("", "", 0)
                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                val nameKey = (23601 - groupPosition.compareTo(0L)).toChar()
                val first: Byte = 0
                val second: Byte = first
                method = MethodCache.load(nameLength, nameOffset, nameKey, -930504990, false,
                    methodName(first, second, second), arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            20 / 0
            continue
          }
          // Same narrowing as the even branch; afterwards the advance helper moves state.index to
          // the next position.
          result[state.index] = values[state.index].toInt().toChar()
          try {
            var method = MethodCache.lookup(742444722)
            if (method == null) {
              val nameLength = KeyEvent.getDeadChar(0, 0) + 21
              val nameOffset = 708 - AndroidCharacter.getMirror('0').code
              val nameKey = (Color.argb(0, 0, 0, 0) + 23601).toChar()
              val first: Byte = 0
              val second: Byte = first
              method = MethodCache.load(nameLength, nameOffset, nameKey, -930504990, false,
                  methodName(first, second, second), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(result)
      }

      @JvmStatic
      internal fun initKey() {
        // Fixed per object. It runs from init before createEvent can use decode.
        key = 9095038919590071583L
      }

      /**
       * Builds a name of 1 - 3 * third bytes. When nameBytes is present, the first byte is 100 - 4
       * * first and each later byte subtracts the next entry from position 3 * second + 4. With
       * third 0, as every caller here passes, it returns after one byte.
       */
      private fun methodName(first: Byte, second: Byte, third: Byte): String {
        var value = second * 3 + 4
        val bytes = nameBytes
        val start = 100 - first * 4
        val length = 1 - third * 3
        val result = ByteArray(length)
        var position: Int
        var step: Int
        var index: Int
        if (bytes == null) {
          position = value
          step = length
          index = 0
        } else {
          position = value
          value = start
          index = 1
          result[0] = value.toByte()
          if (index == length) {
            return String(result, Charsets.ISO_8859_1)
          }
          step = bytes[position].toInt()
        }
        while (true) {
          value += -step
          position++
          result[index++] = value.toByte()
          if (index == length) {
            break
          }
          step = bytes[position].toInt()
        }
        return String(result, Charsets.ISO_8859_1)
      }
    }
  }

  /**
   * Groups the error events; its counters take part only in its own init arithmetic.
   */
  object Error {
    private var counterA = 1
    private var counterB = 0

    init {
      val start = counterA
      // 2 * (start or 0x79) - (start xor 0x79) equals start + 0x79, so a counterA of 1 gives 122
      // and counterB becomes 122.
      val sum = (((start xor 0x79) or (start and 0x79)) shl 1) - ((start.inv() and 0x79) or (start and 0x79.inv()))
      counterB = sum % 128
      if (sum % 2 != 0) {
        33 / 0
      }
    }

    object ActiveProfileMissing {
      /**
       * Source characters for decode, read at offset plus the output position.
       */
      private var keyChars: CharArray? = null
      private var key: Long = 0
      private val nameBytes = byteArrayOf()
      private val nameSeed: Int = 168
      private var loopA = 0
      private var loopB = 1
      private var counterA = 0
      private var counterB = 1

      init {
        initKeys()
        val next = counterA + 121
        counterB = next % 128
        if (next % 2 == 0) {
          throw NullPointerException()
        }
      }

      @JvmStatic
      fun createEvent(): Event {
        2 % 2
        val next = counterB + 45
        counterA = next % 128
        val parity = next % 2
        val companion = CicEvents.companionInstance()
        // Color.red takes bits 16 to 23 of its argument, so mask is the char with code 0.
        val mask = Color.red(0).toChar()
        // The parity of counterB + 45 chooses between 72 and 22 as the base length. A counterB of
        // 1 gives 46, which is even, so the base is 22.
        val length = (if (parity != 0) 72 else 22) - TextUtils.indexOf("", "")
        val offset = TextUtils.getCapsMode("", 0, 0)
        val name = arrayOfNulls<Any>(1)
        decode(mask, length, offset, name)
        val event = companion.newEvent((name[0] as String).intern())
        val after = counterB + 19
        counterA = after % 128
        if (after % 2 != 0) {
          67 / 0
        }
        return event
      }

      // Decodes an obfuscated string into out[0]
      private fun decode(mask: Char, length: Int, offset: Int, out: Array<Any?>) {
        2 % 2
        val state = IndexState()
        // One Long per output char, filled in the first pass and narrowed to chars in the second.
        val values = LongArray(length)
        state.index = 0
        // state.index is not incremented here; the reflected advance call, which receives state,
        // has to move it past length for the loop to end.
        while (state.index < length) {
          val step = loopB + 87
          loopA = step % 128
          val position = state.index
          if (step % 2 != 0) {
            val symbol = keyChars!![offset / position]
            val mixed = try {
              var method = MethodCache.lookup(660603269)
              if (method == null) {
                val nameLength = Gravity.getAbsoluteGravity(0, 0) + 30
                val nameOffset = 770 - Process.getGidForName("")
                val nameKey = (View.MeasureSpec.makeMeasureSpec(0, 0) + 38418).toChar()
                val first: Byte = 0
                val second: Byte = first
                method = MethodCache.load(nameLength, nameOffset, nameKey, -1012313643, false,
                    methodName(first.toInt(), second.toShort(), (second + 1).toByte().toShort()),
                    arrayOf<Class<*>>(Integer.TYPE))
              }
              (method as Method).invoke(null, symbol.code) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            val currentKey = key
            val decoded = try {
              var method = MethodCache.lookup(-2045371220)
              if (method == null) {
                method = MethodCache.load(TextUtils.lastIndexOf("", '0', 0) + 33,
                    KeyEvent.keyCodeFromString("") + 192, (65160 - Color.red(0)).toChar(), 1658801404, false, "",
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
              }
              (method as Method).invoke(null, mixed, position.toLong(), currentKey, mask.code) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            values[position] = decoded
            try {
              var method = MethodCache.lookup(-1967682321)
              if (method == null) {
                val nameLength = ((Process.getThreadPriority(0) + 20) shr 6) + 17
                val nameOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2183
                val nameKey = (View.MeasureSpec.getMode(0) + 32849).toChar()
                val first: Byte = 0
                val second: Byte = first
                method = MethodCache.load(nameLength, nameOffset, nameKey, 1853807807, false,
                    methodName(first.toInt(), second.toShort(), second.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            continue
          }
          val symbol = keyChars!![offset + position]
          val mixed = try {
            var method = MethodCache.lookup(660603269)
            if (method == null) {
              val nameLength = 30 - ((Process.getThreadPriority(0) + 20) shr 6)
              val nameOffset = 771 - View.getDefaultSize(0, 0)
              val nameKey = (38418 - Color.alpha(0)).toChar()
              val first: Byte = 0
              val second: Byte = first
              method = MethodCache.load(nameLength, nameOffset, nameKey, -1012313643, false,
                  methodName(first.toInt(), second.toShort(), (second + 1).toByte().toShort()),
                  arrayOf<Class<*>>(Integer.TYPE))
            }
            (method as Method).invoke(null, symbol.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val currentKey = key
          val decoded = try {
            var method = MethodCache.lookup(-2045371220)
            if (method == null) {
              method = MethodCache.load((ViewConfiguration.getScrollDefaultDelay() shr 16) + 32,
                  192 - TextUtils.indexOf("", "", 0), (KeyEvent.normalizeMetaState(0) + 65160).toChar(),
                  1658801404, false, "",
                  arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
            }
            (method as Method).invoke(null, mixed, position.toLong(), currentKey, mask.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          values[position] = decoded
          try {
            var method = MethodCache.lookup(-1967682321)
            if (method == null) {
              val nameLength = 17 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
              val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
              val nameOffset = 2182 - childPosition.compareTo(0L)
              val nameKey = (32848 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
              val first: Byte = 0
              val second: Byte = first
              method = MethodCache.load(nameLength, nameOffset, nameKey, 1853807807, false,
                  methodName(first.toInt(), second.toShort(), second.toShort()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        val result = CharArray(length)
        state.index = 0
        while (state.index < length) {
          val step = loopA + 119
          loopB = step % 128
          step % 2
          // Narrows each Long to its low 16 bits, as in the other decoders.
          result[state.index] = values[state.index].toInt().toChar()
          try {
            var method = MethodCache.lookup(-1967682321)
            if (method == null) {
              val maxVolume = AudioTrack.getMaxVolume()
              val nameLength = compareFloat(maxVolume, 0.0f) + 16
              val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
              val nameOffset = groupPosition.compareTo(0L) + 2183
              val nameKey = (32849 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
              val first: Byte = 0
              val second: Byte = first
              method = MethodCache.load(nameLength, nameOffset, nameKey, 1853807807, false,
                  methodName(first.toInt(), second.toShort(), second.toShort()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val after = loopA + 119
          loopB = after % 128
          after % 2
        }
        out[0] = String(result)
      }

      @JvmStatic
      internal fun initKeys() {
        // Sets keyChars and key together. init calls this before createEvent can reach decode.
        keyChars = charArrayOf()
        key = -8432025905081445305L
      }

      /**
       * Builds a name of 4 * second + 1 bytes starting from 52 * third + 65. Each later byte
       * subtracts the next nameBytes entry from position 4 - 2 * first. The calls here pass second
       * 0, so one byte is produced and nameBytes is not indexed.
       */
      private fun methodName(first: Int, second: Short, third: Short): String {
        var value = third * 52 + 65
        var position = 4 - first * 2
        val last = second * 4
        val bytes = nameBytes
        val result = ByteArray(last + 1)
        var index = -1
        if (bytes == null) {
          var next = position
          next++
          index = -1
          value = -position + last
          position = next
        }
        while (true) {
          index++
          result[index] = value.toByte()
          if (index == last) {
            return String(result, Charsets.ISO_8859_1)
          }
          val step = bytes[position]
          position++
          value = -step + value
        }
      }
    }

    object InvalidJsBridgeMessage {
      /**
       * Passed to a reflected helper whose Int result is subtracted from every output char code.
       */
      private var charShiftSeed = 0
      /**
       * initKeys is the only code that assigns useCharIndices and useByteIndices, and it sets both
       * to true. Because decode tests useByteIndices first, it takes the byte-index path and
       * returns before the char and int paths.
       */
      private var useCharIndices = false
      private var keyChars: CharArray? = null
      private var useByteIndices = false
      private val nameBytes = byteArrayOf()
      private val nameSeed: Int = 68
      private var loopA = 0
      private var loopB = 1
      private var counterA = 0
      private var counterB = 1

      init {
        initKeys()
        val next = counterA + 99
        counterB = next % 128
        next % 2
      }

      @JvmStatic
      fun createEvent(): Event {
        2 % 2
        val next = counterB + 19
        counterA = next % 128
        val parity = next % 2
        val companion = CicEvents.companionInstance()
        // Kotlin masks an Int shift count to its low 5 bits, so shl 48 acts as shl 16. A touch
        // slop of 8 gives 524288, and times 101 gives 52953088. The even branch gives 127 for any
        // slop below 256.
        val shift = if (parity != 0) {
          (ViewConfiguration.getTouchSlop() shl 48) * 101
        } else {
          (ViewConfiguration.getTouchSlop() shr 8) + 127
        }
        val name = arrayOfNulls<Any>(1)
        // Only byteIndices is supplied, which matches the byte-index path that decode takes with
        // the flags as initKeys sets them.
        decode(shift, null, byteArrayOf(), null, name)
        val event = companion.newEvent((name[0] as String).intern())
        val after = counterA + 21
        counterB = after % 128
        after % 2
        return event
      }

      // Decodes an obfuscated string into out[0]
      private fun decode(shift: Int, intIndices: IntArray?, byteIndices: ByteArray?, charIndices: CharArray?,
          out: Array<Any?>) {
        2 % 2
        val state = LengthIndexState()
        // keyChars is copied through a per-char reflected helper into a new array, and the
        // indexing below reads that copy.
        var chars = keyChars
        if (chars != null) {
          val source = chars
          val size = source.size
          val copy = CharArray(size)
          for (index in 0 until size) {
            val symbol = source[index]
            val decoded = try {
              var method = MethodCache.lookup(-266190856)
              if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                method = MethodCache.load(27 - compareFloat(scrollFriction, 0.0f),
                    -16775016 - Color.rgb(0, 0, 0), ((Process.myPid() shr 22) + 55234).toChar(), 350973864,
                    false, "", arrayOf<Class<*>>(Integer.TYPE))
              }
              (method as Method).invoke(null, symbol.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            copy[index] = decoded
          }
          val step = loopA + 89
          loopB = step % 128
          step % 2
          chars = copy
        }
        val seed = charShiftSeed
        // Resolves and runs the shift helper in a single expression: the cached Method is used if
        // found, and loaded otherwise.
        val charShift = try {
          val method = MethodCache.lookup(1596886212)
          ((method ?: MethodCache.load(KeyEvent.keyCodeFromString("") + 40, KeyEvent.keyCodeFromString("") + 118,
              (TextUtils.getTrimmedLength("") + 31112).toChar(), -1142432620, false, "",
              arrayOf<Class<*>>(Integer.TYPE))) as Method).invoke(null, seed) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        if (useByteIndices) {
          state.length = byteIndices!!.size
          val result = CharArray(state.length)
          state.index = 0
          while (state.index < state.length) {
            // Indices are read from the end: output position i uses byteIndices[length - 1 - i] +
            // shift. With byteIndices [2, 0] and shift 0, result[0] comes from chars[0] and
            // result[1] from chars[2], each lowered by charShift.
            result[state.index] =
                (chars!![byteIndices[state.length - 1 - state.index] + shift].code - charShift).toChar()
            try {
              // This reflected call, which receives state, is the only thing that advances
              // state.index in this loop.
              var method = MethodCache.lookup(-48914213)
              if (method == null) {
                val nameLength = View.getDefaultSize(0, 0) + 34
                val nameOffset = 1983 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val nameKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8567).toChar()
                val first: Byte = 0
                val second = (first - 1).toByte()
                method = MethodCache.load(nameLength, nameOffset, nameKey, 433909899, false,
                    methodName(first, second.toInt(), (second + 1).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            val step = loopA + 11
            loopB = step % 128
            step % 2
          }
          out[0] = String(result)
          return
        }
        if (useCharIndices) {
          val step = loopA + 93
          loopB = step % 128
          state.length = charIndices!!.size
          val result = CharArray(state.length)
          state.index = if (step % 2 == 0) 1 else 0
          while (state.index < state.length) {
            // The char-index path is the same as the byte path, except that the shift is
            // subtracted from each index char's code instead of added.
            result[state.index] =
                (chars!![charIndices[state.length - 1 - state.index].code - shift].code - charShift).toChar()
            try {
              var method = MethodCache.lookup(-48914213)
              if (method == null) {
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val nameLength = zoomTimeout.compareTo(0L) + 33
                val nameOffset = 1983 - View.combineMeasuredStates(0, 0)
                val nameKey = (8567 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                val first: Byte = 0
                val second = (first - 1).toByte()
                method = MethodCache.load(nameLength, nameOffset, nameKey, 433909899, false,
                    methodName(first, second.toInt(), (second + 1).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          out[0] = String(result)
          return
        }
        state.length = intIndices!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
          // The int-index path subtracts shift from each index and increments state.index itself
          // instead of calling a helper.
          result[state.index] = (chars!![intIndices[state.length - 1 - state.index] - shift].code - charShift).toChar()
          state.index++
        }
        out[0] = String(result)
      }

      @JvmStatic
      internal fun initKeys() {
        keyChars = charArrayOf()
        // Sets the shift seed and both path flags, so decode's path choice is fixed once init has
        // run.
        charShiftSeed = 1089839328
        useCharIndices = true
        useByteIndices = true
      }

      /**
       * Builds a name of 2 * first + 1 bytes starting from 3 * third + 104. Each later byte
       * subtracts the next nameBytes entry after position second + 4. The calls here pass first 0,
       * so one byte is built and nameBytes is not indexed.
       */
      private fun methodName(first: Byte, second: Int, third: Int): String {
        var value = third * 3 + 104
        var position = second + 4
        val last = first * 2
        val bytes = nameBytes
        val result = ByteArray(last + 1)
        var index: Int
        if (bytes == null) {
          index = 0
          value = position + -value
        } else {
          index = 0
        }
        while (true) {
          result[index] = value.toByte()
          if (index == last) {
            return String(result, Charsets.ISO_8859_1)
          }
          position++
          index++
          value += -bytes[position]
        }
      }
    }
  }

  /**
   * Groups the state events; its counters take part only in its own init arithmetic.
   */
  object State {
    private var counterA = 1
    private var counterB = 0

    init {
      val start = counterA
      val both = start and 0x7b
      val either = (start or 0x7b) and both.inv()
      val doubled = -(-(both shl 1))
      // either is start xor 0x7b and doubled is twice (start and 0x7b), and the expression reduces
      // to their sum, start + 0x7b. A counterA of 1 gives 124, so counterB becomes 124.
      val sum = ((either or doubled) shl 1) - (either xor doubled)
      counterB = sum % 128
      sum % 2
    }

    object Failed {
      /**
       * Set by initKey. decode passes it masked to prepare and unmasked to the char helper, as the
       * companion decode does with keyStreamSeed.
       */
      private var key: Long = 0
      private val nameBytes = byteArrayOf()
      private val nameSeed: Int = 79
      private var loopA = 0
      private var loopB = 1
      private var counterA = 0
      private var counterB = 1

      init {
        initKey()
        val next = counterB + 41
        counterA = next % 128
        if (next % 2 != 0) {
          throw NullPointerException()
        }
      }

      @JvmStatic
      fun createEvent(): Event {
        2 % 2
        val next = counterB + 39
        counterA = next % 128
        val parity = next % 2
        val companion = CicEvents.companionInstance()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Scroll friction is a positive constant, so compareFloat gives 1. The odd branch yields
        // -1 / 1 = -1 and the even branch 1 - 1 = 0.
        val seed = if (parity != 0) {
          -1 / compareFloat(scrollFriction, 0.0f)
        } else {
          compareFloat(scrollFriction, 0.0f) - 1
        }
        val name = arrayOfNulls<Any>(1)
        decode(seed, charArrayOf(), name)
        return companion.newEvent((name[0] as String).intern())
      }

      // Decodes an obfuscated string into out[0]
      private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
        2 % 2
        val state = KeyedCharState()
        // Same layout as the companion decode: four mask chars come first, and the text is decoded
        // in place from index 4 onward.
        val buffer = KeyedCharState.prepare(key xor 0xfd7ea5f3076c89feUL.toLong(), chars, seed)
        state.index = 4
        // As in the companion decode, state.index moves only through the second reflected call,
        // which receives state.
        while (state.index < buffer.size) {
          val step = loopA + 105
          loopB = step % 128
          step % 2
          state.offset = state.index - 4
          val position = state.index
          val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
          val offset = state.offset.toLong()
          val currentKey = key
          val decoded = try {
            var method = MethodCache.lookup(-2017583314)
            if (method == null) {
              val nameLength = 24 - TextUtils.indexOf("", '0', 0)
              val nameOffset = 1834 - KeyEvent.keyCodeFromString("")
              val nameKey = (TextUtils.indexOf("", "") + 38002).toChar()
              val first: Byte = 0
              val second = (first + 1).toByte()
              method = MethodCache.load(nameLength, nameOffset, nameKey, 1668763518, false,
                  methodName(first.toInt(), second, (second - 1).toByte()),
                  arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
            }
            (method as Method).invoke(null, mixed, offset, currentKey) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          buffer[position] = decoded
          try {
            var method = MethodCache.lookup(1673083216)
            if (method == null) {
              val nameLength = 31 - (ViewConfiguration.getLongPressTimeout() shr 16)
              val nameOffset = 436 - (Process.myTid() shr 22)
              val nameKey = (31773 - TextUtils.lastIndexOf("", '0')).toChar()
              val first: Byte = 0
              val second: Byte = first
              method = MethodCache.load(nameLength, nameOffset, nameKey, -2022676224, false,
                  methodName(first.toInt(), second, second), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val after = loopB + 15
          loopA = after % 128
          after % 2
        }
        // Drops the four mask chars at the front of the buffer.
        out[0] = String(buffer, 4, buffer.size - 4)
      }

      @JvmStatic
      internal fun initKey() {
        key = 7704679928584945478L
      }

      /**
       * Builds a name of 1 - 4 * third bytes starting from 2 * second + 118. Each later byte
       * subtracts the next nameBytes entry from position 3 * first + 4. Both calls here pass third
       * 0, so one byte is built and the array is not read.
       */
      private fun methodName(first: Int, second: Byte, third: Byte): String {
        var value = second * 2 + 118
        val bytes = nameBytes
        val last = third * 4
        var position = first * 3 + 4
        val result = ByteArray(1 - last)
        val end = 0 - last
        var index: Int
        if (bytes == null) {
          var next = position
          next++
          index = 0
          value = -position + end
          position = next
        } else {
          index = 0
        }
        while (true) {
          result[index] = value.toByte()
          if (index == end) {
            return String(result, Charsets.ISO_8859_1)
          }
          index++
          val step = bytes[position]
          position++
          value = -step + value
        }
      }
    }

    object Skipped {
      /**
       * Source characters for decode, read at offset plus position.
       */
      private var keyChars: CharArray? = null
      private var key: Long = 0
      private val nameBytes = byteArrayOf()
      private val nameSeed: Int = 93
      private var loopA = 0
      private var loopB = 1
      private var counterA = 0
      private var counterB = 1

      init {
        initKeys()
        val next = counterA + 3
        counterB = next % 128
        if (next % 2 == 0) {
          94 / 0
        }
      }

      @JvmStatic
      fun createEvent(): Event {
        2 % 2
        val next = counterA + 85
        counterB = next % 128
        next % 2
        val companion = CicEvents.companionInstance()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Scroll friction is positive, so mask is 1 - 1 = 0, the char with code 0.
        val mask = (compareFloat(scrollFriction, 0.0f) - 1).toChar()
        // The length is 7 for any window touch slop below 256.
        val length = 7 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // offset is 0 when the packed child position is negative, -1 when it is 0, and -2 when it
        // is positive.
        val offset = -1 - childPosition.compareTo(0L)
        val name = arrayOfNulls<Any>(1)
        decode(mask, length, offset, name)
        val event = companion.newEvent((name[0] as String).intern())
        val after = counterA + 35
        counterB = after % 128
        if (after % 2 == 0) {
          throw NullPointerException()
        }
        return event
      }

      // Decodes an obfuscated string into out[0]
      private fun decode(mask: Char, length: Int, offset: Int, out: Array<Any?>) {
        2 % 2
        val state = IndexState()
        val values = LongArray(length)
        state.index = 0
        // Only one path runs here, with no parity branch. Each key char is mapped, mixed with
        // position, key and mask, then stored; state.index advances through the third helper.
        while (state.index < length) {
          val position = state.index
          val symbol = keyChars!![offset + position]
          val mixed = try {
            var method = MethodCache.lookup(660603269)
            if (method == null) {
              val threadTime = SystemClock.currentThreadTimeMillis()
              val nameLength = threadTime.compareTo(-1L) + 29
              val nameOffset = 770 - Process.getGidForName("")
              val nameKey = (38418 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
              // nameSeed 93 and 3 gives 1, and second becomes 0, so methodName starts its single
              // byte from 52 * 1 + 65.
              val first = (nameSeed and 3).toByte()
              val second = (first - 1).toByte()
              method = MethodCache.load(nameLength, nameOffset, nameKey, -1012313643, false,
                  methodName(first.toInt(), second.toShort(), second.toInt()), arrayOf<Class<*>>(Integer.TYPE))
            }
            (method as Method).invoke(null, symbol.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val currentKey = key
          val decoded = try {
            var method = MethodCache.lookup(-2045371220)
            if (method == null) {
              method = MethodCache.load(TextUtils.indexOf("", "", 0, 0) + 32,
                  (ViewConfiguration.getTapTimeout() shr 16) + 192, (65160 - Color.red(0)).toChar(),
                  1658801404, false, "",
                  arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
            }
            (method as Method).invoke(null, mixed, position.toLong(), currentKey, mask.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          values[position] = decoded
          try {
            var method = MethodCache.lookup(-1967682321)
            if (method == null) {
              val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
              val nameLength = 17 - groupPosition.compareTo(0L)
              val nameOffset = TextUtils.getOffsetAfter("", 0) + 2183
              val nameKey = (32849 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
              val first: Byte = 0
              val second: Byte = first
              method = MethodCache.load(nameLength, nameOffset, nameKey, 1853807807, false,
                  methodName(first.toInt(), second.toShort(), second.toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val step = loopA + 9
          loopB = step % 128
          step % 2
        }
        val result = CharArray(length)
        state.index = 0
        val start = loopB + 53
        loopA = start % 128
        start % 2
        while (state.index < length) {
          // Narrows each Long to its low 16 bits to form the output char.
          result[state.index] = values[state.index].toInt().toChar()
          try {
            var method = MethodCache.lookup(-1967682321)
            if (method == null) {
              val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
              val nameLength = 18 - zoomTimeout.compareTo(0L)
              val nameOffset = 2183 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
              val nameKey = (32849 - Color.red(0)).toChar()
              val first: Byte = 0
              val second: Byte = first
              method = MethodCache.load(nameLength, nameOffset, nameKey, 1853807807, false,
                  methodName(first.toInt(), second.toShort(), second.toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val step = loopB + 69
          loopA = step % 128
          step % 2
        }
        val text = String(result)
        val end = loopB + 77
        loopA = end % 128
        if (end % 2 != 0) {
          throw NullPointerException()
        }
        out[0] = text
      }

      @JvmStatic
      internal fun initKeys() {
        keyChars = charArrayOf()
        key = -4960110678863196483L
      }

      /**
       * Builds a name of 4 * third + 1 bytes starting from 52 * first + 65. Later bytes add,
       * rather than subtract, nameBytes entries starting at position 4 * second + 4. All calls
       * here pass third 0, so one byte is built.
       */
      private fun methodName(first: Int, second: Short, third: Int): String {
        var position = second * 4 + 4
        val last = third * 4
        var value = first * 52 + 65
        val bytes = nameBytes
        val result = ByteArray(last + 1)
        var index: Int
        if (bytes == null) {
          value = last + position
          position++
          index = 0
        } else {
          index = 0
        }
        while (true) {
          result[index] = value.toByte()
          if (index == last) {
            return String(result, Charsets.ISO_8859_1)
          }
          index++
          value += bytes[position]
          position++
        }
      }
    }

    object SuccessActiveProfileDeleted {
      /**
       * Set by initKey. decode uses it either in a remainder or in an XOR mask, depending on
       * parity.
       */
      private var key: Long = 0
      private val nameBytes = byteArrayOf()
      private val nameSeed: Int = 20
      private var loopA = 0
      private var loopB = 1
      private var counterA = 0
      private var counterB = 1

      init {
        initKey()
        val next = counterA + 75
        counterB = next % 128
        next % 2
      }

      @JvmStatic
      fun createEvent(): Event {
        2 % 2
        val next = counterB + 123
        counterA = next % 128
        next % 2
        val companion = CicEvents.companionInstance()
        val seed = TextUtils.indexOf("", "", 0) + 7823
        val name = arrayOfNulls<Any>(1)
        decode(seed, charArrayOf(), name)
        val event = companion.newEvent((name[0] as String).intern())
        val after = counterB + 125
        counterA = after % 128
        after % 2
        return event
      }

      // Decodes an obfuscated string into out[0]
      private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
        2 % 2
        val state = SeededIndexState()
        state.seed = seed
        val length = chars.size
        val values = LongArray(length)
        state.index = 0
        while (state.index < chars.size) {
          val step = loopB + 93
          loopA = step % 128
          val position = state.index
          val symbol = chars[state.index]
          // The parity of loopB + 93 chooses the combination. On odd, Long remainder by key minus
          // a constant keeps the dividend's sign and stays smaller in magnitude than the divisor;
          // on even, the result is XORed with the constant xor key.
          if (step % 2 != 0) {
            val decoded = try {
              var method = MethodCache.lookup(-685635174)
              if (method == null) {
                val nameLength = 37 - TextUtils.getCapsMode("", 0, 0)
                val nameOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 283
                val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                method = MethodCache.load(nameLength, nameOffset, (childPosition.compareTo(0L) + 1).toChar(),
                    871061962, false, "", arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, symbol.code, state, state) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            values[position] = decoded % (key - 7182247707012418304L)
            try {
              var method = MethodCache.lookup(742444722)
              if (method == null) {
                val nameLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 21
                val nameOffset = 660 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val nameKey = (View.MeasureSpec.makeMeasureSpec(0, 0) + 23601).toChar()
                val first: Byte = 0
                val second: Byte = first
                method = MethodCache.load(nameLength, nameOffset, nameKey, -930504990, false,
                    methodName(first, second, second), arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            continue
          }
          val decoded = try {
            var method = MethodCache.lookup(-685635174)
            if (method == null) {
              method = MethodCache.load(37 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                  282 - Process.getGidForName(""), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                  871061962, false, "", arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, symbol.code, state, state) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          values[position] = decoded xor (0x63ac783c8156cb00L xor key)
          try {
            var method = MethodCache.lookup(742444722)
            if (method == null) {
              val nameLength = (Process.myTid() shr 22) + 21
              val nameOffset = 660 - KeyEvent.keyCodeFromString("")
              val nameKey = (23601 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
              val first: Byte = 0
              val second: Byte = first
              method = MethodCache.load(nameLength, nameOffset, nameKey, -930504990, false,
                  methodName(first, second, second), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        val result = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
          val step = loopB + 75
          loopA = step % 128
          step % 2
          // Narrows each Long to its low 16 bits to form the output char.
          result[state.index] = values[state.index].toInt().toChar()
          try {
            var method = MethodCache.lookup(742444722)
            if (method == null) {
              val nameLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 21
              val nameOffset = 660 - (ViewConfiguration.getLongPressTimeout() shr 16)
              val nameKey = (((Process.getThreadPriority(0) + 20) shr 6) + 23601).toChar()
              val first: Byte = 0
              val second: Byte = first
              method = MethodCache.load(nameLength, nameOffset, nameKey, -930504990, false,
                  methodName(first, second, second), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        val text = String(result)
        val end = loopA + 27
        loopB = end % 128
        if (end % 2 == 0) {
          throw NullPointerException()
        }
        out[0] = text
      }

      @JvmStatic
      internal fun initKey() {
        key = 3837420479344907782L
      }

      /**
       * Builds a name of 1 - 3 * third bytes starting from 100 - 4 * second. Later bytes add
       * nameBytes entries after position 3 - 3 * first. The callers pass third 0, so one byte is
       * built.
       */
      private fun methodName(first: Byte, second: Byte, third: Byte): String {
        val bytes = nameBytes
        var value = 100 - second * 4
        val length = 1 - third * 3
        var position = 3 - first * 3
        val result = ByteArray(length)
        var index: Int
        if (bytes == null) {
          index = 0
          value = position + length
        } else {
          index = 0
        }
        while (true) {
          result[index] = value.toByte()
          position++
          if (++index == length) {
            return String(result, Charsets.ISO_8859_1)
          }
          value += bytes[position]
        }
      }
    }

    object SuccessOtherProfilesDeleted {
      /**
       * Round-key table for decode. Each entry is passed through a reflected Int helper before
       * use.
       */
      private var keyInts: IntArray? = null
      private val nameBytes = byteArrayOf()
      private val nameSeed: Int = 215
      private var loopA = 0
      private var loopB = 1
      private var counterA = 0
      private var counterB = 1

      init {
        initKeys()
        val next = counterB + 109
        counterA = next % 128
        next % 2
      }

      @JvmStatic
      fun createEvent(): Event {
        2 % 2
        val next = counterB + 87
        counterA = next % 128
        next % 2
        val companion = CicEvents.companionInstance()
        // getPackedPositionType(0L) reports the group type, 0, so length is 32.
        val length = 32 - ExpandableListView.getPackedPositionType(0L)
        val name = arrayOfNulls<Any>(1)
        // The decoded text is cut to length chars. Thirty-two chars need result to hold at least
        // 32, which means at least 16 ints in blocks.
        decode(length, intArrayOf(), name)
        val event = companion.newEvent((name[0] as String).intern())
        val after = counterA + 109
        counterB = after % 128
        after % 2
        return event
      }

      // Decodes an obfuscated string into out[0] with a 16-round block cipher
      private fun decode(length: Int, blocks: IntArray, out: Array<Any?>) {
        2 % 2
        val state = BlockCipherState()
        val halves = CharArray(4)
        // Each pair of ints yields four chars, so an input of n ints gives 2n chars. blocks must
        // have an even size, because each step reads offset and offset + 1.
        val result = CharArray(blocks.size * 2)
        var keys = keyInts
        if (keys != null) {
          val source = keys
          val size = source.size
          val copy = IntArray(size)
          val step = loopA + 69
          loopB = step % 128
          step % 2
          for (index in 0 until size) {
            val value = source[index]
            val decoded = try {
              var method = MethodCache.lookup(-1091570964)
              if (method == null) {
                val nameLength = View.combineMeasuredStates(0, 0) + 15
                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                val nameOffset = 598 - elapsedNanos.compareTo(0L)
                val nameKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 54782).toChar()
                val first: Byte = 0
                val second: Byte = first
                method = MethodCache.load(nameLength, nameOffset, nameKey, 1512481468, false,
                    methodName(first.toShort(), second.toInt(), second), arrayOf<Class<*>>(Integer.TYPE))
              }
              (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            copy[index] = decoded
          }
          keys = copy
        }
        // The transformed copy in keys supplies only the size of subkeys; the values placed in
        // subkeys come from the second transformed copy.
        val size = keys!!.size
        val subkeys = IntArray(size)
        var source = keyInts
        if (source != null) {
          val table = source
          val step = loopB + 73
          loopA = step % 128
          step % 2
          val tableSize = table.size
          val copy = IntArray(tableSize)
          var index = 0
          while (index < tableSize) {
            val next = loopA + 49
            loopB = next % 128
            val value = table[index]
            if (next % 2 == 0) {
              val decoded = try {
                var method = MethodCache.lookup(-1091570964)
                if (method == null) {
                  val nameLength = KeyEvent.normalizeMetaState(0) + 15
                  val nameOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 597
                  val elapsedCpuTime = Process.getElapsedCpuTime()
                  val nameKey = (elapsedCpuTime.compareTo(0L) + 54781).toChar()
                  val first: Byte = 0
                  val second: Byte = first
                  method = MethodCache.load(nameLength, nameOffset, nameKey, 1512481468, false,
                      methodName(first.toShort(), second.toInt(), second), arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, value) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              copy[index] = decoded
              index %= 0
              continue
            }
            val decoded = try {
              var method = MethodCache.lookup(-1091570964)
              if (method == null) {
                val nameLength = 15 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val nameOffset = 598 - actionKeyTimeout.compareTo(0L)
                val nameKey = (54782 - View.combineMeasuredStates(0, 0)).toChar()
                val first: Byte = 0
                val second: Byte = first
                method = MethodCache.load(nameLength, nameOffset, nameKey, 1512481468, false,
                    methodName(first.toShort(), second.toInt(), second), arrayOf<Class<*>>(Integer.TYPE))
              }
              (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            copy[index] = decoded
            index++
          }
          source = copy
        }
        // subkeys receives the transformed table. The rounds read indices 0 to 15 and the final
        // whitening reads 16 and 17, so at least 18 entries are needed.
        System.arraycopy(source, 0, subkeys, 0, size)
        state.offset = 0
        while (state.offset < blocks.size) {
          val step = loopB + 79
          loopA = step % 128
          step % 2
          // Splitting each int into 16-bit halves and rejoining them gives back the same value:
          // 0x00410042 becomes halves 0x0041 and 0x0042, and left is 0x00410042 again.
          halves[0] = (blocks[state.offset] shr 16).toChar()
          halves[1] = blocks[state.offset].toChar()
          halves[2] = (blocks[state.offset + 1] shr 16).toChar()
          halves[3] = blocks[state.offset + 1].toChar()
          state.left = (halves[0].code shl 16) + halves[1].code
          state.right = (halves[2].code shl 16) + halves[3].code
          // reverseKeys is called once before the rounds and once after the block is written, so
          // each block starts from subkeys as the previous pair of calls left it.
          BlockCipherState.reverseKeys(subkeys)
          // Each of the 16 rounds XORs left with the round subkey and runs it through feistel. The
          // helper then forms the new right half from that result and state, and the old right
          // half moves to the left.
          for (round in 0 until 16) {
            state.left = state.left xor subkeys[round]
            val mixed = BlockCipherState.feistel(state.left)
            val next = try {
              var method = MethodCache.lookup(-359089511)
              if (method == null) {
                val complexValue = TypedValue.complexToFloat(0)
                val nameLength = compareFloat(complexValue, 0.0f) + 29
                val nameOffset = View.resolveSize(0, 0) + 1754
                val nameKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                val first: Byte = 0
                val second: Byte = first
                method = MethodCache.load(nameLength, nameOffset, nameKey, 240249545, false,
                    methodName(first.toShort(), second.toInt(), (second + 5).toByte()),
                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            state.left = state.right
            state.right = next
          }
          // Undoes the last round's swap, then XORs the halves with subkeys 16 and 17.
          val swap = state.left
          state.left = state.right
          state.right = swap
          state.right = state.right xor subkeys[16]
          state.left = state.left xor subkeys[17]
          // ushr keeps the upper half free of sign bits, and toChar keeps the low 16 bits.
          halves[0] = (state.left ushr 16).toChar()
          halves[1] = state.left.toChar()
          halves[2] = (state.right ushr 16).toChar()
          halves[3] = state.right.toChar()
          BlockCipherState.reverseKeys(subkeys)
          // The block at state.offset fills result[2 * offset] through result[2 * offset + 3]. If
          // the advance call moves offset by 2, as the two ints read per block imply, offset 2
          // writes positions 4 to 7.
          result[state.offset * 2] = halves[0]
          result[state.offset * 2 + 1] = halves[1]
          result[state.offset * 2 + 2] = halves[2]
          result[state.offset * 2 + 3] = halves[3]
          // state.offset is not incremented in this loop; the loop depends on this reflected call,
          // which receives state, to move it on.
          try {
            var method = MethodCache.lookup(-2047896294)
            if (method == null) {
              val nameLength = Gravity.getAbsoluteGravity(0, 0) + 24
              val nameOffset = Process.getGidForName("") + 915
              val nameKey = ((ViewConfiguration.getTouchSlop() shr 8) + 51742).toChar()
              val first: Byte = 0
              val second: Byte = first
              method = MethodCache.load(nameLength, nameOffset, nameKey, 1629930826, false,
                  methodName(first.toShort(), second.toInt(), (second.toInt() or 6).toByte()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(result, 0, length)
      }

      @JvmStatic
      internal fun initKeys() {
        keyInts = intArrayOf()
      }

      /**
       * Builds a name of 2 * first + 1 bytes starting from third + 110. Later bytes add nameBytes
       * entries from position 3 * second + 4. Every call here passes first 0, so one byte is built
       * and the array is not read.
       */
      private fun methodName(first: Short, second: Int, third: Byte): String {
        var position = second * 3 + 4
        val last = first * 2
        var value = third + 110
        val bytes = nameBytes
        val result = ByteArray(last + 1)
        var index: Int
        if (bytes == null) {
          var next = position
          next++
          index = 0
          value = position + last
          position = next
        } else {
          index = 0
        }
        while (true) {
          result[index] = value.toByte()
          if (index == last) {
            return String(result, Charsets.ISO_8859_1)
          }
          index++
          val step = bytes[position]
          position++
          value = step + value
        }
      }
    }
  }
}
