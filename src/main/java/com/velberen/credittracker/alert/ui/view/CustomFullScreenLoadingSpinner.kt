package com.velberen.credittracker.alert.ui.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

private const val SPINNER_VIEW_TAG = "CustomFullScreenLoadingSpinner"

/**
 * A spinner in a dialog that fills the screen and can't be dismissed, shown while a request runs.
 */
@Composable
fun CustomFullScreenLoadingSpinner(modifier: Modifier = Modifier) {
    // Back presses and outside taps are turned off, and onDismissRequest does nothing. The spinner
    // stays until its view is removed.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        CustomFullScreenLoadingSpinnerLambda1.renderSpinner()
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Shows the spinner over the activity's content; a second call while it shows adds nothing.
 */
fun showLoadingSpinner(activity: Activity) {
    // With no content view there is nothing to cover, so nothing is shown.
    val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
    // The tag marks the spinner's view. This check keeps a repeated call from stacking a second
    // spinner.
    if (content.findViewWithTag<View>(SPINNER_VIEW_TAG) != null) {
        return
    }
    val spinnerView = ComposeView(activity)
    spinnerView.tag = SPINNER_VIEW_TAG
    spinnerView.setContent(CustomFullScreenLoadingSpinnerLambda2::renderContent)
    content.addView(spinnerView)
}

/**
 * Removes the spinner that showLoadingSpinner put over the activity's content, if it shows.
 */
fun hideFullScreenLoadingSpinner(activity: Activity) {
    val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
    // Removes the tagged view. When no spinner shows, this does nothing.
    content.findViewWithTag<View>(SPINNER_VIEW_TAG)?.let { content.removeView(it) }
}
