/*
 * Stateless predicate, usable as a filter lambda, that asks ContainerComponentDecorator.isVisible
 * whether a component is visible.
 */
package com.velberen.credittracker.shared.ui.decorator

import com.velberen.credittracker.api.model.page.Component

class VisibleComponentFilter : (Component) -> Boolean {

    override fun invoke(component: Component): Boolean {
        return ContainerComponentDecorator.isVisible(component)
    }
}
