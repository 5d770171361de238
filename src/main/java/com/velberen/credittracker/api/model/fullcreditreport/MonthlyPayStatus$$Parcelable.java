/*
 * Wraps a MonthlyPayStatus so Android can pass it through a Parcel. writeToParcel hands the
 * wrapped object to the static write, and CREATOR builds a new wrapper around the object that read
 * returns. write and read share an IdentityCollection, so an object met twice in one pass is
 * written once and afterwards referred to by its integer key. Each field is reached through
 * InjectionUtil by a name that decodeString or decodeCharArray produces at run time. read must
 * consume values in exactly the order write emits them: a key, four strings, two flagged integers,
 * then three strings.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.ReflectionCache;
import runtime.CipherState;
import o.IntBox;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MonthlyPayStatus$$Parcelable
        implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped model. Only the constructor sets it; getMonthlyPayStatus and, through it,
     * getParcel return it.
     */
    private com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus monthlyPayStatus;
    // Opaque-predicate state; certain values make a method fault on purpose.
    private static int counter;
    /**
     * Advanced alongside sequenceIndex by decodeCharArray and decodeString; each one is computed
     * from the other.
     */
    private static int sequenceIndexAlt;
    private static int stateIndex;
    /**
     * Source characters for decodeString, which reads charTable[offset + index] for index 0 to
     * length - 1.
     */
    private static char[] charTable;
    private static int sequenceIndex;
    /**
     * Combined with a fixed constant and XORed into every long that decodeCharArray produces
     * before it is cut down to a char.
     */
    private static long xorKey;
    /**
     * Passed as the third argument to the mixing method that decodeString calls once per
     * character.
     */
    private static long saltA;
    /**
     * Read by decodeTableString, which subtracts its bytes one after another from a running value.
     */
    private static final byte[] encodedTable;
    private static final int tableSize;
    /**
     * Android finds a Parcelable's factory through this public static field named CREATOR, so the
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus$$Parcelable>
            CREATOR;

    static
    {
        // encodedTable is assigned before anything that can call decodeTableString, so that method
        // sees a non-null table.
        encodedTable = new byte[]{};
        tableSize = 122;
        sequenceIndex = 0;
        sequenceIndexAlt = 1;
        stateIndex = 0;
        counter = 1;

        // Must run before any decode call, because decodeString reads charTable and saltA and
        // decodeCharArray reads xorKey.
        initTables();
        CREATOR =
                new Parcelable.Creator()
                {
                    // These two ints belong to the Creator alone. Each Creator method computes one
                    // of them from the other.
                    private static int creatorCounter;
                    private static int creatorState = 1;


                    // The bit expression works out to seed + 0x6d, so creatorCounter 0 gives next
                    // 109 and creatorState 109. The actual object comes from
                    // createFromParcelInternal.
                    @Override
                    public Object createFromParcel(Parcel parcel)
                    {
                        int zero = 2 % 2;
                        int seed = creatorCounter;
                        int exclusive = seed & ~0x6d | ~seed & 0x6d;
                        int carry = -(-((seed & 0x6d) << 1));
                        int next = (exclusive ^ carry) + ((carry & exclusive) << 1);
                        creatorState = next % 128;
                        int parity = next % 2;
                        com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus$$Parcelable parcelable =
                                createFromParcelInternal(parcel);
                        int after = creatorCounter + 61;
                        creatorState = after % 128;
                        if (after % 2 == 0)
                        {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return parcelable;
                    }

                    // left is (seed | 0x3b) << 1 and right is -(seed ^ 0x3b), and their sum is
                    // seed + 59. With creatorState at its initial 1, next is 60, which becomes
                    // creatorCounter.
                    @Override
                    public Object[] newArray(int size)
                    {
                        int zero = 2 % 2;
                        int seed = creatorState;
                        int left = (seed ^ 0x3b | seed & 0x3b) << 1;
                        int right = -(~seed & 0x3b | seed & ~0x3b);
                        int next = (left ^ right) + ((right & left) << 1);
                        creatorCounter = next % 128;
                        if (next % 2 != 0)
                        {
                            newArrayInternal(size);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return newArrayInternal(size);
                    }

                    // A fresh IdentityCollection per call means identity keys are resolved only
                    // inside this one top-level read, never across separate parcels.
                    public com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus$$Parcelable createFromParcelInternal(Parcel parcel)
                    {
                        int zero = 2 % 2;
                        com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus$$Parcelable
                                parcelable = new com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus$$Parcelable
                                (MonthlyPayStatus$$Parcelable.read(parcel,
                                        new IdentityCollection()));
                        int seed = creatorState;
                        // (a & b) + (a | b) equals a + b, so next is creatorState + 35. For
                        // example, creatorState 1 gives 36.
                        int next = (seed & 0x24) + (seed | 0x24) - 1;
                        creatorCounter = next % 128;
                        int parity = next % 2;
                        return parcelable;
                    }

                    // Builds an array of the requested size whose slots are all null, as Java
                    // initialises object arrays.
                    public MonthlyPayStatus$$Parcelable[] newArrayInternal(int size)
                    {
                        int zero = 2 % 2;
                        int seed = creatorState;
                        int both = seed & 3;
                        int either = -(-(seed | 3));
                        // next is creatorState + 3, and after, further down, is reduced + 0x27.
                        // For example, creatorState 1 gives creatorCounter 4 and creatorState 43.
                        int next = (both ^ either) + ((either & both) << 1);
                        int reduced = next % 128;
                        creatorCounter = reduced;
                        int parity = next % 2;
                        com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus$$Parcelable[] parcelables =
                                new com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus$$Parcelable[size];
                        int left = (reduced | 0x27) << 1;
                        int right = -(reduced ^ 0x27);
                        int after = (left & right) + (right | left);
                        creatorState = after % 128;
                        int afterParity = after % 2;
                        return parcelables;
                    }
                };
        // counter was set to 1 above, so check is 68 and stateIndex starts at 68.
        int check = counter + 67;
        stateIndex = check % 128;
        if (check % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The value comes from getMonthlyPayStatus, which itself rewrites stateIndex from counter, so
     * this method updates counter both before and after that call.
     */
    @Override
    public Object getParcel()
    {
        int zero = 2 % 2;
        int next = stateIndex + 3;
        counter = next % 128;
        int parity = next % 2;
        MonthlyPayStatus parcel = getMonthlyPayStatus();
        if (parity == 0)
        {
            int trap = 37 / 0;
        }
        int after = stateIndex + 29;
        counter = after % 128;
        if (after % 2 == 0)
        {
            int trap = 84 / 0;
        }
        return parcel;
    }

    /**
     * The given object is stored by reference and nothing is copied, so later changes to it show
     * up in what writeToParcel writes.
     */
    public MonthlyPayStatus$$Parcelable(com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus status)
    {
        super();
        this.monthlyPayStatus = status;
    }

    @Override
    public int describeContents()
    {
        int zero = 2 % 2;
        int seed = counter;
        int next = seed + 105;
        stateIndex = next % 128;
        // The result is the parity of counter + 105: 1 when that sum is odd and 0 when it is even.
        // For example, counter 1 gives 106 and so 0.
        int contents = next % 2 != 0 ? 1 : 0;
        seed += 25;
        stateIndex = seed % 128;
        int parity = seed % 2;
        return contents;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int zero = 2 % 2;
        // A new IdentityCollection per call restarts identity keys for every top-level write,
        // matching the fresh collection that createFromParcelInternal uses on the reading side.
        write(monthlyPayStatus, parcel, flags, new IdentityCollection());
        int next = stateIndex + 21;
        counter = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static void write(MonthlyPayStatus monthlyPayStatus, Parcel parcel, int flags,
                             IdentityCollection identityCollection)
    {
        int zero = 2 % 2;
        // getKey yields -1 for an object not yet registered. Any other value is the key it was
        // given earlier in this same pass.
        int identity = identityCollection.getKey(monthlyPayStatus);
        if (identity != -1)
        {
            // Only the key is written for an object already seen; read maps that key back to the
            // instance it already built, so shared references survive the round trip.
            parcel.writeInt(identity);
        } else
        {

            // Registering before any field is written gives the object its key first. read puts
            // its new instance under a reserved key in the same way before filling it in.
            identity =
                    identityCollection.put(monthlyPayStatus);
            parcel.writeInt(identity);

            // Each field name is decoded into element 0 of a one-element array, which acts as an
            // out parameter, and is interned before being passed to InjectionUtil.
            char key1 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            int length1 = View.combineMeasuredStates(0, 0) + 17;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offset1 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 168;
            Object[] name1 = new Object[1];

            decodeString(key1, length1, offset1, name1);
            // getField reads the named field reflectively, which reaches the private fields of
            // MonthlyPayStatus without needing getters.
            parcel.writeString((String) InjectionUtil.getField(Object.class, MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name1[0]).intern()));

            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char key2 = (char) ((quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 64206);
            int length2 = 12 - TextUtils.lastIndexOf("", '0', 0, 0);
            int offset2 = AndroidCharacter.getMirror('0') + 138;
            Object[] name2 = new Object[1];

            decodeString(key2, length2, offset2, name2);
            parcel.writeString((String) InjectionUtil.getField(Object.class, MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name2[0]).intern()));

            char key3 = (char) (37371 - TextUtils.getCapsMode("", 0, 0));
            int length3 = (ViewConfiguration.getEdgeSlop() >> 16) + 11;
            int offset3 = 199 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] name3 = new Object[1];

            decodeString(key3, length3, offset3, name3);
            parcel.writeString((String) InjectionUtil.getField(Object.class, MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name3[0]).intern()));

            int seed4 = 21059 - View.resolveSizeAndState(0, 0, 0);
            char[] chars4 = {};
            Object[] name4 = new Object[1];

            decodeCharArray(seed4, chars4, name4);
            parcel.writeString((String) InjectionUtil.getField(Object.class, MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name4[0]).intern()));

            char key5 = (char) Color.blue(0);
            int length5 = 10 - TextUtils.lastIndexOf("", '0');
            int offset5 = 210 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] name5 = new Object[1];

            decodeString(key5, length5, offset5, name5);
            // A nullable Integer is written as a flag followed by an optional value: -1 alone for
            // null, or 1 followed by the int. read checks only whether the flag is negative.
            if (InjectionUtil.getField(Object.class, MonthlyPayStatus.class, monthlyPayStatus, ((String) name5[0]).intern()) ==
                    null)
            {
                int next = counter + 17;
                stateIndex = next % 128;
                if (next % 2 != 0)
                {
                    parcel.writeInt(-1);
                    throw null;
                }

                parcel.writeInt(-1);
            } else
            {
                // The field name is decoded a second time here with a differently computed key and
                // length before the value is read.
                parcel.writeInt(1);

                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char valueKey5 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                int valueLength5 = View.resolveSizeAndState(0, 0, 0) + 11;
                int valueOffset5 = 210 - Color.alpha(0);
                Object[] valueName5 = new Object[1];

                decodeString(valueKey5, valueLength5, valueOffset5, valueName5);
                // The cast to Integer followed by intValue relies on the null check above having
                // found a value in that field.
                parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, MonthlyPayStatus.class, monthlyPayStatus,
                        ((String) valueName5[0]).intern())).intValue());
                int next = stateIndex + 35;
                counter = next % 128;
                int parity = next % 2;
            }

            int seed6 = 16787 - (KeyEvent.getMaxKeyCode() >> 16);
            char[] chars6 = {};
            Object[] name6 = new Object[1];

            decodeCharArray(seed6, chars6, name6);
            // The second nullable Integer uses the same -1, or 1 plus value, encoding as the
            // first, with its name decoded by decodeCharArray instead.
            if (InjectionUtil.getField(Object.class, MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name6[0]).intern()) == null)
            {
                int next = stateIndex + 69;
                counter = next % 128;

                if (next % 2 == 0)
                {
                    parcel.writeInt(-1);
                    throw null;
                }

                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);

                int valueSeed6 = (ViewConfiguration.getEdgeSlop() >> 16) + 16787;
                char[] valueChars6 = {};
                Object[] valueName6 = new Object[1];

                decodeCharArray(valueSeed6, valueChars6, valueName6);
                parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, MonthlyPayStatus.class, monthlyPayStatus,
                        ((String) valueName6[0]).intern())).intValue());
                int next = stateIndex + 71;
                counter = next % 128;
                int parity = next % 2;
            }

            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char key7 = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 45);
            int length7 = Gravity.getAbsoluteGravity(0, 0) + 5;
            int offset7 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 221;
            Object[] name7 = new Object[1];

            decodeString(key7, length7, offset7, name7);
            // The last three fields are written as strings. Parcel.writeString accepts null, and
            // readString on the other side returns it as null.
            parcel.writeString((String) InjectionUtil.getField(Object.class, MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name7[0]).intern()));

            long elapsedRealtime = SystemClock.elapsedRealtime();
            char key8 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length8 = 20 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int offset8 = 225 - TextUtils.lastIndexOf("", '0');
            Object[] name8 = new Object[1];

            decodeString(key8, length8, offset8, name8);
            parcel.writeString((String) InjectionUtil.getField(Object.class, MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name8[0]).intern()));

            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char key9 = (char) (33855 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
            int length9 = 10 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int offset9 = 245 - TextUtils.getOffsetBefore("", 0);
            Object[] name9 = new Object[1];

            decodeString(key9, length9, offset9, name9);
            parcel.writeString((String) InjectionUtil.getField(Object.class, MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name9[0]).intern()));
        }
    }

    // Decodes an obfuscated string into out[0] through reflectively resolved helpers.
    private static void decodeCharArray(int key, char[] chars, Object[] out)
    {
        try
        {
            // For each input char, one reflective method turns the char and cipherState into a
            // long, which is XORed with a key. A second method then receives cipherState twice,
            // and since the loop changes cipherState.second nowhere else, that call is what moves
            // the loop forward.
            int zero = 2 % 2;
            CipherState cipherState = new CipherState();
            // Seeding cipherState.key lets the per-character method see the key passed in by the
            // caller.
            cipherState.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            cipherState.second = 0;
            while (cipherState.second < chars.length)
            {
                int next = sequenceIndexAlt + 101;
                sequenceIndex = next % 128;
                int parity = next % 2;
                int index = cipherState.second;
                char c = chars[cipherState.second];
                long value;
                try
                {
                    Object[] args = new Object[3];
                    args[2] = cipherState;
                    args[1] = cipherState;
                    args[0] = (int) c;
                    // A null from the cache lookup makes the method be resolved through findMethod
                    // with the given parameter types.
                    Object method = ReflectionCache.get(-685635174);
                    if (method == null)
                    {
                        method = ReflectionCache.findMethod(37
                                        - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                283 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 871061962, false,
                                "", new Class[]{int.class, Object.class, Object.class});
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th)
                {
                    // Method.invoke wraps whatever the target throws in an
                    // InvocationTargetException. Rethrowing its cause, when there is one, surfaces
                    // the target's own exception.
                    Throwable cause = th.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw th;
                }
                // The key is xorKey XORed with a fixed constant, so changing xorKey in initTables
                // changes every char this method produces.
                decoded[index] = value ^ (xorKey ^ 0x63ac783c8156cb00L);
                try
                {
                    Object[] args = {cipherState, cipherState};
                    Object method = ReflectionCache.get(742444722);
                    if (method == null)
                    {
                        int first = 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int second = 660 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char marker = (char) (ImageFormat.getBitsPerPixel(0) + 23602);
                        byte b = (byte) -1;
                        method = ReflectionCache.findMethod(first, second, marker, -930504990, false,
                                decodeTableString(b, (byte) (b & 0x23), (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th)
                {
                    Throwable cause = th.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The second pass keeps only the low 16 bits of each long, through the (char) (int)
            // cast, and uses the same advancing call to step cipherState.second.
            char[] result = new char[length];
            // cipherState.second has to be reset, because the first loop left it at the end of the
            // input.
            cipherState.second = 0;
            int next = sequenceIndexAlt + 21;
            sequenceIndex = next % 128;
            int parity = next % 2;
            while (cipherState.second < chars.length)
            {
                result[cipherState.second] = (char) (int) decoded[cipherState.second];
                try
                {
                    Object[] args = {cipherState, cipherState};
                    Object method = ReflectionCache.get(742444722);
                    if (method == null)
                    {
                        int first = 21 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int second = 660 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        char c = (char) (23601 - TextUtils.getOffsetBefore("", 0));
                        byte b = (byte) -1;
                        method = ReflectionCache.findMethod(first, second, c, -930504990, false,
                                decodeTableString(b, (byte) (b & 0x23), (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th)
                {
                    Throwable cause = th.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw th;
                }
            }
            out[0] = new String(result);
        } catch (Throwable undeclared)
        {
            // rethrow lets a checked Throwable escape from a method that declares none. Writing
            // throw in front of it tells the compiler this path always ends.
            throw rethrow(undeclared);
        }
    }

    // Decodes length characters of charTable starting at offset into out[0].
    private static void decodeString(char c, int length, int offset, Object[] out)
    {
        try
        {
            // Precondition: offset + length must not exceed charTable.length. Each character
            // passes through three reflective calls: one maps the char to a long, one mixes that
            // long with its position, saltA and c, and one receives intBox twice and is the only
            // step that moves intBox.value forward.
            int zero = 2 % 2;
            IntBox intBox = new IntBox();
            long[] decoded = new long[length];
            intBox.value = 0;
            int next = sequenceIndex + 93;
            sequenceIndexAlt = next % 128;
            while (intBox.value < length)
            {
                int parity = next % 2;
                int index = intBox.value;
                // A character's result depends on its position, through the index passed to the
                // mixing call, and not on the characters before it.
                char encoded = charTable[offset + index];
                long value;
                try
                {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.get(660603269);
                    if (method == null)
                    {
                        int first = 30 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int second = (byte) KeyEvent.getModifierMetaStateMask() + 772;
                        char marker = (char) (KeyEvent.normalizeMetaState(0) + 38418);
                        byte b = (byte) -1;
                        method = ReflectionCache.findMethod(first, second, marker, -1012313643, false,
                                decodeTableString(b, (byte) (b & 0x34), (byte) 0), new Class[]{int.class});
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th)
                {
                    Throwable cause = th.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw th;
                }
                long position = index;
                long salt = saltA;
                long mixed;
                try
                {
                    Object[] args = new Object[4];
                    args[3] = (int) c;
                    args[2] = salt;
                    args[1] = position;
                    args[0] = value;
                    Object method = ReflectionCache.get(-2045371220);
                    if (method == null)
                    {
                        method = ReflectionCache.findMethod(32
                                        - ExpandableListView.getPackedPositionGroup(0L),
                                ExpandableListView.getPackedPositionType(0L) + 192,
                                (char) (65160 - TextUtils.getOffsetBefore("", 0)), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    // The mixing method takes the four arguments in the order value, position,
                    // salt, then c widened to int, matching the parameter types given to
                    // findMethod.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th)
                {
                    Throwable cause = th.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw th;
                }
                decoded[index] = mixed;
                try
                {
                    Object[] args = {intBox, intBox};
                    Object method = ReflectionCache.get(-1967682321);
                    if (method == null)
                    {
                        int first = View.resolveSize(0, 0) + 17;
                        int second = 2183 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        char marker = (char) (32849 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte b = (byte) -1;
                        byte zeroByte = (byte) (b + 1);
                        method = ReflectionCache.findMethod(first, second, marker, 1853807807, false,
                                decodeTableString(b, zeroByte, (byte) zeroByte), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th)
                {
                    Throwable cause = th.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw th;
                }
                next = sequenceIndexAlt + 51;
                sequenceIndex = next % 128;
            }
            // As in decodeCharArray, this second pass resets the index and keeps the low 16 bits
            // of each decoded long as a char.
            char[] result = new char[length];
            intBox.value = 0;
            while (intBox.value < length)
            {
                result[intBox.value] = (char) (int) decoded[intBox.value];
                try
                {
                    Object[] args = {intBox, intBox};
                    Object method = ReflectionCache.get(-1967682321);
                    if (method == null)
                    {
                        int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17;
                        int second = 2183 - Color.green(0);
                        char marker = (char) ((android.os.Process.myPid() >> 22) + 32849);
                        byte b = (byte) -1;
                        byte zeroByte = (byte) (b + 1);
                        method = ReflectionCache.findMethod(first, second, marker, 1853807807, false,
                                decodeTableString(b, zeroByte, (byte) zeroByte), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th)
                {
                    Throwable cause = th.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw th;
                }
            }
            String text = new String(result);
            int after = sequenceIndexAlt + 31;
            sequenceIndex = after % 128;
            int afterParity = after % 2;
            // The decoded text is handed back through out[0]. Callers read it from there and
            // intern it.
            out[0] = text;
        } catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    public com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus getMonthlyPayStatus()
    {
        int zero = 2 % 2;
        // next is counter + 9, and it is stored into stateIndex before the field is returned.
        int next = counter + 9;
        stateIndex = next % 128;
        if (next % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return monthlyPayStatus;
    }

    public static com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus read(Parcel parcel,
                                                                                                IdentityCollection identityCollection)
    {
        int zero = 2 % 2;
        MonthlyPayStatus monthlyPayStatus;
        // The first int is always an identity key, because write starts every object with one,
        // whether the object is new or repeated.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity))
        {
            int next = counter + 111;
            stateIndex = next % 128;
            int parity = next % 2;
            // A key that is known and not reserved refers to an instance that was already built,
            // and that same instance is returned.
            if (!(identityCollection.isReserved(identity)))
            {
                int check = counter + 117;
                stateIndex = check % 128;
                if (check % 2 != 0)
                {
                    monthlyPayStatus = (MonthlyPayStatus) identityCollection.get(identity);
                    throw null;
                } else
                {
                    monthlyPayStatus = (MonthlyPayStatus) identityCollection.get(identity);
                }
            } else
            {

                // A key that is known but still reserved makes read throw
                // ParcelerRuntimeException, with a message decoded from charTable.
                double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char key = (char) (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1);
                int length = View.getDefaultSize(0, 0) + 169;
                int offset = TextUtils.indexOf("", "", 0, 0);
                Object[] message = new Object[1];

                decodeString(key, length, offset, message);
                String text = ((String) message[0]).intern();
                throw new ParcelerRuntimeException(text);
            }
        } else
        {
            // The empty instance is registered under a reserved key before its fields are read, so
            // the reservation exists while the fields are filled in.
            int reservation = identityCollection.reserve();
            // The fields are filled through the implicit no-argument constructor of
            // MonthlyPayStatus followed by reflective setField calls, so the model needs no
            // setters.
            monthlyPayStatus = new MonthlyPayStatus();
            identityCollection.put(reservation, monthlyPayStatus);

            char key1 = (char) TextUtils.indexOf("", "", 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length1 = 18 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int offset1 = Color.rgb(0, 0, 0) + 16777385;
            Object[] name1 = new Object[1];

            decodeString(key1, length1, offset1, name1);
            // setField writes the named private field reflectively. The order of these calls must
            // match the order in write, or values land in the wrong fields.
            InjectionUtil.setField(MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name1[0]).intern(), parcel.readString());

            float minVolume = AudioTrack.getMinVolume();
            char key2 = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 64206);
            int length2 = (ViewConfiguration.getTouchSlop() >> 8) + 13;
            int offset2 = 185 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] name2 = new Object[1];

            decodeString(key2, length2, offset2, name2);
            InjectionUtil.setField(MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name2[0]).intern(), parcel.readString());

            char key3 = (char) (TextUtils.getCapsMode("", 0, 0) + 37371);
            int length3 = MotionEvent.axisFromString("") + 12;
            int offset3 = TextUtils.indexOf("", '0', 0, 0) + 200;
            Object[] name3 = new Object[1];

            decodeString(key3, length3, offset3, name3);
            InjectionUtil.setField(MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name3[0]).intern(), parcel.readString());

            int seed4 = Drawable.resolveOpacity(0, 0) + 21059;
            char[] chars4 = {};
            Object[] name4 = new Object[1];

            decodeCharArray(seed4, chars4, name4);
            InjectionUtil.setField(MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name4[0]).intern(), parcel.readString());

            // The conditional reads the flag first and reads a second int only when the flag is
            // zero or more. For example, -1 gives null and consumes one int, while 1 followed by 7
            // gives 7 and consumes two.
            Integer firstNumber = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
            char key5 = (char) (Color.rgb(0, 0, 0) + 16777216);
            int length5 = Color.green(0) + 11;
            int offset5 = AndroidCharacter.getMirror('0') + 162;
            Object[] name5 = new Object[1];

            decodeString(key5, length5, offset5, name5);
            InjectionUtil.setField(MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name5[0]).intern(), firstNumber);

            Integer secondNumber;
            // This is the same flag-then-value decoding as firstNumber, written out as an if/else.
            if (parcel.readInt() < 0)
            {
                int next = stateIndex + 105;
                counter = next % 128;
                if (next % 2 == 0)
                {
                    int trap = 57 / 0;
                }

                secondNumber = null;
            } else
            {
                secondNumber = parcel.readInt();
                int next = stateIndex + 53;
                counter = next % 128;
                int parity = next % 2;
            }

            int seed6 = 16786 - TextUtils.lastIndexOf("", '0');
            char[] chars6 = {};
            Object[] name6 = new Object[1];

            decodeCharArray(seed6, chars6, name6);
            InjectionUtil.setField(MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name6[0]).intern(), secondNumber);

            char key7 = (char) (KeyEvent.keyCodeFromString("") + 45);
            int length7 = (android.os.Process.myPid() >> 22) + 5;
            float maxVolume = AudioTrack.getMaxVolume();
            int offset7 = 222 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] name7 = new Object[1];

            decodeString(key7, length7, offset7, name7);
            InjectionUtil.setField(MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name7[0]).intern(), parcel.readString());

            float maxVolumeAgain = AudioTrack.getMaxVolume();
            char key8 = (char) (1 - (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1));
            int length8 = 19 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int offset8 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 225;
            Object[] name8 = new Object[1];

            decodeString(key8, length8, offset8, name8);
            InjectionUtil.setField(MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name8[0]).intern(), parcel.readString());

            char key9 = (char) (33855 - ExpandableListView.getPackedPositionGroup(0L));
            int length9 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10;
            int offset9 = TextUtils.getOffsetBefore("", 0) + 245;
            Object[] name9 = new Object[1];

            decodeString(key9, length9, offset9, name9);
            InjectionUtil.setField(MonthlyPayStatus.class, monthlyPayStatus,
                    ((String) name9[0]).intern(), parcel.readString());

            // Storing the instance under the key read from the parcel lets later occurrences of
            // that key resolve to this same object.
            identityCollection.put(identity, monthlyPayStatus);
        }

        return monthlyPayStatus;
    }

    /**
     * Fills charTable, saltA and xorKey. The static initializer calls it before CREATOR is built.
     */
    static void initTables()
    {
        charTable =
                new char[]{

                };

        saltA = 3253230030258485632L;


        xorKey = -2157088970226382803L;

    }

    /**
     * Returns count * 3 + 1 characters. The first comes from base + 65, and each later one is the
     * previous value minus the next byte of encodedTable, starting at index start + 5. With count
     * 0 the loop returns on its first pass and reads no table entry. new String(bytes, 0) makes
     * each char the byte's low 8 bits with a zero high byte.
     */
    private static String decodeTableString(short start, byte base, byte count) {
        int position = start + 4;
        int last = count * 3;
        int current = base + 65;
        byte[] table = encodedTable;
        byte[] result = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            // When there is no table, the starting value comes from last - position instead of
            // from base.
            current = -position + last;
        } else {
            index = 0;
        }

        while (true) {
            result[index] = (byte) current;
            position++;
            int nextIndex = index + 1;
            if (index == last) {
                return new String(result, 0);
            }
            byte delta = table[position];
            index = nextIndex;
            current = -delta + current;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so the original Throwable is thrown as it is.
     * The RuntimeException return type exists only so callers can write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
