/*
 * Renders a container component as a vertical column of its children, styled and described for
 * accessibility by a ContainerComponentDecorator built from the current context. Each child goes
 * through RenderComponent inside its own merged-semantics box, and weighted children share the
 * column's leftover height. Two private helpers copy the decorator's role and description onto the
 * column's semantics.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.velberen.credittracker.api.model.page.ContainerComponent
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.decorator.ContainerComponentDecorator
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.velberen.credittracker.shared.ui.view.modifer.backgroundWithBorder

@Composable
fun RenderVerticalContainer(modifier: Modifier = Modifier, data: ComponentData) {
    val container = data.component<ContainerComponent>()
    val context = LocalContext.current
    val decorator = ContainerComponentDecorator(context, container)
    // Either merge the children into one semantics node or replace their semantics entirely.
    val containerModifier =
        if (decorator.mergeDescendants) {
            modifier.semantics(mergeDescendants = true) {
                setRole(decorator)
            }
        } else {
            modifier.clearAndSetSemantics {
                setContentDescription(decorator)
            }
        }
    // Modifier order sets the layout: the first padding sits outside the drawn background and
    // border, the second inside them, and the width applies to what remains.
    Column(
        modifier = containerModifier
            .padding(decorator.getContentPadding())
            .backgroundWithBorder(decorator.backgroundColor, decorator.border)
            .padding(decorator.getOuterPadding())
            .width(decorator.intrinsicSize)
            .autoScrollFocus(data.autoScrollFocus),
        horizontalAlignment = decorator.horizontalAlignment,
    ) {
        // A null child list renders an empty column; each child receives a copy of data with only
        // the component swapped, so autoScrollFocus and other fields carry over.
        container.childComponents?.forEach { childComponent ->
            val decoratedComponent = data.copy(component = childComponent)
            RenderBoxContent {
                RenderComponent(
                    modifier =
                        Modifier.fillMaxWidth().then(
                            if (decorator.isWeighted(childComponent)) {
                                // Weighted children split the column's remaining height equally,
                                // so two weighted children each get half.
                                Modifier.weight(1f)
                            } else {
                                Modifier
                            },
                        ),
                    data = decoratedComponent,
                )
            }
        }
    }
}

@Composable
fun RenderBoxContent(content: @Composable () -> Unit) {
    // An empty semantics block with mergeDescendants makes each child one accessibility node.
    Box(modifier = Modifier.semantics(mergeDescendants = true) { }) {
        content()
    }
}

private fun SemanticsPropertyReceiver.setContentDescription(decorator: ContainerComponentDecorator) {
    setRole(decorator)
    // Falls back to an empty description; a present state description then overwrites it with its
    // label, or with empty text when the label is null.
    contentDescription = decorator.getContentDescription() ?: ""
    decorator.getStateDescription()?.let {
        this.contentDescription = it.accessibilityLabel.orEmpty()
    }
}

private fun SemanticsPropertyReceiver.setRole(decorator: ContainerComponentDecorator) {
    // The role is left unset when the decorator supplies none.
    decorator.getRole()?.let { role = it }
}
