/*
 * Binds a create-account layout whose root is a NestedScrollView: a button, three text inputs each
 * with a ValidatorInputLayout, and two nested validation bindings. inflate inflates the layout
 * without attaching it to a parent and passes it to bind. bind looks the children up in a fixed
 * order and sets missingId before each lookup, so the first missing view ends the chain with a
 * NullPointerException whose message is decode's output plus that id's resource name. decode turns
 * its input with write.transform and then replaces each char after the first four through methods
 * called by reflection, and lookupName supplies the names for those lookups. The static counters
 * are shared by all instances with no locking.
 */
package com.velberen.credittracker.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.precustomerflow.ValidatorInputLayout;
import com.velberen.credittracker.shared.ui.view.CreditWiseEditText;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.write;

public final class ViewPceCreateAccountBinding implements ViewBinding {
    /**
     * Bytes that lookupName adds, one per step, to a running value.
     */
    private static final byte[] stringData = {};
    private static final int stringKey;
    /**
     * stepCounter and nextStep are updated only in decode, and flagA and flagB in the other
     * methods, always modulo 128.
     */
    private static int stepCounter;
    private static int nextStep;
    private static int flagA;
    private static int flagB;
    /**
     * The key is XORed with a constant before it goes to write.transform, and it is also passed
     * unmasked as the third argument of each per-char call.
     */
    private static long decodeKey;
    /**
     * Returned by getRootView and getRoot; it is the same object as scrollView.
     */
    private final NestedScrollView rootView;
    public final AppCompatButton button;
    public final CreditWiseEditText usernameInput;
    public final ValidatorInputLayout usernameLayout;
    public final PasswordValidationsBinding passwordValidations;
    public final CreditWiseEditText passwordInput;
    public final ValidatorInputLayout passwordLayout;
    /**
     * Not final, unlike the other view fields, though the constructor sets it to the same view as
     * rootView.
     */
    private NestedScrollView scrollView;
    public final CreditWiseEditText confirmInput;
    public final ValidatorInputLayout confirmLayout;
    public final UsernameValidationsBinding usernameValidations;

    static {
        stringKey = 76;
        stepCounter = 0;
        nextStep = 1;
        flagA = 0;
        flagB = 1;
        decodeKey = -7372014541520922280L;
    }

    /**
     * Hands back rootView by way of getRootView. With flagB at 1, counter is 80, so flagA becomes
     * 80.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int zero = 2 % 2;
        int counter = flagB + 79;
        flagA = counter % 128;
        int parity = counter % 2;
        NestedScrollView root = getRootView();
        if (parity != 0) {
            int trap = 28 / 0;
        }
        int nextCounter = flagB + 17;
        flagA = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            int nextTrap = 34 / 0;
        }
        return root;
    }

    // Decodes the obfuscated input characters and stores the resulting string in out[0].
    private static void decode(int seed, char[] input, Object[] out) {
        // Any failure in the body reaches rethrow and is passed on unchanged.
        try {
            int zero = 2 % 2;
            write cursor = new write();
            // The transformed array keeps four leading chars that act as keys for the loop and are
            // dropped from the output at the end.
            char[] chars = write.transform(decodeKey ^ 0xfd7ea5f3076c89feL, input, seed);
            // The loop starts after the four key chars.
            cursor.index = 4;
            int counter = stepCounter + 49;
            nextStep = counter % 128;
            int parity = counter % 2;
            while (cursor.index < chars.length) {
                int loopCounter = nextStep + 29;
                stepCounter = loopCounter % 128;
                int loopParity = loopCounter % 2;
                // offset is the position in the output string; for example, index 6 gives offset 2
                // and is mixed with chars[2].
                cursor.offset = cursor.index - 4;
                int position = cursor.index;
                // The loop writes only at cursor.index, which starts at 4, so the four key chars
                // at index % 4 are never overwritten.
                long current = chars[cursor.index] ^ chars[cursor.index % 4];
                long previous = cursor.offset;
                long key = decodeKey;
                Throwable error;
                failure: {
                    char mixed;
                    try {
                        Object[] args = new Object[3];
                        // The arguments are filled in reverse, but their order must still match
                        // the three long parameters: current, then previous, then key.
                        args[2] = key;
                        args[1] = previous;
                        args[0] = current;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            int nameLength = View.resolveSize(0, 0) + 25;
                            int start = 1833 - TextUtils.indexOf("", '0');
                            char charKey = (char) (View.MeasureSpec.getMode(0) + 38002);
                            byte low = (byte) 0;
                            byte same = (byte) low;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, start, charKey, 1668763518, false,
                                    lookupName(low, same, (byte) same), new Class[]{long.class, long.class, long.class});
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    // The transformed char goes back into the same array, in place of the
                    // original.
                    chars[position] = mixed;
                    try {
                        // The loop body never advances cursor.index itself; this call receives
                        // cursor twice, and on success continue re-tests the loop condition.
                        Object[] args = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            int nameLength = 31 - View.resolveSize(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int start = 437 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char charKey = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 31774);
                            byte low = (byte) 0;
                            byte high = (byte) (low + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, start, charKey, -2022676224, false,
                                    lookupName(low, high, (byte) (high - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // A successful pass skips the unwrap code below the block.
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // Exceptions from the target come wrapped by Method.invoke, so the cause is thrown
                // when there is one, and otherwise the wrapper itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The four key chars are skipped; an array shorter than four chars makes this
            // constructor throw StringIndexOutOfBoundsException.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Private, so inflate and bind are the only ways to create an instance.
     */
    private ViewPceCreateAccountBinding(NestedScrollView rootView, AppCompatButton button,
            CreditWiseEditText usernameInput, ValidatorInputLayout usernameLayout,
            PasswordValidationsBinding passwordValidations, CreditWiseEditText passwordInput,
            ValidatorInputLayout passwordLayout, NestedScrollView scrollView, CreditWiseEditText confirmInput,
            ValidatorInputLayout confirmLayout, UsernameValidationsBinding usernameValidations) {
        this.rootView = rootView;
        this.button = button;
        this.usernameInput = usernameInput;
        this.usernameLayout = usernameLayout;
        this.passwordValidations = passwordValidations;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.scrollView = scrollView;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
        this.usernameValidations = usernameValidations;
    }

    /**
     * Example: with flagB at 1, counter is 80, so flagA is 80; adding 109 gives 189, so flagB
     * becomes 61.
     */
    public final NestedScrollView getRootView() {
        int zero = 2 % 2;
        int counter = flagB + 79;
        int next = counter % 128;
        flagA = next;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        NestedScrollView root = rootView;
        next += 109;
        flagB = next % 128;
        int parity = next % 2;
        return root;
    }

    /**
     * attachToRoot is false, so the caller has to add the returned root to a parent itself.
     */
    public static ViewPceCreateAccountBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int zero = 2 % 2;
        int counter = flagA + 119;
        flagB = counter % 128;
        int parity = counter % 2;
        return bind(inflater.inflate(R.layout.SystemBarStyleCompanionlight1, parent, false));
    }

    /**
     * Each lookup runs only if the one before it succeeded, and missingId always names the step
     * that is in progress.
     */
    private static ViewPceCreateAccountBinding bind(View view) {
        int zero = 2 % 2;
        // The starting value covers the case where the button lookup fails.
        int missingId = R.id.ensureViewModelStore;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362122);
        if (button != null) {
            missingId = R.id.removeOnMultiWindowModeChangedListener;
            CreditWiseEditText usernameInput = (CreditWiseEditText) ViewBindings.findChildViewById(view, 2131362237);
            if (usernameInput != null) {
                int counter = flagB + 113;
                flagA = counter % 128;
                if (counter % 2 != 0) {
                    int layoutId = R.id.removeMenuProvider;
                    ValidatorInputLayout usernameLayout = (ValidatorInputLayout) ViewBindings.findChildViewById(view,
                            2131362238);
                    ((Object) null).hashCode();
                    throw null;
                }
                missingId = R.id.removeMenuProvider;
                ValidatorInputLayout usernameLayout = (ValidatorInputLayout) ViewBindings.findChildViewById(view,
                        2131362238);
                if (usernameLayout != null) {
                    missingId = R.id.setActionBarHideOffset;
                    // An included sub-layout is first found as a plain View and then wrapped by
                    // its own binding's bind.
                    View passwordValidationsView = ViewBindings.findChildViewById(view, 2131363768);
                    if (passwordValidationsView != null) {
                        PasswordValidationsBinding passwordValidations = PasswordValidationsBinding.bind(passwordValidationsView);
                        missingId = R.id.setActionBarVisibilityCallback;
                        CreditWiseEditText passwordInput = (CreditWiseEditText) ViewBindings.findChildViewById(view,
                                2131363769);
                        if (passwordInput != null) {
                            missingId = R.id.setOverlayMode;
                            ValidatorInputLayout passwordLayout = (ValidatorInputLayout) ViewBindings.findChildViewById(view,
                                    2131363770);
                            if (passwordLayout != null) {
                                // The root is cast only after the three earlier inputs are found;
                                // a root of another type makes this cast throw ClassCastException.
                                NestedScrollView scrollView = (NestedScrollView) view;
                                missingId = R.id.setInputType;
                                CreditWiseEditText confirmInput = (CreditWiseEditText) ViewBindings.findChildViewById(view,
                                        2131364342);
                                if (confirmInput != null) {
                                    missingId = R.id.setMaxWidth;
                                    ValidatorInputLayout confirmLayout = (ValidatorInputLayout) ViewBindings.findChildViewById(view,
                                            2131364343);
                                    if (confirmLayout != null) {
                                        missingId = R.id.setImeOptions;
                                        View usernameValidationsView = ViewBindings.findChildViewById(view, 2131364344);
                                        if (usernameValidationsView != null) {
                                            UsernameValidationsBinding usernameValidations = UsernameValidationsBinding.bind(usernameValidationsView);
                                            // The root view is passed twice, as rootView and as
                                            // scrollView.
                                            ViewPceCreateAccountBinding binding = new ViewPceCreateAccountBinding(scrollView,
                                                    button, usernameInput, usernameLayout, passwordValidations,
                                                    passwordInput, passwordLayout, scrollView, confirmInput,
                                                    confirmLayout, usernameValidations);
                                            int nextCounter = flagA + 3;
                                            flagB = nextCounter % 128;
                                            int parity = nextCounter % 2;
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name for the step that failed; an id with no entry makes this throw
        // Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(missingId);
        // PointF.length(0, 0) is 0, so seed is 0.
        float length = PointF.length(0.0F, 0.0F);
        int seed = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
        char[] data = {};
        Object[] result = new Object[1];
        // The decoded text comes back through result[0].
        decode(seed, data, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a reflection lookup name from the bytes in stringData.
    private static String lookupName(short countSeed, short valueSeed, short indexSeed) {
        // With all seeds at 0, index is 4, count is 1 and value is 120, so one byte is written and
        // the method returns without reading data. Here the first parameter sets the count, not
        // the index.
        int index = 4 - indexSeed * 4;
        int count = 1 - countSeed * 2;
        int value = 120 - valueSeed * 2;
        byte[] data = stringData;
        byte[] bytes = new byte[count];
        int position;
        if (data == null) {
            value += count;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        // Each byte is the running total so far, and the loop reads count - 1 data bytes before
        // next reaches count.
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == count) {
                // Uses the high-byte constructor with 0, so each byte becomes a char from 0 to
                // 255.
                return new String(bytes, 0);
            }
            value += data[index];
            index++;
            position = next;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased, unchecked cast lets a checked Throwable pass out of a method that declares
        // none.
        throw (T) thrown;
    }
}
