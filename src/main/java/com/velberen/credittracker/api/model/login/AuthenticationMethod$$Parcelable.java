/*
 * Wraps an AuthenticationMethod so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection so each instance is written in full once and later referred to by an integer
 * key. write emits that key and then three String fields, read by name through InjectionUtil. read
 * consumes them in the same order, reserving a key before it builds the object. Field names and an
 * error message are rebuilt at run time by decodeString from static tables. CREATOR turns a parcel
 * back into a wrapper through read, and static counters are stepped on most calls and always
 * reduced modulo 128.
 */
package com.velberen.credittracker.api.model.login;

import android.graphics.Color;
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

import o.IntBox;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AuthenticationMethod$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Android looks up this public static field to rebuild instances from a parcel; it is assigned
     * in the static block, after the tables and counters are set.
     */
    public static final Creator<AuthenticationMethod$$Parcelable> CREATOR;
    /**
     * Source table for decodeString, indexed by offset plus position; initEncodedChars assigns it.
     */
    private static char[] encodedChars;
    private static final byte[] encodedBytes;
    /**
     * Passed with every character to the reflected method that produces each decoded value.
     */
    private static long seed;
    private static final int decodeKey;
    /**
     * Stepped only inside decodeString, and each assignment takes the sum modulo 128.
     */
    private static int decodeIndexA;
    private static int decodeIndexB;
    /**
     * Shared by instance and static methods; every assignment here is a sum taken modulo 128, so
     * both stay in 0..127.
     */
    private static int opState;
    private static int opCounter;
    /**
     * The instance that writeToParcel serialises and getParcel returns; it is the same reference
     * the constructor received.
     */
    private AuthenticationMethod wrappedMethod;

    // Rebuilds an obfuscated string from encodedChars and stores it in out[0]
    private static void decodeString(char key, int length, int offset, Object[] out) {
        try {
            int zero = 2 % 2;
            // The index lives in an IntBox so the reflected increment method, called with {index,
            // index}, can advance it by reference.
            IntBox index = new IntBox();
            // Holds one long per output character until the second loop narrows them to chars.
            long[] decoded = new long[length];
            index.value = 0;
            Throwable failure;
            while (true) {
                // Once every position has a decoded value, control moves to the loop that builds
                // the char array.
                if (index.value >= length) {
                    char[] chars = new char[length];
                    index.value = 0;
                    while (true) {
                        if (index.value >= length) {
                            String result = new String(chars);
                            int step = decodeIndexA + 123;
                            decodeIndexB = step % 128;
                            if (step % 2 == 0) {
                                throw null;
                            }
                            // The result goes back through out[0] because the method is void; each
                            // caller reads it and interns it.
                            out[0] = result;
                            return;
                        }
                        // Narrowing to char keeps only the low 16 bits of each decoded long.
                        chars[index.value] = (char) (int) decoded[index.value];
                        try {
                            Object[] args = {index, index};
                            // The one-argument lookup is tried first; if it yields null, the
                            // seven-argument overload is called with a length, offset, key and the
                            // parameter types. Either result is cast to Method and invoked as
                            // static.
                            Object increment = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (increment == null) {
                                // Each length, offset and key is a constant adjusted by a platform
                                // call made with fixed arguments, often folded to its sign (-1, 0
                                // or 1).
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int nameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 18;
                                int nameOffset = (KeyEvent.getMaxKeyCode() >> 16) + 2183;
                                char nameKey = (char) (32849 - TextUtils.indexOf("", "", 0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                increment = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                                        decodeBytes(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) increment).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any reflection failure is kept and ends the loop; the code after the
                            // loops rethrows it.
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only through the break above with failure set, because the success
                    // path returns.
                    break;
                }
                int step = decodeIndexB + 55;
                decodeIndexA = step % 128;
                int stepParity = step % 2;
                int position = index.value;
                // Precondition: offset + length must not exceed encodedChars.length, or this
                // indexing throws.
                char encoded = encodedChars[offset + position];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    Object mapper = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (mapper == null) {
                        int nameLength = View.getDefaultSize(0, 0) + 30;
                        int nameOffset = AndroidCharacter.getMirror('0') + 723;
                        float fraction = TypedValue.complexToFloat(0);
                        char nameKey = (char) (38418 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        mapper = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1012313643, false,
                                decodeBytes(first, second, (byte) second), new Class[]{int.class});
                    }
                    // The reflected mapper must return a Long, which is unboxed here.
                    mapped = (Long) ((Method) mapper).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long positionValue = position;
                long seedValue = seed;
                long unmixed;
                try {
                    // Slots are filled as mapped, position, seed and key, matching the long, long,
                    // long, int parameter array passed to the lookup.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seedValue;
                    args[1] = positionValue;
                    args[0] = mapped;
                    Object unmixer = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (unmixer == null) {
                        int nameLength = 32 - KeyEvent.getDeadChar(0, 0);
                        int nameOffset = 192 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        unmixer = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset,
                                (char) (65160 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                1658801404, false, "", new Class[]{long.class, long.class, long.class, int.class});
                    }
                    unmixed = (Long) ((Method) unmixer).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[position] = unmixed;
                try {
                    Object[] args = {index, index};
                    Object increment = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (increment == null) {
                        int nameLength = View.combineMeasuredStates(0, 0) + 17;
                        int nameOffset = TextUtils.indexOf("", "", 0, 0) + 2183;
                        char nameKey = (char) (32848 - TextUtils.lastIndexOf("", '0'));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        increment = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                                decodeBytes(first, second, (byte) second), new Class[]{Object.class, Object.class});
                    }
                    ((Method) increment).invoke(null, args);
                    // The loop continues only when the increment succeeded; a caught failure falls
                    // through to the break.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets any Throwable, checked ones included, leave a method that declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sets the table and seed that decodeString reads; the static block calls it before CREATOR
     * exists.
     */
    static void initEncodedChars() {
        char[] chars = new char[]{};
        encodedChars = chars;
        seed = 1617221088594463900L;
    }

    /**
     * Stores the reference as given, with no copy.
     */
    public AuthenticationMethod$$Parcelable(AuthenticationMethod method) {
        this.wrappedMethod = method;
    }

    @Override
    public Object getParcel() {
        int zero = 2 % 2;
        int next = opCounter + 77;
        opState = next % 128;
        int parity = next % 2;
        AuthenticationMethod method = getParcelImpl();
        int after = opState + 17;
        opCounter = after % 128;
        int afterParity = after % 2;
        return method;
    }

    /**
     * Returns the wrapped reference; getParcel is the ParcelWrapper entry point that delegates
     * here.
     */
    public AuthenticationMethod getParcelImpl() {
        int zero = 2 % 2;
        int counter = opCounter;
        int next = counter + 103;
        opState = next % 128;
        int parity = next % 2;
        AuthenticationMethod method = this.wrappedMethod;
        int after = counter + 91;
        opState = after % 128;
        if (after % 2 != 0) {
            int crash = 16 / 0;
        }
        return method;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        int zero = 2 % 2;
        // A fresh IdentityCollection per top-level write means keys are numbered anew for each
        // parcel.
        write(this.wrappedMethod, parcel, flags, new IdentityCollection());
        int counter = opCounter;
        int next = counter + 119;
        opState = next % 128;
        int parity = next % 2;
    }

    public static void write(AuthenticationMethod method, android.os.Parcel parcel, int flags, IdentityCollection collection) {
        int zero = 2 % 2;
        // getKey returns -1 for an instance not yet written; otherwise only its key is emitted, so
        // a shared instance is written in full once.
        int identity = collection.getKey(method);
        if (identity != -1) {
            int state = opState;
            int next = state + 21;
            opCounter = next % 128;
            if (next % 2 == 0) {
                parcel.writeInt(identity);
                ((Object) null).hashCode();
                throw null;
            }

            // Only the key goes out, which read resolves through collection.get.
            parcel.writeInt(identity);
            int counter = opCounter;
            int after = counter + 39;
            opState = after % 128;
            int afterParity = after % 2;
        } else {
            // put assigns the new key, which is written before the fields; read expects the key
            // first, then three strings in this same order.
            parcel.writeInt(collection.put(method));
            // For each field, a key, length and offset feed decodeString. The interned result
            // names the field of AuthenticationMethod that InjectionUtil reads.
            float fraction = TypedValue.complexToFloat(0);
            char firstKey = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            int firstLength = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int firstOffset = 169 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] firstName = new Object[1];
            decodeString(firstKey, firstLength, firstOffset, firstName);
            // writeString accepts null, so a null field survives the trip and reads back as null.
            parcel.writeString((String) InjectionUtil.getField(Object.class, AuthenticationMethod.class, method,
                    ((String) firstName[0]).intern()));
            long realtime = SystemClock.elapsedRealtimeNanos();
            char secondKey = (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 25107);
            int secondLength = 16 - TextUtils.indexOf("", "", 0, 0);
            int secondOffset = 175 - (android.os.Process.myPid() >> 22);
            Object[] secondName = new Object[1];
            decodeString(secondKey, secondLength, secondOffset, secondName);
            parcel.writeString((String) InjectionUtil.getField(Object.class, AuthenticationMethod.class, method,
                    ((String) secondName[0]).intern()));
            char thirdKey = (char) (43708 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            int thirdLength = 33 - (ViewConfiguration.getTouchSlop() >> 8);
            int thirdOffset = 191 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] thirdName = new Object[1];
            decodeString(thirdKey, thirdLength, thirdOffset, thirdName);
            parcel.writeString((String) InjectionUtil.getField(Object.class, AuthenticationMethod.class, method,
                    ((String) thirdName[0]).intern()));
        }
    }

    @Override
    public int describeContents() {
        int zero = 2 % 2;
        int next = opCounter + 119;
        int state = opState = next % 128;
        int parity = next % 2;
        int after = state + 27;
        opCounter = after % 128;
        if (after % 2 == 0) {
            int crash = 88 / 0;
        }
        return 0;
    }

    public static AuthenticationMethod read(android.os.Parcel parcel, IdentityCollection collection) {
        int zero = 2 % 2;
        int counter = opCounter;
        // From opCounter = 1, next is 124, so the else branch below is taken.
        int next = counter + 123;
        opState = next % 128;
        if (next % 2 != 0) {
            collection.containsKey(parcel.readInt());
            throw null;
        } else {
            // The key is read first, mirroring write.
            int identity = parcel.readInt();
            if (collection.containsKey(identity)) {
                // A key that is present and no longer reserved belongs to an instance already
                // built, which is returned as the shared reference.
                if (!collection.isReserved(identity)) {
                    counter = opCounter;
                    next = counter + 69;
                    opState = next % 128;
                    int parity = next % 2;
                    return (AuthenticationMethod) collection.get(identity);
                }

                // A key that is still reserved means the instance is being built further up this
                // read, so a ParcelerRuntimeException is thrown with a decoded message.
                char loopKey = (char) KeyEvent.normalizeMetaState(0);
                int loopLength = TextUtils.indexOf("", "", 0, 0) + 169;
                int loopOffset = KeyEvent.keyCodeFromString("");
                Object[] loopMessage = new Object[1];
                decodeString(loopKey, loopLength, loopOffset, loopMessage);
                String message = ((String) loopMessage[0]).intern();
                throw new ParcelerRuntimeException(message);
            } else {
                // Reserving before construction marks the key as in progress, which lets the
                // reserved check above detect a reference to it.
                int reservation = collection.reserve();
                // Uses AuthenticationMethod's implicit no-argument constructor.
                AuthenticationMethod method = new AuthenticationMethod();
                collection.put(reservation, method);
                char firstKey = (char) Color.green(0);
                int firstLength = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int firstOffset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 168;
                Object[] firstName = new Object[1];
                decodeString(firstKey, firstLength, firstOffset, firstName);
                // The three setField calls consume strings in the order write produced them, and
                // each targets the field named by its decoded string.
                InjectionUtil.setField(AuthenticationMethod.class, method, ((String) firstName[0]).intern(), parcel.readString());
                char secondKey = (char) (25108 - TextUtils.indexOf("", ""));
                int secondLength = 16 - KeyEvent.normalizeMetaState(0);
                int secondOffset = 175 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                Object[] secondName = new Object[1];
                decodeString(secondKey, secondLength, secondOffset, secondName);
                InjectionUtil.setField(AuthenticationMethod.class, method, ((String) secondName[0]).intern(), parcel.readString());
                char thirdKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 43708);
                int thirdLength = 33 - TextUtils.indexOf("", "", 0, 0);
                int thirdOffset = 191 - View.resolveSizeAndState(0, 0, 0);
                Object[] thirdName = new Object[1];
                decodeString(thirdKey, thirdLength, thirdOffset, thirdName);
                InjectionUtil.setField(AuthenticationMethod.class, method, ((String) thirdName[0]).intern(), parcel.readString());
                // Records the finished instance under the key read from the parcel, so later
                // references to that key resolve through get.
                collection.put(identity, method);
                return method;
            }
        }
    }

    // Builds a short string from encodedBytes, used as a lookup name
    private static String decodeBytes(short base, byte count, int start) {
        // The first output byte is base * 52 + 65; each later byte subtracts the next source byte.
        // The result has count * 3 + 1 bytes.
        int current = base * 52 + 65;
        byte[] source = encodedBytes;
        int last = count * 3;
        int position = 3 - start * 4;
        byte[] result = new byte[last + 1];
        int written;
        // Without a source table, the running value is set from position and last instead.
        if (source == null) {
            written = 0;
            current = position + -last;
        } else {
            written = 0;
        }

        while (true) {
            position++;
            result[written] = (byte) current;
            int following = written + 1;
            // With count 0, last is 0, so one byte is returned without reading source.
            if (written == last) {
                // The high-byte constructor maps each byte to a char whose upper 8 bits are 0.
                return new String(result, 0);
            }

            byte delta = source[position];
            written = following;
            current += -delta;
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable is rethrown unchanged; the RuntimeException
        // return type lets callers write throw rethrowUnchecked(t).
        throw (T) thrown;
    }

    static {
        // The tables and counters are assigned here, and initEncodedChars runs before CREATOR is
        // built.
        encodedBytes = new byte[0];
        decodeKey = 110;
        decodeIndexA = 0;
        decodeIndexB = 1;
        opState = 0;
        opCounter = 1;
        initEncodedChars();
        // createFromParcel wraps what read returns, using a fresh IdentityCollection for each
        // parcel. newArray returns an array of the requested size with every slot null.
        CREATOR = new Creator() {
            private static int parcelState;
            private static int parcelCounter;

            static {
                parcelState = 1;
            }

            @Override
            public Object createFromParcel(android.os.Parcel parcel) {
                int zero = 2 % 2;
                int counter = parcelCounter;
                int next = counter + 109;
                parcelState = next % 128;
                int parity = next % 2;
                AuthenticationMethod$$Parcelable parcelable = this.createFromParcelImpl(parcel);
                if (parity == 0) {
                    int crash = 22 / 0;
                }

                counter = parcelCounter;
                // The bit operations reduce to counter + 0x55: doubled is (counter | 0x55) << 1
                // and negated is -(counter ^ 0x55). Their carry-style sum is counter + 85, so
                // counter 0 gives 85.
                int doubled = (counter ^ 0x55 | counter & 0x55) << 1;
                int negated = -(~counter & 0x55 | counter & ~0x55);
                int after = (doubled ^ negated) + ((negated & doubled) << 1);
                parcelState = after % 128;
                if (after % 2 == 0) {
                    throw null;
                } else {
                    return parcelable;
                }
            }

            @Override
            public Object[] newArray(int size) {
                int zero = 2 % 2;
                int state = parcelState;
                int masked = state & 0x33;
                // This simplifies to state + 0x33: twice (state | 0x33) minus (state ^ 0x33). The
                // initial parcelState 1 gives 52.
                int next = ((state ^ 0x33 | masked) << 1) - ~-((state | 0x33) & ~masked) - 1;
                parcelCounter = next % 128;
                int parity = next % 2;
                AuthenticationMethod$$Parcelable[] parcelables = this.newArrayImpl(size);
                state = parcelState;
                int mixed = state ^ 5;
                int doubled = (state & 5 | mixed) << 1;
                int negated = -mixed;
                // The sum of (a & b) and (a | b) equals a + b, so the result is state + 5.
                int after = (doubled & negated) + (doubled | negated);
                parcelCounter = after % 128;
                int afterParity = after % 2;
                return parcelables;
            }

            public AuthenticationMethod$$Parcelable createFromParcelImpl(android.os.Parcel parcel$$0) {
                int zero = 2 % 2;
                AuthenticationMethod$$Parcelable parcelable = new AuthenticationMethod$$Parcelable(
                        AuthenticationMethod$$Parcelable.read(parcel$$0, new IdentityCollection()));
                int counter = parcelCounter;
                // Twice (counter | 0x41) minus (counter ^ 0x41) equals counter + 65.
                int next = ((counter | 0x41) << 1) - (counter ^ 0x41);
                parcelState = next % 128;
                if (next % 2 == 0) {
                    int crash = 98 / 0;
                }
                return parcelable;
            }

            public AuthenticationMethod$$Parcelable[] newArrayImpl(int size) {
                int zero = 2 % 2;
                int state = parcelState;
                int next = state + 55;
                int counter = next % 128;
                parcelCounter = counter;
                int parity = next % 2;
                AuthenticationMethod$$Parcelable[] parcelables = new AuthenticationMethod$$Parcelable[size];
                // Again (a & b) + (a | b) = a + b, so this is counter + 87.
                int after = (counter & 0x57) + (counter | 0x57);
                parcelState = after % 128;
                if (after % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }
        };
        int next = opCounter + 83;
        // With opCounter = 1 this gives 84 for opState.
        opState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
