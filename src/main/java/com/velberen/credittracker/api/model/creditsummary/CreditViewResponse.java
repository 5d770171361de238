/*
 * Holds the credit summary that Jackson binds from the backend's JSON, and is marked @Parcel for
 * the Parceler library. Most fields are plain values read back through getters. The alerts list
 * can be searched by watch alert id. The raw transrisk score history is split by year into a
 * current-year list and a previous-year list when it is set. Nearly every accessor also advances
 * two static counters shared by all instances, and each counter stays within 0 to 127 through a
 * modulo 128 step.
 */
package com.velberen.credittracker.api.model.creditsummary;

import com.velberen.credittracker.api.model.fico.FicoScore;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.api.model.login.ThirdPartyId;
import com.velberen.credittracker.api.model.scorechange.ScoreChange;
import com.velberen.credittracker.shared.util.Utils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.parceler.Parcel;

/**
 * CreditViewResponse will contain the Credit Summary Report data retrieved from the backend for display to the user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class CreditViewResponse {

    // Shared counters that drive the branch checks in the accessors below
    private static int branchState;
    /**
     * Both counters start inside 0 to 127, and every write stores a non-negative sum modulo 128.
     * They therefore never leave that range or overflow, and each instance reads and writes the
     * same two values.
     */
    private static int branchCounter = 1;

    /**
     * Left null when the missingData key is absent from the JSON; setMissingData replaces the
     * whole list rather than adding to it.
     */
    @JsonProperty("missingData")
    private List<String> missingData;

    @JsonProperty("creditReport")
    private CreditReport creditReport;

    /**
     * The JSON key transRiskScore lands in this field, which is read back through transRiskScore()
     * rather than a get-prefixed getter.
     */
    @JsonProperty("transRiskScore")
    private VantageScore datatransRiskScore;

    /**
     * Starts as an empty LinkedList, so getAlert can iterate before any alerts are set. The field
     * has no annotation of its own; the alerts key is bound through the annotated getter and
     * setter below.
     */
    private List<Alert> alerts = new LinkedList<>();

    @JsonProperty("vantageScore")
    private VantageScore vantageScore;

    @JsonProperty("displayScoreChangeSummary")
    private boolean displayScoreChangeSummary;

    /**
     * Stored under the JSON key isScoreZero, and false when that key is missing because the field
     * is a primitive.
     */
    @JsonProperty("isScoreZero")
    private boolean scoreZero;

    @JsonProperty("scoreChange")
    private ScoreChange scoreChange;

    private List<ScoreHistory> previousTransriskHistoryList;
    //these 2 lists are for Transriskscore History
    private List<ScoreHistory> currentTransriskHistoryList;

    /**
     * Set unchanged from the JSON key vantageScoreHistory through its annotated setter.
     */
    private List<ScoreHistory> vantageHistoryList;

    /**
     * Kept as the raw string from the JSON, and this class does no parsing of it.
     */
    @JsonProperty("lastLoginDate")
    private String lastLoginDate;

    @JsonProperty("thirdPartyIdList")
    private List<ThirdPartyId> thirdPartyIdList;

    @JsonProperty("fullCreditReport")
    private FullCreditReport fullCreditReport;

    @JsonProperty("experianSummary")
    private ExperianSummary experianSummary;

    @JsonProperty("existingEmailAddress")
    private String existingEmailAddress;

    @JsonProperty("ficoScore")
    private FicoScore ficoScore;

    /**
     * Defaults to false when the stale key is missing, as with the other primitive flags.
     */
    @JsonProperty("stale")
    private boolean stale;

    @JsonProperty("staleDataBody")
    private InterpolatedContent staleDataBody;

    @JsonProperty("staleDataTitle")
    private InterpolatedContent staleDataTitle;

    public VantageScore getVantageScore() {
        int i = 2 % 2;
        int step = branchCounter + 3;
        branchState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return vantageScore;
    }

    /**
     * Because the name has no get or is prefix, Jackson does not pick this method up as a property
     * getter. The annotation on datatransRiskScore alone covers the transRiskScore key.
     */
    public VantageScore transRiskScore() {
        int i = 2 % 2;
        System.identityHashCode(this);
        System.identityHashCode(this);
        VantageScore vantageScore = this.datatransRiskScore;
        int step = branchCounter + 39;
        branchState = step % 128;
        if (step % 2 != 0) {
            int fault = 45 / 0;
        }
        return vantageScore;
    }

    /**
     * The annotation here and on setAlerts ties the alerts key to this list, both for reading JSON
     * and for writing it.
     */
    @JsonProperty("alerts")
    public List<Alert> getAlerts() {
        int i = 2 % 2;
        int counter = branchCounter;
        int step = counter + 45;
        branchState = step % 128;
        List<Alert> list = this.alerts;
        int after = counter + 103;
        branchState = after % 128;
        if (after % 2 != 0) {
            int fault = 25 / 0;
        }
        return list;
    }

    @JsonProperty("alerts")
    public void setAlerts(List<Alert> list) {
        int i = 2 % 2;
        int step = branchState + 27;
        branchCounter = step % 128;
        // Stores the caller's list reference as given, replacing the initial empty list. Passing
        // null makes a later getAlert call throw NullPointerException when it asks for an
        // iterator.
        this.alerts = list;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Scans the alerts in list order for the first one whose watch alert id equals str, so with
     * duplicate ids the earliest alert wins. Alerts whose id is null never match, because
     * equals(null) is false. str must not be null once the list has entries, since equals is
     * called on it.
     */
    public Alert getAlert(String str) {
        int i = 2 % 2;
        int step = branchState + 43;
        branchCounter = step % 128;
        Iterator<Alert> it;
        if (step % 2 == 0) {
            it = this.alerts.iterator();
            int fault = 6 / 0;
        } else {
            it = this.alerts.iterator();
        }
        while (it.hasNext()) {
            int loopStep = branchState + 65;
            branchCounter = loopStep % 128;
            Alert next = it.next();
            String watchAlertId = next.getWatchAlertId();
            int checkStep = branchState + 93;
            branchCounter = checkStep % 128;
            if (checkStep % 2 == 0) {
                str.equals(watchAlertId);
                ((Object) null).hashCode();
                throw null;
            }
            if (str.equals(watchAlertId)) {
                int found = branchState + 59;
                branchCounter = found % 128;
                int foundAfter = branchCounter + 123;
                branchState = foundAfter % 128;
                return next;
            }
        }
        int end = branchCounter + 31;
        branchState = end % 128;
        // Reached when the scan ends without a match, which includes an empty alerts list.
        return null;
    }

    public boolean isStale() {
        int i = 2 % 2;
        int counter = branchCounter;
        int step = counter + 43;
        branchState = step % 128;
        boolean stale = this.stale;
        int after = counter + 81;
        branchState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return stale;
    }

    public InterpolatedContent getStaleDataTitle() {
        int i = 2 % 2;
        int step = branchState + 125;
        int counter = step % 128;
        branchCounter = counter;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        InterpolatedContent interpolatedContent = this.staleDataTitle;
        int after = counter + 97;
        branchState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return interpolatedContent;
    }

    public InterpolatedContent getStaleDataBody() {
        int i = 2 % 2;
        int step = branchState + 1;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return staleDataBody;
    }

    public FullCreditReport getFullCreditReport() {
        int i = 2 % 2;
        int step = branchCounter + 29;
        branchState = step % 128;
        FullCreditReport fullCreditReport = this.fullCreditReport;
        if (step % 2 != 0) {
            int fault = 53 / 0;
        }
        return fullCreditReport;
    }

    public CreditReport getCreditReport() {
        int i = 2 % 2;
        int state = branchState;
        int step = state + 97;
        branchCounter = step % 128;
        CreditReport creditReport = this.creditReport;
        int after = state + 119;
        branchCounter = after % 128;
        return creditReport;
    }

    public List<String> getMissingData() {
        int i = 2 % 2;
        int step = branchState + 33;
        branchCounter = step % 128;
        List<String> list = this.missingData;
        if (step % 2 == 0) {
            int fault = 8 / 0;
        }
        return list;
    }

    public void setMissingData(List<String> list) {
        int i = 2 % 2;
        int step = branchCounter + 89;
        int state = step % 128;
        branchState = state;
        // The reference is kept as is, so later changes the caller makes to that list show through
        // getMissingData.
        this.missingData = list;
        int after = state + 109;
        branchCounter = after % 128;
    }

    @JsonProperty("vantageScoreHistory")
    public void setVantageScoreHistory(List<ScoreHistory> list) {
        int i = 2 % 2;
        int step = branchState + 11;
        branchCounter = step % 128;
        // Unlike the transrisk history, the vantage history is kept whole, with no split by year.
        this.vantageHistoryList = list;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public List<ScoreHistory> getVantageHistoryList() {
        int i = 2 % 2;
        int step = branchState + 41;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return vantageHistoryList;
    }

    @JsonProperty("transriskScoreHistory")
    public void setTransriskScoreHistory(List<ScoreHistory> list) {
        int i = 2 % 2;
        // Fresh lists are created on every call, so a second call discards the entries sorted by
        // the first call instead of appending to them.
        this.currentTransriskHistoryList = new ArrayList<>();
        ArrayList<ScoreHistory> previousList = new ArrayList<>();
        int state = branchState;
        int step = state + 65;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            this.previousTransriskHistoryList = previousList;
            throw null;
        }
        // Both fields are assigned before sorting. The lists the getters return are therefore the
        // same lists that setHistoryLists fills in place.
        this.previousTransriskHistoryList = previousList;
        List<ScoreHistory> currentList = this.currentTransriskHistoryList;
        int after = state + 17;
        branchCounter = after % 128;
        // A null list makes list.iterator() throw NullPointerException inside setHistoryLists.
        // Both fields are then left as the empty lists just assigned.
        setHistoryLists(list, currentList, previousList);
        if (after % 2 == 0) {
            throw null;
        }
    }

    // Sorts the entries into this year's and last year's list by the year of their pull date
    private void setHistoryLists(List<ScoreHistory> list, List<ScoreHistory> currentList, List<ScoreHistory> previousList) {
        // currentList and previousList are filled in place and nothing is returned; the input list
        // itself is not changed.
        int i = 2 % 2;
        int step = branchState + 59;
        branchCounter = step % 128;
        // Calendar field 1 is Calendar.YEAR, so this is the year on the device clock in the
        // default time zone when the call runs.
        int currentYear = Calendar.getInstance().get(1);
        Iterator<ScoreHistory> it = list.iterator();
        int start = branchState + 77;
        branchCounter = start % 128;
        while (it.hasNext()) {
            int loopStep = branchCounter + 121;
            branchState = loopStep % 128;
            ScoreHistory next = it.next();
            // Entries without a pull date are skipped and end up in neither list.
            if (next.getPullDate() != null) {
                System.identityHashCode(this);
                System.identityHashCode(this);
                // The pull date's field is fetched with the same field number 1 that was used for
                // the Calendar year, and the two values are compared below.
                int pullYear = Utils.getDateField(next.getPullDate(), 1);
                int state = branchState;
                int entryStep = state + 1;
                branchCounter = entryStep % 128;
                // Example: with current year Y, an entry pulled in Y goes to currentList and one
                // pulled in Y - 1 goes to previousList. An entry pulled in Y - 2, or in any year
                // after Y, is dropped.
                if (currentYear == pullYear) {
                    state += 39;
                    branchCounter = state % 128;
                    currentList.add(next);
                    int added = branchState + 99;
                    branchCounter = added % 128;
                    // continue skips the previous-year test, so each entry lands in at most one of
                    // the two lists.
                    continue;
                }
                // Entries are only ever appended, so each list keeps the relative order the
                // entries had in the input.
                if (currentYear - 1 == pullYear) {
                    state += 47;
                    branchCounter = state % 128;
                    if (state % 2 == 0) {
                        previousList.add(next);
                        int fault = 35 / 0;
                    } else {
                        previousList.add(next);
                    }
                    int added = branchState + 21;
                    branchCounter = added % 128;
                }
            }
        }
        int end = branchState + 95;
        branchCounter = end % 128;
    }

    /**
     * Returns the list built by the most recent setTransriskScoreHistory call, or null if that
     * setter has never run.
     */
    public List<ScoreHistory> getCurrentTransriskHistoryList() {
        int i = 2 % 2;
        int counter = branchCounter;
        int step = counter + 71;
        branchState = step % 128;
        List<ScoreHistory> list = this.currentTransriskHistoryList;
        int after = counter + 27;
        branchState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * Like the current-year list, this stays null until setTransriskScoreHistory runs, and is an
     * empty list when no entry matched the previous year.
     */
    public List<ScoreHistory> getPreviousTransriskHistoryList() {
        int i = 2 % 2;
        int state = branchState;
        int step = state + 41;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        List<ScoreHistory> list = this.previousTransriskHistoryList;
        int after = state + 107;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    public ScoreChange getScoreChange() {
        int i = 2 % 2;
        int state = branchState;
        int step = state + 37;
        branchCounter = step % 128;
        ScoreChange scoreChange = this.scoreChange;
        int after = state + 115;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            int fault = 41 / 0;
        }
        return scoreChange;
    }

    public boolean isDisplayScoreChangeSummary() {
        int i = 2 % 2;
        int step = branchState + 73;
        int counter = step % 128;
        branchCounter = counter;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean display = this.displayScoreChangeSummary;
        int after = counter + 101;
        branchState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return display;
    }

    public String getLastLoginDate() {
        int i = 2 % 2;
        int step = branchState + 43;
        branchCounter = step % 128;
        String str = this.lastLoginDate;
        if (step % 2 == 0) {
            int fault = 10 / 0;
        }
        return str;
    }

    public List<ThirdPartyId> getThirdPartyIdList() {
        int i = 2 % 2;
        int step = branchCounter + 37;
        int state = step % 128;
        branchState = state;
        if (step % 2 != 0) {
            throw null;
        }
        List<ThirdPartyId> list = this.thirdPartyIdList;
        int after = state + 83;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    public boolean isScoreZero() {
        int i = 2 % 2;
        // Check computed from the identity hash of this instance
        int hashCode = System.identityHashCode(this);
        int first = (0xd30390 & ~hashCode) * 623 + 0x8c964eec + (~hashCode | 0xf8008041) * -623;
        int second = ((~hashCode & ~0xf924d041) | 0xd30390 | ~(hashCode | 0xfe08ac6f)) * 623;
        int combined = first | second;
        int hashCode2 = System.identityHashCode(this);
        int scaled = (~(0x7deff3f5 | hashCode2) | 0x10070050) * -756;
        int limit = scaled + 0xfa077101 + (~hashCode2 | 0x7deff3f5) * 756;
        if ((combined << 1) - (~(second & first) & combined) <= limit) {
            throw null;
        }
        // Returns the flag read from the isScoreZero key. Unlike the other accessors, this method
        // leaves the two static counters untouched.
        return scoreZero;
    }

    public ExperianSummary getExperianSummary() {
        int i = 2 % 2;
        int state = branchState;
        int step = state + 67;
        branchCounter = step % 128;
        ExperianSummary experianSummary = this.experianSummary;
        int after = state + 125;
        branchCounter = after % 128;
        return experianSummary;
    }

    public void setExperianSummary(ExperianSummary experianSummary) {
        int i = 2 % 2;
        int step = branchState + 39;
        int counter = step % 128;
        branchCounter = counter;
        this.experianSummary = experianSummary;
        int after = counter + 19;
        branchState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getExistingEmailAddress() {
        int i = 2 % 2;
        int state = branchState;
        int step = state + 23;
        branchCounter = step % 128;
        String str = this.existingEmailAddress;
        int after = state + 65;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            int fault = 31 / 0;
        }
        return str;
    }

    public void setExistingEmailAddress(String str) {
        int i = 2 % 2;
        int step = branchCounter + 91;
        int state = step % 128;
        branchState = state;
        this.existingEmailAddress = str;
        int after = state + 113;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    public FicoScore getFicoScore() {
        int i = 2 % 2;
        int state = branchState;
        int step = state + 41;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        FicoScore ficoScore = this.ficoScore;
        int after = state + 85;
        branchCounter = after % 128;
        return ficoScore;
    }
}
