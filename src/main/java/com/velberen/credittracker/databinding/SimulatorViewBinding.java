/*
 * Binds a SimulatorView layout to its child views by resource id and keeps the root, two
 * StandardButtons, a linear layout, a view stub, a frame layout and a nested mini-results binding.
 * bind looks the children up one at a time in a fixed order and returns a binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first missing id. getRoot
 * hands the caller the stored root through getRootView. Static counters are stepped on the way,
 * and decodeString, decodeName and rethrow build the prefix of that error message.
 */
package com.velberen.credittracker.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardButton;
import com.velberen.credittracker.R;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

/**
 * Holds the child views found by bind; instances come only from bind, because the constructor is
 * private.
 */
public final class SimulatorViewBinding implements ViewBinding {
    private final SimulatorView rootView;

    public final StandardButton firstButton;

    public final StandardButton secondButton;

    public final SimulatorMiniResultsBinding miniResults;

    public final LinearLayout linearLayout;

    public final ViewStub viewStub;

    /**
     * Kept as the last constructor argument, but unlike the other children it has no public
     * accessor.
     */
    private FrameLayout frameLayout;

    private SimulatorViewBinding(SimulatorView rootView, LinearLayout linearLayout,
                                 ViewStub viewStub, StandardButton firstButton,
                                 StandardButton secondButton, SimulatorMiniResultsBinding miniResults,
                                 FrameLayout frameLayout) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.viewStub = viewStub;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.miniResults = miniResults;
        this.frameLayout = frameLayout;
    }

    /**
     * Satisfies ViewBinding by returning the same root that getRootView returns, typed as a plain
     * View.
     */
    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        int step = bindState + 49;
        bindCounter = step % 128;
        // Starting from bindState 0, step is 49, which is odd, so this branch is skipped and the
        // root is returned.
        if (step % 2 == 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        SimulatorView view = getRootView();
        int returnStep = bindState + 61;
        bindCounter = returnStep % 128;
        int parity = returnStep % 2;
        return view;
    }

    /**
     * Returns the root passed to the constructor; on the way it stores step % 128 in bindState, so
     * later getRoot and bind calls start from the new value.
     */
    public final SimulatorView getRootView() {
        int unused = 2 % 2;
        int step = bindCounter + 77;
        int state = bindState = step % 128;
        int parity = step % 2;
        SimulatorView view = rootView;
        int returnStep = state + 117;
        bindCounter = returnStep % 128;
        // With bindCounter 49, step is 126 and returnStep is 243, which is odd, so the null
        // dereference is skipped.
        if (returnStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    /**
     * Expects rootView to be the SimulatorView itself; the cast when the binding is built throws
     * ClassCastException for any other view type.
     */
    public static SimulatorViewBinding bind(View rootView) {
        int unused = 2 % 2;
        int step = bindState + 33;
        bindCounter = step % 128;
        int parity = step % 2;
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup returned null, and the error message can name it.
        int id;
        missingId:
        {
            // Lookups run in the order shown, and the first null stops the rest, so only one
            // missing id is ever reported.
            id = R.id.addOnContextAvailableListener;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.initViewTreeOwners;
            ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }

            id = R.id.access101;
            StandardButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.access701;
            StandardButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.access801;
            // Found as a plain View and then wrapped by SimulatorMiniResultsBinding.bind, so a
            // failure inside that nested layout surfaces from that call, not from this block.
            View miniResults = ViewBindings.findChildViewById(rootView, id);
            if (miniResults == null) {
                break missingId;
            }
            int resultsStep = bindState + 67;
            bindCounter = resultsStep % 128;
            int resultsParity = resultsStep % 2;
            SimulatorMiniResultsBinding miniResultsBinding = SimulatorMiniResultsBinding.bind(miniResults);

            id = R.id.getAutoSizeMaxTextSize;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            SimulatorViewBinding binding = new SimulatorViewBinding((SimulatorView) rootView, linearLayout, viewStub,
                    firstButton, secondButton, miniResultsBinding, frameLayout);
            int returnStep = bindState + 37;
            bindCounter = returnStep % 128;
            int returnParity = returnStep % 2;
            return binding;
        }
        // getResourceName turns the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        Object[] message = new Object[1];
        // The key and an empty char array go in, and the resulting text comes back in message[0],
        // which is interned and placed before the resource name.
        decodeString(34457 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{}, message);
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    private static final byte[] emptyBytes = {};
    private static final int seed = 254;
    // Counters that are stepped on every call and only feed dead branches.
    private static int decodeState = 0;
    private static int decodeCounter = 1;
    private static int bindState = 0;
    private static int bindCounter = 1;
    /**
     * XORed with a fixed constant in decodeString to form the value that every looked-up long is
     * combined with.
     */
    private static long mask = 7968140757491744621l;

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(int key, char[] encoded, Object[] output) {
        // Works in two passes over the input: first each char becomes a long in decoded, then each
        // long is narrowed back to a char and the result string is stored in output[0].
        try {
            int unused = 2 % 2;
            // The same cursor object is passed to both helper methods, and its field a serves as
            // the loop index for both passes.
            RemoteActionCompatParcelizer cursor = new RemoteActionCompatParcelizer();
            cursor.ArtificialStackFrames = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            cursor.a = 0;
            // The loop has no increment of its own, so it moves forward only when the second
            // invoked method changes cursor.a.
            while (cursor.a < encoded.length) {
                int index = cursor.a;
                char c = encoded[cursor.a];
                Throwable failure;
                failed:
                {
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) c;
                        // The lookup by number is tried first; the longer overload with a
                        // parameter-type array is called only when that lookup returns null.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            // The uptime sign adds 1 when uptime is positive, giving a first
                            // argument of 37.
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = MediaBrowserCompat.CoroutineDebuggingKt((uptimeMillis < 0L ? -1
                                            : uptimeMillis == 0L ? 0 : 1) + 36, 283 - (KeyEvent.getMaxKeyCode() >> 16),
                                    (char) KeyEvent.normalizeMetaState(0), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Stores the helper's result XORed with mask and the constant; index is read
                    // before the call, so a cursor change made by the call cannot shift the slot.
                    decoded[index] = value ^ (mask ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            int first = TextUtils.indexOf("", "", 0) + 21;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int second = 661 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char third = (char) ((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 23600);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                    decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // The success path skips to the next char; the code after the labelled
                        // block runs only when one of the two try blocks caught something.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reflective invoke wraps a thrown exception in an InvocationTargetException, so
                // the cause is thrown when there is one, and the caught throwable itself
                // otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            char[] chars = new char[length];
            cursor.a = 0;
            int step = decodeCounter + 89;
            decodeState = step % 128;
            int parity = step % 2;
            while (cursor.a < encoded.length) {
                int loopStep = decodeCounter + 113;
                decodeState = loopStep % 128;
                int loopParity = loopStep % 2;
                // Keeps only the low 16 bits of each decoded long.
                chars[cursor.a] = (char) (int) decoded[cursor.a];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int first = (android.os.Process.myPid() >> 22) + 21;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int second = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 660;
                        char third = (char) (23601 - TextUtils.getOffsetAfter("", 0));
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Because chars has the same length as the input, an input of n chars yields a string
            // of n chars.
            String result = new String(chars);
            int endStep = decodeState + 35;
            decodeCounter = endStep % 128;
            int endParity = endStep % 2;
            output[0] = result;
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves this method through rethrow without being
            // declared.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the embedded byte table.
    private static String decodeName(byte lengthSeed, int indexSeed, int valueSeed) {
        // The output has lengthSeed * 4 + 1 bytes; with lengthSeed 0 the length is 1, so one byte
        // is written and the loop returns before source is read.
        int length = lengthSeed * 4 + 1;
        int index = 4 - indexSeed * 2;
        byte[] source = emptyBytes;
        int value = 100 - valueSeed * 3;
        byte[] out = new byte[length];
        int position;
        // emptyBytes is a non-null array, so the else branch is taken and index and value keep
        // their starting values.
        if (source == null) {
            value = -value + length;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        // Each further byte is the previous value minus source[index], with index moving forward
        // by one each time.
        while (true) {
            int next = position + 1;
            out[position] = (byte) value;
            if (next == length) {
                // The two-argument String constructor takes a high byte of 0, so each char is its
                // byte's unsigned value.
                return new String(out, 0);
            }
            value = -source[index] + value;
            index++;
            position = next;
        }
    }

    /**
     * The unchecked cast to T means the compiler requires no throws clause, so a checked Throwable
     * passes through unwrapped; the declared RuntimeException return lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
