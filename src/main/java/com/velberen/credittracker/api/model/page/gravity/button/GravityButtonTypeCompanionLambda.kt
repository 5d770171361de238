package com.velberen.credittracker.api.model.page.gravity.button

import kotlin.jvm.functions.Function0

/**
 * Zero-argument supplier of a GravityButtonType, passable anywhere a Function0 is expected.
 */
class GravityButtonTypeCompanionLambda : Function0<GravityButtonType> {
    override fun invoke(): GravityButtonType {
        val gravityButtonType: GravityButtonType = GravityButtonType.Companion.createType()
        return gravityButtonType
    }
}
