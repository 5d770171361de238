/*
 * Binds a layout that contains a nested sub-layout, a CreditWiseEditText and a TextInputLayout.
 * inflate inflates the layout without attaching it and passes the root to bind. bind finds each
 * child by id, wraps the nested view through UsernameChecksBinding.bind, and builds the instance
 * whose getRoot returns the LinearLayout root. A missing child makes bind throw a
 * NullPointerException whose message is a prefix from decryptText followed by the resource name.
 * Static counters stateA to stateD are stepped modulo 128 along the way.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import o.KeyedCipherCursor;
import o.MediaBrowserCompat;

public final class FragmentLiveUsernameBinding implements ViewBinding {
    /**
     * decodeKey reads deltas from this array only after its first byte. Both callers pass flags 0,
     * so it returns before any read.
     */
    private static final byte[] keyBytes = new byte[]{};
    /**
     * Used only for its low bit: 39 & 1 is 1, which becomes the type argument of the second
     * decodeKey call in decryptText.
     */
    private static final int keyLength = 39;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;
    private static int stateD = 1;
    /**
     * XORed with a constant to drive KeyedCipherCursor.permute, and also passed unchanged as the
     * third long argument for every character.
     */
    private static long key = 1744299414308632439L;
    private final LinearLayout rootLayout;
    /**
     * Binding for the nested view, produced in bind from the child found by id.
     */
    public final UsernameChecksBinding checksBinding;
    public final CreditWiseEditText usernameInput;
    public final TextInputLayout inputLayout;

    /**
     * Delegates to getRootLayout after setting stateD to stateC plus 63 modulo 128; for example,
     * stateC 0 gives 63.
     */
    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int next = stateC + 63;
        stateD = next % 128;
        int parity = next % 2;
        LinearLayout linearLayout = getRootLayout();
        if (parity == 0) {
            int unused = 47 / 0;
        }
        return linearLayout;
    }

    private FragmentLiveUsernameBinding(LinearLayout linearLayout, UsernameChecksBinding usernameChecksBinding, CreditWiseEditText creditWiseEditText, TextInputLayout textInputLayout) {
        this.rootLayout = linearLayout;
        this.checksBinding = usernameChecksBinding;
        this.usernameInput = creditWiseEditText;
        this.inputLayout = textInputLayout;
    }

    /**
     * Both writes to stateD derive from the same stateC read, so the second (stateC + 31) % 128
     * overwrites the first. For example, stateC 0 leaves stateD at 31.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int counter = stateC;
        int next = counter + 75;
        stateD = next % 128;
        int parity = next % 2;
        LinearLayout linearLayout = this.rootLayout;
        int next2 = counter + 31;
        stateD = next2 % 128;
        int parity2 = next2 % 2;
        return linearLayout;
    }

    // Decodes the encrypted characters into out[0], advancing the cursor through reflective helpers.
    private static void decryptText(int offset, char[] encrypted, Object[] out) {
        // The array from permute keeps four leading entries that serve only as XOR partners. Each
        // later position i is XORed with entry i % 4 and then replaced by a reflective helper
        // called with (mixed, i - 4, key). For example, i = 6 pairs with entry 2 and passes
        // keyIndex 2.
        try {
            int i = 2 % 2;
            KeyedCipherCursor cursor = new KeyedCipherCursor();
            char[] permute = KeyedCipherCursor.permute(FragmentLiveUsernameBinding.key ^ 0xfd7ea5f3076c89feL, encrypted, offset);
            cursor.index = 4;
            // Nothing here increments cursor.index, so the loop advances only through the (cursor,
            // cursor) helper called after each character.
            while (cursor.index < permute.length) {
                int next = stateA + 85;
                stateB = next % 128;
                int parity = next % 2;
                cursor.keyIndex = cursor.index - 4;
                int position = cursor.index;
                long mixed = permute[cursor.index] ^ permute[cursor.index % 4];
                long keyIndex = cursor.keyIndex;
                long keyValue = FragmentLiveUsernameBinding.key;
                Throwable failure;
                fail:
                {
                    char charValue;
                    try {
                        Object[] objArr = new Object[3];
                        objArr[2] = keyValue;
                        objArr[1] = keyIndex;
                        objArr[0] = mixed;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            int classIndex = 24 - (byte) KeyEvent.getModifierMetaStateMask();
                            int methodOffset = 1834 - Color.alpha(0);
                            char tag = (char) (38002 - Drawable.resolveOpacity(0, 0));
                            byte seedByte = (byte) 0;
                            byte shiftByte = (byte) seedByte;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, methodOffset, tag, 1668763518, false, decodeKey(seedByte, shiftByte, (byte) shiftByte), new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, objArr);
                    } catch (Throwable th) {
                        failure = th;
                        break fail;
                    }
                    permute[position] = charValue;
                    try {
                        Object[] objArr = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            int classIndex = View.resolveSize(0, 0) + 31;
                            int methodOffset = 436 - KeyEvent.keyCodeFromString("");
                            char tag = (char) (31774 - View.getDefaultSize(0, 0));
                            // seedByte is 1 and shiftByte 0, so decodeKey(1, 0, 0) returns one
                            // char of code 118, against 120 from the earlier call with type 0.
                            byte seedByte = (byte) (keyLength & 1);
                            byte shiftByte = (byte) (seedByte - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, methodOffset, tag, -2022676224, false, decodeKey(seedByte, shiftByte, (byte) shiftByte), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, objArr);
                    } catch (Throwable th) {
                        failure = th;
                        break fail;
                    }
                    int next2 = stateB + 97;
                    stateA = next2 % 128;
                    if (next2 % 2 != 0) {
                        int unused = 2 % 3;
                    }
                    continue;
                }
                // An exception thrown by an invoked helper arrives wrapped by Method.invoke, so
                // its cause is rethrown in preference to the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four leading entries, so the result is permute.length - 4 characters long.
            out[0] = new String(permute, 4, permute.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * attachToRoot is false, so the caller must add the root to a parent. stateC is written twice
     * from the same stateD read, and only the second write (stateD + 31) % 128 survives.
     */
    public static FragmentLiveUsernameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i = 2 % 2;
        int next = stateD + 17;
        stateC = next % 128;
        int parity = next % 2;
        FragmentLiveUsernameBinding bind = bind(layoutInflater.inflate(R.layout.menuHostHelperlambda0, viewGroup, false));
        int next2 = stateD + 31;
        stateC = next2 % 128;
        int parity2 = next2 % 2;
        return bind;
    }

    /**
     * Looks up children in a fixed order: the nested view, then the edit text, then the input
     * layout. missingId is updated before each lookup, so at the first null it names the view that
     * failed.
     */
    private static FragmentLiveUsernameBinding bind(View view) {
        int i = 2 % 2;
        int missingId = R.id.setImeOptions;
        View checksView = ViewBindings.findChildViewById(view, 2131364344);
        if (checksView != null) {
            int next = stateD + 13;
            stateC = next % 128;
            int parity = next % 2;
            // UsernameChecksBinding.bind runs only after the null check, and any exception it
            // throws leaves this method unchanged.
            UsernameChecksBinding usernameChecksBinding = UsernameChecksBinding.bind(checksView);
            missingId = R.id.setOnQueryTextFocusChangeListener;
            CreditWiseEditText creditWiseEditText = (CreditWiseEditText) ViewBindings.findChildViewById(view, 2131364345);
            if (creditWiseEditText != null) {
                int next2 = stateC + 99;
                stateD = next2 % 128;
                int parity2 = next2 % 2;
                missingId = R.id.setOnCloseListener;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131364346);
                if (textInputLayout != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new FragmentLiveUsernameBinding(linearLayout, usernameChecksBinding, creditWiseEditText, textInputLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The empty string contains no '0', so TextUtils.lastIndexOf returns -1 and offset is 1.
        int offset = -TextUtils.lastIndexOf("", '0');
        char[] encrypted = {};
        Object[] out = new Object[1];
        decryptText(offset, encrypted, out);
        // The decrypted prefix is interned and the missing resource name appended to form the
        // exception message.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Allocates 1 - flags*3 bytes and stops at index -flags*3. Both callers pass flags 0, so the
     * result is one char with code 120 - type*2. A negative flags would lengthen it, with each
     * later byte subtracting the next keyBytes entry, starting at index 4 - count*4.
     */
    private static String decodeKey(int type, byte count, short flags) {
        int valueOffset = 3 - count * 4;
        int value = 120 - type * 2;
        byte[] bArr = keyBytes;
        int scaled = flags * 3;
        byte[] keyBytes2 = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (bArr == null) {
            value = -value + last;
            position = -1;
        }
        while (true) {
            position++;
            keyBytes2[position] = (byte) value;
            if (position == last) {
                return new String(keyBytes2, 0);
            }
            valueOffset++;
            value = -bArr[valueOffset] + value;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
