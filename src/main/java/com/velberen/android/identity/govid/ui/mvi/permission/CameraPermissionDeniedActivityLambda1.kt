/*
 * Click listener that dismisses the captured CameraPermissionDeniedActivity. onClick hands itself
 * and the view to invokeImpl through dispatch, which calls dismiss and returns null.
 */
package com.velberen.android.identity.govid.ui.mvi.permission

import android.view.View

internal class CameraPermissionDeniedActivityLambda1(
  private val activity: CameraPermissionDeniedActivity
) : View.OnClickListener {
  override fun onClick(
    view: View?
  ) {
    dispatch(arrayOf<Any?>(this, view), -1086745918, 1086745918, System.identityHashCode(this))
  }

  companion object {
    private var secondaryCounter = 0
    private var primaryCounter = 1

    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, identityHash: Int): Any? {
      return invokeImpl(args)
    }

    private fun invokeImpl(args: Array<Any?>): Any? {
      val lambda = args[0] as CameraPermissionDeniedActivityLambda1
      // Call counters, updated on every call
      val seed = primaryCounter
      val masked = seed and 0x27
      val doubled = ((seed xor 0x27) or masked) shl 1
      val negated = -((seed or 0x27) and masked.inv())
      // This reduces to seed + 39. From primaryCounter 1 the step is 40, which is stored in
      // secondaryCounter.
      val step = (doubled and negated) + (doubled or negated)
      secondaryCounter = step % 128
      CameraPermissionDeniedActivity.dismiss(lambda.activity)
      // 40 + 95 is 135, which leaves primaryCounter at 7. dismiss runs whatever these values are.
      val next = secondaryCounter + 95
      primaryCounter = next % 128
      return null
    }
  }
}
