/*
 * Supplies the dependency-injection plumbing for a signup fragment, with a Fragment base that
 * lazily builds a component context and injects itself when attached. On attach, invokeInit
 * creates the context wrapper once from the host's raw context, and inject then runs once against
 * the component from componentManager(). getContext and onGetLayoutInflater hand out that wrapper,
 * so inflated views see the component-aware context. The ViewModel factory is wrapped the same
 * way. Static counters flowState and flowCounter are shared by every instance, advance modulo 128
 * on most calls, and their parity picks which branch a method takes.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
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

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

abstract class Hilt_SignupFragment extends Fragment
        implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Byte deltas read by decodeName: each entry is subtracted from the running value to make the
     * next byte of a name.
     */
    private static final byte[] NAME_TABLE = {};
    /**
     * Masked in decodeString to build decodeName arguments, for example 123 & 6 = 2 and 123 & 5 =
     * 1, each paired with that value minus 2 or 1.
     */
    private static final int NAME_SEED;
    /**
     * Counters stepped only inside decodeString; they are static and unsynchronized, so every
     * instance and thread shares them.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * Parity counters shared by the instance methods: each call adds a constant, stores the sum
     * modulo 128 in the other counter, and branches on whether the sum is even.
     */
    private static int flowState;
    private static int flowCounter;
    /**
     * Key parts XORed with one fixed 64-bit mask in decodeString and folded into every output
     * char.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, so true means that check reported the
     * fix disabled; getContext reads it when the fragment has no host context.
     */
    private boolean getContextFixEnabled;
    private Trace trace;
    /**
     * Volatile, so the unlocked first read in componentManager() sees a fully built manager once
     * another thread has published it.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Null until initializeComponentContext first runs, then kept for the life of the fragment; a
     * non-null value makes later init calls return at once.
     */
    private ContextWrapper contextWrapper;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so repeated attaches inject at most once.
     */
    private boolean injected = false;

    static {
        NAME_SEED = 123;
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowCounter = 1;
        keyLong = -2211835783358727520L;
        keyInt = -412632416;
        keyChar = '\ubc54';
    }

    /**
     * Only args is forwarded; the other three values do not affect the call, and
     * initializeComponentContext returns null on every path that returns.
     */
    public static Object invokeInit(Object[] args, int first, int second, int hash) {
        return initializeComponentContext(args);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        int i = 2 % 2;
        // With the initial flowCounter of 1 the sum is 82, stored in flowState, and it is even, so
        // the first branch runs.
        int i1 = flowCounter + 81;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            // super.onAttach comes first so superGetContext has a host context when the wrapper is
            // built, and inject runs after the wrapper exists.
            super.onAttach(context);
            invokeInit(new Object[]{this}, -574905644, 574905644, System.identityHashCode(this));
            inject();
            int i2 = flowCounter + 15;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        super.onAttach(context);
        invokeInit(new Object[]{this}, -574905644, 574905644, System.identityHashCode(this));
        inject();
        ((Object) null).hashCode();
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity;
        // When a wrapper already exists, its activity must be the one now attaching; a first
        // attach, with no wrapper, always passes.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            int i1 = flowState + 79;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        // Builds the failure message for the check below; decodeString leaves it in result[0],
        // which message aliases.
        int offset = -1323911134 - ImageFormat.getBitsPerPixel(0);
        char[] input = {};
        char seed = (char) (53761 - (ViewConfiguration.getLongPressTimeout() >> 16));
        char[] table = {};
        char[] state = {};
        Object[] result;
        Object[] message = result = new Object[1];
        decodeString(offset, input, seed, table, state, result);
        // Fails the attach when the fragment is re-attached to a different activity than the one
        // its wrapper was built for.
        Preconditions.checkState(sameActivity, ((String) message[0]).intern());
        invokeInit(new Object[]{this}, -574905644, 574905644, System.identityHashCode(this));
        inject();
        int i2 = flowCounter + 113;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Creates the component context wrapper once, on first attach.
    private static Object initializeComponentContext(Object[] args) {
        Hilt_SignupFragment fragment = (Hilt_SignupFragment) args[0];
        int i = 2 % 2;
        // i1 keeps the original flowState; the later step adds 71 to it rather than to i2.
        int i1 = flowState;
        int i2 = i1 + 69;
        flowCounter = i2 % 128;
        // From a flowState of 0, the sum 69 is odd, so the else branch only checks whether a
        // wrapper already exists.
        if (i2 % 2 == 0) {
            ContextWrapper wrapper = fragment.contextWrapper;
            int i3 = 85 / 0;
            if (wrapper != null) {
                return null;
            }
        } else if (fragment.contextWrapper != null) {
            return null;
        }
        // From flowState 0, this gives 71, which is odd, so the else branch builds the wrapper.
        i1 += 71;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            // superGetContext is used because this class's getContext calls back into init, which
            // would recurse.
            fragment.contextWrapper = FragmentComponentManager.createContextWrapper(fragment.superGetContext(), fragment);
            fragment.getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(fragment.superGetContext());
            int i3 = 60 / 0;
        } else {
            fragment.contextWrapper = FragmentComponentManager.createContextWrapper(fragment.superGetContext(), fragment);
            fragment.getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(fragment.superGetContext());
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        int i = 2 % 2;
        // With flowCounter at 1, the sum is 30, which is even, so the normal path below runs.
        int i1 = flowCounter + 29;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            super.getContext();
            ((Object) null).hashCode();
            throw null;
        }
        // With no host context, null is returned unless the fix-disabled flag is set; in that case
        // the existing wrapper is still returned after detach.
        if (super.getContext() == null && !getContextFixEnabled) {
            int i2 = flowState + 109;
            flowCounter = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return null;
        }
        // Makes sure the wrapper exists before it is returned.
        invokeInit(new Object[]{this}, -574905644, 574905644, System.identityHashCode(this));
        return contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = 2 % 2;
        int i1 = flowCounter + 43;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
            throw null;
        }
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the inflater's settings but swaps in a component-aware wrapper, so views
        // inflated here can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        int i = 2 % 2;
        int i1 = flowState + 37;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // Goes through componentManager(), so the first caller also triggers lazy creation of the
        // manager.
        Object generatedComponent = componentManager().generatedComponent();
        int i3 = flowCounter + 57;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 3 / 0;
        }
        return generatedComponent;
    }

    private FragmentComponentManager createComponentManager() {
        int i = 2 % 2;
        // The manager is bound to this fragment; componentManager() makes sure one instance is
        // shared.
        FragmentComponentManager manager = new FragmentComponentManager(this);
        int i1 = flowCounter + 19;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return manager;
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(int offset, char[] input, char seed, char[] table, char[] state, Object[] result) {
        // Copies state and table, perturbs the copies with seed and offset, then builds one output
        // char per input char. Each step gets indices and a value from methods looked up through
        // MediaBrowserCompat.CoroutineDebuggingKt and invoked reflectively.
        try {
            int i1 = 2 % 2;
            ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
            int stateLength = state.length;
            char[] stateCopy = new char[stateLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // The caller's arrays are never written; all updates go to these copies.
            System.arraycopy(state, 0, stateCopy, 0, stateLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            stateCopy[0] ^= seed;
            tableCopy[2] += (char) offset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            // The parcel's CoroutineDebuggingKt field serves as the loop position, and the
            // reflective calls receive the parcel, so they can read or change it.
            parcel.CoroutineDebuggingKt = 0;
            int i2 = decodeStep + 29;
            decodeState = i2 % 128;
            int i3 = i2 % 2;
            while (parcel.CoroutineDebuggingKt < inputLength) {
                int i4 = decodeState + 41;
                decodeStep = i4 % 128;
                int i5 = i4 % 2;
                Throwable error;
                failed: {
                    int tableIndex;
                    int stateIndex;
                    try {
                        Object[] args = {parcel};
                        // A lookup by numeric id is tried first; only when it yields null is the
                        // longer lookup with sizes, a char and a name used.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(16
                                    - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2247,
                                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 59293), 937076039,
                                    false, "", new Class[]{Object.class});
                        }
                        // Index into tableCopy for this step.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {parcel};
                        Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                        if (method2 == null) {
                            int i6 = 15 - KeyEvent.normalizeMetaState(0);
                            int i7 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 597;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char c1 = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54782);
                            byte b = (byte) (NAME_SEED & 6);
                            byte b1 = (byte) (b - 2);
                            method2 = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c1, 2052617870, false,
                                    decodeName(b, b1, (byte) b1), new Class[]{Object.class});
                        }
                        // Index into both stateCopy and tableCopy, used for the write-back below.
                        stateIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                    // Cycles through the first four state chars as the position advances, scaled
                    // by a fixed multiplier.
                    int i6 = stateCopy[parcel.CoroutineDebuggingKt % 4] * 32718;
                    char c1 = tableCopy[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) c1;
                        args[1] = i6;
                        args[0] = parcel;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                        if (method == null) {
                            int i7 = 19 - (android.os.Process.myTid() >> 22);
                            int i8 = ImageFormat.getBitsPerPixel(0) + 802;
                            char c2 = (char) Color.argb(0, 0, 0, 0);
                            byte b = (byte) (NAME_SEED & 5);
                            byte b1 = (byte) (b - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c2, -1676170234, false,
                                    decodeName(b, b1, (byte) b1), new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                    // Same scaling, but taken from the state char at stateIndex.
                    int i7 = stateCopy[stateIndex] * 32718;
                    char c2 = tableCopy[tableIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) c2;
                        args[0] = i7;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                        if (method == null) {
                            int i8 = 42 - TextUtils.indexOf("", '0');
                            int i9 = -16775957 - Color.rgb(0, 0, 0);
                            char c3 = (char) (16855 - Color.blue(0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c3, 1857473474, false,
                                    decodeName(b, b1, (byte) b1), new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                    // The computed char replaces the table entry, and the parcel's
                    // ArtificialStackFrames value replaces the state entry, so later steps depend
                    // on earlier ones.
                    tableCopy[stateIndex] = charValue;
                    stateCopy[stateIndex] = parcel.ArtificialStackFrames;
                    int position = parcel.CoroutineDebuggingKt;
                    char c3 = input[parcel.CoroutineDebuggingKt];
                    // Each output char is the updated state char XOR the input char XOR the three
                    // key parts, each unmasked, truncated to 16 bits.
                    output[position] = (char) (int) (stateCopy[stateIndex] ^ c3 ^ (keyLong ^ 0xe14dfb12e767baa0L)
                            ^ (int) (keyInt ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (keyChar ^ 0xe14dfb12e767baa0L));
                    parcel.CoroutineDebuggingKt++;
                    continue;
                }
                // Reflective invoke wraps thrown exceptions, so the cause is rethrown when present
                // to surface the original failure.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Published only after every input char has been processed.
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            // Passes any throwable on unchanged, checked ones included, without declaring it.
            throw rethrow(undeclared);
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void inject() {
        int i = 2 % 2;
        int i1 = flowState + 117;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        // The flag is set before the component is fetched, so a re-entrant call during injection
        // does not repeat it.
        if (!injected) {
            injected = true;
            SignupFragment_GeneratedInjector injector = (SignupFragment_GeneratedInjector) generatedComponent();
            SignupFragment signupFragment = (SignupFragment) UnsafeCasts.unsafeCast(this);
            int i2 = flowCounter + 81;
            flowState = i2 % 128;
            int i3 = i2 % 2;
        }
        int i2 = flowCounter + 125;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int i = 2 % 2;
        int i1 = flowCounter + 61;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // Wraps the default factory from super with one tied to this fragment, so ViewModels can
        // be built from the component.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
        int i3 = flowState + 41;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return factory;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        int i = 2 % 2;
        int i1 = flowCounter + 75;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // Only forwards to the base class, plus the counter step.
        super.onStop();
        int i3 = flowCounter + 3;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 62 / 0;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        int i = 2 % 2;
        int i1 = flowCounter + 5;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // Only forwards to the base class; i2 is the parity of the updated counter.
        super.onStart();
        if (i2 != 0) {
            int i3 = 30 / 0;
        }
    }

    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
    public void _nr_setTrace(Trace trace) {
        int i = 2 % 2;
        int i1 = flowCounter + 81;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        Exception error;
        try {
            if (i2 == 0) {
                // Both parity branches store the trace in the same field.
                this.trace = trace;
                return;
            }
            this.trace = trace;
        } catch (Exception e1) {
            error = e1;
            return;
        }
        try {
            try {
                int i3 = 8 / 0;
            } catch (Exception e1) {
                error = e1;
            }
            return;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private void initializeContext() {
        // Same init path as attach, with the same once-only guard.
        invokeInit(new Object[]{this}, -574905644, 574905644, System.identityHashCode(this));
    }

    // Builds an obfuscated member name from the name table.
    private static String decodeName(int start, short length, byte offset) {
        // Writes length * 2 + 1 bytes: the first is 69 - start, and each later one subtracts the
        // next table entry from the running value, starting at index 4 - offset * 4.
        byte[] table = NAME_TABLE;
        int index = 4 - offset * 4;
        // For example, length 3 gives last 6, so bytes holds seven entries.
        int last = length * 2;
        int value = 69 - start;
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            value += -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The hibyte constructor with 0 maps each byte to a char with a zero high byte, so
                // negative bytes become chars 128 to 255.
                return new String(bytes, 0);
            }
            value += -table[index];
            index++;
            position = next;
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown as is, while the
     * RuntimeException return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private Context superGetContext() {
        // Calls the base getContext directly, skipping this class's override, so the wrapper is
        // built from the raw host context.
        return super.getContext();
    }
}
