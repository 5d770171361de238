/*
 * Performs one-time field injection for the sign-up activity. The constructor routes through
 * dispatch to registerContextListener, which attaches a Hilt_SignUpActivity$1 listener. That
 * listener, like inject(), later routes to injectIfNeeded. The injected flag turns repeated
 * injection calls into no-ops, and two static counters are advanced arithmetically on each path.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_SignUpActivity extends BaseActivity {
    private static int dispatchState = 1;
    private static int dispatchCounter;
    /**
     * It is set before the component is fetched, so a second call from inject() or the listener
     * skips the block.
     */
    private boolean injected = false;

    // The selector reduces to first + second: 1 runs the injection, anything else registers the listener.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notFirst = ~first;
        int notSecond = ~second;
        return first * -947 + second * 949 + (~(notSecond | third) | notFirst) * -948
                + ~(~third | (notFirst | notSecond)) * -948 + (first | notSecond) * 948 != 1
                ? registerContextListener(args) : injectIfNeeded(args);
    }

    /**
     * Keys -201976882 and 201976882 sum to 0, so construction always registers the context
     * listener, but the resource lookup must still succeed.
     */
    Hilt_SignUpActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object[] args = new Object[1];
        args[0] = this;
        // The last key is derived from a character of a string resource.
        Hilt_SignUpActivity.dispatch(args, -201976882, 201976882, ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2132020703).substring(0, 2).codePointAt(1) - 381283523);
    }

    private static Object registerContextListener(Object[] args) {
        Hilt_SignUpActivity activity = (Hilt_SignUpActivity) args[0];
        int zero = 2 % 2;
        // The listener keeps a reference to this activity and later calls dispatch with keys
        // summing to 1.
        activity.addOnContextAvailableListener(new Hilt_SignUpActivity$1(activity));
        int counter = dispatchCounter;
        int flipped = counter & ~0x5f | ~counter & 0x5f;
        int carry = -(-((counter & 0x5f) << 1));
        // Works out to counter + 0x5f; from the initial 0 this is 95, so dispatchState becomes 95.
        int sum = ((flipped | carry) << 1) - (carry ^ flipped);
        dispatchState = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object injectIfNeeded(Object[] args) {
        Hilt_SignUpActivity activity = (Hilt_SignUpActivity) args[0];
        int zero = 2 % 2;
        int counter = dispatchCounter;
        int overlap = counter & 0x69;
        // Equals counter + 0x69, so a counter of 0 gives state 105.
        int sum = overlap + (counter ^ 0x69 | overlap);
        int state = sum % 128;
        dispatchState = state;
        int parity = sum % 2;
        if (!activity.injected) {
            int next = (state & 0xf) + (state | 0xf);
            dispatchCounter = next % 128;
            int nextParity = next % 2;
            activity.injected = true;
            // A component that does not implement the injector interface throws ClassCastException
            // here, after the flag is already set.
            SignUpActivity_GeneratedInjector injector = (SignUpActivity_GeneratedInjector) activity.generatedComponent();
            int current = dispatchCounter;
            int doubled = (current ^ 0x6b | current & 0x6b) << 1;
            int negated = -(~current & 0x6b | current & ~0x6b);
            int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
            dispatchState = mixed % 128;
            int mixedParity = mixed % 2;
            SignUpActivity signUpActivity = (SignUpActivity) UnsafeCasts.unsafeCast(activity);
            int latest = dispatchState;
            int step = ((latest | 9) << 1) - (latest ^ 9);
            dispatchCounter = step % 128;
            int stepParity = step % 2;
        }
        int tail = dispatchCounter;
        int tailOverlap = tail & 0x1d;
        int tailSum = -(-(tail ^ 0x1d | tailOverlap));
        // Equals tail + 0x1d, and this runs whether or not injection happened.
        int total = (tailOverlap & tailSum) + (tailSum | tailOverlap);
        dispatchState = total % 128;
        int totalParity = total % 2;
        return null;
    }

    @Override
    protected final void inject() {
        try {
            // Keys sum to 1, selecting injectIfNeeded directly rather than waiting for the context
            // callback.
            Hilt_SignUpActivity.dispatch(new Object[]{this}, -1151942096, 1151942097, ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2132019135).substring(5, 6).codePointAt(0) - 1877003354);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private void registerInjectListener() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Same keys as the constructor, so each call attaches one more context listener.
        Hilt_SignUpActivity.dispatch(new Object[]{this}, -201976882, 201976882, ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2132020703).substring(0, 2).codePointAt(1) - 381283523);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The unchecked cast lets a checked throwable escape a method that does not declare it,
        // rethrown as the same object.
        throw (T) throwable;
    }

}
