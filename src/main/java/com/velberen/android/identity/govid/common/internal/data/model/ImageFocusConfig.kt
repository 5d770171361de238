package com.velberen.android.identity.govid.common.internal.data.model

/** Settings of the image focus check. */
class ImageFocusConfig
