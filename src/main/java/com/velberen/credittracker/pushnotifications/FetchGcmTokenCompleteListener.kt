/*
 * Completes a suspended coroutine with the outcome of a Task that yields a string: a successful
 * task with a non-null result resumes it with that string, and a cancelled or failed task resumes
 * it with an exception. The messages for the cancelled case and for a failure without an exception
 * are built at runtime by decrypt. decrypt decodes its grid and width through a method resolved by
 * reflection, then undoes a two-chars-at-a-time grid cipher and a final XOR. Each helper looks in
 * MethodCache first, loads its method only on a miss, and rethrows the cause of any reflective
 * failure.
 */
package com.velberen.credittracker.pushnotifications

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import support.CipherState
import support.MethodCache
import java.lang.reflect.Method
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FetchGcmTokenCompleteListener(private val continuation: CancellableContinuation<String>) : OnCompleteListener<String> {
  override fun onComplete(task: Task<String>) {
    // A successful task whose result is null falls through to the later branches, so the
    // continuation is never resumed with null.
    if (task.isSuccessful && task.result != null) {
      continuation.resume(task.result!!)
    } else if (task.isCanceled) {
      // decrypt returns its string through slot 0 of this one-element array.
      val message = arrayOfNulls<Any>(1)
      decrypt(24, 97.toByte(), charArrayOf(), message)
      continuation.resumeWithException(RuntimeException((message[0] as String).intern()))
    } else {
      var error: Exception? = task.exception

      // A failed task may carry no exception, so a RuntimeException with a built message is
      // created and the continuation still resumes with an error.
      if (error == null) {
        val message = arrayOfNulls<Any>(1)
        decrypt(23, 38.toByte(), charArrayOf(), message)
        error = RuntimeException((message[0] as String).intern())
      }

      continuation.resumeWithException(error)
    }
  }

  companion object {
    // Bytes from which the names of the runtime-resolved methods are built
    private val nameBytes = byteArrayOf()

    // Encoded grid of the digraph cipher
    private val alphabet = charArrayOf()

    // Encoded width of the grid
    private val encodedWidth = '\ucfcf'

    // Decodes a single char through a method resolved at runtime
    private fun decodeChar(encoded: Char): Char {
      try {
        var method = MethodCache.get(-1302920988)
        if (method == null) {
          method = MethodCache.load(41, 1218, '\u0000', 1453215924, false, decodeName(0, -1, 0),
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
        }
        return (method as Method).invoke(null, encoded.code) as Char
      } catch (e: Throwable) {
        // Reflection wraps an exception thrown by the invoked method in an
        // InvocationTargetException; rethrowing the cause surfaces the method's own exception.
        throw e.cause ?: e
      }
    }

    /**
     * decrypt reads the row and column fields of state after this call and compares the result
     * with secondColumn to choose the same-column case.
     */
    private fun pairColumn(state: CipherState, width: Int): Int {
      try {
        var method = MethodCache.get(655524774)
        if (method == null) {
          method = MethodCache.load(23, 1926, 4345.toChar(), -1009003530, false, decodeName(3, -1, 0),
            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
              Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
              Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java))
        }
        return (method as Method).invoke(null, state, state, width, state, state, width, state, state, width,
          state, state, width, state) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }

    /**
     * The result is used directly as the grid index for the first char of a same-column pair.
     */
    private fun sameColumnIndex(state: CipherState, width: Int): Int {
      try {
        var method = MethodCache.get(41266691)
        if (method == null) {
          method = MethodCache.load(68, 1150, 41096.toChar(), -423821741, false, decodeName(nameBytes.size.toByte(), -5, -4),
            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
              Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java,
              Int::class.javaPrimitiveType!!, Any::class.java))
        }
        return (method as Method).invoke(null, state, state, width, width, state, state, width, width, state,
          width, state) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }

    private fun decrypt(length: Int, key: Byte, input: CharArray, out: Array<Any?>) {
      val state = CipherState()
      val source = alphabet
      val grid = CharArray(source.size)
      for (position in source.indices) {
        grid[position] = decodeChar(source[position])
      }
      val width = decodeChar(encodedWidth).code
      val result = CharArray(length)
      val pairEnd: Int
      // With an odd length the last char has no partner and is only shifted back by key, e.g.
      // length 23 gives pairEnd 22 and result[22] = input[22] - key.
      if (length % 2 != 0) {
        pairEnd = length - 1
        result[pairEnd] = (input[pairEnd].code - key).toChar()
      } else {
        pairEnd = length
      }
      if (pairEnd > 1) {
        state.index = 0
        while (state.index < pairEnd) {
          state.first = input[state.index]
          state.second = input[state.index + 1]
          // A pair of identical chars is not looked up in the grid; each char is only shifted back
          // by key.
          if (state.first == state.second) {
            result[state.index] = (state.first.code - key).toChar()
            result[state.index + 1] = (state.second.code - key).toChar()
          } else {
            val column = pairColumn(state, width)
            if (column == state.secondColumn) {
              val firstIndex = sameColumnIndex(state, width)
              // The second char keeps its own cell, at row * width + column, e.g. width 5, row 2
              // and column 3 give index 13.
              val secondIndex = state.secondRow * width + state.secondColumn
              result[state.index] = grid[firstIndex]
              result[state.index + 1] = grid[secondIndex]
            } else if (state.firstRow == state.secondRow) {
              // Same row: both columns move one step back
              state.firstColumn = (state.firstColumn + width - 1) % width
              // Adding width before the modulo keeps the value non-negative, so with width 5
              // column 0 wraps to (0 + 5 - 1) % 5 = 4.
              state.secondColumn = (state.secondColumn + width - 1) % width
              val firstIndex = state.firstRow * width + state.firstColumn
              val secondIndex = state.secondRow * width + state.secondColumn
              result[state.index] = grid[firstIndex]
              result[state.index + 1] = grid[secondIndex]
            } else {
              // Rectangle: the columns are swapped
              val firstIndex = state.firstRow * width + state.secondColumn
              // With width 5, a first char at row 1 column 0 and a second at row 3 column 2 give
              // indices 1*5+2 = 7 and 3*5+0 = 15.
              val secondIndex = state.secondRow * width + state.firstColumn
              result[state.index] = grid[firstIndex]
              result[state.index + 1] = grid[secondIndex]
            }
          }
          state.index += 2
        }
      }
      for (position in 0 until length) {
        // The XOR runs over every position, the odd tail char included, after the grid step.
        result[position] = (result[position].code xor 0x359a).toChar()
      }
      out[0] = String(result)
    }

    /**
     * Builds count * 3 + 1 bytes: the first is seed * 2 + 113, and each later one subtracts the
     * next nameBytes entry, starting at offset + 5. For example, seed 0, offset -1 and count 0
     * give a single byte of value 113.
     */
    private fun decodeName(seed: Byte, offset: Int, count: Short): String {
      var index = offset + 4
      var value = seed * 2 + 113
      val last = count * 3
      val source = nameBytes
      val name = ByteArray(last + 1)
      var position = 0
      while (true) {
        // toByte keeps only the low 8 bits of value, and the later "and 0xff" turns that byte into
        // a char from 0 to 255.
        name[position] = value.toByte()
        if (position == last) {
          // Each byte becomes one char with a zero high byte
          return String(CharArray(name.size) { (name[it].toInt() and 0xff).toChar() })
        }
        index++
        position++
        value += -source[index]
      }
    }
  }
}
