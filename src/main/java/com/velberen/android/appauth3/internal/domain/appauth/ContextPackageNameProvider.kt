/*
 * Supplies the app package name from the given Context on each call.
 */
package com.velberen.android.appauth3.internal.domain.appauth

import android.content.Context

internal class ContextPackageNameProvider(private val context: Context) : () -> String {
    override fun invoke(): String = context.packageName
}
