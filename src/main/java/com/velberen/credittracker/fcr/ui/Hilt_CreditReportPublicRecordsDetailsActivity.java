/*
 * Activity base class whose constructor and inject method both go through the static dispatch
 * method. dispatch runs injectOnce or addInjectionListener depending on its three int arguments.
 * injectOnce guards its body with the injected flag, but unlike a plain one-shot guard, the value
 * stored in the flag depends on counter parity. The static counters are shared by every instance
 * of the class.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_CreditReportPublicRecordsDetailsActivity extends BaseActivity {
    // Counters that only feed the opaque branch conditions
    private static int branchState;
    private static int branchCounter = 1;
    /**
     * Guard read and written only in injectOnce. Its new value comes from counter parity rather
     * than being fixed at true.
     */
    private boolean injected = false;

    // Picks the target routine through an opaque arithmetic predicate
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        // A weighted sum equal to 1 runs addInjectionListener. Any other sum runs injectOnce.
        return i * 628 + i1 * 628 + (i1 | i2 | ~i) * -627 + (~(~i1 | i2) | i) * -627 + (~(i | i2) | ~(i1 | ~i2)) * 627
                != 1 ? injectOnce(args) : addInjectionListener(args);
    }

    Hilt_CreditReportPublicRecordsDetailsActivity() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        super();
        Object[] args = new Object[1];
        args[0] = this;
        // The fourth argument is this object's identity hash, so the dispatch sum can differ from
        // one instance to the next.
        dispatch(args, 911205432, -911205431, System.identityHashCode(this));
    }

    private static Object addInjectionListener(Object[] args) {
        Hilt_CreditReportPublicRecordsDetailsActivity activity = (Hilt_CreditReportPublicRecordsDetailsActivity) args[0];
        int i = 2 % 2;
        // Each call attaches a new listener bound to this activity.
        activity.addOnContextAvailableListener(new Hilt_CreditReportPublicRecordsDetailsActivity$1(activity));
        int i1 = branchCounter + 25;
        branchState = i1 % 128;
        // The parity of branchCounter + 25 selects the branch, and branchState keeps the value mod
        // 128.
        if (i1 % 2 != 0) {
            int i2 = 30 / 0;
        }
        return null;
    }

    private static Object injectOnce(Object[] args) {
        Hilt_CreditReportPublicRecordsDetailsActivity activity = (Hilt_CreditReportPublicRecordsDetailsActivity) args[0];
        int i = 2 % 2;
        int i1 = branchCounter;
        int i2 = i1 & 0x63;
        int i3 = (~i2 & (i1 | 0x63)) - ~(i2 << 1) - 1;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        if (!activity.injected) {
            int i5 = i1 | 0x1d;
            int i6 = i5 << 1;
            int i7 = -(~(i1 & 0x1d) & i5);
            // i8 works out to branchCounter + 29; for 1 it is 58 + (-28) = 30. So the flag becomes
            // true only when branchCounter is odd; with an even counter it stays false, and a
            // later call runs this block again.
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            branchState = i8 % 128;
            if (i8 % 2 != 0) {
                activity.injected = false;
            } else {
                activity.injected = true;
            }
            // The component is cast to the injector interface and kept only in a local.
            CreditReportPublicRecordsDetailsActivity_GeneratedInjector injector = (CreditReportPublicRecordsDetailsActivity_GeneratedInjector) activity.generatedComponent();
            // unsafeCast returns the same object, which is then cast to the concrete activity
            // type.
            CreditReportPublicRecordsDetailsActivity target = (CreditReportPublicRecordsDetailsActivity) UnsafeCasts.unsafeCast(activity);
            int i9 = branchState;
            int i10 = ((i9 | 0x3f) << 1) - (~i9 & 0x3f | i9 & ~0x3f);
            branchCounter = i10 % 128;
            int i11 = i10 % 2;
        }
        int i5 = branchCounter + 118;
        // ~i5 + (i5 << 1) equals i5 - 1, so branchState becomes branchCounter + 117, mod 128.
        int i6 = ~i5 + (i5 << 1);
        branchState = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    @Override
    public final void inject() {
        try {
            dispatch(new Object[]{this}, -1532774060, 1532774060,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019265).substring(0, 6)
                    .codePointAt(3) - 173546284);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void registerInjectionListener() {
        // Makes the same dispatch call as the constructor.
        dispatch(new Object[]{this}, 911205432, -911205431, System.identityHashCode(this));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic cast to T lets checked exceptions escape undeclared.
        throw (T) thrown;
    }
}
