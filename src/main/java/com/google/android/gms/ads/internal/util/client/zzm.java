/*
 * Immutable value holding an impression prerequisite, a click prerequisite and a notification-flow
 * flag, equal to any zzw whose three accessors return the same values.
 */
package com.google.android.gms.ads.internal.util.client;

final class zzm extends zzw {
    private final int a;
    private final boolean ICustomTabsCallbackStub;
    private final int ArtificialStackFrames;

    @Override
    public final String toString() {
        boolean z = this.ICustomTabsCallbackStub;
        return "OfflineAdConfig{impressionPrerequisite=" + this.ArtificialStackFrames + ", clickPrerequisite=" + this.a + ", notificationFlowEnabled=" + z + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzw)) {
            return false;
        }
        zzw offlineAdConfig = (zzw) obj;
        // Compares through the zzw accessors, so a different zzw subclass with equal values also
        // counts as equal.
        if (this.ArtificialStackFrames == offlineAdConfig.a() && this.a == offlineAdConfig.ICustomTabsCallbackStub() && this.ICustomTabsCallbackStub == offlineAdConfig.ArtificialStackFrames()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean ArtificialStackFrames() {
        return this.ICustomTabsCallbackStub;
    }

    public final int a() {
        return this.ArtificialStackFrames;
    }

    public final int ICustomTabsCallbackStub() {
        return this.a;
    }

    public final int hashCode() {
        int i;
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, so a true flag ends
        // the hash with XOR 1231.
        if (true != this.ICustomTabsCallbackStub) {
            i = 1237;
        } else {
            i = 1231;
        }
        // Each value is folded in turn by XOR and then multiply by 1000003, so order matters:
        // swapping impression 1 and click 2 changes the hash.
        return ((((this.ArtificialStackFrames ^ 1000003) * 1000003) ^ this.a) * 1000003) ^ i;
    }

    zzm(int i, int i2, boolean z) {
        // Constructor order is impression, click, flag: field ArtificialStackFrames takes the
        // first int and is returned by a(), while field a takes the second and is returned by
        // ICustomTabsCallbackStub().
        this.ArtificialStackFrames = i;
        this.a = i2;
        this.ICustomTabsCallbackStub = z;
    }
}
