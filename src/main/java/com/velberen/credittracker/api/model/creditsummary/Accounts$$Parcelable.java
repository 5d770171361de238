/*
 * Copies an Accounts object into an Android Parcel and rebuilds it from one. It does this through
 * static write and read methods that handle five AccountType list fields in a fixed order. Each
 * list field is reached by reflection through InjectionUtil, under a name string that decodeInt
 * builds from encodedChars. A shared IdentityCollection makes an object seen twice in one parcel
 * be written once and read back as the same instance. The static initializer must run decode()
 * before any name lookup, and read must consume values in exactly the order write produced them.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o.MediaBrowserCompat;
import o.IntBox;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Accounts instance so it can travel as a Parcelable; CREATOR and writeToParcel hand the
 * real work to the static read and write methods.
 */
public class Accounts$$Parcelable
    implements Parcelable, ParcelWrapper<Accounts>
{

    /**
     * Holds the source characters that decodeInt slices by offset and length; decode() fills it in
     * the static initializer.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third long argument to the per-character transform inside decodeInt, so every
     * name built here depends on it.
     */
    private static long decodeKey;
    /**
     * Supplies the per-byte increments that decodeString adds, starting at index start * 3 + 4.
     */
    private static final byte[] decodeTable = {
    };
    private static final int decodeSeed;
    private static int decodeCount;
    private static int initCount;
    /**
     * Counter shared by the instance methods, write and read; each update stores a sum reduced mod
     * 128, and s is updated the same way.
     */
    private static int FactoryConstants;
    private static int s;
    /**
     * Entry point Android uses to rebuild the wrapper from a Parcel or to size arrays of it.
     */
    public static final Parcelable.Creator<Accounts$$Parcelable> CREATOR;
    /**
     * The wrapped object; it is returned by getParcel and serialized by writeToParcel.
     */
    private Accounts accounts;

    static {
        decodeSeed = 111;
        decodeCount = 0;
        initCount = 1;
        FactoryConstants = 0;
        s = 1;
        // Must come before CREATOR is built and before any read or write, because decodeInt
        // indexes encodedChars and uses decodeKey.
        decode();
        CREATOR = new Parcelable.Creator<Accounts$$Parcelable>() {
            private static int stepCount = 1;
            private static int stepSeed;

            @Override
            public Accounts$$Parcelable createFromParcel(Parcel parcel) {
                int zero = 2 % 2;
                int seed = stepSeed;
                int step = (seed & ~0x33 | ~seed & 0x33) - ~((seed & 0x33) << 1) - 1;
                stepCount = step % 128;
                Accounts$$Parcelable parcelable = new Accounts$$Parcelable(Accounts$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int current = stepCount;
                int low = current & 0x53;
                int high = -(-(current | 0x53));
                int innerStep = (low & high) + (high | low);
                stepSeed = innerStep % 128;
                int innerParity = innerStep % 2;
                if (step % 2 == 0) {
                    throw null;
                }
                int nextStep = stepCount + 81;
                stepSeed = nextStep % 128;
                int parity = nextStep % 2;
                return parcelable;
            }

            @Override
            public Accounts$$Parcelable[] newArray(int size) {
                int zero = 2 % 2;
                int current = stepCount;
                int low = current & 0xf;
                int step = low + (current ^ 0xf | low);
                stepSeed = step % 128;
                int parity = step % 2;
                int innerCurrent = stepCount;
                int innerStep = ((innerCurrent | 0x45) << 1) - (innerCurrent ^ 0x45);
                stepSeed = innerStep % 128;
                int innerParity = innerStep % 2;
                Accounts$$Parcelable[] parcelables = new Accounts$$Parcelable[size];
                if (innerParity != 0) {
                    throw null;
                }
                int lastCurrent = stepCount;
                int lastStep = ((lastCurrent | 0x54) << 1) - (lastCurrent ^ 0x54) - 1;
                stepSeed = lastStep % 128;
                int lastParity = lastStep % 2;
                return parcelables;
            }
        };
        int step = s + 37;
        FactoryConstants = step % 128;
        int parity = step % 2;
    }

    /**
     * Keeps the reference as given; writeToParcel later serializes whatever the object holds at
     * that time.
     */
    public Accounts$$Parcelable(Accounts accounts) {
        this.accounts = accounts;
    }

    @Override
    public Accounts getParcel() {
        int zero = 2 % 2;
        int step = s + 99;
        FactoryConstants = step % 128;
        int parity = step % 2;
        int innerStep = FactoryConstants + 13;
        int next = s = innerStep % 128;
        int innerParity = innerStep % 2;
        Accounts parcel = accounts;
        int checkStep = next + 25;
        FactoryConstants = checkStep % 128;
        if (checkStep % 2 != 0) {
            throw null;
        }
        int lastStep = s + 93;
        FactoryConstants = lastStep % 128;
        int lastParity = lastStep % 2;
        return parcel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int zero = 2 % 2;
        write(accounts, parcel, flags, new IdentityCollection());
        int step = s + 49;
        FactoryConstants = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Writes an identity int and then five list fields. Each list is written as -1 when null, or
     * as its size followed by each element through AccountType$$Parcelable.write. read expects
     * this exact layout, so reordering blocks here without matching changes there corrupts every
     * later value.
     */
    public static void write(Accounts accounts, Parcel parcel, int flags, IdentityCollection identityMap) {
        int zero = 2 % 2;
        int step = FactoryConstants + 33;
        s = step % 128;
        int parity = step % 2;
        // A value other than -1 means this object was already written into this parcel, so only
        // its number is emitted and none of its fields are repeated.
        int identity = identityMap.getKey(accounts);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // Stores the object before writing its lists; a nested reference back to this same
        // Accounts then finds it and writes only its number.
        parcel.writeInt(identityMap.put(accounts));
        new InjectionUtil.GenericType<>();
        char firstSeed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 2762);
        int firstLength = 5 - TextUtils.getOffsetAfter("", 0);
        int firstOffset = TextUtils.getOffsetBefore("", 0) + 169;
        Object[] firstKey = new Object[1];
        // Builds the field name into firstKey[0] from five characters of encodedChars starting at
        // offset 169. TextUtils.getOffsetAfter("", 0) is 0 here, so the length is 5.
        decodeInt(firstSeed, firstLength, firstOffset, firstKey);
        // Reads the field reflectively; a null list takes the -1 branch, and any non-null list
        // takes the size-and-elements branch below.
        if (InjectionUtil.getField(Object.class, Accounts.class, accounts, ((String) firstKey[0]).intern()) == null) {
            int firstStep = s + 51;
            FactoryConstants = firstStep % 128;
            if (firstStep % 2 != 0) {
                parcel.writeInt(-1);
                int divided = 55 / 0;
            } else {
                parcel.writeInt(-1);
            }
        } else {
            new InjectionUtil.GenericType<>();
            // Color.blue(0) and Color.alpha(0) are 0, so this lookup uses length 5 and offset 169
            // to select the same five characters as the null check.
            char sizeSeed = (char) (Color.blue(0) + 2761);
            int sizeLength = Color.alpha(0) + 5;
            int sizeOffset = TextUtils.getOffsetAfter("", 0) + 169;
            Object[] sizeKey = new Object[1];
            decodeInt(sizeSeed, sizeLength, sizeOffset, sizeKey);
            // The size goes out before the elements so read can presize its ArrayList and know how
            // many AccountType records follow.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, Accounts.class, accounts,
                    ((String) sizeKey[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            char loopSeed = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 2761);
            int loopLength = 5 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int loopOffset = 170 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] loopKey = new Object[1];
            decodeInt(loopSeed, loopLength, loopOffset, loopKey);
            // Each element goes through the shared identityMap, so an AccountType that appears in
            // more than one list is written in full once and by number afterwards.
            for (AccountType type : (List<AccountType>) (List) InjectionUtil.getField(Object.class, Accounts.class,
                    accounts, ((String) loopKey[0]).intern())) {
                AccountType$$Parcelable.write(type, parcel, flags, identityMap);
            }
        }
        new InjectionUtil.GenericType<>();
        char secondSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        // Second list field; ExpandableListView.getPackedPositionChild(0L) is -1 for a group
        // position, so the length is 11.
        int secondLength = ExpandableListView.getPackedPositionChild(0L) + 12;
        float maxVolume = AudioTrack.getMaxVolume();
        int secondOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 173;
        Object[] secondKey = new Object[1];
        decodeInt(secondSeed, secondLength, secondOffset, secondKey);
        if (InjectionUtil.getField(Object.class, Accounts.class, accounts, ((String) secondKey[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            char sizeSeed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            int sizeLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11;
            float currentMaxVolume = AudioTrack.getMaxVolume();
            int sizeOffset = (currentMaxVolume > 0.0F ? 1 : currentMaxVolume == 0.0F ? 0 : -1) + 173;
            Object[] sizeKey = new Object[1];
            decodeInt(sizeSeed, sizeLength, sizeOffset, sizeKey);
            // Writes the second list's size, which read takes as secondSize before reading that
            // many AccountType entries.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, Accounts.class, accounts,
                    ((String) sizeKey[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            char loopSeed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            int loopLength = 11 - TextUtils.indexOf("", "");
            int loopOffset = 174 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] loopKey = new Object[1];
            decodeInt(loopSeed, loopLength, loopOffset, loopKey);
            for (AccountType type : (List<AccountType>) (List) InjectionUtil.getField(Object.class, Accounts.class,
                    accounts, ((String) loopKey[0]).intern())) {
                AccountType$$Parcelable.write(type, parcel, flags, identityMap);
            }
        }
        new InjectionUtil.GenericType<>();
        // Third list field; Color.red(0) is 0, and the name spans nine characters near offset 185,
        // matching the key read uses at this step.
        char thirdSeed = (char) Color.red(0);
        int thirdLength = 9 - (android.os.Process.myTid() >> 22);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int thirdOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 185;
        Object[] thirdKey = new Object[1];
        decodeInt(thirdSeed, thirdLength, thirdOffset, thirdKey);
        if (InjectionUtil.getField(Object.class, Accounts.class, accounts, ((String) thirdKey[0]).intern()) == null) {
            int thirdStep = FactoryConstants + 11;
            s = thirdStep % 128;
            if (thirdStep % 2 == 0) {
                parcel.writeInt(-1);
                throw null;
            }
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            char sizeSeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            int sizeLength = 9 - Color.green(0);
            int sizeOffset = Color.blue(0) + 185;
            Object[] sizeKey = new Object[1];
            decodeInt(sizeSeed, sizeLength, sizeOffset, sizeKey);
            // Writes the third list's size, which becomes thirdSize in read.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, Accounts.class, accounts,
                    ((String) sizeKey[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            char loopSeed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            int loopLength = 9 - TextUtils.indexOf("", "", 0);
            float minVolume = AudioTrack.getMinVolume();
            int loopOffset = 185 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] loopKey = new Object[1];
            decodeInt(loopSeed, loopLength, loopOffset, loopKey);
            for (AccountType type : (List<AccountType>) (List) InjectionUtil.getField(Object.class, Accounts.class,
                    accounts, ((String) loopKey[0]).intern())) {
                AccountType$$Parcelable.write(type, parcel, flags, identityMap);
            }
        }
        new InjectionUtil.GenericType<>();
        float minVolume = AudioTrack.getMinVolume();
        // Fourth list field; its seed sits near 64670, unlike the seeds of the other four fields.
        char fourthSeed = (char) (64670 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        int fourthLength = 13 - KeyEvent.getDeadChar(0, 0);
        int fourthOffset = android.os.Process.getGidForName("") + 195;
        Object[] fourthKey = new Object[1];
        decodeInt(fourthSeed, fourthLength, fourthOffset, fourthKey);
        if (InjectionUtil.getField(Object.class, Accounts.class, accounts, ((String) fourthKey[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            float currentFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char sizeSeed = (char) (64670 - (currentFraction > 0.0F ? 1 : currentFraction == 0.0F ? 0 : -1));
            int sizeLength = 12 - TextUtils.indexOf("", '0');
            long uptimeMillis = SystemClock.uptimeMillis();
            int sizeOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 193;
            Object[] sizeKey = new Object[1];
            decodeInt(sizeSeed, sizeLength, sizeOffset, sizeKey);
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, Accounts.class, accounts,
                    ((String) sizeKey[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            char loopSeed = (char) (64670 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            int loopLength = 13 - (ViewConfiguration.getTapTimeout() >> 16);
            int loopOffset = (ViewConfiguration.getTapTimeout() >> 16) + 194;
            Object[] loopKey = new Object[1];
            decodeInt(loopSeed, loopLength, loopOffset, loopKey);
            // Walks the fourth list with an explicit iterator; the bytes produced are the same as
            // for the for-each loops used for the other fields.
            Iterator iterator = ((List) InjectionUtil.getField(Object.class, Accounts.class, accounts,
                    ((String) loopKey[0]).intern())).iterator();
            int loopStep = s + 33;
            FactoryConstants = loopStep % 128;
            int loopParity = loopStep % 2;
            while (iterator.hasNext()) {
                AccountType$$Parcelable.write((AccountType) iterator.next(), parcel, flags, identityMap);
            }
        }
        new InjectionUtil.GenericType<>();
        char fifthSeed = (char) ExpandableListView.getPackedPositionGroup(0L);
        int fifthLength = 15 - TextUtils.indexOf("", "");
        int fifthOffset = Color.blue(0) + 207;
        Object[] fifthKey = new Object[1];
        decodeInt(fifthSeed, fifthLength, fifthOffset, fifthKey);
        // Fifth and last field; when it is null the method returns right after writing -1, since
        // no fields follow.
        if (InjectionUtil.getField(Object.class, Accounts.class, accounts, ((String) fifthKey[0]).intern()) == null) {
            parcel.writeInt(-1);
            return;
        }
        new InjectionUtil.GenericType<>();
        char sizeSeed = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int sizeLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 14;
        int sizeOffset = 207 - KeyEvent.keyCodeFromString("");
        Object[] sizeKey = new Object[1];
        decodeInt(sizeSeed, sizeLength, sizeOffset, sizeKey);
        // Writes the fifth list's size, which read takes as fifthSize.
        parcel.writeInt(((List) InjectionUtil.getField(Object.class, Accounts.class, accounts, ((String) sizeKey[0]).intern()))
                .size());
        new InjectionUtil.GenericType<>();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char loopSeed = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int loopLength = 14 - TextUtils.lastIndexOf("", '0');
        int loopOffset = 207 - TextUtils.getCapsMode("", 0, 0);
        Object[] loopKey = new Object[1];
        decodeInt(loopSeed, loopLength, loopOffset, loopKey);
        // Elements are written in the list's iteration order, which read keeps by appending to a
        // new ArrayList.
        for (AccountType type : (List<AccountType>) (List) InjectionUtil.getField(Object.class, Accounts.class, accounts,
                ((String) loopKey[0]).intern())) {
            AccountType$$Parcelable.write(type, parcel, flags, identityMap);
        }
    }

    // Decodes length characters of encodedChars starting at offset into result[0]
    private static void decodeInt(char seed, int length, int offset, Object[] result) {
        // Every failure in building the string, including exceptions from reflective calls, is
        // funnelled to rethrow at the end.
        try {
            int zero = 2 % 2;
            // One mutable index is shared by both loops and by the reflective step that advances
            // it, so the loops never increment it themselves.
            IntBox index = new IntBox();
            // Keeps the transformed value for each position as a long until the second pass
            // narrows it to a char.
            long[] decoded = new long[length];
            index.value = 0;
            while (index.value < length) {
                int step = decodeCount + 63;
                initCount = step % 128;
                int parity = step % 2;
                int position = index.value;
                // Requires offset + length to be no greater than encodedChars.length, or this
                // index goes out of range.
                char encoded = encodedChars[offset + position];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    // Looks up a Method by an int key; a null result makes the code build it
                    // through the longer CoroutineDebuggingKt overload, which takes a length,
                    // offset, seed, name string and parameter types.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        int nameLength = 30 - TextUtils.getCapsMode("", 0, 0);
                        int nameOffset = KeyEvent.normalizeMetaState(0) + 771;
                        char nameSeed = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 38418);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameSeed, -1012313643, false,
                                decodeString(first, second, (byte) (second - 1)), new Class[]{int.class});
                    }
                    // The call is static, since the receiver is null, and its Long result is
                    // unboxed into mapped.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective failures come wrapped; the underlying cause is rethrown when
                    // present so callers see the original exception type.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long positionValue = position;
                long key = decodeKey;
                long transformed;
                try {
                    // The argument order is fixed by the looked-up method's signature (long, long,
                    // long, int): mapped value, position, decodeKey, seed.
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = key;
                    args[1] = positionValue;
                    args[0] = mapped;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int nameLength = 33 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        int nameOffset = 191 - TextUtils.lastIndexOf("", '0', 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        // The fallback lookup declares the same four parameter types as the
                        // argument array built above.
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 65159), 1658801404, false,
                                "", new Class[]{long.class, long.class, long.class, int.class});
                    }
                    transformed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stores the result at the current position before the index advances.
                decoded[position] = transformed;
                // the looked-up method advances index.value
                try {
                    Object[] args = {index, index};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int nameLength = Color.rgb(0, 0, 0) + 16777233;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int nameOffset = 2183 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char nameSeed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 32848);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameSeed, 1853807807, false,
                                decodeString(first, second, (byte) second), new Class[]{Object.class, Object.class});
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
            // The second pass reuses the same index object; it is reset to 0 and advanced again by
            // the same reflective step.
            char[] chars = new char[length];
            index.value = 0;
            while (index.value < length) {
                // Narrowing to char keeps only the low 16 bits of each transformed long.
                chars[index.value] = (char) (int) decoded[index.value];
                try {
                    Object[] args = {index, index};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int nameLength = -16777199 - Color.rgb(0, 0, 0);
                        int nameOffset = View.resolveSizeAndState(0, 0, 0) + 2183;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char nameSeed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 32848);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameSeed, 1853807807, false,
                                decodeString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = decodeCount + 39;
                initCount = step % 128;
                int parity = step % 2;
            }
            // The caller reads the result from result[0] and interns it before using it as a
            // reflective field name.
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables escape this method without a throws clause, and the
            // throw keyword here satisfies the compiler's flow checks.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads an identity int, then either returns an already-built Accounts or builds a new one.
     * Building fills five list fields in the same order write produced them. Nested AccountType
     * reads share identityMap so repeated references become the same object.
     */
    public static Accounts read(Parcel parcel, IdentityCollection identityMap) {
        int zero = 2 % 2;
        int identity = parcel.readInt();
        // Known means this identity was registered earlier in the same parcel, either as a
        // finished object or as a reserved slot.
        boolean known = identityMap.containsKey(identity);
        AbstractCollection fifthList = null;
        if (known) {
            int step = FactoryConstants + 25;
            s = step % 128;
            if (step % 2 == 0) {
                identityMap.isReserved(identity);
                ((Object) null).hashCode();
                throw null;
            }
            // A finished entry is returned as is; for example, if identity 3 was read once
            // already, a second 3 returns that instance without reading any more of the parcel.
            if (!identityMap.isReserved(identity)) {
                int returnStep = FactoryConstants + 119;
                s = returnStep % 128;
                int returnParity = returnStep % 2;
                return (Accounts) identityMap.get(identity);
            }
            // The identity is known but only reserved, so no object is available for it; read
            // throws ParcelerRuntimeException with a message built by decodeInt.
            char messageSeed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int messageLength = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 169;
            int messageOffset = ViewConfiguration.getScrollBarSize() >> 8;
            Object[] message = new Object[1];
            decodeInt(messageSeed, messageLength, messageOffset, message);
            String text = ((String) message[0]).intern();
            throw new ParcelerRuntimeException(text);
        }
        // Reserves a slot and puts the new empty Accounts into it before reading nested values, so
        // the instance is registered while its lists are still being read.
        int reservation = identityMap.reserve();
        Accounts accounts = new Accounts();
        identityMap.put(reservation, accounts);
        // A negative size, which write produces as -1 for a null list, restores the field as null;
        // zero gives an empty list.
        int firstSize = parcel.readInt();
        AbstractCollection firstList;
        if (firstSize < 0) {
            int step = s + 83;
            FactoryConstants = step % 128;
            int parity = step % 2;
            firstList = null;
        } else {
            // Presizes the list from the count; elements are appended in parcel order, matching
            // write's iteration order.
            firstList = new ArrayList<>(firstSize);
            int position = 0;
            while (position < firstSize) {
                int step = s + 21;
                FactoryConstants = step % 128;
                int parity = step % 2;
                firstList.add(AccountType$$Parcelable.read(parcel, identityMap));
                position++;
                int afterStep = s + 75;
                FactoryConstants = afterStep % 128;
                int afterParity = afterStep % 2;
            }
        }
        // indexOf("", '0', 0, 0) is -1, so the seed is 2761, and with Color.argb(0,0,0,0) equal to
        // 0 the key is length 5 at offset 169. These are the same as write's first field, so the
        // value lands in the field it came from.
        char firstSeed = (char) (2760 - TextUtils.indexOf("", '0', 0, 0));
        int firstLength = 5 - TextUtils.getOffsetBefore("", 0);
        int firstOffset = Color.argb(0, 0, 0, 0) + 169;
        Object[] firstKey = new Object[1];
        decodeInt(firstSeed, firstLength, firstOffset, firstKey);
        // Sets the field reflectively even when the list is null, overwriting whatever the
        // Accounts constructor put there.
        InjectionUtil.setField(Accounts.class, accounts, ((String) firstKey[0]).intern(), firstList);
        // Each size read here pairs with the matching size written by write; the five fields must
        // stay in the same order in both methods.
        int secondSize = parcel.readInt();
        AbstractCollection secondList;
        if (secondSize < 0) {
            secondList = null;
        } else {
            secondList = new ArrayList<>(secondSize);
            for (int position = 0; position < secondSize; position++) {
                secondList.add(AccountType$$Parcelable.read(parcel, identityMap));
            }
        }
        // Second field name: PointF.length(0,0) is 0, so the length is 11;
        // getPackedPositionChild(0L) is -1, so the offset is 174, matching write.
        char secondSeed = (char) (android.os.Process.myPid() >> 22);
        float pointLength = PointF.length(0.0F, 0.0F);
        int secondLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11;
        int secondOffset = ExpandableListView.getPackedPositionChild(0L) + 175;
        Object[] secondKey = new Object[1];
        decodeInt(secondSeed, secondLength, secondOffset, secondKey);
        InjectionUtil.setField(Accounts.class, accounts, ((String) secondKey[0]).intern(), secondList);
        // Third list; handled like the first, with null for a negative count.
        int thirdSize = parcel.readInt();
        AbstractCollection thirdList;
        if (thirdSize < 0) {
            int step = s + 15;
            FactoryConstants = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            thirdList = null;
        } else {
            thirdList = new ArrayList<>(thirdSize);
            for (int position = 0; position < thirdSize; position++) {
                thirdList.add(AccountType$$Parcelable.read(parcel, identityMap));
            }
        }
        char thirdSeed = (char) (KeyEvent.getMaxKeyCode() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        int thirdLength = 9 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        // ImageFormat.getBitsPerPixel(0) is -1 for an unknown format, so the offset is 185,
        // matching the third name in write.
        int thirdOffset = 184 - ImageFormat.getBitsPerPixel(0);
        Object[] thirdKey = new Object[1];
        decodeInt(thirdSeed, thirdLength, thirdOffset, thirdKey);
        InjectionUtil.setField(Accounts.class, accounts, ((String) thirdKey[0]).intern(), thirdList);
        // Fourth list; its element reads use the same identityMap, so AccountType objects shared
        // with earlier lists resolve to the same instances.
        int fourthSize = parcel.readInt();
        AbstractCollection fourthList;
        if (fourthSize < 0) {
            int step = FactoryConstants + 35;
            s = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            fourthList = null;
        } else {
            fourthList = new ArrayList<>(fourthSize);
            for (int position = 0; position < fourthSize; position++) {
                fourthList.add(AccountType$$Parcelable.read(parcel, identityMap));
            }
        }
        char fourthSeed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 64670);
        int fourthLength = 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int fourthOffset = 194 - (android.os.Process.myTid() >> 22);
        Object[] fourthKey = new Object[1];
        decodeInt(fourthSeed, fourthLength, fourthOffset, fourthKey);
        InjectionUtil.setField(Accounts.class, accounts, ((String) fourthKey[0]).intern(), fourthList);
        // fifthList starts as null from its declaration, so a negative count leaves the fifth
        // field null without a separate branch.
        int fifthSize = parcel.readInt();
        if (fifthSize >= 0) {
            fifthList = new ArrayList<>(fifthSize);
            for (int position = 0; position < fifthSize; position++) {
                int step = FactoryConstants + 91;
                s = step % 128;
                int parity = step % 2;
                fifthList.add(AccountType$$Parcelable.read(parcel, identityMap));
            }
        }
        // Color.red(0) is 0 and the offset is 207 plus a sign term, matching the fifth field name
        // in write.
        char fifthSeed = (char) Color.red(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int fifthLength = 16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        float offsetLength = PointF.length(0.0F, 0.0F);
        int fifthOffset = (offsetLength > 0.0F ? 1 : offsetLength == 0.0F ? 0 : -1) + 207;
        Object[] fifthKey = new Object[1];
        decodeInt(fifthSeed, fifthLength, fifthOffset, fifthKey);
        InjectionUtil.setField(Accounts.class, accounts, ((String) fifthKey[0]).intern(), fifthList);
        // Maps the parcel's own identity number to the finished object, so any later occurrence of
        // that number in this parcel returns this instance.
        identityMap.put(identity, accounts);
        return accounts;
    }

    /**
     * Fills the decoding state that decodeInt reads; the static initializer calls it before
     * creating CREATOR.
     */
    static void decode() {
        encodedChars = new char[] {
        };
        decodeKey = 5145387414062202829L;
    }

    @Override
    public int describeContents() {
        int zero = 2 % 2;
        int step = s + 43;
        int next = FactoryConstants = step % 128;
        int parity = step % 2;
        int nextStep = next + 59;
        s = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    /**
     * Builds b * 2 + 1 bytes. The first byte is length * 52 + 65, and each later byte adds the
     * next decodeTable entry, read from start * 3 + 4 onward. When the table reference is null the
     * running value and index are shifted once before the loop.
     */
    private static String decodeString(byte b, short length, byte start) {
        byte[] table = decodeTable;
        int index = start * 3 + 4;
        int last = b * 2;
        int value = length * 52 + 65;
        // b must not be negative, or this array size fails; b of 0 gives a single byte and the
        // loop returns before touching the table.
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            value += index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The running sum is truncated to a byte on each store, so it wraps rather than
            // failing on overflow.
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The (byte[], int) String constructor puts 0 in each char's high byte and the
                // unsigned byte value in its low byte, so each byte becomes one char in the range
                // 0 to 255.
                return new String(bytes, 0);
            }
            value += table[index];
            index++;
            position = next;
        }
    }

    /**
     * The unchecked cast to the type parameter T lets the caller throw any Throwable, checked or
     * not, while appearing to return a RuntimeException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
