/*
 * Data model for a feature goal that holds two int values, deserialized by Jackson and passed
 * through Android parcels by Parceler's generated FeatureGoal$$Parcelable. Unknown JSON properties
 * are ignored, and null properties are left out when serializing.
 */
package com.velberen.credittracker.api.model.accountfeatures;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class FeatureGoal {
    /**
     * Updated by both getters; each update keeps it below 128 in magnitude.
     */
    private static int branchState;
    private static int branchSeed = 1;

    /**
     * Mapped from the JSON property of the same name; write and read in the Parcelable wrapper
     * reach both fields reflectively.
     */
    @JsonProperty("goalValue") private int goalValue;

    @JsonProperty("previousActualValue") private int previousActualValue;

    /**
     * Returns the field after stepping branchState from branchSeed.
     */
    public int getGoalValue() {
        int i = 2 % 2;
        int seed = branchSeed;
        int i1 = (seed ^ 95 | seed & 95) << 1;
        int i2 = -(seed & ~95 | ~seed & 95);
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        branchState = i3 % 128;
        int i4 = i3 % 2;
        int goalValue = this.goalValue;
        if (i4 != 0) {
            int i5 = 67 / 0;
        }
        int i5 = (seed | 111) << 1;
        int i6 = -(~seed & 111 | seed & ~111);
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        branchState = i7 % 128;
        if (i7 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return goalValue;
    }

    /**
     * Returns the field; unlike getGoalValue, it also writes back to branchSeed.
     */
    public int getPreviousActualValue() {
        int i = 2 % 2;
        int seed = branchSeed;
        int i1 = (seed & ~107 | ~seed & 107) - ~-(-((seed & 107) << 1)) - 1;
        int i2 = i1 % 128;
        branchState = i2;
        int i3 = i1 % 2;
        int previousActualValue = this.previousActualValue;
        int i4 = (i2 & 81) + (i2 | 81);
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
        return previousActualValue;
    }
}
