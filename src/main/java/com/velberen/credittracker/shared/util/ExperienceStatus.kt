package com.velberen.credittracker.shared.util

/** Where the fetch of an experience stands. */
enum class ExperienceStatus {
    /**
     * The state before any fetch has started.
     */
    NOT_FETCHED,
    LOADING,
    FAILURE,
    SUCCESS
}
