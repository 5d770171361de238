package com.velberen.android.identity.extensions.internal.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

/**
 * The [Job] of the scope, which the screens use to tie work and listeners to the scope's end.
 */
val CoroutineScope.job: Job
    get() = coroutineContext.job
