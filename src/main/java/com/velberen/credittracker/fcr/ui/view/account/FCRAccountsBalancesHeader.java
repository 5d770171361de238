/*
 * Holds a full credit report and a changeable summary string for a header row of an
 * account-balance list. setSummary and getSummary both go through one static dispatch, which picks
 * an implementation from its integer arguments. Each implementation also updates the shared static
 * counters stateA and stateB.
 */
package com.velberen.credittracker.fcr.ui.view.account;

import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.fcr.data.account.BaseAccountBalanceRow;

public class FCRAccountsBalancesHeader extends BaseAccountBalanceRow {
    private static int stateB = 1;
    private static int stateA;
    private final FullCreditReport report;
    /**
     * Null until setSummary is called.
     */
    private String summary;

    public FCRAccountsBalancesHeader(FullCreditReport report) {
        this.report = report;
    }

    public final void setSummary(String summary) {
        dispatch(new Object[]{this, summary}, -853894522, 853894523, System.identityHashCode(this));
    }

    public final String getSummary() {
        return (String) dispatch(new Object[]{this}, 1031375983, -1031375983, System.identityHashCode(this));
    }

    /**
     * args[0] is the header and args[1] the new summary.
     */
    private static Object setSummaryImpl(Object[] args) {
        FCRAccountsBalancesHeader header = (FCRAccountsBalancesHeader) args[0];
        String value = (String) args[1];
        int i = 2 % 2;
        int state = stateA;
        int merged = state | 0x21;
        int doubled = merged << 1;
        int negated = -(merged & ~(state & 0x21));
        // The bit terms reduce to stateA + 33, so with stateA at 0 next is 33 and stateB becomes
        // 33.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        stateB = next % 128;
        int parity = next % 2;
        header.summary = value;
        int low = state & 7;
        int combined = state ^ 7 | low;
        // This reduces to stateA + 7; with stateA at 0 the result is 7, which is odd, so null is
        // returned.
        int after = (low ^ combined) + ((low & combined) << 1);
        stateB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object getSummaryImpl(Object[] args) {
        FCRAccountsBalancesHeader header = (FCRAccountsBalancesHeader) args[0];
        int i = 2 % 2;
        int step = stateB;
        // Adds 0x55 (85) by xor and carry, so a stateB of 1 gives 86, which is stored in stateA.
        int next = (step ^ 0x55) + ((step & 0x55) << 1);
        int state = next % 128;
        stateA = state;
        int parity = next % 2;
        String value = header.summary;
        // This reduces to state + 39, so 86 gives 125, which is odd, and the summary is returned.
        int after = ((state | 0x27) << 1) - (state ^ 0x27);
        stateB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    // Routes to the setter when the selector values combine to 1, otherwise to the getter.
    public static Object dispatch(Object[] args, int selector, int check, int hash) {
        // The whole expression reduces to selector + check, and hash drops out. setSummary's
        // constants sum to 1 and reach the setter, while getSummary's sum to 0 and reach the
        // getter.
        int notSelector = ~selector;
        int notCheck = ~check;
        return selector * -661 + check * -661 + (~hash | ~(notSelector | notCheck)) * 1324
                + (~(hash | check) | ~(selector | hash)) * -1324
                + (~(selector | notCheck) | ~(check | notSelector)) * 662 != 1
                ? getSummaryImpl(args) : setSummaryImpl(args);
    }
}
