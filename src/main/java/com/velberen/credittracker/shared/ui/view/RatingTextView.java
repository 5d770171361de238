/*
 * A single-line, all-caps label that shows a KeyFactorRating as text and can draw a transparent
 * rounded-rectangle outline whose color follows the rating. The constructor reads styled
 * attributes once and builds one GradientDrawable. setKeyFactorRating and setStrokeColor later
 * restroke that same drawable. The drawable exists only when showStroke was true at construction,
 * so every restroke is guarded by that flag.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.shared.KeyFactorRating;

public class RatingTextView extends AppCompatTextView {
    private boolean showStroke = true;
    private KeyFactorRating rating;
    private int strokeColor;
    private float strokeWidth;
    private GradientDrawable background;

    public RatingTextView(Context context) {
        this(context, null);
    }

    public RatingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttr = getContext().obtainStyledAttributes(attrs, R.styleable.ICustomTabsService);
        // The stroke is on by default; it is off only when the attribute is explicitly false.
        showStroke = styledAttr.getBoolean(R.styleable.ICustomTabsServiceStubProxy, true);
        setAllCaps(true);
        if (showStroke) {
            strokeColor = styledAttr.getColor(R.styleable.ICustomTabsCallbackStubProxy,
                    ContextCompat.getColor(context, R.color.ICustomTabsCallback));

            // The fallback dimensions are raw pixels: 3 px radius and 1 px stroke when the
            // attributes are absent.
            float cornerRadius = styledAttr.getDimension(R.styleable.ICustomTabsServiceStub, 3);
            strokeWidth = styledAttr.getDimension(R.styleable.ICustomTabsCallback_Parcel, 1);

            background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setCornerRadius(cornerRadius);
            // setStroke takes an int width, so a fractional dimension is truncated, for example
            // 1.5 becomes 1.
            background.setStroke((int) strokeWidth, strokeColor);
            background.setColor(Color.TRANSPARENT);
            setBackground(background);
        }

        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        // Recycle comes only after every attribute read, since the TypedArray must not be used
        // afterward.
        styledAttr.recycle();
    }

    public void setKeyFactorRating(KeyFactorRating sc) {
        int scCode;

        this.rating = sc;
        // Maps each rating to a code from 1 to 4, with 0 for any other constant. A null argument
        // makes the switch throw NullPointerException.
        switch (sc) {
            case BELOW_AVG:
                scCode = 1;
                break;
            case AVERAGE:
                scCode = 2;
                break;
            case GOOD:
                scCode = 3;
                break;
            case EXCELLENT:
                scCode = 4;
                break;
            default: scCode = 0;
        }
        if (scCode == 2) {
            strokeColor = getResources().getColor(R.color.MediaBrowserCompatCustomActionResultReceiver);
            setText(R.string.handleOnBackCancelled);
        } else if (scCode == 1) {
            strokeColor = getResources().getColor(R.color.MediaBrowserCompatItemCallbackStubApi23);
            setText(R.string.handleOnBackStarted);
        } else if (scCode == 3) {
            strokeColor = getResources().getColor(R.color.IconCompatParcelizer);
            setText(R.string.AppCompatProgressBarHelper);
        } else if (scCode == 4) {
            strokeColor = getResources().getColor(R.color.read);
            setText(R.string.AbsActionBarView);
        } else {
            // Unknown rating: default stroke color, text left unchanged
            strokeColor = getResources().getColor(R.color.ICustomTabsCallback);
        }
        // Without this check, a view built with showStroke false would dereference a null
        // background.
        if (showStroke) {
            background.setStroke((int) strokeWidth, strokeColor);
            setBackground(background);
        }
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        if (showStroke) {
            background.setStroke((int) strokeWidth, strokeColor);
        }
        // Forces a redraw so the new outline color appears.
        invalidate();
        requestLayout();
    }
}
