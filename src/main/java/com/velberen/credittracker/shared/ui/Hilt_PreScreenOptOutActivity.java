/*
 * Abstract activity base whose static dispatch uses an arithmetic test on three integers to either
 * register a context-available listener or run the injection step. The constructor and
 * requestInjection pass a fixed value, its negation and the identity hash, while inject() and the
 * listener pass another pair and a resource-derived code point. The injection step fetches the
 * generated component and casts it and the activity to their generated types while the instance
 * flag injected is false. Static stateCounter and stateSeed are counters advanced on each path and
 * shared by all instances.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

abstract class Hilt_PreScreenOptOutActivity extends BaseActivity {

    private boolean injected = false;

    private static int stateCounter = 0;

    private static int stateSeed = 1;

    Hilt_PreScreenOptOutActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super();
        Object[] envArgs = new Object[1];
        envArgs[0] = this;

        // Calculate dispatch parameters
        int hashCodeParam = 329112201;
        int identityCode = System.identityHashCode(this);
        // The first argument is the negation of the second, and the identity hash varies per
        // instance.
        dispatch(envArgs, -hashCodeParam, hashCodeParam, identityCode);
    }

    /**
     * A result other than 1 from the wrapping-int combination selects listenerSetup; exactly 1
     * selects inject.
     */
    public static Object dispatch(Object[] args, int flag1, int flag2, int id) {
        int com = ~flag1;
        int com2 = ~flag2;
        // Opaque selector: registers the context listener or performs the injection
        return flag1 * 284 + flag2 * -282 + (~(com | flag2) | ~(com | id)) * -283 + ~(flag1 | com2) * 283
                + ~(com | com2 | id) * 283 != 1
                ? listenerSetup(args) : inject(args);
    }

    private static Object listenerSetup(Object[] args) {
        Object contextObj = args[0];
        Hilt_PreScreenOptOutActivity self = (Hilt_PreScreenOptOutActivity) contextObj;
        int unused = 2 % 2;
        self.addOnContextAvailableListener(new Hilt_PreScreenOptOutActivity$1(self));

        int tempState = stateSeed;
        // xor plus twice the and is addition, so this is stateSeed + 0x41; from 1 it is 66.
        int denormal = (tempState ^ 0x41) + ((tempState & 0x41) << 1);
        stateCounter = denormal % 128;
        int parity = denormal % 2;
        return null;
    }

    private static Object inject(Object[] args) {
        Object contextObj = args[0];
        Hilt_PreScreenOptOutActivity self = (Hilt_PreScreenOptOutActivity) contextObj;
        int unused = 2 % 2;

        int tempState = stateSeed;
        int masked = tempState & 0x13;
        int combinedBits = tempState | 0x13;
        // masked & combinedBits is masked and combinedBits | masked is combinedBits, so denormal
        // is stateSeed + 0x13; from 1 it is 20.
        int denormal = (masked & combinedBits) + (combinedBits | masked);
        int counter = denormal % 128;
        stateCounter = counter;
        int parity = denormal % 2;

        if (!self.injected) {
            counter += 100;
            // -2 - ~x equals x - 1, so t is the earlier counter plus 99; from 20 this is 119,
            // stateSeed becomes 119, and an odd t sets injected to true while an even one sets it
            // false.
            int t = -2 - ~counter;
            stateSeed = t % 128;
            if (t % 2 == 0) {
                self.injected = false;
            } else {
                self.injected = true;
            }

            // The cast throws ClassCastException if the component does not implement the generated
            // injector type.
            Object injector = self.generatedComponent();
            PreScreenOptOutActivity_GeneratedInjector generatedInjector = (PreScreenOptOutActivity_GeneratedInjector) injector;

            int ts = stateSeed;
            int denormal2 = ts & 0x21;
            int denormal3 = -(-(ts ^ 0x21 | denormal2));
            // Sum identity again, adding 0x21 to stateSeed; from 119 that is 152, leaving
            // stateCounter at 24.
            int denormal4 = (denormal2 ^ denormal3) + ((denormal3 & denormal2) << 1);
            stateCounter = denormal4 % 128;
            int parity2 = denormal4 % 2;

            Object castObj = UnsafeCasts.unsafeCast(self);
            PreScreenOptOutActivity target = (PreScreenOptOutActivity) castObj;

            // Overwrites the stateCounter value set above with (stateSeed + 101) modulo 128, e.g.
            // 220 becomes 92.
            int adjusted = stateSeed + 101;
            stateCounter = adjusted % 128;
            if (adjusted % 2 != 0) {
                int unused2 = 4 / 5;
            }
        }

        int ts2 = stateSeed;
        // Uses a - ~b - 1 = a + b to add 0x6b to stateSeed; from 119 this gives 226, so
        // stateCounter ends at 98 and the parity test is false.
        int adjusted2 = (ts2 & ~0x6b | ~ts2 & 0x6b) - ~-(-((ts2 & 0x6b) << 1)) - 1;
        stateCounter = adjusted2 % 128;
        if (adjusted2 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Inherited injection hook; routes through dispatch with the same constants and
     * resource-derived code point as the listener.
     */
    @Override
    public final void inject() {
        try {
            Object ciObj = this;
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getMethod("currentApplication");
            Object application = method.invoke(null, new Object[0]);
            Context appContext = ((Context) application).getApplicationContext();
            String resource = appContext.getResources().getString(2132017770);
            int codePoint = resource.substring(104, 107).codePointAt(1);

            dispatch(new Object[]{ciObj}, 1005771316, -1005771315, codePoint + 1159598848);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same argument triple as the constructor's dispatch call.
     */
    private void requestInjection() {
        Object[] args = new Object[1];
        args[0] = this;

        dispatch(args, -329112201, 329112201, System.identityHashCode(this));
    }

    /**
     * Throws its argument unchanged without requiring a throws clause for checked types.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
