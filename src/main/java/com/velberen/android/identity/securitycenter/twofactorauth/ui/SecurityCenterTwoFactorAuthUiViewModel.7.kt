package com.velberen.android.identity.securitycenter.twofactorauth.ui

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffects

import java.lang.reflect.Method

import kotlinx.coroutines.flow.Flow
import runtime.Cursor
import runtime.ReflectionCache

class SecurityCenterTwoFactorAuthUiViewModel : StateFlowViewModelWithSideEffects {
  private var sideEffects: Flow<SideEffect>? = null

  sealed class SideEffect {
    // Rebuilds its own name from a character table at run time.
    object Exit : SideEffect() {
      private var charTable: CharArray? = null
      private val encodedBytes = byteArrayOf()
      private val magic: Int = 0xcd
      private var decodeState = 0
      private var decodeSeed = 1
      private var counter = 0
      private var flag = 1

      init {
        resetCharTable()
        val next = flag + 107
        counter = next % 128
        if (next % 2 != 0) {
          val unreachable = 1 / 0
        }
      }

      /**
       * Rebuilds a string from [charTable]: each entry passes through a looked-up method,
       * then the slice is optionally masked, rotated, reversed and shifted.
       */
      private fun decode(
        reverse: Boolean,
        mask: ByteArray?,
        params: IntArray,
        output: Array<Any?>,
      ) {
        2 % 2
        val cursor = Cursor()
        val start = params[0]
        val length: Int = params[1]
        val shift = params[2]
        val rotate = params[3]
        var table = charTable
        if (table != null) {
          val size = table.size
          val decodedTable = CharArray(size)
          for (index in 0 until size) {
            val entry = table[index]
            decodedTable[index] = try {
              val args = arrayOf<Any?>(entry.code)
              var method: Any? = ReflectionCache.find(-1091839083)
              if (method == null) {
                val offset = 15 - TextUtils.getOffsetBefore("", 0)
                val key = (Color.rgb(0, 0, 0) + 16777216).toChar()
                val end = 553 - (android.os.Process.myPid() shr 22)
                val first: Byte = 0
                val second: Byte = first
                method = ReflectionCache.load(
                  offset,
                  key,
                  end,
                  728671584,
                  false,
                  bytesToString(first, second, second),
                  arrayOf<Class<*>?>(
                    Integer.TYPE
                  )
                )
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          table = decodedTable
        }
        var strChars = CharArray(length)
        System.arraycopy(table, start, strChars, 0, length)
        if (mask != null) {
          val next = decodeSeed + 35
          decodeState = next % 128
          val parity = next % 2
          val maskedStr = CharArray(length)
          cursor.position = 0
          var previous = '\u0000'
          while (cursor.position < length) {
            if (mask[cursor.position] == (1).toByte()) {
              val target = cursor.position
              val current = strChars[cursor.position]
              maskedStr[target] = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = previous.code
                args[0] = current.code
                var method: Any? = ReflectionCache.find(1173149903)
                if (method == null) {
                  val offset = 24 - View.resolveSize(0, 0)
                  val key = (TextUtils.getOffsetAfter("", 0) + 49294).toChar()
                  val end = 693 - TextUtils.getOffsetAfter("", 0)
                  val size = encodedBytes.size.toByte()
                  method = ReflectionCache.load(
                    offset,
                    key,
                    end,
                    -798382534,
                    false,
                    bytesToString(0, size, (size - 4).toByte()),
                    arrayOf<Class<*>?>(
                      Integer.TYPE,
                      Integer.TYPE
                    )
                  )
                }
                (method as Method).invoke(null, *args) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
            } else {
              val target = cursor.position
              val current = strChars[cursor.position]
              maskedStr[target] = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = previous.code
                args[0] = current.code
                var method: Any? = ReflectionCache.find(-748522295)
                if (method == null) {
                  val offset = TextUtils.indexOf("", "", 0) + 19
                  val uptimeMillis = SystemClock.uptimeMillis()
                  val key = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 61755).toChar()
                  val end = (ViewConfiguration.getFadingEdgeLength() shr 16) + 674
                  val first: Byte = 0
                  val second = (first + 2).toByte()
                  method = ReflectionCache.load(
                    offset,
                    key,
                    end,
                    1189546556,
                    false,
                    bytesToString(first, second, (second - 2).toByte()),
                    arrayOf<Class<*>?>(
                      Integer.TYPE,
                      Integer.TYPE
                    )
                  )
                }
                (method as Method).invoke(null, *args) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              val step = decodeSeed + 83
              decodeState = step % 128
              val stepParity = step % 2
            }
            previous = maskedStr[cursor.position]
            try {
              val args = arrayOf<Any?>(cursor, cursor)
              var method: Any? = ReflectionCache.find(-164207039)
              if (method == null) {
                val offset = 60 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                val end = View.combineMeasuredStates(0, 0) + 1408
                val first: Byte = 0
                val second = (first + 1).toByte()
                method = ReflectionCache.load(
                  offset,
                  key,
                  end,
                  1672681652,
                  false,
                  bytesToString(first, second, (second - 1).toByte()),
                  arrayOf<Class<*>?>(
                    Any::class.java,
                    Any::class.java
                  )
                )
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          strChars = maskedStr
        }
        if (rotate > 0) {
          val temp = CharArray(length)
          System.arraycopy(strChars, 0, temp, 0, length)
          val r1 = length - rotate
          System.arraycopy(temp, 0, strChars, r1, rotate)
          System.arraycopy(temp, rotate, strChars, 0, r1)
        }
        if (reverse) {
          val reversed = CharArray(length)
          cursor.position = 0
          while (cursor.position < length) {
            reversed[cursor.position] = strChars[length - cursor.position - 1]
            cursor.position++
          }
          strChars = reversed
        }
        if (shift > 0) {
          val next = decodeState + 9
          decodeSeed = next % 128
          val parity = next % 2
          cursor.position = 0
          while (cursor.position < length) {
            strChars[cursor.position] =
              (strChars[cursor.position] - params[2])
            cursor.position++
            val step = decodeSeed + 123
            decodeState = step % 128
            val stepParity = step % 2
          }
        }
        output[0] = String(strChars)
      }
      private fun resetCharTable() {
        charTable = "".toCharArray()
      }
      override fun toString(): String {
        2 % 2
        val next = counter + 73
        flag = next % 128
        val r2 = next % 2
        val params = intArrayOf()
        val result: Any?
        if (r2 == 0) {
          val output = arrayOfNulls<Any>(1)
          decode(true, null, params, output)
          result = output[0]
        } else {
          val output = arrayOfNulls<Any>(1)
          decode(true, null, params, output)
          result = output[0]
        }
        return (result as String).intern()
      }
      override fun hashCode(): Int {
        2 % 2
        val base = flag
        val first = base + 87
        counter = first % 128
        val firstParity = first % 2
        val second = base + 89
        counter = second % 128
        if (second % 2 != 0) {
          throw NullPointerException()
        }
        return -59637764
      }
      override fun equals(other: Any?): Boolean {
        2 % 2
        val next = counter + 49
        var state = next % 128
        flag = state
        if (next % 2 == 0) {
          throw NullPointerException()
        }
        if (this === other) {
          return true
        }
        if (other !is Exit) {
          state += 13
          counter = state % 128
          val parity = state % 2
          return false
        }
        return true
      }
      private fun bytesToString(start: Byte, seed: Byte, size: Byte): String {
        val bytes = encodedBytes
        var value = seed + 101
        var position = start * 3 + 4
        val count = size * 4
        val out = ByteArray(1 - count)
        val last = 0 - count
        var index = -1
        if (bytes == null) {
          position++
          value += last
        }
        while (true) {
          index++
          out[index] = value.toByte()
          if (index == last) {
            return String(out, Charsets.ISO_8859_1)
          }
          val step = bytes[position]
          position++
          value += step
        }
      }
    }
  }
  companion object {
    private var seedCounter = 1
    private var instanceCounter = 0
  }
}
