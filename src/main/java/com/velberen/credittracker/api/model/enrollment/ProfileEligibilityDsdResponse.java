/*
 * Holds an eligibility result as three optional strings. Jackson maps it to JSON, and the @Parcel
 * mark has Parceler's wrapper copy the same three fields.
 */
package com.velberen.credittracker.api.model.enrollment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.parceler.Parcel;

/**
 * Unknown JSON properties are ignored on input, null fields are left out on output, and output
 * keeps the order decision, decisionReason, enrollmentType.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

@JsonPropertyOrder({
        "decision",
        "decisionReason",
        "enrollmentType"
})
@Parcel
public class ProfileEligibilityDsdResponse {

    // No constructor is declared, so the implicit no-arg one is what Jackson and the wrapper's
    // read use to create instances.
    @JsonProperty("decision")
    private String decision;
    @JsonProperty("decisionReason")
    private String decisionReason;
    @JsonProperty("enrollmentType")
    private String enrollmentType;

    @JsonProperty("decision")
    public String getDecision() {
        return decision;
    }

    @JsonProperty("decision")
    public void setDecision(String decision) {
        this.decision = decision;
    }

    @JsonProperty("decisionReason")
    public String getDecisionReason() {
        return decisionReason;
    }

    @JsonProperty("decisionReason")
    public void setDecisionReason(String decisionReason) {
        this.decisionReason = decisionReason;
    }

    @JsonProperty("enrollmentType")
    public String getEnrollmentType() {
        return enrollmentType;
    }

    @JsonProperty("enrollmentType")
    public void setEnrollmentType(String enrollmentType) {
        this.enrollmentType = enrollmentType;
    }

}
