package com.velberen.analytics

import android.app.Application
import android.content.Context
import com.velberen.nucleus.net.NetworkStack

/**
 * Holds the dependencies used to build an analytics client.
 */
class AnalyticsClient(
    val context: Context,
    val application: Application?,
    val networkStack: NetworkStack,
    val settings: AnalyticsSettings)
