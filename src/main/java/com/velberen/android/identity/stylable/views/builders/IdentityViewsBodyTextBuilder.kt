/*
 * Gathers optional body-text style overrides through setters and turns them into an
 * IdentityViewsParamsBodyText in build. Calling a setter again replaces its value, and passing
 * null restores the default for that value.
 */
package com.velberen.android.identity.stylable.views.builders

import com.velberen.android.identity.design.R
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsBodyText
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColors

class IdentityViewsBodyTextBuilder {
    @JvmField
    var textSize: Int? = null

    /**
     * Each override starts null; build only reads them and never clears them, so one builder can
     * build repeatedly with the same overrides.
     */
    private var textColor: Int? = null
    private var fontFamily: Int? = null
    private var regularFont: Int? = null
    private var mediumFont: Int? = null
    private var semiBoldFont: Int? = null
    private var boldFont: Int? = null

    fun setFontFamily(p0: Int?) {
        fontFamily = p0
    }

    fun setTextColor(p0: Int?) {
        textColor = p0
    }

    fun setBoldFont(p0: Int?) {
        boldFont = p0
    }

    fun setRegularFont(p0: Int?) {
        regularFont = p0
    }

    fun setSemiBoldFont(p0: Int?) {
        semiBoldFont = p0
    }

    fun setMediumFont(p0: Int?) {
        mediumFont = p0
    }

    // Values that were not set fall back to the colors' text color and the default font resources.
    fun build(p0: IdentityViewsParamsColors): IdentityViewsParamsBodyText {
        // Arguments are positional, so their order must match the params constructor; for example,
        // with only setBoldFont(x) called, build passes x as the bold font and the defaults for
        // every other value.
        return IdentityViewsParamsBodyText(
            textColor ?: p0.textColor(),
            fontFamily ?: R.font.body_text_font_family,
            regularFont ?: com.velberen.gravity.optimist.font.resources.R.font.fontResource2,
            mediumFont ?: com.velberen.optimist.font.resources.R.font.secondaryFont,
            semiBoldFont ?: com.velberen.optimist.font.resources.R.font.tertiaryFont,
            boldFont ?: com.velberen.gravity.optimist.font.resources.R.font.fontResource4,
            // dimension resource id
            2131166426
        )
    }
}
