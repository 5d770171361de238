/*
 * Suspend extension on EditEmailViewModel that fetches a repository through readRepository, reads
 * cached autolinking data and emits an UpdateEmailText intention with its email, then fetches an
 * event handler and records an edit event; each step runs only after the previous one returns.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editemail

import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingKeyPairEvents
import com.velberen.android.identity.fixup.autolinking.internal.model.AutolinkingCacheData
import com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints.ContactPointsRepository
import com.velberen.android.identity.mvi.StateFlowViewModelImpl

// Loads the cached e-mail, puts it into the edit field and records the edit event.
internal suspend fun EditEmailViewModel.getCachedEmail() {
    // The result is cast to ContactPointsRepository, so any other type throws ClassCastException
    // before state changes.
    val repository = EditEmailViewModel.readRepository(
        arrayOf<Any>(this),
        9349587,
        -9349583,
        System.currentTimeMillis().toInt()
    ) as ContactPointsRepository
    val autolinkingCacheData: AutolinkingCacheData = repository.getCachedAutolinkingData()
    // The view model and the intention travel together in one array.
    StateFlowViewModelImpl.emitStateUpdate(
        arrayOf<Any>(this, EditEmailViewModel.Intention.UpdateEmailText(autolinkingCacheData.email)),
        -562811106,
        562811106,
        System.identityHashCode(this)
    )
    // This second lookup happens only after the email was emitted.
    val keyPairEventHandler = EditEmailViewModel.readRepository(
        arrayOf<Any>(this),
        -1009951885,
        1009951891,
        System.currentTimeMillis().toInt()
    ) as KeyPairEventHandler
    keyPairEventHandler.record(AutolinkingKeyPairEvents.EditEmail.Edit.eventName())
}
