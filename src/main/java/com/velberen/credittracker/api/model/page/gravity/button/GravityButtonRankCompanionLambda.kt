package com.velberen.credittracker.api.model.page.gravity.button

import kotlin.jvm.functions.Function0

/**
 * Zero-argument supplier of a GravityButtonRank, passable anywhere a Function0 is expected.
 */
class GravityButtonRankCompanionLambda : Function0<GravityButtonRank> {
    override fun invoke(): GravityButtonRank {
        val gravityButtonRank: GravityButtonRank = GravityButtonRank.Companion.createRank()
        return gravityButtonRank
    }
}
