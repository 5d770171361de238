/*
 * Wraps an inflated layout whose root is a NestedScrollView and exposes its child views as typed
 * fields. inflate inflates the layout without attaching it to the given parent and passes the
 * result to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when every lookup succeeds. When any lookup returns null, bind builds a message
 * from a string filled in by fillDecodedArray followed by the missing id's resource name, then
 * throws NullPointerException. fillDecodedArray gets its per-character steps as Method objects
 * from MediaBrowserCompat.CoroutineDebuggingKt and reads the static sourceChars, mask and counter
 * fields shared with the rest of the class.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.precustomerflow.ValidatorInputLayout;
import com.velberen.credittracker.shared.ui.view.CreditWiseEditText;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

public final class ViewPceStepFourBinding implements ViewBinding {
    /**
     * Byte source read by decodeString; each step after the first adds its next entry to the
     * running value.
     */
    private static final byte[] emptyBytes = {};
    /**
     * Only its low two bits are used, through nameSeed & 3, to pick the byte passed to
     * decodeString.
     */
    private static final int nameSeed;
    /**
     * Static counters are each rewritten as a non-negative value plus a constant, modulo 128, so
     * they stay in 0 to 127.
     */
    private static int rotorA;
    private static int rotorB;
    private static int indexA;
    private static int indexB;
    /**
     * Read by fillDecodedArray at secret + position, so callers must keep secret + messageLength
     * within its length.
     */
    private static char[] sourceChars;
    /**
     * Passed unchanged as the third argument of the per-character decoding method in
     * fillDecodedArray.
     */
    private static long mask;

    /**
     * Same object as scrollView, because bind passes the cast root view for both.
     */
    private final NestedScrollView rootScrollView;

    public final AppCompatButton button;

    public final ValidatorInputLayout validatorLayout;

    public final CreditWiseEditText editText;

    public final TextView textView;

    /**
     * Binding for the included child found under setCompoundDrawablesWithIntrinsicBounds, created
     * by PceInputLayoutWithFloatingHintBinding.bind from that child view.
     */
    public final PceInputLayoutWithFloatingHintBinding inputLayout;

    private NestedScrollView scrollView;

    private TextView labelView;

    private TextView valueView;

    static {
        nameSeed = 181;
        rotorA = 0;
        rotorB = 1;
        indexA = 0;
        indexB = 1;
        sourceChars = new char[]{};
        mask = 6290754716486533636L;
    }

    /**
     * Stores the views exactly as found. bind is the only caller and rejects nulls before it gets
     * here.
     */
    private ViewPceStepFourBinding(NestedScrollView rootView, AppCompatButton button, ValidatorInputLayout validatorLayout, CreditWiseEditText editText, TextView textView, PceInputLayoutWithFloatingHintBinding inputLayout, NestedScrollView scrollView, TextView textView2, TextView textView3) {
        this.rootScrollView = rootView;
        this.button = button;
        this.validatorLayout = validatorLayout;
        this.editText = editText;
        this.textView = textView;
        this.inputLayout = inputLayout;
        this.scrollView = scrollView;
        this.labelView = textView2;
        this.valueView = textView3;
    }

    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = indexA;
        int i3 = i2 + 47;
        indexB = i3 % 128;
        int i4 = i3 % 2;
        NestedScrollView rootScrollView = getRootScrollView();
        int i5 = indexB + 11;
        indexA = i5 % 128;
        int i6 = i5 % 2;
        return rootScrollView;
    }

    public final NestedScrollView getRootScrollView() {
        int i = 2 % 2;
        int i2 = indexA;
        int i3 = i2 + 19;
        indexB = i3 % 128;
        int i4 = i3 % 2;
        NestedScrollView nestedScrollView = this.rootScrollView;
        int i5 = indexB + 35;
        indexA = i5 % 128;
        int i6 = i5 % 2;
        return nestedScrollView;
    }

    // Decodes messageLength chars of sourceChars, starting at secret, into out[0].
    private static void fillDecodedArray(char key, int messageLength, int secret, Object[] out) {
        try {
            int i = 2 % 2;
            // position lives in a mutable IntBox so the reflectively invoked methods can change
            // it. Nothing else in this method increments it, so both loops advance only through
            // those calls.
            IntBox position = new IntBox();
            // The first pass stores one long per character, and the second pass narrows each one
            // to a char.
            long[] l = new long[messageLength];
            position.value = 0;
            Throwable failure;
            decode: while (true) {
                // Once the first pass has covered messageLength entries, position is reset to 0
                // and the second pass begins.
                if (position.value >= messageLength) {
                    char[] chars = new char[messageLength];
                    position.value = 0;
                    while (position.value < messageLength) {
                        int i2 = rotorB + 123;
                        rotorA = i2 % 128;
                        int i3 = i2 % 2;
                        // Casting the long to char keeps only its low 16 bits.
                        chars[position.value] = (char) (int) l[position.value];
                        try {
                            Object[] args = {position, position};
                            // Each Method is first requested by a numeric id. If that returns
                            // null, it is requested again with a full descriptor and its parameter
                            // types, here two Object parameters.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                int i4 = 17 - TextUtils.indexOf("", "", 0, 0);
                                int i5 = KeyEvent.getDeadChar(0, 0) + 2183;
                                char c = (char) (32849 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte b = (byte) (nameSeed & 3);
                                byte b1 = (byte) (b - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c, 1853807807, false,
                                        decodeString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any reflective failure leaves both loops through the labeled break
                            // and reaches the shared rethrow path after the loop.
                            failure = e;
                            break decode;
                        }
                        int i6 = rotorB + 117;
                        rotorA = i6 % 128;
                        int i7 = i6 % 2;
                    }
                    // out[0] carries the only result, so callers read it after this method
                    // returns.
                    out[0] = new String(chars);
                    return;
                }
                int i8 = rotorA + 75;
                rotorB = i8 % 128;
                int i9 = i8 % 2;
                int index = position.value;
                // The input index is secret + position, so secret acts as a starting offset into
                // the shared sourceChars.
                char ch = sourceChars[secret + index];
                long charValue;
                try {
                    Object[] args = {(int) ch};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        int i10 = (ViewConfiguration.getPressedStateDuration() >> 16) + 30;
                        int i11 = 771 - Gravity.getAbsoluteGravity(0, 0);
                        char c = (char) (38417 - TextUtils.indexOf("", '0'));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i10, i11, c, -1012313643, false,
                                decodeString(b, b1, (byte) b1), new Class[]{int.class});
                    }
                    // The first step maps the char to a long. Its result is unboxed from Long, so
                    // a null return would raise NullPointerException here.
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long j = index;
                long j2 = mask;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = j2;
                    args[1] = j;
                    // The second step receives the mapped value, the position, mask and key, in
                    // that order, matching the long, long, long, int parameter list used for the
                    // fallback lookup.
                    args[0] = charValue;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(AndroidCharacter.getMirror('0') - 16,
                                android.os.Process.getGidForName("") + 193,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 65161), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The result is stored at the index read before the calls, not at whatever value
                // position holds now.
                l[index] = decoded;
                try {
                    Object[] args = {position, position};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int i12 = Color.rgb(0, 0, 0) + 16777233;
                        float minVolume = AudioTrack.getMinVolume();
                        int i13 = 2183 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        char c = (char) (32849 - Color.green(0));
                        byte b = (byte) (nameSeed & 3);
                        byte b1 = (byte) (b - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i12, i13, c, 1853807807, false,
                                decodeString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // After the advancing call succeeds, the loop tests position against
                    // messageLength again.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // The cause, when present, is therefore the target's own exception, and it is rethrown
            // in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    public static ViewPceStepFourBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i = 2 % 2;
        int i2 = indexB + 79;
        indexA = i2 % 128;
        int i3 = i2 % 2;
        // Inflates with attachToRoot false, so the caller decides where the root goes; bind then
        // checks every required child.
        ViewPceStepFourBinding viewPceStepFourBindingBind = bind(inflater.inflate(R.layout.BackHandlerKtBackHandlerbackCallback11, parent, false));
        int i4 = indexB + 11;
        indexA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return viewPceStepFourBindingBind;
    }

    private static ViewPceStepFourBinding bind(View rootView) {
        int i = 2 % 2;
        int i2 = indexB + 5;
        indexA = i2 % 128;
        int missingId;
        // missingId is set before each lookup, so the error path reports the first id that was not
        // found. A null result jumps out of this labeled block straight to that path.
        missing: {
            AppCompatButton appCompatButton;
            if (i2 % 2 != 0) {
                missingId = R.id.accessensureViewModelStore;
                appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.accessensureViewModelStore);
                int i3 = 86 / 0;
                if (appCompatButton == null) {
                    break missing;
                }
            } else {
                missingId = R.id.accessensureViewModelStore;
                appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.accessensureViewModelStore);
                if (appCompatButton == null) {
                    break missing;
                }
            }
            missingId = R.id.ActivityResultRegistryExternalSyntheticLambda0;
            ValidatorInputLayout validatorInputLayout = (ValidatorInputLayout) ViewBindings.findChildViewById(rootView, R.id.ActivityResultRegistryExternalSyntheticLambda0);
            if (validatorInputLayout != null) {
                missingId = R.id.ActivityResultRegistry;
                CreditWiseEditText creditWiseEditText = (CreditWiseEditText) ViewBindings.findChildViewById(rootView, R.id.ActivityResultRegistry);
                if (creditWiseEditText != null) {
                    int i4 = indexA + 27;
                    indexB = i4 % 128;
                    int i5 = i4 % 2;
                    missingId = R.id.setBackgroundDrawable;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.setBackgroundDrawable);
                    if (textView != null) {
                        int i6 = indexB + 31;
                        indexA = i6 % 128;
                        if (i6 % 2 != 0) {
                            missingId = R.id.setCompoundDrawablesWithIntrinsicBounds;
                            ViewBindings.findChildViewById(rootView, R.id.setCompoundDrawablesWithIntrinsicBounds);
                            throw null;
                        }
                        missingId = R.id.setCompoundDrawablesWithIntrinsicBounds;
                        // The included layout is looked up as a plain View and then bound by the
                        // nested binding class, which does its own child lookups.
                        View inputView = ViewBindings.findChildViewById(rootView, R.id.setCompoundDrawablesWithIntrinsicBounds);
                        if (inputView != null) {
                            int i7 = indexA + 125;
                            indexB = i7 % 128;
                            lookup: {
                                PceInputLayoutWithFloatingHintBinding inputLayout;
                                NestedScrollView nestedScrollView;
                                TextView textView2;
                                if (i7 % 2 == 0) {
                                    inputLayout = PceInputLayoutWithFloatingHintBinding.bind(inputView);
                                    // This cast assumes the layout's root is a NestedScrollView;
                                    // any other root type raises ClassCastException.
                                    nestedScrollView = (NestedScrollView) rootView;
                                    missingId = R.id.ForwardingListenerDisallowIntercept;
                                    textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ForwardingListenerDisallowIntercept);
                                    int i8 = 43 / 0;
                                    if (textView2 == null) {
                                        break lookup;
                                    }
                                } else {
                                    inputLayout = PceInputLayoutWithFloatingHintBinding.bind(inputView);
                                    nestedScrollView = (NestedScrollView) rootView;
                                    missingId = R.id.ForwardingListenerDisallowIntercept;
                                    textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ForwardingListenerDisallowIntercept);
                                    if (textView2 == null) {
                                        break lookup;
                                    }
                                }
                                int i9 = indexA + 41;
                                indexB = i9 % 128;
                                int i10 = i9 % 2;
                                missingId = R.id.setDividerDrawable;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.setDividerDrawable);
                                if (textView3 != null) {
                                    // The root is passed twice, filling both rootScrollView and
                                    // scrollView.
                                    return new ViewPceStepFourBinding(nestedScrollView, appCompatButton, validatorInputLayout, creditWiseEditText, textView, inputLayout,
                                            nestedScrollView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the stored id into its
        // package:type/name form, which is appended to the decoded prefix.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // combineMeasuredStates(0, 0) is 0, so key is 40001.
        char key = (char) (40001 - View.combineMeasuredStates(0, 0));
        // getOffsetBefore("", 0) returns 0, so length is 31 characters.
        int length = TextUtils.getOffsetBefore("", 0) + 31;
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so offset is 0 and decoding starts
        // at sourceChars[0].
        int offset = -16777216 - Color.rgb(0, 0, 0);
        Object[] objArr = new Object[1];
        fillDecodedArray(key, length, offset, objArr);
        // The decoded prefix comes first and the resource name follows it, so the message ends
        // with the name of the missing view id.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Builds a byte array of 1 - 4*size entries. The first entry is 117 - 52*base. Each later
     * entry adds source[position], where position starts at 3 - 4*start and is incremented before
     * each read. The loop stops when index equals -4*size, the array's last slot, so every entry
     * is written exactly once. String(byte[], int) with a high byte of 0 maps each byte to a char
     * from 0 to 255.
     */
    private static String decodeString(int base, int start, byte size) {
        int value = 117 - base * 52;
        int scaled = size * 4;
        byte[] source = emptyBytes;
        int position = 3 - start * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        if (source == null) {
            value = last + value;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            position++;
            if (index == last) {
                return new String(result, 0);
            }
            value += source[position];
        }
    }

    /**
     * The cast to the type parameter is erased, so any Throwable, checked or not, is thrown
     * unchanged. The RuntimeException return type lets callers write throw rethrow(...) to end a
     * path, although the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
