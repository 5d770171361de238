/*
 * Renders a container component as a horizontal row, with layout and accessibility settings read
 * from a ContainerComponentDecorator built from the current context. Each child goes through
 * RenderComponent with a copy of the data that points at that child. When children are not
 * accessible on their own, the row merges its descendants and each child clears its own semantics,
 * so the row's tag and description form one node.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.velberen.credittracker.api.model.page.ContainerComponent
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.decorator.ContainerComponentDecorator
import com.velberen.credittracker.shared.ui.view.modifer.backgroundWithBorder
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus

@Composable
fun HorizontalContainerComponent(modifier: Modifier = Modifier, data: ComponentData) {
    // The cast throws ClassCastException if the component is not a ContainerComponent.
    val model = data.component as ContainerComponent
    val context = LocalContext.current
    // with() lets the row's modifiers and children read the decorator's properties, such as
    // margin, padding and isChildrenAccessible, directly.
    with(ContainerComponentDecorator(context, model)) {
        // Modifier order matters: margin is applied outside the background and border, and inner
        // padding inside them.
        Row(
            modifier = Modifier
                .then(modifier)
                // The row merges its children into one node unless they stay accessible on their own
                .semantics(mergeDescendants = !isChildrenAccessible) { setHorizontalSemantics(this@with) }
                .padding(margin)
                .backgroundWithBorder(backgroundColor, border)
                .padding(padding)
                .height(intrinsicSize)
                .autoScrollFocus(data.autoScrollFocus),
            verticalAlignment = verticalAlignment,
        ) {
            // A null child list leaves the row empty.
            model.childComponents?.forEach {
                RenderComponent(
                    modifier =
                        Modifier.then(
                                if (isChildrenAccessible) {
                                    Modifier
                                } else {
                                    Modifier.clearAndSetSemantics {}
                                }
                            )
                            .then(if (isWeighted(it)) Modifier.weight(1f) else Modifier)
                            .then(if (isFillHeight()) Modifier.fillMaxHeight() else Modifier),
                    data = data.copy(component = it),
                )
            }
        }
    }
}

private fun SemanticsPropertyReceiver.setHorizontalSemantics(decorator: ContainerComponentDecorator) {
    testTag = decorator.testTag
    // A subtitle, when present, overwrites the title as the description; with neither, the
    // description is empty.
    contentDescription = decorator.title.orEmpty()
    decorator.subtitle?.let {
        contentDescription = it.label
    }
}
