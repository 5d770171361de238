/*
 * Gathers the theme's color groups: five supplied by an implementation and three views built from
 * this object.
 */
package com.velberen.gravity.compose.theme.api.colors

interface GravityColors {
        val brand: GravityBrandColors
        val miscellaneous: GravityMiscellaneousColors
        val background: GravityBackgroundColors
        val textAndIcon: GravityTextAndIconColors
        val borderColors: GravityBorderColors

        /** Content, icon and control border colors, read from the groups above. */
        val content: GravityContentColors get() = GravityContentColors(this)
        /**
         * Like content, the getter builds a new value from this on every read; nothing is cached.
         */
        val icon: GravityIconColors get() = GravityIconColors(this)
        val border: GravityControlBorderColors get() = GravityControlBorderColors(this)
}
