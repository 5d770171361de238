/*
 * Carries one message in two languages, which Jackson binds from the "englishContent" and
 * "spanishContent" keys; MaintenanceMode holds it as its duration. Each getter returns its field
 * as bound, or null when the key was missing, and also updates the shared static counters.
 */
package com.velberen.credittracker.api.model.appversion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Under NON_NULL, a Duration that holds only English text serializes to just {"englishContent":
 * "..."}, with no spanishContent key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Duration {
    // Counters driven by the inserted control-flow noise in the getters
    private static int sequenceState;

    /**
     * The two languages are independent, so one can be null while the other is set; callers that
     * choose by locale need their own fallback.
     */
    @JsonProperty("englishContent")
    private String englishContent;

    @JsonProperty("spanishContent")
    private String spanishContent;

    private static int lastIndex = 1;

    public String getEnglishContent() {
        int i = 2 % 2;
        int i1 = sequenceState;
        int i2 = ((i1 | 0x2d) << 1) - (i1 ^ 0x2d);
        int i3 = i2 % 128;
        lastIndex = i3;
        int i4 = i2 % 2;
        String str = englishContent;
        int i5 = i3 & 0x67;
        int i6 = ((i3 ^ 0x67 | i5) << 1) - ((i3 | 0x67) & ~i5);
        sequenceState = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getSpanishContent() {
        int i = 2 % 2;
        int lastIndex = Duration.lastIndex;
        int i1 = ((lastIndex ^ 0x7d | lastIndex & 0x7d) << 1) - (~lastIndex & 0x7d | lastIndex & ~0x7d);
        int i2 = i1 % 128;
        sequenceState = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        String str = spanishContent;
        int i3 = (i2 ^ 0x5b) + ((i2 & 0x5b) << 1);
        Duration.lastIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return str;
    }
}
