/*
 * Creates one default instance of each of three camera and focus configs when the file's top-level
 * properties first initialize, and hands them out through getters and a keyed dispatcher. Every
 * caller receives the same object rather than a copy.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import com.velberen.android.identity.govid.common.internal.data.model.camera.SelfieConfig
import com.velberen.android.identity.govid.common.internal.data.model.camera.TextReadConfig

private val selfieConfig = SelfieConfig()
private val textReadConfig = TextReadConfig()
private val imageFocusConfig = ImageFocusConfig()

internal fun getTextReadConfig(): TextReadConfig {
    return textReadConfig
}

internal fun getSelfieConfig(): SelfieConfig {
    return selfieConfig
}

internal fun getImageFocusConfig(): ImageFocusConfig {
    return imageFocusConfig
}

/** Hands out the default settings by key: 0 the selfie's, 1 the text reading's, 2 the image focus's. */
internal fun dispatchDefault(args: Array<Any?>, key: Int, salt: Int, seed: Int): Any? =
    when (key + salt) {
        0 -> getSelfieConfig()
        1 -> getTextReadConfig()
        else -> getImageFocusConfig()
    }
