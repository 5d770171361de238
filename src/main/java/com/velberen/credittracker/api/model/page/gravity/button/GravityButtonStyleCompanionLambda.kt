package com.velberen.credittracker.api.model.page.gravity.button

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

/**
 * Zero-argument supplier of GravityButtonStyle's serializer, passable anywhere a Function0 is expected.
 */
class GravityButtonStyleCompanionLambda : Function0<KSerializer<GravityButtonStyle>> {
    override fun invoke(): KSerializer<GravityButtonStyle> {
        val gravityButtonStyle: KSerializer<GravityButtonStyle> = GravityButtonStyle.Companion.createStyle()
        return gravityButtonStyle
    }
}
