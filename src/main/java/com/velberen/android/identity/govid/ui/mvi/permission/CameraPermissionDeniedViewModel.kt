/*
 * Maps each intention on the camera-permission-denied screen to a new view state or a one-shot
 * side effect in its reduce override. State starts from the constructor's grant flag and is
 * rebuilt whole by InitialStateAvailable. A permission result changes it only while access stays
 * denied, and the other cases emit an effect and keep the state.
 */
package com.velberen.android.identity.govid.ui.mvi.permission

import com.velberen.android.identity.govid.ui.mvi.permission.CameraPermissionDeniedIntention.GoToSettings
import com.velberen.android.identity.govid.ui.mvi.permission.CameraPermissionDeniedIntention.GrantPermission
import com.velberen.android.identity.govid.ui.mvi.permission.CameraPermissionDeniedIntention.InitialStateAvailable
import com.velberen.android.identity.govid.ui.mvi.permission.CameraPermissionDeniedIntention.PermissionResult
import com.velberen.android.identity.govid.ui.mvi.permission.CameraPermissionDeniedSideEffect.RequestCameraPermission
import com.velberen.android.identity.govid.ui.mvi.permission.CameraPermissionDeniedSideEffect.ShowCamera
import com.velberen.android.identity.govid.ui.mvi.permission.CameraPermissionDeniedSideEffect.ShowSettings
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Only isCameraAllowed is seeded here; isSettingsAvailable keeps its default until
 * InitialStateAvailable arrives.
 */
internal class CameraPermissionDeniedViewModel(
    isGranted: Boolean,
    scope: CoroutineScope,
    logger: IdentityLogger
) : IntentionViewModel<CameraPermissionDeniedIntention, CameraPermissionDeniedViewState, CameraPermissionDeniedSideEffect>(
    CameraPermissionDeniedViewState(
        isCameraAllowed = isGranted
    ),
    scope, logger, CameraPermissionDeniedViewModel::class
), CoroutineScope {

    override fun reduce(
        state: CameraPermissionDeniedViewState,
        intention: CameraPermissionDeniedIntention
    ): CameraPermissionDeniedViewState {
        return when (intention) {
            is GrantPermission -> {
                // The system permission request happens outside the reducer, so the state is
                // returned unchanged.
                RequestCameraPermission.emitEffect()
                state
            }
            is PermissionResult -> {
                // On a grant the screen hands off to the camera and the state stays as it is. On a
                // denial the result is stored through withPermissionResult so the view can reflect
                // it.
                if (intention.isGranted()) {
                    ShowCamera.emitEffect()
                    state
                } else {
                    state.withPermissionResult(intention.permissionState)
                }
            }
            is GoToSettings -> {
                ShowSettings.emitEffect()
                state
            }
            is InitialStateAvailable -> {
                // This builds a fresh state rather than a copy, so fields not passed here take
                // their defaults and earlier changes are not carried over.
                CameraPermissionDeniedViewState(
                    isSettingsAvailable = intention.isSettingsAvailable,
                    isCameraAllowed = intention.isCameraAllowed
                )
            }
        }
    }

    /**
     * Exposes the scope's context so that coroutines launched from this view model run in it.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
