/*
 * Base activity that injects its dependencies at most once per instance, with dispatch choosing
 * between registering a context listener and fetching the generated component. The constructor and
 * injectSelf pass one key pair plus the object's identity hash. The inject method and the listener
 * pass another key pair plus a value taken from the package-name length. Dispatch mixes the three
 * keys and calls injectActivity only when the result is exactly 1. The injected flag is shared by
 * every path, so the component lookup is not repeated.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

abstract class Hilt_FCRAccountsBalancesActivity extends BaseActivity {
    /**
     * Set before the component is fetched, so later or re-entrant calls skip the lookup.
     */
    private boolean injected = false;
    private static int parity = 0;
    private static int seed = 1;

    // Registers the context listener when the mixed key evaluates to 1, otherwise injects the component.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int notI = ~i;
        int mask = ~(~i3 | notI);
        // Int arithmetic here wraps on overflow, and any result other than exactly 1 goes to
        // injectComponent.
        return i * -337 + i2 * 339 + (~(~i2 | i) | mask | ~(i | i3)) * -338 + ~(notI | i2) * 338
                + (~(i | i2 | i3) | mask) * 338 != 1 ? injectComponent(objArr) : injectActivity(objArr);
    }

    private static Object injectActivity(Object... objArr) {
        Hilt_FCRAccountsBalancesActivity hilt_FCRAccountsBalancesActivity = (Hilt_FCRAccountsBalancesActivity) objArr[0];
        // The new listener keeps this activity and calls dispatch again once a context is
        // available.
        hilt_FCRAccountsBalancesActivity.addOnContextAvailableListener(new Hilt_FCRAccountsBalancesActivity$1(hilt_FCRAccountsBalancesActivity));
        int i = seed;
        int i2 = i & 0x53;
        int i3 = i2 + (i ^ 0x53 | i2);
        parity = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    private static Object injectComponent(Object... objArr) {
        Hilt_FCRAccountsBalancesActivity hilt_FCRAccountsBalancesActivity = (Hilt_FCRAccountsBalancesActivity) objArr[0];
        int i = seed;
        int i2 = ((i | 3) << 1) - (i ^ 3);
        parity = i2 % 128;
        if (i2 % 2 != 0) {
            boolean wasInjected = hilt_FCRAccountsBalancesActivity.injected;
            throw null;
        }
        // Only the first call gets past this check, and later calls go straight to the counter
        // update.
        if (!hilt_FCRAccountsBalancesActivity.injected) {
            hilt_FCRAccountsBalancesActivity.injected = true;
            // The cast throws ClassCastException unless the returned component implements
            // FCRAccountsBalancesActivity_GeneratedInjector.
            FCRAccountsBalancesActivity_GeneratedInjector injector = (FCRAccountsBalancesActivity_GeneratedInjector) hilt_FCRAccountsBalancesActivity.generatedComponent();
            int i3 = seed;
            int i4 = i3 & 0x4d;
            int i5 = -(-(i3 ^ 0x4d | i4));
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
            parity = i6 % 128;
            int i7 = i6 % 2;
            FCRAccountsBalancesActivity activity = (FCRAccountsBalancesActivity) UnsafeCasts.unsafeCast(hilt_FCRAccountsBalancesActivity);
            if (i7 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
        }
        int i3 = parity;
        int i4 = (i3 ^ 0x2d) - ~-(-((i3 & 0x2d) << 1)) - 1;
        seed = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }

    private void injectSelf() {
        // The identity hash becomes the third key, so the key can differ from one instance to
        // another.
        int length = System.identityHashCode(this);
        dispatch(new Object[]{this}, 1387864503, -1387864502, length);
    }

    /**
     * Dispatches during construction, before any context exists, with the same key pair as
     * injectSelf.
     */
    Hilt_FCRAccountsBalancesActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int length = System.identityHashCode(this);
        dispatch(new Object[]{this}, 1387864503, -1387864502, length);
    }

    @Override
    public final void inject() {
        try {
            // The running Application is found reflectively, and any failure propagates unchecked
            // through rethrow.
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method method = cls.getMethod("currentApplication");
            Context context = (Context) method.invoke(null, null);
            Context applicationContext = context.getApplicationContext();
            String packageName = applicationContext.getPackageName();
            int length = packageName.length();
            int i = -586325076;
            // For a 20-character package name the key is 20 - 586325076 = -586325056.
            int i2 = length + i;
            dispatch(new Object[]{this}, -1388620161, 1388620161, i2);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The same unchecked rethrow as in the listener class; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
