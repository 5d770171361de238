/*
 * Binds the views of one inflated layout to typed fields, so callers get a button, five validator
 * input layouts, three custom edit texts, two auto-complete fields and a scroll view without
 * repeated lookups. inflate expands the layout and hands its root to bind, which looks up each
 * child by id in a fixed order and builds an instance only when every lookup returns a view. When
 * a lookup fails, bind builds an error text through decodeString and throws a NullPointerException
 * that names the missing id. The static counters are updated as calls pass through, and their
 * parity picks which of two branches several methods take. decodeString runs helper methods
 * reached by reflection: it asks ReflectionCache first and resolves a method only when the cache
 * returns null.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.precustomerflow.ValidatorInputLayout;
import com.velberen.credittracker.shared.ui.view.CreditWiseEditText;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.ReflectionCache;

/**
 * Each view field is set once by the private constructor, and only bind creates instances, after
 * it has checked every view.
 */
public final class ViewPceStepTwoRedesignStepTwoBinding implements ViewBinding {
    private static final byte[] DECODE_TABLE = {};
    /**
     * The seed is set in the static block, but no method shown here reads it; decodeString takes
     * its seed as a parameter instead.
     */
    private static final int DECODE_SEED;
    /**
     * decodeString writes decodeCounter and decodeCounterNext on each pass of its loops, each kept
     * in the range 0 to 127 by the % 128.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    /**
     * flowCounter is written only in the static block, so it stays 0; methods add a constant to it
     * and store the result modulo 128 in flowCounterNext, which nothing reads back here.
     */
    private static int flowCounter;
    private static int flowCounterNext;
    /**
     * decodeKey is never reassigned after the static block, so decodeString XORs every character
     * with the same mask.
     */
    private static long decodeKey;
    private final ConstraintLayout rootView;
    public final AppCompatButton button;
    public final ValidatorInputLayout inputLayoutOne;
    private CreditWiseEditText editTextOne;
    public final ValidatorInputLayout inputLayoutTwo;
    public final MaterialAutoCompleteTextView dropdown;
    public final ValidatorInputLayout inputLayoutThree;
    public final ValidatorInputLayout inputLayoutFour;
    private CreditWiseEditText editTextTwo;
    private AppCompatAutoCompleteTextView autoCompleteText;
    public final ValidatorInputLayout inputLayoutFive;
    private CreditWiseEditText editTextThree;
    private NestedScrollView scrollView;

    static {
        DECODE_SEED = 198;
        decodeCounter = 0;
        decodeCounterNext = 1;
        flowCounter = 0;
        flowCounterNext = 1;
        decodeKey = 5175286797112612365L;
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // Because flowCounter is always 0, next is 19 and after is 37, both odd, so neither branch
        // that throws runs and the root from getRootView is returned.
        int next = flowCounter + 19;
        flowCounterNext = next % 128;
        if (next % 2 == 0) {
            getRootView();
            throw null;
        }
        ConstraintLayout root = getRootView();
        int after = flowCounter + 37;
        flowCounterNext = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return root;
    }

    // Decodes the encoded characters into result[0], using helper methods resolved by reflection.
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        try {
            int unused = 2 % 2;
            // One DecodeState carries the seed and the current index, and the same object is
            // passed as each argument to the reflected helpers.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            // Each pass decodes one character. The loop ends either when the index passes the last
            // character, in which case it builds the string and returns, or when a helper throws,
            // in which case it breaks with the error.
            outer: while (true) {
                if (state.index >= encoded.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (state.index < encoded.length) {
                        // The decoded long is narrowed through int to char, which keeps only its
                        // low 16 bits.
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            // The helper is looked up in the cache first; on a miss it is resolved
                            // from key values computed from platform calls plus a name from
                            // decodeName, with a signature of two Object parameters.
                            Object method = ReflectionCache.getCachedMethod(742444722);
                            if (method == null) {
                                int keyLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21;
                                float minVolume = AudioTrack.getMinVolume();
                                int keyOffset = 660 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char keyChar = (char) (23601 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.resolveMethod(keyLength, keyOffset, keyChar, -930504990, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break outer;
                        }
                        int next = decodeCounter + 111;
                        decodeCounterNext = next % 128;
                        int nextParity = next % 2;
                    }
                    // The method returns void, so the caller reads the string from result[0].
                    result[0] = new String(chars);
                    return;
                }
                int next = decodeCounterNext + 49;
                decodeCounter = next % 128;
                int nextParity = next % 2;
                int position = state.index;
                char current = encoded[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionCache.getCachedMethod(-685635174);
                    if (method == null) {
                        method = ReflectionCache.resolveMethod(android.os.Process.getGidForName("") + 38,
                                ExpandableListView.getPackedPositionType(0L) + 283,
                                (char) ExpandableListView.getPackedPositionGroup(0L), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The helper takes the character code and the state twice and returns a Long,
                    // which is unboxed here; a null result would throw inside this try and be
                    // caught as the error.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The mask is decodeKey XOR a fixed constant, the same for every position, so
                // decoded[i] is the helper's value for encoded[i] with those bits flipped.
                decoded[position] = value ^ (decodeKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.getCachedMethod(742444722);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int keyLength = 22 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        int keyOffset = 660 - TextUtils.getOffsetAfter("", 0);
                        char keyChar = (char) (23601 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = ReflectionCache.resolveMethod(keyLength, keyOffset, keyChar, -930504990, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // The loop continues only after the second helper returns normally. Nothing in
                    // this method increments state.index, so the loop moves forward only through
                    // the reflected calls.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the helper in InvocationTargetException,
            // so the cause is rethrown when present; this lets callers see the helper's own
            // exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave without a throws clause, and the throw
            // keyword tells the compiler this path never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Private: bind calls it only after every lookup has returned non-null, so no field starts out
     * null.
     */
    private ViewPceStepTwoRedesignStepTwoBinding(ConstraintLayout rootView, AppCompatButton button,
            ValidatorInputLayout inputLayoutOne, CreditWiseEditText editTextOne, ValidatorInputLayout inputLayoutTwo,
            MaterialAutoCompleteTextView dropdown, ValidatorInputLayout inputLayoutThree, ValidatorInputLayout inputLayoutFour,
            CreditWiseEditText editTextTwo, AppCompatAutoCompleteTextView autoCompleteText, ValidatorInputLayout inputLayoutFive,
            CreditWiseEditText editTextThree, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.button = button;
        this.inputLayoutOne = inputLayoutOne;
        this.editTextOne = editTextOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.dropdown = dropdown;
        this.inputLayoutThree = inputLayoutThree;
        this.inputLayoutFour = inputLayoutFour;
        this.editTextTwo = editTextTwo;
        this.autoCompleteText = autoCompleteText;
        this.inputLayoutFive = inputLayoutFive;
        this.editTextThree = editTextThree;
        this.scrollView = scrollView;
    }

    public final ConstraintLayout getRootView() {
        int unused = 2 % 2;
        // The counter updates do not change the result; the method always returns the stored root.
        int counter = ViewPceStepTwoRedesignStepTwoBinding.flowCounter;
        int next = counter + 87;
        flowCounterNext = next % 128;
        int nextParity = next % 2;
        ConstraintLayout root = rootView;
        int after = counter + 11;
        flowCounterNext = after % 128;
        int afterParity = after % 2;
        return root;
    }

    public static ViewPceStepTwoRedesignStepTwoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int unused = 2 % 2;
        int next = flowCounter + 33;
        flowCounterNext = next % 128;
        int layoutId;
        boolean attachToParent;
        // flowCounter is 0, so next is 33, which is odd, and the else branch sets attachToParent
        // to false. Without attaching, LayoutInflater returns the inflated root rather than the
        // parent, and bind relies on this because it casts that root to ConstraintLayout.
        if (next % 2 == 0) {
            layoutId = R.layout.BackHandlerKtBackHandler21;
            attachToParent = true;
        } else {
            layoutId = R.layout.BackHandlerKtBackHandler21;
            attachToParent = false;
        }
        return bind(inflater.inflate(layoutId, parent, attachToParent));
    }

    private static ViewPceStepTwoRedesignStepTwoBinding bind(View rootView) {
        int unused = 2 % 2;
        int entry = flowCounter + 77;
        flowCounterNext = entry % 128;
        // entry is 77, which is odd, so the branch that throws is skipped.
        if (entry % 2 == 0) {
            int id = R.id.accessensureViewModelStore;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362114);
            throw null;
        }
        // id tracks the R.id constant of the view being looked up, and the error path below uses
        // it to name the first view that was missing. The lookup itself passes a literal id.
        int id = R.id.accessensureViewModelStore;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362114);
        // A null lookup either breaks out of this labeled block or fails its if, and both paths
        // fall through to the error code after it. For example, a missing inputLayoutOne leaves id
        // at R.id.ActivityResultRegistryCompanion, and that name goes into the exception message.
        missing: {
            if (button != null) {
                id = R.id.ActivityResultRegistryCompanion;
                ValidatorInputLayout inputLayoutOne = (ValidatorInputLayout) ViewBindings.findChildViewById(rootView,
                        2131362495);
                if (inputLayoutOne != null) {
                    // editTextStep is 51, which is odd, so the else branch does the lookup.
                    int editTextStep = flowCounter + 51;
                    flowCounterNext = editTextStep % 128;
                    CreditWiseEditText editTextOne;
                    if (editTextStep % 2 == 0) {
                        id = R.id.ActivityResultRegistryLifecycleContainer;
                        editTextOne = (CreditWiseEditText) ViewBindings.findChildViewById(rootView, 2131362496);
                        int zeroQuotient = 19 / 0;
                        if (editTextOne == null) {
                            break missing;
                        }
                    } else {
                        id = R.id.ActivityResultRegistryLifecycleContainer;
                        editTextOne = (CreditWiseEditText) ViewBindings.findChildViewById(rootView, 2131362496);
                        if (editTextOne == null) {
                            break missing;
                        }
                    }
                    id = R.id.IntentSenderRequestBuilder;
                    ValidatorInputLayout inputLayoutTwo = (ValidatorInputLayout) ViewBindings.findChildViewById(rootView,
                            2131362508);
                    if (inputLayoutTwo != null) {
                        // dropdownStep is 125, which is odd, so the else branch does the lookup.
                        int dropdownStep = flowCounter + 125;
                        flowCounterNext = dropdownStep % 128;
                        MaterialAutoCompleteTextView dropdown;
                        if (dropdownStep % 2 == 0) {
                            id = R.id.IntentSenderRequestCompanionCREATOR1;
                            dropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, 2131362510);
                            int zeroQuotient = 10 / 0;
                            if (dropdown == null) {
                                break missing;
                            }
                        } else {
                            id = R.id.IntentSenderRequestCompanionCREATOR1;
                            dropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, 2131362510);
                            if (dropdown == null) {
                                break missing;
                            }
                        }
                        id = R.id.ActivityResultContract;
                        ValidatorInputLayout inputLayoutThree = (ValidatorInputLayout) ViewBindings.findChildViewById(rootView,
                                2131362511);
                        if (inputLayoutThree != null) {
                            id = R.id.IntentSenderRequestCompanion;
                            ValidatorInputLayout inputLayoutFour = (ValidatorInputLayout) ViewBindings.findChildViewById(rootView,
                                    2131362512);
                            if (inputLayoutFour != null) {
                                id = R.id.ActivityResultContractsRequestMultiplePermissions;
                                CreditWiseEditText editTextTwo = (CreditWiseEditText) ViewBindings.findChildViewById(rootView,
                                        2131362513);
                                if (editTextTwo != null) {
                                    id = R.id.ActivityResultContractsRequestMultiplePermissionsCompanion;
                                    AppCompatAutoCompleteTextView autoCompleteText = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView,
                                            2131362514);
                                    if (autoCompleteText != null) {
                                        // Only flowCounterNext changes here; the parity is
                                        // computed but does not pick a branch.
                                        int layoutStep = flowCounter + 61;
                                        flowCounterNext = layoutStep % 128;
                                        int layoutParity = layoutStep % 2;
                                        id = R.id.ActivityResultContracts;
                                        ValidatorInputLayout inputLayoutFive = (ValidatorInputLayout) ViewBindings.findChildViewById(rootView,
                                                2131362515);
                                        if (inputLayoutFive != null) {
                                            id = R.id.ActivityResultContractsRequestPermission;
                                            CreditWiseEditText editTextThree = (CreditWiseEditText) ViewBindings.findChildViewById(rootView,
                                                    2131362516);
                                            if (editTextThree != null) {
                                                id = R.id.AppCompatTextViewAutoSizeHelperApi23Impl;
                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView,
                                                        2131364139);
                                                if (scrollView != null) {
                                                    // The cast requires the layout's root to be a
                                                    // ConstraintLayout; any other root type would throw
                                                    // ClassCastException before the instance is built.
                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                    return new ViewPceStepTwoRedesignStepTwoBinding(root, button,
                                                            inputLayoutOne, editTextOne, inputLayoutTwo, dropdown,
                                                            inputLayoutThree, inputLayoutFour, editTextTwo,
                                                            autoCompleteText, inputLayoutFive, editTextThree, scrollView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which becomes
        // the end of the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // The seed comes from a constant minus View.getDefaultSize(0, 0) and goes to decodeString
        // together with the encoded characters.
        int seed = 57947 - View.getDefaultSize(0, 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(seed, encoded, result);
        // The message is the decoded prefix followed by the resource name; intern returns the
        // canonical copy of the prefix before the two are joined.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a short name from DECODE_TABLE, starting at the given base value.
    private static String decodeName(int base, short start, short count) {
        // position starts at 3 - 4 * start and is incremented before each table read, so the first
        // entry read is table[4 - 4 * start].
        int position = 3 - start * 4;
        byte[] table = DECODE_TABLE;
        // count is scaled by three and sets both the output length, 1 - 3 * count, and the stop
        // index, -3 * count.
        int scaledCount = count * 3;
        int value = base * 3 + 100;
        // The callers pass zeros, so count is 0 here, the array holds one byte and last is 0.
        byte[] bytes = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int index;
        if (table == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass writes the running value as a byte and returns once index reaches last;
        // otherwise it adds the next table entry to the value. With count 0, the first pass writes
        // the byte and returns before any table entry is read.
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of each char, so
                // each byte supplies only the low eight bits, and negative bytes become chars 0x80
                // to 0xFF.
                return new String(bytes, 0);
            }
            index++;
            value += table[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the unchecked cast does nothing at run time and the original throwable
        // is thrown unchanged. The RuntimeException return type exists only so that callers can
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
