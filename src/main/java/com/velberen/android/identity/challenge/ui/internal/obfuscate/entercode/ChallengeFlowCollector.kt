/*
 * Passes challenge flow values through unchanged and maps a host's first challenge flow value to a
 * string. ChallengeFlowCollector2 waits for that value and returns a destination page or phone
 * number, or logs and returns null when the value is null. The log message comes from decode,
 * which runs 16 mixing rounds over each pair of chars using methods fetched by id.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import com.velberen.android.identity.logging.extensions.ClassLogger
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

// Forwards every value it receives to the downstream collector.
class ChallengeFlowCollector(
    private val collector: FlowCollector<ChallengeFlowRepo.ChallengeFlow>
) : FlowCollector<ChallengeFlowRepo.ChallengeFlow> {

    /**
     * Suspends for as long as the downstream emit does, so the downstream sets the pace and any
     * exception it throws reaches the upstream.
     */
    override suspend fun emit(flow: ChallengeFlowRepo.ChallengeFlow) {
        collector.emit(flow)
    }
}

/**
 * Holds no state of its own; each call reads the host's challengeFlow and logger afresh.
 */
internal class ChallengeFlowCollector2(private val owner: EnterCodeHost) {
  internal suspend fun collectFlow(scope: CoroutineScope): String? {
    val source: Flow<ChallengeFlowRepo.ChallengeFlow?> = owner.challengeFlow
    // first() suspends until one value arrives and then stops collecting, so later values are
    // ignored; if the flow completes without a value it throws NoSuchElementException.
    val flow: ChallengeFlowRepo.ChallengeFlow? = source.first()
    if (flow is ChallengeFlowRepo.ChallengeFlow.KnownDestination) {
      return flow.destination.page
    } else {
      if (flow is ChallengeFlowRepo.ChallengeFlow.NewPhoneNumber) {
        return flow.phoneNumber
      } else if (flow == null) {
        val logger: ClassLogger = owner.logger
        // With a window touch slop below 256 the shift yields 0, so the length passed is 94;
        // intern() returns the pooled copy of the message.
        val message = decode(94 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf()).intern()
        logger.log(message, null)
        return null
      } else {
        // Reached for any other ChallengeFlow subtype, which this method has no result for.
        throw NoWhenBranchMatchedException()
      }
    }
  }

  private companion object {
    private val nameBytes = byteArrayOf()
    private const val leftKey: Char = '\u240b'
    private const val leftRoundKey: Char = '\u7e39'
    private const val rightKey: Char = '\u4dbc'
    private const val rightRoundKey: Char = '\ud622'

    // Decodes an encrypted string literal: 16 rounds per pair of chars, each round step resolved reflectively.
    private fun decode(length: Int, chars: CharArray): String {
      val proxy = ICustomTabsCallbackStubProxy()
      val result = CharArray(chars.size)
      proxy.a = 0
      val block = CharArray(2)
      // Each pass reads chars at a and a + 1, so the input length must be even.
      while (proxy.a < chars.size) {
        block[0] = chars[proxy.a]
        block[1] = chars[proxy.a + 1]
        // sum falls by 40503 each round in Int arithmetic: 58224, then 17721, then -22782, and so
        // on for 16 rounds.
        var sum = 58224
        for (round in 0 until 16) {
          val right = block[1]
          val left = block[0]
          // The added key is leftKey xored with the long constant, cut to Int and then to a 16-bit
          // Char.
          val leftMix = (left.code + sum) xor
            ((left.code shl 4) + (leftKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
          val leftShift = left.code ushr 5
          // The round step comes from the method found by id; when that lookup gives null, a
          // second call supplies it from the decoded name and four int parameter types.
          val newRight: Char = try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
            if (method == null) {
              val first = (Process.getThreadPriority(0) + 20 shr 6) + 35
              val second = 695 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
              val third = (10528 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
              val b: Byte = 0
              val b1 = (b + 1).toByte()
              method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759, false,
                decodeName(b.toInt(), b1.toInt(), b1 - 1),
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
            }
            (method as Method).invoke(null, right.code, leftMix, leftShift, leftRoundKey.code) as Char
          } catch (e: Throwable) {
            // Reflection wraps the step's own exception, so its cause is rethrown to surface the
            // original error.
            throw e.cause ?: e
          }
          // block[1] is stored before rightMix is computed, so the second half-step mixes the new
          // right half into the left.
          block[1] = newRight
          val currentLeft = block[0]
          val rightMix = (newRight.code + sum) xor
            ((newRight.code shl 4) + (rightKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
          val rightShift = newRight.code ushr 5
          val newLeft: Char = try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
            if (method == null) {
              val first = 34 - ExpandableListView.getPackedPositionChild(0L)
              val second = TextUtils.indexOf("", "", 0, 0) + 695
              val maxVolume = AudioTrack.getMaxVolume()
              val third = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 10527).toChar()
              val b: Byte = 0
              val b1 = (b + 1).toByte()
              method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759, false,
                decodeName(b.toInt(), b1.toInt(), b1 - 1),
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
            }
            (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, rightRoundKey.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          block[0] = newLeft
          sum -= 40503
        }
        result[proxy.a] = block[0]
        result[proxy.a + 1] = block[1]
        // Nothing else in this loop moves proxy.a; this reflected call, given the proxy twice,
        // must advance it or the loop never ends.
        try {
          var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
          if (method == null) {
            val first = 24 - TextUtils.lastIndexOf("", '0')
            val second = View.MeasureSpec.getMode(0) + 1809
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val third = ((if (globalActionKeyTimeout < 0L) -1
              else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
            val b: Byte = 0
            val b1: Byte = b
            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -301187311, false,
              decodeName(b.toInt(), b1.toInt(), b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, proxy, proxy)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      return String(result, 0, length)
    }

    // Rebuilds a reflective member name from the encoded byte table.
    private fun decodeName(first: Int, second: Int, third: Int): String {
      // value starts at 99 - second, and each later output byte subtracts the next table byte,
      // read from index first * 3 + 4 onward.
      var value = 99 - second
      var index = first * 3 + 4
      val source = nameBytes
      val scaled = third * 3
      // The output holds 1 - 3 * third bytes; with third 0, as in every call here, it is one byte
      // long and the table is never read.
      val out = ByteArray(1 - scaled)
      val last = 0 - scaled
      var position = 0
      while (true) {
        out[position] = value.toByte()
        if (position == last) {
          // Masking with 0xff maps each byte to a char from 0 to 255 instead of a sign-extended
          // value.
          return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        position++
        val b = source[index]
        index++
        value += -b
      }
    }
  }
}
