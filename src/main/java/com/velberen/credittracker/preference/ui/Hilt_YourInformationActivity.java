/*
 * Base activity that gives its subclass its injected members, at most once per instance, through
 * the generated component. The constructor, inject() and registerInjectionListener all build a
 * one-element array holding this activity and pass it to dispatch. Their fourth argument is read
 * at run time from the current application, found by reflection on ActivityThread. dispatch then
 * either registers an InjectOnContextAvailableListener or runs injectActivity. Two static counters
 * are rewritten on each of these passes.
 */
package com.velberen.credittracker.preference.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

public abstract class Hilt_YourInformationActivity extends BaseActivity {
    private static int sequenceNumber;
    private static int stateCounter = 1;
    /**
     * Set before the component call, so a later inject() or listener callback on the same instance
     * skips injection.
     */
    private boolean injected = false;

    // Picks listener registration or injection from the combined arguments.
    public static Object dispatch(Object[] objArr, int i2, int i3, int i4) {
        int notI3 = ~i3;
        int notI4 = ~i4;
        int mixed = ~(notI4 | i2);
        // Only when the whole expression equals exactly 1 is the listener registered; any other
        // value falls through to injection, and both paths return null.
        if (i2 * -711 + i3 * 713 + (~(notI3 | i2) | mixed) * -712 + (~(i2 | i3 | i4) | ~(notI3 | notI4 | i2)) * -712 + (notI3 | mixed) * 712 == 1) {
            addContextListener(objArr);
            return null;
        }
        injectActivity(objArr);
        return null;
    }

    Hilt_YourInformationActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super();
        // The fourth argument is the code point at index 22 of the package name minus a constant;
        // a package name shorter than 23 characters makes codePointAt throw from the constructor.
        int identifier = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(22) - 1680572062;
        Object[] args = new Object[1];
        args[0] = this;
        dispatch(args, -1329259273, 1329259274, identifier);
    }

    private static Object addContextListener(Object[] argsArray) {
        Hilt_YourInformationActivity activity = (Hilt_YourInformationActivity) argsArray[0];
        int i = (2 ^ 2) << 1;
        // The listener keeps this activity and calls dispatch again once a context becomes
        // available.
        activity.addOnContextAvailableListener(new InjectOnContextAvailableListener(activity));
        int i2 = sequenceNumber + 47;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    private static Object injectActivity(Object[] argsArray) {
        Hilt_YourInformationActivity activity = (Hilt_YourInformationActivity) argsArray[0];
        int i = 2 % 2;
        int i2 = sequenceNumber;
        int i3 = ((i2 | 103) << 1) - (((~i2) & 103) | (i2 & (~103)));
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        if (!activity.injected) {
            int i5 = stateCounter;
            int i6 = ((i5 | 125) << 1) - ((~i5) & 125 | i5 & (-126));
            sequenceNumber = i6 % 128;
            int i7 = i6 % 2;
            activity.injected = true;
            // The component must implement the injector interface for YourInformationActivity, or
            // this cast throws ClassCastException.
            YourInformationActivity_GeneratedInjector injector = (YourInformationActivity_GeneratedInjector) activity.generatedComponent();
            int i8 = stateCounter;
            int i9 = ((i8 | 125) << 1) - ((~i8) & 125 | i8 & (-126));
            sequenceNumber = i9 % 128;
            int i10 = i9 % 2;
            // Passes the base-typed activity to the injector as the concrete subclass through an
            // unchecked cast.
            YourInformationActivity target = (YourInformationActivity) UnsafeCasts.unsafeCast(activity);
            if (i10 != 0) {
                injector.injectYourInformationActivity(target);
                int i11 = 43 / 0;
            } else {
                injector.injectYourInformationActivity(target);
            }
            int i12 = sequenceNumber;
            int i13 = ((i12 ^ 39) | (i12 & 39)) << 1;
            int i14 = -(i12 ^ 39);
            int sum = (i13 ^ i14) + ((i13 & i14) << 1);
            stateCounter = sum % 128;
            int parity = sum % 2;
        }
        int i15 = stateCounter;
        int i16 = i15 & 75;
        int i17 = (i15 | 75) & ~i16;
        int i18 = i16 << 1;
        int i19 = ((i17 | i18) << 1) - (i17 ^ i18);
        sequenceNumber = i19 % 128;
        if (i19 % 2 != 0) {
            int i20 = 98 / 0;
        }
        return null;
    }

    @Override
    public final void inject() {
        try {
            // Here the fourth argument comes from the target SDK version plus a constant, and the
            // first two arguments differ from the constructor's.
            int i = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 1133536500;
            Object[] args = new Object[1];
            args[0] = this;
            dispatch(args, -1126442562, 1126442562, i);
        } catch (Throwable t) {
            // Reflection failures reach callers as their own type, not wrapped, even though
            // inject() declares no checked exceptions.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Makes the same dispatch call as the constructor but declares the reflection exceptions
     * instead of catching them.
     */
    private void registerInjectionListener() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int identifier = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(22) - 1680572062;
        Object[] args = new Object[1];
        args[0] = this;
        dispatch(args, -1329259273, 1329259274, identifier);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as it is and no value is
        // ever returned.
        throw (T) th;
    }
}
