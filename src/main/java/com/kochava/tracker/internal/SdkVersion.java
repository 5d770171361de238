/*
 * Reports the tracker's own version and build date, optionally followed by the name, version and
 * build date of a wrapper layer set through the setters. The wrapper values are three nullable
 * fields on one instance, guarded by the instance lock on every public method, and reset clears
 * them together. getVersion and getWrapperModuleDetails treat the wrapper as present only when
 * both name and version are non-null, while the build date is optional. A static decoding routine,
 * driven by reflectively obtained methods and shared static counters, produces the separator
 * placed between wrapper name and version.
 */
package com.kochava.tracker.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.kochava.core.module.internal.ModuleDetails;
import com.kochava.core.module.internal.ModuleDetailsApi;
import com.kochava.core.util.internal.TimeUtil;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Date;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

/**
 * Instances come only from build, since the constructor is private; the wrapper state is per
 * instance while the decoding counters are static and shared.
 */
public final class SdkVersion
        implements SdkVersionApi
{
    /**
     * The "major.minor.patch" version reported in the version string.
     */
    private static final String sdkVersion = "5.6.0";

    /**
     * The SDK build date in epoch milliseconds.
     */
    private static final long sdkBuildDateEpochMillis = 1720628227279L;

    /**
     * Wrapper fields start null, meaning no wrapper is registered; they are set independently, so
     * any mix of null and non-null values can occur.
     */
    private String wrapperName = null;
    private String wrapperVersion = null;
    private String wrapperBuildDate = null;

    private SdkVersion() {}

    /**
     * Creates a fresh instance with no wrapper set and advances the static counter sequenceIndex;
     * the modulo keeps it in 0 to 127, so a seed of 1 gives 126.
     */
    public static SdkVersionApi build()
    {
        SdkVersion version = new SdkVersion();
        sequenceIndex = (sequenceSeed + 125) % 128;
        return version;
    }

    @Override
    public synchronized String getBuildDate()
    {
        // The date is formatted on each call rather than cached; when a wrapper build date W is
        // set, the result is the SDK date followed by " (W)".
        final String sdkBuildDateIso8601 = TimeUtil.formatDateIso8601(new Date(sdkBuildDateEpochMillis));
        if (wrapperBuildDate != null) {
            return sdkBuildDateIso8601 + " (" + wrapperBuildDate + ")";
        }
        return sdkBuildDateIso8601;
    }

    @Override
    public synchronized String getVersion()
    {
        // Both name and version must be set; a name alone or a version alone falls back to the
        // bare SDK string.
        if (wrapperName != null && wrapperVersion != null)
        {
            Object[] decoded = new Object[1];
            // Decodes the separator into decoded[0]; the length argument must not exceed twice the
            // number of words, so two words give at most four characters.
            decodeWords(-TextUtils.indexOf("", '0', 0, 0), new int[] {-1698486465, 1858707863}, decoded);
            // With name N and version V the result is "AndroidTracker 5.6.0 (N", then the
            // separator, then "V)"; intern returns the canonical copy of the decoded separator.
            return "AndroidTracker " +
                    sdkVersion +
                    " (" +
                    wrapperName +
                    ((String) decoded[0]).intern() +
                    wrapperVersion +
                    ")";
        }
        return "AndroidTracker " + sdkVersion;
    }

    @Override
    public synchronized String getWrapperBuildDate()
    {
        return wrapperBuildDate;
    }

    @Override
    public synchronized ModuleDetailsApi getWrapperModuleDetails()
    {
        // A missing name or version yields an invalid details object rather than null, so callers
        // need no null check.
        if (wrapperName == null || wrapperVersion == null) {
            return ModuleDetails.buildInvalid();
        }
        // A null wrapper build date is passed as an empty string, and the three lists are empty
        // and immutable.
        return ModuleDetails.build(wrapperName,
                wrapperVersion,
                (wrapperBuildDate != null ? wrapperBuildDate : ""),
                Collections.<String>emptyList(),
                Collections.<String>emptyList(),
                Collections.<String>emptyList());
    }

    @Override
    public synchronized String getWrapperName()
    {
        return wrapperName;
    }

    @Override
    public synchronized String getWrapperVersion()
    {
        return wrapperVersion;
    }

    @Override
    public synchronized void reset()
    {
        // Clearing all three together returns the instance to its state right after build.
        wrapperName = null;
        wrapperVersion = null;
        wrapperBuildDate = null;
    }

    @Override
    public synchronized void setWrapperBuildDate(final String wrapperBuildDate)
    {
        this.wrapperBuildDate = wrapperBuildDate;
    }

    /**
     * Values are stored as given, null included; setting the name or version to null drops the
     * wrapper from getVersion and the module details.
     */
    @Override
    public synchronized void setWrapperName(final String wrapperName)
    {
        this.wrapperName = wrapperName;
    }

    @Override
    public synchronized void setWrapperVersion(final String wrapperVersion)
    {
        this.wrapperVersion = wrapperVersion;
    }

    /**
     * Decodes pairs of words into a string of the given length using reflectively resolved transforms
     * and stores the result in out[0].
     */
    private static void decodeWords(int length, int[] words, Object[] out) {
        try {
            // stub holds the working state: the block position in ICustomTabsCallback and the two
            // 32-bit halves in ArtificialStackFrames and a, and it is passed to the reflective
            // calls so they work on the same state.
            ICustomTabsServiceStub stub = new ICustomTabsServiceStub();
            char[] block = new char[4];
            // Each word pair yields four 16-bit characters, so chars holds two per input word.
            char[] chars = new char[words.length * 2];
            int[] sizing = encodedWords;
            Throwable failure;
            decode: {
                // This first pass maps elements of encodedWords through a reflectively obtained
                // int-to-int method; the parity of counter picks whether the pass starts at
                // element 0 or 1.
                if (sizing != null) {
                    int counter = sequenceA + 5;
                    sequenceB = counter % 128;
                    int[] transformed = new int[sizing.length];
                    for (int index = counter % 2 == 0 ? 1 : 0; index < sizing.length; index++) {
                        sequenceB = (sequenceA + 17) % 128;
                        int value;
                        try {
                            // The method is looked up by a key first; only when that lookup
                            // returns null is it built from the computed arguments and a parameter
                            // list of one int.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 15,
                                        Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 596,
                                        (char) (54783 - Long.compare(SystemClock.uptimeMillis(), 0L)),
                                        1512481468, false, buildDecodedString(0, (byte) 0, (short) 0),
                                        new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, new Object[]{sizing[index]});
                        } catch (Throwable e) {
                            // Any failure, including one thrown inside the invoked method, leaves
                            // the labeled block and is rethrown below.
                            failure = e;
                            break decode;
                        }
                        transformed[index] = value;
                    }
                    sizing = transformed;
                }
                // keys takes its length from the first pass but its contents from the second pass
                // over the same source array.
                int[] keys = new int[sizing.length];
                int[] source = encodedWords;
                if (source != null) {
                    int counter = sequenceB + 41;
                    sequenceA = counter % 128;
                    int[] transformed = new int[source.length];
                    for (int index = counter % 2 != 0 ? 1 : 0; index < source.length; index++) {
                        sequenceA = (sequenceB + 39) % 128;
                        int value;
                        try {
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        16 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L),
                                        View.combineMeasuredStates(0, 0) + 597,
                                        (char) (54782 - Color.argb(0, 0, 0, 0)),
                                        1512481468, false, buildDecodedString(0, (byte) 0, (short) 0),
                                        new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, new Object[]{source[index]});
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        transformed[index] = value;
                    }
                    source = transformed;
                }
                // keys.length comes from sizing, so source must have at least that many elements
                // or the copy throws.
                System.arraycopy(source, 0, keys, 0, keys.length);
                stub.ICustomTabsCallback = 0;
                while (stub.ICustomTabsCallback < words.length) {
                    sequenceA = (sequenceB + 33) % 128;
                    // Each pair of 32-bit words is split into high and low 16-bit characters and
                    // rejoined into two 32-bit halves; a word 0x00410042 gives characters 0x0041
                    // and 0x0042.
                    block[0] = (char) (words[stub.ICustomTabsCallback] >> 16);
                    block[1] = (char) words[stub.ICustomTabsCallback];
                    block[2] = (char) (words[stub.ICustomTabsCallback + 1] >> 16);
                    block[3] = (char) words[stub.ICustomTabsCallback + 1];
                    stub.ArtificialStackFrames = (block[0] << 16) + block[1];
                    stub.a = (block[2] << 16) + block[3];
                    ICustomTabsServiceStub.ICustomTabsCallback(keys);
                    int round = 0;
                    // Each round XORs the left half with its round key, passes it through
                    // ICustomTabsServiceStub.ICustomTabsCallback and a reflective call, then
                    // shifts: the old right half becomes the left and the call's result becomes
                    // the right.
                    while (round < 16) {
                        int counter = sequenceB + 7;
                        sequenceA = counter % 128;
                        stub.ArtificialStackFrames ^= keys[round];
                        int mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames);
                        int result;
                        try {
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        77 - AndroidCharacter.getMirror('0'),
                                        1754 - ExpandableListView.getPackedPositionGroup(0L),
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                        240249545, false, buildDecodedString(0, (byte) 5, (short) 0),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            result = (Integer) ((Method) method).invoke(null, new Object[]{stub, mixed, stub, stub});
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        stub.ArtificialStackFrames = stub.a;
                        stub.a = result;
                        // an odd counter ends the rounds after this one
                        round += counter % 2 != 0 ? 108 : 1;
                    }
                    // After the rounds the halves are swapped back and XORed with keys[16] and
                    // keys[17], so keys needs at least 18 entries.
                    int swap = stub.ArtificialStackFrames;
                    stub.ArtificialStackFrames = stub.a;
                    stub.a = swap;
                    stub.a ^= keys[16];
                    stub.ArtificialStackFrames ^= keys[17];
                    block[0] = (char) (stub.ArtificialStackFrames >>> 16);
                    block[1] = (char) stub.ArtificialStackFrames;
                    block[2] = (char) (stub.a >>> 16);
                    block[3] = (char) stub.a;
                    ICustomTabsServiceStub.ICustomTabsCallback(keys);
                    // Output characters start at twice the block position, four per block,
                    // matching the two words consumed per block.
                    chars[stub.ICustomTabsCallback * 2] = block[0];
                    chars[(stub.ICustomTabsCallback * 2) + 1] = block[1];
                    chars[(stub.ICustomTabsCallback * 2) + 2] = block[2];
                    chars[(stub.ICustomTabsCallback * 2) + 3] = block[3];
                    try {
                        // The loop runs while stub.ICustomTabsCallback is below words.length; the
                        // block position lives in stub, which this call receives after each block.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    View.MeasureSpec.getMode(0) + 24,
                                    Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 913,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 51743),
                                    1629930826, false, buildDecodedString(0, (byte) 6, (short) 0),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, new Object[]{stub, stub});
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                }
                // Only the first length characters are kept, so trailing characters of the last
                // block are dropped.
                String str = new String(chars, 0, length);
                sequenceB = (sequenceA + 41) % 128;
                out[0] = str;
                return;
            }
            // reflective failures surface their underlying cause
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // The outer catch also receives the throws just above it, so every failure leaves
            // through this line without needing a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string whose bytes are running sums: the first is base plus 110 and each later one
     * adds the next table byte. The result has 1 - 3*count bytes, so count must be zero or
     * negative; with count 0 the loop writes one byte and returns before reading the table. new
     * String(bytes, 0) puts each byte in the low half of a char with a zero high half.
     */
    private static String buildDecodedString(int offset, byte base, short count) {
        byte[] table = stringTable;
        int span = count * 3;
        int value = base + 110;
        int position = 3 - (offset * 3);
        byte[] bytes = new byte[1 - span];
        int last = 0 - span;
        int index = 0;
        if (table == null) {
            value = position + value;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            byte next = table[position];
            index++;
            value = next + value;
        }
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(x) so the branch visibly
        // ends.
        throw (T) thrown;
    }

    private static final byte[] stringTable = new byte[] {};
    private static final int stringKey = 129;
    /**
     * sequenceA and sequenceB are static counters shared by all instances and kept in 0 to 127 by
     * the modulo; their parity picks start indexes in decodeWords and how far the round counter
     * steps.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private static int sequenceIndex = 0;
    private static int sequenceSeed = 1;
    /**
     * Source array for both key passes in decodeWords, while stringTable feeds buildDecodedString.
     */
    private static int[] encodedWords = new int[] {};
}
