/*
 * Keeps an Activity's resources on the same locale as its application's resources. The static
 * applyCurrentLocale pushes the application locale onto any context through
 * LocaleOverride.overrideLocale. refreshLocale compares the activity locale with the application
 * locale and applies the application one only when language or country differ.
 */
package com.velberen.identity.challenge.locale_override

import android.app.Activity
import android.content.Context

internal class LocaleOverrideActivityDelegate(
    private val activity: Activity,
) {
    companion object {
        @JvmStatic
        fun applyCurrentLocale(context: Context) {
            // If the application configuration reports no locale, overrideLocale falls back to the
            // default captured at startup.
            LocaleOverride.overrideLocale(
                context,
                context.applicationContext.resources.configuration.locale
            )
        }
    }

    /**
     * The application locale always wins: only the activity's resources are rewritten, never the
     * application's.
     */
    private fun applyLocaleIfChanged() {
        val applicationLocale = activity.applicationContext.resources.configuration.locale
        val activityLocale = activity.resources.configuration.locale

        if (!LocaleOverride.isSameLocale(activityLocale, applicationLocale)) {
            LocaleOverride.applyLocale(activity, applicationLocale)
        }
    }

    fun refreshLocale() {
        applyLocaleIfChanged()
    }
}
