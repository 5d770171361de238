/*
 * Handles error-screen intentions by turning Proceed into an Exit side effect, leaving the
 * data-free view state unchanged. It doubles as a coroutine scope that shares the context of the
 * scope given to IntentionViewModel.
 */
package com.velberen.android.identity.govid.ui.mvi.error

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class ErrorViewModel internal constructor(
   scope: CoroutineScope,
   logger: IdentityLogger
) : IntentionViewModel<ErrorIntention,
      ErrorViewState,
      ErrorSideEffect>(
   initialState = ErrorViewState,
   scope = scope,
   logger = logger,
   kClass = ErrorViewModel::class
), CoroutineScope
{
   override fun reduce(
      state: ErrorViewState,
      intention: ErrorIntention
   ): ErrorViewState
   {
      // only one intention to handle at this time
      return when (intention)
      {
         is ErrorIntention.Proceed ->
         {
            ErrorSideEffect.Exit.emitEffect()
            // Returns the same state object, since ErrorViewState carries no data.
            state
         }
      }
   }

   override val coroutineContext: CoroutineContext
      get() = scope.coroutineContext
}
