package com.velberen.credittracker.shared.ui.decorator.form

import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.form.FormComponent

/** The components a form's input section draws: the form's child components. */
data class InputSectionDecorator(
    val components: List<Component> = emptyList()
) {
    companion object {
        /**
         * A form with no child list gives an empty section.
         */
        fun from(component: FormComponent): InputSectionDecorator =
            InputSectionDecorator(component.childComponents.orEmpty())
    }
}
