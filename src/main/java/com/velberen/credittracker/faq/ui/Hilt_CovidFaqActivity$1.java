/*
 * Listener that the Hilt_CovidFaqActivity constructor registers. When the activity's context
 * becomes available, it calls invokeGuarded with the same leading pair as inject(), which routes
 * to injectComponent. Its static counters only feed step arithmetic.
 */
package com.velberen.credittracker.faq.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CovidFaqActivity$1 implements OnContextAvailableListener {
    private static int listenerCounter = 1;
    private static int listenerState;
    private Hilt_CovidFaqActivity activity;

    Hilt_CovidFaqActivity$1(Hilt_CovidFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int zero = 2 % 2;
            int counter = listenerCounter;
            // The bit mixing computes counter + 123; listenerCounter starts at 1 and nothing here
            // changes it, so step is 124.
            int toggled = counter & ~0x7b | ~counter & 0x7b;
            int carry = (counter & 0x7b) << 1;
            int step = ((toggled | carry) << 1) - (carry ^ toggled);
            listenerState = step % 128;
            int parity = step % 2;
            // 570911652 and -570911651 sum to 1, which makes invokeGuarded call injectComponent;
            // the third argument does not affect that choice, though an empty resource text makes
            // substring(0, 1) throw.
            Hilt_CovidFaqActivity.invokeGuarded(new Object[]{activity}, 570911652, -570911651,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018186).substring(0, 1)
                    .length() - 825284832);
            int nextStep = listenerCounter + 123;
            listenerState = nextStep % 128;
            int nextParity = nextStep % 2;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
