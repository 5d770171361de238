/*
 * Draws text with a font taken from a style attribute, and can pull the text upward to cancel its
 * top padding. Fonts are applied when the view is built and again after each setTextAppearance
 * call. The collapse flag is set from attributes at construction or by setCollapsePadding, and
 * onDraw reads it. The static readFontPath is shared with StandardSwitch.
 */
package com.velberen.core.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velberen.core.ui.textview.R;
import com.velberen.ui.utils.TextViewUtils;

public class StandardTextView extends AppCompatTextView {
    private boolean collapsePadding;

    /**
     * Calls super directly, so no font is applied and collapsePadding stays false.
     */
    public StandardTextView(Context context) {
        super(context, null);
    }

    public StandardTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * attrs must be non-null here, since getStyleAttribute is called on it.
     */
    public StandardTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TextViewUtils.applyFontAttribute(this, attrs.getStyleAttribute(), R.styleable.textAttrs, R.styleable.textAttrsSecondIndex);
        collapsePadding = TextViewUtils.applyTopGravity(this, attrs.getStyleAttribute(), R.styleable.textAttrs, R.styleable.textAttrsFirstIndex);
    }

    @Override
    @Deprecated
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // Reads the font attribute from the same style resource just applied.
        TextViewUtils.applyFontAttribute(this, resId, R.styleable.textAttrs, R.styleable.textAttrsSecondIndex);
    }

    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);
        TextViewUtils.applyFontAttribute(this, resId, R.styleable.textAttrs, R.styleable.textAttrsSecondIndex);
    }

    /**
     * override onDraw to give us the option of clipping away some padding with a y translate
     *
     * @param canvas - canvas used for on draw
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The super draw is skipped, so the paint's color and drawable state are prepared here
        // before the layout draws with it.
        if (collapsePadding) {
            TextPaint align = this.getPaint();
            align.setColor(this.getCurrentTextColor());
            align.drawableState = this.getDrawableState();

            canvas.save();
            // The offset is text size minus line height. For example, 40.5 - 52 = -11.5 truncates
            // to -11, shifting the text up 11 px.
            int translateY = (int) (this.getTextSize() - this.getLineHeight());
            canvas.translate(0, translateY);
            Layout layout = this.getLayout();
            // The layout can be null before it is built; then nothing is drawn.
            if (layout != null) {
                layout.draw(canvas);
            }
            // Undoes the translation so later drawing on the canvas is not shifted.
            canvas.restore();
        } else {
            super.onDraw(canvas);

        }
    }

    /**
     * @param collapsePadding collapse padding flag allows you to cancel out top padding in a textview
     */
    public void setCollapsePadding(boolean collapsePadding) {
        this.collapsePadding = collapsePadding;
    }

    /**
     * Returns the given fallback only when attrs is null. Otherwise it returns the attribute
     * string, which may be null even when a fallback was passed. The typed array is recycled in
     * finally, even after the return.
     */
    public static String readFontPath(Context context, AttributeSet attrs, String fontPath) {
        if (attrs == null) {
            return fontPath;
        }
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.textAttrs);
            return typedArray.getString(R.styleable.textAttrsSecondIndex);

        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

    }

}
