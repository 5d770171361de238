/*
 * Shows a two-page screen: a ViewPager fed by SisSimulatorAdapter, whose page 0 is a
 * ScoreImprovementFragment and whose other page is a SimulatorFragment, is linked to a TabLayout
 * whose tabs get custom title views. The host activity must implement SisSimulatorPageHandler,
 * because page changes are forwarded to its selectPage and onResume moves the pager back to its
 * getCurrentPosition. SisSimulatorPageChangeListener remembers the selected page, logs a per-tab
 * analytics event and shows statusView only away from page 0. The adapter and the listener route
 * their public calls through static dispatch methods that pick a branch from the sum of two
 * integer arguments. The options menu opens educational content, passing a string built by
 * decryptChars.
 */
package com.velberen.credittracker.improve.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.FragmentSisSimulatorBinding;
import com.velberen.credittracker.improve.simulator.ui.SimulatorFragment;
import com.velberen.credittracker.improve.suggestion.ui.ScoreImprovementFragment;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.ui.EducationalContentActivity;
import com.velberen.credittracker.shared.util.AnalyticsPageChangeListener;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;
import java.util.AbstractMap;

import javax.inject.Inject;

import guard.CallState;
import guard.ReflectionHelper;

public class SisSimulatorFragment extends
        Hilt_SisSimulatorFragment {
    
    /**
     * Field injected by Hilt; onResume only reads it as a null check before logging analytics.
     */
    @Inject
    AnalyticsRepository analyticsRepository;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only while the view exists.
     */
    private FragmentSisSimulatorBinding binding;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Package-visible so the inner page listener can hide or show it through its owner reference.
     */
    TextView statusView;
    /**
     * Registered on the pager in onCreateView and removed and nulled in onDestroyView; onResume
     * skips the tab event while it is null.
     */
    private SisSimulatorPageChangeListener pageChangeListener;
    
    /**
     * Key material read only by decodeString and decryptChars.
     */
    private static final byte[] keyBytes = {};
    private static final int keyLength = 199;
    private static char keyChar = '\u66dc';
    private static int keyOffset = -412632416;
    private static long keyMask = -2211835783358727520L;
    
    /**
     * Counters changed by decryptChars; guardA and guardB below are updated modulo 128 by the
     * lifecycle methods, so they stay within 0 to 127.
     */
    private static int stateCounterA = 0;
    private static int stateCounterB = 1;
    private static int guardA = 0;
    private static int guardB = 1;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSisSimulatorBinding.inflate(inflater, container);
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        statusView = binding.textView;
        
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        viewPager.setAdapter(new SisSimulatorAdapter(getChildFragmentManager()));
        
        pageChangeListener = new SisSimulatorPageChangeListener();
        // The listener is added before setupWithViewPager, so it sees page changes that the tabs
        // trigger.
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setupWithViewPager(viewPager);
        
        // getCount returns the adapter's fixed count of 2, so this loop builds two tab views.
        // getPageTitle returns null, so the tabs made by setupWithViewPager have no text, and
        // these custom views supply the titles.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView customTabTitle = new TextView(getContext());
            TextViewCompat.setTextAppearance(customTabTitle, R.style.TabTitleText);
            customTabTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_title_text));
            customTabTitle.setGravity(Gravity.CENTER_HORIZONTAL);
            
            if (i == 0) {
                int firstTabGuard = guardB + 45;
                guardA = firstTabGuard % 128;
                if (firstTabGuard % 2 != 0) {
                    customTabTitle.setText(R.string.sis_tab_title);
                    throw null;
                }
                customTabTitle.setText(R.string.sis_tab_title);
            } else {
                customTabTitle.setText(R.string.simulator_tab_title);
            }
            // getTabAt(i) is not null here because setupWithViewPager created one tab per adapter
            // page.
            tabLayout.getTabAt(i).setCustomView(customTabTitle);
            int tabGuard = guardA + 123;
            guardB = tabGuard % 128;
        }
        
        // Starts hidden to match the initial page 0; the listener shows it when another page is
        // selected.
        statusView.setVisibility(View.GONE);
        // Without this call the fragment would not take part in the options menu, and
        // onCreateOptionsMenu would not be reached.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }
    
    @Override
    public void onResume() {
        int next = guardA + 25;
        guardB = next % 128;
        if (next % 2 == 0) {
            super.onResume();
            throw null;
        }
        super.onResume();
        
        // Both events are logged only when injection has supplied the repository.
        if (analyticsRepository != null) {
            AnalyticsWrapper.trackEventResource(R.string.analytics_sis_simulator_viewed);
            SisSimulatorPageChangeListener listener = pageChangeListener;
            if (listener != null) {
                int before = guardB + 117;
                guardA = before % 128;
                // Logs which tab is current on return: index 0 sends the SIS tab event, and any
                // other index sends the simulator tab event.
                AnalyticsWrapper.trackEventResource(listener.getSelectedIndex() == 0 ?
                        R.string.analytics_sis_tab_selected :
                        R.string.analytics_simulator_tab_selected);
                int after = guardA + 41;
                guardB = after % 128;
            }
        }
        // Casts the host activity, so an activity that does not implement SisSimulatorPageHandler
        // raises ClassCastException here. The pager is then moved to the position the activity
        // stored through selectPage.
        getViewPager().setCurrentItem(((SisSimulatorPageHandler) getActivity()).getCurrentPosition());
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops the pager from calling back into a fragment whose view is
        // gone; nulling it makes a later onResume skip the tab event.
        if (pageChangeListener != null) {
            int before = guardB + 27;
            guardA = before % 128;
            viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
            int after = guardA + 13;
            guardB = after % 128;
        }
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        binding = null;
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        int next = guardA + 31;
        guardB = next % 128;
        if (next % 2 == 0) {
            inflater.inflate(R.menu.menu_sis_simulator, menu);
            super.onCreateOptionsMenu(menu, inflater);
            ((Object) null).hashCode();
            throw null;
        }
        inflater.inflate(R.menu.menu_sis_simulator, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int next = guardA + 89;
        guardB = next % 128;
        // Only the educational content item is handled; returning false for other items leaves
        // them to other handlers.
        if (item.getItemId() == R.id.action_educational_content) {
            int inner = guardA + 27;
            guardB = inner % 128;
            Context context = getContext();
            Object[] decoded = new Object[1];
            // Fills decoded[0] with the string that becomes the argument of the educational
            // content intent; it is interned before use.
            decryptChars(new char[]{}, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 51380), new char[]{},
                    -1241039555 + (ViewConfiguration.getTapTimeout() >> 16), new char[]{}, decoded);
            Intent helpIntent = EducationalContentActivity.newIntent(context,
                    ((String) decoded[0]).intern());
            // Logs the tap before the activity is started.
            AnalyticsWrapper.dispatch(new Object[]{R.string.analytics_educational_content_tapped, new AbstractMap.SimpleEntry[0]},
                    -1391956110, 1391956110, R.string.analytics_educational_content_tapped);
            startActivity(helpIntent);
            return true;
        }
        return false;
    }
    
    /**
     * Returns the viewPager field and advances the guard counters modulo 128.
     */
    private ViewPager getViewPager() {
        int next = guardB + 25;
        int flag = guardA = next % 128;
        ViewPager pager = viewPager;
        int after = flag + 89;
        guardB = after % 128;
        if (after % 2 == 0) {
            int temp = 67 / 0;
        }
        return pager;
    }
    
    
    /**
     * Contract the host activity must meet: selectPage receives every page change, and
     * getCurrentPosition is read back in onResume.
     */
    public interface SisSimulatorPageHandler {
        void selectPage(int index);
        
        int getCurrentPosition();
    }
    
    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps pages that are not shown below the RESUMED
     * state, so only the visible page is resumed.
     */
    static class SisSimulatorAdapter extends FragmentPagerAdapter {
        private static int stateValue = 0;
        private static int stateFlag = 1;
        /**
         * Fixed page count returned by getCountValue.
         */
        private final int count = 2;
        
        SisSimulatorAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }
        
        @Override
        public final Fragment getItem(int position) {
            // The selector is operation plus key: -1480173850 + 1480173852 = 2, which routes to
            // createFragment.
            return (Fragment) dispatch(new Object[]{this, Integer.valueOf(position)}, -1480173850, 1480173852, position);
        }
        
        @Override
        public final int getCount() {
            // -1834695838 + 1834695839 = 1, which routes to getCountValue; the identity hash does
            // not change the selected case.
            return ((Integer) dispatch(new Object[]{this}, -1834695838, 1834695839, System.identityHashCode(this))).intValue();
        }
        
        @Override
        public final CharSequence getPageTitle(int index) {
            // 774215735 + -774215735 = 0, which falls to noopBranch, so page titles are null.
            return (CharSequence) dispatch(new Object[]{this, Integer.valueOf(index)}, 774215735, -774215735, index);
        }
        
        /**
         * @param args[0]: SisSimulatorAdapter instance
         * @param args[1]: position (for getItem)
         *
         * @return Fragment
         */
        private static Object createFragment(Object[] args) {
            SisSimulatorAdapter adapter = (SisSimulatorAdapter) args[0];
            int position = ((Number) args[1]).intValue();
            int previous = stateValue;
            // The bit expression equals previous + 89; for example, a stateValue of 0 gives 89,
            // which is stored modulo 128.
            int next = -2 - ~((previous ^ 0x5a) + ((previous & 0x5a) << 1));
            stateFlag = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            
            Fragment fragment = null;
            
            // Position 0 creates a ScoreImprovementFragment and any other position creates a
            // SimulatorFragment. FragmentPagerAdapter calls getItem only when it has no fragment
            // for that position yet.
            if (position == 0) {
                fragment = new ScoreImprovementFragment();
                int current = stateValue;
                // Equals current + 53, because the xor plus twice the and gives the sum and the
                // trailing -1 cancels the +1 from the complement.
                int after = (current & ~0x35 | ~current & 0x35) - ~((current & 0x35) << 1) - 1;
                stateFlag = after % 128;
                if (after % 2 == 0) {
                    int temp = 32 / 0;
                }
            } else {
                fragment = new SimulatorFragment();
                int after = stateFlag + 71;
                stateValue = after % 128;
                if (after % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
            
            return fragment;
        }
        
        /**
         * @param args[0]: SisSimulatorAdapter instance
         *
         * @return int
         */
        private static Object getCountValue(Object[] args) {
            SisSimulatorAdapter adapter = (SisSimulatorAdapter) args[0];
            int previous = stateValue;
            int mixed = previous ^ 0x1b;
            // Equals previous + 27 by the identity x + y = 2(x | y) - (x ^ y).
            int next = ((previous & 0x1b | mixed) << 1) - mixed;
            stateFlag = next % 128;
            // Reads the instance's page count, which is 2.
            int value = adapter.count;
            if (next % 2 == 0) {
                throw null;
            }
            return value;
        }
        
        /**
         * @param args[0]: SisSimulatorAdapter instance
         * @param args[1]: position (for getPageTitle)
         *
         * @return Object (null)
         */
        private static Object noopBranch(Object[] args) {
            SisSimulatorAdapter adapter = (SisSimulatorAdapter) args[0];
            ((Number) args[1]).intValue();
            int flag = stateFlag;
            // Equals flag + 21; the next two lines then add 75 to the stored value, since (v &
            // 0x4b) + (v | 0x4b) = v + 0x4b.
            int next = ((flag | 0x15) << 1) - (flag ^ 0x15);
            int value = next % 128;
            stateValue = value;
            int masked = value & 0x4b;
            int after = masked + (value ^ 0x4b | masked);
            stateFlag = after % 128;
            return null;
        }
        
        // Picks the implementation from the combined call arguments.
        public static Object dispatch(Object[] args, int operation, int key, int hash) {
            int notOperation = ~operation;
            int notKey = ~key;
            int eitherNot = notOperation | notKey;
            int notHash = ~hash;
            int moduleSelector = operation * -919 + key * -919
                    + (~(eitherNot | hash) | ~(notKey | notHash | operation)) * 920
                    + (~eitherNot | ~(notOperation | notHash)) * 920
                    + (~(operation | notKey | hash) | (~(key | notOperation | hash) | ~(eitherNot | notHash))) * 920;
            switch (moduleSelector) {
                case 1:
                    return getCountValue(args);
                case 2:
                    return createFragment(args);
                default:
                    return noopBranch(args);
            }
            
        }
    }
    
    /**
     * Inner class, so owner gives access to the fragment's activity and statusView.
     */
    class SisSimulatorPageChangeListener extends AnalyticsPageChangeListener {
        private static int stateIndex = 0;
        private static int stateFlag = 1;
        /**
         * Starts at 0, so a first selection of page 0 counts as unchanged and logs nothing.
         */
        private int selectedPosition;
        private SisSimulatorFragment owner = SisSimulatorFragment.this;
        
        private SisSimulatorPageChangeListener() {
        }
        
        @Override
        public final void onPageChanged(int i) {
            // 1774869200 + -1774869199 = 1, which routes to handlePageSelected.
            dispatch(new Object[]{this, Integer.valueOf(i)}, 1774869200, -1774869199, i);
        }
        
        protected final int getSelectedIndex() {
            // 2093779254 + -2093779254 = 0, which falls to getSelectedPosition.
            return ((Integer) dispatch(new Object[]{this}, 2093779254, -2093779254, System.identityHashCode(this))).intValue();
        }
        
        /**
         * @param args[0]: SisSimulatorPageChangeListener instance
         * @param args[1]: position
         *
         * @return Object (null)
         */
        
        private static Object handlePageSelected(Object[] args) {
            SisSimulatorPageChangeListener listener = (SisSimulatorPageChangeListener) args[0];
            
            int position = ((Number) args[1]).intValue();
            int counter = stateIndex;
            // Equals counter + 29.
            int next = (counter ^ 0x1d) + ((counter & 0x1d) << 1);
            stateFlag = next % 128;
            
            ((SisSimulatorPageHandler) listener.owner.getActivity()).selectPage(position);
            int current = stateIndex;
            // doubled is current + 112, and ~d + 2d is d - 1, so flag becomes current + 111 modulo
            // 128.
            int doubled = ((current | 0x70) << 1) - (current ^ 0x70);
            int mixed = ~doubled + (doubled << 1);
            int flag = mixed % 128;
            stateFlag = flag;
            // Analytics and the status view change only when the page really changes.
            if (position != listener.selectedPosition) {
                int shifted = (flag ^ 0x7b | flag & 0x7b) << 1;
                int negated = -(flag & ~0x7b | ~flag & 0x7b);
                // Both operands reduce to flag + 123, because (s & n) + (s | n) = s + n.
                stateIndex = ((shifted & negated) + (shifted | negated)) % 128;
                // Records the new page before logging, so getSelectedIndex returns it from here
                // on.
                listener.selectedPosition = position;
                if (position == 0) {
                    int shiftedOne = (flag ^ 1 | flag & 1) << 1;
                    int negatedOne = -(~flag & 1 | flag & ~1);
                    // Equals flag + 1.
                    stateIndex = ((shiftedOne ^ negatedOne) + ((shiftedOne & negatedOne) << 1)) % 128;
                    AnalyticsWrapper.dispatch(new Object[]{R.string.analytics_sis_tab_selected, new AbstractMap.SimpleEntry[0]},
                            -1391956110, 1391956110, R.string.analytics_sis_tab_selected);
                    int afterLog = stateIndex;
                    int toggledLog = afterLog & ~0x5f | ~afterLog & 0x5f;
                    int carryLog = (afterLog & 0x5f) << 1;
                    // Equals afterLog + 95.
                    stateFlag = ((toggledLog ^ carryLog) + ((carryLog & toggledLog) << 1)) % 128;
                    // Page 0 hides the status view, which matches its hidden state after
                    // onCreateView.
                    listener.owner.statusView.setVisibility(View.GONE);
                    int afterHide = stateIndex;
                    int summed = (afterHide ^ 0x40) + ((afterHide & 0x40) << 1);
                    // summed is afterHide + 64, and ~s + 2s = s - 1 gives afterHide + 63.
                    stateFlag = (~summed + (summed << 1)) % 128;
                    // Returns early, so the counter step after the branch runs only for other
                    // pages or for an unchanged position.
                    return null;
                } else {
                    AnalyticsWrapper.dispatch(new Object[]{R.string.analytics_simulator_tab_selected, new AbstractMap.SimpleEntry[0]},
                            -1391956110, 1391956110, R.string.analytics_simulator_tab_selected);
                    int afterLog = stateFlag + 101;
                    stateIndex = afterLog % 128;
                    // Any page other than 0 shows the status view.
                    listener.owner.statusView.setVisibility(View.VISIBLE);
                }
            }
            int last = stateIndex;
            int toggled = last & ~0x23 | ~last & 0x23;
            int carry = (last & 0x23) << 1;
            // Equals last + 35.
            stateFlag = ((toggled ^ carry) + ((carry & toggled) << 1)) % 128;
            
            return null;
        }
        
        /**
         * @param args[0]: SisSimulatorPageChangeListener instance
         *
         * @return int
         */
        private static Object getSelectedPosition(Object[] args) {
            SisSimulatorPageChangeListener listener = (SisSimulatorPageChangeListener) args[0];
            int previous = stateIndex;
            int masked = previous & 0x31;
            // Equals previous + 49, since (p & 0x31) + (p | 0x31) = p + 0x31.
            int next = masked + (previous ^ 0x31 | masked);
            stateFlag = next % 128;
            int position = listener.selectedPosition;
            if (next % 2 == 0) {
                throw null;
            }
            return position;
        }
        
        // Picks the implementation from the combined call arguments.
        public static Object dispatch(Object[] args, int operation, int key, int hash) {
            // Reduces to operation + key. For example, operation and key bits of 1 and 0 give 530
            // - 1058 + 529 = 1 for that bit. A sum of 1 handles a page change, and any other sum
            // reads the selected position.
            int moduleSelector = operation * 530 + 1058 + key * 530
                    + (~(~hash | operation) | ~(operation | key)) * 529
                    + (~(operation | hash) | ~key) * 529;
            switch (moduleSelector) {
                case 1:
                    return handlePageSelected(args);
                default:
                    return getSelectedPosition(args);
            }
            
        }
    }
    
    /**
     * Returns the superclass context unchanged and advances the guard counters modulo 128.
     */
    @Override
    public Context getContext() {
        int next = guardB + 115;
        guardA = next % 128;
        Context context = super.getContext();
        if (next % 2 != 0) {
            int temp = 12 / 0;
        }
        return context;
    }
    
    /**
     * Returns the superclass factory and advances the guard counters.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int next = guardA + 67;
        guardB = next % 128;
        if (next % 2 == 0) {
            super.getDefaultViewModelProviderFactory();
            throw null;
        }
        return super.getDefaultViewModelProviderFactory();
    }
    
    /**
     * Both onAttach overloads pass through to the superclass and only advance the counters.
     */
    @Override
    public void onAttach(Activity activity) {
        int next = guardB + 97;
        guardA = next % 128;
        super.onAttach(activity);
        int after = guardB + 33;
        guardA = after % 128;
    }
    
    @Override
    public void onAttach(Context context) {
        int next = guardA + 23;
        guardB = next % 128;
        super.onAttach(context);
        int after = guardB + 73;
        guardA = after % 128;
    }
    
    /**
     * Returns the inflater from the superclass unchanged.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int next = guardB + 29;
        guardA = next % 128;
        LayoutInflater copy = super.onGetLayoutInflater(savedInstanceState);
        int after = guardA + 9;
        guardB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return copy;
    }
    
    // Decodes the characters of encoded into output[0], using helper methods looked up by reflection.
    private static void decryptChars(
            char[] encoded,
            char keyA,
            char[] keyBArray,
            int indexOffset,
            char[] keyAArray,
            Object[] output) {
        // The state object carries the loop index and the value the mixing step leaves in
        // state.value. Both key arrays are copied so the caller's arrays stay unchanged, and the
        // seeds are folded into keyACopy[0] and keyBCopy[2].
        CallState state = new CallState();
        char[] keyACopy = new char[keyAArray.length];
        char[] keyBCopy = new char[keyBArray.length];
        System.arraycopy(keyAArray, 0, keyACopy, 0, keyAArray.length);
        System.arraycopy(keyBArray, 0, keyBCopy, 0, keyBArray.length);
        keyACopy[0] = (char) (keyACopy[0] ^ keyA);
        keyBCopy[2] = (char) (keyBCopy[2] + indexOffset);
        
        char[] result = new char[encoded.length];
        state.index = 0;
        int next = stateCounterB + 71;
        stateCounterA = next % 128;
        
        try {
            while (state.index < encoded.length) {
                int loopNext = stateCounterB + 73;
                stateCounterA = loopNext % 128;
                try {
                    // Each helper is looked up by numeric id and resolved only when findMethod
                    // returns null; the calls are static, so null is passed as the receiver.
                    Object firstMethod = ReflectionHelper.findMethod(-753666793);
                    if (firstMethod == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        firstMethod = ReflectionHelper.resolveMethod(View.getDefaultSize(0, 0) + 16,
                                2247 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (59294 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                937076039, false, "", new Class[]{Object.class});
                    }
                    int m1 = (Integer) ((Method) firstMethod).invoke(null, state);
                    
                    Object secondMethod = ReflectionHelper.findMethod(-1634654498);
                    if (secondMethod == null) {
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        secondMethod = ReflectionHelper.resolveMethod(View.MeasureSpec.getMode(0) + 15,
                                TextUtils.indexOf("", "", 0, 0) + 597,
                                (char) (54782 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)),
                                2052617870, false, decodeString(0, (byte) 0, 0), new Class[]{Object.class});
                    }
                    int m2 = (Integer) ((Method) secondMethod).invoke(null, state);
                    
                    // Key A is read at index % 4 and scaled by 32718; m1 picks the key B entry
                    // passed with it.
                    int keyAVal = keyACopy[state.index % 4] * 32718;
                    char swapVal = keyBCopy[m1];
                    
                    Object mixMethod = ReflectionHelper.findMethod(2027879510);
                    if (mixMethod == null) {
                        long elapsed = SystemClock.elapsedRealtimeNanos();
                        mixMethod = ReflectionHelper.resolveMethod(20 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                                801 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (Color.rgb(0, 0, 0) + 16777216),
                                -1676170234, false, decodeString(0, (byte) 1, 0),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) mixMethod).invoke(null, state, keyAVal, (int) swapVal);
                    
                    int secondKeyA = keyACopy[m2] * 32718;
                    char secondB = keyBCopy[m1];
                    
                    Object combineMethod = ReflectionHelper.findMethod(-1971348590);
                    if (combineMethod == null) {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        combineMethod = ReflectionHelper.resolveMethod(44 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                1259 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (char) (TextUtils.indexOf("", "", 0) + 16855),
                                1857473474, false, decodeString(0, (byte) 2, 0), new Class[]{int.class, int.class});
                    }
                    // The combine result replaces keyBCopy[m2], and keyACopy[m2] takes the value
                    // the mixing step left in the state.
                    keyBCopy[m2] = (Character) ((Method) combineMethod).invoke(null, secondKeyA, (int) secondB);
                    keyACopy[m2] = state.value;
                    
                    char inputChar = encoded[state.index];
                    char keyACharVal = keyACopy[m2];
                    
                    long xorKey = keyMask ^ 0xE14DFB12E767BAA0L;
                    int xorKey2 = (int) (keyOffset ^ 0xE14DFB12E767BAA0L);
                    char xorKeyChar = (char) (int) (keyChar ^ 0xE14DFB12E767BAA0L);
                    
                    // Each output character is the input character xored with the updated key A
                    // entry and with three values derived from the static key fields.
                    result[state.index] = (char) (int) (inputChar ^ keyACharVal ^ xorKey ^ xorKey2 ^ xorKeyChar);
                    state.index += 1;
                } catch (Throwable t) {
                    // Reflective calls wrap errors in InvocationTargetException, so the cause is
                    // rethrown when one exists.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // The result is published through output[0] only after every character is decoded.
            output[0] = new String(result);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
    
    /**
     * Throws e unchanged without declaring it: the unchecked cast to T is erased, and T is
     * inferred as unchecked at the call site. The RuntimeException return type lets callers write
     * throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }
    
    /**
     * Builds keySeed * 3 + 1 bytes. The first byte is salt + 67, and each later byte adds the next
     * keyBytes entry to the running value, starting at index 4 - offset * 3. The deprecated
     * String(byte[], int) constructor makes each char from the high byte 0 and the byte's low 8
     * bits.
     */
    private static String decodeString(int keySeed, byte salt, int offset) {
        int position = 4 - offset * 3;
        byte[] rawKey = SisSimulatorFragment.keyBytes;
        int xorVal = salt + 67;
        final int length = keySeed * 3 + 1;
        byte[] buffer = new byte[length];
        int index = 0;
        if (rawKey == null) {
            xorVal = length + position;
            // This path runs only when keyBytes is null: it swaps in length + position as the
            // first value and skips one key entry.
            position++;
        }
        while (true) {
            buffer[index++] = (byte) xorVal;
            // The length is checked before the next key entry is read, so a one-byte result reads
            // no key bytes.
            if (index == length) {
                return new String(buffer, 0);
            }
            xorVal += rawKey[position];
            position++;
        }
    }
    
}
