/*
 * Wraps ContainerComponentDecorator.isChildOf as a (Component) -> Boolean so that a fixed
 * container can test candidate children.
 */
package com.velberen.credittracker.shared.ui.decorator

import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.ContainerComponent

class ChildComponentFilter(
    private val component: ContainerComponent,
) : (Component) -> Boolean {

    override fun invoke(child: Component): Boolean {
        // The captured container is passed first and the candidate second.
        return ContainerComponentDecorator.isChildOf(component, child)
    }
}
