package com.velberen.android.identity.govid.ui.mvi.permission

/** The camera permission screen: whether the app's settings can be opened and whether the camera is allowed. */
internal data class CameraPermissionDeniedViewState(
    val isSettingsAvailable: Boolean = false,
    val isCameraAllowed: Boolean
) {
    /** After a denial the camera isn't allowed; a denial for good leaves the settings as the way to allow it. */
    fun withPermissionResult(permissionState: CameraPermissionState): CameraPermissionDeniedViewState =
        copy(
            isCameraAllowed = permissionState == CameraPermissionState.Granted,
            isSettingsAvailable = isSettingsAvailable || permissionState == CameraPermissionState.DeniedPermanently
        )
}
