/*
 * Function object that returns the name it was given on every call.
 */
package com.velberen.android.identity.analytics.internal.oneanalytics

internal class AppNameProviderImpl(private val appName: String) : () -> String {
    override fun invoke(): String = appName
}
