package com.velberen.android.identity.fixup.autolinking.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An auto-linking screen's top bar as AutolinkingBaseScreen draws it (written from the screens and
 * that reader): its title, its action icon, its layout, and whether it is drawn at all.
 */
data class ComposeNavTopParams(
    @StringRes val titleResId: Int? = null,
    @DrawableRes val iconResId: Int? = null,
    val navType: NavTopType = NavTopType.NORMAL,
    val hasNavigation: Boolean = true,
)
