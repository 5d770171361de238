/*
 * Jackson-mapped details block holding a title, a description and a list of IconLinkSection
 * entries, with null fields left out on output. Every getter reads and rewrites the static counter
 * and parity pair. A call on any instance therefore changes the values the next getter tests, and
 * the order of calls decides which branches run.
 */
package com.velberen.credittracker.api.model.seesomethingwrong;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SeeSomethingWrongDetails {
    // Counters driving the opaque branch checks in the getters.
    private static int counter;
    private static int parity = 1;

    @JsonProperty("title")
    private String title;

    @JsonProperty("description")
    private String description;

    @JsonProperty("iconLinkSections")
    private List<IconLinkSection> iconLinkSections;

    public String getTitle() {
        int i = 2 % 2;
        // This equals parity + 59. With parity at its initial 1 it gives 60, so counter becomes 60
        // and i3 is 0, which skips the division.
        int i1 = -2 - ~(parity + 60);
        int i2 = i1 % 128;
        counter = i2;
        int i3 = i1 % 2;
        String title = this.title;
        if (i3 != 0) {
            int i4 = 96 / 0;
        }
        // This reduces to i2 + 75. From 60 that is 135, which is odd, so parity becomes 7 and the
        // throw is skipped.
        int i4 = ((i2 | 0x4b) << 1) - ~-(~i2 & 0x4b | i2 & ~0x4b) - 1;
        parity = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return title;
    }

    public String getDescription() {
        int i = 2 % 2;
        int i1 = counter + 85;
        int i2 = i1 % 128;
        parity = i2;
        int i3 = i1 % 2;
        String description = this.description;
        // This reduces to i2 + 61. Starting from counter 0, i2 is 85 and the sum is 146, which is
        // even, so no throw.
        int i4 = (i2 ^ 0x3e) + ((i2 & 0x3e) << 1) - 1;
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return description;
    }

    public List<IconLinkSection> getIconLinkSections() {
        int i = 2 % 2;
        int current = SeeSomethingWrongDetails.parity;
        // This equals current + 45, so the check passes only when parity is odd. The second check,
        // current + 49, holds under the same condition.
        int i1 = (current & ~0x2d | ~current & 0x2d) + ((current & 0x2d) << 1);
        counter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        List<IconLinkSection> iconLinkSections = this.iconLinkSections;
        int i2 = current & 0x31;
        int i3 = current ^ 0x31 | i2;
        int i4 = (i2 & i3) + (i3 | i2);
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return iconLinkSections;
    }
}
