/*
 * Inflates a layout and binds its views. inflate passes the inflated root to bind, which finds a
 * FrameLayout, two AppCompatImageButtons and four TextViews by id and stores them in a new
 * instance; getRoot then returns the LinearLayout root. If any child is absent, bind stops at that
 * lookup and throws a NullPointerException. Its message is a prefix built by decryptText, with the
 * name of the missing resource appended. decryptText and decodeKey build their strings through
 * reflective helpers fetched from MediaBrowserCompat. Several methods step the shared static
 * counters stateA to stateD modulo 128 on each call.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.CipherCursor;
import o.MediaBrowserCompat;

public final class FragmentHistoryBinding implements ViewBinding {
    /**
     * decodeKey reads its per-step byte deltas from this array, starting only after the first byte
     * it writes. Every caller here passes count 0, so decodeKey returns before ever indexing it.
     */
    private static final byte[] keyBytes = new byte[]{};
    private static final int keyLength = 44;
    /**
     * stateA and stateB appear only in decryptText, and stateC and stateD only in the view
     * methods. Every write stores a non-negative sum modulo 128, so written values stay in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;
    private static int stateD = 1;
    /**
     * Passed unchanged as the second int argument to the per-character helper in decryptText, so
     * every character of a message is transformed with the same value.
     */
    private static int seed = 1474948465;
    /**
     * The inflated root itself; the other view fields are its descendants, found by id in bind.
     */
    private final LinearLayout rootView;
    public final FrameLayout frameLayout;
    public final AppCompatImageButton primaryButton;
    public final AppCompatImageButton secondaryButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;
    public final TextView actionView;

    /**
     * Satisfies ViewBinding by delegating to getRootLayout. Before that call it sets stateC to
     * stateD plus 43 modulo 128; for example, stateD 1 gives 44.
     */
    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int next = stateD + 43;
        stateC = next % 128;
        int parity = next % 2;
        LinearLayout linearLayout = getRootLayout();
        if (parity != 0) {
            int unused = 17 / 0;
        }
        return linearLayout;
    }

    /**
     * Private, so instances come only from bind, which passes each view only after checking it for
     * null.
     */
    private FragmentHistoryBinding(LinearLayout linearLayout, FrameLayout frameLayout2, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.frameLayout = frameLayout2;
        this.primaryButton = appCompatImageButton;
        this.secondaryButton = appCompatImageButton2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.footerView = textView3;
        this.actionView = textView4;
    }

    /**
     * Returns rootView while chaining both counters. stateD becomes stateC plus 101 modulo 128,
     * and stateC then becomes that plus 35 modulo 128. For example, stateC 0 gives stateD 101 and
     * then stateC 8 (136 mod 128).
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int next = stateC + 101;
        int counter = next % 128;
        stateD = counter;
        int parity = next % 2;
        LinearLayout linearLayout = this.rootView;
        if (parity == 0) {
            int unused = 68 / 0;
        }
        counter += 35;
        stateC = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return linearLayout;
    }

    /**
     * attachToRoot is false, so viewGroup only supplies layout parameters and the caller must add
     * the root to a parent itself. Any NullPointerException from bind for a missing child
     * propagates to the caller.
     */
    public static FragmentHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i = 2 % 2;
        int next = stateC + 67;
        stateD = next % 128;
        int parity = next % 2;
        FragmentHistoryBinding bind = bind(layoutInflater.inflate(R.layout.ensureViewModelStore, viewGroup, false));
        int next2 = stateC + 1;
        stateD = next2 % 128;
        if (next2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bind;
    }

    /**
     * Looks up the children in a fixed order, with each lookup nested inside the previous non-null
     * check. missingId is overwritten just before each lookup, so at the first null result it
     * names the view that failed and the later lookups are skipped.
     */
    private static FragmentHistoryBinding bind(View view) {
        int i = 2 % 2;
        int missingId = R.id.onRetainCustomNonConfigurationInstance;
        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, 2131362199);
        if (frameLayout2 != null) {
            missingId = R.id.startSupportActionMode;
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, 2131362809);
            if (appCompatImageButton != null) {
                int next = stateC + 87;
                stateD = next % 128;
                if (next % 2 == 0) {
                    int unusedId = R.id.supportInvalidateOptionsMenu;
                    AppCompatImageButton unusedButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, 2131362810);
                    ((Object) null).hashCode();
                    throw null;
                }
                missingId = R.id.supportInvalidateOptionsMenu;
                AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(view, 2131362810);
                if (appCompatImageButton2 != null) {
                    int next2 = stateC + 63;
                    stateD = next2 % 128;
                    int parity2 = next2 % 2;
                    missingId = R.id.setPopupBackgroundResource;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363994);
                    if (textView != null) {
                        missingId = R.id.setDropDownWidth;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363995);
                        if (textView2 != null) {
                            int next3 = stateC + 101;
                            stateD = next3 % 128;
                            int parity3 = next3 % 2;
                            missingId = R.id.AppCompatSpinnerDialogPopup;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363996);
                            if (textView3 != null) {
                                missingId = R.id.PopupMenu;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364311);
                                if (textView4 != null) {
                                    // The root must itself be a LinearLayout; any other root type
                                    // makes this cast throw ClassCastException after all children
                                    // were found.
                                    LinearLayout linearLayout = (LinearLayout) view;
                                    FragmentHistoryBinding fragmentHistoryBinding = new FragmentHistoryBinding(linearLayout, frameLayout2, appCompatImageButton, appCompatImageButton2, textView, textView2, textView3, textView4);
                                    int next4 = stateD + 119;
                                    stateC = next4 % 128;
                                    int parity4 = next4 % 2;
                                    return fragmentHistoryBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Error path: getResourceName turns the failed id into its full resource name, which
        // becomes the tail of the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // offset is 5 minus the sign of the packed child position, so it is 4, 5 or 6 when that
        // value is positive, zero or negative.
        int offset = 5 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        char[] encrypted = {};
        // Shifting the process id right by 22 gives 0 for any pid below 4194304, which leaves
        // length at 31.
        int length = 31 - (android.os.Process.myPid() >> 22);
        // getPackedPositionGroup of 0 is 0, so key is 153. It is added to every encrypted
        // character before the per-character helper runs.
        int key = ExpandableListView.getPackedPositionGroup(0L) + 153;
        Object[] out = new Object[1];
        decryptText(offset, encrypted, length, true, key, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the encrypted characters into out[0], advancing the cursor through reflective helpers.
    private static void decryptText(int offset, char[] encrypted, int length, boolean reverse, int key, Object[] out) {
        // Works in three stages over a buffer of length chars. First, each character is shifted by
        // key and then replaced by a reflective (char, seed) helper. Next, the buffer is rotated
        // left by offset. Finally, when reverse is true, it is reversed. A failure in any
        // reflective call ends decoding and is rethrown.
        try {
            int i = 2 % 2;
            CipherCursor cursor = new CipherCursor();
            char[] cArr = new char[length];
            // Nothing in this method increments cursor.mark, so the loop advances only through the
            // (cursor, cursor) helper invoked after each character.
            cursor.mark = 0;
            Throwable failure;
            decode:
            while (true) {
                if (cursor.mark >= length) {
                    if (offset > 0) {
                        int next = stateA + 89;
                        stateB = next % 128;
                        int parity = next % 2;
                        cursor.shift = offset;
                        char[] cArr2 = new char[length];
                        System.arraycopy(cArr, 0, cArr2, 0, length);
                        // Rotation needs offset no larger than length, or these copies go out of
                        // range. Example: length 5, offset 2 and buffer abcde move the first two
                        // chars to the end, giving cdeab.
                        System.arraycopy(cArr2, 0, cArr, length - cursor.shift, cursor.shift);
                        System.arraycopy(cArr2, cursor.shift, cArr, 0, length - cursor.shift);
                    }
                    if (reverse) {
                        char[] cArr3 = new char[length];
                        cursor.mark = 0;
                        while (cursor.mark < length) {
                            // Position mark takes the mirrored index length-mark-1; with length 5,
                            // position 0 takes index 4. cursor.mark was reset to 0, so the same
                            // helper must advance it here too.
                            cArr3[cursor.mark] = cArr[length - cursor.mark - 1];
                            try {
                                Object[] objArr = {cursor, cursor};
                                // The helper is first fetched by a single int id. Only when that
                                // returns null is it resolved through the longer call, whose last
                                // argument lists its parameter types.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                if (method == null) {
                                    int classIndex = 32 - android.os.Process.getGidForName("");
                                    int methodOffset = 2064 - ExpandableListView.getPackedPositionGroup(0L);
                                    char tag = (char) (20751 - (android.os.Process.myPid() >> 22));
                                    byte seedByte = (byte) 0;
                                    byte shiftByte = (byte) seedByte;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, methodOffset, tag, -108810886, false, decodeKey(seedByte, shiftByte, (byte) shiftByte), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, objArr);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            int next = stateA + 25;
                            stateB = next % 128;
                            int parity = next % 2;
                        }
                        cArr = cArr3;
                    }
                    out[0] = new String(cArr);
                    return;
                }
                int next = stateA + 57;
                stateB = next % 128;
                int parity = next % 2;
                cursor.current = encrypted[cursor.mark];
                // Adds key to the encrypted char and narrows the result to char, so sums above
                // 65535 wrap around.
                cArr[cursor.mark] = (char) (key + cursor.current);
                int position = cursor.mark;
                char current = cArr[position];
                int seedValue = seed;
                char charValue;
                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = seedValue;
                    objArr[0] = (int) current;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (method == null) {
                        int classIndex = 67 - ExpandableListView.getPackedPositionChild(0L);
                        int methodOffset = Color.green(0) + 1150;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char tag = (char) (41096 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        byte seedByte = (byte) 0;
                        byte shiftByte = (byte) seedByte;
                        // This call passes decodeKey an offset of 1, so its single byte is 112
                        // instead of the 114 produced at the other call sites.
                        method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, methodOffset, tag, -107704919, false, decodeKey(seedByte, shiftByte, (byte) (shiftByte + 1)), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, objArr);
                } catch (Throwable th) {
                    failure = th;
                    break;
                }
                // The helper's Character result overwrites the key-shifted value at the same
                // position.
                cArr[position] = charValue;
                try {
                    Object[] objArr = {cursor, cursor};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (method == null) {
                        int classIndex = 33 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        int methodOffset = 2064 - (KeyEvent.getMaxKeyCode() >> 16);
                        char tag = (char) (20750 - ExpandableListView.getPackedPositionChild(0L));
                        byte seedByte = (byte) 0;
                        byte shiftByte = (byte) seedByte;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, methodOffset, tag, -108810886, false, decodeKey(seedByte, shiftByte, (byte) shiftByte), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, objArr);
                    // Moves on to the next character; the break below runs only after the catch
                    // has stored a failure.
                    continue;
                } catch (Throwable th) {
                    failure = th;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so getCause exposes the target's own throwable. A failure without a cause, such as a
            // lookup error, is thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets any throwable, checked ones included, leave this method without a
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds count*3+1 chars. The first char code is 114 - offset*2, and each later one adds the
     * next keyBytes delta, starting at index type*3+4. Every caller passes count 0, so limit is 1
     * and the string is a single char; offset 0 gives code 114. The String(byte[], int)
     * constructor uses 0 as the high byte, so each char equals its byte read as unsigned.
     */
    private static String decodeKey(int count, int type, byte offset) {
        byte[] bArr = keyBytes;
        int limit = count * 3 + 1;
        int index = type * 3 + 4;
        int value = 114 - offset * 2;
        byte[] keyBytes2 = new byte[limit];
        int position;
        if (bArr == null) {
            value = index++ + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            keyBytes2[position] = (byte) value;
            if (next == limit) {
                return new String(keyBytes2, 0);
            }
            byte delta = bArr[index];
            index++;
            value += delta;
            position = next;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
