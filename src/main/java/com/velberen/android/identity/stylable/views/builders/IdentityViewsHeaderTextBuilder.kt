/*
 * Collects optional header text color and font overrides and turns them into header text
 * parameters, using the palette's header color and a default header font when an override is null.
 */
package com.velberen.android.identity.stylable.views.builders

import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColors
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsHeaderText
import com.velberen.optimist.font.resources.R

internal class IdentityViewsHeaderTextBuilder {
    @JvmField
    var textSize: Int? = null
    /**
     * Null means no override, so build takes the color from the colors it is given.
     */
    private var textColorOverride: Int? = null
    private var fontFamilyOverride: Int? = null

    /**
     * Passing null clears an earlier font override.
     */
    fun fontFamily(fontFamily: Int?) {
        fontFamilyOverride = fontFamily
    }

    fun textColor(textColor: Int?) {
        textColorOverride = textColor
    }

    fun build(colors: IdentityViewsParamsColors): IdentityViewsParamsHeaderText {
        val defaultTextColor = textColorOverride ?: colors.headerTextColor()
        val defaultFontFamily = fontFamilyOverride ?: R.font.default_header_font
        val requestedTextSize = textSize
        val defaultTextSize = com.velberen.android.identity.stylable.views.R.dimen.header_text_size
        // The size argument is a fixed integer.
        return IdentityViewsParamsHeaderText(defaultTextColor, defaultFontFamily, 2131166432)
    }
}
