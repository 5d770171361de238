/*
 * Click listener for value rows made by addDetailRows: it keeps the row text from construction,
 * and onClick routes itself and the clicked view through handleClickDispatch to handleClick, which
 * calls AlertDetailsBuilder.access$1100.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class AlertRowClickListener implements View.OnClickListener {
    private String text;

    public static Object handleClickDispatch(Object[] objArr, int i, int i1, int i2) {
        return handleClick(objArr);
    }

    @Override
    public final void onClick(View view) {
        handleClickDispatch(new Object[]{this, view}, -1679030823, 1679030823, System.identityHashCode(this));
    }

    public AlertRowClickListener(String str) {
        this.text = str;
    }

    private static Object handleClick(Object[] objArr) {
        AlertRowClickListener listener = (AlertRowClickListener) objArr[0];
        View view = (View) objArr[1];
        AlertDetailsBuilder.access$1100(listener.text, view);
        return null;
    }
}
