/*
 * Holds the capture type in a null-initialised StateFlow; collectors see updates and clears, while
 * captureType reads it synchronously.
 */
package com.velberen.android.identity.govid.core.data.repository

import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Repo to hold the current image capture type
 *
 */
internal class CaptureStateRepo {

    @JvmField
    var captureTypeFlow = MutableStateFlow<CaptureType?>(null)
    val captureType: CaptureType?
        get() {
            return captureTypeFlow.value
        }

    /**
     * StateFlow skips emission when the same type is set again.
     */
    fun updateCaptureType(type: CaptureType) {
        captureTypeFlow.value = type
    }

    fun clearCaptureType() {
        captureTypeFlow.value = null
    }
}
