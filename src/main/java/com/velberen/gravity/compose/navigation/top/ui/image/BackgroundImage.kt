/*
 * Draws a NavigationTopImage as a cropped picture across the full width at the given size, using
 * its tag as the content description.
 */
package com.velberen.gravity.compose.navigation.top.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.velberen.gravity.compose.navigation.top.model.NavigationTopImage

@Composable
internal fun BackgroundImage(
    size: Dp,
    image: NavigationTopImage
) {
    // Only LocalId draws: its index is loaded as a painter resource, and any other kind of image
    // draws nothing here.
    when (image) {
        is NavigationTopImage.LocalId -> Image(
            painter = painterResource(image.index),
            contentDescription = image.tag,
            modifier = Modifier.fillMaxWidth().size(size),
            contentScale = ContentScale.Crop
        )
    }
}
