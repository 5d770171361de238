/*
 * Coroutine scope whose context is read from the mutable scope field on each access, so
 * reassigning scope redirects later launches.
 */
package com.velberen.android.identity.enrollment.ui.workflow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class EnrollmentScreenCoordinator : CoroutineScope {
    var scope: CoroutineScope? = null
    override val coroutineContext: CoroutineContext
        get() {
            // Throws NullPointerException while scope is null, so assign scope first.
            return scope!!.coroutineContext
        }

}
