/*
 * Carries miscellaneous public-record display text bound from JSON by Jackson and parcelable via
 * Parceler; its getter returns that text, or an empty string when it is null or empty, and
 * advances two shared static counters on each call.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class MiscPublicRecord {
    // Counters that only drive control-flow checks.
    private static int stateA;
    private static int stateB = 1;

    @JsonProperty("miscInformationDisplay")
    private String miscInformationDisplay;

    public String getMiscInformationDisplay() {
        int zero = 2 % 2;
        int current = stateA;
        // Reduces to current + 43, so stateA 0 gives stateB 43.
        int next = (current & ~0x2b | ~current & 0x2b) - ~((current & 0x2b) << 1) - 1;
        stateB = next % 128;
        int parity = next % 2;
        if (!TextUtils.isEmpty(this.miscInformationDisplay)) {
            String miscInformationDisplay = this.miscInformationDisplay;
            int currentB = stateB;
            // Equals currentB + 13, so stateB 43 sets stateA to 56.
            int step = (currentB & 0xe) + (currentB | 0xe) - 1;
            stateA = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return miscInformationDisplay;
        }
        // On the empty path stateA becomes (stateB + 33) % 128, then stateB becomes (stateA + 87)
        // % 128.
        int step = stateB + 33;
        int updated = stateA = step % 128;
        int parity2 = step % 2;
        int next2 = updated + 87;
        stateB = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return "";
    }
}
