/*
 * Represents JSON null as a single shared node: each public method returns the fixed null type,
 * token or hash code, or hands output to the serializer provider. The only exception is asText,
 * which builds its string at runtime via decodeString. decodeString finds static helper methods by
 * reflection, using names from buildName, and rebuilds characters from the static key fields. Most
 * methods advance the shared counters stateP/stateQ by a constant modulo 128 before returning.
 * initKeys must run before any text is decoded, which the static initializer ensures.
 */
package com.fasterxml.jackson.databind.node;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

/**
 * Node that maps Json null values.
 * Since there only one possible value, Node is a singleton; value
 * is accessed by referring to {@link NullNode#instance};
 * NOT by constructing an instance.
 */
public class NullNode extends ValueNode
{
    /**
     * keyA, keyB and keyC are set once by initKeys and read by decodeString as reflective call
     * arguments and as offsets when computing the character count and start index.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    /**
     * Assigned by initKeys; when non-null, decodeString takes its count and characters from this
     * array, otherwise from encodedShorts.
     */
    private static byte[] encodedBytes;
    /**
     * Fallback source read by decodeString only while encodedBytes is null; nothing shown assigns
     * it.
     */
    private static short[] encodedShorts;
    private static final long serialVersionUID = 1;
    /**
     * Step table that buildName walks, adding one entry per extra character after the first.
     */
    private static final byte[] keyBytes = {};
    /**
     * Callers derive buildName arguments from this value, so keyMask - 2 gives a length key of
     * zero and a one-character name.
     */
    private static final int keyMask = 2;
    /**
     * cursorA and cursorB are rewritten modulo 128 inside decodeString's loops and are read
     * nowhere else.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * stateP and stateQ are shared by the public methods; each call stores a sum modulo 128, so
     * both stay in 0..127.
     */
    private static int stateP = 0;
    private static int stateQ = 1;
    /**
     * The single node; readResolve and getInstance both return it.
     */
    public static final NullNode instance;

    static {
        // Field initializers declared above have already run at this point, so initKeys sees
        // keyBytes and the cursors set, and the keys exist before any asText call.
        initKeys();
        instance = new NullNode();
        // With stateQ starting at 1, this stores 56 into stateP.
        int i = stateQ + 55;
        stateP = i % 128;
        int i1 = i % 2;
    }

    /**
     * Protected so subclasses can extend the class; callers use instance or getInstance instead of
     * new.
     */
    protected NullNode() {
    }

    /**
     * Java serialization calls readResolve after reading an object, so a deserialized copy is
     * swapped for the shared instance and equality by identity still holds.
     */
    protected Object readResolve() {
        int i = 2 % 2;
        int i1 = stateP + 49;
        int i2 = stateQ = i1 % 128;
        int i3 = i1 % 2;
        NullNode instance2 = instance;
        int i4 = i2 + 21;
        stateP = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return instance2;
    }

    /**
     * Static accessor for the shared node; it also moves stateP by a constant before returning.
     */
    public static NullNode getInstance() {
        int i = 2 % 2;
        int i1 = stateQ;
        int i2 = i1 + 125;
        stateP = i2 % 128;
        int i3 = i2 % 2;
        NullNode instance2 = instance;
        int i4 = i1 + 5;
        stateP = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 70 / 0;
        }
        return instance2;
    }

    /**
     * Sets the three integer keys and replaces encodedBytes with a new array; called once from the
     * static initializer.
     */
    static void initKeys() {
        keyB = -1867887715;
        keyA = 200541864;
        keyC = 32392553;
        byte[] bArr = new byte[0];
        encodedBytes = bArr;
    }

    /**
     * Always reports JsonNodeType.NULL, which also feeds hashCode.
     */
    @Override
    public JsonNodeType getNodeType() {
        int i = 2 % 2;
        int i1 = stateQ + 119;
        stateP = i1 % 128;
        int i2 = i1 % 2;
        JsonNodeType jsonNodeType = JsonNodeType.NULL;
        int i3 = stateQ + 89;
        stateP = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 40 / 0;
        }
        return jsonNodeType;
    }

    /**
     * Reports the VALUE_NULL token, so a tree walk over this node looks like parsing a literal
     * null.
     */
    @Override
    public JsonToken asToken() {
        int i = 2 % 2;
        int i1 = stateQ + 3;
        stateP = i1 % 128;
        int i2 = i1 % 2;
        JsonToken jsonToken = JsonToken.VALUE_NULL;
        if (i2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return jsonToken;
    }

    /**
     * Computes five arguments from platform calls and passes them to decodeString, which writes
     * its result into a one-element array.
     */
    @Override
    public String asText() {
        int i = 2 % 2;
        int i1 = stateQ + 15;
        stateP = i1 % 128;
        int i2 = i1 % 2;
        byte b = (byte) Color.blue(0);
        int i3 = 1688318630 - (ViewConfiguration.getScrollBarSize() >> 8);
        short s = (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        int i4 = -169493312 + TextUtils.getOffsetBefore("", 0);
        int i5 = TextUtils.lastIndexOf("", '0', 0, 0) - 106;
        Object[] objArr = new Object[1];
        decodeString(b, i3, s, i4, i5, objArr);
        // Interning returns one canonical String object for equal text across calls.
        String str = ((String) objArr[0]).intern();
        int i6 = stateQ + 11;
        stateP = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Writes nothing itself and leaves null output to the provider's default null handling, so any
     * configured null serializer applies.
     */
    @Override
    public final void serialize(JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        int i = 2 % 2;
        int i1 = stateP + 97;
        stateQ = i1 % 128;
        int i2 = i1 % 2;
        serializerProvider.defaultSerializeNull(jsonGenerator);
        int i3 = stateP + 11;
        stateQ = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Any NullNode, including a subclass instance, equals this one; anything else, null included,
     * does not.
     */
    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        if (obj != this && !(obj instanceof NullNode)) {
            int i1 = stateP + 83;
            stateQ = i1 % 128;
            if (i1 % 2 == 0) {
                Object nothing = null;
                nothing.hashCode();
                throw null;
            }
            return false;
        }
        int i2 = stateP + 33;
        stateQ = i2 % 128;
        if (i2 % 2 == 0) {
            Object nothing = null;
            nothing.hashCode();
            throw null;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i1 = stateP + 77;
        stateQ = i1 % 128;
        if (i1 % 2 == 0) {
            JsonNodeType.NULL.ordinal();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // Uses the ordinal of JsonNodeType.NULL, so every NullNode hashes alike, consistent with
        // equals.
        int ordinal = JsonNodeType.NULL.ordinal();
        int i2 = stateQ + 15;
        stateP = i2 % 128;
        int i3 = i2 % 2;
        return ordinal;
    }

    // Decodes an encoded string and stores it in objArr[0].
    private static void decodeString(byte xorKey, int offset, short delta, int firstCharKey, int lengthKey, Object[] objArr) {
        // Each failure inside is caught by the outer handler and passed to rethrow, so checked
        // exceptions from reflection leave the method undeclared.
        try {
            int i = 2 % 2;
            // Holds the decoding state: ArtificialStackFrames is the read index, a is the previous
            // character, ICustomTabsCallbackStub is the current character, and ICustomTabsCallback
            // is the loop counter.
            ICustomTabsCallback_Parcel iCustomTabsCallback_Parcel = new ICustomTabsCallback_Parcel();
            StringBuilder sb = new StringBuilder();
            int i2 = keyA;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = i2;
                    objArr2[0] = lengthKey;
                    // Each helper is first looked up by a single int; only if that returns null is
                    // it resolved through the longer overload with a name from buildName and its
                    // parameter types.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int resolveSizeAndState = 41 - View.resolveSizeAndState(0, 0, 0);
                        int indexOf = 1218 - TextUtils.indexOf("", "");
                        char tapTimeout = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        byte b3 = (byte) (keyMask - 2);
                        byte b4 = (byte) (b3 + 3);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(resolveSizeAndState, indexOf, tapTimeout, 1993533228, false,
                                buildName(b3, b4, (byte) (b4 - 3)), new Class[]{Integer.TYPE, Integer.TYPE});
                    }
                    // The helper is static, so invoke gets a null receiver; its Integer result
                    // becomes the initial count.
                    count = (Integer) ((Method) method).invoke(null, objArr2);
                } catch (Throwable th) {
                    // Storing the throwable and leaving the labeled block sends every reflective
                    // failure to the unwrapping code after the block.
                    failure = th;
                    break decode;
                }
                int fromTable;
                // A result of -1 sets fromTable to 1, so the count is recomputed from the tables
                // and the start index is shifted by one.
                if (count == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bArr = encodedBytes;
                    if (bArr != null) {
                        int length = bArr.length;
                        byte[] bArr2 = new byte[length];
                        // Each byte is mapped through another reflectively found helper into a new
                        // array; the unmapped encodedBytes stays as is.
                        for (int i3 = 0; i3 < length; i3++) {
                            int i4 = cursorA + 41;
                            cursorB = i4 % 128;
                            int i5 = i4 % 2;
                            byte b2 = bArr[i3];
                            byte decoded;
                            try {
                                Object[] objArr3 = {(int) b2};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int offsetBefore = TextUtils.getOffsetBefore("", 0) + 34;
                                    float minVolume = AudioTrack.getMinVolume();
                                    int i6 = 1983 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    char c = (char) (8567 - (ViewConfiguration.getTapTimeout() >> 16));
                                    int i7 = keyMask;
                                    byte b3 = (byte) i7;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offsetBefore, i6, c, -734731147, false,
                                            buildName((byte) (i7 - 2), b3, (byte) (b3 - 2)), new Class[]{Integer.TYPE});
                                }
                                decoded = (Byte) ((Method) method).invoke(null, objArr3);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            bArr2[i3] = decoded;
                        }
                        bArr = bArr2;
                    }
                    if (bArr != null) {
                        int i3 = cursorB + 105;
                        cursorA = i3 % 128;
                        int i4 = i3 % 2;
                        byte[] bArr2 = encodedBytes;
                        int i5 = keyB;
                        int index;
                        try {
                            Object[] objArr3 = new Object[2];
                            objArr3[1] = i5;
                            objArr3[0] = offset;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                int keyCode = 41 - KeyEvent.keyCodeFromString("");
                                int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 1219;
                                char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                byte b3 = (byte) (keyMask - 2);
                                byte b4 = (byte) (b3 + 3);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(keyCode, bitsPerPixel, c, 1993533228, false,
                                        buildName(b3, b4, (byte) (b4 - 3)), new Class[]{Integer.TYPE, Integer.TYPE});
                            }
                            // The helper turns offset and keyB into the position in encodedBytes
                            // that stores the character count.
                            index = (Integer) ((Method) method).invoke(null, objArr3);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        // The count is the stored byte after the XOR, plus the keyA term, narrowed
                        // back to a byte.
                        count = (byte) ((byte) (int) (bArr2[index] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyA ^ 0x386a4e3d0bf406c7L));
                    } else {
                        count = (short) ((short) (int) (encodedShorts[offset + (int) (keyB ^ 0x386a4e3d0bf406c7L)]
                                ^ 0x386a4e3d0bf406c7L) + (int) (keyA ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A count of zero or less skips decoding, so the result is an empty string.
                if (count > 0) {
                    // Start index for the backward read; for example offset 10, count 4, a keyB
                    // term of 0 and fromTable 1 give 13.
                    iCustomTabsCallback_Parcel.ArtificialStackFrames = offset + count - 2
                            + (int) (keyB ^ 0x386a4e3d0bf406c7L) + fromTable;
                    int i3 = keyC;
                    Object appended;
                    try {
                        Object[] objArr3 = new Object[4];
                        objArr3[3] = sb;
                        objArr3[2] = i3;
                        objArr3[1] = firstCharKey;
                        objArr3[0] = iCustomTabsCallback_Parcel;
                        // This four-argument helper receives the state holder, firstCharKey, keyC
                        // and the builder, and returns the builder that gets the first character.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int i4 = 21 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int i5 = AndroidCharacter.getMirror('0') + 1995;
                            char c = (char) (12290 - (android.os.Process.myPid() >> 22));
                            byte b3 = (byte) (keyMask - 2);
                            byte b4 = b3;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c, -1074284560, false,
                                    buildName(b3, b4, b4),
                                    new Class[]{Object.class, Integer.TYPE, Integer.TYPE, Object.class});
                        }
                        appended = ((Method) method).invoke(null, objArr3);
                    } catch (Throwable th) {
                        failure = th;
                        break decode;
                    }
                    ((StringBuilder) appended).append(iCustomTabsCallback_Parcel.ICustomTabsCallbackStub);
                    // Seeds the running previous character, because each later character is
                    // derived from the one before it.
                    iCustomTabsCallback_Parcel.a = iCustomTabsCallback_Parcel.ICustomTabsCallbackStub;
                    byte[] bArr4 = encodedBytes;
                    if (bArr4 != null) {
                        int i4 = cursorB + 67;
                        cursorA = i4 % 128;
                        int length2;
                        byte[] bArr5;
                        // Both branches size the copy the same way; only the cursor update before
                        // them differs.
                        if (i4 % 2 != 0) {
                            length2 = bArr4.length;
                            bArr5 = new byte[length2];
                        } else {
                            length2 = bArr4.length;
                            bArr5 = new byte[length2];
                        }
                        int i5 = 0;
                        while (i5 < length2) {
                            int i6 = cursorA;
                            int i7 = i6 + 113;
                            cursorB = i7 % 128;
                            int i8 = i7 % 2;
                            bArr5[i5] = (byte) (int) (bArr4[i5] ^ 0x386a4e3d0bf406c7L);
                            i5++;
                            int i9 = i6 + 45;
                            cursorB = i9 % 128;
                            if (i9 % 2 == 0) {
                                int i10 = 3 % 4;
                            }
                        }
                        int i6 = cursorB + 47;
                        cursorA = i6 % 128;
                        int i7 = i6 % 2;
                        bArr4 = bArr5;
                    }
                    // hasBytes is true whenever encodedBytes is non-null; it picks the byte table
                    // or the short table for every character in the loop.
                    boolean hasBytes = bArr4 != null;
                    iCustomTabsCallback_Parcel.ICustomTabsCallback = 1;
                    // Starts at 1 because the first character was already appended, so the loop
                    // adds count - 1 more.
                    while (iCustomTabsCallback_Parcel.ICustomTabsCallback < count) {
                        if (hasBytes) {
                            byte b2 = (byte) (int) (encodedBytes[iCustomTabsCallback_Parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Each character is the previous one plus ((value + delta) ^ xorKey);
                            // for example a = 100, value + delta = 5 and xorKey = 0 give 105.
                            iCustomTabsCallback_Parcel.ICustomTabsCallbackStub =
                                    (char) (iCustomTabsCallback_Parcel.a + ((byte) (b2 + delta) ^ xorKey));
                        } else {
                            short s2 = (short) (int) (encodedShorts[iCustomTabsCallback_Parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            iCustomTabsCallback_Parcel.ICustomTabsCallbackStub =
                                    (char) (iCustomTabsCallback_Parcel.a + ((short) (s2 + delta) ^ xorKey));
                        }
                        sb.append(iCustomTabsCallback_Parcel.ICustomTabsCallbackStub);
                        iCustomTabsCallback_Parcel.a = iCustomTabsCallback_Parcel.ICustomTabsCallbackStub;
                        iCustomTabsCallback_Parcel.ICustomTabsCallback++;
                    }
                }
                // The caller reads the string from objArr[0], since the method returns void.
                objArr[0] = sb.toString();
                return;
            }
            // Unwraps the cause so the caller sees the helper's own exception rather than the
            // reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Builds a member name from the key table for the reflective lookups.
    private static String buildName(byte lengthKey, byte charKey, short indexKey) {
        // Fills chars[0] with current and then adds one table step per further byte until position
        // last; with lengthKey 0 the array holds one byte and the method returns before reading
        // the table.
        int current = 111 - charKey;
        byte[] table = keyBytes;
        int index = indexKey * 3 + 4;
        int i = lengthKey * 3;
        byte[] chars = new byte[1 - i];
        int last = 0 - i;
        int pos;
        if (table == null) {
            int start = index;
            pos = 0;
            index++;
            current = start + last;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (byte) current;
            if (pos == last) {
                // The two-argument byte constructor uses 0 as the high byte, so each byte becomes
                // the char with the same low eight bits.
                return new String(chars, 0);
            }
            byte step = table[index];
            pos++;
            index++;
            current += step;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, escape without a throws
     * clause; the declared RuntimeException return is only there so callers can write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
