/*
 * A Hilt base fragment that gives the fragment a Hilt context, an injector component and a
 * view-model factory, and stores a New Relic trace. On attach it calls the superclass, then init
 * wraps the base context once in mContext, and then inject resolves the component once.
 * componentManager creates a single FragmentComponentManager under a lock, and generatedComponent
 * and inject read it. onAttach(Activity) gets its precondition message from decodeString, which
 * maps characters through methods found by reflection via MethodCache. All instances and methods
 * share the static counters, which are reduced modulo 128 on each update.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import decoder.DecodeState;
import decoder.MethodCache;

abstract class Hilt_LivePasswordFragment extends Fragment implements GeneratedComponentManagerHolder,
        TraceFieldInterface {
    // Byte table read by decodeName
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    // Counters driving the branches inside decodeString
    private static int decodeState;
    /**
     * Each update writes (other counter + constant) % 128, so once assigned the counters stay
     * within 0 to 127.
     */
    private static int decodeCounter;
    // Counters driving the branches inside the instance methods
    private static int branchState;
    private static int branchCounter;
    // Key passed to the per-character decoding method
    private static int charKey;
    /**
     * Created lazily by init from super.getContext(). getContext returns it, and
     * onAttach(Activity) compares the activity behind it with the one being attached.
     */
    private ContextWrapper mContext;
    /**
     * Volatile so a thread that reads it outside the lock in componentManager sees a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private Trace nrTrace;
    /**
     * Read by init from the base context. In getContext it decides whether a missing base context
     * gives null or the stored wrapper.
     */
    private boolean disableGetContextFix;
    /**
     * Final, so every caller of componentManager synchronizes on the same monitor.
     */
    private final Object fragmentComponentManagerLock = new Object();
    /**
     * Per-instance guard that makes inject do its resolution once, even if the fragment is
     * attached again.
     */
    private boolean injected = false;

    static {
        NAME_SEED = 165;
        decodeState = 0;
        decodeCounter = 1;
        branchState = 0;
        branchCounter = 1;
        charKey = 1474948559;
    }

    /**
     * Only args[0] reaches createManagerImpl. Both callers pass a pair of opposite ints and the
     * identity hash, and none of these are read here.
     */
    public static Object createManager(Object[] args, int code, int check, int identity) {
        return createManagerImpl(args);
    }

    @Override
    public void onAttach(Context context) {
        int zero = 2 % 2;
        int next = branchState + 83;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            super.onAttach(context);
            init();
            inject();
            int trap = 59 / 0;
        } else {
            // super.onAttach runs first so super.getContext() is set when init wraps it. inject
            // comes after init, matching the Activity overload.
            super.onAttach(context);
            init();
            inject();
        }
        int after = branchState + 97;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onAttach(Activity activity) {
        int zero = 2 % 2;
        super.onAttach(activity);
        // sameActivity stays true when no wrapper exists yet. It becomes false only when the
        // stored wrapper belongs to a different activity, for example when a fragment that kept
        // its wrapper is attached to a new activity.
        ContextWrapper wrapper = mContext;
        boolean sameActivity;
        if (wrapper != null) {
            int next = branchCounter + 77;
            branchState = next % 128;
            int parity = next % 2;
            if (FragmentComponentManager.findActivity(wrapper) != activity) {
                int mismatch = branchCounter + 73;
                branchState = mismatch % 128;
                int mismatchParity = mismatch % 2;
                sameActivity = false;
            } else {
                sameActivity = true;
            }
        } else {
            sameActivity = true;
        }
        // The decodeString arguments come from platform calls. Color.alpha(0) is 0, so the shift
        // is 14, and the length term adds zero for any key-repeat timeout below 65536.
        int shift = 14 - Color.alpha(0);
        char[] encoded = {};
        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 93;
        int offset = TextUtils.lastIndexOf("", '0', 0) + 223;
        Object[] result;
        Object[] message = result = new Object[1];
        decodeString(shift, encoded, length, true, offset, result);
        // checkState throws IllegalStateException with the decoded message when sameActivity is
        // false, so init and inject are not reached for a mismatched activity.
        Preconditions.checkState(sameActivity, ((String) message[0]).intern());
        // init does nothing once mContext is set, so reattaching to the same activity keeps the
        // first wrapper.
        init();
        inject();
    }

    private void init() {
        int zero = 2 % 2;
        int state = branchState;
        int next = state + 49;
        branchCounter = next % 128;
        int parity = next % 2;
        // The wrapper and the fix flag are set together, both from the current base context, only
        // the first time this runs.
        if (mContext == null) {
            state += 123;
            branchCounter = state % 128;
            int stateParity = state % 2;
            mContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            int after = branchCounter + 99;
            branchState = after % 128;
            int afterParity = after % 2;
        }
    }

    @Override
    public Context getContext() {
        int zero = 2 % 2;
        int next = branchState + 79;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            super.getContext();
            throw null;
        }
        // Without a base context and with the fix enabled, the method returns null, so callers see
        // the fragment as detached. With the fix disabled it falls through and returns the stored
        // wrapper.
        if (super.getContext() == null) {
            int nullBranch = branchCounter + 31;
            branchState = nullBranch % 128;
            int parity = nullBranch % 2;
            if (!disableGetContextFix) {
                return null;
            }
        }
        init();
        return mContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int zero = 2 % 2;
        int next = branchState + 59;
        branchCounter = next % 128;
        LayoutInflater inflater;
        if (next % 2 == 0) {
            LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
            inflater = baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
            int trap = 2 / 0;
        } else {
            // cloneInContext returns a new inflater bound to a wrapper around the base inflater,
            // so views inflated by this fragment get the Hilt context while the base inflater is
            // left unchanged.
            LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
            inflater = baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
        }
        return inflater;
    }

    @Override
    public final Object generatedComponent() {
        int zero = 2 % 2;
        int next = branchCounter + 5;
        branchState = next % 128;
        int parity = next % 2;
        // Delegates to the lazily created manager, so the first call also creates it.
        Object component = componentManager().generatedComponent();
        int after = branchCounter + 99;
        branchState = after % 128;
        int afterParity = after % 2;
        return component;
    }

    // Builds a string from the encoded characters, each one passed through a reflectively resolved method
    private static void decodeString(int shift, char[] input, int length, boolean reverse, int offset, Object[] out) {
        try {
            int zero = 2 % 2;
            // DecodeState carries index, current and rotation. This method never increments
            // state.index itself, so progress through the input depends on the method invoked with
            // (state, state) after each character.
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            int start = decodeCounter + 95;
            decodeState = start % 128;
            int startParity = start % 2;
            Throwable failure;
            decode: while (true) {
                // Runs once every position is filled. It first rotates left by shift, then
                // optionally reverses, then stores the string in out[0].
                if (state.index >= length) {
                    if (shift > 0) {
                        state.rotation = shift;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Left rotation, which needs shift no larger than length or an arraycopy
                        // length goes negative. With length 5, shift 2 and "abcde", copy[0..1]
                        // lands at chars[3..4] and copy[2..4] at chars[0..2], giving "cdeab".
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                    }
                    if (reverse) {
                        int reverseStep = decodeCounter + 57;
                        decodeState = reverseStep % 128;
                        int reverseParity = reverseStep % 2;
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int step = decodeState + 55;
                            decodeCounter = step % 128;
                            if (step % 2 == 0) {
                                reversed[state.index] = chars[length - state.index];
                                try {
                                    Object[] args = {state, state};
                                    // MethodCache.get returns a cached Method for the integer key,
                                    // or null. On a miss, MethodCache.resolve is given a position,
                                    // size, seed, key, a name from decodeName and the parameter
                                    // types.
                                    Object method = MethodCache.get(491453738);
                                    if (method == null) {
                                        int position = (ViewConfiguration.getFadingEdgeLength() >> 16) + 33;
                                        int size = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2064;
                                        char seed = (char) (20751 - KeyEvent.getDeadChar(0, 0));
                                        byte zeroByte = (byte) 0;
                                        byte sameByte = (byte) zeroByte;
                                        method = MethodCache.resolve(position, size, seed, -108810886, false,
                                                decodeName(zeroByte, sameByte, (byte) sameByte), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                            } else {
                                // Mirrors the position. With length 5, index 0 takes chars[4] and
                                // index 4 takes chars[0].
                                reversed[state.index] = chars[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = MethodCache.get(491453738);
                                    if (method == null) {
                                        int position = TextUtils.indexOf("", '0') + 34;
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int size = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                + 2063;
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        char seed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                + 20750);
                                        byte zeroByte = (byte) 0;
                                        byte sameByte = (byte) zeroByte;
                                        method = MethodCache.resolve(position, size, seed, -108810886, false,
                                                decodeName(zeroByte, sameByte, (byte) sameByte), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                            }
                            int loopStep = decodeCounter + 107;
                            decodeState = loopStep % 128;
                            int loopParity = loopStep % 2;
                        }
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                int charStep = decodeCounter + 81;
                decodeState = charStep % 128;
                int charParity = charStep % 2;
                state.current = input[state.index];
                // Each output char is the input char plus offset. That value and charKey are then
                // passed to a resolved two-int method, whose Character result replaces it.
                chars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char value = chars[index];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    Object method = MethodCache.get(492690937);
                    if (method == null) {
                        int position = TextUtils.indexOf("", '0') + 69;
                        int size = (ViewConfiguration.getTouchSlop() >> 8) + 1150;
                        float minVolume = AudioTrack.getMinVolume();
                        char seed = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41096);
                        byte zeroByte = (byte) 0;
                        byte oneByte = (byte) (zeroByte + 1);
                        method = MethodCache.resolve(position, size, seed, -107704919, false,
                                decodeName(zeroByte, oneByte, (byte) (oneByte - 1)), new Class[]{int.class, int.class});
                    }
                    // The reflective result is boxed, so it is cast to Character and unboxed into
                    // the array.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                chars[index] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = MethodCache.get(491453738);
                    if (method == null) {
                        int position = 33 - Color.alpha(0);
                        int size = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2064;
                        char seed = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 20751);
                        byte zeroByte = (byte) 0;
                        byte sameByte = (byte) zeroByte;
                        method = MethodCache.resolve(position, size, seed, -108810886, false,
                                decodeName(zeroByte, sameByte, (byte) sameByte), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful step call reaches continue. Every failure instead records
                    // the throwable and leaves the loop.
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            // Method.invoke wraps exceptions from the target in an exception whose cause is the
            // original, so the cause is thrown when there is one, and the throwable itself
            // otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Routing through rethrow lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    private static Object createManagerImpl(Object[] args) {
        // args[0] must be a Hilt_LivePasswordFragment, otherwise the cast throws
        // ClassCastException.
        Hilt_LivePasswordFragment fragment = (Hilt_LivePasswordFragment) args[0];
        int zero = 2 % 2;
        // Each call builds a new manager. Caching is done only by componentManager.
        FragmentComponentManager manager = new FragmentComponentManager(fragment);
        int next = branchCounter + 61;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return manager;
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists,
        // and the second check inside the lock keeps two racing threads from both creating one.
        if (fragmentComponentManager == null) {
            synchronized (fragmentComponentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = (FragmentComponentManager) createManager(new Object[]{this},
                            -1238998421, 1238998421, System.identityHashCode(this));
                }
            }
        }
        return fragmentComponentManager;
    }

    // Resolves the injector and the fragment once; no members are injected here
    private void inject() {
        int zero = 2 % 2;
        // injected is set before the component is resolved, so a later onAttach skips this block.
        // The cast throws ClassCastException if the component does not implement
        // LivePasswordFragment_GeneratedInjector.
        if (!injected) {
            int next = branchCounter + 69;
            branchState = next % 128;
            int parity = next % 2;
            injected = true;
            LivePasswordFragment_GeneratedInjector injector = (LivePasswordFragment_GeneratedInjector) generatedComponent();
            LivePasswordFragment fragment = (LivePasswordFragment) UnsafeCasts.unsafeCast(this);
            int after = branchCounter + 79;
            branchState = after % 128;
            int afterParity = after % 2;
        }
        int done = branchCounter + 13;
        branchState = done % 128;
        int doneParity = done % 2;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int zero = 2 % 2;
        int next = branchState + 97;
        branchCounter = next % 128;
        int parity = next % 2;
        // getFragmentFactory receives the superclass factory along with this fragment and returns
        // the factory the fragment uses.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
        if (parity == 0) {
            int trap = 81 / 0;
        }
        return factory;
    }

    @Override
    public void onStop() {
        int zero = 2 % 2;
        int next = branchCounter + 111;
        branchState = next % 128;
        int parity = next % 2;
        // All lifecycle work is left to the superclass. The surrounding lines only advance the
        // shared counters.
        super.onStop();
        int after = branchState + 33;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onStart() {
        int zero = 2 % 2;
        int next = branchCounter + 83;
        branchState = next % 128;
        int parity = next % 2;
        // As in onStop, the superclass does the lifecycle work and the rest only updates the
        // counters.
        super.onStart();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = branchState + 111;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    private FragmentComponentManager createComponentManager() {
        return (FragmentComponentManager) createManager(new Object[]{this}, -1238998421, 1238998421,
                System.identityHashCode(this));
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        int zero = 2 % 2;
        int state = branchState;
        int next = state + 11;
        branchCounter = next % 128;
        int parity = next % 2;
        try {
            // Stores the trace handed over through TraceFieldInterface. Nothing else in this class
            // reads it.
            nrTrace = trace;
        } catch (Exception e) {
            return;
        }
        int after = state + 67;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    // Builds a short string from NAME_TABLE, used as a method name for reflective lookup
    private static String decodeName(byte start, int base, byte count) {
        byte[] table = NAME_TABLE;
        // The result has 1 - 2*count bytes and the loop stops when index reaches -2*count. Callers
        // pass count 0, so the result is a single byte, written before any table entry is read.
        int doubled = count * 2;
        int value = 114 - base * 2;
        int position = start * 3 + 4;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index = -1;
        if (table == null) {
            position++;
            value += -last;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor of String turns each byte into a char whose high byte is
                // 0.
                return new String(result, 0);
            }
            int delta = -table[position];
            position++;
            value += delta;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
