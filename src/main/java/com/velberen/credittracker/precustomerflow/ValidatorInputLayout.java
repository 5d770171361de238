/*
 * Material text input layout that checks its EditText with a pluggable Validator, shows the
 * returned message as the error and recolors an optional floating TextView. setValidator attaches
 * the shared text watcher and focus listener, so validation runs on each edit and on focus
 * changes. An optional TextFormatter also watches the text and supplies the string that validate
 * checks. The focusPending flag, set by validate, lets the focus listener tell a field that has
 * never been checked from one that has.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.util.TextFormatter;
import com.google.android.material.textfield.TextInputLayout;

public class ValidatorInputLayout
        extends TextInputLayout {
    // set once the field has been validated
    boolean focusPending;
    private View.OnFocusChangeListener focusListener;
    private TextWatcher textWatcher;
    private Validator validator;
    private TextFormatter formatter;
    private TextView errorView;

    public ValidatorInputLayout(Context paramContext) {
        super(paramContext);
        initializeViews();
    }

    public ValidatorInputLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initializeViews();
    }

    public ValidatorInputLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initializeViews();
    }

    /**
     * The listeners are created here but attached only in setValidator, and validate returns early
     * without a validator, so nothing is validated until one is set.
     */
    private void initializeViews() {
        setErrorTextAppearance(R.style.MediaBrowserCompatApi23);
        textWatcher = new ValidatorInputLayout$1(this);
        focusListener = new ValidatorInputLayout$2(this);
    }

    public void setFloatingViews(TextView paramTextView) {
        this.errorView = paramTextView;
    }

    public void setValidator(Validator paramValidator) {
        // Requires the EditText to be attached already; if it already has a focus listener, that
        // listener is kept and this one is not installed.
        if (getEditText().getOnFocusChangeListener() == null) {
            getEditText().setOnFocusChangeListener(focusListener);
        }
        getEditText().addTextChangedListener(textWatcher);
        this.validator = paramValidator;
    }

    public void setFormatter(TextFormatter paramTextFormatter) {
        this.formatter = paramTextFormatter;
        getEditText().addTextChangedListener(paramTextFormatter);
    }

    public final void validate() {
        if (this.validator != null) {
            this.focusPending = true;
            String text;
            // When a formatter is set, its formatText output is validated instead of the raw text.
            if ((this.formatter == null) && (getEditText() != null)) {
                text = getEditText().getText().toString();
            } else {
                text = this.formatter.formatText();
            }
            String error = this.validator.validate(text);
            if (error != null) {
                setError(error);
                setFocusPending(true);
            } else {
                setErrorEnabled(false);
                setFocusPending(false);
            }
        }
    }

    public final boolean hasValidText() {
        // Checks the raw text, not the formatter's output, and changes no error or color state;
        // returns false when there is no EditText or no validator.
        return (getEditText() != null) && (this.validator != null) && (this.validator.validate(getEditText().getText().toString()) == null);
    }

    public final Validator getValidator() {
        return this.validator;
    }

    /**
     * An error always gets the fixed error color; with no error, a focused field gets
     * ICustomTabsCallbackStub and an unfocused one ICustomTabsCallbackStubProxy, so valid text in
     * an unfocused field gives ICustomTabsCallbackStubProxy.
     */
    private void setFocusPending(boolean paramBoolean) {
        if (this.errorView != null) {
            // color resource used while the field has an error
            int color = 2131099886;
            if (getEditText().hasFocus()) {
                if (!paramBoolean) {
                    color = R.color.ICustomTabsCallbackStub;
                }
            } else if (!paramBoolean) {
                color = R.color.ICustomTabsCallbackStubProxy;
            }
            this.errorView.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    /**
     * Static accessors that let the focus listener read the private validator and floating view.
     */
    static Validator validatorOf(ValidatorInputLayout layout) {
        return layout.validator;
    }

    static TextView floatingViewOf(ValidatorInputLayout layout) {
        return layout.errorView;
    }

    public interface Validator {
        String validate(String paramString);
    }
}
