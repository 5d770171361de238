/*
 * Lets Parceler move a CheckUsernameRequest through an Android Parcel. writeToParcel hands the
 * wrapped request to write, and CREATOR rebuilds a wrapper through read. Both sides use an
 * IdentityCollection, so a request met a second time is stored as its integer key alone. The one
 * string field is read and set reflectively through InjectionUtil, under a name that popStack
 * builds at run time from lastStackDecorator and decodeKey, which the static initializer fills
 * through initLast. Most methods also step static counters modulo 128 and check their parity.
 */
package com.velberen.credittracker.api.model.enrollment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckUsernameRequest$$Parcelable implements Parcelable, ParcelWrapper {
    private static final byte[] decodeTable = {};
    private static final int decodeSeed = 86;
    /**
     * Creator the platform uses to rebuild wrappers. Its two instance counters step each other in
     * the same modulo-128 pattern as the static ones.
     */
    public static final Parcelable.Creator<CheckUsernameRequest$$Parcelable> CREATOR = new Parcelable.Creator() {

        private int step = 1;
        private int counter = 0;

        @Override
        public Object createFromParcel(Parcel parcel) {
            int v3 = 2 % 2;
            int v = this.step;
            int v2 = (v & 81) + (v | 81);
            this.counter = v2 % 128;
            // (v & 81) + (v | 81) equals v + 81. With step 1 the sum is 82 and even, so this
            // branch is skipped and the parcel is read once below.
            if (v2 % 2 != 0) {
                readParcelable(parcel);
                ((Object) null).hashCode();
                throw null;
            }
            // readParcelable moves step as well, so the next check uses the value it leaves.
            CheckUsernameRequest$$Parcelable readParcelable = readParcelable(parcel);
            int v5 = this.step;
            int v6 = (v5 & 107) + (v5 | 107);
            this.counter = v6 % 128;
            if (v6 % 2 != 0) {
                throw null;
            }
            return readParcelable;
        }

        @Override
        public Object[] newArray(int i) {
            int v = 2 % 2;
            int v2 = this.counter;
            // (v2 ^ 117) plus twice (v2 & 117) equals v2 + 117. With counter 0 that is 117, which
            // is odd, so the array is returned.
            int v3 = (v2 ^ 117) + (-(-((v2 & 117) << 1)));
            this.step = v3 % 128;
            if (v3 % 2 == 0) {
                newParcelableArray(i);
                throw null;
            }
            return newParcelableArray(i);
        }

        public CheckUsernameRequest$$Parcelable readParcelable(Parcel parcel) {
            int v = 2 % 2;
            // read gets a new IdentityCollection, so back-references resolve only within this one
            // parcel.
            CheckUsernameRequest$$Parcelable parcelable = new CheckUsernameRequest$$Parcelable(CheckUsernameRequest$$Parcelable.read(parcel, new IdentityCollection()));
            int v2 = this.counter + 115;
            this.step = v2 % 128;
            if (v2 % 2 == 0) {
                throw null;
            }
            return parcelable;
        }

        public CheckUsernameRequest$$Parcelable[] newParcelableArray(int i) {
            int v = 2 % 2;
            int v2 = this.step;
            int v3 = (v2 & 121) + (v2 | 121);
            int i2 = v3 % 128;
            this.counter = i2;
            int v4 = v3 % 2;
            CheckUsernameRequest$$Parcelable[] parcelables = new CheckUsernameRequest$$Parcelable[i];
            // (i2 & 90) + (i2 | 90) - 1 equals i2 + 89. For example, step 1 gives i2 = 122, then
            // 211, and step becomes 83; 211 is odd, so the array is returned.
            int v6 = (i2 & 90) + (i2 | 90) - 1;
            this.step = v6 % 128;
            if (v6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return parcelables;
        }
    };
    /**
     * The wrapped request, set by the constructor and handed out by getParcel and
     * getCheckUsernameRequest.
     */
    private CheckUsernameRequest checkUsernameRequest;
    // Counters that drive the branch checks below.
    private static int decodeCounter = 0;
    private static int decodeStep = 1;
    private static int branchCounter = 0;
    private static int lastStackFrame = 1;
    /**
     * Filled by initLast during class setup. popStack reads its characters starting at the given
     * offset.
     */
    private static char[] lastStackDecorator;
    /**
     * Passed with each position and the key to the second reflective step of popStack.
     */
    private static long decodeKey;

    static {
        // Runs at class initialization, so lastStackDecorator and decodeKey are set before any
        // write or read can call popStack.
        initLast();
        // lastStackFrame starts at 1, so the sum is 90 and even, and class setup completes without
        // throwing.
        int i = lastStackFrame + 89;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    // Builds a short name string from decodeTable.
    private static String getLastStackFrame(short lengthSeed, short positionSeed, int valueSeed) {
        int count = lengthSeed * 2;
        int position = positionSeed * 2 + 4;
        byte[] table = decodeTable;
        int value = valueSeed * 52 + 65;
        // The output holds 1 - 2*lengthSeed bytes, and the loop stops once index reaches
        // -2*lengthSeed. Every call here passes zero, so one byte is stored and the method returns
        // before any table read.
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int index = -1;
        // Taken only when the table is null; decodeTable is a non-null array, so this is skipped.
        if (table == null) {
            position++;
            value = -value + last;
            index = -1;
        }
        while (true) {
            index++;
            out[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) uses 0 as the high byte of each char, so each byte becomes
                // one char.
                return new String(out, 0);
            }
            byte b = table[position];
            position++;
            value = -b + value;
        }
    }

    static void initLast() {
        lastStackDecorator = new char[]{};
        decodeKey = 2652231119087187667L;
    }

    /**
     * Casting to the erased type parameter T lets popStack throw any Throwable, checked or not,
     * without declaring it. The RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes a string from lastStackDecorator through reflectively resolved helpers.
    private static void popStack(char key, int length, int offset, Object[] result) {
        // Works in two passes. The first turns each char of lastStackDecorator from offset onward
        // into a long through two reflectively invoked methods. The second narrows each long to a
        // char and puts the string in result[0].
        try {
            int i = 2 % 2;
            // index is handed by reference to the reflective step method. That call is the only
            // thing in either loop that changes index.value, so both loops rely on it to reach
            // length.
            IntBox index = new IntBox();
            long[] values = new long[length];
            index.value = 0;
            Throwable failure;
            while (true) {
                if (index.value >= length) {
                    char[] chars = new char[length];
                    index.value = 0;
                    int sum = decodeStep + 59;
                    decodeCounter = sum % 128;
                    int parity = sum % 2;
                    while (true) {
                        if (index.value >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int sum2 = decodeStep + 115;
                        decodeCounter = sum2 % 128;
                        int parity2 = sum2 % 2;
                        chars[index.value] = (char) (int) values[index.value];
                        try {
                            Object[] args = {index, index};
                            // The method is looked up by numeric id. If that returns null, a
                            // second overload is given extra arguments and the parameter types,
                            // which match the Object pair passed below.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                int first = 17 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int second = 2183 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                char third = (char) (Color.argb(0, 0, 0, 0) + 32849);
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                        getLastStackFrame(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                int position = index.value;
                // offset + position must stay inside lastStackDecorator. Otherwise this throws
                // ArrayIndexOutOfBoundsException, which the outer handler rethrows.
                char encoded = lastStackDecorator[offset + position];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        int first = 30 - TextUtils.getTrimmedLength("");
                        int second = 770 - (byte) KeyEvent.getModifierMetaStateMask();
                        char third = (char) (KeyEvent.getDeadChar(0, 0) + 38418);
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1012313643, false,
                                getLastStackFrame(seed, seedCopy, (byte) (seedCopy + 1)), new Class[]{int.class});
                    }
                    // The first call maps the char, passed as an int, to a long.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long positionValue = position;
                long keyValue = decodeKey;
                long decoded;
                try {
                    // Arguments go in the order mapped value, position, decodeKey, key, matching
                    // the long, long, long, int types of the fallback lookup.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = positionValue;
                    args[0] = mapped;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        int first = 32 - View.resolveSizeAndState(0, 0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 191,
                                (char) ((android.os.Process.myTid() >> 22) + 65160), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                values[position] = decoded;
                try {
                    Object[] args = {index, index};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 16;
                        float minVolume = AudioTrack.getMinVolume();
                        int second = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2183;
                        char third = (char) (32849 - TextUtils.indexOf("", ""));
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                getLastStackFrame(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // On success the loop moves to the next position. Any failure above breaks out
                    // with the Throwable kept in failure.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps errors from the target, so the cause is thrown when there is
            // one. The outer catch then rethrows it unchecked.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int zero = 2 % 2;
        // Each top-level write gets a new IdentityCollection, so identity keys start over for
        // every parcel.
        write(this.checkUsernameRequest, parcel, i, new IdentityCollection());
        int i2 = lastStackFrame + 53;
        branchCounter = i2 % 128;
        // lastStackFrame 1 gives 54, which is even, so the division by zero is skipped. An odd sum
        // would throw ArithmeticException after the data is already written.
        if (i2 % 2 != 0) {
            int i3 = 65 / 0;
        }
    }

    public static void write(CheckUsernameRequest request, Parcel parcel, int i, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        int i2 = lastStackFrame + 25;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            identityCollection.getKey(request);
            throw null;
        }
        // getKey gives -1 for a request not yet recorded. A known request is written as its key
        // alone, so read can return the same instance.
        int identity = identityCollection.getKey(request);
        if (identity != -1) {
            int i4 = branchCounter + 29;
            lastStackFrame = i4 % 128;
            if (i4 % 2 == 0) {
                parcel.writeInt(identity);
                int i5 = 69 / 0;
            } else {
                parcel.writeInt(identity);
            }
            return;
        }
        // The key goes out before the field value, matching the order read expects: int first,
        // then string.
        parcel.writeInt(identityCollection.put(request));
        char c = (char) (Gravity.getAbsoluteGravity(0, 0) + 33103);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length = 9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int offset = 169 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] objArr = new Object[1];
        // popStack puts the field name in objArr[0]. That field is fetched from the request
        // through InjectionUtil and written as a string.
        popStack(c, length, offset, objArr);
        parcel.writeString((String) InjectionUtil.getField(Object.class, CheckUsernameRequest.class, request,
                ((String) objArr[0]).intern()));
    }

    public CheckUsernameRequest$$Parcelable(CheckUsernameRequest request) {
        this.checkUsernameRequest = request;
    }

    @Override
    public int describeContents() {
        int zero = 2 % 2;
        int current = lastStackFrame;
        int v2 = current + 105;
        branchCounter = v2 % 128;
        int v = v2 % 2;
        int v3 = current + 27;
        branchCounter = v3 % 128;
        int v4 = v3 % 2;
        // Always 0; the counter steps before it do not affect the result.
        return 0;
    }

    @Override
    public Object getParcel() {
        int zero = 2 % 2;
        int v2 = lastStackFrame + 9;
        branchCounter = v2 % 128;
        int v3 = v2 % 2;
        // lastStackFrame 1 gives 10, which is even, so the division by zero below is skipped.
        CheckUsernameRequest request = getCheckUsernameRequest();
        if (v3 != 0) {
            int i3 = 21 / 0;
        }
        return request;
    }

    public CheckUsernameRequest getCheckUsernameRequest() {
        int zero = 2 % 2;
        int v = branchCounter + 53;
        int next = lastStackFrame = v % 128;
        int v3 = v % 2;
        CheckUsernameRequest request = this.checkUsernameRequest;
        int v4 = next + 53;
        branchCounter = v4 % 128;
        int v5 = v4 % 2;
        return request;
    }

    public static CheckUsernameRequest read(Parcel parcel, IdentityCollection identityCollection) {
        int i = 2 % 2;
        int v1 = branchCounter + 49;
        lastStackFrame = v1 % 128;
        int v2 = v1 % 2;
        // The int written by write chooses the path: unseen, seen and finished, or reserved but
        // still being built.
        int identity = parcel.readInt();
        if (!identityCollection.containsKey(identity)) {
            // The new instance is registered under a reserved slot before its field is read, so a
            // nested reference to it during the read shows as reserved.
            int reserved = identityCollection.reserve();
            CheckUsernameRequest request = new CheckUsernameRequest();
            identityCollection.put(reserved, request);
            char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 33103);
            int length = 7 - TextUtils.indexOf("", '0', 0);
            int offset = TextUtils.indexOf("", "") + 169;
            Object[] objArr = new Object[1];
            popStack(c, length, offset, objArr);
            // The string is read right after the int, mirroring write, and set on the field named
            // by popStack.
            InjectionUtil.setField(CheckUsernameRequest.class, request, ((String) objArr[0]).intern(), parcel.readString());
            // Storing it under identity lets later occurrences of that key return this same
            // instance.
            identityCollection.put(identity, request);
            int v6 = branchCounter + 19;
            lastStackFrame = v6 % 128;
            if (v6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return request;
        }
        int v3 = lastStackFrame + 105;
        branchCounter = v3 % 128;
        int v4 = v3 % 2;
        // A reserved identity means a reference back to an object not yet finished. That case ends
        // in ParcelerRuntimeException with a message built by popStack.
        if (!identityCollection.isReserved(identity)) {
            return (CheckUsernameRequest) identityCollection.get(identity);
        }
        char c = (char) View.MeasureSpec.getSize(0);
        int length = 169 - Color.blue(0);
        int offset = KeyEvent.keyCodeFromString("");
        Object[] objArr = new Object[1];
        popStack(c, length, offset, objArr);
        String message = ((String) objArr[0]).intern();
        throw new ParcelerRuntimeException(message);
    }
}
