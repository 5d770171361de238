/*
 * Holds two values bound from JSON by Jackson: a list of strings under "missingData" and a single
 * string under "existingEmailAddress". Unknown JSON properties are ignored, and Parceler can carry
 * instances between Android components. Eleven public string constants are computed once in the
 * static block: it first calls initTables, then feeds five computed values per constant to
 * decodeIndexed, or a mask and parameter array to decodeMasked. Both decoders read the static keys
 * and tables and invoke helper methods fetched from MethodCache. The accessors and decoders also
 * advance two pairs of static counters modulo 128 and branch on the parity of each step.
 */
package com.velberen.credittracker.api.model.enrollment;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Method;
import java.util.List;

import guard.DecodeCursor;
import guard.DecodeState;
import guard.MethodCache;

import org.parceler.Parcel;

/**
 * Parceler builds a parcel wrapper for this class; the implicit no-argument constructor is what
 * lets the wrapper and Jackson create instances.
 */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
public class MissingPersonalInfo {

    /**
     * Read by decodeIndexed only when byteTable is null, indexed from offset plus the converted
     * offsetKey.
     */
    private static short[] shortTable;
    /**
     * Passed with the length seed to the length helper, and XORed into the length read from a
     * table.
     */
    private static int lengthKey;
    /**
     * Combined with the caller's offset, both in the helper call that picks a table index and in
     * the starting read position.
     */
    private static int offsetKey;
    /**
     * Passed to the helper that produces the first character of each decodeIndexed result.
     */
    private static int stepKey;
    /**
     * Source characters for decodeMasked; each one is converted through a helper before a slice is
     * taken.
     */
    private static char[] charTable;
    /**
     * Source bytes for decodeIndexed; its entries are read backwards from a computed start index.
     */
    private static byte[] byteTable;
    /**
     * Supplies the per-character deltas that buildName adds after its first byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Counters shared by both decoders; each step adds a constant, keeps the sum modulo 128, and
     * some branches depend on whether the sum is odd.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * Counters shared by the accessors and the end of the static block, updated the same way as
     * the decode counters.
     */
    private static int accessStateA;
    private static int accessStateB;
    /**
     * Each constant is assigned once in the static block and interned, so equal strings elsewhere
     * are the same instance.
     */
    public static final String STATE_CODE;
    public static final String SSN;
    public static final String POSTAL_CODE;
    public static final String PHONE_NUMBER;
    public static final String LAST_NAME;
    public static final String FIRST_NAME;
    public static final String EMAIL_ADDRESS;
    public static final String DATE_OF_BIRTH;
    public static final String CITY;
    public static final String ADDRESS_LINE_2;
    public static final String ADDRESS_LINE_1;

    /**
     * Jackson fills this from the JSON key of the same name; a missing key leaves it null.
     */
    @JsonProperty("existingEmailAddress")
    private String existingEmailAddress;

    /**
     * Holds the strings from the "missingData" array; it stays null when the key is absent.
     */
    @JsonProperty("missingData")
    private List<String> missingData;

    // The constant field names are decoded from the tables when the class loads.
    static {
        nameSeed = 64;
        // These starting values feed the first counter steps; the parity check at the end of the
        // block depends on accessStateB being 1.
        decodeStateA = 0;
        decodeStateB = 1;
        accessStateA = 0;
        accessStateB = 1;
        // Must run before any decode call, because both decoders read the keys and tables that
        // initTables assigns.
        initTables();
        // Each argument is a fixed constant adjusted by the result of a platform call, so the
        // value passed depends on what that call returns at class load.
        int stateSeed = -61 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        byte stateMask = (byte) (ViewConfiguration.getTouchSlop() >> 8);
        short stateAddend = (short) (14 - Drawable.resolveOpacity(0, 0));
        int stateOffset = 1828996101 - KeyEvent.keyCodeFromString("");
        int stateKey = (android.os.Process.myPid() >> 22) + 793855964;
        Object[] stateOut;
        // The decoders return their string by writing slot 0 of this one-element array, which the
        // next line reads and casts.
        Object[] stateResult = stateOut = new Object[1];
        decodeIndexed(stateSeed, stateMask, stateAddend, stateOffset, stateKey, stateOut);
        // Interning makes the constant share the pooled instance of any equal string literal.
        STATE_CODE = ((String) stateResult[0]).intern();
        int ssnSeed = -62 - ExpandableListView.getPackedPositionChild(0L);
        byte ssnMask = (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        short ssnAddend = (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 38);
        int ssnOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1828996110;
        int ssnKey = ExpandableListView.getPackedPositionType(0L) + 793855964;
        Object[] ssnOut;
        Object[] ssnResult = ssnOut = new Object[1];
        decodeIndexed(ssnSeed, ssnMask, ssnAddend, ssnOffset, ssnKey, ssnOut);
        SSN = ((String) ssnResult[0]).intern();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int postalSeed = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 61;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        byte postalMask = (byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        short postalAddend = (short) (114 - TextUtils.indexOf("", "", 0));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int postalOffset = 1828996113 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int postalKey = (android.os.Process.myTid() >> 22) + 793855961;
        Object[] postalOut;
        Object[] postalResult = postalOut = new Object[1];
        decodeIndexed(postalSeed, postalMask, postalAddend, postalOffset, postalKey, postalOut);
        POSTAL_CODE = ((String) postalResult[0]).intern();
        int phoneSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 60;
        float pointLength = PointF.length(0.0F, 0.0F);
        byte phoneMask = (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        short phoneAddend = (short) (-16777139 - Color.rgb(0, 0, 0));
        int phoneOffset = 1828996123 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int phoneKey = View.getDefaultSize(0, 0) + 793855961;
        Object[] phoneOut;
        Object[] phoneResult = phoneOut = new Object[1];
        decodeIndexed(phoneSeed, phoneMask, phoneAddend, phoneOffset, phoneKey, phoneOut);
        PHONE_NUMBER = ((String) phoneResult[0]).intern();
        int lastNameSeed = -61 - View.MeasureSpec.makeMeasureSpec(0, 0);
        byte lastNameMask = (byte) TextUtils.indexOf("", "");
        short lastNameAddend = (short) (TextUtils.indexOf("", '0') - 15);
        int lastNameOffset = 1828996133 - TextUtils.lastIndexOf("", '0');
        int lastNameKey = TextUtils.getOffsetAfter("", 0) + 793855957;
        Object[] lastNameOut;
        Object[] lastNameResult = lastNameOut = new Object[1];
        decodeIndexed(lastNameSeed, lastNameMask, lastNameAddend, lastNameOffset, lastNameKey, lastNameOut);
        LAST_NAME = ((String) lastNameResult[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        int firstNameSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 62;
        byte firstNameMask = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
        short firstNameAddend = (short) (119 - Gravity.getAbsoluteGravity(0, 0));
        int firstNameOffset = 1828996141 - ExpandableListView.getPackedPositionChild(0L);
        int firstNameKey = 793855951 - TextUtils.getOffsetAfter("", 0);
        Object[] firstNameOut;
        Object[] firstNameResult = firstNameOut = new Object[1];
        decodeIndexed(firstNameSeed, firstNameMask, firstNameAddend, firstNameOffset, firstNameKey, firstNameOut);
        FIRST_NAME = ((String) firstNameResult[0]).intern();
        int emailSeed = KeyEvent.normalizeMetaState(0) - 61;
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte emailMask = (byte) (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1);
        long emailUptime = SystemClock.uptimeMillis();
        short emailAddend = (short) ((emailUptime < 0L ? -1 : emailUptime == 0L ? 0 : 1) - 108);
        int emailOffset = 1828996151 - KeyEvent.normalizeMetaState(0);
        int emailKey = 793855950 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] emailOut;
        Object[] emailResult = emailOut = new Object[1];
        decodeIndexed(emailSeed, emailMask, emailAddend, emailOffset, emailKey, emailOut);
        EMAIL_ADDRESS = ((String) emailResult[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int birthSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 62;
        byte birthMask = (byte) TextUtils.getCapsMode("", 0, 0);
        short birthAddend = (short) (Color.rgb(0, 0, 0) + 16777277);
        int birthOffset = 1828996163 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int birthKey = 793855949 - TextUtils.getCapsMode("", 0, 0);
        Object[] birthOut;
        Object[] birthResult = birthOut = new Object[1];
        decodeIndexed(birthSeed, birthMask, birthAddend, birthOffset, birthKey, birthOut);
        DATE_OF_BIRTH = ((String) birthResult[0]).intern();
        int citySeed = View.resolveSize(0, 0) - 61;
        byte cityMask = (byte) (android.os.Process.myTid() >> 22);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        short cityAddend = (short) (-35 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        float complexToFloat = TypedValue.complexToFloat(0);
        int cityOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1828996174;
        int cityKey = TextUtils.indexOf("", '0') + 793855949;
        Object[] cityOut;
        Object[] cityResult = cityOut = new Object[1];
        decodeIndexed(citySeed, cityMask, cityAddend, cityOffset, cityKey, cityOut);
        CITY = ((String) cityResult[0]).intern();
        // Holds twelve flags, one per output character; decodeMasked sends a character through one
        // helper when its flag is 1 and through another when it is 0.
        byte[] line2Mask = {1, 1, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1};
        int[] line2Params = {};
        Object[] line2Out = new Object[1];
        // The false argument turns off the reversal step, so only the table conversion, mask,
        // rotation and subtraction steps can apply.
        decodeMasked(line2Mask, false, line2Params, line2Out);
        ADDRESS_LINE_2 = ((String) line2Out[0]).intern();
        byte[] line1Mask = {};
        int[] line1Params = {};
        Object[] line1Out = new Object[1];
        decodeMasked(line1Mask, false, line1Params, line1Out);
        ADDRESS_LINE_1 = ((String) line1Out[0]).intern();
        // Nothing above changes accessStateB, so with its starting value of 1 this gives 26.
        // accessStateA becomes 26, the sum is even, and the block finishes.
        int check = accessStateB + 25;
        accessStateA = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the stored list reference itself. With accessStateA at 26 the step is 121, so
     * accessStateB becomes 121; the step is odd and the method returns normally.
     */
    public List<String> getMissingData() {
        int ignored = 2 % 2;
        int step = accessStateA + 95;
        accessStateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return missingData;
    }

    /**
     * Each call adds 79 to accessStateA and then 93 to the result, checking parity after each
     * step. For example, starting from 26 gives 105 (odd), then 198, and accessStateA becomes 70,
     * which is even, so the call returns normally.
     */
    public void setMissingData(List<String> list) {
        int ignored = 2 % 2;
        int step = accessStateA + 79;
        int next = step % 128;
        accessStateB = next;
        int parity = step % 2;
        // The field is assigned before the parity check, so the new list is stored even on the
        // path that throws.
        this.missingData = list;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Chains from the first step's remainder rather than from the field, so accessStateA
        // depends on the earlier value of accessStateA.
        next += 93;
        accessStateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Adds 73 to accessStateB and then 65. For example, starting from 121 gives 194, so
     * accessStateA becomes 66; then 131 sets accessStateB to 3, which is odd, so the field value
     * is returned.
     */
    public String getExistingEmailAddress() {
        int ignored = 2 % 2;
        int step = accessStateB + 73;
        int next = accessStateA = step % 128;
        int parity = step % 2;
        // The value is read before the second counter step, so the returned string is the one
        // stored when the read happened.
        String str = this.existingEmailAddress;
        int after = next + 65;
        accessStateB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * Adds 21 to accessStateA and then 23. For example, starting from 70 gives 91 into
     * accessStateB, then 114 into accessStateA; 114 is even, so the call returns normally.
     */
    public void setExistingEmailAddress(String str) {
        int ignored = 2 % 2;
        int step = accessStateA + 21;
        int next = accessStateB = step % 128;
        int parity = step % 2;
        // Stored before the final parity check, so the assignment happens whichever branch
        // follows.
        this.existingEmailAddress = str;
        int after = next + 23;
        accessStateA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes a string from the char table using a per-character mask and the given parameters.
    private static void decodeMasked(byte[] mask, boolean reverse, int[] params, Object[] out) {
        // Every throwable raised inside, including ones from the reflective helpers, ends in the
        // outer catch and is rethrown unchanged through sneakyThrow.
        try {
            int ignored = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // The params slots mean, in order: slice start, slice length, amount subtracted per
            // character, and rotation distance.
            int start = params[0];
            int count = params[1];
            int subtrahend = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Throwable failure;
            decode: {
                // The conversion writes into a new array, so charTable itself keeps its original
                // contents between calls.
                if (table != null) {
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    int step = decodeStateA + 11;
                    decodeStateB = step % 128;
                    int parity = step % 2;
                    for (int index = 0; index < tableLength; index++) {
                        char raw = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) raw};
                            // Looks up a helper under a fixed int key; on a miss,
                            // MethodCache.resolve gets computed ints, a char, a string from
                            // buildName and the parameter types, and the result is invoked as a
                            // static method.
                            Object method = MethodCache.get(-1091839083);
                            if (method == null) {
                                int nameSize = 15 - TextUtils.getOffsetBefore("", 0);
                                char nameChar = (char) (android.os.Process.myPid() >> 22);
                                int nameOffset = 553 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                byte zero = (byte) 0;
                                method = MethodCache.resolve(nameSize, nameChar, nameOffset, 728671584, false,
                                        buildName(zero, (byte) (zero | 0x21), zero), new Class[]{int.class});
                            }
                            // Method.invoke boxes the helper's return, so the result is cast to
                            // Character and unboxed; a different return type would throw
                            // ClassCastException inside this try.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        converted[index] = charValue;
                    }
                    // Only the local reference is replaced, so the converted table lives for this
                    // call only.
                    table = converted;
                }
                char[] result = new char[count];
                // Takes count characters starting at start; start plus count must not exceed the
                // table length, or arraycopy throws.
                System.arraycopy(table, start, result, 0, count);
                // The mask must hold at least count flags, because each position reads its own
                // flag.
                if (mask != null) {
                    char[] masked = new char[count];
                    cursor.position = 0;
                    char previous = '\0';
                    while (cursor.position < count) {
                        if (mask[cursor.position] == 1) {
                            int target = cursor.position;
                            char source = result[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // Each helper receives the current character and the character
                                // produced just before it, which is '\0' for the first position,
                                // so every output depends on the whole prefix.
                                args[1] = (int) previous;
                                args[0] = (int) source;
                                Object method = MethodCache.get(1173149903);
                                if (method == null) {
                                    int nameSize = TextUtils.indexOf("", '0') + 25;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char nameChar = (char) (49295 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    int nameOffset = 692 - TextUtils.lastIndexOf("", '0', 0);
                                    byte zero = (byte) 0;
                                    method = MethodCache.resolve(nameSize, nameChar, nameOffset, -798382534, false,
                                            buildName(zero, (byte) (zero | 0x25), zero), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            masked[target] = charValue;
                        } else {
                            int target = cursor.position;
                            char source = result[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) source;
                                Object method = MethodCache.get(-748522295);
                                if (method == null) {
                                    int nameSize = KeyEvent.keyCodeFromString("") + 19;
                                    char nameChar = (char) (61756 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    int nameOffset = TextUtils.indexOf("", '0', 0) + 675;
                                    byte zero = (byte) 0;
                                    method = MethodCache.resolve(nameSize, nameChar, nameOffset, 1189546556, false,
                                            buildName(zero, (byte) (zero | 0x23), zero), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            masked[target] = charValue;
                        }
                        // Keeps the transformed character, not the source one, so the chain passes
                        // on the decoded value.
                        previous = masked[cursor.position];
                        try {
                            // Nothing else in this loop changes cursor.position, so the loop
                            // relies on this helper call to advance the shared cursor, or it never
                            // ends.
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.get(-164207039);
                            if (method == null) {
                                int nameSize = (ViewConfiguration.getLongPressTimeout() >> 16) + 60;
                                char nameChar = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                int nameOffset = 1408 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte zero = (byte) 0;
                                method = MethodCache.resolve(nameSize, nameChar, nameOffset, 1672681652, false,
                                        buildName(zero, (byte) (zero | 0x22), zero), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                    }
                    // The masked array replaces the slice; positions the loop did not reach stay
                    // '\0'.
                    result = masked;
                }
                // A rotation of zero or less leaves the order unchanged.
                if (rotation > 0) {
                    int step = decodeStateB + 7;
                    decodeStateA = step % 128;
                    if (step % 2 != 0) {
                        char[] copy = new char[count];
                        System.arraycopy(result, 1, copy, 1, count);
                        System.arraycopy(copy, 1, result, count >> rotation, rotation);
                        System.arraycopy(copy, rotation, result, 0, count % rotation);
                    } else {
                        // Rotates left by rotation places: for count 5 and rotation 2, "abcde"
                        // becomes "cdeab", because the first two characters move to the end.
                        char[] copy = new char[count];
                        System.arraycopy(result, 0, copy, 0, count);
                        int split = count - rotation;
                        System.arraycopy(copy, 0, result, split, rotation);
                        System.arraycopy(copy, rotation, result, 0, split);
                    }
                }
                // Reversal runs after the rotation, so the two steps together act on the rotated
                // order.
                if (reverse) {
                    int step = decodeStateB + 119;
                    decodeStateA = step % 128;
                    char[] reversed;
                    int next;
                    if (step % 2 != 0) {
                        reversed = new char[count];
                        next = 0;
                    } else {
                        next = 0;
                        reversed = new char[count];
                    }
                    while (true) {
                        cursor.position = next;
                        if (cursor.position >= count) {
                            break;
                        }
                        // Position i takes the character at count minus i minus 1, so "abc"
                        // becomes "cba".
                        reversed[cursor.position] = result[count - cursor.position - 1];
                        next = cursor.position + 1;
                    }
                    result = reversed;
                }
                // Runs only for a positive subtrahend; zero or a negative value leaves the
                // characters as they are.
                if (subtrahend > 0) {
                    int next = 0;
                    while (true) {
                        cursor.position = next;
                        if (cursor.position >= count) {
                            break;
                        }
                        int step = decodeStateA + 71;
                        decodeStateB = step % 128;
                        if (step % 2 == 0) {
                            result[cursor.position] = (char) (result[cursor.position] * params[3]);
                            next = cursor.position;
                            continue;
                        }
                        // On the odd branch each character drops by params[2], the same value as
                        // subtrahend; for example 101 minus 4 gives 97, and the cursor then moves
                        // on.
                        result[cursor.position] = (char) (result[cursor.position] - params[2]);
                        next = cursor.position + 1;
                    }
                }
                // The result is written to out only after every step succeeds; any failure leaves
                // out[0] unset.
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is rethrown when there is one, and the wrapper itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string whose characters are chained from the byte or short table.
    private static void decodeIndexed(int lengthSeed, byte xorMask, short addend, int offset, int stepSeed, Object[] out) {
        // Any throwable raised here, including unwrapped helper failures, leaves through
        // sneakyThrow without being declared.
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // Reads the static key once, so the length helper sees the value as it was at the
            // start of the call.
            int lengthKeyValue = lengthKey;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    // The helper maps the seed and key to a character count; a return of -1 means
                    // the count must instead be read from a table.
                    Object method = MethodCache.get(-729663040);
                    if (method == null) {
                        int nameSize = 20 - TextUtils.lastIndexOf("", '0', 0, 0);
                        char nameChar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int nameOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1991;
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MethodCache.resolve(nameSize, nameChar, nameOffset, 1090996021, false, buildName(zero, same, (byte) same),
                                new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                int fromTable;
                // Only the exact value -1 selects the table path; any other value is used directly
                // as the length.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int step = decodeStateB + 59;
                    decodeStateA = step % 128;
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Takes the static reference; the conversion below builds a copy, so byteTable
                    // stays as it was.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            int loopStep = decodeStateA + 63;
                            decodeStateB = loopStep % 128;
                            int loopParity = loopStep % 2;
                            byte raw = table[index];
                            byte byteValue;
                            try {
                                // Each byte is widened to int, passed to the helper, and its boxed
                                // Byte result is unboxed into the copy.
                                Object[] args = {(int) raw};
                                Object method = MethodCache.get(-427550175);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int nameSize = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 35;
                                    char nameChar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    int nameOffset = TextUtils.getCapsMode("", 0, 0) + 374;
                                    byte zero = (byte) 0;
                                    byte three = (byte) (zero + 3);
                                    method = MethodCache.resolve(nameSize, nameChar, nameOffset, 1929471188, false,
                                            buildName(zero, three, (byte) (three - 3)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            converted[index] = byteValue;
                        }
                        table = converted;
                    }
                    if (table != null) {
                        // The index lookup and the length read use the unconverted static bytes,
                        // not the copy made just above.
                        byte[] rawTable = byteTable;
                        int offsetKeyValue = offsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKeyValue;
                            args[0] = offset;
                            Object method = MethodCache.get(-729663040);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int nameSize = 22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                char nameChar = (char) TextUtils.getCapsMode("", 0, 0);
                                int nameOffset = TextUtils.lastIndexOf("", '0', 0) + 1992;
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = MethodCache.resolve(nameSize, nameChar, nameOffset, 1090996021, false,
                                        buildName(zero, same, (byte) same), new Class[]{int.class, int.class});
                            }
                            // A failure here is unwrapped and thrown at once instead of going
                            // through the shared failure path, which gives the same outcome.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        // The int casts keep the low 32 bits of each XOR with the 64-bit constant,
                        // and the byte casts keep the low 8, so the length here ranges from -128
                        // to 127.
                        length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0xd630b6129f60ae77L)
                                + (int) (lengthKey ^ 0xd630b6129f60ae77L));
                    } else {
                        // Same computation over the 16-bit table, giving a length in short range.
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (offsetKey ^ 0xd630b6129f60ae77L)] ^ 0xd630b6129f60ae77L)
                                + (int) (lengthKey ^ 0xd630b6129f60ae77L));
                    }
                }
                // A length of zero or less skips decoding, and the result is an empty string.
                if (length > 0) {
                    // Reading starts near the end of the encoded run and moves backward; the table
                    // path starts one place later because of the extra added below.
                    int position = offset + length - 2 + (int) (offsetKey ^ 0xd630b6129f60ae77L);
                    int extra;
                    if (fromTable != 0) {
                        int step = decodeStateA + 35;
                        decodeStateB = step % 128;
                        int parity = step % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.index = position + extra;
                    int stepKeyValue = stepKey;
                    Object result;
                    try {
                        // The helper receives the state, the caller's step seed, stepKey and the
                        // builder; it returns the builder and sets state.current, which becomes
                        // the first character.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stepKeyValue;
                        args[1] = stepSeed;
                        args[0] = state;
                        Object method = MethodCache.get(-122676799);
                        if (method == null) {
                            int nameSize = KeyEvent.normalizeMetaState(0) + 36;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char nameChar = (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            int nameOffset = AndroidCharacter.getMirror('0') + 290;
                            byte zero = (byte) 0;
                            byte two = (byte) (zero + 2);
                            method = MethodCache.resolve(nameSize, nameChar, nameOffset, 1832216372, false,
                                    buildName(zero, two, (byte) (two - 2)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    // Each later character is built as an offset from the one before it, so this
                    // first value anchors the chain.
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        int index = 0;
                        while (index < tableLength) {
                            int loopStep = decodeStateA + 63;
                            decodeStateB = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                converted[index] = (byte) (int) (table[index] % -3012707959611281801L);
                                continue;
                            }
                            // XOR with the 64-bit constant, truncated to a byte, so only its low 8
                            // bits change each entry.
                            converted[index] = (byte) (int) (table[index] ^ 0xd630b6129f60ae77L);
                            index++;
                        }
                        table = converted;
                    }
                    // Chooses once for the whole loop whether characters come from byteTable or
                    // from shortTable.
                    int hasTable = table != null ? 1 : 0;
                    state.count = 1;
                    // The count starts at 1 because the first character is already appended, so
                    // the loop adds length minus 1 more.
                    while (state.count < length) {
                        int loopStep = decodeStateB + 99;
                        decodeStateA = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (hasTable != 0) {
                            // The post-decrement reads the current index and then moves one entry
                            // back, so the table is consumed from high index to low.
                            byte encoded = (byte) (int) (byteTable[state.index--]
                                    ^ 0xd630b6129f60ae77L);
                            // Each step adds the entry plus addend, XORed with xorMask, to the
                            // previous character. For example, previous 97, entry 5, addend -3 and
                            // mask 0 give 97 + 2 = 99.
                            state.current = (char) (state.previous
                                    + ((byte) (encoded + addend) ^ xorMask));
                        } else {
                            short encoded = (short) (int) (shortTable[state.index--]
                                    ^ 0xd630b6129f60ae77L);
                            state.current = (char) (state.previous
                                    + ((short) (encoded + addend) ^ xorMask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // Holds every appended character, or nothing when the length was not positive.
                String decoded = builder.toString();
                int step = decodeStateB + 99;
                decodeStateA = step % 128;
                if (step % 2 != 0) {
                    int trap = 18 / 0;
                    out[0] = decoded;
                    return;
                }
                out[0] = decoded;
                return;
            }
            // Same unwrapping as in decodeMasked: a helper's own exception is rethrown when invoke
            // wrapped it.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the three keys to fixed values and replaces the byte and char tables with new arrays on
     * each call; shortTable is not touched here.
     */
    static void initTables() {
        offsetKey = 228267404;
        lengthKey = -1621053877;
        stepKey = 1338906336;
        byteTable = new byte[]{};
        charTable = new char[]{};
    }

    // Builds a method name from the name bytes for the reflective lookups.
    private static String buildName(short indexSeed, int valueSeed, byte lengthSeed) {
        // The output length is 1 minus twice lengthSeed, so a lengthSeed of 0 gives one byte and
        // -1 gives three.
        int nameLength = 1 - lengthSeed * 2;
        byte[] source = nameBytes;
        // The first output byte is valueSeed plus 68; each later byte adds the next delta from
        // nameBytes.
        int value = valueSeed + 68;
        // Deltas are read from index 4 minus four times indexSeed onward, so an indexSeed of 0
        // starts at index 4.
        int sourceIndex = 4 - indexSeed * 4;
        byte[] bytes = new byte[nameLength];
        int position;
        if (source == null) {
            value = sourceIndex++ + value;
            position = 0;
        } else {
            position = 0;
        }
        // Writes the current value and then checks the length, so a length of 1 returns before any
        // delta is read. Longer names use deltas in order; for example, a start value v with
        // deltas 2 and -1 yields v, v+2, v+1.
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == nameLength) {
                // This String constructor uses 0 as every character's high byte, so each char
                // equals its byte's low 8 bits.
                return new String(bytes, 0);
            }
            byte delta = source[sourceIndex];
            sourceIndex++;
            value += delta;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the throwable propagates as it is while
        // callers declare no checked exception. The RuntimeException return type lets callers
        // write throw sneakyThrow(...), which tells the compiler that the path ends there.
        throw (T) thrown;
    }
}
