package com.velberen.text.span;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link span drawn without its underline; a tap opens the URL as URLSpan does.
 */
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link colour and underline first; clearing the underline afterwards keeps
        // only the colour.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
