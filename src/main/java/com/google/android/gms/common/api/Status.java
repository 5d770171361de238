/*
 * Holds an immutable result value: an int status code, an optional message, an optional
 * PendingIntent resolution and an optional ConnectionResult, with shared instances built once in
 * the static initializer. Equality, hashing and parcel writing all use the same four fields. The
 * code and the object itself are read through the static dispatcher CoroutineDebuggingKt(Object[],
 * int, int, int), which picks one of two helpers from its int arguments. toString gets a field
 * label from b, which rebuilds text from a static char table and key char using methods looked up
 * by reflection. Most methods step the static counters read and RemoteActionCompatParcelizer
 * modulo 128, and several branch on their parity, so their outcome depends on earlier calls.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStubProxy;
import o.MediaBrowserCompatItemCallback;

public final class Status extends AbstractSafeParcelable implements Result, ReflectedParcelable {
    /**
     * Char table that b maps entry by entry and then indexes to build its output;
     * ICustomTabsCallbackStubProxy() fills it during static initialization.
     */
    private static char[] ICustomTabsCallbackStubProxy;
    /**
     * Key char for b; it is mapped through a reflective method, and the result is the row width in
     * b's index arithmetic.
     */
    private static char ICustomTabsService_Parcel;
    /**
     * Byte table that $$c steps through; the calls shown ask $$c for one byte only, so its entries
     * are never read.
     */
    private static final byte[] $$a = {};
    private static final int $$b;
    /**
     * $10 and $11 are counters used only inside b; the parity of $10 + 7 picks where b's pair loop
     * starts.
     */
    private static int $10;
    private static int $11;
    /**
     * Along with read, stepped modulo 128 by nearly every method; the parity of their sums decides
     * some branches and some throws.
     */
    private static int RemoteActionCompatParcelizer;
    private static int read;
    /**
     * Shared instance with code 0, the only shared instance for which ICustomTabsService() returns
     * true.
     */
    public static final Status a;
    /**
     * Shared instances with codes 14, 8, 15 and 16 in order; the one with code 16 is the only code
     * for which a() returns true.
     */
    public static final Status ArtificialStackFrames;
    public static final Status CoroutineDebuggingKt;
    public static final Status ICustomTabsCallback;
    public static final Status ICustomTabsCallbackStub;
    /**
     * Parcel creator instantiated from zze; it must read fields 1 to 4 in the layout writeToParcel
     * writes.
     */
    public static final Parcelable.Creator<Status> CREATOR;
    /**
     * Status code; values at or below zero make ICustomTabsService() true.
     */
    private final int ICustomTabsServiceStub;
    /**
     * Optional message; when null, toString shows the common name for the code instead.
     */
    private final String ICustomTabsCallback_Parcel;
    /**
     * Optional PendingIntent; it is parceled and compared but never created here.
     */
    private final PendingIntent ICustomTabsService;
    /**
     * Optional connection result, set only through the four-argument constructor.
     */
    private final ConnectionResult ICustomTabsServiceStubProxy;

    static {
        $$b = 241;
        $10 = 0;
        $11 = 1;
        RemoteActionCompatParcelizer = 0;
        read = 1;
        // The table and key must be loaded before any toString call, because b reads both static
        // fields.
        ICustomTabsCallbackStubProxy();
        new Status(-1);
        a = new Status(0);
        ArtificialStackFrames = new Status(14);
        CoroutineDebuggingKt = new Status(8);
        ICustomTabsCallback = new Status(15);
        ICustomTabsCallbackStub = new Status(16);
        new Status(17);
        new Status(18);
        // Assigned after the shared instances, so no parcel reading can run before they exist.
        CREATOR = new zze();
        int i = RemoteActionCompatParcelizer + 53;
        read = i % 128;
        int i1 = i % 2;
    }

    // Loads the decoding table and its key.
    static void ICustomTabsCallbackStubProxy() {
        // The table is empty here, so b's first loop maps nothing and any later lookup in the
        // table would index an empty array.
        ICustomTabsCallbackStubProxy = new char[]{};
        // The key is set together with the table; b always reads both.
        ICustomTabsService_Parcel = '\u26f8';
    }

    public Status(int statusCode) {
        // Delegates through the three-argument constructor, ending with a null message, resolution
        // and connection result.
        this(statusCode, (String) null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, (PendingIntent) null);
    }

    /**
     * All public constructors end here; it stores the four values unchecked, and every argument
     * but the code may be null.
     */
    Status(int statusCode, String statusMessage, PendingIntent resolution, ConnectionResult connectionResult) {
        this.ICustomTabsServiceStub = statusCode;
        this.ICustomTabsCallback_Parcel = statusMessage;
        this.ICustomTabsService = resolution;
        this.ICustomTabsServiceStubProxy = connectionResult;
    }

    /**
     * True for any code at or below zero: code 0 or -1 returns true, code 14 returns false; the
     * counter steps never change the result.
     */
    public final boolean ICustomTabsService() {
        int i = 2 % 2;
        int i2 = read + 85;
        RemoteActionCompatParcelizer = i2 % 128;
        int i3 = i2 % 2;
        if (this.ICustomTabsServiceStub <= 0) {
            int i4 = read + 83;
            RemoteActionCompatParcelizer = i4 % 128;
            int i5 = i4 % 2;
            return true;
        }
        return false;
    }

    /**
     * True only when the code is exactly 16; any other value, including 0, returns false.
     */
    public final boolean a() {
        int i = 2 % 2;
        int i2 = RemoteActionCompatParcelizer + 91;
        read = i2 % 128;
        int i3 = i2 % 2;
        if (this.ICustomTabsServiceStub != 16) {
            int i4 = RemoteActionCompatParcelizer + 85;
            read = i4 % 128;
            int i5 = i4 % 2;
            return false;
        }
        int i6 = read + 119;
        RemoteActionCompatParcelizer = i6 % 128;
        int i7 = i6 % 2;
        return true;
    }

    /**
     * With a resolution set, the result is true only when read + 87 is even: read 1 gives 88,
     * true; read 2 gives 89, false. With no resolution it returns false, or raises
     * NullPointerException when RemoteActionCompatParcelizer + 59 is even.
     */
    public final boolean CoroutineDebuggingKt() {
        int i = 2 % 2;
        if (this.ICustomTabsService != null) {
            int i2 = read + 87;
            RemoteActionCompatParcelizer = i2 % 128;
            return i2 % 2 == 0;
        }
        int i3 = RemoteActionCompatParcelizer + 59;
        read = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Returns the raw message, which may be null; before that it raises NullPointerException
     * whenever RemoteActionCompatParcelizer is odd, since adding 17 makes the sum even.
     */
    public final String ArtificialStackFrames() {
        int i = 2 % 2;
        int i2 = RemoteActionCompatParcelizer;
        int i3 = i2 + 17;
        read = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        String str = this.ICustomTabsCallback_Parcel;
        int i4 = i2 + 95;
        read = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    public final int ICustomTabsCallback() {
        // The dispatcher's expression reduces to i plus i1; here 306122102 + (-306122102) = 0,
        // which is not 1, so the code-returning helper runs.
        return ((Integer) CoroutineDebuggingKt(new Object[]{this}, 306122102, -306122102, System.identityHashCode(this))).intValue();
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        // Here -1354961281 + 1354961282 = 1, so the dispatcher returns this object through
        // ArtificialStackFrames(Object[]).
        return (Status) CoroutineDebuggingKt(new Object[]{this}, -1354961281, 1354961282, System.identityHashCode(this));
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        int i2 = RemoteActionCompatParcelizer + 21;
        read = i2 % 128;
        int i3 = i2 % 2;
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        // Any fading edge length below 65536 shifts to 0, giving byte 31; the same holds for the
        // key-code shift, giving a length of 10.
        byte fadingEdgeLength = (byte) (31 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        int maxKeyCode = 10 - (KeyEvent.getMaxKeyCode() >> 16);
        char[] cArr = new char[0];
        Object[] objArr = new Object[1];
        // b writes its result into objArr[0]; it is interned and used as the label for the
        // message-or-code value.
        b(fadingEdgeLength, maxKeyCode, cArr, objArr);
        helper.add(((String) objArr[0]).intern(), ICustomTabsServiceStubProxy());
        helper.add("resolution", this.ICustomTabsService);
        String obj = helper.toString();
        int i4 = read + 41;
        RemoteActionCompatParcelizer = i4 % 128;
        // The built string is returned only when read + 41 is even; otherwise NullPointerException
        // is raised after all the work is done.
        if (i4 % 2 != 0) {
            throw null;
        }
        return obj;
    }

    // Returns the message, or the name of the status code when there is none.
    private String ICustomTabsServiceStubProxy() {
        int i = 2 % 2;
        String str = this.ICustomTabsCallback_Parcel;
        if (str != null) {
            int i2 = RemoteActionCompatParcelizer + 69;
            read = i2 % 128;
            int i3 = i2 % 2;
            return str;
        }
        // Used only when the message is null, so a status made from just a code still prints
        // readable text.
        String statusCodeString = CommonStatusCodes.getStatusCodeString(this.ICustomTabsServiceStub);
        int i6 = RemoteActionCompatParcelizer + 37;
        read = i6 % 128;
        int i7 = i6 % 2;
        return statusCodeString;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = 2 % 2;
        // instanceof also rejects null, so equals(null) returns false without touching fields.
        if (!(obj instanceof Status)) {
            int i2 = RemoteActionCompatParcelizer + 99;
            read = i2 % 128;
            int i3 = i2 % 2;
            return false;
        }
        Status status = (Status) obj;
        // Objects.equal accepts nulls, so two statuses that both lack a message, resolution or
        // connection result still match on those fields.
        if (this.ICustomTabsServiceStub != status.ICustomTabsServiceStub || !Objects.equal(this.ICustomTabsCallback_Parcel, status.ICustomTabsCallback_Parcel) || !Objects.equal(this.ICustomTabsService, status.ICustomTabsService) || !Objects.equal(this.ICustomTabsServiceStubProxy, status.ICustomTabsServiceStubProxy)) {
            return false;
        }
        int i4 = RemoteActionCompatParcelizer + 119;
        read = i4 % 128;
        // Even when all four fields match, NullPointerException is raised if
        // RemoteActionCompatParcelizer + 119 is even.
        if (i4 % 2 == 0) {
            throw null;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 2 % 2;
        int i2 = RemoteActionCompatParcelizer + 57;
        read = i2 % 128;
        int i3 = i2 % 2;
        // Hashes the same four fields that equals compares, so equal statuses produce equal hash
        // codes.
        Object[] objArr = {Integer.valueOf(this.ICustomTabsServiceStub), this.ICustomTabsCallback_Parcel, this.ICustomTabsService, this.ICustomTabsServiceStubProxy};
        int i4 = read + 63;
        RemoteActionCompatParcelizer = i4 % 128;
        int i5 = i4 % 2;
        return Objects.hashCode(objArr);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = 2 % 2;
        int i3 = RemoteActionCompatParcelizer + 21;
        read = i3 % 128;
        int i4 = i3 % 2;
        // The begin and finish header calls must bracket all writes; finishObjectHeader records
        // the total size at the saved position.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Field numbers 1 to 4 form the parcel layout the creator reads; the code goes through the
        // dispatcher, whose arguments sum to 0.
        SafeParcelWriter.writeInt(parcel, 1, ((Integer) CoroutineDebuggingKt(new Object[]{this}, 306122102, -306122102, System.identityHashCode(this))).intValue());
        SafeParcelWriter.writeString(parcel, 2, ArtificialStackFrames(), false);
        // The flags argument is passed on so the PendingIntent writes itself as the caller asked.
        SafeParcelWriter.writeParcelable(parcel, 3, this.ICustomTabsService, i, false);
        SafeParcelWriter.writeParcelable(parcel, 4, ICustomTabsCallbackStub(), i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
        int i5 = RemoteActionCompatParcelizer + 13;
        read = i5 % 128;
        // Raises NullPointerException after the parcel is fully written when
        // RemoteActionCompatParcelizer + 13 is even.
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the stored connection result, which may be null, unless read + 113 is odd, in which
     * case NullPointerException is raised first.
     */
    public final ConnectionResult ICustomTabsCallbackStub() {
        int i = 2 % 2;
        int i2 = read + 113;
        RemoteActionCompatParcelizer = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this.ICustomTabsServiceStubProxy;
    }

    @Deprecated
    private Status(ConnectionResult connectionResult, String str, byte b) {
        // Fixes the code at 17 and takes the resolution from the connection result, so a null
        // connectionResult raises NullPointerException; the byte parameter only sets this
        // signature apart.
        this(17, str, connectionResult.getResolution(), connectionResult);
    }

    public Status(ConnectionResult connectionResult, String str) {
        this(connectionResult, str, (byte) 0);
    }

    // Returns either the status itself or its code, selected by the mixed arguments.
    public static Object CoroutineDebuggingKt(Object[] os, int i, int i1, int i2) {
        int i3 = ~i1;
        return i * -300 + i1 * 302 + ~(i | i1 | i2) * -301 + (~(i3 | i2) | ~(~i2 | i)) * -301 + (~(~i | i2) | i3) * 301
                != 1 ? ICustomTabsCallback(os) : ArtificialStackFrames(os);
    }

    /**
     * Returns objArr[0] as a Status; when read + 109 is odd, the division by zero raises
     * ArithmeticException first.
     */
    private static Object ArtificialStackFrames(Object[] objArr) {
        Status status = (Status) objArr[0];
        int i = 2 % 2;
        int i2 = read + 109;
        RemoteActionCompatParcelizer = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 33 / 0;
        }
        return status;
    }

    /**
     * Reads the code of the Status in objArr[0] and returns it boxed as Integer.
     */
    private static Object ICustomTabsCallback(Object[] objArr) {
        Status status = (Status) objArr[0];
        int i = 2 % 2;
        int i2 = read;
        int i3 = i2 + 7;
        RemoteActionCompatParcelizer = i3 % 128;
        int i4 = i3 % 2;
        int i5 = status.ICustomTabsServiceStub;
        int i6 = i2 + 29;
        RemoteActionCompatParcelizer = i6 % 128;
        int i7 = i6 % 2;
        return Integer.valueOf(i5);
    }

    // Decodes the given character pairs with the shared table and stores the text in os[0].
    private static void b(byte b, int i, char[] cs, Object[] os) {
        try {
            int i1 = 2 % 2;
            ICustomTabsServiceStubProxy proxy = new ICustomTabsServiceStubProxy();
            char[] cs1 = ICustomTabsCallbackStubProxy;
            Throwable e;
            l1: {
                if (cs1 != null) {
                    int length = cs1.length;
                    char[] cs2 = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        char c = cs1[i2];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Object o1 = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-1303040152);
                            // A null lookup means no method is cached under that key yet, so one
                            // is built from numeric arguments and a name produced by $$c.
                            if (o1 == null) {
                                // For thread priorities from -20 to 19, the shift gives 0; the two
                                // lookup sites therefore both pass 41, 60273 and 961, because the
                                // indexOf, resolveSize, getMode and resolveOpacity calls with
                                // these arguments each return 0.
                                int i3 = 41 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                char c1 = (char) (TextUtils.indexOf("", "") + 60273);
                                int i4 = 961 - View.resolveSize(0, 0);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                o1 = MediaBrowserCompatItemCallback.a(i3, c1, i4, 667963805, false,
                                        $$c(b1, b2, (byte) b2), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        cs2[i2] = charValue;
                    }
                    cs1 = cs2;
                }
                char c = ICustomTabsService_Parcel;
                char charValue;
                try {
                    Object[] os1 = {(int) c};
                    Object o1 = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-1303040152);
                    if (o1 == null) {
                        int i2 = 41 - TextUtils.indexOf("", "", 0);
                        char c1 = (char) (60273 - View.MeasureSpec.getMode(0));
                        int i3 = 961 - Drawable.resolveOpacity(0, 0);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        o1 = MediaBrowserCompatItemCallback.a(i2, c1, i3, 667963805, false, $$c(b1, b2, (byte) b2),
                                new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                char[] cs2 = new char[i];
                int i2;
                // For an odd length, the last char has no partner; it is shifted by b alone and
                // left out of the pair loop.
                if (i % 2 != 0) {
                    i2 = i - 1;
                    cs2[i2] = (char) (cs[i2] - b);
                } else {
                    i2 = i;
                }
                if (i2 > 1) {
                    int i3 = $10 + 7;
                    $11 = i3 % 128;
                    // $10 starts at 0, so 0 + 7 is odd and the loop starts at index 0; it starts
                    // at 1 only when the sum is even.
                    if (i3 % 2 == 0) {
                        proxy.ArtificialStackFrames = 1;
                    } else {
                        proxy.ArtificialStackFrames = 0;
                    }
                    while (proxy.ArtificialStackFrames < i2) {
                        int i4 = $10 + 87;
                        $11 = i4 % 128;
                        int i5 = i4 % 2;
                        proxy.a = cs[proxy.ArtificialStackFrames];
                        proxy.CoroutineDebuggingKt = cs[proxy.ArtificialStackFrames + 1];
                        // Identical chars are never mapped through the table; each is just lowered
                        // by b.
                        if (proxy.a == proxy.CoroutineDebuggingKt) {
                            int i6 = $11 + 3;
                            $10 = i6 % 128;
                            int i7 = i6 % 2;
                            cs2[proxy.ArtificialStackFrames] = (char) (proxy.a - b);
                            cs2[proxy.ArtificialStackFrames + 1] = (char) (proxy.CoroutineDebuggingKt - b);
                        } else {
                            int intValue;
                            try {
                                Object[] os1 = new Object[13];
                                os1[12] = proxy;
                                os1[11] = (int) charValue;
                                os1[10] = proxy;
                                os1[9] = proxy;
                                os1[8] = (int) charValue;
                                os1[7] = proxy;
                                os1[6] = proxy;
                                os1[5] = (int) charValue;
                                os1[4] = proxy;
                                os1[3] = proxy;
                                os1[2] = (int) charValue;
                                os1[1] = proxy;
                                os1[0] = proxy;
                                Object o1 = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(1318008602);
                                if (o1 == null) {
                                    int i6 = 27 - MotionEvent.axisFromString("");
                                    char c1 = (char) Color.red(0);
                                    int i7 = (ViewConfiguration.getScrollBarSize() >> 8) + 933;
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    o1 = MediaBrowserCompatItemCallback.a(i6, c1, i7, -620082705, false,
                                            $$c(b1, b2, (byte) (b2 + 5)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            // The first reflective call fills the row and column fields of proxy;
                            // its result, compared with the second char's column, decides which
                            // index rule applies.
                            if (intValue == proxy.ICustomTabsServiceStub) {
                                int i6 = $11 + 103;
                                $10 = i6 % 128;
                                int i7 = i6 % 2;
                                int intValue1;
                                try {
                                    Object[] os1 = new Object[11];
                                    os1[10] = proxy;
                                    os1[9] = (int) charValue;
                                    os1[8] = proxy;
                                    os1[7] = (int) charValue;
                                    os1[6] = (int) charValue;
                                    os1[5] = proxy;
                                    os1[4] = proxy;
                                    os1[3] = (int) charValue;
                                    os1[2] = (int) charValue;
                                    os1[1] = proxy;
                                    os1[0] = proxy;
                                    Object o1 = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-1161230839);
                                    if (o1 == null) {
                                        int i8 = 30 - Color.red(0);
                                        char c1 = (char) (TextUtils.indexOf("", '0') + 58469);
                                        int i9 = 568 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        byte b1 = (byte) 0;
                                        o1 = MediaBrowserCompatItemCallback.a(i8, c1, i9, 793540860, false,
                                                $$c(b1, (byte) b1, (byte) $$a.length),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                // This branch takes the first index from a second reflective call
                                // and computes only the second one here.
                                int i8 = proxy.ICustomTabsCallback * charValue + proxy.ICustomTabsServiceStub;
                                cs2[proxy.ArtificialStackFrames] = cs1[intValue1];
                                cs2[proxy.ArtificialStackFrames + 1] = cs1[i8];
                            } else if (proxy.ICustomTabsCallbackStub == proxy.ICustomTabsCallback) {
                                proxy.ICustomTabsServiceStubProxy = (proxy.ICustomTabsServiceStubProxy + charValue - 1)
                                        % charValue;
                                proxy.ICustomTabsServiceStub = (proxy.ICustomTabsServiceStub + charValue - 1)
                                        % charValue;
                                int i6 = proxy.ICustomTabsCallbackStub * charValue + proxy.ICustomTabsServiceStubProxy;
                                int i7 = proxy.ICustomTabsCallback * charValue + proxy.ICustomTabsServiceStub;
                                cs2[proxy.ArtificialStackFrames] = cs1[i6];
                                cs2[proxy.ArtificialStackFrames + 1] = cs1[i7];
                            } else {
                                // Otherwise the two chars swap columns while each keeps its own
                                // row.
                                int i6 = proxy.ICustomTabsCallbackStub * charValue + proxy.ICustomTabsServiceStub;
                                int i7 = proxy.ICustomTabsCallback * charValue + proxy.ICustomTabsServiceStubProxy;
                                cs2[proxy.ArtificialStackFrames] = cs1[i6];
                                cs2[proxy.ArtificialStackFrames + 1] = cs1[i7];
                            }
                        }
                        proxy.ArtificialStackFrames += 2;
                    }
                }
                for (int i3 = 0; i3 < i; i3++) {
                    cs2[i3] ^= 0x359a;
                }
                os[0] = new String(cs2);
                return;
            }
            // Reflection wraps failures from the invoked method, so the wrapped cause is thrown
            // when present; otherwise the caught throwable is thrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked throwables pass through a method that declares none.
            throw rethrow$(undeclared$);
        }
    }

    // Builds a reflective lookup name from the byte table.
    private static String $$c(short s, byte b, int i) {
        byte[] bs = $$a;
        int i1 = 4 - b * 3;
        int i2 = s * 4 + 1;
        int i3 = i + 109;
        byte[] bs1 = new byte[i2];
        int i4;
        // $$a is assigned a non-null array, so the else branch is the one taken.
        if (bs == null) {
            int i5 = i1;
            i5++;
            i4 = 0;
            i3 = -i1 + i3;
            i1 = i5;
        } else {
            i4 = 0;
        }
        while (true) {
            bs1[i4] = (byte) i3;
            if (++i4 == i2) {
                // The high-byte constructor sets each char to its byte value with a high byte of
                // 0, for example byte 114 to char 114.
                return new String(bs1, 0);
            }
            byte b1 = bs[i1];
            i1++;
            i3 = -b1 + i3;
        }
    }

    public Status(int i, String str, PendingIntent pendingIntent) {
        // Leaves the connection result null, so ICustomTabsCallbackStub() returns null for every
        // status built this way.
        this(i, str, pendingIntent, null);
    }

    /**
     * The unchecked cast to T is erased, so any Throwable leaves without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
