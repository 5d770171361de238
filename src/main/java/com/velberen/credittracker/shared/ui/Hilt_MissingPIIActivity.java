/*
 * Abstract base activity whose static dispatch method evaluates an arithmetic test on three
 * integers and, from the result, either registers a context-available listener or runs the
 * injection step itself. The constructor and requestInjection call dispatch with one argument
 * triple, while inject() and the listener use another, both partly built from values read at run
 * time through the reflected current application. The injection step enters its guarded block only
 * while the instance flag injected is false, and sets that flag inside the block. There it fetches
 * the generated component and casts it and the activity to their generated types. Static
 * dispatchState and stateSeed are counters shared by all instances and advanced by arithmetic on
 * each path.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

abstract class Hilt_MissingPIIActivity extends BaseActivity {
    /**
     * Set inside the guarded block of inject(Object[]), so the generated component is fetched at
     * most once per activity.
     */
    private boolean injected = false;

    // Static fields for state management and dispatch code
    private static int dispatchState = 0;
    private static int stateSeed = 1;

    /**
     * Runs a dispatch during construction; substring(0, 1) throws on an empty resource string and
     * otherwise always has length 1, so resolvedId is 1 - 2133376593.
     */
    Hilt_MissingPIIActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super();
        Object[] dispatchArgs = new Object[] { this };
        int id = -246199467;

        // Read resource from ActivityThread context
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Method getMethod = activityThreadClass.getMethod("currentApplication");
        Object activityThread = getMethod.invoke(null, new Object[] {});
        Context appContext = ((Context) activityThread).getApplicationContext();
        String result = appContext.getResources().getString(2132020634);
        String digitStr = result.substring(0, 1);
        int length = digitStr.length();

        // Calculate resolvedId
        int resolvedId = length - 2133376593;

        // The second argument is the negation of the first; dispatch combines both with the third
        // to choose its path.
        dispatch(dispatchArgs, id, -id, resolvedId);
    }

    /**
     * Evaluates a fixed linear combination of the arguments and their bitwise complements; int
     * arithmetic wraps on overflow, so the test is on the 32-bit result. Any value other than 1
     * selects injectListener and exactly 1 selects inject. args must hold an instance of this
     * class at index 0.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notFirst = ~first;
        int secondOrThird = second | third;
        // Opaque selector: registers the context listener or performs the injection
        return first * -464 + second * -929 + (~secondOrThird | notFirst) * -465 + (second | ~(third | notFirst)) * 930
                + (notFirst | secondOrThird) * 465 != 1
                ? injectListener(args) : inject(args);
    }

    /**
     * Registers a listener that re-enters dispatch once a context is available, then advances
     * dispatchState from stateSeed.
     */
    private static Object injectListener(Object[] args) {
        Hilt_MissingPIIActivity activity = (Hilt_MissingPIIActivity) args[0];
        int unused = 2 % 2;
        activity.addOnContextAvailableListener(new Hilt_MissingPIIActivity$1(activity));
        // Update state
        int temp = stateSeed;
        int maskedTemp = temp & 0x2f;
        int updatedState = temp | 0x2f;
        int notMasked = ~maskedTemp;
        int andResult = updatedState & notMasked;
        int shifted = maskedTemp << 1;
        int negNeg = -(-shifted);
        int orResult = andResult | negNeg;
        int shiftedOr = orResult << 1;
        int xorResult = andResult ^ negNeg;
        // This is maskedTemp plus updatedState, that is stateSeed + 0x2f; with stateSeed at its
        // initial 1, andResult is 46 and negNeg is 2, giving 92 - 44 = 48, so dispatchState
        // becomes 48 and the parity test is false.
        int stateCode = shiftedOr - xorResult;
        dispatchState = stateCode % 128;
        boolean shouldThrow = (stateCode % 2) != 0;
        if (shouldThrow) {
            throw null;
        }
        return null;
    }

    /**
     * Performs the one-time injection step for args[0] and advances the shared counters; later
     * calls skip the guarded block but still update dispatchState.
     */
    private static Object inject(Object[] args) {
        Hilt_MissingPIIActivity activity = (Hilt_MissingPIIActivity)args[0];
        int unused = 2 % 2;
        // Update internal state
        int temp = stateSeed;
        int maskedTemp = 0x15 & temp;
        int updatedState = temp | 0x15;
        // With stateSeed at 1, 1 & 0x15 is 1 and 1 | 0x15 is 21, so sum is 22, dispatchState
        // becomes 22 and the parity test is false.
        int sum = maskedTemp + updatedState;
        int stateCode = sum % 128;
        dispatchState = stateCode;
        boolean shouldThrow = (sum % 2) != 0;
        if (shouldThrow) {
            boolean currentInjected = activity.injected;
            throw null;
        }

        if (!activity.injected) {
            // Moves stateSeed on by 83 modulo 128; from 22 this gives 105.
            int nextState = stateCode + 83;
            int nextMod = nextState % 128;
            stateSeed = nextMod;
            int modResult = nextState % 2;
            if (modResult == 0) {
                activity.injected = true;
            } else {
                activity.injected = true;
            }
            // generatedComponent() is inherited; the cast to the generated injector type throws
            // ClassCastException if the component does not implement it.
            Object injector = activity.generatedComponent();
            MissingPIIActivity_GeneratedInjector generatedInjector = (MissingPIIActivity_GeneratedInjector) injector;
            Object casted = UnsafeCasts.unsafeCast(activity);
            // Requires the runtime object to be a MissingPIIActivity, or a ClassCastException is
            // thrown.
            MissingPIIActivity target = (MissingPIIActivity) casted;
            int temp2 = stateSeed;
            int xored = temp2 & ~0x2f | ~temp2 & 0x2f;
            int shifted = (temp2 & 0x2f) << 1;
            // ((x | y) << 1) - (x ^ y) equals x + y, and x + y here is stateSeed + 0x2f; from 105
            // this is 152, so dispatchState becomes 24.
            int finalState = ((xored | shifted) << 1) - (shifted ^ xored);
            int finalModulo = finalState % 128;
            dispatchState = finalModulo;
            int finalMod = finalState % 2;
            if (finalMod != 0) {
                int unused3 = 5 % 5;
            }
        }
        int temp3 = stateSeed;
        // Same identity with 3, so dispatchState ends as (stateSeed + 3) modulo 128, e.g. 108 when
        // stateSeed is 105.
        int updateState = ((temp3 | 3) << 1) - (temp3 ^ 3);
        int stateCode2 = updateState % 128;
        dispatchState = stateCode2;
        int finalCheck = updateState % 2;
        return null;
    }

    /**
     * Inherited injection hook; routes through dispatch with the same constant pair and
     * resource-derived third argument as the listener, passing any exception on through rethrow.
     */
    @Override
    public final void inject() {
        int i = 729510293;
        try {
            Object[] args = new Object[]{this};
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method method = cls.getMethod("currentApplication");
            Object mainThread = method.invoke(null, new Object[0]);
            Context context = ((Context) mainThread).getApplicationContext();
            String resource = context.getResources().getString(2132020968);
            String substring = resource.substring(2, 3);
            int charCode = substring.codePointAt(0);
            int id = charCode + 1266521674;
            dispatch(args, i, -729510292, id);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Repeats the constructor's dispatch call with the same argument triple.
     */
    private void requestInjection() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object[] dispatchArgs = new Object[] { this };
        int id = -246199467;
        // Read resource from ActivityThread context
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Method getMethod = activityThreadClass.getMethod("currentApplication");
        Object activityThread = getMethod.invoke(null, new Object[] {});
        Context appContext = ((Context) activityThread).getApplicationContext();
        String result = appContext.getResources().getString(2132020634);
        String digitStr = result.substring(0, 1);
        int length = digitStr.length();

        // Calculate resolvedId
        int resolvedId = length - 2133376593;

        dispatch(dispatchArgs, id, -id, resolvedId);
    }

    /**
     * Throws its argument unchanged while letting callers avoid declaring checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
