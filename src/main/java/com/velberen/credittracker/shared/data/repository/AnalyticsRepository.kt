package com.velberen.credittracker.shared.data.repository

/**
 * Screen tracking only; implementations decide where the screen name is sent.
 */
interface AnalyticsRepository {
    fun trackScreen(screenName: String)
}
