package com.velberen.android.identity.stylable.views.internal.params

/**
 * The identity views' palette, as color resource ids: the primary color the controls are drawn
 * in, the background, the voice indicator's and the error color.
 */
class IdentityViewsParamsColors(
    val primary: Int,
    val background: Int,
    val voiceIndicator: Int,
    val error: Int,
) {
    /**
     * The property and the function both give primary, so callers of either see the same resource
     * id.
     */
    val primaryColor: Int get() = primary

    fun primaryColor(): Int = primary

    /** The body text's color: the platform's primary text color. */
    fun textColor(): Int = android.R.color.primary_text_light

    /** The headers' color: the platform's primary text color. */
    fun headerTextColor(): Int = android.R.color.primary_text_light

    /**
     * Only args[0] is read; anything but an IdentityViewsParamsColors there makes the cast throw.
     */
    companion object {
        /** The color a checked radio button is drawn in: the palette's primary color. */
        @JvmStatic
        fun makeButton(args: Array<Any?>, key: Int, salt: Int, nonce: Int): Any =
            (args[0] as IdentityViewsParamsColors).primary
    }
}
