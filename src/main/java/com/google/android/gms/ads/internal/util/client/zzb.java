/*
 * Holds two process-wide executors, created once when the class loads, whose threads are named
 * through zza with "ClientDefault" and "ClientSingle".
 */
package com.google.android.gms.ads.internal.util.client;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class zzb {
    public static final ThreadPoolExecutor ArtificialStackFrames;
    public static final ExecutorService a;

    static {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        SynchronousQueue synchronousQueue = new SynchronousQueue();
        // A SynchronousQueue buffers nothing, so a task that finds no idle thread starts a new
        // one, up to Integer.MAX_VALUE; threads above the core of 2 exit after 10 idle seconds.
        ArtificialStackFrames = new ThreadPoolExecutor(2, 2147483647, 10, timeUnit, synchronousQueue, new zza("ClientDefault"));
        // One worker thread, so tasks run one at a time in submission order.
        a = Executors.newSingleThreadExecutor(new zza("ClientSingle"));
    }
}
