/*
 * Sets up dependency injection for a dialog fragment through Hilt's FragmentComponentManager. On
 * attach, dispatch wraps the host context in a component context wrapper, then injectOnce requests
 * the generated component a single time. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then hand out that wrapper, or factories built around it, so
 * lookups and inflated views resolve through the fragment's component. The precondition message
 * used when reattaching is built at runtime by decryptString, which resolves its helper methods
 * reflectively. The static counters are shared by every instance and are advanced modulo 128 in
 * most methods, which chooses between branches by parity.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.DialogFragment;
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

import runtime.DecodeState;
import runtime.MethodResolver;

abstract class Hilt_StateListDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    private static final byte[] emptyBytes = {};
    private static final int seedConstant = 202;
    /**
     * Static counters read and written by nearly every method; every update takes the sum modulo
     * 128, so once written each holds a value from 0 to 127.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static int position = 0;
    private static int nextIndex = 1;
    /**
     * Character table that decryptString remaps and then indexes with offset positions.
     */
    private static char[] decodedChars = {};
    private static int seedValue = 1089839240;
    /**
     * Flags that choose which index array decryptString reads; neither is reassigned in this
     * class.
     */
    private static boolean xInit = true;
    private static boolean yInit = true;
    /**
     * Host context wrapped for the fragment component; it stays null until injectFragment first
     * runs with a non-null base context and is then kept for later calls.
     */
    private ContextWrapper componentContext;
    /**
     * Holds the result of Hilt's flag check on the base context; getContext reads it when the
     * superclass context is null.
     */
    private boolean injectedFlag;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private Trace trace;
    private final Object componentLock = new Object();
    /**
     * Set before the component is requested, so onAttach overloads that both run injectOnce only
     * request it once per instance.
     */
    private boolean injected = false;

    // Entry point that initializes the component context of the fragment passed in args[0].
    public static Object dispatch(Object[] args, int k, int l, int m) {
        return injectFragment(args);
    }

    @Override
    public void onAttach(Context context) {
        int ignored = 2 % 2;
        int step = position + 101;
        nextIndex = step % 128;
        if (step % 2 == 0) {
            super.onAttach(context);
            dispatch(new Object[]{this}, -1776325007, 1776325007, System.identityHashCode(this));
            injectOnce();
            throw null;
        }
        // The superclass attach has to run first so that superGetContext returns the host context
        // when dispatch builds the wrapper.
        super.onAttach(context);
        dispatch(new Object[]{this}, -1776325007, 1776325007, System.identityHashCode(this));
        // Injection comes after the wrapper exists, so anything resolved during injection can
        // already see the component context.
        injectOnce();
        int next = position + 111;
        nextIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public void onAttach(Activity activity) {
        int ignored = 2 % 2;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean valid;
        // A null wrapper means this is the first attach, so the check passes.
        if (contextWrapper != null) {
            int step = position + 19;
            nextIndex = step % 128;
            int parity = step % 2;
            // The existing wrapper must belong to the activity now attaching; when it does, the
            // check passes at the else branch.
            if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
                int next = nextIndex + 85;
                position = next % 128;
                if (next % 2 == 0) {
                    valid = false;
                } else {
                    valid = true;
                }
            } else {
                valid = true;
            }
        } else {
            valid = true;
        }
        // KeyEvent.normalizeMetaState(0) yields 0, so the offset passed to decryptString is 127.
        int normalizeMetaState = KeyEvent.normalizeMetaState(0) + 127;
        byte[] bytes = {};
        Object[] decoded = new Object[1];
        decryptString((int[]) null, normalizeMetaState, bytes, (char[]) null, decoded);
        // Preconditions.checkState throws with the decoded message when valid is false; the
        // message is interned before use.
        Preconditions.checkState(valid, ((String) decoded[0]).intern());
        // Runs after the state check, so a wrapper built for another activity is never handed to
        // injection silently.
        dispatch(new Object[]{this}, -1776325007, 1776325007, System.identityHashCode(this));
        injectOnce();
    }

    private static Object injectFragment(Object[] args) {
        Hilt_StateListDialogFragment fragment = (Hilt_StateListDialogFragment) args[0];
        int ignored = 2 % 2;
        int counter = position;
        int step = counter + 25;
        nextIndex = step % 128;
        if (step % 2 == 0) {
            ContextWrapper contextWrapper = fragment.componentContext;
            ((Object) null).hashCode();
            throw null;
        }
        // The wrapper is built only once; later dispatch calls from getContext or onAttach leave
        // the existing one in place.
        if (fragment.componentContext == null) {
            counter += 3;
            nextIndex = counter % 128;
            if (counter % 2 == 0) {
                fragment.componentContext = FragmentComponentManager.createContextWrapper(fragment.superGetContext(), fragment);
                fragment.injectedFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(fragment.superGetContext());
                ((Object) null).hashCode();
                throw null;
            }
            // Uses superGetContext rather than getContext, because the override calls dispatch
            // again and would recurse.
            fragment.componentContext = FragmentComponentManager.createContextWrapper(fragment.superGetContext(), fragment);
            // Caches the flag for the same base context, so getContext can decide what to return
            // without asking again.
            fragment.injectedFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(fragment.superGetContext());
        }
        return null;
    }

    @Override
    public Context getContext() {
        int ignored = 2 % 2;
        // A null superclass context means the fragment is not attached to a host.
        if (super.getContext() == null) {
            int counter = nextIndex;
            int step = counter + 39;
            position = step % 128;
            if (step % 2 != 0) {
                boolean z = this.injectedFlag;
                int fault = 93 / 0;
                if (z) {
                    dispatch(new Object[]{this}, -1776325007, 1776325007, System.identityHashCode(this));
                    return this.componentContext;
                }
            } else if (this.injectedFlag) {
                dispatch(new Object[]{this}, -1776325007, 1776325007, System.identityHashCode(this));
                return this.componentContext;
            }
            counter += 77;
            position = counter % 128;
            if (counter % 2 != 0) {
                int fault = 60 / 0;
            }
            return null;
        }
        // While attached, dispatch ensures the wrapper exists before it is returned, so callers
        // never see null here.
        dispatch(new Object[]{this}, -1776325007, 1776325007, System.identityHashCode(this));
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int ignored = 2 % 2;
        int step = nextIndex + 63;
        position = step % 128;
        int parity = step % 2;
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper of its own context, so views inflated by this
        // fragment resolve dependencies through the fragment component.
        LayoutInflater cloneInContext = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        int next = position + 85;
        nextIndex = next % 128;
        if (next % 2 == 0) {
            int fault = 99 / 0;
        }
        return cloneInContext;
    }

    @Override
    public final Object generatedComponent() {
        int ignored = 2 % 2;
        int step = nextIndex + 73;
        position = step % 128;
        int parity = step % 2;
        // Goes through componentManager so the manager is created lazily and only once.
        FragmentComponentManager manager = componentManager();
        if (parity != 0) {
            manager.generatedComponent();
            throw null;
        }
        // The component returned here is what injectOnce casts to the generated injector type.
        Object component = manager.generatedComponent();
        int next = nextIndex + 7;
        position = next % 128;
        int nextParity = next % 2;
        return component;
    }

    private FragmentComponentManager createComponentManager() {
        int ignored = 2 % 2;
        // The manager takes this fragment, so it is built from the fragment rather than from any
        // context.
        FragmentComponentManager fragmentComponentManager = new FragmentComponentManager(this);
        int step = position + 105;
        nextIndex = step % 128;
        int parity = step % 2;
        return fragmentComponentManager;
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists,
        // and the second read inside the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void injectOnce() {
        int ignored = 2 % 2;
        // Only the first call does work; the flag is set before the component is fetched, so a
        // reentrant call skips this block.
        if (!this.injected) {
            int step = position + 111;
            nextIndex = step % 128;
            int parity = step % 2;
            this.injected = true;
            // Throws ClassCastException if the generated component does not implement the
            // generated injector interface.
            StateListDialogFragment_GeneratedInjector stateListDialogFragment_GeneratedInjector = (StateListDialogFragment_GeneratedInjector) generatedComponent();
            StateListDialogFragment stateListDialogFragment = (StateListDialogFragment) UnsafeCasts.unsafeCast(this);
        }
        int next = nextIndex + 35;
        position = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int ignored = 2 % 2;
        int step = position + 89;
        nextIndex = step % 128;
        int parity = step % 2;
        // Hilt's fragment factory is layered over the superclass default factory, so ViewModels
        // created through this fragment can receive injected dependencies.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        int next = nextIndex + 5;
        position = next % 128;
        int nextParity = next % 2;
        return factory;
    }

    // Builds a string from one of the index arrays, mapping each index through the char table minus a key.
    private static void decryptString(int[] indices, int offset, byte[] byteIndices, char[] charIndices, Object[] result) {
        try {
            int ignored = 2 % 2;
            // Holds the loop bound in second and the current position in index; the reflectively
            // invoked step method receives it as both of its arguments.
            DecodeState state = new DecodeState();
            char[] table = decodedChars;
            Throwable failure;
            failed: {
                // With a non-null table, each character is passed through a resolved static method
                // and the results replace the table for this call only, while the static field
                // stays as it is.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int step = cursorA + 83;
                    cursorB = step % 128;
                    int parity = step % 2;
                    for (int j = 0; j < length; j++) {
                        char c = table[j];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            // Resolved methods are cached by an integer id; resolve runs only on a
                            // miss, with arguments derived from sign tests on platform values.
                            Object method = MethodResolver.cached(-266190856);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = MethodResolver.resolve(27
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2199,
                                        (char) (55234 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)), 350973864, false, "",
                                        new Class[]{int.class});
                            }
                            // The call is static, so the target is null; its Character result is
                            // unboxed into the new table.
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Any failure leaves the labeled block so it is rethrown after
                            // unwrapping below.
                            break failed;
                        }
                        mapped[j] = charValue;
                    }
                    table = mapped;
                }
                // The subtraction key comes from seedValue through another resolved method, so one
                // key applies to every character of the result.
                int seed = seedValue;
                int key;
                try {
                    Object[] callArgs = {seed};
                    Object method = MethodResolver.cached(1596886212);
                    key = (Integer) ((Method) (method == null
                            ? MethodResolver.resolve(88 - AndroidCharacter.getMirror('0'),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 118,
                            (char) (31112 - TextUtils.getOffsetAfter("", 0)), -1142432620, false, "",
                            new Class[]{int.class}) : method)).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // With xInit set, the byte-array branch runs and returns, so the later branches
                // are reached only when it is cleared.
                if (xInit) {
                    // The loop walks byteIndices from its last element to its first, so output
                    // position 0 reads the final index.
                    state.second = byteIndices.length;
                    char[] decoded = new char[state.second];
                    state.index = 0;
                    while (state.index < state.second) {
                        int step = cursorA + 95;
                        cursorB = step % 128;
                        int parity = step % 2;
                        // Each output character is the table entry at the index plus offset, minus
                        // the key; an index plus offset outside the table throws
                        // ArrayIndexOutOfBoundsException.
                        decoded[state.index] = (char) (table[byteIndices[state.second - 1 - state.index] + offset]
                                - key);
                        try {
                            Object[] callArgs = {state, state};
                            Object method = MethodResolver.cached(-48914213);
                            if (method == null) {
                                int red = 34 - Color.red(0);
                                int alpha = 1983 - Color.alpha(0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char marker = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8567);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodResolver.resolve(red, alpha, marker, 433909899, false,
                                        decodeChunk(zero, zeroCopy, (byte) (zeroCopy - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                    // The result goes out through result[0], since the method returns nothing.
                    result[0] = new String(decoded);
                    return;
                }
                if (yInit) {
                    int step = cursorB + 31;
                    cursorA = step % 128;
                    int parity = step % 2;
                    // The char-array branch sizes the output from charIndices and also walks it
                    // from the end.
                    state.second = charIndices.length;
                    char[] decoded = new char[state.second];
                    state.index = 0;
                    while (state.index < state.second) {
                        int loopStep = cursorA + 23;
                        cursorB = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            decoded[state.index] = (char) (table[charIndices[state.second % state.index] >>> offset]
                                    - key);
                            try {
                                Object[] callArgs = {state, state};
                                Object method = MethodResolver.cached(-48914213);
                                if (method == null) {
                                    int blue = Color.blue(0) + 34;
                                    int measured = 1983 - View.combineMeasuredStates(0, 0);
                                    char marker = (char) (8567 - View.MeasureSpec.getMode(0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodResolver.resolve(blue, measured, marker, 433909899, false,
                                            decodeChunk(zero, zeroCopy, (byte) (zeroCopy - 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        } else {
                            // Here the offset is subtracted from the index before the table
                            // lookup, unlike the byte-array branch, which adds it.
                            decoded[state.index] = (char) (table[charIndices[state.second - 1 - state.index] - offset]
                                    - key);
                            try {
                                Object[] callArgs = {state, state};
                                Object method = MethodResolver.cached(-48914213);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int timeoutSign = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 33;
                                    int capsMode = 1983 - TextUtils.getCapsMode("", 0, 0);
                                    long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                                    char marker = (char) (8568
                                            - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodResolver.resolve(timeoutSign, capsMode, marker, 433909899, false,
                                            decodeChunk(zero, zeroCopy, (byte) (zeroCopy - 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // The fallback branch reads the int index array and advances state.index itself,
                // without a reflective step call.
                state.second = indices.length;
                char[] decoded = new char[state.second];
                state.index = 0;
                while (state.index < state.second) {
                    int step = cursorB + 91;
                    cursorA = step % 128;
                    int next;
                    if (step % 2 != 0) {
                        decoded[state.index] = (char) (table[indices[state.second >>> 1 >>> state.index] * offset]
                                - key);
                        next = state.index;
                    } else {
                        // On this path the indices are read in reverse, the offset is subtracted
                        // before the lookup, and index moves up by one.
                        decoded[state.index] = (char) (table[indices[state.second - 1 - state.index] - offset]
                                - key);
                        next = state.index + 1;
                    }
                    state.index = next;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reflection wraps exceptions thrown by the target, so the cause is rethrown when
            // present to surface the target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // Rethrows without a checked declaration, so the method signature needs no throws
            // clause.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void onStop() {
        int ignored = 2 % 2;
        int step = nextIndex + 31;
        position = step % 128;
        int parity = step % 2;
        // Only delegates to the superclass and advances the shared counters; no injection state
        // changes here.
        super.onStop();
        int next = nextIndex + 61;
        position = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onStart() {
        int ignored = 2 % 2;
        int step = position + 65;
        nextIndex = step % 128;
        int parity = step % 2;
        // Only delegates to the superclass and advances the shared counters around it.
        super.onStart();
        int next = nextIndex + 87;
        position = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        int ignored = 2 % 2;
        int step = position + 33;
        int counter = nextIndex = step % 128;
        int parity = step % 2;
        try {
            // Stores the trace handed in through the trace field interface; the catch returns
            // early and skips the counter update.
            this.trace = trace;
        } catch (Exception e) {
            return;
        }
        int next = counter + 89;
        position = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void refreshState() {
        dispatch(new Object[]{this}, -1776325007, 1776325007, System.identityHashCode(this));
    }

    private static String decodeChunk(byte lengthSeed, byte valueSeed, int cursorSeed) {
        byte[] source = emptyBytes;
        // The output holds lengthSeed times 3 plus 1 bytes, and the first written byte is 104
        // minus three times valueSeed.
        int length = lengthSeed * 3 + 1;
        int cursor = cursorSeed + 4;
        int value = 104 - valueSeed * 3;
        byte[] bArr = new byte[length];
        int written;
        // When there is no source array, the starting value is taken from length and cursor
        // instead.
        if (source == null) {
            value = length + -cursor;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            // Each byte is written before the check, so at least one byte is always produced, even
            // when length is 1.
            bArr[written] = (byte) value;
            cursor++;
            if (next == length) {
                // The hibyte constructor String(byte[], int) sets the high byte of each char to 0,
                // so every byte maps to one char.
                return new String(bArr, 0);
            }
            // Each later value drops by the source byte at the advancing cursor; the cursor starts
            // at cursorSeed plus 4 and moves up once per byte.
            value += -source[cursor];
            written = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy flow
        // analysis.
        throw (T) thrown;
    }

    private Context superGetContext() {
        // Bypasses the getContext override, so callers get the raw host context without triggering
        // dispatch.
        return super.getContext();
    }
}
