/*
 * A Throwable callback that packs itself and its argument into an array and routes it through the
 * static dispatch. It then calls BottomSheetDelegate.dispatch with only the owning delegate, so
 * the Throwable does not reach the delegate.
 */
package com.velberen.android.identity.challenge.ui.shared

class BottomSheetDelegateLambda0(private val delegate: BottomSheetDelegate) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable): Unit = dispatch(arrayOf(this, p1), 1655287770, -1655287770, System.identityHashCode(this)) as Unit
    companion object {
        @JvmStatic
        fun dispatch(os: Array<Any?>, saltA: Int, saltB: Int, objectSalt: Int): Any? = dispatchInner(os)

        private fun dispatchInner(os: Array<Any?>): Any? {
            val param = os[0] as BottomSheetDelegateLambda0
            return BottomSheetDelegate.dispatch(arrayOf(param.delegate), 631115352, -631115352, System.currentTimeMillis().toInt()) as Unit
        }
    }
}
