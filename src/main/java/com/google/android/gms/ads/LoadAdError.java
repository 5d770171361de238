/*
 * LoadAdError is an AdError that also carries a ResponseInfo, fixed at construction and read back
 * through ICustomTabsServiceStub(). a() starts from the parent's JSON and adds a "Response Info"
 * entry. That entry is either what the response info produces or, when there is none, a string
 * that c() rebuilds from the static char table. toString() renders the result of a() with
 * two-space indentation and turns JSON failures into a fixed message. c() uses $$f to name one of
 * the methods it loads, and it uses rethrow$ to pass on checked throwables.
 */
package com.google.android.gms.ads;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.lang.reflect.Method;

import runtime.IndexHolder;
import runtime.MethodLoader;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoadAdError extends AdError {
    /**
     * Delta table that $$f reads as successive increments. It is only read when a requested length
     * exceeds one.
     */
    private static final byte[] $$d = {};
    private static final int $$e = 57;
    private static int $10 = 0;
    private static int $11 = 1;
    private static int ICustomTabsCallbackStub = 0;
    private static int ICustomTabsCallback = 1;
    /**
     * Source characters for c(). Each one is first mapped through a loaded method, and then a
     * slice of the mapped copy is decoded.
     */
    private static char[] ArtificialStackFrames = {};
    /**
     * Response info passed to the constructor. It may be null, and in that case a() writes a
     * decoded placeholder string instead of its contents.
     */
    private final ResponseInfo CoroutineDebuggingKt;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.CoroutineDebuggingKt = responseInfo;
    }

    @Override
    public final JSONObject a() throws JSONException {
        int i = 2 % 2;
        int tick = ICustomTabsCallback + 107;
        ICustomTabsCallbackStub = tick % 128;
        if (tick % 2 != 0) {
            super.a();
            ICustomTabsServiceStub();
            ((Object) null).hashCode();
            throw null;
        }
        // Building on the parent's JSON keeps every key AdError already writes, and "Response
        // Info" is added on top of them.
        JSONObject json = super.a();
        ResponseInfo responseInfo = ICustomTabsServiceStub();
        if (responseInfo == null) {
            int tick2 = ICustomTabsCallback + 15;
            ICustomTabsCallbackStub = tick2 % 128;
            Object decoded;
            // Both branches make the identical c() call: mask {0,0,1,1}, no reversal. So the
            // counter parity only changes bookkeeping here, not the output.
            if (tick2 % 2 != 0) {
                Object[] out = new Object[1];
                c(new byte[]{0, 0, 1, 1}, false, new int[0], out);
                decoded = out[0];
            } else {
                Object[] out = new Object[1];
                c(new byte[]{0, 0, 1, 1}, false, new int[0], out);
                decoded = out[0];
            }
            // The decoded text comes back through out[0] as an Object and is cast to String before
            // interning.
            json.put("Response Info", ((String) decoded).intern());
            return json;
        }
        // Whatever the response info's own method returns is stored under the same key as the
        // placeholder, so readers see one key in either case.
        json.put("Response Info", responseInfo.CoroutineDebuggingKt());
        return json;
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        int tick = ICustomTabsCallbackStub + 71;
        ICustomTabsCallback = tick % 128;
        int parity = tick % 2;
        JSONObject json;
        // Any JSONException thrown while building or formatting is caught, so toString() never
        // propagates it to callers such as loggers.
        try {
            json = a();
            if (json instanceof JSONObject) {
                // Formatting goes through the instrumentation helper with an indent of 2, matching
                // the plain json.toString(2) path further down.
                return JSONObjectInstrumentation.toString(json, 2);
            }
        } catch (JSONException unused) {
            return "Error forming toString output.";
        }
        int tick2 = ICustomTabsCallback + 49;
        ICustomTabsCallbackStub = tick2 % 128;
        int parity2 = tick2 % 2;
        try {
            return json.toString(2);
        } catch (JSONException unused) {
            return "Error forming toString output.";
        }
    }

    // Decodes an obfuscated string from the shared char table into out[0].
    private static void c(byte[] mask, boolean useReverse, int[] ranges, Object[] out) {
        try {
            int i = 2 % 2;
            // The holder's index is the loop cursor in the decode loop. That loop never increments
            // it directly; it advances only through the loaded method invoked at the end of each
            // step, which receives the holder.
            IndexHolder indexHolder = new IndexHolder();
            // The four ranges entries are read as: start offset into the table, length of the
            // slice, subtraction amount, and rotation amount. The array must have at least four
            // entries.
            int offsetA = ranges[0];
            int offsetB = ranges[1];
            int offsetC = ranges[2];
            int offsetD = ranges[3];
            char[] sourceData = ArtificialStackFrames;
            // When the table exists, every char is replaced by what a loaded one-argument method
            // returns for it. MethodLoader.cached is tried first, and load is called only on a
            // miss.
            if (sourceData != null) {
                int sourceLen = sourceData.length;
                char[] mapped = new char[sourceLen];
                for (int idx = 0; idx < sourceLen; idx++) {
                    char encoded = sourceData[idx];
                    char tv;
                    try {
                        Object[] invokeArgs = {(int) encoded};
                        Object lookup = MethodLoader.cached(1596916003);
                        if (lookup == null) {
                            lookup = MethodLoader.load((ViewConfiguration.getDoubleTapTimeout() >> 16) + 40,
                                    118 - View.resolveSize(0, 0),
                                    (char) (31111 - TextUtils.lastIndexOf("", '0', 0)), -1142533773, false, "",
                                    new Class[]{int.class});
                        }
                        tv = (Character) ((Method) lookup).invoke(null, invokeArgs);
                    } catch (Throwable tEx) {
                        // Reflective invocation wraps the target's exception. Rethrowing the cause
                        // lets the original exception surface instead of the wrapper.
                        Throwable cause = tEx.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw tEx;
                    }
                    mapped[idx] = tv;
                }
                sourceData = mapped;
            }
            char[] repaired = new char[offsetB];
            // The slice starts at offsetA and is offsetB chars long; for example, offsetA=5 and
            // offsetB=3 copy indices 5, 6 and 7. Both bounds must fit inside the table.
            System.arraycopy(sourceData, offsetA, repaired, 0, offsetB);
            // Chained per-char step. Each output char comes from a loaded two-argument method
            // given the current char and the previous output char, and the first char uses '\0'. A
            // mask byte of 1 selects one method and any other value selects the second.
            if (mask != null) {
                char[] decoded = new char[offsetB];
                indexHolder.index = 0;
                char prevXor = '\0';
                while (indexHolder.index < offsetB) {
                    int tick = $11 + 17;
                    $10 = tick % 128;
                    Throwable failure;
                    step: {
                        // Both arms of the conditional perform the same test, so the counter's
                        // parity does not affect which method is chosen.
                        if (tick % 2 != 0 ? mask[indexHolder.index] == 1
                                : mask[indexHolder.index] == 1) {
                            int pos = indexHolder.index;
                            char baseVal = repaired[indexHolder.index];
                            char xorResult;
                            try {
                                Object[] xorArgs = new Object[2];
                                xorArgs[1] = (int) prevXor;
                                xorArgs[0] = (int) baseVal;
                                Object lookup = MethodLoader.cached(-1572799673);
                                if (lookup == null) {
                                    int lookupA = (android.os.Process.myTid() >> 22) + 36;
                                    int lookupB = ExpandableListView.getPackedPositionChild(0L) + 533;
                                    char lookupKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte selector = (byte) 0;
                                    byte selectorNext = (byte) selector;
                                    lookup = MethodLoader.load(lookupA, lookupB, lookupKey, 1183427351, false,
                                            $$f(selector, selectorNext, (byte) selectorNext),
                                            new Class[]{int.class, int.class});
                                }
                                xorResult = (Character) ((Method) lookup).invoke(null, xorArgs);
                            } catch (Throwable tEx) {
                                failure = tEx;
                                break step;
                            }
                            decoded[pos] = xorResult;
                            int tick2 = $11 + 89;
                            $10 = tick2 % 128;
                            if (tick2 % 2 != 0) {
                                int unused = 2 % 5;
                            }
                        } else {
                            int pos = indexHolder.index;
                            char baseVal = repaired[indexHolder.index];
                            char xorResult;
                            try {
                                Object[] xorArgs = new Object[2];
                                xorArgs[1] = (int) prevXor;
                                xorArgs[0] = (int) baseVal;
                                Object lookup = MethodLoader.cached(953205604);
                                if (lookup == null) {
                                    int lookupA = (ViewConfiguration.getScrollBarSize() >> 8) + 24;
                                    int lookupB = 345 - Color.green(0);
                                    char lookupKey = (char) (KeyEvent.normalizeMetaState(0) + 3705);
                                    byte selector = (byte) 0;
                                    byte selectorNext = (byte) (selector + 1);
                                    lookup = MethodLoader.load(lookupA, lookupB, lookupKey, -602303692, false,
                                            $$f(selector, selectorNext, (byte) (selectorNext - 1)),
                                            new Class[]{int.class, int.class});
                                }
                                xorResult = (Character) ((Method) lookup).invoke(null, xorArgs);
                            } catch (Throwable tEx) {
                                failure = tEx;
                                break step;
                            }
                            decoded[pos] = xorResult;
                        }
                        // The char just written becomes the partner of the next position, so a
                        // change at one index alters every char after it.
                        prevXor = decoded[indexHolder.index];
                        try {
                            Object[] copyArgs = {indexHolder, indexHolder};
                            Object lookup = MethodLoader.cached(-898039892);
                            if (lookup == null) {
                                lookup = MethodLoader.load(View.MeasureSpec.getSize(0) + 30,
                                        Color.blue(0) + 253, (char) (android.os.Process.myTid() >> 22), 783396860,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) lookup).invoke(null, copyArgs);
                        } catch (Throwable tEx) {
                            failure = tEx;
                            break step;
                        }
                        int tick3 = $11 + 9;
                        $10 = tick3 % 128;
                        int parity = tick3 % 2;
                        continue;
                    }
                    // Any of the three invocations in the step can leave the labeled block. The
                    // wrapped cause is unwrapped here, just as in the mapping loop.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                int tick4 = $10 + 7;
                $11 = tick4 % 128;
                int parity4 = tick4 % 2;
                repaired = decoded;
            }

            // Rotate the buffer left by offsetD positions.
            if (offsetD > 0) {
                char[] copy = new char[offsetB];
                System.arraycopy(repaired, 0, copy, 0, offsetB);
                // Example of the rotation: offsetB=5 and offsetD=2 give split=3. copy[0..1] moves
                // to positions 3..4 and copy[2..4] moves to 0..2, so "abcde" becomes "cdeab".
                // offsetD must not exceed offsetB.
                int split = offsetB - offsetD;
                System.arraycopy(copy, 0, repaired, split, offsetD);
                System.arraycopy(copy, offsetD, repaired, 0, split);
            }

            if (useReverse) {
                char[] reversed = new char[offsetB];
                indexHolder.index = 0;
                // Writes chars in reverse order into a new buffer; for example, "abc" becomes
                // "cba".
                while (indexHolder.index < offsetB) {
                    reversed[indexHolder.index] = repaired[offsetB - indexHolder.index - 1];
                    indexHolder.index++;
                }
                repaired = reversed;
            }

            if (offsetC > 0) {
                indexHolder.index = 0;
                while (indexHolder.index < offsetB) {
                    // Each char is lowered by ranges[2], which is the same value as offsetC. For
                    // example, with offsetC=3, 'd' becomes 'a'.
                    repaired[indexHolder.index] = (char) (repaired[indexHolder.index] - ranges[2]);
                    indexHolder.index++;
                }
            }

            // c() is void, so the finished string is handed back through the caller's one-slot
            // array.
            out[0] = new String(repaired);
        } catch (Throwable undeclared) {
            // Checked throwables from reflection leave through rethrow$ without being declared on
            // c().
            throw rethrow$(undeclared);
        }
    }

    /**
     * Accessor for the stored response info. a() calls it instead of reading the field directly.
     */
    public final ResponseInfo ICustomTabsServiceStub() {
        int i = 2 % 2;
        int tick = ICustomTabsCallback + 97;
        ICustomTabsCallbackStub = tick % 128;
        int parity = tick % 2;
        ResponseInfo responseInfo = CoroutineDebuggingKt;
        if (parity != 0) {
            int crash = 1 / 0;
        }
        return responseInfo;
    }

    // Builds a short name from the delta table $$d.
    private static String $$f(byte offsetSeed, byte valueSeed, int lengthSeed) {
        // Every call site passes seeds that make length 1. In that case the loop writes the first
        // byte and returns before reading $$d. For example, seeds (0,0,0) give value 106 and
        // length 1.
        int value = 106 - valueSeed;
        int srcIndex = 3 - offsetSeed * 4;
        int length = 1 - lengthSeed * 4;
        byte[] source = $$d;
        byte[] dst = new byte[length];
        int outIndex;
        // $$d is a non-null final array, so only the else branch runs, and srcIndex stays at 3.
        if (source == null) {
            outIndex = 0;
            value = srcIndex + value;
        } else {
            outIndex = 0;
        }
        while (true) {
            int nextIdx = outIndex + 1;
            dst[outIndex] = (byte) value;
            srcIndex++;
            if (nextIdx == length) {
                // The hibyte constructor is given 0, so each byte becomes a char whose high byte
                // is zero.
                return new String(dst, 0);
            }
            byte delta = source[srcIndex];
            outIndex = nextIdx;
            // For longer names, each further byte is the previous one plus the next delta from the
            // table.
            value += delta;
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write "throw rethrow$(x)" so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
