/*
 * Vehicle data model whose seven fields Jackson maps from the JSON keys named in the @JsonProperty
 * annotations. Null values and empty strings are left out when serialising, and unknown JSON keys
 * are skipped when reading. The getters return the stored fields as they are. getDisplayValueUSD
 * joins a run-time decoded prefix to the value formatted with US digit grouping. decryptString
 * builds that prefix using static tables and keys, several methods resolved through MethodCache,
 * and the local decodeLookupName.
 */
package com.velberen.credittracker.api.model.auto;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.Locale;

import runtime.CharDecodeState;
import runtime.MethodCache;

import org.parceler.Parcel;

/**
 * The VehicleDetail$$Parcelable wrapper reads and writes these fields by name through
 * InjectionUtil, in the order string, int, string, string, string, string, int. Renaming, retyping
 * or reordering fields must keep that wrapper consistent.
 */
@Parcel
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class VehicleDetail {

    /**
     * decryptString reads this instead of cipherBytes when cipherBytes is null.
     */
    private static short[] cipherShorts;
    /**
     * Deltas that decodeLookupName subtracts from its running value, one per output byte after the
     * first.
     */
    private static final byte[] lookupNameBytes = {};
    /**
     * Only its low four bits are used: 98 & 0xf is 2, which becomes nameBase at decryptString's
     * byte-transform lookups.
     */
    private static final int lookupNameSeed;
    /**
     * decodeGuardA and decodeGuardB are stepped modulo 128 only inside decryptString; guardA and
     * guardB are stepped by the getters and getDisplayValueUSD.
     */
    private static int decodeGuardA;
    private static int decodeGuardB;
    private static int guardA;
    private static int guardB;
    /**
     * The three keys below are passed into reflective calls or XORed with a 64-bit constant when
     * decryptString computes lengths and positions.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * Preferred over cipherShorts whenever it is non-null.
     */
    private static byte[] cipherBytes;

    @JsonProperty("make")
    private String make;

    @JsonProperty("model")
    private String model;

    @JsonProperty("vin")
    private String vin;

    @JsonProperty("maskedVin")
    private String maskedVin;

    /**
     * Whole-number amount. getDisplayValueUSD formats it with US grouping, so 25000 appears as
     * 25,000 after the prefix.
     */
    @JsonProperty("value")
    private int value;

    @JsonProperty("year")
    private int year;

    @JsonProperty("displayTitle")
    private String displayTitle;

    static {
        // Runs once when the class loads, before any getter or decryptString can read this state.
        lookupNameSeed = 98;
        decodeGuardA = 0;
        decodeGuardB = 1;
        guardA = 0;
        guardB = 1;
        offsetKey = 1927211408;
        lengthKey = 200541921;
        charKey = -2869389;
        cipherBytes = new byte[]{-57};
    }

    public VehicleDetail() {
        // used by Jackson and Parceler
    }

    /**
     * Assigns all seven values with no checks, so nulls and any int are accepted as given.
     */
    public VehicleDetail(String make,
                         String model,
                         String vin,
                         String maskedVin,
                         int value,
                         int year,
                         String displayTitle) {
        this.make = make;
        this.model = model;
        this.vin = vin;
        this.maskedVin = maskedVin;
        this.value = value;
        this.year = year;
        this.displayTitle = displayTitle;
    }

    public String getVin() {
        int unused = 2 % 2;
        int next = guardA + 25;
        guardB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The field is returned unchanged; the counter step before it does not alter the value.
        return vin;
    }

    public String getModel() {
        int unused = 2 % 2;
        int counter = guardA;
        int first = counter + 75;
        guardB = first % 128;
        int firstParity = first % 2;
        // Read into a local between the two counter steps and returned as is, with no copy or
        // change.
        String model = this.model;
        int second = counter + 79;
        guardB = second % 128;
        int secondParity = second % 2;
        return model;
    }

    public String getMake() {
        int unused = 2 % 2;
        int counter = guardA;
        int next = counter + 69;
        guardB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String make = this.make;
        counter += 113;
        guardB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return make;
    }

    public String getMaskedVin() {
        int unused = 2 % 2;
        int counter = guardA;
        int next = counter + 13;
        guardB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String maskedVin = this.maskedVin;
        counter += 13;
        guardB = counter % 128;
        if (counter % 2 == 0) {
            int crash = 82 / 0;
        }
        return maskedVin;
    }

    public int getValue() {
        int unused = 2 % 2;
        int first = guardA + 59;
        int counter = guardB = first % 128;
        int firstParity = first % 2;
        // The primitive int field comes back unchanged, and getDisplayValueUSD reads it through
        // this getter.
        int value = this.value;
        int second = counter + 95;
        guardA = second % 128;
        int secondParity = second % 2;
        return value;
    }

    public int getYear() {
        int unused = 2 % 2;
        int counter = guardB;
        int first = counter + 107;
        guardA = first % 128;
        int firstParity = first % 2;
        int year = this.year;
        int second = counter + 115;
        guardA = second % 128;
        if (second % 2 != 0) {
            throw null;
        }
        return year;
    }

    public String getDisplayTitle() {
        int unused = 2 % 2;
        int counter = guardB;
        int next = counter + 3;
        guardA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String displayTitle = this.displayTitle;
        counter += 39;
        guardA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return displayTitle;
    }

    /**
     * Both parts are rebuilt on every call. The prefix comes from decryptString with arguments
     * computed from platform calls, and the number from a US NumberFormat. For example, value
     * 1234567 gives the prefix followed by 1,234,567, with no fraction digits because the input is
     * an int.
     */
    public String getDisplayValueUSD() {
        int unused = 2 % 2;
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.US);
        float minVolume = AudioTrack.getMinVolume();
        byte mask = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 71);
        int offset = -2032856920 - (byte) KeyEvent.getModifierMetaStateMask();
        short shift = (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 78);
        int charSeed = Color.green(0) + 199216752;
        int lengthSeed = -37 - Color.alpha(0);
        Object[] result = new Object[1];
        decryptString(mask, offset, shift, charSeed, lengthSeed, result);
        // Interning returns the canonical String for the decoded prefix.
        String prefix = ((String) result[0]).intern();
        String displayValue = new StringBuilder(prefix).append(numberInstance.format(getValue())).toString();
        int next = guardB + 101;
        guardA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return displayValue;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptString(byte mask, int offset, short shift, int charSeed, int lengthSeed, Object[] out) {
        try {
            int unused = 2 % 2;
            // CharDecodeState carries position, count, current and previous between this method
            // and the reflective call that supplies the first character.
            CharDecodeState state = new CharDecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable failure;
            // Every reflective failure sets failure and breaks out of this labelled block. The
            // normal path returns from inside it, so the code after the block runs only to
            // rethrow.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    Object method = MethodCache.lookup(-1843677316);
                    if (method == null) {
                        int start = 41 - TextUtils.getTrimmedLength("");
                        int size = 1217 - MotionEvent.axisFromString("");
                        char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        byte nameBase = (byte) 3;
                        byte nameIndex = (byte) (nameBase - 3);
                        method = MethodCache.resolve(start, size, key, 1993533228, false,
                                decodeLookupName(nameBase, nameIndex, (byte) nameIndex), new Class[]{int.class, int.class});
                    }
                    // Length comes from a cached method given lengthSeed and lengthKey. A result
                    // of -1 means the length must come from a table instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                // With fromTable set, the length is taken from cipherBytes when present, otherwise
                // from cipherShorts, and the start position later gets one extra.
                if (fromTable != 0) {
                    int counter = decodeGuardA;
                    int next = counter + 53;
                    decodeGuardB = next % 128;
                    int parity = next % 2;
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        counter += 123;
                        decodeGuardB = counter % 128;
                        int count;
                        byte[] decoded;
                        int index;
                        if (counter % 2 == 0) {
                            count = bytes.length;
                            decoded = new byte[count];
                            index = 1;
                        } else {
                            count = bytes.length;
                            decoded = new byte[count];
                            index = 0;
                        }
                        while (index < count) {
                            int step = decodeGuardA + 71;
                            decodeGuardB = step % 128;
                            if (step % 2 == 0) {
                                byte value = bytes[index];
                                byte decodedValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = MethodCache.lookup(821933093);
                                    if (method == null) {
                                        int start = TextUtils.getOffsetBefore("", 0) + 34;
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int size = 1983 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        char key = (char) ((zoomControlsTimeout < 0L ? -1
                                                : zoomControlsTimeout == 0L ? 0 : 1) + 8566);
                                        byte nameBase = (byte) (lookupNameSeed & 0xf);
                                        byte nameIndex = (byte) (nameBase - 2);
                                        method = MethodCache.resolve(start, size, key, -734731147, false,
                                                decodeLookupName(nameBase, nameIndex, (byte) nameIndex), new Class[]{int.class});
                                    }
                                    decodedValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                decoded[index] = decodedValue;
                                index = 0;
                                continue;
                            }
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.lookup(821933093);
                                if (method == null) {
                                    int start = 33 - TextUtils.indexOf("", '0', 0);
                                    int size = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1983;
                                    char key = (char) (8567 - Color.argb(0, 0, 0, 0));
                                    byte nameBase = (byte) (lookupNameSeed & 0xf);
                                    byte nameIndex = (byte) (nameBase - 2);
                                    method = MethodCache.resolve(start, size, key, -734731147, false,
                                            decodeLookupName(nameBase, nameIndex, (byte) nameIndex), new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = decodedValue;
                            index++;
                        }
                        // Only the local copy is replaced; the static cipherBytes keeps its
                        // contents.
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int step = decodeGuardB + 79;
                        decodeGuardA = step % 128;
                        byte first;
                        long adjust;
                        if (step % 2 != 0) {
                            byte[] table = cipherBytes;
                            int offsetKeyValue = offsetKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKeyValue;
                                args[0] = offset;
                                Object method = MethodCache.lookup(-1843677316);
                                if (method == null) {
                                    int start = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 41;
                                    int size = 1218 - ExpandableListView.getPackedPositionType(0L);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                    byte nameBase = (byte) 3;
                                    byte nameIndex = (byte) (nameBase - 3);
                                    method = MethodCache.resolve(start, size, key, 1993533228, false,
                                            decodeLookupName(nameBase, nameIndex, (byte) nameIndex), new Class[]{int.class, int.class});
                                }
                                // The cached method maps offset and offsetKey to an index into
                                // cipherBytes. The byte there is combined with lengthKey to give
                                // the length.
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            first = (byte) (int) (table[position] & 0x386a4e3d0bf406c7L);
                            adjust = lengthKey | 0x386a4e3d0bf406c7L;
                        } else {
                            byte[] table = cipherBytes;
                            int offsetKeyValue = offsetKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKeyValue;
                                args[0] = offset;
                                Object method = MethodCache.lookup(-1843677316);
                                if (method == null) {
                                    int start = Color.green(0) + 41;
                                    int size = 1217 - (byte) KeyEvent.getModifierMetaStateMask();
                                    char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                    byte nameBase = (byte) 3;
                                    byte nameIndex = (byte) (nameBase - 3);
                                    method = MethodCache.resolve(start, size, key, 1993533228, false,
                                            decodeLookupName(nameBase, nameIndex, (byte) nameIndex), new Class[]{int.class, int.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            first = (byte) (int) (table[position] ^ 0x386a4e3d0bf406c7L);
                            adjust = lengthKey ^ 0x386a4e3d0bf406c7L;
                        }
                        // The sum is narrowed to a byte, so it wraps. For example, 120 + 10
                        // becomes -126, and that makes the result empty at the next check.
                        length = (byte) (first + (int) adjust);
                    } else {
                        length = (short) ((short) (int) (cipherShorts[offset
                                + (int) (offsetKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips all decoding, so out[0] receives an empty string.
                if (length > 0) {
                    int next = decodeGuardA + 105;
                    decodeGuardB = next % 128;
                    int firstPosition;
                    int extra;
                    if (next % 2 == 0) {
                        firstPosition = offset - length >> 5 << (int) (offsetKey | 0x386a4e3d0bf406c7L);
                        if (fromTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    } else {
                        // The start index is derived from offset and length, plus one when the
                        // length came from a table.
                        firstPosition = offset + length - 2 + (int) (offsetKey ^ 0x386a4e3d0bf406c7L);
                        if (fromTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    }
                    state.position = firstPosition + extra;
                    int charKeyValue = charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKeyValue;
                        args[1] = charSeed;
                        args[0] = state;
                        Object method = MethodCache.lookup(1530849184);
                        if (method == null) {
                            int start = 21 - Color.argb(0, 0, 0, 0);
                            int size = 2043 - View.resolveSize(0, 0);
                            char key = (char) (12290 - KeyEvent.getDeadChar(0, 0));
                            byte nameBase = (byte) 0;
                            byte nameIndex = (byte) nameBase;
                            method = MethodCache.resolve(start, size, key, -1074284560, false,
                                    decodeLookupName(nameBase, nameIndex, (byte) nameIndex),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The returned object is cast to StringBuilder and gets state.current as
                        // the first character. That is why the loop below starts its count at 1.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        int step = decodeGuardB + 3;
                        decodeGuardA = step % 128;
                        int parity = step % 2;
                        for (int i = 0; i < count; i++) {
                            decoded[i] = (byte) (int) (bytes[i] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = decoded;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    state.count = 1;
                    // Each further character is the previous one plus ((tableValue + shift) ^
                    // mask), reading the table backwards through position--. For example, previous
                    // 100, tableValue + shift of 5 and mask 3 give 100 + 6 = 106.
                    while (state.count < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (cipherBytes[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (cipherShorts[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                            int step = decodeGuardA + 53;
                            decodeGuardB = step % 128;
                            if (step % 2 == 0) {
                                int quotient = 5 / 2;
                            }
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // Holds length characters when length is positive, otherwise nothing.
                out[0] = builder.toString();
                return;
            }
            // Unwraps an InvocationTargetException so the callee's own exception reaches the
            // caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets a checked Throwable leave without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces 1 - 4 * count bytes. The first is 111 - base, and each later one subtracts the next
     * lookupNameBytes entry, starting at index * 2 + 4. Count 0 gives a single byte and reads no
     * table entry, and count -1 gives five bytes. A positive count makes the array size negative
     * and throws NegativeArraySizeException.
     */
    private static String decodeLookupName(short base, byte index, short count) {
        int position = index * 2 + 4;
        int value = 111 - base;
        byte[] table = lookupNameBytes;
        int scaled = count * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int written = -1;
        if (table == null) {
            value = position + -last;
            position++;
        }
        while (true) {
            written++;
            result[written] = (byte) value;
            if (written == last) {
                return new String(result, 0);
            }
            value += -table[position];
            position++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the checked-exception check on this cast, and the RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
