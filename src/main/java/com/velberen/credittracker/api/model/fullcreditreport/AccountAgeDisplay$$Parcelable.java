/*
 * Wraps an AccountAgeDisplay so Android can pass it through a Parcel, writing and reading its two
 * integer fields by reflection through Parceler's InjectionUtil. The field names and one error
 * message are not literal strings: decodeString rebuilds them at run time from the static seeds
 * and encoded arrays, calling helper methods it finds reflectively with names built by buildName.
 * Both write and read carry an IdentityCollection, so an instance met twice is stored once and
 * after that is written only as its key. The static block must run initSeeds before any write or
 * read, because every decodeString call reads the seeds.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccountAgeDisplay$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The model instance this wrapper carries; the constructor sets it, and unwrap and getParcel
     * return it.
     */
    private AccountAgeDisplay wrappedDisplay;
    /**
     * Android uses this to rebuild the wrapper; each createFromParcel call starts a fresh
     * IdentityCollection, so keys from another parcel never match.
     */
    public final static Parcelable.Creator<AccountAgeDisplay$$Parcelable> CREATOR;
    /**
     * Source data for decodeString: when encodedBytes is non-null it supplies the character data,
     * otherwise encodedShorts is read.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    /**
     * Assigned in initSeeds; seedA shifts table positions, seedB feeds the length computation and
     * seedC goes to the append helper.
     */
    private static int seedA;
    private static int seedB;
    private static int seedC;
    /**
     * Read by buildName; with the arguments used in this class, buildName returns before it reads
     * any entry.
     */
    private static final byte[] encodedTable = {};

    static {
        // Seeds must be assigned before CREATOR can be used, because reading a parcel calls
        // decodeString, which depends on them.
        initSeeds();
        CREATOR = new Parcelable.Creator<AccountAgeDisplay$$Parcelable>() {
            @Override
            public AccountAgeDisplay$$Parcelable createFromParcel(Parcel parcel) {
                // read resolves shared references through the new collection, and the result is
                // wrapped so callers get the Parcelable type.
                return new AccountAgeDisplay$$Parcelable(AccountAgeDisplay$$Parcelable.read(parcel,
                        new IdentityCollection()));
            }

            @Override
            public AccountAgeDisplay$$Parcelable[] newArray(int size) {
                return new AccountAgeDisplay$$Parcelable[size];
            }
        };
    }

    @Override
    public Object getParcel() {
        // Parceler's unwrap path calls this to get the model back, so it returns the same instance
        // as unwrap.
        return unwrap();
    }

    public AccountAgeDisplay$$Parcelable(AccountAgeDisplay accountAgeDisplay) {
        wrappedDisplay = accountAgeDisplay;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts an empty IdentityCollection, so references nested within
        // this one call can reuse keys.
        write(wrappedDisplay, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes one AccountAgeDisplay as an identity key followed by two fields, each as a presence
     * flag (-1 for null, 1 for set) and, when set, its int value; read consumes the same layout in
     * the same order.
     */
    public static void write(AccountAgeDisplay accountAgeDisplay,
                             Parcel parcel, int flags,
                             IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(accountAgeDisplay);
        // An instance already written in this call is emitted only as its existing key, so
        // repeated references come back as one object after read.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns a new key, and writing it first lets read reserve a slot for this instance
        // before it reads the fields.
        parcel.writeInt(identityCollection.put(accountAgeDisplay));
        // These five values select which name decodeString rebuilds; that name is the field looked
        // up on the model.
        byte firstKey = (byte) (-27 - (ViewConfiguration.getPressedStateDuration() >> 16));
        int firstOffset = -698390393 - TextUtils.indexOf("", "", 0, 0);
        short firstDelta = (short) TextUtils.getOffsetAfter("", 0);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int firstSeed = -1060422488 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        float maxVolume = AudioTrack.getMaxVolume();
        int firstLength = -1512309488 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] firstName = new Object[1];
        decodeString(firstKey, firstOffset, firstDelta, firstSeed, firstLength, firstName);
        // The field is fetched as Object so it can be tested for null; a null field writes -1 and
        // no value.
        if (InjectionUtil.getField(Object.class, AccountAgeDisplay.class, accountAgeDisplay,
                ((String) firstName[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // The name is rebuilt a second time, from arguments of the same form, before the
            // Integer value is unboxed and written.
            byte valueKey = (byte) (-27 - Color.green(0));
            int valueOffset = -698390393 - Color.red(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            short valueDelta = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            int valueSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1060422488;
            int valueLength = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1512309489;
            Object[] valueName = new Object[1];
            decodeString(valueKey, valueOffset, valueDelta, valueSeed, valueLength, valueName);
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, AccountAgeDisplay.class, accountAgeDisplay,
                    ((String) valueName[0]).intern())).intValue());
        }
        // Second field, with the same flag-then-value layout as the first.
        byte secondKey = (byte) (AndroidCharacter.getMirror('0') - 175);
        int secondOffset = -698390388 - View.MeasureSpec.getSize(0);
        short secondDelta = (short) (-1 - TextUtils.indexOf("", '0', 0));
        int secondSeed = View.resolveSizeAndState(0, 0, 0) - 1060422476;
        float secondVolume = AudioTrack.getMaxVolume();
        int secondLength = (secondVolume > 0.0F ? 1 : secondVolume == 0.0F ? 0 : -1) - 1512309491;
        Object[] secondName = new Object[1];
        decodeString(secondKey, secondOffset, secondDelta, secondSeed, secondLength, secondName);
        // A null second field writes -1 and ends the record here; read treats any negative flag as
        // null.
        if (InjectionUtil.getField(Object.class, AccountAgeDisplay.class, accountAgeDisplay,
                ((String) secondName[0]).intern()) == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        byte secondValueKey = (byte) (-127 - View.MeasureSpec.getSize(0));
        int secondValueOffset = -698390388 - View.resolveSizeAndState(0, 0, 0);
        short secondValueDelta = (short) ExpandableListView.getPackedPositionType(0L);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int secondValueSeed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1060422477;
        float minVolume = AudioTrack.getMinVolume();
        int secondValueLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1512309490;
        Object[] secondValueName = new Object[1];
        decodeString(secondValueKey, secondValueOffset, secondValueDelta, secondValueSeed, secondValueLength,
                secondValueName);
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, AccountAgeDisplay.class, accountAgeDisplay,
                ((String) secondValueName[0]).intern())).intValue());
    }

    public AccountAgeDisplay unwrap() {
        return wrappedDisplay;
    }

    /**
     * Rebuilds an AccountAgeDisplay from the layout write produces: a key, then for each field a
     * flag and an optional int.
     */
    public static AccountAgeDisplay read(Parcel parcel,
                                         IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key that is no longer reserved means the instance was already rebuilt earlier in
        // this parcel, so the cached object is returned and no more data is read.
        if (identityCollection.containsKey(identity)) {
            if (!identityCollection.isReserved(identity)) {
                return (AccountAgeDisplay) identityCollection.get(identity);
            }
            // A reserved key means this instance is still being built further up the call chain,
            // so the record cannot be resolved and a ParcelerRuntimeException carrying a decoded
            // message is thrown.
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte messageKey = (byte) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 122);
            int messageOffset = -698390561 - TextUtils.getOffsetAfter("", 0);
            short messageDelta = (short) TextUtils.indexOf("", "", 0);
            int messageSeed = View.resolveSizeAndState(0, 0, 0) - 1060422532;
            int messageLength = TextUtils.lastIndexOf("", '0', 0) - 1512309325;
            Object[] message = new Object[1];
            decodeString(messageKey, messageOffset, messageDelta, messageSeed, messageLength, message);
            throw new ParcelerRuntimeException(((String) message[0]).intern());
        }
        // The empty instance is registered under a reserved slot before its fields are read, which
        // marks it as under construction.
        int allocate = identityCollection.reserve();
        AccountAgeDisplay accountAgeDisplay = new AccountAgeDisplay();
        identityCollection.put(allocate, accountAgeDisplay);
        Integer firstValue;
        // Mirrors write: a negative flag means null and no int follows; any other flag is followed
        // by the value.
        if (parcel.readInt() < 0) {
            firstValue = null;
        } else {
            firstValue = parcel.readInt();
        }
        byte firstKey = (byte) (-28 - ImageFormat.getBitsPerPixel(0));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int firstOffset = -698390394 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        short firstDelta = (short) (-1 - TextUtils.lastIndexOf("", '0', 0));
        int firstSeed = -1060422488 - (android.os.Process.myTid() >> 22);
        int firstLength = Color.red(0) - 1512309489;
        Object[] firstName = new Object[1];
        decodeString(firstKey, firstOffset, firstDelta, firstSeed, firstLength, firstName);
        // The decoded name selects the private field, which is set by reflection because the model
        // has no setters.
        InjectionUtil.setField(AccountAgeDisplay.class, accountAgeDisplay, ((String) firstName[0]).intern(), firstValue);
        Integer secondValue = null;
        // Same rule as above, stated the other way round: only a non-negative flag has a value
        // after it.
        if (parcel.readInt() >= 0) {
            secondValue = parcel.readInt();
        }
        byte secondKey = (byte) (-127 - TextUtils.getTrimmedLength(""));
        int secondOffset = -698390388 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        short secondDelta = (short) Color.green(0);
        int secondSeed = android.os.Process.getGidForName("") - 1060422475;
        int secondLength = -1512309490 - TextUtils.indexOf("", "", 0, 0);
        Object[] secondName = new Object[1];
        decodeString(secondKey, secondOffset, secondDelta, secondSeed, secondLength, secondName);
        InjectionUtil.setField(AccountAgeDisplay.class, accountAgeDisplay, ((String) secondName[0]).intern(), secondValue);
        // Storing the instance under the key read from the parcel lets later records that carry
        // only this key resolve to the same object.
        identityCollection.put(identity, accountAgeDisplay);
        return accountAgeDisplay;
    }

    // Decodes an encrypted string and stores it in out[0].
    private static void decodeString(byte xorKey, int offset, short delta, int appendSeed, int encodedLength,
                                     Object[] out) {
        // Rebuilds a string in three stages. A reflectively invoked helper first turns
        // encodedLength and seedB into a length. If that gives -1, the length is read instead from
        // encodedBytes or encodedShorts at offset. Then, for a positive length, characters are
        // produced one by one into builder. On any failure out is left untouched and the error is
        // rethrown.
        try {
            // state carries the running read position, the loop counter and the last character,
            // both through the loop and into the append helper.
            ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int lengthSeed = seedB;
            Throwable failure;
            // The labeled block lets every reflective failure jump, with failure set, to the
            // shared rethrow code after the block.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = encodedLength;
                    // Each helper is first taken from a cache keyed by an int; only when that
                    // returns null is it looked up by bounds, a key and a name from buildName.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int lookupStart = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int lookupEnd = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1217;
                        char lookupKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        byte nameByte = (byte) 0;
                        byte nameByteCopy = (byte) nameByte;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey, 1993533228,
                                false, buildName(nameByte, nameByteCopy, (byte) (nameByteCopy + 3)),
                                new Class[]{int.class, int.class});
                    }
                    // The result is the character count unless it is -1, which selects the table
                    // path below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int useTable;
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // When encodedBytes exists, each byte is passed through another reflective
                    // helper into a new array; the stored array itself is not changed.
                    byte[] bytes = AccountAgeDisplay$$Parcelable.encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int lookupStart = 33 - TextUtils.lastIndexOf("", '0', 0);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int lookupEnd = 1983 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                    char lookupKey = (char) (TextUtils.indexOf("", "", 0) + 8567);
                                    byte nameByte = (byte) 0;
                                    byte nameByteCopy = (byte) nameByte;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey,
                                            -734731147, false,
                                            buildName(nameByte, nameByteCopy, (byte) (nameByteCopy + 2)),
                                            new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = decodedValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        // The table index comes from a helper applied to offset and seedA, and the
                        // length is that table entry combined with seedB; with no byte data, the
                        // entry in encodedShorts at offset, shifted by seedA, supplies the length
                        // instead.
                        byte[] table = AccountAgeDisplay$$Parcelable.encodedBytes;
                        int indexSeed = seedA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeed;
                            args[0] = offset;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                int lookupStart = KeyEvent.normalizeMetaState(0) + 41;
                                int lookupEnd = 1217 - TextUtils.lastIndexOf("", '0', 0, 0);
                                char lookupKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                byte nameByte = (byte) 0;
                                byte nameByteCopy = (byte) nameByte;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey,
                                        1993533228, false,
                                        buildName(nameByte, nameByteCopy, (byte) (nameByteCopy + 3)),
                                        new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (seedB ^ 0x386a4e3d0bf406c7L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (seedA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (seedB ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips all character work, so out[0] becomes an empty
                // string.
                if (length > 0) {
                    // Reading starts at the end of the encoded run and moves backward; on the
                    // table path it starts one slot later.
                    int position = offset + length - 2 + (int) (seedA ^ 0x386a4e3d0bf406c7L);
                    int tableAdjust = useTable == 0 ? 0 : 1;
                    state.ArtificialStackFrames = position + tableAdjust;
                    int appendKey = seedC;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = appendKey;
                        args[1] = appendSeed;
                        args[0] = state;
                        // The append helper gets state, both seeds and builder, and returns the
                        // builder; the character it leaves in state is appended and becomes the
                        // base for the next one.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int lookupStart = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 21;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int lookupEnd = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2042;
                            char lookupKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 12290);
                            byte nameByte = (byte) 0;
                            byte nameByteCopy = (byte) nameByte;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey,
                                    -1074284560, false,
                                    buildName(nameByte, nameByteCopy, (byte) nameByteCopy),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) target).append(state.ICustomTabsCallbackStub);
                    state.a = state.ICustomTabsCallbackStub;
                    byte[] bytes = AccountAgeDisplay$$Parcelable.encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int index = 0; index < count; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = decoded;
                    }
                    // fromBytes chooses the byte or the short source for every character of this
                    // string.
                    int fromBytes = bytes != null ? 1 : 0;
                    state.ICustomTabsCallback = 1;
                    // The counter starts at 1 because one character is already in builder, so the
                    // loop adds length - 1 more; each new character is the previous one plus
                    // ((value + delta) ^ xorKey), so every character depends on the first.
                    while (state.ICustomTabsCallback < length) {
                        if (fromBytes != 0) {
                            byte value = (byte) (int) (AccountAgeDisplay$$Parcelable.encodedBytes[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (value + delta) ^ xorKey));
                        } else {
                            short value = (short) (int) (encodedShorts[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((short) (value + delta) ^ xorKey));
                        }
                        builder.append(state.ICustomTabsCallbackStub);
                        state.a = state.ICustomTabsCallbackStub;
                        state.ICustomTabsCallback++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Helpers are called through Method.invoke, which wraps what they throw; the cause,
            // when present, is rethrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unchanged, so checked exceptions escape
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static block before CREATOR is assigned; reassigning encodedBytes here
     * replaces the array that decodeString reads.
     */
    static void initSeeds() {
        seedA = 575971046;
        seedB = 1372587056;
        seedC = 885048578;
        encodedBytes = new byte[] {};
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are reported.
        return 0;
    }

    // Builds a short method name from encodedTable for the reflective lookups.
    private static String buildName(int first, int second, int third) {
        // With first 0, chars has one slot and last is 0, so the loop stores value, which is 111 -
        // third, and returns at once; table entries are read only when more than one character is
        // needed.
        int index = second * 2 + 4;
        int value = 111 - third;
        int scaled = first * 3;
        byte[] table = encodedTable;
        byte[] chars = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // With a null table, the start value comes from index and last instead of from third.
        if (table == null) {
            position = 0;
            value = index + last;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == last) {
                return new String(chars, 0);
            }
            position++;
            value += table[index];
            index++;
        }
    }

    /**
     * Java erases T, so the cast does nothing at run time and the original Throwable is thrown as
     * it is; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
