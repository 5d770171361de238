package com.velberen.credittracker.api.model.page.gravity.foundation

import kotlin.jvm.functions.Function0

/**
 * Function0 supplier; each invoke defers to GravityDesign's companion createDesign.
 */
class GravityDesignCompanionLambda : Function0<GravityDesign> {
    override fun invoke(): GravityDesign {
        val gravityDesign = GravityDesign.Companion.createDesign()
        return gravityDesign
    }
}
