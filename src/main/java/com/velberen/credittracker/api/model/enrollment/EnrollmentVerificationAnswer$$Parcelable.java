/*
 * Flattens an EnrollmentVerificationAnswer into an Android Parcel and rebuilds it, acting as the
 * Parcelable and ParcelWrapper for the Parceler library. write stores an identity key. For an
 * answer not yet seen in this parcel it then stores a long, a String and a long, taken
 * reflectively through InjectionUtil. read consumes the same sequence in the same order and sets
 * the values back on a new instance. Both directions get their field names at run time from
 * decryptString, which relies on helper Method objects fetched by integer id. An
 * IdentityCollection lives for one top-level write or read, so an answer met twice is stored once
 * and restored as the same object.
 */
package com.velberen.credittracker.api.model.enrollment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EnrollmentVerificationAnswer$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * Set only by the constructor and handed back unchanged by getAnswer and getParcel.
     */
    private EnrollmentVerificationAnswer enrollmentVerificationAnswer;
    /**
     * keyInt, keyLong and keyChar are folded into every character decryptString produces;
     * initStaticKeys assigns them during class initialisation, before any decode can run.
     */
    private static int keyInt;
    /**
     * Source of the per-byte deltas that bytesToString adds up after its first byte.
     */
    private static final byte[] stringBytes;
    private static long keyLong;
    private static char keyChar;
    /**
     * stateCounter and stateFlag are process-wide counters shared by all instances; each method
     * that touches them reduces the result modulo 128, and neither value is ever written to the
     * parcel.
     */
    private static int stateCounter;
    private static int stateFlag;
    /**
     * Stepped once per decoded character inside decryptString, each kept in 0..127 by the modulo.
     */
    private static int indexA;
    private static int indexB;
    private static final int stringSeed;

    /**
     * Android finds this static field by name to rebuild the wrapper from a Parcel; its methods
     * delegate to the Internal variants and step their own pair of counters, separate from the
     * outer class's.
     */
    public static final Parcelable.Creator<EnrollmentVerificationAnswer$$Parcelable> CREATOR = new Parcelable.Creator<EnrollmentVerificationAnswer$$Parcelable>() {
        private static int creatorIndex;
        private static int creatorState;
        static {
            creatorIndex = 1;
            creatorState = 0;
        }

        // Delegates to newArrayInternal; the returned array holds size null slots for the
        // framework to fill.
        @Override
        public EnrollmentVerificationAnswer$$Parcelable[] newArray(int size) {
            int j = 2 % 2;
            int j4 = (creatorState + 93) % 128;
            creatorIndex = j4;
            if (j4 % 2 == 0) {
                newArrayInternal(size);
                throw null;
            }
            EnrollmentVerificationAnswer$$Parcelable[] newarray = newArrayInternal(size);
            int j1 = (creatorState + 29);
            int j2 = j1 % 128;
            creatorIndex = j2;
            if (j2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return newarray;
        }

        // Allocates the array and advances creatorState.
        public EnrollmentVerificationAnswer$$Parcelable[] newArrayInternal(int size) {
            int j = 2 % 2;
            // (s ^ 2) + ((s & 2) << 1) - 1 equals s + 1; from creatorState 0 this gives 2 + 0 - 1
            // = 1.
            int j4 = (creatorState ^ 2) + ((creatorState & 2) << 1) - 1;
            int j2 = j4 % 128;
            creatorIndex = j2;
            if (j4 % 2 == 0) {
                EnrollmentVerificationAnswer$$Parcelable[] newarray = new EnrollmentVerificationAnswer$$Parcelable[size];
                throw null;
            }
            EnrollmentVerificationAnswer$$Parcelable[] newarray = new EnrollmentVerificationAnswer$$Parcelable[size];
            // (x & 32) + (x | 32) - 1 equals x + 31, so with x = 1 creatorState becomes 32.
            int j6 = (j2 & 32) + (j2 | 32) - 1;
            creatorState = j6 % 128;
            return newarray;
        }

        // The counter arithmetic around the call never touches the parcel, so the read position
        // moves only inside read.
        @Override
        public EnrollmentVerificationAnswer$$Parcelable createFromParcel(Parcel parcel) {
            int j = 2 % 2;
            int j1 = creatorState;
            int j2 = ((j1 ^ 67) + ((j1 & 67) << 1)) % 128;
            creatorIndex = j2;
            int j3 = j2 % 2;
            EnrollmentVerificationAnswer$$Parcelable parcel2 = createFromParcelInternal(parcel);
            int j5 = (creatorState + 107) % 128;
            creatorIndex = j5;
            int j4 = j5 % 2;
            return parcel2;
        }

        public EnrollmentVerificationAnswer$$Parcelable createFromParcelInternal(Parcel parcel) {
            int i2 = 2 % 2;
            // A fresh IdentityCollection per top-level read keeps keys from this parcel apart from
            // objects restored from any other parcel; writeToParcel likewise starts its own
            // collection.
            EnrollmentVerificationAnswer$$Parcelable answerParcelable = new EnrollmentVerificationAnswer$$Parcelable(read(parcel, new IdentityCollection()));
            int i4 = creatorState;
            int i5 = (((i4 & 101) + (i4 | 101)) * 1) % 128;
            creatorIndex = i5;
            int i6 = i5 % 2;
            return answerParcelable;
        }
    };

    static {
        stringBytes = new byte[]{};
        stringSeed = 49;
        indexA = 0;
        indexB = 1;
        stateCounter = 0;
        stateFlag = 1;
        // Must run during class initialisation, because decryptString reads keyLong, keyInt and
        // keyChar on every character.
        initStaticKeys();
        int j = stateFlag;
        // (j ^ 97) + ((j & 97) << 1) equals j + 97; with stateFlag 1 it is 96 + 2 = 98, so
        // stateCounter starts at 98.
        stateCounter = ((j ^ 97) + ((j & 97) << 1)) % 128;
    }

    /**
     * Used by callers that unwrap a ParcelWrapper; it returns the same object getAnswer gives.
     */
    @Override
    public Object getParcel() {
        int j = 2 % 2;
        int j2 = stateFlag;
        int j1 = (j2 + 43) % 128;
        stateCounter = j1;
        if (j1 % 2 != 0) {
            getAnswer();
            throw null;
        }
        EnrollmentVerificationAnswer answer = getAnswer();
        int i4 = stateFlag;
        stateCounter = (i4 + 123) % 128;
        return answer;
    }

    /**
     * The reference is kept as is, so changes made to that answer before writeToParcel runs are
     * what gets written.
     */
    public EnrollmentVerificationAnswer$$Parcelable(EnrollmentVerificationAnswer enrollmentVerificationAnswer) {
        this.enrollmentVerificationAnswer = enrollmentVerificationAnswer;
    }

    /**
     * Keys written here are local to this one parcel write because the IdentityCollection is new;
     * flags are passed on to write, which does not read them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int j = 2 % 2;
        write(enrollmentVerificationAnswer, parcel, flags, new IdentityCollection());
        int j2 = stateCounter;
        int j3 = (((j2 | 103) << 1) - (j2 ^ 103)) % 128;
        stateFlag = j3;
        if (j3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The parcel carries only ints, longs and a String and no file descriptors, so the contents
     * mask is 0.
     */
    @Override
    public int describeContents() {
        int j = 2 % 2;
        int j1 = stateCounter;
        stateFlag = ((j1 ^ 91) + ((j1 & 91) << 1)) % 128;
        int j2 = stateFlag;
        stateCounter = (j2 + 111) % 128;
        return 0;
    }

    /**
     * read expects exactly this layout: one int key, followed by the three values only when the
     * answer is new, so the order long, String, long must change in both methods together.
     */
    public static void write(EnrollmentVerificationAnswer answer, Parcel parcel, int flags, IdentityCollection collection) {
        int j2 = 2 % 2;
        int identity = collection.getKey(answer);
        // Any key other than -1 means this answer was already written into this parcel; only the
        // key is stored, and read will hand back the earlier instance.
        if (identity != -1) {
            stateFlag = ((55 | stateCounter) + (stateCounter & 55)) % 128;
            parcel.writeInt(identity);
            return;
        }
        // put registers the answer and returns a new key; read treats it as unknown and so goes on
        // to read the field values that follow.
        parcel.writeInt(collection.put(answer));
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] firstName = new Object[1];
        // Each field name is produced into a one-slot array and interned before the reflective
        // lookup; the value is cast to Long and unboxed, so a field holding anything else would
        // fail with ClassCastException.
        decryptString((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1, new char[]{},
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{}, new char[]{}, firstName);
        parcel.writeLong(((Long) InjectionUtil.getField(Object.class, EnrollmentVerificationAnswer.class, answer,
                ((String) firstName[0]).intern())).longValue());
        Object[] secondName = new Object[1];
        decryptString(1606404841 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{},
                (char) (19110 - TextUtils.lastIndexOf("", '0', 0)), new char[]{}, new char[]{}, secondName);
        // writeString also accepts null, so a missing text answer survives the round trip.
        parcel.writeString((String) InjectionUtil.getField(Object.class, EnrollmentVerificationAnswer.class, answer,
                ((String) secondName[0]).intern()));
        Object[] thirdName = new Object[1];
        decryptString(ExpandableListView.getPackedPositionType(0L), new char[]{},
                (char) (KeyEvent.keyCodeFromString("") + 60867), new char[]{}, new char[]{}, thirdName);
        parcel.writeLong(((Long) InjectionUtil.getField(Object.class, EnrollmentVerificationAnswer.class, answer,
                ((String) thirdName[0]).intern())).longValue());
        int i5 = stateFlag + 87;
        stateCounter = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the wrapped instance; the counter updates around it do not change the result.
     */
    public EnrollmentVerificationAnswer getAnswer() {
        int j = 2 % 2;
        int j2 = (stateFlag + 117) % 128;
        stateCounter = j2;
        EnrollmentVerificationAnswer answer = enrollmentVerificationAnswer;
        stateFlag = (j2 + 101) % 128;
        return answer;
    }

    /**
     * Consumes what write produced: one int key and, for a key not yet in the collection, a long,
     * a String and a long.
     */
    public static EnrollmentVerificationAnswer read(Parcel parcel, IdentityCollection collection) {
        int j = 2 % 2;
        int identity = parcel.readInt();
        if (collection.containsKey(identity)) {
            // A known key that is no longer reserved names a finished answer, so two references in
            // the parcel come back as one object.
            if (!collection.isReserved(identity)) {
                stateCounter = (stateFlag + 119) % 128;
                EnrollmentVerificationAnswer answer = (EnrollmentVerificationAnswer) collection.get(identity);
                stateCounter = (stateFlag + 37) % 128;
                return answer;
            }
            // A known key still reserved points at an answer whose own read has not finished,
            // which ends in ParcelerRuntimeException with a message decoded at run time.
            Object[] message = new Object[1];
            decryptString(2125560527 - View.resolveSize(0, 0), new char[]{},
                    (char) (27315 - View.MeasureSpec.makeMeasureSpec(0, 0)), new char[]{}, new char[]{}, message);
            throw new ParcelerRuntimeException(((String) message[0]).intern());
        }
        // The reservation is taken and filled with the empty instance before any field is read;
        // once all three fields are set, the instance is stored again under the key read from the
        // parcel.
        int reservation = collection.reserve();
        // Relies on the no-argument constructor; the fields are then filled by name through
        // InjectionUtil.setField instead of the setters.
        EnrollmentVerificationAnswer answer2 = new EnrollmentVerificationAnswer();
        collection.put(reservation, answer2);
        Object[] firstName = new Object[1];
        decryptString(TextUtils.getTrimmedLength(""), new char[]{}, (char) View.getDefaultSize(0, 0),
                new char[]{}, new char[]{}, firstName);
        // These reads mirror write: readLong, readString and readLong, each paired with the name
        // decoded for the same position.
        InjectionUtil.setField(EnrollmentVerificationAnswer.class, answer2, ((String) firstName[0]).intern(), parcel.readLong());
        Object[] secondName = new Object[1];
        decryptString(1606404840 - TextUtils.lastIndexOf("", '0', 0, 0), new char[]{},
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 19111), new char[]{}, new char[]{}, secondName);
        InjectionUtil.setField(EnrollmentVerificationAnswer.class, answer2, ((String) secondName[0]).intern(), parcel.readString());
        Object[] thirdName = new Object[1];
        decryptString(ViewConfiguration.getPressedStateDuration() >> 16, new char[]{},
                (char) (60867 - TextUtils.indexOf("", "", 0)), new char[]{}, new char[]{}, thirdName);
        InjectionUtil.setField(EnrollmentVerificationAnswer.class, answer2, ((String) thirdName[0]).intern(), parcel.readLong());
        // Registering under the parcel's key lets a later record that carries only this key
        // resolve to the same instance.
        collection.put(identity, answer2);
        return answer2;
    }

    // Decodes an obfuscated string into result[0], using reflective helpers looked up by id.
    private static void decryptString(int shift, char[] input, char seed, char[] table, char[] keys, Object[] result) {
        // keys and table are copied first, so the seed and shift adjustments and the per-character
        // updates never alter the caller's arrays.
        try {
            int j = 2 % 2;
            ICustomTabsService_Parcel cursor = new ICustomTabsService_Parcel();
            char[] keyCopy = new char[keys.length];
            char[] tableCopy = new char[table.length];
            System.arraycopy(keys, 0, keyCopy, 0, keys.length);
            System.arraycopy(table, 0, tableCopy, 0, table.length);
            keyCopy[0] = (char) (keyCopy[0] ^ seed);
            tableCopy[2] = (char) (tableCopy[2] + shift);
            char[] output = new char[input.length];
            cursor.CoroutineDebuggingKt = 0;
            // cursor.CoroutineDebuggingKt is the output index; each pass fills output at that
            // index and then increments it, so the loop runs input.length times.
            while (cursor.CoroutineDebuggingKt < input.length) {
                indexB = (indexA + 3) % 128;
                try {
                    Object[] firstArgs = {cursor};
                    // Each helper Method is first fetched by one integer id, and the longer lookup
                    // with computed arguments is used only when that returns null; every helper is
                    // called statically through invoke(null, ...).
                    Object firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (firstMethod == null) {
                        int lookupA = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(lookupA,
                                2248 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 59293), 937076039,
                                false, "", new Class[]{Object.class});
                    }
                    // firstIndex selects the table slot and secondIndex the key slot used below;
                    // both are computed by helpers from the cursor.
                    int firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                    Object[] secondArgs = {cursor};
                    Object secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (secondMethod == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int lookupA = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15;
                        int lookupB = TextUtils.indexOf("", '0', 0) + 598;
                        char lookupChar = (char) (54782 - ExpandableListView.getPackedPositionType(0L));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, 2052617870, false,
                                bytesToString(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class});
                    }
                    int secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    // keyCopy[index % 4] cycles through the first four key slots, so keys needs at
                    // least four entries once the index reaches 3.
                    int mixed = keyCopy[cursor.CoroutineDebuggingKt % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) tableChar;
                    updateArgs[1] = mixed;
                    updateArgs[0] = cursor;
                    Object updateMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (updateMethod == null) {
                        int lookupA = 19 - TextUtils.indexOf("", "", 0, 0);
                        int lookupB = (ViewConfiguration.getJumpTapTimeout() >> 16) + 801;
                        char lookupChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        updateMethod = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, -1676170234, false,
                                bytesToString(zero, minusOne, (byte) -minusOne), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);
                    int mixed2 = keyCopy[secondIndex] * 32718;
                    char tableChar2 = tableCopy[firstIndex];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) tableChar2;
                    mixArgs[0] = mixed2;
                    Object mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (mixMethod == null) {
                        int lookupA = -16777173 - Color.rgb(0, 0, 0);
                        int lookupB = 1259 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char lookupChar = (char) (16854
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, 1857473474, false,
                                bytesToString(zero, minusOne, (byte) (minusOne + 3)), new Class[]{int.class, int.class});
                    }
                    char mixedChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    // Writing back into tableCopy and keyCopy makes each character depend on the
                    // ones before it, so characters must be produced strictly in order.
                    tableCopy[secondIndex] = mixedChar;
                    keyCopy[secondIndex] = cursor.ArtificialStackFrames;
                    // Each output char is the XOR of the updated key slot, the input char and the
                    // three static keys, each XORed with the same 64-bit mask, narrowed to 16
                    // bits.
                    output[cursor.CoroutineDebuggingKt] = (char) (int) (keyCopy[secondIndex] ^ input[cursor.CoroutineDebuggingKt]
                            ^ (keyLong ^ 0xe14dfb12e767baa0L)
                            ^ (int) (keyInt ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (keyChar ^ 0xe14dfb12e767baa0L));
                    cursor.CoroutineDebuggingKt++;
                    indexA = (indexB + 97) % 128;
                } catch (Throwable th) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // throwing its cause passes the helper's own exception on, and a Throwable
                    // without a cause is rethrown as is.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            result[0] = new String(output);
        } catch (Throwable th2) {
            // rethrow lets checked exceptions leave this method even though it declares none.
            throw rethrow(th2);
        }
    }

    /**
     * Assigns the three values decryptString combines; repeated calls leave them unchanged.
     */
    static void initStaticKeys() {
        keyLong = -2211835783358727520L;
        keyInt = -412632416;
        keyChar = '\u7c2a';
    }

    // Builds a string from stringBytes by accumulating byte deltas.
    private static String bytesToString(short lengthSeed, short indexSeed, int valueSeed) {
        // Seeds are offset before use; with lengthSeed 0, which every caller passes, length is 1 -
        // 0 * 3 = 1, so the loop stores one byte and returns without reading source.
        int value = valueSeed + 67;
        int index = indexSeed + 4;
        int length = 1 - lengthSeed * 3;
        byte[] source = stringBytes;
        byte[] bytes = new byte[length];
        int position;
        if (source == null) {
            position = 0;
            value = index + length;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // new String(bytes, 0) uses a zero high byte for every char, so each char equals
                // its byte's low 8 bits and lies in 0..255.
                return new String(bytes, 0);
            }
            index++;
            byte delta = source[index];
            position = next;
            value = delta + value;
        }
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, is thrown unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
