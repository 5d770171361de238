package com.velberen.credittracker.api.model.page.form

import kotlin.jvm.functions.Function0

/**
 * Supplies the child serializer created by [FormComponent] when invoked.
 */
class FormComponentChildSerializerFactory : Function0<Any?> {
    /**
     * Kept separate from the main serializer factory so the child serializer can be supplied on
     * its own.
     */
    override fun invoke(): Any? {
        return FormComponent.createChildSerializer()
    }
}
