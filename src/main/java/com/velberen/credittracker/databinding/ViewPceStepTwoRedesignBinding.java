/*
 * Binds the views of a layout whose root is a NestedScrollView holding a submit button, a
 * validating input layout with its edit text, a radio group with two radio buttons and three text
 * views. inflate inflates the layout without attaching it and passes the root to bind, which looks
 * up each child by id in a fixed order and builds the binding only when every lookup finds a view.
 * On the first failed lookup, bind throws a NullPointerException whose message is a prefix from
 * decodeLiteral joined to the missing view's resource name. decodeLiteral builds that prefix one
 * character at a time through helper methods found by reflection. getRoot, getScrollRoot, inflate,
 * bind and decodeLiteral also update shared static counters, so all instances and threads share
 * that state.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ViewPceStepTwoRedesignBinding implements ViewBinding {
    /**
     * Byte source that decodeName reads its deltas from; decodeName reads an element only after
     * its first output byte is written and the end check fails.
     */
    private static final byte[] emptyBytes = {};
    private static final int tableSize;
    /**
     * decodeLiteral adds a constant to this value and stores the sum modulo 128 in flagHigh.
     */
    private static int flagLow;
    private static int flagHigh;
    /**
     * writeIndex and readIndex form a counter pair: each update adds a constant to one and stores
     * the sum modulo 128 in the other, so after any update both lie in 0..127.
     */
    private static int writeIndex;
    private static int readIndex;
    /**
     * decodeLiteral reads encodedChars[offset + position] for position 0 to length - 1, so offset
     * + length must not exceed this array's length.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character mixing helper in decodeLiteral,
     * next to the mapped value, the position and the seed.
     */
    private static long xorKey;
    /**
     * Root of the inflated layout; getScrollRoot returns it, and getRoot returns it through
     * getScrollRoot.
     */
    private final NestedScrollView rootView;
    public final AppCompatButton submitButton;
    public final ValidatorInputLayout validatorLayout;
    private CreditWiseEditText editText;
    public final RadioGroup radioGroup;
    private RadioButton radioButtonOne;
    private RadioButton radioButtonTwo;
    private TextView textViewOne;
    private TextView textViewTwo;
    /**
     * bind passes the same root view here and as rootView, so both fields refer to one object.
     */
    private NestedScrollView scrollView;
    private TextView textViewThree;

    static {
        tableSize = 253;
        flagLow = 0;
        flagHigh = 1;
        writeIndex = 0;
        readIndex = 1;
        encodedChars = new char[]{};
        xorKey = -3052605012242873649L;
    }

    /**
     * Called only from bind, after every lookup has returned a non-null view, so no field is set
     * to null.
     */
    private ViewPceStepTwoRedesignBinding(NestedScrollView nestedScrollView, AppCompatButton appCompatButton, ValidatorInputLayout validatorInputLayout, CreditWiseEditText textInputEditText, RadioGroup radioGroup, RadioButton radioButton, RadioButton radioButton2, TextView textView, TextView textView2, NestedScrollView nestedScrollView2, TextView textView3) {
        this.rootView = nestedScrollView;
        this.submitButton = appCompatButton;
        this.validatorLayout = validatorInputLayout;
        this.editText = textInputEditText;
        this.radioGroup = radioGroup;
        this.radioButtonOne = radioButton;
        this.radioButtonTwo = radioButton2;
        this.textViewOne = textView;
        this.textViewTwo = textView2;
        this.scrollView = nestedScrollView2;
        this.textViewThree = textView3;
    }

    @Override
    public final View getRoot() {
        int zero = 2 % 2;
        // For example, with writeIndex at 0 this stores 23 in readIndex; the parity of the sum is
        // computed as well.
        int next = writeIndex + 23;
        readIndex = next % 128;
        int parity = next % 2;
        // Delegates to getScrollRoot, so the result is rootView typed as a View.
        NestedScrollView nestedScrollView = getScrollRoot();
        int next2 = readIndex + 57;
        writeIndex = next2 % 128;
        int parity2 = next2 % 2;
        return nestedScrollView;
    }

    /**
     * Returns rootView as a NestedScrollView, giving callers scroll-view methods without a cast.
     */
    public final NestedScrollView getScrollRoot() {
        int zero = 2 % 2;
        int next = readIndex + 53;
        writeIndex = next % 128;
        int parity = next % 2;
        NestedScrollView nestedScrollView = this.rootView;
        if (parity != 0) {
            int crash = 19 / 0;
        }
        return nestedScrollView;
    }

    public static ViewPceStepTwoRedesignBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int zero = 2 % 2;
        int next = readIndex + 33;
        writeIndex = next % 128;
        int parity = next % 2;
        // Passing false for attachToRoot means the parent only supplies layout params; the caller
        // must add the returned root to a parent itself.
        ViewPceStepTwoRedesignBinding bind = bind(layoutInflater.inflate(R.layout.ComponentActivityKt, viewGroup, false));
        int next2 = writeIndex + 5;
        readIndex = next2 % 128;
        int parity2 = next2 % 2;
        return bind;
    }

    /**
     * Every lookup assigns id before it runs, so when a lookup returns null, id still holds that
     * view's id and the failure path after the nested ifs reports the right resource name.
     */
    private static ViewPceStepTwoRedesignBinding bind(View view) {
        int zero = 2 % 2;
        int next = readIndex + 19;
        writeIndex = next % 128;
        int parity = next % 2;
        int id = R.id.accessensureViewModelStore;
        // findChildViewById searches the whole hierarchy under view, so the views need not be
        // direct children of the root.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (parity != 0) {
            appCompatButton.hashCode();
            throw null;
        }
        if (appCompatButton != null) {
            id = R.id.ActivityResultCompanion;
            ValidatorInputLayout validatorInputLayout = (ValidatorInputLayout) ViewBindings.findChildViewById(view, id);
            if (validatorInputLayout != null) {
                id = R.id.ActivityResultLauncher;
                CreditWiseEditText textInputEditText = (CreditWiseEditText) ViewBindings.findChildViewById(view, id);
                if (textInputEditText != null) {
                    id = R.id.ActivityResultRegistryOwner;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                    if (radioGroup != null) {
                        int next2 = readIndex + 43;
                        writeIndex = next2 % 128;
                        int parity2 = next2 % 2;
                        id = R.id.setSupportProgressBarIndeterminateVisibility;
                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                        if (radioButton != null) {
                            id = R.id.setIcon;
                            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, id);
                            if (radioButton2 != null) {
                                id = R.id.ActionMenuView;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    int next3 = writeIndex + 9;
                                    readIndex = next3 % 128;
                                    int parity3 = next3 % 2;
                                    id = R.id.setExpandedActionViewsExclusive;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        int next4 = readIndex + 21;
                                        writeIndex = next4 % 128;
                                        int parity4 = next4 % 2;
                                        // The root itself is cast rather than looked up; a layout
                                        // whose root is not a NestedScrollView would throw
                                        // ClassCastException here.
                                        NestedScrollView nestedScrollView = (NestedScrollView) view;
                                        id = R.id.DropDownListView;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            // nestedScrollView is passed twice, filling both
                                            // rootView and scrollView.
                                            ViewPceStepTwoRedesignBinding viewPceStepTwoRedesignBinding = new ViewPceStepTwoRedesignBinding(nestedScrollView, appCompatButton, validatorInputLayout, textInputEditText, radioGroup, radioButton, radioButton2, textView, textView2, nestedScrollView, textView3);
                                            int next5 = writeIndex + 37;
                                            readIndex = next5 % 128;
                                            if (next5 % 2 == 0) {
                                                ((Object) null).hashCode();
                                                throw null;
                                            }
                                            return viewPceStepTwoRedesignBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is a decoded prefix followed by the missing view's resource name
        String resourceName = view.getResources().getResourceName(id);
        // seed, messageLength and messageOffset are the three inputs decodeLiteral needs to pick
        // and decode the prefix.
        char seed = (char) TextUtils.getOffsetAfter("", 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) returns 0.0, so the sign expression gives 0 and messageLength is 31;
        // in the same way complexToFraction returns 0.0 below, making messageOffset 0.
        int messageLength = (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 31;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int messageOffset = complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1;
        Object[] result = new Object[1];
        decodeLiteral(seed, messageLength, messageOffset, result);
        // The decoded prefix is interned and then joined to the resource name, so the message ends
        // with the name of the missing view.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Decodes a string from encodedChars through reflectively resolved helpers; the result goes to result[0]
    private static void decodeLiteral(char seed, int length, int offset, Object[] result) {
        // Wrapping the whole body lets any throwable, checked or not, leave through sneakyThrow
        // without a throws clause.
        try {
            int zero = 2 % 2;
            // intBox is the loop index shared with a reflective helper: the shown loops never
            // increment intBox.value themselves, and each pass relies on the helper called with
            // {intBox, intBox} to move it forward.
            IntBox intBox = new IntBox();
            long[] values = new long[length];
            intBox.value = 0;
            Throwable error;
            // The work runs in two phases: first every slot of values is filled with a mixed long,
            // then each slot is narrowed to a char.
            while (true) {
                // Reached once phase one has filled all length slots; the index is reset for phase
                // two.
                if (intBox.value >= length) {
                    char[] chars = new char[length];
                    intBox.value = 0;
                    int next = flagLow + 43;
                    flagHigh = next % 128;
                    int parity = next % 2;
                    while (true) {
                        if (intBox.value >= length) {
                            // With all length chars filled, the string is handed back through
                            // result[0], since the method returns void.
                            String decoded = new String(chars);
                            int next2 = flagLow + 1;
                            flagHigh = next2 % 128;
                            int parity2 = next2 % 2;
                            result[0] = decoded;
                            return;
                        }
                        // Both branches, chosen by the parity of the counter sum, store the same
                        // char and then call the same index helper.
                        int next3 = flagLow + 125;
                        flagHigh = next3 % 128;
                        if (next3 % 2 == 0) {
                            // The cast keeps only the low 16 bits of the mixed long.
                            chars[intBox.value] = (char) values[intBox.value];
                            try {
                                Object[] args = {intBox, intBox};
                                // A helper is first looked up by an int key; when that returns
                                // null, it is resolved by the longer overload from a generated
                                // name and parameter types, then invoked as a static method with a
                                // null receiver.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int first = TextUtils.indexOf("", "", 0, 0) + 17;
                                    int second = Color.green(0) + 2183;
                                    float minVolume = AudioTrack.getMinVolume();
                                    char third = (char) (32849 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                    byte flag = (byte) 0;
                                    byte sameFlag = (byte) flag;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                            decodeName(flag, sameFlag, (byte) (sameFlag - 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break;
                            }
                            throw null;
                        }
                        // Same step as the other branch: narrow values[i] to a char, then let the
                        // helper advance intBox.
                        chars[intBox.value] = (char) values[intBox.value];
                        try {
                            Object[] args = {intBox, intBox};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                int first = 17 - TextUtils.getCapsMode("", 0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int second = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2182;
                                char third = (char) (32849 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte flag = (byte) 0;
                                byte sameFlag = (byte) flag;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                        decodeName(flag, sameFlag, (byte) (sameFlag - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                    }
                    break;
                }
                // Phase one: the encoded char at offset + position goes through two helpers, a
                // mapping step and a mixing step.
                int position = intBox.value;
                char encoded = encodedChars[offset + position];
                long mapped;
                try {
                    // The char is widened to int to match the int.class parameter; the helper's
                    // result is unboxed from Long.
                    Object[] args = {(int) encoded};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int first = 30 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        int second = TextUtils.lastIndexOf("", '0', 0, 0) + 772;
                        char third = (char) (Color.argb(0, 0, 0, 0) + 38418);
                        byte flag = (byte) 0;
                        byte nextFlag = (byte) (flag + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1012313643, false,
                                decodeName(flag, nextFlag, (byte) -nextFlag), new Class[]{int.class});
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                long positionValue = position;
                long keyValue = xorKey;
                long mixed;
                try {
                    // Arguments are filled from index 3 down to 0, but their final order matches
                    // the declared types: mapped, position and key as longs, then seed as an int.
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = keyValue;
                    args[1] = positionValue;
                    args[0] = mapped;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        int first = 31 - (byte) KeyEvent.getModifierMetaStateMask();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 191,
                                (char) (65160 - (ViewConfiguration.getTapTimeout() >> 16)), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                // Stored by position, so phase two can read the values back in the same order.
                values[position] = mixed;
                try {
                    Object[] args = {intBox, intBox};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 16;
                        int second = AndroidCharacter.getMirror('0') + 2135;
                        char third = (char) (32849 - View.resolveSize(0, 0));
                        byte flag = (byte) 0;
                        byte sameFlag = (byte) flag;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                decodeName(flag, sameFlag, (byte) (sameFlag - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Reached only when every helper call in this pass succeeded; any throwable
                    // instead records error and breaks out of the loop.
                    continue;
                } catch (Throwable th) {
                    error = th;
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in an InvocationTargetException, so
            // rethrowing the cause surfaces the helper's exception rather than the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from emptyBytes for the reflective lookups
    private static String decodeName(short half, short base, int start) {
        // Output length is half * 2 + 1 bytes; the first byte comes from base and each later byte
        // subtracts the next delta read from source.
        byte[] source = emptyBytes;
        // For example, base 1 starts value at 117 and base 0 starts it at 65, before any delta is
        // applied.
        int value = base * 52 + 65;
        int position = start + 4;
        int last = half * 2;
        byte[] out = new byte[last + 1];
        int index;
        if (source == null) {
            // Only when source is null is the start value negated and shifted by position;
            // otherwise value keeps its base-derived start.
            value = -value + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            // position starts at start + 4 and is incremented before each read, so the first delta
            // comes from index start + 5.
            position++;
            // The end check comes after the write and before the read, so the last byte is written
            // without reading a further delta from source.
            if (index == last) {
                // The hibyte constructor makes each char from a byte with a zero high byte, so
                // every output char lies in 0..255.
                return new String(out, 0);
            }
            byte delta = source[position];
            index++;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so no checked exception has to be declared; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
