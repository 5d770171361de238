/*
 * Runs injection for the splash activity in two stages. The constructor goes through invokeState
 * to register a context listener, and that listener, or an explicit inject() call, goes back
 * through invokeState to the injection step. invokeState picks a handler by the sum of key and
 * keyOffset, so the seed never changes the route. The injected flag lets a later injection call
 * skip the work, and the static debugCounter and stateCounter are handed between the handlers,
 * each reading the other's last value.
 */
package com.velberen.credittracker.ftux.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

public abstract class Hilt_FTUXSplashActivity extends BaseActivity {
    private static int debugCounter = 0;
    private static int stateCounter = 1;
    private boolean injected = false;

    // The expression equals key + keyOffset: 1 runs the injection step, anything else registers the listener.
    public static Object invokeState(Object[] args, int key, int keyOffset, int seed) {
        int notKey = ~key;
        int notOffset = ~keyOffset;
        int notSeed = ~seed;
        // Example: 1954655060 plus -1954655059 is 1 and selects injectActivity, while the
        // constructor's 322731797 and -322731797 sum to 0 and select injectSelf.
        return key * 69 + keyOffset * -67 + (~(key | keyOffset) | ~(notKey | notOffset | notSeed) | ~(seed | keyOffset)) * -68
                + ~(notKey | notSeed | keyOffset) * -68
                + (~(notOffset | notSeed) | notKey) * 68 != 1 ? injectSelf(args) : injectActivity(args);
    }

    Hilt_FTUXSplashActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
        Object[] args = new Object[]{this};
        // Context is not yet attached during construction, so this call only registers the
        // listener that triggers injection later.
        invokeState(args, 322731797, -322731797, System.identityHashCode(this));
    }

    private static Object injectSelf(Object[] args) {
        Hilt_FTUXSplashActivity activity = (Hilt_FTUXSplashActivity) args[0];
        int unused = 2 % 2;
        activity.addOnContextAvailableListener(new Hilt_FTUXSplashActivity$1(activity));
        int state = stateCounter;
        int combined = state | 0x67;
        // Works out to stateCounter plus 0x67: from 1 it gives 104, which is stored in
        // debugCounter.
        int next = (combined << 1) - (~(state & 0x67) & combined);
        debugCounter = next % 128;
        int parity = next % 2;
        return null;
    }

    private static Object injectActivity(Object[] args) {
        Hilt_FTUXSplashActivity activity = (Hilt_FTUXSplashActivity) args[0];
        int unused = 2 % 2;
        int counter = debugCounter;
        int doubled = (counter | 0x25) << 1;
        int negated = -(counter ^ 0x25);
        // Equals debugCounter plus 0x25: from 0 it gives 37, which is odd, so the plain injected
        // check runs.
        int next = (doubled & negated) + (negated | doubled);
        stateCounter = next % 128;
        skip: {
            if (next % 2 == 0) {
                boolean alreadyInjected = activity.injected;
                int trap = 92 / 0;
                if (!!alreadyInjected) {
                    break skip;
                }
            } else if (activity.injected) {
                break skip;
            }
            // Set before the component is fetched, so any later call leaves through break skip.
            activity.injected = true;
            FTUXSplashActivity_GeneratedInjector injector =
                    (FTUXSplashActivity_GeneratedInjector) activity.generatedComponent();
            Object target = UnsafeCasts.unsafeCast(activity);
            int state = stateCounter;
            int shared = state & 0x4d;
            // mixed works out to stateCounter plus 0x4d: from 37 it gives 114, which is even, so
            // the branch below is passed over.
            int sum = (state ^ 0x4d | shared) << 1;
            int diff = -((state | 0x4d) & ~shared);
            int mixed = (sum ^ diff) + ((diff & sum) << 1);
            debugCounter = mixed % 128;
            int parity = mixed % 2;
            FTUXSplashActivity splashActivity = (FTUXSplashActivity) target;
            if (parity != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
        int step = debugCounter + 84;
        // result equals step minus 1, so debugCounter 114 yields 197 and stateCounter 69.
        int result = ~step + (step << 1);
        stateCounter = result % 128;
        if (result % 2 == 0) {
            int trap = 2 / 0;
        }
        return null;
    }

    /**
     * Sum 1 sends this straight to injectActivity, and checked exceptions from the reflection pass
     * through rethrow undeclared.
     */
    @Override
    public final void inject() {
        try {
            invokeState(new Object[]{this}, 1954655060, -1954655059,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 335246340);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void addInjectionListener() {
        invokeState(new Object[]{this}, 322731797, -322731797, System.identityHashCode(this));
    }

    /**
     * The unchecked cast to the erased T throws the original throwable unchanged; the return type
     * only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
