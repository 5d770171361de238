/*
 * Lets a SessionHeader travel through an Android Parcel, using Parceler's IdentityCollection so
 * that each header is written once and later occurrences are written as a key only. writeToParcel
 * passes the wrapped header to the static write, which writes an identity key and then seven
 * string fields, read by reflection through InjectionUtil. read reverses this: it registers a new
 * SessionHeader, fills the same seven fields in the same order, and returns it. Each field name is
 * produced at run time by decodeInto from a length, a char key and an offset into encodedChars.
 * Static int counters are updated on most calls and are shared by all instances and the CREATOR.
 */
package com.velberen.credittracker.api.model.login;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompatItemCallback;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SessionHeader$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Source table for decodeInto, which reads the slice starting at the offset argument;
     * initTables fills it.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character mixing call in decodeInto, so
     * every decoded string depends on it.
     */
    private static long keySeed;
    /**
     * Read by decodeToString; each byte after the first output byte is the previous byte plus the
     * next entry of this array.
     */
    private static final byte[] encodedBytes = {};
    private static final int keyBase;
    /**
     * Counters updated by decodeInto; each update takes the other counter plus a constant modulo
     * 128, so both stay in 0..127.
     */
    private static int rotationState;
    private static int rotationStep;
    /**
     * Counters updated by the instance methods, write and read, the same way: another counter plus
     * a constant, modulo 128.
     */
    private static int modState;
    private static int parcelState;

    /**
     * Factory that Android uses to rebuild wrappers; createFromParcel goes through
     * readHeaderParcelable, which calls the static read.
     */
    public static final Parcelable.Creator<SessionHeader$$Parcelable> CREATOR;
    /**
     * The wrapped header, stored by the constructor without copying and returned by unwrapHeader
     * and getParcel.
     */
    private SessionHeader sessionHeader$$0;

    static
    {
        keyBase = 220;
        rotationState = 0;
        rotationStep = 1;
        modState = 0;
        parcelState = 1;
        // Must run before any decodeInto call, because it sets encodedChars and keySeed; doing it
        // here ensures this before CREATOR can be used.
        initTables();
        CREATOR = new Parcelable.Creator() {

                // Counters private to the creator, stepped the same way as the outer class's
                // counters.
                private static int creatorIndex = 1;
                private static int creatorModState;

                @Override
                public Object createFromParcel(Parcel parcel) {
                    int zero = 2 % 2;
                    int i = creatorIndex;
                    // (i ^ 43) + ((i & 43) << 1) equals i + 43, because XOR gives the sum without
                    // carries and the shifted AND adds the carries back; for i = 1 that is 42 + 2
                    // = 44.
                    i = (i ^ 43) + ((i & 43) << 1);
                    creatorModState = i % 128;
                    int parity = i % 2;
                    SessionHeader$$Parcelable parcelable = readHeaderParcelable(parcel);
                    i = creatorModState;
                    // (i & 57) + (i | 57) also equals i + 57; for i = 44 that is 40 + 61 = 101.
                    i = (i & 57) + (i | 57);
                    creatorIndex = i % 128;
                    if(i % 2 == 0)
                    {
                        int crash = 74 / 0;
                    }
                    return parcelable;
                }

                @Override
                public Object[] newArray(int i) {
                    int zero = 2 % 2;
                    int k = creatorModState;
                    int j = (k & 99) + (k | 99);
                    creatorIndex = j % 128;
                    k = j % 2;
                    SessionHeader$$Parcelable[] parcelables = newHeaderArray(i);
                    if(k == 0)
                    {
                        int crash = 15 / 0;
                    }
                    return parcelables;
                }

                public SessionHeader$$Parcelable readHeaderParcelable(Parcel parcel)
                {
                    int zero = 2 % 2;
                    // A fresh IdentityCollection per top-level read means identity keys in this
                    // parcel resolve only against headers read from the same parcel.
                    SessionHeader$$Parcelable parcelable = new SessionHeader$$Parcelable(SessionHeader$$Parcelable.read(parcel, new IdentityCollection()));
                    int i = creatorIndex;
                    int j = (i ^ 55) + ((i & 55) << 1);
                    creatorModState = j % 128;
                    int parity = j % 2;
                    return parcelable;
                }

                public SessionHeader$$Parcelable[] newHeaderArray(int i)
                {
                    int j = 2 % 2;
                    int step = creatorIndex;
                    step = (step ^ 125) + ((step & 125) << 1);
                    creatorModState = step % 128;
                    j = step % 2;
                    // Elements start as null, as Parcelable.Creator.newArray expects; the caller
                    // fills them.
                    SessionHeader$$Parcelable[] asessionheader$$parcelable = new SessionHeader$$Parcelable[i];
                    if(j != 0)
                    {
                        ((Object) (null)).hashCode();
                        throw null;
                    }
                    return asessionheader$$parcelable;
                }

            };
        int step = parcelState + 27;
        modState = step % 128;
        int parity = step % 2;
    }

    @Override
    public Object getParcel()
    {
        int i = 2 % 2;
        int j = modState + 87;
        parcelState = j % 128;
        int k = j % 2;
        // ParcelWrapper.getParcel returns the same header as unwrapHeader.
        SessionHeader sessionheader = unwrapHeader();
        j = modState + 13;
        parcelState = j % 128;
        if(j % 2 == 0)
        {
            ((Object) (null)).hashCode();
            throw null;
        }
        return sessionheader;
    }

    public SessionHeader$$Parcelable(SessionHeader sessionheader)
    {
        sessionHeader$$0 = sessionheader;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        int j = 2 % 2;
        // Each top-level write starts a new IdentityCollection, so keys written here are numbered
        // independently of other parcels.
        write(sessionHeader$$0, parcel, i, new IdentityCollection());
        int step = modState + 71;
        parcelState = step % 128;
        if(step % 2 == 0)
        {
            int crash = 75 / 0;
        }
    }

    public static void write(SessionHeader sessionheader, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int zero = 2 % 2;
        // getKey returns -1 for a header not yet written; otherwise only its key is written, which
        // read turns back into the same instance.
        int identity = identitycollection.getKey(sessionheader);
        if(identity != -1)
        {
            int step = modState + 61;
            parcelState = step % 128;
            int parity = step % 2;
            parcel.writeInt(identity);
            step = modState + 57;
            parcelState = step % 128;
            parity = step % 2;
            return;
        }
        // The newly assigned key is written before the fields, so read knows the key before it
        // starts filling the object.
        parcel.writeInt(identitycollection.put(sessionheader));
        int length;
        char key;
        int offset;
        Object[] out;

        // Each block computes length, key and offset from platform calls combined with constants,
        // decodes a field name with them and writes that field; the seven blocks must stay in the
        // same order as the seven in read.
        length = Gravity.getAbsoluteGravity(0, 0) + 11;
        key = (char) Color.alpha(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        offset = 170 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        out = new Object[1];
        decodeInto(length, key, offset, out);
        // getField reads the named field of SessionHeader by reflection. The value is cast to
        // String and written with writeString, which also accepts null.
        parcel.writeString((String) InjectionUtil.getField(Object.class, SessionHeader.class, sessionheader,
                ((String) out[0]).intern()));

        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 13;
        key = (char) ExpandableListView.getPackedPositionGroup(0L);
        offset = 180 - TextUtils.getOffsetAfter("", 0);
        out = new Object[1];
        decodeInto(length, key, offset, out);
        // Second field. A different length, key and offset select a different slice of
        // encodedChars, so each block names its own field.
        parcel.writeString((String) InjectionUtil.getField(Object.class, SessionHeader.class, sessionheader,
                ((String) out[0]).intern()));

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        length = 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        key = (char) TextUtils.getTrimmedLength("");
        offset = TextUtils.getCapsMode("", 0, 0) + 193;
        out = new Object[1];
        decodeInto(length, key, offset, out);
        parcel.writeString((String) InjectionUtil.getField(Object.class, SessionHeader.class, sessionheader,
                ((String) out[0]).intern()));

        float scrollFriction = ViewConfiguration.getScrollFriction();
        length = 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        key = (char) (33258 - View.resolveSize(0, 0));
        offset = ExpandableListView.getPackedPositionChild(0L) + 200;
        out = new Object[1];
        decodeInto(length, key, offset, out);
        // Fourth field. Here the key has a large constant part instead of coming only from a
        // platform call, unlike the first three blocks.
        parcel.writeString((String) InjectionUtil.getField(Object.class, SessionHeader.class, sessionheader,
                ((String) out[0]).intern()));

        length = 13 - (ViewConfiguration.getScrollBarSize() >> 8);
        key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 49571);
        offset = 207 - ExpandableListView.getPackedPositionType(0L);
        out = new Object[1];
        decodeInto(length, key, offset, out);
        parcel.writeString((String) InjectionUtil.getField(Object.class, SessionHeader.class, sessionheader,
                ((String) out[0]).intern()));

        length = View.resolveSize(0, 0) + 11;
        key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        offset = 220 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        out = new Object[1];
        decodeInto(length, key, offset, out);
        parcel.writeString((String) InjectionUtil.getField(Object.class, SessionHeader.class, sessionheader,
                ((String) out[0]).intern()));

        float complexToFloat = TypedValue.complexToFloat(0);
        length = 15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 12742);
        offset = TextUtils.indexOf("", '0', 0, 0) + 232;
        out = new Object[1];
        decodeInto(length, key, offset, out);
        // Seventh and last field; read consumes its string last, so adding a field means adding a
        // block at matching positions in both methods.
        parcel.writeString((String) InjectionUtil.getField(Object.class, SessionHeader.class, sessionheader,
                ((String) out[0]).intern()));

        int step = modState + 27;
        parcelState = step % 128;
        if(step % 2 == 0)
            throw null;
    }

    /**
     * Returns the wrapped header itself, not a copy; changes to it are visible through this
     * wrapper.
     */
    public SessionHeader unwrapHeader()
    {
        int i = 2 % 2;
        int j = modState + 79;
        int state = parcelState = j % 128;
        i = j % 2;
        SessionHeader sessionheader = sessionHeader$$0;
        j = state + 83;
        modState = j % 128;
        i = j % 2;
        return sessionheader;
    }

    /**
     * Reads one identity key and chooses one of three cases: new key, already built key, or a key
     * that is only reserved.
     */
    public static SessionHeader read(Parcel parcel, IdentityCollection identitycollection)
    {
        int i = 2 % 2;
        int j = modState + 37;
        parcelState = j % 128;
        int parity = j % 2;
        int identity = parcel.readInt();
        // Key not seen yet: build a new header, register it, then fill it from the following
        // strings.
        if(!identitycollection.containsKey(identity))
        {
            // The new header is put under a freshly reserved key before its fields are read, and
            // is put under the key from the parcel once all fields are set.
            int reservation = identitycollection.reserve();
            SessionHeader sessionheader = new SessionHeader();
            identitycollection.put(reservation, sessionheader);
            int length;
            char key;
            int offset;
            Object[] out;

            length = 10 - ExpandableListView.getPackedPositionChild(0L);
            key = (char) (android.os.Process.myPid() >> 22);
            offset = Gravity.getAbsoluteGravity(0, 0) + 169;
            out = new Object[1];
            decodeInto(length, key, offset, out);
            // setField stores the next parcel string into the decoded field name. The strings come
            // out in the order write put them in, so the two sequences must match.
            InjectionUtil.setField(SessionHeader.class, sessionheader, ((String) out[0]).intern(), parcel.readString());

            length = TextUtils.indexOf("", '0', 0) + 14;
            key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 180;
            out = new Object[1];
            decodeInto(length, key, offset, out);
            InjectionUtil.setField(SessionHeader.class, sessionheader, ((String) out[0]).intern(), parcel.readString());

            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5;
            key = (char) KeyEvent.normalizeMetaState(0);
            offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 193;
            out = new Object[1];
            decodeInto(length, key, offset, out);
            InjectionUtil.setField(SessionHeader.class, sessionheader, ((String) out[0]).intern(), parcel.readString());

            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7;
            float complexToFloat = TypedValue.complexToFloat(0);
            key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 33258);
            offset = (ViewConfiguration.getTouchSlop() >> 8) + 199;
            out = new Object[1];
            decodeInto(length, key, offset, out);
            InjectionUtil.setField(SessionHeader.class, sessionheader, ((String) out[0]).intern(), parcel.readString());

            length = ExpandableListView.getPackedPositionGroup(0L) + 13;
            long uptimeMillis = SystemClock.uptimeMillis();
            key = (char) (49572 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            offset = 207 - View.resolveSizeAndState(0, 0, 0);
            out = new Object[1];
            decodeInto(length, key, offset, out);
            InjectionUtil.setField(SessionHeader.class, sessionheader, ((String) out[0]).intern(), parcel.readString());

            length = 11 - KeyEvent.keyCodeFromString("");
            key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            offset = TextUtils.lastIndexOf("", '0', 0, 0) + 221;
            out = new Object[1];
            decodeInto(length, key, offset, out);
            InjectionUtil.setField(SessionHeader.class, sessionheader, ((String) out[0]).intern(), parcel.readString());

            length = 15 - View.getDefaultSize(0, 0);
            key = (char) (12740 - TextUtils.indexOf("", '0'));
            offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 231;
            out = new Object[1];
            decodeInto(length, key, offset, out);
            InjectionUtil.setField(SessionHeader.class, sessionheader, ((String) out[0]).intern(), parcel.readString());

            // From now on, any later reference with this key returns this same instance through
            // the branch below.
            identitycollection.put(identity, sessionheader);
            return sessionheader;
        }
        // Key known and fully registered: return the existing instance, so shared references
        // written once come back as one object.
        if(!identitycollection.isReserved(identity))
        {
            SessionHeader sessionheader1 = (SessionHeader) identitycollection.get(identity);
            j = modState + 87;
            parcelState = j % 128;
            if(j % 2 == 0)
                throw null;
            return sessionheader1;
        }
        // Key present but still only reserved: the header is not finished, so this throws
        // ParcelerRuntimeException with a message decoded the same way as the field names.
        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 169;
        char key = (char) (43715 - ExpandableListView.getPackedPositionGroup(0L));
        int offset = Gravity.getAbsoluteGravity(0, 0);
        Object[] out = new Object[1];
        decodeInto(length, key, offset, out);
        String message = ((String) out[0]).intern();
        throw new ParcelerRuntimeException(message);
    }

    /**
     * Decodes a string in two passes and stores it in out[0]. The first pass maps each
     * encodedChars[offset + i], for i below length, to a long through one reflected call, then
     * mixes it with i, keySeed and key through a second call. The second pass narrows each long to
     * a char. The loop index lives in cursor.a and is changed only by a reflected call that takes
     * the cursor twice. Any Throwable from these steps ends the loop and is rethrown unchecked.
     */
    private static void decodeInto(int length, char key, int offset, Object[] out)
    {
        try
        {
            int zero = 2 % 2;
            // Holds the loop index for both passes; it is set to 0 before each pass.
            ICustomTabsService cursor = new ICustomTabsService();
            long[] decoded = new long[length];
            cursor.a = 0;
            int step = rotationStep + 69;
            rotationState = step % 128;
            int parity = step % 2;
            Throwable failure;
            while(true)
            {
                if(cursor.a >= length)
                {
                    char[] chars = new char[length];
                    cursor.a = 0;
                    while(true)
                    {
                        if(cursor.a >= length)
                        {
                            String result = new String(chars);
                            int resultStep = rotationStep + 79;
                            rotationState = resultStep % 128;
                            if(resultStep % 2 != 0)
                            {
                                int crash = 43 / 0;
                                out[0] = result;
                                return;
                            }
                            out[0] = result;
                            return;
                        }
                        int charStep = rotationState + 15;
                        rotationStep = charStep % 128;
                        if(charStep % 2 == 0)
                        {
                            chars[cursor.a] = (char) (int) decoded[cursor.a];
                            try
                            {
                                Object[] args = {cursor, cursor};
                                // Each reflected method is looked up by a number, and the second
                                // call is made only when the first returns null.
                                Object advance = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-884541510);
                                if(advance == null)
                                {
                                    advance = MediaBrowserCompatItemCallback.a(26
                                            - (ViewConfiguration.getScrollBarSize() >> 8),
                                            (char) (android.os.Process.myPid() >> 22),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 2175, 1589872975, false, "",
                                            new Class[] {Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, args);
                            }
                            catch(Throwable thrown)
                            {
                                failure = thrown;
                                break;
                            }
                            int crash = 1 / 0;
                            continue;
                        }
                        // Narrowing keeps only the low 16 bits of the mixed long, so each output
                        // char is that long modulo 65536.
                        chars[cursor.a] = (char) (int) decoded[cursor.a];
                        try
                        {
                            Object[] args = {cursor, cursor};
                            Object advance = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-884541510);
                            if(advance == null)
                            {
                                advance = MediaBrowserCompatItemCallback.a(TextUtils.indexOf("", '0', 0) + 27,
                                        (char) (android.os.Process.myTid() >> 22),
                                        TextUtils.getCapsMode("", 0, 0) + 2175, 1589872975, false, "",
                                        new Class[] {Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, args);
                        }
                        catch(Throwable thrown)
                        {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int index = cursor.a;
                // offset + index must lie inside encodedChars; otherwise the
                // ArrayIndexOutOfBoundsException is caught below and rethrown.
                char encoded = encodedChars[offset + index];
                long value;
                try
                {
                    Object[] args = {(int) encoded};
                    Object transform = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(1596767048);
                    if(transform == null)
                    {
                        transform = MediaBrowserCompatItemCallback.a(40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) (59335 - (ViewConfiguration.getTapTimeout() >> 16)),
                                ExpandableListView.getPackedPositionGroup(0L) + 52, -894843459, false, "",
                                new Class[] {int.class});
                    }
                    // Method.invoke boxes the result, so it is unboxed from Long here.
                    value = (Long) ((Method) transform).invoke(null, args);
                }
                catch(Throwable thrown)
                {
                    failure = thrown;
                    break;
                }
                long position = index;
                long seed = keySeed;
                long mixed;
                try
                {
                    // The arguments are filled in reverse, but their order is value, position,
                    // keySeed, key, matching the parameter types long, long, long, int passed
                    // below.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = value;
                    Object mixer = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-547069756);
                    if(mixer == null)
                    {
                        int mixerLength = 34 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        char mixerKey = (char) (10886 - KeyEvent.normalizeMetaState(0));
                        int mixerOffset = 1665 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        byte base = (byte) 0;
                        byte start = (byte) base;
                        // decodeToString(0, 0, -1) gives value 99, length 1 and index 3; it stores
                        // one byte and returns before reading encodedBytes.
                        mixer = MediaBrowserCompatItemCallback.a(mixerLength, mixerKey, mixerOffset, 1256267313, false,
                                decodeToString(base, start, (byte) (start - 1)),
                                new Class[] {long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) mixer).invoke(null, args);
                }
                catch(Throwable thrown)
                {
                    failure = thrown;
                    break;
                }
                // Stored by position, so the second pass can read the values back in the same
                // order.
                decoded[index] = mixed;
                try
                {
                    Object[] args = {cursor, cursor};
                    Object advance = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-884541510);
                    if(advance == null)
                    {
                        advance = MediaBrowserCompatItemCallback.a(25 - ExpandableListView.getPackedPositionChild(0L),
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8), View.resolveSize(0, 0) + 2175,
                                1589872975, false, "", new Class[] {Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, args);
                    continue;
                }
                catch(Throwable thrown)
                {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so the cause is thrown when there is one.
            Throwable cause = failure.getCause();
            if(cause != null)
                throw cause;
            throw failure;
        }
        catch(Throwable undeclared)
        {
            // Passes any Throwable, checked or not, out of this void method without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the tables read by decodeInto; the static initializer calls it before CREATOR is
     * assigned.
     */
    static void initTables()
    {
        encodedChars = new char[] {};
        keySeed = -5443895509534856437L;
    }

    /**
     * Returns 0 because the parcel holds only an int and strings, with no file descriptors.
     */
    @Override
    public int describeContents()
    {
        int i = 2 % 2;
        int j = modState + 99;
        int state = parcelState = j % 128;
        i = j % 2;
        j = state + 77;
        modState = j % 128;
        i = j % 2;
        return 0;
    }

    private static String decodeToString(int i, short s, short s1)
    {
        // Builds length = 2s + 1 bytes. The first byte is 2i + 99; each later byte adds
        // encodedBytes starting at index s1 + 5.
        int value = i * 2 + 99;
        byte[] source = encodedBytes;
        int length = s * 2 + 1;
        int index = s1 + 4;
        byte[] result = new byte[length];
        int position;
        if(source == null)
        {
            // With no source array, the start value becomes length + index; the loop would still
            // index source, so this branch only fits length 1.
            value = length + index;
            position = 0;
        } else
        {
            position = 0;
        }
        while(true)
        {
            result[position] = (byte) value;
            // new String(bytes, 0) uses high byte 0, so each char equals the unsigned value of its
            // byte.
            if(++position == length)
                return new String(result, 0);
            index++;
            value += source[index];
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
