/*
 * Base activity that sets up injection for the definitions screen. Each entry point sends the
 * instance through dispatch, which chooses injectSafely, which registers the context listener, or
 * performInjection, which injects once per instance. The constructor and initInjection use one key
 * pair, while inject() and the listener use another. The salt is read through the reflectively
 * obtained current Application.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_FCRDefinitionsActivity extends BaseActivity {
    // Counters that only feed the opaque branch checks.
    private static int opaqueState;
    private static int opaqueCounter = 1;
    /**
     * Ensures the component lookup and cast run at most once per instance.
     */
    private boolean injected = false;

    @Override
    public final void inject() {
        try {
            // The salt is the target SDK version plus a constant. Reflection errors are rethrown
            // through the catch without wrapping.
            dispatch(new Object[]{this}, 1193344127, -1193344126,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 764757452);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    Hilt_FCRDefinitionsActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
        // The salt uses the length of the first two characters of a string resource, so a resource
        // string shorter than two characters makes substring throw during construction.
        dispatch(new Object[]{this}, 746892954, -746892954,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018913).substring(0, 2)
                .length() - 1785714835);
    }

    // Picks the listener registration or the injection step through an opaque predicate on the keys.
    public static Object dispatch(Object[] args, int key, int mask, int salt) {
        int notKey = ~key;
        int notSalt = ~salt;
        // An expression result of exactly 1 runs performInjection, and any other result runs
        // injectSafely. args[0] must be a Hilt_FCRDefinitionsActivity.
        return key * 302 + mask * 603 + (~(notKey | notSalt) | mask) * -602 + (~(key | notSalt | mask) | (~(salt | notKey) | ~(~mask | notKey))) * -301
                + ~(notSalt | mask) * 301 != 1 ? injectSafely(args) : performInjection(args);
    }

    private static Object injectSafely(Object[] args) {
        Hilt_FCRDefinitionsActivity activity = (Hilt_FCRDefinitionsActivity) args[0];
        int zero = 2 % 2;
        activity.addOnContextAvailableListener(new Hilt_FCRDefinitionsActivity$1(activity));
        int counter = opaqueCounter;
        // opaqueCounter is never assigned in this class and stays 1, so next is 1 + 9 = 10. That
        // is even, and the method returns null.
        int next = (counter & 9) + (counter | 9);
        opaqueState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object performInjection(Object[] args) {
        Hilt_FCRDefinitionsActivity activity = (Hilt_FCRDefinitionsActivity) args[0];
        int zero = 2 % 2;
        // With opaqueCounter fixed at 1, next is 8 and even, so this block is skipped and the
        // injected check runs.
        int next = opaqueCounter + 7;
        opaqueState = next % 128;
        if (next % 2 != 0) {
            boolean alreadyInjected = activity.injected;
            ((Object) null).hashCode();
            throw null;
        }
        if (!activity.injected) {
            // Marked before the lookup, so a second call skips this block even if the lookup
            // throws.
            activity.injected = true;
            FCRDefinitionsActivity_GeneratedInjector injector = (FCRDefinitionsActivity_GeneratedInjector) activity.generatedComponent();
            Object target = UnsafeCasts.unsafeCast(activity);
            int counter = opaqueCounter;
            // From counter 1, the two sums are 22 and then 28, which leaves opaqueState at 28.
            // Neither parity is tested.
            int sum = (counter & ~0x15 | ~counter & 0x15) + ((counter & 0x15) << 1);
            opaqueState = sum % 128;
            int sumParity = sum % 2;
            FCRDefinitionsActivity definitionsActivity = (FCRDefinitionsActivity) target;
            int masked = counter & 0x1b;
            int total = ((counter | 0x1b) & ~masked) + (masked << 1);
            opaqueState = total % 128;
            int totalParity = total % 2;
        }
        // finalMasked is 1 and finalMerged is 51, so finalSum is 52. That is even, and the method
        // returns null.
        int finalCounter = opaqueCounter;
        int finalMasked = finalCounter & 0x33;
        int finalMerged = finalCounter ^ 0x33 | finalMasked;
        int finalSum = (finalMasked ^ finalMerged) + ((finalMerged & finalMasked) << 1);
        opaqueState = finalSum % 128;
        if (finalSum % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private void initInjection() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        dispatch(new Object[]{this}, 746892954, -746892954,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018913).substring(0, 2)
                .length() - 1785714835);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
