/*
 * Declares the internal data contract for the govid flow: a stored camera Resolution, images kept
 * by name as ImageData, suspending handling of command responses, and a Flow of selfie
 * availability.
 */
package com.velberen.android.identity.govid.core.data.repository

import android.graphics.Bitmap

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.govid.api.GovIdSelfieAvailability
import com.velberen.android.identity.govid.common.internal.data.model.ImageData
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse

import kotlinx.coroutines.flow.Flow

internal interface Repository {
    fun getResolution(): Resolution
    fun setResolution(resolution: Resolution)

    fun clearImages()
    /**
     * Returns null when no image is held under that name; the name is the one passed to saveImage.
     */
    fun getImage(name: String): ImageData?
    fun saveImage(
        name: String,
        bitmap: Bitmap,
        type: ImageType,
        maxSize: Int
    )

    /**
     * The Command inside the Result is nullable, so callers must handle a response that yields
     * none.
     */
    suspend fun handleResponse(commandResponse: CommandResponse): Result<Command?>

    fun observeSelfieAvailability(): Flow<GovIdSelfieAvailability>

    fun reset()
}
