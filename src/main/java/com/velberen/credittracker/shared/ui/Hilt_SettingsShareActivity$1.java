/*
 * Listener that waits for the activity's context to become available and then hands its stored
 * activity to the activity class's static dispatch. It uses the same key pair that inject() uses.
 * Any failure is rethrown unchecked.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsShareActivity$1 implements OnContextAvailableListener {
    /**
     * Static counters shared by every instance of this listener. They are recomputed on each
     * callback and hold no injection state.
     */
    private static int flowState;
    private static int flowCounter = 1;

    /**
     * Activity captured when the listener was created; the callback passes it to dispatch as the
     * only argument.
     */
    private Hilt_SettingsShareActivity activity;

    Hilt_SettingsShareActivity$1(Hilt_SettingsShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int i = 2 % 2;
            int i1 = flowCounter;
            int i2 = i1 & 17;
            int i3 = (i1 | 17) & ~i2;
            int i4 = -(-(i2 << 1));
            int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
            flowState = i5 % 128;
            int i6 = i5 % 2;
            // dispatch reads its target activity from element 0 of this array.
            Object[] args = {this.activity};
            if (i6 != 0) {
                Hilt_SettingsShareActivity.dispatch(args, 1082625155, -1082625155, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", (Class[]) null).invoke((Object) null, (Object[]) null)).getApplicationContext().getResources().getString(2132021219).substring(4, 5).length() - 1275988652);
                ((Object) null).hashCode();
                throw null;
            }
            // The resource lookup goes through the current application's context, which is
            // obtained by reflection on ActivityThread.
            Hilt_SettingsShareActivity.dispatch(args, 1082625155, -1082625155, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", (Class[]) null).invoke((Object) null, (Object[]) null)).getApplicationContext().getResources().getString(2132021219).substring(4, 5).length() - 1275988652);
            int i7 = flowState;
            int i8 = ((i7 | 119) << 1) - (i7 ^ 119);
            flowCounter = i8 % 128;
            if (i8 % 2 == 0) {
                throw null;
            }
        } catch (Throwable th) {
            // Rethrown unchanged, so checked reflection exceptions can leave an override that
            // declares none.
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is unchecked, so any Throwable escapes without wrapping; the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
