/*
 * Injects this activity's dependencies through its Hilt-generated component, either directly or
 * through a listener that runs once a context becomes available. The constructor and inject() both
 * go through dispatch, which picks one of these two paths by comparing an arithmetic mix of three
 * integer keys with 1. The injected flag lets the component lookup happen at most once for each
 * instance. The static counters are shared by all instances and are rewritten on each pass through
 * the listener and injection paths.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_InquiryDetailsActivity extends BaseActivity {

    private static int frameCounter = 1;
    private static int stateIndex = 0;

    // Counters used only by the context-available listener.
    private static int listenerFrameCounter = 1;
    private static int listenerStateIndex = 0;

    /**
     * Starting injection here means it begins during construction, before any subclass constructor
     * body has run.
     */
    Hilt_InquiryDetailsActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        performInjection();
    }

    /**
     * Routes to either registerListener or inject, depending on the arithmetic of the three keys.
     */
    public static Object dispatch(Object[] injectorParams, int i, int i1, int i2) {
        int i3 = ~i1;
        int i4 = ~i2;
        int i5 = i4 | i;
        // Any total other than 1 takes the listener path, and exactly 1 calls inject directly.
        // Both targets cast the first element of the array to this class, so callers must pass an
        // instance of it there.
        return i * 1773 + i1 * -885 + (~(~i | i3) | ~(i3 | i2) | ~(i5 | i1)) * 886 + (i | ~(i1 | i4)) * -1772
                + ~i5 * 886 != 1 ? registerListener(injectorParams) : inject(injectorParams);
    }

    private void performInjection() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The fourth key is read at run time from the current application's resources, which are
        // reached reflectively through ActivityThread. Failures of that reflective lookup surface
        // as the checked exceptions declared on the constructor.
        dispatch(new Object[]{this}, 1114639975, -1114639975, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018092).substring(2, 3).codePointAt(0) - 615679744);
    }
    /**
     * This field is read and written only by inject, and it stays false until the first pass
     * through the guard.
     */
    private boolean injected = false;

    private static Object registerListener(Object[] injectorParams){
        Hilt_InquiryDetailsActivity mType = (Hilt_InquiryDetailsActivity) injectorParams[0];
        int i = 2 % 2;
        Hilt_InquiryDetailsActivity hilt_InquiryDetailsActivity = mType;
        // This call only registers the listener. The dispatch inside it runs later, when the
        // activity's context becomes available.
        mType.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context mContext) {
                int i = 2 % 2;
                int i1 = listenerStateIndex;
                int i2 = i1 & 0x67;
                int i3 = -(-(i1 ^ 0x67 | i2));
                int i4 = (i2 & i3) + (i3 | i2);
                listenerFrameCounter = i4 % 128;
                int i5 = i4 % 2;
                // Uses the same first two keys as inject, with the activity's identity
                // hash as the fourth.
                dispatch(new Object[]{hilt_InquiryDetailsActivity}, -1759271258, 1759271259, System.identityHashCode(hilt_InquiryDetailsActivity));
                int i6 = listenerStateIndex;
                int i7 = ((i6 | 0x33) << 1) - (i6 ^ 0x33);
                listenerFrameCounter = i7 % 128;
                if (i7 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        });
        int i5 = stateIndex;
        int i6 = (i5 ^ 0x2d) + ((i5 & 0x2d) << 1);
        frameCounter = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 27 / 0;
        }
        return null;
    }

    private static Object inject(Object[] injectorParams){
        Hilt_InquiryDetailsActivity mState = (Hilt_InquiryDetailsActivity) injectorParams[0];
        int i = 2 % 2;
        int i1 = stateIndex;
        int i2 = i1 & 9;
        int i3 = -(-(i1 ^ 9 | i2));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        frameCounter = i4 % 128;
        if (i4 % 2 == 0) {
            boolean wasInjected = mState.injected;
            throw null;
        }
        // This guard means that the component lookup and the casts run only on the first call for
        // this instance.
        if (!mState.injected){
            int i5 = i1 & 0x75;
            int i6 = -(-(i1 | 0x75));
            int i7 = (i5 & i6) + (i6 | i5);
            frameCounter = i7 % 128;
            int i8 = i7 % 2;
            // The flag is set before the component is fetched, so if generatedComponent throws,
            // later calls still skip the lookup.
            mState.injected = true;
            // The component must implement InquiryDetailsActivity_GeneratedInjector, or this cast
            // throws ClassCastException.
            InquiryDetailsActivity_GeneratedInjector injector = (InquiryDetailsActivity_GeneratedInjector) mState.generatedComponent();
            Object castActivity = UnsafeCasts.unsafeCast(mState);
            int i9 = frameCounter;
            int i10 = i9 & 0x53;
            int i11 = (i9 ^ 0x53 | i10) << 1;
            int i12 = -((i9 | 0x53) & ~i10);
            int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
            int i14 = i13 % 128;
            stateIndex = i14;
            int i15 = i13 % 2;
            // This cast checks at run time that the instance is an InquiryDetailsActivity. Any
            // other subclass would throw ClassCastException here.
            InquiryDetailsActivity activity = (InquiryDetailsActivity) castActivity;
            int i16 = (i14 ^ 0x55) + ((i14 & 0x55) << 1);
            frameCounter = i16 % 128;
            int i17 = i16 % 2;
        }
        // This update runs whether or not the guard was entered, so stateIndex changes on every
        // call.
        int i18 = frameCounter;
        int i19 = i18 & 0x55;
        int i20 = ((i18 ^ 0x55 | i19) << 1) - ((i18 | 0x55) & ~i19);
        stateIndex = i20 % 128;
        int i21 = i20 % 2;
        return null;
    }

    @Override
    public final void inject() {
        dispatch(new Object[]{this}, -1759271258, 1759271259, System.identityHashCode(this));
    }
}
