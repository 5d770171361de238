package com.velberen.credittracker.shared.ui.viewmodel.form.component

import com.velberen.credittracker.api.model.page.LinkDetails
import com.velberen.credittracker.api.model.page.form.FormComponent

/** What the form component asks its view model to do: load the form, or submit its answers. */
sealed class FormComponentAction {
    /**
     * Carries the form to show.
     */
    class LoadComponent(val component: FormComponent) : FormComponentAction()

    /**
     * The screen name and the link details may each be null.
     */
    class Submit(val screenName: String?, val linkDetails: LinkDetails?) : FormComponentAction()
}
