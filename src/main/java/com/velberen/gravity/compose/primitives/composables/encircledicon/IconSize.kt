package com.velberen.gravity.compose.primitives.composables.encircledicon

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * IconSize represents the visual presentation of an icon within an EncircledIcon.
 */
enum class IconSize(val containerSize: Dp, val iconSize: Dp) {
    /**
     * Smallest visual presentation.
     */
    SMALL(32.dp, 16.dp),

    /**
     * Medium-sized visual presentation.
     */
    MEDIUM(40.dp, 24.dp),

    /**
     * Larger-sized visual presentation.
     */
    LARGE(64.dp, 32.dp),

    /**
     * Largest visual presentation.
     */
    XLARGE(80.dp, 40.dp);

    companion object {

        /**
         * Returns the entry whose name matches [name] ignoring case, or null if there is none.
         */
        fun findByName(name: String): IconSize? {
            // Both sides are lowercased, so "small", "Small" and "SMALL" all match SMALL. An
            // unknown or empty name yields null.
            return entries.find { iconSize -> iconSize.name.lowercase() == name.lowercase() }
        }


        /**
         * Returns the entry whose name matches [name] ignoring case, or null if there is none.
         */
        fun findByNameOrNull(name: String) = entries.find { type ->
            return@find type.name.lowercase() == name.lowercase()
        }
    }
}
