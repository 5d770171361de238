/*
 * A Jackson-mapped record of one user goal: its type, name, status, dates and string-valued
 * initial, current and target amounts, plus its history entries. Unknown JSON fields are skipped
 * on read, and null or empty fields are left out on write. Each constructor fills a different
 * subset of fields. Callers then update progress through the setters for current value, target
 * value and status.
 */
package com.velberen.credittracker.api.model.goal;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * Unknown properties in incoming JSON are skipped, so extra server fields never fail
 * deserialization of this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class UserGoal {

    @JsonProperty("id")
    private String id;

    @JsonProperty("goalId")
    private String goalId;

    @JsonProperty("startDate")
    private String startDate;

    @JsonProperty("modifiedDate")
    private String modifiedDate;

    @JsonProperty("endDate")
    private String endDate;

    @JsonProperty("targetDate")
    private String targetDate;

    @JsonProperty("goalType")
    private String goalType;

    @JsonProperty("goalName")
    private String goalName;

    @JsonProperty("status")
    private String status;

    @JsonProperty("initialValue")
    private String initialValue;

    @JsonProperty("currentValue")
    private String currentValue;

    @JsonProperty("targetValue")
    private String targetValue;

    @JsonIgnore
    @JsonProperty("metadata")
    private Map<String, String> metadata;

    /**
     * The Java name differs from the wire key, which stays userGoalHistoryList in both directions.
     */
    @JsonProperty("userGoalHistoryList")
    private List<UserGoalHistory> userGoalHistories;

    /**
     * Jackson uses this no-argument constructor to build instances during deserialization.
     */
    public UserGoal(){}

    /**
     * Only type, name, current and target values are set, and every other field stays null. The
     * written JSON therefore carries only those four keys, or fewer if any of them is null or
     * empty.
     */
    public UserGoal(String goalType, String goalName, String currentValue, String targetValue){
        this.id = null;
        this.goalId = null;
        this.startDate = null;
        this.modifiedDate = null;
        this.endDate = null;
        this.targetDate = null;
        this.goalType = goalType;
        this.goalName = goalName;
        this.status = null;
        this.initialValue = null;
        this.currentValue = currentValue;
        this.targetValue = targetValue;
        this.metadata = null;
        this.userGoalHistories = null;
    }

    /**
     * The four dates are set to empty strings rather than null. Under NON_EMPTY, an empty string
     * is omitted on write exactly like null, so none of the dates appear in the JSON.
     */
    public UserGoal(String id, String goalId, String goalType, String goalName, String status, String initialValue, String currentValue, String targetValue){
        this.id = id;
        this.goalId = goalId;
        this.startDate = "";
        this.modifiedDate = "";
        this.endDate = "";
        this.targetDate = "";
        this.goalType = goalType;
        this.goalName = goalName;
        this.status = status;
        this.initialValue = initialValue;
        this.currentValue = currentValue;
        this.targetValue = targetValue;
        this.metadata = null;
        this.userGoalHistories = null;
    }

    public String getId() {
        return id;
    }

    public String getGoalType() {
        return goalType;
    }

    public String getGoalName() {
        return goalName;
    }

    public String getInitialValue() {
        return initialValue;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public String getStatus() {
        return status;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
