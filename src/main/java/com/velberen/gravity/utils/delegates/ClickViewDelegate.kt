/*
 * Property delegate whose view gets one click listener at construction; each click runs the
 * constructor callback, then the handler the property currently holds.
 */
package com.velberen.gravity.utils.delegates

import android.view.View
import kotlin.reflect.KProperty

class ClickViewDelegate<T : View>(
    val view: T,
    onClick: ((T) -> Unit)?
) {

    private var clickHandler: ((T) -> Unit)? = null
    init { view.setOnClickListener {
        onClick?.invoke(view)
        clickHandler?.invoke(view)
    } }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): ((T) -> Unit)? = clickHandler

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: ((T) -> Unit)?) {
        clickHandler = value
    }
}
