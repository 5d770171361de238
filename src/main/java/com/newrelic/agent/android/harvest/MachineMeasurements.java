/*
 * Keeps a per-instance MetricStore of Metric objects and turns it into a JSON array for
 * harvesting. Each element of that array pairs a tag map, holding the metric name and its scope,
 * with the metric's own JSON. The key under which the name is stored is not a literal: asJsonArray
 * obtains it from decryptString. decryptString derives round keys from seedWords through
 * reflectively resolved methods, runs paired 32-bit halves through sixteen rounds, and writes the
 * resulting characters to an out-parameter. Most methods also advance static counters kept modulo
 * 128 that every instance shares.
 */
package com.newrelic.agent.android.harvest;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.newrelic.agent.android.harvest.type.HarvestableArray;
import com.newrelic.agent.android.metric.Metric;
import com.newrelic.agent.android.metric.MetricStore;
import com.newrelic.com.google.gson.Gson;
import com.newrelic.com.google.gson.JsonArray;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

/**
 * Extends HarvestableArray, so asJsonArray supplies the harvest form; the store is per instance
 * while all counter fields are static.
 */
public class MachineMeasurements extends HarvestableArray {
    /**
     * Read by decodeName as successive deltas, each added to the running character value.
     */
    private static final byte[] scrambleTable;
    /**
     * Its low bits feed the first decodeName argument: 151 & 0xe is 6 and 151 & 1 is 1 at the call
     * sites below.
     */
    private static final int nameSeed;
    /**
     * decodeCycle and decodeCycleStep are advanced only inside decryptString, each time by adding
     * a constant and reducing modulo 128.
     */
    private static int decodeCycle;
    private static int decodeCycleStep;
    /**
     * metricCycle and metricCycleStep are advanced by the metric methods, always reduced modulo
     * 128; starting from 1, addMetric(String, double) sets metricCycle to 1 + 93 = 94.
     */
    private static int metricCycle;
    private static int metricCycleStep;
    /**
     * Each word is passed through a reflectively resolved int-to-int method before use as a round
     * key; the cipher loop reads key indices 0 through 17, so it relies on at least eighteen
     * words.
     */
    private static int[] seedWords;

    static {
        scrambleTable = new byte[] {};
        nameSeed = 151;
        decodeCycle = 0;
        decodeCycleStep = 1;
        metricCycle = 0;
        metricCycleStep = 1;
        seedWords = new int[] {};
    }

    /**
     * getMetrics hands out this same store object, so callers that change it change what
     * asJsonArray serialises.
     */
    protected final MetricStore metrics;

    public MachineMeasurements() {
        super();
        // Starts every instance with an empty store, so isEmpty is true until a metric is added.
        metrics = new MetricStore();
    }

    /**
     * Wraps a single value in a new Metric with one sample and stores it through
     * addMetric(Metric), so there is only one path into the store.
     */
    public void addMetric(String name, double value) {
        int unused = 2 % 2;
        final Metric m = new Metric(name);
        m.sample(value);
        addMetric(m);
        int step = metricCycleStep + 93;
        metricCycle = step % 128;
        int parity = step % 2;
    }

    public void addMetric(Metric metric) {
        int unused = 2 % 2;
        // With metricCycle at 94 this gives 209, so metricCycleStep becomes 81.
        int step = metricCycle + 115;
        metricCycleStep = step % 128;
        int parity = step % 2;
        // Stores the metric; how a second metric with the same name is merged is up to
        // MetricStore.
        metrics.add(metric);
        if (parity == 0) {
            throw null;
        }
        int nextStep = metricCycle + 125;
        metricCycleStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void clear() {
        int unused = 2 % 2;
        int step = metricCycle + 117;
        metricCycleStep = step % 128;
        int parity = step % 2;
        // Empties the shared store in place, so anyone holding the object from getMetrics sees it
        // emptied too.
        metrics.clear();
        if (parity == 0) {
            throw null;
        }
    }

    public boolean isEmpty() {
        int unused = 2 % 2;
        int step = metricCycle + 49;
        metricCycleStep = step % 128;
        int parity = step % 2;
        // Read before the second counter update, so the result reflects the store at call time.
        boolean empty = metrics.isEmpty();
        int nextStep = metricCycle + 97;
        metricCycleStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return empty;
    }

    public MetricStore getMetrics() {
        int unused = 2 % 2;
        // Both updates start from this one read, so metricCycle ends at current + 111 modulo 128;
        // from 1 it ends at 112.
        int current = metricCycleStep;
        int step = current + 89;
        metricCycle = step % 128;
        int parity = step % 2;
        MetricStore metrics = this.metrics;
        int nextStep = current + 111;
        metricCycle = nextStep % 128;
        int nextParity = nextStep % 2;
        return metrics;
    }

    @Override
    public JsonArray asJsonArray() {
        int unused = 2 % 2;
        // An empty store yields an empty array; otherwise each element is a two-item array of tag
        // object then metric JSON.
        JsonArray jsonArray = new JsonArray();
        Iterator<Metric> iterator = metrics.getAll().iterator();
        int step = metricCycleStep + 71;
        metricCycle = step % 128;
        int parity = step % 2;
        while (iterator.hasNext()) {
            Metric metric = iterator.next();
            JsonArray id = new JsonArray();
            AbstractMap<String, Object> tag = new HashMap<>();
            double quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // A zero input converts to zero degrees, so the sign term is 0 and the key keeps four
            // characters.
            int keyLength = 4 - (quartDegrees > 0.0 ? 1 : quartDegrees == 0.0 ? 0 : -1);
            // Each int carries two 16-bit characters; decryptString processes these two ints as
            // one block.
            int[] packedKey = {258223197, 38042783};
            // Single-slot array used as an out-parameter that decryptString fills with the decoded
            // String.
            Object[] decoded = new Object[1];
            decryptString(keyLength, packedKey, decoded);
            // The interned decoded key maps to the metric name; the map is a HashMap, so a null
            // name or scope is still accepted as a value.
            tag.put(((String) decoded[0]).intern(), metric.getName());
            tag.put("scope", metric.getStringScope());
            // A fresh Gson serialises the map as a string-keyed object, so the tag becomes a JSON
            // object rather than a nested array.
            id.add(new Gson().toJsonTree(tag, GSON_STRING_MAP_TYPE));
            id.add(metric.asJsonObject());
            jsonArray.add(id);
        }
        return jsonArray;
    }

    /**
     * Output is the first length characters of the decoded text; packedKey is read two ints per
     * block, so its length is expected to be even. Failures from reflective calls are unwrapped to
     * their cause and rethrown without a checked declaration.
     */
    private static void decryptString(int length, int[] packedKey, Object[] output) {
        try {
            int unused = 2 % 2;
            ICustomTabsServiceStub cipher = new ICustomTabsServiceStub();
            final char[] keyChars = new char[4];
            final char[] outChars = new char[packedKey.length * 2];
            int[] seeds = seedWords;
            Throwable failure;
            // Any break out of this label skips the output and lands on the failure handling at
            // the end.
            prepare: {
                // Transform each seed word with the method looked up at runtime.
                if (seeds != null) {
                    int step = decodeCycleStep + 79;
                    decodeCycle = step % 128;
                    int count;
                    int[] mapped;
                    if (step % 2 != 0) {
                        count = seeds.length;
                        mapped = new int[count];
                    } else {
                        count = seeds.length;
                        mapped = new int[count];
                    }
                    for (int i = 0; i < count; i++) {
                        int seed = seeds[i];
                        int value;
                        try {
                            Object[] args = {seed};
                            // Looks up a cached Method by id; only when that returns null is it
                            // resolved by the long form, with a decodeName result as its name and
                            // one int parameter.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int first = 14 - TextUtils.indexOf("", '0');
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int second = 598 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                char c = (char) (54782 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte base = (byte) (nameSeed & 0xe);
                                byte offset = (byte) -1;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, c, 1512481468, false,
                                        decodeName(base, offset, (byte) (offset + 1)), new Class[]{int.class});
                            }
                            // The method is static, so the receiver is null; its Integer result is
                            // unboxed, which would fail on a null return.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Records the failure and leaves the whole preparation, so no partial
                            // key is used.
                            failure = e;
                            break prepare;
                        }
                        mapped[i] = value;
                    }
                    seeds = mapped;
                }
                // The derived key array has the same length as seedWords, since each mapping pass
                // keeps the count.
                int keyLength = seeds.length;
                int[] prepared = new int[keyLength];
                int[] source = seedWords;
                if (source != null) {
                    int count = source.length;
                    int[] mapped = new int[count];
                    int i = 0;
                    while (i < count) {
                        int step = decodeCycleStep + 37;
                        decodeCycle = step % 128;
                        int parity = step % 2;
                        int seed = source[i];
                        int value;
                        try {
                            Object[] args = {seed};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 15;
                                int second = 596 - ExpandableListView.getPackedPositionChild(0L);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char c = (char) (54783
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                byte base = (byte) (nameSeed & 0xe);
                                byte offset = (byte) -1;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, c, 1512481468, false,
                                        decodeName(base, offset, (byte) (offset + 1)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break prepare;
                        }
                        mapped[i] = value;
                        i++;
                        int nextStep = decodeCycle + 103;
                        decodeCycleStep = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    source = mapped;
                }
                // Copies the second pass's mapped words into the key array used by the rounds.
                System.arraycopy(source, 0, prepared, 0, keyLength);
                // The block index lives on the cipher object, which the reflected calls receive as
                // an argument.
                cipher.ICustomTabsCallback = 0;
                blocks: while (true) {
                    if (cipher.ICustomTabsCallback < packedKey.length) {
                        int step = decodeCycle + 11;
                        decodeCycleStep = step % 128;
                        int parity = step % 2;
                        // Splits two ints into four 16-bit chars; the casts keep only the low 16
                        // bits, so sign bits from the shift are dropped.
                        keyChars[0] = (char) (packedKey[cipher.ICustomTabsCallback] >> 16);
                        keyChars[1] = (char) packedKey[cipher.ICustomTabsCallback];
                        keyChars[2] = (char) (packedKey[cipher.ICustomTabsCallback + 1] >> 16);
                        keyChars[3] = (char) packedKey[cipher.ICustomTabsCallback + 1];
                        // Rebuilds the left and right halves; for example 0x00010002 splits into
                        // chars 1 and 2, and (1 << 16) + 2 gives 0x00010002 again.
                        cipher.ArtificialStackFrames = (keyChars[0] << 16) + keyChars[1];
                        cipher.a = (keyChars[2] << 16) + keyChars[3];
                        ICustomTabsServiceStub.ICustomTabsCallback(prepared);
                        // Sixteen Feistel-style rounds: the left half is mixed with key word i,
                        // passed through a function, combined with the right half by a reflected
                        // call, then the halves swap.
                        for (int i = 0; i < 16; i++) {
                            cipher.ArtificialStackFrames ^= prepared[i];
                            int passResult = ICustomTabsServiceStub.ICustomTabsCallback(cipher.ArtificialStackFrames);
                            int roundResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = passResult;
                                args[0] = cipher;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method == null) {
                                    int first = (android.os.Process.myTid() >> 22) + 29;
                                    int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1754;
                                    char c = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                    byte base = (byte) (nameSeed & 1);
                                    byte offset = (byte) -base;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, c, 240249545, false,
                                            decodeName(base, offset, (byte) (offset + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                // The reflected round call gets the cipher object three times plus
                                // the function result and returns the new right half.
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            cipher.ArtificialStackFrames = cipher.a;
                            cipher.a = roundResult;
                        }
                        // Undo the last swap, then mix in the final key words.
                        int tempKey = cipher.ArtificialStackFrames;
                        cipher.ArtificialStackFrames = cipher.a;
                        cipher.a = tempKey;
                        // Key word 16 goes into the right half and 17 into the left, after the
                        // halves are swapped back.
                        cipher.a ^= prepared[16];
                        cipher.ArtificialStackFrames ^= prepared[17];
                        int lo = cipher.ArtificialStackFrames;
                        int hi = cipher.a;
                        // Unsigned shifts split each half into its high and low 16-bit characters
                        // for output.
                        keyChars[0] = (char) (cipher.ArtificialStackFrames >>> 16);
                        keyChars[1] = (char) cipher.ArtificialStackFrames;
                        keyChars[2] = (char) (cipher.a >>> 16);
                        keyChars[3] = (char) cipher.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(prepared);
                        // The index counts ints, so the block at int index k fills chars 2k to 2k
                        // + 3; index 0 writes chars 0 to 3 of a four-char buffer.
                        outChars[cipher.ICustomTabsCallback * 2] = keyChars[0];
                        outChars[cipher.ICustomTabsCallback * 2 + 1] = keyChars[1];
                        outChars[cipher.ICustomTabsCallback * 2 + 2] = keyChars[2];
                        outChars[cipher.ICustomTabsCallback * 2 + 3] = keyChars[3];
                        try {
                            Object[] args = {cipher, cipher};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 23;
                                int second = 914 - (ViewConfiguration.getScrollBarSize() >> 8);
                                char c = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 51742);
                                byte base = (byte) 0;
                                byte offset = (byte) (base - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, c, 1629930826, false,
                                        decodeName(base, offset, (byte) (offset + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Restarts the block loop with whatever state the call left on the
                            // cipher object; the loop ends once the index reaches
                            // packedKey.length.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Keeps only the requested prefix; asJsonArray asks for four chars from two
                    // ints, which is the whole buffer.
                    output[0] = new String(outChars, 0, length);
                    return;
                }
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause, when present, is the error actually raised.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets any Throwable, checked ones included, leave this method, which declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds bytes as a running sum starting at 116 - tag, adding table[sourceOffset] for each
     * later byte. The result holds 1 - length * 4 bytes, so each call site, passing length 0, gets
     * one byte and returns before the table is read.
     */
    private static String decodeName(byte tag, short offset, short length) {
        int currentChar = 116 - tag;
        int count = length * 4;
        int sourceOffset = offset + 4;
        byte[] table = scrambleTable;
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int index;
        // Only when the table is absent is the start offset folded into the first value.
        if (table == null) {
            currentChar += sourceOffset;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) currentChar;
            sourceOffset++;
            int nextIndex = index + 1;
            if (index == last) {
                // The hibyte constructor maps each byte to a char in 0-255 with a zero high byte.
                return new String(result, 0);
            }
            currentChar = table[sourceOffset] + currentChar;
            index = nextIndex;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
