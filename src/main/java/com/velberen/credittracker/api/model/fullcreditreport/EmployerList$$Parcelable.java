/*
 * Carries an EmployerList across an Android Parcel in Parceler's identity-aware format.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the static
 * write or read. Those emit or consume an identity key followed by seven values in one fixed
 * order: five strings, got or set reflectively through InjectionUtil, and two nested objects
 * handed to TelephoneNumberListDisplay$$Parcelable and AddressDisplay$$Parcelable with the same
 * collection. Every reflective field name comes from decodeKey at run time, which depends on
 * keyMask being set by the static initializer. counterC and counterD are shared static state that
 * several methods step modulo 128.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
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

public class EmployerList$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Set once by initKeyMask during class initialization and combined with each per-character
     * value in decodeKey, by multiplication on one branch and XOR on the other, so changing it
     * changes every decoded field name and message.
     */
    private static long keyMask;
    /**
     * Byte deltas that decodeString adds one by one to its running value, starting at index offset
     * * 4 + 4.
     */
    private static final byte[] encodedBytes;
    private static final int tableSize;
    /**
     * Stepped modulo 128 by decodeKey for each character; the parity of the sum picks which branch
     * handles that character, and the branches combine keyMask differently.
     */
    private static int guardIndexA;
    private static int guardIndexB;
    /**
     * Shared step counters: getParcel, writeToParcel, write, read, getParcelInternal and
     * describeContents each add a fixed constant to one of them and store the result modulo 128,
     * mostly in the other.
     */
    private static int counterC;
    private static int counterD;
    /**
     * Android looks up this public static field by name to rebuild instances from a parcel; it is
     * assigned in the static block after initKeyMask, so any decoding done while reading sees the
     * final keyMask.
     */
    public final static Creator<com.velberen.credittracker.api.model.fullcreditreport.EmployerList$$Parcelable> CREATOR;
    /**
     * The wrapped model, set only by the constructor and handed back unchanged by
     * getParcelInternal, so the wrapper holds a reference rather than a copy.
     */
    private com.velberen.credittracker.api.model.fullcreditreport.EmployerList employerList$$0;

    static {
        encodedBytes = new byte[]{};
        tableSize = 12;

        guardIndexA = 0;
        guardIndexB = 1;

        counterC = 0;
        counterD = 1;

        // Runs before CREATOR is built and before any static read or write can execute, because
        // decodeKey needs keyMask for every field name.
        initKeyMask();
        CREATOR = new Creator() {
            // Counters of the anonymous creator alone; they are separate from counterC and
            // counterD.
            private static int counterE;
            private static int counterF;

            static {
                counterE = 1;
                counterF = 0;
            }

            // Platform entry point for rebuilding one wrapper; the actual reading happens in
            // createFromParcelInternal.
            @Override
            public Object createFromParcel(android.os.Parcel parcel) {
                int i = 2 % 2;
                int counter = counterE;
                int i2 = (counter & 0x27) + (counter | 0x27);
                counterF = i2 % 128;
                if (i2 % 2 != 0) {
                    createFromParcelInternal(parcel);
                    throw null;
                }
                return createFromParcelInternal(parcel);
            }

            // Called by the platform to allocate a typed array; the array comes from
            // newArrayInternal with every slot null.
            @Override
            public Object[] newArray(int n) {
                int i1 = 2 % 2;
                int counter1 = counterE;
                int i3 = counter1 & 0x1f;
                int i4 = (counter1 ^ 0x1f | i3) << 1;
                int i5 = -((counter1 | 0x1f) & ~i3);
                int i6 = (i4 & i5) + (i5 | i4);
                counterF = i6 % 128;
                int i7 = i6 % 2;
                com.velberen.credittracker.api.model.fullcreditreport.EmployerList$$Parcelable[] parcelables = newArrayInternal(n);
                int i8 = counterF;
                int i9 = (i8 & 0x25) + (i8 | 0x25);
                counterE = i9 % 128;
                if (i9 % 2 == 0) {
                    int i10 = 17 / 0;
                }
                return parcelables;
            }

            public com.velberen.credittracker.api.model.fullcreditreport.EmployerList$$Parcelable createFromParcelInternal(android.os.Parcel parcel) {
                int i2 = 2 % 2;

                // A new IdentityCollection per top-level read keeps identity keys scoped to this
                // one parcel, matching the new collection that writeToParcel starts; the decoded
                // EmployerList is then wrapped.
                com.velberen.credittracker.api.model.fullcreditreport.EmployerList$$Parcelable employerList$$Parcelable = new com.velberen.credittracker.api.model.fullcreditreport.EmployerList$$Parcelable(EmployerList$$Parcelable.read(parcel, new IdentityCollection()));

                int i1 = counterF;
                int i3 = i1 & 0x31;
                int i4 = -(-(i1 | 0x31));
                int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
                counterE = i5 % 128;
                int i6 = i5 % 2;
                return employerList$$Parcelable;
            }

            public com.velberen.credittracker.api.model.fullcreditreport.EmployerList$$Parcelable[] newArrayInternal(int i12) {
                int i2 = 2 % 2;
                int counter = counterE;
                int i3 = counter & 0x7d;
                int i4 = ~i3 & (counter | 0x7d);
                int i5 = -(-(i3 << 1));
                int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                counterF = i6 % 128;
                int i7 = i6 % 2;
                // Java fills the new array with nulls, and a negative length throws
                // NegativeArraySizeException.
                com.velberen.credittracker.api.model.fullcreditreport.EmployerList$$Parcelable[] employerList$$ParcelableArray = new com.velberen.credittracker.api.model.fullcreditreport.EmployerList$$Parcelable[i12];
                int i8 = (counter ^ 0x6d) + ((counter & 0x6d) << 1);
                counterF = i8 % 128;
                if (i8 % 2 != 0) {
                    throw null;
                }
                return employerList$$ParcelableArray;
            }
        };
        int i = counterC + 85;
        counterD = i % 128;
        int i1 = i % 2;
    }

    /**
     * ParcelWrapper's accessor returns the wrapped EmployerList through getParcelInternal, which
     * lets Parceler's unwrapping hand back the model instead of this wrapper.
     */
    @Override
    public Object getParcel() {
        int i = 2 % 2;
        int i2 = counterD + 7;
        counterC = i2 % 128;
        if (i2 % 2 != 0) {
            getParcelInternal();
            ((Object) null).hashCode();
            throw null;
        }
        return getParcelInternal();
    }

    /**
     * Stores the given model as it is; nothing is read from it until writeToParcel.
     */
    public EmployerList$$Parcelable(com.velberen.credittracker.api.model.fullcreditreport.EmployerList employerList$$2) {
        this.employerList$$0 = employerList$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int i) {
        int i3 = 2 % 2;
        // Each top-level write starts an empty IdentityCollection, so keys begin afresh for this
        // parcel; the flags go unchanged to write and from there to the nested writers.
        write(this.employerList$$0, parcel$$0, i, new IdentityCollection());
        int i2 = counterD + 33;
        counterC = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Writes one EmployerList in the order read expects: an identity key, then the seven values.
     * An object already registered in collection is written as its key alone, so a list reachable
     * twice in one parcel is stored once and rebuilt as one shared instance.
     */
    public static void write(com.velberen.credittracker.api.model.fullcreditreport.EmployerList list, android.os.Parcel parcel, int i, org.parceler.IdentityCollection collection)
    {
        int i1 = 2 % 2;
        int i2 = counterC + 55;
        counterD = i2 % 128;
        lookup: {
            int i3;
            if (i2 % 2 == 0) {
                i3 = collection.getKey(list);
                int i4 = 53 / 0;
                if (i3 == -1) {
                    break lookup;
                }
            } else {
                // getKey yields -1 for an object not yet in this collection; any other value is
                // the key it got when first written.
                i3 = collection.getKey(list);
                if (i3 == -1) {
                    break lookup;
                }
            }
            // Already written: only the identity is stored
            int i4 = counterC + 43;
            counterD = i4 % 128;
            int i5 = i4 % 2;
            parcel.writeInt(i3);
            return;
        }
        // put registers the list and returns its new key, which goes out first; because
        // registration happens before the fields are written, a nested object that refers back to
        // this same list is written as a key only.
        parcel.writeInt(collection.put(list));
        // resolveSize(0, 0) is 0, so the key here is 26479, the same value read computes for its
        // first field (26479 minus the sign of complexToFloat(0), which is 0).
        int i3 = View.resolveSize(0, 0) + 26479;
        char[] cs = {};
        Object[] os = new Object[1];
        decodeKey(i3, cs, os);
        // Each value is taken reflectively through InjectionUtil.getField by the decoded name and
        // cast to its type; the sequence of these writes is the wire format, so read must set the
        // same fields in the same order.
        parcel.writeString((String) InjectionUtil.getField(Object.class, EmployerList.class, list,
                ((String) os[0]).intern()));
        // Linux process ids stay below 2^22, so the shift yields 0 and the key is 63977; read
        // reaches 63977 as 63976 plus the sign of the positive zoom-controls timeout.
        int i4 = 63977 - (android.os.Process.myPid() >> 22);
        char[] cs1 = {};
        Object[] os1 = new Object[1];
        decodeKey(i4, cs1, os1);
        parcel.writeString((String) InjectionUtil.getField(Object.class, EmployerList.class, list,
                ((String) os1[0]).intern()));
        int i5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 60383;
        char[] cs2 = {};
        Object[] os2 = new Object[1];
        decodeKey(i5, cs2, os2);
        parcel.writeString((String) InjectionUtil.getField(Object.class, EmployerList.class, list,
                ((String) os2[0]).intern()));
        int i6 = (ViewConfiguration.getLongPressTimeout() >> 16) + 44497;
        char[] cs3 = {};
        Object[] os3 = new Object[1];
        decodeKey(i6, cs3, os3);
        // The telephone-number list goes through its own generated writer with the same collection
        // and flags, so identities stay shared across the whole object tree.
        TelephoneNumberListDisplay$$Parcelable.write((TelephoneNumberListDisplay) InjectionUtil.getField(Object.class, EmployerList.class,
                list, ((String) os3[0]).intern()), parcel, i, collection);
        // lastIndexOf on an empty string returns -1, giving key 29641; read gets the same 29641 as
        // 29642 minus the sign of a positive timeout.
        int i7 = TextUtils.lastIndexOf("", '0', 0) + 29642;
        char[] cs4 = {};
        Object[] os4 = new Object[1];
        decodeKey(i7, cs4, os4);
        parcel.writeString((String) InjectionUtil.getField(Object.class, EmployerList.class, list,
                ((String) os4[0]).intern()));
        int i8 = 20963 - (KeyEvent.getMaxKeyCode() >> 16);
        char[] cs5 = {};
        Object[] os5 = new Object[1];
        decodeKey(i8, cs5, os5);
        // The address is delegated the same way as the sixth of the seven values; reordering
        // either this writer or read breaks every parcel written by the other.
        AddressDisplay$$Parcelable.write((AddressDisplay) InjectionUtil.getField(Object.class, EmployerList.class, list,
                ((String) os5[0]).intern()), parcel, i, collection);
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime is positive on a running device, so the sign adds 1 and the key is 47963,
        // matching read's 47964 minus 1.
        int i9 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 47962;
        char[] cs6 = {};
        Object[] os6 = new Object[1];
        decodeKey(i9, cs6, os6);
        parcel.writeString((String) InjectionUtil.getField(Object.class, EmployerList.class, list,
                ((String) os6[0]).intern()));
        int i10 = counterD + 121;
        counterC = i10 % 128;
        if (i10 % 2 != 0) {
            throw null;
        }
    }

    // Decodes the given characters with the key and stores the resulting String in os[0]
    private static void decodeKey(int i, char[] cs, Object[] os) {
        try {
            int i1 = 2 % 2;
            // The RemoteActionCompatParcelizer instance serves only as mutable state here:
            // ArtificialStackFrames holds the key i, and a is the index shared by both loops.
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            parcelizer.ArtificialStackFrames = i;
            int length = cs.length;
            // The first pass fills ls with one long per input character; the second pass turns
            // each long back into a char.
            long[] ls = new long[length];
            parcelizer.a = 0;
            // Neither loop increments parcelizer.a itself; progress relies on the reflectively
            // invoked step method that receives parcelizer after each character.
            while (true) {
                Throwable e;
                step: {
                    if (parcelizer.a >= cs.length) {
                        char[] cs1 = new char[length];
                        // Index reset so the second pass starts at the first stored long.
                        parcelizer.a = 0;
                        while (true) {
                            if (parcelizer.a >= cs.length) {
                                // The finished characters become a new String returned through
                                // os[0], the method's only output.
                                os[0] = new String(cs1);
                                return;
                            }
                            int i2 = guardIndexA + 27;
                            guardIndexB = i2 % 128;
                            if (i2 % 2 == 0) {
                                cs1[parcelizer.a] = (char) (int) ls[parcelizer.a];
                                try {
                                    Object[] os1 = {parcelizer, parcelizer};
                                    Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                                    if (o1 == null) {
                                        int i3 = (ViewConfiguration.getLongPressTimeout() >> 16) + 21;
                                        int i4 = TextUtils.getCapsMode("", 0, 0) + 660;
                                        char c = (char) (23601 - View.MeasureSpec.getMode(0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        o1 = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c, -930504990, false,
                                                decodeString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                throw null;
                            }
                            // Only the low 16 bits of each long survive the narrowing cast to
                            // char.
                            cs1[parcelizer.a] = (char) (int) ls[parcelizer.a];
                            try {
                                Object[] os1 = {parcelizer, parcelizer};
                                // CoroutineDebuggingKt is first asked with one int argument; only
                                // when that yields null is the longer call made, and the result is
                                // invoked as a static Method with parcelizer passed twice.
                                Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                                if (o1 == null) {
                                    int i3 = 20 - TextUtils.lastIndexOf("", '0');
                                    int i4 = 708 - AndroidCharacter.getMirror('0');
                                    char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 23601);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    o1 = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c, -930504990, false,
                                            decodeString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                        }
                    } else {
                        // The parity of guardIndexB + 35 decides whether this character's value is
                        // multiplied by a keyMask product or XORed with a keyMask-derived
                        // constant.
                        int i2 = guardIndexB + 35;
                        guardIndexA = i2 % 128;
                        if (i2 % 2 != 0) {
                            int index = parcelizer.a;
                            char c = cs[parcelizer.a];
                            long longValue;
                            try {
                                Object[] os1 = new Object[3];
                                os1[2] = parcelizer;
                                os1[1] = parcelizer;
                                os1[0] = (int) c;
                                Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                                if (o1 == null) {
                                    o1 = MediaBrowserCompat.CoroutineDebuggingKt(37 - Color.alpha(0),
                                            AndroidCharacter.getMirror('0') + 235,
                                            (char) (TextUtils.indexOf("", '0', 0) + 1), 871061962, false, "",
                                            new Class[]{int.class, Object.class, Object.class});
                                }
                                // The per-character long comes from a reflectively obtained static
                                // method given the char code and the state object twice; a failure
                                // is unwrapped to its cause and rethrown.
                                longValue = (Long) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            ls[index] = longValue * (keyMask * 7182247707012418304L);
                            try {
                                Object[] os1 = {parcelizer, parcelizer};
                                Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                                if (o1 == null) {
                                    int i3 = 21 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    int i4 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 660;
                                    char c1 = (char) (23600 - MotionEvent.axisFromString(""));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    o1 = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c1, -930504990, false,
                                            decodeString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) o1).invoke(null, os1);
                                // continue returns to the top of the outer loop, which checks
                                // parcelizer.a against cs.length again.
                                continue;
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                        int index = parcelizer.a;
                        char c = cs[parcelizer.a];
                        long longValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = parcelizer;
                            os1[1] = parcelizer;
                            os1[0] = (int) c;
                            Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                            if (o1 == null) {
                                o1 = MediaBrowserCompat.CoroutineDebuggingKt(37 - Drawable.resolveOpacity(0, 0),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 283,
                                        (char) View.MeasureSpec.getSize(0), 871061962, false, "",
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            longValue = (Long) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            // Here the failure is kept in e and handled after the step block,
                            // where its cause, if any, is thrown instead.
                            e = e1;
                            break step;
                        }
                        ls[index] = longValue ^ (keyMask ^ 0x63ac783c8156cb00L);
                        try {
                            Object[] os1 = {parcelizer, parcelizer};
                            Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (o1 == null) {
                                int i3 = TextUtils.indexOf("", "", 0, 0) + 21;
                                int i4 = ExpandableListView.getPackedPositionType(0L) + 660;
                                char c1 = (char) (TextUtils.indexOf("", "", 0) + 23601);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                o1 = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c1, -930504990, false,
                                        decodeString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                }
                // Reflective invoke wraps failures, so the cause is thrown when present; otherwise
                // the original throwable propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrowUnchecked lets any Throwable, checked or not, leave a method that declares
            // none.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Plain accessor behind getParcel; returns the same reference given to the constructor.
     */
    public com.velberen.credittracker.api.model.fullcreditreport.EmployerList getParcelInternal() {
        int i = 2 % 2;
        int i1 = counterC + 121;
        int i2 = counterD = i1 % 128;
        int i3 = i1 % 2;
        com.velberen.credittracker.api.model.fullcreditreport.EmployerList list = employerList$$0;
        int i4 = i2 + 37;
        counterC = i4 % 128;
        int i5 = i4 % 2;
        return list;
    }

    /**
     * Rebuilds an EmployerList from the parcel in the order write produced, reusing instances
     * already rebuilt under the same identity key.
     */
    public static com.velberen.credittracker.api.model.fullcreditreport.EmployerList read(android.os.Parcel parcel, org.parceler.IdentityCollection collection) {
        int i = 2 % 2;
        int i1 = counterC + 63;
        counterD = i1 % 128;
        int readInt;
        lookup: {
            if (i1 % 2 == 0) {
                readInt = parcel.readInt();
                boolean z = collection.containsKey(readInt);
                int i2 = 16 / 0;
                if (!z) {
                    break lookup;
                }
            } else {
                // The identity key written by write comes first; its presence in collection tells
                // whether this list was already read from this parcel.
                readInt = parcel.readInt();
                if (!collection.containsKey(readInt)) {
                    break lookup;
                }
            }
            // A key that is present but reserved belongs to a list still being filled, so the data
            // points back into an unfinished object; that case throws a ParcelerRuntimeException
            // whose message comes from decodeKey.
            if (!collection.isReserved(readInt)) {
                int i2 = counterD + 39;
                counterC = i2 % 128;
                if (i2 % 2 != 0) {
                    com.velberen.credittracker.api.model.fullcreditreport.EmployerList employerList = (com.velberen.credittracker.api.model.fullcreditreport.EmployerList) collection.get(readInt);
                    ((Object) null).hashCode();
                    throw null;
                }
                // A completed entry is returned as the same instance, so references that were
                // shared when written stay shared when read.
                return (com.velberen.credittracker.api.model.fullcreditreport.EmployerList) collection.get(readInt);
            }
            int i2 = TextUtils.lastIndexOf("", '0') + 41844;
            char[] cs = {};
            Object[] os = new Object[1];
            decodeKey(i2, cs, os);
            String message = ((String) os[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // The empty list is registered under a fresh reservation before any field is read, and the
        // same object is registered again under the key from the parcel once all seven values are
        // set.
        int i2 = collection.reserve();
        // Requires EmployerList to have a no-argument constructor; its fields are filled
        // reflectively afterwards.
        com.velberen.credittracker.api.model.fullcreditreport.EmployerList employerList$$1 = new com.velberen.credittracker.api.model.fullcreditreport.EmployerList();
        collection.put(i2, employerList$$1);
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and the key is 26479, the same as
        // write's first field.
        int i3 = 26479 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        char[] cs = {};
        Object[] os = new Object[1];
        decodeKey(i3, cs, os);
        // Each setField uses the decoded name and the next value in the stream; strings come from
        // readString in the same positions where write used writeString.
        InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.EmployerList.class, employerList$$1, ((String) os[0]).intern(), parcel.readString());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i4 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 63976;
        char[] cs1 = {};
        Object[] os1 = new Object[1];
        decodeKey(i4, cs1, os1);
        InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.EmployerList.class, employerList$$1, ((String) os1[0]).intern(), parcel.readString());
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i5 = 60382 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        char[] cs2 = {};
        Object[] os2 = new Object[1];
        decodeKey(i5, cs2, os2);
        InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.EmployerList.class, employerList$$1, ((String) os2[0]).intern(), parcel.readString());
        // The nested list is read before its field is set and shares the collection, so identities
        // inside it resolve against this same parcel.
        TelephoneNumberListDisplay telephoneNumberListDisplay = TelephoneNumberListDisplay$$Parcelable.read(parcel, collection);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Elapsed realtime is positive, giving 44497, equal to write's 44497 plus a long-press
        // timeout that shifts to 0.
        int i6 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 44496;
        char[] cs3 = {};
        Object[] os3 = new Object[1];
        decodeKey(i6, cs3, os3);
        InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.EmployerList.class, employerList$$1, ((String) os3[0]).intern(), telephoneNumberListDisplay);
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        int i7 = 29642 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
        char[] cs4 = {};
        Object[] os4 = new Object[1];
        decodeKey(i7, cs4, os4);
        InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.EmployerList.class, employerList$$1, ((String) os4[0]).intern(), parcel.readString());
        com.velberen.credittracker.api.model.fullcreditreport.AddressDisplay addressDisplay = AddressDisplay$$Parcelable.read(parcel, collection);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the key stays 20963, as in write, where a shifted maximum
        // key code adds nothing.
        int i8 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 20963;
        char[] cs5 = {};
        Object[] os5 = new Object[1];
        decodeKey(i8, cs5, os5);
        InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.EmployerList.class, employerList$$1, ((String) os5[0]).intern(), addressDisplay);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i9 = 47964 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        char[] cs6 = {};
        Object[] os6 = new Object[1];
        decodeKey(i9, cs6, os6);
        InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.EmployerList.class, employerList$$1, ((String) os6[0]).intern(), parcel.readString());
        // Registering under the parcel's own key makes later occurrences of that key return this
        // instance instead of reading a new list.
        collection.put(readInt, employerList$$1);
        int i10 = counterD + 33;
        counterC = i10 % 128;
        int i11 = i10 % 2;
        return employerList$$1;
    }

    /**
     * The only assignment of keyMask; the static initializer calls it before CREATOR exists.
     */
    static void initKeyMask()
    {
        keyMask = 5992147600347116882L;
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors; the counter updates do not affect
     * the result.
     */
    @Override
    public int describeContents()
    {
        int i = 2 % 2;
        int i1 = counterD;
        int i2 = i1 + 97;
        counterC = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i1 + 63;
        counterC = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 45 / 0;
        }
        return 0;
    }

    /**
     * Builds a String from a running sum: it starts at 100 - seed * 4, stores that as the first
     * byte, then keeps adding the next encodedBytes entry and storing each sum until 1 - length *
     * 4 bytes are filled; new String(bytes, 0) uses each byte as a char's low 8 bits with a zero
     * high byte.
     */
    private static String decodeString(short length, int seed, int offset) {
        int value = 100 - seed * 4;
        int index = length * 4;
        int value2 = offset * 4 + 4;
        byte[] bytes = encodedBytes;
        // A positive length gives a negative size and throws NegativeArraySizeException; the
        // callers in decodeKey pass 0 for length.
        byte[] bytes2 = new byte[1 - index];
        int value3 = 0 - index;
        int value4;
        if (bytes == null) {
            int value6 = value2;
            value4 = 0;
            value2++;
            value += value6;
        } else {
            value4 = 0;
        }
        while (true) {
            bytes2[value4] = (byte) value;
            if (value4 == value3) {
                return new String(bytes2, 0);
            }
            byte b = bytes[value2];
            value4++;
            value2++;
            value += b;
        }
    }

    /**
     * Relies on erasure: the cast to T is unchecked, so any Throwable is thrown as it is, neither
     * wrapped nor declared; the RuntimeException return type only lets callers write throw
     * rethrowUnchecked(e) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
