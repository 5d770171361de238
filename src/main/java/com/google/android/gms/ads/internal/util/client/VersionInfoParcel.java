/*
 * VersionInfoParcel is a SafeParcelable record holding a version string, two ints and two
 * booleans, and writeToParcel emits them as fields 2 to 6. Every constructor ends in the
 * package-private five-argument one. The private constructor builds the string with
 * buildVersionString from "afma-sdk-a-v", the version code, a decoded piece, the build code,
 * another decoded piece and a suffix. Decoding is done by b(), which XORs every char with the
 * three static keys. a() sets those keys, and the static initializer calls it before anything else
 * can run. The loaded methods in b() are named by strings from $$c, and failures are rethrown
 * through rethrow$.
 */
package com.google.android.gms.ads.internal.util.client;

import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodLoader;

public final class VersionInfoParcel extends AbstractSafeParcelable {
    /**
     * Delta table that $$c subtracts byte by byte. It is only read when a requested name is longer
     * than one char.
     */
    private static final byte[] $$a = {};
    private static final int $$b = 216;
    private static int $10 = 0;
    private static int $11 = 1;
    private static int ICustomTabsCallback_Parcel = 0;
    private static int ICustomTabsServiceStubProxy = 1;
    /**
     * Parcel reader used by the platform to recreate instances; it is assigned in the static block
     * after the keys are set.
     */
    public static final Parcelable.Creator<VersionInfoParcel> CREATOR;
    /**
     * Version string, written as SafeParcel field 2.
     */
    public String ICustomTabsCallback;
    /**
     * Version code, written as field 3.
     */
    public int ICustomTabsCallbackStub;
    /**
     * Build code, written as field 4.
     */
    public int CoroutineDebuggingKt;
    /**
     * Whether the "0" suffix was requested, written as field 5.
     */
    public boolean ArtificialStackFrames;
    /**
     * Set from the flag argument and written as field 6.
     */
    public boolean a;
    /**
     * The three cipher keys written by a(). b() XORs each key with one fixed long mask and folds
     * it into every output char.
     */
    private static long ICustomTabsServiceStub;
    private static int ICustomTabsService;
    private static char ICustomTabsCallbackStubProxy;

    static {
        // The keys must be in place before b() runs. Running a() first here guarantees that, even
        // for decodes triggered during class setup.
        a();
        CREATOR = new zzy();
        int tick = ICustomTabsCallback_Parcel + 95;
        ICustomTabsServiceStubProxy = tick % 128;
        int parity = tick % 2;
    }

    /**
     * Delegates with the flag set to false, and keeps the caller's version code and zeroSuffix.
     */
    public VersionInfoParcel(int versionCode, int buildCode, boolean zeroSuffix) {
        this(versionCode, buildCode, zeroSuffix, false, (byte) 0);
    }

    public static VersionInfoParcel CoroutineDebuggingKt() {
        int i = 2 % 2;
        // Both codes are 12451000 with the zero suffix, so the string has the form
        // "afma-sdk-a-v12451000", a piece, "12451000", a piece, and "0".
        VersionInfoParcel parcel = new VersionInfoParcel(12451000, 12451000, true);
        int tick = ICustomTabsServiceStubProxy + 103;
        ICustomTabsCallback_Parcel = tick % 128;
        int parity = tick % 2;
        return parcel;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int i = 2 % 2;
        int tick = ICustomTabsCallback_Parcel + 49;
        ICustomTabsServiceStubProxy = tick % 128;
        int parity = tick % 2;
        // The returned header position must be given back to finishObjectHeader, which fills in
        // the object's size. Readers match fields by the ids 2 to 6, so those ids must stay
        // stable.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, ICustomTabsCallback, false);
        SafeParcelWriter.writeInt(parcel, 3, ICustomTabsCallbackStub);
        SafeParcelWriter.writeInt(parcel, 4, CoroutineDebuggingKt);
        SafeParcelWriter.writeBoolean(parcel, 5, ArtificialStackFrames);
        SafeParcelWriter.writeBoolean(parcel, 6, a);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
        int tick2 = ICustomTabsCallback_Parcel + 93;
        ICustomTabsServiceStubProxy = tick2 % 128;
        if (tick2 % 2 == 0) {
            int crash = 33 / 0;
        }
    }

    public VersionInfoParcel(int versionCode, int buildCode, boolean zeroSuffix, boolean flag) {
        // The caller's version code and zeroSuffix are not used: 251410000 and true are passed
        // instead, and only buildCode and flag are kept.
        this(251410000, buildCode, true, flag, (byte) 0);
    }

    /**
     * The marker byte is never read. It only gives this constructor a signature different from the
     * public four-argument one.
     */
    private VersionInfoParcel(int versionCode, int buildCode, boolean zeroSuffix, boolean flag, byte marker) {
        this(buildVersionString(versionCode, buildCode, zeroSuffix), versionCode, buildCode, zeroSuffix, flag);
    }

    /**
     * Takes an already built string, so buildVersionString is skipped on this path. Each argument
     * maps one-to-one onto its field.
     */
    VersionInfoParcel(String versionString, int versionCode, int buildCode, boolean zeroSuffix, boolean flag) {
        this.ICustomTabsCallback = versionString;
        this.ICustomTabsCallbackStub = versionCode;
        this.CoroutineDebuggingKt = buildCode;
        this.ArtificialStackFrames = zeroSuffix;
        this.a = flag;
    }

    private static String buildVersionString(int versionCode, int buildCode, boolean zeroSuffix) {
        String suffix;
        // With zeroSuffix the suffix is the literal "0". Otherwise it is a one-char string decoded
        // by b().
        if (zeroSuffix) {
            int tick = ICustomTabsServiceStubProxy + 45;
            ICustomTabsCallback_Parcel = tick % 128;
            if (tick % 2 == 0) {
                int unused = 2 % 2;
            }
            suffix = "0";
        } else {
            // Thread priorities range from -20 to 19, so the sum ranges from 0 to 39. Shifting it
            // right by 6 always gives 0, and the seed stays at 400658541.
            int seed = 400658541 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            char[] data = {'\u56a1'};
            char key = (char) (28018 - MotionEvent.axisFromString(""));
            Object[] out = new Object[1];
            b(seed, data, key, new char[]{}, new char[]{}, out);
            suffix = ((String) out[0]).intern();
            int tick = ICustomTabsServiceStubProxy + 53;
            ICustomTabsCallback_Parcel = tick % 128;
            if (tick % 2 == 0) {
                int unused = 2 % 2;
            }
        }
        StringBuilder sb = new StringBuilder("afma-sdk-a-v").append(versionCode);
        // complexToFloat(0) is 0.0, so the sign term adds 0 and the seed for this decode is
        // 1648411345.
        float scale = TypedValue.complexToFloat(0);
        Object[] firstOut = new Object[1];
        b(1648411345 - (scale > 0.0F ? 1 : scale == 0.0F ? 0 : -1), new char[]{},
                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 60181), new char[]{},
                new char[]{}, firstOut);
        sb.append(((String) firstOut[0]).intern()).append(buildCode);
        int seed = 1648411345 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        char[] data = {'\u0702'};
        float scale2 = TypedValue.complexToFloat(0);
        char key = (char) ((scale2 > 0.0F ? 1 : scale2 == 0.0F ? 0 : -1) + 60181);
        Object[] secondOut = new Object[1];
        b(seed, data, key, new char[]{}, new char[]{}, secondOut);
        // Assembly order is prefix, version code, first piece, build code, second piece, then
        // suffix. Changing any decoded piece changes the string that goes into field 2.
        return sb.append(((String) secondOut[0]).intern()).append(suffix).toString();
    }

    // Decodes an obfuscated string into out[0] using the keys set by a().
    private static void b(int seed, char[] data, char key, char[] seedA, char[] seedB, Object[] out) {
        try {
            int i = 2 % 2;
            // The state's position is the loop cursor, and its current value carries each step's
            // result. The loaded methods receive the same instance and read or update it.
            CipherState state = new CipherState();
            int lengthB = seedB.length;
            char[] stepB = new char[lengthB];
            int lengthA = seedA.length;
            char[] stepA = new char[lengthA];
            // Working copies keep the caller's arrays unchanged.
            System.arraycopy(seedB, 0, stepB, 0, lengthB);
            System.arraycopy(seedA, 0, stepA, 0, lengthA);
            // The key is mixed into stepB[0] and the seed into stepA[2]. This requires seedB to
            // have at least one element and seedA at least three.
            stepB[0] ^= key;
            stepA[2] += (char) seed;
            int dataLength = data.length;
            char[] resultBuf = new char[dataLength];
            state.position = 0;
            while (state.position < dataLength) {
                int tick = $10 + 29;
                $11 = tick % 128;
                int parity = tick % 2;
                Throwable failure;
                step: {
                    int first;
                    int second;
                    try {
                        Object[] firstArgs = {state};
                        Object firstLookup = MethodLoader.cached(-753666793);
                        if (firstLookup == null) {
                            firstLookup = MethodLoader.load(16 - View.resolveSize(0, 0),
                                    2247 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) (TextUtils.indexOf("", '0', 0) + 59294), 937076039, false, "",
                                    new Class[]{Object.class});
                        }
                        // The first two loaded methods read the state and return the indices used
                        // below. first selects from stepA and second selects from both arrays.
                        first = (Integer) ((Method) firstLookup).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondLookup = MethodLoader.cached(-1634654498);
                        if (secondLookup == null) {
                            int lookupA = (ViewConfiguration.getScrollBarSize() >> 8) + 15;
                            int lookupB = 596 - ExpandableListView.getPackedPositionChild(0L);
                            long groupLong = ExpandableListView.getPackedPositionForGroup(0);
                            char lookupKey = (char) (54782
                                    - (groupLong < 0L ? -1 : groupLong == 0L ? 0 : 1));
                            byte selector = (byte) 0;
                            byte selectorNext = (byte) selector;
                            secondLookup = MethodLoader.load(lookupA, lookupB, lookupKey, 2052617870, false,
                                    $$c(selector, selectorNext, (byte) selectorNext), new Class[]{Object.class});
                        }
                        second = (Integer) ((Method) secondLookup).invoke(null, secondArgs);
                    } catch (Throwable tEx) {
                        failure = tEx;
                        break step;
                    }
                    // The position modulo 4 cycles through stepB; for example, position 5 reads
                    // stepB[1]. stepB therefore needs at least four elements.
                    int product = stepB[state.position % 4] * 32718;
                    char tableChar = stepA[first];
                    try {
                        Object[] mulArgs = new Object[3];
                        mulArgs[2] = (int) tableChar;
                        mulArgs[1] = product;
                        mulArgs[0] = state;
                        Object lookup = MethodLoader.cached(2027879510);
                        if (lookup == null) {
                            int lookupA = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int lookupB = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 800;
                            char lookupKey = (char) KeyEvent.normalizeMetaState(0);
                            byte selector = (byte) 1;
                            byte selectorNext = (byte) (selector - 1);
                            lookup = MethodLoader.load(lookupA, lookupB, lookupKey, -1676170234, false,
                                    $$c(selector, selectorNext, (byte) selectorNext),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) lookup).invoke(null, mulArgs);
                    } catch (Throwable tEx) {
                        failure = tEx;
                        break step;
                    }
                    int product2 = stepB[second] * 32718;
                    char tableChar2 = stepA[first];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) tableChar2;
                        mixArgs[0] = product2;
                        Object lookup = MethodLoader.cached(-1971348590);
                        if (lookup == null) {
                            int lookupA = 42 - TextUtils.lastIndexOf("", '0', 0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            int lookupB = 1259 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            char lookupKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16855);
                            byte selector = (byte) 2;
                            byte selectorNext = (byte) (selector - 2);
                            lookup = MethodLoader.load(lookupA, lookupB, lookupKey, 1857473474, false,
                                    $$c(selector, selectorNext, (byte) selectorNext),
                                    new Class[]{int.class, int.class});
                        }
                        mixed = (Character) ((Method) lookup).invoke(null, mixArgs);
                    } catch (Throwable tEx) {
                        failure = tEx;
                        break step;
                    }
                    // Storing the mixed char and the state's current value back into the tables
                    // makes each later character depend on every earlier one.
                    stepA[second] = mixed;
                    stepB[second] = state.current;
                    int pos = state.position;
                    char dataChar = data[state.position];
                    // The data char is XORed with the updated table entry and with the three keys,
                    // each first XORed with the same long mask. The long result is cut to its low
                    // 16 bits by the char cast.
                    resultBuf[pos] = (char) (int) (stepB[second] ^ dataChar ^ (ICustomTabsServiceStub ^ 0xe14dfb12e767baa0L)
                            ^ (int) (ICustomTabsService ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (ICustomTabsCallbackStubProxy ^ 0xe14dfb12e767baa0L));
                    // Unlike LoadAdError.c, this loop advances its own cursor here.
                    state.position++;
                    int tick2 = $10 + 87;
                    $11 = tick2 % 128;
                    int parity2 = tick2 % 2;
                    continue;
                }
                // The underlying cause is rethrown so callers see the loaded method's own
                // exception rather than the reflection wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(resultBuf);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static void a() {
        // Reassigns the three keys. Calling it again writes the same constants, so repeated calls
        // leave decoding unchanged.
        ICustomTabsServiceStub = -2211835783358727520L;
        ICustomTabsService = -412632416;
        ICustomTabsCallbackStubProxy = '\ue114';
    }

    // Builds a short name from the delta table $$a.
    private static String $$c(int valueSeed, byte lengthSeed, short offsetSeed) {
        byte[] source = $$a;
        // All three call sites pass lengthSeed 0, so the result is one byte long and $$a is never
        // read. They differ only in valueSeed (0, 1 and 2), which gives byte values 67, 68 and 69,
        // so each loaded method gets a distinct name.
        int srcIndex = 4 - offsetSeed * 4;
        int lastIndex = lengthSeed * 4;
        int value = valueSeed + 67;
        byte[] result = new byte[lastIndex + 1];
        int outIndex = -1;
        // $$a is a non-null final array, so this branch does not run, and srcIndex stays at 4.
        if (source == null) {
            value = srcIndex + -value;
            srcIndex++;
            outIndex = -1;
        }
        while (true) {
            outIndex++;
            result[outIndex] = (byte) value;
            if (outIndex == lastIndex) {
                return new String(result, 0);
            }
            // For longer names, each next byte is the previous one minus the next table byte.
            value += -source[srcIndex];
            srcIndex++;
        }
    }

    /**
     * Same unchecked-rethrow helper as in LoadAdError. It lets b() pass checked throwables through
     * a method that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
