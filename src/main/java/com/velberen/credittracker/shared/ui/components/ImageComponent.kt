/*
 * Renders an Image component with Coil. It attaches a click handler only when an open-link action
 * resolves, then replaces the node's semantics with values from ImageComponentDecorator. Next it
 * chains the decorator's layout modifiers and picks a locally mapped image, falling back to a
 * network request. The result goes to AsyncImage through a loader that uses RestClient's HTTP
 * client.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.testTag
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.page.Image
import com.velberen.credittracker.api.model.util.ImageViewFactory
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.decorator.ImageComponentDecorator
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.velberen.credittracker.shared.util.BFFComponentManagerImpl
import com.velberen.credittracker.shared.util.computeOrGet

@Composable
fun renderImageComponent(modifier: Modifier = Modifier, data: ComponentData) {
    // The unchecked cast throws if the component is not an Image, so this renderer must only
    // receive Image components.
    val component = data.component as Image
    val context = LocalContext.current
    val decorator = ImageComponentDecorator.create(context, component)
    val listener = data.resolveListener()
    val openLink = BFFComponentManagerImpl.openLinkAction(component, listener)

    // Only set when the component has a click action; otherwise the plain modifier is used
    var clickableModifier: Modifier? = null
    if (openLink != null) {
        clickableModifier = modifier.clickable(onClick = openLink)
    }

    // clearAndSetSemantics discards descendant semantics, so only what applySemantics writes is
    // visible to accessibility services and UI tests.
    val semanticModifier =
        computeOrGet(clickableModifier) { modifier }
            .clearAndSetSemantics {
                applySemantics(decorator, this)
            }

    // Order matters: the outer padding lies outside the sized box, and because contentPadding
    // precedes background, the background is drawn only inside that inner padding.
    val scrollModifier =
        semanticModifier
            .padding(decorator.padding)
            .fillMaxWidth(decorator.widthFraction)
            .size(decorator.width)
            .padding(decorator.contentPadding)
            .background(decorator.background)
            .autoScrollFocus(data.autoScrollFocus)

    // Determine if image is local or remote
    val model =
        when {
            // Priority 1: Check if decorator.imageKey exists in local map
            ImageViewFactory.isInLocalMap(decorator.imageKey) -> {
                // The decorator's imageKey is checked before the componentId, so when both are
                // mapped the imageKey entry wins.
                ImageViewFactory.getLocalImageMap()[decorator.imageKey]
            }

            // Priority 2: Check if data.component.componentId exists in local map
            ImageViewFactory.isInLocalMap(data.component.componentId) -> {
                ImageViewFactory.getLocalImageMap()[data.component.componentId]
            }

            // Priority 3: Build network request
            else -> {
                // A network request is built only when neither key is in the local map, and the
                // SVG decoder is added only when the decorator marks the image as SVG.
                ImageRequest
                    .Builder(context)
                    .data(decorator.imageKey ?: "")
                    .also { builder ->
                        if (decorator.isSvg) {
                            builder.decoderFactory(SvgDecoder.Factory())
                        }
                    }.build()
            }
        }

    // Configure ImageLoader with custom OkHttpClient
    
    val imageLoader = coil.ImageLoader.Builder(context)
        .okHttpClient(RestClient.getClient())
        .build()

    // The model is either a local-map value or an ImageRequest, and AsyncImage accepts both.
    AsyncImage(
        model = model,
        contentDescription = decorator.contentDescription,
        imageLoader = imageLoader,
        modifier = scrollModifier,
        alignment = decorator.alignment,
        contentScale = decorator.contentScale,
    )
}

private fun applySemantics(
    decorator: ImageComponentDecorator,
    semanticPropertyReceiver: SemanticsPropertyReceiver,
) {
    // invisibleToUser hides the node from accessibility, but the test tag and description below
    // are still set.
    if (decorator.isHidden) {
        semanticPropertyReceiver.invisibleToUser()
    }
    semanticPropertyReceiver.testTag = decorator.testTag
    // A null description is replaced, so the property is always assigned.
    semanticPropertyReceiver.contentDescription = decorator.contentDescription ?: ""
}
