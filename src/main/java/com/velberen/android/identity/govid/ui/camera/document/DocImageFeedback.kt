package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.ui.camera.ImageFeedback

/**
 * The feedback a document frame gives the user: nothing, the default prompt, one kind per document
 * image characteristic, or the prompt to lay the ID flat.
 */
internal sealed class DocImageFeedback : ImageFeedback() {
    /** No feedback; [visible] tells whether the feedback area stays shown. */
    class None(override val visible: Boolean = false) : DocImageFeedback()
    /**
     * These kinds are singletons, so two frames with the same kind give equal feedback.
     */
    object Default : DocImageFeedback()
    object LowContrast : DocImageFeedback()
    object Glare : DocImageFeedback()
    object TooFar : DocImageFeedback()
    object Blurry : DocImageFeedback()
    object TooDark : DocImageFeedback()

    /** Lay the ID flat: with the guide shown, with the capture hint shown. */
    data class LayIdFlat(val showGuide: Boolean, val showHint: Boolean) : DocImageFeedback()
}
