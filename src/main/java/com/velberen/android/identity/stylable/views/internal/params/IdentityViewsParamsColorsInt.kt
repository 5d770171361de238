package com.velberen.android.identity.stylable.views.internal.params

/**
 * Colors, as color ints, that the app may set for the identity views over their styled ones: the
 * nav bar's background and text. Null keeps the styled color.
 */
data class IdentityViewsParamsColorsInt(
    val navBarColor: Int? = null,
    val navBarTextColor: Int? = null,
)
