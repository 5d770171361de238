/*
 * Marks the toolbar's title and subtitle text views as accessibility headings when they are first
 * created. Each setter counts children around the superclass call, and a rise of exactly one hands
 * the new last child to applyHeading. The resource-id overloads resolve the string and route
 * through the text overloads, so both paths get this check.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.R;

import com.velberen.ui.utils.AccessibilityUtils;
import com.google.android.material.appbar.MaterialToolbar;

public class CreditWiseToolbar extends MaterialToolbar {

public CreditWiseToolbar(@NonNull Context context) {
    this(context, null);
}

public CreditWiseToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
        }

public CreditWiseToolbar(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        }


@Override
    public void setTitle(@StringRes int resId) {
        setTitle(getContext().getString(resId));
    }


@Override
    public void setTitle(@Nullable CharSequence title) {
        // Later calls reuse the existing view and add no child, so the heading is applied once.
        // For example, 2 children before and 3 after mark the child at index 2.
        int childCount = getChildCount();
        super.setTitle(title);
        int newChildCount = getChildCount();
        // The toolbar appends the title view as its last child when it is first created
        if (newChildCount > 0 && newChildCount - childCount == 1) {
            applyHeading((TextView) getChildAt(newChildCount - 1));
        }
    }

@Override
    public void setSubtitle(@StringRes int resId) {
        setSubtitle(getContext().getString(resId));
    }


@Override
    public void setSubtitle(@Nullable CharSequence subtitle) {
        int childCount = getChildCount();
        super.setSubtitle(subtitle);
        int newChildCount = getChildCount();
        // The toolbar appends the subtitle view as its last child when it is first created
        if (newChildCount > 0 && newChildCount - childCount == 1) {
            applyHeading((TextView) getChildAt(newChildCount - 1));
        }
    }


private void applyHeading(@NonNull TextView view) {
        // When this reports accessibility off, the view is skipped and is not checked again later.
        if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            view.setAccessibilityHeading(true);
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        }
        }
        }
