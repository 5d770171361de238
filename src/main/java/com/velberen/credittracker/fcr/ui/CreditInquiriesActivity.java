/*
 * Shows the signed-in user's credit inquiries as a list and opens a detail screen for the one
 * tapped. onCreate gets the full credit report through FCRSingleton.dispatch, turns each inquiry
 * into a CreditRecordItem in buildRecords, and hands them to a CreditRecordsListAdapter. A tap
 * goes through handleItemClick and onInquirySelected to openInquiryDetails, which reads the same
 * report again and wraps the inquiry at that position with Parcels. The key for that wrapped
 * inquiry, the log tag and the log message are all built at run time by libDecode. Static counters
 * flowIndex and flowCounter are shared by every instance and rewritten modulo 128 by most methods.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.api.model.fullcreditreport.InquiryList;
import com.velberen.credittracker.databinding.ActivityListviewBinding;
import com.velberen.credittracker.fcr.data.CreditRecordItem;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.fcr.data.adapter.CreditRecordsListAdapter;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import guard.DecodeState;
import guard.MethodCache;

import org.parceler.Parcels;

/**
 * Screen listing credit inquiries; list positions map directly onto indexes of the report's
 * inquiry list.
 */
public class CreditInquiriesActivity extends Hilt_CreditInquiriesActivity {

    /**
     * Set once in the static initializer from libDecode output and used as the tag for the debug
     * log in onCreate.
     */
    private static final String TAG;
    /**
     * Bound from the view binding in onCreate; its click listener is the only way a row reaches
     * openInquiryDetails.
     */
    private ListView listView;

    public CreditInquiriesActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
    }

    /**
     * Advances the shared counter and then opens the details screen for the tapped row's index.
     */
    private void onInquirySelected(int position) {
        int ignored = 2 % 2;
        // Modulo 128 keeps the counter in 0..127; for example, flowIndex 0 gives next 107 and
        // flowCounter 107.
        int next = flowIndex + 107;
        flowCounter = next % 128;
        int parity = next % 2;
        openInquiryDetails(position);
        if (parity == 0) {
            int fault = 5 / 0;
        }
    }

    /**
     * Reads the report, builds an Intent to InquiryDetailsActivity, attaches the selected inquiry
     * if the report has an inquiry list, and starts it.
     */
    private void openInquiryDetails(int position) {
        try {
            int ignored = 2 % 2;
            Object[] reportArgs = new Object[1];
            // The inner dispatch result is stored into reportArgs[0] while the outer call's
            // arguments are evaluated, so the outer dispatch already sees a filled array; its
            // identity hash is passed as the last argument.
            FullCreditReport fullCreditReport = (FullCreditReport) FCRSingleton.dispatch(reportArgs, -657901263,
                    657901268, System.identityHashCode(reportArgs[0] = (FCRSingleton) FCRSingleton.dispatch(
                    new Object[0], -2073462488, 2073462490, (int) System.currentTimeMillis())));

            Intent intent = new Intent(this, InquiryDetailsActivity.class);
            // With no inquiry list the intent is still started, just without the inquiry extra.
            if (fullCreditReport.getInquiryList() != null) {
                int next = flowIndex + 43;
                flowCounter = next % 128;
                int parity = next % 2;
                // The application Context is taken from ActivityThread.currentApplication by
                // reflection, so this works without using the activity's own context; the length
                // comes from a code point in a string resource.
                int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018149)
                        .substring(44, 46).codePointAt(1) - 17;
                char[] data = {};
                int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018537)
                        .substring(21, 22).codePointAt(0) + 201;
                // Depends on the app's targetSdkVersion, so a change in target SDK changes the
                // shift passed to libDecode.
                int shift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 20;
                Object[] result = new Object[1];
                // reverse is true here, so the decoded characters are reversed after the rotation.
                libDecode(length, data, offset, shift, true, result);
                // The decoded text is the extra's key; position must be a valid index into the
                // inquiry list, which buildRecords keeps in step with the adapter.
                intent.putExtra(((String) result[0]).intern(),
                        Parcels.wrap((InquiryList) fullCreditReport.getInquiryList().get(position)));
                int after = flowIndex + 19;
                flowCounter = after % 128;
                int afterParity = after % 2;
            }

            // Runs even when no extra was added.
            startActivity(intent);
        } catch (Throwable thrown) {
            // rethrow lets reflective checked exceptions escape this method unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            int ignored = 2 % 2;
            super.onCreate(savedInstanceState);

            // Transparent status and navigation bars in both light and dark modes, so content
            // draws behind them.
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));

            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018245).substring(7, 9)
                    .codePointAt(0) - 4;
            char[] data = {};
            // MeasureSpec.getMode(0) is 0 (UNSPECIFIED), so offset is 224.
            int offset = 224 - View.MeasureSpec.getMode(0);
            int shift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019171).substring(1, 2)
                    .length() + 13;
            Object[] result = new Object[1];
            libDecode(length, data, offset, shift, false, result);
            LogInstrumentation.d(TAG, ((String) result[0]).intern());

            // The binding is created through dispatch with the activity's LayoutInflater as the
            // only argument.
            ActivityListviewBinding binding = (ActivityListviewBinding) ActivityListviewBinding.dispatch(
                    new Object[]{getLayoutInflater()}, 765107787, -765107787, (int) System.currentTimeMillis());
            setContentView(binding.getRootLayout());
            setComposeView(binding.composeView);

            listView = binding.listView;
            // The lambda passes this activity and the row position to the static handler; id is
            // ignored.
            listView.setOnItemClickListener((parent, view, position, id) -> handleItemClick(this, position));

            Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());

            setScreenTitle(getString(R.string.onMeasure));

            // Records are built once here; the list is not rebuilt on resume, so later report
            // changes show only after the activity is recreated.
            CreditRecordsListAdapter adapter = new CreditRecordsListAdapter(this, buildRecords());
            listView.setAdapter(adapter);
            int next = flowIndex + 113;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                int fault = 33 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onResume() {
        int ignored = 2 % 2;
        int next = flowCounter + 1;
        flowIndex = next % 128;
        int parity = next % 2;
        super.onResume();
        AnalyticsWrapper.trackEventResource(R.string.FeatureCombinationQueryImplCompanion);
        int after = flowCounter + 87;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds one CreditRecordItem per inquiry in report order, which keeps row positions equal to
     * inquiry-list indexes; an empty inquiry list gives an empty adapter.
     */
    private ArrayList<CreditRecordItem> buildRecords() {
        int ignored = 2 % 2;
        Object[] reportArgs = new Object[1];
        FullCreditReport fullCreditReport = (FullCreditReport) FCRSingleton.dispatch(reportArgs, -657901263,
                657901268, System.identityHashCode(reportArgs[0] = (FCRSingleton) FCRSingleton.dispatch(
                new Object[0], -2073462488, 2073462490, (int) System.currentTimeMillis())));
        ArrayList<CreditRecordItem> records = new ArrayList<>();
        // Unlike openInquiryDetails there is no null check, so the report must have an inquiry
        // list or the for-each throws NullPointerException.
        for (InquiryList inquiry : fullCreditReport.getInquiryList()) {
            String creditorName = inquiry.getCreditorInfo().getBureauNameDisplay();
            String accountType = inquiry.getIndustryTypeDisplay();
            String inquiryDate = inquiry.getInquiryDateDisplay();
            // The fourth field is the same string resource for every row.
            records.add(new CreditRecordItem(creditorName, accountType, inquiryDate, getString(R.string.onTextChanged)));
            int next = flowIndex + 41;
            flowCounter = next % 128;
            int parity = next % 2;
        }
        return records;
    }

    /**
     * Static so the click lambda can route through it; activity must be non-null.
     */
    public static void handleItemClick(CreditInquiriesActivity activity, int position) {
        int ignored = 2 % 2;
        int next = flowIndex + 19;
        flowCounter = next % 128;
        int parity = next % 2;
        activity.onInquirySelected(position);
        if (parity == 0) {
            int fault = 49 / 0;
        }
        int after = flowIndex + 59;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Only args is used; x, y and z are ignored.
     */
    public static Object dispatchCall(Object[] args, int x, int y, int z) {
        return checkTarget(args);
    }

    private static Object checkTarget(Object[] args) {
        // args[0] must be a CreditInquiriesActivity or the cast throws ClassCastException; the
        // value is not otherwise used.
        CreditInquiriesActivity self = (CreditInquiriesActivity) args[0];
        int ignored = 2 % 2;
        int counter = CreditInquiriesActivity.flowCounter;
        int next = counter + 39;
        flowIndex = next % 128;
        int parity = next % 2;
        int after = counter + 63;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            int fault = 37 / 0;
            return true;
        }
        // Returns Boolean true, unboxed by isUpdateRequired.
        return true;
    }

    @Override
    public final boolean isUpdateRequired() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The last argument is computed from targetSdkVersion but dispatchCall ignores it, so the
        // result comes from checkTarget.
        return (Boolean) dispatchCall(new Object[]{this}, -1512430240, 1512430240,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 173299468);
    }

    // Decodes an obfuscated string into result[0].
    private static void libDecode(int length, char[] data, int offset, int shift, boolean reverse, Object[] result) {
        // Each index stores offset plus data[index], replaces it with the result of a cached mix
        // method called with that char and key, then calls a cached step method on state; nothing
        // here increments state.index, so the loop relies on that step to advance it.
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            decoding:
            while (true) {
                // Once every character is produced, the optional rotation and reversal run and the
                // string is stored in result[0].
                if (state.index >= length) {
                    if (shift > 0) {
                        int next = decodeCounter + 15;
                        decodeCounterMod = next % 128;
                        int parity = next % 2;
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Rotates left by shift; for length 5, shift 2, "abcde" becomes "cdeab";
                        // shift larger than length makes arraycopy throw.
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                        int after = decodeCounter + 103;
                        decodeCounterMod = after % 128;
                        int afterParity = after % 2;
                    }
                    if (reverse) {
                        int next = decodeCounter + 33;
                        decodeCounterMod = next % 128;
                        int parity = next % 2;
                        char[] reversed = new char[length];
                        state.index = 0;
                        // The reversal loop also depends on the step method to move state.index
                        // forward.
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] stepArgs = {state, state};
                                // Looked up by id in MethodCache and loaded only on a miss, so
                                // later characters reuse the same Method.
                                Object step = MethodCache.get(491453738);
                                if (step == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int loadFirst = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 32;
                                    int loadSecond = (android.os.Process.myTid() >> 22) + 2064;
                                    char loadChar = (char) (20750 - TextUtils.indexOf("", '0'));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    step = MethodCache.load(loadFirst, loadSecond, loadChar, -108810886, false,
                                            decodeKey(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) step).invoke(null, stepArgs);
                            } catch (Throwable e) {
                                // Leaves the labeled outer loop straight to the throw path below.
                                failure = e;
                                break decoding;
                            }
                            int after = decodeCounter + 67;
                            decodeCounterMod = after % 128;
                            int afterParity = after % 2;
                        }
                        chars = reversed;
                    }
                    result[0] = new String(chars);
                    return;
                }
                state.current = data[state.index];
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char current = chars[position];
                int currentKey = key;
                char charValue;
                try {
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = currentKey;
                    mixArgs[0] = (int) current;
                    // The mix method takes the current char and key as ints and returns a
                    // Character.
                    Object mix = MethodCache.get(492690937);
                    if (mix == null) {
                        int loadFirst = 68 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int loadSecond = 1151 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char loadChar = (char) (41097 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        mix = MethodCache.load(loadFirst, loadSecond, loadChar, -107704919, false,
                                decodeKey(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable e) {
                    failure = e;
                    // Leaves the outer loop; the failure is rethrown after it.
                    break;
                }
                chars[position] = charValue;
                try {
                    Object[] stepArgs = {state, state};
                    Object step = MethodCache.get(491453738);
                    if (step == null) {
                        int loadFirst = Color.green(0) + 33;
                        int loadSecond = 2064 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char loadChar = (char) (20751 - View.getDefaultSize(0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        step = MethodCache.load(loadFirst, loadSecond, loadChar, -108810886, false,
                                decodeKey(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) step).invoke(null, stepArgs);
                    // Normal path: go on to the next character.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Unwraps the cause, such as that of an InvocationTargetException, so the reflected
            // method's own exception surfaces.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initKey() {
        // key feeds every mix call, so this must run before the first libDecode, as the static
        // initializer does.
        key = 1474948402;
    }

    /**
     * Produces halfLength*2+1 bytes: the first is value and each later byte adds the next table
     * delta.
     */
    private static String decodeKey(byte seed, short halfLength, int base) {
        int value = 114 - base * 2;
        byte[] table = decodeTable;
        int last = halfLength * 2;
        int tableIndex = seed * 3 + 4;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            int nextIndex = tableIndex;
            nextIndex++;
            value = tableIndex + value;
            tableIndex = nextIndex;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // This String constructor uses 0 as the high byte, so each char equals its byte's
                // unsigned value.
                return new String(bytes, 0);
            }
            byte delta = table[tableIndex];
            index++;
            tableIndex++;
            value += delta;
        }
    }

    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast throws the original Throwable; the RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private static final int decodeTableLength = 52;
    private static final byte[] decodeTable = {};
    /**
     * Set by initKey.
     */
    private static int key;
    /**
     * decodeCounter and decodeCounterMod are touched only by libDecode; values stay in 0..127
     * through modulo 128.
     */
    private static int decodeCounter;
    private static int decodeCounterMod;
    /**
     * Static, so the values are shared by every instance of this activity.
     */
    private static int flowIndex;
    private static int flowCounter;

    static {
        // Counters are reset first, then initKey runs before libDecode so the mix calls see the
        // key.
        decodeCounter = 0;
        decodeCounterMod = 1;
        flowIndex = 0;
        flowCounter = 1;
        initKey();
        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23;
        char[] data = {};
        int offset = 229 - TextUtils.getOffsetAfter("", 0);
        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so shift is 17 and the decoded
        // length must be at least 17.
        int shift = Color.rgb(0, 0, 0) + 16777233;
        Object[] result = new Object[1];
        libDecode(length, data, offset, shift, false, result);
        // TAG is final and gets its only assignment here.
        TAG = ((String) result[0]).intern();
        // These three results are discarded.
        ViewConfiguration.getLongPressTimeout();
        Color.blue(0);
        android.os.Process.getThreadPriority(0);
        int next = flowIndex + 103;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = 95 / 0;
        }
    }
}
