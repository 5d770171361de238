package com.velberen.credittracker.api.model.page.gravity.foundation

import kotlin.jvm.functions.Function0

/**
 * Function0 supplier; each invoke defers to GravitySize's companion createSize.
 */
class GravitySizeCompanionLambda : Function0<GravitySize> {
    override fun invoke(): GravitySize {
        val gravitySize = GravitySize.Companion.createSize()
        return gravitySize
    }
}
