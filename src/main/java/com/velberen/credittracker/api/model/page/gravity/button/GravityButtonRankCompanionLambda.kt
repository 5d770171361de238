package com.velberen.credittracker.api.model.page.gravity.button

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

/**
 * Zero-argument supplier of GravityButtonRank's serializer, passable anywhere a Function0 is expected.
 */
class GravityButtonRankCompanionLambda : Function0<KSerializer<GravityButtonRank>> {
    override fun invoke(): KSerializer<GravityButtonRank> {
        val gravityButtonRank: KSerializer<GravityButtonRank> = GravityButtonRank.Companion.createRank()
        return gravityButtonRank
    }
}
