package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

/**
 * Dims the activity's views around a bottom sheet screen (its title container and footer) while
 * the screen is shown; a tap on a dimmed view calls [onDismiss]. The views are restored when the
 * dimmer is hidden or when [job] or the bound scope completes.
 */
internal class BottomSheetDimmer(
    private val top: View,
    private val bottom: View,
    job: Job,
    private val onDismiss: () -> Unit,
) {
    private var showing = false

    init {
        // hide may run more than once, from here, from attach or directly; each run sets the same
        // values.
        job.invokeOnCompletion { hide() }
    }

    fun isShowing(): Boolean = showing

    fun show() {
        showing = true
        for (view in listOf(top, bottom)) {
            view.alpha = DIMMED_ALPHA
            // setOnClickListener also makes the views clickable, which hide undoes.
            view.setOnClickListener { onDismiss() }
        }
    }

    fun hide() {
        showing = false
        for (view in listOf(top, bottom)) {
            view.alpha = 1f
            view.setOnClickListener(null)
            // Needed because clearing the listener leaves a view clickable.
            view.isClickable = false
        }
    }

    fun attach(scope: CoroutineScope) {
        scope.coroutineContext.job.invokeOnCompletion { hide() }
    }

    private companion object {
        /**
         * Dimmed views are drawn at 40% opacity.
         */
        const val DIMMED_ALPHA = 0.4f
    }
}
