/*
 * Binds the views of one row layout: a root LinearLayout, two TextViews and a nested divider
 * binding. inflate inflates the layout and passes the result to bind, which looks up each child by
 * id and builds the binding only when all three are found; otherwise it throws a
 * NullPointerException naming the missing id. Most methods step the shared static counters stateA
 * and stateB by a constant modulo 128 and branch on the parity of the sum. decryptString produces
 * the prefix of that exception message through reflective calls, and decodeName builds the method
 * names those calls use.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

public final class RowPersonalInfoTwoRowBinding implements ViewBinding {
    /**
     * Byte table read only by decodeName, which adds one entry per character after the first.
     */
    private static final byte[] encodedData = {};
    /**
     * Assigned once in the static block and not read anywhere in this class.
     */
    private static final int seedValue;
    /**
     * counterA and counterB are read and written only inside decryptString.
     */
    private static int counterA;
    private static int counterB;
    /**
     * stateA and stateB are shared by getRoot, getRootLayout, inflate and bind, so their values
     * depend on how often and in what order those methods run.
     */
    private static int stateA;
    private static int stateB;
    /**
     * longKey, intKey and charKey are read only in the per-character XOR inside decryptString,
     * each first XORed with the same long constant.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;
    /**
     * Returned by getRootLayout and, through it, by getRoot.
     */
    private final LinearLayout rootView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    /**
     * Wraps the divider child view found by bind.
     */
    public final PaddedLeftHorizontalContentDividerBinding dividerBinding;

    static {
        seedValue = 74;
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        longKey = -2211835783358727520L;
        intKey = -412632416;
        charKey = '\ucb14';
    }

    /**
     * Returns the same object as getRootLayout and adds one more update to stateB along the way.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int i = 2 % 2;
        // With stateA at its initial 0, i2 is 59, so stateB becomes 59.
        int i2 = stateA + 59;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        LinearLayout linearLayout = getRootLayout();
        int i4 = stateA + 43;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return linearLayout;
    }

    /**
     * Private, so instances come only from bind, after every child view has been found.
     */
    private RowPersonalInfoTwoRowBinding(LinearLayout root, TextView textView, TextView textView2, PaddedLeftHorizontalContentDividerBinding dividerBinding) {
        this.rootView = root;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.dividerBinding = dividerBinding;
    }

    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = stateB + 87;
        // stateA is set first and then fed into the next sum. Starting from stateB = 1, i2 is 88,
        // stateA becomes 88, i5 is 107 and stateB becomes 107.
        int i3 = stateA = i2 % 128;
        int i4 = i2 % 2;
        LinearLayout linearLayout = this.rootView;
        int i5 = i3 + 19;
        stateB = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return linearLayout;
    }

    /**
     * The layout is inflated into parent's context and passed to bind, which performs the view
     * lookups.
     */
    public static RowPersonalInfoTwoRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i = 2 % 2;
        int i2 = stateB + 57;
        stateA = i2 % 128;
        int layoutId;
        boolean attachToParent;
        // Both branches use the same layout and differ only in attachToParent. With stateB at its
        // initial 1, i2 is 58, which is even, so the view is inflated without being attached to
        // parent.
        if (i2 % 2 != 0) {
            layoutId = R.layout.FullyDrawnReporter;
            attachToParent = true;
        } else {
            layoutId = R.layout.FullyDrawnReporter;
            attachToParent = false;
        }
        RowPersonalInfoTwoRowBinding bind = bind(inflater.inflate(layoutId, parent, attachToParent));
        int i3 = stateB + 115;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return bind;
    }

    private static RowPersonalInfoTwoRowBinding bind(View rootView) {
        int i = 2 % 2;
        int i2 = stateB + 37;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = R.id.ActionMenuViewActionMenuPresenterCallback;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ActionMenuViewActionMenuPresenterCallback);
            throw null;
        }
        // i4 always holds the id currently being looked up. If a lookup returns null, the failure
        // path after the nested ifs reports that id's resource name.
        int i4 = R.id.ActionMenuViewActionMenuPresenterCallback;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ActionMenuViewActionMenuPresenterCallback);
        if (textView != null) {
            i4 = R.id.ActionMenuViewLayoutParams;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ActionMenuViewLayoutParams);
            if (textView2 != null) {
                i4 = R.id.setDropDownBackgroundResource;
                View dividerView = ViewBindings.findChildViewById(rootView, R.id.setDropDownBackgroundResource);
                if (dividerView != null) {
                    // The nested divider view gets its own binding, so its children are resolved
                    // at this point too.
                    PaddedLeftHorizontalContentDividerBinding divider = PaddedLeftHorizontalContentDividerBinding.bind(dividerView);
                    // The cast assumes the inflated root of this layout is a LinearLayout.
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    RowPersonalInfoTwoRowBinding rowPersonalInfoTwoRowBinding = new RowPersonalInfoTwoRowBinding(linearLayout, textView, textView2, divider);
                    int i5 = stateB + 17;
                    stateA = i5 % 128;
                    int i6 = i5 % 2;
                    return rowPersonalInfoTwoRowBinding;
                }
            }
        }
        // Reached only when one of the three lookups returns null. getResourceName turns the
        // failed id into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(i4);
        int offsetBefore = TextUtils.getOffsetBefore("", 0) - 1989858914;
        char[] cArr = {};
        char indexOf = (char) (TextUtils.indexOf("", "", 0, 0) + 53090);
        char[] cArr2 = {};
        char[] cArr3 = {};
        Object[] objArr = new Object[1];
        // The decoded prefix is returned in objArr[0], then interned and joined with the resource
        // name.
        decryptString(offsetBefore, cArr, indexOf, cArr2, cArr3, objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decryptString(int offset, char[] input, char seed, char[] keyChars, char[] stateChars, Object[] result) {
        try {
            int i = 2 % 2;
            ICustomTabsService_Parcel iCustomTabsService_Parcel = new ICustomTabsService_Parcel();
            // Both key arrays are copied first, so the seed XOR and the offset added to the copies
            // never change the caller's arrays.
            int length = stateChars.length;
            char[] cArr = new char[length];
            int length2 = keyChars.length;
            char[] cArr2 = new char[length2];
            System.arraycopy(stateChars, 0, cArr, 0, length);
            System.arraycopy(keyChars, 0, cArr2, 0, length2);
            cArr[0] = (char) (cArr[0] ^ seed);
            cArr2[2] = (char) (cArr2[2] + offset);
            int length3 = input.length;
            char[] cArr3 = new char[length3];
            // A field of the helper object serves as the loop index. The reflective calls receive
            // that object, so they can read the index and write other fields of it.
            iCustomTabsService_Parcel.CoroutineDebuggingKt = 0;
            while (iCustomTabsService_Parcel.CoroutineDebuggingKt < length3) {
                int intValue;
                try {
                    Object[] objArr = {iCustomTabsService_Parcel};
                    // The single-int lookup is tried first. Only when it returns null is the
                    // longer overload called, with arguments computed from platform calls, to get
                    // the Method.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = MediaBrowserCompat.CoroutineDebuggingKt((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 17, (ViewConfiguration.getJumpTapTimeout() >> 16) + 2247, (char) (59292 - ImageFormat.getBitsPerPixel(0)), 937076039, false, "", new Class[]{Object.class});
                    }
                    // Method.invoke wraps any exception thrown by the target in an
                    // InvocationTargetException. The catch rethrows the cause when one exists, so
                    // callers see the target's own exception.
                    intValue = (Integer) ((Method) method).invoke(null, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int intValue2;
                try {
                    Object[] objArr2 = {iCustomTabsService_Parcel};
                    Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (method2 == null) {
                        int i2 = 14 - ExpandableListView.getPackedPositionChild(0L);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i3 = 598 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char c = (char) (54783 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        method2 = MediaBrowserCompat.CoroutineDebuggingKt(i2, i3, c, 2052617870, false, decodeName(b, b2, (byte) b2), new Class[]{Object.class});
                    }
                    intValue2 = (Integer) ((Method) method2).invoke(null, objArr2);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
                // intValue and intValue2 from the two calls above are used as indexes into the
                // copied arrays, so they must stay inside those arrays' bounds.
                int i4 = cArr[iCustomTabsService_Parcel.CoroutineDebuggingKt % 4] * 32718;
                char c2 = cArr2[intValue];
                try {
                    Object[] objArr3 = new Object[3];
                    objArr3[2] = (int) c2;
                    objArr3[1] = i4;
                    objArr3[0] = iCustomTabsService_Parcel;
                    Object method3 = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (method3 == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int i5 = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 19;
                        int i6 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 801;
                        char c3 = (char) Color.alpha(0);
                        byte b = (byte) 0;
                        byte b2 = (byte) (b + 1);
                        method3 = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c3, -1676170234, false, decodeName(b, b2, (byte) (b2 - 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method3).invoke(null, objArr3);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                }
                // The fourth call combines the scaled state char with a key char and returns the
                // char stored back into the key copy at intValue2.
                int i7 = cArr[intValue2] * 32718;
                char c4 = cArr2[intValue];
                char charValue;
                try {
                    Object[] objArr4 = new Object[2];
                    objArr4[1] = (int) c4;
                    objArr4[0] = i7;
                    Object method4 = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (method4 == null) {
                        int i8 = TextUtils.indexOf("", '0', 0) + 44;
                        int i9 = 1258 - TextUtils.lastIndexOf("", '0', 0, 0);
                        char c5 = (char) (16854 - TextUtils.lastIndexOf("", '0', 0));
                        byte b = (byte) 0;
                        byte b2 = (byte) (b + 2);
                        method4 = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c5, 1857473474, false, decodeName(b, b2, (byte) (b2 - 2)), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method4).invoke(null, objArr4);
                } catch (Throwable th4) {
                    Throwable cause4 = th4.getCause();
                    if (cause4 != null) {
                        throw cause4;
                    }
                    throw th4;
                }
                cArr2[intValue2] = charValue;
                // Takes the new state value from the helper object's ArtificialStackFrames field,
                // which the earlier calls receive the object in order to update.
                cArr[intValue2] = iCustomTabsService_Parcel.ArtificialStackFrames;
                int i10 = iCustomTabsService_Parcel.CoroutineDebuggingKt;
                char c6 = input[iCustomTabsService_Parcel.CoroutineDebuggingKt];
                // Each output char is the updated state char XORed with the input char at the same
                // index and with the three derived static keys, truncated to 16 bits.
                cArr3[i10] = (char) (int) (cArr[intValue2] ^ c6 ^ (longKey ^ 0xe14dfb12e767baa0L)
                        ^ (int) (intKey ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (charKey ^ 0xe14dfb12e767baa0L));
                iCustomTabsService_Parcel.CoroutineDebuggingKt++;
                int i11 = counterA + 57;
                counterB = i11 % 128;
                int i12 = i11 % 2;
            }
            // The output has exactly one char per input char.
            String str = new String(cArr3);
            int i13 = counterB + 95;
            counterA = i13 % 128;
            int i14 = i13 % 2;
            result[0] = str;
        } catch (Throwable th5) {
            // sneakyThrow lets the catch rethrow any Throwable, checked or not, without a throws
            // clause on this method.
            throw sneakyThrow(th5);
        }
    }

    private static String decodeName(byte b, byte b2, short s) {
        // The result has b * 2 + 1 bytes. With b = 0, as at every call here, the loop writes a
        // single byte and returns before it reads encodedData.
        int i = b * 2;
        int i2 = b2 + 67;
        // i3 is the read position in encodedData. It is incremented before each read, so the first
        // entry used is at index 4 - s * 4.
        int i3 = 3 - s * 4;
        byte[] bArr = encodedData;
        byte[] bArr2 = new byte[i + 1];
        int i4;
        if (bArr == null) {
            i2 += i3;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            bArr2[i4] = (byte) i2;
            if (i4 == i) {
                // The deprecated String(byte[], int) constructor uses the given value as the high
                // byte of each char, so with 0 every byte maps to a char in the range 0 to 255.
                return new String(bArr2, 0);
            }
            i3++;
            i4++;
            i2 += bArr[i3];
        }
    }

    /**
     * Because of type erasure, the cast to T is unchecked, so any Throwable passes through
     * unwrapped. The RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
