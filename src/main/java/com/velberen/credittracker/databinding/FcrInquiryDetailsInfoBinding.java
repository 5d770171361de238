/*
 * Binds an inquiry-details info section: bind looks up a title text view, a row container, a
 * divider and a value text view by id, then wraps them with the root view. If any child is absent,
 * bind throws a NullPointerException whose message is a decoded prefix joined to that child's
 * resource name. decodeInto produces that prefix by running pairs of chars through sixteen rounds
 * of reflectively resolved helper calls, and decryptString yields the names those helpers are
 * resolved by. bind, getRoot and getInquiryFields share static step counters that each call
 * advances.
 */
package com.velberen.credittracker.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.fcr.ui.view.FCRInquiryDetailsFields;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public final class FcrInquiryDetailsInfoBinding implements ViewBinding {
    /**
     * Root view of the section; getInquiryFields hands it out and getRoot returns it through that
     * method.
     */
    private final FCRInquiryDetailsFields fields;
    public final TextView titleView;
    public final FcrDetailsRowContainerBinding rowContainer;
    /**
     * Kept only inside this binding; unlike the other children it is neither public nor final.
     */
    private PaddedLeftHorizontalContentDividerBinding dividerBinding;
    public final TextView valueView;
    /**
     * guardState and guardIndex are shared by every instance and thread; each update adds a
     * constant to one and stores the result modulo 128 in the other.
     */
    private static int guardState = 0;
    private static int guardIndex = 1;
    private static final byte[] encodedBytes = {};
    private static final int initialSeed = 92;
    /**
     * counterA and counterB are advanced in the same way, but only by decodeInto.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * keyA and keyC are XORed with a long constant and narrowed to char before each use, while
     * keyB and keyD are passed to the helpers as they are.
     */
    private static char keyA = 63503;
    private static char keyB = 4473;
    private static char keyC = 41065;
    private static char keyD = 1353;

    // Decodes pairs of chars through helper methods resolved by reflection.
    private static void decodeInto(int length, char[] encoded, Object[] result) {
        try {
            int opaqueZero = 2 % 2;
            ICustomTabsCallbackStubProxy cursor = new ICustomTabsCallbackStubProxy();
            char[] decoded = new char[encoded.length];
            // cursor.a indexes the current pair and is changed nowhere else in this method, so the
            // outer loop ends only if the call that receives cursor after each pair moves it
            // forward.
            cursor.a = 0;
            char[] pair = new char[2];
            while (true) {
                if (!(cursor.a < encoded.length)) {
                    break;
                }
                // Chars are taken two at a time, so the loop reads encoded[cursor.a + 1] and needs
                // an even-length input.
                pair[0] = encoded[cursor.a];
                pair[1] = encoded[cursor.a + 1];
                // sum starts at 58224 and falls by 40503 per round as a plain int, giving 17721
                // after one round and -22782 after two.
                int sum = 58224;
                int round = 0;
                while (true) {
                    try {
                        if (!(round < 16)) {
                            break;
                        }
                        int step = counterA + 109;
                        counterB = step % 128;
                        int parity = step % 2;
                        char high = pair[1];
                        char low = pair[0];
                        // Because + binds tighter than ^, this is (low + sum) ^ ((low << 4) +
                        // key); with low = 1 and sum = 58224 it is 58225 ^ (16 + key).
                        int mixed = low + sum ^ (low << 4) + (char) (int) (keyC ^ 0x234a556318e91bf6L);
                        int shifted = low >>> 5;
                        char roundKey = keyD;
                        Object[] args = new Object[4];
                        args[3] = Integer.valueOf((int) roundKey);
                        args[2] = Integer.valueOf(shifted);
                        args[1] = Integer.valueOf(mixed);
                        args[0] = Integer.valueOf((int) high);
                        // The helper is fetched from a cache by number; only on a miss is it
                        // resolved by the longer overload with four int parameter types and the
                        // name from decryptString.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (method == null) {
                            int first = TextUtils.getCapsMode("", 0, 0) + 35;
                            int second = 695 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            char third = (char) (10529 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                            byte firstByte = encodedBytes[0];
                            byte seed = (byte) (firstByte - 1);
                            Class<?>[] paramTypes = new Class[4];
                            paramTypes[0] = Integer.TYPE;
                            paramTypes[1] = Integer.TYPE;
                            paramTypes[2] = Integer.TYPE;
                            paramTypes[3] = Integer.TYPE;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759, false, decryptString(seed, (byte) seed, (byte) firstByte), paramTypes);
                        }
                        // The helper's Character result replaces pair[1], and the second half of
                        // the round then mixes this new value into pair[0].
                        pair[1] = ((Character) ((Method) method).invoke(null, args)).charValue();
                        char left = pair[0];
                        char right = pair[1];
                        int mixedRight = right + sum ^ (right << 4) + (char) (int) (keyA ^ 0x234a556318e91bf6L);
                        int shiftedRight = right >>> 5;
                        char roundKey2 = keyB;
                        Object[] args2 = new Object[4];
                        args2[3] = Integer.valueOf((int) roundKey2);
                        args2[2] = Integer.valueOf(shiftedRight);
                        args2[1] = Integer.valueOf(mixedRight);
                        args2[0] = Integer.valueOf((int) left);
                        Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (method2 == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int first = 36 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            int second = TextUtils.getOffsetAfter("", 0) + 695;
                            char third = (char) (ExpandableListView.getPackedPositionGroup(0L) + 10528);
                            byte firstByte = encodedBytes[0];
                            byte seed = (byte) (firstByte - 1);
                            Class<?>[] paramTypes2 = new Class[4];
                            paramTypes2[0] = Integer.TYPE;
                            paramTypes2[1] = Integer.TYPE;
                            paramTypes2[2] = Integer.TYPE;
                            paramTypes2[3] = Integer.TYPE;
                            method2 = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759, false, decryptString(seed, (byte) seed, (byte) firstByte), paramTypes2);
                        }
                        pair[0] = ((Character) ((Method) method2).invoke(null, args2)).charValue();
                        sum -= 40503;
                        round++;
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                // The pair is written back at the same offsets it was read from, after all sixteen
                // rounds.
                decoded[cursor.a] = pair[0];
                decoded[cursor.a + 1] = pair[1];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                    if (method == null) {
                        int first = 24 - TextUtils.indexOf("", '0', 0);
                        int second = (ViewConfiguration.getEdgeSlop() >> 16) + 1809;
                        char third = (char) View.MeasureSpec.getSize(0);
                        byte seed = (byte) (encodedBytes[0] - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -301187311, false, decryptString(seed, seed, seed), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
            }
            // Only the first length chars become the string, so any chars decoded past that count
            // are dropped.
            String str = new String(decoded, 0, length);
            // counterA takes counterB + 53 modulo 128, so the two counters feed each other on
            // every decode.
            int step = counterB + 53;
            counterA = step % 128;
            if (step % 2 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            // The single-element result array carries the string back to the caller.
            result[0] = str;
        } catch (Throwable thrown) {
            // Checked throwables leave through sneakyThrow unchanged, so the method needs no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The view passed in is itself the root and is cast to FCRInquiryDetailsFields when the
     * binding is built; the four children are looked up in a fixed order.
     */
    public static FcrInquiryDetailsInfoBinding bind(View view) {
        int opaqueZero = 2 % 2;
        int step = guardState + 15;
        guardIndex = step % 128;
        if (step % 2 == 0) {
            TextView unusedTitle = (TextView) ViewBindings.findChildViewById(view, R.id.BaseMenuPresenter);
            throw null;
        }
        // missingId always holds the id being looked up, so a failure reports the first child that
        // was not found.
        int missingId = R.id.BaseMenuPresenter;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.BaseMenuPresenter);
        if (titleView != null) {
            int step2 = guardState + 115;
            guardIndex = step2 % 128;
            missingId = R.id.setCheckMarkDrawable;
            View rowView = ViewBindings.findChildViewById(view, R.id.setCheckMarkDrawable);
            if (step2 % 2 == 0) {
                int crash = 9 / 0;
            }
            if (rowView != null) {
                // The row and divider are wrapped in their own bindings at once, before the next
                // child is looked up.
                FcrDetailsRowContainerBinding rowContainer = FcrDetailsRowContainerBinding.bind(rowView);
                missingId = R.id.AppCompatTextViewAutoSizeHelperImpl;
                View dividerView = ViewBindings.findChildViewById(view, R.id.AppCompatTextViewAutoSizeHelperImpl);
                if (dividerView != null) {
                    PaddedLeftHorizontalContentDividerBinding divider = PaddedLeftHorizontalContentDividerBinding.bind(dividerView);
                    missingId = R.id.setSelected;
                    TextView valueView = (TextView) ViewBindings.findChildViewById(view, R.id.setSelected);
                    if (valueView != null) {
                        return new FcrInquiryDetailsInfoBinding((FCRInquiryDetailsFields) view, titleView, rowContainer, divider, valueView);
                    }
                }
            }
        }
        // getResourceName gives the full name of the id that was not found, which is appended to
        // the decoded prefix.
        String resourceName = view.getResources().getResourceName(missingId);
        Object[] decoded = new Object[1];
        // The length is 31 whenever the pressed-state duration is below 65536, because the shift
        // by 16 then yields 0.
        decodeInto((ViewConfiguration.getPressedStateDuration() >> 16) + 31, new char[]{}, decoded);
        throw new NullPointerException(((String) decoded[0]).intern().concat(resourceName));
    }

    /**
     * Builds count * 2 + 1 bytes. The first byte is 99 - base, and each later byte adds
     * source[index] to the previous one, with index starting at 3 - offset * 3 and growing by one
     * before each read. The byte casts wrap modulo 256.
     */
    private static String decryptString(byte count, short offset, short base) {
        int value = 99 - base;
        byte[] source = encodedBytes;
        int last = count * 2;
        int index = 3 - offset * 3;
        byte[] out = new byte[last + 1];
        int pos = -1;
        // With no source array the start index is added to the starting value.
        if (source == null) {
            pos = -1;
            value = index + value;
        }
        while (true) {
            pos++;
            index++;
            out[pos] = (byte) value;
            // The loop stops once pos equals count * 2, having written count * 2 + 1 bytes; with
            // count = 1 that is three bytes.
            if (pos == last) {
                // This String constructor uses its second argument as the high byte of every char,
                // so 0 maps each byte to the char with the same unsigned value.
                return new String(out, 0);
            }
            value = source[index] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The references are stored exactly as given; the binding does not copy the views.
     */
    private FcrInquiryDetailsInfoBinding(FCRInquiryDetailsFields inquiryFields, TextView titleView, FcrDetailsRowContainerBinding rowContainer, PaddedLeftHorizontalContentDividerBinding dividerBinding, TextView valueView) {
        this.fields = inquiryFields;
        this.titleView = titleView;
        this.rowContainer = rowContainer;
        this.dividerBinding = dividerBinding;
        this.valueView = valueView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final FCRInquiryDetailsFields getRoot() {
        int opaqueZero = 2 % 2;
        // getRoot moves guardIndex forward before and after delegating, so every call to it also
        // changes guardState through getInquiryFields.
        int step = guardState + 5;
        guardIndex = step % 128;
        int parity = step % 2;
        FCRInquiryDetailsFields inquiryFields = getInquiryFields();
        int step2 = guardState + 27;
        guardIndex = step2 % 128;
        if (step2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return inquiryFields;
    }

    public final FCRInquiryDetailsFields getInquiryFields() {
        int opaqueZero = 2 % 2;
        // This is the reverse direction of getRoot: guardState is set from guardIndex + 107 modulo
        // 128 before the root is read, and from guardIndex + 15 after.
        int step = guardIndex + 107;
        guardState = step % 128;
        if (step % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        FCRInquiryDetailsFields inquiryFields = this.fields;
        int step2 = guardIndex + 15;
        guardState = step2 % 128;
        int parity = step2 % 2;
        return inquiryFields;
    }
}
