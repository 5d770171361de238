/*
 * Binds the children of one inflated layout to typed fields so callers reach them without lookups:
 * a scroll view root holding a button, an edit field, a validator layout and three text views.
 * inflate builds the view tree and hands it to bind, which finds each child by id and creates the
 * instance through the private constructor; getRoot and getRootView then return the root scroll
 * view. When a child is absent, bind builds an error message through decodeString, which calls
 * unpackString and reflective helpers fetched from MethodCache. The methods share the static
 * counters and rewrite them on each call.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.precustomerflow.ValidatorInputLayout;
import com.velberen.credittracker.shared.ui.view.CreditWiseEditText;

import java.lang.reflect.Method;

import runtime.MethodCache;
import o.IntBox;

public final class ViewPceOtpGetCodeBinding implements ViewBinding {
    /**
     * tempCounterA and tempCounterB are read and rewritten only by decodeString, while
     * tempCounterC and tempCounterD serve the binding methods; every new value is a non-negative
     * sum taken % 128, so each counter stays in 0..127.
     */
    private static int tempCounterA = 0;
    private static int tempCounterB = 1;
    /**
     * Source table for decodeString, indexed from the offset argument i3 combined with the
     * position of the character being produced.
     */
    private static char[] encodedChars = new char[(97 - 97)];
    /**
     * Passed unchanged as the third argument to the second reflective helper for every character
     * decodeString produces.
     */
    private static long longKey = -4015101664939561299L;
    private static int tempCounterC = 0;
    private static int tempCounterD = 1;
    /**
     * Step table for unpackString: each byte read is added to the running value to form the next
     * output byte.
     */
    private static final byte[] encodedBytes = new byte[(147 - 147)];
    private static final int keyByte = 93;
    /**
     * Top of the inflated tree; bind passes the same NestedScrollView object both here and into
     * scrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The public final fields are read directly by callers; scrollView, subtitleView and
     * helperView are stored but have no accessor in this class.
     */
    @NonNull
    public final AppCompatButton button;

    @NonNull
    private NestedScrollView scrollView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final CreditWiseEditText editText;

    @NonNull
    public final ValidatorInputLayout validatorLayout;

    @NonNull
    private TextView subtitleView;

    @NonNull
    private TextView helperView;

    /**
     * The ViewBinding contract method; it delegates to getRootView, so both return the same
     * object.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = tempCounterD;
        int i3 = i2 + 97;
        tempCounterC = i3 % 128;
        // The parity of the updated sum picks the path; with tempCounterD at its start value 1 the
        // sum is 98, which is even, so the plain return path below runs.
        if (i3 % 2 != 0) {
            getRootView();
            throw null;
        }
        NestedScrollView rootView = getRootView();
        int i4 = tempCounterD + 69;
        tempCounterC = i4 % 128;
        int i5 = i4 % 2;
        return rootView;
    }

    @NonNull
    public final NestedScrollView getRootView() {
        // Creates no view; on the path that reaches the return it yields the rootView instance the
        // constructor stored.
        int i = 2 % 2;
        int i2 = tempCounterD;
        int i3 = i2 + 51;
        tempCounterC = i3 % 128;
        int i4 = i3 % 2;
        NestedScrollView nestedScrollView = this.rootView;
        int i5 = tempCounterC + 5;
        tempCounterD = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 44 / 0;
        }
        return nestedScrollView;
    }

    private ViewPceOtpGetCodeBinding(@NonNull NestedScrollView nestedScrollView, @NonNull AppCompatButton appCompatButton, @NonNull NestedScrollView nestedScrollView2, @NonNull TextView textView, @NonNull CreditWiseEditText creditWiseEditText, @NonNull ValidatorInputLayout validatorInputLayout, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = nestedScrollView;
        this.button = appCompatButton;
        this.scrollView = nestedScrollView2;
        this.titleView = textView;
        this.editText = creditWiseEditText;
        this.validatorLayout = validatorInputLayout;
        this.subtitleView = textView2;
        this.helperView = textView3;
    }

    @NonNull
    public static ViewPceOtpGetCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        int i = 2 % 2;
        int i2 = tempCounterD;
        int i3 = i2 + 119;
        tempCounterC = i3 % 128;
        int i4 = i3 % 2;
        // attachToRoot is false, so viewGroup only supplies layout parameters for the root and the
        // caller must add getRoot() to a parent itself; bind throws NullPointerException if the
        // layout lacks a required child.
        ViewPceOtpGetCodeBinding bind = bind(layoutInflater.inflate(R.layout.ViewTreeFullyDrawnReporterOwner, viewGroup, false));
        int i5 = tempCounterC;
        int i6 = i5 + 61;
        tempCounterD = i6 % 128;
        if (i6 % 2 != 0) {
            return bind;
        }
        Object obj = null;
        obj.hashCode();
        return bind;
    }

    // Decodes an obfuscated string from encodedChars; each step runs through reflectively resolved helpers.
    private static void decodeString(char c, int i2, int i3, Object[] objArr) {
        // Every exception in the body, checked or not, reaches the outer catch and leaves through
        // rethrowUnchecked, so the method declares none.
        try {
            int i4 = 2 % 2;
            // intBox is the index for both passes and is passed by reference to the third helper;
            // since the loop body never assigns intBox.value itself, each pass ends only when that
            // helper moves it up to i2.
            IntBox intBox = new IntBox();
            // One long per output character; i2 is both this length and the length of the final
            // string, so an i2 of 0 yields an empty string.
            long[] jArr = new long[i2];
            intBox.value = 0;
            while (intBox.value < i2) {
                // The parity of the updated counter picks one of two copies of the step, which
                // differ in how they index encodedChars and in the arguments they compute for
                // MethodCache.resolve.
                int i5 = tempCounterA + 55;
                tempCounterB = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = intBox.value;
                    char charAt = encodedChars[i3 % i6];
                    long longValue;
                    try {
                        Object[] args = {(int) charAt};
                        // MethodCache.lookup returns a helper already known for the key, or null;
                        // only on null is resolve called, with its arguments computed from
                        // platform calls.
                        Object method = MethodCache.lookup(660603269);
                        if (method == null) {
                            int i7 = 30 - (KeyEvent.getMaxKeyCode() >> 16);
                            int i8 = 771 - View.combineMeasuredStates(0, 0);
                            char c2 = (char) (View.MeasureSpec.getSize(0) + 38418);
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            method = MethodCache.resolve(i7, i8, c2, -1012313643, false,
                                    unpackString(b, b2, (byte) b2), new Class[]{int.class});
                        }
                        // The helper is static, so invoke gets a null receiver; its boxed Long
                        // result is unboxed on assignment.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps an exception thrown inside the helper in
                        // InvocationTargetException, so the cause is rethrown to surface the real
                        // error; a throwable with no cause is rethrown as is.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    long j = i6;
                    long j2 = longKey;
                    long longValue2;
                    try {
                        // Filled from the end: the converted character, the position i6, longKey
                        // and c, matching the long, long, long, int parameter list given to
                        // resolve.
                        Object[] args = new Object[4];
                        args[3] = (int) c;
                        args[2] = j2;
                        args[1] = j;
                        args[0] = longValue;
                        Object method = MethodCache.lookup(-2045371220);
                        if (method == null) {
                            method = MethodCache.resolve(-16777184 - Color.rgb(0, 0, 0),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 192,
                                    (char) (65160 - TextUtils.getOffsetBefore("", 0)), 1658801404, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        longValue2 = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    jArr[i6] = longValue2;
                    try {
                        // The same box is passed as both arguments; this call is the only thing in
                        // the loop that moves intBox.value forward.
                        Object[] args = {intBox, intBox};
                        Object method = MethodCache.lookup(-1967682321);
                        if (method == null) {
                            int i7 = (byte) KeyEvent.getModifierMetaStateMask() + 18;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int i8 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2183;
                            char c2 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 32849);
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            method = MethodCache.resolve(i7, i8, c2, 1853807807, false,
                                    unpackString(b, b2, (byte) (b2 + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    continue;
                }
                int i6 = intBox.value;
                char charAt = encodedChars[i3 + i6];
                long longValue;
                try {
                    Object[] args = {(int) charAt};
                    Object method = MethodCache.lookup(660603269);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int i7 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 29;
                        int i8 = 771 - Color.blue(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char c2 = (char) (38419 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        method = MethodCache.resolve(i7, i8, c2, -1012313643, false,
                                unpackString(b, b2, (byte) b2), new Class[]{int.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                long j = i6;
                long j2 = longKey;
                long longValue2;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) c;
                    args[2] = j2;
                    args[1] = j;
                    args[0] = longValue;
                    Object method = MethodCache.lookup(-2045371220);
                    if (method == null) {
                        int i7 = (ViewConfiguration.getPressedStateDuration() >> 16) + 32;
                        int i8 = 192 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = MethodCache.resolve(i7, i8,
                                (char) (65160
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    longValue2 = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                jArr[i6] = longValue2;
                try {
                    Object[] args = {intBox, intBox};
                    Object method = MethodCache.lookup(-1967682321);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i7 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16;
                        int i8 = (android.os.Process.myTid() >> 22) + 2183;
                        char c2 = (char) (32849 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        method = MethodCache.resolve(i7, i8, c2, 1853807807, false,
                                unpackString(b, b2, (byte) (b2 + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The second pass narrows each long to a char with a cast that keeps only the low 16
            // bits, so a slot holding 0x10041 becomes 0x0041.
            char[] cArr = new char[i2];
            // Reset because the first pass left intBox.value at the value that ended that loop.
            intBox.value = 0;
            while (intBox.value < i2) {
                int i9 = tempCounterB + 45;
                tempCounterA = i9 % 128;
                if (i9 % 2 != 0) {
                    cArr[intBox.value] = (char) jArr[intBox.value];
                    try {
                        Object[] args = {intBox, intBox};
                        Object method = MethodCache.lookup(-1967682321);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i7 = 16 - (packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1);
                            int i8 = 2183 - (ViewConfiguration.getScrollBarSize() >> 8);
                            char c2 = (char) (32849 - KeyEvent.normalizeMetaState(0));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            method = MethodCache.resolve(i7, i8, c2, 1853807807, false,
                                    unpackString(b, b2, (byte) (b2 + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    ((Object) null).hashCode();
                    throw null;
                }
                cArr[intBox.value] = (char) jArr[intBox.value];
                try {
                    Object[] args = {intBox, intBox};
                    Object method = MethodCache.lookup(-1967682321);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int i7 = 16
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        int i8 = TextUtils.getTrimmedLength("") + 2183;
                        char c2 = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 32849);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        method = MethodCache.resolve(i7, i8, c2, 1853807807, false,
                                unpackString(b, b2, (byte) (b2 + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The result is delivered through the caller's objArr[0], a single-slot array acting
            // as an out parameter; nothing is returned directly.
            objArr[0] = new String(cArr);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @NonNull
    private static ViewPceOtpGetCodeBinding bind(@NonNull View view) {
        int i = 2 % 2;
        // i2 is set before each lookup to the id that is reported if that lookup fails;
        // findChildViewById returns null when no descendant matches, and the nested ifs then fall
        // through to the error code below with i2 at the failing step's value.
        int i2 = R.id.accessensureViewModelStore;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362114);
        if (appCompatButton != null) {
            int i3 = tempCounterC;
            int i4 = i3 + 123;
            tempCounterD = i4 % 128;
            int i5 = i4 % 2;
            // The root itself is cast rather than searched for, so a layout root that is not a
            // NestedScrollView throws ClassCastException here; the same object fills both the
            // rootView and scrollView constructor parameters.
            NestedScrollView nestedScrollView = (NestedScrollView) view;
            i2 = R.id.setAutoSizeTextTypeUniformWithConfiguration;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363889);
            if (textView != null) {
                int i6 = tempCounterC + 53;
                tempCounterD = i6 % 128;
                if (i6 % 2 == 0) {
                    int i7 = R.id.SuggestionsAdapterChildViewCache;
                    CreditWiseEditText creditWiseEditText = (CreditWiseEditText) ViewBindings.findChildViewById(view, 2131364381);
                    throw null;
                }
                i2 = R.id.SuggestionsAdapterChildViewCache;
                CreditWiseEditText creditWiseEditText = (CreditWiseEditText) ViewBindings.findChildViewById(view, 2131364381);
                if (creditWiseEditText != null) {
                    i2 = R.id.setSwitchMinWidth;
                    ValidatorInputLayout validatorInputLayout = (ValidatorInputLayout) ViewBindings.findChildViewById(view, 2131364382);
                    if (validatorInputLayout != null) {
                        i2 = R.id.setShowText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364383);
                        if (textView2 != null) {
                            int i10 = tempCounterD + 115;
                            tempCounterC = i10 % 128;
                            if (i10 % 2 != 0) {
                                int i11 = R.id.SwitchCompat;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131364384);
                                throw null;
                            }
                            i2 = R.id.SwitchCompat;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364384);
                            if (textView4 != null) {
                                return new ViewPceOtpGetCodeBinding(nestedScrollView, appCompatButton, nestedScrollView, textView, creditWiseEditText, validatorInputLayout, textView2, textView4);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns i2 into its full package:type/entry name, and throws
        // Resources.NotFoundException if the id is unknown to the view's resources.
        String resourceName = view.getResources().getResourceName(i2);
        char c = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int i12 = 31 - TextUtils.indexOf("", "", 0, 0);
        int i13 = KeyEvent.getMaxKeyCode() >> 16;
        Object[] objArr = new Object[1];
        // The three arguments are derived from platform calls, and the decoded text comes back in
        // objArr[0].
        decodeString(c, i12, i13, objArr);
        // The message is the decoded prefix followed by the resource name; intern() returns the
        // pooled copy, which does not change the text.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Builds a short string from encodedBytes, starting from a computed first byte value.
    private static String unpackString(byte b, int i, int i2) {
        // The three bytes set the start value, the table offset and the length: i3 is the first
        // output byte, i4 the first index into encodedBytes and i5 the output length, so b must be
        // 0 or negative, since b of 1 gives -3 and new byte[-3] throws NegativeArraySizeException.
        int i3 = 117 - (i2 * 52);
        int i4 = 4 - (i * 3);
        int i5 = 1 - (b * 4);
        byte[] bArr = encodedBytes;
        byte[] bArr2 = new byte[i5];
        int i6;
        if (bArr == null) {
            int i7 = i4;
            i4++;
            i3 = i7 + i5;
            i6 = 0;
        } else {
            i6 = 0;
        }
        // Each turn stores the running value, stops once i5 bytes are written and otherwise adds
        // the next table byte; with b of 0 the length is 1, so only the start value is written and
        // encodedBytes is never read.
        while (true) {
            int i7 = i6 + 1;
            bArr2[i6] = (byte) i3;
            if (i7 == i5) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a
                // char in 0..255 without any charset, so a byte of -1 becomes char 255.
                return new String(bArr2, 0);
            }
            byte b2 = bArr[i4];
            i4++;
            // The sum may leave the byte range, but the (byte) cast on the next store wraps it, so
            // a running value of 300 is written as 44.
            i3 += b2;
            i6 = i7;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime and never checked, so any throwable passes without
        // being declared; the RuntimeException return type only lets callers write throw
        // rethrowUnchecked(th) so the compiler sees that path end.
        throw (T) thrown;
    }
}
