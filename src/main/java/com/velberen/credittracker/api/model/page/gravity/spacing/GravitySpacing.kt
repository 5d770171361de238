package com.velberen.credittracker.api.model.page.gravity.spacing

import androidx.annotation.DimenRes
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer as serializerOf

/**
 * A Gravity spacing step: [gravityName] is the name the server sends, [gravityDimenRes] the
 * dimension resource it stands for.
 */
enum class GravitySpacing(val gravityName: String, @DimenRes val gravityDimenRes: Int) {
    /**
     * 0 is not a resource id, so SPACING_NONE means no spacing, and its dimension must never be
     * looked up.
     */
    SPACING_NONE("SPACING_NONE", 0);

    companion object {
        /** The enum's serializer (the kotlinx.serialization lazy its companion piece supplies). */
        @JvmStatic
        fun createSpacing(): KSerializer<GravitySpacing> = serializerOf()
    }
}
