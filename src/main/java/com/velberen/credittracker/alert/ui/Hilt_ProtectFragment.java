/*
 * Connects a fragment to a Hilt FragmentComponentManager and routes its context, layout inflater
 * and default ViewModel factory through Hilt's wrappers. On attach, it builds a context wrapper
 * once and then requests the generated component once. The component manager is created lazily
 * under a lock through componentLookup, and both generatedComponent and componentManager share it.
 * onAttach(Activity) checks that the activity behind an existing wrapper is the one being
 * attached. The failure message comes from decodeString, which builds characters through
 * reflectively looked-up helpers and then rotates and optionally reverses them.
 */
package com.velberen.credittracker.alert.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import o.MediaBrowserCompat;

abstract class Hilt_ProtectFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Byte table read by buildLookupString; each byte after the first is added to the running
     * value at a moving position.
     */
    private static final byte[] encodedData = {};
    /**
     * Combined with 5 in decodeString; with 59 this gives 1, so the derived bytes are 1 and 0.
     */
    private static final int mask;
    private static int debugCounter;
    private static int debugCounterRemainder;
    private static int debugInt1;
    private static int debugInt2;
    /**
     * Passed as the second int argument to the per-character reflective helper in decodeString.
     */
    private static int charKey;
    private Trace trace;
    /**
     * Set from FragmentGetContextFix at wrapper creation; when the base context is null,
     * getContext returns the wrapper only if this is true, and returns null otherwise.
     */
    private boolean hasContext;
    /**
     * Null until ensureComponentContext first runs, then kept for the life of the fragment
     * instance.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked first read in getOrCreateComponentManager sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injectOnce, because both onAttach overloads may run and each calls it.
     */
    private boolean injected = false;

    static {
        mask = 59;
        debugCounter = 0;
        debugCounterRemainder = 1;
        debugInt1 = 0;
        debugInt2 = 1;
        charKey = 1474948492;
    }

    /**
     * The three int arguments are not used; args[0] must be the fragment, because it is cast
     * directly to Hilt_ProtectFragment.
     */
    public static Object componentLookup(Object[] args, int key, int negatedKey, int identityHash) {
        return getOrCreateComponentManager(args);
    }

    /**
     * super.onAttach must run first so that super.getContext() is non-null when
     * ensureComponentContext builds the wrapper, and the wrapper must exist before the component
     * is requested.
     */
    @Override
    public void onAttach(Context context) {
        int zero = 2 % 2;
        int step = debugInt1 + 49;
        debugInt2 = step % 128;
        if (step % 2 == 0) {
            super.onAttach(context);
            ensureComponentContext();
            injectOnce();
            int trap = 3 / 0;
        } else {
            super.onAttach(context);
            ensureComponentContext();
            injectOnce();
        }
        int next = debugInt2 + 37;
        debugInt1 = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int zero = 2 % 2;
        super.onAttach(activity);
        // z becomes true when no wrapper exists yet, or when the activity found through the
        // wrapper is the same instance as the one being attached.
        ContextWrapper contextWrapper2 = this.contextWrapper;
        boolean z;
        if (contextWrapper2 != null) {
            int step = debugInt1 + 93;
            debugInt2 = step % 128;
            if (step % 2 == 0) {
                FragmentComponentManager.findActivity(contextWrapper2);
                ((Object) null).hashCode();
                throw null;
            }
            // Compares by reference, so a different activity instance fails the check even if it
            // is equal.
            if (FragmentComponentManager.findActivity(contextWrapper2) != activity) {
                int next = debugInt1 + 103;
                debugInt2 = next % 128;
                int parity = next % 2;
                z = false;
            } else {
                z = true;
            }
        } else {
            z = true;
        }
        int shift = 32 - ImageFormat.getBitsPerPixel(0);
        char[] encoded = {};
        int length = 93 - (ViewConfiguration.getTouchSlop() >> 8);
        int offset = TextUtils.lastIndexOf("", '0') + 290;
        Object[] decoded = new Object[1];
        // decodeString writes its string into decoded[0]; the interned result is only the message
        // used if checkState fails.
        decodeString(shift, encoded, length, false, offset, decoded);
        Preconditions.checkState(z, ((String) decoded[0]).intern());
        // Runs after the check, so on a mismatch checkState throws before the wrapper or injection
        // step runs.
        ensureComponentContext();
        injectOnce();
    }

    private void ensureComponentContext() {
        int zero = 2 % 2;
        int step = debugInt1 + 31;
        debugInt2 = step % 128;
        int parity = step % 2;
        // Only the first call creates the wrapper, so it stays bound to the context seen at first
        // attach. super.getContext() is used because this class's getContext calls back into this
        // method.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        int next = debugInt1 + 109;
        debugInt2 = next % 128;
        if (next % 2 == 0) {
            int trap = 79 / 0;
        }
    }

    @Override
    public Context getContext() {
        int zero = 2 % 2;
        int step = debugInt1 + 71;
        debugInt2 = step % 128;
        checkContext:
        {
            if (step % 2 == 0) {
                Context baseContext = super.getContext();
                int trap = 7 / 0;
                if (baseContext != null) {
                    break checkContext;
                }
            } else if (super.getContext() != null) {
                break checkContext;
            }
            int next = debugInt1 + 107;
            debugInt2 = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            // Reached only when the base context is null; with the flag false, callers get null as
            // from a detached fragment.
            if (!this.hasContext) {
                return null;
            }
        }
        // A non-null base context always yields the wrapper, creating it here if onAttach has not
        // done so yet.
        ensureComponentContext();
        ContextWrapper contextWrapper2 = this.contextWrapper;
        int last = debugInt2 + 1;
        debugInt1 = last % 128;
        int parity = last % 2;
        return contextWrapper2;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int zero = 2 % 2;
        int step = debugInt1 + 29;
        debugInt2 = step % 128;
        if (step % 2 == 0) {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
            ((Object) null).hashCode();
            throw null;
        }
        LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a fresh Hilt wrapper around the inflater itself on every call
        // rather than reusing contextWrapper, so inflated views see the fragment component's
        // context.
        LayoutInflater cloneInContext2 = onGetLayoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater2, this));
        int next = debugInt1 + 59;
        debugInt2 = next % 128;
        if (next % 2 == 0) {
            int i = 41 / 0;
        }
        return cloneInContext2;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        int zero = 2 % 2;
        int step = debugInt1 + 5;
        debugInt2 = step % 128;
        int parity = step % 2;
        // The manager is created on first use by componentLookup; the component is then taken from
        // it.
        Object component = ((FragmentComponentManager) componentLookup(new Object[]{this}, -1441167923, 1441167923,
                System.identityHashCode(this))).generatedComponent();
        int next = debugInt2 + 91;
        debugInt1 = next % 128;
        int parity2 = next % 2;
        return component;
    }

    // Decodes the given characters with reflectively loaded helpers, then rotates and optionally reverses them.
    private static void decodeString(int index, char[] input, int length, boolean flag, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            // input must hold at least length chars, or indexing throws; the exception reaches the
            // caller through rethrow.
            char[] cArr = new char[length];
            state.mark = 0;
            while (state.mark < length) {
                state.current = input[state.mark];
                // Adds offset to each input char and narrows to char; for example, offset 2 and
                // 'a' (97) give 99 before the helper runs.
                cArr[state.mark] = (char) (offset + state.current);
                int position = state.mark;
                char encodedChar = cArr[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encodedChar;
                    // The helper is fetched by an int key; if that returns null, it is looked up
                    // again with extra arguments and an (int, int) signature.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (method == null) {
                        int start = Color.red(0) + 68;
                        int end = (ViewConfiguration.getScrollBarSize() >> 8) + 1150;
                        char seed = (char) (41096 - (ViewConfiguration.getEdgeSlop() >> 16));
                        // With mask 59, first is 1 and second is 0, so buildLookupString receives
                        // a lengthFactor of 0 and builds a one-char string.
                        byte first = (byte) (mask & 5);
                        byte second = (byte) (first - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(start, end, seed, -107704919, false,
                                buildLookupString(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    // The helper's result replaces the character at the same position.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // The InvocationTargetException from reflection is unwrapped so the helper's
                    // own exception propagates instead.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                cArr[position] = charValue;
                try {
                    // The loop body never increments state.mark itself, so this helper must
                    // advance it, or the loop does not end.
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (method == null) {
                        int start = 33 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int end = (android.os.Process.myPid() >> 22) + 2064;
                        char seed = (char) (android.os.Process.getGidForName("") + 20752);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(start, end, seed, -108810886, false,
                                buildLookupString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Rotates left by index: for "abcde" and index 2, "ab" is copied to positions 3–4 and
            // "cde" to 0–2, giving "cdeab". An index larger than length gives negative copy
            // lengths and throws.
            if (index > 0) {
                int step = debugCounter + 45;
                debugCounterRemainder = step % 128;
                int parity = step % 2;
                state.shift = index;
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, 0, cArr2, 0, length);
                System.arraycopy(cArr2, 0, cArr, length - state.shift, state.shift);
                System.arraycopy(cArr2, state.shift, cArr, 0, length - state.shift);
            }
            // Reverses the array; for example, "cdeab" becomes "baedc". Here too the reflective
            // helper must advance state.mark each pass.
            if (flag) {
                int step = debugCounter + 29;
                debugCounterRemainder = step % 128;
                int parity = step % 2;
                char[] cArr3 = new char[length];
                state.mark = 0;
                int loopStep = debugCounter + 73;
                debugCounterRemainder = loopStep % 128;
                while (true) {
                    int loopParity = loopStep % 2;
                    if (state.mark < length) {
                        cArr3[state.mark] = cArr[length - state.mark - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                            if (method == null) {
                                int start = View.MeasureSpec.getMode(0) + 33;
                                int end = TextUtils.indexOf("", '0', 0) + 2065;
                                char seed = (char) (20751 - TextUtils.getCapsMode("", 0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(start, end, seed, -108810886, false,
                                        buildLookupString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw th2;
                        }
                        loopStep = debugCounter + 29;
                        debugCounterRemainder = loopStep % 128;
                        continue;
                    }
                    cArr = cArr3;
                    break;
                }
            }
            // The result goes into result[0] because the method returns void.
            result[0] = new String(cArr);
        } catch (Throwable th4) {
            // Every Throwable, including checked ones, is rethrown unchanged.
            throw rethrow(th4);
        }
    }

    private FragmentComponentManager createComponentManager() {
        int zero = 2 % 2;
        // Called only from inside the lock in getOrCreateComponentManager, so each fragment gets
        // at most one manager.
        FragmentComponentManager fragmentComponentManager = new FragmentComponentManager(this);
        int step = debugInt2 + 1;
        debugInt1 = step % 128;
        int parity = step % 2;
        return fragmentComponentManager;
    }

    private static Object getOrCreateComponentManager(Object[] args) {
        Hilt_ProtectFragment fragment = (Hilt_ProtectFragment) args[0];
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
        if (fragment.componentManager == null) {
            synchronized (fragment.componentManagerLock) {
                if (fragment.componentManager == null) {
                    fragment.componentManager = fragment.createComponentManager();
                }
            }
        }
        return fragment.componentManager;
    }

    private void injectOnce() {
        int zero = 2 % 2;
        int base = debugInt1;
        int step = base + 113;
        debugInt2 = step % 128;
        int parity = step % 2;
        // The flag is set before the component is requested, so a second onAttach skips this
        // block. The component must implement ProtectFragment_GeneratedInjector, or the cast
        // throws.
        if (!this.injected) {
            base += 21;
            debugInt2 = base % 128;
            int parity2 = base % 2;
            this.injected = true;
            ProtectFragment_GeneratedInjector protectFragment_GeneratedInjector = (ProtectFragment_GeneratedInjector) generatedComponent();
            ProtectFragment protectFragment = (ProtectFragment) UnsafeCasts.unsafeCast(this);
        }
        int next = debugInt1 + 123;
        debugInt2 = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int zero = 2 % 2;
        int step = debugInt1 + 69;
        debugInt2 = step % 128;
        if (step % 2 == 0) {
            DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            ((Object) null).hashCode();
            throw null;
        }
        // Passes the superclass factory to Hilt's fragment factory, which uses it as the delegate.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        int next = debugInt2 + 35;
        debugInt1 = next % 128;
        if (next % 2 != 0) {
            int i = 79 / 0;
        }
        return factory;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        int zero = 2 % 2;
        int step = debugInt1 + 107;
        debugInt2 = step % 128;
        int parity = step % 2;
        super.onStop();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        int zero = 2 % 2;
        int step = debugInt2 + 23;
        debugInt1 = step % 128;
        int parity = step % 2;
        // Only forwards to the superclass; the arithmetic around it just updates the static
        // counters.
        super.onStart();
        int next = debugInt1 + 103;
        debugInt2 = next % 128;
        int parity2 = next % 2;
    }

    /**
     * Returns the same lazily created manager that generatedComponent reads from.
     */
    public final FragmentComponentManager componentManager() {
        return (FragmentComponentManager) componentLookup(new Object[]{this}, -1441167923, 1441167923,
                System.identityHashCode(this));
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        int zero = 2 % 2;
        int base = debugInt2;
        int step = base + 77;
        debugInt1 = step % 128;
        int parity = step % 2;
        try {
            // Stores the trace supplied through TraceFieldInterface.
            this.trace = trace;
        } catch (Exception e) {
            return;
        }
        int next = base + 109;
        debugInt1 = next % 128;
        int parity2 = next % 2;
    }

    // Builds a one-byte-per-char string from the encoded table, starting at the given seed.
    private static String buildLookupString(short seed, byte lengthFactor, short start) {
        // The output length is 1 - 4 * lengthFactor, so lengthFactor must be zero or negative; for
        // example, -1 gives 5 bytes and 0 gives 1.
        int scaled = lengthFactor * 4;
        int position = 3 - start * 3;
        byte[] data = encodedData;
        // The first byte is 114 - 2 * seed, narrowed to a byte; later bytes add data[position]
        // after position is incremented.
        int value = 114 - seed * 2;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int written;
        if (data == null) {
            value += position;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            // last equals the array's final index, so the loop stops once every slot is written.
            if (written == last) {
                // This constructor sets each char's high byte to 0, so a negative byte maps to a
                // char from 128 to 255.
                return new String(bytes, 0);
            }
            written++;
            position++;
            value = data[position] + value;
        }
    }

    /**
     * The cast to T is erased, so checked throwables escape undeclared. The RuntimeException
     * return type lets callers write throw rethrow(t), yet the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
