package com.velberen.core.ui.components;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

/**
 * Utility class for creating common AlertDialog properties.
 */
@Deprecated
public final class AlertDialogUtils {

    /**
     * Creates a dialog with an {@link AlertDialog.Builder}.
     *
     * @param builder builder the dialog is created from
     * @param dialogView custom view shown in the dialog
     * @return the configured dialog
     */
    public static AlertDialog createDialog(AlertDialog.Builder builder, View dialogView) {
        return configureDialog(builder, dialogView);
    }

    private static AlertDialog configureDialog(AlertDialog.Builder builder, View inflateView) {
        AlertDialog dialog = builder.create();

        // Zero spacing on all four sides, so the custom view fills the dialog frame.
        dialog.setView(inflateView, 0, 0, 0, 0);

        dialog.setCanceledOnTouchOutside(false);

        // The window layout is set once the dialog is showing, so the width is full and the height
        // follows the content.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            private int width = WindowManager.LayoutParams.MATCH_PARENT;
            private int height = WindowManager.LayoutParams.WRAP_CONTENT;

            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getWindow().setLayout(width, height);
            }
        });
        // Lets the view take focus on touch.
        inflateView.setFocusableInTouchMode(true);
        return dialog;
    }
}
