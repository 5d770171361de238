/*
 * Binds a layout holding a content LinearLayout and an ObservableScrollView. The inflate overloads
 * inflate the layout and pass the result to bind, which finds both children by id. If either child
 * is missing, bind throws NullPointerException naming it. getRoot returns the root through
 * invokeGetRoot and getRootView, which read the binding from an Object array. Static counters kept
 * modulo 128 are shared by every method, and their parity selects between branches. decryptString
 * and decodeBytes build the error-message prefix through reflective helper calls.
 */
package com.velberen.credittracker.databinding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.ObservableScrollView;

import java.lang.reflect.Method;

import o.DecodeState;
import o.MediaBrowserCompat;

public final class FragmentExperienceBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final ObservableScrollView scrollView;
    // Counters that drive the opaque branches below.
    private static int stateA;
    private static int stateB;
    private static int stateCounter;
    private static int stateCounterB;
    private final LinearLayout rootView;
    /**
     * Table read by decodeBytes; the call sites here produce one-byte results, so it is never
     * indexed.
     */
    private static final byte[] EMPTY_BYTES = {};

    private static final int SEED_LENGTH = 148;

    /**
     * XORed with a constant for permute and passed as is to the per-character method.
     */
    private static long decodeKey = -7588941261674831485L;

    static {
        stateCounter = 0;
        stateCounterB = 1;
        stateA = 0;
        stateB = 1;
    }

    /**
     * The three int arguments are ignored; only objArr is passed on, and its first element must be
     * a FragmentExperienceBinding.
     */
    public static Object invokeGetRoot(Object[] objArr, int i, int i1, int i2) {
        return getRootView(objArr);
    }

    /**
     * Casts objArr[0] without checking, so a wrong type fails with ClassCastException before any
     * counter moves.
     */
    private static Object getRootView(Object[] objArr) {
        FragmentExperienceBinding fragmentExperienceBinding = (FragmentExperienceBinding) objArr[0];
        int i2 = 2 % 2;
        int i3 = stateCounter + 79;
        stateCounterB = i3 % 128;
        int i4 = i3 % 2;
        LinearLayout linearLayout = fragmentExperienceBinding.getRootLayout();
        if (i4 == 0) {
            int i5 = 4 / 0;
        }
        int i6 = stateCounter + 111;
        stateCounterB = i6 % 128;
        return linearLayout;
    }

    private FragmentExperienceBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ObservableScrollView observableScrollView) {
        this.rootView = linearLayout;
        this.contentLayout = linearLayout2;
        this.scrollView = observableScrollView;
    }

    /**
     * stateCounter is read once, so the second assignment overwrites the first. With stateCounter
     * 0, stateCounterB ends at 29.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = stateCounter;
        stateCounterB = (i2 + 19) % 128;
        LinearLayout linearLayout = this.rootView;
        stateCounterB = (i2 + 29) % 128;
        return linearLayout;
    }

    /**
     * Passes a null parent with attach false, so no parent is ever touched.
     */
    public static FragmentExperienceBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = stateCounterB + 69;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        FragmentExperienceBinding inflate = inflate(layoutInflater, null, false);
        stateCounterB = (stateCounter + 89) % 128;
        return inflate;
    }

    /**
     * When z is true, viewGroup must be non-null because addView is called on it.
     */
    public static FragmentExperienceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int i2 = stateCounter + 69;
        stateCounterB = i2 % 128;
        View inflate;
        if (i2 % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.fragment_experience, viewGroup, true);
            if (z) {
                viewGroup.addView(inflate);
            }
        } else {
            // With attachToRoot false, the inflated view is the layout root itself, which bind
            // then casts to LinearLayout.
            inflate = layoutInflater.inflate(R.layout.fragment_experience, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
        }
        FragmentExperienceBinding binding = bind(inflate);
        stateCounter = (stateCounterB + 77) % 128;
        return binding;
    }

    // Decodes the given characters and stores the resulting string in objArr[0].
    private static void decryptString(int i, char[] cArr, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            DecodeState state = new DecodeState();
            // Same key scheme as the other binding: the XORed key and count i steer permute.
            char[] cArr2 = DecodeState.permute(decodeKey ^ 0xfd7ea5f3076c89feL, cArr, i);
            state.index = 4;
            while (state.index < cArr2.length) {
                int i3 = stateB + 83;
                stateA = i3 % 128;
                int i4 = i3 % 2;
                state.offset = state.index - 4;
                int i5 = state.index;
                // Each position from index 4 on is XORed with one of the first four characters,
                // cycling by index % 4, before the reflective transform.
                long j = cArr2[state.index] ^ cArr2[state.index % 4];
                long j3 = state.offset;
                long j4 = decodeKey;
                char charValue;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = Long.valueOf(j4);
                    objArr2[1] = Long.valueOf(j3);
                    objArr2[0] = Long.valueOf(j);
                    Method method = (Method) MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // These three values come to 25, 1834 and 38002.
                        int i6 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 25;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i7 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1833;
                        char c = (char) (Gravity.getAbsoluteGravity(0, 0) + 38002);
                        byte b = (byte) 0;
                        byte b1 = b;
                        method = (Method) MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c, 1668763518, false, decodeBytes(b, b1, b1), new Class[]{long.class, long.class, long.class});
                    }
                    charValue = (Character) method.invoke(null, objArr2);
                } catch (Throwable th2) {
                    // The original cause is rethrown in place of the reflective wrapper when one
                    // exists.
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
                cArr2[i5] = charValue;
                try {
                    Object[] objArr4 = {state, state};
                    Method method2 = (Method) MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    if (method2 == null) {
                        // These come to 31, 436 and 31774.
                        int i6 = KeyEvent.keyCodeFromString("") + 31;
                        int i7 = 436 - KeyEvent.getDeadChar(0, 0);
                        char c = (char) (31773 - TextUtils.indexOf("", '0'));
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        method2 = (Method) MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c, -2022676224, false, decodeBytes(b, b1, b1), new Class[]{Object.class, Object.class});
                    }
                    // Receives state; since the loop body never increments state.index itself,
                    // this call is what lets the loop end.
                    method2.invoke(null, objArr4);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The leading four key characters are left out, giving cArr2.length - 4 characters.
            String str = new String(cArr2, 4, cArr2.length - 4);
            // The string is only stored in objArr[0] when this parity check passes; otherwise the
            // slot stays unset.
            int i6 = stateB + 103;
            stateA = i6 % 128;
            if (i6 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            objArr[0] = str;
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    /**
     * i records the id of the latest lookup, so the error path reports whichever of content_layout
     * or scroll_view was missing.
     */
    private static FragmentExperienceBinding bind(View view) {
        int i;
        int i2 = 2 % 2;
        int i3 = stateCounterB + 51;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            i = R.id.content_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
            int i4 = 97 / 0;
            if (linearLayout != null) {
                int i5 = stateCounterB + 117;
                stateCounter = i5 % 128;
                i = R.id.scroll_view;
                ObservableScrollView observableScrollView = (ObservableScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                if (observableScrollView != null) {
                    return new FragmentExperienceBinding((LinearLayout) view, linearLayout, observableScrollView);
                }
            }
        } else {
            i = R.id.content_layout;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
            if (linearLayout2 != null) {
                int i5 = stateCounterB + 117;
                stateCounter = i5 % 128;
                i = R.id.scroll_view;
                ObservableScrollView observableScrollView2 = (ObservableScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                if (observableScrollView2 != null) {
                    return new FragmentExperienceBinding((LinearLayout) view, linearLayout2, observableScrollView2);
                }
            }
        }
        // The resource name is appended to the decrypted prefix to form the exception message.
        String resourceName = view.getResources().getResourceName(i);
        // TextUtils.indexOf with an empty needle returns the start index, 0, so the count is 1.
        int i6 = 1 - TextUtils.indexOf("", "", 0);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decryptString(i6, cArr, objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // The identity hash and the two ints that cancel to zero are passed along but unused by
        // invokeGetRoot.
        return (View) invokeGetRoot(new Object[]{this}, -1063621192, 1063621192, System.identityHashCode(this));
    }

    // Builds a short string from the byte table, used as a lookup name.
    private static String decodeBytes(int i, byte b, byte b2) {
        byte[] bArr2 = EMPTY_BYTES;
        int i4 = b2 * 4 + 4;
        int i2 = 1 - b * 4;
        int i5 = 120 - i * 2;
        byte[] bArr = new byte[i2];
        int i3;
        if (bArr2 == null) {
            i5 = i2 + i5;
            i4++;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            int i7 = i3 + 1;
            bArr[i3] = (byte) i5;
            if (i7 == i2) {
                return new String(bArr, 0);
            }
            i5 += bArr2[i4];
            i4++;
            i3 = i7;
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast lets any throwable propagate undeclared; the throw at the call site
        // never runs.
        throw (T) th;
    }
}
