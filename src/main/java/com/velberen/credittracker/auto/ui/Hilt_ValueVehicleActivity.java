/*
 * Base activity that runs injection through dispatch, which decides from a computed value whether
 * to look up the Hilt component now or to register a callback that tries again when a Context is
 * available. Both the constructor and inject() go through dispatch, each passing runtime data read
 * from the application (a resource character or the package-name length). The static stateA/stateB
 * pair is a running sum kept modulo 128 across calls. The injected flag limits the component
 * lookup to once per instance.
 */
package com.velberen.credittracker.auto.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

public abstract class Hilt_ValueVehicleActivity extends BaseActivity {
    private static int stateA = 1;
    private static int stateB;
    private boolean injected = false;

    // Chooses between injection and listener registration from the given arguments
    public static Object dispatch(Object[] args, int packedId, int invCode, int aaPackageLen) {
        int notInvCode = ~invCode;
        // The mixed bitwise and arithmetic expression is compared with 1: a match calls
        // injectOnce, and any other value calls initListener. Because aaPackageLen comes in at run
        // time, the result depends on the running application.
        return packedId * 367 + invCode * 367 + (packedId | invCode) * -366 + (~(notInvCode | aaPackageLen) | packedId) * -366 + (~(packedId | notInvCode | aaPackageLen) | ~(invCode | ~packedId)) * 366 == 1 ? injectOnce(args) : initListener(args);
    }

    private void injectInstance() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The third argument is a fixed offset plus the second code point of a string resource, so
        // the branch taken at construction follows that resource text.
        dispatch(new Object[]{this}, 1629791983, -1629791983, 124977962 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null)).getApplicationContext().getResources().getString(2132020645).substring(0, 4).codePointAt(1));
    }

    Hilt_ValueVehicleActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        injectInstance();
    }

    private static Object injectOnce(Object[] args) {
        Hilt_ValueVehicleActivity hilt_ValueVehicleActivity = (Hilt_ValueVehicleActivity) args[0];
        int i = 2 % 2;
        int i1 = stateB;
        int i2 = i1 & 77;
        // (i1&77)+(i1|77) equals i1+77, so with stateB 0 this gives 77, which is odd, and the
        // check goes on.
        int i3 = i2 + (i1 ^ 77 | i2);
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            boolean wasInjected = hilt_ValueVehicleActivity.injected;
            ((Object) null).hashCode();
            throw null;
        }
        // The flag is set before generatedComponent is called, so a second dispatch on this
        // instance skips the lookup.
        if (!hilt_ValueVehicleActivity.injected) {
            int i4 = i1 & 91;
            int i5 = -(-(i1 ^ 91 | i4));
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
            stateA = i6 % 128;
            Object component;
            if (i6 % 2 == 0) {
                hilt_ValueVehicleActivity.injected = true;
                component = hilt_ValueVehicleActivity.generatedComponent();
            } else {
                hilt_ValueVehicleActivity.injected = true;
                component = hilt_ValueVehicleActivity.generatedComponent();
            }
            // Casting the component to the generated injector type needs it to implement
            // ValueVehicleActivity_GeneratedInjector; otherwise a ClassCastException is thrown.
            ValueVehicleActivity_GeneratedInjector injector = (ValueVehicleActivity_GeneratedInjector) component;
            ValueVehicleActivity valueVehicleActivity = (ValueVehicleActivity) UnsafeCasts.unsafeCast(hilt_ValueVehicleActivity);
            int i7 = stateB;
            int i8 = i7 & 65;
            int i9 = i7 | 65;
            int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
            stateA = i10 % 128;
            int i11 = i10 % 2;
        }
        int i12 = stateA;
        int i13 = i12 & 101;
        int i14 = i13 - ~-(-(i12 ^ 101 | i13)) - 1;
        stateB = i14 % 128;
        int i15 = i14 % 2;
        return null;
    }

    /**
     * Defers the work: the listener calls dispatch again when a Context becomes available to the
     * activity.
     */
    private static Object initListener(Object[] args) {
        Hilt_ValueVehicleActivity hilt_ValueVehicleActivity = (Hilt_ValueVehicleActivity) args[0];
        int i = 2 % 2;
        hilt_ValueVehicleActivity.addOnContextAvailableListener(new Hilt_ValueVehicleActivity$1(hilt_ValueVehicleActivity));
        int i2 = stateB;
        // This equals stateB+87, so with stateB 0 it gives 87, which is odd, and the method
        // returns null.
        int i3 = (i2 ^ 87) - ~-(-((i2 & 87) << 1)) - 1;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public final void inject() {
        try {
            // Same constants as Hilt_ValueVehicleActivity$1, so whether a listener call or a
            // direct call, the same package-name value drives the choice.
            dispatch(new Object[]{this}, -1120297006, 1120297007, -1959796464 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null)).getApplicationContext().getPackageName().length());
        } catch (Throwable undeclared) {
            // Reflection and lookup failures are rethrown unchecked, so inject() can keep a
            // signature with no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
