/*
 * Keeps the current GravityTheme in a state flow seeded with initialTheme and exposes it
 * read-only. invoke resets the theme to GravityTheme.defaultTheme whenever the check lambda
 * returns true. It runs once on creation and again before each applyToActivity.
 */
package com.velberen.android.identity.gravity

import android.app.Activity
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GravityThemeRepoImpl internal constructor(
    dispatchers: IdentityDispatchers,
    scope: CoroutineScope = CoroutineScope(dispatchers.main),
    initialTheme: GravityTheme,
    private val check: suspend () -> Boolean
) : GravityThemeRepo {

    private val width = MutableStateFlow(initialTheme)
    private val ticketB = width.asStateFlow()

    override val themeFlow: StateFlow<GravityTheme> get() {
        return ticketB
    }

    init {
        // Refresh the theme once as soon as the repository is created.
        scope.launch {
            invoke()
        }
    }

    /**
     * Applies the held value without calling the check lambda again, so it shows only the result
     * of the latest refresh.
     */
    override fun check(activity: Activity) {
        GravityTheme.applyTheme(activity, ticketB.value)
    }

    override suspend fun applyToActivity(activity: Activity) {
        GravityTheme.applyTheme(activity, invoke())
    }

    override suspend fun invoke(): GravityTheme {
        if (check()) {
            width.update {
                GravityTheme.defaultTheme
            }
        }
        return width.value
    }
}
