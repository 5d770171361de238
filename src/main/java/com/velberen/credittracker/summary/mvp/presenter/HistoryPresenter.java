/*
 * Loads the credit view response held by FCRSingleton, picks one score history list, groups its
 * entries by the calendar year of their pull date and hands the result to the view. A flag from
 * PagesManager.dispatch chooses between the FICO history and the Vantage history. groupByYear
 * parses each pull date with a SimpleDateFormat whose pattern string is produced at run time by
 * decodeString. decodeString calls helper methods resolved by reflection through
 * MediaBrowserCompat, and buildName supplies part of their lookup arguments.
 */
package com.velberen.credittracker.summary.mvp.presenter;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.creditsummary.ScoreHistory;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.summary.mvp.contract.HistoryContract;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public class HistoryPresenter implements HistoryContract.Presenter {

    private static final byte[] NAME_TABLE = {};
    /**
     * Combined by XOR with a second constant in decodeString to form the mask applied to each
     * decoded value.
     */
    private static final long DECODE_KEY = 3404007541729587541L;

    /**
     * Receives either the grouped history or the error call.
     */
    private HistoryContract.View view;

    public HistoryPresenter(HistoryContract.View view) {
        this.view = view;
    }

    @Override
    public final void loadHistory() {

        FCRSingleton singleton = (FCRSingleton) FCRSingleton.dispatch(new Object[0], -2073462488, 2073462490,
                (int) System.currentTimeMillis());
        // The singleton returned by the first dispatch is passed in the array here; the result is
        // cast to the response read below.
        CreditViewResponse fcrResponse = (CreditViewResponse) FCRSingleton.dispatch(new Object[]{singleton}, -3677818,
                3677822, System.identityHashCode(singleton));

        // A null response skips grouping entirely and sends showError to the view.
        if (fcrResponse != null) {
            List<ScoreHistory> historyList;

            // Unboxing the Boolean throws NullPointerException if dispatch returns null.
            boolean b = (Boolean) PagesManager.dispatch(new Object[0], 965064557, -965064548, (int) System.currentTimeMillis());

            // FICO history is used only when the flag is true and both the FICO score and its
            // history list exist. For example, a true flag with a null getFicoScore() still falls
            // back to the Vantage list.
            if (b
                    && fcrResponse.getFicoScore() != null
                    && fcrResponse.getFicoScore().getFicoScoreHistory() != null) {
                historyList = fcrResponse.getFicoScore().getFicoScoreHistory();
            } else {
                // groupByYear iterates this list directly, so it must be non-null.
                historyList = fcrResponse.getVantageHistoryList();
            }

            view.showHistory(new HistoryContract.HistoryViewModel(groupByYear(historyList)));
        } else {
            view.showError();
        }
    }

    /**
     * The TreeMap yields years in ascending order, and entries keep their input order within each
     * year. An empty list gives an empty map.
     */
    private static SortedMap<Integer, List<ScoreHistory>> groupByYear(List<ScoreHistory> scoreHistoryList) {
        SortedMap<Integer, List<ScoreHistory>> map = new TreeMap<>();

        // Long.signum adds 1 when the elapsed time is positive and 0 when it is zero, so the seed
        // is 11113 or 11112.
        int seed = Long.signum(SystemClock.elapsedRealtimeNanos()) + 11112;
        Object[] decoded = new Object[1];
        decodeString(seed, new char[]{}, decoded);
        String pattern = ((String) decoded[0]).intern();
        // The default locale governs how any text fields in the pattern are matched.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // One Calendar is reused for every entry; setTime overwrites it on each iteration.
        Calendar cal = Calendar.getInstance();

        for (ScoreHistory scoreHistory : scoreHistoryList) {
            Date parsedDate;
            // An entry whose pull date fails to parse, including a null date that makes parse
            // throw, is skipped and appears under no year.
            try {
                parsedDate = format.parse(scoreHistory.getPullDate());
            } catch (Exception e) {
                continue;
            }

            cal.setTime(parsedDate);
            int year = cal.get(Calendar.YEAR);
            // The first entry of a year creates its list and later ones append to it, so three
            // entries from one year give one key holding three items.
            if (map.containsKey(year)) {
                map.get(year).add(scoreHistory);
            } else {
                List<ScoreHistory> list = new ArrayList<>();
                list.add(scoreHistory);
                map.put(year, list);
            }
        }

        return map;
    }

    // Decodes the given characters through reflectively resolved helpers and stores the result in out[0].
    private static void decodeString(int seed, char[] encoded, Object[] out) {
        // Any failure inside, including the unwrapped cause of a reflective call, is rethrown
        // through rethrow, so no throws clause is needed.
        try {
            // ArtificialStackFrames holds the seed and field a serves as the loop index. Neither
            // loop increments a itself, so each ends only if the invoked helpers move a forward.
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            state.ArtificialStackFrames = seed;
            int length = encoded.length;
            long[] values = new long[length];
            state.a = 0;
            while (state.a < encoded.length) {
                // The index is captured before the helpers run because they may change state.a.
                int index = state.a;
                char c = encoded[state.a];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // The Method is first looked up by a numeric key. Only on null is it resolved
                    // from explicit arguments with parameter types int, Object, Object.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.lastIndexOf("", '0') + 38,
                                TextUtils.getCapsMode("", 0, 0) + 283, (char) View.resolveSizeAndState(0, 0, 0),
                                871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    // Invoked statically with the character code and the state twice; the Long
                    // result is unboxed.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // when present.
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                // Stored at the captured index after XOR with the combined mask.
                values[index] = value ^ (DECODE_KEY ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {state, state};
                    // The return value is ignored, so this helper acts only through the state it
                    // receives.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int first = (byte) KeyEvent.getModifierMetaStateMask() + 22;
                        int second = TextUtils.indexOf("", '0', 0) + 661;
                        char third = (char) (Color.blue(0) + 23601);
                        byte zero = (byte) 0;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                buildName(zero, zero, zero), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }
            // The second pass walks the same index again, relying on the same helper to advance
            // it.
            char[] chars = new char[length];
            state.a = 0;
            while (state.a < encoded.length) {
                // Casting through int to char keeps only the low 16 bits of each long.
                chars[state.a] = (char) (int) values[state.a];
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int first = 21 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        int second = (android.os.Process.myPid() >> 22) + 660;
                        char third = (char) (23601 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte zero = (byte) 0;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                buildName(zero, zero, zero), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }
            // The result is returned through out[0], the caller's one-element array.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a lookup name from NAME_TABLE using the given offsets.
    private static String buildName(int first, int second, int third) {
        // With all three arguments 0, as in both calls here, value is 100, index is 3 and length
        // is 1.
        int value = 100 - third * 3;
        int index = 3 - second * 2;
        int length = 1 - first * 4;
        byte[] table = NAME_TABLE;
        byte[] bytes = new byte[length];
        int pos = 0;
        // A null table resets value to length minus index before the loop.
        if (table == null) {
            value = -index + length;
        }
        // Each pass writes value and stops once length bytes are written. Otherwise it steps index
        // and subtracts the next table byte from value, so with length 1 it returns without
        // reading the table.
        while (true) {
            int next = pos + 1;
            bytes[pos] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into a char
                // whose upper 8 bits are zero.
                return new String(bytes, 0);
            }
            index++;
            byte b = table[index];
            pos = next;
            value = -b + value;
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, pass undeclared. The RuntimeException
     * return type lets callers write throw rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
