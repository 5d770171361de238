package com.velberen.android.identity.govid.ui.mvi.error

/**
 * The server call that failed when the error screen opens: starting the session, picking the
 * document type, or uploading an image.
 */
enum class ApiTask {
    /**
     * DocTypeActivity passes DocTypeSelection along with full-screen errors.
     */
    Initiate,
    DocTypeSelection,
    ImageUpload
}
