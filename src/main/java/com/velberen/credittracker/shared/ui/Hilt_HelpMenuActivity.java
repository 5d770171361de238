/*
 * Adds one-time member injection to an activity built on BaseActivity, routed through the static
 * dispatch method. The constructor and registerInjectionListener call dispatch with one seed set
 * and inject() with another; dispatch combines the seeds into a sum and sends the activity in
 * args[0] either to inject(args) or to handleRetry(args). handleRetry registers
 * Hilt_HelpMenuActivity$1, whose callback calls dispatch again with inject()'s seeds once a
 * context exists. The static state and counter fields are shared by every instance of this class.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

abstract class Hilt_HelpMenuActivity extends BaseActivity {
    private static int state = 1;
    private static int counter;
    /**
     * Per-instance guard ensuring the generated injector runs at most once for each activity.
     */
    private boolean injected = false;

    // Opaque arithmetic on the seeds selects either injection or listener registration.
    public static Object dispatch(Object[] args, int seedA, int seedB, int seedC) {
        int notSeedA = ~seedA;
        int mixed = ~(~seedC | notSeedA | seedB) * 433 + (~(~seedB | seedC) | notSeedA) * -433;
        int expression = (~(seedA | seedB) | ~(seedC | notSeedA)) * 433;
        int sum = (seedA * -432) + (seedB * 434) + mixed + expression;
        // Only the comparison with 1 matters: exactly 1 registers the listener, and any other sum
        // injects.
        if (sum != 1) {
            return inject(args);
        }
        return handleRetry(args);
    }

    Hilt_HelpMenuActivity() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Requires a running application at construction time, since currentApplication is invoked
        // reflectively here.
        Class<?> threadClass = Class.forName("android.app.ActivityThread");
        Method createClass = threadClass.getMethod("currentApplication");
        Context  createdObj = (Context) createClass.invoke(null, null);
        // substring(6, 7) yields a length of 1 when the resource string has at least seven
        // characters and throws StringIndexOutOfBoundsException when it is shorter.
        int      andMethod  = createdObj.getApplicationContext()
                                        .getResources()
                                        .getString(2132020865)
                                        .substring(6, 7)
                                        .length();
        dispatch(new Object[]{ this }, 532177486, -532177485, andMethod - 390592920);
    }

    private static Object handleRetry(final Object[] args) {
        // args[0] must be a Hilt_HelpMenuActivity, or the cast throws ClassCastException.
        final Hilt_HelpMenuActivity that = (Hilt_HelpMenuActivity) args[0];
        that.addOnContextAvailableListener(new Hilt_HelpMenuActivity$1(that));
        state = (2 * (counter & 99) + (counter | 99) - (counter & 99)) % 128;
        if (state % 2 == 0) {
            Object obj = null;
            return obj.hashCode();
        }
        return null;
    }

    private static Object inject(final Object[] args) {
        Hilt_HelpMenuActivity that = (Hilt_HelpMenuActivity) args[0];
        int next = counter + 19;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (!that.injected) {
            // Set before the injector is called, so an injector that throws is not retried on a
            // later call.
            that.injected = true;
            HelpMenuActivity_GeneratedInjector injector =
                        (HelpMenuActivity_GeneratedInjector) that.generatedComponent();
            state = (2 * (counter | 117) - (~counter & 117 | counter & ~117)) % 128;
            // unsafeCast performs an unchecked cast from this base class to the injector's
            // parameter type.
            injector.injectHelpMenuActivity(UnsafeCasts.unsafeCast(that));
            state = (((counter ^ 69) + ((counter & 69) << 1)) % 128);
        }
        int expression = (state ^ 17) + ((state & 17) << 1);
        counter = expression % 128;
        return null;
    }

    @Override
    public final void inject() {
        try {
            final String packageName = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                .getApplicationContext()
                .getPackageName();
            dispatch(new Object[]{ this }, 1178669487, -1178669487, packageName.length() - 1522058736);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void registerInjectionListener() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Uses the same seeds and resource-derived argument as the constructor, reaching the same
        // dispatch branch.
        dispatch(new Object[]{ this }, 532177486, -532177485,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132020865).substring(6, 7)
                .length() - 390592920);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
