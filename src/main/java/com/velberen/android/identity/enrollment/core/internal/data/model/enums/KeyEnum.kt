/*
 * Pairs an enum converter marker with a delegate storing the enum's values.
 */
package com.velberen.android.identity.enrollment.core.internal.data.model.enums

interface KeyEnum {
    interface KeyEnumConverter<E : Enum<E>>

    class KeyEnumConverterDelegate<E : Enum<E>>(@JvmField var values: Array<E>) : KeyEnumConverter<E>
}
