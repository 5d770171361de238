/*
 * Shows the public records from the full credit report that FCRSingleton holds as a list, and
 * opens a details screen when a row is tapped. onCreate inflates the layout, attaches the click
 * listener, sets the title, builds the items through dispatch and buildRecordItems, and installs
 * the adapter. A tap goes through dispatchItemClick, onRecordClicked and startDetailsActivity,
 * which starts CreditReportPublicRecordsDetailsActivity. The log tag and the intent extra key are
 * built at run time by decodeString. Most methods also update the shared static pair
 * controlCounter and controlState.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.api.model.fullcreditreport.PublicRecordsList;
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
import java.util.Iterator;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public class CreditPublicRecordsActivity extends Hilt_CreditPublicRecordsActivity {
    /**
     * Assigned only by initDecodeKey; decodeString XORs a mask derived from it into every decoded
     * value, so it must be set before the first decode.
     */
    private static long decodeKey;
    /**
     * The byte source that buildMemberName walks.
     */
    private static final byte[] keyBytes = {};
    private static final int decodeSeed;
    /**
     * decodeString writes this from decodeIncrement plus a constant on every loop step; its parity
     * is read right after it is computed.
     */
    private static int decodeCounter;
    private static int decodeIncrement;
    /**
     * controlCounter and controlState are updated in turn by most methods, with each computed as
     * the other plus a constant, mod 128.
     */
    private static int controlCounter;
    private static int controlState;
    /**
     * Computed once in the static initializer by decodeString and interned.
     */
    private static final String TAG;
    /**
     * Assigned in onCreate from the binding; it holds the click listener and the adapter.
     */
    private ListView listView;

    /**
     * Has an empty body; all setup happens in onCreate.
     */
    public CreditPublicRecordsActivity() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
    }

    /**
     * Ignores the key arguments and forwards to buildRecordItems, which expects the activity in
     * args[0].
     */
    public static Object dispatch(Object[] args, int key, int inverseKey, int noise) {
        return buildRecordItems(args);
    }

    /**
     * Builds the screen in this order: logging, edge-to-edge, super.onCreate, layout binding,
     * listener, insets, title, then data. Any Throwable, including checked reflection exceptions,
     * is rethrown unchanged by sneakyThrow.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            int zero = 2 % 2;
            String tag = TAG;
            // The application context is reached reflectively through
            // ActivityThread.currentApplication; the seed is the first code point of a string
            // resource plus 62677.
            int seed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017276).substring(0, 1)
                    .codePointAt(0) + 62677;
            char[] encoded = {};
            Object[] result = new Object[1];
            decodeString(seed, encoded, result);
            LogInstrumentation.d(tag, ((String) result[0]).intern());
            // Enabled before super.onCreate so that both system bars are transparent from the
            // first frame.
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
            super.onCreate(savedInstanceState);

            // The binding comes from a dispatch call that gets the layout inflater; the time-based
            // last argument varies per call.
            ActivityListviewBinding binding = (ActivityListviewBinding) ActivityListviewBinding.dispatch(
                    new Object[]{getLayoutInflater()}, 765107787, -765107787, (int) System.currentTimeMillis());
            setContentView(binding.getRootLayout());
            setComposeView(binding.composeView);
            listView = binding.listView;
            // The listener keeps a reference to this activity and sends each tapped position to
            // dispatchItemClick.
            final CreditPublicRecordsActivity$$ExternalSyntheticLambda0 lambda0 = new CreditPublicRecordsActivity$$ExternalSyntheticLambda0(this);
            listView.setOnItemClickListener(lambda0);

            // Passes the top and bottom inset views together to Utils.dispatch.
            Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());
            setScreenTitle(getString(com.velberen.credittracker.R.string.public_records_title));

            // The report must already be held by FCRSingleton; buildRecordItems dereferences its
            // public records list without a null check.
            ArrayList<CreditRecordItem> listItems = loadRecordItems();
            CreditRecordsListAdapter adapter = new CreditRecordsListAdapter(this, listItems);
            listView.setAdapter(adapter);
            // With controlCounter 0 this gives 115, so controlState becomes 115.
            int next = controlCounter + 115;
            controlState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Calls super.onStart, logs under TAG, then reports the page to analytics.
     */
    @Override
    public final void onStart() {
        try {
            int zero = 2 % 2;
            int next = controlCounter + 91;
            controlState = next % 128;
            int parity = next % 2;
            super.onStart();
            String tag = TAG;
            // The seed is the first code point of the application's package name plus 3752.
            int seed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(0) + 3752;
            char[] encoded = {};
            Object[] result = new Object[1];
            decodeString(seed, encoded, result);
            LogInstrumentation.d(tag, ((String) result[0]).intern());
            AnalyticsWrapper.trackStringResource(com.velberen.credittracker.R.string.public_records_analytics_page);
            int after = controlState + 53;
            controlCounter = after % 128;
            int afterParity = after % 2;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The result depends only on the parity of controlCounter + 37. For example, controlCounter 0
     * gives 37, which is odd, so the method returns true, sets controlState to 37 and then sets
     * controlCounter to (37 + 115) % 128 = 24.
     */
    @Override
    public final boolean isUpdateRequired() {
        int zero = 2 % 2;
        int next = controlCounter + 37;
        int state = next % 128;
        controlState = state;
        boolean result = next % 2 != 0;
        state += 115;
        controlCounter = state % 128;
        int parity = state % 2;
        return result;
    }

    /**
     * Reached only through dispatchItemClick; the position is passed on to startDetailsActivity.
     */
    private void onRecordClicked(int position) {
        int zero = 2 % 2;
        int next = controlCounter + 125;
        controlState = next % 128;
        int parity = next % 2;
        startDetailsActivity(position);
        if (parity == 0) {
            int trap = 82 / 0;
        }
        int after = controlState + 89;
        controlCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes the given characters and stores the resulting string in out[0].
    private static void decodeString(int seed, char[] encoded, Object[] out) {
        // Converts each char in two passes. First, a reflectively looked-up method maps the char
        // to a long, which is XORed with a decodeKey mask. Then each long is narrowed to a char.
        // The method objects are fetched by numeric id from
        // MediaBrowserCompat.CoroutineDebuggingKt and, when that returns null, built from explicit
        // arguments.
        try {
            int zero = 2 % 2;
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            // The seed is stored on the parcelizer, and the parcelizer is passed to both
            // reflective calls in each step.
            parcelizer.ArtificialStackFrames = seed;
            int length = encoded.length;
            long[] decoded = new long[length];
            // parcelizer.a is the loop index; the loops depend on the second reflective call to
            // move it forward, because nothing else here changes it.
            parcelizer.a = 0;
            while (parcelizer.a < encoded.length) {
                int step = decodeIncrement + 73;
                decodeCounter = step % 128;
                advanced: {
                    Throwable failure;
                    failed: {
                        // The parity of step only picks which branch runs. Both branches call the
                        // same method ids and differ only in how the lookup arguments and the XOR
                        // mask are written.
                        if (step % 2 != 0) {
                            int index = parcelizer.a;
                            char current = encoded[parcelizer.a];
                            long longValue;
                            try {
                                Object[] callArgs = new Object[3];
                                callArgs[2] = parcelizer;
                                callArgs[1] = parcelizer;
                                callArgs[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(ExpandableListView.getPackedPositionChild(0L)
                                            + 38, TextUtils.lastIndexOf("", '0', 0) + 284,
                                            (char) (ViewConfiguration.getEdgeSlop() >> 16), 871061962, false, "",
                                            new Class[]{int.class, Object.class, Object.class});
                                }
                                longValue = (Long) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // Subtraction binds tighter than XOR, so the mask is decodeKey minus
                            // the constant, and it is then XORed with the reflected value.
                            decoded[index] = longValue ^ CreditPublicRecordsActivity.decodeKey - 7182247707012418304L;
                            try {
                                Object[] callArgs = {parcelizer, parcelizer};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                                if (method == null) {
                                    int nameStart = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21;
                                    int nameEnd = 660 - Gravity.getAbsoluteGravity(0, 0);
                                    char marker = (char) (23600 - TextUtils.lastIndexOf("", '0'));
                                    byte zeroByte = (byte) 0;
                                    byte zeroByteCopy = (byte) zeroByte;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameEnd, marker, -930504990, false,
                                            buildMemberName(zeroByte, zeroByteCopy, (byte) zeroByteCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, callArgs);
                                break advanced;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        } else {
                            int index = parcelizer.a;
                            char current = encoded[parcelizer.a];
                            long longValue;
                            try {
                                Object[] callArgs = new Object[3];
                                callArgs[2] = parcelizer;
                                callArgs[1] = parcelizer;
                                callArgs[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(37
                                            - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            282 - TextUtils.indexOf("", '0', 0),
                                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 871061962, false,
                                            "", new Class[]{int.class, Object.class, Object.class});
                                }
                                longValue = (Long) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // This branch uses decodeKey XOR a constant as its mask instead of the
                            // subtraction in the other branch.
                            decoded[index] = longValue ^ (CreditPublicRecordsActivity.decodeKey ^ 0x63ac783c8156cb00L);
                            try {
                                Object[] callArgs = {parcelizer, parcelizer};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int nameStart = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 20;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int nameEnd = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 659;
                                    char marker = (char) (23601 - View.resolveSizeAndState(0, 0, 0));
                                    byte zeroByte = (byte) 0;
                                    byte zeroByteCopy = (byte) zeroByte;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameEnd, marker, -930504990, false,
                                            buildMemberName(zeroByte, zeroByteCopy, (byte) zeroByteCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, callArgs);
                                break advanced;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        }
                    }
                    // Reflective calls wrap failures in InvocationTargetException, so its cause is
                    // rethrown when present and callers see the original exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Runs only after a step finishes both calls, because the labeled break skips the
                // rethrow block.
                int tail = decodeIncrement + 63;
                decodeCounter = tail % 128;
                int tailParity = tail % 2;
            }
            // The second pass resets the index, and the cast keeps only the low 16 bits of each
            // decoded long.
            char[] chars = new char[length];
            parcelizer.a = 0;
            while (parcelizer.a < encoded.length) {
                chars[parcelizer.a] = (char) (int) decoded[parcelizer.a];
                try {
                    Object[] callArgs = {parcelizer, parcelizer};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int nameStart = 20 - TextUtils.lastIndexOf("", '0');
                        int nameEnd = KeyEvent.normalizeMetaState(0) + 660;
                        char marker = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 23601);
                        byte zeroByte = (byte) 0;
                        byte zeroByteCopy = (byte) zeroByte;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameEnd, marker, -930504990, false,
                                buildMemberName(zeroByte, zeroByteCopy, (byte) zeroByteCopy),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String text = new String(chars);
            int finish = decodeIncrement + 47;
            decodeCounter = finish % 128;
            if (finish % 2 != 0) {
                int trap = 35 / 0;
                out[0] = text;
                return;
            }
            // The method returns void, so the string goes back to the caller through out[0].
            out[0] = text;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Always starts the details activity. The position is added as an extra only when the report's
     * public records list is non-null; otherwise the intent carries no position.
     */
    private void startDetailsActivity(int position) {
        int zero = 2 % 2;
        Intent openFullCreditReport = new Intent(this, CreditReportPublicRecordsDetailsActivity.class);
        Object[] reportArgs = new Object[1];
        // reportArgs is passed first, and the third argument then fills reportArgs[0] with the
        // singleton, so the outer dispatch sees the singleton when it reads the array.
        if (((FullCreditReport) FCRSingleton.dispatch(reportArgs, -657901263, 657901268,
                System.identityHashCode(reportArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                -2073462488, 2073462490, (int) System.currentTimeMillis())))).getPublicRecordsList() != null) {
            int next = controlState + 77;
            controlCounter = next % 128;
            Object extraKey;
            if (next % 2 != 0) {
                // For an int, x << 43 equals x << 11, whose low five bits are always zero, so the
                // unsigned shift moves by zero and the seed is always 14471.
                int seed = 14471 >>> (ViewConfiguration.getWindowTouchSlop() << 43);
                char[] encoded = {};
                Object[] result = new Object[1];
                decodeString(seed, encoded, result);
                extraKey = result[0];
            } else {
                // For any touch slop below 256 the shift yields 0, so the seed is 8731.
                int seed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 8731;
                char[] encoded = {};
                Object[] result = new Object[1];
                decodeString(seed, encoded, result);
                extraKey = result[0];
            }
            openFullCreditReport.putExtra(((String) extraKey).intern(), position);
        }
        startActivity(openFullCreditReport);
        int after = controlState + 89;
        controlCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * dispatch ignores its last argument, but that argument still reads a string resource, so the
     * resource must be at least 6 chars long or substring throws.
     */
    private ArrayList<CreditRecordItem> loadRecordItems() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return (ArrayList<CreditRecordItem>) dispatch(new Object[]{this}, 1502270415, -1502270415,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017502).substring(4, 6)
                .codePointAt(1) + 1562114089);
    }

    /**
     * The static initializer calls this before its first decodeString, which uses decodeKey.
     */
    static void initDecodeKey() {
        decodeKey = -3116799012312484667L;
    }

    /**
     * Static entry used by the list's click listener; it updates controlState from controlCounter
     * + 57 and then delegates to onRecordClicked.
     */
    public static void dispatchItemClick(CreditPublicRecordsActivity creditPublicRecordsActivity, int position) {
        int zero = 2 % 2;
        int next = controlCounter + 57;
        controlState = next % 128;
        int parity = next % 2;
        creditPublicRecordsActivity.onRecordClicked(position);
        if (parity == 0) {
            int trap = 27 / 0;
        }
    }

    /**
     * Turns each entry of the report's public records list, in order, into a CreditRecordItem with
     * its classification, type and filed-date display strings plus one shared label. An empty list
     * gives an empty ArrayList; a null list throws NullPointerException.
     */
    private static Object buildRecordItems(Object[] args) {
        Context activity = (CreditPublicRecordsActivity) args[0];
        int zero = 2 % 2;
        Object[] reportArgs = new Object[1];
        FullCreditReport fullCreditReport = (FullCreditReport) FCRSingleton.dispatch(reportArgs, -657901263, 657901268,
                System.identityHashCode(reportArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                -2073462488, 2073462490, (int) System.currentTimeMillis())));
        ArrayList<CreditRecordItem> listItems = new ArrayList<>();
        Iterator<PublicRecordsList> records = fullCreditReport.getPublicRecordsList().iterator();
        int next = controlCounter + 55;
        controlState = next % 128;
        int parity = next % 2;
        while (records.hasNext()) {
            PublicRecordsList data = records.next();
            String category = data.getClassificationDisplay();
            String type = data.getTypeDisplay();
            String fileDate = data.getDateFiledDisplay();
            listItems.add(new CreditRecordItem(category, type, fileDate,
                    activity.getString(com.velberen.credittracker.R.string.public_record_item_label)));
        }
        return listItems;
    }

    // Builds a member name from keyBytes for the reflective lookup.
    private static String buildMemberName(byte offset, int length, byte start) {
        // The result holds 1 - 2 * length bytes, so length must be zero or negative. Each step
        // after the first adds the next source byte to a running value. With the all-zero
        // arguments used here, the loop stores one byte and returns before it reads source.
        int doubled = length * 2;
        int value = offset * 4 + 100;
        byte[] source = keyBytes;
        int position = start * 3 + 4;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // When source is null, the start position is folded into the running value and the walk
        // begins one byte later.
        if (source == null) {
            value += position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 turns each byte into a char whose high byte is
                // zero.
                return new String(result, 0);
            }
            byte nextByte = source[position];
            index++;
            value = nextByte + value;
            position++;
        }
    }

    /**
     * Erasure turns the cast into a no-op, so any Throwable, checked or not, propagates without
     * wrapping; callers write "throw sneakyThrow(...)" only to satisfy the compiler, since the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Counters and decodeKey are set before decodeString first runs, because decoding reads
        // decodeIncrement and decodeKey.
        decodeSeed = 215;
        decodeCounter = 0;
        decodeIncrement = 1;
        controlCounter = 0;
        controlState = 1;
        initDecodeKey();
        int seed = 8860 - ImageFormat.getBitsPerPixel(0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(seed, encoded, result);
        TAG = ((String) result[0]).intern();
        ViewConfiguration.getScrollBarSize();
        int next = controlState + 19;
        controlCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
