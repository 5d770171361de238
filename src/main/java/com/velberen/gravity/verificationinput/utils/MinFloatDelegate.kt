/*
 * A Float property delegate that clamps values to a lower bound. The initial value is clamped too,
 * and a null initial value starts at min. For example, with min 0, setting -3 stores 0.
 */
package com.velberen.gravity.verificationinput.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A [Float] property delegate that never holds a value below [min].
 */
internal class MinFloatDelegate(initialValue: Float? = null, val min: Float = 0F): ReadWriteProperty<Any?, Float> {
    var value: Float = if (initialValue == null) min else initialValue.coerceAtLeast(min)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Float {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        this.value = maxOf(min, value)
    }
}
