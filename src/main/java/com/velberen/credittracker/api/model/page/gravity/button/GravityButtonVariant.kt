package com.velberen.credittracker.api.model.page.gravity.button

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer as serializerOf

/** Colour variant of a Gravity button. */
enum class GravityButtonVariant {
    /**
     * Constants travel by name through serialization and parcels, so a renamed constant makes old
     * names fail to decode.
     */
    DEFAULT,
    NEUTRAL,
    CRITICAL;

    companion object {
        /** The enum's serializer (the kotlinx.serialization lazy its companion piece supplies). */
        @JvmStatic
        fun createVariant(): KSerializer<GravityButtonVariant> = serializerOf()
    }
}
