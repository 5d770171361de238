/*
 * Binds the views of a layout with a RelativeLayout root holding a ComposeView, a StandardSwitch
 * and a TextView. inflate passes through inflateInternal, which inflates the layout without a
 * parent and hands the root to bind; bind finds each child and builds the binding. If a child is
 * missing, bind throws a NullPointerException whose message is a string produced by decodeString
 * followed by the missing id's resource name. getRoot and getRootLayout return the root via
 * dispatch and rootOf. The static counters are shared by every instance and rewritten modulo 128
 * on most calls, and decodeString reads charTable, decodeKey and the two flags through methods
 * fetched by MethodLookup.
 */
package com.velberen.credittracker.databinding;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardSwitch;
import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.MethodLookup;

public final class ActivityNotificationsAlertsBinding implements ViewBinding {
    /**
     * Bytes that buildName walks through, reading one entry per output byte after the first.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * These four counters stay in 0..127 because each update takes a sum modulo 128; each update
     * reads one counter of a pair and writes the other.
     */
    private static int decodeCounter;
    private static int decodeMirror;
    private static int flowCounter;
    private static int flowMirror;
    /**
     * When non-null, decodeString first maps every char of this table through a reflected method
     * into a fresh array, and then indexes that array rather than this one.
     */
    private static char[] charTable;
    /**
     * decodeString passes this key through a reflected method, and the returned int is subtracted
     * from every decoded char.
     */
    private static int decodeKey;
    /**
     * The flags choose decodeString's input: byteInput is checked first, so with both true the
     * char input is never read.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    private final RelativeLayout rootView;
    public final ComposeView composeView;
    public final StandardSwitch standardSwitch;
    /**
     * Set only in the constructor and not exposed, unlike the two public view fields.
     */
    private TextView textView;

    static {
        NAME_SEED = 194;
        decodeCounter = 0;
        decodeMirror = 1;
        flowCounter = 0;
        flowMirror = 1;
        charTable = new char[]{};
        decodeKey = 1089839196;
        useCharInput = true;
        useByteInput = true;
    }

    // Indirect call used to fetch the root layout; only args[0] is read.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // first, second and third are ignored; rootOf casts args[0], so anything but a binding
        // there fails with ClassCastException.
        return rootOf(args);
    }

    /**
     * Fulfils the ViewBinding contract by fetching the root through dispatch, with this as the
     * only argument.
     */
    @Override
    public final View getRoot() {
        int zero = 2 % 2;
        // Example: with flowCounter at 0 this stores 95 in flowMirror.
        int next = flowCounter + 95;
        flowMirror = next % 128;
        int parity = next % 2;
        // The identity hash code is passed along but dispatch never reads it.
        RelativeLayout layout = (RelativeLayout) dispatch(new Object[]{this}, -1618544865, 1618544865,
                System.identityHashCode(this));
        int after = flowMirror + 79;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    /**
     * bind calls this only after each of the three child lookups has returned non-null.
     */
    private ActivityNotificationsAlertsBinding(RelativeLayout relativeLayout, ComposeView composeView2,
            StandardSwitch standardSwitch2, TextView textView2) {
        this.rootView = relativeLayout;
        this.composeView = composeView2;
        this.standardSwitch = standardSwitch2;
        this.textView = textView2;
    }

    /**
     * Reads the binding from args[0], updates flowCounter from flowMirror, and returns the stored
     * root layout.
     */
    private static Object rootOf(Object[] args) {
        ActivityNotificationsAlertsBinding binding = (ActivityNotificationsAlertsBinding) args[0];
        int zero = 2 % 2;
        int next = flowMirror + 79;
        flowCounter = next % 128;
        int parity = next % 2;
        RelativeLayout layout = binding.rootView;
        if (parity != 0) {
            int unused = 85 / 0;
        }
        return layout;
    }

    /**
     * Public entry point; the returned root is not attached to any parent, so the caller must add
     * it to a window or view itself.
     */
    public static ActivityNotificationsAlertsBinding inflate(LayoutInflater layoutInflater) {
        int zero = 2 % 2;
        // Example: flowCounter 0 gives flowMirror 97, and the later update rewrites flowMirror
        // from flowCounter again.
        int next = flowCounter + 97;
        flowMirror = next % 128;
        int parity = next % 2;
        ActivityNotificationsAlertsBinding binding = inflateInternal(layoutInflater);
        int after = flowCounter + 121;
        flowMirror = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    private static ActivityNotificationsAlertsBinding inflateInternal(LayoutInflater layoutInflater) {
        int zero = 2 % 2;
        int next = flowMirror + 35;
        flowCounter = next % 128;
        int parity = next % 2;
        // Inflating with a null parent and attachToRoot false returns the layout's own root, which
        // bind then casts to RelativeLayout.
        ActivityNotificationsAlertsBinding binding = bind(layoutInflater.inflate(R.layout.activity_notifications_alerts,
                null, false));
        int after = flowCounter + 25;
        flowMirror = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    /**
     * Children are looked up in a fixed order (compose view, switch, text view), and the first one
     * not found is reported.
     */
    private static ActivityNotificationsAlertsBinding bind(View view) {
        int zero = 2 % 2;
        // missingId is reassigned before each lookup, so on failure it holds the id of the first
        // child that was not found.
        int missingId = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362232);
        if (composeView != null) {
            missingId = R.id.notifications_switch;
            StandardSwitch standardSwitch = (StandardSwitch) ViewBindings.findChildViewById(view, 2131363664);
            if (standardSwitch != null) {
                int next = flowMirror + 121;
                flowCounter = next % 128;
                int parity = next % 2;
                missingId = R.id.text_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363866);
                if (textView != null) {
                    // The inflated root is cast directly, so a layout whose root is not a
                    // RelativeLayout fails here with ClassCastException.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    ActivityNotificationsAlertsBinding binding = new ActivityNotificationsAlertsBinding(relativeLayout,
                            composeView, standardSwitch, textView);
                    int after = flowMirror + 63;
                    flowCounter = after % 128;
                    int afterParity = after % 2;
                    return binding;
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String resourceName = view.getResources().getResourceName(missingId);
        // resolveOpacity returns its first argument when both are equal, so this evaluates to 127
        // - 0 = 127.
        int offset = 127 - Drawable.resolveOpacity(0, 0);
        byte[] encoded = {};
        Object[] out = new Object[1];
        decodeString(offset, null, encoded, null, out);
        // decodeString leaves its result in out[0]; the missing view's resource name is appended
        // to it.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes one of the three inputs (chosen by the flags) into out[0].
    private static void decodeString(int offset, int[] intInput, byte[] byteInput, char[] charInput, Object[] out) {
        // Every Throwable, checked ones included, ends up rethrown through sneakyThrow, so callers
        // need no throws clause.
        try {
            int zero = 2 % 2;
            // state carries length and index, and the same object is handed to the reflected step
            // method in the byte and char loops.
            DecodeState state = new DecodeState();
            char[] table = ActivityNotificationsAlertsBinding.charTable;
            Throwable error;
            // Any reflection failure leaves this block with error set, and the code after the
            // block rethrows it.
            decode: {
                if (table != null) {
                    int step = decodeCounter + 117;
                    decodeMirror = step % 128;
                    int length;
                    char[] decodedTable;
                    int index;
                    if (step % 2 == 0) {
                        length = table.length;
                        decodedTable = new char[length];
                        index = 1;
                    } else {
                        length = table.length;
                        decodedTable = new char[length];
                        index = 0;
                    }
                    while (index < length) {
                        int branch = decodeCounter + 81;
                        decodeMirror = branch % 128;
                        if (branch % 2 == 0) {
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] callArgs = {(int) c};
                                // A null from the cache makes the code build the method with
                                // MethodLookup.load; the arguments are derived from platform
                                // values.
                                Object method = MethodLookup.cached(-266190856);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    // TextUtils.lastIndexOf on an empty string returns -1, so the
                                    // char argument is 55235 - 1 = 55234.
                                    method = MethodLookup.load((minVolume > 0.0F ? 1
                                            : minVolume == 0.0F ? 0 : -1) + 26,
                                            2201 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) (TextUtils.lastIndexOf("", '0') + 55235), 350973864, false, "",
                                            new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedTable[index] = charValue;
                            continue;
                        }
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            Object method = MethodLookup.cached(-266190856);
                            if (method == null) {
                                int first = (ViewConfiguration.getTapTimeout() >> 16) + 26;
                                int second = 2200 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = MethodLookup.load(first, second,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 55233),
                                        350973864, false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodedTable[index] = charValue;
                        index++;
                    }
                    int done = decodeCounter + 9;
                    decodeMirror = done % 128;
                    int doneParity = done % 2;
                    // From here on, lookups index the mapped table instead of the original one.
                    table = decodedTable;
                }
                int key = decodeKey;
                int intValue;
                try {
                    Object[] callArgs = {key};
                    Object method = MethodLookup.cached(1596886212);
                    // getTrimmedLength of an empty string is 0, so the first load argument is 40.
                    intValue = (Integer) ((Method) (method == null
                            ? MethodLookup.load(40 - TextUtils.getTrimmedLength(""),
                            117 - MotionEvent.axisFromString(""),
                            (char) (31112 - (ViewConfiguration.getWindowTouchSlop() >> 8)), -1142432620, false, "",
                            new Class[]{int.class}) : method)).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                // Output is built back to front: result[i] takes byteInput[length-1-i] plus offset
                // as its table index. Example: with length 3 and offset 127, result[0] reads index
                // byteInput[2] + 127 and then subtracts intValue.
                if (useByteInput) {
                    state.length = byteInput.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // state.index is not advanced in this loop; the reflected call that
                        // receives state is what moves the loop forward.
                        result[state.index] = (char) (table[byteInput[state.length - 1 - state.index] + offset]
                                - intValue);
                        try {
                            Object[] callArgs = {state, state};
                            Object method = MethodLookup.cached(-48914213);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 34;
                                int second = 1983 - (android.os.Process.myTid() >> 22);
                                char third = (char) (8567 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                // buildName is called with a count of 0, so it returns a
                                // one-character name without reading NAME_BYTES.
                                method = MethodLookup.load(first, second, third, 433909899, false,
                                        buildName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                if (useCharInput) {
                    state.length = charInput.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // Same as the byte path, except that the offset is subtracted from the
                        // input value instead of added.
                        result[state.index] = (char) (table[charInput[state.length - 1 - state.index] - offset]
                                - intValue);
                        try {
                            Object[] callArgs = {state, state};
                            Object method = MethodLookup.cached(-48914213);
                            if (method == null) {
                                int first = TextUtils.getOffsetBefore("", 0) + 34;
                                int second = 1982 - TextUtils.lastIndexOf("", '0');
                                char third = (char) (8566 - TextUtils.lastIndexOf("", '0'));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.load(first, second, third, 433909899, false,
                                        buildName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Reached only when both flags are false; unlike the other two paths, this loop
                // advances state.index itself.
                state.length = intInput.length;
                char[] result = new char[state.length];
                state.index = 0;
                int step = decodeCounter + 95;
                decodeMirror = step % 128;
                int stepParity = step % 2;
                while (state.index < state.length) {
                    int loopStep = decodeMirror + 15;
                    decodeCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // Example: with length 2 and offset 127, result[0] uses table index
                    // intInput[1] - 127.
                    result[state.index] = (char) (table[intInput[state.length - 1 - state.index] - offset]
                            - intValue);
                    state.index++;
                }
                out[0] = new String(result);
                return;
            }
            // Rethrows the cause when there is one, which unwraps the InvocationTargetException
            // that Method.invoke raises for failures inside the called method.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the same root as getRoot, typed as RelativeLayout, and leaves the flow counters
     * untouched.
     */
    public final RelativeLayout getRootLayout() {
        return (RelativeLayout) dispatch(new Object[]{this}, -1618544865, 1618544865,
                System.identityHashCode(this));
    }

    /**
     * Builds count*3+1 bytes: the first is seed*2+104, and each later byte subtracts the next
     * entry of source. position starts at start+4 and is incremented before each read, so the
     * first entry read is source[start+5].
     */
    private static String buildName(short seed, int count, int start) {
        int last = count * 3;
        byte[] source = NAME_BYTES;
        int position = start + 4;
        int value = seed * 2 + 104;
        byte[] result = new byte[last + 1];
        int index;
        // With no source, the starting value is taken from position minus last instead of from
        // seed.
        if (source == null) {
            index = 0;
            value = position + -last;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            position++;
            // The length check comes after the store, so the loop returns once the final slot is
            // written and never reads source past that point.
            if (index == last) {
                // With a high byte of 0, this deprecated String constructor maps each byte b to
                // the char b & 0xff.
                return new String(result, 0);
            }
            index++;
            value += -source[position];
        }
    }

    /**
     * The unchecked cast is erased at runtime, so the original Throwable is thrown unwrapped; the
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
