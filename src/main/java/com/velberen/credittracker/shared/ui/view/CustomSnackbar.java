package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

/**
 * The app's snackbar: a bottom bar on an anchor's screen with a message, in one of the app's styles
 * (1 plain, 2 confirmation, error), with an optional action that closes it.
 */
public class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {
    /**
     * Style codes for setStyle; any other value falls back to the plain colour.
     */
    public static final int STYLE_PLAIN = 1;
    public static final int STYLE_CONFIRMATION = 2;
    public static final int STYLE_ERROR = 3;

    /**
     * Opaque ARGB background colours, one per style.
     */
    private static final int COLOR_PLAIN = 0xFF323232;
    private static final int COLOR_CONFIRMATION = 0xFF2E7D32;
    private static final int COLOR_ERROR = 0xFFC62828;

    private final Button actionView;

    private CustomSnackbar(ViewGroup parent, View content, Button actionView) {
        // The content has no animation of its own; only the bar itself moves.
        super(parent, content, new ContentViewCallback() {
            @Override
            public void animateContentIn(int delay, int duration) {
            }

            @Override
            public void animateContentOut(int delay, int duration) {
            }
        });
        this.actionView = actionView;
    }

    /**
     * The forwarder its callers go through, by the sum of the first two codes: 9 makes one on the
     * anchor args[0] with the text args[1]; 19 lets args[0] be closed; 5 gives args[0] the style
     * args[1].
     */
    public static Object dispatch(Object[] args, int key, int mask, int salt) {
        // Any other sum returns null. The args are cast without checks, so a wrong type throws
        // ClassCastException.
        switch (key + mask) {
            case 9:
                return make((View) args[0], (String) args[1], LENGTH_LONG);
            case 19:
                return ((CustomSnackbar) args[0]).setDismissible();
            case 5:
                return ((CustomSnackbar) args[0]).setStyle((Integer) args[1]);
            default:
                return null;
        }
    }

    /** A bar on the anchor's screen; the duration is one of the LENGTH_ values. */
    public static CustomSnackbar make(View anchor, String text, int duration) {
        // The anchor must be a view group or have one above it. Otherwise findParent returns null
        // and this line throws.
        ViewGroup parent = findParent(anchor);
        Context context = parent.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        TextView messageView = new TextView(context);
        messageView.setText(text);
        messageView.setTextColor(Color.WHITE);
        // Width 0 with weight 1 lets the message take whatever space the action button leaves.
        content.addView(messageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button actionView = new Button(context);
        // Hidden until setAction gives it text.
        actionView.setVisibility(View.GONE);
        content.addView(actionView);
        CustomSnackbar customSnackbar = new CustomSnackbar(parent, content, actionView);
        customSnackbar.setDuration(duration);
        // Every bar starts plain; callers restyle it after make.
        customSnackbar.setStyle(STYLE_PLAIN);
        return customSnackbar;
    }

    /** The nearest CoordinatorLayout, else the window's content, else the outermost view group. */
    private static ViewGroup findParent(View anchor) {
        // An anchor that is itself a view group is the last resort, even when it has no parent.
        ViewGroup fallback = anchor instanceof ViewGroup ? (ViewGroup) anchor : null;
        View view = anchor;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }
            // The search stops at the window's content frame, so the bar is never added above it.
            if (view instanceof FrameLayout && view.getId() == android.R.id.content) {
                return (ViewGroup) view;
            }
            if (view instanceof ViewGroup) {
                fallback = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            // Walking ends at the root, whose parent is not a View.
            view = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }

    public CustomSnackbar setAction(String text) {
        actionView.setText(text);
        actionView.setVisibility(View.VISIBLE);
        // The action can only close the bar; its label is the caller's.
        actionView.setOnClickListener(view -> dismiss());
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
        // Replaces the bar's background, so the last style set wins.
        getView().setBackgroundColor(color);
        return this;
    }

    public CustomSnackbar setErrorStyle() {
        return setStyle(STYLE_ERROR);
    }

    /** Adds a close action, for bars that stay until closed. */
    public CustomSnackbar setDismissible() {
        // The platform's "OK" string is the label.
        return setAction(getContext().getString(android.R.string.ok));
    }
}
