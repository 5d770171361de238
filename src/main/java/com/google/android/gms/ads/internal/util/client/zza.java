/*
 * Builds threads for executors, naming each "AdWorker(<name>) #<n>", where the name is fixed per
 * factory and n counts up from 1 separately for each factory instance.
 */
package com.google.android.gms.ads.internal.util.client;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class zza implements ThreadFactory {
    final String CoroutineDebuggingKt;
    private final AtomicInteger ArtificialStackFrames;

    zza(String str) {
        this.CoroutineDebuggingKt = str;
        this.ArtificialStackFrames = new AtomicInteger(1);
    }

    public final Thread newThread(Runnable runnable) {
        // getAndIncrement is atomic, so threads made concurrently get distinct numbers; a
        // zza("ClientDefault") names its first two threads "AdWorker(ClientDefault) #1" and
        // "AdWorker(ClientDefault) #2".
        int andIncrement = this.ArtificialStackFrames.getAndIncrement();
        String str = this.CoroutineDebuggingKt;
        StringBuilder sb = new StringBuilder();
        sb.append("AdWorker(");
        sb.append(str);
        sb.append(") #");
        sb.append(andIncrement);
        return new Thread(runnable, sb.toString());
    }
}
