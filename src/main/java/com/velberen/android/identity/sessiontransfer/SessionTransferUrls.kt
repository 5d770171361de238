/*
 * Holds a pair of strings, first and second, with value equality, hashing and a toString that
 * wraps both between decoded text fragments; a companion also decodes one string when the class
 * loads. Every decoded fragment comes from decode. It resolves helper methods reflectively through
 * MediaBrowserCompat, derives a character count, then rebuilds characters from the companion's
 * tables into a StringBuilder and hands the text back through a one-element array. All calls share
 * the companion's static fields: initTables must fill the seeds and tables before the first
 * decode. Methods such as firstUrl and hashCode also advance counterA and counterB, keeping each
 * in 0..127 by taking sums modulo 128.
 */
package com.velberen.android.identity.sessiontransfer

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * second is a public mutable field, so equals and hashCode follow its current value; changing it
 * while an instance sits in a hash-based collection changes that instance's hash.
 */
public class SessionTransferUrls(private val first: String, @JvmField public var second: String) {

  /**
   * After the companion init has run, counterB is 93. Then 93 + 41 = 134 is even, so nothing is
   * thrown and counterA becomes 6. Next, 6 + 35 = 41 goes to counterB and is odd, so first is
   * returned.
   */
  public fun firstUrl(): String {
    val zero = 2 % 2
    val next = counterB + 41
    var wrapped = next % 128
    counterA = wrapped
    if (next % 2 != 0) {
      throw NullPointerException()
    }
    val value = first
    wrapped += 35
    counterB = wrapped % 128
    if (wrapped % 2 == 0) {
      throw NullPointerException()
    }
    return value
  }

  /**
   * The result is the first decoded fragment, then first, then the second decoded fragment, then
   * second, then a closing parenthesis; each fragment is interned so the pooled copy is appended.
   */
  public override fun toString(): String {
    val zero = 2 % 2
    val key = (KeyEvent.keyCodeFromString("") + 100).toByte()
    val base = View.MeasureSpec.makeMeasureSpec(0, 0) - 1735790238
    val shift = (TextUtils.lastIndexOf("", '0', 0) + 1).toShort()
    val salt = 1129986661 + (ViewConfiguration.getKeyRepeatDelay() shr 16)
    val selector = -101 - KeyEvent.normalizeMetaState(0)
    val os = arrayOfNulls<Any?>(1)
    // The cast of os[0] to String holds because decode writes slot 0 on every path before
    // returning.
    decode(key, base, shift, salt, selector, os)
    val interned = (os[0] as String).intern()
    val sb = StringBuilder(interned).append(first)
    val key2 = 14.toByte().plus(KeyEvent.keyCodeFromString("")).toByte()
    val base2 = -1735790205 - Color.red(0)
    val complexToFloat = TypedValue.complexToFloat(0)
    val shift2 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toShort()
    val currentThreadTimeMillis =
      SystemClock.currentThreadTimeMillis().compareTo(-1L)
    val salt2 =
      1129986621 + (if (currentThreadTimeMillis < 0) -1 else (if (currentThreadTimeMillis == 0) 0 else 1))
    val currentThreadTimeMillis2 =
      SystemClock.currentThreadTimeMillis().compareTo(-1L)
    val selector2 =
      (if (currentThreadTimeMillis2 < 0) -1 else (if (currentThreadTimeMillis2 == 0) 0 else 1)) - 102
    val os0 = arrayOfNulls<Any?>(1)
    decode(key2, base2, shift2, salt2, selector2, os0)
    val text = sb.append((os0[0] as String).intern()).append(second).append(')').toString()
    // The final counter step throws NullPointerException when counterB + 81 is odd, after the text
    // is already built.
    val next = counterB + 81
    counterA = next % 128
    if (next % 2 != 0) {
      throw NullPointerException()
    }
    return text
  }

  /**
   * Combines as 31 * first.hashCode() + second.hashCode(), over the same two fields equals
   * compares, so equal instances hash equally. For example, with counterB at 41, next is 92 and
   * counterA becomes 92; next2 is 205, so counterB becomes 77, which is odd, so nothing is thrown.
   */
  public override fun hashCode(): Int {
    val zero = 2 % 2
    val next = counterB + 51
    counterA = next % 128
    val parity = next % 2
    val firstHash = first.hashCode()
    val result = second.hashCode() + firstHash * 31
    val next2 = counterA + 113
    counterB = next2 % 128
    if (next2 % 2 == 0) {
      throw NullPointerException()
    }
    return result
  }

  /**
   * Checks run in a fixed order: identity returns true, another type returns false, then first and
   * then second are compared with equals. Only a full match reaches the last counter step, which
   * throws when counterA + 75 is even.
   */
  public override fun equals(others: Any?): Boolean {
    val zero = 2 % 2
    if (this === others) {
      val next = counterA + 7
      counterB = next % 128
      val parity = next % 2
      return true
    }
    if (others !is SessionTransferUrls) {
      return false
    }
    if (first != others.first) {
      val next = counterB + 99
      counterA = next % 128
      val parity = next % 2
      return false
    }
    if (second != others.second) {
      return false
    }
    val next = counterA + 75
    counterB = next % 128
    if (next % 2 == 0) {
      throw NullPointerException()
    }
    return true
  }

  public companion object {
    /**
     * decryptString adds these bytes into its running value, reading upward from index 4 - 4 *
     * step.
     */
    @JvmStatic
    private val nameBytes: ByteArray = byteArrayOf()

    @JvmStatic
    private val keySeed = 17

    /**
     * decode reads this table only when the byte table is null; initTables leaves it unset.
     */
    @JvmStatic
    private var encodedShorts: ShortArray? = null

    /**
     * Set by initTables; while non-null, decode reads entries from it, xored with the long mask,
     * instead of from encodedShorts.
     */
    @JvmStatic
    private var encodedBytes: ByteArray? = null

    /**
     * Passed to the helper that starts each decoded text.
     */
    @JvmStatic
    private var offsetBase = 0

    /**
     * decode passes scramble to the count lookup and folds it into the table-derived count.
     */
    @JvmStatic
    private var scramble = 0

    /**
     * Offsets every table position decode computes, after xoring with the long mask.
     */
    @JvmStatic
    private var stateSeed = 0

    /**
     * Only decode advances cursorA and cursorB, and their parity picks between its alternative
     * steps.
     */
    @JvmStatic
    private var cursorA = 0

    @JvmStatic
    private var cursorB = 1

    /**
     * counterA and counterB are shared by the instance methods, the companion init and
     * storedString.
     */
    @JvmStatic
    private var counterA = 0

    @JvmStatic
    private var counterB = 1

    /**
     * computeString alone advances companionCounter and seed.
     */
    @JvmStatic
    private var companionCounter = 1

    @JvmStatic
    private var seed = 0

    /**
     * Decoded once in init and returned unchanged by storedString.
     */
    private val stubString: String

    init {
      // Must come first: the property initializers above run before this block and leave
      // offsetBase, scramble and stateSeed at 0 and encodedBytes null, and decode reads all four.
      initTables()
      val key = (-70 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte()
      val scrollFriction = ViewConfiguration.getScrollFriction()
      val base = -1735790280 + (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
      val shift = (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort()
      val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
      val salt = 1129986691 + (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
      val selector = View.combineMeasuredStates(0, 0) - 101
      val strings = arrayOfNulls<Any?>(1)
      decode(key, base, shift, salt, selector, strings)
      stubString = (strings[0] as String).intern()
      // counterA is still 0 here, so counterB becomes 93; 93 is odd, so nothing is thrown.
      val next = counterA + 93
      counterB = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
    }

    /**
     * Right after init, counterA is 0. So 17 is odd, nothing is thrown, and counterB becomes 17.
     * Then 17 + 113 = 130 sets counterA to 2, which is even, so stubString is returned.
     */
    @JvmStatic
    public fun storedString(): String {
      val zero = 2 % 2
      val next = counterA + 17
      var wrapped = next % 128
      counterB = wrapped
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      val value = stubString
      wrapped += 113
      counterA = wrapped % 128
      if (wrapped % 2 != 0) {
        throw NullPointerException()
      }
      return value
    }

    /**
     * key, negatedKey and time are ignored; the result is whatever computeString returns for args.
     */
    @JvmStatic
    public fun lookup(args: Array<Any?>, key: Int, negatedKey: Int, time: Int): Any? {
      return computeString(args)
    }

    /**
     * The cast to String holds because computeString returns storedString's value.
     */
    public fun obtainString(): String {
      return lookup(
        arrayOfNulls<Any>(0),
        984074796,
        -984074796,
        System.currentTimeMillis().toInt()
      ) as String
    }

    /**
     * The bit expressions reduce to additions. With x = seed, ((x and 31) or (x xor 31)) shl 1 is
     * 2 * (x or 31), and (-(x xor 31)).inv() is (x xor 31) - 1, so mixed = x + 31; likewise mixed2
     * = companionCounter + 35. From seed 0, companionCounter becomes 31 and seed becomes 66. args
     * is not read.
     */
    private fun computeString(args: Array<Any?>): Any? {
      val zero = 2 % 2
      val current = seed
      val flipped = current xor 0x1f
      val mixed = (((current and 0x1f) or flipped) shl 1) - (-flipped).inv() - 1
      companionCounter = mixed % 128
      val parity = mixed % 2
      val stringValue = storedString()
      val counter = companionCounter
      val masked = counter and 0x23
      val mixed2 = masked - (-(-((counter xor 0x23) or masked))).inv() - 1
      seed = mixed2 % 128
      val parity2 = mixed2 % 2
      return stringValue
    }

    /**
     * Sets the seeds and the byte table that decode depends on; encodedShorts is left as it is.
     */
    private fun initTables() {
      stateSeed = 1820461056
      scramble = 200541859
      offsetBase = -1219378391
      encodedBytes = byteArrayOf()
    }

    // Decodes an obfuscated string with the helpers resolved through MediaBrowserCompat; the text lands in result[0].
    private fun decode(key: Byte, base: Int, shift: Short, salt: Int, selector: Int, result: Array<Any?>) {
      val zero = 2 % 2
      val state = ICustomTabsCallback_Parcel()
      val sb = StringBuilder()
      val scrambleValue = scramble
      // The first reflected helper takes selector and scramble, and its Int result becomes count,
      // the number of characters rebuilt at the end; a result of -1 switches to deriving count
      // from the tables.
      var count: Int = try {
        // A member cached under this id is looked up first; only when that yields null is the
        // seven-argument overload called, with the parameter types the invoke below needs.
        var member = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
        if (member == null) {
          val first = (ViewConfiguration.getTouchSlop() shr 8) + 41
          val second = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1218
          val c = View.resolveSizeAndState(0, 0, 0).toChar()
          val b1: Byte = 0
          val b2 = (b1 + 3).toByte()
          member = MediaBrowserCompat.CoroutineDebuggingKt(
            first,
            second,
            c,
            1993533228,
            false,
            decryptString(b1.toInt(), b2.toShort(), (b2 - 3).toShort()),
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
          )
        }
        (member as Method).invoke(null, selector, scrambleValue) as Int
      } catch (th: Throwable) {
        // Method.invoke wraps an exception thrown by the target in InvocationTargetException;
        // rethrowing the cause surfaces the original, and a throwable with no cause is rethrown as
        // it is.
        val cause = th.cause
        if (cause != null) {
          throw cause
        }
        throw th
      }

      val decodeBytes: Boolean
      // decodeBytes is true only for -1; any other count, including 0 or negatives, skips the
      // table block and is used as it is.
      if (count == -1) {
        val next = cursorA + 57
        cursorB = next % 128
        val parity = next % 2
        decodeBytes = true
      } else {
        decodeBytes = false
      }
      if (decodeBytes) {
        // Each entry goes through a one-int reflected helper into a new array of the same size; an
        // empty table leaves the loop idle.
        var bytes = encodedBytes
        if (bytes != null) {
          val size = bytes.size
          val decoded = ByteArray(size)
          for (index in 0 until size) {
            val b1 = bytes[index]
            val byteValue = try {
              var member = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
              if (member == null) {
                val first = 34 - (android.os.Process.myPid() shr 22)
                val second = TextUtils.getCapsMode("", 0, 0) + 1983
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val c = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 8567).toChar()
                val b2: Byte = 0
                val b3 = (b2 + 2).toByte()
                member = MediaBrowserCompat.CoroutineDebuggingKt(
                  first,
                  second,
                  c,
                  -734731147,
                  false,
                  decryptString(b2.toInt(), b3.toShort(), (b3 - 2).toShort()),
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
              }
              (member as Method).invoke(null, b1.toInt()) as Byte
            } catch (th: Throwable) {
              val cause = th.cause
              if (cause != null) {
                throw cause
              }
              throw th
            }
            decoded[index] = byteValue
          }
          bytes = decoded
        }
        if (bytes != null) {
          // The parity of cursorA + 9 picks which of two formulas turns the table entry at a
          // reflected (base, stateSeed) position into count.
          val next = cursorA + 9
          cursorB = next % 128
          val value: Int
          if (next % 2 == 0) {
            val table = encodedBytes
            val seedValue = stateSeed
            val position = try {
              var member = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
              if (member == null) {
                val first = 41 - View.resolveSize(0, 0)
                val second = View.combineMeasuredStates(0, 0) + 1218
                val minVolume = AudioTrack.getMinVolume()
                val c = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                val b1: Byte = 0
                val b2 = (b1 + 3).toByte()
                member = MediaBrowserCompat.CoroutineDebuggingKt(
                  first,
                  second,
                  c,
                  1993533228,
                  false,
                  decryptString(b1.toInt(), b2.toShort(), (b2 - 3).toShort()),
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
              }
              (member as Method).invoke(null, base, seedValue) as Int
            } catch (th: Throwable) {
              val cause = th.cause
              if (cause != null) {
                throw cause
              }
              throw th
            }
            // Each long product or xor is cut to its low 32 bits by toInt, then to 8 bits by
            // toByte, before the scramble term is applied.
            value = (table!![position] * 4065147637755807431L).toInt().toByte() %
              (scramble.toLong() or 0x386a4e3d0bf406c7L).toInt()
          } else {
            val table = encodedBytes
            val seedValue = stateSeed
            val position = try {
              var member = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
              if (member == null) {
                val first = 41 - TextUtils.getCapsMode("", 0, 0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val second = 1219 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                val c = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                val b1: Byte = 0
                val b2 = (b1 + 3).toByte()
                member = MediaBrowserCompat.CoroutineDebuggingKt(
                  first,
                  second,
                  c,
                  1993533228,
                  false,
                  decryptString(b1.toInt(), b2.toShort(), (b2 - 3).toShort()),
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
              }
              (member as Method).invoke(null, base, seedValue) as Int
            } catch (th: Throwable) {
              val cause = th.cause
              if (cause != null) {
                throw cause
              }
              throw th
            }
            value = (table!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
              (scramble.toLong() xor 0x386a4e3d0bf406c7L).toInt()
          }
          // Only the low byte is kept, sign-extended, so count lies in -128..127.
          count = value.toByte().toInt()
        } else {
          // With no byte table, count comes from encodedShorts at base plus the masked stateSeed,
          // truncated to a signed short.
          count = ((encodedShorts!![base + (stateSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor 0x386a4e3d0bf406c7L)
            .toInt().toShort() + (scramble.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
        }
      }
      // For a count of 0 or below no characters are added, and sb goes out unchanged.
      if (count > 0) {
        // The loop reads count - 1 entries downward from start, ending at base plus the masked
        // stateSeed; with count 4 it reads offsets +2, +1 and +0 from there.
        val start = base + count - 2 + (stateSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt()
        val adjust: Int
        if (decodeBytes) {
          val next = cursorA + 113
          cursorB = next % 128
          // The start moves up one entry only on the byte path, when cursorA + 113 is odd.
          adjust = if (next % 2 != 0) 1 else 0
        } else {
          adjust = 0
        }
        state.ArtificialStackFrames = start + adjust
        val offset = offsetBase
        // The four-argument helper receives the shared state, salt, offsetBase and sb; the builder
        // it returns gets state.ICustomTabsCallbackStub appended, the first rebuilt character and
        // the base for the next.
        val appended = try {
          var member = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
          if (member == null) {
            val first = 21 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val second = 2043 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val c = (12290 - Color.blue(0)).toChar()
            val b1: Byte = 0
            val b2 = b1
            member = MediaBrowserCompat.CoroutineDebuggingKt(
              first,
              second,
              c,
              -1074284560,
              false,
              decryptString(b1.toInt(), b2.toShort(), b2.toShort()),
              arrayOf<Class<*>>(
                Any::class.java,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Any::class.java
              )
            )
          }
          (member as Method).invoke(null, state, salt, offset, sb)
        } catch (th: Throwable) {
          val cause = th.cause
          if (cause != null) {
            throw cause
          }
          throw th
        }
        (appended as StringBuilder).append(state.ICustomTabsCallbackStub)
        state.a = state.ICustomTabsCallbackStub
        var bytes = encodedBytes
        if (bytes != null) {
          val size = bytes.size
          val decoded = ByteArray(size)
          val next = cursorB + 115
          cursorA = next % 128
          val parity = next % 2
          for (index in 0 until size) {
            decoded[index] = (bytes[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
          }
          bytes = decoded
        }
        val readBytes: Boolean
        // readBytes depends only on encodedBytes being non-null; the loop then reads encodedBytes
        // directly, and otherwise encodedShorts.
        if (bytes != null) {
          val next = cursorA + 109
          cursorB = next % 128
          val parity = next % 2
          readBytes = true
        } else {
          readBytes = false
        }
        // ICustomTabsCallback runs from 1 to count - 1, so together with the character appended
        // before the loop, count characters follow whatever the helper wrote.
        state.ICustomTabsCallback = 1
        while (state.ICustomTabsCallback < count) {
          if (readBytes) {
            // Each new character is the previous one plus ((entry + shift) xor key). The sum is
            // truncated to a byte here, or to a short on the other path, before the xor. The
            // postfix decrement moves down one entry per step.
            val b1 = (encodedBytes!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
            state.ICustomTabsCallbackStub = state.a + ((b1 + shift).toByte().toInt() xor key.toInt())
          } else {
            val s1 = (encodedShorts!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
            state.ICustomTabsCallbackStub = state.a + ((s1 + shift).toShort().toInt() xor key.toInt())
          }
          sb.append(state.ICustomTabsCallbackStub)
          state.a = state.ICustomTabsCallbackStub
          state.ICustomTabsCallback++
        }
      }
      // result[0] is written on every path, so callers can cast it to String.
      result[0] = sb.toString()
    }

    /**
     * Builds half * 2 + 1 bytes. The first is 111 - start, and each later byte is the previous one
     * plus the next byte of nameBytes. Bytes map to chars 0..255. Every call in decode passes half
     * 0, so the loop stops after one byte and never reads nameBytes.
     */
    private fun decryptString(step: Int, start: Short, half: Short): String {
      val last = half * 2
      var value = 111 - start
      val source = nameBytes
      var position = 3 - step * 4
      val out = ByteArray(last + 1)
      var index: Int
      if (source == null) {
        index = 0
        value = position + value
      } else {
        index = 0
      }
      while (true) {
        position++
        out[index] = value.toByte()
        val nextIndex = index + 1
        // The exit check comes after each write, so out is filled through index last before the
        // String is built.
        if (index == last) {
          return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        val b = source[position]
        index = nextIndex
        value = b + value
      }
    }
  }

}
