/*
 * Holds the two display strings of a credit report's public-record summary. Jackson fills it from
 * JSON, ignoring unknown keys and omitting null fields on output, and it is marked for Parceler so
 * its wrapper can copy both fields through a Parcel.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class PublicRecordSummary {
    private static int flowCounter = 1;
    private static int flowMarker;
    @JsonProperty("numberOfPublicRecordsDisplay")
    private String numberOfPublicRecordsDisplay;
    /**
     * This JSON key is spelled with a lowercase "of", unlike the first key, so deserialization
     * only matches that exact spelling.
     */
    @JsonProperty("numberofPublicRecordsDetailsContent")
    private String numberofPublicRecordsDetailsContent;

    /**
     * Returns the field unchanged. It is null when the JSON lacked the key or the parcel carried a
     * null string.
     */
    public String getNumberOfPublicRecordsDisplay() {
        int i = 2 % 2;
        int i1 = flowMarker;
        int i2 = (i1 & 0x52) + (i1 | 0x52) - 1;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return this.numberOfPublicRecordsDisplay;
    }

    public String getNumberofPublicRecordsDetailsContent() {
        int i = 2 % 2;
        int i1 = flowMarker;
        int i2 = i1 & 0x41;
        int i3 = -(-(i1 ^ 0x41 | i2));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        String numberofPublicRecordsDetailsContent = this.numberofPublicRecordsDetailsContent;
        int i6 = i1 + 53;
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        return numberofPublicRecordsDetailsContent;
    }
}
