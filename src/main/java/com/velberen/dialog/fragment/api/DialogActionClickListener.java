package com.velberen.dialog.fragment.api;

import android.view.View;

import com.velberen.alerts.api.Dismissible;

/**
 * Listener notified when an action of a dialog is clicked
 */
public interface DialogActionClickListener {
    /**
     * The dismissible lets the listener close the dialog, and anchorView is the view that was
     * clicked.
     */
    void onClick(Dismissible dismissible, View anchorView);
}
