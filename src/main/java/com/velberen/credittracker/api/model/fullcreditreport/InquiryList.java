/*
 * Holds one credit-report inquiry, four display strings and a nested CreditorInfo, filled from
 * JSON by Jackson and copied between Android components by InquiryList$$Parcelable through
 * reflection on its private fields. The class has getters but no setters, so the fields are
 * written only by those reflective readers. Each getter returns its field and also steps two
 * static counters shared by every instance.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * Unknown JSON keys are ignored when reading, and null fields are left out when writing JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class InquiryList {
    /**
     * Shared by every instance and reduced modulo 128 on each getter call; no getter's returned
     * field comes from these values.
     */
    private static int stateA;
    private static int stateB = 1;

    /**
     * Returns the field as Jackson or the parcel reader set it, or null when the JSON lacked the
     * key.
     */
    public String getIndustryTypeDisplay() {
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = (i1 ^ 0x67) - ~-(-((i1 & 0x67) << 1)) - 1;
        int i3 = stateB = i2 % 128;
        int i4 = i2 % 2;
        String industryTypeDisplay = this.industryTypeDisplay;
        int i5 = i3 + 87;
        stateA = i5 % 128;
        int i6 = i5 % 2;
        return industryTypeDisplay;
    }

    public String getInquiryTypeDisplay() {
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = -2 - ~((i1 ^ 8) + ((i1 & 8) << 1));
        stateB = i2 % 128;
        int i3 = i2 % 2;
        String inquiryTypeDisplay = this.inquiryTypeDisplay;
        int i4 = (i1 ^ 0x15 | i1 & 0x15) << 1;
        int i5 = -(~i1 & 0x15 | i1 & ~0x15);
        int i6 = (i4 & i5) + (i5 | i4);
        stateB = i6 % 128;
        int i7 = i6 % 2;
        return inquiryTypeDisplay;
    }

    public String getInquiryTypeDescriptionContent() {
        int i = 2 % 2;
        int i1 = stateB;
        int i2 = i1 ^ 0x35;
        int i3 = (i1 & 0x35 | i2) << 1;
        int i4 = -i2;
        int i5 = (i3 & i4) + (i3 | i4);
        int i6 = i5 % 128;
        stateA = i6;
        int i7 = i5 % 2;
        String inquiryTypeDescriptionContent = this.inquiryTypeDescriptionContent;
        int i8 = i6 & 0x19;
        int i9 = ((i6 | 0x19) & ~i8) - ~(i8 << 1) - 1;
        stateB = i9 % 128;
        if (i9 % 2 == 0) {
            int i10 = 25 / 0;
        }
        return inquiryTypeDescriptionContent;
    }

    public String getInquiryDateDisplay() {
        int i = 2 % 2;
        int i1 = stateB;
        int i2 = ((i1 | 0x3c) << 1) - (i1 ^ 0x3c) - 1;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        String inquiryDateDisplay = this.inquiryDateDisplay;
        int i4 = i1 & ~0x6d | ~i1 & 0x6d;
        int i5 = -(-((i1 & 0x6d) << 1));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        stateA = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 91 / 0;
        }
        return inquiryDateDisplay;
    }

    /**
     * Returns the nested object itself, so changes made through it affect this inquiry.
     */
    public CreditorInfo getCreditorInfo() {
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = i1 ^ 0x2f;
        int i3 = ((i1 & 0x2f | i2) << 1) - i2;
        int i4 = stateB = i3 % 128;
        int i5 = i3 % 2;
        CreditorInfo creditorInfo = this.creditorInfo;
        int i6 = -2 - ~(i4 + 44);
        stateA = i6 % 128;
        int i7 = i6 % 2;
        return creditorInfo;
    }

    @JsonProperty("industryTypeDisplay")
    private String industryTypeDisplay;
    @JsonProperty("inquiryTypeDisplay")
    private String inquiryTypeDisplay;
    @JsonProperty("inquiryDateDisplay")
    private String inquiryDateDisplay;
    @JsonProperty("inquiryTypeDescriptionContent")
    private String inquiryTypeDescriptionContent;
    /**
     * Parcelled by CreditorInfo$$Parcelable, which shares the identity table with the list's own
     * parcelable.
     */
    @JsonProperty("creditorInfo")
    private CreditorInfo creditorInfo;
}
