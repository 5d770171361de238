/*
 * Implements a one-argument suspend lambda: invoke builds a fresh instance through create and runs
 * invokeSuspend on it with a successful Unit result. With label at 0, that run rethrows any
 * failure carried in the result and otherwise returns false. Any other label value sends
 * invokeSuspend into decryptString, whose text becomes the message of a thrown
 * IllegalStateException. decryptString resolves its helper methods reflectively through
 * MediaBrowserCompat.CoroutineDebuggingKt, first by a numeric id and, when that yields null, by a
 * longer lookup whose name comes from decodeName. The companion counters are shared by every
 * instance and call; each step rewrites them modulo 128, and their parity picks branches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.throwOnFailure
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * Arity 1 matches the single continuation parameter that invoke receives.
 */
internal class IsAppAttestPreAuthEnabled1(completion: Continuation<Any?>?) : SuspendLambda(1, completion), Function1<Any?, Any?> {
  /**
   * Only the value 0 leads to the normal return, and nothing in this class assigns it.
   */
  private var label: Int = 0

  override fun invoke(p1: Any?): Any? {
    val _a = 2 % 2
    // With stateBase at its starting 1, this is 32, which is even, so the plain runSuspend branch
    // runs and stateIndex becomes 32.
    var _t = stateBase + 31
    stateIndex = _t % 128
    val result: Any?
    if (_t % 2 != 0) {
      result = runSuspend(p1 as Continuation<*>)
      @Suppress("ALL") (null as Any).hashCode()
      throw NullPointerException()
    }
    else result = runSuspend(p1 as Continuation<*>)
    _t = stateBase + 125
    stateIndex = _t % 128
    val _t2 = _t % 2
    return result
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val _a = 2 % 2
    var _t = stateBase + 31
    stateIndex = _t % 128
    if (_t % 2 != 0) {
      COROUTINE_SUSPENDED
      throw NullPointerException()
    }
    else COROUTINE_SUSPENDED
    if (label == 0) {
      // Rethrows the exception when the resumed Result is a failure, so a failure never turns into
      // false.
      result.throwOnFailure()
      val value: Any? = false
      _t = stateBase + 95
      stateIndex = _t % 128
      val q = _t % 2
      return value
    }
    // For typical platform values these fold into fixed arguments: indexOf of empty in empty is 0,
    // the small ViewConfiguration values shifted right by 16 are 0, so lengthKey is -9, and
    // Color.blue(0) makes addend 126.
    val key = TextUtils.indexOf("", "").toByte()
    val start = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2107876156
    val addend = (Color.blue(0) + 126).toShort()
    val step = (ViewConfiguration.getLongPressTimeout() shr 16) + 909053182
    val lengthKey = (ViewConfiguration.getFadingEdgeLength() shr 16) - 9
    val out = arrayOfNulls<Any>(1)
    decryptString(key, start, addend, step, lengthKey, out)
    // The built text is interned and used as the exception message, so this branch never returns
    // normally.
    throw IllegalStateException((out[0] as String).intern())
  }

  companion object {
    private var stateIndex = 0
    private var stateBase = 1

    /**
     * Stored keys are XORed with this mask before use, and table entries are XORed with it and
     * then truncated.
     */
    private const val MASK = 0x386a4e3d0bf406c7L

    private var shortTable: ShortArray? = null
    private val nameBytes: ByteArray? = byteArrayOf()
    private val nameSeed = 65
    private var counterA = 0
    private var counterB = 1
    private var offsetKey = -1985455613
    private var seedKey = 200541903
    private var stepKey = -1037765214
    private var byteTable: ByteArray? = byteArrayOf()

    /** Decodes an obfuscated string and stores it in out[0]. */
    private fun decryptString(xorKey: Byte, startIndex: Int, addend: Short, stepArg: Int, lengthKey: Int, out: Array<Any?>) {
      val _g = 2 % 2
      val parcel = ICustomTabsCallback_Parcel()
      val builder = StringBuilder()
      val seed = seedKey
      // Gets the length from a reflected two-int method given lengthKey and seedKey; a result of
      // -1 makes the code read the length from the tables instead.
      var length: Int = try {
        val args = arrayOfNulls<Any>(2)
        args[1] = seed
        args[0] = lengthKey
        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
        if (method == null) {
          val threadTime = SystemClock.currentThreadTimeMillis()
          // currentThreadTimeMillis is not negative, so its sign adds 0 or 1, normally giving 41;
          // 1218 stays unchanged because the edge slop shifted right by 16 is 0.
          val loadOffset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 40
          val loadSize = 1218 - (ViewConfiguration.getEdgeSlop() shr 16)
          val loadChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
          val nameKey: Byte = 0
          val nameArg: Byte = nameKey
          method = MediaBrowserCompat.CoroutineDebuggingKt(loadOffset, loadSize, loadChar, 1993533228, false,
            decodeName(nameKey, nameArg.toInt(), nameArg.toInt()),
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
        }
        (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        // Method.invoke wraps whatever the target throws in InvocationTargetException, so the
        // cause is rethrown to surface the original error.
        throw e.cause ?: e
      }
      val fromTable = length == -1
      if (fromTable) {
        val _t = counterA + 37
        counterB = _t % 128
        val _t2 = _t % 2
        var table = byteTable
        if (table != null) {
          val size = table.size
          val decoded = ByteArray(size)
          // Passes each stored byte through a reflected one-int-to-byte method; the results go
          // into a local copy, and byteTable keeps its own contents.
          for (index in 0 until size) {
            val _c = counterB + 53
            counterA = _c % 128
            val _c2 = _c % 2
            val raw = table[index]
            val value: Byte = try {
              val args = arrayOf<Any?>(raw.toInt())
              var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
              if (method == null) {
                // With zero measured states this is 34, and a positive zoom timeout gives 1983.
                val loadOffset = 34 - View.combineMeasuredStates(0, 0)
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val loadSize = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 1982
                val loadChar = (ExpandableListView.getPackedPositionGroup(0L) + 8567).toChar()
                val nameKey = (nameSeed and 7).toByte()
                val nameArg = (nameKey - 1).toByte()
                method = MediaBrowserCompat.CoroutineDebuggingKt(loadOffset, loadSize, loadChar, -734731147, false,
                  decodeName(nameKey, nameArg.toInt(), nameArg.toInt()),
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
              }
              (method as Method).invoke(null, *args) as Byte
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            decoded[index] = value
          }
          val _c = counterB + 45
          counterA = _c % 128
          val _c2 = _c % 2
          table = decoded
        }
        if (table != null) {
          val source = byteTable
          val offset = offsetKey
          // Both this lookup and the one above use id -1843677316. For usual touch slop and thread
          // priority (-20 to 19, so adding 20 and shifting right by 6 gives 0), the fallback
          // arguments also match: 41, 1218 and char 0.
          val position: Int = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = offset
            args[0] = startIndex
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
            if (method == null) {
              val loadOffset = (ViewConfiguration.getTouchSlop() shr 8) + 41
              val loadSize = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1218
              val loadChar = TextUtils.getOffsetBefore("", 0).toChar()
              val nameKey: Byte = 0
              val nameArg: Byte = nameKey
              method = MediaBrowserCompat.CoroutineDebuggingKt(loadOffset, loadSize, loadChar, 1993533228, false,
                decodeName(nameKey, nameArg.toInt(), nameArg.toInt()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The byte at the reflected position is XORed with MASK and cut to a byte, then added to
          // the masked seedKey and cut again. The length therefore lies between -128 and 127, and
          // only positive values produce text.
          length = ((source!![position].toLong() xor MASK).toInt().toByte() + (seedKey.toLong() xor MASK).toInt()).toByte().toInt()
        } else {
          // Uses the same derivation on shortTable at startIndex, shifted by the masked offsetKey,
          // with the results cut to a short.
          length = ((shortTable!![startIndex + (offsetKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
            + (seedKey.toLong() xor MASK).toInt()).toShort().toInt()
        }
      }
      // A zero or negative length leaves the builder empty, so out[0] receives an empty string.
      if (length > 0) {
        // The read position starts at the far end of the run: startIndex plus length minus 2,
        // shifted by the masked offsetKey, plus 1 when the length came from the tables.
        val start = startIndex + length - 2 + (offsetKey.toLong() xor MASK).toInt()
        val extra: Int
        if (fromTable) {
          val _t = counterB + 123
          counterA = _t % 128
          val _t2 = _t % 2
          extra = 1
        } else {
          extra = 0
        }
        parcel.ArtificialStackFrames = start + extra
        val step = stepKey
        // A reflected four-argument method receives the parcel, stepArg, stepKey and the builder.
        // Its return value is treated as the builder, which then receives the first character.
        val appended: Any? = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = builder
          args[2] = step
          args[1] = stepArg
          args[0] = parcel
          var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
          if (method == null) {
            // For typical values this is 21, and a zero fraction gives 2043.
            val loadOffset = 21 - (ViewConfiguration.getEdgeSlop() shr 16)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val loadSize = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2043
            val loadChar = (View.resolveSize(0, 0) + 12290).toChar()
            val nameKey: Byte = 3
            val nameArg = (nameKey - 3).toByte()
            method = MediaBrowserCompat.CoroutineDebuggingKt(loadOffset, loadSize, loadChar, -1074284560, false,
              decodeName(nameKey, nameArg.toInt(), nameArg.toInt()),
              arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java))
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
        parcel.a = parcel.ICustomTabsCallbackStub
        // Whether this copy is non-null decides, through hasTable, whether later characters come
        // from byteTable or shortTable.
        var table = byteTable
        if (table != null) {
          val size = table.size
          val decoded = ByteArray(size)
          var index = 0
          while (index < size) {
            decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
            index++
            val _t = counterA + 93
            counterB = _t % 128
            val _t2 = _t % 2
          }
          table = decoded
        }
        val hasTable = table != null
        parcel.ICustomTabsCallback = 1
        // Counting starts at 1 because the first character is already appended, so length
        // characters are produced in total.
        while (parcel.ICustomTabsCallback < length) {
          if (hasTable) {
            val _t = counterA + 35
            counterB = _t % 128
            val next: Char
            // The parity of the shared counter picks the formula. The odd path XORs the byte with
            // MASK, adds addend, XORs with xorKey, adds the result to the previous character, and
            // then moves the position down by one. The even path shifts instead and leaves the
            // position in place.
            if (_t % 2 == 0) {
              parcel.ArtificialStackFrames = parcel.ArtificialStackFrames
              val value = (byteTable!![parcel.ArtificialStackFrames].toLong() - 4065147637755807431L).toInt().toByte()
              next = (parcel.a.code shl ((value.toInt() shr addend.toInt()).toByte().toInt() xor xorKey.toInt())).toChar()
            } else {
              val value = (byteTable!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toByte()
              next = (parcel.a.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
            }
            parcel.ICustomTabsCallbackStub = next
          } else {
            // Without a byte table, a short from shortTable goes through the same add, XOR and
            // previous-character sum, and the position again moves down.
            val value = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toShort()
            parcel.ICustomTabsCallbackStub = (parcel.a.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
          }
          builder.append(parcel.ICustomTabsCallbackStub)
          parcel.a = parcel.ICustomTabsCallbackStub
          parcel.ICustomTabsCallback++
        }
      }
      val text = builder.toString()
      val _t = counterB + 121
      counterA = _t % 128
      val _t2 = _t % 2
      // Hands the text back through the one-slot array, which the caller reads as a String.
      out[0] = text
    }

    /** Builds a lookup name from [nameBytes]. */
    private fun decodeName(b: Byte, i: Int, i1: Int): String {
      val bs = nameBytes
      // Every caller passes 0 for i and i1, so index starts at 4 and last is 0; the loop writes
      // one byte, b + 108, and returns before reading nameBytes.
      var index = 4 - i * 3
      val last = i1 * 3
      var current = b + 108
      val chars = ByteArray(last + 1)
      var pos = -1
      if (bs == null) {
        val previous = index
        index++
        current = previous + -last
      }
      while (true) {
        pos++
        chars[pos] = current.toByte()
        if (pos == last) {
          // The deprecated String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
          // char with the same low eight bits.
          @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
          return java.lang.String(chars, 0).toString()
        }
        // Each later byte is the previous one minus the next entry of nameBytes.
        val delta = bs!![index]
        index++
        current += -delta
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun create(completion: Continuation<*>): Continuation<Unit> {
    // Builds a new instance bound to the given completion, and this new object is what runSuspend
    // starts.
    val _a = 2 % 2
    val value: Any?
    value = IsAppAttestPreAuthEnabled1((completion as Continuation<Any?>))
    // On a first call stateIndex is 90 here, so the sum is 195, stateBase becomes 67, and the odd
    // remainder skips the throw.
    val _t = stateIndex + 105
    stateBase = _t % 128
    if (_t % 2 == 0) throw NullPointerException()
    return value as Continuation<Unit>
  }

  private fun runSuspend(continuation: Continuation<*>): Any? {
    val _a = 2 % 2
    val _t = stateBase + 89
    stateIndex = _t % 128
    val _t1 = _t % 2
    // Each invoke gets its own fresh instance, started with a successful Unit result, so the label
    // of one run never carries into the next.
    val result = (create((continuation)) as IsAppAttestPreAuthEnabled1).invokeSuspend(Result.success(Unit))
    val _t2 = stateBase + 45
    stateIndex = _t2 % 128
    val _t3 = _t2 % 2
    return result
  }
}
