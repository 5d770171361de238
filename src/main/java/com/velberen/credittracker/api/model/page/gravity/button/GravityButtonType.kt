package com.velberen.credittracker.api.model.page.gravity.button

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer as serializerOf

/** Size and width of a Gravity button. */
enum class GravityButtonType {
    /**
     * Constants travel by name through serialization and parcels, so a renamed constant makes old
     * names fail to decode.
     */
    LARGE_AUTOMATIC_WIDTH,
    MEDIUM_AUTOMATIC_WIDTH;

    companion object {
        /** The enum's serializer (the kotlinx.serialization lazy its companion piece supplies). */
        @JvmStatic
        fun createType(): KSerializer<GravityButtonType> = serializerOf()
    }
}
