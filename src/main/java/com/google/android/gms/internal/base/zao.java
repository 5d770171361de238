/*
 * Registers a broadcast receiver, using the overload that takes flags only on API 33 and up, where
 * that overload exists.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class zao extends ContextCompat {
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent ICustomTabsCallback(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (zan.ArtificialStackFrames()) {
            // The check is true inside this branch, so the flag is always 2
            // (Context.RECEIVER_EXPORTED).
            return context.registerReceiver(broadcastReceiver, intentFilter, true != zan.ArtificialStackFrames() ? 0 : 2);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
