/*
 * ObservableProperty calls afterChange after each assignment to the delegated Float. The override
 * packs the receiver, property, old value and new value into an array and sends it through the
 * static dispatch. dispatchInner then calls BottomSheetDelegate.showOverlay with the owning
 * delegate.
 */
package com.velberen.android.identity.challenge.ui.shared

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Forwards every new value to the delegate's overlay; a value of -2 is passed on as 0.
 */
internal class BottomSheetDelegateObservable(initialValue: Float, private val delegate: BottomSheetDelegate) : ObservableProperty<Float>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) { dispatch(arrayOf(this, property, oldValue, newValue), -579441300, 579441300, System.identityHashCode(this)) }

    companion object {
        @JvmStatic
        fun dispatch(os: Array<Any?>, saltA: Int, saltB: Int, objectSalt: Int): Any? = dispatchInner(os)

        private fun dispatchInner(os: Array<Any?>): Any? {
            val param = os[0] as BottomSheetDelegateObservable
            // Index 3 holds newValue, following the packing order used in afterChange.
            val value = (os[3] as Number).toFloat()
            // This is an exact float comparison, so only -2.0f is replaced; for example, -2.0001f
            // reaches showOverlay unchanged.
            if (value == -2.0f) {
                BottomSheetDelegate.showOverlay(param.delegate, 0f)
            } else {
                BottomSheetDelegate.showOverlay(param.delegate, value)
            }
            // afterChange discards the return value, so null is enough here.
            return null
        }
    }
}
