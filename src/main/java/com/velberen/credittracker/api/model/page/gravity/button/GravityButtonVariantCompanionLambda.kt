package com.velberen.credittracker.api.model.page.gravity.button

import kotlin.jvm.functions.Function0

/**
 * Zero-argument supplier of a GravityButtonVariant, passable anywhere a Function0 is expected.
 */
class GravityButtonVariantCompanionLambda : Function0<GravityButtonVariant> {
    override fun invoke(): GravityButtonVariant {
        val gravityButtonVariant: GravityButtonVariant = GravityButtonVariant.Companion.createVariant()
        return gravityButtonVariant
    }
}
