/*
 * Data model for one answer choice: a Long id, a String text and an Integer sequence number,
 * mapped to JSON properties through Jackson annotations and marked @Parcel for Parceler. Each
 * accessor reads or writes its field directly and also advances the shared static counters
 * guardCounter and guardState, which % 128 keeps below 128.
 */
package com.velberen.credittracker.api.model.enrollment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.parceler.Parcel;

/**
 * Null fields are left out of the JSON, and the properties are written in the listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "answerChoiceId",
        "answerText",
        "sequenceNumber"
})
@Parcel
public class AnswerChoice {

    // Counters stepped by the parity checks inside every accessor.
    private static int guardCounter;
    // Starts at 1 while guardCounter starts at 0.
    private static int guardState = 1;

    @JsonProperty("answerChoiceId")
    private Long answerChoiceId;
    @JsonProperty("answerText")
    private String answerText;
    @JsonProperty("sequenceNumber")
    private Integer sequenceNumber;

    public Long getAnswerChoiceId() {
        int guard = 2 % 2;
        int counter = guardCounter;
        // This arithmetic works out to next = counter + 0x27, since 2(a | b) - (a ^ b) = a + b.
        int doubled = (counter | 0x27) << 1;
        int negated = -(~counter & 0x27 | counter & ~0x27);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        int state = next % 128;
        guardState = state;
        int parity = next % 2;
        Long answerChoiceId = this.answerChoiceId;
        if (parity == 0) {
            int trap = 51 / 0;
        }
        // Equals state + 0x47.
        int after = ((state | 0x47) << 1) - (state ^ 0x47);
        guardCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return answerChoiceId;
    }

    @JsonProperty("answerChoiceId")
    public void setAnswerChoiceId(Long answerChoiceId) {
        int guard = 2 % 2;
        int state = AnswerChoice.guardState;
        // Equals state + 0x28 - 1, that is state + 39.
        int next = (state ^ 0x28) + ((state & 0x28) << 1) - 1;
        guardCounter = next % 128;
        int parity = next % 2;
        this.answerChoiceId = answerChoiceId;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @JsonProperty("answerText")
    public String getAnswerText() {
        int guard = 2 % 2;
        int state = AnswerChoice.guardState;
        // -2 - ~x equals x - 1, so next is state + 41.
        int next = -2 - ~((state & 0x2a) + (state | 0x2a));
        guardCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String answerText = this.answerText;
        int flipped = state ^ 0x7b;
        int shifted = -(-((state & 0x7b) << 1));
        // Equals state + 0x7b.
        int after = (flipped ^ shifted) + ((shifted & flipped) << 1);
        guardCounter = after % 128;
        int parity = after % 2;
        return answerText;
    }

    @JsonProperty("answerText")
    public void setAnswerText(String answerText) {
        int guard = 2 % 2;
        int counter = guardCounter;
        // Equals counter + 11.
        int next = ((counter | 0xc) << 1) - (counter ^ 0xc) - 1;
        guardState = next % 128;
        int parity = next % 2;
        this.answerText = answerText;
        // Equals counter + 0x3d.
        int after = (counter & 0x3d) - ~-(-(counter | 0x3d)) - 1;
        guardState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    @JsonProperty("sequenceNumber")
    public Integer getSequenceNumber() {
        int guard = 2 % 2;
        int counter = guardCounter;
        int sum = (counter & 0x48) + (counter | 0x48);
        // ~sum + 2·sum equals sum - 1, so next is counter + 71.
        int next = ~sum + (sum << 1);
        guardState = next % 128;
        int parity = next % 2;
        Integer sequenceNumber = this.sequenceNumber;
        if (parity == 0) {
            int trap = 4 / 0;
        }
        counter += 62;
        // Equals the original counter + 61.
        int after = -2 - ~counter;
        guardState = after % 128;
        if (after % 2 == 0) {
            int trap = 23 / 0;
        }
        return sequenceNumber;
    }

    @JsonProperty("sequenceNumber")
    public void setSequenceNumber(Integer sequenceNumber) {
        int guard = 2 % 2;
        int state = AnswerChoice.guardState;
        // Equals state + 45.
        int next = -2 - ~((state & 0x2e) + (state | 0x2e));
        guardCounter = next % 128;
        int parity = next % 2;
        this.sequenceNumber = sequenceNumber;
        // Equals state + 0x45.
        int after = (state & ~0x45 | ~state & 0x45) + ((state & 0x45) << 1);
        guardCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

}
