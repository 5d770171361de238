/*
 * Property delegate that stores a content description on the view and reports each assignment to a
 * listener.
 */
package com.velberen.gravity.utils.delegates

import android.view.View
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ContentDescriptionDelegate(
    val view: View,
    val changeListener: (oldValue: CharSequence?, newValue: CharSequence?) -> Unit
) : ObservableProperty<CharSequence?>(initialValue = "") {

    /**
     * The view is written before super, so the listener runs after the view already shows the new
     * value. The oldValue it gets comes from the superclass's stored value, not from the view.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence?) {
        view.contentDescription = value
        super.setValue(thisRef, property, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence? =
        view.contentDescription


    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        notifyChanged(property, oldValue, newValue)
    }

    private fun notifyChanged(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        changeListener(oldValue, newValue)
    }
}
