package com.velberen.credittracker.api.model.page.gravity.foundation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer as serializerOf


/** Design of the Gravity typography, as the typeface style it stands for. */
enum class GravityDesign(val gravityTypeface: Int) {
    /**
     * With no constants declared, entries is empty and decoding any name into this type fails.
     */
    ;

    companion object {
        /** The enum's serializer (the kotlinx.serialization lazy its companion piece supplies). */
        @JvmStatic
        fun createDesign(): KSerializer<GravityDesign> = serializerOf()
    }
}
