/*
 * Wraps a ThirdPartyId so it can cross Android Parcel boundaries. writeToParcel hands the wrapped
 * object to the static write, which records it in an IdentityCollection and emits either its
 * existing identity or a new identity followed by two private String fields read by reflection.
 * CREATOR's createFromParcel goes through read, which consumes the same sequence and rebuilds the
 * object. The field names and the error message are produced at run time by decodeString from
 * static tables that the static initializer fills through initDecodeTables. Nearly every method
 * also steps static int counters that all instances and the creator share.
 */
package com.velberen.credittracker.api.model.login;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStubProxy;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ThirdPartyId$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * Mode flags, key and lookup table that decodeString reads; initDecodeTables is the only shown
     * code that assigns them.
     */
    private static boolean useCharCodes;
    private static int charKey;
    private static boolean useByteCodes;
    private static char[] charTable;
    /**
     * Byte source that buildMethodName walks when it needs more than one byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Control-flow counters; their throwing branches are never taken.
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    /**
     * The creator Android looks up by this exact public static name to rebuild wrappers from a
     * Parcel.
     */
    public static final Parcelable.Creator<com.velberen.credittracker.api.model.login.ThirdPartyId$$Parcelable> CREATOR;
    /**
     * The wrapped object; assigned only by the constructor and returned as is by getThirdPartyId
     * and getParcel.
     */
    private com.velberen.credittracker.api.model.login.ThirdPartyId thirdPartyId$$0;

    static {
        // Counters are seeded before CREATOR exists, so the creator's first calls see the starting
        // values.
        nameSeed = 219;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        // Must run before any write or read, because decodeString depends on charTable, charKey
        // and the two flags set here.
        initDecodeTables();
        CREATOR = new Parcelable.Creator() {
            private static int creatorState = 1;
            private static int creatorCounter;

            @Override
            public Object createFromParcel(Parcel parcel$$2) {
                int unused = 2 % 2;
                int next = creatorCounter + 13;
                creatorState = next % 128;
                int parity = next % 2;
                com.velberen.credittracker.api.model.login.ThirdPartyId$$Parcelable wrapper = createWrapper(parcel$$2);
                if (parity == 0) {
                    int unusedDivision = 52 / 0;
                }
                int after = creatorState + 69;
                creatorCounter = after % 128;
                if (after % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return wrapper;
            }

            @Override
            public Object[] newArray(int size) {
                int unused = 2 % 2;
                int next = creatorCounter + 125;
                creatorState = next % 128;
                int parity = next % 2;
                com.velberen.credittracker.api.model.login.ThirdPartyId$$Parcelable[] wrappers = newWrapperArray(size);
                int state = creatorState;
                int low = state & 0x7d;
                int after = low + (state ^ 0x7d | low);
                creatorCounter = after % 128;
                int afterParity = after % 2;
                return wrappers;
            }

            // Uses a new IdentityCollection for each top-level read, so identities written in one
            // parcel only resolve against objects read in that same call.
            public com.velberen.credittracker.api.model.login.ThirdPartyId$$Parcelable createWrapper(Parcel parcel$$2) {
                int unused = 2 % 2;
                com.velberen.credittracker.api.model.login.ThirdPartyId$$Parcelable wrapper = new com.velberen.credittracker.api.model.login.ThirdPartyId$$Parcelable(ThirdPartyId$$Parcelable.read(parcel$$2, new IdentityCollection()));
                int next = creatorCounter + 59;
                creatorState = next % 128;
                int parity = next % 2;
                return wrapper;
            }

            // Java's array creation throws NegativeArraySizeException on a negative size before
            // any counter update that follows it.
            public com.velberen.credittracker.api.model.login.ThirdPartyId$$Parcelable[] newWrapperArray(int size) {
                int unused = 2 % 2;
                int counter = creatorCounter;
                int next = counter + 77;
                creatorState = next % 128;
                if (next % 2 == 0) {
                    com.velberen.credittracker.api.model.login.ThirdPartyId$$Parcelable[] wrappers = new com.velberen.credittracker.api.model.login.ThirdPartyId$$Parcelable[size];
                    ((Object) null).hashCode();
                    throw null;
                }
                com.velberen.credittracker.api.model.login.ThirdPartyId$$Parcelable[] wrappers = new com.velberen.credittracker.api.model.login.ThirdPartyId$$Parcelable[size];
                counter += 103;
                creatorState = counter % 128;
                int parity = counter % 2;
                return wrappers;
            }
        };
        int next = flowState + 123;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int unusedDivision = 71 / 0;
        }
    }

    /**
     * ParcelWrapper access to the unwrapped ThirdPartyId, delegated to getThirdPartyId.
     */
    @Override
    public Object getParcel() {
        int unused = 2 % 2;
        int next = flowCounter + 41;
        flowState = next % 128;
        if (next % 2 == 0) {
            getThirdPartyId();
            ((Object) null).hashCode();
            throw null;
        }
        com.velberen.credittracker.api.model.login.ThirdPartyId thirdPartyId = getThirdPartyId();
        int after = flowState + 75;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int unusedDivision = 67 / 0;
        }
        return thirdPartyId;
    }

    /**
     * Stores the reference itself without copying; a null ThirdPartyId is accepted here and is
     * handed to IdentityCollection when written.
     */
    public ThirdPartyId$$Parcelable(com.velberen.credittracker.api.model.login.ThirdPartyId thirdPartyId$$1) {
        thirdPartyId$$0 = thirdPartyId$$1;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        int unused = 2 % 2;
        write(thirdPartyId$$0, parcel$$3, flags, new IdentityCollection());
        int next = flowCounter + 63;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Every entry begins with an int identity. An object already present in identityMap$$0 is
     * written as that identity alone, while a first sighting is written as a new identity followed
     * by two strings. read expects exactly this order.
     */
    public static void write(com.velberen.credittracker.api.model.login.ThirdPartyId thirdPartyId$$2, android.os.Parcel parcel$$4, int flags, IdentityCollection identityMap$$0) {
        int unused = 2 % 2;
        // The -1 comparison below treats -1 as "not yet recorded".
        int identity$$0 = identityMap$$0.getKey(thirdPartyId$$2);
        // Repeat reference: only the known identity goes out, and read returns the instance it
        // already built for that number.
        if (identity$$0 != -1) {
            int next = flowCounter + 33;
            flowState = next % 128;
            int parity = next % 2;
            parcel$$4.writeInt(identity$$0);
            return;
        }
        // put registers the object before its fields are written, and the identity it returns
        // precedes the two strings in the parcel.
        parcel$$4.writeInt(identityMap$$0.put(thirdPartyId$$2));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts from boot and is not negative, so the sign term is 0 or 1 and the
        // offset is 126 or 127.
        int firstOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126;
        byte[] firstCodes = {};
        Object[] firstDecoded = new Object[1];
        // Passes a byte array with the int and char code arrays set to null; decodeString reaches
        // its byte branch first, and initDecodeTables sets useByteCodes true.
        decodeString(firstOffset, null, firstCodes, null, firstDecoded);
        // Reads the named private field from the ThirdPartyId reflectively; the cast requires the
        // field to hold a String or null.
        parcel$$4.writeString((String) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.login.ThirdPartyId.class, thirdPartyId$$2,
                ((String) firstDecoded[0]).intern()));
        // getAbsoluteGravity(0, 0) is 0, so this offset is 127.
        int secondOffset = 127 - Gravity.getAbsoluteGravity(0, 0);
        byte[] secondCodes = {};
        Object[] secondDecoded = new Object[1];
        decodeString(secondOffset, null, secondCodes, null, secondDecoded);
        // The second string goes out after the first; read sets its two fields in the same order,
        // so swapping these writes would swap the values on the other side.
        parcel$$4.writeString((String) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.login.ThirdPartyId.class, thirdPartyId$$2,
                ((String) secondDecoded[0]).intern()));
        int next = flowCounter + 41;
        flowState = next % 128;
        if (next % 2 == 0) {
            int unusedDivision = 5 / 0;
        }
    }

    public com.velberen.credittracker.api.model.login.ThirdPartyId getThirdPartyId() {
        int unused = 2 % 2;
        int next = flowCounter + 15;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return thirdPartyId$$0;
    }

    /**
     * Reads one entry written by write. A new identity yields a new ThirdPartyId filled from the
     * next two strings. A finished identity returns the stored instance. An identity that is
     * reserved but not yet filled ends in ParcelerRuntimeException.
     */
    public static com.velberen.credittracker.api.model.login.ThirdPartyId read(android.os.Parcel parcel$$5, IdentityCollection identityMap$$1) {
        int unused = 2 % 2;
        int identity$$1 = parcel$$5.readInt();
        // An unknown identity means the object's fields follow in the parcel.
        if (!identityMap$$1.containsKey(identity$$1)) {
            // The slot is reserved before the fields are read, so a reference back to this object
            // during the read can be detected through isReserved.
            int reservation$$0 = identityMap$$1.reserve();
            com.velberen.credittracker.api.model.login.ThirdPartyId thirdPartyId$$3 = new com.velberen.credittracker.api.model.login.ThirdPartyId();
            // The new empty instance is placed in the reserved slot before its fields are filled.
            identityMap$$1.put(reservation$$0, thirdPartyId$$3);
            // KeyEvent.getMaxKeyCode() is far below 65536, so the shift gives 0 and the offset is
            // 127.
            int firstOffset = (KeyEvent.getMaxKeyCode() >> 16) + 127;
            byte[] firstCodes = {};
            Object[] firstDecoded = new Object[1];
            decodeString(firstOffset, null, firstCodes, null, firstDecoded);
            // Reads the first string and sets it on the matching private field; this must mirror
            // the first writeString in write.
            InjectionUtil.setField(com.velberen.credittracker.api.model.login.ThirdPartyId.class, thirdPartyId$$3, ((String) firstDecoded[0]).intern(), parcel$$5.readString());
            // The double-tap timeout in milliseconds is below 65536, so the shift gives 0 and the
            // offset is 127.
            int secondOffset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            byte[] secondCodes = {};
            Object[] secondDecoded = new Object[1];
            decodeString(secondOffset, null, secondCodes, null, secondDecoded);
            InjectionUtil.setField(com.velberen.credittracker.api.model.login.ThirdPartyId.class, thirdPartyId$$3, ((String) secondDecoded[0]).intern(), parcel$$5.readString());
            // Also records the finished object under the identity read from the parcel, so later
            // repeats of that number return this instance.
            identityMap$$1.put(identity$$1, thirdPartyId$$3);
            int next = flowState + 55;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return thirdPartyId$$3;
        }
        int next = flowState + 67;
        flowCounter = next % 128;
        int parity = next % 2;
        // A known identity that is no longer only reserved points to a finished object, which is
        // returned directly.
        if (!identityMap$$1.isReserved(identity$$1)) {
            int after = flowState + 103;
            flowCounter = after % 128;
            if (after % 2 != 0) {
                com.velberen.credittracker.api.model.login.ThirdPartyId thirdPartyId = (com.velberen.credittracker.api.model.login.ThirdPartyId) identityMap$$1.get(identity$$1);
                throw null;
            }
            return ((com.velberen.credittracker.api.model.login.ThirdPartyId) identityMap$$1.get(identity$$1));
        }
        // The touch slop is a pixel count below 256, so the shift gives 0 and the offset is 127.
        int messageOffset = 127 - (ViewConfiguration.getTouchSlop() >> 8);
        byte[] messageCodes = {};
        Object[] messageDecoded = new Object[1];
        decodeString(messageOffset, null, messageCodes, null, messageDecoded);
        String message = ((String) messageDecoded[0]).intern();
        // Reached for an identity that is reserved but not yet filled, meaning the parcel points
        // back into an object still being read.
        throw new ParcelerRuntimeException(message);
    }

    // Decodes an obfuscated string from the given codes into out[0].
    private static void decodeString(int offset, int[] intCodes, byte[] byteCodes, char[] charCodes, Object[] out) {
        // Any Throwable from the reflective calls is caught. The decode block keeps it in failure,
        // unwraps an InvocationTargetException-style cause and rethrows. The outer catch passes
        // everything through sneakyThrow, so checked exceptions leave without a throws clause.
        try {
            int unused = 2 % 2;
            // The cursor object is passed to each reflective call in the byte and char loops, and
            // the int loop indexes through its ICustomTabsCallback field.
            ICustomTabsServiceStubProxy cursor = new ICustomTabsServiceStubProxy();
            char[] table = ThirdPartyId$$Parcelable.charTable;
            Throwable failure;
            decode: {
                // When charTable is present, each entry is replaced by the result of a reflective
                // call on its code before any decoding. A null table is used unchanged.
                if (table != null) {
                    int next = decodeCounter + 35;
                    decodeState = next % 128;
                    int parity = next % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char code = table[index];
                        char mappedCode;
                        try {
                            Object[] args = {(int) code};
                            // The method is fetched through
                            // MediaBrowserCompat.CoroutineDebuggingKt; a null result triggers a
                            // second lookup that takes the fuller argument list.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 26, ExpandableListView.getPackedPositionChild(0L) + 2201,
                                        (char) (TextUtils.lastIndexOf("", '0') + 55235), 350973864, false, "",
                                        new Class[]{int.class});
                            }
                            mappedCode = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = mappedCode;
                    }
                    table = mapped;
                }
                // The key subtracted from each looked-up char comes from passing charKey through
                // another reflective call.
                int keySource = charKey;
                int key;
                try {
                    Object[] args = {keySource};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
                    key = (Integer) ((Method) (method == null
                            ? MediaBrowserCompat.CoroutineDebuggingKt(MotionEvent.axisFromString("") + 41,
                            -16777098 - Color.rgb(0, 0, 0), (char) (android.os.Process.getGidForName("") + 31113),
                            -1142432620, false, "", new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Branches are tried in order (byte, char, then int), so the first enabled flag
                // decides which code array is read; arrays for the other paths may be null.
                if (useByteCodes) {
                    cursor.a = byteCodes.length;
                    char[] decoded = new char[cursor.a];
                    cursor.ICustomTabsCallback = 0;
                    while (true) {
                        if (cursor.ICustomTabsCallback >= cursor.a) {
                            String result = new String(decoded);
                            int next = decodeCounter + 71;
                            decodeState = next % 128;
                            if (next % 2 == 0) {
                                int unusedDivision = 92 / 0;
                                out[0] = result;
                                return;
                            }
                            out[0] = result;
                            return;
                        }
                        int next = decodeCounter + 7;
                        decodeState = next % 128;
                        if (next % 2 == 0) {
                            decoded[cursor.ICustomTabsCallback] = (char) (table[byteCodes[cursor.a + 1 << cursor.ICustomTabsCallback] % offset]
                                    / key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                                if (method == null) {
                                    int first = 34 - TextUtils.getTrimmedLength("");
                                    int second = Color.green(0) + 1983;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char third = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 8566);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                                            buildMethodName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        } else {
                            // Codes are read from the end backwards. Output position 0 takes the
                            // last code, offset by the given offset, as an index into the table,
                            // and the key is subtracted from the char found there.
                            decoded[cursor.ICustomTabsCallback] = (char) (table[byteCodes[cursor.a - 1 - cursor.ICustomTabsCallback] + offset]
                                    - key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                                if (method == null) {
                                    int first = 33 - TextUtils.lastIndexOf("", '0');
                                    int second = View.resolveSizeAndState(0, 0, 0) + 1983;
                                    char third = (char) (TextUtils.indexOf("", "", 0, 0) + 8567);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                                            buildMethodName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Unlike the other catch blocks, this one unwraps and rethrows on
                                // the spot instead of going through failure.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    }
                }
                // Same back-to-front lookup as the byte path, indexing with code minus offset.
                if (useCharCodes) {
                    int next = decodeCounter + 41;
                    decodeState = next % 128;
                    int parity = next % 2;
                    cursor.a = charCodes.length;
                    char[] decoded = new char[cursor.a];
                    cursor.ICustomTabsCallback = 0;
                    while (cursor.ICustomTabsCallback < cursor.a) {
                        decoded[cursor.ICustomTabsCallback] = (char) (table[charCodes[cursor.a - 1 - cursor.ICustomTabsCallback] - offset]
                                - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int first = 34 - TextUtils.getOffsetAfter("", 0);
                                int second = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1983;
                                char third = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 8568);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                                        buildMethodName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                cursor.a = intCodes.length;
                char[] decoded = new char[cursor.a];
                cursor.ICustomTabsCallback = 0;
                // The int path advances the cursor itself. Example: with three codes, positions 0,
                // 1 and 2 read intCodes[2], intCodes[1] and intCodes[0].
                while (cursor.ICustomTabsCallback < cursor.a) {
                    decoded[cursor.ICustomTabsCallback] = (char) (table[intCodes[cursor.a - 1 - cursor.ICustomTabsCallback] - offset]
                            - key);
                    cursor.ICustomTabsCallback++;
                    int next = decodeState + 103;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                }
                String result = new String(decoded);
                int next = decodeState + 67;
                decodeCounter = next % 128;
                int parity = next % 2;
                // The result goes back through out[0] because the method returns void.
                out[0] = result;
                return;
            }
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
     * With both flags set to true, decodeString always takes the byte path, since useByteCodes is
     * checked before useCharCodes.
     */
    static void initDecodeTables() {
        charTable = new char[]{};
        charKey = 1089839209;
        useCharCodes = true;
        useByteCodes = true;
    }

    @Override
    public int describeContents() {
        int unused = 2 % 2;
        int counter = flowCounter;
        int next = counter + 77;
        flowState = next % 128;
        int parity = next % 2;
        int after = counter + 49;
        flowState = after % 128;
        int afterParity = after % 2;
        return 0;
    }

    // Builds a method name from nameBytes for the reflective lookup.
    private static String buildMethodName(int start, byte lengthFactor, short offsetFactor) {
        int value = start * 3 + 104;
        int position = 3 - offsetFactor * 4;
        byte[] source = nameBytes;
        int scaled = lengthFactor * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (source == null) {
            value = last + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The String(byte[], int) constructor uses the int as the high byte of each char,
                // so 0 maps each byte straight to a char from 0 to 255.
                return new String(result, 0);
            }
            position++;
            value += source[position];
            index = nextIndex;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
