/*
 * Supplies GravityWeight's serializer as a Function0, so each invoke call asks the companion's
 * createWeight afresh and keeps no state here.
 */
package com.velberen.credittracker.api.model.page.gravity.foundation

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

class GravityWeightCompanionLambda : Function0<KSerializer<GravityWeight>> {
    override fun invoke(): KSerializer<GravityWeight> {
        val gravityWeight = GravityWeight.Companion.createWeight()
        return gravityWeight
    }
}
