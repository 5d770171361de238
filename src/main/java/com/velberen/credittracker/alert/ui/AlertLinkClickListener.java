/*
 * Click listener for link rows: it keeps the link text from construction, and onClick passes
 * itself and the clicked view through handleClickDispatch to handleClick, which calls
 * AlertDetailsBuilder.access$1200 with that text and view.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class AlertLinkClickListener implements View.OnClickListener {
    private String url;

    public static Object handleClickDispatch(Object[] objArr, int i, int i1, int i2) {
        return handleClick(objArr);
    }

    @Override
    public final void onClick(View view) {
        handleClickDispatch(new Object[]{this, view}, 1123372449, -1123372449, System.identityHashCode(this));
    }

    public AlertLinkClickListener(String str) {
        this.url = str;
    }

    private static Object handleClick(Object[] objArr) {
        AlertLinkClickListener listener = (AlertLinkClickListener) objArr[0];
        View view = (View) objArr[1];
        AlertDetailsBuilder.access$1200(listener.url, view);
        return null;
    }
}
