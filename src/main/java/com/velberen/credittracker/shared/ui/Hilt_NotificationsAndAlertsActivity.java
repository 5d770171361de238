/*
 * Abstract activity base whose static dispatch uses an arithmetic test on three integers to choose
 * between running injection and registering a context-available listener. The constructor and
 * requestInjection pass a fixed pair plus the instance's identity hash, while inject() and the
 * listener pass another pair plus a code point from the package name. inject(Object[]) fetches the
 * generated component and injects the activity only while the injected flag is false, setting the
 * flag first. Static stateCounter and stateSeed are counters shared by all instances and advanced
 * on every path.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

abstract class Hilt_NotificationsAndAlertsActivity extends BaseActivity {

    private boolean injected = false;

    private static int stateCounter = 0;

    private static int stateSeed = 1;

    Hilt_NotificationsAndAlertsActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super();
        Object[] dispatchArgs = new Object[] {this};
        int fixedId = 2016966382;
        int identityHash = System.identityHashCode(this);

        // The identity hash differs between instances, so the third argument varies per object
        // while the first two stay fixed.
        dispatch(dispatchArgs, fixedId, -2016966381, identityHash);
    }

    /**
     * Evaluates a wrapping-int linear combination of the arguments and their complements; a result
     * other than 1 runs inject, and exactly 1 runs injectListener.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notSecond = ~second;
        int neither = ~(notSecond | third);
        // Opaque selector: performs the injection or registers the context listener
        return first * -244 + second * 246 + (~(~third | notSecond) | ~(notSecond | first)) * -245 + neither * -245
                + (first | neither) * 245 != 1
                ? inject(args) : injectListener(args);
    }

    /**
     * Registers the listener on args[0], then advances stateSeed from stateCounter.
     */
    private static Object injectListener(Object[] args) {
        Hilt_NotificationsAndAlertsActivity activity = (Hilt_NotificationsAndAlertsActivity) args[0];
        int unused = 2 % 2;
        activity.addOnContextAvailableListener(new Hilt_NotificationsAndAlertsActivity$1(activity));
        int st = stateCounter;
        int st1 = st & 0x4f;
        // This reduces to stateCounter + 0x4f; with stateCounter at 0 it is 158 - 79 = 79, so
        // stateSeed becomes 79 and the parity test is false.
        int combined = ((st ^ 0x4f | st1) << 1) - ((st | 0x4f) & ~st1);
        stateSeed = combined % 128;
        if (combined % 2 == 0) {
            int deadVal = 15 / 0;
        }
        return null;
    }

    private static Object inject(Object[] args) {
        Hilt_NotificationsAndAlertsActivity activity = (Hilt_NotificationsAndAlertsActivity) args[0];
        int unusedFlag = 2 % 2;
        int st = stateCounter;
        int st1 = st & 0x23;
        int opt1 = -(-(st ^ 0x23 | st1));
        // (x & y) + (x | y) equals x + y, so combined is stateCounter + 0x23; from 0 it is 35.
        int combined = (st1 & opt1) + (opt1 | st1);
        int finalMod = combined % 128;
        stateSeed = finalMod;
        int mod2 = combined % 2;

        // The flag is set before the component is fetched, so a call made while injection is still
        // running would skip this block.
        if (!activity.injected) {
            int st2 = finalMod & 0x53;
            int opt2 = finalMod ^ 0x53 | st2;
            // Same identity: combined2 is finalMod + 0x53, e.g. 35 + 83 = 118, stored in
            // stateCounter.
            int combined2 = (st2 & opt2) + (opt2 | st2);
            stateCounter = combined2 % 128;
            Object injector;
            if (combined2 % 2 != 0) {
                activity.injected = true;
                injector = activity.generatedComponent();
            } else {
                activity.injected = true;
                injector = activity.generatedComponent();
            }
            ((NotificationsAndAlertsActivity_GeneratedInjector) injector)
                    .inject((NotificationsAndAlertsActivity) UnsafeCasts.unsafeCast(activity));
            int st3 = stateCounter;
            int st3m1 = st3 & 0x65;
            int opt3 = -(-(st3 ^ 0x65 | st3m1));
            // stateSeed becomes (stateCounter + 0x65) modulo 128, e.g. 118 + 101 = 219, giving 91.
            int combined3 = (st3m1 & opt3) + (opt3 | st3m1);
            stateSeed = combined3 % 128;
            int mod2b = combined3 % 2;
        }
        // Runs on every call, injected or not, leaving stateSeed at (stateCounter + 47) modulo
        // 128.
        int stValPlus = stateCounter + 47;
        stateSeed = stValPlus % 128;
        int modResult = stValPlus % 2;
        return null;
    }

    /**
     * Inherited injection hook; routes through dispatch with the same constants and package-name
     * code point as the listener.
     */
    @Override
    public final void inject() {
        try {
            Object[] dispatchArgs = new Object[1];
            Object contextObj = this;
            dispatchArgs[0] = contextObj;

            int staticId = -1495793104;
            int rotationParam1 = 1495793104;
            // Resolve context resource
            Class<?> loader = Class.forName("android.app.ActivityThread");
            Method method = loader.getMethod("currentApplication");
            Object appContextObj = method.invoke((Object)null, new Object[0]);
            Context contextObj2 = ((Context)appContextObj).getApplicationContext();
            String resource = contextObj2.getPackageName();
            // Needs a package name of at least 24 characters, otherwise
            // StringIndexOutOfBoundsException is passed on by rethrow.
            int char23 = resource.codePointAt(23);
            int resolvedId = char23 - 1585401353;

            dispatch(dispatchArgs, staticId, rotationParam1, resolvedId);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same argument triple as the constructor's dispatch call.
     */
    private void requestInjection() {
        Object[] dispatchArgs = new Object[] {this};
        int injectedId = 2016966382;
        int identityHash = System.identityHashCode(this);
        dispatch(dispatchArgs, injectedId, -2016966381, identityHash);
    }

    /**
     * Throws its argument unchanged without requiring a throws clause for checked types.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
        Throwable throwable = paramThrowable;
        throw (T) throwable;
    }
}
