/*
 * Stateless predicate that reports whether a component is valid by passing it to
 * ContainerComponentDecorator.isComponentValid.
 */
package com.velberen.credittracker.shared.ui.decorator

import com.velberen.credittracker.api.model.page.Component

class ComponentValidFilter : (Component) -> Boolean {
        override fun invoke(component: Component): Boolean {
            return isComponentValid(component)
        }

        /**
         * This class keeps no result between calls, so every invoke asks the decorator again.
         */
        private fun isComponentValid(component: Component): Boolean {
            return ContainerComponentDecorator.isComponentValid(component)
        }



}
