/*
 * Function1 adapter that, when invoked, reduces a PushNotificationViewState to its success form
 * through PushNotificationViewModel.reduceSuccessState. invoke packs the receiver and the argument
 * into an array, and dispatchInvoke hands that array to invokeWith.
 */
package com.velberen.credittracker.pushnotification.viewmodel

import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationViewState

class PushNotificationEnableSuccessLambda : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        return dispatchInvoke(arrayOf<Any?>(this, p1), -1921072753, 1921072753, System.identityHashCode(this))
    }

    companion object {
        // The trailing arguments are not used by the dispatch itself.
        @JvmStatic
        fun dispatchInvoke(args: Array<Any?>, i: Int, j: Int, k: Int): Any? {
            return invokeWith(args)
        }

        private fun invokeWith(args: Array<Any?>): Any? {
            // Index 1 holds invoke's argument; a value that is not a PushNotificationViewState
            // fails this cast.
            val state = args[1] as PushNotificationViewState
            return PushNotificationViewModel.reduceSuccessState(state)
        }
    }
}
