package com.velberen.credittracker.api.model.page.form

import kotlinx.serialization.KSerializer

class `FormQuestion$$ExternalSyntheticLambda1` : Function0<KSerializer<*>> {
    override fun invoke(): KSerializer<*> {
        return FormQuestion.`$r8$lambda$bYFkAPMu7ajrRhqR0Kc_AM4qRlE`()
    }
}
