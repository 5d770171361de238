/*
 * Shows a trackable component's inner view while the state manager reports it visible, routes
 * clicks through TrackableClickListener, and reports a view each time the lifecycle resumes.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.velberen.credittracker.api.model.page.TrackableViewComponent
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.velberen.credittracker.shared.util.BFFComponentStateManager

@Composable
fun TrackableComponent(
    modifier: Modifier = Modifier,
    data: ComponentData,
) {
    // Requires a TrackableViewComponent; any other type throws here.
    val component = data.component as TrackableViewComponent
    // Starting at true draws the view and starts tracking before the flow first emits; a later
    // false removes both.
    val refreshing by with(BFFComponentStateManager) { component.isComponentVisible() }.collectAsState(initial = true)
    if (refreshing) {
        val viewToRender = component.view
        // A null view draws nothing, but the tracking below still runs.
        if (viewToRender != null) {
            RenderComponent(
                modifier = modifier.autoScrollFocus(data.autoScrollFocus),
                data =
                    data.copy(
                        component = viewToRender,
                        listener = TrackableClickListener(component, data.resolveListener()),
                    ),
            )
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Track the component each time the owner reaches the RESUMED state
        LaunchedEffect(component) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                BFFComponentStateManager.trackView(component)
            }
        }
    }
}
