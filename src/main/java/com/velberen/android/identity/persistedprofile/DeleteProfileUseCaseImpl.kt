/*
 * Queues each profile-deletion request as an event on a buffered channel read through events,
 * returning success once queued.
 */
package com.velberen.android.identity.persistedprofile

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class DeleteProfileUseCaseImpl : DeleteProfileUseCase {

    private val channel = Channel<DeleteProfileEvent>(capacity = Channel.BUFFERED)

    /**
     * Each event reaches only one collector, even with several collecting.
     */
    override val events: Flow<DeleteProfileEvent>
        get() = channel.receiveAsFlow()

    override suspend fun deleteProfile(id: String?, userId: String?): Result<Unit> {
        // Null ids become empty strings; send suspends while the buffer is full.
        channel.send(DeleteProfileEvent(userId.orEmpty(), id.orEmpty()))
        return Result.success(Unit)
    }
}
