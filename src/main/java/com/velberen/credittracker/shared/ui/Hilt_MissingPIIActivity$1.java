/*
 * Listener that an activity registers so that, once a context becomes available, it calls the
 * activity's static dispatch method with the same fixed leading pair and resource-derived third
 * argument that the activity's own inject() uses. It first updates its static stateCounter from
 * its static stateSeed. It then reaches the current application through the reflected
 * ActivityThread.currentApplication call and reads a string resource. One character's code point
 * plus a constant becomes the third argument. Any exception, checked or not, leaves unchanged
 * through rethrow.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.lang.reflect.Method;

class Hilt_MissingPIIActivity$1 implements OnContextAvailableListener {
    private static int stateCounter = 0;

    private static int stateSeed = 1;

    /**
     * Activity handed over at construction; it is the sole element of the argument array passed to
     * dispatch.
     */
    private Hilt_MissingPIIActivity activity;

    Hilt_MissingPIIActivity$1(Hilt_MissingPIIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int unused = 2 % 2;
            int prev = stateSeed;
            int maskedPrev = prev & 0x75;
            // stateSeed is never written in this class, so with its initial 1 this is (1 & 0x75) +
            // (1 | 0x75) = 1 + 117 = 118, making stateCounter 118 and the parity test false.
            int maskPlus = maskedPrev + (prev | 0x75);
            stateCounter = maskPlus % 128;
            boolean condition = (maskPlus % 2) != 0;
            Object[] dispatchArgs = new Object[]{this.activity};

            if (condition) {
                int id = 729510293;
                Class<?> clazz = Class.forName("android.app.ActivityThread");
                Method method = clazz.getMethod("currentApplication");
                Object instance = method.invoke((Object)null, new Object[0]);
                Context appContext = ((Context)instance).getApplicationContext();
                String resourceString = appContext.getResources().getString(2132020968);
                String substring = resourceString.substring(2, 3);
                int codePoint = substring.codePointAt(0);
                int adjustedId = codePoint + 1266521674;

                Hilt_MissingPIIActivity.dispatch(dispatchArgs, id, -729510292, adjustedId);

                ((Object) null).hashCode();
                throw null;
            }

            int id = 729510293;
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method method = clazz.getMethod("currentApplication");
            // currentApplication is static, so it is invoked with a null receiver; if no
            // application exists yet the result is null and getApplicationContext throws
            // NullPointerException.
            Object instance = method.invoke((Object)null, new Object[0]);
            Context appContext = ((Context)instance).getApplicationContext();
            String resourceString = appContext.getResources().getString(2132020968);
            // substring(2, 3) needs the resource string to have at least three characters,
            // otherwise StringIndexOutOfBoundsException is thrown and passed on by the catch
            // below.
            String substring = resourceString.substring(2, 3);
            int codePoint = substring.codePointAt(0);
            int adjustedId = codePoint + 1266521674;

            Hilt_MissingPIIActivity.dispatch(dispatchArgs, id, -729510292, adjustedId);
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, including checked reflection exceptions, leave a method
            // whose listener signature declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as an unchecked type at each call site, so a checked Throwable can be thrown
     * without being declared; it never returns, and the RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
