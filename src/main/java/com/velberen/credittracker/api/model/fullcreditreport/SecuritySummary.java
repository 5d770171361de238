/*
 * Holds four text sections of a security summary: deceased, fraud, freeze and a combined section.
 * Jackson fills it from JSON, skipping unknown properties and leaving null fields out of output,
 * and Parceler carries it between Android components.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * Only getters exist; the generated Parcelable reads and sets these private fields by reflection.
 */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SecuritySummary {

    @JsonProperty("combinedSecuritySummaryContent")
    private String combinedSecuritySummaryContent;
    @JsonProperty("deceasedDetailsContent")
    private String deceasedDetailsContent;
    @JsonProperty("fraudDetailsContent")
    private String fraudDetailsContent;
    @JsonProperty("freezeDetailsContent")
    private String freezeDetailsContent;

    public String getDeceasedDetailsContent() {
        return deceasedDetailsContent;
    }

    public String getFraudDetailsContent() {
        return fraudDetailsContent;
    }

    public String getFreezeDetailsContent() {
        return freezeDetailsContent;
    }

    public String getCombinedSecuritySummaryContent() {
        return combinedSecuritySummaryContent;
    }
}
