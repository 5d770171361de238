package com.velberen.android.identity.govid.core.data.source

import com.velberen.android.identity.govid.common.internal.data.model.ImageData
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import org.junit.Assert.assertArrayEquals
import org.junit.Test

/**
 * The capture's image cache: an image saved again under its key with the same bytes, size and
 * orientation is the same image, so the copy already handed out is not wiped.
 */
class ImageCacheStoreTest {

    @Test
    fun savingTheSameImageAgainKeepsTheCopyHandedOut() {
        val store = ImageCacheStore()
        store.putImageData("session", ImageData(byteArrayOf(1, 2, 3), Resolution(4, 3), 90))
        val handedOut = store.getImageData("session")!!
        store.putImageData("session", ImageData(byteArrayOf(1, 2, 3), Resolution(4, 3), 90))
        assertArrayEquals(byteArrayOf(1, 2, 3), handedOut.bytes)
    }
}
