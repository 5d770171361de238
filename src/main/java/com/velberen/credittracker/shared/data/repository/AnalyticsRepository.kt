package com.velberen.credittracker.shared.data.repository

/**
 * Screen and action tracking; implementations decide where the screen name or action tag is sent.
 */
interface AnalyticsRepository {
    fun trackScreen(screenName: String)

    fun trackAction(action: String)
}
