/*
 * Base for AlertDetailsActivity that wires up one-time dependency injection through a single
 * static dispatch. The constructor routes to registerContextListener, which registers a listener
 * that later calls back into dispatch. Both that callback and inject() route to handleRetry, which
 * uses the injected flag so its block runs once per instance and obtains the generated component.
 * Static counters kept modulo 128 are stepped along each route.
 */
package com.velberen.credittracker.alert.ui;

import com.velberen.credittracker.R;
import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_AlertDetailsActivity extends BaseActivity {
    private static int marker = 1;
    private static int parity;
    /**
     * Only handleRetry sets this, to true, and nothing shown resets it, so its guarded block runs
     * at most once per instance.
     */
    private boolean injected = false;

    // Routes to registerContextListener when i + i1 == 1, otherwise to handleRetry; i2 does not affect the choice.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        int i3 = ~i;
        int i4 = ~i1;
        return i * -661 + i1 * -661 + (~i2 | ~(i3 | i4)) * 1324 + (~(i2 | i1) | ~(i | i2)) * -1324
                + (~(i | i4) | ~(i1 | i3)) * 662 != 1 ? handleRetry(os) : registerContextListener(os);
    }

    Hilt_AlertDetailsActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
        Object[] os = new Object[1];
        os[0] = this;
        // The first two arguments sum to 1, so this reaches registerContextListener. The fourth is
        // read from targetSdkVersion via reflection on ActivityThread.currentApplication, whose
        // failures surface as the declared checked exceptions.
        dispatch(os, 960676181, -960676180,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0])
                .invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 1553917033);
    }

    private static Object registerContextListener(Object[] os) {
        Hilt_AlertDetailsActivity activity = (Hilt_AlertDetailsActivity) os[0];
        int i = 2 % 2;
        activity.addOnContextAvailableListener(new Hilt_AlertDetailsActivity$1(activity));
        int i1 = marker;
        int i2 = i1 & 9;
        int i3 = (i1 ^ 9 | i2) << 1;
        int i4 = -((i1 | 9) & ~i2);
        // i5 is marker plus 9; from the starting 1 parity becomes 10, which is even, so the method
        // returns.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        parity = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object handleRetry(Object[] os) {
        Hilt_AlertDetailsActivity activity = (Hilt_AlertDetailsActivity) os[0];
        int i = 2 % 2;
        // On a first call with marker at 1, i1 is 74 and parity is 74.
        int i1 = marker + 73;
        int i2 = i1 % 128;
        parity = i2;
        int i3 = i1 % 2;
        if (!activity.injected) {
            int i4 = i2 & 0x11;
            int i5 = -(-(i2 | 0x11));
            int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
            marker = i6 % 128;
            int i7 = i6 % 2;
            activity.injected = true;
            // The component is cast to the generated injector interface, and the activity is cast
            // to AlertDetailsActivity through UnsafeCasts.
            AlertDetailsActivity_GeneratedInjector injector = (AlertDetailsActivity_GeneratedInjector) activity.generatedComponent();
            Object cast = UnsafeCasts.unsafeCast(activity);
            int i8 = marker;
            int i9 = ((i8 | 0x23) << 1) - (i8 ^ 0x23);
            parity = i9 % 128;
            int i10 = i9 % 2;
            AlertDetailsActivity injectTarget = (AlertDetailsActivity) cast;
            int i11 = i8 + 81;
            parity = i11 % 128;
            int i12 = i11 % 2;
        }
        int i4 = marker;
        int i5 = (i4 ^ 0x75 | i4 & 0x75) << 1;
        int i6 = -(~i4 & 0x75 | i4 & ~0x75);
        // i7 is marker plus 0x75; after a first injection marker is 91, so i7 is 208 and parity
        // becomes 80.
        int i7 = (i5 & i6) + (i6 | i5);
        parity = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 62 / 0;
        }
        return null;
    }

    @Override
    public final void inject() {
        try {
            // These arguments sum to 0, so dispatch goes to handleRetry. The resource lookup runs
            // first, and any failure in it is rethrown unchecked.
            dispatch(new Object[]{this}, -1131095523, 1131095523,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0])
                    .invoke(null, new Object[0])).getApplicationContext().getResources().getString(R.string.a11y_title)
                    .substring(1, 3).codePointAt(1) + 1676490145);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void attachContextListener() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // These arguments take the same route as the constructor's call, registering another
        // context listener.
        dispatch(new Object[]{this}, 960676181, -960676180,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0])
                .invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 1553917033);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
