/*
 * Wraps a QuestionListV4 so it can cross Android Parcels, copying its three string fields by
 * reflective field access through Parceler's InjectionUtil. write and read share an
 * IdentityCollection that gives each instance an integer key, so an object already seen in the
 * same pass is written as its key alone and read back as the same instance. The field names passed
 * to InjectionUtil are built at run time by decodeString. The parcel holds only the values, so
 * read must consume the three strings in the order write emitted them. CREATOR rebuilds the
 * wrapper from a parcel with a fresh identity map.
 */
package com.velberen.credittracker.api.model.login;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QuestionListV4$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * Set once by the static initializer; decodeString XORs every value returned by its helper
     * with this mask combined with a fixed constant.
     */
    private static long mask;
    private static final int seed = 123;

    private static void initMask() {
        mask = -796881711847784534L;
    }
    /**
     * Read by buildName, which adds successive entries to a running value.
     */
    private static final byte[] nameTable = {};

    /**
     * The wrapped instance, written by writeToParcel and handed out by getParcel.
     */
    private QuestionListV4 questionListV4$$0;

    public QuestionListV4$$Parcelable(QuestionListV4 questionListV4$$2) {
        this.questionListV4$$0 = questionListV4$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new IdentityCollection, so identity keys are numbered from
        // scratch for this parcel.
        write(questionListV4$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(QuestionListV4 questionListV4$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an object not yet recorded; any other key means the instance was
        // already written in this pass, so only its key is emitted and read can return the shared
        // instance.
        int identity$$0 = identityMap$$0.getKey(questionListV4$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        // put records the object and returns its new key, which goes ahead of the field values so
        // read can index the rebuilt instance.
        parcel$$1.writeInt(identityMap$$0.put(questionListV4$$1));
        int key = 17920 - TextUtils.lastIndexOf("", '0', 0, 0);
        char[] chars = {};
        Object[] out = new Object[1];
        decodeString(key, chars, out);
        // The value is fetched by the decoded field name and cast to String; the three writeString
        // calls here pair one-to-one, in order, with the three readString calls in read.
        parcel$$1.writeString((String) InjectionUtil.getField(Object.class, QuestionListV4.class, questionListV4$$1, ((String) out[0]).intern()));
        int key2 = 25523 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char[] chars1 = {};
        Object[] out1 = new Object[1];
        decodeString(key2, chars1, out1);
        parcel$$1.writeString((String) InjectionUtil.getField(Object.class, QuestionListV4.class, questionListV4$$1, ((String) out1[0]).intern()));
        int key3 = 25673 - TextUtils.indexOf("", "");
        char[] chars2 = {};
        Object[] out2 = new Object[1];
        decodeString(key3, chars2, out2);
        parcel$$1.writeString((String) InjectionUtil.getField(Object.class, QuestionListV4.class, questionListV4$$1, ((String) out2[0]).intern()));
    }

    // Decodes the given characters with the key through reflectively loaded helpers; the result is stored in out[0].
    private static void decodeString(int key, char[] chars, Object[] out) {
        // Any failure inside, including reflection errors, leaves through sneakyThrow, so callers
        // get it unwrapped without a throws clause.
        try {
            // state carries the key and the loop index a, and is passed to both reflective
            // helpers; nothing in either loop changes state.a except the second helper, so each
            // loop ends only if that call advances it.
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            state.ArtificialStackFrames = key;
            int length = chars.length;
            long[] values = new long[length];
            state.a = 0;
            while (state.a < chars.length) {
                int index = state.a;
                char c = chars[state.a];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // The helper is looked up by an int id first; only when that returns null is
                    // it resolved from the given parameters with the signature (int, Object,
                    // Object).
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        int offset = MotionEvent.axisFromString("") + 38;
                        int range = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 283;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(offset, range,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 871061962, false,
                                "", new Class[]{int.class, Object.class, Object.class});
                    }
                    // The helper returns a boxed Long holding the transformed character.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException;
                    // rethrowing the cause surfaces the real failure instead of the reflective
                    // wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored at the index captured before the helper calls, since the following call
                // is what moves state.a on.
                values[index] = value ^ (mask ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 21;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int range = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 659;
                        char flag = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23601);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(offset, range, flag, -930504990, false,
                                buildName(first, second, (byte) second), new Class[]{Object.class, Object.class});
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
            // Second pass narrows each long to a char, keeping only its low 16 bits.
            char[] decoded = new char[length];
            state.a = 0;
            while (state.a < chars.length) {
                decoded[state.a] = (char) (int) values[state.a];
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int offset = TextUtils.indexOf("", '0', 0) + 22;
                        int range = 660 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char flag = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 23601);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(offset, range, flag, -930504990, false,
                                buildName(first, second, (byte) second), new Class[]{Object.class, Object.class});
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
            // The result goes back through the one-element array because the method returns
            // nothing.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object getParcel() {
        // Parceler unwraps the wrapper through this to get the model object.
        return getParcelHelper();
    }

    public QuestionListV4 getParcelHelper() {
        return questionListV4$$0;
    }

    public static QuestionListV4 read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        // The first int is the identity key write put ahead of the fields.
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved key belongs to an object still being built further up this same read, so
            // it is rejected with ParcelerRuntimeException instead of returning a half-filled
            // instance.
            if (identityMap$$1.isReserved(identity$$1)) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int offset = 20563 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1));
                char[] chars = {};
                Object[] out = new Object[1];
                decodeString(offset, chars, out);
                throw new ParcelerRuntimeException(((String) out[0]).intern());
            }
            return (QuestionListV4) identityMap$$1.get(identity$$1);
        }
        // The new instance gets a reserved slot and is stored before its fields are read.
        int reservation = identityMap$$1.reserve();
        QuestionListV4 questionListV4$$3 = new QuestionListV4();
        identityMap$$1.put(reservation, questionListV4$$3);
        int key = 17921 - TextUtils.indexOf("", "", 0);
        char[] chars1 = {};
        Object[] out1 = new Object[1];
        decodeString(key, chars1, out1);
        // Each readString consumes the next value, so the fields are set in the same order write
        // emitted them.
        InjectionUtil.setField(QuestionListV4.class, questionListV4$$3, ((String) out1[0]).intern(), parcel$$2.readString());
        int key2 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 25523;
        char[] chars2 = {};
        Object[] out2 = new Object[1];
        decodeString(key2, chars2, out2);
        InjectionUtil.setField(QuestionListV4.class, questionListV4$$3, ((String) out2[0]).intern(), parcel$$2.readString());
        int key3 = 25673 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char[] chars3 = {};
        Object[] out3 = new Object[1];
        decodeString(key3, chars3, out3);
        InjectionUtil.setField(QuestionListV4.class, questionListV4$$3, ((String) out3[0]).intern(), parcel$$2.readString());
        // Also stored under the key from the parcel, so later occurrences of that key return this
        // same instance.
        identityMap$$1.put(identity$$1, questionListV4$$3);
        return questionListV4$$3;
    }

    public static final Parcelable.Creator<QuestionListV4$$Parcelable> CREATOR = new Parcelable.Creator<QuestionListV4$$Parcelable>() {

        @Override
        public QuestionListV4$$Parcelable createFromParcel(Parcel p0) {
            return readFromParcel(p0);
        }

        public QuestionListV4$$Parcelable readFromParcel(Parcel p0) {
            // A fresh identity map per top-level read, matching writeToParcel.
            return new QuestionListV4$$Parcelable(QuestionListV4$$Parcelable.read(p0, new IdentityCollection()));
        }

        @Override
        public QuestionListV4$$Parcelable[] newArray(int size) {
            return newArrayHelper(size);
        }

        public QuestionListV4$$Parcelable[] newArrayHelper(int size) {
            return new QuestionListV4$$Parcelable[size];
        }

    };

    // Builds a method name from the name table, used for the reflective lookups above.
    private static String buildName(short tableStart, short valueStart, byte lengthFactor) {
        // The result holds 1 - 3 * lengthFactor bytes and the loop stops once count reaches last;
        // with lengthFactor 0, as both callers pass, one byte is written and the table is never
        // read.
        int position = 3 - tableStart * 4;
        byte[] table = nameTable;
        int value = 100 - valueStart * 3;
        int scaled = lengthFactor * 3;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int count = -1;
        // With no table, value is reset from position and last, and count is reset to -1.
        if (table == null) {
            count = -1;
            value = position + last;
        }
        while (true) {
            count++;
            result[count] = (byte) value;
            if (count == last) {
                // The two-argument byte constructor sets each char's high byte to the given value,
                // 0 here, so each byte maps straight to one char.
                return new String(result, 0);
            }
            position++;
            value = table[position] + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs before any decodeString call, so mask is set when first read.
        initMask();
    }
}
