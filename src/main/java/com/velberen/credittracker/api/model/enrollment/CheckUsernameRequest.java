/*
 * Carries a username under the JSON key username, and is marked @Parcel so a generated wrapper can
 * write it to an Android Parcel.
 */
package com.velberen.credittracker.api.model.enrollment;

import com.velberen.credittracker.shared.util.Utils;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@Parcel
public class CheckUsernameRequest {
    @JsonProperty("username")
    private String username;
    // Counters that drive the branch check in the setter.
    private static int lastStackFrame = 0;
    private static int stateDepth = 1;

    public void setUsername(String username) {
        int i = 2 % 2;
        int v = (lastStackFrame ^ 51) + ((lastStackFrame & 51) << 1);
        stateDepth = v % 128;
        int v2 = v % 2;
        this.username = Utils.normalize(username);
        // The check follows the store, so the normalized value is kept even when an even sum
        // throws. Here 0 + 51 = 51, which is odd.
        if (v2 == 0) {
            throw null;
        }
    }
}
