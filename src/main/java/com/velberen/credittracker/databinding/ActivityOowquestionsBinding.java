/*
 * Binds the children of one inflated layout to typed fields. inflate() inflates the layout
 * unattached and hands the root to bind(), which finds a view animator, a button and two nested
 * section views, and binds each section through its own binding class. getRoot() returns the root
 * LinearLayout through getRootLayout(). If a required child is missing, bind() decodes a message
 * prefix with decryptString(), appends the child's resource name and throws NullPointerException.
 * The static counters are shared by every instance and are rewritten on each call.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import decoding.DecodeState;
import o.MediaBrowserCompat;

public final class ActivityOowquestionsBinding implements ViewBinding {

    /**
     * Byte table read by decodeBytesToString, indexed by a seed that is incremented before each
     * read after the first byte.
     */
    private static final byte[] stringTable = {};
    private static final int decodeSeed = 46;
    /**
     * Key passed to each per-character transform in decryptString, and, XORed with a constant, to
     * DecodeState.permute.
     */
    private static long decodeKey = 6612519981569374891L;
    /**
     * decodeIndexA and decodeIndexB are touched only by decryptString; stepIndex and stepCount are
     * touched by the binding methods. Each is kept in 0..127 by the modulo 128 updates.
     */
    private static int decodeIndexA = 0;
    private static int decodeIndexB = 1;
    private static int stepIndex = 0;
    private static int stepCount = 1;

    @Override
    public final View getRoot() {
        int idx = 2 % 2;
        // Only the counter is advanced; the parity in pos is not read before the method returns.
        stepCount = (stepIndex + 39) % 128;
        int pos = (stepIndex + 39) % 2;
        LinearLayout root = getRootLayout();
        stepCount = (stepIndex + 77) % 128;
        int end = (stepIndex + 77) % 2;
        return root;
    }

    /**
     * Root of the inflated layout, returned by getRoot() and getRootLayout().
     */
    private final LinearLayout rootView;

    public final ViewAnimator viewAnimator;

    private ConfirmIdentitySectionBinding confirmIdentityBinding;

    public final AppCompatButton button;

    public final OutOfWalletQuestionsSectionBinding questionBinding;

    private ActivityOowquestionsBinding(LinearLayout rootView, ViewAnimator viewAnimator,
            ConfirmIdentitySectionBinding confirmIdentityBinding, AppCompatButton button,
            OutOfWalletQuestionsSectionBinding questionBinding) {
        this.rootView = rootView;
        this.viewAnimator = viewAnimator;
        this.confirmIdentityBinding = confirmIdentityBinding;
        this.button = button;
        this.questionBinding = questionBinding;
    }

    public final LinearLayout getRootLayout() {
        int idx = 2 % 2;
        stepIndex = (stepCount + 7) % 128;
        // pos is the parity of stepCount + 7; with the initial stepCount of 1 this is 8, parity 0,
        // so the branch is skipped.
        int pos = (stepCount + 7) % 2;
        LinearLayout root = rootView;
        if (pos != 0) {
            int status = 22 / 0;
        }
        return root;
    }

    public static ActivityOowquestionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int idx = 2 % 2;
        stepIndex = (stepCount + 21) % 128;
        int pos = (stepCount + 21) % 2;
        // attachToRoot is false, so the root is returned unattached and the caller decides whether
        // to add it to parent.
        View root = inflater.inflate(R.layout.MediaBrowserCompatApi23ItemCallbackProxy, parent, false);
        ActivityOowquestionsBinding binding = bind(root);
        stepCount = (stepIndex + 7) % 128;
        int end = (stepIndex + 7) % 2;
        return binding;
    }

    // Looks up each required child view; a missing one is reported by its resource name.
    private static ActivityOowquestionsBinding bind(View rootView) {
        int idx = 2 % 2;
        stepIndex = (stepCount + 19) % 128;
        int pos = (stepCount + 19) % 2;
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // of the view that was not found.
        int id = R.id.AbsActionBarViewVisibilityAnimListener;
        ViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
        if (pos != 0) {
            throw null;
        }
        if (viewAnimator != null) {
            stepCount = (stepIndex + 125) % 128;
            int swapFlag = (stepIndex + 125) % 2;
            id = R.id.ActionBarBackgroundDrawableApi21Impl;
            View viewConfirmIdentityBinding = ViewBindings.findChildViewById(rootView, id);
            if (swapFlag == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (viewConfirmIdentityBinding != null) {
                // The section's own children are bound by ConfirmIdentitySectionBinding.bind from
                // the view just found.
                ConfirmIdentitySectionBinding confirmIdentityBinding =
                        ConfirmIdentitySectionBinding.bind(viewConfirmIdentityBinding);
                id = R.id.ActionBarBackgroundDrawable;
                AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    stepCount = (stepIndex + 5) % 128;
                    int sum = (stepIndex + 5) % 2;
                    id = R.id.setSplitBackground;
                    View viewQuestionBinding = ViewBindings.findChildViewById(rootView, id);
                    if (sum == 0) {
                        throw null;
                    }
                    if (viewQuestionBinding != null) {
                        OutOfWalletQuestionsSectionBinding questionBinding =
                                OutOfWalletQuestionsSectionBinding.bind(viewQuestionBinding);
                        // The cast assumes the inflated root is a LinearLayout; any other type
                        // throws ClassCastException here.
                        LinearLayout rootLayout = (LinearLayout) rootView;
                        ActivityOowquestionsBinding binded =
                                new ActivityOowquestionsBinding(rootLayout, viewAnimator, confirmIdentityBinding, button, questionBinding);
                        stepIndex = (stepCount + 107) % 128;
                        int hashCodes = (stepCount + 107) % 2;
                        return binded;
                    }
                }
            }
        }

        // Reached when any lookup returned null; getResourceName turns the id left from that
        // lookup into its name.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] encoded = {};
        Object[] result = new Object[1];
        decryptString(-android.os.Process.getGidForName(""), encoded, result);
        // The decoded prefix is interned and the resource name appended, so the message ends with
        // the missing view's name.
        String val = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(val);
    }

    // Decodes the given characters into result[0]; the per-character transform is resolved reflectively.
    private static void decryptString(int shift, char[] value, Object[] result) {
        try {
            int n = 2 % 2;
            DecodeState dst = new DecodeState();
            // The first four characters of the permuted array form a key block; they are used for
            // mixing and dropped from the result.
            char[] cl = DecodeState.permute(decodeKey ^ 0xFD7EA5F3076C89FEL, value, shift);
            dst.index = 4;
            decodeIndexA = (decodeIndexB + 49) % 128;
            int a = (decodeIndexB + 49) % 2;
            if (a != 0) {
                int q = 3 % 5;
            }
            // Each character from index 4 on is XORed with cl[index % 4] and passed with its
            // offset (index - 4) and decodeKey to a reflective method. For example, index 6 mixes
            // with cl[2] and offset 2.
            while (dst.index < cl.length) {
                decodeIndexA = (decodeIndexB + 121) % 128;
                int x = (decodeIndexB + 121) % 2;
                dst.offset = dst.index - 4;
                int position = dst.index;
                long mixed = cl[dst.index] ^ cl[dst.index % 4];
                long offset = dst.offset;
                long key = decodeKey;
                Throwable failure;
                invoke: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The Method is looked up by a number first; it is built from descriptor
                        // arguments only when that lookup returns null.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            int start = Color.rgb(0, 0, 0) + 16777241;
                            int size = 1834 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            char tag = (char) (38002 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte low = (byte) -1;
                            byte high = (byte) (low + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(start, size, tag, 1668763518, false,
                                    decodeBytesToString(low, high, (byte) (high + 1)),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    // The decoded character is written back in place, at the position saved before
                    // the call.
                    cl[position] = decoded;
                    try {
                        // This call receives dst twice. dst.index changes nowhere else in the
                        // loop, so the loop ends only if this call advances it.
                        Object[] args = {dst, dst};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            int start = TextUtils.getOffsetBefore("", 0) + 31;
                            int size = -16776780 - Color.rgb(0, 0, 0);
                            char tag = (char) (31774 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte low = (byte) -1;
                            byte high = (byte) (low + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(start, size, tag, -2022676224, false,
                                    decodeBytesToString(low, high, (byte) high),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the failure handling below; it is reached only after both
                        // calls succeed.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Method.invoke wraps a target's exception in InvocationTargetException, so the
                // underlying cause is thrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The output starts after the four-character key block.
            result[0] = new String(cl, 4, cl.length - 4);
        } catch (Throwable x) {
            // Every failure, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(x);
        }
    }

    /**
     * Builds a string of 1 - 2 * offset bytes. The first byte is key * 2 + 118, with seed added
     * when the table is null, and each later byte adds table[seed]. Both callers pass offset 0, so
     * one byte is written and the loop returns at i == end == 0 without reading the table.
     */
    private static String decodeBytesToString(int length, byte offset, byte key) {
        int value = key * 2 + 118;
        byte[] table = stringTable;
        int doubled = offset * 2;
        int seed = length + 4;
        byte[] cl = new byte[1 - doubled];
        int end = 0 - doubled;
        int i;
        if (table == null) {
            i = 0;
            value = seed + value;
        } else {
            i = 0;
        }
        while (true) {
            seed++;
            cl[i] = (byte) value;
            if (i == end) {
                return new String(cl, 0);
            }
            i++;
            value = table[seed] + value;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape; the RuntimeException return type
        // lets callers write throw rethrow(x), though nothing is ever returned.
        throw (T) thrown;
    }

}
