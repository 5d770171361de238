/*
 * Resolves a SureSwipeEnrollmentManager through the view model's static dispatch call, then
 * reports the fixed HandledError failure to it and returns Unit.
 */
package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import com.velberen.android.identity.signin.SureSwipeEnrollmentResult
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a [SureSwipeEnrollmentResult.Failure.HandledError] to the SureSwipeEnrollmentManager.
 */
internal class SureSwipeEnrollmentReduceAction(private val viewModel: SureSwipeEnrollmentViewModel) {

    /**
     * If dispatch returns anything other than a SureSwipeEnrollmentManager, the cast throws
     * ClassCastException and reportError is never called.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any {
        // Delegate to the SureSwipeEnrollmentManager
        (SureSwipeEnrollmentViewModel.dispatch(arrayOf<Any>(viewModel), -2003953772, 2003953777, System.currentTimeMillis().toInt()) as SureSwipeEnrollmentManager).reportError(
            SureSwipeEnrollmentResult.Failure.HandledError
        )
        // Unit is the Any result only after reportError returns without throwing.
        return Unit
    }
}
