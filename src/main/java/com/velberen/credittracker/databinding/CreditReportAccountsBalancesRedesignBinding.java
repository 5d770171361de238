/*
 * Binds the child views of a layout whose root is a CreditReportAccountsBalancesView, looking each
 * one up by resource id in a fixed order and failing with a NullPointerException that names the
 * first id not found. The failure message prefix is built at run time by decodeString, which turns
 * entries of encodedChars into characters through methods resolved and invoked by reflection.
 * decryptString builds a name argument for those lookups from encodedBytes, and rethrow lets any
 * Throwable escape without being declared. getRoot, getRootLayout, bind and decodeString all
 * advance the shared static counters sequenceA to sequenceD, and the parity of those sums picks
 * which branch runs.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.fcr.ui.view.CreditReportAccountsBalancesView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

public final class CreditReportAccountsBalancesRedesignBinding implements ViewBinding {
    /**
     * Byte table that decryptString walks from a computed start index, subtracting one entry per
     * output byte after the first.
     */
    private static final byte[] encodedBytes;
    private static final int keySeed;
    /**
     * Counters shared by all instances and threads; each update adds a constant to the other
     * counter of its pair and keeps the sum modulo 128, so every value stays in 0..127.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int sequenceD;
    private static int sequenceC;
    /**
     * Character source for decodeString, indexed from the caller's offset, so offset plus the
     * requested length must stay inside the array.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third long argument of the second reflective call made for each
     * position in decodeString.
     */
    private static long longKey;
    public final TextView firstText;
    public final AppCompatImageView imageView;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final RelativeLayout containerLayout;
    public final View dividerView;
    /**
     * In bind this is the same object as rootView, taken by casting the root rather than by
     * looking up a child id.
     */
    private CreditReportAccountsBalancesView creditReportView;
    public final TextView textView2;
    public final TextView textView3;
    public final LinearLayout linearLayout3;
    public final TextView textView4;
    public final LinearLayout linearLayout4;
    public final TextView textView5;
    public final LinearLayout linearLayout5;
    public final TextView textView6;
    public final TextView textView7;
    private final CreditReportAccountsBalancesView rootView;

    /**
     * Private, so bind is the only shown caller, and it calls this only after every child lookup
     * has returned non-null.
     */
    private CreditReportAccountsBalancesRedesignBinding(CreditReportAccountsBalancesView rootView, TextView firstText, AppCompatImageView imageView, LinearLayout linearLayout1, LinearLayout linearLayout2, RelativeLayout containerLayout, View dividerView, CreditReportAccountsBalancesView creditReportView, TextView textView2, TextView textView3, LinearLayout linearLayout3, TextView textView4, LinearLayout linearLayout4, TextView textView5, LinearLayout linearLayout5, TextView textView6, TextView textView7) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.imageView = imageView;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.containerLayout = containerLayout;
        this.dividerView = dividerView;
        this.creditReportView = creditReportView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.linearLayout3 = linearLayout3;
        this.textView4 = textView4;
        this.linearLayout4 = linearLayout4;
        this.textView5 = textView5;
        this.linearLayout5 = linearLayout5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int step = sequenceC + 5;
        sequenceD = step % 128;
        int parity = step % 2;
        CreditReportAccountsBalancesView view = getRootLayout();
        int step2 = sequenceC + 115;
        sequenceD = step2 % 128;
        int parity2 = step2 % 2;
        return view;
    }

    /**
     * The field is returned only when sequenceD + 83 is odd. Following getRoot from the initial
     * state, sequenceD is 6, so step is 89, which is odd, and sequenceC becomes 89 before the root
     * is returned.
     */
    public final CreditReportAccountsBalancesView getRootLayout() {
        int i = 2 % 2;
        int step = sequenceD + 83;
        sequenceC = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    /**
     * Each lookup searches the children of rootView for one id. The id variable is overwritten
     * just before each lookup, so when a lookup returns null it still holds that id, and the
     * failure path after the labeled block names exactly that resource.
     */
    public static CreditReportAccountsBalancesRedesignBinding bind(View rootView) {
        int i = 2 % 2;
        int step1 = sequenceD + 53;
        sequenceC = step1 % 128;
        int parity1 = step1 % 2;
        int id = R.id.IconCompatParcelizer;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, R.id.IconCompatParcelizer);
        // Both a break to this label and a fall-through from any failed null check land on the
        // failure path below. The only way out without an exception is the constructor call at the
        // innermost level.
        missing: {
            if (firstText != null) {
                id = R.id.ICustomTabsService_Parcel;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ICustomTabsService_Parcel);
                if (imageView != null) {
                    id = R.id.read;
                    LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.read);
                    if (linearLayout1 != null) {
                        id = R.id.Cancellable;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.Cancellable);
                        if (linearLayout2 != null) {
                            id = R.id.BackEventCompat;
                            RelativeLayout containerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.BackEventCompat);
                            if (containerLayout != null) {
                                id = R.id.r8lambdah6vvr6zUWA2U1fE0KsKpOgpr28;
                                View dividerView = ViewBindings.findChildViewById(rootView, R.id.r8lambdah6vvr6zUWA2U1fE0KsKpOgpr28);
                                if (dividerView != null) {
                                    // The root is cast rather than looked up, so a root of any
                                    // other type fails here with ClassCastException before the
                                    // remaining ids are checked.
                                    CreditReportAccountsBalancesView creditReportView = (CreditReportAccountsBalancesView) rootView;
                                    id = R.id.EdgeToEdgeApi26;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.EdgeToEdgeApi26);
                                    if (textView2 != null) {
                                        id = R.id.EdgeToEdge;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.EdgeToEdge);
                                        if (textView3 != null) {
                                            // The parity of the new counter value selects one of
                                            // two branches, and both look up the same id into
                                            // linearLayout3.
                                            int step2 = sequenceD + 25;
                                            sequenceC = step2 % 128;
                                            LinearLayout linearLayout3;
                                            if (step2 % 2 == 0) {
                                                id = R.id.OnBackPressedDispatcherApi34Impl;
                                                linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.OnBackPressedDispatcherApi34Impl);
                                                // Always throws ArithmeticException on this branch
                                                int quotient1 = 49 / 0;
                                                if (linearLayout3 == null) {
                                                    break missing;
                                                }
                                            } else {
                                                id = R.id.OnBackPressedDispatcherApi34Impl;
                                                linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.OnBackPressedDispatcherApi34Impl);
                                                if (linearLayout3 == null) {
                                                    break missing;
                                                }
                                            }
                                            id = R.id.OnBackPressedDispatcherApi33ImplExternalSyntheticLambda0;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.OnBackPressedDispatcherApi33ImplExternalSyntheticLambda0);
                                            if (textView4 != null) {
                                                id = R.id.ExpandedMenuView;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ExpandedMenuView);
                                                if (linearLayout4 != null) {
                                                    // Updates only the counters; the value of parity3 is
                                                    // not read afterwards.
                                                    int step3 = sequenceC + 103;
                                                    sequenceD = step3 % 128;
                                                    int parity3 = step3 % 2;
                                                    id = R.id.ListMenuItemView;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ListMenuItemView);
                                                    if (textView5 != null) {
                                                        // As with linearLayout3, both parity branches look
                                                        // up the same id for linearLayout5.
                                                        int step4 = sequenceD + 97;
                                                        sequenceC = step4 % 128;
                                                        LinearLayout linearLayout5;
                                                        if (step4 % 2 == 0) {
                                                            id = R.id.CascadingMenuPopupCascadingMenuInfo;
                                                            linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.CascadingMenuPopupCascadingMenuInfo);
                                                            // Always throws ArithmeticException on this branch
                                                            int quotient2 = 46 / 0;
                                                            if (linearLayout5 == null) {
                                                                break missing;
                                                            }
                                                        } else {
                                                            id = R.id.CascadingMenuPopupCascadingMenuInfo;
                                                            linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.CascadingMenuPopupCascadingMenuInfo);
                                                            if (linearLayout5 == null) {
                                                                break missing;
                                                            }
                                                        }
                                                        int step5 = sequenceD + 57;
                                                        sequenceC = step5 % 128;
                                                        // Only an odd step5 goes on to the normal lookup of
                                                        // textView6 and textView7.
                                                        if (step5 % 2 == 0) {
                                                            int textView6Id = R.id.setForceShowIcon;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.setForceShowIcon);
                                                            ((Object) null).hashCode();
                                                            throw null;
                                                        }
                                                        id = R.id.setForceShowIcon;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.setForceShowIcon);
                                                        if (textView6 != null) {
                                                            id = R.id.setTransitioning;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.setTransitioning);
                                                            if (textView7 != null) {
                                                                // rootView is passed twice, once as the binding root
                                                                // and once as creditReportView, so both fields refer
                                                                // to the same view.
                                                                return new CreditReportAccountsBalancesRedesignBinding((CreditReportAccountsBalancesView) rootView, firstText, imageView, linearLayout1, linearLayout2, containerLayout, dividerView, creditReportView, textView2, textView3, linearLayout3, textView4, linearLayout4, textView5, linearLayout5, textView6, textView7);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The full resource name of the id that failed, which is appended to the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // These three decodeString arguments come from platform calls. Shifting the double-tap
        // timeout right by 16 gives 0 for any timeout below 65536 ms.
        // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so length is 31. The
        // signum of elapsed nanoseconds minus 1 gives offset 0 once the clock is positive.
        char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int length = 30 - ImageFormat.getBitsPerPixel(0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
        // decodeString returns its string through this one-element array rather than a return
        // value.
        Object[] output = new Object[1];
        decodeString(key, length, offset, output);
        // intern() returns the pooled copy of the decoded prefix, and the resource name is
        // appended to it to form the exception message.
        String message = ((String) output[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    static {
        // Initial counter values. getRoot and getRootLayout trace their arithmetic from these
        // starting points.
        sequenceA = 0;
        sequenceB = 1;
        sequenceC = 1;
        sequenceD = 0;
        encodedChars = new char[]{};
        longKey = -1497080133515326619L;
        keySeed = 172;
        encodedBytes = new byte[]{};
    }

    // Decodes a string from encodedChars through reflectively resolved helper methods
    private static void decodeString(char key, int length, int offset, Object[] output) {
        // Everything in the body, including checked exceptions from Method.invoke, is caught at
        // the end and passed to rethrow, so the method needs no throws clause.
        try {
            int i = 2 % 2;
            // The loop index lives in this box rather than a local variable. Neither loop body
            // increments it itself; each loop advances only through the third reflective call,
            // which receives the box as both of its arguments.
            IntBox variableIntBox = new IntBox();
            long[] longArray = new long[length];
            variableIntBox.value = 0;
            int step = sequenceA + 115;
            sequenceB = step % 128;
            int parity = step % 2;
            // First pass: for each position, one character is mapped to a long, that long is
            // combined with the position, longKey and key, and the result is stored.
            while (variableIntBox.value < length) {
                int loopStep = sequenceA + 91;
                sequenceB = loopStep % 128;
                int loopParity = loopStep % 2;
                int position = variableIntBox.value;
                char encodedChar = encodedChars[offset + position];
                Throwable th;
                invocation: {
                    long mixedValue;
                    try {
                        Object[] objArr = {(int) encodedChar};
                        // The single-int overload is tried first with a fixed key. Only when it
                        // yields null is the seven-argument overload called with computed values
                        // and parameter types, and the object is then cast to Method and invoked
                        // as a static method.
                        Object obj = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (obj == null) {
                            // These arguments come from platform calls. getPackedPositionType(0L)
                            // is 0 for a group position and combineMeasuredStates(0, 0) is 0,
                            // giving 30 and 771. The char is 38419 plus the -1 that
                            // getBitsPerPixel(0) returns for the unknown format.
                            int first = ExpandableListView.getPackedPositionType(0L) + 30;
                            int second = 771 - View.combineMeasuredStates(0, 0);
                            char c = (char) (ImageFormat.getBitsPerPixel(0) + 38419);
                            byte initialKeyByte = (byte) 1;
                            // Subtracting 1 from initialKeyByte gives 0, so decryptString receives
                            // 1, 0, 0.
                            byte b = (byte) (initialKeyByte - 1);
                            obj = MediaBrowserCompat.CoroutineDebuggingKt(first, second, c, -1012313643, false,
                                    decryptString(initialKeyByte, b, (byte) b), new Class[]{int.class});
                        }
                        // The reflected method must return a Long. Anything else fails the cast,
                        // and a null result fails on unboxing.
                        mixedValue = (Long) ((Method) obj).invoke(null, objArr);
                    } catch (Throwable th1) {
                        th = th1;
                        break invocation;
                    }
                    long longPosition = position;
                    long keyValue = longKey;
                    long decodedValue;
                    try {
                        // The array is filled from the end, but the order seen by the method is
                        // mixedValue, position, longKey, key, which matches the parameter types
                        // long, long, long, int.
                        Object[] objArr2 = new Object[4];
                        objArr2[3] = (int) key;
                        objArr2[2] = keyValue;
                        objArr2[1] = longPosition;
                        objArr2[0] = mixedValue;
                        Object obj2 = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (obj2 == null) {
                            // The fling velocity shifted right by 16 is 0 for any maximum below
                            // 65536, giving 192. Color.alpha(0) is 0, so the char is 65160.
                            obj2 = MediaBrowserCompat.CoroutineDebuggingKt(ExpandableListView.getPackedPositionType(0L)
                                    + 32, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 192,
                                    (char) (Color.alpha(0) + 65160), 1658801404, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decodedValue = (Long) ((Method) obj2).invoke(null, objArr2);
                    } catch (Throwable th2) {
                        th = th2;
                        break invocation;
                    }
                    // Each position in longArray is written exactly once, by the iteration that
                    // reads the character at the same position.
                    longArray[position] = decodedValue;
                    try {
                        // The index-advancing call. It uses the same lookup key and the same two
                        // Object parameter types as the call in the second loop below.
                        Object[] objArr3 = {variableIntBox, variableIntBox};
                        Object obj3 = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (obj3 == null) {
                            // TextUtils.indexOf on an empty range returns -1, so first is 17.
                            int first = 16 - TextUtils.indexOf("", '0', 0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int second = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2182;
                            char c = (char) (32848 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte initialKeyByte = (byte) 0;
                            byte b = (byte) initialKeyByte;
                            obj3 = MediaBrowserCompat.CoroutineDebuggingKt(first, second, c, 1853807807, false,
                                    decryptString(initialKeyByte, b, (byte) b), new Class[]{Object.class, Object.class});
                        }
                        ((Method) obj3).invoke(null, objArr3);
                        // Reached only when all three calls succeed. It skips the unwrap code,
                        // which runs only after a break out of the labeled block.
                        continue;
                    } catch (Throwable th3) {
                        th = th3;
                    }
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the cause is rethrown when there is one. Otherwise
                // the caught Throwable itself is rethrown.
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            // Second pass: each long is narrowed to a char, which keeps only its low 16 bits. For
            // example, 65601 becomes 65.
            char[] charArray = new char[length];
            // The index has to be reset because the first loop left it at length.
            variableIntBox.value = 0;
            while (variableIntBox.value < length) {
                charArray[variableIntBox.value] = (char) (int) longArray[variableIntBox.value];
                try {
                    Object[] objArr4 = {variableIntBox, variableIntBox};
                    Object obj4 = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (obj4 == null) {
                        // Both View.combineMeasuredStates(0, 0) and KeyEvent.getDeadChar(0, 0)
                        // return 0 here, so first is 17 and second is 2183.
                        int first = 17 - View.combineMeasuredStates(0, 0);
                        int second = 2183 - KeyEvent.getDeadChar(0, 0);
                        char c = (char) (32849 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte initialKeyByte = (byte) 0;
                        byte b = (byte) initialKeyByte;
                        obj4 = MediaBrowserCompat.CoroutineDebuggingKt(first, second, c, 1853807807, false,
                                decryptString(initialKeyByte, b, (byte) b), new Class[]{Object.class, Object.class});
                    }
                    ((Method) obj4).invoke(null, objArr4);
                } catch (Throwable th4) {
                    Throwable cause4 = th4.getCause();
                    if (cause4 == null) {
                        throw th4;
                    }
                    throw cause4;
                }
            }
            // Publishes the result. The caller reads output[0] only after this method returns
            // normally.
            output[0] = new String(charArray);
        } catch (Throwable undeclared) {
            // Lets any checked Throwable from reflection leave the method unchanged and without
            // wrapping.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of length * 4 + 1 bytes. The first byte is shiftAmount * 52 + 65, and each
     * later byte is the previous value minus the next encodedBytes entry. Reading starts at index
     * 4 - initialOffset * 4, so with length 2 and initialOffset 0 it produces 9 bytes and reads
     * entries 4 through 11.
     */
    private static String decryptString(int shiftAmount, short initialOffset, byte length) {
        int adjustedOffset = 4 - initialOffset * 4;
        int adjustedLength = length * 4 + 1;
        byte[] dataBytes = encodedBytes;
        int carry = shiftAmount * 52 + 65;
        byte[] result = new byte[adjustedLength];
        int currentResultIndex;
        // The null-table branch only changes the starting offset and carry. The loop still reads
        // dataBytes for every byte after the first.
        if (dataBytes == null) {
            adjustedOffset++;
            carry = -carry + adjustedLength;
            currentResultIndex = 0;
        } else {
            currentResultIndex = 0;
        }
        while (true) {
            // The cast keeps the low 8 bits, so carry may run outside the byte range between
            // iterations and still wrap correctly here.
            result[currentResultIndex] = (byte) carry;
            if (++currentResultIndex == adjustedLength) {
                // The String(byte[], int hibyte) constructor uses 0 as the high byte, so each byte
                // becomes the char of its unsigned value, 0 to 255.
                return new String(result, 0);
            }
            byte nextByte = dataBytes[adjustedOffset];
            adjustedOffset++;
            carry = -nextByte + carry;
        }
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the Throwable is thrown exactly as received. The
        // RuntimeException return type exists only so callers can write throw rethrow(...) and
        // satisfy the compiler.
        throw (T) thrown;
    }
}
