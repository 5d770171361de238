package com.velberen.credittracker.api.model.page.form

import kotlinx.serialization.KSerializer

class `FormQuestion$$ExternalSyntheticLambda0` : Function0<KSerializer<*>> {
    override fun invoke(): KSerializer<*> {
        return FormQuestion.`$r8$lambda$sc_m1KvWK8Fo2uSkOsE9jGXOu8g`()
    }
}
