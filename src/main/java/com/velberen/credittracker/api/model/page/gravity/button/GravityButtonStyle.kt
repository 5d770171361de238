package com.velberen.credittracker.api.model.page.gravity.button

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer as serializerOf

/** Layout style of a Gravity button. */
enum class GravityButtonStyle {
    /**
     * Constants travel by name through serialization and parcels, so a renamed constant makes old
     * names fail to decode.
     */
    STANDARD,
    STACKED,
    ICON;

    companion object {
        /** The enum's serializer (the kotlinx.serialization lazy its companion piece supplies). */
        @JvmStatic
        fun createStyle(): KSerializer<GravityButtonStyle> = serializerOf()
    }
}
