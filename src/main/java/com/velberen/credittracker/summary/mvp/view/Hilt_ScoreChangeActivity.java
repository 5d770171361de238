/*
 * Base class for the score-change activity that triggers its Hilt dependency lookup. The
 * constructor calls dispatch with three integer keys, and dispatch's arithmetic test over those
 * keys picks either registerListener or the static inject. The third key is read from a character
 * of a string resource, fetched through the current application's context. registerListener adds a
 * context-available listener, and that listener calls dispatch with the same first two keys that
 * the inject() override uses. The static counters stateProxy and stateSlot are shared by every
 * instance and are advanced modulo 128 at each step.
 */
package com.velberen.credittracker.summary.mvp.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_ScoreChangeActivity extends BaseActivity {
    // Counters stepped by mixed arithmetic in the methods below
    private static int stateProxy = 1;
    private static int stateSlot;

    /**
     * Per-instance guard: the static inject only sets it to true, and only after it sees it false,
     * so the component lookup runs at most once per activity.
     */
    private boolean injected = false;


    /**
     * Runs during construction, so the checked reflection exceptions from injectOnce escape to
     * whoever creates the activity.
     */
    Hilt_ScoreChangeActivity() throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        injectOnce();
    }

    private void injectOnce()
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The third key is the code point at index 12 of a string resource plus a constant; a
        // resource string shorter than 14 characters throws StringIndexOutOfBoundsException here.
        dispatch(new Object[]{this}, 2051942518, -2051942518, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(2132017911).substring(12, 14).codePointAt(0) + 1505105177);
    }

    // Picks listener registration or injection from the three keys
    public static Object dispatch(Object[] args, int mask1, int mask2, int mask3) {
        // The branch test mixes products and bitwise terms whose ints wrap modulo 2^32, so only
        // the exact key triple decides the branch.
        int notMask2 = ~mask2;
        int notMask3 = ~mask3;
        if (mask1 * 934 + mask2 * -932 + (~(~mask1 | notMask3) | notMask2) * -933
                + (~(notMask3 | notMask2) | ~(notMask2 | mask1)) * 933 + ~(mask1 | mask2) * 933 == 1) {
            inject(args);
            return null;
        } else {
            registerListener(args);
            return null;
        }
    }

    private static Object registerListener(Object[] params) {
        // params[0] must be a Hilt_ScoreChangeActivity, or the cast throws ClassCastException.
        final Hilt_ScoreChangeActivity activity = (Hilt_ScoreChangeActivity) params[0];
        int r = 2 % 2;
        // androidx calls this listener once the activity's Context becomes available, so the
        // dispatch inside runs later, not during registration.
        activity.addOnContextAvailableListener(new OnContextAvailableListener() {
            private static int listenerProxy = 1;
            private static int listenerSlot;

            @Override
            public void onContextAvailable(Context context) {
                try {
                    int r = 2 % 2;
                    int proxy = listenerProxy;
                    // mixed and carry rebuild proxy + 47: for example, listenerProxy 1 gives mixed
                    // 46, carry 2 and sum 48, so listenerSlot becomes 48 and the odd branch is
                    // skipped.
                    int mixed = proxy & ~0x2f | ~proxy & 0x2f;
                    int carry = -(-((proxy & 0x2f) << 1));
                    int sum = (mixed ^ carry) + ((carry & mixed) << 1);
                    listenerSlot = sum % 128;
                    Object[] args = {activity};
                    if (sum % 2 != 0) {
                        Hilt_ScoreChangeActivity.dispatch(args, 566103069, -566103068, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.velberen.credittracker.coreapp.R.string.coronado_upsell_content_description).substring(0, 15).codePointAt(13) + 880132480);
                        throw null;
                    }
                    Hilt_ScoreChangeActivity.dispatch(args, 566103069, -566103068, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.velberen.credittracker.coreapp.R.string.coronado_upsell_content_description).substring(0, 15).codePointAt(13) + 880132480);
                    int slot = listenerSlot;
                    // The AND term plus the OR term equals slot + 67; a slot of 48 gives 115.
                    int next = (slot & 0x43) + (slot | 0x43);
                    listenerProxy = next % 128;
                } catch (Throwable thrown) {
                    // Checked reflection failures are rethrown unchanged, because
                    // onContextAvailable cannot declare them.
                    throw sneakyThrow(thrown);
                }
            }
        });
        int proxy = stateProxy;
        int shared = proxy & 0x2d;
        // doubled is 2*(proxy|45) and negated is -(proxy^45), so sum reduces to proxy + 45; proxy
        // 1 gives 46.
        int doubled = (proxy ^ 0x2d | shared) << 1;
        int negated = -((proxy | 0x2d) & ~shared);
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        stateSlot = sum % 128;
        return null;
    }

    private static Object inject(Object[] params) {
        Hilt_ScoreChangeActivity activity = (Hilt_ScoreChangeActivity) params[0];
        int r = 2 % 2;
        int proxy = stateProxy;
        // With stateProxy 1, counter is 96, which is even, so the injected check below is reached.
        int counter = proxy + 95;
        stateSlot = counter % 128;
        if (counter % 2 != 0) {
            boolean wasInjected = activity.injected;
            ((Object) null).hashCode();
            throw null;
        }
        if (!activity.injected) {
            // mixed and carry add up to proxy + 13; for example, proxy 1 gives 14.
            int mixed = proxy ^ 0xd;
            int carry = (proxy & 0xd) << 1;
            int sum = (mixed ^ carry) + ((carry & mixed) << 1);
            stateSlot = sum % 128;
            activity.injected = true;
            // The cast requires the generated component to implement the screen's injector
            // interface, or it throws ClassCastException.
            ScoreChangeActivity_GeneratedInjector injector = (ScoreChangeActivity_GeneratedInjector) activity.generatedComponent();
            int slot = stateSlot;
            // Reduces to slot + 99; a slot of 14 gives 113.
            int next = (slot & 0x64) + (slot | 0x64) - 1;
            stateProxy = next % 128;
            ScoreChangeActivity scoreChangeActivity = (ScoreChangeActivity) UnsafeCasts.unsafeCast(activity);
            int slotAfterCast = stateSlot;
            // ~-x equals x - 1, so the expression reduces to slotAfterCast + 59.
            int nextAfterCast = ((slotAfterCast | 0x3b) << 1) - ~-(~slotAfterCast & 0x3b | slotAfterCast & ~0x3b) - 1;
            stateProxy = nextAfterCast % 128;
        }
        int proxyAtEnd = stateProxy;
        // Reduces to proxyAtEnd + 105 before the modulo.
        int sumAtEnd = ((proxyAtEnd ^ 0x69 | proxyAtEnd & 0x69) << 1) - (~proxyAtEnd & 0x69 | proxyAtEnd & ~0x69);
        stateSlot = sumAtEnd % 128;
        return null;
    }

    @Override
    protected final void inject() {
        try {
            // Uses the same key triple as the context listener, so this public hook and the
            // listener reach the same branch of dispatch.
            dispatch(new Object[]{this}, 566103069, -566103068, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.velberen.credittracker.coreapp.R.string.coronado_upsell_content_description).substring(0, 15).codePointAt(13) + 880132480);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable is thrown as is; the RuntimeException
        // return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
