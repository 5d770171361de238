/*
 * Supplies GravitySpacing's serializer as a Function0, so each invoke call asks the companion's
 * createSpacing afresh and keeps no state here.
 */
package com.velberen.credittracker.api.model.page.gravity.spacing

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

class GravitySpacingCompanionLambda : Function0<KSerializer<GravitySpacing>> {
    override fun invoke(): KSerializer<GravitySpacing> {
        val gravitySpacing = GravitySpacing.Companion.createSpacing()
        return gravitySpacing
    }
}
