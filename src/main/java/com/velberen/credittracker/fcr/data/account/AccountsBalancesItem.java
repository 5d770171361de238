/*
 * Holds one account balance row: a title plus an amount, account type, derogatory remark and
 * last-item flag. It is marked for Parceler, so AccountsBalancesItem$$Parcelable can copy it
 * through an Android Parcel. Each getter and setter also steps two static counters that all
 * instances share, reducing them modulo 128.
 */
package com.velberen.credittracker.fcr.data.account;

import org.parceler.Parcel;

@Parcel
public class AccountsBalancesItem extends BaseAccountBalanceRow {

    /**
     * flowCounter and flowParity are static, so every instance and thread updates the same two
     * values. They never hold row data.
     */
    private static int flowCounter;
    private String amount;
    private boolean lastItem;
    private String accountType;
    private String derogatoryRemark;
    private static int flowParity = 1;

    /**
     * The Parcelable wrapper creates empty instances here and then fills four fields reflectively,
     * so a no-argument constructor has to remain.
     */
    public AccountsBalancesItem() {
        // Required to parcel this class.
    }

    /**
     * title is inherited from BaseAccountBalanceRow. The other fields keep their defaults: null
     * strings and false.
     */
    public AccountsBalancesItem(String title) {
        this.title = title;
    }

    public String getDerogatoryRemark() {
        int zero = 2 % 2;
        int current = flowCounter;
        int shared = current & 0x2d;
        int next = ((current | 0x2d) & ~shared) - ~(shared << 1) - 1;
        flowParity = next % 128;
        int parity = next % 2;
        String derogatoryRemark = this.derogatoryRemark;
        if (parity == 0) {
            int trap = 41 / 0;
        }
        return derogatoryRemark;
    }

    public void setDerogatoryRemark(String derogatoryRemark) {
        int zero = 2 % 2;
        int sum = flowCounter + 10;
        int next = ~sum + (sum << 1);
        int reduced = next % 128;
        flowParity = reduced;
        int parity = next % 2;
        // The reference is stored as given, and null is accepted.
        this.derogatoryRemark = derogatoryRemark;
        int shared = reduced & 0x4d;
        int combined = -(-(reduced | 0x4d));
        int after = (shared & combined) + (shared | combined);
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    public void setAmount(String amount) {
        int zero = 2 % 2;
        int current = flowCounter;
        int shared = current & 0x7d;
        int next = ((current | 0x7d) & ~shared) - ~(shared << 1) - 1;
        int reduced = next % 128;
        flowParity = reduced;
        int parity = next % 2;
        this.amount = amount;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int masked = reduced & 0x6f;
        int toggled = ~masked & (reduced | 0x6f);
        int doubled = masked << 1;
        int after = (toggled ^ doubled) + ((doubled & toggled) << 1);
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    public String getAmount() {
        int zero = 2 % 2;
        int current = flowCounter;
        int doubled = (current ^ 0x23 | current & 0x23) << 1;
        int negated = -(~current & 0x23 | current & ~0x23);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        flowParity = next % 128;
        int parity = next % 2;
        String amount = this.amount;
        if (parity == 0) {
            int trap = 28 / 0;
        }
        return amount;
    }

    public void setLastItem(boolean lastItem) {
        int zero = 2 % 2;
        int current = flowCounter;
        // ((c | 0x41) << 1) - (c ^ 0x41) equals c + 0x41, so for c = 0 flowParity becomes 65.
        int next = ((current | 0x41) << 1) - (current ^ 0x41);
        flowParity = next % 128;
        int parity = next % 2;
        this.lastItem = lastItem;
        int toggled = current ^ 0x63;
        int after = ((current & 0x63 | toggled) << 1) - toggled;
        flowParity = after % 128;
        int afterParity = after % 2;
    }

    public boolean isLastItem() {
        int zero = 2 % 2;
        int current = flowParity;
        int toggled = current ^ 0x53;
        int doubled = (current & 0x53 | toggled) << 1;
        int negated = -toggled;
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        flowCounter = next % 128;
        int parity = next % 2;
        boolean lastItem = this.lastItem;
        int masked = current & 0x6b;
        int combined = -(-(current ^ 0x6b | masked));
        int after = ((masked | combined) << 1) - (combined ^ masked);
        flowCounter = after % 128;
        int afterParity = after % 2;
        return lastItem;
    }

    public String getAccountType() {
        int zero = 2 % 2;
        int current = flowCounter;
        // (c & 0x2f) + (c | 0x2f) equals c + 0x2f, so from 0 flowParity becomes 47.
        int next = (current & 0x2f) + (current | 0x2f);
        flowParity = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return accountType;
    }

    public void setAccountType(String accountType) {
        int zero = 2 % 2;
        int current = flowCounter;
        int shared = current & 0x49;
        int next = shared - ~(current ^ 0x49 | shared) - 1;
        int reduced = flowParity = next % 128;
        int parity = next % 2;
        this.accountType = accountType;
        // -2 - ~x equals x - 1. With reduced = 10, x is 90 and flowCounter becomes 89.
        int after = -2 - ~(reduced + 80);
        flowCounter = after % 128;
        int afterParity = after % 2;
    }
}
