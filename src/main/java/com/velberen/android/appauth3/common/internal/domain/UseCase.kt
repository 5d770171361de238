package com.velberen.android.appauth3.common.internal.domain

/**
 * The UseCase interface represents a business operation.
 */

interface UseCase<I, O> {

    /**
     * Execute the use case.
     */

    suspend fun execute(input: I): O
}
