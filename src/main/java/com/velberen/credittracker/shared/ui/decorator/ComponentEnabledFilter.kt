/*
 * Predicate object that reports whether a component is enabled by passing it to
 * ContainerComponentDecorator.isComponentEnabled.
 */
package com.velberen.credittracker.shared.ui.decorator

import com.velberen.credittracker.api.model.page.Component

class ComponentEnabledFilter : (Component) -> Boolean {

    override fun invoke(component: Component): Boolean {
        return isComponentEnabled(component)
    }

    /**
     * The class holds no state, so one instance can serve any number of calls.
     */
    private fun isComponentEnabled(component: Component): Boolean {
        return ContainerComponentDecorator.isComponentEnabled(component)
    }
}
