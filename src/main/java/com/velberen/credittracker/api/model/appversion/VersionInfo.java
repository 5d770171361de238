/*
 * Both fields are final and set only in the constructor, so an instance never changes after
 * creation. createFrom turns the two version strings of a VersionInfoResponse into Version
 * objects. The getters return the stored values and also rewrite the static counters shared by all
 * instances.
 */
package com.velberen.credittracker.api.model.appversion;

/**
 * Represents minimum and current version info from the api; it is created from a {@link VersionInfoResponse}.
 */

public class VersionInfo {
    private final Version minimumVersion;
    private final Version currentVersion;
    // Counters driven by the inserted control-flow noise in the methods
    private static int callbackStubState;
    private static int debuggingState = 1;

    /**
     * Stores its arguments as given with no null check, so a null Version is kept and later
     * returned by its getter.
     */
    public VersionInfo(Version minimumVersion, Version currentVersion) {
        this.minimumVersion = minimumVersion;
        this.currentVersion = currentVersion;
    }

    public Version getMinimumVersion() {
        int i = 2 % 2;
        int i1 = callbackStubState;
        int i2 = -2 - ~(((i1 | 0x3a) << 1) - (i1 ^ 0x3a));
        debuggingState = i2 % 128;
        int i3 = i2 % 2;
        Version version = minimumVersion;
        if (i3 == 0) {
            int i4 = 65 / 0;
        }
        return version;
    }

    public Version getCurrentVersion() {
        int i = 2 % 2;
        int i1 = debuggingState;
        int i2 = (i1 | 0xf) << 1;
        int i3 = -(i1 ^ 0xf);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        callbackStubState = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return currentVersion;
    }

    /**
     * response must be non-null because its getters are called first. Java evaluates constructor
     * arguments left to right, so the minimum string is parsed before the current one; if
     * Version.parse throws on the minimum string, the current string is never parsed.
     */
    public static VersionInfo createFrom(VersionInfoResponse response) {
        int i = 2 % 2;
        VersionInfo versionInfo = new VersionInfo(Version.parse(response.getMinimumVersion()), Version.parse(response.getCurrentVersion()));
        int i1 = callbackStubState;
        int i2 = (i1 ^ 0x55 | i1 & 0x55) << 1;
        int i3 = -(~i1 & 0x55 | i1 & ~0x55);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        debuggingState = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return versionInfo;
    }
}
