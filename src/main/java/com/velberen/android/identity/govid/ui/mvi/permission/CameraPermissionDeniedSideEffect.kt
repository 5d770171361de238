/*
 * Defines the one-shot navigation and permission-request actions that the camera-permission-denied
 * view model hands to its host.
 */
package com.velberen.android.identity.govid.ui.mvi.permission

sealed class CameraPermissionDeniedSideEffect {
    object ShowSettings : CameraPermissionDeniedSideEffect()
    object ShowDocType : CameraPermissionDeniedSideEffect()
    object ShowCamera : CameraPermissionDeniedSideEffect()
    object RequestCameraPermission : CameraPermissionDeniedSideEffect()
}
