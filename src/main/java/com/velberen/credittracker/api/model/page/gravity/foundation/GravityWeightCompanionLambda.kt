package com.velberen.credittracker.api.model.page.gravity.foundation

import kotlin.jvm.functions.Function0

/**
 * Function0 supplier; each invoke defers to GravityWeight's companion createWeight.
 */
class GravityWeightCompanionLambda : Function0<GravityWeight> {
    override fun invoke(): GravityWeight {
        val gravityWeight = GravityWeight.Companion.createWeight()
        return gravityWeight
    }
}
