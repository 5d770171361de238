/*
 * Holds a list of InterpolatedContent children and one accordionContent, mapped from JSON by
 * Jackson and made parcelable by Parceler through SupportData$$Parcelable. Null fields are left
 * out of JSON output and unknown incoming properties are ignored; the fields are package-private
 * so the generated wrapper sets them directly.
 */
package com.velberen.credittracker.api.model.creditsummary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class SupportData {
    // Control-flow counters mixed into the getters
    private static int flowCounter;
    private static int flowState = 1;
    @JsonProperty("children")
    List<InterpolatedContent> children = new ArrayList<>(0);
    @JsonProperty("accordionContent")
    InterpolatedContent accordionContent;

    /**
     * Returns the stored list itself, so callers that change it change this object.
     */
    public List<InterpolatedContent> getChildren() {
        int ignored = 2 % 2;
        int state = flowState;
        int mixed = state ^ 0x35;
        int carry = -(-((state & 0x35) << 1));
        int next = ((mixed | carry) << 1) - (carry ^ mixed);
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.children;
    }

    /**
     * The counter steps change only flowState; the value returned is the field read before them.
     */
    public InterpolatedContent getAccordionContent() {
        int ignored = 2 % 2;
        int counter = flowCounter;
        int next = counter + 57;
        flowState = next % 128;
        int parity = next % 2;
        InterpolatedContent accordionContent = this.accordionContent;
        int after = ((counter ^ 0x65 | counter & 0x65) << 1) - ~-(~counter & 0x65 | counter & ~0x65) - 1;
        flowState = after % 128;
        if (after % 2 == 0) {
            int crash = 44 / 0;
        }
        return accordionContent;
    }

}
