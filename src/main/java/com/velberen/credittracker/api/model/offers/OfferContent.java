/*
 * Holds two strings, header and content, under JSON keys of the same names. Jackson ignores
 * unknown keys, omits null or empty values when writing, and the @Parcel annotation lets
 * Parceler's wrapper copy both fields. Each getter also advances a pair of static counters.
 */
package com.velberen.credittracker.api.model.offers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class OfferContent {

    // Scrambled counters updated on every getter call
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    @JsonProperty("header")
    private String header;

    @JsonProperty("content")
    private String content;

    /**
     * Needed because the Parcelable wrapper's read builds an empty instance and then sets the
     * fields.
     */
    public OfferContent() {
    }

    public OfferContent(String header, String content) {
        this.header = header;
        this.content = content;
    }

    /**
     * From primaryCounter 1: masked is 1, merged is 0x43, and next is 0x42 + 2 = 68. That is even,
     * so header is returned.
     */
    public String getHeader() {
        int zero = 2 % 2;
        int counter = primaryCounter;
        int masked = counter & 0x43;
        int merged = counter ^ 0x43 | masked;
        int next = (masked ^ merged) + ((merged & masked) << 1);
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return header;
    }

    /**
     * Advances both counters. The returned value is always the stored content.
     */
    public String getContent() {
        int zero = 2 % 2;
        int counter = secondaryCounter;
        int masked = counter & 0x33;
        int sum = masked + (counter ^ 0x33 | masked);
        int next = sum % 128;
        primaryCounter = next;
        int parity = sum % 2;
        String content = this.content;
        int following = ((next | 0x53) << 1) - (next ^ 0x53);
        secondaryCounter = following % 128;
        int followingParity = following % 2;
        return content;
    }
}
