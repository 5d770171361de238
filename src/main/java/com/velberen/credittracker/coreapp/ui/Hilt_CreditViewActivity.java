/*
 * An abstract base that wires dependency injection into CreditViewActivity. The constructor and
 * initHiltInternal call dispatch with one key set, while inject and the context listener use
 * another. dispatch sends each call to addContextListener or injectMembers according to an
 * arithmetic test on the keys. injectMembers sets the injected flag before fetching the component,
 * so later calls on the same instance skip injection. The static counters are shared by every
 * instance and updated modulo 128.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.Context;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_CreditViewActivity extends BaseActivity {
    private static int opaqueState = 1;
    private static int opaqueCounter;
    /**
     * A per-instance guard; once true, injectMembers skips the component lookup and the
     * injectActivity call.
     */
    private boolean injected = false;

    // Picks the listener setup or the member injection from the mixed arithmetic of the keys.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        int i3 = ~i1;
        int i4 = ~(~i2 | i1);
        int i5 = ~i;
        // A result of exactly 1 runs injectMembers; any other value runs addContextListener.
        return i * -1939 + i1 * 971 + (~(i3 | i) | i4) * -970 + ~(i1 | i5) * 1940 + (~(i5 | i3) | i4) * 970 != 1
                ? addContextListener(os) : injectMembers(os);
    }

    Hilt_CreditViewActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
        Object[] os = new Object[1];
        os[0] = this;
        // The third key adds a constant to the app's targetSdkVersion, which is read reflectively
        // from the current application, so the key varies with that version.
        dispatch(os, -531923444, 531923444,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1107416009);
    }

    private static Object addContextListener(Object[] os) {
        Hilt_CreditViewActivity activity = (Hilt_CreditViewActivity) os[0];
        int i = 2 % 2;
        // The listener holds this activity and calls dispatch again once the context becomes
        // available.
        activity.addOnContextAvailableListener(new Hilt_CreditViewActivity$1(activity));
        // With opaqueState at its starting value of 1 this gives 114, which is even, so the method
        // returns null.
        int i1 = opaqueState + 113;
        opaqueCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object injectMembers(Object[] os) {
        Hilt_CreditViewActivity activity = (Hilt_CreditViewActivity) os[0];
        int i = 2 % 2;
        int i1 = opaqueCounter;
        int i2 = i1 + 57;
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        if (!activity.injected) {
            int i4 = i1 & 0x4d;
            int i5 = (i1 ^ 0x4d | i4) << 1;
            int i6 = -((i1 | 0x4d) & ~i4);
            int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
            opaqueState = i7 % 128;
            int i8 = i7 % 2;
            // The flag is set before the component is fetched, so a failure in generatedComponent
            // or injectActivity does not lead to a second attempt on this instance.
            activity.injected = true;
            // The component must implement CreditViewActivity_GeneratedInjector, or this cast
            // throws ClassCastException.
            CreditViewActivity_GeneratedInjector injector =
                    (CreditViewActivity_GeneratedInjector) activity.generatedComponent();
            int i9 = opaqueCounter;
            int i10 = (i9 & ~0x75 | ~i9 & 0x75) + ((i9 & 0x75) << 1);
            opaqueState = i10 % 128;
            int i11 = i10 % 2;
            // The outer cast still checks at run time that this instance really is a
            // CreditViewActivity.
            CreditViewActivity target = (CreditViewActivity) UnsafeCasts.unsafeCast(activity);
            if (i11 == 0) {
                injector.injectActivity(target);
                int i12 = 97 / 0;
            } else {
                injector.injectActivity(target);
            }
        }
        int i4 = opaqueCounter;
        int i5 = (i4 & 0x3d) + (i4 | 0x3d);
        opaqueState = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 32 / 0;
        }
        return null;
    }

    @Override
    protected final void inject() {
        try {
            // Uses the same keys as Hilt_CreditViewActivity$1, so for a given string resource both
            // calls reach the same branch of dispatch.
            dispatch(new Object[]{this}, 1861445379, -1861445378,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017268).substring(0, 3)
                    .codePointAt(2) + 1543146109);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void initHiltInternal() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Repeats the constructor's dispatch call with identical keys.
        dispatch(new Object[]{this}, -531923444, 531923444,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1107416009);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
