/*
 * Shows a credit score history chart one page at a time and lets the user step between pages.
 * showHistory stores the view model and opens the page with the largest key. Next and previous
 * clicks come in from the two listener classes and go through dispatch, which runs showPageImpl or
 * decrementPageImpl. showPageImpl rebuilds the chart for a key, enables each arrow only if the
 * neighbouring key exists, and writes the key into pageText. incrementPage and decrementPageImpl
 * read that text back as the current page. Selecting a chart point fills the score, rating and
 * date texts.
 */
package com.velberen.credittracker.summary.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.creditsummary.ScoreHistory;
import com.velberen.credittracker.coreapp.ui.BaseActivity;
import com.velberen.credittracker.databinding.FragmentHistoryBinding;
import com.velberen.credittracker.shared.ui.view.ChartView;
import com.velberen.credittracker.shared.util.ScoreUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.summary.mvp.contract.HistoryContract;
import com.velberen.credittracker.summary.mvp.presenter.HistoryPresenter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;

import o.MediaBrowserCompat;
import obfuscation.CipherState;

public class HistoryFragment extends Hilt_HistoryFragment implements HistoryContract.View, OnChartValueSelectedListener {
    /**
     * The bytes that buildName reads its per-step differences from.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_TABLE_SEED;
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    /**
     * Mixed with a constant before it goes to prepare, and passed unchanged as the third argument
     * of each per-char call in decodeString.
     */
    private static long cipherKey;

    private AppCompatImageButton previousButton;
    private FrameLayout chartContainer;
    private TextView ratingText;
    private AppCompatImageButton nextButton;
    /**
     * Set by showHistory. showPageImpl reads it through HistoryContract.HistoryViewModel.dispatch
     * as a SortedMap from page key to score list.
     */
    private HistoryContract.HistoryViewModel viewModel;
    private TextView dateText;
    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private FragmentHistoryBinding binding;
    /**
     * Its text is also the current page number, which is parsed back when stepping.
     */
    private TextView pageText;
    private TextView scoreText;
    /**
     * Built with this fragment as its view; onCreateView starts loading through it.
     */
    private final HistoryContract.Presenter presenter = new HistoryPresenter(this);

    static {
        NAME_TABLE_SEED = 6;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        cipherKey = 5171735206634023743L;
    }

    // Routes to showPageImpl or decrementPageImpl depending on the key arguments.
    public static Object dispatch(Object[] args, int left, int right, int salt) {
        // The bitwise sum below works out, one bit at a time, to left + right; salt adds nothing
        // at any bit. A sum of exactly 1 picks showPageImpl, and any other sum picks
        // decrementPageImpl.
        int notLeft = ~left;
        int notRight = ~right;
        int either = notLeft | notRight;
        int notSalt = ~salt;
        // Example: showPage passes -1473087582 and 1473087583, which sum to 1, so showPageImpl
        // runs; decrementPage passes 739623717 and -739623717, which sum to 0, so
        // decrementPageImpl runs.
        return left * -496 + right * -496 + ~either * 497 + (~(either | salt) | ~(notRight | notSalt | left)) * 497
                + (~(left | notRight | salt) | (~(right | notLeft) | ~(notLeft | notSalt))) * 497 != 1 ? decrementPageImpl(args)
                : showPageImpl(args);
    }

    @Override
    public final void showHistory(HistoryContract.HistoryViewModel historyViewModel) {
        int i = 2 % 2;
        int i2 = flowCounter + 41;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        this.viewModel = historyViewModel;
        // Collections.max picks the highest page key, so the first view is the largest key. An
        // empty map makes Collections.max throw NoSuchElementException.
        int intValue = ((Integer) Collections.max(((SortedMap) HistoryContract.HistoryViewModel.dispatch(new Object[]{historyViewModel}, -1024903495, 1024903495, System.identityHashCode(historyViewModel))).keySet())).intValue();
        showPage(intValue);
        int i4 = flowState + 119;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public final void showError() {
        int i = 2 % 2;
        int i2 = flowState + 101;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        ((BaseActivity) getActivity()).showErrorDialog();
        int i4 = flowCounter + 41;
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override // com.github.mikephil.charting.listener.OnChartValueSelectedListener
    public final void onValueSelected(Entry entry, int i, Highlight highlight) {
        int i2 = 2 % 2;
        ScoreHistory scoreHistory = (ScoreHistory) entry.getData();
        // An entry with no ScoreHistory data is ignored, and the three texts stay as they were.
        if (scoreHistory != null) {
            int i3 = flowState + 43;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            String pullDate = scoreHistory.getPullDate();
            TextView dateView = this.dateText;
            int dateLength = View.resolveSize(0, 0) + 1;
            char[] encodedDate = {};
            Object[] decodedDate = new Object[1];
            // decodeString writes its text into decodedDate[0], which becomes the second argument
            // to Utils.formatDate for the pull date.
            decodeString(dateLength, encodedDate, decodedDate);
            dateView.setText(Utils.formatDate(pullDate, ((String) decodedDate[0]).intern()));
            TextView scoreView = this.scoreText;
            Locale locale = Locale.getDefault();
            Object[] formatArgs = {scoreHistory.getCreditScore()};
            int formatLength = -(byte) KeyEvent.getModifierMetaStateMask();
            char[] encodedFormat = {};
            Object[] decodedFormat = new Object[1];
            decodeString(formatLength, encodedFormat, decodedFormat);
            // The decoded text is used as a format string with one argument, the credit score,
            // under the default locale.
            scoreView.setText(String.format(locale, ((String) decodedFormat[0]).intern(), formatArgs));
            // The rating text comes from ScoreUtils for the same score.
            this.ratingText.setText(ScoreUtils.getRangeLabelId(scoreHistory.getCreditScore()));
            int i5 = flowState + 7;
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
        }
    }

    /**
     * Static entry point for the next arrow's listener. It leads to moveNext and then to
     * incrementPage.
     */
    public static void onNextClick(HistoryFragment historyFragment) {
        int i = 2 % 2;
        int i2 = flowState + 35;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        historyFragment.moveNext();
        int i4 = flowState + 39;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static entry point for the previous arrow's listener. It leads to movePrevious, which
     * reaches decrementPageImpl through dispatch.
     */
    public static void onPreviousClick(HistoryFragment historyFragment) {
        int i = 2 % 2;
        int i2 = flowCounter + 71;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        historyFragment.movePrevious();
        int i4 = flowState + 119;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    private void moveNext() {
        int i = 2 % 2;
        int i2 = flowCounter + 15;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        incrementPage();
        int i4 = flowCounter + 13;
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    private void movePrevious() {
        int i = 2 % 2;
        int i2 = flowCounter + 63;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            dispatch(new Object[]{this}, 739623717, -739623717, System.identityHashCode(this));
            throw null;
        }
        // This key pair sums to 0, so dispatch runs decrementPageImpl.
        dispatch(new Object[]{this}, 739623717, -739623717, System.identityHashCode(this));
        int i3 = flowState + 27;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    private void incrementPage() {
        int i = 2 % 2;
        int i2 = flowCounter + 17;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        // Adding one to the page number in pageText targets the next key. The next arrow is
        // enabled only when that key exists. Text that is not a number would throw
        // NumberFormatException.
        showPage(Integer.parseInt(this.pageText.getText().toString()) + 1);
        int i4 = flowState + 51;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Reached from dispatch when left + right is not 1. objArr[0] holds the fragment.
     */
    private static Object decrementPageImpl(Object[] objArr) {
        HistoryFragment historyFragment = (HistoryFragment) objArr[0];
        int i = 2 % 2;
        int i2 = flowCounter + 115;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            Integer.parseInt(historyFragment.pageText.getText().toString());
            dispatch(new Object[]{historyFragment, Integer.valueOf(0)}, -1473087582, 1473087583, 0);
        } else {
            // Steps back one key from the page shown in pageText. The previous arrow is enabled
            // only when that key exists.
            historyFragment.showPage(Integer.parseInt(historyFragment.pageText.getText().toString()) - 1);
        }
        int i3 = flowState + 57;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    // Decodes an encrypted string through reflectively resolved helpers and stores it in result[0].
    private static void decodeString(int length, char[] encoded, Object[] result) {
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            // The working array has four mask slots at the front, and the text begins at index 4.
            // Those first four chars are never overwritten.
            char[] chars = CipherState.prepare(HistoryFragment.cipherKey ^ 0xfd7ea5f3076c89feL, encoded, length);
            state.index = 4;
            // This body never changes state.index. It moves forward only through the second
            // reflected call, which is passed state.
            while (state.index < chars.length) {
                int i2 = decodeCounter + 11;
                decodeState = i2 % 128;
                int i3 = i2 % 2;
                state.offset = state.index - 4;
                int position = state.index;
                // Each char is XORed with chars[index % 4]; for example, index 5 uses chars[1].
                // The result is passed on with its offset from the text start (index - 4) and with
                // cipherKey.
                long value = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = HistoryFragment.cipherKey;
                Throwable error;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = value;
                        // The lookup by int key is tried first. Only if it returns null is the
                        // method resolved again, from computed numbers, a name from buildName and
                        // three long parameter types.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            int i5 = Gravity.getAbsoluteGravity(0, 0) + 25;
                            int i6 = 1833 - android.os.Process.getGidForName("");
                            char c = (char) (38002 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, 1668763518, false,
                                    buildName(seed, seedCopy, (byte) seedCopy), new Class[]{long.class, long.class, long.class});
                        }
                        // Method.invoke wraps an exception thrown by its target in
                        // InvocationTargetException. That is why the code below rethrows getCause
                        // when one is present.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // The char is replaced in place at an index of 4 or more, so later positions
                    // still XOR against the original four mask slots.
                    chars[position] = charValue;
                    try {
                        // The same state object is passed as both arguments.
                        Object[] args = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            int i5 = View.resolveSizeAndState(0, 0, 0) + 31;
                            int i6 = 436 - TextUtils.getCapsMode("", 0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char c = (char) (31775 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, -2022676224, false,
                                    buildName(seed, seedCopy, (byte) (seedCopy + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reached only after a reflected call fails. The underlying cause is thrown in
                // place of its wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four mask slots; the chars that remain form the decoded text.
            String decoded = new String(chars, 4, chars.length - 4);
            int i2 = decodeState + 7;
            decodeCounter = i2 % 128;
            int i3 = i2 % 2;
            result[0] = decoded;
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked Throwable escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        int i = 2 % 2;
        int i2 = flowCounter + 45;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        // Returns the superclass context unchanged.
        Context context = super.getContext();
        int i4 = flowCounter + 119;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 59 / 0;
        }
        return context;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int i = 2 % 2;
        int i2 = flowState + 89;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        // Returns the superclass factory unchanged.
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        int i4 = flowState + 27;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return factory;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        int i2 = flowState + 121;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.onAttach(activity);
        int i4 = flowCounter + 61;
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        int i = 2 % 2;
        int i2 = flowState + 101;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.onAttach(context);
        int i4 = flowState + 109;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = 2 % 2;
        int i2 = flowCounter + 75;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            super.onGetLayoutInflater(bundle);
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the superclass inflater unchanged.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        int i3 = flowCounter + 65;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return onGetLayoutInflater;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = 2 % 2;
        FragmentHistoryBinding inflatedBinding = FragmentHistoryBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflatedBinding;
        View root = inflatedBinding.getRoot();
        // The view fields are taken from the binding before any listener or presenter call,
        // because showHistory, showPageImpl and onValueSelected read them.
        this.scoreText = this.binding.titleView;
        this.ratingText = this.binding.subtitleView;
        this.dateText = this.binding.footerView;
        this.chartContainer = this.binding.frameLayout;
        this.pageText = this.binding.actionView;
        this.nextButton = this.binding.primaryButton;
        // Each listener keeps this fragment and calls back into onNextClick or onPreviousClick.
        this.nextButton.setOnClickListener(new HistoryFragment$$ExternalSyntheticLambda0(this));
        this.previousButton = this.binding.secondaryButton;
        this.previousButton.setOnClickListener(new HistoryFragment$$ExternalSyntheticLambda1(this));
        // Both arrows get the same tint colour from resources, resolved against the root view's
        // context.
        DrawableCompat.setTint(this.nextButton.getDrawable(), ContextCompat.getColor(root.getContext(), R.color.history_arrow_tint));
        DrawableCompat.setTint(this.previousButton.getDrawable(), ContextCompat.getColor(root.getContext(), R.color.history_arrow_tint));
        // Loading starts only after every field above is set. A callback into showHistory during
        // this call therefore finds the views ready.
        this.presenter.loadHistory();
        int i2 = flowState + 55;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        int i = 2 % 2;
        int i2 = flowState + 39;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            super.onDestroyView();
            this.binding = null;
            int i3 = 12 / 0;
        } else {
            // The binding goes away with the view; the next onCreateView inflates and assigns a
            // new one.
            super.onDestroyView();
            this.binding = null;
        }
        int i4 = flowCounter + 63;
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Uses the same key pair as movePrevious, which sums to 0, so dispatch runs decrementPageImpl.
     */
    private void decrementPage() {
        dispatch(new Object[]{this}, 739623717, -739623717, System.identityHashCode(this));
    }

    /**
     * The keys sum to 1, so dispatch runs showPageImpl. The page travels boxed in the array;
     * passing it as salt has no effect on the choice.
     */
    private void showPage(int i) {
        dispatch(new Object[]{this, Integer.valueOf(i)}, -1473087582, 1473087583, i);
    }

    /**
     * objArr holds the fragment and the page key as a Number.
     */
    private static Object showPageImpl(Object[] objArr) {
        HistoryFragment historyFragment = (HistoryFragment) objArr[0];
        int intValue = ((Number) objArr[1]).intValue();
        int i = 2 % 2;
        int i2 = flowCounter + 57;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        // Next is enabled only if key + 1 exists, and previous only if key - 1 exists. With keys
        // 1, 2 and 3, page 3 enables only previous and page 1 enables only next. A gap in the keys
        // stops stepping at that gap.
        historyFragment.nextButton.setEnabled(((SortedMap) HistoryContract.HistoryViewModel.dispatch(new Object[]{historyFragment.viewModel}, -1024903495, 1024903495, System.identityHashCode(historyFragment.viewModel))).containsKey(intValue + 1));
        historyFragment.previousButton.setEnabled(((SortedMap) HistoryContract.HistoryViewModel.dispatch(new Object[]{historyFragment.viewModel}, -1024903495, 1024903495, System.identityHashCode(historyFragment.viewModel))).containsKey(intValue - 1));
        // A fresh ChartView is inflated for each page without being attached. After removeAllViews
        // it is added, so the container always holds a single chart.
        ChartView chartView = (ChartView) LayoutInflater.from(historyFragment.getActivity()).inflate(R.layout.view_history_chart, historyFragment.chartContainer, false);
        // For a key that is not in the map, get returns null, and that null is what setScoreList
        // receives.
        chartView.setScoreList((List) ((SortedMap) HistoryContract.HistoryViewModel.dispatch(new Object[]{historyFragment.viewModel}, -1024903495, 1024903495, System.identityHashCode(historyFragment.viewModel))).get(intValue));
        // Points selected on the chart come back to onValueSelected.
        chartView.setOnChartValueSelectedListener(historyFragment);
        chartView.setupMonthAxis();
        historyFragment.chartContainer.removeAllViews();
        historyFragment.chartContainer.addView(chartView);
        // The key is written back as text, and incrementPage and decrementPageImpl parse it as the
        // current page.
        historyFragment.pageText.setText(String.valueOf(intValue));
        int i4 = flowCounter + 91;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return null;
    }

    // Builds a lookup name from the encoded name table.
    private static String buildName(short lengthSeed, int offsetSeed, short valueSeed) {
        // The output is lengthSeed * 3 + 1 bytes long; for example, lengthSeed 2 gives 7 bytes.
        // The first byte is the start value. Each later byte is the previous value minus the next
        // table entry, reading from table index 4 - offsetSeed * 4.
        int length = lengthSeed * 3 + 1;
        byte[] table = NAME_TABLE;
        int value = 120 - valueSeed * 2;
        int tableIndex = 3 - offsetSeed * 4;
        byte[] out = new byte[length];
        int outIndex;
        if (table == null) {
            value = -value + length;
            outIndex = 0;
        } else {
            outIndex = 0;
        }
        while (true) {
            tableIndex++;
            out[outIndex] = (byte) value;
            if (++outIndex == length) {
                // The String(byte[], int) constructor places each byte in a char whose high byte
                // is 0.
                return new String(out, 0);
            }
            value = -table[tableIndex] + value;
        }
    }

    /**
     * The cast to T is erased at run time, so the Throwable is thrown as it is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
