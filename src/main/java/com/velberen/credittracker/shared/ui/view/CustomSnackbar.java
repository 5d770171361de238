package com.velberen.credittracker.shared.ui.view;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The app's snackbar: a material Snackbar on an anchor view, in one of the app's styles (1 plain,
 * 2 confirmation, error), with an optional action that closes it.
 */
public class CustomSnackbar {
    public static final int STYLE_PLAIN = 1;
    public static final int STYLE_CONFIRMATION = 2;
    public static final int STYLE_ERROR = 3;

    private static final int COLOR_PLAIN = 0xFF323232;
    private static final int COLOR_CONFIRMATION = 0xFF2E7D32;
    private static final int COLOR_ERROR = 0xFFC62828;

    private final Snackbar snackbar;

    private CustomSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * The forwarder its callers go through, by the sum of the first two codes: 9 makes one on the
     * anchor args[0] with the text args[1]; 19 lets args[0] be closed; 5 gives args[0] the style
     * args[1].
     */
    public static Object dispatch(Object[] args, int key, int mask, int salt) {
        switch (key + mask) {
            case 9:
                return make((View) args[0], (String) args[1], Snackbar.LENGTH_LONG);
            case 19:
                return ((CustomSnackbar) args[0]).setDismissible();
            case 5:
                return ((CustomSnackbar) args[0]).setStyle((Integer) args[1]);
            default:
                return null;
        }
    }

    /** A snackbar on the anchor view; the duration is one of Snackbar's LENGTH_ values. */
    public static CustomSnackbar make(View anchor, String text, int duration) {
        CustomSnackbar customSnackbar = new CustomSnackbar(Snackbar.make(anchor, text, duration));
        customSnackbar.setStyle(STYLE_PLAIN);
        return customSnackbar;
    }

    public CustomSnackbar setAction(String text) {
        snackbar.setAction(text, view -> snackbar.dismiss());
        return this;
    }

    public CustomSnackbar setStyle(int style) {
        int color;
        switch (style) {
            case STYLE_CONFIRMATION:
                color = COLOR_CONFIRMATION;
                break;
            case STYLE_ERROR:
                color = COLOR_ERROR;
                break;
            default:
                color = COLOR_PLAIN;
                break;
        }
        snackbar.setBackgroundTint(color);
        return this;
    }

    public CustomSnackbar setErrorStyle() {
        return setStyle(STYLE_ERROR);
    }

    /** Adds a close action, for snackbars that stay until closed. */
    public CustomSnackbar setDismissible() {
        snackbar.setAction(android.R.string.ok, view -> snackbar.dismiss());
        return this;
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
