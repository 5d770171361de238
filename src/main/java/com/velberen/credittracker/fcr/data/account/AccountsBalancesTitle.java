/*
 * A heading row for an accounts-and-balances list that adds an optional icon and a flagged marker
 * to the title inherited from BaseAccountBalanceRow. Each of its three public accessors passes the
 * row, and for setIcon the drawable as well, to dispatch. dispatch derives a selector and runs a
 * store or read of one field, while advancing two static counters that all rows share.
 */
package com.velberen.credittracker.fcr.data.account;

import android.graphics.drawable.Drawable;

public class AccountsBalancesTitle extends BaseAccountBalanceRow {

    // Shared counters mixed on every call; an unexpected parity ends in a throw.
    private static int flowMix;
    private static int flowSeed = 1;
    /**
     * Null until setIcon stores a drawable.
     */
    private Drawable icon;
    private boolean flagged;

    // Selects the operation encoded by the three integer arguments.
    public static Object dispatch(Object[] args, int code, int offset, int noise) {
        int notCode = ~code;
        int notNoise = ~noise;
        // Keeps the bits that are set in offset but clear in noise.
        int offsetOnly = ~(~offset | noise);
        int selector = code * -574 + offset * -574 + (~(notCode | notNoise) | offsetOnly) * 1150
                + (~(offset | notNoise) | offsetOnly) * -575
                + (~(code | notNoise) | ~(notCode | noise)) * 575;
        // Selector 1 reads the flag, 2 stores the icon, and every other value reads the icon.
        return selector != 1 ? selector != 2 ? loadIcon(args) : storeIcon(args) : loadFlagged(args);
    }

    public AccountsBalancesTitle(String title) {
        // title is declared by the parent class; flagged stays false with this constructor.
        this.title = title;
    }

    /**
     * The byte argument is never read; it only selects this overload, which always marks the row
     * flagged.
     */
    public AccountsBalancesTitle(String title, byte flag) {
        this.title = title;
        this.flagged = true;
    }

    private static Object storeIcon(Object[] args) {
        AccountsBalancesTitle row = (AccountsBalancesTitle) args[0];
        Drawable drawable = (Drawable) args[1];
        int zero = 2 % 2;
        int seed = flowSeed;
        int toggled = seed ^ 0x6f;
        int carry = (seed & 0x6f) << 1;
        // Adds toggled and carry without a plain plus, giving seed + 111, so the initial seed of 1
        // yields 112.
        int sum = (toggled ^ carry) + ((carry & toggled) << 1);
        flowMix = sum % 128;
        int parity = sum % 2;
        // Stored before the parity check, so the icon is kept even when that check throws.
        row.icon = drawable;
        if (parity != 0) {
            throw null;
        }
        return null;
    }

    private static Object loadIcon(Object[] args) {
        AccountsBalancesTitle row = (AccountsBalancesTitle) args[0];
        int zero = 2 % 2;
        int mixSeed = flowMix;
        int both = mixSeed & 0x6d;
        int either = (mixSeed | 0x6d) & ~both;
        int carry = -(-(both << 1));
        // Equals mixSeed + 109, the XOR plus the doubled AND.
        int sum = (either ^ carry) + ((either & carry) << 1);
        flowSeed = sum % 128;
        int parity = sum % 2;
        Drawable drawable = row.icon;
        if (parity == 0) {
            int trap = 71 / 0;
        }
        return drawable;
    }

    private static Object loadFlagged(Object[] args) {
        AccountsBalancesTitle row = (AccountsBalancesTitle) args[0];
        int zero = 2 % 2;
        int seed = flowSeed;
        int both = seed & 0x77;
        int either = ~both & (seed | 0x77);
        int carry = both << 1;
        int sum = (either ^ carry) + ((carry & either) << 1);
        flowMix = sum % 128;
        int parity = sum % 2;
        boolean isFlagged = row.flagged;
        int low = seed & 3;
        int high = seed | 3;
        // seed & 3 and seed | 3 sum to seed + 3, and this expression computes that sum, so a seed
        // of 1 gives 4.
        int next = ((low | high) << 1) - (high ^ low);
        flowMix = next % 128;
        int nextParity = next % 2;
        return isFlagged;
    }

    public final void setIcon(Drawable drawable) {
        dispatch(new Object[]{this, drawable}, 1814170027, -1814170025, System.identityHashCode(this));
    }

    public final boolean isFlagged() {
        return (Boolean) dispatch(new Object[]{this}, -1633734155, 1633734156, System.identityHashCode(this));
    }

    public final Drawable getIcon() {
        // The Drawable cast needs the selected operation to return the icon, and a null icon
        // passes through it unchanged.
        return (Drawable) dispatch(new Object[]{this}, 1634856875, -1634856875, System.identityHashCode(this));
    }
}
