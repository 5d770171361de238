/*
 * Builds the view for a feedback-pills component. createView hands off to createFeedbackView,
 * which casts the component data to FeedbackPills and compares its experienceType with a string
 * from decodeChars. It returns a FeedbackView only when the types match and ComponentManager
 * reports the id as unseen; a type mismatch is logged and yields null. Every method steps counters
 * shared in the companion object, and some parity checks on them throw NullPointerException.
 * decodeChars runs char pairs through keyed rounds that call methods loaded through MethodCache,
 * whose names come from decodeName.
 */
package com.velberen.credittracker.api.model.util

import com.velberen.credittracker.api.model.page.Component
import android.content.Context
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.api.model.page.FeedbackPills
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.data.manager.ComponentManager
import com.velberen.credittracker.shared.ui.view.FeedbackView
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import decoder.DecodeState
import decoder.MethodCache

class FeedbackViewFactory : ComponentViewFactory<Component, View>() {

  /**
   * Getter recomputed on each access: Process.getThreadPriority returns -20..19, so adding 20
   * gives 0..39, and shifting right by 6 gives 0, making the first length 19.
   */
  override val tag: String get() {
    var next = branchCounterA + 105
    branchCounterB = next % 128
    // The result is discarded; the returned tag comes from the next call.
    decodeChars(19 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf()).intern()
    // lastIndexOf of '0' in an empty string is -1, so the length passed is 19.
    val tag = decodeChars(TextUtils.lastIndexOf("", '0') + 20, charArrayOf()).intern()
    next = branchCounterA + 75
    branchCounterB = next % 128
    return tag
  }

  override fun createView(context: Context, data: ComponentData): View? {
    var next = branchCounterB + 75
    branchCounterA = next % 128
    val view: View? = createFeedbackView(context, data)
    next = branchCounterA + 121
    branchCounterB = next % 128
    // Same parity as branchCounterA + 121, so it throws only when branchCounterA is odd; with
    // branchCounterA 0, next is 121 and the view is returned.
    if (next % 2 == 0) {
      throw NullPointerException()
    }
    return view
  }

  /**
   * Returns null when the type does not match, and also when the component was already seen; only
   * the mismatch case logs.
   */
  fun createFeedbackView(context: Context, data: ComponentData): FeedbackView? {
    var next = branchCounterB + 55
    branchCounterA = next % 128
    val component = data.component
    // Unchecked cast, so any other component type throws ClassCastException here.
    val feedbackPills = component as FeedbackPills
    // axisFromString returns -1 for an unknown label, so the expected type string is 16 chars
    // long.
    if (feedbackPills.experienceType == decodeChars(MotionEvent.axisFromString("") + 17, charArrayOf()).intern()) {
      next = branchCounterB + 67
      branchCounterA = next % 128
      // A null id is checked as an empty string.
      if (ComponentManager.isUnseen(feedbackPills.id.orEmpty())) {
        val feedbackView = FeedbackView(context)
        feedbackView.setFeedback(feedbackPills)
        return feedbackView
      }
    } else {
      val str = tag
      val experienceType = feedbackPills.experienceType
      // getTrimmedLength("") is 0, so the message is a 24-char prefix followed by the received
      // experienceType.
      val str2 = decodeChars(TextUtils.getTrimmedLength("") + 24, charArrayOf()).intern() + experienceType
      LogInstrumentation.e(str, str2)
      next = branchCounterA + 111
      branchCounterB = next % 128
    }
    return null
  }

  companion object {
    private const val NAME_SEED: Int = 179
    private val NAME_BYTES: ByteArray = byteArrayOf()

    /**
     * All four keys are zero until initKeys runs from the init block.
     */
    private var firstMixKey: Char = 0.toChar()
    private var firstRoundKey: Char = 0.toChar()
    private var secondMixKey: Char = 0.toChar()
    private var secondRoundKey: Char = 0.toChar()

    // Counters mixed into every method; their parity guards the throwing branches.
    private var decodeCounterA: Int = 0
    private var decodeCounterB: Int = 1
    private var branchCounterA: Int = 0
    private var branchCounterB: Int = 1

    /**
     * Keys must be set before any decodeChars call. On first load branchCounterA is 0, so next is
     * 117, which is odd, and nothing is thrown.
     */
    init {
      initKeys()
      val next = branchCounterA + 117
      branchCounterB = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
    }

    private fun initKeys() {
      secondMixKey = '\u5633'
      secondRoundKey = '\u9cd0'
      firstMixKey = '\u9aa3'
      firstRoundKey = '\u400b'
    }

    // Decrypts an obfuscated string: 16 rounds over each char pair, each half-step run through a reflectively resolved method.
    private fun decodeChars(length: Int, chars: CharArray): String {
      // Two chars are read per step, so chars needs an even size; the loop itself never advances
      // state.position.
      val state = DecodeState()
      val decoded = CharArray(chars.size)
      state.position = 0
      val pair = CharArray(2)
      while (state.position < chars.size) {
        var next = decodeCounterA + 7
        decodeCounterB = next % 128
        // sum starts at 58224 and drops by 40503 each round, so after one round it is 17721, with
        // Int overflow allowed.
        var sum = 58224
        var round: Int
        // An even counter starts round at 1, giving 15 rounds instead of 16 for this pair.
        if (next % 2 == 0) {
          pair[0] = chars[state.position]
          pair[1] = chars[state.position + 1]
          round = 1
        } else {
          pair[0] = chars[state.position]
          pair[1] = chars[state.position + 1]
          round = 0
        }
        while (round < 16) {
          next = decodeCounterA + 89
          decodeCounterB = next % 128
          val low = pair[1]
          val high = pair[0]
          // The key is XORed with a Long constant, then toInt keeps the low 32 bits and toChar
          // keeps the low 16.
          val firstMixed = (high.code + sum) xor
              ((high.code shl 4) + (firstMixKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
          val firstShifted = high.code ushr 5
          val roundKey = firstRoundKey
          val firstResult: Char = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = roundKey.code
            args[2] = firstShifted
            args[1] = firstMixed
            args[0] = low.code
            // The method is taken from the cache first and loaded only on a miss.
            var method: Any? = MethodCache.lookupMethod(-20413153)
            if (method == null) {
              val nameStart: Byte = 0
              val nameCount: Byte = nameStart
              method = MethodCache.loadMethod(
                35 - TextUtils.getOffsetAfter("", 0),
                TextUtils.lastIndexOf("", '0') + 696,
                (10528 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                436327759,
                false,
                decodeName(nameStart.toShort(), nameCount, nameCount.toShort()),
                arrayOf<Class<*>?>(
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Rethrowing the cause unwraps reflection's InvocationTargetException, so callers see
            // the invoked method's own exception.
            throw e.cause ?: e
          }
          // The second half-step reads this updated value, so the two half-steps must run in this
          // order.
          pair[1] = firstResult
          val other = pair[0]
          val secondMixed = (firstResult.code + sum) xor
              ((firstResult.code shl 4) + (secondMixKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
          val secondShifted = firstResult.code ushr 5
          val secondKey = secondRoundKey
          val secondResult: Char = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = secondKey.code
            args[2] = secondShifted
            args[1] = secondMixed
            args[0] = other.code
            var method: Any? = MethodCache.lookupMethod(-20413153)
            if (method == null) {
              val nameStart: Byte = 0
              val nameCount: Byte = nameStart
              method = MethodCache.loadMethod(
                35 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                695 - TextUtils.getCapsMode("", 0, 0),
                (10528 - Color.green(0)).toChar(),
                436327759,
                false,
                decodeName(nameStart.toShort(), nameCount, nameCount.toShort()),
                arrayOf<Class<*>?>(
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          pair[0] = secondResult
          sum -= 40503
          round++
        }
        // Both halves are stored back at the pair's position after all rounds.
        decoded[state.position] = pair[0]
        decoded[state.position + 1] = pair[1]
        // This call is the only step in the loop that can change state.position, so loop
        // termination depends on it.
        try {
          val args = arrayOf<Any?>(state, state)
          var method: Any? = MethodCache.lookupMethod(180711233)
          if (method == null) {
            val nameStart: Byte = 0
            val nameCount: Byte = nameStart
            method = MethodCache.loadMethod(
              TextUtils.indexOf("", "") + 25,
              (ViewConfiguration.getEdgeSlop() shr 16) + 1809,
              (TextUtils.indexOf("", '0') + 1).toChar(),
              -301187311,
              false,
              decodeName(nameStart.toShort(), nameCount, (nameCount + 1).toByte().toShort()),
              arrayOf<Class<*>?>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        next = decodeCounterB + 17
        decodeCounterA = next % 128
      }
      // Only the first length chars are kept, so length must not exceed the decoded size.
      return String(decoded, 0, length)
    }

    // Builds the name of a reflectively loaded method from NAME_BYTES.
    private fun decodeName(start: Short, count: Byte, base: Short): String {
      // With start 0 the index begins at 3; each step increments it before reading.
      var index = 3 - start * 3
      val bytes: ByteArray? = NAME_BYTES
      // With count 0, scaled is 0, the result holds one byte and last is 0, so the loop writes
      // base + 98 once and returns without reading NAME_BYTES.
      val scaled = count * 3
      var current = base + 98
      val result = ByteArray(1 - scaled)
      val last = 0 - scaled
      var position: Int
      // NAME_BYTES is a non-null val, so this branch is not reached with the current field.
      if (bytes == null) {
        position = 0
        current = -index + last
      } else {
        position = 0
      }
      while (true) {
        index++
        result[position] = current.toByte()
        if (position == last) {
          // Each byte becomes one char with a zero high byte.
          return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        // Each further byte is subtracted from the running value to give the next output byte.
        val nextByte = bytes!![index]
        position++
        current = -nextByte + current
      }
    }
  }
}
