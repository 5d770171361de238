/*
 * A horizontal row holding an icon, a FloatingHintEditText and a clear button, inflated from a
 * layout and configured from XML attributes. Construction inflates the children, reads the
 * attributes, wires the clear button and registers this object as the edit text's listener. While
 * the view is attached, a text watcher updates the clear button as text changes. Each drawable
 * state change of the edit text is copied onto the icon so both render the same state. The clear
 * button is only wired, and only shown or hidden, when accessibility is enabled at the moment of
 * each check.
 */
package com.velberen.core.ui.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velberen.core.ui.edittext.R;
import com.velberen.ui.utils.AccessibilityUtils;
import com.velberen.ui.utils.ViewHelper;

import java.util.Arrays;

/**
 * An {@link IconFloatingHintEditTextLayout} is a straightforward view that has an icon on
 * the left.
 */
@Deprecated
public class IconFloatingHintEditTextLayout extends LinearLayout implements FloatingHintEditText.FloatingHintEditTextListener {

    private FloatingHintEditText editText;

    private ImageView icon;

    private View clearButton;
    /**
     * The delay before the "text cleared" announcement is posted after a clear; it is shared by
     * all instances.
     */
    private static Long clearDelayMs = 300L;
    /**
     * Kept in a field so onDetachedFromWindow can remove the same watcher instance it added.
     */
    private TextWatcher textWatcher;

    public IconFloatingHintEditTextLayout(Context context) {
        this(context, null);
    }

    public IconFloatingHintEditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFloatingHintEditTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context) {
        setOrientation(HORIZONTAL);
        // Inflates the children into this layout itself, so the findViewById calls below find them
        // as direct descendants.
        inflate(context, R.layout.icon_floating_hint_edit_text_layout, this);
        // Software layer rendering is forced for the whole row.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        icon = (ImageView) this.findViewById(R.id.icon);
        editText = (FloatingHintEditText) this.findViewById(R.id.edit_text);
        clearButton = this.findViewById(R.id.clear_button);
        // The container is excluded from accessibility so that services reach the icon, edit text
        // and clear button directly.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Attributes are read after the child lookups because applyAttributes writes into icon and
        // editText.
        applyAttributes(attrs);
        // This is evaluated once during construction. If accessibility is turned on later, the
        // clear button still has no click listener.
        setupClearButtonListener();
        editText.setListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new watcher is created on every attach and removed on detach, so repeated attach and
        // detach cycles never leave more than one registered.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit, including the setText("") issued by the clear button,
                // which hides the button again.
                updateClearButtonVisibility();
            }
        };

        editText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        editText.removeTextChangedListener(textWatcher);

        super.onDetachedFromWindow();
    }

    private void updateClearButtonVisibility() {
        // When accessibility is off, the clear button's visibility is left as it is.
        if(AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            if(editText.hasText()) {
                clearButton.setVisibility(VISIBLE);
            } else {
                clearButton.setVisibility(GONE);
            }
        }
    }

    private void setupClearButtonListener() {
        if(AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            clearButton.setOnClickListener(this::onClearClicked);
        }
    }

    private void onClearClicked(View v) {
        // Clearing the text triggers afterTextChanged, which hides the clear button while
        // accessibility is enabled.
        editText.setText("");
        // The announcement runs 300 ms later, after the focus action and the selection event below
        // have already been sent.
        v.postDelayed(this::announceClear, clearDelayMs);
        // Moves accessibility focus to the edit text, since the clear button it was on may now be
        // gone.
        editText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }

    private void announceClear() {
        announceForAccessibility(getContext().getString(R.string.text_cleared_announcement));
    }

    private void applyAttributes(AttributeSet attrs) {
        // With no XML attributes, as in the single-argument constructor, nothing is applied and
        // the icon is not synced here.
        if (attrs == null || getContext() == null) {
            return;
        }
        TypedArray typedArray = null;
        try {
            // Both default style arguments are 0, so only the attributes given directly in XML and
            // the theme are used.
            typedArray = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.IconFloatingHintEditTextLayout,
                    0,
                    0
            );
            if (icon != null) {
                icon.setImageDrawable(typedArray.getDrawable(R.styleable.IconFloatingHintEditTextLayout_icon));

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
                Resources resources = getContext().getResources();
                // Each margin falls back to its dimension resource when the attribute is absent;
                // getDimension returns a float that is truncated to int.
                params.setMargins(
                        typedArray.getDimensionPixelSize(R.styleable.IconFloatingHintEditTextLayout_iconMarginLeft, (int) resources.getDimension(R.dimen.icon_margin_left)),
                        typedArray.getDimensionPixelSize(R.styleable.IconFloatingHintEditTextLayout_iconMarginTop, (int) resources.getDimension(R.dimen.icon_margin_top)),
                        typedArray.getDimensionPixelSize(R.styleable.IconFloatingHintEditTextLayout_iconMarginRight, (int) resources.getDimension(R.dimen.icon_margin_right)),
                        typedArray.getDimensionPixelSize(R.styleable.IconFloatingHintEditTextLayout_iconMarginBottom, (int) resources.getDimension(R.dimen.icon_margin_bottom))
                );
                icon.setLayoutParams(params);
            }

            if (editText != null) {
                editText.setEnabled(typedArray.getBoolean(R.styleable.IconFloatingHintEditTextLayout_enabled, true));
                editText.setText(typedArray.getString(R.styleable.IconFloatingHintEditTextLayout_text));
                editText.setHint(typedArray.getString(R.styleable.IconFloatingHintEditTextLayout_hint));
                // the second attribute is only the fallback when the first one is not set
                editText.setupClearButton(
                        typedArray.getBoolean(R.styleable.IconFloatingHintEditTextLayout_showClearButton,
                                typedArray.getBoolean(R.styleable.IconFloatingHintEditTextLayout_clearButtonEnabled, true)));
                // The default height is 56 dp converted to pixels for the current display density.
                editText.setHeight(
                        typedArray.getDimensionPixelSize(
                                R.styleable.IconFloatingHintEditTextLayout_editTextHeight,
                                ViewHelper.dpToPixels(56f, getContext())));

                String fontFamily = typedArray.getString(R.styleable.IconFloatingHintEditTextLayout_fontFamily);
                if (!TextUtils.isEmpty(fontFamily)) {
                    editText.setTypeface(fontFamily);
                }

                editText.setUnderlineColor(typedArray.getColorStateList(R.styleable.IconFloatingHintEditTextLayout_underlineColor));
                editText.setFloatingHintColor(typedArray.getColorStateList(R.styleable.IconFloatingHintEditTextLayout_floatingHintColor));
                editText.setTextColor(typedArray.getColorStateList(R.styleable.IconFloatingHintEditTextLayout_textColor));
                // When highlightColor is absent, 0 is passed, which is a fully transparent color.
                editText.setHighlightColor(typedArray.getColor(R.styleable.IconFloatingHintEditTextLayout_highlightColor, 0));

                ColorStateList hintColors = typedArray.getColorStateList(R.styleable.IconFloatingHintEditTextLayout_hintTextColor);
                // Hint colors are only applied when they vary by state; a plain single-color list
                // is ignored here.
                if (hintColors != null && hintColors.isStateful()) {
                    editText.setHintTextColor(hintColors);
                }

                // -1 marks an absent attribute, so the edit text keeps its own IME options and
                // input type unless XML sets them.
                int editorAction = typedArray.getInteger(R.styleable.IconFloatingHintEditTextLayout_imeOptions, -1);
                if (editorAction != -1) {
                    editText.setImeOptions(editorAction);
                }

                int inputType = typedArray.getInteger(R.styleable.IconFloatingHintEditTextLayout_inputType, -1);
                if (inputType != -1) {
                    editText.setInputType(inputType);
                }
            }
            // Brings the icon into the edit text's current state once the attributes, including
            // enabled, have been applied.
            syncIconState();
        } finally {
            if (typedArray != null) {
                // The TypedArray is recycled even if applying an attribute throws.
                typedArray.recycle();
            }
        }
    }

    /**
     * Called whenever a child's drawable state changes; only changes from the edit text are
     * mirrored onto the icon.
     */
    @Override
    public void childDrawableStateChanged(View child) {
        super.childDrawableStateChanged(child);
        if (child == editText) {
            syncIconState();
        }
    }

    private void syncIconState() {
        // Copies only when the icon has a drawable and the two state arrays differ, which avoids
        // redundant setImageState calls on every state change.
        if (editText != null && icon != null && icon.getDrawable() != null && !Arrays.equals(icon.getDrawableState(), editText.getDrawableState())) {
            icon.setImageState(editText.getDrawableState(), true);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (editText != null) {
            // Enabling is passed on to the children so the edit text and the icon reflect it, and
            // the clear button is re-evaluated.
            editText.setEnabled(enabled);
            updateClearButtonVisibility();
        }
        if (icon != null) {
            icon.setEnabled(enabled);
        }

        // Rebuilds this row's own drawable state after the enabled change.
        refreshDrawableState();
    }

    public final FloatingHintEditText getEditText() {
        return editText;
    }
}
