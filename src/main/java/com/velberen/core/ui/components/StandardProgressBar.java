package com.velberen.core.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.velberen.core.ui.progressbar.R;

/**
 * An implementation of ProgressBar that uses a primary color.
 * <br>
 * To include this in your layout use:
 * <br>
 * {@code
 * <com.velberen.core.ui.components.StandardProgressBar
 * android:layout_width="wrap_content"
 * android:layout_height="wrap_content"
 * android:id="@+id/progress_bar"
 * style="?android:progressBarStyleSmall" />
 * }
 */
public class StandardProgressBar extends ProgressBar {
    /**
     * A resource id used to get the color value that is used as the primary color for the progress bar's indeterminate drawable.
     */
    private int colorResourceId;

    /**
     * Text announced for accessibility when the progress bar is attached while visible.
     */
    private String accessibilityText;


    /**
     * Constructor used to instantiate from xml layout declarations.
     *
     * @param context  - The current context.
     * @param attrs    - The attribute set.
     * @param defStyle - The style attribute being used.
     */
    public StandardProgressBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Reads the tint resource and announcement text before initialize(), because initialize()
        // applies the tint from colorResourceId.
        readAttributes(attrs);
        initialize();
    }

    /**
     * Constructor used to instantiate programatically.
     *
     * @param context - The current context.
     * @param attrs   - The attribute set.
     */
    public StandardProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initialize();
    }

    /**
     * Constructor used to instantiate programatically.
     *
     * @param context - The current context.
     */
    public StandardProgressBar(final Context context) {
        super(context);
        // No attribute set here, so colorResourceId stays 0 and the drawable is left untinted.
        initialize();
    }


    @Override
    protected void onAttachedToWindow() {
        // The announcement fires once per attach, and only when the bar is already VISIBLE at that
        // moment. Showing the bar later with setVisibility announces nothing.
        super.onAttachedToWindow();
        // if visible while added to container, announce accessibility
        // text (for example, a loading state), if one exists
        if (getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(accessibilityText)) {
            final Context context = getContext();
            final AccessibilityManager accessibilityManager =
                    (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            // verify that accessibility is enabled
            if (accessibilityManager != null
                    && accessibilityManager.isEnabled()) {
                // contruct the event to send
                final AccessibilityEvent event =
                        AccessibilityEvent.obtain();
                // An announcement is read out without any focus change. That lets a loading state
                // be spoken even though the bar itself is never focused.
                event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                event.setClassName(getClass().getName());
                event.setPackageName(context.getPackageName());
                event.getText().add(accessibilityText);
                accessibilityManager.sendAccessibilityEvent(event);
            }
        }
    }


    /**
     * Inflates the TypedArray.
     *
     * @param attrs - The attribute set.
     */
    private void readAttributes(final AttributeSet attrs) {
        // A null attribute set leaves colorResourceId at 0 and accessibilityText null, so there is
        // no tint and no announcement.
        if (attrs != null) {
            TypedArray typedArray = null;

            try {
                typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.progressAttrsA);
                // A default of 0 means "not set"; applyIndeterminateTint treats 0 as leave
                // untinted.
                setColorResourceId(typedArray.getResourceId(R.styleable.progressStyle, 0));
                accessibilityText = typedArray.getString(R.styleable.fillIndex);
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
    }

    /**
     * Kick off the initialization.
     */
    private void initialize() {
        // This replaces any contentDescription given in XML, because it runs after super() has
        // applied the attributes.
        setContentDescription(getResources().getString(R.string.progressBarLabel));
        applyIndeterminateTint();
    }

    /**
     * Applies the color resource as a color filter on the indeterminate drawable if the colorResourceId has been set.
     */
    private void applyIndeterminateTint() {
        final Drawable indeterminateDrawable = getIndeterminateDrawable();
        if (indeterminateDrawable != null && colorResourceId != 0) {
            // SRC_IN keeps the drawable's alpha shape and replaces its colour, so the spinner is
            // drawn solid in the chosen colour. The filter is applied once at construction.
            indeterminateDrawable.setColorFilter(ContextCompat.getColor(getContext(), colorResourceId), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Sets the color resource that will be applied to the indeterminate drawable.
     * A value of 0 leaves the drawable untinted.
     *
     * @param colorResourceId - The color resource that will be applied to the indeterminate drawable.
     */
    public void setColorResourceId(final int colorResourceId) {
        // Only stores the id. The tint is applied in initialize(), so calling this after
        // construction has no effect on the drawable until something reapplies it.
        this.colorResourceId = colorResourceId;
    }
}
