package com.velberen.credittracker.shared.ui.decorator.form

import com.velberen.credittracker.api.model.page.LinkDetails
import com.velberen.credittracker.api.model.page.form.SubmitAction

/** The submit action of a form's button: its analytics tag and the link the answers go to. */
data class SubmitActionDecorator(
    val key: String? = null,
    val linkDetails: LinkDetails? = null
) {
    companion object {
        /**
         * A null action gives a decorator with no analytics tag and no link.
         */
        fun create(action: SubmitAction?): SubmitActionDecorator =
            SubmitActionDecorator(action?.ctaOnClickAnalyticsTag, action?.linkDetails)
    }
}
