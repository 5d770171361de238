/*
 * Supplies a ClientFingerprintRepo on demand, built from the stored DataLayer through
 * ImageProcessorHelper.createRepo.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.DataLayer

internal class ImageProcessorHelperRepoProvider(
    private val layer: DataLayer
) : Function0<ClientFingerprintRepo?> {
    /**
     * The nullable result is returned unchanged, so callers must handle a null repo.
     */
    override fun invoke(): ClientFingerprintRepo? {
        return ImageProcessorHelper.createRepo(layer)
    }
}
