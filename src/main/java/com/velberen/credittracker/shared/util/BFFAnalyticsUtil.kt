/*
 * Sends a screen-name analytics event for score bar or container components that carry a tag; all
 * other component types are ignored.
 */
package com.velberen.credittracker.shared.util

import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.ContainerComponent
import com.velberen.credittracker.api.model.page.ScoreBarComponent

import kotlin.jvm.JvmStatic

object BFFAnalyticsUtil {

    // Returns null when the component has no analytics tag to track
    @JvmStatic
     fun trackComponent(component: Component): Unit? =
        when (component) {
            is ScoreBarComponent -> {
                // Score bars report their CTA tag; a missing tag sends nothing.
                component.ctaAnalyticsTag?.let {
                    AnalyticsWrapper.trackScreenName(it)
                }
            }
            is ContainerComponent -> {
                // Containers report their on-click tag rather than a CTA tag.
                component.ctaOnClickAnalyticsTag?.let {
                    AnalyticsWrapper.trackScreenName(it)
                }
            }
            else -> Unit
        }
}
