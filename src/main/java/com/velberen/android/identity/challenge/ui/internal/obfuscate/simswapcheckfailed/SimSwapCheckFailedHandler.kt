package com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed

import com.velberen.android.identity.challenge.ui.OnBackPressedHandler

/**
 * [OnBackPressedHandler] for sim swap failed screen.
 *
 * Job: While the screen is enabled, consume back navigation and disable the screen.
 * @property viewModel: data source.
 *
 */
internal class SimSwapCheckFailedHandler(
  private val viewModel: SimSwapCheckFailedViewModel
): OnBackPressedHandler {
  /**
   * Returns true only while the screen was enabled; the first back press disables it and later
   * ones fall through to other handlers.
   */
  override suspend fun handleBackPress(): Boolean = with(viewModel) {
    // Read before disabling, so the result reflects the state at the moment of the press.
    val consumed = isEnabled
    if(consumed) {
      disable()
    }
    consumed
  }
}
