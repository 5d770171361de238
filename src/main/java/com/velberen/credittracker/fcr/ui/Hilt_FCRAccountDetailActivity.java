/*
 * Activity base class that sends its constructor and inject calls through the static dispatch
 * method, which picks addInjectionListener or injectOnce from its int arguments. Here a sum other
 * than 1 selects the listener path, the reverse of the sibling classes' checks. injectOnce stores
 * a parity-dependent value in the injected flag and fetches the generated component. The static
 * counters are shared by all instances and steer the branches.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_FCRAccountDetailActivity extends BaseActivity {
    // Counters that only feed the opaque branch conditions
    private static int branchState;
    private static int branchCounter = 1;
    /**
     * Guard for injectOnce's body. Whether it ends up true depends on branchState parity.
     */
    private boolean injected = false;

    // Picks the target routine through an opaque arithmetic predicate
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        int i3 = ~i1;
        int i4 = i3 | ~i2;
        int i5 = i1 | i;
        int i6 = ~(i2 | i5);
        // Any sum other than 1 runs addInjectionListener, and exactly 1 runs injectOnce.
        return i * 253 + i1 * 253 + (~(~i | i3) | ~i4 | i6) * -252 + i5 * -252 + (~(i | i4) | i6) * 252 != 1
                ? addInjectionListener(args) : injectOnce(args);
    }

    Hilt_FCRAccountDetailActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
        Object[] args = new Object[1];
        args[0] = this;
        // The identity hash as fourth argument makes the dispatch sum vary per instance.
        dispatch(args, -91561473, 91561473, System.identityHashCode(this));
    }

    private static Object addInjectionListener(Object[] args) {
        Hilt_FCRAccountDetailActivity activity = (Hilt_FCRAccountDetailActivity) args[0];
        int i = 2 % 2;
        // A new listener is attached on every call.
        activity.addOnContextAvailableListener(new Hilt_FCRAccountDetailActivity$1(activity));
        int i1 = branchState;
        int i2 = i1 & 9;
        // i3 is branchState + 9, computed as (i1 & 9) + ((i1 ^ 9) | (i1 & 9)).
        int i3 = i2 + (i1 ^ 9 | i2);
        branchCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object injectOnce(Object[] args) {
        Hilt_FCRAccountDetailActivity activity = (Hilt_FCRAccountDetailActivity) args[0];
        int i = 2 % 2;
        int counter = Hilt_FCRAccountDetailActivity.branchCounter;
        int i1 = counter & 0x73;
        // With the initial counter 1, i1 is 1 and i2 is 114 - ~2 - 1 = 116. 116 is even, so the if
        // below is skipped and branchState becomes 116.
        int i2 = ((counter | 0x73) & ~i1) - ~(i1 << 1) - 1;
        int i3 = i2 % 128;
        branchState = i3;
        if (i2 % 2 != 0) {
            boolean alreadyInjected = activity.injected;
            ((Object) null).hashCode();
            throw null;
        }
        // A true flag skips the block, so the component lookup runs at most once after the flag is
        // set.
        if (!activity.injected) {
            int i4 = i3 & ~0x1d | ~i3 & 0x1d;
            int i5 = (i3 & 0x1d) << 1;
            // i6 equals i3 + 29. For i3 = 116 it is 145, which is odd, so the flag becomes true.
            // An odd i3 leaves it false.
            int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
            Hilt_FCRAccountDetailActivity.branchCounter = i6 % 128;
            if (i6 % 2 == 0) {
                activity.injected = false;
            } else {
                activity.injected = true;
            }
            // The component is cast to the injector interface and kept only in a local.
            FCRAccountDetailActivity_GeneratedInjector injector = (FCRAccountDetailActivity_GeneratedInjector) activity.generatedComponent();
            Object instance = UnsafeCasts.unsafeCast(activity);
            int current = Hilt_FCRAccountDetailActivity.branchCounter;
            int i7 = current & 0x1b;
            int i8 = -(-(current ^ 0x1b | i7));
            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
            branchState = i9 % 128;
            int i10 = i9 % 2;
            // The cast fails if this instance is not an FCRAccountDetailActivity.
            FCRAccountDetailActivity target = (FCRAccountDetailActivity) instance;
            if (i10 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
        int current = Hilt_FCRAccountDetailActivity.branchCounter;
        // (current | 1) * 2 - (current ^ 1) equals current + 1, so branchState becomes the counter
        // plus one, mod 128.
        int i4 = ((current | 1) << 1) - (current ^ 1);
        branchState = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }

    @Override
    public final void inject() {
        try {
            dispatch(new Object[]{this}, -1360014816, 1360014817,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 601310574);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void registerInjectionListener() {
        // Makes the same dispatch call as the constructor.
        dispatch(new Object[]{this}, -91561473, 91561473, System.identityHashCode(this));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T lets checked exceptions leave without being declared.
        throw (T) thrown;
    }
}
