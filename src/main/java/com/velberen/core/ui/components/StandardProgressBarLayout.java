package com.velberen.core.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.velberen.core.ui.progressbar.R;

/**
 * Implementation of the RelativeLayout that shows a centered ProgressBar while its other
 * child views are disabled.
 */
public class StandardProgressBarLayout extends RelativeLayout implements View.OnClickListener {
    /**
     * This flag determines the enabled state of the ProgressBar.
     */
    private boolean progressBarEnabled;

    /**
     * Reference to the ProgressBar drawn on top of the layout.
     */
    private StandardProgressBar progressBar;


    /**
     * Constructor used to instantiate from xml layout declarations and provide a style.
     *
     * @param context  - The current context.
     * @param attrs    - The attribute set.
     * @param defStyle - The style attribute being used.
     */
    public StandardProgressBarLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // This must run before createProgressBar, since the initial visibility of the bar depends
        // on progressBarEnabled.
        applyStyledAttributes(attrs);
        createProgressBar(attrs);
    }

    /**
     * Programmatic constructor.
     *
     * @param context - The current context.
     * @param attrs   - The attribute set.
     */
    public StandardProgressBarLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Programmatic constructor.
     *
     * @param context - The current context.
     */
    public StandardProgressBarLayout(final Context context) {
        this(context, null);
    }

    /**
     * Inflates the TypedArray a pulls out the needed values for the Views custom attributes.
     *
     * @param attrs - The AttributeSet optionally passed to the Views custom constructor.
     */
    private void applyStyledAttributes(final AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.progressAttrsB);
                // When the attribute is absent the default is true. With no attribute set at all
                // the field stays false, so a layout built in code hides the bar as GONE.
                setProgressBarEnabled(
                        typedArray.getBoolean(R.styleable.progressIndex, true)
                );
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
    }

    /**
     * Adds the progress bar in the center of the layout, initially hidden based on the
     * progress bar enabled state.
     *
     * @param attrs - The attribute set passed to the this Views constructor.
     */
    private void createProgressBar(final AttributeSet attrs) {
        // The same attribute set is passed through, so a tint or announcement text declared on the
        // layout also configures the inner bar.
        progressBar = new StandardProgressBar(getContext(), attrs);
        // The id is derived from the layout's own id. For a layout without an id (-1) and a fresh
        // bar (-1), the result is -2.
        progressBar.setId(getId() + progressBar.getId());
        // INVISIBLE still reserves layout space for the bar, while GONE removes it entirely. The
        // bar only becomes VISIBLE when the layout is disabled.
        progressBar.setVisibility(progressBarEnabled ? INVISIBLE : GONE);
        // Index 0 is assumed by setEnabledView and setEnabledChildren, which skip it. Children
        // inflated from XML are added after this, at index 1 and up.
        addView(progressBar, 0);

        final LayoutParams layoutParams = (LayoutParams) progressBar.getLayoutParams();
        // The layout params are created by addView, so they can only be adjusted after the bar has
        // been added.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(final View v) {
        // Disable the ProgressBarLayout.
        setEnabled(false);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // This updates only the children. The layout's own enabled state is never passed to
        // super.setEnabled.
        setEnabledChildren(enabled);

        // The superclass constructor can call setEnabled before the bar exists, so a null bar has
        // to be tolerated here.
        if (progressBar == null) {
            return;
        }
        // Enabled hides the bar (INVISIBLE). Disabled shows it only when progressBarEnabled is
        // set, and otherwise removes it (GONE).
        progressBar.setVisibility(enabled ? INVISIBLE : (progressBarEnabled ? VISIBLE : GONE));
    }

    /**
     * Used to set the enabled state of a single child view. This call is a no-op if
     * the passed View is null, or is also the this parent View.
     *
     * @param view    - The View to set the enabled state.
     * @param enabled - The boolean enabled state to be set.
     */
    public void setEnabledView(final View view, final boolean enabled) {
        if (view != null) {
            // Start at index 1 a the progress bar will reside at 0.
            for (int i = 1; i < getChildCount(); i++) {
                // The current View in the loop is passed in.
                if (getChildAt(i) != null && getChildAt(i).equals(view)) {
                    // Only direct children from index 1 onward are matched, so nested views and
                    // the bar itself are never changed.
                    getChildAt(i).setEnabled(enabled);
                }
            }
        }
    }

    /**
     * Used to set the enabled state of all child views. This call is a no-op if
     * there are no child Views.
     *
     * @param enabled - The boolean enabled state to be set.
     */
    public void setEnabledChildren(final boolean enabled) {
        // Start at index 1 a the progress bar will reside at 0.
        for (int i = 1; i < getChildCount(); i++) {
            // Enabling or disabling reaches direct children only; grandchildren keep their own
            // state.
            if (getChildAt(i) != null) {
                getChildAt(i).setEnabled(enabled);
            }
        }
    }

    /**
     * This method sets the enabled state of the progress bar. Calling this method enabled or
     * disables the progress bar based on the callees needs.
     *
     * @param enabled - The flag to set the boolean.
     */
    public void setProgressBarEnabled(final boolean enabled) {
        // Only the flag is stored. The bar's current visibility does not change until setEnabled
        // is called next.
        this.progressBarEnabled = enabled;
    }
}
