/*
 * Supplies a container's label on demand: each call asks
 * ContainerComponentDecorator.componentLabel again, and nothing is cached here.
 */
package com.velberen.credittracker.shared.ui.decorator

import com.velberen.credittracker.api.model.page.ContainerComponent

class ComponentLabelProvider(private val component: ContainerComponent) : () -> String {
    override fun invoke(): String {
        return ContainerComponentDecorator.componentLabel(component)
    }
}
