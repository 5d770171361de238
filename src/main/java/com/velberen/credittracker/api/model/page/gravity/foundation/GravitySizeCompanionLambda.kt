/*
 * Supplies GravitySize's serializer as a Function0, so each invoke call asks the companion's
 * createSize afresh and keeps no state here.
 */
package com.velberen.credittracker.api.model.page.gravity.foundation

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

class GravitySizeCompanionLambda : Function0<KSerializer<GravitySize>> {
    override fun invoke(): KSerializer<GravitySize> {
        val gravitySize = GravitySize.Companion.createSize()
        return gravitySize
    }
}
