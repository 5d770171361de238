/*
 * Abstract activity base that routes its constructor and inject() through one static dispatch
 * method, which either registers a context-available listener or runs one-time injection. The
 * listener later calls dispatch again with the same arguments inject() uses, so injection waits
 * until a context exists. Injection is guarded by the per-instance injected flag. Every path
 * passes a one-element array holding the activity, and the static counters are shared by all
 * instances.
 */
package com.velberen.credittracker.educationalcontent.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

public abstract class Hilt_EducationalVideoViewActivity extends BaseActivity {

    private static int stackState = 1;
    /**
     * Read as the seed for each helper's arithmetic.
     */
    private static int frameCounter = 0;
    /**
     * Set to true before the component is fetched, so later injection attempts on this instance
     * skip that work.
     */
    private boolean injected = false;

    // The computed key selects either listener registration or injection.
    public static Object dispatch(Object[] args, int init, int phase, int b) {
        int notPhase = ~phase;
        int notB = ~b;
        // Int arithmetic wraps on overflow; for example, with init, phase and b all 0 the terms
        // are 0, 0, 0, 45 and -45, summing to 0, which is not 1, so the listener path runs.
        return init * 46 + phase * 46 + (~(notPhase | notB) | init) * -90 + (~(phase | init) | ~(notPhase | b)) * -45
                + (~(init | notB) | (~(~init | b) | notPhase)) * 45 != 1 ? registerContextListener(args) : injectIfNeeded(args);
    }

    Hilt_EducationalVideoViewActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
        Object[] args = new Object[1];
        args[0] = this;
        // The third argument is computed at runtime from a resource string of the current
        // application, reached through ActivityThread by reflection, so an application must
        // already exist; reflection failures surface as the declared checked exceptions.
        dispatch(args, 1996261402, -1996261402,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018849).substring(115, 120)
                .codePointAt(1) + 1820840098);
    }

    private static Object registerContextListener(Object[] args) {
        Hilt_EducationalVideoViewActivity holder = (Hilt_EducationalVideoViewActivity) args[0];
        int stackOpTemp = 2 % 2;
        holder.addOnContextAvailableListener(new OnContextAvailableListener() {

            private static int frameCounter0 = 0;
            private static int stackState0 = 1;

            @Override
            public void onContextAvailable(Context context) {
                try {
                    int stackOpTemp0 = 2 % 2;
                    // With frameCounter0 at 0, masked is 0, mixed is 97 and next is 194 minus 97,
                    // which is 97.
                    int counter = frameCounter0;
                    int masked = counter & 0x61;
                    int mixed = counter ^ 0x61 | masked;
                    int next = ((masked | mixed) << 1) - (mixed ^ masked);
                    stackState0 = next % 128;
                    int parity = next % 2;
                    // Same arguments as inject(), so injection happens once a context is
                    // available.
                    Hilt_EducationalVideoViewActivity.dispatch(new Object[]{holder}, 829473350,
                            -829473349,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132017269).substring(4, 5)
                            .length() - 328084554);
                    int state = stackState0;
                    int low = state & 0x1f;
                    // Continuing the example, state 97 gives low 1 and high 127, their sum is 128,
                    // and frameCounter0 returns to 0.
                    int high = -(-(state | 0x1f));
                    int sum = (low & high) + (high | low);
                    frameCounter0 = sum % 128;
                    int sumParity = sum % 2;
                } catch (Throwable e) {
                    // Passes reflection's checked exceptions through unchanged, because
                    // onContextAvailable cannot declare them.
                    throw rethrow(e);
                }
            }
        });
        int counter = frameCounter;
        int next = (counter & 0x32) + (counter | 0x32) - 1;
        stackState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object injectIfNeeded(Object[] args) {
        Hilt_EducationalVideoViewActivity holder = (Hilt_EducationalVideoViewActivity) args[0];
        int stackOpTemp = 2 % 2;
        int counter = frameCounter;
        int next = counter + 11;
        stackState = next % 128;
        if (next % 2 == 0) {
            boolean alreadyInjected = holder.injected;
            ((Object) null).hashCode();
            throw null;
        }
        if (!holder.injected) {
            // With counter 0 this is 73, and both branches set the flag the same way.
            int mixed = (counter ^ 0x49) + ((counter & 0x49) << 1);
            stackState = mixed % 128;
            if (mixed % 2 == 0) {
                holder.injected = true;
            } else {
                holder.injected = true;
            }
            // An unchecked cast: a ClassCastException follows if the component does not implement
            // the injector interface.
            EducationalVideoViewActivity_GeneratedInjector injector = (EducationalVideoViewActivity_GeneratedInjector) holder.generatedComponent();
            // Casts this instance to the concrete subclass without a runtime check.
            EducationalVideoViewActivity activity = (EducationalVideoViewActivity) UnsafeCasts.unsafeCast(holder);
            int current = frameCounter;
            int sum = (current & 0x47) + (current | 0x47);
            stackState = sum % 128;
            int parity = sum % 2;
        }
        int current = frameCounter;
        int low = current & 0x1d;
        // With current 0, low is 0 and result is 29 minus -1 minus 1, which is 29, so the method
        // returns null.
        int result = ((current | 0x1d) & ~low) - ~-(-(low << 1)) - 1;
        stackState = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public final void inject() {
        try {
            dispatch(new Object[]{this}, 829473350, -829473349,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017269).substring(4, 5)
                    .length() - 328084554);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Passes the same arguments as the constructor, so it follows the listener-registration path.
     */
    private void initHiltInternal()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, 1996261402, -1996261402,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018849).substring(115, 120)
                .codePointAt(1) + 1820840098);
    }

    /**
     * The type parameter is inferred as RuntimeException at call sites, so checked exceptions
     * escape undeclared; the return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
