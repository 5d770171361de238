/*
 * Wraps a Context in a ContextThemeWrapper whose style is picked at runtime. applyTheme asks
 * resolveThemeStyle for a style, and resolveThemeStyle looks up the Environment through the
 * application context. The Gravity style is used only when an environment is found and its toggle
 * is on. In every other case the default style is used, including an application that is not an
 * EnvironmentHolder.
 */
package com.velberen.ease.gravity.theme

import android.content.Context
import android.view.ContextThemeWrapper
import com.velberen.environment.di.Environment
import com.velberen.environment.di.EnvironmentHolder

object GravityThemeConfig {

    fun applyTheme(context: Context): Context {
        val themeStyle = resolveThemeStyle(context)
        return ContextThemeWrapper(context, themeStyle)
    }

    private fun resolveThemeStyle(context: Context): Int {
        val environment = findEnvironment(context.applicationContext)
        return if (environment != null && GravityFeatureToggle.isGravityThemeEnabled(environment.featureToggles)) {
            alternateThemeStyle()
        } else {
            defaultThemeStyle()
        }
    }

    private fun defaultThemeStyle(): Int {
        return com.velberen.gravity.primitives.R.style.styleResource
    }

    private fun alternateThemeStyle(): Int {
        return com.velberen.gravity.primitives.R.style.gravityStyleResource
    }

    private fun findEnvironment(context: Context): Environment? {
        // as? yields null instead of throwing when the application context does not implement
        // EnvironmentHolder.
        return (context.applicationContext as? EnvironmentHolder)?.environment
    }
}
