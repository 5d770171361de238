/*
 * Holds the personal section of a full credit report: one alias description string plus nine lists
 * of names, addresses, birth dates, credit scores, employers and telephone numbers. Jackson binds
 * it from JSON and Parceler wraps it as an Android Parcelable. Each list is final and created
 * empty, so a key missing from the JSON leaves an empty list rather than null. Getters hand back
 * the stored list itself. Like LegalItem's getters, they also rewrite two static counters that
 * every instance of this class shares.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PersonalInformation {
    /**
     * Here lastState starts at 0 and currentState at 1, the reverse of LegalItem's starting
     * values.
     */
    private static int lastState;
    private static int currentState = 1;
    @JsonProperty("aliasNameDescriptionContent")
    private String aliasNameDescriptionContent;
    @JsonProperty("currentAddressesDisplay")
    private final List<Address> currentAddressDisplay = new ArrayList<>();
    @JsonProperty("previousAddressesDisplay")
    private final List<Address> previousAddressDisplay = new ArrayList<>();
    @JsonProperty("birthDateListDisplay")
    private final List<BirthDateListDisplay> birthDateListDisplay = new ArrayList<>();
    @JsonProperty("creditScoreList")
    private final List<CreditScoreList> creditScoreList = new ArrayList<>();
    @JsonProperty("employerList")
    private final List<EmployerList> employerList = new ArrayList<>();
    /**
     * The secondary, primary and alias name lists all use the PrimaryNameDisplay element type.
     */
    @JsonProperty("secondaryNameDisplay")
    private final List<PrimaryNameDisplay> secondaryNameDisplay = new ArrayList<>();
    @JsonProperty("primaryNameDisplay")
    private final List<PrimaryNameDisplay> primaryNameDisplay = new ArrayList<>();
    @JsonProperty("aliasNameDisplay")
    private final List<PrimaryNameDisplay> aliasNameDisplay = new ArrayList<>();
    @JsonProperty("telephoneNumberListDisplay")
    private final List<TelephoneNumberListDisplay> telephoneNumberListDisplay = new ArrayList<>();

    public PersonalInformation() {
    }

    public List<Address> getCurrentAddressDisplay() {
        int i = 2 % 2;
        int i1 = currentState;
        int i2 = i1 & 51;
        int i3 = ~i2 & (i1 | 51);
        int i4 = -(-(i2 << 1));
        int i5 = (i3 & i4) + (i4 | i3);
        lastState = i5 % 128;
        int i6 = i5 % 2;
        // This is the stored list itself, not a copy, so a caller that adds to or clears it
        // changes this object.
        List<Address> list = this.currentAddressDisplay;
        int i7 = (i1 ^ 3 | i1 & 3) << 1;
        int i8 = -(~i1 & 3 | i1 & ~3);
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        lastState = i9 % 128;
        int i10 = i9 % 2;
        return list;
    }

    public List<Address> getPreviousAddressDisplay() {
        int i = 2 % 2;
        // The new value is lastState + 75 reduced mod 128. With lastState 60, i1 is 135 and
        // currentState becomes 7.
        int i1 = lastState + 75;
        int i2 = i1 % 128;
        currentState = i2;
        int i3 = i1 % 2;
        List<Address> list = this.previousAddressDisplay;
        int i4 = i2 & 19;
        int i5 = i2 ^ 19 | i4;
        // i5 reduces to i2 | 19 and i4 is i2 & 19, so their sum i6 is i2 + 19. With i2 at 7,
        // lastState becomes 26.
        int i6 = (i4 & i5) + (i4 | i5);
        lastState = i6 % 128;
        int i7 = i6 % 2;
        return list;
    }

    public List<BirthDateListDisplay> getBirthDateListDisplay() {
        int i = 2 % 2;
        int i1 = currentState;
        int i2 = i1 & 27;
        int i3 = ((i1 ^ 27 | i2) << 1) - ~-((i1 | 27) & ~i2) - 1;
        int i4 = i3 % 128;
        lastState = i4;
        int i5 = i3 % 2;
        List<BirthDateListDisplay> list = this.birthDateListDisplay;
        int i6 = ((i4 ^ 21 | i4 & 21) << 1) - (~i4 & 21 | i4 & ~21);
        currentState = i6 % 128;
        int i7 = i6 % 2;
        return list;
    }

    public List<CreditScoreList> getCreditScoreList() {
        int i = 2 % 2;
        int i1 = currentState;
        int i2 = i1 & 3;
        int i3 = i1 ^ 3 | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = i4 % 128;
        lastState = i5;
        int i6 = i4 % 2;
        List<CreditScoreList> list = this.creditScoreList;
        int i7 = i5 & 65;
        int i8 = ((i5 | 65) & ~i7) - ~-(-(i7 << 1)) - 1;
        currentState = i8 % 128;
        if (i8 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    public List<EmployerList> getEmployerList() {
        int i = 2 % 2;
        int i1 = lastState;
        int i2 = (i1 ^ 58) + ((i1 & 58) << 1) - 1;
        // The chained assignment stores the new currentState and also keeps it in i3 for the next
        // step.
        int i3 = currentState = i2 % 128;
        int i4 = i2 % 2;
        List<EmployerList> list = this.employerList;
        // With i3 at 100, i5 is 157 and lastState becomes 29.
        int i5 = i3 + 57;
        lastState = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return list;
    }

    public List<PrimaryNameDisplay> getPrimaryNameDisplay() {
        int i = 2 % 2;
        int i1 = currentState;
        int i2 = ((i1 | 116) << 1) - (i1 ^ 116);
        int i3 = ~i2 + (i2 << 1);
        lastState = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        List<PrimaryNameDisplay> list = this.primaryNameDisplay;
        // This step uses i1, the currentState captured on entry, because this getter writes only
        // lastState. The first lastState write is overwritten here.
        int i4 = ((i1 | 38) << 1) - (i1 ^ 38);
        int i5 = ~i4 + (i4 << 1);
        lastState = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 8 / 0;
        }
        return list;
    }

    public List<TelephoneNumberListDisplay> getTelephoneNumberListDisplay() {
        int i = 2 % 2;
        int i1 = currentState;
        int i2 = i1 & 103;
        int i3 = i1 ^ 103 | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        lastState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return this.telephoneNumberListDisplay;
    }

    public List<PrimaryNameDisplay> getSecondaryNameDisplay() {
        int i = 2 % 2;
        // With currentState 50, i1 is 137, so lastState becomes 9.
        int i1 = currentState + 87;
        int i2 = i1 % 128;
        lastState = i2;
        int i3 = i1 % 2;
        List<PrimaryNameDisplay> list = this.secondaryNameDisplay;
        // (i2 & 42) + (i2 | 42) - 1 is i2 + 41. With lastState 9, currentState becomes 50.
        int i4 = (i2 & 42) + (i2 | 42) - 1;
        currentState = i4 % 128;
        int i5 = i4 % 2;
        return list;
    }

    public List<PrimaryNameDisplay> getAliasNameDisplay() {
        int i = 2 % 2;
        int i1 = currentState;
        int i2 = i1 ^ 27;
        int i3 = (i1 & 27 | i2) << 1;
        int i4 = -i2;
        int i5 = (i3 & i4) + (i4 | i3);
        lastState = i5 % 128;
        int i6 = i5 % 2;
        List<PrimaryNameDisplay> list = this.aliasNameDisplay;
        // This is computed again from i1, the entry value of currentState, and it overwrites the
        // lastState set just above.
        int i7 = i1 & 99;
        int i8 = (i1 | 99) & ~i7;
        int i9 = -(-(i7 << 1));
        int i10 = (i8 & i9) + (i8 | i9);
        lastState = i10 % 128;
        if (i10 % 2 != 0) {
            throw null;
        }
        return list;
    }

    public String getAliasNameDescriptionContent() {
        int i = 2 % 2;
        // With currentState 100, i1 is 119, so lastState becomes 119.
        int i1 = currentState + 19;
        int i2 = i1 % 128;
        lastState = i2;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = aliasNameDescriptionContent;
        // i2 is the new lastState plus 3 and is written to currentState. With lastState 119,
        // currentState becomes 122.
        i2 += 3;
        currentState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return str;
    }
}
