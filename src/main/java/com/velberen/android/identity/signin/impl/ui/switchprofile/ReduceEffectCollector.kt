/*
 * Runs a switch-profile coroutine step. On its first pass it emits true into a shared flow taken
 * from the view model, suspending if needed. After that it sends true to a channel and dispatches
 * the DismissSwitchProfileDialog side effect. Calls enter through invoke, which goes to
 * runSuspended, which builds a fresh instance through create and starts invokeSuspend. The
 * companion holds counters shared by every instance, plus helpers that build text by calling
 * methods looked up through MethodCache and invoked by reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import support.CipherState
import support.MethodCache

/**
 * Arity 2 matches the (scope, continuation) call shape that invoke receives, and the continuation
 * given here becomes this instance's completion.
 */
internal class ReduceEffectCollector(
  private val viewModel: SwitchProfileViewModel,
  continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  /**
   * State-machine position: 0 before the emit, and 1 once the emit has been started and this
   * object is resumed as its continuation.
   */
  var label: Int = 0

  /**
   * Returns COROUTINE_SUSPENDED while the emit is pending, or Unit once the channel send and
   * side-effect dispatch have run.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val entryStep = callbackCounter + 95
    frameCounter = entryStep % 128
    if (entryStep % 2 != 0) {
      COROUTINE_SUSPENDED
      throw NullPointerException()
    }
    val coroutineSuspended = COROUTINE_SUSPENDED
    val label = this.label
    if (label != 0) {
      val resumeStep = callbackCounter + 113
      frameCounter = resumeStep % 128
      // Any label other than 0 or 1 is an invalid resume, so it throws an IllegalStateException
      // whose message is built by unscrambleText.
      if (label != 1) {
        val messageLength = ExpandableListView.getPackedPositionChild(0L) + 48
        val message = arrayOfNulls<Any>(1)
        unscrambleText(messageLength, intArrayOf(), message)
        throw IllegalStateException((message[0] as String).intern())
      }
      // Resumed after a suspended emit, so a failed emit is rethrown here before the shared tail
      // runs.
      result.throwOnFailure()
    } else {
      result.throwOnFailure()
      // The dispatch call with this constant pair and the view model as its only argument yields
      // the view model's MutableSharedFlow.
      val flow = SwitchProfileViewModel.dispatch(
        arrayOf<Any?>(viewModel), 2147392909, -2147392899, System.currentTimeMillis().toInt()
      ) as MutableSharedFlow<Any?>
      // The label must be set before emit is called, so that a later resume enters the label 1
      // branch instead of emitting again.
      this.label = 1
      // Calls the suspending emit with this object as its continuation.
      val emit = flow::emit as Function2<Any?, Continuation<Unit>, Any?>
      // A suspended emit returns COROUTINE_SUSPENDED and calls invokeSuspend again later.
      // Otherwise control falls straight through to the tail below.
      if (emit.invoke(true, this as Continuation<Unit>) === coroutineSuspended) {
        val suspendStep = frameCounter + 33
        callbackCounter = suspendStep % 128
        if (suspendStep % 2 == 0) {
          81 / 0
        }
        return coroutineSuspended
      }
    }
    (SwitchProfileViewModel.dispatch(
      arrayOf<Any?>(viewModel), -211679528, 211679533, System.currentTimeMillis().toInt()
    ) as Channel<Any?>).ICustomTabsCallback(true)
    // Reached either when emit finishes at once or after the resume. After passing true to the
    // channel, this dispatches the dismiss side effect along with the view model.
    SwitchProfileViewModel.dispatch(
      arrayOf<Any?>(viewModel, SwitchProfileViewModel.SideEffect.DismissSwitchProfileDialog),
      -689602462, 689602469, System.currentTimeMillis().toInt()
    )
    return Unit
  }

  /**
   * Starts a fresh copy with a successful Unit result, so the value is either Unit or
   * COROUTINE_SUSPENDED.
   */
  private fun runSuspended(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
    val startStep = callbackCounter + 75
    frameCounter = startStep % 128
    val result = (create(scope, continuation) as ReduceEffectCollector).invokeSuspend(Result.success(Unit))
    val endStep = callbackCounter + 57
    frameCounter = endStep % 128
    return result
  }

  /**
   * The new instance keeps the same viewModel, and its label starts at 0, so every launch runs
   * from the emit step.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val create = ReduceEffectCollector(viewModel, completion)
    val step = callbackCounter + 9
    frameCounter = step % 128
    return create as Continuation<Unit>
  }

  /**
   * Coroutine-builder entry point. It casts the untyped arguments and delegates to runSuspended.
   */
  override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
    val startStep = callbackCounter + 89
    frameCounter = startStep % 128
    val scope = coroutineScope as CoroutineScope
    val completion = continuation as Continuation<Unit>
    if (startStep % 2 != 0) {
      runSuspended(scope, completion)
      throw NullPointerException()
    }
    val runSuspended = runSuspended(scope, completion)
    val endStep = frameCounter + 97
    callbackCounter = endStep % 128
    if (endStep % 2 == 0) {
      throw NullPointerException()
    }
    return runSuspended
  }

  companion object {
    private val encodedData = ByteArray(0)
    private const val seed = 113
    private var rotatingIndex = 0
    private var rotatingStep = 1
    /**
     * Every counter update takes a value modulo 128, so it stays in 0..127. For example,
     * callbackCounter 1 plus 95 gives 96, which is stored in frameCounter.
     */
    private var frameCounter = 0
    private var callbackCounter = 1
    private val keyTable = IntArray(0)

    // Builds a byte string by running differences over encodedData.
    private fun buildKeyString(startIndex: Short, line: Short, localBinder: Byte): String {
      // Each startIndex unit moves the read position back by four bytes. A localBinder of 0 gives
      // size 1, so the loop stores only the initial value and breaks before reading encodedData.
      var index = 4 - startIndex * 4
      val source = encodedData
      var value = 67 - line
      val size = localBinder * 3 + 1
      val decoded = ByteArray(size)
      var count = 0
      while (true) {
        decoded[count++] = value.toByte()
        if (count == size) {
          break
        }
        value -= source[index]
        index++
      }
      // This String constructor takes a high byte of 0, so each byte becomes one char with no
      // charset decoding.
      return java.lang.String(decoded, 0).toString()
    }

    // Decrypts data in 16-round blocks with the transformed key table and stores the text in result[0].
    private fun unscrambleText(outLength: Int, data: IntArray, result: Array<Any?>) {
      val state = CipherState()
      val block = CharArray(4)
      // Every input int holds two 16-bit chars, so the output needs twice data.size.
      val chars = CharArray(data.size * 2)

      // This pass only determines the length of the round key array.
      val sizedKeys = IntArray(keyTable.size)
      var i = 0
      while (i < keyTable.size) {
        val key = keyTable[i]
        sizedKeys[i] = try {
          // The reflected method is cached by id, and it is resolved only on a miss, with
          // arguments drawn from platform calls.
          var method = MethodCache.lookup(428034377)
          if (method == null) {
            method = MethodCache.resolve(
              24 - (ViewConfiguration.getFadingEdgeLength() shr 16),
              ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6427).toChar(),
              TextUtils.lastIndexOf("", '0', 0, 0) + 199, -1945749572, false, "",
              arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            )
          }
          (method as Method).invoke(null, key) as Int
        } catch (e: Throwable) {
          // Reflection wraps errors in InvocationTargetException, so the underlying cause is
          // rethrown instead.
          throw e.cause ?: e
        }
        i++
        val step = rotatingStep + 77
        rotatingIndex = step % 128
      }

      val roundKeys = IntArray(sizedKeys.size)
      val transformedKeys = IntArray(keyTable.size)
      for (index in keyTable.indices) {
        val key = keyTable[index]
        transformedKeys[index] = try {
          var method = MethodCache.lookup(428034377)
          if (method == null) {
            method = MethodCache.resolve(
              23 - TextUtils.indexOf("", '0', 0),
              (6427 - Color.red(0)).toChar(),
              198 - TextUtils.getTrimmedLength(""), -1945749572, false, "",
              arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            )
          }
          (method as Method).invoke(null, key) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // The transformed keys are copied into roundKeys, limited to the length worked out in the
      // first pass.
      System.arraycopy(transformedKeys, 0, roundKeys, 0, sizedKeys.size)

      state.index = 0
      while (state.index < data.size) {
        // Two ints are split into four 16-bit chars, which are then rejoined as the 32-bit left
        // and right halves.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        CipherState.permuteKeys(roundKeys)
        // Each round XORs left with its round key and mixes it through roundFunction. The
        // reflected method then works out the new right half while the old right half moves to
        // left.
        for (round in 0 until 16) {
          val step = rotatingStep + 39
          rotatingIndex = step % 128
          state.left = state.left xor roundKeys[round]
          val mixed = CipherState.roundFunction(state.left)
          val next = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = state
            args[2] = state
            args[1] = mixed
            args[0] = state
            var method = MethodCache.lookup(-1342132339)
            if (method == null) {
              val nameLength = 26 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
              val marker = KeyEvent.getDeadChar(0, 0).toChar()
              val offset = 470 - View.getDefaultSize(0, 0)
              val zero: Byte = 0
              method = MethodCache.resolve(
                nameLength, marker, offset, 629526904, false,
                buildKeyString(zero.toShort(), zero.toShort(), zero),
                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          state.left = state.right
          state.right = next
        }
        // This swap undoes the last round's exchange before the final XORs with round keys 16 and
        // 17.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        // permuteKeys runs both before and after each block, so roundKeys is in the same state for
        // every block.
        CipherState.permuteKeys(roundKeys)
        chars[state.index * 2] = block[0]
        chars[state.index * 2 + 1] = block[1]
        chars[state.index * 2 + 2] = block[2]
        chars[state.index * 2 + 3] = block[3]
        // Advances to the next block.
        try {
          val args = arrayOf<Any?>(state, state)
          var method = MethodCache.lookup(-225483324)
          if (method == null) {
            val nameLength = TextUtils.lastIndexOf("", '0', 0) + 27
            val maxVolume = AudioTrack.getMaxVolume()
            val marker = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 10524).toChar()
            val offset = 1872 - Color.blue(0)
            val zero: Byte = 0
            val one = (zero + 1).toByte()
            method = MethodCache.resolve(
              nameLength, marker, offset, 1728715569, false,
              buildKeyString(zero.toShort(), one.toShort(), (one - 1).toByte()),
              arrayOf<Class<*>?>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // The text is cut to outLength chars, dropping any decoded chars past it.
      result[0] = String(chars, 0, outLength)
    }
  }
}
