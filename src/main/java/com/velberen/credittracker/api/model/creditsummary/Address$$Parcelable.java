/*
 * Carries an Address through an Android Parcel by writing and reading its four string fields
 * reflectively, by field names that decryptChars builds at run time. Both write and read consult
 * an IdentityCollection: an Address already seen is sent as just its integer key, so repeated
 * references to one instance come back as one object. The read order of the four strings must
 * match the write order. The static block must run initXorKeys before any decode, because
 * decryptChars mixes those three keys into every output character.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.DecoderState;
import runtime.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Address$$Parcelable implements Parcelable, ParcelWrapper<Address> {

    // Builds a string from the byte table, starting at the given offset
    private static String decodeString(byte offset, int count, int base) {
        // Output length is count*3+1, so a count of 0 (what every caller passes) yields one byte:
        // the loop writes it, sees next equal to length and returns without ever indexing the
        // table.
        int length = count * 3 + 1;
        byte[] table = encodedBytes;
        int value = 69 - base;
        int position = offset + 4;
        byte[] bytes = new byte[length];
        int written;
        // encodedBytes is assigned in the static block before any static method can run, so the
        // else branch is the one taken and value starts at 69 - base.
        if (table == null) {
            written = 0;
            value = position + value;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // This String constructor uses 0 as the high byte, so each output char lies in
                // 0..255.
                return new String(bytes, 0);
            }
            // Each later byte is a running sum: the previous value plus the next table entry after
            // offset+4.
            byte delta = table[position];
            written = next;
            value = delta + value;
        }
    }

    /**
     * Android calls this to rebuild the wrapper; each unparcel starts a fresh IdentityCollection,
     * so shared identities are resolved only within one top-level read.
     */
    public static final Creator<Address$$Parcelable> CREATOR = new Creator<Address$$Parcelable>() {
        public Address$$Parcelable createFromParcel(Parcel parcel) {
            return new Address$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size];
        }
    };
    /**
     * The wrapped instance, returned unchanged by getParcel and serialized by writeToParcel.
     */
    private Address address$$0;

    /**
     * Set by initXorKeys; decryptChars XORs each one with the same 64-bit constant and applies all
     * three to every character it produces.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;
    private static final byte[] encodedBytes;
    private static final int seedConstant;
    public Address$$Parcelable(Address address) {
        this.address$$0 = address;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call means duplicate detection covers only the object graph
        // written by this call.
        write(address$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Address m, Parcel out, int i, IdentityCollection m_identities) {
        // getKey gives -1 for an object not yet written; any other key means m was written
        // earlier, so only that key is sent and read later returns the earlier object.
        int identity = m_identities.getKey(m);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            // The new key is written before the fields so read can register the object under it
            // before reading them.
            out.writeInt(m_identities.put(m));

            // The sign of the timeout becomes part of the int argument; decryptChars leaves its
            // string in firstField[0].
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] firstField = new Object[1];
            decryptChars(1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), new char[]{},
                    (char) (64523 - Color.red(0)), new char[]{}, new char[]{}, firstField);
            // The decoded name is interned and used by InjectionUtil to read that private field
            // from m; the four writes here must stay in the same order as the four setField calls
            // in read.
            out.writeString((String) InjectionUtil.getField(Object.class, Address.class, m, ((String) firstField[0]).intern()));

            int packedGroup = ExpandableListView.getPackedPositionGroup(0L);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] secondField = new Object[1];
            decryptChars(packedGroup, new char[]{},
                    (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), new char[]{}, new char[]{}, secondField);
            out.writeString((String) InjectionUtil.getField(Object.class, Address.class, m, ((String) secondField[0]).intern()));

            Object[] thirdField = new Object[1];
            decryptChars(1604045321 - Drawable.resolveOpacity(0, 0), new char[]{},
                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 34554), new char[]{}, new char[]{}, thirdField);
            out.writeString((String) InjectionUtil.getField(Object.class, Address.class, m, ((String) thirdField[0]).intern()));

            Object[] fourthField = new Object[1];
            decryptChars(-431878917 - ExpandableListView.getPackedPositionGroup(0L), new char[]{},
                    (char) (5306 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), new char[]{}, new char[]{}, fourthField);
            out.writeString((String) InjectionUtil.getField(Object.class, Address.class, m, ((String) fourthField[0]).intern()));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static void initXorKeys() {
        xorKeyLong = -2211835783358727520L;
        xorKeyInt = 49768341;
        xorKeyChar = '\ubaa0';
    }

    @Override
    public Address getParcel() {
        return address$$0;
    }

    /**
     * A key already present and not reserved means that Address was fully read before, so the same
     * object is returned; a present but reserved key means it is still being read, and a
     * ParcelerRuntimeException with a decoded message is thrown.
     */
    public static Address read(Parcel parcel, IdentityCollection m30_identities) {
        int int_identity = parcel.readInt();
        if (m30_identities.containsKey(int_identity)) {
            if (!m30_identities.isReserved(int_identity)) {
                return (Address) m30_identities.get(int_identity);
            }
            float minVolume = AudioTrack.getMinVolume();
            Object[] message = new Object[1];
            decryptChars((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1230912374, new char[]{},
                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11482), new char[]{}, new char[]{}, message);
            throw new ParcelerRuntimeException(((String) message[0]).intern());
        }
        // The new Address is registered under a reserved key before its fields are read.
        int createdIdentity = m30_identities.reserve();
        Address m = new Address();
        m30_identities.put(createdIdentity, m);

        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] firstField = new Object[1];
        decryptChars(-1 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1), new char[]{},
                (char) (ExpandableListView.getPackedPositionGroup(0L) + 64523), new char[]{}, new char[]{}, firstField);
        // Strings come back in write order, so the first name decoded here gets the first string
        // read.
        InjectionUtil.setField(Address.class, m, ((String) firstField[0]).intern(), parcel.readString());

        int scrollBarShift = ViewConfiguration.getScrollBarSize() >> 8;
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] secondField = new Object[1];
        decryptChars(scrollBarShift, new char[]{},
                (char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)), new char[]{}, new char[]{}, secondField);
        InjectionUtil.setField(Address.class, m, ((String) secondField[0]).intern(), parcel.readString());

        Object[] thirdField = new Object[1];
        decryptChars(1604045321 - TextUtils.indexOf("", ""), new char[]{},
                (char) (34553 - View.MeasureSpec.getSize(0)), new char[]{}, new char[]{}, thirdField);
        InjectionUtil.setField(Address.class, m, ((String) thirdField[0]).intern(), parcel.readString());

        Object[] fourthField = new Object[1];
        decryptChars(-431878917 - KeyEvent.getDeadChar(0, 0), new char[]{},
                (char) (5306 - TextUtils.getOffsetAfter("", 0)), new char[]{}, new char[]{}, fourthField);
        InjectionUtil.setField(Address.class, m, ((String) fourthField[0]).intern(), parcel.readString());
        // Registering m under the key read from the parcel lets later references carrying that key
        // resolve to this same object.
        m30_identities.put(int_identity, m);
        return m;
    }


    static {
        encodedBytes = new byte[] {};
        seedConstant = 10;
        // Must run in the static block because decryptChars reads the three keys on every call.
        initXorKeys();
    }

    // Decodes the chars of param_decrypt_result into a string stored in param_decrypt_out[0]
    private static void decryptChars(final int param_decrypt_i, final char[] param_decrypt_result, final char param_decrypt_initial_xor, final char[] param_decrypt_dict, final char[] param_decrypt_key, final Object[] param_decrypt_out) {
        // Any throwable, checked or not, is rethrown through sneakyThrow, so reflection failures
        // escape without a throws clause.
        try {
            DecoderState decrypt_inst = new DecoderState();
            int keyLength = param_decrypt_key.length;
            char[] process_key_arr = new char[keyLength];
            int dictLength = param_decrypt_dict.length;
            char[] process_dict_arr = new char[dictLength];

            // Working on copies leaves the caller's key and dict arrays unchanged while they are
            // mutated below.
            System.arraycopy(param_decrypt_key, 0, process_key_arr, 0, keyLength);
            System.arraycopy(param_decrypt_dict, 0, process_dict_arr, 0, dictLength);

            // The first key char is XORed with initial_xor and the third dict char is shifted by i
            // before the loop.
            process_key_arr[0] ^= param_decrypt_initial_xor;
            process_dict_arr[2] += (char) param_decrypt_i;
            int resultLength = param_decrypt_result.length;
            char[] out_chars = new char[resultLength];

            // decrypt_inst is passed to the reflective steps as shared state; its position is both
            // the loop counter and the output index.
            decrypt_inst.position = 0;
            while (decrypt_inst.position < resultLength) {
                int loop_dict_index;
                try {
                    Object[] args = {decrypt_inst};
                    // A method is looked up by id in MethodCache and built with loadMethod only on
                    // a miss; its Integer result is the dict index for this character.
                    Object method = MethodCache.cachedMethod(-753666793);
                    if (method == null) {
                        int nameLength = 16 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = MethodCache.loadMethod(nameLength,
                                2247 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 59294), 937076039, false, "",
                                new Class[]{Object.class});
                    }
                    loop_dict_index = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    // Unwrapping the cause surfaces the invoked method's own exception rather than
                    // the reflective wrapper.
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }

                int loop_key_index;
                try {
                    Object[] args = {decrypt_inst};
                    Object method = MethodCache.cachedMethod(-1634654498);
                    if (method == null) {
                        int nameLength = 15 - View.combineMeasuredStates(0, 0);
                        int nameOffset = 597 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char nameKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54782);
                        byte seed = (byte) -1;
                        byte zero = (byte) (seed + 1);
                        method = MethodCache.loadMethod(nameLength, nameOffset, nameKey, 2052617870, false,
                                decodeString(seed, zero, (byte) (zero + 2)), new Class[]{Object.class});
                    }
                    // This Integer result is the key index, used below to pick the key and dict
                    // slots that get rewritten.
                    loop_key_index = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }

                // position % 4 cycles over the first four key chars; the char is scaled by 32718
                // and passed with the dict char to a step whose return value is discarded.
                int scaledKey = process_key_arr[decrypt_inst.position % 4] * 32718;
                char dictChar = process_dict_arr[loop_dict_index];
                try {
                    Object[] args = {decrypt_inst, scaledKey, (int) dictChar};
                    Object method = MethodCache.cachedMethod(2027879510);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int nameLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 18;
                        int nameOffset = 800 - ExpandableListView.getPackedPositionChild(0L);
                        char nameKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte seed = (byte) -1;
                        byte zero = (byte) (seed + 1);
                        method = MethodCache.loadMethod(nameLength, nameOffset, nameKey, -1676170234, false,
                                decodeString(seed, zero, (byte) (zero + 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }

                // The key char at the key index, scaled the same way, is combined with the dict
                // char into the replacement char returned by this step.
                int scaledState = process_key_arr[loop_key_index] * 32718;
                char mixChar = process_dict_arr[loop_dict_index];
                char mixed;
                try {
                    Object[] args = {scaledState, (int) mixChar};
                    Object method = MethodCache.cachedMethod(-1971348590);
                    if (method == null) {
                        long uptime = SystemClock.uptimeMillis();
                        int nameLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 42;
                        int nameOffset = 1259 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        char nameKey = (char) (16854 - android.os.Process.getGidForName(""));
                        byte seed = (byte) -1;
                        byte zero = (byte) (seed + 1);
                        method = MethodCache.loadMethod(nameLength, nameOffset, nameKey, 1857473474, false,
                                decodeString(seed, zero, (byte) zero), new Class[]{int.class, int.class});
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }

                // The mixed char replaces the dict slot and decrypt_inst.value replaces the key
                // slot, so every character changes the state used for the next one.
                process_dict_arr[loop_key_index] = mixed;
                process_key_arr[loop_key_index] = decrypt_inst.value;
                int current_result_index = decrypt_inst.position;
                char data_block = param_decrypt_result[decrypt_inst.position];
                // Output char = updated key char ^ input char ^ each of the three keys XORed with
                // the constant, truncated to 16 bits by the char cast.
                out_chars[current_result_index] = (char) (int) (process_key_arr[loop_key_index] ^ data_block
                        ^ (xorKeyLong ^ 0xe14dfb12e767baa0L)
                        ^ (int) (xorKeyInt ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (xorKeyChar ^ 0xe14dfb12e767baa0L));
                decrypt_inst.position++;
            }
            // The method returns void, so the result is handed back through out[0].
            param_decrypt_out[0] = new String(out_chars);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and is not performed at run time, so the original throwable
        // propagates as is; the RuntimeException return type lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
