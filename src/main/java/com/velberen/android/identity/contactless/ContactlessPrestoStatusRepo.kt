/*
 * Holds presto state that starts inactive; setActive switches it to active.
 */
package com.velberen.android.identity.contactless

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ContactlessPrestoStatusRepo {
  private val stateFlow: MutableStateFlow<PrestoState> =
     MutableStateFlow(PrestoState(false))

  /**
   * Upcast to Flow so that collectors cannot write the state.
   */
  val readOnlyState: Flow<PrestoState> = stateFlow

   public fun setActive() {
     stateFlow.value = PrestoState(true)
   }
}
