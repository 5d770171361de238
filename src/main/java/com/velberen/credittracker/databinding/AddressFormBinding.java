/*
 * Holds typed references to the address form's child views, looked up once from a root
 * AddressFormView. bind looks up the expected children in a fixed order: five TextInputLayouts,
 * each followed by its input field, which is one AutoCompleteTextView and then four
 * StandardEditTexts. It builds the binding only when every lookup succeeds. Otherwise it resolves
 * the absent id to its resource name and throws a NullPointerException whose message is a decoded
 * prefix followed by that name. getRoot and getRootView return the root while updating the shared
 * static counters bindStep and bindMix, and decodeString and buildName produce the message text
 * and the names used for its reflective calls.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardEditText;
import com.velberen.credittracker.shared.ui.view.AddressFormView;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import decoding.DecodeState;
import o.MediaBrowserCompat;

public final class AddressFormBinding implements ViewBinding {
    // Byte table read by buildName when assembling reflective method names.
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    // Rolling state updated by the string decoder.
    private static int decodeStep;
    private static int decodeMix;
    // Rolling state updated by the binding methods.
    private static int bindStep;
    private static int bindMix;
    private static int charKey;
    /**
     * Set only by the private constructor and returned unchanged by getRootView, so getRoot always
     * yields the view that bind was given.
     */
    private final AddressFormView rootView;
    /**
     * The public view fields are assigned once and are never null after construction, because bind
     * throws before calling the constructor if any lookup returns null.
     */
    public final TextInputLayout inputLayout1;
    public final AutoCompleteTextView autoCompleteInput;
    public final TextInputLayout inputLayout2;
    public final StandardEditText editText1;
    public final TextInputLayout inputLayout3;
    public final StandardEditText editText2;
    public final TextInputLayout inputLayout4;
    public final StandardEditText editText3;
    public final TextInputLayout inputLayout5;
    public final StandardEditText editText4;

    static {
        NAME_SEED = 253;
        decodeStep = 0;
        decodeMix = 1;
        bindStep = 0;
        bindMix = 1;
        // Passed as the second int argument to the per-character reflective call in decodeString.
        charKey = 1474948407;
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // The counter arithmetic keeps bindStep and bindMix in 0..127 through the modulo. The
        // returned view depends only on getRootView.
        int next = bindMix + 69;
        bindStep = next % 128;
        int parity = next % 2;
        AddressFormView view = getRootView();
        int after = bindStep + 41;
        bindMix = after % 128;
        int afterParity = after % 2;
        return view;
    }

    /**
     * Private, so bind is the only way to obtain an instance, and it passes views it has already
     * checked for null.
     */
    private AddressFormBinding(AddressFormView rootView, TextInputLayout inputLayout1, AutoCompleteTextView autoCompleteInput,
            TextInputLayout inputLayout2, StandardEditText editText1, TextInputLayout inputLayout3, StandardEditText editText2,
            TextInputLayout inputLayout4, StandardEditText editText3, TextInputLayout inputLayout5, StandardEditText editText4) {
        this.rootView = rootView;
        this.inputLayout1 = inputLayout1;
        this.autoCompleteInput = autoCompleteInput;
        this.inputLayout2 = inputLayout2;
        this.editText1 = editText1;
        this.inputLayout3 = inputLayout3;
        this.editText2 = editText2;
        this.inputLayout4 = inputLayout4;
        this.editText3 = editText3;
        this.inputLayout5 = inputLayout5;
        this.editText4 = editText4;
    }

    public final AddressFormView getRootView() {
        int unused = 2 % 2;
        // Starting from the initial bindMix of 1, next is 38, which is even, and then step is 108,
        // also even. The view is returned and bindStep ends at 108.
        int step = bindMix;
        int next = step + 37;
        bindStep = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        AddressFormView view = rootView;
        step += 107;
        bindStep = step % 128;
        if (step % 2 != 0) {
            int crash = 62 / 0;
        }
        return view;
    }

    // Decodes an obfuscated character array and stores the resulting string in out[0].
    private static void decodeString(int rotation, char[] encoded, int length, boolean reverse, int offset, Object[] out) {
        // Every throwable from the steps below, including checked reflection exceptions, reaches
        // the outer catch and is rethrown unchanged through sneakyThrow.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            // length sets the output size, and each index below it reads exactly one element of
            // encoded.
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                int step = decodeStep + 7;
                decodeMix = step % 128;
                int parity = step % 2;
                state.current = encoded[state.index];
                // Each element is first shifted by adding offset, and the char cast truncates the
                // sum to 16 bits. For example, an element of value 10 with an offset of 211
                // becomes 221 before the reflective transform.
                decoded[state.index] = (char) (offset + state.current);
                int index = state.index;
                char shifted = decoded[index];
                int key = charKey;
                Throwable failure;
                // The labeled block separates the paths. The normal path leaves through continue
                // after the second call, so the rethrow code after the block runs only when one of
                // the reflective calls fails.
                transform: {
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) shifted;
                        // The object fetched by this numeric key is cast to Method and invoked
                        // statically with the shifted char as an int plus charKey, and its
                        // Character result replaces the shifted char. If the fetch gives null, the
                        // second overload is called instead with numeric arguments, false, a name
                        // from buildName and the parameter types (int, int).
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // uptimeMillis counts from boot and is normally positive, which makes
                            // the sign term 1 and nameLength 68.
                            int nameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 67;
                            int nameOffset = 1150 - Color.alpha(0);
                            // TextUtils.indexOf on an empty string returns -1, so 41095 minus -1
                            // is 41096.
                            char nameKey = (char) (41095 - TextUtils.indexOf("", '0'));
                            byte zero = (byte) 0;
                            // The third argument to buildName, -minusOne, is 1.
                            byte minusOne = (byte) (zero - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -107704919, false,
                                    buildName(zero, minusOne, (byte) -minusOne), new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break transform;
                    }
                    decoded[index] = charValue;
                    try {
                        // The loop ends only if this call advances state.index, because no other
                        // line in the loop changes it. The same Method is fetched and invoked with
                        // state as both arguments.
                        Object[] args = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            int nameLength = TextUtils.indexOf("", '0', 0) + 34;
                            int nameOffset = 2063 - ExpandableListView.getPackedPositionChild(0L);
                            char nameKey = (char) (20799 - AndroidCharacter.getMirror('0'));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -108810886, false,
                                    buildName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reflective failures usually arrive wrapped in InvocationTargetException, so the
                // cause is thrown when present and the wrapper itself is thrown otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Rotates left by rotation places: the characters from that index onward move to the
            // front and the first rotation characters move to the end. For example, length 5 with
            // rotation 2 turns abcde into cdeab. rotation must not exceed length, or
            // System.arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                int step = decodeMix + 103;
                decodeStep = step % 128;
                int parity = step % 2;
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
            }
            // Builds a reversed copy, with reversed[i] taken from decoded[length - 1 - i]. Here
            // too, the reflective call inside the loop has to advance state.index for the loop to
            // finish.
            if (reverse) {
                int step = decodeMix + 103;
                decodeStep = step % 128;
                int parity = step % 2;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int loopStep = decodeMix + 67;
                    decodeStep = loopStep % 128;
                    int loopParity = loopStep % 2;
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            int nameLength = 33 - (android.os.Process.myTid() >> 22);
                            int nameOffset = 2064 - Color.green(0);
                            char nameKey = (char) (TextUtils.getCapsMode("", 0, 0) + 20751);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -108810886, false,
                                    buildName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                decoded = reversed;
            }
            // The method returns void, so the string is handed back through out[0], which the
            // caller reads from its one-element array.
            String result = new String(decoded);
            int step = decodeStep + 27;
            decodeMix = step % 128;
            int parity = step % 2;
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static AddressFormBinding bind(View view) {
        int unused = 2 % 2;
        // missingId always holds the id being tried, so a failed lookup leaves it naming the first
        // absent view in this order.
        int missingId = 2131361928;
        // Each nested lookup runs only after the previous one succeeded, which gives an
        // all-or-nothing result.
        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131361928);
        if (textInputLayout != null) {
            missingId = 2131361929;
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, 2131361929);
            if (autoCompleteTextView != null) {
                missingId = 2131361930;
                TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, 2131361930);
                if (textInputLayout3 != null) {
                    missingId = 2131361931;
                    StandardEditText standardEditText = (StandardEditText) ViewBindings.findChildViewById(view, 2131361931);
                    if (standardEditText != null) {
                        // The counter update follows the same modulo-128 pattern as the getters
                        // and writes bindMix from bindStep.
                        int step = bindStep + 55;
                        bindMix = step % 128;
                        if (step % 2 == 0) {
                            int skippedId = 2131362212;
                            TextInputLayout skippedLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                    2131362212);
                            throw null;
                        }
                        missingId = 2131362212;
                        TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362212);
                        if (textInputLayout4 != null) {
                            missingId = 2131362213;
                            StandardEditText standardEditText2 = (StandardEditText) ViewBindings.findChildViewById(view,
                                    2131362213);
                            if (standardEditText2 != null) {
                                missingId = 2131364123;
                                TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(view,
                                        2131364123);
                                if (textInputLayout5 != null) {
                                    int nextStep = bindStep + 41;
                                    bindMix = nextStep % 128;
                                    int nextParity = nextStep % 2;
                                    missingId = 2131364124;
                                    StandardEditText standardEditText3 = (StandardEditText) ViewBindings.findChildViewById(view,
                                            2131364124);
                                    if (standardEditText3 != null) {
                                        missingId = 2131364438;
                                        TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                2131364438);
                                        if (textInputLayout6 != null) {
                                            missingId = 2131364439;
                                            StandardEditText standardEditText4 = (StandardEditText) ViewBindings.findChildViewById(view,
                                                    2131364439);
                                            if (standardEditText4 != null) {
                                                // The cast throws ClassCastException if the root
                                                // passed in is not an AddressFormView.
                                                AddressFormView addressFormView = (AddressFormView) view;
                                                AddressFormBinding binding = new AddressFormBinding(addressFormView, textInputLayout,
                                                        autoCompleteTextView, textInputLayout3, standardEditText, textInputLayout4,
                                                        standardEditText2, textInputLayout5, standardEditText3, textInputLayout6,
                                                        standardEditText4);
                                                int doneStep = bindStep + 67;
                                                bindMix = doneStep % 128;
                                                if (doneStep % 2 == 0) {
                                                    int crash = 40 / 0;
                                                }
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
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into its
        // full package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // KeyEvent.getMaxKeyCode returns a value below 65536, so the shift gives 0 and the
        // rotation is 17.
        int rotation = (KeyEvent.getMaxKeyCode() >> 16) + 17;
        char[] encoded = {};
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // getPackedPositionForGroup(0) packs group type 0 and position 0 into 0L, so the sign term
        // is 0 and length is 31.
        int length = 31 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume returns 0.0, so the offset is 211.
        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 211;
        Object[] result = new Object[1];
        decodeString(rotation, encoded, length, true, offset, result);
        // The decoded prefix is interned and the resource name is appended after it. The
        // NullPointerException is thrown to report a missing required view, not a null
        // dereference.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Assembles a method name from NAME_BYTES for the reflective lookups above.
    private static String buildName(byte lengthKey, short position, byte startKey) {
        // The output holds 1 - 4 * lengthKey bytes and last is the final index. Every caller in
        // this class passes 0, which gives one byte, and in that case the loop returns before
        // table is read.
        int count = lengthKey * 4;
        // The first byte comes from startKey alone. Each later byte adds the next table entry to
        // the running value, starting at index position + 5.
        int current = 114 - startKey * 2;
        int pos = position + 4;
        byte[] table = NAME_BYTES;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int written = -1;
        if (table == null) {
            current = pos + last;
        }
        while (true) {
            written++;
            pos++;
            bytes[written] = (byte) current;
            if (written == last) {
                // The String(byte[], int) constructor makes each byte a char with a zero high
                // byte, so negative bytes do not sign-extend into the result.
                return new String(bytes, 0);
            }
            current += table[pos];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast to T into a no-op, so the original throwable propagates
        // unchanged without a throws clause. The RuntimeException return type lets callers write
        // throw sneakyThrow(t), so the compiler treats the path as ending there.
        throw (T) thrown;
    }
}
