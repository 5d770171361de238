package com.velberen.credittracker.api.model.page

import androidx.annotation.StringRes

/**
 * Kinds of placeholder a page can hold: [title] is the value the server sends, [titleResId] the
 * string shown for it.
 */
enum class PlaceholderType(val title: String, @StringRes val titleResId: Int) {
    /**
     * Each title is spelled exactly like its constant's name.
     */
    ENROLLMENT_COMPLETE("ENROLLMENT_COMPLETE", 0),
    MISSING_EMAIL("MISSING_EMAIL", 0),
    INELIGIBLE_ALT_CREDENTIALS("INELIGIBLE_ALT_CREDENTIALS", 0),
    INSUFFICIENT_ACCESS("INSUFFICIENT_ACCESS", 0),
    FALLBACK_TO_LEGACY("FALLBACK_TO_LEGACY", 0),
    MAX_IDV_ATTEMPTS_EXCEEDED("MAX_IDV_ATTEMPTS_EXCEEDED", 0),
    AVAILABLE_CREDIT_MINI_SIMULATOR("AVAILABLE_CREDIT_MINI_SIMULATOR", 0);

    /**
     * type and id both return title, so all three give the same string.
     */
    val type: String get() = title

    val id: String get() = title

    /**
     * fromTitle matches exactly and is case-sensitive. "fallback_to_legacy", a null and an unknown
     * title all give FALLBACK_TO_LEGACY.
     */
    companion object {
        /** The type whose title is [title], or [FALLBACK_TO_LEGACY] for an unknown one. */
        @JvmStatic
        fun fromTitle(title: String?): PlaceholderType = entries.firstOrNull { it.title == title } ?: FALLBACK_TO_LEGACY
    }
}
