/*
 * Moves a Garnishment through an Android Parcel by copying its eight string fields one at a time,
 * each looked up by name through reflection. Writing and reading share an IdentityCollection, so
 * an object met twice in one pass is sent once and afterwards referred to by its integer key. Each
 * field name is produced at run time by decodeInto, which turns a char array into a string through
 * rounds of reflective calls cached in MethodCache. Those rounds depend on the char keys that
 * initCharKeys sets when the class loads. CREATOR rebuilds the wrapper on the receiving side by
 * calling read with a fresh collection.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import protection.DecodeState;
import protection.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Garnishment so it can travel as a Parcelable and be handed back through
 * ParcelWrapper.getParcel.
 */
@SuppressWarnings("all")
public class Garnishment$$Parcelable
        implements Parcelable, ParcelWrapper
{

    /**
     * Set only by the constructor and returned unchanged by unwrapGarnishment and getParcel.
     */
    private com.velberen.credittracker.api.model.fullcreditreport.Garnishment garnishment$$0;
    /**
     * Android calls createFromParcel to rebuild a wrapper from incoming data and newArray to size
     * arrays of wrappers; both delegate to the inner helpers below.
     */
    public static final Parcelable.Creator<com.velberen.credittracker.api.model.fullcreditreport.Garnishment$$Parcelable> CREATOR = new Creator<com.velberen.credittracker.api.model.fullcreditreport.Garnishment$$Parcelable>() {

        public com.velberen.credittracker.api.model.fullcreditreport.Garnishment$$Parcelable[] newGarnishmentArray(int i) {
            com.velberen.credittracker.api.model.fullcreditreport.Garnishment$$Parcelable[] garnishment_g_Parcelable = new com.velberen.credittracker.api.model.fullcreditreport.Garnishment$$Parcelable[i];
            return garnishment_g_Parcelable;
        }

        // Each top-level read starts with an empty IdentityCollection, so back references can only
        // reach objects rebuilt from this same parcel.
        public com.velberen.credittracker.api.model.fullcreditreport.Garnishment$$Parcelable createFromParcelInner(Parcel parcel) {
            com.velberen.credittracker.api.model.fullcreditreport.Garnishment$$Parcelable garnishment_g_Parcelable = new com.velberen.credittracker.api.model.fullcreditreport.Garnishment$$Parcelable(((com.velberen.credittracker.api.model.fullcreditreport.Garnishment) read(parcel, new IdentityCollection())));
            return garnishment_g_Parcelable;
        }

        @Override
        public com.velberen.credittracker.api.model.fullcreditreport.Garnishment$$Parcelable createFromParcel(Parcel parcel) {
            com.velberen.credittracker.api.model.fullcreditreport.Garnishment$$Parcelable garnishment_g_Parcelable = createFromParcelInner(parcel);
            return garnishment_g_Parcelable;
        }

        @Override
        public com.velberen.credittracker.api.model.fullcreditreport.Garnishment$$Parcelable[] newArray(int i) {
            com.velberen.credittracker.api.model.fullcreditreport.Garnishment$$Parcelable[] garnishment_g_Parcelable = newGarnishmentArray(i);
            return garnishment_g_Parcelable;
        }
    };

    /**
     * Source bytes for decodeText; each output byte there is a running sum of these bytes on top
     * of a starting value.
     */
    private static final byte[] nameBytes = {};
    /**
     * The four keys are mixed into every round of decodeInto and stay zero until initCharKeys runs
     * from the static block.
     */
    private static char charKeyC;
    private static char charKeyD;
    private static char charKeyA;
    private static char charKeyB;

    /**
     * Keeps the given model by reference; its fields are not read until writeToParcel.
     */
    public Garnishment$$Parcelable(com.velberen.credittracker.api.model.fullcreditreport.Garnishment garnishment$$2) {
        this.garnishment$$0 = garnishment$$2;
    }

    static{
        // This must run before any decodeInto call, since every round reads the char keys.
        initCharKeys();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh collection per writeToParcel call means shared identity only spans objects
        // written during this one call.
        write(this.garnishment$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.velberen.credittracker.api.model.fullcreditreport.Garnishment garnishment, Parcel parcel, int i, IdentityCollection identityCollection) {
        // getKey returns -1 for an object not yet written in this pass; any other value is the key
        // it was given earlier.
        int idc = identityCollection.getKey(garnishment);
        if (idc != -1) {
            // A repeated object is sent as its key alone, which read turns back into the same
            // instance, so shared references and cycles do not grow the output.
            parcel.writeInt(idc);
            return;
        }
        // The new key goes first so read can register the instance before its fields; the eight
        // strings then follow in a fixed order that read must consume in the same order, because a
        // Parcel stores values without names.
        parcel.writeInt(identityCollection.put(garnishment));

        // Every field takes the same steps: derive the name length from a platform call plus a
        // constant, decode the name into a one-slot array, then fetch the field's value by
        // reflection and write it as a string.
        int nameLength0 = TextUtils.indexOf("", "", 0, 0) + 24;
        char[] encodedName0 = {};
        Object[] fieldName0 = new Object[1];
        decodeInto(nameLength0, encodedName0, fieldName0);
        // intern yields the canonical instance of the decoded name; getField reads the private
        // field by that name through reflection, so no getter is involved.
        parcel.writeString((String) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, garnishment,
                ((String) fieldName0[0]).intern()));

        // The sign of the returned value, mapped to -1, 0 or 1, is added to the base length; later
        // steps repeat this pattern with other platform calls.
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int nameLength1 = (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 20;
        char[] encodedName1 = {};
        Object[] fieldName1 = new Object[1];
        decodeInto(nameLength1, encodedName1, fieldName1);
        parcel.writeString((String) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, garnishment,
                ((String) fieldName1[0]).intern()));

        float maxVolume = AudioTrack.getMaxVolume();
        int nameLength2 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26;
        char[] encodedName2 = {};
        Object[] fieldName2 = new Object[1];
        decodeInto(nameLength2, encodedName2, fieldName2);
        parcel.writeString((String) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, garnishment,
                ((String) fieldName2[0]).intern()));

        // Shifting right by 16 keeps only the high bits of the platform value before it is added
        // to the base length.
        int nameLength3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 13;
        char[] encodedName3 = {};
        Object[] fieldName3 = new Object[1];
        decodeInto(nameLength3, encodedName3, fieldName3);
        parcel.writeString((String) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, garnishment,
                ((String) fieldName3[0]).intern()));

        int nameLength4 = KeyEvent.keyCodeFromString("") + 16;
        char[] encodedName4 = {};
        Object[] fieldName4 = new Object[1];
        decodeInto(nameLength4, encodedName4, fieldName4);
        parcel.writeString((String) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, garnishment,
                ((String) fieldName4[0]).intern()));

        int nameLength5 = View.resolveSizeAndState(0, 0, 0) + 27;
        char[] encodedName5 = {};
        Object[] fieldName5 = new Object[1];
        decodeInto(nameLength5, encodedName5, fieldName5);
        parcel.writeString((String) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, garnishment,
                ((String) fieldName5[0]).intern()));

        int nameLength6 = (KeyEvent.getMaxKeyCode() >> 16) + 16;
        char[] encodedName6 = {};
        Object[] fieldName6 = new Object[1];
        decodeInto(nameLength6, encodedName6, fieldName6);
        parcel.writeString((String) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, garnishment,
                ((String) fieldName6[0]).intern()));

        int nameLength7 = Color.blue(0) + 31;
        char[] encodedName7 = {};
        Object[] fieldName7 = new Object[1];
        decodeInto(nameLength7, encodedName7, fieldName7);
        parcel.writeString((String) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, garnishment,
                ((String) fieldName7[0]).intern()));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special-content flags are reported.
        return 0;
    }

    @Override
    public Object getParcel() {
        // It returns the same instance that unwrapGarnishment does, not a copy.
        com.velberen.credittracker.api.model.fullcreditreport.Garnishment d = unwrapGarnishment();
        return d;
    }

    /**
     * Returns the wrapped model itself, so changes made to it are seen by every holder of this
     * wrapper.
     */
    public com.velberen.credittracker.api.model.fullcreditreport.Garnishment unwrapGarnishment() {
        com.velberen.credittracker.api.model.fullcreditreport.Garnishment c = this.garnishment$$0;
        return c;
    }

    /**
     * Reads the key that write emitted and returns either a newly built Garnishment or one already
     * rebuilt earlier in this pass.
     */
    public static com.velberen.credittracker.api.model.fullcreditreport.Garnishment read(Parcel parcel, IdentityCollection identityCollection) {
        int a = parcel.readInt();
        if (!identityCollection.containsKey(a)) {
            // The instance is registered under a reserved slot before its fields are read, so the
            // collection knows it while its strings are still being consumed.
            int v4 = identityCollection.reserve();
            com.velberen.credittracker.api.model.fullcreditreport.Garnishment v5 = new com.velberen.credittracker.api.model.fullcreditreport.Garnishment();
            identityCollection.put(v4, v5);

            int nameLength0 = TextUtils.indexOf("", '0', 0) + 25;
            char[] encodedName0 = {};
            Object[] fieldName0 = new Object[1];
            decodeInto(nameLength0, encodedName0, fieldName0);
            // setField stores the string straight into the private field by name; the eight reads
            // must match write's order one for one, or values land in the wrong fields.
            InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, v5, ((String) fieldName0[0]).intern(), parcel.readString());

            long uptimeMillis = SystemClock.uptimeMillis();
            int nameLength1 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19;
            char[] encodedName1 = {};
            Object[] fieldName1 = new Object[1];
            decodeInto(nameLength1, encodedName1, fieldName1);
            InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, v5, ((String) fieldName1[0]).intern(), parcel.readString());

            int nameLength2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 27;
            char[] encodedName2 = {};
            Object[] fieldName2 = new Object[1];
            decodeInto(nameLength2, encodedName2, fieldName2);
            InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, v5, ((String) fieldName2[0]).intern(), parcel.readString());

            int nameLength3 = AndroidCharacter.getMirror('0') - 35;
            char[] encodedName3 = {};
            Object[] fieldName3 = new Object[1];
            decodeInto(nameLength3, encodedName3, fieldName3);
            InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, v5, ((String) fieldName3[0]).intern(), parcel.readString());

            int nameLength4 = (ViewConfiguration.getLongPressTimeout() >> 16) + 16;
            char[] encodedName4 = {};
            Object[] fieldName4 = new Object[1];
            decodeInto(nameLength4, encodedName4, fieldName4);
            InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, v5, ((String) fieldName4[0]).intern(), parcel.readString());

            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int nameLength5 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 27;
            char[] encodedName5 = {};
            Object[] fieldName5 = new Object[1];
            decodeInto(nameLength5, encodedName5, fieldName5);
            InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, v5, ((String) fieldName5[0]).intern(), parcel.readString());

            int nameLength6 = 15 - android.os.Process.getGidForName("");
            char[] encodedName6 = {};
            Object[] fieldName6 = new Object[1];
            decodeInto(nameLength6, encodedName6, fieldName6);
            InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, v5, ((String) fieldName6[0]).intern(), parcel.readString());

            int nameLength7 = TextUtils.lastIndexOf("", '0') + 32;
            char[] encodedName7 = {};
            Object[] fieldName7 = new Object[1];
            decodeInto(nameLength7, encodedName7, fieldName7);
            InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.Garnishment.class, v5, ((String) fieldName7[0]).intern(), parcel.readString());

            // Once filled, the object is also stored under the key read from the parcel, so later
            // back references in the same pass resolve to this instance.
            identityCollection.put(a, v5);
            return v5;
        }
        // A key that is present and no longer reserved points to a finished object, which is
        // returned as is, so shared identity survives the round trip.
        if (!identityCollection.isReserved(a)) {
            com.velberen.credittracker.api.model.fullcreditreport.Garnishment v5 = (com.velberen.credittracker.api.model.fullcreditreport.Garnishment) identityCollection.get(a);
            return v5;
        }

        // Reaching here means the key is still reserved: the parcel refers back to an object whose
        // own read has not finished, which is reported as a ParcelerRuntimeException with a
        // decoded message.
        int messageLength = 169 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        char[] encodedMessage = {};
        Object[] message = new Object[1];
        decodeInto(messageLength, encodedMessage, message);
        String v15 = ((String) message[0]).intern();
        ParcelerRuntimeException v16 = new ParcelerRuntimeException(v15);
        throw v16;
    }

    // Decrypts pairs of chars in 16 rounds and stores the first 'length' chars as a String in result[0].
    private static void decodeInto(int length, char[] encoded, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            // The output is as long as the input, and only the first length chars become the
            // result, so length must lie between 0 and encoded.length.
            char[] decoded = new char[encoded.length];
            state.value = 0;
            char[] pair = new char[2];
            // Each pass reads encoded[i] and encoded[i + 1], so an odd-length array fails on its
            // last char; the loop ends only when the advance call below moves state.value.
            while (state.value < encoded.length) {
                pair[0] = encoded[state.value];
                pair[1] = encoded[state.value + 1];
                // The running sum drops by 40503 after each of the 16 rounds, so the second round
                // uses 58224 - 40503 = 17721 and the third uses -22782; int arithmetic keeps it
                // exact.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // Because + binds tighter than ^, this is (left + sum) XOR ((left << 4) +
                    // key); the right char is then replaced by the cached four-int method applied
                    // to it, this mix, left shifted down by 5, and a second key.
                    int mixedLeft = left + sum ^ (left << 4) + (char) (int) (charKeyD ^ 0x234a556318e91bf6L);
                    int shiftedLeft = left >>> 5;
                    char keyC = charKeyC;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyC;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) right;
                        // The round method is fetched from MethodCache by a fixed id and is loaded
                        // only when lookup misses.
                        Object roundMethod = MethodCache.lookup(-20413153);
                        if (roundMethod == null) {
                            int loadFirst = 35 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int loadSecond = (ViewConfiguration.getWindowTouchSlop() >> 8) + 695;
                            char loadChar = (char) (10528 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            roundMethod = MethodCache.load(loadFirst, loadSecond, loadChar, 436327759, false,
                                    decodeText(first, second, (byte) second),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // invoke unboxes the four Integers into the int parameters, and the result
                        // is cast to Character, so the target must return a char.
                        newRight = (Character) ((Method) roundMethod).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps anything the target throws in an
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error, and other failures are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The new right half is stored before the left half is updated, so the second
                    // half of the round mixes the freshly computed value.
                    pair[1] = newRight;
                    char currentLeft = pair[0];
                    int mixedRight = newRight + sum
                            ^ (newRight << 4) + (char) (int) (charKeyB ^ 0x234a556318e91bf6L);
                    int shiftedRight = newRight >>> 5;
                    char keyA = charKeyA;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyA;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) currentLeft;
                        Object roundMethod = MethodCache.lookup(-20413153);
                        if (roundMethod == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int loadFirst = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 35;
                            int loadSecond = 695 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            char loadChar = (char) (10527 - TextUtils.indexOf("", '0', 0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            roundMethod = MethodCache.load(loadFirst, loadSecond, loadChar, 436327759, false,
                                    decodeText(first, second, (byte) second),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // This mirrors the first half with the roles swapped: the left char is
                        // replaced using the new right char and the other pair of keys.
                        newLeft = (Character) ((Method) roundMethod).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newLeft;
                    sum -= 40503;
                }
                // After 16 rounds the transformed pair is copied into the same two positions of
                // the output.
                decoded[state.value] = pair[0];
                decoded[state.value + 1] = pair[1];
                try {
                    // The same state object fills both parameters; the outer loop depends on this
                    // call moving state.value on to the next pair.
                    Object[] args = {state, state};
                    Object advanceMethod = MethodCache.lookup(180711233);
                    if (advanceMethod == null) {
                        int loadFirst = 25 - TextUtils.getTrimmedLength("");
                        int loadSecond = 1809 - View.resolveSizeAndState(0, 0, 0);
                        char loadChar = (char) (android.os.Process.getGidForName("") + 1);
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        advanceMethod = MethodCache.load(loadFirst, loadSecond, loadChar, -301187311, false,
                                decodeText(first, second, (byte) second), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // new String throws if length is negative or larger than decoded.length.
            String text = new String(decoded, 0, length);
            result[0] = text;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through sneakyThrow, so callers see the original
            // throwable without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds length * 4 + 1 bytes, each the previous byte plus the next source byte, starting from
     * base + 98 and reading source from index 4 - offset * 4.
     */
    private static String decodeText(byte base, int length, byte offset) {
        int current = base + 98;
        byte[] source = nameBytes;
        int lastIndex = length * 4;
        int sourceIndex = 4 - offset * 4;
        // With length 0 the array holds one byte, and the loop returns before reading source at
        // all.
        byte[] out = new byte[lastIndex + 1];
        int outIndex = -1;
        // When source is null, the start index is added to the starting value and the index moves
        // on by one.
        if (source == null) {
            current += sourceIndex;
            sourceIndex++;
            outIndex = -1;
        }
        while (true) {
            outIndex++;
            out[outIndex] = (byte) current;
            if (outIndex == lastIndex) {
                // The String(byte[], int) constructor builds each char from the high byte given,
                // here 0, and the low eight bits of the byte, so every char falls between 0 and
                // 255.
                return new String(out, 0);
            }
            current = source[sourceIndex] + current;
            sourceIndex++;
        }
    }

    /**
     * Sets the four keys that decodeInto mixes into each round; it is called from the static
     * initializer.
     */
    static void initCharKeys()  {
        charKeyB = '\ufbff';
        charKeyA = '\u80f9';
        charKeyD = '\u15ed';
        charKeyC = '"';
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and checked throwables pass
        // through; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
