/*
 * Lets a BaseAccountBalanceRow travel through an Android Parcel using Parceler's identity scheme.
 * writeToParcel hands the wrapped row to write with a fresh IdentityCollection, and write emits an
 * identity number, followed by the title only when the row is new to that collection. read
 * consumes the same stream, returning an earlier instance when an identity repeats and building a
 * new row otherwise. CREATOR sends createFromParcel and newArray through dispatchCreator, and
 * decodeString produces the text of the exception read throws.
 */
package com.velberen.credittracker.fcr.data.account;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseAccountBalanceRow$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Set by initKeyTable during class initialization; decodeString maps each entry through a
     * reflectively found method and uses the results as per-round subkeys.
     */
    private static int[] keyTable;
    /**
     * The byte source decodeName reads from after its first output byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int loopSeed;
    private static int loopCounter;
    // Opaque control-flow state; it never changes the results below.
    private static int parcelCounter;
    private static int parcelState;
    public static final Parcelable.Creator<BaseAccountBalanceRow$$Parcelable> CREATOR;
    /**
     * The wrapped row, held by reference and returned by getParcel and getRow.
     */
    private BaseAccountBalanceRow row;

    static {
        nameSeed = 79;
        loopSeed = 0;
        loopCounter = 1;
        parcelCounter = 0;
        parcelState = 1;
        // keyTable is assigned here, during class initialization, so it is set before any read can
        // reach decodeString.
        initKeyTable();
        CREATOR = new Parcelable.Creator() {
            private static int creatorState = 1;
            private static int creatorCounter;

            // Runs the array factory when the opaque expression equals 1, otherwise the parcel reader.
            public static Object dispatchCreator(Object[] args, int key, int mask, int noise) {
                int notMask = ~mask;
                int notNoise = ~noise;
                return key * -830 + mask * 832 + (~(notMask | notNoise) | ~(key | mask | noise)) * -831 + ~(notMask | key | noise) * -1662
                        + (~(key | noise) | ~(~key | notNoise) | ~(mask | noise)) * 831 != 1 ? createFromArgs(args)
                        : newArrayFromArgs(args);
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                int zero = 2 % 2;
                int next = creatorCounter + 7;
                creatorState = next % 128;
                int nextParity = next % 2;
                // The parcel is boxed into a one-element array because dispatchCreator and its
                // branches take their arguments as Object[].
                BaseAccountBalanceRow$$Parcelable parcelable = (BaseAccountBalanceRow$$Parcelable) dispatchCreator(new Object[]{parcel},
                        1875121751, -1875121751, (int) System.currentTimeMillis());
                int after = creatorState + 1;
                creatorCounter = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int zero = 2 % 2;
                int counter = creatorCounter;
                int both = counter & 0x77;
                int shifted = (counter ^ 0x77 | both) << 1;
                int negated = -((counter | 0x77) & ~both);
                // shifted is 2 * (counter | 0x77) and negated is -(counter ^ 0x77), and the final
                // step adds them, so sum is counter + 119; with creatorCounter 0, creatorState
                // becomes 119.
                int sum = ((shifted | negated) << 1) - (negated ^ shifted);
                creatorState = sum % 128;
                int sumParity = sum % 2;
                // Here the requested size doubles as the noise argument, unlike createFromParcel,
                // which passes the time.
                BaseAccountBalanceRow$$Parcelable[] parcelables = (BaseAccountBalanceRow$$Parcelable[]) dispatchCreator(new Object[]{size},
                        -2059306583, 2059306584, size);
                int after = creatorCounter;
                // (after & 0x49) + (after | 0x49) equals after + 73; after 0 gives 73.
                int next = (after & 0x49) + (after | 0x49);
                creatorState = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }

            private static Object createFromArgs(Object[] args) {
                Parcel parcel = (Parcel) args[0];
                int zero = 2 % 2;
                // A fresh IdentityCollection per top-level read means identities are resolved only
                // within this one parcel, matching the fresh collection writeToParcel uses when
                // writing.
                BaseAccountBalanceRow$$Parcelable parcelable = new BaseAccountBalanceRow$$Parcelable(BaseAccountBalanceRow$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int next = creatorState + 79;
                creatorCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return parcelable;
            }

            private static Object newArrayFromArgs(Object[] args) {
                int size = ((Number) args[0]).intValue();
                int zero = 2 % 2;
                int counter = creatorCounter;
                int both = counter & 0x4d;
                int either = counter ^ 0x4d | both;
                // either is counter | 0x4d and both & either is counter & 0x4d, so sum is counter
                // + 77.
                int sum = (both & either) + (either | both);
                creatorState = sum % 128;
                int sumParity = sum % 2;
                BaseAccountBalanceRow$$Parcelable[] parcelables = new BaseAccountBalanceRow$$Parcelable[size];
                if (sumParity == 0) {
                    int trap = 24 / 0;
                }
                return parcelables;
            }

            private static BaseAccountBalanceRow$$Parcelable[] newArrayDirect(int size) {
                // Both direct helpers use the same key, mask and noise as newArray and
                // createFromParcel, but skip those methods' counter updates.
                return (BaseAccountBalanceRow$$Parcelable[]) dispatchCreator(new Object[]{size}, -2059306583,
                        2059306584, size);
            }

            private static BaseAccountBalanceRow$$Parcelable createDirect(Parcel parcel) {
                return (BaseAccountBalanceRow$$Parcelable) dispatchCreator(new Object[]{parcel}, 1875121751,
                        -1875121751, (int) System.currentTimeMillis());
            }
        };
        int next = parcelState + 101;
        parcelCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public Object getParcel() {
        int zero = 2 % 2;
        int next = parcelCounter + 65;
        parcelState = next % 128;
        if (next % 2 == 0) {
            getRow();
            throw null;
        }
        return getRow();
    }

    public BaseAccountBalanceRow$$Parcelable(BaseAccountBalanceRow baseAccountBalanceRow) {
        // Keeps the reference as passed, with no copy, so later changes to the row's title show up
        // in a later writeToParcel.
        this.row = baseAccountBalanceRow;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int zero = 2 % 2;
        // Every writeToParcel starts a new IdentityCollection, so identity numbers are scoped to
        // one top-level write.
        write(row, parcel, flags, new IdentityCollection());
        int next = parcelCounter + 79;
        parcelState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Writes in the order read consumes: one int, then the title only when that int introduces a
     * new row.
     */
    public static void write(BaseAccountBalanceRow baseAccountBalanceRow, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        int next = parcelState + 11;
        parcelCounter = next % 128;
        if (next % 2 != 0) {
            identityCollection.getKey(baseAccountBalanceRow);
            throw null;
        }
        // getKey gives -1 for a row this collection has not seen; a row already written is emitted
        // as its identity alone, so a repeated reference costs one int and read hands back the
        // same instance.
        int identity = identityCollection.getKey(baseAccountBalanceRow);
        if (identity != -1) {
            parcel.writeInt(identity);
            int after = parcelState + 95;
            parcelCounter = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        // put registers the row and returns its new identity, which is written before the title so
        // read can register the instance under it.
        parcel.writeInt(identityCollection.put(baseAccountBalanceRow));
        // Parcel.writeString accepts null, and readString on the other side returns null for it,
        // so a null title round-trips.
        parcel.writeString(baseAccountBalanceRow.title);
        int after = parcelState + 109;
        parcelCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 17 / 0;
        }
    }

    public BaseAccountBalanceRow getRow() {
        int zero = 2 % 2;
        int counter = parcelCounter;
        int next = counter + 35;
        parcelState = next % 128;
        int nextParity = next % 2;
        BaseAccountBalanceRow wrapped = row;
        int after = counter + 75;
        parcelState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return wrapped;
    }

    /**
     * Reads the identity first and takes one of three paths: an identity already filled in returns
     * the stored row, one reported reserved throws ParcelerRuntimeException, and an unknown one
     * builds a new row from the title that follows.
     */
    public static BaseAccountBalanceRow read(Parcel parcel, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        int next = parcelCounter + 105;
        parcelState = next % 128;
        int nextParity = next % 2;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // When the identity is present but isReserved reports it reserved, no row is returned
            // and the code builds an exception message instead.
            if (!identityCollection.isReserved(identity)) {
                int after = parcelState + 23;
                parcelCounter = after % 128;
                if (after % 2 != 0) {
                    BaseAccountBalanceRow known = (BaseAccountBalanceRow) identityCollection.get(identity);
                    throw null;
                }
                return (BaseAccountBalanceRow) identityCollection.get(identity);
            }
            int messageLength = TextUtils.indexOf("", "", 0, 0) + 169;
            int[] encoded = {};
            Object[] decoded = new Object[1];
            // decodeString writes its result into decoded[0], which becomes the exception message.
            decodeString(messageLength, encoded, decoded);
            String message = ((String) decoded[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // reserve takes a fresh index first; the new row is stored under that index and, once its
        // title is read, under the identity from the stream, so a later occurrence of that
        // identity returns this instance.
        int reservation = identityCollection.reserve();
        BaseAccountBalanceRow baseAccountBalanceRow = new BaseAccountBalanceRow();
        identityCollection.put(reservation, baseAccountBalanceRow);
        baseAccountBalanceRow.title = parcel.readString();
        identityCollection.put(identity, baseAccountBalanceRow);
        return baseAccountBalanceRow;
    }

    // Decodes pairs of ints from encoded into out[0], using the key table and reflectively resolved helpers.
    private static void decodeString(int length, int[] encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            // state carries the current int index in ICustomTabsCallback and the two 32-bit halves
            // of the block in ArtificialStackFrames and a, and is passed to the reflective calls.
            ICustomTabsServiceStub state = new ICustomTabsServiceStub();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] table = BaseAccountBalanceRow$$Parcelable.keyTable;
            Throwable failure;
            keys: {
                // When keyTable is set, each entry is passed to a reflectively found static method
                // taking one int, and the returned values replace the table.
                if (table != null) {
                    int tableLength = table.length;
                    int[] mapped = new int[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int entry = table[index];
                        int value;
                        try {
                            Object[] callArgs = {entry};
                            // If the lookup by number gives null, the method is found with the
                            // longer overload, using arguments derived from platform calls and a
                            // name from decodeName.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int offset = Color.blue(0) + 15;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // With a positive scroll friction the comparison yields 1 and
                                // count is 597; Color.blue(0) is 0, so offset is 15.
                                int count = 598 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                char seed = (char) (54782 - ExpandableListView.getPackedPositionType(0L));
                                byte base = (byte) 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, 1512481468, false,
                                        decodeName(base, (byte) (base | 6), base), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break keys;
                        }
                        mapped[index] = value;
                    }
                    int next = loopSeed + 115;
                    loopCounter = next % 128;
                    int nextParity = next % 2;
                    table = mapped;
                }
                int tableLength = table.length;
                int[] subkeys = new int[tableLength];
                // keyTable is read and mapped a second time; subkeys receives the first
                // tableLength of those mapped values.
                int[] current = BaseAccountBalanceRow$$Parcelable.keyTable;
                if (current != null) {
                    int next = loopSeed + 93;
                    loopCounter = next % 128;
                    int nextParity = next % 2;
                    int currentLength = current.length;
                    int[] mapped = new int[currentLength];
                    for (int index = 0; index < currentLength; index++) {
                        int entry = current[index];
                        int value;
                        try {
                            Object[] callArgs = {entry};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 15;
                                // getTapTimeout() >> 16 is 0 for any timeout below 65536 ms, so
                                // count is 597, as in the first mapping loop.
                                int count = (ViewConfiguration.getTapTimeout() >> 16) + 597;
                                char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 54783);
                                byte base = (byte) 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, 1512481468, false,
                                        decodeName(base, (byte) (base | 6), base), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break keys;
                        }
                        mapped[index] = value;
                    }
                    current = mapped;
                }
                System.arraycopy(current, 0, subkeys, 0, tableLength);
                state.ICustomTabsCallback = 0;
                blocks: while (true) {
                    // encoded is read two ints at a time, so an odd length throws
                    // ArrayIndexOutOfBoundsException at encoded[index + 1]. Nothing in this method
                    // advances the index; the loop ends only once the reflective call after each
                    // block changes it or a call throws.
                    if (state.ICustomTabsCallback < encoded.length) {
                        block[0] = (char) (encoded[state.ICustomTabsCallback] >> 16);
                        block[1] = (char) encoded[state.ICustomTabsCallback];
                        block[2] = (char) (encoded[state.ICustomTabsCallback + 1] >> 16);
                        block[3] = (char) encoded[state.ICustomTabsCallback + 1];
                        // The split into chars and back is lossless because chars are unsigned:
                        // 0x12345678 becomes 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678
                        // restores it.
                        state.ArtificialStackFrames = (block[0] << 16) + block[1];
                        state.a = (block[2] << 16) + block[3];
                        ICustomTabsServiceStub.ICustomTabsCallback(subkeys);
                        // Sixteen Feistel rounds: the left half is XORed with that round's subkey,
                        // mixed, passed to the reflective call, and the halves trade places, so
                        // subkeys needs at least 18 entries counting the two used after the loop.
                        for (int round = 0; round < 16; round++) {
                            state.ArtificialStackFrames ^= subkeys[round];
                            int mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames);
                            int value;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method == null) {
                                    int offset = Color.red(0) + 29;
                                    int count = (ViewConfiguration.getTapTimeout() >> 16) + 1754;
                                    char seed = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    byte base = (byte) 0;
                                    byte step = (byte) (base + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, 240249545, false,
                                            decodeName(base, step, (byte) (step - 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break blocks;
                            }
                            // The old right half becomes the left, and the call's result becomes
                            // the new right.
                            state.ArtificialStackFrames = state.a;
                            state.a = value;
                        }
                        int swap = state.ArtificialStackFrames;
                        state.ArtificialStackFrames = state.a;
                        state.a = swap;
                        state.a ^= subkeys[16];
                        state.ArtificialStackFrames ^= subkeys[17];
                        int left = state.ArtificialStackFrames;
                        int right = state.a;
                        block[0] = (char) (state.ArtificialStackFrames >>> 16);
                        block[1] = (char) state.ArtificialStackFrames;
                        block[2] = (char) (state.a >>> 16);
                        block[3] = (char) state.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(subkeys);
                        // The block for int index i fills chars 2i through 2i+3; index 2 writes
                        // chars 4 to 7.
                        chars[state.ICustomTabsCallback * 2] = block[0];
                        chars[state.ICustomTabsCallback * 2 + 1] = block[1];
                        chars[state.ICustomTabsCallback * 2 + 2] = block[2];
                        chars[state.ICustomTabsCallback * 2 + 3] = block[3];
                        try {
                            Object[] callArgs = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method == null) {
                                int offset = 23 - android.os.Process.getGidForName("");
                                int count = 913 - TextUtils.lastIndexOf("", '0', 0, 0);
                                char seed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 51742);
                                byte base = (byte) 0;
                                byte same = (byte) base;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, 1629930826, false,
                                        decodeName(base, same, (byte) same), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    // Only the first length chars form the result; a length above chars.length
                    // throws StringIndexOutOfBoundsException.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Method.invoke wraps an exception thrown by the invoked method in
            // InvocationTargetException, so the cause, when present, is rethrown to surface the
            // original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the same Throwable unwrapped, so callers see its original type
            // though decodeString declares no checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    static void initKeyTable() {
        keyTable = new int[]{};
    }

    /**
     * 0 means the parcel holds no file descriptors, since write stores only ints and a string.
     */
    @Override
    public int describeContents() {
        int zero = 2 % 2;
        int counter = parcelCounter;
        int next = counter + 35;
        parcelState = next % 128;
        int nextParity = next % 2;
        int after = counter + 39;
        parcelState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return 0;
    }

    // Builds a member name from nameBytes for the reflective lookups.
    private static String decodeName(byte start, short offset, int count) {
        // All three callers pass count 0, so result has one byte, last is 0, and the loop stores
        // 116 - offset and returns before nameBytes is read. A positive count would make the array
        // size negative and throw NegativeArraySizeException.
        int scaled = count * 4;
        byte[] source = nameBytes;
        int index = 3 - start * 2;
        int value = 116 - offset;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (source == null) {
            value = -value + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            position++;
            value = -source[index] + value;
        }
    }

    /**
     * T is inferred as RuntimeException at the call, so a checked Throwable escapes without a
     * throws clause; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
