package com.velberen.android.identity.contactless.ui.newprestoflow.prestoinformational

/**
 * This "user interface" renders only those aspects of the [PrestoInformationalViewModel.State] which it owns.
 */
interface PrestoInformationalUi {
  val intentionFlow: kotlinx.coroutines.flow.Flow<PrestoInformationalViewModel.Intention>
}

fun PrestoInformationalUi.render(state: PrestoInformationalViewModel.State) {
  // This UI has no part of the state to render.
}
