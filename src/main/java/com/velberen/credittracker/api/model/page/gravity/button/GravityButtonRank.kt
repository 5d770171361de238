package com.velberen.credittracker.api.model.page.gravity.button

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer as serializerOf

/** Rank of a Gravity button. */
enum class GravityButtonRank {
    /**
     * Both the serializer and the Parcel wrapper go by constant name, so renaming one breaks
     * decoding.
     */
    PRIMARY,
    SECONDARY,
    TERTIARY;

    companion object {
        /** The enum's serializer (the kotlinx.serialization lazy its companion piece supplies). */
        @JvmStatic
        fun createRank(): KSerializer<GravityButtonRank> = serializerOf()
    }
}
