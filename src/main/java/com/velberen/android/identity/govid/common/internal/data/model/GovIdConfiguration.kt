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
