package com.velberen.credittracker.api.model.page.form
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer as serializerOf

/** Kind of value a form input takes; [type] is the name the server sends. */
enum class InputType(val type: String) {
    /**
     * fromValue matches [type] exactly and case-sensitively, so a null, lower-case or unknown name
     * falls back to NUMBER.
     */
    NUMBER("NUMBER"),
    CURRENCY("CURRENCY");

    companion object {
        /** The input type named [value], or [NUMBER] for an unknown name. */
        @JvmStatic
        fun fromValue(value: String?): InputType = entries.firstOrNull { it.type == value } ?: NUMBER

        /** The enum's serializer (InputTypeSerializerFactory supplies it). */
        @JvmStatic
        fun createSerializer(): KSerializer<InputType> = serializerOf()
    }
}
