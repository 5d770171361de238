package com.velberen.android.identity.govid.common.internal.data.model

/** Which image of the flow a capture is. */
sealed class ImageType {
    object FrontDoc : ImageType()
    object BackDoc : ImageType()
    object Selfie : ImageType()

    /**
     * Prints the bare name, for example BackDoc, not the default name with a hash code.
     */
    override fun toString(): String = javaClass.simpleName
}
