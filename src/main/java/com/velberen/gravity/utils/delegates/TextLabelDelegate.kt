/*
 * Property delegate that writes text to a TextView, sets its visibility from a predicate over the
 * new value, then reports the change to a listener.
 */
package com.velberen.gravity.utils.delegates

import android.view.View
import android.widget.TextView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TextLabelDelegate(
    val label: TextView,
    val changeListener: (oldValue: CharSequence?, newValue: CharSequence?) -> Unit
) : ObservableProperty<CharSequence?>(initialValue = "") {

    /**
     * Accepts every value as shown, so each assignment makes the label VISIBLE.
     */
    private var visibilityPredicate: ((CharSequence?) -> Boolean) = { true }
    /**
     * Visibility applied when the predicate rejects a value; GONE by default.
     */
    var hiddenVisibility = View.GONE

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence?) {
        label.text = value
        // Show the label when the predicate accepts the new value, otherwise hide it.
        label.visibility = if (visibilityPredicate(value)) {
            View.VISIBLE
        } else {
            hiddenVisibility
        }
        super.setValue(thisRef, property, value)
    }

    /**
     * Reads the label itself, so text set directly on the TextView is returned too.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence? =
        label.text

    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        notifyChanged(property, oldValue, newValue)
    }

    private fun notifyChanged(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        changeListener(oldValue, newValue)
    }
}
