/*
 * Base activity that injects its dependencies at most once per instance. The constructor calls
 * dispatch with one key set. The listener and inject() call it with another set that reaches
 * handleRetry. handleRetry checks the injected flag and sets it before getting the injector from
 * generatedComponent(). It then injects this object typed as SettingsShareActivity, so later calls
 * do nothing. The static counters change on each path but hold no injection state.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_SettingsShareActivity extends BaseActivity {
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Per-instance guard, read and written only in handleRetry.
     */
    private boolean injected = false;

    Hilt_SettingsShareActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
        // Same keys as registerContextListener; the identity hash is passed only as the seed of
        // the mixing formula.
        dispatch(new Object[]{this}, -2111989684, 2111989685, System.identityHashCode(this));
    }

    // Selects the action from the mixed key values: 1 registers the context listener, anything else injects.
    public static Object dispatch(Object[] args, int key1, int key2, int seed) {
        // Both branches get args unchanged. Only the key arithmetic picks one, so callers choose
        // the action by the key values they pass.
        int masked = ~(~key1 | key2);
        int inverted = ~key2;
        return key1 * 450 + key2 * -448 + (~(inverted | key1 | seed) | masked) * 449 + masked * -1347
                + (~(key1 | (inverted | ~seed)) | masked) * 449 != 1
                ? handleRetry(args) : addContextListener(args);
    }

    private static Object addContextListener(Object[] args) {
        // args[0] must be this activity type; any other object fails with ClassCastException.
        Hilt_SettingsShareActivity activity = (Hilt_SettingsShareActivity) args[0];
        int i = 2 % 2;
        // The new listener keeps this activity and later calls dispatch again with inject()'s
        // keys.
        activity.addOnContextAvailableListener(new Hilt_SettingsShareActivity$1(activity));
        int state = flowState;
        int i1 = (state & 109) + (state | 109);
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object handleRetry(Object[] args) {
        Hilt_SettingsShareActivity activity = (Hilt_SettingsShareActivity) args[0];
        int i = 2 % 2;
        int state = flowState;
        int i1 = state & ~91 | ~state & 91;
        int i2 = (state & 91) << 1;
        int i3 = (i1 & i2) + (i1 | i2);
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        // Ensures the component is asked for an injector at most once per instance.
        if (!activity.injected) {
            int i5 = (state & 65) + (state | 65);
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
            // The flag is set before the lookup, so a lookup or injection that throws is not
            // attempted again.
            activity.injected = true;
            SettingsShareActivity_GeneratedInjector injector =
                    (SettingsShareActivity_GeneratedInjector) activity.generatedComponent();
            int i7 = flowCounter;
            int i8 = (i7 & 43) + (i7 | 43);
            flowState = i8 % 128;
            int i9 = i8 % 2;
            // unsafeCast changes only the static type; the injector receives this same object.
            injector.injectSettingsShareActivity((SettingsShareActivity) UnsafeCasts.unsafeCast(activity));
            if (i9 != 0) {
                int i10 = 86 / 0;
            }
            int currentState = flowState;
            int i10 = currentState & 119;
            int i11 = (currentState ^ 119 | i10) << 1;
            int i12 = -((currentState | 119) & ~i10);
            int i13 = (i11 & i12) + (i12 | i11);
            flowCounter = i13 % 128;
            int i14 = i13 % 2;
        }
        int i5 = flowCounter + 93;
        flowState = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }

    @Override
    public final void inject() {
        try {
            // Key pair shared with the listener callback. A failure is rethrown, so reflection's
            // checked exceptions can leave this final override.
            dispatch(new Object[]{this}, 1082625155, -1082625155,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", (Class[]) null)
                    .invoke((Object) null, (Object[]) null)).getApplicationContext().getResources().getString(2132021219)
                    .substring(4, 5).length() - 1275988652);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private void registerContextListener() {
        // Repeats the constructor's dispatch call, with the same keys and the same kind of seed.
        dispatch(new Object[]{this}, -2111989684, 2111989685, System.identityHashCode(this));
    }

    /**
     * The unchecked cast lets any Throwable pass without wrapping; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
