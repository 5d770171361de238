/*
 * Activity base class that routes its dependency setup through one static dispatch method. The
 * constructor and registerInjectionListener call dispatch with one set of constants, and inject
 * and the context listener call it with another. Depending on an arithmetic check on those
 * arguments, dispatch calls either injectOnce or addInjectionListener. injectOnce uses the
 * per-instance injected flag so that its guarded block runs at most once. The static counters are
 * rewritten along the way but never change what any method returns.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_CreditReportPersonalDetailsActivity extends BaseActivity {
    // Counters that only feed the opaque branch conditions
    private static int branchCounter = 1;
    private static int branchState;
    /**
     * Per-instance guard read and set only by injectOnce.
     */
    private boolean injected = false;

    // Picks the target routine through an opaque arithmetic predicate
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        int i3 = ~i;
        int i4 = ~i1;
        int i5 = ~i2;
        int i6 = ~(i2 | i);
        // A sum of exactly 1 goes to addInjectionListener; any other sum goes to injectOnce. The
        // caller's three ints alone decide which routine runs, and both routines return null.
        return i * -519 + i1 * 521 + (~(i1 | i2) | ~(i3 | i4 | i5)) * 520 + (~(i4 | i5) | i6) * -1040
                + (~(i | i4) | ~(i3 | i5) | i6) * 520 != 1 ? injectOnce(args) : addInjectionListener(args);
    }

    Hilt_CreditReportPersonalDetailsActivity() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        super();
        Object[] args = new Object[1];
        args[0] = this;
        // The constructor obtains the current application by reflection on ActivityThread and
        // reads a string resource, so it depends on an application already running in the process.
        dispatch(args, -1356717343, 1356717344,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017731).substring(0, 85)
                .codePointAt(20) + 2084553888);
    }

    private static Object addInjectionListener(Object[] args) {
        Hilt_CreditReportPersonalDetailsActivity activity = (Hilt_CreditReportPersonalDetailsActivity) args[0];
        int i = 2 % 2;
        // A new listener object is added on every call, and nothing here checks for an earlier
        // registration.
        activity.addOnContextAvailableListener(new Hilt_CreditReportPersonalDetailsActivity$1(activity));
        int state = Hilt_CreditReportPersonalDetailsActivity.branchState;
        int i1 = state & 0x45;
        // This counter update only moves branchCounter. It has no bearing on the null result.
        int i2 = i1 - ~-(-(state ^ 0x45 | i1)) - 1;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    private static Object injectOnce(Object[] args) {
        Hilt_CreditReportPersonalDetailsActivity activity = (Hilt_CreditReportPersonalDetailsActivity) args[0];
        int i = 2 % 2;
        int state = Hilt_CreditReportPersonalDetailsActivity.branchState;
        int i1 = (state ^ 0x50) + ((state & 0x50) << 1) - 1;
        int i2 = i1 % 128;
        branchCounter = i2;
        int i3 = i1 % 2;
        // Once injected is true, later calls skip this block and only update the counters.
        if (!activity.injected) {
            i2 += 113;
            Hilt_CreditReportPersonalDetailsActivity.branchState = i2 % 128;
            int i4 = i2 % 2;
            // The flag is set before generatedComponent and the casts run, so if either of those
            // throws, the flag stays true and later calls do not retry.
            activity.injected = true;
            // The component is cast to the generated injector interface and kept only in a local.
            // A component of another type fails here with ClassCastException.
            CreditReportPersonalDetailsActivity_GeneratedInjector injector = (CreditReportPersonalDetailsActivity_GeneratedInjector) activity.generatedComponent();
            int i5 = branchCounter;
            int i6 = ((i5 | 0x2a) << 1) - (i5 ^ 0x2a);
            int i7 = ~i6 + (i6 << 1);
            Hilt_CreditReportPersonalDetailsActivity.branchState = i7 % 128;
            int i8 = i7 % 2;
            // unsafeCast returns the same object. The checked cast still fails for an instance
            // that is not a CreditReportPersonalDetailsActivity.
            CreditReportPersonalDetailsActivity target = (CreditReportPersonalDetailsActivity) UnsafeCasts.unsafeCast(activity);
            if (i8 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
        int i4 = branchCounter;
        int i5 = i4 & 0x61;
        int i6 = i4 ^ 0x61 | i5;
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        Hilt_CreditReportPersonalDetailsActivity.branchState = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }

    @Override
    public final void inject() {
        try {
            // These are the same constants the context listener uses, so both paths call dispatch
            // with equal arguments.
            dispatch(new Object[]{this}, -1981325778, 1981325778,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020560).substring(1, 3)
                    .length() + 1866213789);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void registerInjectionListener() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Makes the same dispatch call as the constructor.
        dispatch(new Object[]{this}, -1356717343, 1356717344,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017731).substring(0, 85)
                .codePointAt(20) + 2084553888);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Sneaky rethrow: the cast to T lets checked exceptions pass through methods that do not
        // declare them.
        throw (T) thrown;
    }
}
