package com.velberen.credittracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velberen.credittracker.fcr.ui.view.FCRLabelValueRowContainerView;

/**
 * Binding of the label/value rows' container, the included layout whose root is the container
 * view itself, so it binds no child views.
 */
public final class FcrDetailsRowContainerBinding implements ViewBinding {
    /**
     * The layout's root is the container itself, so getRoot and getContainer both return this one
     * view.
     */
    @NonNull
    private final FCRLabelValueRowContainerView rootView;

    private FcrDetailsRowContainerBinding(@NonNull FCRLabelValueRowContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FCRLabelValueRowContainerView getRoot() {
        return rootView;
    }

    /** The rows' container, which is the layout's root. */
    @NonNull
    public FCRLabelValueRowContainerView getContainer() {
        return rootView;
    }

    @NonNull
    public static FcrDetailsRowContainerBinding bind(@NonNull View rootView) {
        // Checked even though the parameter is marked non-null, so a null from unannotated callers
        // fails here and names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException when the bound layout's root is not an
        // FCRLabelValueRowContainerView.
        return new FcrDetailsRowContainerBinding((FCRLabelValueRowContainerView) rootView);
    }
}
