package com.velberen.android.identity.govid.core.data.source

import com.velberen.android.identity.govid.common.internal.data.model.ImageData

class ImageCacheStore {
    private var cache: MutableMap<String, ImageData> = LinkedHashMap()

    /**
     * Get the image bytes and image type for a given image key from the cache store
     * @param key The image key to retrieve
     * @return The image bytes and image type if the key is found, otherwise null
     */
    fun getImageData(key: String) = synchronized(this) {
        val imageData = cache[key]
        imageData
    }

    /**
     * Clears all of the data associated with the image cache
     */
    fun clear() =
        synchronized(this) {
            cache.values.forEach {
                it.bytes.fill(0)
            }
            cache.clear()
        }

    /**
     * Removes the image data for a given image key from the cache store
     * @param key The image key to remove
     */
    private fun removeEntry(key: String) {
        synchronized(this) {
            val returnValue = getImageData(key)

            returnValue?.bytes?.fill(0)
            cache.remove(key)
        }
    }

    fun putImageData(
        key: String,
        data: ImageData,
    ) = synchronized(this) {
        if (cache.containsKey(key)) {
            val oldValue = cache[key]
            if (oldValue != data) {
                // remove the old value before replacing it with the new value
                removeEntry(key)
            }
        }

        cache[key] = data
    }
}
