/*
 * Jackson model for a link entry with optional icon, label, phone and url values, plus two string
 * constants built once at class load. The static initializer first calls initKeys, then calls
 * decrypt twice, passing arguments derived from Android platform calls. Each pass walks the input
 * characters, looks up helper methods through MediaBrowserCompat.CoroutineDebuggingKt and calls
 * them by reflection, and XORs each character with working state and the three key fields.
 * Failures are rethrown unchecked through sneakyThrow, so an error here fails class
 * initialization.
 */
package com.velberen.credittracker.api.model.seesomethingwrong;

import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class IconLink {

    /**
     * These three fields start at zero and get their values only in initKeys; decrypt XORs each of
     * them with the same 64-bit mask for every output character.
     */
    private static int keyInt;
    private static long keyLong;
    private static char keyChar;
    /**
     * decodeName reads this only when its first argument is nonzero; every call in decrypt passes
     * zero.
     */
    private static final byte[] NAME_BYTES = {};

    /**
     * Both constants are assigned exactly once, in the static initializer, before any instance can
     * exist.
     */
    public static final String ICON_URL;
    public static final String ICON_PHONE;

    @JsonProperty("icon")
    private String icon;

    @JsonProperty("label")
    private String label;

    @JsonProperty("phone")
    private String phone;

    @JsonProperty("url")
    private String url;

    static {
        // This must run before either decrypt call, because decrypt reads keyInt, keyLong and
        // keyChar, which are still zero until this line.
        initKeys();
        int urlKey = KeyEvent.getDeadChar(0, 0) - 1377139596;
        char[] urlEncrypted = {};
        char urlSeed = (char) (25924 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        char[] urlTable = {};
        char[] urlState = {};
        Object[] urlResult = new Object[1];
        decrypt(urlKey, urlEncrypted, urlSeed, urlTable, urlState, urlResult);
        // The result is cast from out[0] and interned, so it is the same pooled instance as any
        // equal literal.
        ICON_URL = ((String) urlResult[0]).intern();
        int phoneKey = (ViewConfiguration.getTapTimeout() >> 16) + 24721510;
        char[] phoneEncrypted = {};
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The sign of convertQuartSecToDecDegrees(0) is folded to -1, 0 or 1 and added to the
        // constant to form the seed character.
        char phoneSeed = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 55262);
        char[] phoneTable = {};
        char[] phoneState = {};
        Object[] phoneResult = new Object[1];
        decrypt(phoneKey, phoneEncrypted, phoneSeed, phoneTable, phoneState, phoneResult);
        ICON_PHONE = ((String) phoneResult[0]).intern();
    }

    /**
     * Empty nested annotation type with no members; with no retention declared, it defaults to
     * class-file retention and is not visible at run time.
     */
    public @interface Icon {}

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    // Decodes an obfuscated string constant and stores the result in out[0].
    private static void decrypt(int key, char[] encrypted, char seed, char[] table, char[] state, Object[] out) {
        try {
            // The parcel carries shared loop state: CoroutineDebuggingKt is the current character
            // position, and ArtificialStackFrames is read back after the reflective calls.
            ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
            int stateLength = state.length;
            char[] stateCopy = new char[stateLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // Working copies let each call change state and table freely while the caller's arrays
            // stay untouched.
            System.arraycopy(state, 0, stateCopy, 0, stateLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            stateCopy[0] ^= seed;
            tableCopy[2] += (char) key;
            int length = encrypted.length;
            char[] decoded = new char[length];
            // The counter starts at 0, and the loop runs once per input character; only the
            // increment at the end of a successful pass moves it forward.
            parcel.CoroutineDebuggingKt = 0;
            while (parcel.CoroutineDebuggingKt < length) {
                Throwable failure;
                // A successful pass runs to the continue; any throwable from a reflective call
                // breaks out of this labeled block carrying failure, which ends the loop by being
                // rethrown.
                invocation: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {parcel};
                        // A lookup by a single int comes first; only when that returns null is the
                        // longer lookup made, with a parameter list for the Method's signature,
                        // before the result is cast to Method and invoked statically.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(ExpandableListView.getPackedPositionType(0L)
                                    + 16, 2247 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 59293), 937076039, false,
                                    "", new Class[]{Object.class});
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {parcel};
                        Object secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                        if (secondMethod == null) {
                            int lookupLength = 15 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int lookupOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 597;
                            char lookupKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 54783);
                            byte zero = (byte) 0;
                            byte nameOffset = (byte) zero;
                            secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                    2052617870, false, decodeName(zero, nameOffset, (byte) (nameOffset - 1)),
                                    new Class[]{Object.class});
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    // The state slot cycles with the position modulo 4, so position 6 reads
                    // stateCopy[2] and position 7 reads stateCopy[3].
                    int mixed = stateCopy[parcel.CoroutineDebuggingKt % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = parcel;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                        if (method == null) {
                            int lookupLength = 19 - (ViewConfiguration.getEdgeSlop() >> 16);
                            int lookupOffset = (ViewConfiguration.getTouchSlop() >> 8) + 801;
                            char lookupKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte zero = (byte) 0;
                            byte nameOffset = (byte) (zero + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                    -1676170234, false, decodeName(zero, nameOffset, (byte) -nameOffset),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    int mixedSecond = stateCopy[secondIndex] * 32718;
                    char tableCharSecond = tableCopy[firstIndex];
                    char nextChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableCharSecond;
                        args[0] = mixedSecond;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                        if (method == null) {
                            int lookupLength = 43 - ExpandableListView.getPackedPositionGroup(0L);
                            int lookupOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1259;
                            char lookupKey = (char) (16855 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte zero = (byte) 0;
                            byte nameOffset = (byte) (zero + 2);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                    1857473474, false, decodeName(zero, nameOffset, (byte) (nameOffset - 3)),
                                    new Class[]{int.class, int.class});
                        }
                        nextChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    // Table and state are written back at secondIndex, so later positions build on
                    // values changed by earlier ones.
                    tableCopy[secondIndex] = nextChar;
                    stateCopy[secondIndex] = parcel.ArtificialStackFrames;
                    int position = parcel.CoroutineDebuggingKt;
                    char encryptedChar = encrypted[parcel.CoroutineDebuggingKt];
                    // The output mixes the updated state value, the input character and the three
                    // masked key fields; the int and char casts keep only the low 32 and 16 bits,
                    // and the final char cast keeps the low 16 bits of the whole result.
                    decoded[position] = (char) (int) (stateCopy[secondIndex] ^ encryptedChar ^ (keyLong ^ 0xe14dfb12e767baa0L)
                            ^ (int) (keyInt ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (keyChar ^ 0xe14dfb12e767baa0L));
                    parcel.CoroutineDebuggingKt++;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // real error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The string is built only after every position has been filled, so out[0] is left
            // unset if any step throws.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is passed on unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Package-private and idempotent: calling it again just resets the same three fixed values.
     */
    static void initKeys() {
        keyLong = -2211835783358727520L;
        keyInt = -412632416;
        keyChar = '\u6091';
    }

    // Builds a reflective member name from NAME_BYTES.
    private static String decodeName(byte first, byte second, byte third) {
        // Trace for first = 0: result has length 1 and last is 0, so one byte, second + 67, is
        // stored and returned at once, and neither index nor source is read.
        int index = third + 4;
        int scaled = first * 3;
        byte[] source = NAME_BYTES;
        int value = second + 67;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (source == null) {
            value = last + -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // This deprecated constructor uses 0 as the high byte, so each byte b becomes the
                // char with value b & 0xFF.
                return new String(result, 0);
            }
            index++;
            position++;
            value += -source[index];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
