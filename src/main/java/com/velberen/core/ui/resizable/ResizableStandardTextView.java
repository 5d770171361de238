/*
 * Single-line text view whose text size is fitted by ResizableTextViewHelper, which it reaches
 * through a listener object exposing the view's size bounds, available width, gravity and span
 * sizes. Construction reads a default size, a text gravity and an auto-resize flag from XML
 * attributes. Attaching to a window registers a pre-draw listener that resizes once and, when
 * auto-resize is on, a text watcher that resizes on every change. Detaching removes both
 * listeners. The size bounds come from dimension resources unless a nonzero default size is set,
 * which pins minimum and maximum to that one value.
 */
package com.velberen.core.ui.resizable;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.velberen.core.ui.components.StandardTextView;

import java.math.BigDecimal;

public class ResizableStandardTextView extends StandardTextView {

    /**
     * Created once and reused across attaches; the same instance is kept so detaching can remove
     * exactly what was added.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    /**
     * Non-null only between an attach with autoResize on and the next detach, which clears it so
     * the next attach builds and adds a new watcher.
     */
    private TextWatcher textWatcher;
    private final float minTextSize;
    private final float maxTextSize;
    /**
     * Sentinel for "no default size", tested with Float.compare in isDefaultTextSizeSet.
     */
    private static final float zeroTextSize = new BigDecimal(0).floatValue();
    /**
     * Stays 0 when no attributes are given or the attribute is absent, so the resource bounds
     * apply.
     */
    protected float defaultTextSize;
    private int textGravity;
    private boolean autoResize;

    {
        // Instance initializers run after the superclass constructor returns and before
        // readAttributes, so both bounds are set before any resize can run.
        minTextSize = getResources().getDimension(com.velberen.core.ui.essentials.R.dimen.minTextSize);
        maxTextSize = getResources().getDimension(com.velberen.core.ui.essentials.R.dimen.maxTextSize);
    }

    public ResizableStandardTextView(Context context) {
        this(context, null);
    }

    public ResizableStandardTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResizableStandardTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        configureTextView();
    }

    private void readAttributes(AttributeSet attrs) {
        // Without attributes, gravity is NO_GRAVITY, autoResize stays false and defaultTextSize
        // stays 0, so only the pre-draw resize happens.
        if(attrs == null) {
            textGravity = Gravity.NO_GRAVITY;
            return;
        }
        TypedArray typedArrayAttribute = null;
        try {
            typedArrayAttribute = getContext().obtainStyledAttributes(attrs, R.styleable.resizableTextAttrs);
            defaultTextSize = typedArrayAttribute.getDimension(R.styleable.defaultTextSizeAttr, zeroTextSize);
            textGravity = typedArrayAttribute.getInt(R.styleable.textGravityAttr, Gravity.NO_GRAVITY);
            autoResize = typedArrayAttribute.getBoolean(R.styleable.autoResizeAttr, false);
        } finally {
            if (typedArrayAttribute != null) {
                typedArrayAttribute.recycle();
            }
        }
    }

    private void configureTextView() {
        setSingleLine(true);
        setIncludeFontPadding(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added again on every attach because the listener removes itself after firing once.
        addPreDrawListener();
        addTextWatcher();
    }

    @Override
    public void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        // Covers the case where the view detaches before the pre-draw listener has fired.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        removeTextChangedListener(textWatcher);
        // preDrawListener is kept for reuse, but the watcher is dropped so addTextWatcher's null
        // check lets the next attach add one again.
        textWatcher = null;
    }

    private void addPreDrawListener() {
        if (preDrawListener == null) {
            final ResizableStandardTextView view = this;
            preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Resize once, then cancel the current draw pass
                    view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                    view.resizeText();
                    return false;
                }
            };
        }
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    private void addTextWatcher() {
        // The null check stops a second watcher being added while one is registered.
        if (autoResize && textWatcher == null) {
            final ResizableStandardTextView view = this;
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    //Not Implemented
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every edit, including setText, so the size follows the current text.
                    view.resizeText();
                }
                @Override
                public void afterTextChanged(Editable s) {
                    //Not Implemented
                }
            };
            addTextChangedListener(textWatcher);
        }
    }

    public final void resizeText() {
        // Empty text keeps its current size and the helper is not called.
        final CharSequence text = getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final CharSequence textResizable = getText();
        // instanceof matches SpannableString and its subclasses; other spanned types such as
        // SpannableStringBuilder take the plain resizeText path.
        if(textResizable instanceof SpannableString) {
            ResizableTextViewHelper.resizeSpannable(createListener(), this);
        } else {
            ResizableTextViewHelper.resizeText(createListener(), this);
        }

    }

    /**
     * Does not resize by itself; passing 0 brings the resource bounds back for the next resize.
     */
    public void setDefaultTextSize(float defaultTextSize) {
        this.defaultTextSize = defaultTextSize;
    }
    /**
     * A new listener per resize; it reads live view state on every call rather than caching it.
     */
    private final ResizableTextViewHelper.ResizableTextViewHelperListener createListener() {
        return new ResizableTextViewListener();
    }

    class ResizableTextViewListener extends ResizableTextViewHelper.ResizableTextViewHelperListener {

        private ResizableStandardTextView view = ResizableStandardTextView.this;

        @Override
        public final Context getContext() {
            return view.getContext();
        }

        @Override
        public final float resolveMinTextSize() {
            // With defaultTextSize 14, both bounds return 14, so the size is fixed; with 0, the
            // minTextSize and maxTextSize dimensions apply.
            return (isDefaultTextSizeSet() ? view.defaultTextSize : ResizableStandardTextView.this.minTextSize);
        }

        @Override
        public final float resolveMaxTextSize() {
            return (isDefaultTextSizeSet() ? view.defaultTextSize : ResizableStandardTextView.this.maxTextSize);
        }

        private boolean isDefaultTextSizeSet() {
            // Float.compare treats -0f as different from 0f, so a default of -0f counts as set.
            return Float.compare(ResizableStandardTextView.zeroTextSize, view.defaultTextSize) != 0;
        }

        @Override
        public final float[] read() {
            // Per-span sizes come from the helper only for SpannableString text; otherwise an
            // empty array is returned.
            CharSequence text = view.getText();
            float[] size;
            if(text instanceof SpannableString) {
               size = ResizableTextViewHelper.getTextSizes((SpannableString)text);
            } else {
               size = new float[0];
            }
            return size;
        }

        @Override
        public final float getTextSize() {
            return view.getTextSize();
        }

        @Override
        public final int getAvailableWidth() {
            // Measures against the parent's measured width, not this view's, minus this view's
            // horizontal padding: parent 300, padding 10 and 10 gives 280. The parent must be a
            // ViewGroup.
            ViewGroup parent = (ViewGroup)view.getParent();
            return parent.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();
        }

        @Override
        public final int getTextGravity() {
            return ResizableStandardTextView.this.textGravity;
        }
        @Override
        public final SpannableString getSpannableText() {
            // The cast assumes SpannableString text, which holds on the resizeSpannable path
            // chosen in resizeText.
            return (SpannableString) view.getText();
        }

        @Override
        public final int getGravity(){
            return ResizableTextViewHelper.getGravity(view);
        }
    }


}
