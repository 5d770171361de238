/*
 * An abstract base that prepares injection for ThankYouFullScreen. The constructor and
 * initHiltInternal share one key set, while inject and the context listener share another.
 * dispatch routes each call by an arithmetic test on the keys: a result other than 1 picks
 * injectMembers, and exactly 1 picks addContextListener. injectMembers checks the injected flag,
 * fetches the component as ThankYouFullScreen_GeneratedInjector and casts the screen. The static
 * counters are shared by all instances and updated modulo 128 along the way.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.Context;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

public abstract class Hilt_ThankYouFullScreen extends BaseActivity {
    private static int opaqueState = 1;
    private static int opaqueCounter;
    /**
     * A per-instance guard checked by injectMembers before it fetches the component.
     */
    private boolean injected = false;

    // Picks the member injection or the listener setup from the mixed arithmetic of the keys.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        int i3 = ~(~i | i1);
        int i4 = ~i2;
        int i5 = ~i1;
        int i6 = ~(i4 | i);
        // The branch order is the reverse of Hilt_CreditViewActivity: here exactly 1 selects
        // addContextListener.
        return i * 595 + i1 * -1187 + (~(i4 | i1) | i3) * -1188 + (~(i2 | i5) | i3 | i6) * 594
                + (~(i | i5) | ~(i5 | i4) | i6) * 594 != 1 ? injectMembers(os) : addContextListener(os);
    }

    Hilt_ThankYouFullScreen() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
        Object[] os = new Object[1];
        os[0] = this;
        // The third key is the app's targetSdkVersion minus a constant, read reflectively from the
        // current application.
        dispatch(os, 1486836437, -1486836436,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1317563987);
    }

    private static Object addContextListener(Object[] os) {
        Hilt_ThankYouFullScreen screen = (Hilt_ThankYouFullScreen) os[0];
        int i = 2 % 2;
        screen.addOnContextAvailableListener(new Hilt_ThankYouFullScreen$1(screen));
        int state = opaqueCounter;
        // Since -~x - 1 equals x, this is the counter plus 0x53; starting from 0 it gives 83.
        int i1 = (state ^ 0x53) - ~((state & 0x53) << 1) - 1;
        opaqueState = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    private static Object injectMembers(Object[] os) {
        Hilt_ThankYouFullScreen screen = (Hilt_ThankYouFullScreen) os[0];
        int i = 2 % 2;
        int i1 = opaqueState;
        int i2 = i1 & 0x7d;
        // This works out to opaqueState plus 0x7d; from the starting value 1 it gives 126, which
        // is even, so execution reaches the flag check.
        int i3 = i2 - ~(i1 ^ 0x7d | i2) - 1;
        opaqueCounter = i3 % 128;
        if (i3 % 2 != 0) {
            boolean wasInjected = screen.injected;
            ((Object) null).hashCode();
            throw null;
        }
        if (!screen.injected) {
            int i4 = i1 & 0x79;
            int i5 = i4 + (i1 ^ 0x79 | i4);
            opaqueCounter = i5 % 128;
            // This is opaqueState plus 0x79; from 1 it gives 122, which is even, so the flag
            // becomes true. An odd sum leaves it false, so a later call enters this block again.
            if (i5 % 2 != 0) {
                screen.injected = false;
            } else {
                screen.injected = true;
            }
            // The cast checks that the component implements ThankYouFullScreen_GeneratedInjector;
            // that interface declares no methods, so no call is made on it here.
            ThankYouFullScreen_GeneratedInjector injector =
                    (ThankYouFullScreen_GeneratedInjector) screen.generatedComponent();
            int state = opaqueCounter;
            int i6 = state ^ 0x19;
            int i7 = ((state & 0x19 | i6) << 1) - ~-i6 - 1;
            opaqueState = i7 % 128;
            int i8 = i7 % 2;
            // The outer cast checks at run time that this instance is a ThankYouFullScreen.
            ThankYouFullScreen target = (ThankYouFullScreen) UnsafeCasts.unsafeCast(screen);
            int i9 = opaqueState;
            int i10 = i9 & ~0x27 | ~i9 & 0x27;
            int i11 = -(-((i9 & 0x27) << 1));
            int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
            opaqueCounter = i12 % 128;
            int i13 = i12 % 2;
        }
        int i4 = opaqueState;
        int i5 = (i4 & 0x23) + (i4 | 0x23);
        opaqueCounter = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }

    @Override
    protected final void inject() {
        try {
            // Uses the same keys as Hilt_ThankYouFullScreen$1, so both depend on the same
            // package-name character.
            dispatch(new Object[]{this}, -1794437665, 1794437665,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(15) - 1898892220);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void initHiltInternal() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Repeats the constructor's dispatch call with identical keys.
        dispatch(new Object[]{this}, 1486836437, -1486836436,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1317563987);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
