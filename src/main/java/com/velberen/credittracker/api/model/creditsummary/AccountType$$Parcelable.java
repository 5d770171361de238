/*
 * Parcels an AccountType through Android's Parcel using Parceler's IdentityCollection. On write,
 * the object's id goes out first, then a presence flag with the balance, then the name. On read,
 * the same three appear in the same order. Field names and the error message are built at runtime
 * by decodeString, which calls reflectively resolved helpers and masks their output with xorKey.
 * InjectionUtil then gets or sets the private fields by those names. An object already seen in the
 * collection is written or returned by id alone.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccountType$$Parcelable implements Parcelable, ParcelWrapper<com.velberen.credittracker.api.model.creditsummary.AccountType> {

    /**
     * Mask that decodeString applies to every value it gets back. The static initializer sets it
     * once through initKey, so it holds its value before any write or read runs.
     */
    private static long xorKey;
    // Source bytes for building the reflective method name
    private static final byte[] NAME_BYTES = {};

    private com.velberen.credittracker.api.model.creditsummary.AccountType accountType$$0;

    static {
        // Runs when the class loads, before write, read or CREATOR can call decodeString.
        initKey();
    }

    public AccountType$$Parcelable(com.velberen.credittracker.api.model.creditsummary.AccountType accountType$$2) {
        accountType$$0 = accountType$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write starts a fresh IdentityCollection, so ids are numbered per parcel.
        // createFromParcel also reads with a fresh one, which keeps both sides in step.
        write(accountType$$0, parcel$$0, flags, new IdentityCollection());
    }

    // Decodes the given characters through reflectively resolved helpers and stores the string in result[0]
    private static void decodeString(int seed, char[] charBuffer, Object[] result) {
        // Runs two passes over the input. The first turns each char into a long through a
        // looked-up static method and masks it. The second narrows each long to a char. Neither
        // loop increments inst.a itself, so each loop ends only because the second invoked method
        // advances it.
        try {
            RemoteActionCompatParcelizer inst = new RemoteActionCompatParcelizer();
            // The seed travels on the helper object, which is passed as both the second and third
            // argument to the first lookup.
            inst.ArtificialStackFrames = seed;
            int length = charBuffer.length;
            long[] longBuffer = new long[length];
            inst.a = 0;
            while (inst.a < charBuffer.length) {
                int index = inst.a;
                char encoded = charBuffer[inst.a];
                long decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = inst;
                    args[1] = inst;
                    args[0] = (int) encoded;
                    // A null result counts as not yet resolved, and the longer overload is then
                    // called to obtain the Method.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // Each argument is a constant offset by a sign test. With the usual
                        // non-negative thread clock the first is 1 + 36 = 37, and with a positive
                        // scroll friction the second is 1 + 282 = 283.
                        method = MediaBrowserCompat.CoroutineDebuggingKt((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 36,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 282,
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The Method is static, so it is invoked with a null receiver, and its boxed
                    // Long result is unboxed.
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective calls wrap failures, so the underlying cause is rethrown when
                    // present and the original throwable otherwise. The outer catch then passes it
                    // on unchecked.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The two constants fold into one mask, so every character is flipped by the same
                // bits.
                longBuffer[index] = decoded ^ (xorKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {inst, inst};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        // getPackedPositionType(0L) is the group type 0, which makes first 21.
                        // makeMeasureSpec(0, 0) is 0, which makes third 23601.
                        int first = ExpandableListView.getPackedPositionType(0L) + 21;
                        int second = 660 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char third = (char) (23601 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Keeps only the low 16 bits of each masked long.
            char[] copyArtificialStackFrames = new char[length];
            inst.a = 0;
            while (inst.a < charBuffer.length) {
                copyArtificialStackFrames[inst.a] = (char) (int) longBuffer[inst.a];
                try {
                    Object[] args = {inst, inst};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        // For any thread id below 2^22, myTid() >> 22 is 0, so first is 21. A
                        // positive uptime gives 1 + 659 = 660, the same value the first loop gets
                        // when the cache size shifted by 24 is 0.
                        int first = (android.os.Process.myTid() >> 22) + 21;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int second = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 659;
                        char third = (char) (23600 - TextUtils.indexOf("", '0'));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The method returns void, so the string is handed back through result[0].
            result[0] = new String(copyArtificialStackFrames);
        } catch (Throwable thrown) {
            // The call always throws, so the throw keyword only ends the path. It lets a checked
            // throwable escape a method that declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public com.velberen.credittracker.api.model.creditsummary.AccountType getParcel() {
            // Returns the wrapped instance as given to the constructor or produced by read.
            return accountType$$0;
    }

    public static void write(com.velberen.credittracker.api.model.creditsummary.AccountType accountType$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityCollection$$2) {
        // A result of -1 means the object has not been written into this collection yet. A known
        // object is written only as its id, so a shared reference is not serialized twice.
        int id$$3 = identityCollection$$2.getKey(accountType$$1);
        if (id$$3 != -1) {
            parcel$$1.writeInt(id$$3);
        } else {
            // The object is registered before its fields are written, and the id that put returns
            // is what read later looks up.
            parcel$$1.writeInt(identityCollection$$2.put(accountType$$1));
            Object[] balanceField = new Object[1];
            decodeString((byte) KeyEvent.getModifierMetaStateMask() + 43118, new char[]{ }, balanceField);
            // A null balance is written as the flag -1 with no value. Otherwise the flag is 1
            // followed by the int, so a balance of 250 writes 1 and then 250.
            if (InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.creditsummary.AccountType.class, accountType$$1, ((String) balanceField[0]).intern()) == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Object[] balanceValueField = new Object[1];
                decodeString(43118 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), new char[]{ }, balanceValueField);
                parcel$$1.writeInt(((java.lang.Integer) (InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.creditsummary.AccountType.class, accountType$$1, ((String) balanceValueField[0]).intern()))).intValue());
            }

            Object[] nameField = new Object[1];
            decodeString(1972 - ExpandableListView.getPackedPositionChild(0L), new char[]{ }, nameField);
            // The name goes last. Parcel.writeString accepts null, and readString returns it as
            // null.
            parcel$$1.writeString(((java.lang.String) (InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.creditsummary.AccountType.class, accountType$$1, ((String) nameField[0]).intern()))));
        }
    }


    public static com.velberen.credittracker.api.model.creditsummary.AccountType read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityCollection$$3) {
        // This id is the first int the write side emits for every object.
        int id$$4 = parcel$$2.readInt();
        if (identityCollection$$3.containsKey(id$$4)) {
            // An id that is known but only reserved is rejected with ParcelerRuntimeException. A
            // filled id returns the instance already read, which keeps shared references pointing
            // at one object.
            if (identityCollection$$3.isReserved(id$$4)) {
                Object[] message = new Object[1];
                decodeString(TextUtils.getTrimmedLength("") + 2081, new char[]{ }, message);
                throw new ParcelerRuntimeException(((String) message[0]).intern());
            }
            return ((com.velberen.credittracker.api.model.creditsummary.AccountType) (identityCollection$$3.get(id$$4)));
        }

        // A slot is reserved and filled with the empty instance before any field is read. At the
        // end the same instance is stored under the parcel's id, so later references to that id
        // resolve to it.
        int reservation = identityCollection$$3.reserve();
        com.velberen.credittracker.api.model.creditsummary.AccountType accountType = new AccountType();
        identityCollection$$3.put(reservation, accountType);
        Integer balance = null;
        // Any flag of 0 or more means a balance follows, which matches the 1 written for a present
        // value. A -1 leaves balance null and reads nothing more.
        if (parcel$$2.readInt() >= 0) {
            balance = parcel$$2.readInt();
        }

        Object[] balanceField = new Object[1];
        decodeString(Color.rgb(0, 0, 0) + 16820333, new char[]{ }, balanceField);
        InjectionUtil.setField(com.velberen.credittracker.api.model.creditsummary.AccountType.class, accountType, ((String) balanceField[0]).intern(), balance);

        Object[] nameField = new Object[1];
        decodeString(1973 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{ }, nameField);
        // The name must be read after the balance, matching the write order. Swapping either side
        // would shift every later read in the parcel.
        InjectionUtil.setField(com.velberen.credittracker.api.model.creditsummary.AccountType.class, accountType, ((String) nameField[0]).intern(), parcel$$2.readString());
        identityCollection$$3.put(id$$4, accountType);
        return accountType;
    }

    static void initKey() {
        // The single mask value that decodeString uses. It must be set before the first decode.
        xorKey = -2022470363907895219L;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    // Builds a method name from NAME_BYTES
    private static String buildName(int offset, short count, byte base) {
        // Each output byte is a running sum that starts at base * 3 + 100 and adds the next source
        // byte each step. Output length is count * 3 + 1, and reading starts at index 4 - offset *
        // 4. new String(out, 0) sets each char's high byte to zero.
        int value = base * 3 + 100;
        byte[] source = NAME_BYTES;
        int length = count * 3 + 1;
        int index = 4 - offset * 4;
        byte[] out = new byte[length];
        int position;
        if (source == null) {
            int next = index;
            next++;
            position = 0;
            value = index + length;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            out[position] = (byte) value;
            if (nextPosition == length) {
                return new String(out, 0);
            }
            byte current = source[index];
            index++;
            position = nextPosition;
            value = current + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }

    /**
     * Android uses this to rebuild the wrapper. createFromParcel reads with a new
     * IdentityCollection, mirroring writeToParcel.
     */
    public static final Parcelable.Creator<com.velberen.credittracker.api.model.creditsummary.AccountType$$Parcelable> CREATOR = new Parcelable.Creator<com.velberen.credittracker.api.model.creditsummary.AccountType$$Parcelable>() {
        @Override
        public com.velberen.credittracker.api.model.creditsummary.AccountType$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.velberen.credittracker.api.model.creditsummary.AccountType$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.velberen.credittracker.api.model.creditsummary.AccountType$$Parcelable[] newArray(int size) {
            return new com.velberen.credittracker.api.model.creditsummary.AccountType$$Parcelable[size];
        }

    };

}
