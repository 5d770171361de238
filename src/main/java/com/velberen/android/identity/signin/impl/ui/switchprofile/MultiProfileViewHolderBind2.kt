/*
 * Loads a bitmap from a local image file and hands it to the holder's profile UI. It fetches each
 * collaborator from the holder through invokeHolder and casts it to the type it needs.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtils

import kotlinx.coroutines.withContext

// The holder's collaborators (dispatchers, image utils, ui) are reached through its keyed entry point.
internal suspend fun bindImage(holder: MultiProfileAdapter.MultiProfileViewHolder,localImageFilename: String){
        // The bitmap is whatever the block returns after loadBitmap runs on the dispatchers' main
        // context.
        val bitmap = withContext((MultiProfileAdapter.MultiProfileViewHolder.invokeHolder(arrayOf(holder), 805485317, -805485304, System.currentTimeMillis().toInt()) as IdentityDispatchers).main){
            val multiProfileImageUtils= MultiProfileAdapter.MultiProfileViewHolder.invokeHolder(arrayOf(holder), -752869684, 752869689, System.currentTimeMillis().toInt()) as ImageUtils
            multiProfileImageUtils.loadBitmap(localImageFilename)
        }

        // The UI is fetched and given the bitmap only after withContext has resumed, so the load
        // has already finished.
        val ui = MultiProfileAdapter.MultiProfileViewHolder.invokeHolder(arrayOf(holder), 363918855, -363918854, System.currentTimeMillis().toInt()) as MultiProfileUi
        MultiProfileUi.invokeUi(arrayOf<Any?>(ui, bitmap), -945783442, 945783446, System.identityHashCode(ui))
}
