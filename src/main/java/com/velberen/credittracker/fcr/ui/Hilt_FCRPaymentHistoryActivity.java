/*
 * Base activity that sets up injection for the payment-history screen. Each entry point calls
 * dispatch with a key pair and the instance's identity hash as salt. dispatch routes to
 * performInjection, which injects once under the injected flag, or to registerListener, which adds
 * the context listener. The shared static counters carry their values from one call to the next.
 */
package com.velberen.credittracker.fcr.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_FCRPaymentHistoryActivity extends BaseActivity {
    // Counters that only feed the opaque branch checks.
    private static int opaqueCounter = 1;
    private static int opaqueState;
    private boolean injected = false;

    @Override
    public final void inject() {
        // The identity-hash salt can differ between instances. inject() and the listener use this
        // key pair, while the constructor and initInjection use another.
        dispatch(new Object[]{this}, -14063817, 14063817, System.identityHashCode(this));
    }

    Hilt_FCRPaymentHistoryActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
        dispatch(new Object[]{this}, -141655557, 141655558, System.identityHashCode(this));
    }

    // Picks the injection or the listener registration step through an opaque predicate on the keys.
    public static Object dispatch(Object[] args, int key, int mask, int salt) {
        int notMask = ~mask;
        int inverted = notMask | ~salt;
        int combined = mask | key;
        int excluded = ~(salt | combined);
        // Any value other than 1 runs performInjection, and exactly 1 runs registerListener.
        return key * 253 + mask * 253 + (~(~key | notMask) | ~inverted | excluded) * -252 + combined * -252 + (~(key | inverted) | excluded) * 252 != 1
                ? performInjection(args) : registerListener(args);
    }

    private static Object registerListener(Object[] args) {
        Hilt_FCRPaymentHistoryActivity activity = (Hilt_FCRPaymentHistoryActivity) args[0];
        int zero = 2 % 2;
        activity.addOnContextAvailableListener(new Hilt_FCRPaymentHistoryActivity$1(activity));
        // From the default counter 1, next is 74 and even, so there is no ArithmeticException.
        // performInjection changes opaqueCounter, so later calls see other values here.
        int next = opaqueCounter + 73;
        opaqueState = next % 128;
        if (next % 2 != 0) {
            int trap = 14 / 0;
        }
        return null;
    }

    private static Object performInjection(Object[] args) {
        Hilt_FCRPaymentHistoryActivity activity = (Hilt_FCRPaymentHistoryActivity) args[0];
        int zero = 2 % 2;
        int counter = opaqueCounter;
        int masked = counter & 7;
        // This equals counter + 7. From counter 1, next is 8 and even, so the injected check runs.
        int next = masked + (counter ^ 7 | masked);
        int state = next % 128;
        opaqueState = state;
        if (next % 2 != 0) {
            boolean alreadyInjected = activity.injected;
            ((Object) null).hashCode();
            throw null;
        }
        if (!activity.injected) {
            int flagMask = state & 0x79;
            int xored = (state | 0x79) & ~flagMask;
            int carry = -(-(flagMask << 1));
            int sum = (xored ^ carry) + ((xored & carry) << 1);
            opaqueCounter = sum % 128;
            // Both parities set injected, so the flag is always set before the component lookup.
            if (sum % 2 == 0) {
                activity.injected = true;
            } else {
                activity.injected = true;
            }
            FCRPaymentHistoryActivity_GeneratedInjector injector = (FCRPaymentHistoryActivity_GeneratedInjector) activity.generatedComponent();
            FCRPaymentHistoryActivity target = (FCRPaymentHistoryActivity) UnsafeCasts.unsafeCast(activity);
            int counterAfter = opaqueCounter;
            int total = ((counterAfter ^ 0x1d | counterAfter & 0x1d) << 1) - ~-(~counterAfter & 0x1d | counterAfter & ~0x1d) - 1;
            opaqueState = total % 128;
            int totalParity = total % 2;
        }
        int finalState = opaqueState;
        int widened = finalState | 5;
        // This equals finalState + 5. After a first injection from the defaults, the state is 30
        // and finalSum is 35, which is stored in opaqueCounter and not tested.
        int finalSum = (widened << 1) - (~(finalState & 5) & widened);
        opaqueCounter = finalSum % 128;
        int finalParity = finalSum % 2;
        return null;
    }

    private void initInjection() {
        dispatch(new Object[]{this}, -141655557, 141655558, System.identityHashCode(this));
    }
}
