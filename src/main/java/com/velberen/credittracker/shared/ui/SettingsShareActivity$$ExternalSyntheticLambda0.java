/*
 * Forwards clicks on the share button to SettingsShareActivity.onShareClick, using the activity
 * captured when the listener was built. onClick packs the listener and the view into an array and
 * passes it through invokeClick to handleClick, which unpacks it and makes the call.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

public final class SettingsShareActivity$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int clickCounter;
    private static int clickCounterNext = 1;
    /**
     * Activity captured by the constructor; handleClick reads it back to route each click.
     */
    private SettingsShareActivity f$0;

    /**
     * Ignores key, check and salt and returns whatever handleClick returns, which is always null.
     */
    public static Object invokeClick(Object[] args, int key, int check, int salt) {
        return handleClick(args);
    }

    public /* synthetic */ SettingsShareActivity$$ExternalSyntheticLambda0(SettingsShareActivity settingsShareActivity) {
        this.f$0 = settingsShareActivity;
    }

    @Override
    public final void onClick(View view) {
        invokeClick(new Object[]{this, view}, -1596193894, 1596193894, System.identityHashCode(this));
    }

    private static Object handleClick(Object[] args) {
        SettingsShareActivity$$ExternalSyntheticLambda0 listener = (SettingsShareActivity$$ExternalSyntheticLambda0) args[0];
        View view = (View) args[1];
        int zero = 2 % 2;
        System.identityHashCode(listener);
        System.identityHashCode(listener);
        SettingsShareActivity.onShareClick(listener.f$0);
        int counter = clickCounter;
        int next = (counter & 0x41) + (counter | 0x41);
        clickCounterNext = next % 128;
        int parity = next % 2;
        return null;
    }
}
