/*
 * Returns the activity's view model store as a no-argument function, reading the property on each
 * call.
 */
package com.velberen.credittracker.pushnotification.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambda(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
