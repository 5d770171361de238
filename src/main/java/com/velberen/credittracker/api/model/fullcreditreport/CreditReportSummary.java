/*
 * Holds the summary section of a full credit report, read from JSON by Jackson and carried between
 * Android components through Parceler. It covers account and balance text, counts and lists of
 * recent, negative-status and disputed accounts, inquiry, public record and message counts, and
 * flags for showing links to detailed lists. Each getter returns one field unchanged, but first
 * advances the static counters stateA and stateB by adding a constant and taking the result modulo
 * 128. Several getters throw ArithmeticException (integer division by zero) or
 * NullPointerException when a sum has a given parity. Because the counters are static, whether a
 * getter throws depends on which getters ran before it on any instance.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.parceler.Parcel;

/**
 * Unknown JSON keys are skipped instead of failing the parse, and null fields are left out when
 * written; int and boolean fields can never be null, so they are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class CreditReportSummary {
    // Shared counters stirred on every getter call; some parities deliberately throw.
    private static int stateB;
    /**
     * Counters start at stateA 1 and stateB 0 and stay in 0..127, because every write is a
     * non-negative sum reduced with % 128.
     */
    private static int stateA = 1;

    /**
     * The JSON key differs from the field name, so renaming the field does not change the key that
     * is read.
     */
    @JsonProperty("accountsAndBalancesTextDisplay")
    private AccountsBalancesTextDisplay accountsBalancesTextDisplay;

    @JsonProperty("totalBalancesDisplay")
    private String totalBalancesDisplay;

    @JsonProperty("showLinkToL3AccountsList")
    private boolean showLinkToL3AccountsList;

    @JsonProperty("recentTradeLinesOpenedCount")
    private int recentTradeLinesOpenedCount;

    @JsonProperty("recentTradeLineAccounts")
    private List<AccountsList> recentTradeLineAccounts;

    @JsonProperty("negativePaymentStatusAccountCount")
    private int negativePaymentStatusAccountCount;

    @JsonProperty("negativePaymentStatusAccounts")
    private List<AccountsList> negativePaymentStatusAccounts;

    @JsonProperty("disputedAccountCount")
    private int disputedAccountCount;
    @JsonProperty("disputedAccounts")
    private List<AccountsList> disputedAccounts;

    @JsonProperty("recentInquiryCount")
    private int recentInquiryCount;

    @JsonProperty("showLinkToL3InquiryList")
    private boolean showLinkToL3InquiryList;

    @JsonProperty("publicRecordCount")
    private int publicRecordCount;

    @JsonProperty("showLinkToL3PublicRecordList")
    private boolean showLinkToL3PublicRecordList;

    @JsonProperty("showLinkToL3PersonalInformation")
    private boolean showLinkToL3PersonalInformation;

    @JsonProperty("messageCount")
    private int messageCount;

    @JsonProperty("showLinkToL3Messages")
    private boolean showLinkToL3Messages;

    @JsonProperty("balanceBreakdown")
    private List<BalanceBreakdown> balanceBreakdown;

    /**
     * The bitwise steps compute stateB + 65 and then stateB + 81, since the and plus the or of a
     * value and a constant equals their sum; both sums have the parity of stateB + 1, so the call
     * throws exactly when stateB is odd. From stateB 0 the sums are 65 and 81, and stateA ends at
     * 81.
     */
    public AccountsBalancesTextDisplay getAccountsBalancesTextDisplay() {
        int seed = stateB;
        int common = seed & 0x41;
        int next = common + (seed ^ 0x41 | common);
        stateA = next % 128;
        int parity = next % 2;
        AccountsBalancesTextDisplay display = this.accountsBalancesTextDisplay;
        if (parity == 0) {
            int trap = 72 / 0;
        }
        int common2 = seed & 0x51;
        int union = -(-(seed ^ 0x51 | common2));
        int next2 = ((common2 | union) << 1) - (union ^ common2);
        stateA = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return display;
    }

    /**
     * Writes only stateA: first stateB + 99, then stateB + 77. Only the second sum is tested, and
     * an even value throws NullPointerException; from stateB 0 it is 77, so the text is returned.
     */
    public String getTotalBalancesDisplay() {
        int seed = stateB;
        int next = seed + 99;
        stateA = next % 128;
        int parity = next % 2;
        String str = totalBalancesDisplay;
        int common = seed & 0x4d;
        int next2 = common - ~-(-(seed ^ 0x4d | common)) - 1;
        stateA = next2 % 128;
        if (next2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * stateA becomes stateB + 7 and stateB becomes that + 55, and an odd second sum throws; from
     * stateB 0 this gives 7 and 62, so the flag is returned.
     */
    public boolean isShowLinkToL3AccountsList() {
        int seed = stateB;
        int common = seed & 7;
        int union = -(-(seed ^ 7 | common));
        int next = ((common | union) << 1) - (union ^ common);
        int reduced = next % 128;
        stateA = reduced;
        int parity = next % 2;
        boolean show = showLinkToL3AccountsList;
        int common2 = reduced & 0x37;
        int union2 = reduced ^ 0x37 | common2;
        int next2 = (common2 ^ union2) + ((union2 & common2) << 1);
        stateB = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return show;
    }

    /**
     * Reads stateA: (stateA & 6) + (stateA | 6) - 1 is stateA + 5, and an odd result divides by
     * zero; from stateA 1 the sum is 6.
     */
    public int getRecentTradeLinesOpenedCount() {
        int seed = stateA;
        int next = (seed & 6) + (seed | 6) - 1;
        stateB = next % 128;
        int parity = next % 2;
        int count = recentTradeLinesOpenedCount;
        if (parity != 0) {
            int trap = 25 / 0;
        }
        return count;
    }

    /**
     * Never throws; stateA is set to stateB + 49 and then overwritten with stateB + 107.
     */
    public List<AccountsList> getRecentTradeLineAccounts() {
        int seed = stateB;
        int common = seed & 0x31;
        int union = seed ^ 0x31 | common;
        int next = (common ^ union) + ((common & union) << 1);
        stateA = next % 128;
        int parity = next % 2;
        List<AccountsList> list = recentTradeLineAccounts;
        int next2 = (seed & 0x6b) - ~(seed | 0x6b) - 1;
        stateA = next2 % 128;
        int parity2 = next2 % 2;
        return list;
    }

    /**
     * stateB becomes stateA + 9; since ~x + 2x equals x - 1, stateA becomes that + 49, and an even
     * value throws. From stateA 1: 10, then 59, so the count is returned.
     */
    public int getNegativePaymentStatusAccountCount() {
        int seed = stateA;
        int next = (seed ^ 9) - ~((seed & 9) << 1) - 1;
        int reduced = stateB = next % 128;
        int parity = next % 2;
        int count = negativePaymentStatusAccountCount;
        int shifted = reduced + 50;
        int next2 = ~shifted + (shifted << 1);
        stateA = next2 % 128;
        if (next2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return count;
    }

    /**
     * The terms reduce to 2(stateA | 27) - (stateA ^ 27), which is stateA + 27, stored in stateB;
     * an odd sum divides by zero. From stateA 1 the sum is 28.
     */
    public List<AccountsList> getNegativePaymentStatusAccounts() {
        int seed = stateA;
        int doubled = (seed ^ 0x1b | seed & 0x1b) << 1;
        int negXor = -(~seed & 0x1b | seed & ~0x1b);
        int next = (doubled ^ negXor) + ((negXor & doubled) << 1);
        stateB = next % 128;
        int parity = next % 2;
        List<AccountsList> list = negativePaymentStatusAccounts;
        if (parity != 0) {
            int trap = 73 / 0;
        }
        return list;
    }

    /**
     * stateA becomes stateB + 73 and an even sum divides by zero, so the call throws when stateB
     * is odd; afterwards stateB becomes the new stateA + 83 with no check.
     */
    public int getDisputedAccountCount() {
        int seed = stateB;
        int common = seed & 0x49;
        int union = -(-(seed ^ 0x49 | common));
        int next = (common ^ union) + ((union & common) << 1);
        int reduced = next % 128;
        stateA = reduced;
        int parity = next % 2;
        int count = disputedAccountCount;
        if (parity == 0) {
            int trap = 78 / 0;
        }
        int doubled = (reduced | 0x53) << 1;
        int negXor = -(~reduced & 0x53 | reduced & ~0x53);
        int next2 = (doubled & negXor) + (negXor | doubled);
        stateB = next2 % 128;
        int parity2 = next2 % 2;
        return count;
    }

    /**
     * Never throws; stateA is set to stateB + 49, then overwritten with stateB + 39.
     */
    public List<AccountsList> getDisputedAccounts() {
        int seed = stateB;
        int doubled = (seed | 0x31) << 1;
        int negXor = -(seed & ~0x31 | ~seed & 0x31);
        int next = (doubled ^ negXor) + ((doubled & negXor) << 1);
        stateA = next % 128;
        int parity = next % 2;
        List<AccountsList> list = disputedAccounts;
        int next2 = (seed ^ 0x28) + ((seed & 0x28) << 1) - 1;
        stateA = next2 % 128;
        int parity2 = next2 % 2;
        return list;
    }

    /**
     * Never throws; stateA becomes stateB + 27 and stateB becomes that + 81.
     */
    public int getRecentInquiryCount() {
        int seed = stateB;
        int common = seed & 0x1b;
        int doubled = (seed ^ 0x1b | common) << 1;
        int negXor = -((seed | 0x1b) & ~common);
        int next = (doubled ^ negXor) + ((negXor & doubled) << 1);
        int reduced = next % 128;
        stateA = reduced;
        int parity = next % 2;
        int count = recentInquiryCount;
        int next2 = ((reduced ^ 0x51 | reduced & 0x51) << 1) - ~-(~reduced & 0x51 | reduced & ~0x51) - 1;
        stateB = next2 % 128;
        int parity2 = next2 % 2;
        return count;
    }

    /**
     * stateB becomes stateA + 81 and stateA becomes that + 23; an even final sum divides by zero.
     * From stateA 1: 82, then 105.
     */
    public boolean isShowLinkToL3InquiryList() {
        int seed = stateA;
        int next = ((seed | 0x51) << 1) - (seed ^ 0x51);
        int reduced = next % 128;
        stateB = reduced;
        int parity = next % 2;
        boolean show = showLinkToL3InquiryList;
        int next2 = (reduced & 0x17) + (reduced | 0x17);
        stateA = next2 % 128;
        if (next2 % 2 == 0) {
            int trap = 21 / 0;
        }
        return show;
    }

    /**
     * stateB becomes stateA + 117 and an odd sum divides by zero, so the call throws when stateA
     * is even.
     */
    public int getPublicRecordCount() {
        int seed = stateA;
        int common = seed & 0x75;
        int next = common - ~(seed ^ 0x75 | common) - 1;
        stateB = next % 128;
        int parity = next % 2;
        int count = publicRecordCount;
        if (parity != 0) {
            int trap = 4 / 0;
        }
        return count;
    }

    /**
     * The first check runs before the field is read: an even stateB + 85 throws
     * NullPointerException. Otherwise that odd value plus 21 goes to stateB and is even, so the
     * division check after it passes.
     */
    public boolean isShowLinkToL3PublicRecordList() {
        int next = stateB + 85;
        int reduced = next % 128;
        stateA = reduced;
        if (next % 2 == 0) {
            throw null;
        }
        boolean show = showLinkToL3PublicRecordList;
        int next2 = ((reduced ^ 0x15 | reduced & 0x15) << 1) - (~reduced & 0x15 | reduced & ~0x15);
        stateB = next2 % 128;
        if (next2 % 2 != 0) {
            int trap = 72 / 0;
        }
        return show;
    }

    /**
     * Never throws; stateB becomes stateA + 83 and stateA becomes that + 7.
     */
    public boolean isShowLinkToL3PersonalInformation() {
        int next = stateA + 83;
        int reduced = next % 128;
        stateB = reduced;
        int parity = next % 2;
        boolean show = showLinkToL3PersonalInformation;
        int next2 = ((reduced | 8) << 1) - (reduced ^ 8) - 1;
        stateA = next2 % 128;
        int parity2 = next2 % 2;
        return show;
    }

    /**
     * Never throws; stateA becomes stateB + 55 and stateB becomes that + 61.
     */
    public int getMessageCount() {
        int next = stateB + 55;
        int reduced = next % 128;
        stateA = reduced;
        int parity = next % 2;
        int count = messageCount;
        int common = reduced & 0x3d;
        int union = -(-(reduced ^ 0x3d | common));
        int next2 = ((common | union) << 1) - (common ^ union);
        stateB = next2 % 128;
        int parity2 = next2 % 2;
        return count;
    }

    /**
     * Never throws; both writes go to stateB (stateA + 53, then stateA + 111), so only the second
     * survives and stateA is unchanged.
     */
    public boolean isShowLinkToL3Messages() {
        int seed = stateA;
        int next = ((seed | 0x35) << 1) - (seed ^ 0x35);
        stateB = next % 128;
        int parity = next % 2;
        boolean show = showLinkToL3Messages;
        int common = seed & 0x6f;
        int doubled = (seed ^ 0x6f | common) << 1;
        int negXor = -((seed | 0x6f) & ~common);
        int next2 = (doubled ^ negXor) + ((negXor & doubled) << 1);
        stateB = next2 % 128;
        int parity2 = next2 % 2;
        return show;
    }

    /**
     * stateA becomes stateB + 33; an even sum throws NullPointerException, so the call throws when
     * stateB is odd.
     */
    public List<BalanceBreakdown> getBalanceBreakdown() {
        int next = stateB + 33;
        stateA = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return balanceBreakdown;
    }
}
