package com.velberen.android.identity.persistedprofile

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class DeleteProfileUseCaseImpl : DeleteProfileUseCase {

    private val events = Channel<DeleteProfileEvent>(capacity = Channel.BUFFERED)

    override val deleteEvents: Flow<DeleteProfileEvent>
        get() = events.receiveAsFlow()

    override suspend fun deleteProfile(userId: String, profileId: String): Result<Unit> {
        events.send(DeleteProfileEvent(userId, profileId))
        return Result.success(Unit)
    }
}
