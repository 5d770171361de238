/*
 * Wraps FormQuestion.questionTypeSerializer() as a no-argument function that returns its
 * KSerializer on every invoke.
 */
package com.velberen.credittracker.api.model.page.form

import kotlinx.serialization.KSerializer

class `FormQuestion$$ExternalSyntheticLambda2` : Function0<KSerializer<*>> {
    override fun invoke(): KSerializer<*> {
        return FormQuestion.questionTypeSerializer()
    }
}
