/*
 * Holds a person's first, middle and last name as a Jackson-mapped model that Parceler can also
 * wrap for Android parcels. Jackson fills the three private fields from the JSON keys first,
 * middle and last, ignores unknown keys and leaves nulls out when writing. Each getter returns its
 * field and also updates two shared static counters.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class PrimaryNameDisplay {
    // Counters driving the opaque branch checks in the getters.
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    /**
     * With no setters, values arrive through Jackson's annotations or reflective field access.
     */
    @JsonProperty("first")
    private String first;
    @JsonProperty("last")
    private String last;
    @JsonProperty("middle")
    private String middle;

    public String getFirst() {
        secondaryCounter = (primaryCounter + 87) % 128;
        int i = secondaryCounter % 2;
        String str = this.first;
        primaryCounter = (secondaryCounter + 31) % 128;
        return str;
    }

    public String getMiddle() {
        secondaryCounter = (primaryCounter + 15) % 128;
        int i = secondaryCounter % 2;
        String str = this.middle;
        int i2 = primaryCounter + 43;
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return str;
    }

    public String getLast() {
        primaryCounter = (secondaryCounter + 53) % 128;
        int i = primaryCounter % 2;
        String str = this.last;
        primaryCounter = (secondaryCounter + 21) % 128;
        return str;
    }
}
