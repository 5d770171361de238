package com.velberen.core.ui.resizable;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fits the text of the resizable views to the width they have: sizes are scaled down together
 * until the text fits, and each result is kept in the AttributeContainer cache.
 */
final class ResizableTextViewHelper {

    private ResizableTextViewHelper() {
    }

    /** The values of the textGravity attribute. */
    enum TextGravity {
        TOP(0, Gravity.TOP),
        CENTER(1, Gravity.CENTER_VERTICAL),
        BOTTOM(2, Gravity.BOTTOM);

        private final int attributeValue;
        private final int gravity;

        TextGravity(int attributeValue, int gravity) {
            this.attributeValue = attributeValue;
            this.gravity = gravity;
        }

        /** @return the gravity for the attribute value, NO_GRAVITY when it names none. */
        static int valueOf(int attributeValue) {
            for (TextGravity textGravity : values()) {
                if (textGravity.attributeValue == attributeValue) {
                    return textGravity.gravity;
                }
            }
            // NO_GRAVITY makes applyGravity leave the views as they are.
            return Gravity.NO_GRAVITY;
        }
    }

    /** What a resizable view tells the helper about itself; each view answers what it has. */
    abstract static class ResizableTextViewHelperListener {

        public abstract Context getContext();

        /**
         * The defaults below mean no floor (min 0), a ceiling at the current text size, and no
         * spans, so resizeSpannable falls back to resizeText.
         */
        public int getViewWidth() {
            return getAvailableWidth();
        }

        public int getViewsWidthSum() {
            return 0;
        }

        public float getTextSizeRatio() {
            return 1f;
        }

        public float getMiddleTopMarginRatio() {
            return 0f;
        }

        public float getMiddleTextSize() {
            return getTextSize();
        }

        public float getDefaultTextSize() {
            return 0f;
        }

        public float resolveMinTextSize() {
            return 0f;
        }

        public float resolveMaxTextSize() {
            return getTextSize();
        }

        public float[] read() {
            return new float[0];
        }

        public float getTextSize() {
            return 0f;
        }

        public int getAvailableWidth() {
            return 0;
        }

        public int getTextGravity() {
            return Gravity.NO_GRAVITY;
        }

        public SpannableString getSpannableText() {
            return null;
        }

        public int getGravity() {
            return Gravity.NO_GRAVITY;
        }
    }

    static int[] getImageSizes(ImageView... imageViews) {
        // Two ints per view, width then height; two views give [w0, h0, w1, h1].
        int[] sizes = new int[imageViews.length * 2];
        for (int i = 0; i < imageViews.length; i++) {
            ViewGroup.LayoutParams params = imageViews[i] == null ? null : imageViews[i].getLayoutParams();
            // A null view or one without layout params is stored as 0 by 0.
            sizes[2 * i] = params == null ? 0 : params.width;
            sizes[2 * i + 1] = params == null ? 0 : params.height;
        }
        return sizes;
    }

    static void restoreImageSizes(int[] sizes, ImageView... imageViews) {
        // Stops at the shorter of views and sizes; views without params are skipped, so sizes
        // taken from the same views line up again.
        for (int i = 0; i < imageViews.length && 2 * i + 1 < sizes.length; i++) {
            ViewGroup.LayoutParams params = imageViews[i] == null ? null : imageViews[i].getLayoutParams();
            if (params != null) {
                params.width = sizes[2 * i];
                params.height = sizes[2 * i + 1];
                // Setting the params again asks for a new layout with the changed size.
                imageViews[i].setLayoutParams(params);
            }
        }
    }

    static void applyGravity(int gravity, TextView... textViews) {
        if (gravity == Gravity.NO_GRAVITY) {
            return;
        }
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setGravity(gravity);
            }
        }
    }

    static int getViewsWidthSum(View[] views) {
        int sum = 0;
        for (View view : views) {
            if (view != null) {
                // Measured widths are 0 until the views have been measured.
                sum += view.getMeasuredWidth();
            }
        }
        return sum;
    }

    static int getGravity(TextView textView) {
        return textView.getGravity();
    }

    static float[] getTextSizes(SpannableString text) {
        // Sizes keep the order getSpans gives; resizeSpannable pairs them with spans by index.
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        float[] sizes = new float[spans.length];
        for (int i = 0; i < spans.length; i++) {
            sizes[i] = spans[i].getSize();
        }
        return sizes;
    }

    /**
     * Sizes the text views of one line together: the middle view starts at the default size and
     * the others keep their ratio to it; all shrink by one factor when the line is too wide.
     */
    static void resizeTextViews(ResizableTextViewHelperListener listener, TextView... textViews) {
        int available = listener.getViewWidth();
        float middleSize = listener.getMiddleTextSize();
        // There is nothing to fit against, and a zero middle size would divide by zero below.
        if (available <= 0 || middleSize <= 0f) {
            return;
        }
        // For example, a default of 24 and a middle size of 32 give 0.75, so a 16px view starts at
        // 12px.
        float start = listener.getDefaultTextSize() > 0f ? listener.getDefaultTextSize() / middleSize : 1f;
        float[] starting = new float[textViews.length];
        float width = 0f;
        for (int i = 0; i < textViews.length; i++) {
            TextView textView = textViews[i];
            // A null view keeps a starting size of 0, and adjusted sizes of 0 are never applied.
            if (textView == null) {
                continue;
            }
            starting[i] = textView.getTextSize() * start;
            // Views that are GONE are still sized, but they take up no width.
            if (textView.getVisibility() != View.GONE) {
                width += measure(textView, textView.getText(), starting[i]);
            }
        }
        float ratio = listener.getTextSizeRatio();
        // Cached by context, ratio, available width, the truncated total width and the starting
        // sizes.
        AttributeContainer cached = AttributeContainer.find(listener.getContext(), ratio, available, (int) width, starting);
        float[] adjusted;
        if (cached != null) {
            adjusted = cached.getAdjustedTextSizes();
        } else {
            // For example, a width of 500 with 400 available scales by 0.8, so 20px becomes 16px.
            float scale = width > available ? available / width : 1f;
            adjusted = new float[starting.length];
            for (int i = 0; i < starting.length; i++) {
                adjusted[i] = starting[i] * scale;
            }
            AttributeContainer container = new AttributeContainer(available, ratio, (int) width, starting);
            container.setAdjustedTextSizes(adjusted);
            // The stored total never exceeds the available width.
            container.setAdjustedTotalTextWidth((int) Math.min(width, available));
            AttributeContainer.register(container);
        }
        // A cached array may differ in length from textViews; only indices both have are applied.
        for (int i = 0; i < textViews.length && i < adjusted.length; i++) {
            if (textViews[i] != null && adjusted[i] > 0f) {
                textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, adjusted[i]);
            }
        }
    }

    /** Gives one line of plain text the largest size between the bounds that fits. */
    static void resizeText(ResizableTextViewHelperListener listener, TextView textView) {
        int available = listener.getAvailableWidth();
        float max = listener.resolveMaxTextSize();
        float min = listener.resolveMinTextSize();
        if (available <= 0 || max <= 0f) {
            return;
        }
        // The width includes the compound paddings (see measure).
        float width = measure(textView, textView.getText(), max);
        AttributeContainer cached = AttributeContainer.findWithDefaultRatio(listener.getContext(), available, (int) width, max);
        float size;
        if (cached != null) {
            size = cached.getAdjustedTextSize();
        } else {
            // For example, a max of 30 that measures 600 wide with 400 available gives 20, but
            // never less than min.
            size = width > available ? Math.max(min, max * available / width) : max;
            AttributeContainer container = new AttributeContainer(available, (int) width, max);
            container.setAdjustedTextSizes(size);
            // Measured again at the chosen size; it can still exceed the width when min holds.
            container.setAdjustedTotalTextWidth((int) measure(textView, textView.getText(), size));
            AttributeContainer.register(container);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        applyGravity(listener.getTextGravity(), textView);
    }

    /** Scales every sized span of the text by one factor so that the line fits. */
    static void resizeSpannable(ResizableTextViewHelperListener listener, TextView textView) {
        SpannableString text = listener.getSpannableText();
        int available = listener.getAvailableWidth();
        float[] sizes = listener.read();
        if (text == null || available <= 0 || sizes.length == 0) {
            // No spans or no width falls back to sizing the plain text.
            resizeText(listener, textView);
            return;
        }
        float width = measure(textView, text, textView.getTextSize());
        // Text that fits is left as it is.
        if (width > available) {
            float scale = available / width;
            AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
            // A copy, so the listener's text keeps its spans; the positions come from the
            // original.
            SpannableString resized = new SpannableString(text);
            for (int i = 0; i < spans.length && i < sizes.length; i++) {
                resized.removeSpan(spans[i]);
                // Each span size is scaled, floored at min and truncated to an int.
                resized.setSpan(new AbsoluteSizeSpan((int) Math.max(listener.resolveMinTextSize(), sizes[i] * scale)),
                        text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(resized);
        }
        applyGravity(listener.getTextGravity(), textView);
    }

    private static float measure(TextView textView, CharSequence text, float textSize) {
        // A copy of the paint, so the view's own text size stays as it is.
        TextPaint paint = new TextPaint(textView.getPaint());
        paint.setTextSize(textSize);
        // Null text measures as its paddings alone.
        float width = text == null ? 0f : paint.measureText(text, 0, text.length());
        return width + textView.getCompoundPaddingLeft() + textView.getCompoundPaddingRight();
    }
}
