/*
 * Fills a caller's parameter map with fixed and device-derived entries: SDK identifiers, the API
 * level, the app package, a lite-SDK marker, a comma-joined list of values, the SDK version and,
 * behind runtime flags, a bstar marker and a plugin value. Several keys and values are produced at
 * call time by decrypt, which runs a per-character loop through helpers looked up in MethodCache
 * and writes its string into a one-element result array. decodeBytes builds the name strings
 * passed to MethodCache.resolve, and rethrow lets decrypt pass any failure up without declaring
 * it. The static counters are shared by every instance and thread and change as these methods run.
 */
package com.google.android.gms.ads.nonagon.util.logging.csi;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzbbz;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzfun;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import runtime.DecoderState;
import runtime.MethodCache;

public class CsiParamDefaults {
    /**
     * Source array that decodeBytes walks; it is only read when a call asks for more than one
     * byte.
     */
    private static final byte[] encodedBytes = {};
    private static final int magicValue;
    /**
     * Running counter for decrypt: each loop pass writes counter + 3 mod 128 into nextCounter, and
     * a finished call writes nextCounter + 119 mod 128 back, so with counter 0 one pass gives
     * nextCounter 3 and then counter 122.
     */
    private static int counter;
    private static int nextCounter;
    /**
     * Pair of counters stepped by addParams: stateA gets stateB + 1 mod 128 on each call, and
     * stateB gets stateA + 71 mod 128 when the bstar flag is on, so from 0 and 1 they become 2 and
     * then 73.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Three keys XORed with the same 64-bit constant at the point of use in decrypt; they are
     * never reassigned after static initialization.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;
    /**
     * Kept for the lite-SDK and bstar checks that addParams runs on every call.
     */
    private final Context context;
    private final String packageName;
    private final String sdkVersion;

    static {
        magicValue = 180;
        counter = 0;
        nextCounter = 1;
        stateA = 0;
        stateB = 1;
        longKey = -2211835783358727520L;
        intKey = -412632416;
        charKey = '\u7763';
    }

    /**
     * Package name and SDK version are read once here, so later calls to addParams report the
     * values current at construction.
     */
    public CsiParamDefaults(Context context, VersionInfoParcel versionInfo) {
        this.context = context;
        packageName = context.getPackageName();
        this.sdkVersion = versionInfo.ICustomTabsCallback;
    }

    /**
     * Writes entries in a fixed order; an existing key is overwritten because each write is a
     * plain Map.put. The map must be mutable.
     */
    public final void addParams(Map<String, String> params) {
        int unused = 2 % 2;
        int step = stateB + 1;
        stateA = step % 128;
        int parity = step % 2;
        int sourceSeed = -2002997297 - (android.os.Process.myPid() >> 22);
        char[] sourceInput = {'\u0aa5'};
        char sourceKey = (char) (12104 - (android.os.Process.myTid() >> 22));
        Object[] decodedSource = new Object[1];
        decrypt(sourceSeed, sourceInput, sourceKey, new char[]{}, new char[]{}, decodedSource);
        params.put(((String) decodedSource[0]).intern(), "gmob_sdk");
        int keySeed = TextUtils.indexOf("", '0') + 1114242956;
        char[] keyInput = {'\u8160'};
        char keyKey = (char) (18913 - View.MeasureSpec.getSize(0));
        Object[] decodedKey = new Object[1];
        decrypt(keySeed, keyInput, keyKey, new char[]{}, new char[]{}, decodedKey);
        String decrypted = ((String) decodedKey[0]).intern();
        // View.combineMeasuredStates(0, 0) is 0, so the seed is 481266948; elapsedRealtime counts
        // time since boot, which makes the key 30013 - 1 = 30012 once the clock is positive.
        int valueSeed = 481266948 - View.combineMeasuredStates(0, 0);
        char[] valueInput = {'\u6872'};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char valueKey = (char) (30013 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] decodedValue = new Object[1];
        decrypt(valueSeed, valueInput, valueKey, new char[]{}, new char[]{}, decodedValue);
        params.put(decrypted, ((String) decodedValue[0]).intern());
        params.put("", Build.VERSION.RELEASE);
        params.put("api_v", Build.VERSION.SDK);
        zzv.MediaBrowserCompatItemCallback();
        // Color.red(0) and Color.green(0) are both 0, so the seed is 0 and the key is 11670.
        int nameSeed = Color.red(0);
        char[] nameInput = {};
        char nameKey = (char) (11670 - Color.green(0));
        Object[] decodedName = new Object[1];
        decrypt(nameSeed, nameInput, nameKey, new char[]{}, new char[]{}, decodedName);
        params.put(((String) decodedName[0]).intern(), zzs.CoroutineDebuggingKt());
        params.put("app", packageName);
        zzv.MediaBrowserCompatItemCallback();
        Context context = this.context;
        // The lite-SDK entry is "0" unless this check is true, in which case a decoded value
        // replaces it.
        boolean isLiteSdk = zzs.CoroutineDebuggingKt(context);
        String bstarValue = "0";
        String liteSdkValue;
        if (true != isLiteSdk) {
            liteSdkValue = "0";
        } else {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int flagSeed = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 147541244;
            char[] flagInput = {'\uc19f'};
            float maxVolume = AudioTrack.getMaxVolume();
            char flagKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 45056);
            Object[] decodedFlag = new Object[1];
            decrypt(flagSeed, flagInput, flagKey, new char[]{}, new char[]{}, decodedFlag);
            liteSdkValue = ((String) decodedFlag[0]).intern();
        }
        // The lite-SDK entry is always written, unlike the bstar and plugin entries below.
        params.put("is_lite_sdk", liteSdkValue);
        zzbbz listFlag = zzbci.MediaBrowserCompatApi23ItemCallbackProxy;
        // When the extra-values flag is on, the additional values are appended to the very list
        // returned here, not to a local copy made in this method.
        List values = zzbd.CoroutineDebuggingKt().ArtificialStackFrames();
        zzbbz extraValuesFlag = zzbci.AppCompatDelegateExternalSyntheticLambda0;
        if ((Boolean) zzbd.ICustomTabsCallback().ICustomTabsCallbackStub(extraValuesFlag)) {
            values.addAll(zzv.MediaBrowserCompatCustomActionResultReceiver().ICustomTabsServiceStub()
                    .IconCompatParcelizer().ICustomTabsCallbackStub());
        }
        int listSeed = Color.argb(0, 0, 0, 0) - 1761646679;
        char[] listInput = {'\ubd91'};
        char listKey = (char) (15427 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] decodedList = new Object[1];
        decrypt(listSeed, listInput, listKey, new char[]{}, new char[]{}, decodedList);
        // TextUtils.join gives an empty string for an empty list, so the entry is still written
        // when there are no values.
        params.put(((String) decodedList[0]).intern(), TextUtils.join(",", values));
        params.put("sdkVersion", this.sdkVersion);
        zzbbz bstarFlag = zzbci.drawableStateChanged;
        // The bstar entry is written only when this flag is on; within it the value is "0" unless
        // the check below passes.
        if ((Boolean) zzbd.ICustomTabsCallback().ICustomTabsCallbackStub(bstarFlag)) {
            int bstarStep = stateA + 71;
            stateB = bstarStep % 128;
            int bstarParity = bstarStep % 2;
            zzv.MediaBrowserCompatItemCallback();
            if (true == zzs.a(context)) {
                int bstarSeed = 147541244 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char[] bstarInput = {'\uc19f'};
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Thread CPU time is never below -1, so the comparison yields 1 for any positive
                // time and the key becomes 45057.
                char bstarKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 45056);
                Object[] decodedBstar = new Object[1];
                decrypt(bstarSeed, bstarInput, bstarKey, new char[]{}, new char[]{}, decodedBstar);
                bstarValue = ((String) decodedBstar[0]).intern();
            }
            params.put("is_bstar", bstarValue);
        }
        zzbbz pluginFlag = zzbci.AlertDialogLayout;
        // The plugin entry needs both flags to be on; the outer flag is checked first, so the
        // inner one is read only when the outer one is set.
        if ((Boolean) zzbd.ICustomTabsCallback().ICustomTabsCallbackStub(pluginFlag)) {
            zzbbz pluginEnabledFlag = zzbci.ComponentActivityonBackPressedDispatcher2ExternalSyntheticLambda0;
            if ((Boolean) zzbd.ICustomTabsCallback().ICustomTabsCallbackStub(pluginEnabledFlag)) {
                params.put("plugin",
                        zzfun.ArtificialStackFrames(zzv.MediaBrowserCompatCustomActionResultReceiver()
                        .ICustomTabsCallback_Parcel()));
            }
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decrypt(int seed, char[] input, char key, char[] table, char[] keys, Object[] result) {
        // Every failure inside, including unwrapped reflection causes, leaves through the outer
        // catch and rethrow, so callers see the original throwable unchanged.
        try {
            int unused = 2 % 2;
            DecoderState state = new DecoderState();
            // Works on copies of keys and table so the caller's arrays are not changed; keys needs
            // at least one entry and table at least three for the two mixes below.
            int keysLength = keys.length;
            char[] keyBuffer = new char[keysLength];
            int tableLength = table.length;
            char[] tableBuffer = new char[tableLength];
            System.arraycopy(keys, 0, keyBuffer, 0, keysLength);
            System.arraycopy(table, 0, tableBuffer, 0, tableLength);
            // Mixes the key into the first key slot and the low 16 bits of the seed into the third
            // table slot before any character is processed.
            keyBuffer[0] ^= key;
            tableBuffer[2] += (char) seed;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            state.index = 0;
            // One pass per input character; state.index is both the loop counter and the output
            // position, and each helper receives state so it can read and update it.
            while (state.index < inputLength) {
                int step = counter + 3;
                nextCounter = step % 128;
                int parity = step % 2;
                Throwable failure;
                decodeStep: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        // Each helper is looked up by a fixed id and resolved only on a cache
                        // miss; the resolve arguments mix in platform values that are read each
                        // time a miss occurs.
                        Object method = MethodCache.get(-753666793);
                        if (method == null) {
                            int size = Gravity.getAbsoluteGravity(0, 0) + 16;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = MethodCache.resolve(size,
                                    2248 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 59292), 937076039, false, "", new Class[]{Object.class});
                        }
                        // The first two helpers each return an index: the first selects the table
                        // slot to read, the second selects the key and table slots that are then
                        // overwritten.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = MethodCache.get(-1634654498);
                        if (secondMethod == null) {
                            int size = KeyEvent.keyCodeFromString("") + 15;
                            int offset = 597 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char mark = (char) (54782 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte low = (byte) 0;
                            byte high = (byte) (low + 2);
                            secondMethod = MethodCache.resolve(size, offset, mark, 2052617870, false,
                                    decodeBytes(low, high, (byte) (high - 2)), new Class[]{Object.class});
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decodeStep;
                    }
                    // state.index % 4 keeps the key index in 0..3, so the key buffer needs at
                    // least four slots once more than one character is decoded.
                    int scaledKey = keyBuffer[state.index % 4] * 32718;
                    char tableChar = tableBuffer[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaledKey;
                        args[0] = state;
                        Object method = MethodCache.get(2027879510);
                        if (method == null) {
                            int size = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19;
                            int offset = 801 - Gravity.getAbsoluteGravity(0, 0);
                            char mark = (char) View.MeasureSpec.getSize(0);
                            byte low = (byte) 0;
                            byte high = (byte) (low + 1);
                            method = MethodCache.resolve(size, offset, mark, -1676170234, false,
                                    decodeBytes(low, high, (byte) (high - 1)), new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decodeStep;
                    }
                    int scaledSecondKey = keyBuffer[secondIndex] * 32718;
                    char secondTableChar = tableBuffer[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableChar;
                        args[0] = scaledSecondKey;
                        Object method = MethodCache.get(-1971348590);
                        if (method == null) {
                            int size = Gravity.getAbsoluteGravity(0, 0) + 43;
                            int offset = 1258 - TextUtils.lastIndexOf("", '0');
                            char mark = (char) (TextUtils.getOffsetBefore("", 0) + 16855);
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            method = MethodCache.resolve(size, offset, mark, 1857473474, false,
                                    decodeBytes(low, high, (byte) high), new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decodeStep;
                    }
                    // The returned character and state.value replace the slots chosen by the
                    // second index, so later characters depend on earlier ones and the input must
                    // be processed in order.
                    tableBuffer[secondIndex] = charValue;
                    keyBuffer[secondIndex] = state.value;
                    int outputIndex = state.index;
                    char inputChar = input[state.index];
                    // Each output character is the updated key slot XOR the input character XOR
                    // the three unmasked static keys, truncated by the char cast to its low 16
                    // bits.
                    output[outputIndex] = (char) (int) (keyBuffer[secondIndex] ^ inputChar ^ (longKey ^ 0xe14dfb12e767baa0L)
                            ^ (int) (intKey ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (charKey ^ 0xe14dfb12e767baa0L));
                    state.index++;
                    continue;
                }
                // Reflective invocation wraps a helper's exception in InvocationTargetException;
                // throwing its cause gives the caller the helper's own exception instead of the
                // wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String str = new String(output);
            int finalStep = nextCounter + 119;
            counter = finalStep % 128;
            if (finalStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The string is returned through result[0], so callers must pass an array of length at
            // least one and read it after the call.
            result[0] = str;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds a string of count * 2 + 1 bytes, starting from 69 - base and adding the next source
     * byte for each further position. With count 0, as in every call from decrypt, it stores one
     * byte and returns without reading the source.
     */
    private static String decodeBytes(short start, short base, int count) {
        int lastIndex = count * 2;
        int value = 69 - base;
        byte[] source = encodedBytes;
        int position = 3 - start * 4;
        byte[] bytes = new byte[lastIndex + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                // String(byte[], int) sets each char's high byte to the given value, here 0, so
                // each byte becomes one char from 0 to 255.
                return new String(bytes, 0);
            }
            index++;
            value += source[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
