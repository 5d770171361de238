/*
 * Raw version data bound from JSON: the minimum and current versions as strings and a map of
 * feature names to booleans; VersionInfo.createFrom converts the two strings into Version objects.
 * @JsonProperty sits on both the fields and the getters, which pins the same keys for reading and
 * writing. Unlike the sibling models there is no NON_NULL rule, so null fields are written out as
 * JSON nulls. The getters also rewrite shared static counters.
 */
package com.velberen.credittracker.api.model.appversion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

// The Response Model
@JsonIgnoreProperties(ignoreUnknown = true)
public class VersionInfoResponse {
    /**
     * Kept as the raw string from the payload, with no format check in this class; it is null when
     * the key is absent.
     */
    @JsonProperty("minimumVersion")
    private String minimumVersion;

    @JsonProperty("currentVersion")
    private String currentVersion;

    @JsonProperty("features")
    private Map<String, Boolean> featureMap;

    // Counters driven by the inserted control-flow noise in the getters
    private static int sequenceState;
    private static int callbackStubState = 1;

    {
        // Every instance starts with an empty map, so an object built without JSON, or from JSON
        // that lacks "features", returns an empty map rather than null.
        this.featureMap = new HashMap<>();
    }

    @JsonProperty("minimumVersion")
    public String getMinimumVersion() {
        int i = 2 % 2;
        int i1 = callbackStubState;
        int i2 = i1 + 66;
        int i3 = ~i2 + (i2 << 1);
        sequenceState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        String str = minimumVersion;
        int i4 = ((i1 | 0xf) << 1) - (i1 ^ 0xf);
        sequenceState = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    @JsonProperty("currentVersion")
    public String getCurrentVersion() {
        int i = 2 % 2;
        int i1 = callbackStubState;
        int i2 = i1 & 0x35;
        int i3 = ((i1 ^ 0x35 | i2) << 1) - (~i2 & (i1 | 0x35));
        sequenceState = i3 % 128;
        int i4 = i3 % 2;
        String str = currentVersion;
        int i5 = -2 - ~(((i1 | 0x16) << 1) - (i1 ^ 0x16));
        sequenceState = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    @JsonProperty("features")
    public Map<String, Boolean> getFeatureMap() {
        int i = 2 % 2;
        int i1 = callbackStubState;
        int i2 = i1 & 0x6f;
        int i3 = -(-(i1 ^ 0x6f | i2));
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        sequenceState = i4 % 128;
        int i5 = i4 % 2;
        Map<String, Boolean> map = featureMap;
        int i6 = i1 + 33;
        sequenceState = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return map;
    }
}
