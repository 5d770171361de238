package com.velberen.credittracker.api.model.util

/**
 * The images that ship with the app, by the key a server image names them with; an image whose
 * key is not here is loaded from its URL.
 */
class ImageViewFactory {
    companion object {
        /**
         * The map is empty, so isInLocalMap is always false and every image loads from its URL.
         */
        private val localImageMap: Map<String?, Any> = emptyMap()

        fun isInLocalMap(key: String?): Boolean = key != null && localImageMap.containsKey(key)

        fun getLocalImageMap(): Map<String?, Any> = localImageMap
    }
}
