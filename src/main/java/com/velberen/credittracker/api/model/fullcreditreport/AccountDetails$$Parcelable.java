/*
 * Moves an AccountDetails object into and out of an Android Parcel through the Parceler runtime,
 * reading and setting every field by name through InjectionUtil instead of through accessors.
 * write and read walk the same fields in the same order: mostly Strings, three nested objects
 * handed to their own $$Parcelable helpers, one boolean stored as an int, one String list stored
 * as a count plus entries, and a last string that goes through
 * BaseAccountBalanceRow$$PackageHelper.dispatch. Each field name is rebuilt at call time by
 * decodeString from a slice of the static encodedChars table, which the static initializer fills
 * before CREATOR is built. An IdentityCollection passed through all nested calls lets an object
 * already written go out as its key alone and come back as the same instance. Static counter pairs
 * are advanced modulo 128 as methods run, and some methods branch on their parity.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import com.velberen.credittracker.fcr.data.account.BaseAccountBalanceRow$$PackageHelper;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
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
 * Implements Parcelable, so the platform can write it and rebuild it through CREATOR, and
 * ParcelWrapper, so Parceler code can unwrap the held AccountDetails through getParcel.
 */
public class AccountDetails$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Character table filled once by initEncodedChars; decodeString reads one contiguous slice per
     * string, addressed by offset and length. The requested slices sit back to back: read's error
     * message uses [0, 169), the first field name [169, 197), the next [197, 234), and the last
     * field name ends at 1493, the table's full size.
     */
    private static char[] encodedChars;
    /**
     * Long mixed into every character decode; set together with the table in initEncodedChars and
     * passed unchanged as the third argument of the per-character transform in decodeString.
     */
    private static long decodeKey;
    /**
     * Byte table for buildMethodName; every call shown passes a lengthUnits of zero, so the
     * builder returns after its first byte and never indexes this table.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Counter pair advanced by decodeString on each pass, kept modulo 128; the parities it
     * computes are never used, so they do not change the decoded string.
     */
    private static int decodeCounter;
    private static int decodeParity;
    /**
     * Counter pair used by the instance methods and by write and read. Each step adds a constant
     * to one field and stores the sum modulo 128 in the other, and several methods branch on
     * whether the sum is odd.
     */
    private static int flowCounter;
    private static int flowParity;
    /**
     * Platform entry point for rebuilding the wrapper from a Parcel; built in the static
     * initializer only after the character table exists, because reading decodes field names.
     */
    public static final Parcelable.Creator<AccountDetails$$Parcelable> CREATOR;
    /**
     * The wrapped object: set by the constructor and returned unchanged by getParcel and
     * getAccountDetails.
     */
    private AccountDetails accountDetails;

    static {
        // Counters start at 0 and 1, so each method's first sum is fixed on a fresh class; for
        // example getParcel's first step gives 0 + 11 = 11.
        nameSeed = 228;
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        // Has to run before CREATOR and before any write or read, since every decodeString call
        // indexes encodedChars and uses decodeKey.
        initEncodedChars();
        CREATOR = new Parcelable.Creator() {
            // Counter pair private to the creator: creatorState starts at 1 and creatorCounter at
            // 0, and each method stores its sum modulo 128 in the other field.
            private static int creatorCounter;
            private static int creatorState = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                int i1 = creatorState;
                int i2 = i1 & 0x27;
                // x - ~y - 1 equals x + y, and with y = (i1 ^ 0x27) | i2 the expression works out
                // to i1 + 0x27. From creatorState 1 this is 40, an even number, so the call goes
                // straight to the normal return.
                int i3 = i2 - ~(i1 ^ 0x27 | i2) - 1;
                creatorCounter = i3 % 128;
                // An odd sum takes a branch that still builds the wrapper but throws instead of
                // returning it.
                if (i3 % 2 != 0) {
                    createParcelable(parcel);
                    throw null;
                }
                return createParcelable(parcel);
            }

            @Override
            public Object[] newArray(int size) {
                int i1 = 2 % 2;
                int i2 = creatorState;
                int i3 = i2 & 1;
                // The same identity gives i2 + 1; from creatorState 1 that is 2, even, so the
                // array is returned.
                int i4 = i3 - ~(i2 ^ 1 | i3) - 1;
                creatorCounter = i4 % 128;
                if (i4 % 2 != 0) {
                    newParcelableArray(size);
                    throw null;
                }
                return newParcelableArray(size);
            }

            // Reads with a fresh IdentityCollection, so back-references inside one parcel resolve
            // only against objects read during this call, matching writeToParcel, which also
            // starts fresh.
            public AccountDetails$$Parcelable createParcelable(Parcel parcel) {
                int i = 2 % 2;
                AccountDetails$$Parcelable parcelable = new AccountDetails$$Parcelable(AccountDetails$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int i1 = creatorCounter;
                // xor plus twice the and is plain addition: after createFromParcel leaves
                // creatorCounter at 40, this gives 40 + 0x43 = 107. That is odd, so the wrapper is
                // returned.
                int i2 = (i1 ^ 0x43) + ((i1 & 0x43) << 1);
                creatorState = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return parcelable;
            }

            public AccountDetails$$Parcelable[] newParcelableArray(int size) {
                int i1 = 2 % 2;
                int i2 = creatorCounter;
                int i3 = i2 & 0x59;
                // i4 is twice (i2 | 0x59) and i5 is -(i2 ^ 0x59); the shift-and-subtract step adds
                // them, which gives i2 + 0x59.
                int i4 = (i2 ^ 0x59 | i3) << 1;
                int i5 = -(~i3 & (i2 | 0x59));
                int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
                creatorState = i6 % 128;
                int i7 = i6 % 2;
                // Every slot of the new array starts null; the platform fills them in as it
                // creates wrappers.
                AccountDetails$$Parcelable[] parcelables = new AccountDetails$$Parcelable[size];
                int i8 = i2 ^ 0x53;
                int i9 = (i2 & 0x53 | i8) << 1;
                int i10 = -i8;
                // Again an addition, now i2 + 0x53: from creatorCounter 0 this is 83, odd, so the
                // array is returned.
                int i11 = (i9 ^ i10) + ((i9 & i10) << 1);
                creatorState = i11 % 128;
                if (i11 % 2 == 0) {
                    throw null;
                }
                return parcelables;
            }
        };
        // Leaves flowParity at 1 before any instance method runs.
        int i = flowCounter + 1;
        flowParity = i % 128;
        int i1 = i % 2;
    }

    @Override
    public Object getParcel() {
        int i = 2 % 2;
        // From the starting state both sums are 0 + 11 = 11, odd, so the division branch below is
        // skipped and the object is returned.
        int i1 = flowCounter + 11;
        flowParity = i1 % 128;
        int i2 = i1 % 2;
        // Goes through getAccountDetails, so ParcelWrapper users get the same reference the
        // constructor received.
        AccountDetails details = getAccountDetails();
        int i3 = flowCounter + 11;
        flowParity = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 22 / 0;
        }
        return details;
    }

    public AccountDetails$$Parcelable(AccountDetails accountDetails) {
        // Only the reference is kept, so whatever state the object has when writeToParcel runs is
        // what gets written.
        this.accountDetails = accountDetails;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int i1 = 2 % 2;
        // A new IdentityCollection per top-level write means the keys written here only match a
        // read that also starts fresh, as createParcelable does.
        write(this.accountDetails, parcel, flags, new IdentityCollection());
        // From flowParity 1 this is 2, even, so the method returns normally.
        int i2 = flowParity + 1;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Writes one AccountDetails: an identity key first, then, only for an object the collection
     * has not seen, every field in a fixed order that read has to mirror step for step.
     */
    public static void write(AccountDetails details, Parcel parcel, int flags, IdentityCollection collection) {
        int i1 = 2 % 2;
        int i2 = flowCounter + 1;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        // getKey gives -1 for an object this collection has not seen. Any other value means the
        // object was already written into this parcel, so only its key goes out and the field walk
        // is skipped.
        int i4 = collection.getKey(details);
        if (i4 != -1) {
            int i5 = flowCounter + 95;
            flowParity = i5 % 128;
            int i6 = i5 % 2;
            // This key alone is the back-reference; read finds it already in its collection and
            // returns the instance it built earlier.
            parcel.writeInt(i4);
            int i7 = flowParity + 65;
            flowCounter = i7 % 128;
            if (i7 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        // put registers the object and returns its new key, which is written before any field. A
        // nested field that points back at this object therefore finds it registered and is
        // written as a key, which stops the recursion.
        parcel.writeInt(collection.put(details));
        // Each field step follows one pattern: compute seed, length and offset, decode the name
        // into a one-slot array, intern it, read the field by reflection and write the value. Here
        // Color.blue(0) is 0, View.resolveSize(0, 0) is 0 and the platform scroll friction is
        // positive, so the triple is seed 10279, length 28, offset 169, the same triple read uses
        // for its first field.
        char c = (char) (10279 - Color.blue(0));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i5 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27;
        int i6 = 169 - View.resolveSize(0, 0);
        Object[] os = new Object[1];
        decodeString(c, i5, i6, os);
        // getField reads the named field of AccountDetails whatever its access modifier; the cast
        // to String means a field of another type would fail here with ClassCastException.
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os[0]).intern()));
        // complexToFraction(0, ...) is 0, the packed-position type of 0L is the group type 0, and
        // (thread priority + 20) >> 6 is 0 for any priority from -20 to 19. That gives seed 0 and
        // length 37 at offset 197, right where the first slice of 28 ends.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char c1 = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int i7 = 37 - ExpandableListView.getPackedPositionType(0L);
        int i8 = 197 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] os1 = new Object[1];
        decodeString(c1, i7, i8, os1);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os1[0]).intern()));
        // touchSlop >> 8 and getDeadChar(0, 0) are 0 and axisFromString("") is -1, so this slice
        // has length 19 at offset 234 = 197 + 37. Offsets keep advancing by the previous length
        // through the whole walk.
        char c2 = (char) (ViewConfiguration.getTouchSlop() >> 8);
        int i9 = 19 - KeyEvent.getDeadChar(0, 0);
        int i10 = MotionEvent.axisFromString("") + 235;
        Object[] os2 = new Object[1];
        decodeString(c2, i9, i10, os2);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os2[0]).intern()));
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        char c3 = (char) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 8620);
        int i11 = 22 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int i12 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 253;
        Object[] os3 = new Object[1];
        decodeString(c3, i11, i12, os3);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os3[0]).intern()));
        // currentThreadTimeMillis is never below -1, so both comparisons give 1, and lastIndexOf
        // on an empty string is -1: seed 0, length 32, offset 275 = 253 + 22.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char c4 = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        int i13 = 33 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1);
        int i14 = TextUtils.lastIndexOf("", '0', 0, 0) + 276;
        Object[] os4 = new Object[1];
        decodeString(c4, i13, i14, os4);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os4[0]).intern()));
        // The nested PayStatusHistoryDisplay goes to its own helper with the same flags and
        // collection, so an object shared between it and this AccountDetails keeps one identity
        // key. Its name slice has length 23 at offset 307, since uptimeMillis is positive.
        char c5 = (char) (Color.red(0) + 26712);
        int i15 = 23 - View.MeasureSpec.getMode(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int i16 = 308 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] os5 = new Object[1];
        decodeString(c5, i15, i16, os5);
        PayStatusHistoryDisplay$$Parcelable.write((PayStatusHistoryDisplay) InjectionUtil.getField(Object.class, AccountDetails.class,
                details, ((String) os5[0]).intern()), parcel, flags, collection);
        char c6 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int i17 = TextUtils.getCapsMode("", 0, 0) + 31;
        int i18 = MotionEvent.axisFromString("") + 331;
        Object[] os6 = new Object[1];
        decodeString(c6, i17, i18, os6);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os6[0]).intern()));
        char c7 = (char) (View.combineMeasuredStates(0, 0) + 49495);
        int i19 = 29 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int i20 = 361 - View.MeasureSpec.getSize(0);
        Object[] os7 = new Object[1];
        decodeString(c7, i19, i20, os7);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os7[0]).intern()));
        char c8 = (char) KeyEvent.getDeadChar(0, 0);
        int i21 = 29 - View.combineMeasuredStates(0, 0);
        int i22 = 390 - Color.red(0);
        Object[] os8 = new Object[1];
        decodeString(c8, i21, i22, os8);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os8[0]).intern()));
        float minVolume = AudioTrack.getMinVolume();
        char c9 = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int i23 = TextUtils.indexOf("", "", 0, 0) + 35;
        int i24 = 419 - Drawable.resolveOpacity(0, 0);
        Object[] os9 = new Object[1];
        decodeString(c9, i23, i24, os9);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os9[0]).intern()));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c10 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        int i25 = 21 - TextUtils.getOffsetAfter("", 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int i26 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 454;
        Object[] os10 = new Object[1];
        decodeString(c10, i25, i26, os10);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os10[0]).intern()));
        // lastIndexOf("", '0') and axisFromString("") are both -1, so the seed is 58564 and the
        // length 27; a positive elapsedRealtime makes the offset 475, which is 454 + 21 from the
        // slice before. Read builds the same triple as 58563 + 1, 75 - '0' and 474 + 1.
        char c11 = (char) (TextUtils.lastIndexOf("", '0') + 58565);
        int i27 = 26 - MotionEvent.axisFromString("");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i28 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 474;
        Object[] os11 = new Object[1];
        decodeString(c11, i27, i28, os11);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os11[0]).intern()));
        char c12 = (char) (9322 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int i29 = 34 - TextUtils.getTrimmedLength("");
        int i30 = 502 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] os12 = new Object[1];
        decodeString(c12, i29, i30, os12);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os12[0]).intern()));
        char c13 = (char) (android.os.Process.myPid() >> 22);
        int i31 = Drawable.resolveOpacity(0, 0) + 21;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i32 = 535 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] os13 = new Object[1];
        decodeString(c13, i31, i32, os13);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os13[0]).intern()));
        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the seed is 16812413 - 16777216
        // = 35197. With getGidForName("") at -1 and a minimum volume of 0, the slice is length 18
        // at offset 557, the same as read's.
        char c14 = (char) (Color.rgb(0, 0, 0) + 16812413);
        int i33 = android.os.Process.getGidForName("") + 19;
        float minVolume1 = AudioTrack.getMinVolume();
        int i34 = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 557;
        Object[] os14 = new Object[1];
        decodeString(c14, i33, i34, os14);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os14[0]).intern()));
        // A process id stays below 2^22, so myPid() >> 22 is 0: length 12 at offset 575. The
        // CreditorInfo helper writes here, between the two String fields around it, exactly where
        // read expects it.
        char c15 = (char) View.MeasureSpec.getSize(0);
        int i35 = (android.os.Process.myPid() >> 22) + 12;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i36 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 574;
        Object[] os15 = new Object[1];
        decodeString(c15, i35, i36, os15);
        CreditorInfo$$Parcelable.write((CreditorInfo) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os15[0]).intern()), parcel, flags, collection);
        char c16 = (char) (60324 - TextUtils.indexOf("", '0', 0));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i37 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 20;
        int i38 = KeyEvent.getDeadChar(0, 0) + 587;
        Object[] os16 = new Object[1];
        decodeString(c16, i37, i38, os16);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os16[0]).intern()));
        char c17 = (char) (19871 - (ViewConfiguration.getLongPressTimeout() >> 16));
        int i39 = 32 - Color.alpha(0);
        int i40 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 608;
        Object[] os17 = new Object[1];
        decodeString(c17, i39, i40, os17);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os17[0]).intern()));
        char c18 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 10306);
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        int i41 = 36 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        int i42 = 641 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1);
        Object[] os18 = new Object[1];
        decodeString(c18, i41, i42, os18);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os18[0]).intern()));
        char c19 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int i43 = TextUtils.indexOf("", "") + 28;
        int i44 = TextUtils.lastIndexOf("", '0') + 676;
        Object[] os19 = new Object[1];
        decodeString(c19, i43, i44, os19);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os19[0]).intern()));
        char c20 = (char) (62380 - AndroidCharacter.getMirror('0'));
        int i45 = Color.blue(0) + 34;
        int i46 = (android.os.Process.myTid() >> 22) + 703;
        Object[] os20 = new Object[1];
        decodeString(c20, i45, i46, os20);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os20[0]).intern()));
        char c21 = (char) (31498 - Color.green(0));
        float minVolume2 = AudioTrack.getMinVolume();
        int i47 = 17 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1);
        int i48 = AndroidCharacter.getMirror('0') + 689;
        Object[] os21 = new Object[1];
        decodeString(c21, i47, i48, os21);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os21[0]).intern()));
        // The flag is stored as an int, 1 for true and 0 for false. Its name slice is length 8 at
        // offset 754, since indexOf("", "", 0) is 0.
        char c22 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 23020);
        int i49 = 8 - TextUtils.indexOf("", "", 0);
        int i50 = 754 - Drawable.resolveOpacity(0, 0);
        Object[] os22 = new Object[1];
        decodeString(c22, i49, i50, os22);
        // Unboxing the value from getField means a null Boolean would throw NullPointerException
        // here.
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os22[0]).intern())).booleanValue() ? 1 : 0);
        char c23 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int i51 = TextUtils.getTrimmedLength("") + 21;
        int i52 = 762 - KeyEvent.keyCodeFromString("");
        Object[] os23 = new Object[1];
        decodeString(c23, i51, i52, os23);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os23[0]).intern()));
        char c24 = (char) (ExpandableListView.getPackedPositionType(0L) + 12667);
        int i53 = 22 - View.MeasureSpec.getSize(0);
        int i54 = Color.green(0) + 783;
        Object[] os24 = new Object[1];
        decodeString(c24, i53, i54, os24);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os24[0]).intern()));
        char c25 = (char) (54229 - Color.green(0));
        int i55 = View.getDefaultSize(0, 0) + 24;
        int i56 = 805 - View.resolveSize(0, 0);
        Object[] os25 = new Object[1];
        decodeString(c25, i55, i56, os25);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os25[0]).intern()));
        char c26 = (char) View.resolveSizeAndState(0, 0, 0);
        int i57 = 26 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int i58 = 829 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] os26 = new Object[1];
        decodeString(c26, i57, i58, os26);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os26[0]).intern()));
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        char c27 = (char) (1 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1));
        int i59 = 17 - View.getDefaultSize(0, 0);
        int i60 = 855 - TextUtils.indexOf("", "", 0);
        Object[] os27 = new Object[1];
        decodeString(c27, i59, i60, os27);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os27[0]).intern()));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char c28 = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int i61 = Color.green(0) + 18;
        int i62 = 872 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] os28 = new Object[1];
        decodeString(c28, i61, i62, os28);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os28[0]).intern()));
        char c29 = (char) View.getDefaultSize(0, 0);
        int i63 = 14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int i64 = 889 - android.os.Process.getGidForName("");
        Object[] os29 = new Object[1];
        decodeString(c29, i63, i64, os29);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os29[0]).intern()));
        char c30 = (char) (47339 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int i65 = (android.os.Process.myTid() >> 22) + 16;
        // Color.rgb(0, 0, 0) again cancels the large constant: 16778120 - 16777216 gives offset
        // 904, with length 16 because myTid() >> 22 is 0.
        int i66 = Color.rgb(0, 0, 0) + 16778120;
        Object[] os30 = new Object[1];
        decodeString(c30, i65, i66, os30);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os30[0]).intern()));
        // AccountAgeDisplay is the third nested object; like the other two it shares flags and
        // collection and sits at the same step position read uses.
        char c31 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int i67 = 17 - TextUtils.getOffsetAfter("", 0);
        int i68 = View.MeasureSpec.getSize(0) + 920;
        Object[] os31 = new Object[1];
        decodeString(c31, i67, i68, os31);
        AccountAgeDisplay$$Parcelable.write((AccountAgeDisplay) InjectionUtil.getField(Object.class, AccountDetails.class,
                details, ((String) os31[0]).intern()), parcel, flags, collection);
        float maxVolume = AudioTrack.getMaxVolume();
        char c32 = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int i69 = 28 - View.getDefaultSize(0, 0);
        int i70 = Color.argb(0, 0, 0, 0) + 937;
        Object[] os32 = new Object[1];
        decodeString(c32, i69, i70, os32);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os32[0]).intern()));
        char c33 = (char) (37387 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int i71 = Gravity.getAbsoluteGravity(0, 0) + 30;
        int i72 = 965 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] os33 = new Object[1];
        decodeString(c33, i71, i72, os33);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os33[0]).intern()));
        char c34 = (char) (37713 - View.resolveSizeAndState(0, 0, 0));
        int i73 = (ViewConfiguration.getScrollBarSize() >> 8) + 29;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i74 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 995;
        Object[] os34 = new Object[1];
        decodeString(c34, i73, i74, os34);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os34[0]).intern()));
        char c35 = (char) TextUtils.getCapsMode("", 0, 0);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        int i75 = (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 33;
        int i76 = MotionEvent.axisFromString("") + 1025;
        Object[] os35 = new Object[1];
        decodeString(c35, i75, i76, os35);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os35[0]).intern()));
        char c36 = (char) TextUtils.indexOf("", "", 0, 0);
        int i77 = (android.os.Process.myPid() >> 22) + 28;
        int i78 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1057;
        Object[] os36 = new Object[1];
        decodeString(c36, i77, i78, os36);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os36[0]).intern()));
        char c37 = (char) TextUtils.getTrimmedLength("");
        float maxVolume1 = AudioTrack.getMaxVolume();
        int i79 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 33;
        int i80 = 1085 - View.resolveSize(0, 0);
        Object[] os37 = new Object[1];
        decodeString(c37, i79, i80, os37);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os37[0]).intern()));
        char c38 = (char) TextUtils.getCapsMode("", 0, 0);
        long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
        int i81 = 34 - (currentThreadTimeMillis3 < -1L ? -1 : currentThreadTimeMillis3 == -1L ? 0 : 1);
        int i82 = TextUtils.getOffsetBefore("", 0) + 1119;
        Object[] os38 = new Object[1];
        decodeString(c38, i81, i82, os38);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os38[0]).intern()));
        char c39 = (char) View.getDefaultSize(0, 0);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        int i83 = 17 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1);
        int i84 = 1151 - TextUtils.indexOf("", '0', 0, 0);
        Object[] os39 = new Object[1];
        decodeString(c39, i83, i84, os39);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os39[0]).intern()));
        char c40 = (char) Gravity.getAbsoluteGravity(0, 0);
        int i85 = 20 - (ViewConfiguration.getEdgeSlop() >> 16);
        int i86 = 1170 - TextUtils.getOffsetAfter("", 0);
        Object[] os40 = new Object[1];
        decodeString(c40, i85, i86, os40);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os40[0]).intern()));
        char c41 = (char) Drawable.resolveOpacity(0, 0);
        int i87 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
        int i88 = (byte) KeyEvent.getModifierMetaStateMask() + 1191;
        Object[] os41 = new Object[1];
        decodeString(c41, i87, i88, os41);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os41[0]).intern()));
        // 16778423 - 16777216 gives offset 1207 with length 28 and seed 22927; read rebuilds the
        // same triple from 1207 - normalizeMetaState(0).
        char c42 = (char) (Gravity.getAbsoluteGravity(0, 0) + 22927);
        int i89 = Color.green(0) + 28;
        int i90 = Color.rgb(0, 0, 0) + 16778423;
        Object[] os42 = new Object[1];
        decodeString(c42, i89, i90, os42);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os42[0]).intern()));
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        char c43 = (char) (46232 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1));
        long currentThreadTimeMillis4 = SystemClock.currentThreadTimeMillis();
        int i91 = 20 - (currentThreadTimeMillis4 < -1L ? -1 : currentThreadTimeMillis4 == -1L ? 0 : 1);
        int i92 = 1235 - (android.os.Process.myTid() >> 22);
        Object[] os43 = new Object[1];
        decodeString(c43, i91, i92, os43);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os43[0]).intern()));
        char c44 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 64321);
        int i93 = 17 - KeyEvent.normalizeMetaState(0);
        int i94 = 1254 - Drawable.resolveOpacity(0, 0);
        Object[] os44 = new Object[1];
        decodeString(c44, i93, i94, os44);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os44[0]).intern()));
        char c45 = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 45250);
        int i95 = 32 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int i96 = (android.os.Process.myPid() >> 22) + 1271;
        Object[] os45 = new Object[1];
        decodeString(c45, i95, i96, os45);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os45[0]).intern()));
        new InjectionUtil.GenericType<>();
        // The list field is looked up three times with the same slice, length 11 at offset 1303:
        // once for the null test, once for the size and once for the iterator. Read uses that
        // slice once, after it has rebuilt the list.
        char c46 = (char) View.resolveSize(0, 0);
        int i97 = Color.alpha(0) + 11;
        int i98 = 1302 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] os46 = new Object[1];
        decodeString(c46, i97, i98, os46);
        // The string list is written as its size followed by each entry; -1 marks a null list.
        if (InjectionUtil.getField(Object.class, AccountDetails.class, details, ((String) os46[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            char c47 = (char) View.MeasureSpec.getMode(0);
            int i99 = Color.red(0) + 11;
            int i100 = 1302 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] os47 = new Object[1];
            decodeString(c47, i99, i100, os47);
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                    ((String) os47[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            char c48 = (char) View.getDefaultSize(0, 0);
            int i101 = Color.green(0) + 11;
            float minVolume3 = AudioTrack.getMinVolume();
            int i102 = 1303 - (minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1);
            Object[] os48 = new Object[1];
            decodeString(c48, i101, i102, os48);
            Iterator iterator = ((List) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                    ((String) os48[0]).intern())).iterator();
            while (iterator.hasNext()) {
                // Entries go out in list order through writeString, so read's readString loop gets
                // them back in the same order. An odd counter sum diverts into a branch that
                // throws after writing one entry.
                int i103 = flowParity + 111;
                flowCounter = i103 % 128;
                if (i103 % 2 != 0) {
                    parcel.writeString((String) iterator.next());
                    ((Object) null).hashCode();
                    throw null;
                }
                parcel.writeString((String) iterator.next());
            }
        }
        // After the list the walk resumes at offset 1314, right after the list's slice 1303 + 11;
        // axisFromString("") being -1 makes the length 23.
        char c47 = (char) (10083 - (ViewConfiguration.getEdgeSlop() >> 16));
        int i99 = 22 - MotionEvent.axisFromString("");
        int i100 = 1314 - TextUtils.indexOf("", "");
        Object[] os47 = new Object[1];
        decodeString(c47, i99, i100, os47);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os47[0]).intern()));
        char c48 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        int i101 = 24 - View.resolveSizeAndState(0, 0, 0);
        int i102 = 1337 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] os48 = new Object[1];
        decodeString(c48, i101, i102, os48);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os48[0]).intern()));
        char c49 = (char) (22697 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int i103 = Color.alpha(0) + 35;
        float minVolume3 = AudioTrack.getMinVolume();
        int i104 = 1361 - (minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1);
        Object[] os49 = new Object[1];
        decodeString(c49, i103, i104, os49);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os49[0]).intern()));
        char c50 = (char) (57680 - KeyEvent.normalizeMetaState(0));
        int i105 = 20 - TextUtils.indexOf("", "", 0, 0);
        int i106 = (ViewConfiguration.getScrollBarSize() >> 8) + 1396;
        Object[] os50 = new Object[1];
        decodeString(c50, i105, i106, os50);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os50[0]).intern()));
        char c51 = (char) Gravity.getAbsoluteGravity(0, 0);
        int i107 = 23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int i108 = (ViewConfiguration.getEdgeSlop() >> 16) + 1416;
        Object[] os51 = new Object[1];
        decodeString(c51, i107, i108, os51);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os51[0]).intern()));
        char c52 = (char) (TextUtils.lastIndexOf("", '0') + 23327);
        int i109 = 23 - KeyEvent.keyCodeFromString("");
        int i110 = 1439 - TextUtils.indexOf("", "");
        Object[] os52 = new Object[1];
        decodeString(c52, i109, i110, os52);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os52[0]).intern()));
        // The last named field: with keyCodeFromString("") at 0 the slice is length 31 at offset
        // 1462, ending at 1493, the table's size.
        char c53 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int i111 = 31 - View.MeasureSpec.getSize(0);
        int i112 = KeyEvent.keyCodeFromString("") + 1462;
        Object[] os53 = new Object[1];
        decodeString(c53, i111, i112, os53);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountDetails.class, details,
                ((String) os53[0]).intern()));
        // The final value comes from dispatch applied to the whole object rather than from a named
        // field. Read passes the matching string back to dispatch together with the object, so
        // both sides must keep this as the last slot.
        parcel.writeString((String) BaseAccountBalanceRow$$PackageHelper.dispatch(new Object[]{details}, 508795280, -508795279,
                (int) System.currentTimeMillis()));
    }

    // Rebuilds a field name from the packed character table, resolving the helper methods reflectively.
    private static void decodeString(char seed, int length, int offset, Object[] out) {
        try {
            int i2 = 2 % 2;
            // box.value is the index for both phases. After being reset to 0 it changes only
            // through the reflective call made with (box, box), so the loops end only if that call
            // moves it forward.
            IntBox box = new IntBox();
            // One long per output character: phase one fills the array, phase two narrows it to
            // chars.
            long[] values = new long[length];
            box.value = 0;
            Throwable e;
            // The labeled loop ends in one of two ways: returning the finished string, or a break
            // that carries the caught Throwable to the code after the loop.
            decode: while (true) {
                // Phase two starts once every index below length holds a computed value.
                if (box.value >= length) {
                    char[] chars = new char[length];
                    box.value = 0;
                    while (box.value < length) {
                        int i3 = decodeCounter + 77;
                        decodeParity = i3 % 128;
                        int i4 = i3 % 2;
                        // The cast keeps only the low 16 bits of each computed long.
                        chars[box.value] = (char) (int) values[box.value];
                        try {
                            Object[] args = {box, box};
                            // A non-null result of the one-argument lookup is used as the Method.
                            // On null, the seven-argument overload is called with computed
                            // numbers, a name from buildMethodName and the parameter types, and
                            // its result is used instead.
                            Object methodRef = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (methodRef == null) {
                                int i5 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17;
                                int i6 = 2182 - android.os.Process.getGidForName("");
                                char c1 = (char) (32848 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                methodRef = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, 1853807807, false,
                                        buildMethodName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) methodRef).invoke(null, args);
                        } catch (Throwable e1) {
                            // A failure while advancing stops both phases; the error leaves the
                            // loop with it and is rethrown below.
                            e = e1;
                            break decode;
                        }
                        int i5 = decodeParity + 109;
                        decodeCounter = i5 % 128;
                        int i6 = i5 % 2;
                    }
                    // The length characters become the result. With length 0 both loops are
                    // skipped and the result is an empty string.
                    String s = new String(chars);
                    int i3 = decodeParity + 11;
                    decodeCounter = i3 % 128;
                    int i4 = i3 % 2;
                    // The result comes back through out[0] rather than as a return value; each
                    // caller passes a fresh one-element array, then casts and interns what it
                    // holds.
                    out[0] = s;
                    return;
                }
                int i3 = decodeCounter + 125;
                decodeParity = i3 % 128;
                int i4 = i3 % 2;
                int i5 = box.value;
                // Reads the table character at offset + index. A slice running past 1493 would
                // throw ArrayIndexOutOfBoundsException, which leaves this method through the outer
                // catch and rethrow.
                char c1 = encodedChars[offset + i5];
                long longValue;
                try {
                    Object[] args = {(int) c1};
                    // The first transform takes the character as an int and returns a Long, which
                    // is unboxed on return.
                    Object methodRef = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (methodRef == null) {
                        int i6 = 30 - (ViewConfiguration.getTouchSlop() >> 8);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int i7 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 770;
                        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                        char c2 = (char) (38419
                                - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        methodRef = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c2, -1012313643, false,
                                buildMethodName(b, b1, (byte) b1), new Class[]{int.class});
                    }
                    longValue = (Long) ((Method) methodRef).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                long index = i5;
                long key = decodeKey;
                long longValue1;
                try {
                    // The second transform gets the first result, the character's index in the
                    // slice, decodeKey and the caller's seed, in that argument order, and returns
                    // a Long.
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = key;
                    args[1] = index;
                    args[0] = longValue;
                    Object methodRef = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (methodRef == null) {
                        methodRef = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", '0', 0, 0) + 33,
                                Color.argb(0, 0, 0, 0) + 192, (char) (KeyEvent.getDeadChar(0, 0) + 65160), 1658801404,
                                false, "", new Class[]{long.class, long.class, long.class, int.class});
                    }
                    longValue1 = (Long) ((Method) methodRef).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // Stored by index, so phase two can narrow the values in the same order.
                values[i5] = longValue1;
                try {
                    Object[] args = {box, box};
                    Object methodRef = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (methodRef == null) {
                        int i6 = 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int i7 = 2183 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        char c2 = (char) (32849 - TextUtils.getCapsMode("", 0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        methodRef = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c2, 1853807807, false,
                                buildMethodName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) methodRef).invoke(null, args);
                    // A successful advance goes on to the next index; only a thrown error reaches
                    // the break below.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // A method invoked by reflection wraps what it throws in InvocationTargetException, so
            // the cause is rethrown when there is one and the original error reaches the caller. A
            // failure with no cause, such as a failed lookup, is rethrown as it is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable pass through a method that declares none.
            throw rethrow(thrown);
        }
    }

    public AccountDetails getAccountDetails() {
        int i = 2 % 2;
        // The wrapped reference is read before any branch; the counter sums are flowParity + 41
        // and flowParity + 121, and each odd sum leads to a throwing branch.
        int i1 = flowParity;
        int i2 = i1 + 41;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        AccountDetails details = this.accountDetails;
        if (i3 != 0) {
            int i4 = 5 / 0;
        }
        i1 += 121;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return details;
    }

    /**
     * Reads one AccountDetails written by write: an identity key, then, for a key not seen before,
     * each field in write's order.
     */
    public static AccountDetails read(Parcel parcel, IdentityCollection collection) {
        int i = 2 % 2;
        int i1 = flowCounter + 69;
        flowParity = i1 % 128;
        int i2 = i1 % 2;
        int readInt = parcel.readInt();
        // A known key is a back-reference. A finished object is returned as the same instance. A
        // key still marked reserved is refused with a ParcelerRuntimeException whose message comes
        // from the table's first slice, length 169 at offset 0, because getGidForName("") is -1.
        if (collection.containsKey(readInt)) {
            if (!collection.isReserved(readInt)) {
                return (AccountDetails) collection.get(readInt);
            }
            char c = (char) KeyEvent.normalizeMetaState(0);
            int i3 = 168 - TextUtils.lastIndexOf("", '0');
            int i4 = -1 - android.os.Process.getGidForName("");
            Object[] os = new Object[1];
            decodeString(c, i3, i4, os);
            String s = ((String) os[0]).intern();
            throw new ParcelerRuntimeException(s);
        }
        // The object is created with its no-argument constructor and registered under a newly
        // reserved key before any field is read, so nested objects that point back to it can be
        // resolved during the walk.
        int i3 = collection.reserve();
        AccountDetails details = new AccountDetails();
        collection.put(i3, details);
        // The packed-position group of 0L is 0, the zoom controls timeout is positive and
        // longPressTimeout >> 16 is 0, so this step uses seed 10279, length 28 and offset 169, the
        // same as write's first step.
        char c = (char) (10279 - ExpandableListView.getPackedPositionGroup(0L));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i4 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 27;
        int i5 = (ViewConfiguration.getLongPressTimeout() >> 16) + 169;
        Object[] os = new Object[1];
        decodeString(c, i4, i5, os);
        // Each readString is taken in write's order. If two steps were swapped, each string would
        // land in the other field with no error raised.
        InjectionUtil.setField(AccountDetails.class, details, ((String) os[0]).intern(), parcel.readString());
        char c1 = (char) Color.blue(0);
        int i6 = (ViewConfiguration.getTouchSlop() >> 8) + 37;
        int i7 = 197 - View.combineMeasuredStates(0, 0);
        Object[] os1 = new Object[1];
        decodeString(c1, i6, i7, os1);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os1[0]).intern(), parcel.readString());
        float length = PointF.length(0.0F, 0.0F);
        char c2 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i8 = 20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        int i9 = Gravity.getAbsoluteGravity(0, 0) + 234;
        Object[] os2 = new Object[1];
        decodeString(c2, i8, i9, os2);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os2[0]).intern(), parcel.readString());
        float maxVolume = AudioTrack.getMaxVolume();
        char c3 = (char) (8622 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int i10 = 22 - View.resolveSize(0, 0);
        int i11 = 253 - View.resolveSize(0, 0);
        Object[] os3 = new Object[1];
        decodeString(c3, i10, i11, os3);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os3[0]).intern(), parcel.readString());
        float maxVolume1 = AudioTrack.getMaxVolume();
        char c4 = (char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 1);
        int i12 = Color.rgb(0, 0, 0) + 16777248;
        int i13 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 275;
        Object[] os4 = new Object[1];
        decodeString(c4, i12, i13, os4);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os4[0]).intern(), parcel.readString());
        // The nested object is read from the parcel before its name is decoded. Decoding touches
        // only the table, so the parcel position still matches write, which decodes first.
        PayStatusHistoryDisplay display = PayStatusHistoryDisplay$$Parcelable.read(parcel, collection);
        char c5 = (char) (26712 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        // getMirror('0') returns '0' itself, 48, so the length is 23 and the offset 307, the
        // PayStatusHistoryDisplay slice write used.
        int i14 = AndroidCharacter.getMirror('0') - 25;
        int i15 = Color.green(0) + 307;
        Object[] os5 = new Object[1];
        decodeString(c5, i14, i15, os5);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os5[0]).intern(), display);
        char c6 = (char) (android.os.Process.myTid() >> 22);
        int i16 = 30 - TextUtils.lastIndexOf("", '0', 0);
        int i17 = 330 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] os6 = new Object[1];
        decodeString(c6, i16, i17, os6);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os6[0]).intern(), parcel.readString());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char c7 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 49495);
        int i18 = 29 - Color.green(0);
        int i19 = 361 - TextUtils.indexOf("", "", 0, 0);
        Object[] os7 = new Object[1];
        decodeString(c7, i18, i19, os7);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os7[0]).intern(), parcel.readString());
        char c8 = (char) Color.argb(0, 0, 0, 0);
        int i20 = 29 - KeyEvent.getDeadChar(0, 0);
        int i21 = Color.red(0) + 390;
        Object[] os8 = new Object[1];
        decodeString(c8, i20, i21, os8);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os8[0]).intern(), parcel.readString());
        char c9 = (char) KeyEvent.keyCodeFromString("");
        int i22 = Color.rgb(0, 0, 0) + 16777251;
        float minVolume = AudioTrack.getMinVolume();
        int i23 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 419;
        Object[] os9 = new Object[1];
        decodeString(c9, i22, i23, os9);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os9[0]).intern(), parcel.readString());
        char c10 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int i24 = 69 - AndroidCharacter.getMirror('0');
        int i25 = 454 - TextUtils.getTrimmedLength("");
        Object[] os10 = new Object[1];
        decodeString(c10, i24, i25, os10);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os10[0]).intern(), parcel.readString());
        char c11 = (char) (58563 - TextUtils.lastIndexOf("", '0', 0));
        int i26 = 75 - AndroidCharacter.getMirror('0');
        int i27 = 474 - TextUtils.indexOf("", '0', 0);
        Object[] os11 = new Object[1];
        decodeString(c11, i26, i27, os11);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os11[0]).intern(), parcel.readString());
        char c12 = (char) (View.resolveSize(0, 0) + 9322);
        int i28 = Color.alpha(0) + 34;
        int i29 = KeyEvent.getDeadChar(0, 0) + 502;
        Object[] os12 = new Object[1];
        decodeString(c12, i28, i29, os12);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os12[0]).intern(), parcel.readString());
        char c13 = (char) KeyEvent.keyCodeFromString("");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i30 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 20;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i31 = 537 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] os13 = new Object[1];
        decodeString(c13, i30, i31, os13);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os13[0]).intern(), parcel.readString());
        char c14 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 35197);
        int i32 = KeyEvent.getDeadChar(0, 0) + 18;
        int i33 = Color.green(0) + 557;
        Object[] os14 = new Object[1];
        decodeString(c14, i32, i33, os14);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os14[0]).intern(), parcel.readString());
        // Read at the same position where write hands CreditorInfo to its helper; the name slice
        // is again length 12 at offset 575.
        CreditorInfo info = CreditorInfo$$Parcelable.read(parcel, collection);
        char c15 = (char) TextUtils.indexOf("", "", 0, 0);
        int i34 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i35 = 576 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] os15 = new Object[1];
        decodeString(c15, i34, i35, os15);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os15[0]).intern(), info);
        char c16 = (char) (60325 - (ViewConfiguration.getEdgeSlop() >> 16));
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        int i36 = (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 20;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i37 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 587;
        Object[] os16 = new Object[1];
        decodeString(c16, i36, i37, os16);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os16[0]).intern(), parcel.readString());
        char c17 = (char) (19871 - Color.alpha(0));
        int i38 = 31 - TextUtils.lastIndexOf("", '0', 0);
        int i39 = 607 - TextUtils.indexOf("", '0');
        Object[] os17 = new Object[1];
        decodeString(c17, i38, i39, os17);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os17[0]).intern(), parcel.readString());
        char c18 = (char) ((android.os.Process.myTid() >> 22) + 10306);
        int i40 = (KeyEvent.getMaxKeyCode() >> 16) + 35;
        int i41 = 639 - MotionEvent.axisFromString("");
        Object[] os18 = new Object[1];
        decodeString(c18, i40, i41, os18);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os18[0]).intern(), parcel.readString());
        char c19 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int i42 = 28 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int i43 = 675 - TextUtils.getCapsMode("", 0, 0);
        Object[] os19 = new Object[1];
        decodeString(c19, i42, i43, os19);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os19[0]).intern(), parcel.readString());
        char c20 = (char) (62331 - (byte) KeyEvent.getModifierMetaStateMask());
        long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        int i44 = (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1) + 33;
        int i45 = 703 - View.getDefaultSize(0, 0);
        Object[] os20 = new Object[1];
        decodeString(c20, i44, i45, os20);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os20[0]).intern(), parcel.readString());
        float length1 = PointF.length(0.0F, 0.0F);
        char c21 = (char) (31498 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i46 = 18 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        int i47 = 737 - TextUtils.indexOf("", "", 0);
        Object[] os21 = new Object[1];
        decodeString(c21, i46, i47, os21);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os21[0]).intern(), parcel.readString());
        boolean z;
        // Any int other than 1 reads as false, which matches write's 1 or 0 encoding.
        if (parcel.readInt() != 1) {
            int i48 = flowParity;
            int i49 = i48 + 119;
            flowCounter = i49 % 128;
            int i50 = i49 % 2;
            int i51 = i48 + 11;
            flowCounter = i51 % 128;
            if (i51 % 2 != 0) {
                int i52 = 3 / 3;
            }
            z = false;
        } else {
            z = true;
        }
        char c22 = (char) (23020 - View.combineMeasuredStates(0, 0));
        // ImageFormat.getBitsPerPixel(0) is -1 for the unknown format, so the slice is length 8 at
        // offset 754, the one write used for the same flag.
        int i48 = 7 - ImageFormat.getBitsPerPixel(0);
        int i49 = TextUtils.indexOf("", "", 0) + 754;
        Object[] os22 = new Object[1];
        decodeString(c22, i48, i49, os22);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os22[0]).intern(), z);
        char c23 = (char) (KeyEvent.getMaxKeyCode() >> 16);
        int i50 = View.resolveSize(0, 0) + 21;
        int i51 = 762 - TextUtils.indexOf("", "", 0, 0);
        Object[] os23 = new Object[1];
        decodeString(c23, i50, i51, os23);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os23[0]).intern(), parcel.readString());
        char c24 = (char) (View.resolveSize(0, 0) + 12667);
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i52 = 22 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
        int i53 = 783 - Color.red(0);
        Object[] os24 = new Object[1];
        decodeString(c24, i52, i53, os24);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os24[0]).intern(), parcel.readString());
        char c25 = (char) (54229 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int i54 = ExpandableListView.getPackedPositionType(0L) + 24;
        int i55 = TextUtils.indexOf("", "", 0) + 805;
        Object[] os25 = new Object[1];
        decodeString(c25, i54, i55, os25);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os25[0]).intern(), parcel.readString());
        char c26 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        int i56 = 27 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1);
        float maxVolume2 = AudioTrack.getMaxVolume();
        int i57 = (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 828;
        Object[] os26 = new Object[1];
        decodeString(c26, i56, i57, os26);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os26[0]).intern(), parcel.readString());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char c27 = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int i58 = 17 - View.MeasureSpec.getMode(0);
        int i59 = Color.alpha(0) + 855;
        Object[] os27 = new Object[1];
        decodeString(c27, i58, i59, os27);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os27[0]).intern(), parcel.readString());
        char c28 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        int i60 = TextUtils.indexOf("", '0', 0, 0) + 19;
        int i61 = 872 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] os28 = new Object[1];
        decodeString(c28, i60, i61, os28);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os28[0]).intern(), parcel.readString());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char c29 = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        float complexToFloat = TypedValue.complexToFloat(0);
        int i62 = 14 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        int i63 = (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 890;
        Object[] os29 = new Object[1];
        decodeString(c29, i62, i63, os29);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os29[0]).intern(), parcel.readString());
        char c30 = (char) (47339 - View.MeasureSpec.makeMeasureSpec(0, 0));
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        int i64 = 17 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1);
        int i65 = 904 - TextUtils.getOffsetBefore("", 0);
        Object[] os30 = new Object[1];
        decodeString(c30, i64, i65, os30);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os30[0]).intern(), parcel.readString());
        // The third nested object, read at the same step where write hands AccountAgeDisplay to
        // its helper.
        AccountAgeDisplay display1 = AccountAgeDisplay$$Parcelable.read(parcel, collection);
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        char c31 = (char) ((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) - 1);
        int i66 = 17 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int i67 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 919;
        Object[] os31 = new Object[1];
        decodeString(c31, i66, i67, os31);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os31[0]).intern(), display1);
        char c32 = (char) (Color.rgb(0, 0, 0) + 16777216);
        int i68 = 27 - ImageFormat.getBitsPerPixel(0);
        int i69 = 937 - View.MeasureSpec.getSize(0);
        Object[] os32 = new Object[1];
        decodeString(c32, i68, i69, os32);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os32[0]).intern(), parcel.readString());
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        char c33 = (char) (37388 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1));
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        int i70 = (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1) + 29;
        int i71 = 965 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] os33 = new Object[1];
        decodeString(c33, i70, i71, os33);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os33[0]).intern(), parcel.readString());
        char c34 = (char) (37713 - TextUtils.getTrimmedLength(""));
        int i72 = TextUtils.indexOf("", "") + 29;
        int i73 = 995 - (android.os.Process.myTid() >> 22);
        Object[] os34 = new Object[1];
        decodeString(c34, i72, i73, os34);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os34[0]).intern(), parcel.readString());
        char c35 = (char) TextUtils.getOffsetBefore("", 0);
        long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
        int i74 = (currentThreadTimeMillis3 < -1L ? -1 : currentThreadTimeMillis3 == -1L ? 0 : 1) + 32;
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        int i75 = (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 1023;
        Object[] os35 = new Object[1];
        decodeString(c35, i74, i75, os35);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os35[0]).intern(), parcel.readString());
        float complexToFloat1 = TypedValue.complexToFloat(0);
        char c36 = (char) (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
        int i76 = (ViewConfiguration.getLongPressTimeout() >> 16) + 28;
        int i77 = 1057 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] os36 = new Object[1];
        decodeString(c36, i76, i77, os36);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os36[0]).intern(), parcel.readString());
        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c37 = (char) (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
        float scrollFriction3 = ViewConfiguration.getScrollFriction();
        int i78 = (scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1) + 33;
        int i79 = TextUtils.indexOf("", "") + 1085;
        Object[] os37 = new Object[1];
        decodeString(c37, i78, i79, os37);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os37[0]).intern(), parcel.readString());
        char c38 = (char) (48 - AndroidCharacter.getMirror('0'));
        int i80 = 33 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int i81 = 1119 - Color.blue(0);
        Object[] os38 = new Object[1];
        decodeString(c38, i80, i81, os38);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os38[0]).intern(), parcel.readString());
        float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char c39 = (char) (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1);
        int i82 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 18;
        int i83 = KeyEvent.normalizeMetaState(0) + 1152;
        Object[] os39 = new Object[1];
        decodeString(c39, i82, i83, os39);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os39[0]).intern(), parcel.readString());
        char c40 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i84 = 20 - (complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1);
        int i85 = View.resolveSize(0, 0) + 1170;
        Object[] os40 = new Object[1];
        decodeString(c40, i84, i85, os40);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os40[0]).intern(), parcel.readString());
        double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c41 = (char) (convertQuartSecToDecDegrees2 > 0.0 ? 1 : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1);
        int i86 = 16 - ImageFormat.getBitsPerPixel(0);
        float scrollFriction4 = ViewConfiguration.getScrollFriction();
        int i87 = (scrollFriction4 > 0.0F ? 1 : scrollFriction4 == 0.0F ? 0 : -1) + 1189;
        Object[] os41 = new Object[1];
        decodeString(c41, i86, i87, os41);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os41[0]).intern(), parcel.readString());
        char c42 = (char) (View.resolveSize(0, 0) + 22927);
        float complexToFraction4 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i88 = (complexToFraction4 > 0.0F ? 1 : complexToFraction4 == 0.0F ? 0 : -1) + 28;
        int i89 = 1207 - KeyEvent.normalizeMetaState(0);
        Object[] os42 = new Object[1];
        decodeString(c42, i88, i89, os42);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os42[0]).intern(), parcel.readString());
        char c43 = (char) (46231 - Color.blue(0));
        int i90 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 19;
        int i91 = 1234 - TextUtils.indexOf("", '0');
        Object[] os43 = new Object[1];
        decodeString(c43, i90, i91, os43);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os43[0]).intern(), parcel.readString());
        char c44 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 64321);
        int i92 = 17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int i93 = TextUtils.indexOf("", '0', 0, 0) + 1255;
        Object[] os44 = new Object[1];
        decodeString(c44, i92, i93, os44);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os44[0]).intern(), parcel.readString());
        char c45 = (char) (45250 - Color.argb(0, 0, 0, 0));
        int i94 = 32 - Color.alpha(0);
        long uptimeMillis1 = SystemClock.uptimeMillis();
        int i95 = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 1270;
        Object[] os45 = new Object[1];
        decodeString(c45, i94, i95, os45);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os45[0]).intern(), parcel.readString());
        // A negative count, the -1 that write uses for a null list, restores null. Otherwise
        // exactly that many strings are read into a list presized to the count; a count of 0 gives
        // an empty list.
        int readInt1 = parcel.readInt();
        ArrayList list;
        if (readInt1 < 0) {
            list = null;
        } else {
            list = new ArrayList<>(readInt1);
            for (int i96 = 0; i96 < readInt1; i96++) {
                list.add(parcel.readString());
            }
        }
        float complexToFloat2 = TypedValue.complexToFloat(0);
        char c46 = (char) (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1);
        long elapsedRealtime3 = SystemClock.elapsedRealtime();
        int i96 = (elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1) + 10;
        // Color.rgb(0, 0, 0) is -16777216, so the offset is 1303. A positive elapsedRealtime makes
        // the length 11, the slice write used for the list.
        int i97 = -16775913 - Color.rgb(0, 0, 0);
        Object[] os46 = new Object[1];
        decodeString(c46, i96, i97, os46);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os46[0]).intern(), list);
        float maxVolume3 = AudioTrack.getMaxVolume();
        char c47 = (char) (10084 - (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1));
        int i98 = 22 - ImageFormat.getBitsPerPixel(0);
        int i99 = TextUtils.indexOf("", '0', 0) + 1315;
        Object[] os47 = new Object[1];
        decodeString(c47, i98, i99, os47);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os47[0]).intern(), parcel.readString());
        long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        char c48 = (char) (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1);
        int i100 = 24 - TextUtils.indexOf("", "");
        int i101 = View.MeasureSpec.getSize(0) + 1337;
        Object[] os48 = new Object[1];
        decodeString(c48, i100, i101, os48);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os48[0]).intern(), parcel.readString());
        char c49 = (char) (22697 - TextUtils.getOffsetAfter("", 0));
        int i102 = 35 - TextUtils.getCapsMode("", 0, 0);
        float maxVolume4 = AudioTrack.getMaxVolume();
        int i103 = 1362 - (maxVolume4 > 0.0F ? 1 : maxVolume4 == 0.0F ? 0 : -1);
        Object[] os49 = new Object[1];
        decodeString(c49, i102, i103, os49);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os49[0]).intern(), parcel.readString());
        char c50 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 57680);
        int i104 = (byte) KeyEvent.getModifierMetaStateMask() + 21;
        int i105 = (android.os.Process.myPid() >> 22) + 1396;
        Object[] os50 = new Object[1];
        decodeString(c50, i104, i105, os50);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os50[0]).intern(), parcel.readString());
        long currentThreadTimeMillis4 = SystemClock.currentThreadTimeMillis();
        char c51 = (char) ((currentThreadTimeMillis4 < -1L ? -1 : currentThreadTimeMillis4 == -1L ? 0 : 1) - 1);
        int i106 = 23 - TextUtils.indexOf("", "", 0);
        int i107 = KeyEvent.getDeadChar(0, 0) + 1416;
        Object[] os51 = new Object[1];
        decodeString(c51, i106, i107, os51);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os51[0]).intern(), parcel.readString());
        char c52 = (char) (View.getDefaultSize(0, 0) + 23326);
        int i108 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 23;
        // 16778655 - 16777216 gives offset 1439, with length 23 because the thread-priority term
        // is 0; this matches write's step at the same position.
        int i109 = Color.rgb(0, 0, 0) + 16778655;
        Object[] os52 = new Object[1];
        decodeString(c52, i108, i109, os52);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os52[0]).intern(), parcel.readString());
        char c53 = (char) View.MeasureSpec.getSize(0);
        int i110 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31;
        // The last named field: offset 16778678 - 16777216 = 1462 with length 31, ending at the
        // table's size of 1493.
        int i111 = Color.rgb(0, 0, 0) + 16778678;
        Object[] os53 = new Object[1];
        decodeString(c53, i110, i111, os53);
        InjectionUtil.setField(AccountDetails.class, details, ((String) os53[0]).intern(), parcel.readString());
        // Takes the final string and passes it to dispatch together with the object; this is the
        // counterpart of the value write gets from dispatch, so it must stay after every named
        // field.
        BaseAccountBalanceRow$$PackageHelper.dispatch(new Object[]{details, parcel.readString()}, -465648236, 465648236,
                (int) System.currentTimeMillis());
        // Registers the finished object under the key read from the parcel, so later
        // back-references with that key return this instance.
        collection.put(readInt, details);
        return details;
    }

    static void initEncodedChars() {
        try {
            // ByteBuffer reads chars big-endian by default, two bytes per char, and exactly 1493
            // chars are copied into the table.
            char[] cs = new char[1493];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1493);
            encodedChars = cs;
            decodeKey = 5437515853960073143L;
        } catch (Throwable thrown) {
            // getBytes with a charset name declares UnsupportedEncodingException, which is why
            // this catch exists; any failure leaves through rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public int describeContents() {
        // The counter steps do not affect the result: the method always reports 0, meaning no
        // special contents.
        int i = 2 % 2;
        int i1 = flowParity + 11;
        int i2 = flowCounter = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 11;
        flowParity = i4 % 128;
        int i5 = i4 % 2;
        return 0;
    }

    // Builds a reflective method name from the name byte table.
    private static String buildMethodName(byte lengthUnits, int indexUnits, int valueUnits) {
        // The first output byte is 117 minus 52 for each valueUnit; every later byte adds a table
        // entry to the running value.
        int i2 = 117 - valueUnits * 52;
        byte[] bs = nameBytes;
        // The output length is lengthUnits * 4 + 1 bytes. With lengthUnits 0, as in every call
        // shown, the loop writes one byte and returns before reading the table.
        int i3 = lengthUnits * 4;
        int i4 = 4 - indexUnits * 4;
        byte[] bs1 = new byte[i3 + 1];
        int i5 = -1;
        if (bs == null) {
            i2 = i4++ + i2;
        }
        while (true) {
            i5++;
            bs1[i5] = (byte) i2;
            if (i5 == i3) {
                // String(byte[], int) is the old byte constructor: each char is the byte's low 8
                // bits under a high byte of 0.
                return new String(bs1, 0);
            }
            // Table reading starts at index 4 - indexUnits * 4 and moves forward one entry per
            // output byte.
            byte b1 = bs[i4];
            i4++;
            i2 += b1;
        }
    }

    /**
     * The cast to the type parameter T is unchecked and erased, so the original Throwable is
     * thrown as it is, checked or not. The RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
