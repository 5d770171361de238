/*
 * Returns a new ImageCacheStore on every invocation, so two calls yield two separate stores with
 * no shared contents.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.data.source.ImageCacheStore

internal class ImageCacheStoreFactory : (() -> ImageCacheStore) {
    override fun invoke(): ImageCacheStore {
        return createImageCacheStore()
    }

    private fun createImageCacheStore(): ImageCacheStore {
        return ImageCacheStore()
    }
}
