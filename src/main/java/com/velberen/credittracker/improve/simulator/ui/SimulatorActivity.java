/*
 * Runs the score simulator screen: it builds a list of simulator modifiers from the credit report
 * and shows them in a RecyclerView split under two sticky headers. onCreate wires three buttons
 * through the lambda listener classes to static bridge methods. One button opens the FAQ detail
 * screen; the other two both end in updateViews, and one of them first disables the two action
 * buttons. Several entry points pass through the static dispatch method, whose selector chooses
 * between the layout id, the action bar setup and the reset routine. The pendingRefresh and
 * inputReceived flags carry state between onSimulatorInput, onPause and updateViews. Scrolling
 * resizes the animated score text through computeStep, which keeps a running scrollOffset.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.faq.data.FAQViewModel;
import com.velberen.credittracker.faq.ui.FAQDetailActivity;
import com.velberen.credittracker.improve.simulator.data.SimulatorModifier;
import com.velberen.credittracker.improve.simulator.data.adapter.SimulatorRecyclerAdapter;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorHeaderView;
import com.velberen.credittracker.improve.simulator.util.SimulatorInputEvent;
import com.velberen.credittracker.improve.simulator.util.SimulatorUtils;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.List;

import o.IntBox;
import guard.MethodCache;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class SimulatorActivity extends Hilt_SimulatorActivity {
    /**
     * decodeName reads these bytes as deltas, subtracting them one at a time from a running value.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decoderCounter;
    private static int decoderParity;
    private static int guardCounter;
    private static int guardParity;
    /**
     * decodeString reads these source characters together with decodeKey. Each output character
     * comes from the entry at offset + index.
     */
    private static char[] encodedChars;
    private static long decodeKey;
    /**
     * Marks that saved simulator state must be dropped. onPause sets it after input has arrived,
     * and onCreate sets it when the created list asks for an immediate submit. The next
     * updateViews call clears saved state and resets both flags.
     */
    private boolean pendingRefresh;
    /**
     * Written by onSimulatorInput and read in onPause, where it decides whether the modifier list
     * goes to SimulatorUtils before the pause.
     */
    private boolean inputReceived;
    /**
     * Holds the current modifier list. updateViews replaces it, and every new header adapter is
     * built from it.
     */
    private List<SimulatorModifier> modifiers;
    /**
     * Each setupHeaders call makes a new decoration. onCreate adds the instance that exists at
     * that point to the recycler view.
     */
    private StickyRecyclerHeadersDecoration headersDecoration;
    /**
     * Running sum of every vertical scroll delta since the activity was created. Nothing resets
     * it, so scrolling back up lowers it again.
     */
    private int scrollOffset;
    private RecyclerView recyclerView;

    static {
        nameSeed = 101;
        decoderCounter = 0;
        decoderParity = 1;
        guardCounter = 0;
        guardParity = 1;
        encodedChars = new char[]{};
        decodeKey = 4368754234696316385L;
    }

    // The selector works out to i + i1: 1 returns the layout, 2 resets the simulation, anything else sets up the action bar.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        int i3 = ~i;
        int i4 = ~i2;
        int i5 = ~(i | i1);
        int i6 = i3 | ~i1;
        // Worked examples: onCreate passes -1955332248 and 1955332248, which sum to 0, so
        // setupActionBar runs. refreshSimulationView passes -44523935 and 44523937, which sum to
        // 2. getLayoutId sums to 1. The fourth argument only appears in terms that cancel out.
        int i7 = i * -716 + i1 * 1435 + (i1 | i3) * -1434 + (~(i4 | i1) | i5 | ~(i6 | i2)) * 717
                + (i5 | ~(i6 | i4) | ~(i1 | i2)) * 717;
        Object o1;
        if (i7 != 1) {
            if (i7 != 2) {
                o1 = setupActionBar(os);
            } else {
                SimulatorActivity activity = (SimulatorActivity) os[0];
                int i8 = 2 % 2;
                int i9 = guardCounter + 53;
                guardParity = i9 % 128;
                int i10 = i9 % 2;
                // Both action buttons are disabled before updateViews rebuilds the list. After the
                // rebuild, accessibility focus moves to the secondary button.
                activity.secondaryButton.setEnabled(false);
                activity.primaryButton.setEnabled(false);
                activity.updateViews();
                Utils.requestAccessibilityFocus(activity, activity.secondaryButton);
                Object[] os1 = new Object[2];
                int i11 = com.velberen.credittracker.R.string.CameraSelectionOptimizer;
                AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                os1[0] = i11;
                os1[1] = entries;
                // Reports the reset to AnalyticsWrapper with the string resource id and an empty
                // attribute array. The id is also passed as the last dispatch argument.
                AnalyticsWrapper.dispatch(os1, -1391956110, 1391956110, i11);
                int i12 = guardCounter + 77;
                guardParity = i12 % 128;
                int i13 = i12 % 2;
                o1 = null;
            }
        } else {
            o1 = getLayoutResource(os);
        }
        return o1;
    }

    public SimulatorActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {}

    @Override
    public final void onCreate(Bundle bundle) {
        int i = 2 % 2;
        // Passing 0 for both animations turns off the window transition. The same call follows
        // finish and startActivity below, so this screen opens and closes without animation.
        overridePendingTransition(0, 0);
        super.onCreate(bundle);
        recyclerView = (RecyclerView) findViewById(com.velberen.credittracker.R.id.setTextAppearance);
        // Each listener keeps this activity and calls one static bridge: Rlayout goes to
        // onHelpClicked, access101 to refreshSimulation, and access701 to onSaveClicked.
        findViewById(com.velberen.credittracker.R.id.Rlayout)
                .setOnClickListener(new SimulatorActivity$$ExternalSyntheticLambda0(this));
        findViewById(com.velberen.credittracker.R.id.access101)
                .setOnClickListener(new SimulatorActivity$$ExternalSyntheticLambda1(this));
        findViewById(com.velberen.credittracker.R.id.access701)
                .setOnClickListener(new SimulatorActivity$$ExternalSyntheticLambda2(this));
        // Selector 0 runs setupActionBar, which sets the toolbar title and installs the toolbar as
        // the support action bar.
        dispatch(new Object[]{this}, -1955332248, 1955332248, System.identityHashCode(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SimulatorActivity outer = this;
        // On each scroll event, dy is added to scrollOffset and animatedScoreView is resized to
        // the band that computeStep returns. Moving the list up shrinks the score text, and moving
        // it back grows it again.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static int scrollCounter;
            private static int scrollParity = 1;

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int i6 = 2 % 2;
                int i7 = scrollCounter;
                int i8 = i7 & ~0x6d | ~i7 & 0x6d;
                int i9 = -(-((i7 & 0x6d) << 1));
                int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                scrollParity = i10 % 128;
                BaseSimulationActivity activity;
                if (i10 % 2 == 0) {
                    super.onScrolled(view, dx, dy);
                    activity = outer;
                    int i11 = 42 / 0;
                } else {
                    super.onScrolled(view, dx, dy);
                    activity = outer;
                }
                int i11 = scrollCounter;
                int i12 = (i11 ^ 0x4d) + ((i11 & 0x4d) << 1);
                scrollParity = i12 % 128;
                int i13 = i12 % 2;
                TextView headerScore = activity.animatedScoreView;
                // computeStep is private, so the anonymous class reaches it through access$1100.
                // The call also moves scrollOffset, so it must run once per scroll event.
                int i14 = SimulatorActivity.access$1100(outer, dy);
                int current = scrollParity;
                int i15 = (current ^ 0x55) - ~-(-((current & 0x55) << 1)) - 1;
                scrollCounter = i15 % 128;
                int i16 = i15 % 2;
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size from computeStep is in scaled
                // pixels.
                headerScore.setTextSize(2, i14);
                if (i16 != 0) {
                    throw null;
                }
                int latest = scrollParity;
                int i17 = (latest ^ 0x52) + ((latest & 0x52) << 1) - 1;
                scrollCounter = i17 % 128;
                if (i17 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        });
        // Focus changes on the recycler view go to highlightView, which moves accessibility focus
        // only when focus is gained.
        recyclerView.setOnFocusChangeListener(new SimulatorActivity$$ExternalSyntheticLambda3(this));
        SimulatorUtils.clearSavedState(this);
        SimulatorUtils.CreatedModifierList list = SimulatorUtils.createModifiers(this, creditReport, true);
        // A null list means the modifiers could not be built from creditReport. The activity then
        // finishes at once without animation and skips the rest of setup, so later code can count
        // on modifiers being set.
        if (list == null) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        // The created list is queried through its own dispatch. This call yields the modifier
        // list; the next one yields a flag that, when true, submits the list at once and sets
        // pendingRefresh.
        modifiers = (List) SimulatorUtils.CreatedModifierList.dispatch(new Object[]{list},
                -521771980, 521771981, System.identityHashCode(list));
        if (!!(Boolean) SimulatorUtils.CreatedModifierList.dispatch(new Object[]{list}, -921896298,
                921896298, System.identityHashCode(list))) {
            pendingRefresh = true;
            submitModifiers(modifiers);
            int i1 = guardParity + 49;
            guardCounter = i1 % 128;
            int i2 = i1 % 2;
        }
        // Both calls need the views and modifiers set above. setupHeaders must also run before
        // addItemDecoration, because it creates headersDecoration.
        applyColors();
        setupHeaders();
        recyclerView.addItemDecoration(headersDecoration);
        // A positive saved score change is shown again in both score views; zero or a negative
        // value leaves them as they are. updateViews clears this value with clearIntValue.
        int savedScoreChange = SharedPreferenceUtils.INSTANCE.readIntValue();
        if (savedScoreChange > 0) {
            int i2 = guardCounter + 61;
            guardParity = i2 % 128;
            int i3 = i2 % 2;
            animatedScoreView.setText(String.valueOf(savedScoreChange));
            statusTextView.setText(formatScoreDifference(Integer.valueOf(savedScoreChange)));
        }
        AnalyticsWrapper.trackStringResource(com.velberen.credittracker.R.string.CameraIdUtil);
    }

    /**
     * Thin wrapper used by onHelpClicked. The intent is built in startFaqDetail.
     */
    private void openFaqDetail() {
        int i = 2 % 2;
        int i1 = guardCounter + 25;
        guardParity = i1 % 128;
        int i2 = i1 % 2;
        startFaqDetail();
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = guardCounter + 11;
        guardParity = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 66 / 0;
        }
    }

    /**
     * Calls dispatch with selector -44523935 + 44523937 = 2. That is the reset branch, which
     * disables the buttons and calls updateViews.
     */
    private void refreshSimulationState() {
        int i = 2 % 2;
        int i1 = guardCounter + 51;
        guardParity = i1 % 128;
        int i2 = i1 % 2;
        dispatch(new Object[]{this}, -44523935, 44523937, System.identityHashCode(this));
        int i3 = guardParity + 111;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Used by the save listener. It rebuilds the list and the score views through updateViews
     * without disabling the buttons, unlike the reset branch.
     */
    private void saveAndUpdate() {
        int i = 2 % 2;
        int i1 = guardParity + 13;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        updateViews();
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Only a gain of focus moves accessibility focus; losing focus does nothing.
     */
    private void highlightView(View view, boolean focused) {
        int i = 2 % 2;
        int i1 = guardCounter + 95;
        guardParity = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 51 / 0;
            if (focused) {
                Utils.requestAccessibilityFocus(this, view);
            }
        } else if (focused) {
            Utils.requestAccessibilityFocus(this, view);
        }
        int i2 = guardCounter + 69;
        guardParity = i2 % 128;
        int i3 = i2 % 2;
    }

    // Builds a string of the given length from encodedChars, starting at offset and keyed by key.
    private static void decodeString(int length, int offset, char key, Object[] out) {
        try {
            int i2 = 2 % 2;
            // index lives in an IntBox because the cached step method receives it as an Object.
            // Nothing in this method changes index.value, so both loops rely on that call to move
            // it forward.
            IntBox index = new IntBox();
            long[] ls = new long[length];
            index.value = 0;
            Throwable e;
            // First pass: one cached method turns each source character into a long. A second
            // method combines that long with the index, decodeKey and key, and the result is
            // stored in ls.
            while (true) {
                if (index.value >= length) {
                    // Second pass narrows each long to a char. out[0] is set only after all length
                    // entries are converted, so a failure leaves out untouched.
                    char[] cs = new char[length];
                    index.value = 0;
                    while (true) {
                        if (index.value >= length) {
                            String s = new String(cs);
                            int i3 = decoderParity + 59;
                            decoderCounter = i3 % 128;
                            int i4 = i3 % 2;
                            out[0] = s;
                            return;
                        }
                        int i3 = decoderParity + 33;
                        decoderCounter = i3 % 128;
                        if (i3 % 2 != 0) {
                            cs[index.value] = (char) (int) ls[index.value];
                            try {
                                Object[] os1 = {index, index};
                                // When MethodCache.get returns null, the Method is resolved from
                                // the values computed below. Either way it is invoked with a null
                                // receiver, as a static method.
                                Object o1 = MethodCache.get(-1967682321);
                                if (o1 == null) {
                                    int i4 = 17 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int i5 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2183;
                                    char c1 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 32849);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 1);
                                    o1 = MethodCache.resolve(i4, i5, c1, 1853807807, false,
                                            decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            throw null;
                        }
                        cs[index.value] = (char) (int) ls[index.value];
                        try {
                            Object[] os1 = {index, index};
                            Object o1 = MethodCache.get(-1967682321);
                            if (o1 == null) {
                                int i4 = (ViewConfiguration.getTapTimeout() >> 16) + 17;
                                int i5 = View.resolveSizeAndState(0, 0, 0) + 2183;
                                char c1 = (char) (KeyEvent.getDeadChar(0, 0) + 32849);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                o1 = MethodCache.resolve(i4, i5, c1, 1853807807, false,
                                        decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int i3 = index.value;
                char c1 = encodedChars[offset + i3];
                long longValue;
                try {
                    Object[] os1 = {(int) c1};
                    Object o1 = MethodCache.get(660603269);
                    if (o1 == null) {
                        int i4 = 30 - (ViewConfiguration.getTouchSlop() >> 8);
                        int i5 = 771 - ExpandableListView.getPackedPositionGroup(0L);
                        char c2 = (char) (View.resolveSizeAndState(0, 0, 0) + 38418);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        o1 = MethodCache.resolve(i4, i5, c2, -1012313643, false,
                                decodeName(b, b1, (byte) b1), new Class[]{int.class});
                    }
                    longValue = (Long) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                long l = i3;
                long l1 = decodeKey;
                long longValue1;
                try {
                    Object[] os1 = new Object[4];
                    os1[3] = (int) key;
                    os1[2] = l1;
                    os1[1] = l;
                    os1[0] = longValue;
                    Object o1 = MethodCache.get(-2045371220);
                    if (o1 == null) {
                        o1 = MethodCache.resolve(32 - View.MeasureSpec.getSize(0),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 192,
                                (char) (Drawable.resolveOpacity(0, 0) + 65160), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    longValue1 = (Long) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                ls[i3] = longValue1;
                try {
                    Object[] os1 = {index, index};
                    Object o1 = MethodCache.get(-1967682321);
                    if (o1 == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int i4 = 18 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        int i5 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2183;
                        char c2 = (char) (32849 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        o1 = MethodCache.resolve(i4, i5, c2, 1853807807, false,
                                decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) o1).invoke(null, os1);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Any reflective failure ends the loops here. An InvocationTargetException is
            // unwrapped to its cause, so the caller sees the throwable raised by the invoked
            // method.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void applyColors() {
        int i = 2 % 2;
        int i1 = guardParity + 99;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        // 0 is View.VISIBLE. The following calls set one background colour and give six labels the
        // same text colour.
        findViewById(com.velberen.credittracker.R.id.consumeTextFutureAndSetBlocking).setVisibility(0);
        findViewById(com.velberen.credittracker.R.id.setSupportButtonTintList)
                .setBackgroundColor(getColor(com.velberen.credittracker.R.color.MediaBrowserCompat));
        ((TextView) findViewById(com.velberen.credittracker.R.id.getEmojiTextViewHelper))
                .setTextColor(getResources().getColor(com.velberen.credittracker.R.color.MediaBrowserCompatApi23));
        ((TextView) findViewById(com.velberen.credittracker.R.id.access901))
                .setTextColor(getResources().getColor(com.velberen.credittracker.R.color.MediaBrowserCompatApi23));
        ((TextView) findViewById(com.velberen.credittracker.R.id.access201))
                .setTextColor(getResources().getColor(com.velberen.credittracker.R.color.MediaBrowserCompatApi23));
        ((TextView) findViewById(com.velberen.credittracker.R.id.access501))
                .setTextColor(getResources().getColor(com.velberen.credittracker.R.color.MediaBrowserCompatApi23));
        ((TextView) findViewById(com.velberen.credittracker.R.id.access001))
                .setTextColor(getResources().getColor(com.velberen.credittracker.R.color.MediaBrowserCompatApi23));
        ((TextView) findViewById(com.velberen.credittracker.R.id.access1001))
                .setTextColor(getResources().getColor(com.velberen.credittracker.R.color.MediaBrowserCompatApi23));
        int i3 = guardCounter + 19;
        guardParity = i3 % 128;
        int i4 = i3 % 2;
    }

    private void setupHeaders() {
        int i = 2 % 2;
        // Each call builds a new adapter and decoration from the current modifiers, and setAdapter
        // then replaces any earlier adapter.
        SimulatorHeadersAdapter adapter = new SimulatorHeadersAdapter(modifiers);
        headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        SimulatorActivity outer = this;
        // StickyRecyclerHeadersDecoration caches header views, so every data change invalidates
        // them. access$1200 reads the field at change time, so the invalidated decoration is
        // whichever one the field holds then.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            private static int observerCounter;
            private static int observerParity = 1;

            @Override
            public void onChanged() {
                int i3 = 2 % 2;
                int i4 = observerCounter;
                int i5 = i4 & 0x57;
                int i6 = i4 ^ 0x57 | i5;
                int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                observerParity = i7 % 128;
                int i8 = i7 % 2;
                SimulatorActivity.access$1200(outer).invalidateHeaders();
                int i9 = observerCounter;
                int i10 = i9 & 0x45;
                int i11 = ((i9 | 0x45) & ~i10) + (i10 << 1);
                observerParity = i11 % 128;
                if (i11 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        int i1 = guardCounter + 81;
        guardParity = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public void onPause() {
        int i = 2 % 2;
        int i1 = guardParity + 89;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        super.onPause();
        // The modifiers are handed to SimulatorUtils only after input has arrived. pendingRefresh
        // then makes the next updateViews call clear saved state and reset inputReceived.
        if (inputReceived) {
            int i3 = guardParity + 45;
            guardCounter = i3 % 128;
            int i4 = i3 % 2;
            SimulatorUtils.dispatch(new Object[]{modifiers}, -198301850,
                    198301850, (int) System.currentTimeMillis());
            pendingRefresh = true;
        }
        int i3 = guardParity + 45;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Reached through dispatch with selector 0, both from onCreate and from
     * refreshSimulationCount.
     */
    private static Object setupActionBar(Object[] os) {
        boolean enabled = false;
        SimulatorActivity activity = (SimulatorActivity) os[0];
        int i = 2 % 2;
        int i1 = guardParity + 123;
        guardCounter = i1 % 128;
        ActionBar supportActionBar;
        if (i1 % 2 != 0) {
            activity.toolbar.setTitle(com.velberen.credittracker.R.string.MetadataImageReaderExternalSyntheticLambda0);
            // getSupportActionBar returns the action bar that setSupportActionBar installs from
            // the toolbar, so this order keeps supportActionBar non-null.
            activity.setSupportActionBar(activity.toolbar);
            supportActionBar = activity.getSupportActionBar();
        } else {
            activity.toolbar.setTitle(com.velberen.credittracker.R.string.MetadataImageReaderExternalSyntheticLambda0);
            activity.setSupportActionBar(activity.toolbar);
            supportActionBar = activity.getSupportActionBar();
            enabled = true;
        }
        supportActionBar.setDisplayHomeAsUpEnabled(enabled);
        return null;
    }

    private void startFaqDetail() {
        try {
            int i = 2 % 2;
            Intent intent = new Intent(this, FAQDetailActivity.class);
            // The decodeString length comes from a resource string: substring(3, 6) has length 3,
            // so i1 is 5. TextUtils.indexOf on an empty string returns -1, so the offset i2 is 0.
            int i1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019294).substring(3, 6)
                    .length() + 2;
            int i2 = -1 - TextUtils.indexOf("", '0', 0, 0);
            char c = (char) (25752 - (ViewConfiguration.getScrollBarSize() >> 8));
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            // The first decoded name is the extra key for the FAQ text resource. The second, built
            // below, is the key for the FAQ model that Parcels wraps.
            intent.putExtra(((String) os[0]).intern(), getString(com.velberen.credittracker.R.string.access1001));
            int titleRes = com.velberen.credittracker.R.string.access601;
            Parcelable parcelable = Parcels.wrap(new FAQViewModel(getString(2132018566),
                    getString(com.velberen.credittracker.R.string.access701), 0, 0, "", "", null, -1, null));
            // substring(0, 5) has length 5, so this name is 12 characters long. Its offset and key
            // are both derived from targetSdkVersion.
            int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132021071).substring(0, 5)
                    .length() + 7;
            int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 30;
            char c1 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
            Object[] os1 = new Object[1];
            decodeString(i3, i4, c1, os1);
            intent.putExtra(((String) os1[0]).intern(), parcelable);
            // startActivity runs only after both extras are in place, and the pending transition
            // is turned off again.
            startActivity(intent);
            overridePendingTransition(0, 0);
            int i5 = guardParity + 109;
            guardCounter = i5 % 128;
            int i6 = i5 % 2;
        } catch (Throwable thrown) {
            // Failures from reflection, decoding, or a resource string shorter than the substring
            // bounds are passed on unchecked through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * The selector 1 branch of dispatch, used by getLayoutId. It returns the R.layout id boxed as
     * an Integer.
     */
    private static Object getLayoutResource(Object[] os) {
        SimulatorActivity activity = (SimulatorActivity) os[0];
        int i = 2 % 2;
        int i1 = guardCounter + 85;
        guardParity = i1 % 128;
        int i2 = i1 % 2;
        int i3 = com.velberen.credittracker.R.layout.MediaMetadataCompatApi21;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return i3;
    }

    @Subscribe
    public void onSimulatorInput(SimulatorInputEvent event) {
        int i = 2 % 2;
        int i1 = guardParity + 25;
        guardCounter = i1 % 128;
        check: {
            if (i1 % 2 != 0) {
                inputReceived = false;
                // The event is queried twice. When the first answer is true and the second is also
                // true, the current modifiers are submitted. When the first answer is false, the
                // primary button is disabled instead.
                if (!(Boolean) SimulatorInputEvent.dispatch(new Object[]{event}, 893667924, -893667923,
                        System.identityHashCode(event))) {
                    break check;
                }
            } else {
                inputReceived = true;
                if (!(Boolean) SimulatorInputEvent.dispatch(new Object[]{event}, 893667924, -893667923,
                        System.identityHashCode(event))) {
                    break check;
                }
            }
            if ((Boolean) SimulatorInputEvent.dispatch(new Object[]{event}, 1924638521, -1924638521,
                    System.identityHashCode(event))) {
                submitModifiers(modifiers);
            }
        }
        // The first query is asked again here rather than reusing the earlier answer.
        if (!(Boolean) SimulatorInputEvent.dispatch(new Object[]{event}, 893667924, -893667923,
                System.identityHashCode(event))) {
            disablePrimaryButton();
        }
        int i2 = guardParity + 37;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    private void updateViews() {
        try {
            int i = 2 % 2;
            // pendingRefresh, set in onCreate or onPause, makes this call drop saved state and
            // reset both flags before the list is rebuilt.
            if (pendingRefresh) {
                int i1 = guardCounter + 99;
                guardParity = i1 % 128;
                int i2 = i1 % 2;
                SimulatorUtils.clearSavedState(this);
                inputReceived = false;
                pendingRefresh = false;
            }
            Object[] os = new Object[1];
            // Java evaluates arguments left to right, so the assignment inside identityHashCode
            // puts the new list into os[0] before dispatch reads it.
            modifiers = (List) SimulatorUtils.CreatedModifierList.dispatch(os,
                    -521771980, 521771981,
                    System.identityHashCode(os[0] = SimulatorUtils.createModifiers(this, creditReport,
                    false)));
            // setupHeaders builds a new adapter for the new list, and the buttons are updated
            // after it.
            setupHeaders();
            updateButtons();
            TextView view = statusTextView;
            // lastIndexOf on an empty string returns -1, so the status text is a one-character
            // decoded string. Its offset is the package name length minus 11.
            int i1 = -TextUtils.lastIndexOf("", '0');
            int i2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 11;
            char c = (char) TextUtils.indexOf("", "", 0, 0);
            Object[] os1 = new Object[1];
            decodeString(i1, i2, c, os1);
            view.setText(((String) os1[0]).intern());
            // Any running score animation is stopped before animatedScoreView is set to the
            // current score text.
            if (scoreAnimator != null) {
                int i3 = guardCounter + 117;
                guardParity = i3 % 128;
                int i4 = i3 % 2;
                if (scoreAnimator.isRunning()) {
                    int i5 = guardCounter + 67;
                    guardParity = i5 % 128;
                    int i6 = i5 % 2;
                    scoreAnimator.cancel();
                }
            }
            animatedScoreView.setText(scoreTextView.getText().toString());
            // Clears the value that onCreate reads to restore the score change.
            SharedPreferenceUtils.INSTANCE.clearIntValue();
            Utils.requestAccessibilityFocus(this, primaryButton);
            Object[] os2 = new Object[2];
            int i3 = com.velberen.credittracker.R.string.CaptureSession2;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            os2[0] = i3;
            os2[1] = entries;
            AnalyticsWrapper.dispatch(os2, -1391956110, 1391956110, i3);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Adds the scroll delta and maps the total offset to a header text size.
    private int computeStep(int count) {
        int i1 = 2 % 2;
        // scrollOffset is updated before any band check, so every call moves it by count,
        // including on branches that return early.
        int i2 = scrollOffset + count;
        scrollOffset = i2;
        int i3 = 25;
        // Sizes fall by 1 for each 25-pixel band: a total below 25 gives 38, [25, 50) gives 37,
        // and so on down to 26 for [300, 325), 25 for [325, 375) and 24 from 375 up. In a few
        // bands the result also depends on whether a counter sum is even. Example: an offset of 0
        // plus a dy of 60 gives 60, which is in [50, 75) and returns 36 when guardParity + 35 is
        // even. Negative totals from scrolling back fall in the first band.
        if (i2 < 25) {
            int i4 = guardCounter + 111;
            guardParity = i4 % 128;
            if (i4 % 2 == 0) {
                return 68;
            }
            return 38;
        }
        if (i2 < 50) {
            return 37;
        }
        if (i2 < 75) {
            int i4 = guardParity + 35;
            guardCounter = i4 % 128;
            if (i4 % 2 != 0) {
                return 97;
            }
            return 36;
        }
        if (i2 < 100) {
            return 35;
        }
        if (i2 < 125) {
            return 34;
        }
        if (i2 < 150) {
            return 33;
        }
        if (i2 < 175) {
            int i4 = guardCounter + 27;
            guardParity = i4 % 128;
            int i5 = i4 % 2;
            return 32;
        }
        if (i2 < 200) {
            return 31;
        }
        if (i2 < 225) {
            int i4 = guardParity + 21;
            guardCounter = i4 % 128;
            if (i4 % 2 != 0) {
                return 82;
            }
            return 30;
        }
        if (i2 < 250) {
            return 29;
        }
        if (i2 < 275) {
            return 28;
        }
        if (i2 < 300) {
            return 27;
        }
        if (i2 < 325) {
            return 26;
        }
        if (i2 < 375) {
            int i4 = guardCounter + 87;
            guardParity = i4 % 128;
            // i3 still holds 25, the size for this band.
            return i4 % 2 == 0 ? 119 : i3;
        }
        int i4 = guardCounter + 51;
        guardParity = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 24;
    }

    /**
     * Runs the same reset as refreshSimulationState, through selector 2, without the counter
     * updates.
     */
    private void refreshSimulationView() {
        dispatch(new Object[]{this}, -44523935, 44523937, System.identityHashCode(this));
    }

    @Override
    protected final int getLayoutId() {
        // Selector -1458654105 + 1458654106 = 1 returns the layout id from getLayoutResource.
        return ((Integer) dispatch(new Object[]{this}, -1458654105, 1458654106, System.identityHashCode(this))).intValue();
    }

    private void refreshSimulationCount() {
        // Selector 0 runs setupActionBar again.
        dispatch(new Object[]{this}, -1955332248, 1955332248, System.identityHashCode(this));
    }

    /**
     * Bridge that lets the scroll listener reach the private computeStep. The size it returns is
     * passed through unchanged.
     */
    static int access$1100(SimulatorActivity activity, int i) {
        int i1 = 2 % 2;
        int i2 = guardCounter + 59;
        guardParity = i2 % 128;
        int i3 = i2 % 2;
        int i4 = activity.computeStep(i);
        int i5 = guardParity + 71;
        guardCounter = i5 % 128;
        int i6 = i5 % 2;
        return i4;
    }

    /**
     * Bridge that returns the current headersDecoration to the adapter observer.
     */
    static StickyRecyclerHeadersDecoration access$1200(SimulatorActivity activity) {
        int i = 2 % 2;
        int i1 = guardParity;
        int i2 = i1 + 3;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        StickyRecyclerHeadersDecoration decoration = activity.headersDecoration;
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i1 += 119;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return decoration;
    }

    /**
     * Called from the focus listener; forwards the view and the focus flag to highlightView.
     */
    public static void onFocusChanged(SimulatorActivity activity, View view, boolean focused) {
        int i = 2 % 2;
        int i1 = guardCounter + 3;
        guardParity = i1 % 128;
        int i2 = i1 % 2;
        activity.highlightView(view, focused);
        int i3 = guardParity + 115;
        guardCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 63 / 0;
        }
    }

    /**
     * Called from the save listener; forwards to saveAndUpdate.
     */
    public static void onSaveClicked(SimulatorActivity activity) {
        int i = 2 % 2;
        int i1 = guardParity + 13;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.saveAndUpdate();
        int i3 = guardParity + 125;
        guardCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 20 / 0;
        }
    }

    /**
     * Called from the help listener; opens the FAQ detail screen through openFaqDetail.
     */
    public static void onHelpClicked(SimulatorActivity activity) {
        int i = 2 % 2;
        int i1 = guardParity + 51;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.openFaqDetail();
        if (i2 != 0) {
            int i3 = 75 / 0;
        }
        int i3 = guardCounter + 111;
        guardParity = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Called from the refresh listener; runs the reset branch of dispatch through
     * refreshSimulationState.
     */
    public static void refreshSimulation(SimulatorActivity activity) {
        int i = 2 % 2;
        int i1 = guardCounter + 79;
        guardParity = i1 % 128;
        int i2 = i1 % 2;
        activity.refreshSimulationState();
        int i3 = guardCounter + 95;
        guardParity = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Builds a name of 1 - 2*s bytes. The first byte is 117 - 52*b, and each later byte subtracts
     * the next nameBytes entry, starting at index 4 - 4*i, from the running value.
     */
    private static String decodeName(int i, byte b, short s) {
        int i1 = 1 - s * 2;
        byte[] bs = nameBytes;
        int i2 = 4 - i * 4;
        int i3 = 117 - b * 52;
        byte[] bs1 = new byte[i1];
        decode: {
            int i4;
            int i5;
            if (bs == null) {
                i4 = i1;
                i5 = 0;
            } else {
                int i6 = 0;
                i5 = i6 + 1;
                bs1[i6] = (byte) i3;
                if (i5 == i1) {
                    break decode;
                }
                i4 = bs[i2];
            }
            while (true) {
                i3 += -i4;
                i2++;
                int i6 = i5;
                i5 = i6 + 1;
                bs1[i6] = (byte) i3;
                if (i5 == i1) {
                    break;
                }
                i4 = bs[i2];
            }
        }
        // String(byte[], int) with a high byte of 0 maps each byte to the char that has the same
        // low eight bits.
        return new String(bs1, 0);
    }

    /**
     * Through erasure the cast to T does nothing, so any Throwable, checked or not, propagates
     * unchanged. This method never returns; callers write throw rethrow(...) only so the compiler
     * sees a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Adds sticky section headers to the modifier list. Every position below the
     * DAYS_DELINQUENT_ONE ordinal of the API enum gets header id 1 and one title, and every other
     * position gets id 2 and a second title. All three StickyRecyclerHeadersAdapter methods go
     * through dispatch.
     */
    class SimulatorHeadersAdapter extends SimulatorRecyclerAdapter
            implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
        private static int headerCounter = 1;
        private static int headerParity;
        private SimulatorActivity activity;

        // The selector works out to i + i1: 1 binds a header, 2 creates one, anything else returns the header id.
        public static Object dispatch(Object[] os, int i, int i1, int i2) {
            int i3 = ~(~i | i1);
            int i4 = ~i1;
            int i5 = ~(i4 | i);
            int i6 = i * 399 + i1 * 399 + (i3 | i5 | ~(i4 | i2)) * 398 + (i | i1) * -1194
                    + (~(~i2 | i4) | i3 | i5) * 398;
            // Worked examples: onCreateHeaderViewHolder passes -1057359796 and 1057359798, which
            // sum to 2, so createHeader runs. onBindHeaderViewHolder sums to 1, and getHeaderId
            // sums to 0.
            return i6 != 1 ? i6 != 2 ? headerIdFor(os) : createHeader(os) : bindHeader(os);
        }

        protected SimulatorHeadersAdapter(List<SimulatorModifier> list) {
            super(list);
            activity = SimulatorActivity.this;
        }

        private static Object headerIdFor(Object[] os) {
            SimulatorHeadersAdapter adapter = (SimulatorHeadersAdapter) os[0];
            int intValue = ((Number) os[1]).intValue();
            int i = 2 % 2;
            int i1 = headerCounter;
            int i2 = i1 | 0x3f;
            int i3 = i2 << 1;
            int i4 = -(~(i1 & 0x3f) & i2);
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            headerParity = i5 % 128;
            int i6 = i5 % 2;
            long l;
            // Only ids 1 and 2 are returned, and the threshold is compared against position. Since
            // the decoration draws a new header where the id changes, the list shows at most two
            // sections.
            if (intValue
                    < com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_DAYS_DELINQUENT_ONE.ordinal()) {
                int i7 = headerCounter + 99;
                int i8 = i7 % 128;
                headerParity = i8;
                int i9 = i7 % 2;
                int i10 = (i8 ^ 0x29) + ((i8 & 0x29) << 1);
                headerCounter = i10 % 128;
                if (i10 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                l = 1L;
            } else {
                int current = headerParity;
                int i7 = current | 0x7b;
                int i8 = i7 << 1;
                int i9 = -(~(current & 0x7b) & i7);
                int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                headerCounter = i10 % 128;
                if (i10 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                l = 2L;
            }
            return l;
        }

        private static Object createHeader(Object[] os) {
            SimulatorHeadersAdapter adapter = (SimulatorHeadersAdapter) os[0];
            ViewGroup group = (ViewGroup) os[1];
            int i = 2 % 2;
            int current = headerParity;
            int i1 = (current ^ 0x41) + ((current & 0x41) << 1);
            headerCounter = i1 % 128;
            // attachToRoot is false because RecyclerView attaches holder views itself.
            SimulatorHeaderView view = (SimulatorHeaderView) LayoutInflater.from(i1 % 2 == 0 ? group.getContext()
                    : group.getContext())
                    .inflate(com.velberen.credittracker.R.layout.handleOnBackStarted, group, false);
            SimulatorActivity$SimulatorHeadersAdapter$1 holder = new SimulatorActivity$SimulatorHeadersAdapter$1(adapter,
                    view);
            int i2 = headerCounter;
            int i3 = i2 & 0x41;
            int i4 = i2 ^ 0x41 | i3;
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            headerParity = i5 % 128;
            int i6 = i5 % 2;
            return holder;
        }

        private static Object bindHeader(Object[] os) {
            SimulatorHeadersAdapter adapter = (SimulatorHeadersAdapter) os[0];
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) os[1];
            int intValue = ((Number) os[2]).intValue();
            int i = 2 % 2;
            int i1 = headerCounter + 41;
            headerParity = i1 % 128;
            int i2 = i1 % 2;
            SimulatorHeaderView itemView = (SimulatorHeaderView) holder.itemView;
            // Uses the same ordinal threshold as headerIdFor, so each header's title matches its
            // id. The title TextView is obtained through the header view's dispatch.
            if (intValue
                    < com.velberen.credittracker.api.model.improve.SimulatorModifier.SIMULATOR_MODIFIER_DAYS_DELINQUENT_ONE.ordinal()) {
                int current = headerParity;
                int i3 = current | 0x3b;
                int i4 = (i3 << 1) - (~(current & 0x3b) & i3);
                headerCounter = i4 % 128;
                int i5 = i4 % 2;
                ((TextView) SimulatorHeaderView.dispatch(new Object[]{itemView}, 1590677999, -1590677999,
                        System.identityHashCode(itemView)))
                        .setText(com.velberen.credittracker.R.string.drawableStateChanged);
                int i6 = headerParity + 21;
                headerCounter = i6 % 128;
                int i7 = i6 % 2;
                return null;
            }
            ((TextView) SimulatorHeaderView.dispatch(new Object[]{itemView}, 1590677999, -1590677999,
                    System.identityHashCode(itemView)))
                    .setText(com.velberen.credittracker.R.string.getAutoSizeTextAvailableSizes);
            int i3 = headerCounter;
            int i4 = ((i3 | 0x6b) << 1) - (i3 ^ 0x6b);
            headerParity = i4 % 128;
            int i5 = i4 % 2;
            return null;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup group) {
            return (RecyclerView.ViewHolder) dispatch(new Object[]{this, group}, -1057359796, 1057359798,
                    System.identityHashCode(this));
        }

        @Override
        public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position is also passed as the fourth argument, which does not affect the selector.
            dispatch(new Object[]{this, holder, position}, -1566311659, 1566311660, position);
        }

        @Override
        public final long getHeaderId(int position) {
            return ((Long) dispatch(new Object[]{this, position}, 396371528, -396371528, position)).longValue();
        }
    }
}
