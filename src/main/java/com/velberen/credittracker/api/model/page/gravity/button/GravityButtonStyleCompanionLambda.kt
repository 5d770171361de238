package com.velberen.credittracker.api.model.page.gravity.button

import kotlin.jvm.functions.Function0

/**
 * Zero-argument supplier of a GravityButtonStyle, passable anywhere a Function0 is expected.
 */
class GravityButtonStyleCompanionLambda : Function0<GravityButtonStyle> {
    override fun invoke(): GravityButtonStyle {
        val gravityButtonStyle: GravityButtonStyle = GravityButtonStyle.Companion.createStyle()
        return gravityButtonStyle
    }
}
