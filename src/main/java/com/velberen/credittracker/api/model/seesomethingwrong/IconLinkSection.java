/*
 * Jackson-mapped holder for a section title and its list of IconLink entries, with null fields
 * left out on output. Each getter steps the static parity value before returning its field.
 */
package com.velberen.credittracker.api.model.seesomethingwrong;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class IconLinkSection {
    // Counters driving the opaque branch checks in the getters.
    private static int parity = 1;
    /**
     * This is read but never assigned, so it stays 0 and fixes every branch value below.
     */
    private static int counter;

    @JsonProperty("title")
    private String title;

    @JsonProperty("links")
    private List<IconLink> links;

    public String getTitle() {
        int i = 2 % 2;
        int i1 = counter;
        int i2 = i1 & 0x13;
        int i3 = i2 + (i1 ^ 0x13 | i2);
        parity = i3 % 128;
        int i4 = i3 % 2;
        String title = this.title;
        int i5 = ((i1 ^ 0x6d | i1 & 0x6d) << 1) - (~i1 & 0x6d | i1 & ~0x6d);
        parity = i5 % 128;
        int i6 = i5 % 2;
        return title;
    }

    public List<IconLink> getLinks() {
        int i = 2 % 2;
        int i1 = counter;
        int i2 = i1 & 0x2d;
        int i3 = i1 ^ 0x2d | i2;
        // The sum reduces to counter + 0x2d, which is 45 with counter at 0. That is odd, so the
        // throw is skipped.
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        parity = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        List<IconLink> links = this.links;
        int i5 = ((i1 | 0x39) << 1) - (i1 ^ 0x39);
        parity = i5 % 128;
        int i6 = i5 % 2;
        return links;
    }
}
