/*
 * Returns the activity's default view model factory as a no-argument function, reading it anew on
 * every call.
 */
package com.velberen.credittracker.pushnotification.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryLambda(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
