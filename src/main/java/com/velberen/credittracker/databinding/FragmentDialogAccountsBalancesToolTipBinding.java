/*
 * Binds the views of a tooltip dialog layout. inflate inflates the layout without attaching it.
 * bind looks up five child views by id and wraps them, with the root RelativeLayout, in a new
 * instance. getRoot hands that root back through getRootLayout. When a lookup returns null, bind
 * throws NullPointerException with a message built from decryptString output plus the missing
 * view's resource name. decryptString resolves two helper methods by reflection, naming them
 * through decodeBytes, and rewrites a character array one position at a time. Four static
 * counters, kept modulo 128, are shared by all methods and advance on each call, and their parity
 * selects branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardButton;
import com.velberen.core.ui.resizable.ResizableAmountTextView;
import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.DecodeState;
import o.MediaBrowserCompat;

public final class FragmentDialogAccountsBalancesToolTipBinding implements ViewBinding {
    public final ResizableAmountTextView amountView;

    /**
     * Filled by bind from the footer_layout child and, unlike the other view fields, not public.
     */
    private LinearLayout footerLayout;

    public final StandardButton button;

    public final TextView infoView;
    // Counters that drive the opaque branches below.
    private static int stateA;
    private static int stateB;
    private static int stateCounter;
    private static int stateCounterB;
    public final TextView titleView;
    private final RelativeLayout rootView;
    /**
     * Table read by decodeBytes; with the arguments used in this file decodeBytes returns before
     * any index into it is taken.
     */
    private static final byte[] EMPTY_BYTES = {};

    /**
     * Only its low bit is used: 23 & 1 gives 1, the first argument of the second decodeBytes call.
     */
    private static final int SEED_LENGTH = 23;

    /**
     * XORed with a constant before going to DecodeState.permute, and passed unchanged as the third
     * argument of the per-character method.
     */
    private static long decodeKey = -2211823892056894485L;

    static {
        stateCounter = 0;
        stateCounterB = 1;
        stateA = 0;
        stateB = 1;
    }

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private FragmentDialogAccountsBalancesToolTipBinding(RelativeLayout relativeLayout, ResizableAmountTextView resizableAmountTextView, TextView textView, StandardButton standardButton, TextView textView2, LinearLayout linearLayout) {
        this.rootView = relativeLayout;
        this.amountView = resizableAmountTextView;
        this.titleView = textView;
        this.button = standardButton;
        this.infoView = textView2;
        this.footerLayout = linearLayout;
    }

    /**
     * Advances both counters around the read. From the initial state (stateCounter 0),
     * stateCounterB becomes 9 and stateCounter becomes 38, which is even, so the root is returned.
     */
    public final RelativeLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = stateCounter + 9;
        int i3 = stateCounterB = i2 % 128;
        RelativeLayout relativeLayout = this.rootView;
        int i4 = i3 + 29;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return relativeLayout;
    }

    /**
     * i always holds the id of the lookup that ran last, so when any lookup yields null, the error
     * path below names exactly that view.
     */
    private static FragmentDialogAccountsBalancesToolTipBinding bind(View view) {
        int i2 = 2 % 2;
        int i = R.id.amount_view;
        ResizableAmountTextView resizableAmountTextView = (ResizableAmountTextView) ViewBindings.findChildViewById(view, R.id.amount_view);
        if (resizableAmountTextView != null) {
            i = R.id.title_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
            if (textView != null) {
                i = R.id.tool_tip_button;
                StandardButton standardButton = (StandardButton) ViewBindings.findChildViewById(view, R.id.tool_tip_button);
                if (standardButton != null) {
                    // Only moves the shared counter; it does not change which view is looked up
                    // next.
                    int i3 = stateCounterB + 99;
                    stateCounter = i3 % 128;
                    i = R.id.info_view;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.info_view);
                    if (textView2 != null) {
                        int i4 = stateCounterB + 5;
                        stateCounter = i4 % 128;
                        if (i4 % 2 != 0) {
                            int i5 = R.id.footer_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.footer_layout);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Reached when i4 is even; a missing footer falls through to the error
                        // path with i set to footer_layout.
                        i = R.id.footer_layout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.footer_layout);
                        if (linearLayout2 != null) {
                            return new FragmentDialogAccountsBalancesToolTipBinding((RelativeLayout) view, resizableAmountTextView, textView, standardButton, textView2, linearLayout2);
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its resource name, which becomes the end of the exception
        // message.
        String resourceName = view.getResources().getResourceName(i);
        // Any key repeat delay below 65536 shifts to 0, so decryptString gets 1.
        int i7 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
        char[] cArr2 = {};
        Object[] objArr2 = new Object[1];
        decryptString(i7, cArr2, objArr2);
        throw new NullPointerException(((String) objArr2[0]).intern().concat(resourceName));
    }

    /**
     * Both arms of the ternary name the same layout, so the counter parity never changes what is
     * inflated. attachToRoot is false, so the caller must add the root to a parent itself.
     */
    public static FragmentDialogAccountsBalancesToolTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i = 2 % 2;
        int i2 = stateCounterB + 69;
        stateCounter = i2 % 128;
        FragmentDialogAccountsBalancesToolTipBinding binding = bind(layoutInflater.inflate(i2 % 2 != 0 ? R.layout.fragment_dialog_accounts_balances_tool_tip : R.layout.fragment_dialog_accounts_balances_tool_tip, viewGroup, false));
        int i3 = stateCounter + 69;
        stateCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Satisfies ViewBinding by returning the same RelativeLayout that getRootLayout returns.
     */
    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = stateCounter + 27;
        stateCounterB = i2 % 128;
        RelativeLayout relativeLayout = getRootLayout();
        int i3 = stateCounter + 79;
        stateCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return relativeLayout;
    }

    // Decodes the given characters and stores the resulting string in objArr[0].
    private static void decryptString(int i, char[] cArr, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            DecodeState state = new DecodeState();
            // The key's XOR with the constant and the count i decide how permute rearranges the
            // input before the per-character pass.
            char[] cArr2 = DecodeState.permute(decodeKey ^ 0xfd7ea5f3076c89feL, cArr, i);
            // Positions 0 to 3 are not rewritten; they serve as the XOR partners, picked by index
            // % 4, and are dropped from the final string.
            state.index = 4;
            int i3 = stateA + 105;
            stateB = i3 % 128;
            // Nothing in this loop body changes state.index directly, so progress depends on the
            // second reflective call, which receives state.
            while (state.index < cArr2.length) {
                state.offset = state.index - 4;
                int i4 = state.index;
                long j = cArr2[state.index] ^ cArr2[state.index % 4];
                long j3 = state.offset;
                long j4 = decodeKey;
                char charValue;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = Long.valueOf(j4);
                    objArr2[1] = Long.valueOf(j3);
                    objArr2[0] = Long.valueOf(j);
                    // The method is first fetched by a numeric id; only a null result triggers the
                    // fuller lookup with a name and parameter types.
                    Method method = (Method) MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    if (method == null) {
                        // These evaluate to 25, 1834 and 38002, the same values the other binding
                        // computes for this lookup.
                        int i5 = AndroidCharacter.getMirror('0') - 23;
                        int i6 = 1834 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char c = (char) (38001 - ImageFormat.getBitsPerPixel(0));
                        byte b = (byte) 0;
                        byte b1 = b;
                        method = (Method) MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, 1668763518, false, decodeBytes(b, b1, (byte) (b1 - 1)), new Class[]{long.class, long.class, long.class});
                    }
                    charValue = (Character) method.invoke(null, objArr2);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
                cArr2[i4] = charValue;
                try {
                    Object[] objArr4 = {state, state};
                    Method method2 = (Method) MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    if (method2 == null) {
                        // These evaluate to 31, 436 and 31774.
                        int i5 = 31 - TextUtils.getOffsetAfter("", 0);
                        int i6 = View.combineMeasuredStates(0, 0) + 436;
                        char c = (char) (31774 - View.MeasureSpec.getMode(0));
                        byte b = (byte) (SEED_LENGTH & 1);
                        byte b1 = (byte) (b - 1);
                        method2 = (Method) MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, -2022676224, false, decodeBytes(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                    }
                    method2.invoke(null, objArr4);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                i3 = stateB + 9;
                stateA = i3 % 128;
            }
            // Skips the four leading key positions, so an input of length n yields a string of n -
            // 4 characters.
            objArr[0] = new String(cArr2, 4, cArr2.length - 4);
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause; callers
        // write throw rethrow(...) only to satisfy the compiler, since this never returns.
        throw (T) th;
    }

    // Builds a short string from the byte table, used as a lookup name.
    private static String decodeBytes(short s, short s1, short s2) {
        // The byte count is s1 * 2 + 1. Both calls here pass s1 = 0, so one byte is written from
        // 120 - s * 2 and the loop returns at once without reading EMPTY_BYTES.
        int i = s1 * 2;
        byte[] bArr2 = EMPTY_BYTES;
        int i1 = s2 + 4;
        int i2 = 120 - s * 2;
        byte[] bArr = new byte[i + 1];
        int i3;
        if (bArr2 == null) {
            i2 = -i2 + i1;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            i1++;
            bArr[i3] = (byte) i2;
            int i4 = i3 + 1;
            if (i3 == i) {
                return new String(bArr, 0);
            }
            i2 = -bArr2[i1] + i2;
            i3 = i4;
        }
    }
}
