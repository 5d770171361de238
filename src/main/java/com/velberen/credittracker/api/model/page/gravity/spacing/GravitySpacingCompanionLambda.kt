package com.velberen.credittracker.api.model.page.gravity.spacing

import kotlin.jvm.functions.Function0

/**
 * Function0 supplier; each invoke defers to GravitySpacing's companion createSpacing.
 */
class GravitySpacingCompanionLambda : Function0<GravitySpacing> {
    override fun invoke(): GravitySpacing {
        val gravitySpacing = GravitySpacing.Companion.createSpacing()
        return gravitySpacing
    }
}
