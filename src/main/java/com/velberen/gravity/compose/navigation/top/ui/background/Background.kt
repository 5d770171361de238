package com.velberen.gravity.compose.navigation.top.ui.background

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.velberen.gravity.compose.navigation.top.model.NavigationTopBackground
import com.velberen.gravity.compose.navigation.top.ui.image.BackgroundImage

@Composable
fun Background(background: NavigationTopBackground, topBarHeight: Dp) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Only Image backgrounds draw anything here. Every other type leaves the centered Box
        // empty, so topBarHeight has no effect for them; an Image without an image draws nothing either.
        if (background is NavigationTopBackground.Image) {
            background.image?.let { BackgroundImage(topBarHeight, it) }
        }
    }
}
