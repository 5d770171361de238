/*
 * Hosts a two-page tab screen. onCreate inflates the layout and reads an optional boolean extra,
 * then setupTabs fills a ViewPagerAdapter with an accounts page and a balances page, binds it to
 * the ViewPager and TabLayout, and picks the starting page. A page-change listener reports each
 * selected tab to analytics and writes firstTabSelected back through the static dispatch, and
 * onResume logs the screen name that this flag selects. The extra's key is built at run time by
 * decodeString, which reshapes characters through helpers found by reflection. Static counters are
 * rewritten modulo 128 on most paths.
 */
package com.velberen.credittracker.fcr.ui;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.ActivityAccountsBalancesBinding;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import runtime.DecodeCursor;
import runtime.ReflectionCache;

/**
 * Screen that contains the {@link TabLayout} and {@link ViewPager} that
 * contains the {@link FCRAccountsFragment}.
 */
public class FCRAccountsBalancesActivity extends Hilt_FCRAccountsBalancesActivity {

    /**
     * Source table for decodeString; when it is non-null, every char is first mapped through a
     * reflectively resolved helper before the slice is taken.
     */
    private static char[] encodedChars;
    /**
     * Read by decodeName as successive differences subtracted from a running byte value.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Counter pair advanced inside decodeString, with each step stored modulo 128.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * Counter pair advanced by the lifecycle and tab methods; values stay within 0..127 as long as
     * they start non-negative.
     */
    private static int branchState;
    private static int branchSeed;

    private ViewPager viewPager;

    /**
     * Read from the launching intent's extras. When true, setupTabs opens page 0; when false,
     * including when no extras arrive, it opens page 1.
     */
    private boolean showFirstTab;
    /**
     * Chooses the analytics name onResume reports. It is set true whenever extras exist and
     * overwritten by setExtrasPresent when a page is selected.
     */
    private boolean firstTabSelected;

    private TabLayout tabLayout;

    static {
        // Counters get fixed starting values before initEncodedChars fills the table; e.g.
        // branchSeed 1 plus 81 leaves branchState at 82.
        nameSeed = 44;
        decodeState = 0;
        decodeSeed = 1;
        branchState = 0;
        branchSeed = 1;
        initEncodedChars();
        int i = branchSeed + 81;
        branchState = i % 128;
        int parity = i % 2;
    }

    /**
     * Ignores selector, check and hash and always runs setExtrasPresent, so the page listener and
     * access$1100 both end up setting firstTabSelected from args[1].
     */
    public static Object dispatch(Object[] args, int selector, int check, int hash) {
        return setExtrasPresent(args);
    }

    /**
     * Reusable {@link PagerAdapter} implementation that can hold {@link Fragment} instances and their
     * associated page titles.
     *
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Static, so all adapter instances share it; each handler rewrites it modulo 128.
         */
        private static int pageState = 1;
        private static int pageSeed;
        /**
         * fragments and titles are parallel lists: index i of each belongs to page i, so they must
         * grow together, as addPage does.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        // Routes to the handler selected by the combined key arguments.
        public static Object dispatch(Object[] args, int selector, int check, int hash) {
            // As in the listener, this reduces to selector + check. addFragment's pair sums to 0
            // (addPage), getCount's to 1 (pageCount), getItem's to 2 (fragmentAt) and
            // getPageTitle's to 3 (pageTitleAt); any other sum also lands on addPage.
            int notHash = ~hash;
            int notSelector = ~selector;
            int route = selector * 522 + check * -520 + (~(notHash | check) | selector) * -1042 + (check | hash) * 521
                    + (~(selector | notHash | check) | (~(hash | notSelector) | ~(~check | notSelector))) * 521;
            return route != 1
                    ? route != 2 ? route != 3 ? addPage(args) : pageTitleAt(args)
                    : fragmentAt(args) : pageCount(args);
        }

        /**
         * Appends a page and its title. setupTabs calls it for both pages before the adapter is
         * attached, so the first getCount already sees two pages.
         */
        protected final void addFragment(Fragment fragment, String title) {
            dispatch(new Object[]{this, fragment, title}, 497089652, -497089652, System.identityHashCode(this));
        }

        protected ViewPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {

            return (Fragment) dispatch(new Object[]{this, Integer.valueOf(position)}, 1017854148, -1017854146,
                    position);
        }

        @Override
        public final int getCount() {

            return ((Integer) dispatch(new Object[]{this}, -1498493873, 1498493874,
                    System.identityHashCode(this))).intValue();
        }

        @Override
        public final CharSequence getPageTitle(int position) {

            return (CharSequence) dispatch(new Object[]{this, Integer.valueOf(position)}, 1922857132, -1922857129,
                    position);
        }

        /**
         * args[1] is the page index; List.get throws IndexOutOfBoundsException outside 0..size-1,
         * and the pager stays within getCount.
         */
        private static Object fragmentAt(Object[] args) {
            ViewPagerAdapter adapter = (ViewPagerAdapter) args[0];
            int intValue = ((Number) args[1]).intValue();
            int i = 2 % 2;
            int seed = pageSeed;
            int low = seed & 0x73;
            int next = ((seed ^ 0x73 | low) << 1) - ~-((seed | 0x73) & ~low) - 1;
            pageState = next % 128;
            int parity = next % 2;
            Fragment fragment = adapter.fragments.get(intValue);
            int state = pageState;
            int after = (state & ~0x33 | ~state & 0x33) + ((state & 0x33) << 1);
            pageSeed = after % 128;
            int afterParity = after % 2;
            return fragment;
        }

        /**
         * Returns fragments.size() boxed as an Integer, which getCount unboxes; titles is not
         * consulted.
         */
        private static Object pageCount(Object[] args) {
            ViewPagerAdapter adapter = (ViewPagerAdapter) args[0];
            int i = 2 % 2;
            int seed = pageSeed;
            int flipped = seed & ~0x41 | ~seed & 0x41;
            int carry = (seed & 0x41) << 1;
            int next = (flipped ^ carry) + ((carry & flipped) << 1);
            pageState = next % 128;
            int parity = next % 2;
            int size = adapter.fragments.size();
            int after = pageSeed + 31;
            pageState = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return size;
        }

        /**
         * args[1] is the Fragment and args[2] its title; appending both at the same index keeps
         * getItem and getPageTitle in step.
         */
        private static Object addPage(Object[] args) {
            ViewPagerAdapter adapter = (ViewPagerAdapter) args[0];
            Fragment fragment = (Fragment) args[1];
            String title = (String) args[2];
            int i = 2 % 2;
            int seed = pageSeed;
            int doubled = (seed ^ 7 | seed & 7) << 1;
            int negated = -(~seed & 7 | seed & ~7);
            int next = (doubled & negated) + (doubled | negated);
            pageState = next % 128;
            if (next % 2 == 0) {
                adapter.fragments.add(fragment);
                List<String> titles = adapter.titles;
                ((Object) null).hashCode();
                throw null;
            }
            adapter.fragments.add(fragment);
            adapter.titles.add(title);
            int after = pageSeed + 13;
            pageState = after % 128;
            int parity = after % 2;
            return null;
        }

        /**
         * Looks up the stored title by index and returns it as a CharSequence; setupTabs takes the
         * tab texts from here.
         */
        private static Object pageTitleAt(Object[] args) {
            ViewPagerAdapter adapter = (ViewPagerAdapter) args[0];
            int intValue = ((Number) args[1]).intValue();
            int i = 2 % 2;
            int seed = pageSeed;
            int low = seed & 0x43;
            int next = ((seed ^ 0x43 | low) << 1) - ~-((seed | 0x43) & ~low) - 1;
            pageState = next % 128;
            int parity = next % 2;
            Object title = adapter.titles.get(intValue);
            if (parity == 0) {
                CharSequence sequence = (CharSequence) title;
                throw null;
            }
            CharSequence sequence = (CharSequence) title;
            int after = pageSeed + 75;
            pageState = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return sequence;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int i = 2 % 2;
        int entry = branchSeed + 59;
        branchState = entry % 128;
        int entryParity = entry % 2;
        super.onCreate(savedInstanceState);
        // Lets content draw behind the system bars, with transparent colours in both light and
        // dark mode.
        EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
        Object[] rootArgs = new Object[1];
        ActivityAccountsBalancesBinding binding = ActivityAccountsBalancesBinding.inflate(getLayoutInflater());
        rootArgs[0] = binding;
        // The root is cast to LinearLayout, so any other root type would fail with
        // ClassCastException.
        setContentView((LinearLayout) ActivityAccountsBalancesBinding.rootViewOf(rootArgs, -1418557906, 1418557906,
                System.identityHashCode(binding)));
        setComposeView(binding.composeView);
        // Both views must be stored before setupTabs runs, because it reads tabLayout and
        // viewPager.
        this.tabLayout = binding.tabLayout;
        this.viewPager = binding.viewPager;
        Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                (int) System.currentTimeMillis());
        setScreenTitle(getString(R.string.accounts_balances_title));
        // Without extras both flags keep their default false, so setupTabs opens page 1.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int next = branchState + 53;
            branchSeed = next % 128;
            int parity = next % 2;
            int[] keySpec = {};
            Object[] decoded = new Object[1];
            // decodeString writes the extra's key into decoded[0]. The key is interned before the
            // lookup, and getBoolean yields false when the key is absent.
            decodeString(keySpec, true, null, decoded);
            this.showFirstTab = extras.getBoolean(((String) decoded[0]).intern());
            // Any extras bundle marks the first tab as selected for onResume, whatever boolean was
            // read above.
            this.firstTabSelected = true;
        }
        // Tabs are built only after showFirstTab is known, since setupTabs picks the starting page
        // from it.
        setupTabs();
        int after = branchState + 27;
        branchSeed = after % 128;
        int afterParity = after % 2;
    }

    private void setupTabs() {
        int i = 2 % 2;
        Object[] secondPage = new Object[3];
        Object[] firstPage = new Object[3];
        // A new adapter is made on each call. Its pages are added through
        // ViewPagerAdapter.dispatch with a pair summing to 0, which routes to addPage.
        PagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        firstPage[0] = adapter;
        // Page 0 is the accounts list (newInstance(true)) and page 1 the balances list
        // (newInstance(false)); titles are upper-cased with the default locale.
        firstPage[1] = FCRAccountsFragment.newInstance(true);
        firstPage[2] = getString(R.string.accounts_tab_title).toUpperCase(Locale.getDefault());
        secondPage[0] = adapter;
        ViewPagerAdapter.dispatch(firstPage, 497089652, -497089652, System.identityHashCode(adapter));
        int index = 0;
        secondPage[1] = FCRAccountsFragment.newInstance(false);
        secondPage[2] = getString(R.string.balances_tab_title).toUpperCase(Locale.getDefault());
        ViewPagerAdapter.dispatch(secondPage, 497089652, -497089652, System.identityHashCode(adapter));
        // The adapter is attached only after both pages are added, so the pager sees a count of 2
        // from the start.
        this.viewPager.setAdapter(adapter);
        // Registered before the setCurrentItem call below, so later page changes reach analytics
        // and firstTabSelected.
        this.viewPager.addOnPageChangeListener(new FCRAccountsBalancesActivity$1(this));

        TabLayout tabLayout = this.tabLayout;
        // setupWithViewPager builds one tab per adapter page; the loop below then sets each tab's
        // text from the adapter title at the same index.
        tabLayout.setupWithViewPager(this.viewPager);
        for (; index < tabLayout.getTabCount(); index++) {
            int next = branchState + 107;
            int state = next % 128;
            branchSeed = state;
            if (next % 2 == 0) {
                throw null;
            }
            // With showFirstTab, tab 0 is selected explicitly; otherwise no tab is selected here
            // and setCurrentItem decides the page.
            if (this.showFirstTab) {
                state += 91;
                branchState = state % 128;
                int parity = state % 2;
                if (index == 0) {
                    tabLayout.getTabAt(index).select();
                }
            }
            tabLayout.getTabAt(index).setText(adapter.getPageTitle(index));
        }
        // showFirstTab true opens page 0; false opens page 1.
        this.viewPager.setCurrentItem(!this.showFirstTab ? 1 : 0);
    }

    @Override
    public final void onResume() {
        int i = 2 % 2;
        int entry = branchSeed + 117;
        branchState = entry % 128;
        int entryParity = entry % 2;
        super.onResume();
        int screenId;
        // On every resume, the accounts analytics name is reported when firstTabSelected is true
        // and the balances name otherwise.
        if (this.firstTabSelected) {
            int next = branchSeed + 49;
            branchState = next % 128;
            int parity = next % 2;
            screenId = R.string.analytics_accounts_tab;
        } else {
            screenId = R.string.analytics_balances_tab;
        }
        AnalyticsWrapper.trackStringResource(screenId);
    }

    @Override
    public final boolean isUpdateRequired() {
        int i = 2 % 2;
        int next = branchSeed + 11;
        int state = branchState = next % 128;
        int parity = next % 2;
        int after = state + 23;
        branchSeed = after % 128;
        int afterParity = after % 2;
        return true;
    }

    // Decodes a string from encodedChars as described by spec and stores it in out[0].
    private static void decodeString(int[] spec, boolean reverse, byte[] mask, Object[] out) {
        // spec entries 0 to 3 give offset, length, shift and rotation; length chars are copied
        // from offset onward, so offset + length must fit the source or arraycopy throws.
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = encodedChars;
            // Each char is replaced by what a static int-to-Character method returns;
            // ReflectionCache.getCached supplies it by id, and resolve builds it on a miss.
            if (source != null) {
                int count = source.length;
                char[] mapped = new char[count];
                for (int index = 0; index < count; index++) {
                    int next = decodeSeed + 91;
                    decodeState = next % 128;
                    int parity = next % 2;
                    char c = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.getCached(1596916003);
                        if (method == null) {
                            method = ReflectionCache.resolve(View.MeasureSpec.getSize(0) + 40,
                                    118 - Gravity.getAbsoluteGravity(0, 0),
                                    (char) (31112 - TextUtils.getOffsetBefore("", 0)), -1142533773, false, "",
                                    new Class[]{int.class});
                        }
                        // Method.invoke wraps a helper's failure in InvocationTargetException; the
                        // catch unwraps it so the helper's own exception escapes.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                source = mapped;
            }
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            // With a mask, each position goes through one of two helpers chosen by whether
            // mask[index] is 1. Each helper gets the current char and the previous output char, so
            // every output depends on the one before it.
            if (mask != null) {
                int start = decodeSeed + 45;
                decodeState = start % 128;
                char[] buffer;
                if (start % 2 != 0) {
                    buffer = new char[length];
                    cursor.index = 1;
                } else {
                    buffer = new char[length];
                    cursor.index = 0;
                }
                char previous = '\0';
                while (cursor.index < length) {
                    int step = decodeState + 101;
                    decodeSeed = step % 128;
                    int stepParity = step % 2;
                    Throwable error;
                    decode: {
                        if (mask[cursor.index] == 1) {
                            int branch = decodeState + 67;
                            decodeSeed = branch % 128;
                            int branchParity = branch % 2;
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.getCached(-1572799673);
                                if (method == null) {
                                    int codeOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 36;
                                    float distance = PointF.length(0.0F, 0.0F);
                                    int codeLength = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 532;
                                    char codeSeed = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(codeOffset, codeLength, codeSeed, 1183427351,
                                            false, decodeName(first, second, (byte) second),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            buffer[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.getCached(953205604);
                                if (method == null) {
                                    int codeOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 24;
                                    int codeLength = (KeyEvent.getMaxKeyCode() >> 16) + 345;
                                    char codeSeed = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 3705);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(codeOffset, codeLength, codeSeed, -602303692,
                                            false, decodeName(first, second, (byte) (second + 1)),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            buffer[position] = charValue;
                        }
                        // The output char feeds the next position; a third helper then advances
                        // the cursor, and continue skips the error path below.
                        previous = buffer[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.getCached(-898039892);
                            if (method == null) {
                                int codeOffset = Color.alpha(0) + 30;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ReflectionCache.resolve(codeOffset,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 252, (char) (-1 - TextUtils.indexOf("", '0', 0)), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Reached only when a helper call failed; the underlying cause is rethrown
                    // when there is one.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                chars = buffer;
            }
            // Rotates left by rotation places, which must not exceed length. For length 5 and
            // rotation 2, abcde becomes cdeab: copy[0..1] lands at 3..4 and copy[2..4] at 0..2.
            if (rotation > 0) {
                int next = decodeSeed + 71;
                decodeState = next % 128;
                int parity = next % 2;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal runs after rotation and the two do not commute: abcde rotated by 2 and then
            // reversed gives baedc.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    cursor.index++;
                }
                chars = reversed;
            }
            // Only a positive shift is applied, lowering each char by spec[2]; e.g. shift 3 turns
            // d into a.
            if (shift > 0) {
                cursor.index = 0;
                while (cursor.index < length) {
                    chars[cursor.index] = (char) (chars[cursor.index] - spec[2]);
                    cursor.index++;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * args[0] is the activity and args[1] the Boolean to store; unboxing throws
     * NullPointerException if args[1] is null. Returns null.
     */
    private static Object setExtrasPresent(Object[] args) {
        FCRAccountsBalancesActivity accountsBalancesActivity = (FCRAccountsBalancesActivity) args[0];
        boolean booleanValue = (Boolean) args[1];
        int i = 2 % 2;
        int seed = branchSeed;
        int next = seed + 91;
        branchState = next % 128;
        int parity = next % 2;
        accountsBalancesActivity.firstTabSelected = booleanValue;
        int after = seed + 123;
        branchState = after % 128;
        if (after % 2 != 0) {
            int crash = 41 / 0;
        }
        return null;
    }

    /**
     * Called from the static initializer, so the table is set before onCreate can call
     * decodeString.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    /**
     * Sets firstTabSelected from outside the class by going through dispatch, which always lands
     * on setExtrasPresent.
     */
    static void access$1100(FCRAccountsBalancesActivity activity, boolean selected) {
        dispatch(new Object[]{activity, Boolean.valueOf(selected)}, 1159391791, -1159391791,
                (int) System.currentTimeMillis());
    }

    /**
     * Builds lengthSeed * 3 + 1 bytes. The first byte is 106 - valueSeed, less the count when
     * nameBytes is null, and each later byte subtracts nameBytes[position] from the running value.
     * position starts at 3 - offsetSeed * 3 and moves up one before each read, and new
     * String(bytes, 0) uses 0 as the high byte of every char.
     */
    private static String decodeName(int lengthSeed, int offsetSeed, int valueSeed) {
        byte[] data = nameBytes;
        int position = 3 - offsetSeed * 3;
        int value = 106 - valueSeed;
        int count = lengthSeed * 3 + 1;
        byte[] result = new byte[count];
        int index;
        if (data == null) {
            index = 0;
            value += -count;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            index++;
            position++;
            if (index == count) {
                return new String(result, 0);
            }
            value += -data[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw rethrow(x) to end a path.
        throw (T) thrown;
    }

    public FCRAccountsBalancesActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();

    }
}
