package com.velberen.core.ui.components;

/**
 *
 * Simple interface that notifies the owner when a dialog has been interacted with.
 */
@Deprecated
public interface DialogInteractionListener {

    /**
     * Invoked when the dialog has been confirmed.
     */
    void onConfirm();

    /**
     * Invoked when the dialog has been cancelled.
     */
    void onCancel();

    /**
     * Invoked when the dialog has been neutralized.
     */
    void onNeutral();

    /**
     * Invoked when the dialog has been dismissed.
     */
    void onDismiss2();

}
