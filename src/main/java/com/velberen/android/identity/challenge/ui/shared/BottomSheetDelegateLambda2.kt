/*
 * A Float predicate that packs itself and its value into an array and routes them through
 * dispatch. dispatchInner then returns BottomSheetDelegate.isSlideValid for the owning delegate
 * and that Float.
 */
package com.velberen.android.identity.challenge.ui.shared

class BottomSheetDelegateLambda2(private val delegate: BottomSheetDelegate) : Function1<Float, Boolean> {

    override fun invoke(p1: Float): Boolean = dispatch(arrayOf(this, p1), 119881578, -119881578, System.identityHashCode(this)) as Boolean
    companion object {
        @JvmStatic
        fun dispatch(os: Array<Any?>, saltA: Int, saltB: Int, objectSalt: Int): Any? = dispatchInner(os)

        private fun dispatchInner(os: Array<Any?>): Any? {
            val param = os[0] as BottomSheetDelegateLambda2
            return BottomSheetDelegate.isSlideValid(param.delegate, os[1] as Float)
        }
    }
}
