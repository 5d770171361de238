/*
 * Revokes a device's long-lived access through a use case and, on success, clears the locally
 * persisted state for the status derived from the action. Every result, success or not, is
 * returned to the caller and also sent to a channel exposed as a flow. Clearing first reports the
 * current stored status, or its absence, as a key-pair event, then re-saves the profile with a
 * recalculated authentication method, and only then clears the information manager and status
 * repository.
 */
package com.velberen.android.identity.signin.impl.internal.lla

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.extensions.internal.coroutines.asFlowSafe
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.LongLivedAccessRevokeResult
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.lla.LLA
import com.velberen.android.identity.signin.lla.LLAAnalyticsConstants
import com.velberen.android.identity.signin.lla.LLAEvents
import com.velberen.android.identity.signin.lla.LLAInformationManager
import com.velberen.android.identity.signin.lla.LLAUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.CoroutineContext

internal class LLARevokeManager(
    private val scope: CoroutineScope,
    private val revokeUseCase : LLARevokeUseCase,
    private val informationManager : LLAInformationManager,
    private val statusRepo : LLAStatusRepo,
    private val events: LLAEvents,
    private val analyticsHandler : IdentityAnalyticsHandler,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val profileManager : PersistedProfileManager,
) : CoroutineScope {
    /**
     * A rendezvous channel: send suspends until a collector receives, so revokeDevice does not
     * return until the result flow is being collected; with several collectors, each result
     * reaches only one.
     */
    private val resultChannel = Channel<LongLivedAccessRevokeResult>()
    private val resultFlow: Flow<LongLivedAccessRevokeResult> =
        resultChannel.receiveAsFlow().asFlowSafe(LLARevokeManager::class)
    /**
     * A profile with a non-null biometric enrollment key maps to TOUCH_ID; any other profile maps
     * to PASSWORD.
     */
    private val profileMethod : (PersistedProfile) -> AuthenticationMethod =
        {
            if(it.biometricEnrollmentKey != null) AuthenticationMethod.TOUCH_ID else AuthenticationMethod.PASSWORD
        }

    /**
     * Coroutines launched on this manager run in the injected scope's context and share its
     * cancellation.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun getResultFlow() = resultFlow

    suspend fun revokeDevice(action : LLA.RevokeAction): LongLivedAccessRevokeResult {
        val result = revokeUseCase.revoke(action)
        if (result is LongLivedAccessRevokeResult.Success) {
            val status = LLAUtils.statusFor(action)

            clearPersistence(status)
        }

        emitResult(result)
        return result
    }

    suspend fun clearPersistence(status : LLA.Status) {

        // Takes only the first emitted status, or null if the flow completes empty; analytics is
        // tracked only when a status exists.
        val currentStatus = statusRepo.statusFlow.firstOrNull()
        if (currentStatus == null) {
            keyPairEventHandler.handleEvent(events.noStatusEvent())
        } else {
            analyticsHandler.track(LLAAnalyticsConstants.Retrieve.event)
            keyPairEventHandler.handleEvent(events.statusEvent(currentStatus))
        }

        val profile = profileManager.findProfile()

        // store the profile again with the authentication method derived from it
        profile?.let { profileManager.saveProfile(it.copy(authenticationMethod = profileMethod(it))) }

        // Runs after the events are sent, so they carry the status read before it is removed.
        informationManager.clear()
        informationManager.clearStatus(status)
        statusRepo.clearStatus(status)
    }

    private suspend fun emitResult(result: LongLivedAccessRevokeResult) {
        resultChannel.send(result)
    }
}
