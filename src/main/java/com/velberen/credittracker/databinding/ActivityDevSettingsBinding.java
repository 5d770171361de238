/*
 * Binds the views of the activity_dev_settings layout into typed fields. inflate inflates the
 * layout with no parent and hands the root to bindView. bindView looks up six child views by id in
 * a fixed order and builds the binding only if every lookup succeeds. If one fails, it throws
 * NullPointerException whose message is a runtime-built prefix from decodeString followed by the
 * missing id's resource name. getRoot reaches the stored RelativeLayout through dispatchRoot and
 * rootFromArgs, and several methods rewrite the shared static counters modulo 128 as they run.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import decoder.DecodeCursor;
import decoder.MethodCache;

public final class ActivityDevSettingsBinding implements ViewBinding {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 204;
    private static int decodeCounter = 0;
    private static int decodeParity = 1;
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    /**
     * Character table that decodeString reads from, starting at params[0]; when non-null, every
     * entry is first mapped through a reflectively resolved transform.
     */
    private static char[] encodedChars = new char[]{};

    /**
     * Layout root; getRoot returns it through dispatchRoot, rootFromArgs and getRootLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.onBackPressed; the other view fields follow bindView's lookup order, one id
     * each.
     */
    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final ComposeView composeView;

    public final Button button;

    public final TextView firstTextView;

    public final TextView secondTextView;

    /**
     * Private, so bindView is the only place an instance is built, and only after all six lookups
     * returned non-null views.
     */
    private ActivityDevSettingsBinding(RelativeLayout rootView, CheckBox firstCheckBox, CheckBox secondCheckBox, ComposeView composeView, Button button, TextView firstTextView, TextView secondTextView) {
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.composeView = composeView;
        this.button = button;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * salt, negatedSalt and identityHash are not used; args[0] must be an
     * ActivityDevSettingsBinding or the cast in rootFromArgs throws ClassCastException.
     */
    public static Object dispatchRoot(Object[] args, int salt, int negatedSalt, int identityHash) {
        return rootFromArgs(args);
    }

    private static Object rootFromArgs(Object[] args) {
        ActivityDevSettingsBinding binding = (ActivityDevSettingsBinding) args[0];
        // Example with the initial secondaryCounter of 1: state is 38, primaryCounter becomes 38,
        // and 38 is even, so the normal return path is taken.
        int state = secondaryCounter + 37;
        primaryCounter = state % 128;
        if (state % 2 != 0) {
            binding.getRootLayout();
            throw null;
        }
        return binding.getRootLayout();
    }

    public final RelativeLayout getRootLayout() {
        // Continuing that example: primaryCounter 38 gives state 107, secondaryCounter becomes
        // 107, and 107 is odd, so rootView is returned.
        int state = primaryCounter + 69;
        secondaryCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    @Override
    public final View getRoot() {
        // Wraps this in a one-element array to suit dispatchRoot's Object[] signature; the cast to
        // View holds because the returned value is the RelativeLayout root.
        return (View) dispatchRoot(new Object[]{this}, 155622112, -155622112, System.identityHashCode(this));
    }

    public static ActivityDevSettingsBinding inflate(LayoutInflater inflater) {
        int state = secondaryCounter + 25;
        primaryCounter = state % 128;
        int parity = state % 2;
        ActivityDevSettingsBinding binding = inflateLayout(inflater);
        if (parity != 0) {
            int unused = 78 / 0;
        }
        return binding;
    }

    private static ActivityDevSettingsBinding inflateLayout(LayoutInflater inflater) {
        int state = primaryCounter + 31;
        secondaryCounter = state % 128;
        // A null parent with attachToRoot false leaves the root detached, so the caller must
        // attach it, for example with setContentView(binding.getRoot()).
        View root = inflater.inflate(R.layout.activity_dev_settings, null, false);
        return bindView(root);
    }

    /**
     * id always holds the id of the lookup being attempted, so after a break it names the first
     * child that was missing.
     */
    private static ActivityDevSettingsBinding bindView(View rootView) {
        int id;
        // Each break ID leaves this block and falls through to the error path below; only the
        // complete case returns from inside it.
        ID: {
            id = R.id.onBackPressed;
            CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break ID;
            }

            int state = primaryCounter + 41;
            secondaryCounter = state % 128;
            id = R.id.onMenuItemSelected;
            CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (state % 2 == 0) {
                int unused = 31 / 0;
            }
            if (secondCheckBox == null) {
                break ID;
            }

            id = R.id.removeOnConfigurationChangedListener;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break ID;
            }

            id = R.id.setDividerPadding;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break ID;
            }

            id = R.id.ListPopupWindowPopupTouchInterceptor;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break ID;
            }

            id = R.id.ScrollingTabContainerViewTabView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break ID;
            }

            // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
            ActivityDevSettingsBinding binding = new ActivityDevSettingsBinding((RelativeLayout) rootView, firstCheckBox, secondCheckBox, composeView, button, firstTextView, secondTextView);
            int finalState = primaryCounter + 17;
            secondaryCounter = finalState % 128;
            if (finalState % 2 == 0) {
                throw null;
            }
            return binding;
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message
        // and throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] mask = {};
        int[] params = {};
        Object[] out = new Object[1];
        // decodeString writes its result into out[0], which is interned and then has the resource
        // name appended.
        decodeString(mask, true, params, out);
        String message = ((String) out[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string into out[0]; character transforms are resolved reflectively.
    private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] out) {
        // The outer try catches every throwable, including ones raised deliberately below, and
        // passes it through rethrow unchanged.
        try {
            DecodeCursor cursor = new DecodeCursor();
            // params is read positionally as offset, length, shift and rotation, so it needs at
            // least four entries.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] converted = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char original = source[index];
                        char convertedChar;
                        try {
                            Object[] args = {(int) original};
                            // Each transform is fetched from MethodCache by a fixed key and loaded
                            // only on a miss, so later calls reuse the resolved Method.
                            Object method = MethodCache.lookup(1596916003);
                            if (method == null) {
                                method = MethodCache.load((ViewConfiguration.getFadingEdgeLength() >> 16) + 40,
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 118,
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 31112), -1142533773, false,
                                        "", new Class[]{int.class});
                            }
                            // The Method is invoked as static (null receiver) and its result
                            // unboxed as Character; any failure, including
                            // InvocationTargetException, is kept in failure and exits the decode
                            // block.
                            convertedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        converted[index] = convertedChar;
                    }
                    source = converted;
                }
                char[] chars = new char[length];
                // offset + length must not exceed the source length, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    char[] masked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    // Each output character comes from a two-argument transform of the current
                    // character and the previous output character, which starts at '\0', so every
                    // result depends on the ones before it.
                    while (cursor.index < length) {
                        int step = decodeCounter + 49;
                        decodeParity = step % 128;
                        // A mask value of 1 selects one transform key; any other value selects a
                        // different one.
                        if (mask[cursor.index] == 1) {
                            int innerStep = decodeCounter + 77;
                            decodeParity = innerStep % 128;
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.lookup(-1572799673);
                                if (method == null) {
                                    int sizeHint = View.combineMeasuredStates(0, 0) + 36;
                                    int offsetHint = (ViewConfiguration.getLongPressTimeout() >> 16) + 532;
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char keyHint = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                    byte base = (byte) 0;
                                    byte start = (byte) (base - 1);
                                    method = MethodCache.load(sizeHint, offsetHint, keyHint, 1183427351, false,
                                            buildName(base, start, (byte) (start + 1)), new Class[]{int.class, int.class});
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[position] = result;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.lookup(953205604);
                                if (method == null) {
                                    int sizeHint = 24 - (android.os.Process.myTid() >> 22);
                                    int offsetHint = Color.rgb(0, 0, 0) + 16777561;
                                    char keyHint = (char) (3705 - TextUtils.getTrimmedLength(""));
                                    byte base = (byte) 1;
                                    byte start = (byte) -base;
                                    method = MethodCache.load(sizeHint, offsetHint, keyHint, -602303692, false,
                                            buildName(base, start, (byte) (start + 1)), new Class[]{int.class, int.class});
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[position] = result;
                            int innerStep = decodeCounter + 79;
                            decodeParity = innerStep % 128;
                        }
                        // previous takes the transformed output rather than the input, which
                        // chains each step to the last.
                        previous = masked[cursor.index];
                        // The resolved helper moves the cursor forward.
                        try {
                            // This loop has no other increment, so it ends only if this call
                            // advances cursor.index.
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.lookup(-898039892);
                            if (method == null) {
                                method = MethodCache.load(30 - (KeyEvent.getMaxKeyCode() >> 16),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 254,
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 783396860, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = masked;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
                // "cdeab"; rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses in place order; continuing the example, "cdeab" becomes "baedc".
                if (reverse) {
                    int step = decodeCounter + 125;
                    decodeParity = step % 128;
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        // Subtracts the shift from each code unit; a shift of 3 turns 'd' (100)
                        // into 'a' (97).
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Unwraps one level so that an InvocationTargetException from invoke surfaces its
            // underlying exception; without a cause, the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keeps this a valid last statement of the
            // catch.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from NAME_BYTES as running byte sums.
    private static String buildName(int base, short start, short count) {
        // index is incremented before each read, so the first byte read is NAME_BYTES[start + 5].
        int index = start + 4;
        byte[] source = NAME_BYTES;
        // Output length is 1 - 4 * count, so count must be zero or negative: count 0 gives 1 byte,
        // count -1 gives 5.
        int length = 1 - count * 4;
        // Each output byte is a running sum, starting at 106 - base, with one NAME_BYTES element
        // added per later byte. Both callers pass start -1 and count 0, so one byte (106 or 105)
        // is written and the method returns before reading NAME_BYTES.
        int value = 106 - base;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            value += length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // This String constructor takes a high byte, so each char is the byte in the low
                // eight bits with a high byte of 0.
                return new String(result, 0);
            }
            value += source[index];
            position = next;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates unchanged without a throws clause or a wrapper.
        throw (T) thrown;
    }
}
