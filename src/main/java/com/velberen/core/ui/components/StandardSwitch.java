/*
 * Builds a deprecated SwitchCompat that sets a switch text appearance and an asset typeface while
 * it is being built. The three-argument constructor then reads a font path from the layout
 * attributes and applies it after the default font, so it is the later typeface call.
 */
package com.velberen.core.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.velberen.core.ui.buttons.R;
import com.velberen.ui.utils.TextViewUtils;

@Deprecated
public class StandardSwitch extends SwitchCompat {

    /**
     * Assigned only by the three-argument constructor; otherwise it stays null.
     */
    private String fontPath;

    public StandardSwitch(Context context) {
        super(context);
        applyFont(context);
    }

    /**
     * Unlike the three-argument constructor, this one reads no font path from attrs.
     */
    public StandardSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public StandardSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
        //if there is a custom font path, use that instead of falling back to setTypeface call
        fontPath = StandardTextView.readFontPath(context, attrs, fontPath);
        TextViewUtils.setTypefaceFromAsset(this, fontPath);
    }


    /**
     * Runs first in every constructor, before any attribute font is applied.
     */
    private void applyFont(Context context) {
        setSwitchTextAppearance(context, R.style.defaultStyle);
        TextViewUtils.setTypefaceFromAsset(this, "fonts/optimist_semibold.ttf");

    }
}
