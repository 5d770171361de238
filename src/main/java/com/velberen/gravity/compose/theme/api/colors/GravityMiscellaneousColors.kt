/*
 * Holds one default miscellaneous color as a raw Long value.
 */
package com.velberen.gravity.compose.theme.api.colors

interface GravityMiscellaneousColors {
    val miscellaneousDefault: Long
}
