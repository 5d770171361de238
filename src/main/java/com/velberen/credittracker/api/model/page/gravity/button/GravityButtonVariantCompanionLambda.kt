package com.velberen.credittracker.api.model.page.gravity.button

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

/**
 * Zero-argument supplier of GravityButtonVariant's serializer, passable anywhere a Function0 is expected.
 */
class GravityButtonVariantCompanionLambda : Function0<KSerializer<GravityButtonVariant>> {
    override fun invoke(): KSerializer<GravityButtonVariant> {
        val gravityButtonVariant: KSerializer<GravityButtonVariant> = GravityButtonVariant.Companion.createVariant()
        return gravityButtonVariant
    }
}
