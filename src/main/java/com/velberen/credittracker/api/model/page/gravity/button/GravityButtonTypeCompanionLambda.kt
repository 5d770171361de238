package com.velberen.credittracker.api.model.page.gravity.button

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

/**
 * Zero-argument supplier of GravityButtonType's serializer, passable anywhere a Function0 is expected.
 */
class GravityButtonTypeCompanionLambda : Function0<KSerializer<GravityButtonType>> {
    override fun invoke(): KSerializer<GravityButtonType> {
        val gravityButtonType: KSerializer<GravityButtonType> = GravityButtonType.Companion.createType()
        return gravityButtonType
    }
}
