/*
 * Holds one login question's id, description and answer as strings, mapped to JSON keys by Jackson
 * and copied across parcels by the generated wrapper.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * Null fields are left out when serialized, and unknown JSON keys are ignored when read.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class QuestionListV4 {

    @JsonProperty("answer")
    private String answer;
    /**
     * The JSON key questionDescription maps to the shorter field name questionDes.
     */
    @JsonProperty("questionDescription")
    private String questionDes;
    @JsonProperty("questionId")
    private String questionID;

    // Getter Methods

    public String getQuestionID() {
        return questionID;
    }

    public String getQuestionDes() {
        return questionDes;
    }

    public String getAnswer() {
        return answer;
    }

    // Setter Methods

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public void setQuestionDes(String questionDes) {
        this.questionDes = questionDes;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

}
