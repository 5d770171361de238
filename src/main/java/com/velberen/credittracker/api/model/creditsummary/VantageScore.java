/*
 * Holds the VantageScore section of a credit summary: a credit score, a list of score factors and
 * two ranks. Jackson maps the JSON keys to the fields in a fixed order, skips null fields when
 * writing and ignores unknown keys when reading. The @Parcel annotation pairs the class with
 * VantageScore$$Parcelable, which sets these fields directly by name.
 */
package com.velberen.credittracker.api.model.creditsummary;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * NON_NULL leaves out null fields only, so an empty scoreFactors list is still written as an empty
 * array.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "creditScore",
    "scoreFactors",
    "qualitativeRank",
    "populationRank"
})
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown=true)
@Parcel
public class VantageScore {
    // The boxed Integer lets a missing score stay null rather than 0, which NON_NULL then leaves
    // out of the JSON.
    @JsonProperty("creditScore")
    private Integer creditScore;
    // Starts as an empty list, but a parcel round trip or setScoreFactors(null) can leave it null.
    @JsonProperty("scoreFactors")
    private List<ScoreFactor> scoreFactors = new ArrayList<ScoreFactor>();
    @JsonProperty("qualitativeRank")
    private Integer qualitativeRank;
    @JsonProperty("populationRank")
    private Integer populationRank;

    /**
     *
     * @return
     *     The creditScore
     */
    @JsonProperty("creditScore")
    public Integer getCreditScore() {
        return creditScore;
    }

    /**
     *
     * @param creditScore
     *     The creditScore
     */
    @JsonProperty("creditScore")
    public void setCreditScore(Integer creditScore) {
        this.creditScore = creditScore;
    }

    /**
     *
     * @return
     *     The scoreFactors
     */
    @JsonProperty("scoreFactors")
    public List<ScoreFactor> getScoreFactors() {
        // Returns the stored list itself, so changes made by callers change this object.
        return scoreFactors;
    }

    /**
     *
     * @param scoreFactors
     *     The scoreFactors
     */
    @JsonProperty("scoreFactors")
    public void setScoreFactors(List<ScoreFactor> scoreFactors) {
        // Keeps the given reference without copying; null is accepted and then left out of the
        // JSON.
        this.scoreFactors = scoreFactors;
    }

    /**
     *
     * @return
     *     The qualitativeRank
     */
    @JsonProperty("qualitativeRank")
    public Integer getQualitativeRank() {
        return qualitativeRank;
    }

    /**
     *
     * @param qualitativeRank
     *     The qualitativeRank
     */
    @JsonProperty("qualitativeRank")
    public void setQualitativeRank(Integer qualitativeRank) {
        this.qualitativeRank = qualitativeRank;
    }

    /**
     *
     * @return
     *     The populationRank
     */
    @JsonProperty("populationRank")
    public Integer getPopulationRank() {
        return populationRank;
    }

    /**
     *
     * @param populationRank
     *     The populationRank
     */
    @JsonProperty("populationRank")
    public void setPopulationRank(Integer populationRank) {
        this.populationRank = populationRank;
    }

}
