package com.velberen.credittracker.api.model.page.form

import kotlin.jvm.functions.Function0

/**
 * Supplies the value created by the [InputType] companion when invoked.
 */
class InputTypeSerializerFactory : Function0<Any?> {
    /**
     * The call goes through the InputType companion object, so each invocation returns whatever
     * createSerializer yields.
     */
    override fun invoke(): Any? {
        return InputType.Companion.createSerializer()
    }
}
