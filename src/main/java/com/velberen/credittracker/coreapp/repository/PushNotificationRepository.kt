package com.velberen.credittracker.coreapp.repository

import com.velberen.credittracker.shared.util.FCMRegistrationProvider
import com.velberen.credittracker.shared.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Turns the user's push notifications on and off through the FCM registration helper, on the IO
 * dispatcher: Success when the registration service accepted the change, Failure otherwise.
 */
class PushNotificationRepository @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val fcmRegistrationProvider: FCMRegistrationProvider
) {

    suspend fun enablePushNotifications(): Resource<Boolean> =
        change { fcmRegistrationProvider.getProvider().registerAndSubscribeForAlerts() }

    suspend fun disablePushNotifications(): Resource<Boolean> =
        change { fcmRegistrationProvider.getProvider().unsubscribeFromAlerts() }

    private suspend fun change(request: suspend () -> Boolean): Resource<Boolean> = withContext(ioDispatcher) {
        try {
            // The service answering false gives a Failure too, not just an exception.
            if (request()) Resource.Success(true)
            else Resource.Failure(IllegalStateException("push notification subscription not changed"))
        } catch (e: CancellationException) {
            // Rethrown, so the caller's coroutine is still cancelled instead of getting a Failure.
            throw e
        } catch (e: Exception) {
            // Any other exception from the provider becomes a Failure, so callers need not catch
            // it.
            Resource.Failure(e)
        }
    }
}
