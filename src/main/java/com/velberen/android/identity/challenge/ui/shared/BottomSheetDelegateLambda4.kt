/*
 * A Throwable callback shaped like BottomSheetDelegateLambda0 but passing different integer
 * arguments to BottomSheetDelegate.dispatch. Only the owning delegate is forwarded, and the result
 * is cast to Unit.
 */
package com.velberen.android.identity.challenge.ui.shared

class BottomSheetDelegateLambda4(private val delegate: BottomSheetDelegate) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable): Unit = dispatch(arrayOf(this, p1), 79607055, -79607055, System.identityHashCode(this)) as Unit
    companion object {
        @JvmStatic
        fun dispatch(os: Array<Any?>, saltA: Int, saltB: Int, objectSalt: Int): Any? = dispatchInner(os)

        private fun dispatchInner(os: Array<Any?>): Any? {
            val param = os[0] as BottomSheetDelegateLambda4
            return BottomSheetDelegate.dispatch(arrayOf(param.delegate), -1090056921, 1090056922, System.currentTimeMillis().toInt()) as Unit
        }
    }
}
