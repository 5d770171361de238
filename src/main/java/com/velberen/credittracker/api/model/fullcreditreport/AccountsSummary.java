/*
 * Holds the accounts summary section of a full credit report as ready-to-show strings. Jackson
 * fills each private field from the JSON key named in its annotation, skips unknown keys and
 * leaves null fields out when writing, and Parceler's @Parcel lets the object travel as an Android
 * Parcel. No setters are present, so values arrive only through those two paths. Every getter
 * except getClosedAccountCountDisplay steps two static counters shared by all instances and checks
 * their parity before returning its field unchanged. The counters start with state odd and
 * stateCopy even, and every update keeps that so.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * Model for the full credit report's accounts summary data object
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class AccountsSummary {

    // Counters stepped by the getters' obfuscated control flow
    private static int state = 1;
    /**
     * Every write adds a constant and reduces mod 128, so both counters stay within 0..127 and
     * keep their parity through the reduction. Each getter's writes leave state odd and stateCopy
     * even, which is what the parity checks need; an assignment that broke either parity would
     * send a later getter into its throwing branch.
     */
    private static int stateCopy = 0;
    /**
     * The open accounts' text for the number of open accounts
     * ("3 Open Accounts", "1 Open Account")
     */
    @JsonProperty("openAccountCountDisplay")
    private String openAccountCountDisplay;

    /**
     * The open accounts' text for the total balance of all open accounts
     * For example, "$1597.00"
     */
    @JsonProperty("openAccountsTotalBalancesDisplay")
    private String openAccountsTotalBalancesDisplay;


    /**
     * The closed accounts' text for the number of closed accounts
     * For example, "3 Closed Accounts", "1 Closed Account"
     */
    @JsonProperty("closedAccountCountDisplay")
    private String closedAccountCountDisplay;

    /**
     * The closed accounts' text for the total balance of all closed accounts
     * For example, "$129391.00".
     */
    @JsonProperty("closedAccountsTotalBalancesDisplay")
    private String closedAccountsTotalBalancesDisplay;


    /**
     * The text for the total balance
     * For example, "$145934.00".
     */
    @JsonProperty("totalBalancesDisplay")
    private String totalBalancesDisplay;


    /**
     * The text for the total number of accounts that are reported as either 30, 60, 90, or more days past due.
     * For example, "3 accounts reported as 30, 60, 90 or more days past due"
     */
    @JsonProperty("offendingOpenAccountCountTotal")
    private String offendingOpenAccountCountTotal;


    /**
     * The detailed open accounts' text for the number of open accounts delinquent
     * For example, "3 have been reported delinquent, 1 has not"
     */
    @JsonProperty("openDelinquentAccountDetailsContent")
    private String openDelinquentAccountDetailsContent;

    /**
     * The detailed closed accounts' text for the number of closed accounts delinquent
     * For example, "3 in collections".
     */
    @JsonProperty("closedDelinquentAccountDetailsContent")
    private String closedDelinquentAccountDetailsContent;

    /**
     * The detailed open accounts' text for the number of open accounts derogatory
     * For example, "3 have been reported derogatory, 1 has not"
     */
    @JsonProperty("openDerogatoryAccountDetailsContent")
    private String openDerogatoryAccountDetailsContent;

    /**
     * The detailed closed accounts' text for the number of closed accounts derogatory
     * For example, "3 in derogatory".
     */
    @JsonProperty("closedDerogatoryAccountDetailsContent")
    private String closedDerogatoryAccountDetailsContent;

    /**
     * The detailed open accounts' text for the number of open accounts disputed
     * For example, "3 have been reported disputed, 1 has not"
     */
    @JsonProperty("openDisputedAccountDetailsContent")
    private String openDisputedAccountDetailsContent;

    /**
     * The detailed closed accounts' text for the number of closed accounts disputed
     * For example, "3 in disputed".
     */
    @JsonProperty("closedDisputedAccountDetailsContent")
    private String closedDisputedAccountDetailsContent;

    /**
     * The detailed closed accounts' text for the number of closed accounts
     * For example, "Paid As Agreed: 3 Satisfactory closed accounts".
     */
    @JsonProperty("closedAccountDetailsContent")
    private String closedAccountDetailsContent;

    /**
     * These six count fields are held as String rather than a number, each bound to the JSON key
     * of the same name.
     */
    @JsonProperty("openDelinquentAccountCount")
    private String openDelinquentAccountCount;

    @JsonProperty("closedDelinquentAccountCount")
    private String closedDelinquentAccountCount;

    @JsonProperty("openDerogatoryAccountCount")
    private String openDerogatoryAccountCount;

    @JsonProperty("closedDerogatoryAccountCount")
    private String closedDerogatoryAccountCount;

    @JsonProperty("openDisputedAccountCount")
    private String openDisputedAccountCount;

    @JsonProperty("closedDisputedAccountCount")
    private String closedDisputedAccountCount;


    /**
     * The bit expressions are sums: 2(i|89) - (i^89) is i + 89 and (i&57) + (i|57) is i + 57. With
     * stateCopy 0, state is set to 89 and then to 57, both odd.
     */
    public String getOpenAccountsTotalBalancesDisplay() {
        int i = stateCopy;
        int i2 = ((i ^ 89 | i & 89) << 1) - (i & ~89 | ~i & 89);
        state = i2 % 128;
        int i3 = i2 % 2;
        String str = openAccountsTotalBalancesDisplay;
        int i4 = (i & 57) + (i | 57);
        state = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * state = (stateCopy + 27) % 128, then stateCopy = state + 9, since i5 + i6 is (x&9) + (x|9).
     * From stateCopy 0, state becomes 27 and stateCopy 36.
     */
    public String getClosedAccountsTotalBalancesDisplay() {
        int i = stateCopy;
        int i2 = ((i ^ 27 | i & 27) << 1) - (~i & 27 | i & ~27);
        int i3 = i2 % 128;
        state = i3;
        int i4 = i2 % 2;
        String str = closedAccountsTotalBalancesDisplay;
        int i5 = i3 & 9;
        int i6 = -(-(i3 ^ 9 | i5));
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        stateCopy = i7 % 128;
        int i8 = i7 % 2;
        return str;
    }

    /**
     * Reads state, not stateCopy. From state 1, stateCopy becomes 8 and state becomes (8 + 97) %
     * 128 = 105.
     */
    public String getOffendingOpenAccountCountTotal() {
        int i = state + 7;
        int i2 = i % 128;
        stateCopy = i2;
        int i3 = i % 2;
        String str = offendingOpenAccountCountTotal;
        int i4 = (i2 & 97) + (i2 | 97);
        state = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Returns only after two parity checks pass. First, state = stateCopy + 21 must be odd, which
     * holds for even stateCopy. Then stateCopy = state + 13 must be even, which follows from state
     * being odd. From 0, the counters become 21 and 34 and the field is returned.
     */
    public String getOpenDisputedAccountCount() {
        int i = stateCopy;
        int i2 = i & ~21 | ~i & 21;
        int i3 = -(-((i & 21) << 1));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = i4 % 128;
        state = i5;
        if (i4 % 2 == 0) {
            throw null;
        }
        String str = openDisputedAccountCount;
        int i6 = i5 & 13;
        int i7 = -(-(i5 ^ 13 | i6));
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        stateCopy = i8 % 128;
        if (i8 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * From stateCopy 0, state becomes 89, then stateCopy becomes (89 + 121) % 128 = 82.
     */
    public String getOpenDisputedAccountDetailsContent() {
        int i = stateCopy;
        int i2 = (i & 89) + (i | 89);
        int i3 = i2 % 128;
        state = i3;
        int i4 = i2 % 2;
        String str = openDisputedAccountDetailsContent;
        int i5 = i3 & 121;
        int i6 = ((i3 ^ 121 | i5) << 1) - ((i3 | 121) & ~i5);
        stateCopy = i6 % 128;
        int i7 = i6 % 2;
        return str;
    }

    /**
     * The expression reduces to stateCopy + 101, which is odd for even stateCopy, so the branch is
     * skipped. stateCopy is left unchanged.
     */
    public String getClosedDisputedAccountCount() {
        int i = stateCopy;
        int i2 = i & 101;
        int i3 = ((i ^ 101 | i2) << 1) - ~-((i | 101) & ~i2) - 1;
        state = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return closedDisputedAccountCount;
    }

    /**
     * stateCopy = state + 47. The division runs only when that sum is odd, which needs an even
     * state. From state 1 the sum is 48, so the field is returned.
     */
    public String getClosedDisputedAccountDetailsContent() {
        int var;
        int i = state;
        int i2 = (i ^ 47) + ((i & 47) << 1);
        stateCopy = i2 % 128;
        int i3 = i2 % 2;
        String str = closedDisputedAccountDetailsContent;
        if (i3 != 0) {
            var = 47 / 0;
        }
        return str;
    }

    /**
     * state = stateCopy + 63, then stateCopy = state + 121. From 0 these are 63 and 184 % 128 =
     * 56, odd then even, so both checks pass.
     */
    public String getOpenDelinquentAccountCount() {
        int i = stateCopy;
        int i2 = i & 63;
        int i3 = i | 63;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        int i5 = i4 % 128;
        state = i5;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = openDelinquentAccountCount;
        int i6 = (i5 & 121) - ~(i5 | 121) - 1;
        stateCopy = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * (i^35) + 2(i&35) is state + 35, stored in stateCopy. It is even for odd state, so the field
     * is returned.
     */
    public String getOpenDelinquentAccountDetailsContent() {
        int i = state;
        int i2 = i & ~35 | ~i & 35;
        int i3 = -(-((i & 35) << 1));
        int i4 = (i2 & i3) + (i3 | i2);
        stateCopy = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return openDelinquentAccountDetailsContent;
    }

    /**
     * (i&121) + (i|121) is stateCopy + 121, stored in state. It is odd for even stateCopy, so the
     * check passes.
     */
    public String getClosedDelinquentAccountCount() {
        int i = stateCopy;
        int i2 = i & 121;
        int i3 = i2 + (i ^ 121 | i2);
        state = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return closedDelinquentAccountCount;
    }

    /**
     * state = stateCopy + 39, then stateCopy = state + 103. From 0 these are 39 and 142 % 128 =
     * 14, so the second check passes.
     */
    public String getClosedDelinquentAccountDetailsContent() {
        int i = stateCopy;
        int i2 = (i ^ 39) - ~((i & 39) << 1) - 1;
        int i3 = i2 % 128;
        state = i3;
        int i4 = i2 % 2;
        String str = closedDelinquentAccountDetailsContent;
        int i5 = i3 & 103;
        int i6 = ((i3 ^ 103 | i5) << 1) - ~-((i3 | 103) & ~i5) - 1;
        stateCopy = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * Reads state. stateCopy = state + 93, then state = stateCopy + 103. From 1 these are 94 and
     * 197 % 128 = 69.
     */
    public String getOpenDerogatoryAccountCount() {
        int i = state;
        int i2 = ((i | 93) << 1) - (i ^ 93);
        int i3 = i2 % 128;
        stateCopy = i3;
        if (i2 % 2 != 0) {
            throw null;
        }
        String str = openDerogatoryAccountCount;
        int i4 = i3 & 103;
        int i5 = ((i3 | 103) & ~i4) - ~-(-(i4 << 1)) - 1;
        state = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    /**
     * stateCopy is written twice from the same state, first state + 65, then state + 19 (-2 - ~x
     * is x - 1). Only the second value stays, so from 1 it ends at 20.
     */
    public String getOpenDerogatoryAccountDetailsContent() {
        int i = state;
        int i2 = ((i & 66) + (i | 66)) - 1;
        stateCopy = i2 % 128;
        int i3 = i2 % 2;
        String str = openDerogatoryAccountDetailsContent;
        int i4 = -2 - ~((i & 20) + (i | 20));
        stateCopy = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * state = stateCopy + 121, then stateCopy = state + 69 (70 is added, then -2 - ~x takes 1
     * off). From 0 these are 121 and 62.
     */
    public String getClosedDerogatoryAccountCount() {
        int i = stateCopy + 121;
        int i2 = i % 128;
        state = i2;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = closedDerogatoryAccountCount;
        i2 += 70;
        int i3 = -2 - ~i2;
        stateCopy = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * From state 1, stateCopy becomes 26 and state becomes 37.
     */
    public String getClosedDerogatoryAccountDetailsContent() {
        int i = state;
        int i2 = (i & ~25 | ~i & 25) + ((i & 25) << 1);
        int i3 = i2 % 128;
        stateCopy = i3;
        int i4 = i2 % 2;
        String str = closedDerogatoryAccountDetailsContent;
        int i5 = (i3 & 11) + (i3 | 11);
        state = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    /**
     * From stateCopy 0, state becomes 51, then stateCopy becomes 154 % 128 = 26.
     */
    public String getOpenAccountCountDisplay() {
        int i = stateCopy;
        int i2 = i & 51;
        int i3 = ((i | 51) & ~i2) - ~-(-(i2 << 1)) - 1;
        int i4 = i3 % 128;
        state = i4;
        int i5 = i3 % 2;
        String str = openAccountCountDisplay;
        int i6 = i4 + 103;
        stateCopy = i6 % 128;
        int i7 = i6 % 2;
        return str;
    }

    /**
     * Touches neither counter. Two values are derived from System.identityHashCode(this) through
     * fixed masks and the multipliers 446 and 210, and an ArithmeticException is raised when the
     * first exceeds the second. An object's identity hash does not change, so repeated calls on
     * one instance take the same path.
     */
    public String getClosedAccountCountDisplay() {
        int var;
        int identityHashCode = System.identityHashCode(this);
        int i = ~identityHashCode;
        int i2 = ~i & 0x28dff965 | 0xd720069a & i;
        int i3 = i & 0x28dff965;
        int i4 = ~(i3 & i2 | i2 ^ i3);
        int i5 = 0x4320028a & i4;
        int i6 = (i4 | 0x4320028a) & ~i5;
        int i7 = -(-((i6 & i5 | i6 ^ i5) * 446));
        int i8 = 0x14ab1e0f & i7;
        int i9 = identityHashCode & 0x6bfffbef | (~identityHashCode & 0x6bfffbef | 0x94000410 & identityHashCode);
        int i10 = i8 + (i7 ^ 0x14ab1e0f | i8) - ~-~-(-(((i9 | ~i9) & ~i9 | 0x8cba921) * 446)) - 2;
        int i11 = (i10 ^ 0xf1c46c6c) + ((0xf1c46c6c & i10) << 1);
        int identityHashCode2 = System.identityHashCode(this);
        int i12 = ~identityHashCode2;
        int i13 = ~(i12 & 0xcef335b7 | (~i12 & 0xcef335b7 | i12 & 0x310cca48));
        int i14 = 0x1a26dbe & identityHashCode2;
        int i15 = ~i14 & (0x1a26dbe | identityHashCode2);
        int i16 = ~(i14 & i15 | i15 ^ i14);
        int i17 = ~i16 & i13 | ~i13 & i16;
        int i18 = i13 & i16;
        int i19 = -1267905370 - ~((i18 & i17 | i17 ^ i18) * 210);
        int i20 = ~identityHashCode2 & (~identityHashCode2 | identityHashCode2);
        int i21 = 0x1a26dbe & i20;
        int i22 = (i20 | 0x1a26dbe) & ~i21 | i21;
        int i23 = ~(i22 & 0x310cca48 | i22 ^ 0x310cca48);
        int i24 = ~(identityHashCode2 & 0xfeffb7f7 | 0xfeffb7f7 ^ identityHashCode2);
        int i25 = i23 & i24;
        int i26 = (i24 | i23) & ~i25;
        int i27 = (i26 & i25 | i26 ^ i25) * 210;
        String str = closedAccountCountDisplay;
        if (i11 > (~i27 & i19 | ~i19 & i27) - ~((i27 & i19) << 1) - 1) {
            var = 83 / 0;
        }
        return str;
    }

    /**
     * The division runs only when stateCopy + 85 is even, so an even stateCopy skips it. state is
     * then overwritten from the original i, not from the first sum. From 0, state goes to 85, then
     * 103.
     */
    public String getClosedAccountDetailsContent() {
        int var;
        int i = stateCopy;
        int i2 = ((i ^ 85 | i & 85) << 1) - (i & ~85 | ~i & 85);
        state = i2 % 128;
        int i3 = i2 % 2;
        String str = closedAccountDetailsContent;
        if (i3 == 0) {
            var = 32 / 0;
        }
        int i4 = (i & 104) + (i | 104) - 1;
        state = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Both sums read the same state: stateCopy = state + 123, then it is overwritten with state +
     * 121, which must be even. From 1 these are 124 and 122.
     */
    public String getTotalBalancesDisplay() {
        int i = state;
        int i2 = (i & ~123 | ~i & 123) + ((i & 123) << 1);
        stateCopy = i2 % 128;
        int i3 = i2 % 2;
        String str = totalBalancesDisplay;
        int i4 = ((i | 121) << 1) - (i ^ 121);
        stateCopy = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

}
