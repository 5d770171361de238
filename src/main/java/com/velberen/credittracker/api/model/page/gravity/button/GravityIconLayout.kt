package com.velberen.credittracker.api.model.page.gravity.button

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer as serializerOf

/** Where a Gravity button shows its icon. */
enum class GravityIconLayout {
    /**
     * Constants travel by name through serialization and parcels, so a renamed constant makes old
     * names fail to decode.
     */
    LEADING,
    TRAILING,
    CHEVRON;

    companion object {
        /** The enum's serializer (the kotlinx.serialization lazy its companion piece supplies). */
        @JvmStatic
        fun createLayout(): KSerializer<GravityIconLayout> = serializerOf()
    }
}
