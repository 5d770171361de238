package com.velberen.gravity.compose.navigation.top.ui.background

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velberen.gravity.compose.navigation.top.model.NavigationTopBackground
import com.velberen.gravity.compose.navigation.top.ui.image.BackgroundImage

@Composable
fun Background(background: NavigationTopBackground, imageBlur: Float) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Only Image backgrounds draw anything here. Every other type leaves the centered Box
        // empty, so imageBlur has no effect for them.
        if (background is NavigationTopBackground.Image) {
            BackgroundImage(imageBlur, background.image)
        }
    }
}
