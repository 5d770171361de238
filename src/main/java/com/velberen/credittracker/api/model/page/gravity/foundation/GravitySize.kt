package com.velberen.credittracker.api.model.page.gravity.foundation

import androidx.annotation.DimenRes
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer as serializerOf

/** Text size of the Gravity typography, as the dimension resource it stands for. */
enum class GravitySize(@DimenRes val gravityDimenResId: Int) {
    /**
     * No constants are declared, so entries is empty and the serializer rejects every name it is
     * given.
     */
    ;

    companion object {
        /** The enum's serializer (the kotlinx.serialization lazy its companion piece supplies). */
        @JvmStatic
        fun createSize(): KSerializer<GravitySize> = serializerOf()
    }
}
