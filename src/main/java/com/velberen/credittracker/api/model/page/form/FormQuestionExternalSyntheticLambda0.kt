/*
 * Wraps Component.placementSerializer() as a no-argument function that returns its KSerializer
 * each time invoke is called.
 */
package com.velberen.credittracker.api.model.page.form

import kotlinx.serialization.KSerializer
import com.velberen.credittracker.api.model.page.Component

class `FormQuestion$$ExternalSyntheticLambda0` : Function0<KSerializer<*>> {
    override fun invoke(): KSerializer<*> {
        return Component.placementSerializer()
    }
}
