/*
 * Supplies GravityDesign's serializer as a Function0, so each invoke call asks the companion's
 * createDesign afresh and keeps no state here.
 */
package com.velberen.credittracker.api.model.page.gravity.foundation

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

class GravityDesignCompanionLambda : Function0<KSerializer<GravityDesign>> {
    override fun invoke(): KSerializer<GravityDesign> {
        val gravityDesign = GravityDesign.Companion.createDesign()
        return gravityDesign
    }
}
