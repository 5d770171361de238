/*
 * Shows a full-screen, blocking loading overlay driven entirely by a LoadingConfig.
 * AppLoadingScreen fades a Dialog in and out according to config.isLoadingState. The Dialog is
 * filled with the configured background colour and centres an optional image, a spinner and a
 * message. The spinner is a classic Android view built by buildProgressBar and hosted through
 * drawProgressBarView's AndroidView, so its look comes from view properties rather than Compose.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.velberen.core.ui.components.StandardProgressBar
import com.velberen.credittracker.R
import com.velberen.credittracker.shared.util.LoadingConfig

@Composable
private fun drawProgressBarView() {
    // The factory runs when the view is created, not on each recomposition, and there is no update
    // lambda, so the spinner keeps the properties set in buildProgressBar.
    AndroidView(
        factory = { context ->
            buildProgressBar(context)
        },
        modifier = Modifier.padding(16.dp)
    )
}

private fun buildProgressBar(context: Context): StandardProgressBar {
    // The progress bar is created from a context wrapped with the large inverse progress bar
    // style, while the indeterminate drawable set below replaces its spinner graphic.
    val contextWrapper = ContextThemeWrapper(context, android.R.style.Widget_ProgressBar_Large_Inverse)
    val progressBar = StandardProgressBar(contextWrapper)
    progressBar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    progressBar.isIndeterminate = true
    // setPadding takes raw pixels, so this inset is 25 px on every side at any screen density,
    // unlike the 16.dp Compose padding around the view.
    progressBar.setPadding(25, 25, 25, 25)
    progressBar.isClickable = false
    progressBar.contentDescription = context.getString(R.string.loading_content_description)
    progressBar.indeterminateDrawable = AppCompatResources.getDrawable(context, R.drawable.loading_indeterminate_drawable)
    return progressBar
}

@Composable
fun AppLoadingScreen(config: LoadingConfig) {
    // These are resource ids resolved by colorResource and painterResource below, so each must
    // name an existing resource of the matching type.
    val bgColor = config.primaryColorRes
    val textColor = config.textColorRes
    val imageId = config.imageId
    val message = config.message

    AnimatedVisibility(
        visible = config.isLoadingState,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The loading dialog cannot be dismissed by the user.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            // With usePlatformDefaultWidth off, fillMaxSize covers the whole dialog window, so the
            // background colour hides the screen underneath.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = bgColor)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Box draws its children centred and in declaration order, so the spinner is drawn
                // on top of the image.
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // An imageId of 0 skips the image, leaving only the spinner.
                    if (imageId != 0) {
                        Image(
                            painter = painterResource(id = imageId),
                            contentDescription = null,
                            modifier = Modifier.size(30.dp)
                        )
                    }

                    drawProgressBarView()
                }

                // The message sits below the spinner with an 8 dp gap, and centred alignment keeps
                // wrapped lines balanced.
                Text(
                    text = message,
                    modifier = Modifier.padding(top = 8.dp),
                    color = colorResource(id = textColor),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
