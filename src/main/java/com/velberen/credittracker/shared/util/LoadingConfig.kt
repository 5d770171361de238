package com.velberen.credittracker.shared.util

import android.view.View
import androidx.annotation.ColorRes

/**
 * What the app's loading screen shows: its image, its background and text colours, its message,
 * and whether it is up. [withVisibility] hands over the function that shows and hides the view
 * that holds the screen; showing a message brings the screen up, [hidden] takes it down.
 */
data class LoadingConfig(
    val imageId: Int = 0,
    @ColorRes val primaryColorRes: Int,
    @ColorRes val textColorRes: Int,
    val message: String = "",
    val isLoadingState: Boolean = false,
    private val visibility: ((Int) -> Unit)? = null,
) {
    fun getDisplayed(): Boolean = isLoadingState

    /**
     * Only the callback changes; the message and shown state carry over, and later copies keep the
     * callback.
     */
    fun withVisibility(visibility: (Int) -> Unit): LoadingConfig = copy(visibility = visibility)

    fun withMessage(message: String): LoadingConfig {
        // The view is shown before the new state is returned. Without a callback, only the state
        // changes.
        visibility?.invoke(View.VISIBLE)
        return copy(message = message, isLoadingState = true)
    }

    fun hidden(): LoadingConfig {
        // Hides through the same callback that withMessage used.
        visibility?.invoke(View.GONE)
        return copy(isLoadingState = false)
    }

    class Builder {
        private var imageId = 0
        private var secondaryColorId = 0

        fun withImageId(imageId: Int): Builder = apply { this.imageId = imageId }

        fun withSecondaryColorId(@ColorRes secondaryColorId: Int): Builder = apply { this.secondaryColorId = secondaryColorId }

        /** The image's colour is the screen's background; the secondary colour is its text's. */
        fun build(): LoadingConfig = LoadingConfig(imageId = 0, primaryColorRes = imageId, textColorRes = secondaryColorId)
    }
}
