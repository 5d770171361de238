package com.velberen.credittracker.api.model.page.gravity.foundation

import androidx.annotation.FontRes
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer as serializerOf

/** Font weight of the Gravity typography, as the font resource it stands for. */
enum class GravityWeight(@FontRes val gravityFontRes: Int) {
    /**
     * No constants are declared, so entries is empty and the serializer rejects every name it is
     * given.
     */
    ;

    companion object {
        /** The enum's serializer (the kotlinx.serialization lazy its companion piece supplies). */
        @JvmStatic
        fun createWeight(): KSerializer<GravityWeight> = serializerOf()
    }
}
