/*
 * Renders a container component as a card whose children are drawn in a column, each through
 * RenderComponent. ContainerComponentDecorator, built from the context and the component, supplies
 * the background, padding, border, width, elevation, alignment and the values used for semantics.
 * Accessibility handling depends on whether the component's accessibility label is non-empty. With
 * a label, descendants are merged and then cleared, and applyCardDescription supplies the role
 * value, the label and any extra description. Without one, applyCardSemantics passes only the role
 * value.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.CoroutineDebuggingKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.ICustomTabsCallbackStub
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.a
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import com.velberen.credittracker.api.model.page.ContainerComponent
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.decorator.ContainerComponentDecorator
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.velberen.credittracker.shared.ui.view.modifer.withBorder
import com.velberen.credittracker.shared.util.computeOrGet

@Composable
fun CardContainerComponent(modifier: Modifier = Modifier, data: ComponentData) {
    // The cast throws ClassCastException if the caller passes data whose component is not a
    // ContainerComponent.
    val containerComponent = data.component as ContainerComponent
    val context = LocalContext.current
    val containerComponentDecorator = ContainerComponentDecorator.create(context, containerComponent)
    // True only for a non-null, non-empty label; a whitespace-only string such as " " still counts
    // as present.
    val hasAccessibilityLabel = !containerComponent.accessibility?.accessibilityLabel.isNullOrEmpty()
    val resolvedModifier = modifier
        .semantics(mergeDescendants = hasAccessibilityLabel) {
            applyCardSemantics(containerComponent, containerComponentDecorator, this)
        }
        .let { base ->
            // A labelled card replaces the semantics of its children with its own description
            if (!containerComponent.accessibility?.accessibilityLabel.isNullOrEmpty()) {
                base.clearAndSetSemantics { applyCardDescription(containerComponentDecorator, containerComponent, this) }
            } else {
                // Without a label the children's semantics stay in the tree, because
                // mergeDescendants is false and nothing clears them.
                base
            }
        }
        .background(containerComponentDecorator.backgroundColor)
        .padding(containerComponentDecorator.padding)
        .withBorder(containerComponentDecorator.border)
        .width(containerComponentDecorator.intrinsicWidth)
        .autoScrollFocus(data.autoScrollFocus)
    Card(
        resolvedModifier,
        elevation = containerComponentDecorator.elevation
    ) {
        Column(
            Modifier.padding(containerComponentDecorator.contentPadding),
            verticalArrangement = Arrangement.ICustomTabsCallback_Parcel(),
            horizontalAlignment = containerComponentDecorator.horizontalAlignment,
            content = {
                containerComponent.childComponents?.forEach {
                    // The copy keeps every other ComponentData field, such as autoScrollFocus, and
                    // swaps only the component; a null childComponents list renders an empty
                    // column.
                    RenderComponent(Modifier.CoroutineDebuggingKt(), data.copy(component = it))
                }
            }
        )
    }
}

/**
 * Reads the component's own accessibilityLabel property, which is distinct from
 * accessibility?.accessibilityLabel, and falls back to an empty string when it is null.
 */
private fun cardLabel(component: ContainerComponent): String {
    return component.accessibilityLabel ?: ""
}

private fun applyCardSemantics(
    component: ContainerComponent,
    decorator: ContainerComponentDecorator,
    receiver: SemanticsPropertyReceiver
) {
    // Returning here keeps labelled cards from getting the role value twice, since their semantics
    // are set by applyCardDescription inside clearAndSetSemantics.
    if (!component.accessibility?.accessibilityLabel.isNullOrEmpty()) {
        return
    }

    receiver.ICustomTabsCallbackStub(decorator.role)
}

private fun applyCardDescription(
    decorator: ContainerComponentDecorator,
    component: ContainerComponent,
    receiver: SemanticsPropertyReceiver
) {
    receiver.ICustomTabsCallbackStub(decorator.role)
    val label = computeOrGet(component.accessibility?.accessibilityLabel) {
        cardLabel(component)
    }
    receiver.a(label)
    // The extra description is applied only when the decorator carries accessibility info;
    // otherwise only the role value and the label are applied.
    if (decorator.accessibilityInfo != null) {
        receiver.a(decorator.accessibilityInfo.description)
    }
}
