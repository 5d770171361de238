/*
 * Wraps a fixed app name in AppNameProviderImpl, typed as a plain function.
 */
package com.velberen.android.identity.analytics.internal.oneanalytics

@Suppress("FunctionNaming")
internal fun appNameProvider(appName: String): () -> String = AppNameProviderImpl(appName)
