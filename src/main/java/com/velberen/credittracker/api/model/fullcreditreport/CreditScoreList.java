/*
 * Holds one credit score entry: a score model, a reason for a missing score, factor lists, a
 * numeric risk score, two rank strings and a score name. Jackson fills it from JSON through the
 * annotated private fields, and CreditScoreList$$Parcelable reads and sets the same fields by
 * reflection, so the class has no setters. Each getter returns its field as stored; the arithmetic
 * on the static counters does not change any returned value.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown=true)
@Parcel
public class CreditScoreList {
    // Counters that drive the opaque branch checks in the getters
    private static int flowState = 0;
    private static int flowToggle = 1;

    @JsonProperty("creditScoreFactorList")
    private final List<CreditScoreFactorList> creditScoreFactorList = new ArrayList();

    @JsonProperty("creditScoreModel")
    private CreditScoreModel creditScoreModel;

    @JsonProperty("noScoreReason")
    private NoScoreReason noScoreReason;

    @JsonProperty("populationRank")
    private String populationRank;

    @JsonProperty("qualitativeRank")
    private String qualitativeRank;

    /**
     * A boxed Integer, so a missing score stays null; the parcel format writes a presence flag
     * ahead of it.
     */
    @JsonProperty("riskScore")
    private Integer riskScore;

    @JsonProperty("scoreName")
    private String scoreName;

    public List<CreditScoreFactorList> getCreditScoreFactorList() {
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = i1 & 0x6f;
        int i3 = -(-(i1 ^ 0x6f | i2));
        // Since (a & b) + (a | b) equals a + b and i3 equals i1 | 0x6f, i4 works out to flowState
        // + 111.
        int i4 = (i2 & i3) + (i3 | i2);
        flowToggle = i4 % 128;
        int i5 = i4 % 2;
        List<CreditScoreFactorList> list = this.creditScoreFactorList;
        if (i5 == 0) {
            int i6 = 12 / 0;
        }
        return list;
    }

    public CreditScoreModel getCreditScoreModel() {
        int i = 2 % 2;
        int i1 = flowToggle;
        int i2 = i1 & 0x41;
        int i3 = ~i2 & (i1 | 0x41);
        int i4 = -(-(i2 << 1));
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        flowState = i5 % 128;
        int i6 = i5 % 2;
        CreditScoreModel model = this.creditScoreModel;
        int i7 = i1 & 0x47;
        int i8 = (i1 ^ 0x47 | i7) << 1;
        int i9 = -((i1 | 0x47) & ~i7);
        int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
        flowState = i10 % 128;
        int i11 = i10 % 2;
        return model;
    }

    public NoScoreReason getNoScoreReason() {
        int i = 2 % 2;
        int i1 = flowToggle + 25;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        NoScoreReason reason = this.noScoreReason;
        if (i2 != 0) {
            int i3 = 61 / 0;
        }
        return reason;
    }

    public String getPopulationRank() {
        int i = 2 % 2;
        // -2 - ~x equals x - 1, so i1 is flowToggle + 29; for flowToggle 1 that gives 30.
        int i1 = -2 - ~(flowToggle + 30);
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return this.populationRank;
    }

    public String getQualitativeRank() {
        int i = 2 % 2;
        int i1 = flowToggle;
        // (a & 3) + (a | 3) equals a + 3, so for flowToggle 1 this gives 4.
        int i2 = (i1 & 3) + (i1 | 3);
        flowState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.qualitativeRank;
        int i4 = ((i1 | 0xd) << 1) - (i1 ^ 0xd);
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    public Integer getRiskScore() {
        int i = 2 % 2;
        int i1 = flowState + 102;
        int i2 = ~i1 + (i1 << 1);
        int i3 = flowToggle = i2 % 128;
        int i4 = i2 % 2;
        Integer num = this.riskScore;
        int i5 = i3 + 125;
        flowState = i5 % 128;
        int i6 = i5 % 2;
        return num;
    }

    public String getScoreName() {
        int i = 2 % 2;
        int i1 = flowToggle;
        int i2 = i1 ^ 0x25;
        int i3 = (i1 & 0x25) << 1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        String str = this.scoreName;
        int i5 = i1 & 9;
        int i6 = (i1 | 9) & ~i5;
        int i7 = -(-(i5 << 1));
        int i8 = (i6 & i7) + (i6 | i7);
        flowState = i8 % 128;
        int i9 = i8 % 2;
        return str;
    }
}
