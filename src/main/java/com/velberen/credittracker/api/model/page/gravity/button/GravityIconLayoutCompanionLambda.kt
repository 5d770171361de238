package com.velberen.credittracker.api.model.page.gravity.button

import kotlin.jvm.functions.Function0

/**
 * Zero-argument supplier of a GravityIconLayout, passable anywhere a Function0 is expected.
 */
class GravityIconLayoutCompanionLambda : Function0<GravityIconLayout> {
    override fun invoke(): GravityIconLayout {
        val gravityIconLayout: GravityIconLayout = GravityIconLayout.Companion.createLayout()
        return gravityIconLayout
    }
}
