/*
 * Shows a two-tab screen backed by a ViewPager whose adapter builds a WhyFragment for page 0 and a
 * HistoryFragment for page 1. All setup happens in restoreState, which inflates the binding, wires
 * the toolbar, pager and tab strip, attaches an analytics listener for page changes and gives both
 * tabs custom title views. Strings such as the log tag and intent extra keys are rebuilt at run
 * time by decodeString and the adapter's decodeTableString, which resolve their helper methods
 * through ReflectionCache using names from buildMethodName and buildTableMethodName. Static
 * counters, kept in 0..127 by modulo 128, are shared across the methods, and any Throwable is
 * passed on unchecked through rethrow.
 */
package com.velberen.credittracker.summary.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.databinding.ActivityScoreChangeBinding;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.summary.mvp.contract.ScoreChangeContract;
import com.velberen.credittracker.summary.mvp.presenter.ScoreChangePresenter;
import com.google.android.material.tabs.TabLayout;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import runtime.CharPairState;
import runtime.IndexHolder;
import runtime.ReflectionCache;

/**
 * Acts as the view side of ScoreChangeContract; the presenter is created in restoreState rather
 * than in the constructor.
 */
public class ScoreChangeActivity extends Hilt_ScoreChangeActivity implements ScoreChangeContract.View {
    /**
     * Key mixed into every character by decodeString; assigned by initCipherData, which the static
     * initializer runs before the first decode.
     */
    private static long cipherKey;
    /**
     * Source characters that decodeString reads at offset plus index; also assigned by
     * initCipherData.
     */
    private static char[] encodedChars;
    /**
     * Delta table walked by buildMethodName; an empty array is not null, so that method takes its
     * non-null path.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Counter pair used by decodeString; each write takes a sum modulo 128, and the parity of the
     * sum picks a read path.
     */
    private static int decodeCounter;
    private static int decodeCounterMirror;
    /**
     * Counter pair shared by the static initializer, restoreState, onOptionsItemSelected,
     * onDestroy and isUpdateRequired; each update reads one of the pair and writes the other
     * modulo 128.
     */
    private static int branchCounter;
    private static int branchCounterMirror;
    /**
     * Log tag decoded once in the static initializer and interned; restoreState logs under it.
     */
    private static final String TAG;
    private ScoreChangeContract.Presenter presenter;
    /**
     * Views taken from the binding in restoreState; they are null until it runs.
     */
    private CreditWiseToolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    static {
        nameSeed = 45;
        decodeCounter = 0;
        decodeCounterMirror = 1;
        branchCounter = 0;
        branchCounterMirror = 1;
        // Must run before decodeString below, which reads encodedChars and cipherKey.
        initCipherData();
        // indexOf on an empty string finds nothing and returns -1, so offset is 0.
        int offset = TextUtils.indexOf("", '0') + 1;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Length is 20 minus the sign of the scroll friction: 19 for a positive friction, 20 for
        // zero.
        int length = 20 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        // The process id shifted right by 22 is 0 for any pid below 2^22, leaving the base value
        // as the key.
        char key = (char) (25671 - (android.os.Process.myPid() >> 22));
        Object[] decoded = new Object[1];
        // The result comes back through the one-element array, which decodeString fills at index
        // 0.
        decodeString(offset, length, key, decoded);
        TAG = ((String) decoded[0]).intern();
        KeyEvent.getModifierMetaStateMask();
        TypedValue.complexToFloat(0);
        SystemClock.elapsedRealtime();
        // With the initial mirror of 1 the sum is 90, which is even, so the throwing branch is
        // skipped and class loading completes.
        int counter = branchCounterMirror + 89;
        branchCounter = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The empty body just runs the superclass constructor; the throws clause makes direct callers
     * of new handle those checked reflective exceptions.
     */
    public ScoreChangeActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {}

    /**
     * Builds the whole screen after the superclass restore: logs a decoded message, inflates and
     * sets the layout, binds views, installs the toolbar as action bar, links the pager to the tab
     * strip and replaces both tab views. Any Throwable is rethrown unchanged through rethrow, so
     * checked reflective exceptions escape without being declared.
     */
    @Override
    public final void restoreState(Bundle bundle) {
        try {
            int zero = 2 % 2;
            super.restoreState(bundle);
            String tag = ScoreChangeActivity.TAG;
            // The current Application is fetched reflectively from
            // ActivityThread.currentApplication, and the offset is its targetSdkVersion minus 2,
            // so the decoded message depends on that version.
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 2;
            // The fading edge length shifted right by 16 adds 0 for any value below 65536, giving
            // a length of 28.
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 28;
            // Likewise, the maximum fling velocity shifted right by 16 is 0 for values below
            // 65536, so the key is char 0 in that case.
            char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            // The decoded text is interned and logged at debug level under TAG.
            LogInstrumentation.d(tag, ((String) decoded[0]).intern());
            Object[] bindingArgs = new Object[1];
            // The binding is inflated first and handed to ActivityScoreChangeBinding.dispatch
            // inside an argument array; the cast shows dispatch yields the LinearLayout root that
            // becomes the content view.
            ActivityScoreChangeBinding binding = ActivityScoreChangeBinding.inflate(getLayoutInflater());
            bindingArgs[0] = binding;
            setContentView((LinearLayout) ActivityScoreChangeBinding.dispatch(bindingArgs, 1665377687,
                    -1665377687, System.identityHashCode(binding)));
            // These fields must be set before setSupportActionBar, setAdapter and
            // setupWithViewPager below read them.
            toolbar = binding.toolbar;
            viewPager = binding.pager;
            tabLayout = binding.tabLayout;
            this.presenter = new ScoreChangePresenter();
            // setSupportActionBar has to come first; without it getSupportActionBar on the next
            // lines could return null.
            setSupportActionBar(toolbar);
            // The up arrow arrives in onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar()
                    .setTitle(com.velberen.credittracker.R.string.CameraXExternalSyntheticLambda4);
            // The adapter reports two pages, matching the two tab views replaced below.
            viewPager.setAdapter(new ScoreChangePagerAdapter(getSupportFragmentManager()));
            // setupWithViewPager creates one tab per adapter page, so getTabAt(0) and getTabAt(1)
            // below only have tabs to return after this call.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                // Counter pair private to the listener, updated modulo 128 on each selection.
                private static int selectionCounter = 1;
                private static int selectionCounterMirror;

                // Ignores keyLow, keyHigh and seed and hands the same array to trackPageSelection.
                public static Object dispatchPageEvent(Object[] args, int keyLow, int keyHigh, int seed) {
                    return trackPageSelection(args);
                }

                // Reports the analytics event matching the selected page
                private static Object trackPageSelection(Object[] args) {
                    // args holds the listener at index 0 and the boxed position at index 1, as
                    // packed by onPageSelected.
                    ViewPager.SimpleOnPageChangeListener listener = (ViewPager.SimpleOnPageChangeListener) args[0];
                    int position = ((Number) args[1]).intValue();
                    int zero = 2 % 2;
                    int counter = selectionCounterMirror + 66;
                    // ~counter + (counter << 1) equals counter - 1, so mixed is the mirror plus
                    // 65; from the initial mirror of 0 it is 65, which is odd and takes the else
                    // branch.
                    int mixed = ~counter + (counter << 1);
                    selectionCounter = mixed % 128;
                    int eventRes;
                    chosen: {
                        otherPage: {
                            if (mixed % 2 == 0) {
                                int trap = 55 / 0;
                                if (position != 0) {
                                    break otherPage;
                                }
                            } else if (position != 0) {
                                break otherPage;
                            }
                            eventRes = com.velberen.credittracker.R.string.VectorEnabledTintResources;
                            int next = selectionCounter + 5;
                            selectionCounterMirror = next % 128;
                            int parity = next % 2;
                            break chosen;
                        }
                        // Reached for every position other than 0.
                        eventRes = com.velberen.credittracker.R.string.TooltipCompatApi26Impl;
                        int current = selectionCounterMirror;
                        int common = current & 0x77;
                        // These lines compute current + 0x77 through bit identities: shifted is 2
                        // * (current | 0x77), negated is -(current ^ 0x77), and (a & b) + (a | b)
                        // equals a + b. For current 0: 238 + (-119) = 119.
                        int shifted = (current ^ 0x77 | common) << 1;
                        int negated = -((current | 0x77) & ~common);
                        int sum = (shifted & negated) + (shifted | negated);
                        selectionCounter = sum % 128;
                        int parity = sum % 2;
                    }
                    // The chosen resource id, not its text, is passed to
                    // AnalyticsWrapper.trackStringResource.
                    AnalyticsWrapper.trackStringResource(eventRes);
                    int next = selectionCounterMirror + 83;
                    selectionCounter = next % 128;
                    int parity = next % 2;
                    // The Object result is discarded by onPageSelected.
                    return null;
                }

                // Packs this listener and the boxed position in the array layout that
                // trackPageSelection expects.
                @Override
                public final void onPageSelected(int position) {
                    dispatchPageEvent(new Object[]{this, Integer.valueOf(position)}, 1471165691, -1471165691,
                            position);
                }
            });
            // Each tab view is inflated with tabLayout supplying layout parameters but not
            // attached, since setCustomView places it inside the tab.
            TextView whyTabView = (TextView) LayoutInflater.from(this)
                    .inflate(com.velberen.credittracker.R.layout.IResultReceiver_Parcel, tabLayout, false);
            whyTabView.setText(com.velberen.credittracker.R.string.CameraXExternalSyntheticLambda1);
            // Tab 0 gets the same string getPageTitle returns for position 0, and tab 1 the string
            // it returns for any other position.
            tabLayout.getTabAt(0).setCustomView(whyTabView);
            TextView historyTabView = (TextView) LayoutInflater.from(this)
                    .inflate(com.velberen.credittracker.R.layout.IResultReceiver_Parcel, tabLayout, false);
            historyTabView.setText(com.velberen.credittracker.R.string.AppCompatSpinner1);
            tabLayout.getTabAt(1).setCustomView(historyTabView);
            int counter = branchCounterMirror + 17;
            branchCounter = counter % 128;
            int parity = counter % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string from encodedChars, resolving the helper methods reflectively
    private static void decodeString(int offset, int length, char key, Object[] result) {
        // Works in two passes over length positions. The first reads each source char, converts it
        // with one reflective helper, mixes in position, cipherKey and key with a second, and
        // stores longs in values. The second narrows those longs to chars. Between positions a
        // third helper receives the IndexHolder twice, and the loops stop only when cursor.index
        // reaches length, so advancing the index is left to that helper.
        try {
            int zero = 2 % 2;
            // IndexHolder carries the loop index in an object so the reflective helpers can change
            // it.
            IndexHolder cursor = new IndexHolder();
            long[] values = new long[length];
            cursor.index = 0;
            Throwable error;
            while (true) {
                // The second pass starts once every slot of values is filled.
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= length) {
                            String decoded = new String(chars);
                            int counter = decodeCounter + 87;
                            decodeCounterMirror = counter % 128;
                            if (counter % 2 == 0) {
                                int trap = 68 / 0;
                                result[0] = decoded;
                                return;
                            }
                            result[0] = decoded;
                            return;
                        }
                        // Narrowing keeps the low 16 bits of each long.
                        chars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            // The helper is looked up by id first; only on null is
                            // ReflectionCache.load called with the load parameters, the same id
                            // and a name from buildMethodName.
                            Object method = ReflectionCache.lookup(-1967682321);
                            if (method == null) {
                                // indexOf yields -1 and makeMeasureSpec(0, 0) is 0, so the offset
                                // is 17, the key 32849 and the length 2182 plus the sign of
                                // uptime, which is 2183 once the clock is positive.
                                int nameOffset = TextUtils.indexOf("", '0', 0, 0) + 18;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int nameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2182;
                                char nameKey = (char) (32849 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = ReflectionCache.load(nameOffset, nameLength, nameKey, 1853807807, false,
                                        buildMethodName(first, second, (byte) second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            // Any failure leaves both loops; the code after the outer loop then
                            // throws it.
                            error = failure;
                            break;
                        }
                    }
                    break;
                }
                // The parity of mirror plus 19 selects the read path; from the initial mirror of 1
                // the sum is 20, which is even and selects the offset + index path.
                int counter = decodeCounterMirror + 19;
                decodeCounter = counter % 128;
                if (counter % 2 != 0) {
                    int index = cursor.index;
                    char encoded = encodedChars[offset % index];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // This helper takes the source char as an int and returns a Long.
                        Object method = ReflectionCache.lookup(660603269);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int nameOffset = 31 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            int nameLength = TextUtils.indexOf("", '0', 0, 0) + 772;
                            char nameKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 38418);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            method = ReflectionCache.load(nameOffset, nameLength, nameKey, -1012313643, false,
                                    buildMethodName(first, second, (byte) (second - 1)), new Class[]{int.class});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    // The position and cipherKey go to the mixing helper as longs together with
                    // key as an int.
                    long position = index;
                    long keyValue = cipherKey;
                    long decodedValue;
                    try {
                        // Slots are filled from the last one down, but they still match the
                        // declared (long, long, long, int) order: char value, position, cipherKey,
                        // key.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = ReflectionCache.lookup(-2045371220);
                        if (method == null) {
                            method = ReflectionCache.load(32
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    192 - (ViewConfiguration.getTapTimeout() >> 16),
                                    (char) (65160 - (ViewConfiguration.getLongPressTimeout() >> 16)), 1658801404, false,
                                    "", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    // values[index] is written before the cursor helper runs because index was
                    // captured before the cursor moves.
                    values[index] = decodedValue;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.lookup(-1967682321);
                        if (method == null) {
                            int nameOffset = 17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int nameLength = 2183 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            char nameKey = (char) (32849 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = ReflectionCache.load(nameOffset, nameLength, nameKey, 1853807807, false,
                                    buildMethodName(first, second, (byte) second),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue goes on to the next position; a failure falls through, is
                        // recorded and reaches the break below.
                        continue;
                    } catch (Throwable failure) {
                        error = failure;
                    }
                } else {
                    int index = cursor.index;
                    // The source char is taken at offset + index, so encodedChars must hold at
                    // least offset + length entries.
                    char encoded = encodedChars[offset + index];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.lookup(660603269);
                        if (method == null) {
                            // getPackedPositionType(0L) is 0 and the drawing cache size shifted
                            // right by 24 adds 0 for sizes below 2^24, so this path produces the
                            // same 30, 771 and 38418 as the other path's 31 minus one, 772 minus
                            // one and 38418.
                            int nameOffset = 30 - ExpandableListView.getPackedPositionType(0L);
                            int nameLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 771;
                            char nameKey = (char) (38418 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            method = ReflectionCache.load(nameOffset, nameLength, nameKey, -1012313643, false,
                                    buildMethodName(first, second, (byte) (second - 1)), new Class[]{int.class});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    long position = index;
                    long keyValue = cipherKey;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = ReflectionCache.lookup(-2045371220);
                        if (method == null) {
                            // resolveSize(0, 0) is 0, indexOf yields -1 and alpha(0) is 0, so
                            // these are 32, 192 and 65160, the values the other path gets from its
                            // shifted ViewConfiguration calls.
                            method = ReflectionCache.load(32 - View.resolveSize(0, 0),
                                    TextUtils.indexOf("", '0', 0) + 193, (char) (Color.alpha(0) + 65160), 1658801404,
                                    false, "", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    values[index] = decodedValue;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.lookup(-1967682321);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // With a positive friction the offset is 17; together with length 2183
                            // and key 32849 this matches every other load of the cursor helper.
                            int nameOffset = 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 2183;
                            char nameKey = (char) (32848 - TextUtils.indexOf("", '0', 0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = ReflectionCache.load(nameOffset, nameLength, nameKey, 1853807807, false,
                                    buildMethodName(first, second, (byte) second),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable failure) {
                        error = failure;
                    }
                }
                // Reached only after a failure; every successful step continues or returns above.
                break;
            }
            // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so
            // the cause is thrown when present; otherwise the failure itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Treats the toolbar's up arrow as back: android.R.id.home calls onBackPressed, and super
     * still runs for every item and supplies the return value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int zero = 2 % 2;
        int counter = branchCounter + 123;
        branchCounterMirror = counter % 128;
        int parity = counter % 2;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        boolean handled = super.onOptionsItemSelected(item);
        int next = branchCounter + 75;
        branchCounterMirror = next % 128;
        if (next % 2 == 0) {
            int trap = 41 / 0;
        }
        return handled;
    }

    /**
     * Runs the superclass teardown between two updates of the shared counters.
     */
    @Override
    public void onDestroy() {
        int zero = 2 % 2;
        int counter = branchCounter + 111;
        branchCounterMirror = counter % 128;
        int parity = counter % 2;
        super.onDestroy();
        int next = branchCounter + 97;
        branchCounterMirror = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Supplies the source chars and key that decodeString reads; the static initializer calls it
     * before the first decode, and a later call would reset both fields.
     */
    static void initCipherData() {
        encodedChars = new char[]{};
        cipherKey = 4615187379505168791L;
    }

    /**
     * Always returns true; the counter updates before the return do not affect the result.
     */
    @Override
    protected final boolean isUpdateRequired() {
        int zero = 2 % 2;
        int counter = branchCounterMirror + 17;
        int current = branchCounter = counter % 128;
        int parity = counter % 2;
        int next = current + 71;
        branchCounterMirror = next % 128;
        int nextParity = next % 2;
        return true;
    }

    // Builds the name of a reflectively resolved helper method from nameBytes
    private static String buildMethodName(byte positionSeed, byte valueSeed, int lengthSeed) {
        int value = valueSeed * 52 + 65;
        // Every caller here passes a lengthSeed of 0, giving a one-byte name, so the loop returns
        // after its first write without reading nameBytes.
        int length = lengthSeed * 3 + 1;
        int position = positionSeed * 2 + 4;
        byte[] source = nameBytes;
        byte[] bytes = new byte[length];
        int index;
        // A null source moves the start position by one and adds the old position to value; an
        // empty array is not null and takes the else path.
        if (source == null) {
            int previous = position;
            position++;
            value += previous;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                // new String(bytes, 0) turns each byte into the low half of a char whose high byte
                // is zero.
                return new String(bytes, 0);
            }
            byte delta = source[position];
            position++;
            value += delta;
            index = next;
        }
    }

    /**
     * The unchecked cast to T lets the compiler infer an unchecked type at each call, so any
     * Throwable, checked or not, leaves without a throws clause. The method never returns; its
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Serves two pages to the pager: position 0 builds a WhyFragment with an optional string from
     * the activity's intent, and position 1 builds a HistoryFragment. As an inner class it reaches
     * the intent and strings through ScoreChangeActivity.this.
     */
    class ScoreChangePagerAdapter extends FragmentPagerAdapter {
        /**
         * Delta table for buildTableMethodName; its length also supplies seeds passed to that
         * method.
         */
        private static final byte[] tableNameBytes = {};
        private static final int tableNameSeed;
        /**
         * Counter pairs advanced modulo 128 by decodeTableString and by the page methods.
         */
        private static int tableDecodeCounter;
        private static int tableDecodeCounterMirror;
        private static int pageBranchCounter;
        private static int pageBranchCounterMirror;
        /**
         * Encoded substitution table; decodeTableString decodes every entry through a helper
         * before any lookup.
         */
        private static char[] encodedTable;
        /**
         * Encoded form of the table's row width, decoded with the same helper as the entries.
         */
        private static char encodedTableWidth;

        static {
            tableNameSeed = 171;
            tableDecodeCounter = 0;
            tableDecodeCounterMirror = 1;
            pageBranchCounter = 0;
            pageBranchCounterMirror = 1;
            encodedTable = new char[]{};
            encodedTableWidth = '\ucfce';
        }

        public ScoreChangePagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Position 0 builds a WhyFragment from an intent string extra that stays null when the
         * decoded key is absent; position 1 builds a HistoryFragment; any other position returns
         * null, and the pager does not request positions at or beyond getCount.
         */
        @Override
        public final Fragment getItem(int position) {
            int zero = 2 % 2;
            String extra = null;
            if (position != 0) {
                if (position != 1) {
                    return null;
                }
                return new HistoryFragment();
            }
            Intent intent = ScoreChangeActivity.this.getIntent();
            char[] encodedKey = {};
            // The window touch slop shifted right by 8 is 0 for slops below 256, so the shift is
            // 75, and the length is 13 plus the sign of the zoom controls timeout.
            byte shift = (byte) (75 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int keyLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13;
            Object[] decodedKey = new Object[1];
            decodeTableString(encodedKey, shift, keyLength, decodedKey);
            // The interned key here only tests whether the extra exists; the value is read with a
            // key decoded again below.
            if (intent.hasExtra(((String) decodedKey[0]).intern())) {
                // With pageBranchCounter at its initial 0 the sum is 11, odd, so the else branch
                // decodes the key with shift 75 and base length 13, the same values used for the
                // hasExtra check.
                int counter = pageBranchCounter + 11;
                pageBranchCounterMirror = counter % 128;
                int parity = counter % 2;
                Intent extraIntent = ScoreChangeActivity.this.getIntent();
                Object extraKey;
                if (parity == 0) {
                    char[] encodedExtraKey = {};
                    byte extraShift = (byte) (TextUtils.getTrimmedLength("") * 63);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int extraKeyLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 52;
                    Object[] decodedExtraKey = new Object[1];
                    decodeTableString(encodedExtraKey, extraShift, extraKeyLength, decodedExtraKey);
                    extraKey = decodedExtraKey[0];
                } else {
                    char[] encodedExtraKey = {};
                    byte extraShift = (byte) (75 - TextUtils.getTrimmedLength(""));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int extraKeyLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 13;
                    Object[] decodedExtraKey = new Object[1];
                    decodeTableString(encodedExtraKey, extraShift, extraKeyLength, decodedExtraKey);
                    extraKey = decodedExtraKey[0];
                }
                // getStringExtra returns null when no string is stored under the key, so extra may
                // still be null here.
                extra = extraIntent.getStringExtra(((String) extraKey).intern());
                int next = pageBranchCounterMirror + 113;
                pageBranchCounter = next % 128;
                int nextParity = next % 2;
            }
            // newInstance receives null when the intent lacks the extra.
            return WhyFragment.newInstance(extra);
        }

        /**
         * Position 0 yields one title string and every other position the second; both match the
         * custom tab views set in restoreState.
         */
        @Override
        public final CharSequence getPageTitle(int position) {
            int zero = 2 % 2;
            Context context = ScoreChangeActivity.this;
            int titleRes;
            if (position == 0) {
                int counter = pageBranchCounter + 87;
                pageBranchCounterMirror = counter % 128;
                int parity = counter % 2;
                titleRes = com.velberen.credittracker.R.string.CameraXExternalSyntheticLambda1;
            } else {
                titleRes = com.velberen.credittracker.R.string.AppCompatSpinner1;
                int counter = pageBranchCounterMirror + 117;
                pageBranchCounter = counter % 128;
                int parity = counter % 2;
            }
            return context.getString(titleRes);
        }

        // Decodes a string with a pair-substitution table whose entries and width are themselves encoded
        private static void decodeTableString(char[] encoded, byte shift, int length, Object[] result) {
            // Decodes the table and its width first, then walks encoded two chars at a time: equal
            // pairs are shifted down by shift, other pairs are mapped through table positions, an
            // odd trailing char is shifted on its own, and every output char is XORed with 0x359a
            // before the string is built. Helper failures leave through the labeled block and are
            // thrown with their cause unwrapped.
            try {
                int zero = 2 % 2;
                // CharPairState is passed to every pair helper and holds the position, the current
                // pair and their rows and columns.
                CharPairState state = new CharPairState();
                char[] table = encodedTable;
                Throwable error;
                failed: {
                    // Runs whenever encodedTable is set, as the static initializer does; for an
                    // empty table the loop below runs zero times.
                    if (table != null) {
                        int counter = tableDecodeCounter + 37;
                        tableDecodeCounterMirror = counter % 128;
                        int parity = counter % 2;
                        int tableLength = table.length;
                        // Entries are decoded into a fresh array so encodedTable stays encoded for
                        // later calls.
                        char[] decodedTable = new char[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            char entry = table[index];
                            char decodedEntry;
                            try {
                                Object[] args = {(int) entry};
                                Object method = ReflectionCache.lookup(-1302920988);
                                if (method == null) {
                                    int nameOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 41;
                                    int nameLength = 1218 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    char nameKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte nameSize = (byte) tableNameBytes.length;
                                    method = ReflectionCache.load(nameOffset, nameLength, nameKey, 1453215924, false,
                                            buildTableMethodName((byte) 0, nameSize, (byte) (nameSize - 4)),
                                            new Class[]{int.class});
                                }
                                decodedEntry = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break failed;
                            }
                            decodedTable[index] = decodedEntry;
                        }
                        table = decodedTable;
                    }
                    // Width is the table's row length: every lookup below uses index = row * width
                    // + column.
                    char widthKey = ScoreChangePagerAdapter.encodedTableWidth;
                    char width;
                    try {
                        Object[] args = {(int) widthKey};
                        Object method = ReflectionCache.lookup(-1302920988);
                        if (method == null) {
                            int nameOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41;
                            int nameLength = 1217 - ExpandableListView.getPackedPositionChild(0L);
                            char nameKey = (char) ExpandableListView.getPackedPositionType(0L);
                            byte nameSize = (byte) tableNameBytes.length;
                            method = ReflectionCache.load(nameOffset, nameLength, nameKey, 1453215924, false,
                                    buildTableMethodName((byte) 0, nameSize, (byte) (nameSize - 4)),
                                    new Class[]{int.class});
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break failed;
                    }
                    char[] output = new char[length];
                    int pairLength;
                    // An odd length leaves the last char without a partner, so it is decoded on
                    // its own and pairLength covers only the pairs; on the first call the table
                    // block leaves the mirror at 37, the sum is 66, even, and the length - 1 path
                    // is taken.
                    if (length % 2 != 0) {
                        int counter = tableDecodeCounterMirror + 29;
                        tableDecodeCounter = counter % 128;
                        if (counter % 2 != 0) {
                            pairLength = length + 90;
                            output[pairLength] = (char) (encoded[pairLength] % shift);
                        } else {
                            pairLength = length - 1;
                            output[pairLength] = (char) (encoded[pairLength] - shift);
                        }
                    } else {
                        pairLength = length;
                    }
                    // A pairLength below 2 skips the pair loop.
                    if (pairLength > 1) {
                        state.position = 0;
                        while (state.position < pairLength) {
                            int counter = tableDecodeCounterMirror + 49;
                            tableDecodeCounter = counter % 128;
                            int parity = counter % 2;
                            // The loop reads encoded at position and position + 1, so encoded must
                            // hold at least pairLength chars.
                            state.firstChar = encoded[state.position];
                            state.secondChar = encoded[state.position + 1];
                            // A doubled char is not looked up in the table; both halves just have
                            // shift subtracted.
                            if (state.firstChar == state.secondChar) {
                                output[state.position] = (char) (state.firstChar - shift);
                                output[state.position + 1] = (char) (state.secondChar - shift);
                            } else {
                                int locateResult;
                                try {
                                    // Arguments alternate state and width in the order the
                                    // 13-entry signature declares; the Integer result is compared
                                    // with state.secondColumn to pick a rule.
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) width;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) width;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) width;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.lookup(655524774);
                                    if (method == null) {
                                        int nameOffset = 23 - (ViewConfiguration.getEdgeSlop() >> 16);
                                        int nameLength = TextUtils.indexOf("", "", 0) + 1926;
                                        char nameKey = (char) (AndroidCharacter.getMirror('0') + 4297);
                                        byte first = (byte) 0;
                                        byte second = (byte) (first + 1);
                                        method = ReflectionCache.load(nameOffset, nameLength, nameKey, -1009003530,
                                                false, buildTableMethodName(first, second, (byte) (second - 1)),
                                                new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                                    }
                                    locateResult = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable failure) {
                                    error = failure;
                                    break failed;
                                }
                                // This method sets only position and the two chars before the
                                // helper calls, so the rows and columns read from here on are left
                                // to the helpers that receive state.
                                if (locateResult == state.secondColumn) {
                                    int firstIndex;
                                    try {
                                        // The first index comes from another helper, while the
                                        // second is computed directly; with width 5, row 2 and
                                        // column 3 it is 2 * 5 + 3 = 13.
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) width;
                                        args[8] = state;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionCache.lookup(41266691);
                                        if (method == null) {
                                            int nameOffset = KeyEvent.keyCodeFromString("") + 68;
                                            int nameLength = 1150 - TextUtils.getOffsetBefore("", 0);
                                            char nameKey = (char) (41096
                                                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                            byte first = (byte) 0;
                                            byte second = (byte) first;
                                            method = ReflectionCache.load(nameOffset, nameLength, nameKey,
                                                    -423821741, false, buildTableMethodName(first, second, (byte) second),
                                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable failure) {
                                        error = failure;
                                        break failed;
                                    }
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    output[state.position] = table[firstIndex];
                                    output[state.position + 1] = table[secondIndex];
                                    int next = tableDecodeCounterMirror + 115;
                                    tableDecodeCounter = next % 128;
                                    int nextParity = next % 2;
                                } else if (state.firstRow == state.secondRow) {
                                    int branch = tableDecodeCounter + 63;
                                    tableDecodeCounterMirror = branch % 128;
                                    int branchParity = branch % 2;
                                    state.firstColumn = (state.firstColumn + width - 1) % width;
                                    state.secondColumn = (state.secondColumn + width - 1) % width;
                                    int firstIndex = state.firstRow * width + state.firstColumn;
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    output[state.position] = table[firstIndex];
                                    output[state.position + 1] = table[secondIndex];
                                } else {
                                    int firstIndex = state.firstRow * width + state.secondColumn;
                                    int secondIndex = state.secondRow * width + state.firstColumn;
                                    output[state.position] = table[firstIndex];
                                    output[state.position + 1] = table[secondIndex];
                                }
                            }
                            // Advancing by two keeps position on pair boundaries.
                            state.position += 2;
                        }
                    }
                    // The XOR runs over every output char, including a lone trailing one, as the
                    // last step.
                    for (int index = 0; index < length; index++) {
                        int counter = tableDecodeCounterMirror + 31;
                        tableDecodeCounter = counter % 128;
                        int parity = counter % 2;
                        output[index] ^= 0x359a;
                    }
                    result[0] = new String(output);
                    return;
                }
                // Same unwrapping as in decodeString: the cause of an InvocationTargetException is
                // thrown when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Two pages, matching getItem's positions 0 and 1 and the two getTabAt calls in
         * restoreState.
         */
        @Override
        public final int getCount() {
            int zero = 2 % 2;
            int current = pageBranchCounter;
            int counter = current + 99;
            pageBranchCounterMirror = counter % 128;
            int parity = counter % 2;
            int next = current + 27;
            pageBranchCounterMirror = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return 2;
        }

        // Builds the name of a reflectively resolved helper method from tableNameBytes
        private static String buildTableMethodName(short lengthSeed, short valueSeed, byte positionSeed) {
            // The name has lengthSeed * 4 + 1 bytes; every caller here passes 0 as lengthSeed, so
            // each name is one byte and the loop returns before reading tableNameBytes. Byte
            // arguments widen to the short parameters.
            int value = 121 - valueSeed * 2;
            int position = 4 - positionSeed * 4;
            byte[] source = tableNameBytes;
            int last = lengthSeed * 4;
            byte[] bytes = new byte[last + 1];
            int index;
            // A null table moves the start position by one and adds last to value; the empty array
            // is not null and takes the else path.
            if (source == null) {
                index = 0;
                position++;
                value += last;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                // The check comes after the write, so a last of 0 still yields one byte.
                if (index == last) {
                    return new String(bytes, 0);
                }
                index++;
                byte delta = source[position];
                position++;
                value += delta;
            }
        }
    }
}
