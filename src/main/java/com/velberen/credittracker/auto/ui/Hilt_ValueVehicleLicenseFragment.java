/*
 * Hilt base fragment that wraps the fragment's context in a component context wrapper once it is
 * attached, runs injection at most once per instance, and supplies that wrapper through getContext
 * and a cloned layout inflater. Both onAttach overloads call super.onAttach, then ensureContext,
 * then inject, in that order. The Activity overload first checks that any existing wrapper belongs
 * to the same activity, taking its failure message from decodeString. Every lifecycle method moves
 * the shared static counters flowCounter and flowSeed and uses their parity to choose a branch.
 * decodeString and decodeName build strings by invoking helpers that
 * MediaBrowserCompat.CoroutineDebuggingKt looks up and that are then called reflectively.
 */
package com.velberen.credittracker.auto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.shared.ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

public abstract class Hilt_ValueVehicleLicenseFragment extends BaseFragment {
    private static final byte[] NAME_BYTES = {};
    /**
     * Set to 153 in the static block; its low three bits (153 & 7 = 1) become the first byte
     * passed to decodeName, and that value minus one, 0, becomes the second and third.
     */
    private static final int NAME_SEED;
    // Counters that drive the opaque branch predicates.
    private static int decodeCounter;
    /**
     * decodeCounter and decodeSeed are written only by decodeString. flowCounter and flowSeed are
     * written by the lifecycle methods. Each write stores a sum modulo 128, so the values stay in
     * 0..127.
     */
    private static int decodeSeed;
    private static int flowCounter;
    private static int flowSeed;
    /**
     * Read by decodeString at index offset + position for each output character.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third argument to the per-character combining helper in decodeString.
     */
    private static long cipherKey;
    /**
     * Created lazily by ensureContext and never reset here, so once set it is handed out
     * unchanged.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the base context when the wrapper is created; when true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    private boolean getContextFixDisabled;
    /**
     * Lets inject run its body only once per instance, even though both onAttach overloads call
     * it.
     */
    private boolean injected = false;

    static {
        NAME_SEED = 153;
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        encodedChars = new char[]{};
        cipherKey = 785404396000043919L;
    }

    @Override
    public void onAttach(Context context) {
        int zero = 2 % 2;
        // With flowSeed at its initial 1, step is 50, flowCounter becomes 50 and the even branch
        // runs.
        int step = flowSeed + 49;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            // super.onAttach must run first so that super.getContext() is non-null when
            // ensureContext builds the wrapper from it.
            super.onAttach(context);
            ensureContext();
            inject();
            int next = flowSeed + 13;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        super.onAttach(context);
        ensureContext();
        inject();
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public void onAttach(Activity activity) {
        int zero = 2 % 2;
        int step = flowSeed + 119;
        flowCounter = step % 128;
        boolean sameActivity;
        // Sets sameActivity to true when no wrapper exists yet; otherwise it is true only when the
        // wrapper's activity is the one being attached.
        check: {
            ContextWrapper wrapper;
            if (step % 2 != 0) {
                super.onAttach(activity);
                wrapper = componentContext;
                int trap = 31 / 0;
                if (wrapper == null) {
                    sameActivity = true;
                    break check;
                }
            } else {
                super.onAttach(activity);
                wrapper = componentContext;
                if (wrapper == null) {
                    sameActivity = true;
                    break check;
                }
            }
            // findActivity unwraps the wrapper to reach its activity; the comparison is by
            // identity.
            if (FragmentComponentManager.findActivity(wrapper) != activity) {
                sameActivity = false;
            } else {
                sameActivity = true;
            }
        }
        // The three decodeString arguments are derived from system calls rather than written as
        // constants.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        int length = (byte) KeyEvent.getModifierMetaStateMask() + 94;
        int offset = -1 - TextUtils.indexOf("", '0', 0, 0);
        Object[] message = new Object[1];
        decodeString(key, length, offset, message);
        // Throws IllegalStateException with the decoded text when the fragment is re-attached to a
        // different activity than the one its wrapper holds. intern returns the canonical String
        // instance.
        Preconditions.checkState(sameActivity, ((String) message[0]).intern());
        // Runs only after the activity check passes, so a mismatched attach never reaches context
        // creation or injection.
        ensureContext();
        inject();
        int next = flowSeed + 47;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Builds the wrapper only while componentContext is null, so repeated calls from onAttach and
     * getContext reuse a single wrapper. It needs super.getContext() to be non-null, which is why
     * each caller runs it only after super.onAttach or after checking the base context.
     */
    private void ensureContext() {
        int zero = 2 % 2;
        int seed = flowSeed;
        int step = seed + 23;
        flowCounter = step % 128;
        int parity = step % 2;
        if (componentContext == null) {
            seed += 67;
            flowCounter = seed % 128;
            int seedParity = seed % 2;
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            int next = flowSeed + 13;
            flowCounter = next % 128;
            int nextParity = next % 2;
        }
        int last = flowSeed + 69;
        flowCounter = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Returns the wrapper whenever the base context exists. Once detached, it returns null unless
     * getContextFixDisabled is true, in which case it still returns the existing wrapper.
     */
    @Override
    public Context getContext() {
        int zero = 2 % 2;
        int step = flowCounter + 91;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            Context context = super.getContext();
            int trap = 47 / 0;
            if (context != null) {
                ensureContext();
                return componentContext;
            }
        } else if (super.getContext() != null) {
            ensureContext();
            return componentContext;
        }
        if (!getContextFixDisabled) {
            int next = flowSeed + 37;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                int trap = 9 / 0;
            }
            return null;
        }
        // componentContext is already set at this point, so ensureContext leaves it unchanged and
        // the old wrapper is returned.
        ensureContext();
        return componentContext;
    }

    /**
     * Clones the inflater with a context wrapper around it, so inflated views resolve their
     * context through the component rather than the plain base context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int zero = 2 % 2;
        int step = flowCounter + 21;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            ((Object) null).hashCode();
            throw null;
        }
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Sets injected before the casts, so any later call sees true and skips the body. The casts
     * tie generatedComponent() to the generated injector type and this instance to its concrete
     * subclass ValueVehicleLicenseFragment.
     */
    @Override
    public final void inject() {
        int zero = 2 % 2;
        int step = flowSeed + 1;
        int counter = step % 128;
        flowCounter = counter;
        int parity = step % 2;
        if (!injected) {
            counter += 25;
            flowSeed = counter % 128;
            int counterParity = counter % 2;
            injected = true;
            ValueVehicleLicenseFragment_GeneratedInjector injector = (ValueVehicleLicenseFragment_GeneratedInjector) generatedComponent();
            ValueVehicleLicenseFragment fragment = (ValueVehicleLicenseFragment) UnsafeCasts.unsafeCast(this);
        }
    }

    // Decodes a string from encodedChars through reflectively resolved helpers.
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // Works in two phases. The first computes one long per output position, and the second
        // narrows those longs to chars and builds the String placed in out[0]. Each helper is
        // fetched by integer handle. A null result falls back to the longer lookup overload, which
        // takes a length, offset, key, int, flag, name and parameter types. Any failure in a
        // reflective call is stored and ends the loop, and is then rethrown.
        try {
            int zero = 2 % 2;
            // A mutable holder, so a reflectively invoked helper can change the index in place. No
            // line here increments index.value; only the call that receives index can move it, so
            // the loop ends only if that call advances it.
            IntBox index = new IntBox();
            long[] decoded = new long[length];
            index.value = 0;
            Throwable failure;
            decode: while (true) {
                // Once index.value reaches length, every decoded slot has been filled, and the
                // second phase reuses the same index holder from 0.
                if (index.value >= length) {
                    char[] chars = new char[length];
                    index.value = 0;
                    while (index.value < length) {
                        // The narrowing cast keeps the low 16 bits of each long; for example,
                        // 0x10041 becomes char 0x41.
                        chars[index.value] = (char) (int) decoded[index.value];
                        try {
                            Object[] args = {index, index};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                // Color.blue(0) is 0, so nameLength is 17. Color.rgb(0,0,0) is
                                // 0xFF000000 (-16777216), and adding 16779399 gives 2183. These
                                // match the values computed in both first-phase branches.
                                int nameLength = 17 - Color.blue(0);
                                int nameOffset = Color.rgb(0, 0, 0) + 16779399;
                                char nameKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 32849);
                                // 153 & 7 is 1, so second and third are 0 and the call is
                                // decodeName(1, 0, 0).
                                byte first = (byte) (NAME_SEED & 7);
                                byte second = (byte) (first - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                                        decodeName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        int advance = decodeCounter + 73;
                        decodeSeed = advance % 128;
                        int advanceParity = advance % 2;
                    }
                    String text = new String(chars);
                    int finish = decodeSeed + 65;
                    decodeCounter = finish % 128;
                    int finishParity = finish % 2;
                    out[0] = text;
                    return;
                }
                // The parity of step chooses which of two branches reads the next encoded
                // character. The odd branch indexes encodedChars at offset + position.
                int step = decodeCounter + 65;
                decodeSeed = step % 128;
                if (step % 2 == 0) {
                    int position = index.value;
                    char encoded = encodedChars[offset << position];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (method == null) {
                            int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 30;
                            float maxVolume = AudioTrack.getMaxVolume();
                            // AudioTrack.getMaxVolume returns 1.0f, so nameOffset is 771. The odd
                            // branch reaches the same 771 whenever the CPU time is positive.
                            int nameOffset = 772 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            char nameKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 38418);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1012313643, false,
                                    decodeName(first, second, (byte) second), new Class[]{int.class});
                        }
                        // The first helper maps the encoded char to a long, and that long is then
                        // combined with the position, cipherKey and key.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long positionValue = position;
                    long keyValue = cipherKey;
                    long result;
                    try {
                        // The slots are filled to match the parameter list long, long, long, int:
                        // mixed, position, cipherKey, key.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = positionValue;
                        args[0] = mixed;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (method == null) {
                            // getPackedPositionChild(0L) returns -1 for a group-type packed
                            // position, giving 32. This equals Color.red(0) + 32 in the odd
                            // branch.
                            int nameLength = 31 - ExpandableListView.getPackedPositionChild(0L);
                            int nameOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 192;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 65159),
                                    1658801404, false, "", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        result = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Stored under the position read before the advancing call, so each slot is
                    // written exactly once per pass.
                    decoded[position] = result;
                    try {
                        Object[] args = {index, index};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            int nameLength = 17 - View.resolveSize(0, 0);
                            int nameOffset = 2183 - (ViewConfiguration.getEdgeSlop() >> 16);
                            char nameKey = (char) (TextUtils.getCapsMode("", 0, 0) + 32849);
                            byte first = (byte) (NAME_SEED & 7);
                            byte second = (byte) (first - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                                    decodeName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the loop head, which compares the updated index with length.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    int position = index.value;
                    char encoded = encodedChars[offset + position];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (method == null) {
                            int nameLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 30;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int nameOffset = 772 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            char nameKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38418);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1012313643, false,
                                    decodeName(first, second, (byte) second), new Class[]{int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long positionValue = position;
                    long keyValue = cipherKey;
                    long result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = positionValue;
                        args[0] = mixed;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (method == null) {
                            int nameLength = Color.red(0) + 32;
                            // Thread ids below 2^22 shift to 0, giving nameOffset 192, the same as
                            // the even branch when the key repeat timeout is below 65536.
                            int nameOffset = (android.os.Process.myTid() >> 22) + 192;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset,
                                    (char) (65161
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    1658801404, false, "", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        result = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    decoded[position] = result;
                    try {
                        Object[] args = {index, index};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 17;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int nameOffset = 2184 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            char nameKey = (char) (32849 - View.MeasureSpec.getSize(0));
                            byte first = (byte) (NAME_SEED & 7);
                            byte second = (byte) (first - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                                    decodeName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reached only after the advancing call failed, with failure already set, so the
                // loop exits.
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException; rethrowing
            // the cause lets callers see the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables pass out of a method that declares none.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from NAME_BYTES.
    private static String decodeName(byte first, byte second, int third) {
        // Allocates 1 - 3*third bytes. The first byte is 117 - 52*first, and each later byte
        // subtracts the next NAME_BYTES entry from the running value, starting at index second*3 +
        // 4. The call sites pass third as 0, so the array holds one byte and the loop returns
        // after that first store without reading source.
        int current = 117 - first * 52;
        byte[] source = NAME_BYTES;
        int position = second * 3 + 4;
        int scaled = third * 3;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        // NAME_BYTES is set to a non-null array in its declaration, so this branch does not run
        // here.
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            current = position + -last;
            position = nextPosition;
        }
        while (true) {
            index++;
            bytes[index] = (byte) current;
            if (index == last) {
                // The hibyte constructor makes each char (0 << 8) | (byte & 0xff), which lies in
                // 0..255.
                return new String(bytes, 0);
            }
            byte delta = source[position];
            position++;
            current += -delta;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause. The
     * RuntimeException return type only lets callers write throw rethrow(x), because the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
