/*
 * Singleton whose reset clears the stored session by handing the injected Context to
 * AuthenticationManager.
 */
package com.velberen.credittracker.shared.data.repository

import android.content.Context
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Because this is a singleton, every injection point shares the same manager and Context
 * references.
 */
@Singleton
class AuthenticationRepository @Inject constructor(
    private val manager: AuthenticationManager,
    private val restClient: RestClient,
    private val dispatcher: CoroutineDispatcher,
    private val context: Context
) {

    fun reset() {
        manager.clearSession(context)  // Pass the context to the manager
    }

    companion object
}
