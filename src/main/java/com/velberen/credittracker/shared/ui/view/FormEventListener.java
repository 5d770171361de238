/*
 * Callback for a form being dismissed or submitted, each told which form type it concerns.
 */
package com.velberen.credittracker.shared.ui.view;

import com.velberen.credittracker.api.model.shared.FormEventFormType;

public interface FormEventListener {
    void onFormDismissed(FormEventFormType formEventFormType);

    void onFormSubmitted(FormEventFormType formEventFormType);
}
