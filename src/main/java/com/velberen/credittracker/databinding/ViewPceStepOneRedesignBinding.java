/*
 * Binds the views of an inflated step-one layout to typed fields and builds the error text shown
 * when a view is missing. inflate inflates the layout without attaching it and hands the root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one that is absent.
 * If every view is found, bind passes them all to the constructor, and the root ScrollView fills
 * both the root and scroll slots. Otherwise unscrambleInto produces a message prefix, using
 * charTable, tableKey and decodeText2 through reflective calls, and bind throws a
 * NullPointerException that also names the missing resource.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.precustomerflow.ValidatorInputLayout;
import com.velberen.credittracker.shared.ui.view.CreditWiseEditText;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public final class ViewPceStepOneRedesignBinding implements ViewBinding {
    // Byte source used by decodeText2
    private static final byte[] nameBytes = {};
    /**
     * Assigned once in the static block.
     */
    private static final int nameSeed;
    // Counters driving the branches inside unscrambleInto
    private static int decodeCounter;
    private static int decodeToggle;
    // Counters driving the branches inside the binding methods
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Character table that unscrambleInto maps char by char before indexing it. The mapped copy is
     * local, so this array itself is never replaced.
     */
    private static char[] charTable;
    /**
     * Passed through the same reflective mapping as charTable to get the table row width used in
     * the index arithmetic.
     */
    private static char tableKey;

    /**
     * Public views are the ones callers read directly. The private fields below are kept only
     * inside this binding.
     */
    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final PceInputLayoutWithFloatingHintBinding pceInputBinding;

    public final ValidatorInputLayout firstInputLayout;

    public final ValidatorInputLayout secondInputLayout;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView lastLabel;

    /**
     * Root returned by getRoot and getRootScrollView. bind sets it to the same object as
     * scrollView.
     */
    private final ScrollView scrollRoot;

    private ScrollView scrollView;

    private TextView bottomLabel;

    private TextView firstLabel;

    private CreditWiseEditText firstEditText;

    private StepOneOrDividerBinding dividerBinding;

    private CreditWiseEditText secondEditText;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so no
     * argument is null.
     */
    private ViewPceStepOneRedesignBinding(ScrollView rootView, AppCompatButton primaryButton, AppCompatButton secondaryButton, PceInputLayoutWithFloatingHintBinding pceInputBinding, ValidatorInputLayout firstInputLayout, CreditWiseEditText infoEditText, ValidatorInputLayout secondInputLayout, CreditWiseEditText secondInput, TextView firstLabel, TextView secondLabel, StepOneOrDividerBinding dividerBinding, TextView thirdLabel, TextView bottomLabel, ScrollView scrollView, TextView lastLabel) {
        this.scrollRoot = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.pceInputBinding = pceInputBinding;
        this.firstInputLayout = firstInputLayout;
        this.firstEditText = infoEditText;
        this.secondInputLayout = secondInputLayout;
        this.secondEditText = secondInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.dividerBinding = dividerBinding;
        this.thirdLabel = thirdLabel;
        this.bottomLabel = bottomLabel;
        this.scrollView = scrollView;
        this.lastLabel = lastLabel;
    }

    /**
     * Returns the same object as getRootScrollView. The shared counters only advance here, each
     * staying in 0..127 because of the modulo 128.
     */
    @Override
    public final View getRoot() {
        int zero = 2 % 2;
        int next = flowCounter + 105;
        flowToggle = next % 128;
        int parity = next % 2;
        ScrollView view = getRootScrollView();
        int after = flowToggle + 83;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return view;
    }

    /**
     * Returns the ScrollView stored at construction. The flow counters are stepped the same way as
     * in getRoot.
     */
    public final ScrollView getRootScrollView() {
        int zero = 2 % 2;
        int next = flowToggle + 99;
        int counter = flowCounter = next % 128;
        int parity = next % 2;
        ScrollView root = this.scrollRoot;
        int after = counter + 65;
        flowToggle = after % 128;
        int afterParity = after % 2;
        return root;
    }

    /**
     * The parent is used only for layout parameters, because attachToRoot is false and the caller
     * must add the returned root itself.
     */
    public static ViewPceStepOneRedesignBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int zero = 2 % 2;
        int next = flowToggle + 107;
        flowCounter = next % 128;
        int parity = next % 2;
        // Any missing child makes bind throw here, so inflate either returns a complete binding or
        // propagates a NullPointerException.
        ViewPceStepOneRedesignBinding binding = ViewPceStepOneRedesignBinding.bind(inflater.inflate(R.layout.BackHandlerKtBackHandler21invokeinlinedonDispose1, parent, false));
        int after = flowCounter + 27;
        flowToggle = after % 128;
        if (after % 2 == 0) {
            int trap = 39 / 0;
        }
        return binding;
    }

    /**
     * Each lookup runs only if the previous one succeeded. A null result leaves the labelled
     * block, and the code after it reports the resource whose id was stored last.
     */
    private static ViewPceStepOneRedesignBinding bind(View view) {
        int zero = 2 % 2;
        // id is updated just before each lookup, so at the first null it still holds the resource
        // that was being searched for.
        int id = R.id.accessonBackPresseds1027565324;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362112);
        lookup: {
            if (appCompatButton != null) {
                id = R.id.accessensureViewModelStore;
                AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362114);
                if (secondaryButton != null) {
                    id = R.id.ComponentActivityKt;
                    View pceInputView = ViewBindings.findChildViewById(view, 2131362444);
                    if (pceInputView != null) {
                        // The include is bound as its own nested binding. Its children are checked
                        // inside that class's bind, not here.
                        PceInputLayoutWithFloatingHintBinding pceInput = PceInputLayoutWithFloatingHintBinding.bind(pceInputView);
                        id = R.id.ActivityResultRegistryCallbackAndContract;
                        ValidatorInputLayout firstInputLayout = (ValidatorInputLayout) ViewBindings.findChildViewById(view, 2131362501);
                        if (firstInputLayout != null) {
                            id = R.id.ActivityResultRegistryregister3;
                            CreditWiseEditText infoEditText = (CreditWiseEditText) ViewBindings.findChildViewById(view, 2131362502);
                            if (infoEditText != null) {
                                id = R.id.ActivityResultRegistryregister2;
                                ValidatorInputLayout secondInputLayout = (ValidatorInputLayout) ViewBindings.findChildViewById(view, 2131362503);
                                if (secondInputLayout != null) {
                                    int next = flowCounter + 19;
                                    flowToggle = next % 128;
                                    int parity = next % 2;
                                    id = R.id.ActivityResultRegistrygenerateRandomNumber1;
                                    CreditWiseEditText secondInput = (CreditWiseEditText) ViewBindings.findChildViewById(view, 2131362504);
                                    if (secondInput != null) {
                                        id = R.id.setWindowTitle;
                                        TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, 2131363779);
                                        if (firstLabel != null) {
                                            id = R.id.ActionBarOverlayLayout1;
                                            TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, 2131363780);
                                            if (secondLabel != null) {
                                                int branch = flowToggle + 83;
                                                flowCounter = branch % 128;
                                                // Both branches look up the same divider view and
                                                // leave the lookup block if it is absent.
                                                View dividerView;
                                                if (branch % 2 != 0) {
                                                    id = R.id.setWindowCallback;
                                                    dividerView = ViewBindings.findChildViewById(view, 2131363782);
                                                    int trap = 74 / 0;
                                                    if (dividerView == null) {
                                                        break lookup;
                                                    }
                                                } else {
                                                    id = R.id.setWindowCallback;
                                                    dividerView = ViewBindings.findChildViewById(view, 2131363782);
                                                    if (dividerView == null) {
                                                        break lookup;
                                                    }
                                                }
                                                StepOneOrDividerBinding divider = StepOneOrDividerBinding.bind(dividerView);
                                                id = R.id.AppCompatTextHelper2;
                                                TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view, 2131364029);
                                                if (thirdLabel != null) {
                                                    id = R.id.AppCompatTextView;
                                                    TextView bottomLabel = (TextView) ViewBindings.findChildViewById(view, 2131364030);
                                                    if (bottomLabel != null) {
                                                        // The root itself must be a ScrollView. Another view
                                                        // type would fail this cast with a
                                                        // ClassCastException rather than the
                                                        // NullPointerException below.
                                                        ScrollView scrollRoot = (ScrollView) view;
                                                        id = R.id.ListPopupWindow3;
                                                        TextView lastLabel = (TextView) ViewBindings.findChildViewById(view, 2131364296);
                                                        if (lastLabel != null) {
                                                            // scrollRoot is passed twice, so scrollRoot and
                                                            // scrollView refer to the same view.
                                                            return new ViewPceStepOneRedesignBinding(scrollRoot, appCompatButton, secondaryButton, pceInput, firstInputLayout, infoEditText, secondInputLayout, secondInput, firstLabel, secondLabel, divider, thirdLabel, bottomLabel, scrollRoot, lastLabel);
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
            }
        }
        // Reached only after a failed lookup. getResourceName turns the saved id into its
        // package:type/entry form for the message.
        String resourceName = view.getResources().getResourceName(id);
        int messageLength = 30 - TextUtils.lastIndexOf("", '0');
        // The key byte is 103 plus the high bits of the minimum fling velocity, shifted right by
        // 16.
        byte key = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 103);
        char[] encoded = {};
        Object[] result = new Object[1];
        unscrambleInto(messageLength, key, encoded, result);
        // unscrambleInto leaves the decoded prefix in result[0]. It is interned and then joined
        // with the resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        // The missing view is reported as a NullPointerException, which callers of inflate or bind
        // receive unchecked.
        throw new NullPointerException(message);
    }

    // Builds a string from nameBytes; the arguments select the start value and the length.
    private static String decodeText2(byte start, int offset, int step) {
        // index starts at 3 - 3*step and is incremented before each read, so the first source byte
        // read is at 4 - 3*step.
        int index = 3 - step * 3;
        int value = start * 2 + 113;
        // The output size is 1 - 4*offset. For example, offset -1 gives 5 bytes and offset 0 gives
        // a single byte.
        int length = 1 - offset * 4;
        byte[] source = nameBytes;
        byte[] output = new byte[length];
        int position;
        // With no source array the first value is negated and shifted by the start index.
        // Otherwise value starts at 2*start + 113.
        if (source == null) {
            value = -value + index;
            position = 0;
        } else {
            position = 0;
        }
        // Each pass writes the current value as a byte, and then subtracts the next source byte to
        // form the following value, so each output byte is a running difference.
        while (true) {
            int nextPosition = position + 1;
            index++;
            output[position] = (byte) value;
            if (nextPosition == length) {
                // This String constructor puts each byte in the low half of a char with a zero
                // high half, so bytes 0..255 map to chars of the same code.
                return new String(output, 0);
            }
            value = -source[index] + value;
            position = nextPosition;
        }
    }

    // Decodes the encoded chars into a string stored in out[0].
    private static void unscrambleInto(int length, byte key, char[] encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            // Holds the pair cursor and the working indices shared between this method and the
            // reflective calls, which all receive this object.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // When a table exists, each of its chars is passed through a reflective char
                // mapping into a new array, and the result replaces the local table reference.
                if (table != null) {
                    int next = decodeCounter + 63;
                    decodeToggle = next % 128;
                    int tableLength;
                    char[] mapped;
                    int position;
                    if (next % 2 == 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        position = 1;
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        position = 0;
                    }
                    for (; position < tableLength; position++) {
                        char raw = table[position];
                        char mappedChar;
                        try {
                            Object[] args = {(int) raw};
                            // Looks up a cached reflective method by numeric key. When none is
                            // returned, it is resolved from the arguments below and the name built
                            // by decodeText2.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int arg1 = Color.argb(0, 0, 0, 0) + 41;
                                int arg2 = Color.argb(0, 0, 0, 0) + 1218;
                                char arg3 = (char) Color.green(0);
                                byte nameStart = (byte) 0;
                                byte nameOffset = (byte) nameStart;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, 1453215924, false,
                                        decodeText2(nameStart, nameOffset, (byte) nameOffset), new Class[]{int.class});
                            }
                            // The target is invoked as a static method with the char widened to
                            // int. Its Character result becomes the mapped table entry.
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        mapped[position] = mappedChar;
                    }
                    // Only the local copy is replaced. charTable keeps its unmapped contents for
                    // the next call.
                    table = mapped;
                }
                // tableKey goes through the same mapping to give width, the row length used to
                // turn a row and column into a flat table index.
                char keyChar = tableKey;
                char width;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int arg1 = 41 - (android.os.Process.myTid() >> 22);
                        float minVolume = AudioTrack.getMinVolume();
                        int arg2 = 1218 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        char arg3 = (char) KeyEvent.keyCodeFromString("");
                        byte nameStart = (byte) 0;
                        byte nameOffset = (byte) nameStart;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, 1453215924, false,
                                decodeText2(nameStart, nameOffset, (byte) nameOffset), new Class[]{int.class});
                    }
                    // Any failure in these reflective steps is caught and leaves the decode block,
                    // and the handler after the block rethrows it.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                // Chars are decoded two at a time. An odd length leaves one trailing char, which
                // is handled first by subtracting the key.
                char[] decoded = new char[length];
                int pairEnd;
                // For example, length 7 sets pairEnd to 6, decodes decoded[6] directly, and leaves
                // pairs 0..5 for the loop.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - key);
                } else {
                    pairEnd = length;
                }
                // A pair loop is needed only when at least one full pair remains, which requires
                // pairEnd of 2 or more.
                if (pairEnd > 1) {
                    int next = decodeToggle + 87;
                    decodeCounter = next % 128;
                    if (next % 2 != 0) {
                        state.ICustomTabsCallbackStub = 1;
                    } else {
                        state.ICustomTabsCallbackStub = 0;
                    }
                    // state.ICustomTabsCallbackStub is the pair cursor. It steps by 2, and each
                    // pass reads encoded at the cursor and the position after it.
                    while (state.ICustomTabsCallbackStub < pairEnd) {
                        state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1];
                        // When both chars of a pair are equal, they are handled by key arithmetic
                        // alone, without touching the table.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            int branch = decodeCounter + 63;
                            decodeToggle = branch % 128;
                            if (branch % 2 == 0) {
                                decoded[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt * key);
                                decoded[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - key);
                            } else {
                                decoded[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - key);
                                decoded[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - key);
                            }
                        } else {
                            int firstRow;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                // For differing chars, a reflective call receives state and width
                                // and returns a value that is compared with
                                // state.ICustomTabsService to choose one of the three index rules
                                // below.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int arg1 = 23 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int arg2 = 1927 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    char arg3 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 4345);
                                    byte nameStart = (byte) 3;
                                    byte nameOffset = (byte) (nameStart - 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, -1009003530, false,
                                            decodeText2(nameStart, nameOffset, (byte) nameOffset),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                firstRow = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            // In this case a second reflective call supplies the first index, and
                            // the second index is computed as ArtificialStackFrames * width +
                            // ICustomTabsService.
                            if (firstRow == state.ICustomTabsService) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int arg1 = View.MeasureSpec.getSize(0) + 68;
                                        int arg2 = 1150 - KeyEvent.getDeadChar(0, 0);
                                        char arg3 = (char) (View.getDefaultSize(0, 0) + 41096);
                                        byte nameStart = (byte) nameBytes.length;
                                        byte nameOffset = (byte) (nameStart - 4);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, -423821741, false,
                                                decodeText2(nameStart, nameOffset, (byte) nameOffset),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                // Flat index arithmetic is row * width + column. For example,
                                // width 5, row 2 and column 3 give index 13.
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                // Adding width - 1 before the modulo keeps the result
                                // non-negative. For example, with width 5, column 0 becomes (0 +
                                // 4) % 5 = 4 and column 3 becomes 2.
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width
                                        - 1) % width;
                                state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                                int firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                // Otherwise the two column values are swapped between the rows:
                                // each row index is paired with the other char's column.
                                int firstIndex = state.a * width + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * width
                                        + state.ICustomTabsCallbackStubProxy;
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        // Advances to the next pair. Because pairEnd is even, the cursor never
                        // reads past pairEnd - 1.
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                // A final pass XORs every decoded char, including the odd trailing one, with
                // 0x359a. XOR with the same constant twice restores the original char.
                for (int i = 0; i < length; i++) {
                    int next = decodeCounter + 91;
                    decodeToggle = next % 128;
                    int parity = next % 2;
                    decoded[i] ^= 0x359a;
                }
                // The result is returned through out[0] because the method itself is void.
                out[0] = new String(decoded);
                return;
            }
            // Reflective invoke wraps exceptions from the target, so the cause is thrown when
            // present and the caught throwable is thrown otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, goes through rethrow so that it can leave this
            // method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }

    static {
        // Sets the starting state that the decode and flow counters advance from on each call.
        nameSeed = 186;
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        // The table and key are fixed here, so every call to unscrambleInto starts from the same
        // inputs.
        charTable = new char[]{};
        tableKey = '\ucfcf';
    }
}
