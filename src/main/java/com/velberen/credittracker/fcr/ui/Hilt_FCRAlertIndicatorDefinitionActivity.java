/*
 * Base activity that sets up dependency injection for the alert-indicator screen through a single
 * static dispatch. The constructor, initInjection, inject() and the context listener each call
 * dispatch with a key pair and a salt computed at runtime. dispatch evaluates an integer
 * expression on these and runs either handleRetry, which registers the context listener, or
 * registerListener, which injects once per instance under the injected flag. Two static counters
 * change on each path, and their parity selects branches that end in an exception.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_FCRAlertIndicatorDefinitionActivity extends BaseActivity {
    // Counters that only feed the opaque branch checks.
    private static int opaqueCounter = 1;
    private static int opaqueState;
    /**
     * Per-instance guard that lets the injection block run at most once. It is set before the
     * component is fetched.
     */
    private boolean injected = false;

    @Override
    public final void inject() {
        try {
            // The salt is the app's target SDK version plus a constant, read through the current
            // Application obtained by reflection. Reflection failures reach the catch and are
            // rethrown unwrapped.
            dispatch(new Object[]{this}, -1025774528, 1025774529,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1417525598);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    Hilt_FCRAlertIndicatorDefinitionActivity() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        super();
        // Uses a different key pair from inject(). The salt comes from one character of a string
        // resource, so a resource string shorter than 216 characters throws
        // StringIndexOutOfBoundsException during construction.
        dispatch(new Object[]{this}, -2104412251, 2104412251,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132020284).substring(209, 216)
                .codePointAt(3) + 1628561538);
    }

    // Picks the listener registration or the injection step through an opaque predicate on the keys.
    public static Object dispatch(Object[] args, int key, int mask, int salt) {
        int notKey = ~key;
        int mixed = ~(notKey | salt) | ~(~mask | notKey);
        // Only the comparison with 1 decides the route: exactly 1 runs registerListener and any
        // other value runs handleRetry. args[0] must be the activity.
        return key * -495 + mask * -495 + mixed * 992 + (~(key | ~salt | mask) | mixed) * -496 + (mask | salt) * 496 != 1
                ? handleRetry(args) : registerListener(args);
    }

    private static Object handleRetry(Object[] args) {
        Hilt_FCRAlertIndicatorDefinitionActivity activity = (Hilt_FCRAlertIndicatorDefinitionActivity) args[0];
        int zero = 2 % 2;
        activity.addOnContextAvailableListener(new Hilt_FCRAlertIndicatorDefinitionActivity$1(activity));
        int state = opaqueState;
        // From opaqueState 0, widened is 51, doubled is 102 and negated is -51, so next is 51.
        // That value is odd, so the method returns null instead of throwing.
        int widened = state | 0x33;
        int doubled = widened << 1;
        int negated = -(~(state & 0x33) & widened);
        int next = (doubled & negated) + (negated | doubled);
        opaqueCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object registerListener(Object[] args) {
        Hilt_FCRAlertIndicatorDefinitionActivity activity = (Hilt_FCRAlertIndicatorDefinitionActivity) args[0];
        int zero = 2 % 2;
        int state = opaqueState;
        int xored = state & ~0x4d | ~state & 0x4d;
        int carry = (state & 0x4d) << 1;
        int next = (xored & carry) + (carry | xored);
        int counter = next % 128;
        opaqueCounter = counter;
        int parity = next % 2;
        // injected is set before the component lookup, so later calls skip this block even if that
        // lookup throws.
        if (!activity.injected) {
            int masked = counter & 0x2b;
            int merged = counter ^ 0x2b | masked;
            int sum = (masked ^ merged) + ((merged & masked) << 1);
            opaqueState = sum % 128;
            int sumParity = sum % 2;
            activity.injected = true;
            // The component must implement the generated injector interface, or this cast throws
            // ClassCastException.
            FCRAlertIndicatorDefinitionActivity_GeneratedInjector injector = (FCRAlertIndicatorDefinitionActivity_GeneratedInjector) activity.generatedComponent();
            int stateAfter = opaqueState;
            int xoredAfter = stateAfter ^ 0x17;
            int carryAfter = (stateAfter & 0x17) << 1;
            int total = (xoredAfter ^ carryAfter) + ((carryAfter & xoredAfter) << 1);
            opaqueCounter = total % 128;
            int totalParity = total % 2;
            // This cast succeeds only if the runtime instance is the concrete
            // FCRAlertIndicatorDefinitionActivity subclass.
            FCRAlertIndicatorDefinitionActivity target = (FCRAlertIndicatorDefinitionActivity) UnsafeCasts.unsafeCast(activity);
            int counterAfter = opaqueCounter;
            int result = (counterAfter & 0x52) + (counterAfter | 0x52) - 1;
            opaqueState = result % 128;
            int resultParity = result % 2;
        }
        // On a first call with the counters at their defaults, injection leaves opaqueCounter at
        // 15, so finalSum is 15 + 17 = 32. That is even and the method returns null; an odd sum
        // ends in ArithmeticException.
        int finalCounter = opaqueCounter;
        int finalXored = finalCounter & ~0x11 | ~finalCounter & 0x11;
        int finalCarry = (finalCounter & 0x11) << 1;
        int finalSum = (finalXored & finalCarry) + (finalCarry | finalXored);
        opaqueState = finalSum % 128;
        if (finalSum % 2 != 0) {
            int trap = 57 / 0;
        }
        return null;
    }

    private void initInjection() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        dispatch(new Object[]{this}, -2104412251, 2104412251,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132020284).substring(209, 216)
                .codePointAt(3) + 1628561538);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
