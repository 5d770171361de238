/*
 * Bridges the activity's context-available callback to its injection routine: when the context
 * arrives, it calls Hilt_SignUpActivity.dispatch with keys that select injectIfNeeded for the
 * captured activity. Two static counters are stepped around the call, and reflection failures are
 * rethrown unchanged.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SignUpActivity$1
implements OnContextAvailableListener {
    private static int dispatchCounter = 1;
    private static int lastState;
    private Hilt_SignUpActivity activity;

    Hilt_SignUpActivity$1(Hilt_SignUpActivity hilt_SignUpActivity) {
        this.activity = hilt_SignUpActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int zero = 2 % 2;
            int counter = dispatchCounter;
            int overlap = counter & 0x25;
            // Equals counter + 0x25; with the initial counter 1 this gives 38, so lastState
            // becomes 38 and parity 0.
            int sum = ((counter | 0x25) & ~overlap) + (overlap << 1);
            lastState = sum % 128;
            int parity = sum % 2;
            Object[] args = {this.activity};
            if (parity != 0) {
                Hilt_SignUpActivity.dispatch(args, -1151942096, 1151942097, ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2132019135).substring(5, 6).codePointAt(0) - 1877003354);
                ((Object)null).hashCode();
                throw null;
            }
            // The keys sum to 1, which selects injectIfNeeded with args[0] as the activity.
            Hilt_SignUpActivity.dispatch(args, -1151942096, 1151942097, ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2132019135).substring(5, 6).codePointAt(0) - 1877003354);
            int state = lastState;
            // Equals state + 0x5f; from 38 this is 133, leaving dispatchCounter at 5.
            int next = ((state | 0x5f) << 1) - (~state & 0x5f | state & ~0x5f);
            dispatchCounter = next % 128;
            if (next % 2 == 0) {
                int crash = 72 / 0;
            }
        } catch (Throwable thrown) {
            // Reflection exceptions from the key lookup leave as they are, without being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
