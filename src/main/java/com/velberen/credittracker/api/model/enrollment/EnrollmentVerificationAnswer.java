/*
 * Holds one answer to an enrollment verification question as two long ids and a free-text String;
 * Jackson maps it to JSON, and the Parcelable companion reads and sets its private fields by
 * reflection. The accessors also step two static counters modulo 128 that are shared by every
 * instance and never alter the stored values.
 */
package com.velberen.credittracker.api.model.enrollment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.parceler.Parcel;

/**
 * NON_NULL drops a null userInputAnswer from the JSON, while both ids are primitives and are
 * always written, as 0 when unset; property order is fixed as listed.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "questionId",
        "answerChoiceId",
        "userInputAnswer"
})
@Parcel
public class EnrollmentVerificationAnswer {

    @JsonProperty("questionId")
    private long questionId;
    @JsonProperty("answerChoiceId")
    private long answerChoiceId;
    // Has a setter but no getter; Jackson reaches it through the field's @JsonProperty.
    @JsonProperty("userInputAnswer")
    private String userInputAnswer;

    public long getQuestionId() {
        int i = 2 % 2;
        // (s ^ 35) + ((s & 35) << 1) equals s + 35; from the initial stateCounter of 1 it gives
        // 36.
        int i2 = ((stateCounter ^ 35) + ((stateCounter & 35) << 1)) % 128;
        savedState = i2;
        int i3 = i2 % 2;
        long questionId = this.questionId;
        int i4 = savedState;
        // ((x | 21) << 1) minus x XOR 21, written out bitwise, equals x + 21; with x = 36 that is
        // 106 - 49 = 57.
        int i5 = (((i4 | 21) << 1) - (((~i4) & 21) | ((~21) & i4))) % 128;
        stateCounter = i5;
        int i6 = i5 % 2;
        return questionId;
    }

    public void setQuestionId(long questionId) {
        int i = 2 % 2;
        int i2 = ((savedState ^ 7) + ((savedState & 7) << 1)) % 128;
        stateCounter = i2;
        int i3 = i2 % 2;
        this.questionId = questionId;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public long getAnswerChoiceId() {
        int i = 2 % 2;
        int i2 = savedState;
        int i3 = ((i2 ^ 123) + ((i2 & 123) << 1)) % 128;
        stateCounter = i3;
        int i4 = i3 % 2;
        long answerChoiceId = this.answerChoiceId;
        int i5 = savedState;
        int i6 = ((i5 & 17) + (i5 | 17)) % 128;
        stateCounter = i6;
        int i7 = i6 % 2;
        return answerChoiceId;
    }

    public void setAnswerChoiceId(long answerChoiceId) {
        int i = 2 % 2;
        int i2 = savedState;
        int value4 = ((i2 ^ 41) + ((i2 & 41) << 1)) % 128;
        stateCounter = value4;
        int i3 = value4 % 2;
        this.answerChoiceId = answerChoiceId;
        if (i3 == 0) {
            int i4 = 44 / 0;
        }
        int i5 = stateCounter;
        int i6 = ((i5 ^ 63) + ((i5 & 63) << 1)) % 128;
        savedState = i6;
        int i7 = i6 % 2;
    }

    public void setUserInputAnswer(String userInputAnswer) {
        int i = 2 % 2;
        int i2 = savedState;
        int value4 = ((i2 ^ 5) + ((i2 & 5) << 1)) % 128;
        stateCounter = value4;
        int i3 = value4 % 2;
        this.userInputAnswer = userInputAnswer;
        int i4 = savedState;
        int value42 = (((i4 & 65) << 1) + (i4 ^ 65)) % 128;
        stateCounter = value42;
        if (value42 % 2 == 0) {
            throw null;
        }
    }

    // Static, so the accessors of every instance step the same pair; savedState starts at 0 and
    // stateCounter at 1.
    private static int stateCounter;
    private static int savedState;

    static {
        savedState = 0;
        stateCounter = 1;
    }
}
