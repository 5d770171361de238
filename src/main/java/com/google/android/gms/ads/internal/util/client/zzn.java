/*
 * Immutable ping retry settings: maximum attempts, initial backoff in milliseconds, backoff
 * multiplier and whether to buffer after the last attempt, equal to any zzx whose accessors return
 * the same values.
 */
package com.google.android.gms.ads.internal.util.client;

final class zzn extends zzx {
    private final double a;
    private final int ICustomTabsCallbackStub;
    private final boolean CoroutineDebuggingKt;
    private final int ICustomTabsCallback;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzx)) {
            return false;
        }
        zzx pingStrategy = (zzx) obj;
        // The double is compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ,
        // which matches how hashCode treats it.
        if (this.ICustomTabsCallback == pingStrategy.ArtificialStackFrames() && this.ICustomTabsCallbackStub == pingStrategy.CoroutineDebuggingKt() && Double.doubleToLongBits(this.a) == Double.doubleToLongBits(pingStrategy.ICustomTabsCallbackStub()) && this.CoroutineDebuggingKt == pingStrategy.a()) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i;
        long doubleToLongBits = Double.doubleToLongBits(this.a);
        // Folds the 64 bits to 32 as Double.hashCode does: a multiplier of 2.0 has bits
        // 0x4000000000000000, so the upper and lower halves XOR to 0x40000000.
        int doubleToLongBits2 = (int) (Double.doubleToLongBits(this.a) ^ (doubleToLongBits >>> 32));
        if (true != this.CoroutineDebuggingKt) {
            i = 1237;
        } else {
            i = 1231;
        }
        // Same XOR-then-multiply-by-1000003 chain as zzm, in the order attempts, backoff,
        // multiplier, flag.
        return ((((((this.ICustomTabsCallback ^ 1000003) * 1000003) ^ this.ICustomTabsCallbackStub) * 1000003) ^ doubleToLongBits2) * 1000003) ^ i;
    }

    public final String toString() {
        int i = this.ICustomTabsCallback;
        int i2 = this.ICustomTabsCallbackStub;
        double d = this.a;
        boolean z = this.CoroutineDebuggingKt;
        return "PingStrategy{maxAttempts=" + i + ", initialBackoffMs=" + i2 + ", backoffMultiplier=" + d + ", bufferAfterMaxAttempts=" + z + "}";
    }

    public final boolean a() {
        return this.CoroutineDebuggingKt;
    }

    public final int ArtificialStackFrames() {
        return this.ICustomTabsCallback;
    }

    public final int CoroutineDebuggingKt() {
        return this.ICustomTabsCallbackStub;
    }

    public final double ICustomTabsCallbackStub() {
        return this.a;
    }

    zzn(int i, int i2, double d, boolean z) {
        // Accessors cross the field names: ArtificialStackFrames() gives attempts,
        // CoroutineDebuggingKt() the initial backoff, ICustomTabsCallbackStub() the multiplier and
        // a() the buffer flag.
        this.ICustomTabsCallback = i;
        this.ICustomTabsCallbackStub = i2;
        this.a = d;
        this.CoroutineDebuggingKt = z;
    }
}
