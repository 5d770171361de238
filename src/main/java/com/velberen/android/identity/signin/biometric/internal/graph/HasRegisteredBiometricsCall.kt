/*
 * Exposes a method of BiometricSdkImpl as a bound one-argument suspend-function reference that
 * takes a Continuation of CipherResult. A call to invoke goes to runHasRegisteredBiometrics. That
 * method packs the bound receiver and the continuation into an argument array and hands them to
 * BiometricSdkImpl.resolveHardware, together with two fixed integers and the receiver's identity
 * hash code. The companion object holds counters shared by every instance, which each call steps
 * modulo 128. It also holds the character decoder that builds the name and signature strings
 * passed to FunctionReferenceImpl when an instance is constructed.
 */
package com.velberen.android.identity.signin.biometric.internal.graph

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.signin.biometric.CipherResult
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * The arity of 1 passed to FunctionReferenceImpl matches Function1. Both name strings come out of
 * decryptChars through a one-element array and are interned. The trailing 0 is the flags argument.
 */
internal class HasRegisteredBiometricsCall
(
  receiver: Any?
) : FunctionReferenceImpl(
  1,
  receiver,
  BiometricSdkImpl::class.java,
  (arrayOfNulls<Any>(1).also { decryptChars(byteArrayOf(), true, intArrayOf(), it) }[0] as String).intern(),
  (arrayOfNulls<Any>(1).also { decryptChars(byteArrayOf(), false, intArrayOf(), it) }[0] as String).intern(),
  0
), Function1<Continuation<in CipherResult>, Any?>, SuspendFunction  {
  // These counters belong to the companion object, so every instance and every call shares them.
  // Each update takes a non-negative sum modulo 128, so the values stay within 0 to 127.
  private companion object {
    private var cycleA: Int = 0
    private var cycleB: Int = 1
    private var stateA: Int = 0
    private var stateB: Int = 1

    /**
     * decodeStringFromBytes reads encodedBytes, and decryptChars slices encodedChars.
     */
    private val encodedBytes: ByteArray? = byteArrayOf()
    private var encodedChars: CharArray? = charArrayOf()
    private val keyByte: Int = 197

    /**
     * Decodes a slice of the shared character table into result[0]; the per-character
     * transforms are looked up reflectively.
     */
    private fun decryptChars(
      mask: ByteArray?,
      reverse: Boolean,
      params: IntArray,
      result: Array<Any?>
    ) {
      val ignored = 2 % 2
      val cursor = IconCompatParcelizer()
      // The params layout is start index, length, subtraction amount and rotation count, in that
      // order.
      val startIndex = params[0]
      val length = params[1]
      val shift = params[2]
      val rotation = params[3]
      var source = encodedChars
      // The whole table is decoded on every call into a local array, and encodedChars itself is
      // never replaced, so nothing is cached between calls.
      if (source != null) {
        val size = source.size
        val decodedTable = CharArray(size)
        var index = 0
        while (index < size) {
          val encoded = source[index]
          val decoded = try {
            // The method is resolved reflectively by a key. If the keyed lookup yields null, a
            // second overload builds it from the computed arguments.
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
            if (method == null) {
              val measured = 40 - View.combineMeasuredStates(0, 0)
              val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
              val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
              method = MediaBrowserCompat.CoroutineDebuggingKt(
                measured,
                childPosition.compareTo(0L) + 119,
                (groupPosition.compareTo(0L) + 31112).toChar(),
                -1142533773,
                false,
                "",
                arrayOf<Class<*>>(Integer.TYPE)
              )
            }
            (method as Method).invoke(null, encoded.code) as Char
          } catch (e: Throwable) {
            // This unwraps the reflection wrapper, so the caller sees the exception that the
            // invoked method actually threw.
            throw e.cause ?: e
          }
          decodedTable[index] = decoded
          index++
          val step = cycleB + 13
          cycleA = step % 128
          val parity = step % 2
        }
        source = decodedTable
      }
      var resultCopy = CharArray(length)
      // startIndex plus length must not exceed the table size, or arraycopy throws
      // IndexOutOfBoundsException.
      System.arraycopy(source, startIndex, resultCopy, 0, length)
      if (mask != null) {
        val step = cycleA + 49
        cycleB = step % 128
        val decodedChars: CharArray
        var previous: Char
        // Depending on the counter parity, the loop starts at position 0 or 1. When it starts at
        // 1, position 0 of decodedChars stays as the default null character.
        if (step % 2 == 0) {
          decodedChars = CharArray(length)
          cursor.ArtificialStackFrames = 1
          previous = '\u0001'
        } else {
          decodedChars = CharArray(length)
          cursor.ArtificialStackFrames = 0
          previous = '\u0000'
        }
        while (cursor.ArtificialStackFrames < length) {
          // A mask byte of 1 selects one transform and any other value selects the other. Both
          // take the current character and the previously decoded one, so each output depends on
          // the character before it.
          if (mask[cursor.ArtificialStackFrames] == 1.toByte()) {
            val position = cursor.ArtificialStackFrames
            val current = resultCopy[cursor.ArtificialStackFrames]
            val decoded = try {
              var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
              if (method == null) {
                val first = (Process.myPid() shr 22) + 36
                val second = 532 - TextUtils.getTrimmedLength("")
                val third = TextUtils.getOffsetAfter("", 0).toChar()
                val zero: Byte = 0
                val same: Byte = zero
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                  first,
                  second,
                  third,
                  1183427351,
                  false,
                  decodeStringFromBytes(zero.toShort(), same, (same - 1).toByte().toInt()),
                  arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
              }
              (method as Method).invoke(null, current.code, previous.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            decodedChars[position] = decoded
          } else {
            val position = cursor.ArtificialStackFrames
            val current = resultCopy[cursor.ArtificialStackFrames]
            val decoded = try {
              var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
              if (method == null) {
                val first = ExpandableListView.getPackedPositionType(0L) + 24
                val second = 344 - TextUtils.lastIndexOf("", '0', 0, 0)
                val third = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3705).toChar()
                val zero: Byte = 0
                val one: Byte = (zero + 1).toByte()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                  first,
                  second,
                  third,
                  -602303692,
                  false,
                  decodeStringFromBytes(zero.toShort(), one, (-one).toByte().toInt()),
                  arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
              }
              (method as Method).invoke(null, current.code, previous.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            decodedChars[position] = decoded
          }
          // Nothing else in this loop changes cursor.ArtificialStackFrames, so the loop ends only
          // if the reflective call below advances it.
          previous = decodedChars[cursor.ArtificialStackFrames]
          try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
            if (method == null) {
              val first = 30 - Color.argb(0, 0, 0, 0)
              val second = 253 - View.MeasureSpec.getMode(0)
              val threadTime = SystemClock.currentThreadTimeMillis()
              method = MediaBrowserCompat.CoroutineDebuggingKt(
                first,
                second,
                (1 - threadTime.compareTo(-1L)).toChar(),
                783396860,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        resultCopy = decodedChars
      }
      // This rotates left by rotation, which must not exceed length. For example, "abcde" with
      // rotation 2 gives split 3: "ab" moves to positions 3 and 4 and "cde" moves to 0 to 2, which
      // yields "cdeab".
      if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(resultCopy, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, resultCopy, split, rotation)
        System.arraycopy(copy, rotation, resultCopy, 0, split)
      }
      // This fills a new array back to front, so "abc" becomes "cba".
      if (reverse) {
        val reversed = CharArray(length)
        cursor.ArtificialStackFrames = 0
        while (cursor.ArtificialStackFrames < length) {
          val step = cycleB + 77
          cycleA = step % 128
          val parity = step % 2
          reversed[cursor.ArtificialStackFrames] =
            resultCopy[length - cursor.ArtificialStackFrames - 1]
          cursor.ArtificialStackFrames++
        }
        resultCopy = reversed
      }
      // Each character is lowered by params[2]; for example, 'd' (100) with a shift of 3 becomes
      // 'a'. An odd counter step starts at index 1, which leaves the first character unchanged.
      if (shift > 0) {
        val step = cycleB + 93
        cycleA = step % 128
        if (step % 2 != 0) {
          cursor.ArtificialStackFrames = 1
        } else {
          cursor.ArtificialStackFrames = 0
        }
        while (cursor.ArtificialStackFrames < length) {
          resultCopy[cursor.ArtificialStackFrames] =
            resultCopy[cursor.ArtificialStackFrames] - params[2]
          cursor.ArtificialStackFrames++
        }
      }
      // The caller reads the output from result[0] because this method returns nothing.
      result[0] = String(resultCopy)
    }

    /**
     * Builds a byte string whose length is 1 minus twice bytesLength. The first byte comes from
     * 106 minus key, and each later byte adds the next table entry to the running value.
     */
    private fun decodeStringFromBytes(
      bytesLength: Short,
      key: Byte,
      bytesOffset: Int
    ): String {
      // With a bytesLength of 0 the length is 1, so the loop returns after writing one byte and
      // never reads the table.
      val length = 1 - bytesLength * 2
      var position = bytesOffset + 4
      var adjustedKey = 106 - key
      val source = encodedBytes
      val result = ByteArray(length)
      var index: Int
      if (source == null) {
        adjustedKey += position
        index = 0
      } else {
        index = 0
      }
      while (true) {
        position++
        result[index] = adjustedKey.toByte()
        if (++index == length) {
          // This deprecated java.lang.String constructor maps each byte to a char whose high byte
          // is the given 0.
          return java.lang.String(result, 0).toString()
        }
        adjustedKey += source!![position]
      }
    }
  }

  // Implements Function1 by forwarding to runHasRegisteredBiometrics. It steps the shared counters
  // before and after the call.
  override fun invoke(p1: Continuation<in CipherResult>): Any? {
    val ignored = 2 % 2
    val step = stateA + 41
    stateB = step % 128
    val parity = step % 2
    val result = runHasRegisteredBiometrics(p1)
    val nextStep = stateB + 33
    stateA = nextStep % 128
    if (nextStep % 2 != 0) {
      val trap = 3 / 0
    }
    return result
  }

  // The value from resolveHardware comes back unchanged. Under the Function1 over Continuation
  // shape, that value is either the result or the coroutine suspension marker.
  fun runHasRegisteredBiometrics(continuation: Continuation<in CipherResult>): Any? {
    val ignored = 2 % 2
    val step = stateB + 67
    stateA = step % 128
    val parity = step % 2
    val args = arrayOfNulls<Any>(2)
    // The cast fails if the bound receiver is null or is not a BiometricSdkImpl.
    val impl = receiver as BiometricSdkImpl
    args[0] = impl
    args[1] = continuation
    // The identity hash code is passed alongside the arguments to resolveHardware, and its value
    // does not depend on any hashCode override.
    val identityHashCode = System.identityHashCode(impl)
    val result: Any?
    if (parity != 0) {
      // Both branches make the same call with the same arguments; only the counter parity selects
      // between them.
      result = BiometricSdkImpl.resolveHardware(args, -901124752, 901124756, identityHashCode)
      val trap = 46 / 0
    } else {
      result = BiometricSdkImpl.resolveHardware(args, -901124752, 901124756, identityHashCode)
    }
    val nextStep = stateA + 35
    stateB = nextStep % 128
    val nextParity = nextStep % 2
    return result
  }
}
