/*
 * Dependencies an environment supplies: a Monitoring instance and the FeatureToggles read when
 * choosing the theme.
 */
package com.velberen.environment.di

import com.velberen.environment.di.toggles.FeatureToggles
import com.velberen.monitoring.Monitoring

interface Environment {
    val monitoring: Monitoring
    val featureToggles: FeatureToggles
}
