package com.velberen.credittracker.api.model.page.gravity.button

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

/**
 * Zero-argument supplier of GravityIconLayout's serializer, passable anywhere a Function0 is expected.
 */
class GravityIconLayoutCompanionLambda : Function0<KSerializer<GravityIconLayout>> {
    override fun invoke(): KSerializer<GravityIconLayout> {
        val gravityIconLayout: KSerializer<GravityIconLayout> = GravityIconLayout.Companion.createLayout()
        return gravityIconLayout
    }
}
