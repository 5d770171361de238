package com.velberen.credittracker.shared.util

/** Errors reported to New Relic, each under its own name. */
enum class NewRelicError {
    /**
     * Each name is both the custom event's type and its error attribute.
     */
    BFF_COMPONENT_CLASS_CAST_FAILED,
    ENVIRONMENT_CHECKER_FAILED,
    EXPERIENCE_COMPONENTS_NULL_OR_EMPTY,
    EXPERIENCE_ERROR_PAGE,
    EXPERIENCE_FETCH_FAILED,
    TAB_NAVIGATION_FAILED,
    UNEXPECTED_NULL_POINTER
}
