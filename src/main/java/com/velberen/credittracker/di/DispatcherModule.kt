/*
 * Returns the shared kotlinx coroutine dispatchers: Main for the UI thread, IO for blocking work
 * and Default for CPU-bound tasks.
 */
package com.velberen.credittracker.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherModule {
    fun getMainDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }

    fun getIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    fun getDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }
}
