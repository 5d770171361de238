/*
 * Wraps a SupportData so it can be written to and rebuilt from an Android Parcel, using Parceler's
 * IdentityCollection so that an object met twice in one parcel is written once and later
 * referenced by its integer key. write emits the identity key, then accordionContent through
 * InterpolatedContent$$Parcelable, then the child count and each child; read consumes exactly that
 * order and returns an already built instance when the key is known. CREATOR and writeToParcel
 * each start a fresh IdentityCollection, so keys are local to a single parcel. The static counters
 * are advanced modulo 128 in most methods, and the error message for a reserved key is produced by
 * decodeString.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import decoding.DecodeState;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SupportData$$Parcelable implements Parcelable, ParcelWrapper<SupportData> {

    private static final byte[] encodedBytes = {};
    private static final int cipherSeed;
    private static int flowIndexA;
    private static int flowIndexB;
    public static final Creator<SupportData$$Parcelable> CREATOR;
    private static int stateIndex;
    private static int stateCounter;
    private static long frameSeed;
    private SupportData supportData;

    static {
        cipherSeed = 202;
        flowIndexA = 0;
        flowIndexB = 1;
        stateIndex = 0;
        stateCounter = 1;
        // frameSeed is set here, before CREATOR exists, so any read that reaches decodeString
        // already sees the seed.
        initFrameSeed();
        CREATOR = new Creator<SupportData$$Parcelable>() {

            private static int anonFrameIndex = 1;
            private static int anonFlowValue;

            @Override
            public SupportData$$Parcelable createFromParcel(Parcel parcel) {
                int ignored = 2 % 2;
                int flow = anonFlowValue;
                int next = -2 - ~(((flow | 0x3e) << 1) - (flow ^ 0x3e));
                anonFrameIndex = next % 128;
                if (next % 2 == 0) {
                    parseParcel(parcel);
                    throw null;
                }
                return parseParcel(parcel);
            }

            @Override
            public SupportData$$Parcelable[] newArray(int size) {
                int ignored = 2 % 2;
                int frame = anonFrameIndex;
                int masked = frame & 0x45;
                int next = ((frame ^ 0x45 | masked) << 1) - ((frame | 0x45) & ~masked);
                anonFlowValue = next % 128;
                int parity = next % 2;
                SupportData$$Parcelable[] parcelables = allocateArray(size);
                int flow = anonFlowValue;
                int flowMasked = flow & 0xf;
                int negated = -(-(flow ^ 0xf | flowMasked));
                int after = (flowMasked & negated) + (negated | flowMasked);
                anonFrameIndex = after % 128;
                int afterParity = after % 2;
                return parcelables;
            }

            // A new IdentityCollection per top-level unparcel keeps keys from other parcels out of
            // this read.
            public SupportData$$Parcelable parseParcel(Parcel parcel) {
                int ignored = 2 % 2;
                SupportData$$Parcelable parcelable = new SupportData$$Parcelable(SupportData$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int flow = anonFlowValue;
                int doubled = (flow | 0x67) << 1;
                int negated = -(~flow & 0x67 | flow & ~0x67);
                int next = (doubled ^ negated) + ((negated & doubled) << 1);
                anonFrameIndex = next % 128;
                int parity = next % 2;
                return parcelable;
            }

            // Returns an array of length size holding only nulls, which is what
            // Parcelable.Creator.newArray is expected to give; flow += 23 just steps
            // anonFrameIndex.
            public SupportData$$Parcelable[] allocateArray(int size) {
                int ignored = 2 % 2;
                int flow = anonFlowValue;
                int next = (flow & ~0x13 | ~flow & 0x13) + ((flow & 0x13) << 1);
                anonFrameIndex = next % 128;
                if (next % 2 == 0) {
                    SupportData$$Parcelable[] parcelables = new SupportData$$Parcelable[size];
                    throw null;
                }
                SupportData$$Parcelable[] parcelables = new SupportData$$Parcelable[size];
                flow += 23;
                anonFrameIndex = flow % 128;
                int parity = flow % 2;
                return parcelables;
            }
        };
        // With stateCounter starting at 1, next is 66 and stateIndex becomes 66 once class
        // initialisation ends.
        int next = stateCounter + 65;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Holds the instance that writeToParcel serialises and getParcel hands back; no copy is made.
     */
    public SupportData$$Parcelable(SupportData supportData) {
        this.supportData = supportData;
    }

    @Override
    public int describeContents() {
        int ignored = 2 % 2;
        int counter = stateCounter;
        int next = counter + 15;
        stateIndex = next % 128;
        int parity = next % 2;
        int after = counter + 9;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            int crash = 11 / 0;
        }
        return 0;
    }

    @Override
    public SupportData getParcel() {
        int ignored = 2 % 2;
        int next = stateCounter + 115;
        stateIndex = next % 128;
        int parity = next % 2;
        SupportData data = this.getSupportData();
        int after = stateCounter + 123;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int ignored = 2 % 2;
        write(supportData, parcel, flags, new IdentityCollection());
        int next = stateIndex + 109;
        stateCounter = next % 128;
        int parity = next % 2;
    }

    public SupportData getSupportData() {
        int ignored = 2 % 2;
        int next = stateIndex + 21;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.supportData;
    }

    // Builds a name string from encodedBytes for the reflective lookups
    private static String buildName(int startOffset, int startValue, int count) {
        // Each output byte is the running value, and after each write the next byte of
        // encodedBytes is subtracted from it; the result has count*2+1 bytes.
        int value = startValue * 2 + 118;
        // With count 0, as in the call at the first reflective lookup, lastIndex is 0, so one byte
        // is written and the method returns before reading encodedBytes.
        int lastIndex = count * 2;
        int position = 3 - startOffset * 4;
        byte[] source = encodedBytes;
        byte[] result = new byte[lastIndex + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + -value;
        } else {
            index = 0;
        }

        while (true) {
            result[index] = (byte) value;
            if (index == lastIndex) {
                // The hibyte constructor with 0 maps each byte to the char with the same low eight
                // bits.
                return new String(result, 0);
            }

            position++;
            index++;
            value += -source[position];
        }
    }

    public static void write(SupportData supportData, Parcel parcel, int flags, IdentityCollection identityMap) {
        int ignored = 2 % 2;
        int next = stateCounter + 75;
        stateIndex = next % 128;
        int parity = next % 2;
        // A key other than -1 means this object was already written into this parcel, so only its
        // key is emitted and read will return the shared instance.
        int identity = identityMap.getKey(supportData);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }

        // put assigns the key for a first sighting; it is written before the contents so read can
        // register the object before reading nested parts.
        parcel.writeInt(identityMap.put(supportData));
        InterpolatedContent$$Parcelable.write(supportData.accordionContent, parcel, flags, identityMap);
        // A null list is written as -1, which read keeps apart from an empty list written as size
        // 0.
        if (supportData.children == null) {
            int step = stateIndex + 15;
            stateCounter = step % 128;
            if (step % 2 == 0) {
                parcel.writeInt(-1);
                ((Object) null).hashCode();
                throw null;
            }
            parcel.writeInt(-1);
            return;
        }

        // The count comes first and the children follow in iteration order, which read relies on
        // to read exactly that many.
        parcel.writeInt(supportData.children.size());
        Iterator<InterpolatedContent> iterator = supportData.children.iterator();
        while (iterator.hasNext()) {
            InterpolatedContent$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
            int loopNext = stateCounter + 65;
            stateIndex = loopNext % 128;
            int loopParity = loopNext % 2;
        }
    }

    public static SupportData read(Parcel parcel, IdentityCollection identityMap) {
        int ignored = 2 % 2;
        int next = stateCounter + 99;
        stateIndex = next % 128;
        int parity = next % 2;
        ArrayList<InterpolatedContent> children = null;
        if (parity != 0) {
            identityMap.containsKey(parcel.readInt());
            ((Object) null).hashCode();
            throw null;
        }

        // The first int is always the identity key written by write, either a back-reference or a
        // fresh key.
        int identity = parcel.readInt();
        boolean known = identityMap.containsKey(identity);
        int index = 0;
        if (known) {
            // A known, non-reserved key points at an object that is fully built, so it is returned
            // as is and shared references survive the round trip.
            if (!identityMap.isReserved(identity)) {
                int step = stateIndex + 97;
                stateCounter = step % 128;
                SupportData supportData;
                if (step % 2 == 0) {
                    supportData = (SupportData) identityMap.get(identity);
                    int crash = 74 / 0;
                } else {
                    supportData = (SupportData) identityMap.get(identity);
                }
                return supportData;
            }
            // Reaching here means the key is reserved, that is the object is still being read
            // higher up the stack; read refuses it and throws with a message from decodeString.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // start is the sign of the timeout minus one, so a positive timeout gives 0 and a zero
            // timeout gives -1.
            int start = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1;
            char[] paramArray = {};
            Object[] out = new Object[1];
            decodeString(start, paramArray, out);
            String message = ((String) out[0]).intern();
            throw new ParcelerRuntimeException(message);
        }

        // The new instance is registered under a reserved key before nested content is read, and
        // under the key from the parcel once it is complete.
        int reservation = identityMap.reserve();
        SupportData supportData = new SupportData();
        identityMap.put(reservation, supportData);
        supportData.accordionContent = InterpolatedContent$$Parcelable.read(parcel, identityMap);
        int size = parcel.readInt();
        // A size of -1 leaves children null, overriding the empty list SupportData starts with; a
        // size of 0 gives an empty list.
        if (size >= 0) {
            children = new ArrayList<>(size);
            for (; index < size; index++) {
                children.add(InterpolatedContent$$Parcelable.read(parcel, identityMap));
            }
        }
        supportData.children = children;
        // Only now is the parcel's key bound to the finished object, so later back-references in
        // the same parcel return it.
        identityMap.put(identity, supportData);
        return supportData;
    }

    static void initFrameSeed() {
        frameSeed = 6376075575284741998L;
    }

    // Decodes an encoded message through reflectively resolved helpers
    private static void decodeString(int start, char[] cipherArray, Object[] out) {
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            // The permuted array's first four chars act as a key: each later char is mixed with
            // textArray[index % 4] before being replaced.
            char[] textArray = DecodeState.permute(frameSeed ^ 0xfd7ea5f3076c89feL, cipherArray, start);
            state.index = 4;
            // Nothing in this loop body assigns state.index itself; it changes only through the
            // second reflective call, which receives state.
            while (state.index < textArray.length) {
                int next = flowIndexB + 95;
                flowIndexA = next % 128;
                int parity = next % 2;
                state.offset = state.index - 4;
                int position = state.index;
                // For index 4 the char is mixed with textArray[0], for index 5 with textArray[1],
                // and so on cyclically.
                long mixed = textArray[state.index] ^ textArray[state.index % 4];
                long offset = state.offset;
                long seed = frameSeed;
                Throwable error;
                failure: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = offset;
                        args[0] = mixed;
                        // The single-argument lookup is tried first; only if it yields null is the
                        // method resolved through the longer overload with computed indices and
                        // the three long parameter types.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int classIndex = 25 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int methodIndex = 1835 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            char key = (char) (TextUtils.getOffsetAfter("", 0) + 38002);
                            byte startByte = (byte) 0;
                            byte stepByte = (byte) (startByte + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, methodIndex, key, 1668763518,
                                    false, buildName(startByte, stepByte, (byte) (stepByte - 1)),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The resolved static method returns the replacement char for this
                        // position; a boxed Character is expected.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    textArray[position] = charValue;
                    try {
                        Object[] args = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            int classIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 31;
                            int methodIndex = View.getDefaultSize(0, 0) + 436;
                            char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 31774);
                            byte startByte = (byte) 0;
                            byte stepByte = (byte) startByte;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, methodIndex, key, -2022676224,
                                    false, buildName(startByte, stepByte, (byte) stepByte),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    int after = flowIndexB + 45;
                    flowIndexA = after % 128;
                    int afterParity = after % 2;
                    continue;
                }
                // Reflection wraps the called method's own exception, so its cause is thrown when
                // present, otherwise the wrapper itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The four leading key chars are dropped, so the message is textArray.length - 4 chars
            // long.
            out[0] = new String(textArray, 4, textArray.length - 4);
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through rethrow without a checked exception on
            // the signature.
            throw rethrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
