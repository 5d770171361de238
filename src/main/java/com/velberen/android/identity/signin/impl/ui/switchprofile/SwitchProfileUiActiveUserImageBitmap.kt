/*
 * Holds a UI and a local image path; load() suspends while the UI's image loader returns a Bitmap
 * or null.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.graphics.Bitmap

internal class SwitchProfileUiActiveUserImageBitmap(
    private val ui: SwitchProfileFragment.Ui,
    private val localImagePath: String,
) {
    suspend fun load(): Bitmap? =
        SwitchProfileFragment.Ui.imageLoader(ui).loadBitmap(localImagePath)
}
