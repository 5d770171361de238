/*
 * Holds the security code, PIN and PAN suffix of a card validate request and gives them
 * value-based equality, hashing and a labelled text form. toString builds its text from three
 * labels, each made by decodeString from a slice of encodedChars. decodeString turns each
 * character into a Long through reflectively fetched helpers that mix in decodeKey and the
 * position. hashCode goes through the companion's dispatch to computeHashCode, which uses the same
 * three fields that equals compares. Every getter, equals, toString and the hash path also update
 * the shared static counters modulo 128.
 */
package com.velberen.android.identity.challenge.network.smartStepUp

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.network.internal.StringIntHasher
import java.lang.reflect.Method
import o.IntBox
import o.MediaBrowserCompat

/**
 * All three values are private vals set only by the constructor, so equals and hashCode stay
 * stable for the life of an instance.
 */
class NfcCardValidateRequest(
  private val securityCode: String,
  private val pin: String,
  private val panSuffix: String) {

  fun getPanSuffix(): String {
    val step = counterB + 69
    counterA = step % 128
    if (step % 2 == 0) {
      throw NullPointerException()
    }
    return panSuffix
  }

  fun getPin(): String {
    var base = counterA
    val step = base + 91
    counterB = step % 128
    if (step % 2 != 0) {
      throw NullPointerException()
    }
    val value = pin
    base += 13
    counterB = base % 128
    if (base % 2 != 0) {
      val trap = 53 / 0
    }
    return value
  }

  fun getSecurityCode(): String {
    val step = counterA + 7
    counterB = step % 128
    if (step % 2 != 0) {
      throw NullPointerException()
    }
    return securityCode
  }

  public override fun toString(): String {
    val prefixKey = (62545 - Color.red(0)).toChar()
    // TextUtils.indexOf returns -1 when the character is absent, so an empty string gives a label
    // length of 45.
    val prefixLength = TextUtils.indexOf("", '0') + 46
    val prefixOffset = ViewConfiguration.getMaximumFlingVelocity() shr 16
    val prefixOut = arrayOfNulls<Any>(1)
    decodeString(prefixKey, prefixLength, prefixOffset, prefixOut)
    // The cast relies on decodeString always storing a String in slot 0 before it returns; intern
    // yields the canonical pooled instance.
    val prefix = (prefixOut[0] as String).intern()
    // The text is built in fixed order: first label, securityCode, second label, pin, third label,
    // panSuffix, then a closing parenthesis.
    val builder = StringBuilder(prefix).append(securityCode)
    val pinKey = View.resolveSizeAndState(0, 0, 0).toChar()
    val pinLength = TextUtils.getOffsetAfter("", 0) + 24
    val pinOffset = TextUtils.indexOf("", "", 0) + 45
    val pinOut = arrayOfNulls<Any>(1)
    decodeString(pinKey, pinLength, pinOffset, pinOut)
    val builder1 = builder.append((pinOut[0] as String).intern()).append(pin)
    val suffixKey = ((ViewConfiguration.getPressedStateDuration() shr 16) + 51032).toChar()
    val suffixLength = KeyEvent.normalizeMetaState(0) + 15
    val suffixOffset = 69 - (ViewConfiguration.getPressedStateDuration() shr 16)
    val suffixOut = arrayOfNulls<Any>(1)
    decodeString(suffixKey, suffixLength, suffixOffset, suffixOut)
    val result = builder1.append((suffixOut[0] as String).intern()).append(panSuffix).append(')').toString()
    val step = counterA + 21
    counterB = step % 128
    if (step % 2 != 0) {
      throw NullPointerException()
    }
    return result
  }

  public override fun hashCode(): Int {
    // The three Int arguments after the array have no effect, because dispatch passes only the
    // array on to computeHashCode.
    return (dispatch(arrayOf<Any?>(this), -1261607113, 1261607113,
        System.identityHashCode(this)) as Int)
  }

  public override fun equals(other: Any?): Boolean {
    var base = counterA
    val step = base + 81
    counterB = step % 128
    if (step % 2 != 0) {
      val trap = 33 / 0
      if (this === other) {
        return true
      }
    } else if (this === other) {
      return true
    }
    // The type check comes after the identity shortcut, so null and foreign types return false
    // here without any field comparison.
    if (other !is NfcCardValidateRequest) {
      base += 33
      counterB = base % 128
      return false
    }
    // Fields are compared in the order securityCode, pin, panSuffix, and the first mismatch
    // returns false. These are the same fields computeHashCode combines, so equal objects hash
    // alike.
    if (securityCode != other.securityCode) {
      return false
    }
    if (pin != other.pin) {
      val next = counterB + 21
      counterA = next % 128
      return false
    }
    if (panSuffix != other.panSuffix) {
      return false
    }
    return true
  }

  companion object {
    /**
     * Source bytes for decodeName. With the size arguments passed in this code, decodeName returns
     * before it ever reads this array.
     */
    private val nameBytes: ByteArray = byteArrayOf()

    private val nameSeed: Int = 87

    private var decodeCounterB: Int = 0

    private var decodeCounterA: Int = 1

    private var counterB: Int = 0

    private var counterA: Int = 1

    private var encodedChars: CharArray = charArrayOf()

    /**
     * Passed as the third argument of the per-character helper in decodeString, so every decoded
     * label depends on it.
     */
    private var decodeKey: Long = 3636620271276817887L

    private fun computeHashCode(args: Array<Any?>): Any {
      val hashArgs = arrayOfNulls<Any>(2)
      val request = args[0] as NfcCardValidateRequest
      val step = counterB + 63
      counterA = step % 128
      // Example: if securityCode hashes to 2, shifted is 62, and pin together with 62 goes to
      // StringIntHasher.dispatch. The panSuffix hash is then added to that helper's result.
      val first = request.securityCode.hashCode()
      hashArgs[0] = request.pin
      val shifted = first * 31
      hashArgs[1] = shifted
      val combined = (StringIntHasher.dispatch(hashArgs, -555845646, 555845646, shifted) as Int)
      val result = request.panSuffix.hashCode() + combined
      val next = counterA + 101
      counterB = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
      return result
    }

    @JvmStatic
    fun dispatch(args: Array<Any?>, code: Int, check: Int, seed: Int): Any {
      return computeHashCode(args)
    }

    // Decodes a string from encodedChars through reflectively resolved helpers.
    private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
      // box.value serves as the loop index and is also handed to a reflective helper, so the loops
      // share their position with that call.
      val box = IntBox()
      val values = LongArray(length)
      box.value = 0
      while (box.value < length) {
        val index = box.value
        // offset + length must not exceed encodedChars.size, otherwise this read throws
        // ArrayIndexOutOfBoundsException.
        val encoded = encodedChars[offset + index]
        val mixed = try {
          val args = arrayOf<Any?>(encoded.code)
          // A cached Method is looked up by id first. Only when that returns null is it resolved
          // from name parameters and the parameter types listed.
          var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
          if (method == null) {
            val nameLength = 30 - Gravity.getAbsoluteGravity(0, 0)
            val nameOffset = android.os.Process.getGidForName("") + 772
            val uptimeMillis = SystemClock.uptimeMillis()
            val nameKey = (38419 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
            val b: Byte = 0
            val b1: Byte = b
            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1012313643, false,
                decodeName(b.toInt(), b1, b1), arrayOf<Class<*>>(Integer.TYPE))
          }
          (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
          // Reflection wraps what the helper throws, so the cause is rethrown to surface the
          // helper's own exception, or the wrapper itself if there is none.
          throw e.cause ?: e
        }
        val position = index.toLong()
        val keyValue = decodeKey
        val decoded = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = key.code
          args[2] = keyValue
          args[1] = position
          // The argument order matches the declared parameter types: mixed value, decodeKey,
          // position as Long, then the key character as Int.
          args[0] = mixed
          var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
          if (method == null) {
            val minVolume = AudioTrack.getMinVolume()
            val nameLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 32
            val nameOffset = 192 - TextUtils.indexOf("", "")
            val scrollFriction = ViewConfiguration.getScrollFriction()
            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset,
                (65161 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                1658801404, false, "",
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
          }
          (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        values[index] = decoded
        // Nothing else in this loop changes box.value, so the loop moves to the next index only
        // through this call on box.
        try {
          val args = arrayOf<Any?>(box, box)
          var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
          if (method == null) {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val nameLength = 17 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val nameOffset = 2183 - (android.os.Process.myTid() shr 22)
            val nameKey = ((ViewConfiguration.getScrollBarSize() shr 8) + 32849).toChar()
            val b: Byte = 0
            val b1 = (b + 1).toByte()
            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                decodeName(b.toInt(), b1, (b1 - 1).toByte()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val step = decodeCounterA + 59
        decodeCounterB = step % 128
      }
      val chars = CharArray(length)
      box.value = 0
      while (box.value < length) {
        // Each Long is narrowed through Int to Char, so only its low 16 bits become the character.
        chars[box.value] = values[box.value].toInt().toChar()
        try {
          val args = arrayOf<Any?>(box, box)
          var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
          if (method == null) {
            val nameLength = TextUtils.getTrimmedLength("") + 17
            val nameOffset = (android.os.Process.myPid() shr 22) + 2183
            val nameKey = (32849 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
            val b: Byte = 0
            val b1 = (b + 1).toByte()
            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                decodeName(b.toInt(), b1, (b1 - 1).toByte()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val step = decodeCounterA + 89
        decodeCounterB = step % 128
      }
      // The result goes out through the array slot instead of a return value. Callers read out[0]
      // right after the call.
      out[0] = String(chars)
    }

    // Decodes a reflective member name from nameBytes.
    private fun decodeName(start: Int, shift: Byte, size: Byte): String {
      // A shift of 0 starts value at 117 and a shift of 1 starts it at 65.
      var value = 117 - shift * 52
      val bytes = nameBytes
      var index = 3 - start * 3
      val doubled = size * 2
      // A size of 0 gives a one-byte result and last = 0. Both calls in this file pass size 0, so
      // the loop writes one byte and returns on its first pass.
      val result = ByteArray(1 - doubled)
      val last = 0 - doubled
      var position = -1
      if (bytes == null) {
        value = index + -value
      }
      while (true) {
        position++
        index++
        result[position] = value.toByte()
        if (position == last) {
          // This String constructor sets the high byte of each char to 0, so each byte maps
          // straight to one character.
          return java.lang.String(result, 0).toString()
        }
        // Later bytes would each be the previous value minus the next entry of nameBytes.
        value += -bytes[index]
      }
    }
  }
}
