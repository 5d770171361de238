/*
 * Supplies the permission-denied screen's Args by calling
 * CameraPermissionDeniedActivity.extractArgs on the captured activity and returning them. invoke
 * takes the dispatch path to invokeImpl.
 */
package com.velberen.android.identity.govid.ui.mvi.permission

internal class CameraPermissionDeniedActivityLambda0(
  private val activity: CameraPermissionDeniedActivity
) : () -> Any? {
  override fun invoke(): Any? {
    return dispatch(arrayOf<Any?>(this), -1283829511, 1283829511, System.identityHashCode(this))
  }

  companion object {
    private var secondaryCounter = 0
    private var primaryCounter = 1

    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, identityHash: Int): Any? {
      return invokeImpl(args)
    }

    private fun invokeImpl(args: Array<Any?>): Any? {
      val lambda = args[0] as CameraPermissionDeniedActivityLambda0
      // Call counters, updated on every call
      val seed = secondaryCounter
      val flipped = seed xor 0x59
      val doubled = ((seed and 0x59) or flipped) shl 1
      val negated = -flipped
      // The bit steps add 0x59 to seed. From secondaryCounter 0 the step is 89, which is stored as
      // primaryCounter.
      val step = ((doubled or negated) shl 1) - (doubled xor negated)
      primaryCounter = step % 128
      val screenArgs: CameraPermissionDeniedActivity.Args = CameraPermissionDeniedActivity.extractArgs(lambda.activity)
      val nextSeed = primaryCounter
      // Adds 0x65, so 89 + 101 is 190 and secondaryCounter becomes 62. Neither counter changes the
      // returned Args.
      val next = (nextSeed xor 0x65) + ((nextSeed and 0x65) shl 1)
      secondaryCounter = next % 128
      return screenArgs
    }
  }
}
