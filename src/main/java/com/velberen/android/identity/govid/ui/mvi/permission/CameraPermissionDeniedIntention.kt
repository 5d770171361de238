package com.velberen.android.identity.govid.ui.mvi.permission

/** What the camera permission screen asks its view model to do. */
internal sealed class CameraPermissionDeniedIntention {
    /** Ask for the camera permission (again). */
    object GrantPermission : CameraPermissionDeniedIntention()

    /** Open the app's settings, where the permission can still be granted. */
    object GoToSettings : CameraPermissionDeniedIntention()

    /** The answer to the permission request. */
    data class PermissionResult(val permissionState: CameraPermissionState) : CameraPermissionDeniedIntention() {
        /**
         * Only Granted counts. Denied and DeniedPermanently are both false.
         */
        fun isGranted(): Boolean = permissionState == CameraPermissionState.Granted
    }

    /** What the screen found when it opened: whether the settings can be opened, whether the camera is allowed. */
    data class InitialStateAvailable(
        val isSettingsAvailable: Boolean,
        val isCameraAllowed: Boolean
    ) : CameraPermissionDeniedIntention()
}

/** The answer to a camera permission request: granted, denied, or denied for good (only the settings can grant it then). */
internal enum class CameraPermissionState { Granted, Denied, DeniedPermanently }
