/*
 * Moves an AuthenticatePreferenceResponse through an Android Parcel using Parceler's identity
 * tracking. writeToParcel calls write, which writes an integer key and, the first time an object
 * is seen, its nested Authentication through Authentication$$Parcelable. CREATOR.createFromParcel
 * calls read, which consumes the same layout in the same order and rebuilds the object with
 * reflective field access. Field names and the error message are produced at run time by
 * decodeInto, which uses the keys that initKeys sets during static initialisation. Most methods
 * also update the shared static counters stackIndex and stackLimit.
 */
package com.velberen.credittracker.api.model.login;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AuthenticatePreferenceResponse$$Parcelable
    implements Parcelable, ParcelWrapper
{
    /**
     * keyInt, keyChar and longKey are set by initKeys and are XORed into every character that
     * decodeInto produces.
     */
    private static int keyInt;
    private static char keyChar;
    private static long longKey;
    /**
     * An empty table read by decodeMethodName; with the arguments passed in this class that loop
     * returns before indexing it.
     */
    private static final byte[] lookupBytes = {};
    private static final int lookupSeed;
    /**
     * decodeIndex/decodeLimit are updated inside decodeInto's loop, and stackIndex/stackLimit by
     * the other methods; each stores a running sum modulo 128.
     */
    private static int decodeIndex;
    private static int decodeLimit;
    private static int stackIndex;
    private static int stackLimit;
    /**
     * Android finds this creator by reflection on the field name CREATOR, so it must stay public,
     * static and named exactly this.
     */
    public static final Parcelable.Creator<AuthenticatePreferenceResponse$$Parcelable> CREATOR;
    /**
     * The wrapped response that is written and returned; the constructor stores the reference
     * without copying it.
     */
    private AuthenticatePreferenceResponse authenticatePreferenceResponse$$0;

    /**
     * initKeys runs here before CREATOR is built, so the decode keys are set before any read or
     * write can call decodeInto.
     */
    static
    {
        lookupSeed = 238;
        decodeIndex = 0;
        decodeLimit = 1;
        stackIndex = 0;
        stackLimit = 1;
        initKeys();
        // The anonymous creator declares its own static stackIndex and stackLimit, so inside it
        // those names refer to these fields and not to the outer ones.
        CREATOR = new Parcelable.Creator() {
            private static int stackIndex = 1;
            private static int stackLimit;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                int i1 = stackLimit;
                // (a|b)<<1 minus (a^b) equals a+b, so this is stackLimit + 0x66 - 1 = stackLimit +
                // 101; starting from 0 it gives 101, and 101 % 128 = 101.
                int i2 = ((i1 | 0x66) << 1) - (i1 ^ 0x66) - 1;
                stackIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    createParcelable(parcel);
                    ((Object) null).hashCode();
                    throw null;
                }
                AuthenticatePreferenceResponse$$Parcelable parcelable = createParcelable(parcel);
                int i3 = stackIndex;
                // Same identity, giving stackIndex + 79; for 101 that is 180, and 180 % 128 = 52.
                int i4 = ((i3 | 0x4f) << 1) - (i3 ^ 0x4f);
                stackLimit = i4 % 128;
                int i5 = i4 % 2;
                return parcelable;
            }

            @Override
            public Object[] newArray(int i) {
                int i1 = 2 % 2;
                int i2 = stackLimit;
                int i3 = i2 & 0x31;
                // ~-(-y) is -y-1, so this reduces to (i2 & 0x31) + (i2 | 0x31) = i2 + 49; for i2 =
                // 0 the result is 49.
                int i4 = i3 - ~-(-(i2 ^ 0x31 | i3)) - 1;
                stackIndex = i4 % 128;
                if (i4 % 2 == 0) {
                    newParcelableArray(i);
                    ((Object) null).hashCode();
                    throw null;
                }
                return newParcelableArray(i);
            }

            public AuthenticatePreferenceResponse$$Parcelable createParcelable(Parcel parcel) {
                int i = 2 % 2;
                // A new IdentityCollection is used for each payload, so shared references are only
                // matched within this one parcel.
                AuthenticatePreferenceResponse$$Parcelable parcelable = new AuthenticatePreferenceResponse$$Parcelable(AuthenticatePreferenceResponse$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int i1 = stackIndex;
                // XOR plus carry shifted left adds the operands, so this is stackIndex + 59.
                int i2 = (i1 ^ 0x3b) + ((i1 & 0x3b) << 1);
                stackLimit = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 63 / 0;
                }
                return parcelable;
            }

            public AuthenticatePreferenceResponse$$Parcelable[] newParcelableArray(int i) {
                int i1 = 2 % 2;
                int i2 = stackLimit;
                int i3 = i2 & 0x3b;
                int i4 = (i2 | 0x3b) & ~i3;
                int i5 = -(-(i3 << 1));
                int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
                stackIndex = i6 % 128;
                int i7 = i6 % 2;
                // A new array holds only nulls, and a negative size throws
                // NegativeArraySizeException.
                AuthenticatePreferenceResponse$$Parcelable[] parcelables = new AuthenticatePreferenceResponse$$Parcelable[i];
                if (i7 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }
        };
        // This line refers to the outer stackLimit, which is 1 here, so i is 22 and stackIndex
        // becomes 22.
        int i = stackLimit + 21;
        stackIndex = i % 128;
        int i1 = i % 2;
    }

    @Override
    public Object getParcel()
    {
        int i = 2 % 2;
        int i1 = stackIndex + 15;
        stackLimit = i1 % 128;
        int i2 = i1 % 2;
        // Parceler's ParcelWrapper contract expects getParcel to return the wrapped model, which
        // is what getResponse supplies.
        AuthenticatePreferenceResponse authenticatepreferenceresponse = getResponse();
        int i3 = stackIndex + 51;
        stackLimit = i3 % 128;
        int i4 = i3 % 2;
        return authenticatepreferenceresponse;
    }

    public AuthenticatePreferenceResponse$$Parcelable(AuthenticatePreferenceResponse authenticatepreferenceresponse)
    {
        authenticatePreferenceResponse$$0 = authenticatepreferenceresponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        int i1 = 2 % 2;
        // Pairs with createParcelable, which also starts with a new IdentityCollection, so both
        // sides assign keys in the same order.
        write(authenticatePreferenceResponse$$0, parcel, i, new IdentityCollection());
        int i2 = stackIndex + 71;
        stackLimit = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static void write(AuthenticatePreferenceResponse response, Parcel parcel, int i,
            IdentityCollection collection)
    {
        int i1 = 2 % 2;
        int i2 = stackLimit + 67;
        stackIndex = i2 % 128;
        int i3 = i2 % 2;
        // getKey returns -1 for an object not yet written in this collection; otherwise only its
        // key is written, and read resolves it to the instance already built.
        int key = collection.getKey(response);
        if (key != -1) {
            int i5 = stackLimit + 93;
            stackIndex = i5 % 128;
            int i6 = i5 % 2;
            parcel.writeInt(key);
            return;
        }
        // The new key is written before the nested data so that read can reserve a slot under the
        // same key before it reads the children.
        parcel.writeInt(collection.put(response));
        int indexOf = TextUtils.indexOf("", "");
        char[] cs = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // 17737 minus the sign of the scroll friction, so c is 17736, 17737 or 17738.
        char c = (char) (17737 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        char[] cs1 = {};
        char[] cs2 = {};
        Object[] os;
        // os1 and os are the same array; decodeInto stores its String result in element 0.
        Object[] os1 = os = new Object[1];
        decodeInto(indexOf, cs, c, cs1, cs2, os);
        // The decoded string names the private field read reflectively from response; passing the
        // same collection keeps nested identity sharing consistent.
        Authentication$$Parcelable.write((Authentication) InjectionUtil.getField(Object.class, AuthenticatePreferenceResponse.class,
                response, ((String) os1[0]).intern()), parcel, i, collection);
    }

    public AuthenticatePreferenceResponse getResponse()
    {
        int i = 2 % 2;
        // Both counter updates start from the single value read here: stackIndex becomes
        // (stackLimit + 35) % 128 and then (stackLimit + 107) % 128.
        int i1 = stackLimit;
        int i2 = i1 + 35;
        stackIndex = i2 % 128;
        int i3 = i2 % 2;
        AuthenticatePreferenceResponse authenticatepreferenceresponse = authenticatePreferenceResponse$$0;
        int i4 = i1 + 107;
        stackIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return authenticatepreferenceresponse;
    }

    public static AuthenticatePreferenceResponse read(Parcel parcel, IdentityCollection collection)
    {
        int i = 2 % 2;
        int i1 = stackIndex + 107;
        stackLimit = i1 % 128;
        int readInt;
        l1: {
            if (i1 % 2 == 0) {
                readInt = parcel.readInt();
                boolean z = collection.containsKey(readInt);
                int i2 = 79 / 0;
                if (!z) {
                    break l1;
                }
            } else {
                // Reads the key that write emitted first.
                readInt = parcel.readInt();
                // An unknown key means a full object follows, so control leaves the block to build
                // it.
                if (!collection.containsKey(readInt)) {
                    break l1;
                }
            }
            int i2 = stackLimit + 7;
            stackIndex = i2 % 128;
            if (i2 % 2 != 0) {
                collection.isReserved(readInt);
                throw null;
            }
            // A key that is reserved but not yet filled belongs to an object still being built;
            // that case throws ParcelerRuntimeException with a decoded message.
            if (!collection.isReserved(readInt)) {
                // A key seen earlier returns the same instance, so repeated references come back
                // as one object.
                AuthenticatePreferenceResponse response = (AuthenticatePreferenceResponse) collection.get(readInt);
                int i3 = stackLimit + 47;
                stackIndex = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 94 / 0;
                }
                return response;
            }
            // Shifting the fling velocity right by 16 yields 0 for any value below 65536, leaving
            // -328305603 as the offset.
            int i3 = -328305603 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            char[] cs = {};
            char c = (char) (TextUtils.indexOf("", '0') + 45741);
            char[] cs1 = {};
            char[] cs2 = {};
            Object[] os;
            Object[] os1 = os = new Object[1];
            decodeInto(i3, cs, c, cs1, cs2, os);
            String s = ((String) os1[0]).intern();
            throw new ParcelerRuntimeException(s);
        }
        // The new instance is stored under a reserved key before its Authentication is read, so
        // nested back-references can find it.
        int reserved = collection.reserve();
        // The no-argument constructor is used and the private field is set by reflection, since
        // the model has no setter.
        AuthenticatePreferenceResponse response = new AuthenticatePreferenceResponse();
        collection.put(reserved, response);
        Authentication authentication = Authentication$$Parcelable.read(parcel, collection);
        int i3 = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        char[] cs = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        // 17737 minus the sign of the uptime; a positive uptime gives 17736.
        char c = (char) (17737 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        char[] cs1 = {};
        char[] cs2 = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeInto(i3, cs, c, cs1, cs2, os);
        InjectionUtil.setField(AuthenticatePreferenceResponse.class, response, ((String) os1[0]).intern(), authentication);
        // Also registers the instance under the key read from the parcel, matching the key that
        // write assigned.
        collection.put(readInt, response);
        return response;
    }

    // Decodes an obfuscated string into out[0], using reflectively resolved helper methods.
    private static void decodeInto(int offset, char[] input, char mask, char[] seed, char[] key, Object[] out)
    {
        try {
            int i1 = 2 % 2;
            // state.CoroutineDebuggingKt serves as the loop position; the lookups below take state
            // as an argument.
            ICustomTabsService_Parcel state = new ICustomTabsService_Parcel();
            int length = key.length;
            char[] keyCopy = new char[length];
            int length1 = seed.length;
            char[] seedCopy = new char[length1];
            // The key and seed arrays are copied first, so the arrays passed in stay unchanged
            // when the copies are modified.
            System.arraycopy(key, 0, keyCopy, 0, length);
            System.arraycopy(seed, 0, seedCopy, 0, length1);
            // keyCopy must have at least one element and seedCopy at least three, or these writes
            // throw ArrayIndexOutOfBoundsException.
            keyCopy[0] ^= mask;
            seedCopy[2] += (char) offset;
            int length2 = input.length;
            char[] result = new char[length2];
            state.CoroutineDebuggingKt = 0;
            while (state.CoroutineDebuggingKt < length2) {
                int i2 = decodeLimit + 5;
                decodeIndex = i2 % 128;
                int i3 = i2 % 2;
                Throwable e;
                l2: {
                    int intValue;
                    int intValue1;
                    try {
                        Object[] os1 = {state};
                        // Each helper Method is first looked up by an integer key; on null it is
                        // resolved with more arguments, then invoked statically.
                        Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                        if (o1 == null) {
                            o1 = MediaBrowserCompat.CoroutineDebuggingKt(16 - TextUtils.getOffsetBefore("", 0),
                                    2247 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (ImageFormat.getBitsPerPixel(0) + 59294), 937076039, false, "",
                                    new Class[]{Object.class});
                        }
                        // The returned Integer is used as an index into seedCopy, so it must fall
                        // within that array.
                        intValue = (Integer) ((Method) o1).invoke(null, os1);
                        Object[] os2 = {state};
                        Object o2 = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                        if (o2 == null) {
                            int i4 = 15 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            int i5 = Color.blue(0) + 597;
                            char c1 = (char) (54782 - Gravity.getAbsoluteGravity(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            o2 = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c1, 2052617870, false,
                                    decodeMethodName(b, b1, (byte) b1), new Class[]{Object.class});
                        }
                        // This second index selects the entries of keyCopy and seedCopy that are
                        // replaced later in the pass.
                        intValue1 = (Integer) ((Method) o2).invoke(null, os2);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // Position modulo 4 selects the key entry, so keyCopy needs at least four
                    // elements once the input has four or more characters.
                    int i4 = keyCopy[state.CoroutineDebuggingKt % 4] * 32718;
                    char c1 = seedCopy[intValue];
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = (int) c1;
                        os1[1] = i4;
                        os1[0] = state;
                        Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                        if (o1 == null) {
                            int i5 = 18 - TextUtils.lastIndexOf("", '0', 0);
                            int i6 = (ViewConfiguration.getTapTimeout() >> 16) + 801;
                            char c2 = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            o1 = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, -1676170234, false,
                                    decodeMethodName(b, b1, (byte) b1), new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    int i5 = keyCopy[intValue1] * 32718;
                    char c2 = seedCopy[intValue];
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = (int) c2;
                        os1[0] = i5;
                        Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                        if (o1 == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int i6 = 44 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            int i7 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1259;
                            char c3 = (char) (16855 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            // lookupSeed & 3 is 2 and b1 is 0; passing 0 as the last argument
                            // makes decodeMethodName return a one-character name.
                            byte b = (byte) (lookupSeed & 3);
                            byte b1 = (byte) (b - 2);
                            o1 = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c3, 1857473474, false,
                                    decodeMethodName(b, b1, (byte) b1), new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    seedCopy[intValue1] = charValue;
                    keyCopy[intValue1] = state.ArtificialStackFrames;
                    int i6 = state.CoroutineDebuggingKt;
                    char c3 = input[state.CoroutineDebuggingKt];
                    // The long XOR result is cast to char, keeping only the low 16 bits as the
                    // output character.
                    result[i6] = (char) (int) (keyCopy[intValue1] ^ c3 ^ (longKey ^ 0xe14dfb12e767baa0L)
                            ^ (int) (keyInt ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (keyChar ^ 0xe14dfb12e767baa0L));
                    state.CoroutineDebuggingKt++;
                    int i7 = decodeLimit + 57;
                    decodeIndex = i7 % 128;
                    int i8 = i7 % 2;
                    continue;
                }
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown when present to surface the original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones included, leaves through sneakyThrow unwrapped, so
            // decodeInto needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called only from the static initialiser.
     */
    static void initKeys()
    {
        longKey = 595564647431899728L;
        keyInt = -412632416;
        keyChar = '\ubaa0';
    }

    @Override
    public int describeContents()
    {
        int i = 2 % 2;
        int i1 = stackIndex + 61;
        stackLimit = i1 % 128;
        return i1 % 2 == 0 ? 1 : 0;
    }

    // Builds a reflective method name from the lookup bytes.
    private static String decodeMethodName(byte b, byte b1, int i)
    {
        int i1 = b + 67;
        int i2 = 1 - i * 2;
        int i3 = b1 * 3 + 4;
        byte[] bs = lookupBytes;
        byte[] bs1 = new byte[i2];
        int i4;
        if (bs == null) {
            i3++;
            i1 = -i1 + i2;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            // i2 is 1 - 2*i, so for i = 0 the array holds one byte, the loop exits on its first
            // pass, and lookupBytes is never indexed.
            bs1[i4] = (byte) i1;
            if (++i4 == i2) {
                // The String(byte[], int) constructor puts each byte in the low half of a char,
                // with 0 as the high byte.
                return new String(bs1, 0);
            }
            byte b2 = bs[i3];
            i3++;
            i1 = -b2 + i1;
        }
    }

    /**
     * The unchecked cast to an erased T lets a checked Throwable escape without a throws clause;
     * the RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
