/*
 * Opens map and browser activities from a Context and logs an error when the launch cannot happen.
 * Each public entry point builds an Intent, asks canResolve whether the package manager finds an
 * activity for it, and only then calls startActivity. The log tag and every string used by
 * browserIntent and the openUrl messages are produced at run time by decodeString. decodeString
 * calls helper methods through reflection and XORs each input character with a key state and the
 * scramble keys set by initScrambleKeys. The static stateCounter and stateIndex are shared by the
 * methods and rewritten modulo 128 by each method that touches them.
 */
package com.velberen.credittracker.shared.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

public class MapUtils {
    /**
     * Assigned once in the static initializer from decodeString, after initScrambleKeys has run,
     * and used as the tag for every error logged by openUrl.
     */
    private static final String logTag;
    /**
     * Supplies per-byte deltas to decodeTableString; every call shown passes a length of zero, so
     * no entry of this table is read.
     */
    private static final byte[] decodeTable = {};
    private static final int decodeSeed = 143;
    // Opaque counters that only drive the control-flow obfuscation.
    private static int guardStateA = 0;
    private static int guardStateB = 1;
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    /**
     * The three scramble keys are set by initScrambleKeys; decodeString re-masks each with the
     * same 64-bit constant and XORs it into every output character.
     */
    private static long scrambleKeyLong;
    private static int scrambleKeyInt;
    private static char scrambleKeyChar;

    /**
     * Checks browserIntent built from an empty URL, so the answer depends on its decoded action,
     * prefix and package rather than on any real address; the counter step adds 123 and keeps the
     * remainder, e.g. 10 gives 133 % 128 = 5.
     */
    public static boolean canOpenBrowser(Context context) {
        int stateParity = 2 % 2;
        int stateUpdate = stateCounter + 123;
        stateIndex = stateUpdate % 128;
        int updateParity = stateUpdate % 2;
        boolean canOpen = canResolve(context, browserIntent(""));
        int nextUpdate = stateIndex + 121;
        stateCounter = nextUpdate % 128;
        int nextParity = nextUpdate % 2;
        return canOpen;
    }

    /**
     * Returns true only when the context is non-null and the package manager resolves the intent
     * to an activity; a null context short-circuits before getPackageManager, so callers may pass
     * null and get false.
     */
    private static boolean canResolve(Context context, Intent intent) {
        int stateParity = 2 % 2;
        int stateUpdate = stateIndex + 67;
        stateCounter = stateUpdate % 128;
        int updateParity = stateUpdate % 2;
        if (context != null && intent.resolveActivity(context.getPackageManager()) != null) {
            int nextUpdate = stateCounter + 47;
            stateIndex = nextUpdate % 128;
            if (nextUpdate % 2 == 0) {
                int trap = 7 / 0;
            }
            return true;
        }
        return false;
    }

    /** Shows the address in a maps app, where the device has one. */
    public static void openMap(Context context, String address) {
        // Uri.encode keeps the address inside the q parameter, so "1 Main St" becomes
        // q=1%20Main%20St; the 0,0 coordinates leave the location to the query.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        // Without this check startActivity would throw ActivityNotFoundException on a device with
        // no maps app; here openMap simply does nothing, and a null context also ends here.
        if (canResolve(context, intent)) {
            context.startActivity(intent);
        }
    }

    /**
     * Launches browserIntent(url), logging instead of throwing when the context is null, when
     * nothing resolves, or when the launch fails.
     */
    public static void openUrl(Context context, String url) {
        int stateParity = 2 % 2;
        int stateUpdate = stateCounter + 17;
        stateIndex = stateUpdate % 128;
        if (stateUpdate % 2 == 0) {
            int trap = 20 / 0;
        }
        // A null context cannot start an activity, so a decoded error message is logged under the
        // shared tag and the method returns.
        if (context == null) {
            String tag = logTag;
            int offset = KeyEvent.normalizeMetaState(0);
            char[] chars = {};
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The key is the sign of the fraction, mapped to 1, 0 or -1 before the char cast.
            char key = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            char[] table = {};
            char[] seed = {};
            Object[] decoded = new Object[1];
            decodeString(offset, chars, key, table, seed, decoded);
            LogInstrumentation.e(tag, ((String) decoded[0]).intern());
            return;
        }
        // The intent is built again for the launch from the same url, so the launched intent has
        // the same action, data and package as the one that was checked.
        if (canResolve(context, browserIntent(url))) {
            int startUpdate = stateCounter + 63;
            stateIndex = startUpdate % 128;
            int startParity = startUpdate % 2;
            try {
                if (startParity != 0) {
                    context.startActivity(browserIntent(url));
                    return;
                }
                context.startActivity(browserIntent(url));
            } catch (ActivityNotFoundException e) {
                LogInstrumentation.e(logTag, e.toString());
                return;
            }
            ((Object) null).hashCode();
            throw null;
        }
        // Reached when the browser intent does not resolve; a second decoded message is logged and
        // no activity is started.
        String tag = logTag;
        int offset = -1002756302 - android.text.TextUtils.lastIndexOf("", '0', 0, 0);
        char[] chars = {};
        char key = (char) (59809 - ExpandableListView.getPackedPositionType(0L));
        char[] table = {};
        char[] seed = {};
        Object[] decoded = new Object[1];
        decodeString(offset, chars, key, table, seed, decoded);
        LogInstrumentation.e(tag, ((String) decoded[0]).intern());
    }

    /**
     * Builds the intent from three decoded strings: a URI prefix to which the encoded URL is
     * appended, the intent action, and a package name.
     */
    private static Intent browserIntent(String url) {
        int stateParity = 2 % 2;
        int prefixOffset = View.MeasureSpec.getSize(0);
        char[] prefixChars = {};
        char prefixKey = (char) Drawable.resolveOpacity(0, 0);
        char[] prefixTable = {};
        char[] prefixSeed = {};
        Object[] prefix = new Object[1];
        decodeString(prefixOffset, prefixChars, prefixKey, prefixTable, prefixSeed, prefix);
        String uriPrefix = ((String) prefix[0]).intern();
        // The URL goes through Uri.encode before it is appended, so reserved characters such as /
        // or ? in it are percent-escaped rather than read as URI structure.
        Uri browserUri = Uri.parse(new StringBuilder(uriPrefix).append(Uri.encode(url)).toString());
        int actionOffset = android.os.Process.getThreadPriority(0) + 20 >> 6;
        char[] actionChars = {};
        char actionKey = (char) (31347 - android.text.TextUtils.indexOf("", '0', 0));
        char[] actionTable = {};
        char[] actionSeed = {};
        Object[] action = new Object[1];
        decodeString(actionOffset, actionChars, actionKey, actionTable, actionSeed, action);
        String intentAction = ((String) action[0]).intern();
        Intent intent = new Intent(intentAction, browserUri);
        int packageOffset = android.text.TextUtils.getCapsMode("", 0, 0);
        char[] packageChars = {};
        char packageKey = (char) (Color.blue(0) + 21713);
        char[] packageTable = {};
        char[] packageSeed = {};
        Object[] packageName = new Object[1];
        decodeString(packageOffset, packageChars, packageKey, packageTable, packageSeed, packageName);
        // setPackage limits resolution to that one package, so canResolve returns false when no
        // activity in it handles the intent.
        intent.setPackage(((String) packageName[0]).intern());
        int stateUpdate = stateIndex + 39;
        stateCounter = stateUpdate % 128;
        if (stateUpdate % 2 != 0) {
            throw null;
        }
        return intent;
    }

    // Builds a method name from the byte table for the reflective lookups in decodeString.
    private static String decodeTableString(short value, int start, int base) {
        byte[] table = MapUtils.decodeTable;
        int computed = 69 - base;
        // The output has value * 4 + 1 bytes; with a value of 0 the loop writes only the first
        // byte, 69 - base, and returns at once.
        int length = value * 4;
        int index = start + 4;
        byte[] output = new byte[length + 1];
        int position = 0;
        // A null table shifts the starting value by the whole length.
        if (table == null) {
            computed += length;
        }
        while (true) {
            output[position] = (byte) computed;
            // index is advanced before it is read, so the first delta comes from table[start + 5],
            // e.g. table[4] when start is -1.
            index++;
            if (position == length) {
                // The String(byte[], int) constructor with a high byte of 0 turns each byte into
                // the char with that same code.
                return new String(output, 0);
            }
            position++;
            computed += table[index];
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int offset, char[] input, char key, char[] table, char[] seed, Object[] result) {
        try {
            int stateParity = 2 % 2;
            ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
            // The seed and table are copied so the caller's arrays stay unchanged while keyState
            // and tableState are mixed in place.
            int seedLength = seed.length;
            char[] keyState = new char[seedLength];
            int tableLength = table.length;
            char[] tableState = new char[tableLength];
            System.arraycopy(seed, 0, keyState, 0, seedLength);
            System.arraycopy(table, 0, tableState, 0, tableLength);
            // The key is folded into the first seed slot and the offset into the third table slot
            // before the loop, so seed needs at least one entry and table at least three.
            keyState[0] ^= key;
            tableState[2] += (char) offset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            // The parcel's CoroutineDebuggingKt field is the loop position; the parcel is passed
            // to the reflected helpers, and the output slot and input character are read from that
            // field.
            parcel.CoroutineDebuggingKt = 0;
            int guardUpdate = guardStateB + 87;
            guardStateA = guardUpdate % 128;
            int guardParity = guardUpdate % 2;
            // One output character is produced per input character, so an empty input gives an
            // empty string without any helper being invoked.
            while (parcel.CoroutineDebuggingKt < inputLength) {
                int loopUpdate = guardStateA + 79;
                guardStateB = loopUpdate % 128;
                int loopParity = loopUpdate % 2;
                int tableIndex;
                int keyIndex;
                try {
                    Object[] tableIndexArgs = {parcel};
                    Object tableIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    // A null from the single-argument lookup triggers the longer call, whose Class
                    // array matches the arguments later passed to invoke.
                    if (tableIndexMethod == null) {
                        tableIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(15 - MotionEvent.axisFromString(""),
                                android.text.TextUtils.getOffsetAfter("", 0) + 2247,
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 59293), 937076039,
                                false, "", new Class[]{Object.class});
                    }
                    // tableIndex selects the table slot fed to the mixing helper; keyIndex, from
                    // the second helper, picks the key and table slots rewritten after the mix.
                    tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, tableIndexArgs);
                    Object[] keyIndexArgs = {parcel};
                    Object keyIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (keyIndexMethod == null) {
                        float zeroFloat = TypedValue.complexToFloat(0);
                        int nameLength = (zeroFloat > 0.0F ? 1 : zeroFloat == 0.0F ? 0 : -1) + 15;
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        int methodOffset = 597 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
                        char methodKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 54782);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        keyIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, methodOffset, methodKey,
                                2052617870, false, decodeTableString(zero, minusOne, (byte) (minusOne + 3)),
                                new Class[]{Object.class});
                    }
                    keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyIndexArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key slot at position modulo 4 is scaled by 32718 and passed, with the
                // selected table char and the parcel, to the mixing helper.
                int mixValue = keyState[parcel.CoroutineDebuggingKt % 4] * 32718;
                char tableChar = tableState[tableIndex];
                try {
                    Object[] mixArgs = new Object[3];
                    mixArgs[2] = (int) tableChar;
                    mixArgs[1] = mixValue;
                    mixArgs[0] = parcel;
                    Object mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (mixMethod == null) {
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int nameLength = 19 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                        int methodOffset = 801 - ExpandableListView.getPackedPositionGroup(0L);
                        char methodKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, methodOffset, methodKey,
                                -1676170234, false, decodeTableString(zero, minusOne, (byte) -minusOne),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int nextValue = keyState[keyIndex] * 32718;
                char nextTableChar = tableState[tableIndex];
                char charValue;
                try {
                    Object[] charArgs = new Object[2];
                    charArgs[1] = (int) nextTableChar;
                    charArgs[0] = nextValue;
                    Object charMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (charMethod == null) {
                        int nameLength = 43 - (android.os.Process.myPid() >> 22);
                        int methodOffset = 1259 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char methodKey = (char) (16855 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        charMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, methodOffset, methodKey,
                                1857473474, false, decodeTableString(zero, minusOne, (byte) (minusOne + 1)),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The helper's char replaces the table slot at keyIndex and the parcel's
                // ArtificialStackFrames field replaces the key slot, so later characters depend on
                // these updated slots.
                tableState[keyIndex] = charValue;
                keyState[keyIndex] = parcel.ArtificialStackFrames;
                int position = parcel.CoroutineDebuggingKt;
                char inputChar = input[parcel.CoroutineDebuggingKt];
                // The output char is the updated key slot XOR the input char XOR the three
                // scramble keys, each re-XORed with the same 64-bit constant, and the final char
                // cast keeps the low 16 bits.
                output[position] = (char) (int) (keyState[keyIndex] ^ inputChar ^ (scrambleKeyLong ^ 0xe14dfb12e767baa0L)
                        ^ (int) (scrambleKeyInt ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (scrambleKeyChar ^ 0xe14dfb12e767baa0L));
                parcel.CoroutineDebuggingKt++;
            }
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets the compiler accept throwing any Throwable without declaring
     * it; the method never returns, and callers write throw rethrow(...) only to satisfy flow
     * analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // Must run before decodeString, because every output char is XORed with the scramble keys;
        // decoding the tag first would use unset keys.
        initScrambleKeys();
        int tagOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        char[] tagChars = {};
        char tagKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        char[] tagTable = {};
        char[] tagSeed = {};
        Object[] decodedTag = new Object[1];
        decodeString(tagOffset, tagChars, tagKey, tagTable, tagSeed, decodedTag);
        logTag = ((String) decodedTag[0]).intern();
        AudioTrack.getMaxVolume();
        ViewConfiguration.getKeyRepeatDelay();
        int stateUpdate = stateCounter + 111;
        stateIndex = stateUpdate % 128;
        if (stateUpdate % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the three values that decodeString XORs into every decoded char; the static initializer
     * calls it before any string is decoded.
     */
    static void initScrambleKeys() {
        scrambleKeyLong = -7731670924398599134L;
        scrambleKeyInt = -412632416;
        scrambleKeyChar = '\uBAA0';
    }
}
