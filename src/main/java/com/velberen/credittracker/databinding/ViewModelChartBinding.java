/*
 * Exposes a ChartView root and its LineChart child to callers. bind looks the chart up by a fixed
 * id; if it is found, the root and the chart are wrapped in a new binding, otherwise bind builds a
 * message from decode's output plus the resource name of that id and throws NullPointerException.
 * decode builds a string one input char at a time, using methods it fetches from
 * MediaBrowserCompat by numeric key and calls through reflection; lookupName makes the name
 * strings for those lookups from stringData. Every method rewrites the static counters flagA,
 * flagB, stepCounter and nextStep, which all instances share with no locking.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.ChartView;
import com.github.mikephil.charting.charts.LineChart;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

public final class ViewModelChartBinding implements ViewBinding {
    /**
     * Bytes that lookupName adds to a running value, one step per output byte, starting at an
     * index worked out from its arguments.
     */
    private static final byte[] stringData = {};
    private static final int stringKey;
    /**
     * decode updates stepCounter and nextStep as the other one plus a constant, modulo 128, so
     * both stay in 0..127.
     */
    private static int stepCounter;
    private static int nextStep;
    /**
     * getRoot, getChartView and bind update flagA and flagB the same way, each from the other plus
     * a constant, modulo 128.
     */
    private static int flagA;
    private static int flagB;
    /**
     * These three keys are each XORed with one 64-bit constant inside decode's output step, and
     * the results are mixed into every output char.
     */
    private static long decodeKey;
    private static int decodeIntKey;
    private static char decodeCharKey;
    /**
     * Root view, the same object that was passed to bind after being cast to ChartView.
     */
    private final ChartView chartView;
    public final LineChart lineChart;

    static {
        stringKey = 74;
        stepCounter = 0;
        nextStep = 1;
        flagA = 0;
        flagB = 1;
        decodeKey = -2211835783358727520L;
        decodeIntKey = -412632416;
        decodeCharKey = '\u3a25';
    }

    /**
     * Hands back the root field by way of getChartView. With flagA at 0, counter is 93, so flagB
     * becomes 93.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int zero = 2 % 2;
        int counter = flagA + 93;
        flagB = counter % 128;
        int parity = counter % 2;
        ChartView root = getChartView();
        if (parity == 0) {
            int trap = 87 / 0;
        }
        return root;
    }

    /**
     * Private, so bind is the only way to create an instance, and it does so only after the chart
     * child is found.
     */
    private ViewModelChartBinding(ChartView chartView, LineChart lineChart) {
        this.chartView = chartView;
        this.lineChart = lineChart;
    }

    /**
     * Returns the root field unchanged; the counter steps around it do not touch the result.
     */
    private ChartView getChartView() {
        int zero = 2 % 2;
        int counter = flagA + 59;
        flagB = counter % 128;
        int parity = counter % 2;
        ChartView root = this.chartView;
        if (parity == 0) {
            int trap = 80 / 0;
        }
        return root;
    }

    /**
     * The view must be a ChartView that has the chart as a descendant; a view of another type
     * makes the cast below throw ClassCastException.
     */
    public static ViewModelChartBinding bind(View view) {
        int zero = 2 % 2;
        int counter = flagB + 125;
        flagA = counter % 128;
        int parity = counter % 2;
        int id = R.id.onNewIntent;
        // The same literal id is passed to getResourceName further down, so the error message
        // names the view that was looked up here.
        LineChart lineChart = (LineChart) ViewBindings.findChildViewById(view, 2131362197);
        if (lineChart != null) {
            // The root is cast only after the child lookup succeeds, so a missing chart shows up
            // as the NullPointerException below rather than as a cast failure.
            ChartView chartView = (ChartView) view;
            ViewModelChartBinding binding = new ViewModelChartBinding(chartView, lineChart);
            // Example: with flagB at 1, the first step gives flagA 126, and this step then gives
            // 141, so flagB becomes 13.
            int nextCounter = flagA + 15;
            flagB = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return binding;
        }
        // getResourceName throws Resources.NotFoundException if the id has no entry, and in that
        // case the NullPointerException is never reached.
        String resourceName = view.getResources().getResourceName(2131362197);
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so shift is -16777216 -
        // 2062511991 = -2079289207.
        int shift = Color.rgb(0, 0, 0) - 2062511991;
        char[] data = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // The mask is 7740 minus the sign of the maximum volume, so a positive maximum gives 7739.
        char mask = (char) (7740 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        char[] table = {};
        char[] keys = {};
        Object[] result = new Object[1];
        // decode returns nothing; it writes its string into result[0], and the next line reads it
        // back from there.
        decode(shift, data, mask, table, keys, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        // The thrown exception carries the decoded prefix followed by the resource name of the
        // missing view.
        throw new NullPointerException(message);
    }

    // Decodes the obfuscated input characters and stores the resulting string in out[0].
    private static void decode(int shift, char[] input, char mask, char[] table, char[] keys, Object[] out) {
        // The whole body runs inside one try, and rethrow passes on any Throwable unchanged
        // without a throws clause.
        try {
            int zero = 2 % 2;
            // parcel holds the loop position in CoroutineDebuggingKt and is passed to every
            // reflective call, so those calls can read and change that state.
            ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
            int keysLength = keys.length;
            // The loop works on copies, so the caller's keys and table arrays stay unchanged while
            // the copies are edited.
            char[] keyCopy = new char[keysLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keys, 0, keyCopy, 0, keysLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The first key char is XORed with mask and the third table char is raised by shift
            // before the loop begins.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            parcel.CoroutineDebuggingKt = 0;
            // One pass per input char; the position advances only after all three reflective calls
            // succeed.
            while (parcel.CoroutineDebuggingKt < length) {
                int counter = nextStep + 7;
                stepCounter = counter % 128;
                int parity = counter % 2;
                Throwable error;
                // Any failure breaks out of this labeled block to the unwrap code that follows it;
                // a successful pass ends in continue and never reaches that code.
                failure: {
                    int first;
                    int second;
                    try {
                        Object[] args = {parcel};
                        // A cached Method is fetched by key, and a null result means it has to be
                        // resolved first through the longer overload, which takes the parameter
                        // types.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                        if (method == null) {
                            int nameLength = 16 - TextUtils.getOffsetAfter("", 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2246,
                                    (char) (59293 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 937076039, false,
                                    "", new Class[]{Object.class});
                        }
                        // The unboxed result is used as an index into tableCopy, so it has to fall
                        // inside that array's bounds.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] nextArgs = {parcel};
                        Object nextMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                        if (nextMethod == null) {
                            int nameLength = (ViewConfiguration.getEdgeSlop() >> 16) + 15;
                            int start = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 597;
                            char key = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54782);
                            byte low = (byte) 0;
                            byte same = (byte) low;
                            nextMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, start, key, 2052617870, false,
                                    lookupName(low, same, (byte) same), new Class[]{Object.class});
                        }
                        // The second result indexes keyCopy and tableCopy, and those entries are
                        // overwritten at the end of the pass.
                        second = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    // The key index cycles modulo 4; for example, position 6 reads keyCopy[2].
                    int product = keyCopy[parcel.CoroutineDebuggingKt % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = product;
                        args[0] = parcel;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                        if (method == null) {
                            int nameLength = 19 - TextUtils.indexOf("", "", 0);
                            int start = 800 - android.os.Process.getGidForName("");
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char key = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            byte low = (byte) 0;
                            byte high = (byte) (low + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, start, key, -1676170234, false,
                                    lookupName(low, high, (byte) (high - 1)), new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    int secondProduct = keyCopy[second] * 32718;
                    char secondTableChar = tableCopy[first];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableChar;
                        args[0] = secondProduct;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                        if (method == null) {
                            int nameLength = 43 - View.MeasureSpec.getSize(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int start = 1260 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 16855);
                            byte high = (byte) stringData[2];
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, start, key, 1857473474, false,
                                    lookupName((byte) 0, high, (byte) (high - 2)), new Class[]{int.class, int.class});
                        }
                        // The returned Character becomes the new tableCopy[second].
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    tableCopy[second] = mixed;
                    // The shown code never assigns parcel.ArtificialStackFrames; it is read here
                    // only after the reflective calls that received parcel.
                    keyCopy[second] = parcel.ArtificialStackFrames;
                    int position = parcel.CoroutineDebuggingKt;
                    char inputChar = input[parcel.CoroutineDebuggingKt];
                    // The updated key char, the input char and the three masked static keys are
                    // XORed together, and the cast to char keeps the low 16 bits.
                    output[position] = (char) (int) (keyCopy[second] ^ inputChar ^ (decodeKey ^ 0xe14dfb12e767baa0L)
                            ^ (int) (decodeIntKey ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (decodeCharKey ^ 0xe14dfb12e767baa0L));
                    parcel.CoroutineDebuggingKt++;
                    continue;
                }
                // Method.invoke wraps exceptions raised by its target in
                // InvocationTargetException, so the cause is thrown when there is one, and
                // otherwise the wrapper itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The string is built only after every char has gone through the loop.
            String text = new String(output);
            int counter = stepCounter + 27;
            nextStep = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // out[0] is this method's only output, and it is set only when decoding finishes.
            out[0] = text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflection lookup name from the bytes in stringData.
    private static String lookupName(short indexSeed, int valueSeed, int countSeed) {
        // With all seeds at 0, index is 4, count is 0, value is 67 and the array holds one byte,
        // so the loop writes value once and returns before reading any data.
        int index = 4 - indexSeed * 2;
        int count = countSeed * 4;
        int value = valueSeed + 67;
        byte[] data = stringData;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (data == null) {
            index++;
            value += last;
            position = 0;
        } else {
            position = 0;
        }
        // Each output byte is the running total so far: write value, stop once position reaches
        // last, otherwise add the next data byte.
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // This deprecated constructor uses 0 as the high byte, so each byte becomes a char
                // from 0 to 255.
                return new String(bytes, 0);
            }
            byte step = data[index];
            index++;
            value += step;
            position = next;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original Throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
