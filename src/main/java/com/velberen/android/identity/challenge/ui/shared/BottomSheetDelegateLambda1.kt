/*
 * An Int predicate that routes through the static dispatch to BottomSheetDelegate.isStateValid,
 * passing the owning delegate and the Int it received. The result is cast to Boolean, so the
 * callee must return one.
 */
package com.velberen.android.identity.challenge.ui.shared

class BottomSheetDelegateLambda1(private val delegate: BottomSheetDelegate) : Function1<Int, Boolean> {

    override fun invoke(p1: Int): Boolean = dispatch(arrayOf(this, p1), -378759084, 378759084, System.identityHashCode(this)) as Boolean
    companion object {
        @JvmStatic
        fun dispatch(os: Array<Any?>, saltA: Int, saltB: Int, objectSalt: Int): Any? = dispatchInner(os)

        private fun dispatchInner(os: Array<Any?>): Any? {
            val param = os[0] as BottomSheetDelegateLambda1
            return BottomSheetDelegate.isStateValid(param.delegate, os[1] as Int)
        }
    }
}
