package com.velberen.credittracker.api.model.page.form

import kotlin.jvm.functions.Function0

/**
 * Supplies the serializer created by [FormComponent] when invoked.
 */
class FormComponentSerializerFactory : Function0<Any?> {
    /**
     * Each call asks FormComponent anew, so any caching of the serializer lies with
     * createSerializer.
     */
    override fun invoke(): Any? {
        return FormComponent.createSerializer()
    }
}
