/*
 * Jackson-mapped question entry with a title, a description, a link string, one DetailLinkSection
 * and one IconLinkSection, with null fields omitted when written. Every getter recomputes the
 * static counter and parity from each other before returning its field. Whether a getter's check
 * passes therefore depends on which getters ran before it, on any instance.
 */
package com.velberen.credittracker.api.model.seesomethingwrong;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SeeSomethingWrongQuestion {
    // Counters driving the opaque branch checks in the getters.
    private static int counter;
    private static int parity = 1;

    @JsonProperty("title")
    private String title;

    @JsonProperty("description")
    private String description;

    @JsonProperty("link")
    private String link;

    @JsonProperty("detailLinkSection")
    private DetailLinkSection detailLinkSection;

    @JsonProperty("iconLinkSection")
    private IconLinkSection iconLinkSection;

    public String getTitle() {
        int i = 2 % 2;
        int i1 = parity;
        // This sums to parity + 91. From the initial parity 1 that is 92, which is even, so
        // counter becomes 92 and the field is returned.
        int i2 = (i1 & 0x5b) + (i1 | 0x5b);
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return title;
    }

    public String getDescription() {
        int i = 2 % 2;
        int i1 = counter;
        int i2 = (i1 ^ 0x3d) + ((i1 & 0x3d) << 1);
        int i3 = parity = i2 % 128;
        int i4 = i2 % 2;
        String description = this.description;
        int i5 = i3 + 120;
        // This equals i5 - 1, which is i3 + 119, so the division runs only when i3 is even.
        int i6 = ~i5 + (i5 << 1);
        counter = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 26 / 0;
        }
        return description;
    }

    public String getLink() {
        int i = 2 % 2;
        int i1 = parity;
        int i2 = i1 | 0x31;
        int i3 = i2 << 1;
        int i4 = -(~(i1 & 0x31) & i2);
        // i3 + i4 reduces to parity + 49, so the throw below is reached only when parity is even.
        int i5 = (i3 & i4) + (i4 | i3);
        int i6 = i5 % 128;
        counter = i6;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String link = this.link;
        i6 += 123;
        parity = i6 % 128;
        int i7 = i6 % 2;
        return link;
    }

    public DetailLinkSection getDetailLinkSection() {
        int i = 2 % 2;
        int i1 = counter;
        int i2 = i1 + 43;
        parity = i2 % 128;
        int i3 = i2 % 2;
        DetailLinkSection detailLinkSection = this.detailLinkSection;
        int i4 = i1 & 0x19;
        int i5 = i1 ^ 0x19 | i4;
        // This reduces to counter + 25, so the check passes only when counter is even.
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        parity = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return detailLinkSection;
    }

    public IconLinkSection getIconLinkSection() {
        int i = 2 % 2;
        int i1 = parity;
        int i2 = i1 & 0x25;
        int i3 = i1 ^ 0x25 | i2;
        int i4 = (i2 & i3) + (i2 | i3);
        counter = i4 % 128;
        int i5 = i4 % 2;
        IconLinkSection iconLinkSection = this.iconLinkSection;
        // This equals parity + 41 and overwrites the counter value stored just above.
        int i6 = -2 - ~((i1 & 0x2a) + (i1 | 0x2a));
        counter = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return iconLinkSection;
    }
}
