/*
 * Holds the answers submitted for an enrollment verification with two identifying strings, mapped
 * to JSON by Jackson and carried in a Parcel by EnrollmentVerificationAnswers$$Parcelable.
 */
package com.velberen.credittracker.api.model.enrollment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import org.parceler.Parcel;

/**
 * Null fields are left out of JSON, and present ones are written in the listed order, which
 * differs from declaration order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"authenticationId", "prospectId", "answers"})
@Parcel
public class EnrollmentVerificationAnswers {
    // Starts as null; the parcel wrapper writes null as size -1 and reads it back as null, not as
    // an empty list.
    @JsonProperty("answers")
    private List<EnrollmentVerificationAnswer> answers = null;

    @JsonProperty("authenticationId")
    private String authenticationId;

    @JsonProperty("prospectId")
    private String prospectId;

    /**
     * No args constructor for use in serialization
     */
    public EnrollmentVerificationAnswers() {
    }

    /**
     * @return Get Verification Answers
     */
    public List<EnrollmentVerificationAnswer> getAnswers() {
        // Returns the stored list itself, so changes made by the caller show in this object.
        return answers;
    }

    /**
     * Set Verification Answers
     */
    public void setAnswers(List<EnrollmentVerificationAnswer> answers) {
        this.answers = answers;
    }

    /**
     * @return Get Prospect Id.
     */
    public String getProspectId() {
        return prospectId;
    }

    /**
     * Set Prospect Id.
     */
    public void setProspectId(String prospectId) {
        this.prospectId = prospectId;
    }

    /**
     * @return Get Authentication Id.
     */
    public String getAuthenticationId() {
        return authenticationId;
    }

    /**
     * Set Authentication Id.
     */
    public void setAuthenticationId(String authenticationId) {
        this.authenticationId = authenticationId;
    }

}
