package com.velberen.android.appauth3.common.internal.domain

import com.velberen.android.identity.common.Result

/**
 * A use case that returns a [Result].
 *
 * Any exception thrown by [process] is caught and returned as [Result.Unexpected].
 */

interface ResultUseCase<I, O> : UseCase<I, Result<O>> {

    /**
     * Execute the use case.
     *
     * Subclasses must implement this function.
     */
    suspend fun process(input: I): Result<O>

    /**
     * Execute the use case.
     *
     * Subclasses should not override this function.
     */
    override suspend fun execute(input: I): Result<O> {
        return try {
            process(input)
        } catch (e: Exception) {
            Result.Unexpected(e)

        }
    }
}
