/*
 * Runs a credit-score simulator screen. onCreateView inflates the binding, sets the SimulatorView
 * up as a full simulator and makes this fragment its score listener, so dialogs and button clicks
 * from the view come back here. onStart registers with the default EventBus and onStop
 * unregisters, so the month and day subscribers get events only while the fragment is started. The
 * click and selection callbacks each report an analytics event through AnalyticsWrapper.dispatch,
 * and reset also clears the view. Most methods also advance two shared static counters modulo 128
 * and branch on the parity of the result, and a static decoder builds strings such as the log TAG.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.databinding.FragmentSimulatorBinding;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorView;
import com.velberen.credittracker.improve.simulator.util.SimulatorDaysSelectedEvent;
import com.velberen.credittracker.improve.simulator.util.SimulatorMonthsSelectedEvent;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.AbstractMap;

import decoder.CipherState;
import o.MediaBrowserCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SimulatedScoreListener so that SimulatorView, once given this fragment in
 * onCreateView, can call back into showInfoDialog, showGenericError and the two button handlers.
 */
public class SimulatorFragment extends Hilt_SimulatorFragment
        implements SimulatorView.SimulatedScoreListener {
    /**
     * Set once by initCipherKey during class initialization; decodeString XORs it with a constant
     * before decoding and also passes the raw value to each per-character call.
     */
    private static long cipherKey;
    private static final byte[] SEED_BYTES = {};
    private static final int SEED_VALUE;
    // Counters used by the string decoder's control flow
    private static int decodeCounter;
    private static int decodeState;
    // Counters used by the lifecycle methods' control flow
    private static int guardCounter;
    private static int guardState;
    /**
     * Decoded once in the static initializer and used as the log tag when showInfoDialog has no
     * activity to show a dialog on.
     */
    private static final String TAG;
    /**
     * Taken from the binding in onCreateView; onResetButtonClicked calls reset on it, so that
     * callback relies on onCreateView having already run.
     */
    private SimulatorView simulatorView;
    /**
     * Cleared in onDestroyView so the fragment does not keep the view hierarchy after its view is
     * destroyed.
     */
    private FragmentSimulatorBinding binding;

    static {
        SEED_VALUE = 204;
        decodeCounter = 0;
        decodeState = 1;
        guardCounter = 0;
        guardState = 1;
        // Must run before decodeString, because decoding reads cipherKey.
        initCipherKey();
        int offset = KeyEvent.normalizeMetaState(0) + 1;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(offset, encoded, result);
        // Interning makes the tag share the canonical instance of that string.
        TAG = ((String) result[0]).intern();
        // guardState is still 1 here, so step is 64, guardCounter becomes 64 and the parity is
        // even.
        int step = guardState + 63;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public Context getContext() {
        int zero = 2 % 2;
        // Each call advances the shared counters, so the parity seen here depends on the order of
        // every earlier call in this class.
        int step = guardCounter + 49;
        guardState = step % 128;
        int parity = step % 2;
        Context context = super.getContext();
        if (parity == 0) {
            int trap = 87 / 0;
        }
        return context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int zero = 2 % 2;
        int step = guardCounter + 27;
        guardState = step % 128;
        int parity = step % 2;
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        int exitStep = guardCounter + 113;
        guardState = exitStep % 128;
        int exitParity = exitStep % 2;
        return defaultViewModelProviderFactory;
    }

    @Override
    public void onAttach(Activity activity) {
        int zero = 2 % 2;
        int step = guardState + 49;
        guardCounter = step % 128;
        int parity = step % 2;
        super.onAttach(activity);
        if (parity != 0) {
            throw null;
        }
        int exitStep = guardState + 27;
        guardCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public void onAttach(Context context) {
        int zero = 2 % 2;
        int step = guardState + 67;
        guardCounter = step % 128;
        int parity = step % 2;
        super.onAttach(context);
        if (parity != 0) {
            throw null;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int zero = 2 % 2;
        int step = guardCounter + 73;
        guardState = step % 128;
        int parity = step % 2;
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        int exitStep = guardCounter + 61;
        guardState = exitStep % 128;
        int exitParity = exitStep % 2;
        return inflater;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int zero = 2 % 2;
        int step = guardCounter + 77;
        guardState = step % 128;
        int parity = step % 2;
        // Inflates the layout into container, then takes the simulator view from the binding.
        binding = FragmentSimulatorBinding.inflate(inflater, container);
        simulatorView = binding.simulatorView.getRootView();

       // Puts the view into its full simulator mode before this fragment is attached as its
       // listener.
       simulatorView.setupFullSimulator();

        // From here on the view's SimulatedScoreListener callbacks land on this fragment.
        simulatorView.setSimulatedScoreListener(this);
        // The binding's root layout becomes the fragment's view.
        RelativeLayout root = binding.rootLayout();
        int exitStep = guardState + 51;
        guardCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 7 / 0;
        }
        return root;
    }

    @Override
    public void onStart() {
        int zero = 2 % 2;
        int step = guardState + 119;
        guardCounter = step % 128;
        int parity = step % 2;
        super.onStart();
        // EventBus throws if the same subscriber is registered twice, so the unregister in onStop
        // has to run before the next onStart.
        EventBus.getDefault().register(this);
        int exitStep = guardState + 55;
        guardCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 95 / 0;
        }
    }

    /**
     * Decodes an encoded string and stores it in result[0].
     */
    private static void decodeString(int offset, char[] encoded, Object[] result) {
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            // The decoded array starts with a four-character key block; the payload begins at
            // index 4, which is why state.index starts there.
            char[] chars = CipherState.decode(cipherKey ^ 0xfd7ea5f3076c89feL, encoded, offset);
            state.index = 4;
            int step = decodeState + 7;
            decodeCounter = step % 128;
            while (true) {
                int parity = step % 2;
                // The loop itself never increments state.index, so it ends only because the second
                // reflective call advances it.
                if (state.index >= chars.length) {
                    break;
                }
                int innerStep = decodeState + 117;
                decodeCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                state.position = state.index - 4;
                int slot = state.index;
                // Each payload character is XORed with one of the four key characters picked by
                // index % 4, so index 6 uses chars[2] and index 8 uses chars[0].
                long mixed = chars[state.index] ^ chars[state.index % 4];
                // position is payload-relative: state.index minus the four key characters.
                long position = state.position;
                long key = cipherKey;
                Throwable failure;
                invokeFailed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        // The method is looked up by an int id first; only on a null result is it
                        // resolved from a class index, length and key plus a name built from
                        // SEED_BYTES, with a (long, long, long) signature.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            int classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 25;
                            int classLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1834;
                            char classKey = (char) (38001 - ImageFormat.getBitsPerPixel(0));
                            byte nameLength = SEED_BYTES[1];
                            byte nameOffset = nameLength;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, classLength, classKey, 1668763518, false,
                                    buildName(nameLength, nameOffset, (byte) (nameOffset + 1)),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                    // The character returned by the reflective call replaces the mixed one in
                    // place.
                    chars[slot] = charValue;
                    try {
                        Object[] args = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            int classIndex = ExpandableListView.getPackedPositionType(0L) + 31;
                            int classLength = 436 - Color.red(0);
                            char classKey = (char) (31773 - TextUtils.indexOf("", '0', 0, 0));
                            byte nameLength = SEED_BYTES[1];
                            byte nameOffset = nameLength;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, classLength, classKey, -2022676224, false,
                                    buildName(nameLength, nameOffset, nameOffset),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                    step = decodeCounter + 17;
                    decodeState = step % 128;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four key characters, leaving only the payload as the result.
            String decoded = new String(chars, 4, chars.length - 4);
            int exitStep = decodeCounter + 21;
            decodeState = exitStep % 128;
            int exitParity = exitStep % 2;
            result[0] = decoded;
        } catch (Throwable thrown) {
            // Rethrows checked throwables without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onStop() {
        int zero = 2 % 2;
        int step = guardState + 89;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            // Both branches call super.onStop and unregister, so EventBus delivery stops either
            // way.
            super.onStop();
            EventBus.getDefault().unregister(this);
            throw null;
        }
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        int zero = 2 % 2;
        int step = guardCounter + 85;
        guardState = step % 128;
        if (step % 2 == 0) {
            super.onDestroyView();
            binding = null;
            int trap = 36 / 0;
        } else {
            super.onDestroyView();
            // Both branches drop the binding after super.onDestroyView.
            binding = null;
        }
        int exitStep = guardCounter + 15;
        guardState = exitStep % 128;
        if (exitStep % 2 == 0) {
            int trap = 65 / 0;
        }
    }

    @Override
    public final void showInfoDialog(String header, String errorMessage, String buttonText) {
        int zero = 2 % 2;
        int step = guardState + 107;
        guardCounter = step % 128;
        int parity = step % 2;
        // A dialog needs an activity; without one the message is only logged, under TAG with a
        // decoded text.
        if (getActivity() != null) {
            // The message comes from errorMessage and the title from header; the positive button
            // has no click listener.
            new CreditWiseDialogBuilder(getActivity()).setMessage(errorMessage)
                    .setTitle(header).setPositiveButton(buttonText, null).create().show();
            return;
        }
        String tag = TAG;
        int offset = -TextUtils.lastIndexOf("", '0', 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(offset, encoded, result);
        LogInstrumentation.e(tag, ((String) result[0]).intern());
        int exitStep = guardCounter + 85;
        guardState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public final void showGenericError() {
        int zero = 2 % 2;
        int step = guardCounter + 105;
        guardState = step % 128;
        if (step % 2 == 0) {
            getActivity();
            ((Object) null).hashCode();
            throw null;
        }
        if (getActivity() != null) {
            // Dispatches with the activity wrapped in an array, two fixed int codes and the
            // current time truncated to int; nothing is shown when there is no activity.
            AlertDialogUtil.dispatch(new Object[]{getActivity()}, -179852622, 179852624,
                    (int) System.currentTimeMillis());
            int exitStep = guardState + 69;
            guardCounter = exitStep % 128;
            int exitParity = exitStep % 2;
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread; the event's contents are not
     * read, only the fact of the selection is reported.
     */
    @Subscribe (threadMode=ThreadMode.MAIN)
    public void onMonthsSelected(
            com.velberen.credittracker.improve.simulator.util.SimulatorMonthsSelectedEvent rate) {
        int zero = 2 % 2;
        int step = guardState + 51;
        guardCounter = step % 128;
        int parity = step % 2;
        /*reporting*/
        int eventId = R.string.CaptureSessionStateCallback;
        AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
        // Reports the event id string resource with an empty attribute array.
        AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(eventId), entries}, -1391956110, 1391956110, eventId);
        int exitStep = guardCounter + 7;
        guardState = exitStep % 128;
        if (exitStep % 2 == 0) {
            int trap = 9 / 0;
        }
    }

    @Subscribe (threadMode=ThreadMode.MAIN)
    public void onDaysSelected(
            SimulatorDaysSelectedEvent days) {
        int zero = 2 % 2;
        int step = guardState + 29;
        guardCounter = step % 128;
        /*reporting*/
        if (step % 2 != 0) {
            Object[] args = new Object[2];
            int eventId = R.string.CaptureSessionState;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            args[0] = eventId;
            args[1] = entries;
            AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventId);
        } else {
            Object[] args = new Object[2];
            int eventId = R.string.CaptureSessionState;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            args[0] = eventId;
            args[1] = entries;
            AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventId);
        }
    }

    @Override
    public final void onSimulateButtonClicked() {
        int zero = 2 % 2;
        int step = guardCounter + 75;
        guardState = step % 128;
        int parity = step % 2;
        /*reporting*/
        Object[] args = new Object[2];
        int eventId = R.string.CaptureSession2;
        AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
        args[0] = eventId;
        args[1] = entries;
        // Same dispatch form as the selection handlers, with the simulate-click event id.
        AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventId);
        int exitStep = guardState + 73;
        guardCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public final void onResetButtonClicked() {
        int zero = 2 % 2;
        int step = guardCounter + 117;
        guardState = step % 128;
        int parity = step % 2;
        /*reporting*/
        Object[] args = new Object[2];
        int eventId = R.string.CameraSelectionOptimizer;
        AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
        args[0] = eventId;
        args[1] = entries;
        AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventId);
        // The view is reset after the event is reported.
        simulatorView.reset();
        int exitStep = guardState + 9;
        guardCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Called from the static initializer before the first decode.
     */
    static void initCipherKey() {
        cipherKey = -8804227094838729563L;
    }

    // Rebuilds a member name from SEED_BYTES
    private static String buildName(byte length, byte offset, int base) {
        // The first output byte is base * 2 + 118, the read index starts at offset * 4 + 4, and
        // the output holds length * 2 + 1 bytes.
        int current = base * 2 + 118;
        int index = offset * 4 + 4;
        int last = length * 2;
        byte[] source = SEED_BYTES;
        byte[] out = new byte[last + 1];
        int pos;
        // Without a source table, the start index is subtracted from the first byte and reading
        // begins one position further on.
        if (source == null) {
            int next = index;
            next++;
            pos = 0;
            current = -index + current;
            index = next;
        } else {
            pos = 0;
        }
        while (true) {
            // Each next byte is the current one minus the next source byte; with length 2 the
            // array holds 5 bytes and the loop returns after writing out[4].
            out[pos] = (byte) current;
            if (pos == last) {
                // This String constructor uses 0 as the high byte, so each byte becomes the char
                // with that low value.
                return new String(out, 0);
            }
            byte delta = source[index];
            pos++;
            index++;
            current = -delta + current;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through unchecked; the RuntimeException
        // return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
