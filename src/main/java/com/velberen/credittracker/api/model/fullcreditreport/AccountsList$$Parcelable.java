/*
 * Wraps an AccountsList so Android can pass it through a Parcel, using the Parceler runtime to
 * write and rebuild the object and its one nested AccountDetails. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection and hand off to the static write and read methods. Those
 * methods share the collection with AccountDetails$$Parcelable and put an identity number ahead of
 * each body, so an object met again is written or read back as that number alone. The field name
 * used for reflective access, and one error message, are built at run time by decipher, which
 * depends on the keys set by initKeys.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one AccountsList and hands it out through getParcel, as ParcelWrapper requires.
 */
public class AccountsList$$Parcelable implements Parcelable, ParcelWrapper {
    // Keys mixed into every character produced by decipher().
    private static int intKey;
    private static long longKey;
    private static char charKey;
    /**
     * Byte table walked by decryptString, which subtracts each entry it reads from a running
     * value.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedBytesSeed;
    /**
     * Counters advanced by decipher on entry and on each pass of its loop.
     */
    private static int decipherCounter;
    private static int decipherState;
    // Control-flow counters; they never change the results.
    private static int flowIndex;
    private static int flowState;
    /**
     * Android reads this static field to rebuild instances. It is assigned after initKeys in the
     * static block, so the keys are set before any read can reach decipher.
     */
    public static final Parcelable.Creator<AccountsList$$Parcelable> CREATOR;
    /**
     * The wrapped model, returned by getParcel and getList and serialized by writeToParcel.
     */
    private AccountsList accountsList$$0;

    static {
        encodedBytesSeed = 83;
        decipherCounter = 0;
        decipherState = 1;
        flowIndex = 0;
        flowState = 1;
        // Must run before any call to decipher, because every char decipher produces is XORed with
        // these keys.
        initKeys();
        CREATOR = new Parcelable.Creator() {
            private static int creatorFlowIndex;
            private static int creatorFlowState = 1;

            @Override
            public Object createFromParcel(Parcel parcel$$1) {
                int unused = 2 % 2;
                int index = creatorFlowIndex;
                int masked = index & 9;
                int merged = (index | 9) & ~masked;
                int carry = -(-(masked << 1));
                // (x & y) + (x | y) equals x + y, and merged plus carry is index ^ 9 plus twice
                // index & 9, so next is index + 9; from index 0 it is 9, which is odd, so the
                // second createParcelable call builds the result.
                int next = (merged & carry) + (merged | carry);
                creatorFlowState = next % 128;
                if (next % 2 == 0) {
                    createParcelable(parcel$$1);
                    ((Object) null).hashCode();
                    throw null;
                }
                AccountsList$$Parcelable parcelable = createParcelable(parcel$$1);
                int state = creatorFlowState;
                int low = state & 0x37;
                // low - ~(x) - 1 equals low + x, and (state ^ 0x37) | (state & 0x37) is state |
                // 0x37, so after is state + 55; from state 9 it is 64.
                int after = low - ~(state ^ 0x37 | low) - 1;
                creatorFlowIndex = after % 128;
                int parity = after % 2;
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int unused = 2 % 2;
                int state = creatorFlowState;
                int masked = state & 0x27;
                int merged = (state | 0x27) & ~masked;
                int carry = -(-(masked << 1));
                // Adding XOR to the shifted AND is plain addition, so next is state + 39; from
                // state 9 it is 48, which is even, so the branch above is skipped.
                int next = (merged ^ carry) + ((merged & carry) << 1);
                creatorFlowIndex = next % 128;
                if (next % 2 != 0) {
                    newParcelableArray(size);
                    ((Object) null).hashCode();
                    throw null;
                }
                AccountsList$$Parcelable[] parcelables = newParcelableArray(size);
                int after = creatorFlowIndex + 71;
                creatorFlowState = after % 128;
                if (after % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }

            public AccountsList$$Parcelable createParcelable(Parcel parcel$$1) {
                int unused = 2 % 2;
                // Each top-level read uses its own IdentityCollection, so identity numbers only
                // resolve within this one parcel.
                AccountsList$$Parcelable parcelable = new AccountsList$$Parcelable(AccountsList$$Parcelable.read(parcel$$1,
                        new IdentityCollection()));
                int index = creatorFlowIndex;
                int doubled = (index ^ 0x21 | index & 0x21) << 1;
                int negated = -(~index & 0x21 | index & ~0x21);
                // doubled is twice index | 0x21 and negated is minus index ^ 0x21, and their sum
                // is index + 33; from index 0 it is 33.
                int next = (doubled & negated) + (negated | doubled);
                creatorFlowState = next % 128;
                if (next % 2 == 0) {
                    int crash = 85 / 0;
                }
                return parcelable;
            }

            public AccountsList$$Parcelable[] newParcelableArray(int size) {
                int unused = 2 % 2;
                int index = creatorFlowIndex;
                int masked = index & 0x1f;
                // The left term is index ^ 0x1f and the right is twice index & 0x1f, so next is
                // index + 31.
                int next = (~masked & (index | 0x1f)) + (masked << 1);
                creatorFlowState = next % 128;
                int parity = next % 2;
                // Every slot starts null; the creator only sizes the array.
                AccountsList$$Parcelable[] parcelables = new AccountsList$$Parcelable[size];
                int low = index & 0x2d;
                int high = -(-(index | 0x2d));
                // low is a subset of high, so high ^ low is high - low and after works out to high
                // + low, which is index + 45.
                int after = ((low | high) << 1) - (high ^ low);
                creatorFlowState = after % 128;
                int afterParity = after % 2;
                return parcelables;
            }
        };
        int next = flowState + 39;
        flowIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public Object getParcel() {
        int unused = 2 % 2;
        int next = flowIndex + 59;
        flowState = next % 128;
        int parity = next % 2;
        // Returns the same reference as getList, with no copy.
        AccountsList accountsList$$2 = getList();
        int after = flowIndex + 113;
        flowState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return accountsList$$2;
    }

    public AccountsList$$Parcelable(AccountsList accountsList$$2) {
        // Stores the reference as given; the CREATOR passes in the fresh list built by read.
        this.accountsList$$0 = accountsList$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        int unused = 2 % 2;
        // A new IdentityCollection per top-level write means identity numbers are shared only
        // inside this one write, between this list and the objects nested under it.
        write(accountsList$$0, parcel$$0, flags, new IdentityCollection());
        int next = flowIndex + 75;
        flowState = next % 128;
        if (next % 2 == 0) {
            int crash = 2 / 0;
        }
    }

    public static void write(AccountsList accountsList, Parcel parcel$$1, int flags$$1, IdentityCollection identityCollection) {
        int unused = 2 % 2;
        // getKey gives -1 for an object not yet written; otherwise only the earlier number is
        // written, so a repeated or cyclic reference costs one int and read resolves it from its
        // own collection.
        int identity = identityCollection.getKey(accountsList);
        if (identity != -1) {
            int next = flowState + 69;
            flowIndex = next % 128;
            int parity = next % 2;
            parcel$$1.writeInt(identity);
            return;
        }
        // put assigns and records the number before any field is written, so a reference back to
        // this list from inside AccountDetails is written as that number instead of recursing.
        parcel$$1.writeInt(identityCollection.put(accountsList));
        int seed = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        char[] cipherText = {};
        char charSeed = (char) (ImageFormat.getBitsPerPixel(0) + 3472);
        char[] keyChars = {};
        char[] stateChars = {};
        Object[] result = new Object[1];
        // The seed and char seed come from mixing constants with platform calls; the deciphered
        // string then names the AccountsList field read below.
        decipher(seed, cipherText, charSeed, keyChars, stateChars, result);
        // The field is read by reflection and written by AccountDetails$$Parcelable with the same
        // flags and identity collection, keeping numbering consistent across the nested write.
        AccountDetails$$Parcelable.write((AccountDetails) InjectionUtil.getField(Object.class, AccountsList.class, accountsList,
                ((String) result[0]).intern()), parcel$$1, flags$$1, identityCollection);
        int after = flowIndex + 9;
        flowState = after % 128;
        if (after % 2 == 0) {
            int crash = 50 / 0;
        }
    }

    public AccountsList getList() {
        int unused = 2 % 2;
        int index = flowIndex;
        int next = index + 117;
        flowState = next % 128;
        int parity = next % 2;
        AccountsList accountsList = accountsList$$0;
        int after = index + 19;
        flowState = after % 128;
        int afterParity = after % 2;
        return accountsList;
    }

    /**
     * Reads the number written by write. If the collection holds it and it is not reserved, the
     * stored object is returned; if it is reserved, a ParcelerRuntimeException is thrown; if it is
     * unknown, the body that follows is read into a new list.
     */
    public static AccountsList read(Parcel parcel$$1, IdentityCollection identityCollection) {
        int unused = 2 % 2;
        int next = flowState + 115;
        flowIndex = next % 128;
        int parity = next % 2;
        int identity = parcel$$1.readInt();
        if (identityCollection.containsKey(identity)) {
            int step = flowIndex + 59;
            flowState = step % 128;
            int stepParity = step % 2;
            if (!identityCollection.isReserved(identity)) {
                int found = flowState + 107;
                flowIndex = found % 128;
                int foundParity = found % 2;
                AccountsList accountsList = (AccountsList) identityCollection.get(identity);
                int after = flowIndex + 41;
                flowState = after % 128;
                if (after % 2 == 0) {
                    int crash = 5 / 0;
                }
                return accountsList;
            }
            int seed = 960193392 - ImageFormat.getBitsPerPixel(0);
            char[] cipherText = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char charSeed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 55205);
            char[] keyChars = {};
            char[] stateChars = {};
            Object[] result = new Object[1];
            // The exception message is produced by decipher at run time instead of being written
            // as a literal.
            decipher(seed, cipherText, charSeed, keyChars, stateChars, result);
            String message = ((String) result[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // A slot is reserved and the still-empty list stored in it before AccountDetails is read,
        // so the nested read works against a collection that already holds this list.
        int reservation = identityCollection.reserve();
        AccountsList accountsList = new AccountsList();
        identityCollection.put(reservation, accountsList);
        AccountDetails accountDetails$$1 = AccountDetails$$Parcelable.read(parcel$$1, identityCollection);
        int seed = Color.red(0);
        char[] cipherText = {};
        char charSeed = (char) (3471 - View.getDefaultSize(0, 0));
        char[] keyChars = {};
        char[] stateChars = {};
        Object[] result = new Object[1];
        // The deciphered string names the field that setField fills on the new list.
        decipher(seed, cipherText, charSeed, keyChars, stateChars, result);
        InjectionUtil.setField(AccountsList.class, accountsList, ((String) result[0]).intern(), accountDetails$$1);
        // Registering the list under the number read from the parcel lets later occurrences of
        // that number return this same instance.
        identityCollection.put(identity, accountsList);
        return accountsList;
    }

    // Decodes cipherText into result[0]; the cipher's step functions are looked up reflectively.
    private static void decipher(int seed, char[] cipherText, char charSeed, char[] keyChars, char[] stateChars, Object[] result) {
        try {
            int unused = 2 % 2;
            // The loop uses state.CoroutineDebuggingKt as its position and passes state to each
            // reflectively fetched step method.
            ICustomTabsService_Parcel state = new ICustomTabsService_Parcel();
            int stateLength = stateChars.length;
            char[] stateCopy = new char[stateLength];
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            // The inputs are copied, so the in-place mixing below never changes the caller's
            // arrays.
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            // charSeed is XORed into the first state char and seed added to the third key char, so
            // stateChars needs at least one element and keyChars at least three.
            stateCopy[0] ^= charSeed;
            keyCopy[2] += (char) seed;
            int outputLength = cipherText.length;
            char[] output = new char[outputLength];
            state.CoroutineDebuggingKt = 0;
            int next = decipherCounter + 39;
            decipherState = next % 128;
            int parity = next % 2;
            // Each pass produces one output char, so the output is as long as cipherText.
            while (state.CoroutineDebuggingKt < outputLength) {
                int step = decipherCounter + 105;
                decipherState = step % 128;
                int stepParity = step % 2;
                int keyIndex;
                try {
                    Object[] args = {state};
                    // The step method is fetched from a cache keyed by this number; if none is
                    // found, a longer lookup is made whose arguments mix constants with platform
                    // values.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15;
                        int second = (ViewConfiguration.getScrollBarSize() >> 8) + 2247;
                        long cpuTimeAgain = android.os.Process.getElapsedCpuTime();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                                (char) ((cpuTimeAgain < 0L ? -1 : cpuTimeAgain == 0L ? 0 : 1) + 59292), 937076039,
                                false, "", new Class[]{Object.class});
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective invocation wraps errors, so the cause is rethrown when there is
                    // one, exposing the step method's own exception rather than the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int stateIndex;
                try {
                    Object[] args = {state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (method == null) {
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        int first = 15 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
                        int second = KeyEvent.keyCodeFromString("") + 597;
                        char third = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54782);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 2052617870, false,
                                decryptString(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{Object.class});
                    }
                    stateIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The state char at position modulo 4, scaled by 32718, is passed with state and
                // the key char to the third step method.
                int stateProduct = stateCopy[state.CoroutineDebuggingKt % 4] * 32718;
                char keyChar = keyCopy[keyIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = stateProduct;
                    args[0] = state;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (method == null) {
                        int first = Drawable.resolveOpacity(0, 0) + 19;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int second = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 800;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char third = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1676170234, false,
                                decryptString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixProduct = stateCopy[stateIndex] * 32718;
                char mixKeyChar = keyCopy[keyIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) mixKeyChar;
                    args[0] = mixProduct;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (method == null) {
                        int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43;
                        int second = 1258 - TextUtils.indexOf("", '0', 0);
                        char third = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 16855);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1857473474, false,
                                decryptString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mixed char overwrites the key at stateIndex, and the state char there is
                // replaced from state.ArtificialStackFrames, so later passes see the updated
                // arrays.
                keyCopy[stateIndex] = mixed;
                stateCopy[stateIndex] = state.ArtificialStackFrames;
                int position = state.CoroutineDebuggingKt;
                char cipherChar = cipherText[state.CoroutineDebuggingKt];
                // Each output char is the updated state char XORed with the cipher char and with
                // the three static keys, each key first XORed with the same 64-bit mask and then
                // narrowed by the casts.
                output[position] = (char) (int) (stateCopy[stateIndex] ^ cipherChar ^ (longKey ^ 0xe14dfb12e767baa0L)
                        ^ (int) (intKey ^ 0xe14dfb12e767baa0L) ^ (char) (int) (charKey ^ 0xe14dfb12e767baa0L));
                state.CoroutineDebuggingKt++;
            }
            // The string goes back through the one-element result array, because the method
            // returns void.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow unchanged, so callers see the
            // original exception type without decipher declaring it.
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the static block, before CREATOR exists.
     */
    static void initKeys() {
        longKey = -2211835783358727520L;
        intKey = -412632416;
        charKey = (char) 17641;
    }

    @Override
    public int describeContents() {
        int unused = 2 % 2;
        int next = flowIndex + 33;
        int nextState = next % 128;
        flowState = nextState;
        // next is flowIndex + 33, and contents is 1 when next is even and 0 when it is odd; from
        // flowIndex 0, next is 33, so 0 is returned.
        int contents = (next % 2 == 0 ? 0 : 1) ^ 1;
        nextState += 35;
        flowIndex = nextState % 128;
        if (nextState % 2 != 0) {
            int crash = 5 / 0;
        }
        return contents;
    }

    /**
     * With lengthSeed 0, the byte array has one element and last is 0, so the loop stores the
     * starting value once and returns without reading source.
     */
    private static String decryptString(short offsetSeed, byte lengthSeed, byte valueSeed) {
        int value = 69 - valueSeed;
        byte[] source = encodedBytes;
        int sourceIndex = 4 - offsetSeed * 4;
        int doubled = lengthSeed * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int outIndex;
        if (source == null) {
            outIndex = 0;
            int nextIndex = sourceIndex;
            nextIndex++;
            value = sourceIndex + -value;
            sourceIndex = nextIndex;
        } else {
            outIndex = 0;
        }
        while (true) {
            out[outIndex] = (byte) value;
            if (outIndex == last) {
                // The deprecated String(byte[], int) constructor turns each byte into a char whose
                // high byte is the given 0.
                return new String(out, 0);
            }
            outIndex++;
            // Each later byte is the running value minus the next source byte; the loop ends when
            // outIndex reaches last, which is 0 - 2 * lengthSeed.
            byte delta = source[sourceIndex];
            sourceIndex++;
            value += -delta;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
