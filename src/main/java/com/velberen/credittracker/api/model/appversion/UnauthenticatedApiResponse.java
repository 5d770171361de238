/*
 * Models a response that Jackson binds from JSON: a map of named Feature toggles, a string under
 * "enc_id" and a MaintenanceMode block, which in turn holds a Duration. The getters return the
 * bound fields as they are. Each getter also writes the static counters, so the counter values
 * depend on the order of calls across every instance.
 */
package com.velberen.credittracker.api.model.appversion;

import com.velberen.credittracker.api.model.features.Feature;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;

/**
 * Unknown keys are ignored on read and null fields are omitted on write, so an instance with no
 * maintenanceMode writes no such key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UnauthenticatedApiResponse {
    // Counters driven by the inserted control-flow noise in the getters
    private static int debuggingState;
    private static int callbackStubState = 1;

    /**
     * Keyed by the property names inside the "toggles" object; HashMap.get returns null for a name
     * that is not present, so callers must handle a missing toggle explicitly.
     */
    @JsonProperty("toggles")
    private HashMap<String, Feature> toggles;

    /**
     * Read from the "enc_id" key and stored as plain text; getEncryptionKey returns it unchanged.
     */
    @JsonProperty("enc_id")
    private String encryptionKey;

    @JsonProperty("maintenanceMode")
    private MaintenanceMode maintenanceMode;

    public HashMap<String, Feature> getToggles() {
        int i = 2 % 2;
        int i1 = debuggingState;
        int i2 = i1 & 0x39;
        int i3 = (i1 ^ 0x39 | i2) << 1;
        int i4 = -((i1 | 0x39) & ~i2);
        int i5 = (i3 & i4) + (i4 | i3);
        int i6 = i5 % 128;
        callbackStubState = i6;
        if (i5 % 2 == 0) {
            throw null;
        }
        HashMap<String, Feature> hashMap = toggles;
        i6 += 67;
        debuggingState = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return hashMap;
    }

    public String getEncryptionKey() {
        int i = 2 % 2;
        int i1 = debuggingState;
        int i2 = (i1 | 0x43) << 1;
        int i3 = -(i1 ^ 0x43);
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        callbackStubState = i4 % 128;
        int i5 = i4 % 2;
        String str = encryptionKey;
        if (i5 == 0) {
            int i6 = 76 / 0;
        }
        i1 += 59;
        callbackStubState = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    public MaintenanceMode getMaintenanceMode() {
        int i = 2 % 2;
        int i1 = debuggingState;
        int i2 = i1 & 0x13;
        int i3 = -(-(i1 ^ 0x13 | i2));
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        callbackStubState = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        MaintenanceMode maintenanceMode = this.maintenanceMode;
        int i5 = i1 & 0xf;
        int i6 = (i1 | 0xf) & ~i5;
        int i7 = -(-(i5 << 1));
        int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
        callbackStubState = i8 % 128;
        int i9 = i8 % 2;
        return maintenanceMode;
    }
}
