/*
 * Hilt base class for SisSimulatorFragment that wires the fragment into dependency injection. When
 * the fragment attaches, it wraps the host context in a Hilt context wrapper and then hands the
 * fragment to the generated component, cast to SisSimulatorFragment_GeneratedInjector. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory route through that wrapper or
 * component, so views and ViewModels see the fragment's bindings. generatedComponent and
 * componentManager both reach one FragmentComponentManager through dispatchCall, which creates it
 * lazily under componentLock. The class also keeps the trace passed in through New Relic's
 * TraceFieldInterface.
 */
package com.velberen.credittracker.improve.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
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

import o.IntBox;
import o.MediaBrowserCompat;

abstract class Hilt_SisSimulatorFragment extends Fragment implements GeneratedComponentManagerHolder,
        TraceFieldInterface {
    private static char[] encodedChars;
    private static final byte[] emptyBytes = {};
    private static final int byteSeed;

    private static int state;
    private static int counter;
    private static int stateA;
    private static int stateB;
    private static long seed;
    /**
     * Holds the value last passed to _nr_setTrace.
     */
    private Trace trace;

    /**
     * Monitor for the double-checked creation of componentManager in getComponentManagerLazy.
     */
    private final Object componentLock = new Object();
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context. When
     * it is true, getContext still returns the wrapper after super.getContext() has gone null.
     */
    private boolean contextFixApplied;
    /**
     * Hilt wrapper around the host context. ensureContextWrapper builds it once and later calls
     * reuse it, and onAttach(Activity) reads it to check the activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that the unsynchronized null check in getComponentManagerLazy sees a manager
     * that another thread published inside the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    static {
        byteSeed = 69;
        state = 0;
        counter = 1;
        stateA = 0;
        stateB = 1;
        encodedChars = new char[]{};
        seed = 4988530232806156346L;
    }

    /**
     * The opcode, typeHash and selector arguments are ignored. args[0] must be this fragment, and
     * the call always resolves to its component manager.
     */
    public static Object dispatchCall(Object[] args, int opcode, int typeHash, int selector) {
        return getComponentManagerLazy(args);
    }

    @Override
    public void onAttach(Context context) {
        int guard = 2 % 2;
        int step = stateB + 9;
        stateA = step % 128;
        int parity = step % 2;
        super.onAttach(context);
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built, and the wrapper exists before injection pulls in the component.
        ensureContextWrapper();
        injectMembers();
        int step2 = stateB + 119;
        stateA = step2 % 128;
        int parity2 = step2 % 2;
    }

    @Override
    public void onAttach(Activity activity) {
        int guard = 2 % 2;
        int step = stateA + 113;
        stateB = step % 128;
        if (step % 2 == 0) {
            super.onAttach(activity);
            throw null;
        }
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        boolean matches;
        // A wrapper left from an earlier attachment must resolve to this same activity. With no
        // wrapper yet, the check passes.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            int step2 = stateB + 21;
            stateA = step2 % 128;
            int parity = step2 % 2;
            matches = false;
        } else {
            matches = true;
        }
        char keyChar = (char) (9554 - TextUtils.lastIndexOf("", '0', 0, 0));
        int length = Color.red(0) + 93;
        int offset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        Object[] decoded = new Object[1];
        // Fills decoded[0] with the message used if the activity check fails.
        decodeStringInto(keyChar, length, offset, decoded);
        // Preconditions.checkState throws IllegalStateException with that message when matches is
        // false.
        Preconditions.checkState(matches, ((String) decoded[0]).intern());
        ensureContextWrapper();
        injectMembers();
    }

    /**
     * Idempotent: both onAttach overloads and getContext call it, and only the first call with a
     * null wrapper builds one. It reads super.getContext() so it does not re-enter the overridden
     * getContext.
     */
    private void ensureContextWrapper() {
        int guard = 2 % 2;
        int step = stateB + 11;
        int next = step % 128;
        stateA = next;
        int parity = step % 2;
        if (contextWrapper == null) {
            next += 115;
            stateB = next % 128;
            int parity2 = next % 2;
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(
                            super.getContext(), this);
            contextFixApplied =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            int step2 = stateB + 49;
            stateA = step2 % 128;
            int parity3 = step2 % 2;
        }
    }

    @Override
    public Context getContext() {
        int guard = 2 % 2;
        int step = stateA + 17;
        stateB = step % 128;
        int parity = step % 2;
        // With no host context and the flag false, this behaves like a detached fragment and
        // returns null. Otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !contextFixApplied) {
            int step2 = stateB + 121;
            stateA = step2 % 128;
            if (step2 % 2 != 0) {
                throw null;
            }
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    // Decodes a string of the given length from encodedChars into out[0], using reflectively resolved helpers.
    private static void decodeStringInto(char keyChar, int length, int offset, Object[] out) {
        try {
            // Works in two passes over an IntBox index. The first pass turns each encoded char
            // into a long through two reflectively invoked helpers, and the second narrows those
            // longs into chars. Each helper method is fetched through a cached lookup and resolved
            // by descriptor when that lookup returns null.
            int guard = 2 % 2;
            IntBox index = new IntBox();
            long[] mixed = new long[length];
            index.value = 0;
            Throwable failure;
            while (true) {
                // The first pass is finished once index.value reaches length, so the second pass
                // starts again from zero.
                if (index.value >= length) {
                    char[] chars = new char[length];
                    index.value = 0;
                    while (true) {
                        if (index.value >= length) {
                            String result = new String(chars);
                            int finalStep = counter + 5;
                            state = finalStep % 128;
                            if (finalStep % 2 != 0) {
                                int trap = 89 / 0;
                                out[0] = result;
                                return;
                            }
                            out[0] = result;
                            return;
                        }
                        int copyStep = state + 111;
                        counter = copyStep % 128;
                        int copyParity = copyStep % 2;
                        // The narrowing cast keeps only the low 16 bits of each mixed value.
                        chars[index.value] = (char) (int) mixed[index.value];
                        try {
                            // The index is advanced by a reflective call that receives the same
                            // IntBox twice, instead of by index.value++.
                            Object[] incrementArgs = {index, index};
                            Object incrementMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (incrementMethod == null) {
                                int sizeArg = Drawable.resolveOpacity(0, 0) + 17;
                                int offsetArg = 2183 - (ViewConfiguration.getScrollBarSize() >> 8);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char keyArg = (char) ((degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 32849);
                                byte nameType = (byte) 0;
                                byte nameLength = (byte) nameType;
                                incrementMethod = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, keyArg,
                                        1853807807, false, decodeString(nameType, nameLength, (byte) (nameLength + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) incrementMethod).invoke(null, incrementArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int position = index.value;
                // The read spans encodedChars[offset] through encodedChars[offset + length - 1],
                // so offset + length must not exceed the array's length.
                char encoded = encodedChars[offset + position];
                long lookedUp;
                try {
                    Object[] lookupArgs = {(int) encoded};
                    Object lookupMethod = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (lookupMethod == null) {
                        int sizeArg = 30 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int offsetArg = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 771;
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char keyArg = (char) (38419 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                        byte nameType = (byte) 0;
                        byte nameLength = (byte) nameType;
                        lookupMethod = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, keyArg,
                                -1012313643, false, decodeString(nameType, nameLength, (byte) nameLength),
                                new Class[]{int.class});
                    }
                    lookedUp = (Long) ((Method) lookupMethod).invoke(null, lookupArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The mix helper takes the looked-up value, the position, the shared seed and
                // keyChar as int, in that argument order. The array is filled from the last slot
                // to the first, but the order matches the slots.
                long positionValue = position;
                long seedValue = seed;
                long mixedValue;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) keyChar;
                    mixArgs[2] = seedValue;
                    mixArgs[1] = positionValue;
                    mixArgs[0] = lookedUp;
                    Object mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (mixMethod == null) {
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getLongPressTimeout() >> 16)
                                + 32, Color.red(0) + 192, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 65160),
                                1658801404, false, "", new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixedValue = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                mixed[position] = mixedValue;
                try {
                    Object[] incrementArgs = {index, index};
                    Object incrementMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (incrementMethod == null) {
                        int sizeArg = TextUtils.indexOf("", '0', 0) + 18;
                        int offsetArg = (byte) KeyEvent.getModifierMetaStateMask() + 2184;
                        char keyArg = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 32849);
                        byte nameType = (byte) 0;
                        byte nameLength = (byte) nameType;
                        incrementMethod = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, keyArg,
                                1853807807, false, decodeString(nameType, nameLength, (byte) (nameLength + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) incrementMethod).invoke(null, incrementArgs);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Every failure breaks out of the loops to here. If reflection wrapped the error, its
            // cause is thrown instead, so callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without being declared or wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int guard = 2 % 2;
        int step = stateB + 35;
        stateA = step % 128;
        if (step % 2 != 0) {
            LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
            base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
            ((Object) null).hashCode();
            throw null;
        }
        // Clones the inflater around a Hilt context wrapper so that views inflated for this
        // fragment resolve dependencies through its component.
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater wrapped = base.cloneInContext(FragmentComponentManager.createContextWrapper(base,
                this));
        int step2 = stateB + 23;
        stateA = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return wrapped;
    }

    @Override
    public final Object generatedComponent() {
        int guard = 2 % 2;
        int step = stateA + 39;
        stateB = step % 128;
        int parity = step % 2;
        // The identity hash passed as selector has no effect, because dispatchCall ignores it. The
        // manager returned here is the shared lazily created one.
        Object component = ((FragmentComponentManager) dispatchCall(new Object[]{this}, -570588665, 570588665,
                System.identityHashCode(this))).generatedComponent();
        int step2 = stateB + 105;
        stateA = step2 % 128;
        int parity2 = step2 % 2;
        return component;
    }

    /**
     * Called only from getComponentManagerLazy while componentLock is held, so each fragment gets
     * one manager.
     */
    private FragmentComponentManager createComponentManager() {
        int guard = 2 % 2;
        FragmentComponentManager manager = new FragmentComponentManager(this);
        int step = stateA + 125;
        stateB = step % 128;
        if (step % 2 == 0) {
            int trap = 1 / 0;
        }
        return manager;
    }

    private static Object getComponentManagerLazy(Object[] args) {
        Hilt_SisSimulatorFragment owner = (Hilt_SisSimulatorFragment) args[0];
        // The character comparison is true exactly when componentManager is null. That unlocked
        // check skips the lock once the manager exists.
        if ((owner.componentManager == null ? '7' : 'm') == '7') {
            synchronized (owner.componentLock) {
                // Checked again inside the lock because another thread may have created the
                // manager between the first check and acquiring the lock.
                if (owner.componentManager == null) {
                    owner.componentManager = owner.createComponentManager();
                }
            }
        }
        return owner.componentManager;
    }

    private void injectMembers() {
        int guard = 2 % 2;
        int step = stateB + 119;
        int next = step % 128;
        stateA = next;
        if (step % 2 != 0) {
            throw null;
        }
        // Injection is skipped when the injected flag is already set.
        if (!injected) {
            next += 17;
            stateB = next % 128;
            SisSimulatorFragment_GeneratedInjector injector;
            Object receiver;
            if (next % 2 == 0) {
                injected = false;
                injector = (SisSimulatorFragment_GeneratedInjector) generatedComponent();
                receiver = UnsafeCasts.unsafeCast(this);
            } else {
                injected = true;
                injector = (SisSimulatorFragment_GeneratedInjector) generatedComponent();
                receiver = UnsafeCasts.unsafeCast(this);
            }
            // The generated component must implement SisSimulatorFragment_GeneratedInjector, and
            // this object must really be a SisSimulatorFragment, or these casts fail at runtime.
            injector.inject((SisSimulatorFragment) receiver);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int guard = 2 % 2;
        int step = stateA + 27;
        stateB = step % 128;
        ViewModelProvider.Factory factory;
        if (step % 2 == 0) {
            // Hilt's fragment factory wraps the superclass factory so that ViewModels requested
            // from this fragment can be built from the component.
            factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            int trap = 68 / 0;
        } else {
            factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
        int step2 = stateB + 101;
        stateA = step2 % 128;
        int parity = step2 % 2;
        return factory;
    }

    @Override
    public void onStop() {
        int guard = 2 % 2;
        int step = stateB + 73;
        stateA = step % 128;
        int parity = step % 2;
        // Apart from updating the static step counters, this override and onStart only delegate to
        // the superclass.
        super.onStop();
        if (parity != 0) {
            int trap = 95 / 0;
        }
    }

    @Override
    public void onStart() {
        int guard = 2 % 2;
        int step = stateA + 101;
        stateB = step % 128;
        int parity = step % 2;
        super.onStart();
        int step2 = stateA + 45;
        stateB = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Uses the same dispatchCall path as generatedComponent but returns the manager itself rather
     * than its component.
     */
    public final FragmentComponentManager componentManager() {
        return (FragmentComponentManager) dispatchCall(
                new Object[]{this}, -570588665, 570588665, System.identityHashCode(this));
    }

    /**
     * Required by TraceFieldInterface and only assigns the trace field.
     */
    @Override
    public void _nr_setTrace(Trace nrTrace) {
        int guard = 2 % 2;
        int step = stateB + 29;
        int next = stateA = step % 128;
        int parity = step % 2;
        try {
            this.trace = nrTrace;
        } catch (Exception e) {
            return;
        }
        int step2 = next + 113;
        stateB = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Builds size + 1 bytes, where size = len * 3. For example, len 2 gives 7 bytes. The first
     * byte is start, derived from keyIndex, and each later byte adds the next delta from cipher,
     * read from index type * 4 + 4 onward. The string comes from the String(byte[], int hibyte)
     * constructor with hibyte 0, so each char equals one byte's unsigned value.
     */
    private static String decodeString(short type, short len, int keyIndex) {
        byte[] cipher = emptyBytes;
        int size = len * 3;
        int start = 117 - keyIndex * 52;
        int first = type * 4 + 4;
        byte[] out = new byte[size + 1];
        int pos;
        if (cipher == null) {
            pos = 0;
            int next = first;
            next++;
            start = first + start;
            first = next;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) start;
            if (pos == size) {
                return new String(out, 0);
            }
            pos++;
            byte delta = cipher[first];
            first++;
            start += delta;
        }
    }

    /**
     * Because the cast to T is erased, the original throwable is thrown unchanged even when
     * checked. The RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
