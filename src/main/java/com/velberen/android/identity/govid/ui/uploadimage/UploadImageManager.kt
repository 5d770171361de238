package com.velberen.android.identity.govid.ui.uploadimage

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.govid.common.internal.data.model.UploadFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult

/**
 * Contract for uploading captured ID images; results are reported through the single callback
 * passed to setCallback rather than returned from the upload calls.
 */
interface UploadImageManager {

    fun setCallback(callback: (result: Result<UploadImageResult>) -> Unit)

    fun isUploading(): Boolean

    /**
     * Suspends until in-flight uploads finish.
     */
    suspend fun awaitUploads()

    fun submitUpload(
        imagePath: String,
        fingerprint: UploadFingerprint,
        retry: Boolean
    )

    fun enqueueUpload(
        imagePath: String,
        fingerprint: UploadFingerprint,
        retry: Boolean
    )

    fun uploadImage(
        imagePath: String,
        fingerprint: UploadFingerprint
    )

    /** Sends again each image whose upload failed. */
    fun retry()

    /** Whether both sides of the ID card are to be captured again: the front's upload failed too. */
    fun shouldRetakeBoth(): Boolean

    fun cancel()

    fun clear()
}
