/*
 * Reacts to page changes on the accounts/balances pager. Each of the three ViewPager callbacks
 * packs its arguments into an Object array and calls dispatch with a selector/check/hash triple,
 * and dispatch turns that triple into a route number that picks trackPage, handleScroll or
 * handleSelect. trackPage alone logs an analytics screen name and updates the owning activity,
 * which it does through the activity's static dispatch. Every handler rewrites the static
 * stateA/stateB pair, which all instances share.
 */
package com.velberen.credittracker.fcr.ui;

import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;

class FCRAccountsBalancesActivity$1 implements ViewPager.OnPageChangeListener {
    // Routes to the handler selected by the combined key arguments.
    public static Object dispatch(Object[] args, int selector, int check, int hash) {
        // The bitwise expression reduces to selector + check, and hash drops out. For example,
        // onPageSelected passes 1659424043 and -1659424041, giving route 2 (trackPage),
        // onPageScrolled gives 1 (handleScroll), and onPageScrollStateChanged gives 0, which falls
        // through to handleSelect.
        int notSelector = ~selector;
        int route = selector * -381 + check * 192 + notSelector * -191 + (selector | ~(check | hash)) * 191
                + (~(notSelector | check) | ~(check | ~hash)) * 191;
        return route != 1 ? route != 2 ? handleSelect(args) : trackPage(args) : handleScroll(args);
    }

    /**
     * Owning screen; trackPage reaches it through listener.activity to store which tab is current.
     */
    private FCRAccountsBalancesActivity activity;
    /**
     * Static counters shared by every instance of this listener; each handler derives one from the
     * other and keeps the result modulo 128.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    FCRAccountsBalancesActivity$1(FCRAccountsBalancesActivity fcrAccountsBalancesActivity) {
        this.activity = fcrAccountsBalancesActivity;
    }

    /**
     * args[0] is the listener and args[1] the selected page position, boxed as a Number.
     */
    private static Object trackPage(Object[] args) {
        Boolean notSelected = false;
        FCRAccountsBalancesActivity$1 listener = (FCRAccountsBalancesActivity$1) args[0];
        int intValue = ((Number) args[1]).intValue();
        int i = 2 % 2;
        int seed = stateB;
        int low = seed & 0x27;
        int mixed = seed ^ 0x27 | low;
        int next = (low & mixed) + (mixed | low);
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Position 0 is the page added first (accounts); any other index is reported as the
        // balances page.
        if (intValue == 0) {
            AnalyticsWrapper.trackStringResource(R.string.analytics_accounts_tab);
            int state = stateA;
            int common = state & 0x5f;
            int sum = common - ~(state ^ 0x5f | common) - 1;
            stateB = sum % 128;
            int parity = sum % 2;
            FCRAccountsBalancesActivity fcrAccountsBalancesActivity = listener.activity;
            if (parity == 0) {
                // The boolean sent depends on the parity of the rewritten counter: false when
                // even, true when odd. The activity's dispatch stores it in firstTabSelected,
                // which onResume reads.
                FCRAccountsBalancesActivity.dispatch(new Object[]{fcrAccountsBalancesActivity, notSelected},
                        1159391791, -1159391791, (int) System.currentTimeMillis());
            } else {
                FCRAccountsBalancesActivity.dispatch(new Object[]{fcrAccountsBalancesActivity, Boolean.valueOf(true)},
                        1159391791, -1159391791, (int) System.currentTimeMillis());
            }
            return null;
        }
        AnalyticsWrapper.trackStringResource(R.string.analytics_balances_tab);
        FCRAccountsBalancesActivity fcrAccountsBalancesActivity = listener.activity;
        int step = stateA + 17;
        stateB = step % 128;
        int stepParity = step % 2;
        // For any non-zero position the activity's flag is always set to false.
        FCRAccountsBalancesActivity.dispatch(new Object[]{fcrAccountsBalancesActivity, notSelected}, 1159391791,
                -1159391791, (int) System.currentTimeMillis());
        int state = stateA;
        int after = ((state | 0x2e) << 1) - (state ^ 0x2e) - 1;
        stateB = after % 128;
        if (after % 2 == 0) {
            int crash = 41 / 0;
        }
        return null;
    }

    /**
     * Position and offset are unboxed but not used further; the method returns null.
     */
    private static Object handleScroll(Object[] args) {
        FCRAccountsBalancesActivity$1 listener = (FCRAccountsBalancesActivity$1) args[0];
        ((Number) args[1]).intValue();
        ((Number) args[2]).floatValue();
        int i = 2 % 2;
        int seed = stateA;
        int low = seed & 9;
        int mixed = -(-(seed ^ 9 | low));
        int next = (low ^ mixed) + ((mixed & low) << 1);
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Reached with route 0, which onPageScrollStateChanged produces; the scroll state is unboxed
     * but not otherwise used, and the result is null.
     */
    private static Object handleSelect(Object[] args) {
        FCRAccountsBalancesActivity$1 listener = (FCRAccountsBalancesActivity$1) args[0];
        ((Number) args[1]).intValue();
        int i = 2 % 2;
        int seed = stateB;
        int flipped = seed ^ 0x75;
        int carry = -(-((seed & 0x75) << 1));
        int next = ((flipped | carry) << 1) - (carry ^ flipped);
        stateA = next % 128;
        int parity = next % 2;
        return null;
    }

    @Override
    public final void onPageSelected(int position) {
        dispatch(new Object[]{this, Integer.valueOf(position)}, 1659424043, -1659424041, position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        dispatch(new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset)}, 2054254702,
                -2054254701, position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        dispatch(new Object[]{this, Integer.valueOf(state)}, -1509641916, 1509641916, state);
    }
}
