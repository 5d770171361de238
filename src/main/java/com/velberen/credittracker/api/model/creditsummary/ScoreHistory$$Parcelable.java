/*
 * Wraps a ScoreHistory so Android can pass it through a Parcel, writing and reading an int field
 * and then a String field of the model by reflection. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and hand it to the static write and read. Those record each object
 * under an integer key, so a repeated reference is sent as that key alone. The field names given
 * to InjectionUtil are not literals: decode rebuilds each at run time, calling helpers that
 * MethodCache resolves by reflection, with decodeName producing the helper names. Read must
 * consume the int before the String because write emits them in that order.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ScoreHistory$$Parcelable
        implements Parcelable, ParcelWrapper
{

    /**
     * Set once by initCipherKey from the static block, and passed as the second argument to the
     * per-character helper in decode.
     */
    private static int cipherKey;
    // Byte table read by decodeName
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_BASE;
    // Opaque counters woven into the string decoder
    private static int decodeCounter;
    private static int decodeCheck;
    // Opaque branch counters woven around the members
    private static int branchState;
    private static int branchSeed;
    /**
     * Built in the static block after initCipherKey, so the key is already set when unparcelling
     * through the CREATOR reaches decode.
     */
    public static final Parcelable.Creator<com.velberen.credittracker.api.model.creditsummary.ScoreHistory$$Parcelable> CREATOR;

    /**
     * The wrapped model; getParcel and getScoreHistory return it as given, and writeToParcel
     * serialises it.
     */
    private com.velberen.credittracker.api.model.creditsummary.ScoreHistory scoreHistory;

    static {
        NAME_BASE = 58;
        decodeCounter = 0;
        decodeCheck = 1;
        branchState = 0;
        branchSeed = 1;
        // Runs before CREATOR is built, so cipherKey holds its value before any decode call can
        // read it.
        initCipherKey();
        CREATOR = new ScoreHistoryCreator();
        // With branchSeed at 1, tick is 74, so branchState becomes 74 and the even parity skips
        // the throwing branch.
        int tick = branchSeed + 73;
        branchState = tick % 128;
        if (tick % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public ScoreHistory$$Parcelable(com.velberen.credittracker.api.model.creditsummary.ScoreHistory history) {
        scoreHistory = history;
    }

    /**
     * Returns the parity of branchSeed + 57. While branchSeed is odd, such as its initial 1 giving
     * 58, the result is 0; other methods rewrite branchSeed, and an even value would make it 1.
     */
    @Override
    public int describeContents() {
        int unused = 2 % 2;
        int tick = branchSeed + 57;
        branchState = tick % 128;
        return tick % 2 != 0 ? 1 : 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int unused = 2 % 2;
        // A new IdentityCollection per top-level write means identity keys are shared only within
        // this one object graph.
        write(scoreHistory, parcel, flags, new IdentityCollection());
        int tick = branchSeed + 73;
        branchState = tick % 128;
        int parity = tick % 2;
    }

    /**
     * Emits an identity key first. If the collection already holds this object, that key is the
     * whole record. Otherwise the key from put is followed by the int field and then the String
     * field, each fetched with InjectionUtil.getField under a name that decode produces. All
     * objects in one parcel must use the same collection so that repeats are found.
     */
    public static void write(com.velberen.credittracker.api.model.creditsummary.ScoreHistory history, Parcel parcel, int flags, IdentityCollection collection) {
        int unused = 2 % 2;
        int tick = branchSeed + 69;
        branchState = tick % 128;
        int parity = tick % 2;
        int identity = collection.getKey(history);
        // getKey gives -1 for an object not yet recorded; any other value means it was written
        // earlier in this parcel.
        if (identity != -1) {
            int next = branchState + 53;
            branchSeed = next % 128;
            // With branchSeed at 1, branchState is 70 and next is 123, which is odd, so this path
            // writes the key once and returns.
            if (next % 2 == 0) {
                parcel.writeInt(identity);
                ((Object) null).hashCode();
                throw null;
            }
            parcel.writeInt(identity);
            return;
        }
        // Recording the object before its fields are written lets a nested reference back to it
        // resolve to this key.
        parcel.writeInt(collection.put(history));
        int scoreShift = 3 - ImageFormat.getBitsPerPixel(0);
        char[] scoreChars = {};
        int scoreLength = AndroidCharacter.getMirror('0') - 37;
        int scoreBase = TextUtils.indexOf("", "", 0) + 238;
        Object[] scoreName = new Object[1];
        decode(scoreShift, scoreChars, scoreLength, true, scoreBase, scoreName);
        // The int is written before the String; read relies on exactly this order.
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, ScoreHistory.class, history,
                ((String) scoreName[0]).intern())).intValue());
        int dateShift = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char[] dateChars = {};
        int dateLength = (ViewConfiguration.getEdgeSlop() >> 16) + 8;
        int dateBase = 237 - android.os.Process.getGidForName("");
        Object[] dateName = new Object[1];
        decode(dateShift, dateChars, dateLength, false, dateBase, dateName);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ScoreHistory.class, history,
                ((String) dateName[0]).intern()));
    }

    /**
     * Satisfies ParcelWrapper by returning the same object as getScoreHistory; the counter updates
     * around the call do not change the result.
     */
    @Override
    public Object getParcel() {
        int unused = 2 % 2;
        int tick = branchSeed + 43;
        branchState = tick % 128;
        int parity = tick % 2;
        com.velberen.credittracker.api.model.creditsummary.ScoreHistory history = getScoreHistory();
        int next = branchState + 25;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return history;
    }

    public com.velberen.credittracker.api.model.creditsummary.ScoreHistory getScoreHistory() {
        int unused = 2 % 2;
        int tick = branchSeed + 51;
        int state = branchState = tick % 128;
        int parity = tick % 2;
        com.velberen.credittracker.api.model.creditsummary.ScoreHistory history = scoreHistory;
        int next = state + 37;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return history;
    }

    /**
     * Its own static branchState and branchSeed hide the outer class's counters. No method here
     * assigns branchSeed, so it stays 0 and every parity check below comes out the same on every
     * call.
     */
    private static final class ScoreHistoryCreator implements Parcelable.Creator {
        private static int branchState = 1;
        private static int branchSeed;

        @Override
        public Object createFromParcel(Parcel parcel) {
            int unused = 2 % 2;
            int seed = branchSeed;
            // The expression equals branchSeed + 0x51, so with branchSeed at 0 it is 81.
            int sum = ((seed | 0x51) << 1) - (seed ^ 0x51);
            branchState = sum % 128;
            int parity = sum % 2;
            com.velberen.credittracker.api.model.creditsummary.ScoreHistory$$Parcelable parcelable = createWrapper(parcel);
            int nextSeed = branchSeed;
            int common = nextSeed & 0x2d;
            // common plus (xor or common) equals nextSeed + 0x2d, here 45. That is odd, so the
            // throw branch is skipped and the wrapper is returned.
            int next = common + (nextSeed ^ 0x2d | common);
            branchState = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return parcelable;
        }

        @Override
        public Object[] newArray(int size) {
            int unused = 2 % 2;
            // With branchSeed at 0, tick is 77 and parity is 1, so the block under the parity test
            // is not entered.
            int tick = branchSeed + 77;
            branchState = tick % 128;
            int parity = tick % 2;
            com.velberen.credittracker.api.model.creditsummary.ScoreHistory$$Parcelable[] parcelables = newWrapperArray(size);
            if (parity == 0) {
                int never = 33 / 0;
            }
            return parcelables;
        }

        /**
         * Reads a ScoreHistory with a fresh IdentityCollection and wraps it, so identity keys are
         * resolved only among objects read in this call.
         */
        public com.velberen.credittracker.api.model.creditsummary.ScoreHistory$$Parcelable createWrapper(Parcel parcel) {
            int unused = 2 % 2;
            com.velberen.credittracker.api.model.creditsummary.ScoreHistory$$Parcelable parcelable = new com.velberen.credittracker.api.model.creditsummary.ScoreHistory$$Parcelable(
                    com.velberen.credittracker.api.model.creditsummary.ScoreHistory$$Parcelable.read(parcel, new IdentityCollection()));
            int seed = branchSeed;
            int flipped = seed & ~0x49 | ~seed & 0x49;
            int carry = (seed & 0x49) << 1;
            // flipped is seed xor 0x49 and carry is the shared bits doubled, so sum is seed +
            // 0x49, which is 73 here; odd parity returns normally.
            int sum = ((flipped | carry) << 1) - (carry ^ flipped);
            branchState = sum % 128;
            if (sum % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return parcelable;
        }

        public com.velberen.credittracker.api.model.creditsummary.ScoreHistory$$Parcelable[] newWrapperArray(int size) {
            int unused = 2 % 2;
            int seed = branchSeed;
            int merged = seed | 0x6b;
            int doubled = merged << 1;
            int negated = -(~(seed & 0x6b) & merged);
            // With seed at 0, doubled is 214 and negated is -107, so sum is 107; odd parity
            // returns the array.
            int sum = ((doubled | negated) << 1) - (negated ^ doubled);
            branchState = sum % 128;
            int parity = sum % 2;
            com.velberen.credittracker.api.model.creditsummary.ScoreHistory$$Parcelable[] parcelables = new com.velberen.credittracker.api.model.creditsummary.ScoreHistory$$Parcelable[size];
            if (parity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return parcelables;
        }
    }

    /**
     * Reads the identity key, then takes one of three paths. It returns the object already read
     * under that key; it throws if the key is only reserved, meaning that object is still being
     * read and a reference back to it cannot be met; or it builds a new ScoreHistory and fills its
     * int field and then its String field by reflection. The exception message comes from decode.
     */
    public static com.velberen.credittracker.api.model.creditsummary.ScoreHistory read(Parcel parcel, IdentityCollection collection) {
        int unused = 2 % 2;
        int tick = branchSeed + 97;
        branchState = tick % 128;
        int parity = tick % 2;
        int identity = parcel.readInt();
        if (collection.containsKey(identity)) {
            if (!collection.isReserved(identity)) {
                int next = branchSeed + 73;
                branchState = next % 128;
                int nextParity = next % 2;
                return (com.velberen.credittracker.api.model.creditsummary.ScoreHistory) collection.get(identity);
            }
            int shift = 65 - ImageFormat.getBitsPerPixel(0);
            char[] encoded = {};
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 168;
            int base = KeyEvent.getDeadChar(0, 0) + 229;
            Object[] result = new Object[1];
            decode(shift, encoded, length, true, base, result);
            String message = ((String) result[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // Reserving a slot and placing the empty instance in it before reading fields marks the
        // object as in progress for any nested read.
        int reservation = collection.reserve();
        com.velberen.credittracker.api.model.creditsummary.ScoreHistory history = new com.velberen.credittracker.api.model.creditsummary.ScoreHistory();
        collection.put(reservation, history);
        int scoreShift = 3 - android.os.Process.getGidForName("");
        char[] scoreChars = {};
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int scoreLength = 12 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        int scoreBase = 238 - TextUtils.getTrimmedLength("");
        Object[] scoreName = new Object[1];
        decode(scoreShift, scoreChars, scoreLength, true, scoreBase, scoreName);
        InjectionUtil.setField(ScoreHistory.class, history, ((String) scoreName[0]).intern(), parcel.readInt());
        int dateShift = (android.os.Process.myPid() >> 22) + 1;
        char[] dateChars = {};
        int dateLength = 8 - TextUtils.getOffsetBefore("", 0);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int dateBase = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 237;
        Object[] dateName = new Object[1];
        decode(dateShift, dateChars, dateLength, false, dateBase, dateName);
        InjectionUtil.setField(ScoreHistory.class, history, ((String) dateName[0]).intern(), parcel.readString());
        // The object is stored under the key from the stream only after both fields are set, so
        // later reads of that key return it directly.
        collection.put(identity, history);
        return history;
    }

    // Decodes an encoded name into out[0]; each char is transformed through reflectively resolved helpers,
    // then optionally rotated by shift and reversed
    private static void decode(int shift, char[] encoded, int length, boolean reverse, int base, Object[] out) {
        // Each position takes encoded[i] plus base. The helper looked up under 492690937 is then
        // called with that value and cipherKey, and its Character result replaces it. A second
        // helper receiving the CipherState twice follows; because the loop never increments
        // state.index itself, progress depends on that call.
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            decoding: while (true) {
                if (state.index >= length) {
                    // Rotates left by shift. With length 5 and shift 2, abcde becomes cdeab, the
                    // first two chars moving to the end; a shift larger than length makes
                    // arraycopy throw.
                    if (shift > 0) {
                        int tick = decodeCounter + 111;
                        decodeCheck = tick % 128;
                        int parity = tick % 2;
                        state.shift = shift;
                        char[] rotated = new char[length];
                        System.arraycopy(chars, 0, rotated, 0, length);
                        System.arraycopy(rotated, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(rotated, state.shift, chars, 0, length - state.shift);
                    }
                    // Reversal copies from the end, and the loop again relies on the state helper
                    // to step state.index, which was reset to 0.
                    if (reverse) {
                        int tick = decodeCheck + 73;
                        decodeCounter = tick % 128;
                        int parity = tick % 2;
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = MethodCache.lookup(491453738);
                                // The Method is resolved from computed arguments and a decodeName
                                // result only when lookup returns null.
                                if (method == null) {
                                    int offset = 33 - View.resolveSizeAndState(0, 0, 0);
                                    int size = 2064 - Color.alpha(0);
                                    char salt = (char) (20750 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte start = (byte) 0;
                                    byte seed = (byte) (start + 1);
                                    method = MethodCache.resolve(offset, size, salt, -108810886, false,
                                            decodeName(start, seed, (byte) (seed - 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decoding;
                            }
                        }
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                int tick = decodeCounter + 41;
                decodeCheck = tick % 128;
                int parity = tick % 2;
                state.current = encoded[state.index];
                chars[state.index] = (char) (base + state.current);
                int position = state.index;
                char value = chars[position];
                int key = cipherKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    Object method = MethodCache.lookup(492690937);
                    if (method == null) {
                        int offset = KeyEvent.normalizeMetaState(0) + 68;
                        int size = 1149 - ImageFormat.getBitsPerPixel(0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char salt = (char) (41096 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                        byte start = (byte) 0;
                        byte seed = (byte) start;
                        method = MethodCache.resolve(offset, size, salt, -107704919, false,
                                decodeName(start, seed, (byte) seed), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                chars[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = MethodCache.lookup(491453738);
                    if (method == null) {
                        int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 33;
                        int size = -16775152 - Color.rgb(0, 0, 0);
                        char salt = (char) (20751 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte start = (byte) 0;
                        byte seed = (byte) (start + 1);
                        method = MethodCache.resolve(offset, size, salt, -108810886, false,
                                decodeName(start, seed, (byte) (seed - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable caught) {
                    failure = caught;
                }
                break;
            }
            // Reached only after a helper threw. getCause unwraps the exception that Method.invoke
            // wraps around a helper's failure, and the original is rethrown when there is no
            // cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions leave decode without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called from the static block before CREATOR exists.
     */
    static void initCipherKey() {
        cipherKey = 1474948552;
    }

    // Builds a helper name from NAME_TABLE as successive byte differences
    private static String decodeName(byte start, int seed, short count) {
        // The first byte is seed * 2 + 112, and each later byte subtracts the next NAME_TABLE
        // entry, starting at index 4 - 2 * start. The result has count * 4 + 1 bytes. With count
        // 0, as in every call here, the loop stores one byte and returns before reading the table.
        int index = 4 - start * 2;
        int last = count * 4;
        int value = seed * 2 + 112;
        byte[] table = NAME_TABLE;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        if (table == null) {
            int previous = index;
            index++;
            value = last + -previous;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor takes each char's high byte from the second argument,
                // here 0, so each byte maps to a char from 0 to 255.
                return new String(bytes, 0);
            }
            byte delta = table[index];
            index++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged and the declared
        // RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
