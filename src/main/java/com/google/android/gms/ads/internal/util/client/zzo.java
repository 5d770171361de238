/*
 * Logs under the "Ads" tag at debug, info, warn and error levels, checking the level before doing
 * any work. Messages longer than 4000 characters are split through the shared a, and every piece
 * after the first is tagged "Ads-cont" so continuations can be told apart. Warnings and errors
 * pass the level check unconditionally, while debug and info depend on Log.isLoggable for "Ads".
 * One warning path also tags the message with a caller's line number from the current stack trace.
 */
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

import com.google.android.gms.internal.ads.zzful;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public class zzo {
    public static final zzful a = zzful.a(4000);

    public static void ArtificialStackFrames(String str) {
        if (ArtificialStackFrames(4)) {
            // A null message or one of at most 4000 characters goes out in a single call under
            // "Ads".
            if (str == null || str.length() <= 4000) {
                LogInstrumentation.i("Ads", str);
                return;
            }
            zzful chunker = a;
            // z is true only for the first piece, which keeps the "Ads" tag; each later piece is
            // logged as "Ads-cont".
            boolean z = true;
            for (String str2 : (Iterable<String>) chunker.CoroutineDebuggingKt(str)) {
                if (z) {
                    LogInstrumentation.i("Ads", str2);
                } else {
                    LogInstrumentation.i("Ads-cont", str2);
                }
                z = false;
            }
        }
    }

    static String ICustomTabsCallbackStub(String str) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Reading index 3 needs at least four frames; a shorter trace returns the message
        // unchanged.
        if (stackTrace.length < 4) {
            return str;
        }
        int lineNumber = stackTrace[3].getLineNumber();
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" @");
        sb.append(lineNumber);
        return sb.toString();
    }

    public static void CoroutineDebuggingKt(String str, Throwable th) {
        // 3 is Log.DEBUG, so this logs only when the "Ads" tag is loggable at debug.
        if (ArtificialStackFrames(3)) {
            LogInstrumentation.d("Ads", str, th);
        }
    }

    public static void ArtificialStackFrames(String str, Throwable th) {
        // 6 is Log.ERROR, which passes the level check without consulting Log.isLoggable.
        if (ArtificialStackFrames(6)) {
            LogInstrumentation.e("Ads", str, th);
        }
    }

    public static void ICustomTabsCallback(String str) {
        if (ArtificialStackFrames(6)) {
            if (str != null && str.length() > 4000) {
                zzful chunker = a;
                boolean z = true;
                for (String str2 : (Iterable<String>) chunker.CoroutineDebuggingKt(str)) {
                    if (z) {
                        LogInstrumentation.e("Ads", str2);
                    } else {
                        LogInstrumentation.e("Ads-cont", str2);
                    }
                    z = false;
                }
            } else {
                LogInstrumentation.e("Ads", str);
            }
        }
    }

    public static boolean ArtificialStackFrames(int i2) {
        // Levels 5 (WARN) and 6 (ERROR) return true at once; 3 (DEBUG) and 4 (INFO) depend on the
        // level configured for the "Ads" tag.
        if (i2 >= 5 || Log.isLoggable("Ads", i2)) {
            return true;
        }
        return false;
    }

    public static void a(String str) {
        if (ArtificialStackFrames(5)) {
            if (str != null && str.length() > 4000) {
                zzful chunker = a;
                boolean z = true;
                for (String str2 : (Iterable<String>) chunker.CoroutineDebuggingKt(str)) {
                    if (z) {
                        LogInstrumentation.w("Ads", str2);
                    } else {
                        LogInstrumentation.w("Ads-cont", str2);
                    }
                    z = false;
                }
            } else {
                LogInstrumentation.w("Ads", str);
            }
        }
    }

    public static void CoroutineDebuggingKt(String str) {
        if (ArtificialStackFrames(3)) {
            // Same split rule as the other paths: 4000 characters or fewer go out in one call.
            if (str.length() <= 4000) {
                LogInstrumentation.d("Ads", str);
                return;
            }
            zzful chunker = a;
            boolean z = true;
            for (String str2 : (Iterable<String>) chunker.CoroutineDebuggingKt(str)) {
                if (z) {
                    LogInstrumentation.d("Ads", str2);
                } else {
                    LogInstrumentation.d("Ads-cont", str2);
                }
                z = false;
            }
        }
    }

    public static void ICustomTabsCallback(String str, Throwable th) {
        if (ArtificialStackFrames(5)) {
            LogInstrumentation.w("Ads", str, th);
        }
    }

    public static void ICustomTabsCallbackStub(String str, Throwable th) {
        if (ArtificialStackFrames(5)) {
            // The message gains " @<line>" first; with a throwable it goes to
            // ICustomTabsCallback(String, Throwable), and without one to a(String), which may
            // split it.
            String message = ICustomTabsCallbackStub(str);
            if (th != null) {
                ICustomTabsCallback(message, th);
            } else {
                a(message);
            }
        }
    }
}
